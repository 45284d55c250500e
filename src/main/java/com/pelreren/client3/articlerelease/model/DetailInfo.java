/*
 * Write-only holder for one released-item line: the name goes in mainContent and the quantity in
 * extraContent, each set through its own setter.
 */
package com.pelreren.client3.articlerelease.model;

/**
 * 放行物品明细：名称与数量
 */
public class DetailInfo {

    private String mainContent;
    private String extraContent;

    public void setMainContent(String mainContent) {
        this.mainContent = mainContent;
    }

    public void setExtraContent(String extraContent) {
        this.extraContent = extraContent;
    }
}
