/*
 * Response model for the start-page request, which places its payload in a nested Thumburl object
 * under result. Every Thumburl field is kept as a String, including waitTime and allowBreak, so
 * any numeric or yes/no meaning must be parsed by whoever reads them.
 */
package com.pelreren.client3.index.model;

import com.pelreren.lib3.model.BaseResultModel;

public class GetWorkingStartPageResult extends BaseResultModel {

    private Thumburl result;

    public Thumburl getResult() {
        return result;
    }

    public void setResult(Thumburl result) {
        this.result = result;
    }

    /**
     * A non-static inner class, so each instance belongs to an enclosing
     * GetWorkingStartPageResult.
     */
    public class Thumburl {
        private String pageLinkUrl;
        private String pageImageUrl;
        private String allowBreak;
        private String thumbUrl;
        private String waitTime;

        public String getPageLinkUrl() {
            return pageLinkUrl;
        }

        public void setPageLinkUrl(String pageLinkUrl) {
            this.pageLinkUrl = pageLinkUrl;
        }

        public String getPageImageUrl() {
            return pageImageUrl;
        }

        public void setPageImageUrl(String pageImageUrl) {
            this.pageImageUrl = pageImageUrl;
        }

        public String getAllowBreak() {
            return allowBreak;
        }

        public void setAllowBreak(String allowBreak) {
            this.allowBreak = allowBreak;
        }

        public String getThumbUrl() {
            return thumbUrl;
        }

        public void setThumbUrl(String thumbUrl) {
            this.thumbUrl = thumbUrl;
        }

        public String getWaitTime() {
            return waitTime;
        }

        public void setWaitTime(String waitTime) {
            this.waitTime = waitTime;
        }
    }
}
