/*
 * Holds one property announcement. Every field has a getter, but only readFlag has a setter, so a
 * caller can mark an item read locally without building a new object. Implementing Serializable
 * lets the whole object be passed on as a Serializable value.
 */
package com.pelreren.client3.anno.model;

import java.io.Serializable;

/**
 * 物业公告
 */
public class AnnoModel implements Serializable {

    private String annoId;
    private String title;
    private String textContent;//公告摘要
    private String publishDate;
    private String type;//公告类型
    /**
     * isTop and readFlag are string codes, not booleans, so check them by exact text such as "01"
     * or "1", not by truth value.
     */
    private String isTop;//01:置顶
    private String readFlag;//1:已读
    private int laudCount;//点赞数
    private String annoUrl;//详情页地址

    public String getAnnoId() {
        return annoId;
    }

    public String getTitle() {
        return title;
    }

    public String getTextContent() {
        return textContent;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public String getType() {
        return type;
    }

    public String getIsTop() {
        return isTop;
    }

    public String getReadFlag() {
        return readFlag;
    }

    public void setReadFlag(String readFlag) {
        this.readFlag = readFlag;
    }

    public int getLaudCount() {
        return laudCount;
    }

    public String getAnnoUrl() {
        return annoUrl;
    }
}
