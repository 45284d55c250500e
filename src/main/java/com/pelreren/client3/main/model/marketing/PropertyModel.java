/*
 * Describes one property listing as text fields (name, prices, area range, city, cover image, sale
 * status, view count) plus a public list of tags, and parcels them all. Every value, including the
 * price and count fields, is kept as a String, so any parsing or formatting is left to callers.
 * The tag list leads the parcel, followed by fourteen strings in a fixed order. readFromParcel and
 * the Parcel constructor repeat that order exactly.
 */
package com.pelreren.client3.main.model.marketing;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PropertyModel implements Parcelable {

    /**
     * Public and without accessors, unlike the other fields. It is separate from the tags string,
     * and nothing here derives one from the other.
     */
    public List<String> tagList;
    private String yd_project_id;
    private String tags;
    private String display_name;
    private String measure_unit;
    private String avg_price;
    private String high_Price;
    private String low_price;
    private String lowest_area;
    private String highest_area;
    private String city_name;
    private String cover_url;
    private String sale_status_alias;
    private String view_count;
    private String area_name;

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public String getYd_project_id() {
        return yd_project_id;
    }

    public void setYd_project_id(String yd_project_id) {
        this.yd_project_id = yd_project_id;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public void setDisplay_name(String display_name) {
        this.display_name = display_name;
    }

    public String getMeasure_unit() {
        return measure_unit;
    }

    public void setMeasure_unit(String measure_unit) {
        this.measure_unit = measure_unit;
    }

    public String getAvg_price() {
        return avg_price;
    }

    public void setAvg_price(String avg_price) {
        this.avg_price = avg_price;
    }

    public String getHigh_Price() {
        return high_Price;
    }

    public void setHigh_Price(String high_Price) {
        this.high_Price = high_Price;
    }

    public String getLow_price() {
        return low_price;
    }

    public void setLow_price(String low_price) {
        this.low_price = low_price;
    }

    public String getLowest_area() {
        return lowest_area;
    }

    public void setLowest_area(String lowest_area) {
        this.lowest_area = lowest_area;
    }

    public String getHighest_area() {
        return highest_area;
    }

    public void setHighest_area(String highest_area) {
        this.highest_area = highest_area;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getCover_url() {
        return cover_url;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public String getSale_status_alias() {
        return sale_status_alias;
    }

    public void setSale_status_alias(String sale_status_alias) {
        this.sale_status_alias = sale_status_alias;
    }

    public String getView_count() {
        return view_count;
    }

    public void setView_count(String view_count) {
        this.view_count = view_count;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeStringList writes the count first (-1 when tagList is null) and then each string.
        // createStringArrayList reads the count back, giving null for -1 and an empty list for 0.
        dest.writeStringList(this.tagList);
        dest.writeString(this.yd_project_id);
        dest.writeString(this.tags);
        dest.writeString(this.display_name);
        dest.writeString(this.measure_unit);
        dest.writeString(this.avg_price);
        dest.writeString(this.high_Price);
        dest.writeString(this.low_price);
        dest.writeString(this.lowest_area);
        dest.writeString(this.highest_area);
        dest.writeString(this.city_name);
        dest.writeString(this.cover_url);
        dest.writeString(this.sale_status_alias);
        dest.writeString(this.view_count);
        // area_name is written after view_count, matching its read position at the end of
        // readFromParcel and of the Parcel constructor.
        dest.writeString(area_name);
    }

    /**
     * Refills an existing instance from a parcel positioned at the start of this object's data. It
     * replaces tagList with a fresh list rather than adding to the old one.
     */
    public void readFromParcel(Parcel source) {
        this.tagList = source.createStringArrayList();
        this.yd_project_id = source.readString();
        this.tags = source.readString();
        this.display_name = source.readString();
        this.measure_unit = source.readString();
        this.avg_price = source.readString();
        this.high_Price = source.readString();
        this.low_price = source.readString();
        this.lowest_area = source.readString();
        this.highest_area = source.readString();
        this.city_name = source.readString();
        this.cover_url = source.readString();
        this.sale_status_alias = source.readString();
        this.view_count = source.readString();
        area_name = source.readString();
    }

    public PropertyModel() {
    }

    /**
     * Called by CREATOR.createFromParcel, and its field order must equal writeToParcel's. For
     * example, reading area_name before view_count would swap those two values.
     */
    protected PropertyModel(Parcel in) {
        this.tagList = in.createStringArrayList();
        this.yd_project_id = in.readString();
        this.tags = in.readString();
        this.display_name = in.readString();
        this.measure_unit = in.readString();
        this.avg_price = in.readString();
        this.high_Price = in.readString();
        this.low_price = in.readString();
        this.lowest_area = in.readString();
        this.highest_area = in.readString();
        this.city_name = in.readString();
        this.cover_url = in.readString();
        this.sale_status_alias = in.readString();
        this.view_count = in.readString();
        area_name = in.readString();
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PropertyModel> CREATOR = new Creator<PropertyModel>() {
        @Override
        public PropertyModel createFromParcel(Parcel source) {
            return new PropertyModel(source);
        }

        @Override
        public PropertyModel[] newArray(int size) {
            return new PropertyModel[size];
        }
    };
}
