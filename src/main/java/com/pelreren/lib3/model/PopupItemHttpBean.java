/*
 * Popup menu entry built from a URL and a label text; only the label is exposed through a getter.
 */
package com.pelreren.lib3.model;

/**
 * 弹出菜单项：链接地址与文字
 */
public class PopupItemHttpBean {

    private String url;
    private String markText;

    public PopupItemHttpBean(String url, String markText) {
        this.url = url;
        this.markText = markText;
    }

    public String getMarkText() {
        return markText;
    }
}
