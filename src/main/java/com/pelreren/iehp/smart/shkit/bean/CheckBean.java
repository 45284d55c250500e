/*
 * A name that is fixed at construction, paired with a checked flag that can be toggled in place.
 */
package com.pelreren.iehp.smart.shkit.bean;

/**
 * 可勾选的一项（如重复的星期）
 */
public class CheckBean {
    private final String name;
    private boolean check;

    public CheckBean(String name, boolean check) {
        this.name = name;
        this.check = check;
    }

    public String getName() {
        return name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
