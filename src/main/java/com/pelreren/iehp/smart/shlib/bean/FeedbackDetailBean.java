/*
 * Wraps one Feedback object as the data payload of a BaseBean result.
 */
package com.pelreren.iehp.smart.shlib.bean;

public class FeedbackDetailBean extends BaseBean {

    private Feedback data;

    public Feedback getData() {
        return data;
    }

    public void setData(Feedback data) {
        this.data = data;
    }

}
