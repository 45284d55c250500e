/*
 * Groups a titled template module with its list of components and parcels the whole tree. It
 * writes the title, then the module id, then each ComponentsModel in list order through that
 * element's own writeToParcel. Reads rebuild the list with ComponentsModel.CREATOR, so every
 * element must be a ComponentsModel.
 */
package com.pelreren.client3.main.model.marketing;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class InquiryModel implements Parcelable {

    private String title;
    private String tpl_module_id;
    private List<ComponentsModel> components;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTpl_module_id() {
        return tpl_module_id;
    }

    public void setTpl_module_id(String tpl_module_id) {
        this.tpl_module_id = tpl_module_id;
    }

    public List<ComponentsModel> getComponents() {
        return components;
    }

    public void setComponents(List<ComponentsModel> components) {
        this.components = components;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.tpl_module_id);
        // writeTypedList stores the size first, or -1 for a null list. createTypedArrayList
        // therefore returns null for a null list and an empty ArrayList for an empty one. The
        // element class name is not written, so writer and reader must agree on the type.
        dest.writeTypedList(this.components);
    }

    public void readFromParcel(Parcel source) {
        this.title = source.readString();
        this.tpl_module_id = source.readString();
        this.components = source.createTypedArrayList(ComponentsModel.CREATOR);
    }

    public InquiryModel() {
    }

    protected InquiryModel(Parcel in) {
        this.title = in.readString();
        this.tpl_module_id = in.readString();
        this.components = in.createTypedArrayList(ComponentsModel.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<InquiryModel> CREATOR = new Creator<InquiryModel>() {
        @Override
        public InquiryModel createFromParcel(Parcel source) {
            return new InquiryModel(source);
        }

        @Override
        public InquiryModel[] newArray(int size) {
            return new InquiryModel[size];
        }
    };
}
