/*
 * Keeps a category's name and index, fixed at construction, plus rightSortIndex, which starts at 0
 * and is assigned afterwards through its setter.
 */
package com.pelreren.client3.service.model;

/**
 * 服务分类：名称、分类序号，以及分类标题在右侧服务列表中的位置
 */
public class SortItemModel {
    private String name;
    private int sortIndex;
    /**
     * Stays 0 until setRightSortIndex is called, so read it only after it has been assigned.
     */
    private int rightSortIndex;

    public SortItemModel(String name, int sortIndex) {
        this.name = name;
        this.sortIndex = sortIndex;
    }

    public String getName() {
        return name;
    }

    public int getRightSortIndex() {
        return rightSortIndex;
    }

    public void setRightSortIndex(int rightSortIndex) {
        this.rightSortIndex = rightSortIndex;
    }
}
