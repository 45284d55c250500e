/*
 * Payload for one click-tracking event. ClickListBean pairs the EventEnum that happened with the
 * PageEnum it happened on, and the outer class only groups it.
 */
package com.pelreren.client3.burypoint.model;

/**
 * 点击埋点，页面通过 EventBus 发出 ClickListBean
 */
public class ClickPointRequest {

    public static class ClickListBean {
        private EventEnum event;
        private PageEnum page;

        public EventEnum getEvent() {
            return event;
        }

        public void setEvent(EventEnum event) {
            this.event = event;
        }

        public PageEnum getPage() {
            return page;
        }

        public void setPage(PageEnum page) {
            this.page = page;
        }
    }
}
