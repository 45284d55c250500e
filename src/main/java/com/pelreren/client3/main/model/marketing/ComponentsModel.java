/*
 * Carries one display component's strings (icon, link, relation, params, area, title) plus an
 * optional ComponentParamModel, and flattens them into a Parcel. The nine strings are written in
 * declaration order, followed by the nested model. readFromParcel and the Parcel constructor
 * consume them in that same order, and CREATOR calls the constructor when Android recreates the
 * object. component_params holds plain text while paramModel holds a structured object; nothing in
 * this class fills one from the other, so each must be set separately.
 */
package com.pelreren.client3.main.model.marketing;

import android.os.Parcel;
import android.os.Parcelable;

public class ComponentsModel implements Parcelable {

    private String icon_url;
    private String component_params;
    private String relation_id;
    private String relation_type;
    private String relation_name;
    private String link_url;
    private String params;
    private String area;
    private String title;
    private ComponentParamModel paramModel;

    public ComponentParamModel getParamModel() {
        return paramModel;
    }

    public void setParamModel(ComponentParamModel paramModel) {
        this.paramModel = paramModel;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public String getComponent_params() {
        return component_params;
    }

    public void setComponent_params(String component_params) {
        this.component_params = component_params;
    }

    public String getRelation_id() {
        return relation_id;
    }

    public void setRelation_id(String relation_id) {
        this.relation_id = relation_id;
    }

    public String getRelation_type() {
        return relation_type;
    }

    public void setRelation_type(String relation_type) {
        this.relation_type = relation_type;
    }

    public String getRelation_name() {
        return relation_name;
    }

    public void setRelation_name(String relation_name) {
        this.relation_name = relation_name;
    }

    public String getLink_url() {
        return link_url;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    /**
     * Returns the stored area string typed as Object, so callers need a cast or toString to use it
     * as text.
     */
    public Object getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so any unset field comes back as null instead of failing. This
        // sequence is the layout that every reader below depends on.
        dest.writeString(this.icon_url);
        dest.writeString(this.component_params);
        dest.writeString(this.relation_id);
        dest.writeString(this.relation_type);
        dest.writeString(this.relation_name);
        dest.writeString(this.link_url);
        dest.writeString(this.params);
        dest.writeString(this.area);
        dest.writeString(this.title);
        // Written last, after the strings. A null paramModel is stored as a null marker and read
        // back as null.
        dest.writeParcelable(this.paramModel, flags);
    }

    public void readFromParcel(Parcel source) {
        this.icon_url = source.readString();
        this.component_params = source.readString();
        this.relation_id = source.readString();
        this.relation_type = source.readString();
        this.relation_name = source.readString();
        this.link_url = source.readString();
        this.params = source.readString();
        this.area = source.readString();
        this.title = source.readString();
        this.paramModel = source.readParcelable(ComponentParamModel.class.getClassLoader());
    }

    public ComponentsModel() {
    }

    /**
     * Invoked through CREATOR. It duplicates readFromParcel, so both must stay in step with
     * writeToParcel whenever a field is added or moved.
     */
    protected ComponentsModel(Parcel in) {
        this.icon_url = in.readString();
        this.component_params = in.readString();
        this.relation_id = in.readString();
        this.relation_type = in.readString();
        this.relation_name = in.readString();
        this.link_url = in.readString();
        this.params = in.readString();
        this.area = in.readString();
        this.title = in.readString();
        this.paramModel = in.readParcelable(ComponentParamModel.class.getClassLoader());
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ComponentsModel> CREATOR = new Creator<ComponentsModel>() {
        @Override
        public ComponentsModel createFromParcel(Parcel source) {
            return new ComponentsModel(source);
        }

        @Override
        public ComponentsModel[] newArray(int size) {
            return new ComponentsModel[size];
        }
    };
}
