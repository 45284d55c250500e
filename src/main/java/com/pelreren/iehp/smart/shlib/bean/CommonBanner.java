/*
 * Holds one banner entry: its id, picture address, title, page view, content and a related item's
 * type and id. It implements Serializable, so an instance can be written through Java
 * serialization, for example as an Intent extra. BannerDetail carries one as its data.
 */
package com.pelreren.iehp.smart.shlib.bean;

import java.io.Serializable;

public class CommonBanner implements Serializable {

    /**
     * bannerId : 1
     * title : 走起
     * fodderType :
     * fodderId : 0
     * content :
     */

    private long bannerId;
    /**
     * Plain string with no parsing here. The accessors for this field sit at the end of the class.
     */
    private String pageView;
    private String picUrl;
    private String title;
    private String fodderType;
    /**
     * A long, so an absent value reads as 0, as in the sample above, not null.
     */
    private long fodderId;
    private String content;

    public long getBannerId() {
        return bannerId;
    }

    public void setBannerId(long bannerId) {
        this.bannerId = bannerId;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFodderType() {
        return fodderType;
    }

    public void setFodderType(String fodderType) {
        this.fodderType = fodderType;
    }

    public long getFodderId() {
        return fodderId;
    }

    public void setFodderId(long fodderId) {
        this.fodderId = fodderId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPageView() {
        return pageView;
    }

    public void setPageView(String pageView) {
        this.pageView = pageView;
    }
}
