/*
 * Carries a community's code and short name; only the short name can be changed after the object
 * is filled.
 */
package com.pelreren.client3.user.model;

/**
 * 小区（项目）：编码与简称
 */
public class CommunityModel {

    private String code;
    private String shortName;

    public String getCode() {
        return code;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }
}
