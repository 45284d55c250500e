/*
 * Wraps a single int count, which reads 0 until setContent is called.
 */
package com.pelreren.client3.main.model;

/**
 * 我的页面的角标数量
 */
public class MarkInfo {
    private int content;

    public int getContent() {
        return content;
    }

    public void setContent(int content) {
        this.content = content;
    }

}
