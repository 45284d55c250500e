/*
 * Holds one coupon-centre entry: three strings plus a list of HomePrizeConfigModel items. Unlike
 * those items it is not Parcelable, so it cannot be written to a Parcel directly even though each
 * of its list elements can.
 */
package com.pelreren.client3.main.model.home;

import java.util.List;

/**
 * 领券中心
 */

public class HomePrizeModel {

    private String prizeUrl;
    private String imageUrl;
    private String notice;
    private List<HomePrizeConfigModel> configList;

    /**
     * Returns the stored list itself, or null if never set, so changes made through it affect this
     * entry.
     */
    public List<HomePrizeConfigModel> getConfigList() {
        return configList;
    }

    public void setConfigList(List<HomePrizeConfigModel> configList) {
        this.configList = configList;
    }

    public String getPrizeUrl() {
        return prizeUrl;
    }

    public void setPrizeUrl(String prizeUrl) {
        this.prizeUrl = prizeUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }
}
