/*
 * Wraps one list row as its data, a view type and its group's name. All three are fixed at
 * construction, and only data and type have getters.
 */
package com.pelreren.client3.service.stickyhead;

/**
 * 吸顶列表的一行：数据、行类型（吸顶的标题行有自己的类型）、所属分组的标题
 */
public class StickyHeadEntity<T> {
    private final T data;
    private final int itemType;
    private final String stickyHeadName;

    public StickyHeadEntity(T data, int itemType, String stickyHeadName) {
        this.data = data;
        this.itemType = itemType;
        this.stickyHeadName = stickyHeadName;
    }

    public T getData() {
        return data;
    }

    public int getItemType() {
        return itemType;
    }
}
