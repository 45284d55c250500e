/*
 * Payload for page-duration tracking. A DurationListBean marks the start or end of time on one
 * page and can be tagged with a business name and a company name. It has setters only, so it is
 * filled field by field.
 */
package com.pelreren.client3.burypoint.model;

/**
 * 页面停留时长埋点，页面通过 EventBus 发出 DurationListBean（type: start 开始 / stop 结束）
 */
public class TimePointRequest {

    public static class DurationListBean {
        private PageEnum page;
        /**
         * Held as a plain String rather than an enum, so the start/stop values are only as exact
         * as the text each caller passes.
         */
        private String type;
        private String businessName;
        private String companyName;

        public void setPage(PageEnum page) {
            this.page = page;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setBusinessName(String businessName) {
            this.businessName = businessName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }
    }
}
