/*
 * Holds one item of the page's function menu, parsed from a JSON array: an int type plus text and
 * image fields. Only type and title have setters, and the rest are read-only.
 */
package com.pelreren.client3.h5.model;

/**
 * H5 页面右上角功能菜单项（functionMenu 传来的 JSON 数组中的一项）
 * type：0 打开 content 链接，1 分享，3 短信分享，99 保险，100 贷款，199 电子发票
 */
public class FunctionMenu {
    /**
     * Being an int, a missing value reads as 0, so an item with no type is handled like type 0.
     */
    private int type;
    private String title;
    private String content;
    private String remark;
    private String imageUrl;
    private String icon;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public String getRemark() {
        return remark;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getIcon() {
        return icon;
    }
}
