/*
 * Maps the visitor notice response, whose result object carries one content string. result stays
 * null until it is set.
 */
package com.pelreren.client3.door.model;

import com.pelreren.lib3.model.BaseResultModel;

/**
 * 访客须知（协议）内容
 */
public class InvitorProtocolResult extends BaseResultModel {
    private ProtocolInfo result;

    public ProtocolInfo getResult() {
        return result;
    }

    public void setResult(ProtocolInfo result) {
        this.result = result;
    }

    public static class ProtocolInfo {
        /**
         * Returned exactly as received; any formatting or markup inside it is left to the screen
         * that shows it.
         */
        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
