/*
 * Response wrapper for the notice list. The base result fields come from BaseResultModel, and
 * result is a list of MessageModel entries whose fields are all strings, dates included.
 */
package com.pelreren.client3.message;

import com.pelreren.lib3.model.BaseResultModel;

import java.util.List;

/**
 * 消息中心通知列表。msgType 决定点开后去的页面，msgObject 是该页面要的对象 id；readStatus "01" 已读
 */
public class MessageListResult extends BaseResultModel {

    private List<MessageModel> result;

    public List<MessageModel> getResult() {
        return result;
    }

    public static class MessageModel {
        private String msgId;
        private String msgType;
        private String msgTitle;
        private String msgContent;
        private String msgObject;
        private String readStatus;
        private String createDate;

        public String getMsgId() {
            return msgId;
        }

        public String getMsgType() {
            return msgType;
        }

        public String getMsgTitle() {
            return msgTitle;
        }

        public String getMsgContent() {
            return msgContent;
        }

        public String getMsgObject() {
            return msgObject;
        }

        public String getReadStatus() {
            return readStatus;
        }

        /**
         * This is the only setter, so a caller can change one entry's read state locally without
         * reloading the list. The other fields stay as received.
         */
        public void setReadStatus(String readStatus) {
            this.readStatus = readStatus;
        }

        public String getCreateDate() {
            return createDate;
        }
    }
}
