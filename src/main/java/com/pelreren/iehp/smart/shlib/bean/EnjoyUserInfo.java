/*
 * Response wrapper whose data holds three profile strings: head image URL, nickname and openId.
 * All are read-only here, so the values come only from deserialization or reflection.
 */
package com.pelreren.iehp.smart.shlib.bean;

import java.io.Serializable;

public class EnjoyUserInfo extends BaseBean {
    private EnjoyUserInfo.DataBean data;

    public EnjoyUserInfo.DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String headImgUrl;
        private String nickName;
        private String openId;

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public String getNickName() {
            return nickName;
        }

        public String getOpenId() {
            return openId;
        }
    }
}
