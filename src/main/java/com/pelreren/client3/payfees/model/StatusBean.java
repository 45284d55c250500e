/*
 * A mutable holder for a paid flag, an int type code and a selection flag, all set together by the
 * constructor.
 */
package com.pelreren.client3.payfees.model;

public class StatusBean {
    /**
     * The fields are package-private, so any class in this package can change them without using
     * the setters.
     */
    boolean payup;
    int type;
    boolean select;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public StatusBean(boolean payup, int type, boolean select) {
        this.payup = payup;
        this.type = type;
        this.select = select;
    }

    public boolean isPayup() {
        return payup;
    }

    public void setPayup(boolean payup) {
        this.payup = payup;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
