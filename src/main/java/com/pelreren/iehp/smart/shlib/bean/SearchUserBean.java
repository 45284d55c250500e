/*
 * Carries a list of user records under data, each with a phone, a nickname, a picture path, a long
 * user id and an int member flag. Records have getters only, and an absent flag or id reads as 0.
 */
package com.pelreren.iehp.smart.shlib.bean;

import java.io.Serializable;
import java.util.List;

public class SearchUserBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String phone;
        private String nick;
        private String picPath;
        private long userId;
        private int memberFlag;

        public String getPhone() {
            return phone;
        }

        public String getNick() {
            return nick;
        }

        public String getPicPath() {
            return picPath;
        }

        public long getUserId() {
            return userId;
        }

        public int getMemberFlag() {
            return memberFlag;
        }
    }
}
