/*
 * Pairs two InquiryModel sections, inquiry and activity, and parcels them one after the other as
 * nested Parcelables, so either one may be null on its own.
 */
package com.pelreren.client3.main.model.marketing;

import android.os.Parcel;
import android.os.Parcelable;

public class ModuleModel implements Parcelable {

    private InquiryModel inquiry;
    private InquiryModel activity;

    public InquiryModel getInquiry() {
        return inquiry;
    }

    public void setInquiry(InquiryModel inquiry) {
        this.inquiry = inquiry;
    }

    public InquiryModel getActivity() {
        return activity;
    }

    public void setActivity(InquiryModel activity) {
        this.activity = activity;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each writeParcelable records the class name, and the reads below pass InquiryModel's
        // loader to resolve it. Both sides must keep the inquiry-then-activity order, or the two
        // sections swap.
        dest.writeParcelable(this.inquiry, flags);
        dest.writeParcelable(this.activity, flags);
    }

    public void readFromParcel(Parcel source) {
        this.inquiry = source.readParcelable(InquiryModel.class.getClassLoader());
        this.activity = source.readParcelable(InquiryModel.class.getClassLoader());
    }

    /**
     * Both sections start as null.
     */
    public ModuleModel() {
    }

    protected ModuleModel(Parcel in) {
        this.inquiry = in.readParcelable(InquiryModel.class.getClassLoader());
        this.activity = in.readParcelable(InquiryModel.class.getClassLoader());
    }

    /**
     * Returns 0 because neither section holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ModuleModel> CREATOR = new Creator<ModuleModel>() {
        @Override
        public ModuleModel createFromParcel(Parcel source) {
            return new ModuleModel(source);
        }

        @Override
        public ModuleModel[] newArray(int size) {
            return new ModuleModel[size];
        }
    };
}
