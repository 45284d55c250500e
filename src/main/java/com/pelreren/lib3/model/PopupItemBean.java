/*
 * Read-only popup menu entry pairing a display name with an int icon id, both fixed at
 * construction.
 */
package com.pelreren.lib3.model;

/**
 * 弹出菜单项：名称与图标
 */
public class PopupItemBean {

    private String name;
    private int iconId;

    public PopupItemBean(String name, int iconId) {
        this.name = name;
        this.iconId = iconId;
    }

    public String getName() {
        return name;
    }

    public int getIconId() {
        return iconId;
    }
}
