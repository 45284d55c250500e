/*
 * Response model for the list of push switches: the outer object holds the list, and each entry
 * carries the id, message type, display name, description and current status of one push type.
 */
package com.pelreren.client3.user.setting.model;

import com.pelreren.lib3.model.BaseResultModel;

import java.util.List;

/**
 * 推送开关列表：msgType "01" 房屋消息，"02" 工单消息；status "01" 开
 */
public class QueryPushStatusResult extends BaseResultModel {

    /**
     * Only has a getter, so the list is whatever the parsed response put there and may be null
     * when the field was absent.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * One push switch; all five fields are read-only and exposed only through the getters below.
     */
    public static class ResultBean {
        private int id;
        private String msgType;
        private String msgName;
        private String msgDesc;
        private String status;

        public int getId() {
            return id;
        }

        public String getMsgType() {
            return msgType;
        }

        public String getMsgName() {
            return msgName;
        }

        public String getMsgDesc() {
            return msgDesc;
        }

        public String getStatus() {
            return status;
        }
    }
}
