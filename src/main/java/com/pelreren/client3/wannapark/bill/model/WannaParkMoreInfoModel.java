/*
 * Parcelable carrier for five text fields (address, phone, bank name, bank number and remarks),
 * rebuilt on the receiving side through CREATOR.
 */
package com.pelreren.client3.wannapark.bill.model;

import android.os.Parcel;
import android.os.Parcelable;

public class WannaParkMoreInfoModel implements Parcelable {

    public String address;
    public String phone;
    public String bankName;
    public String bankNum;
    public String remarks;

    public WannaParkMoreInfoModel() {
    }

    protected WannaParkMoreInfoModel(Parcel in) {
        // Fields are read in the same order writeToParcel writes them. A Parcel stores no field
        // names, so reordering or adding a field on only one side shifts every later value.
        address = in.readString();
        phone = in.readString();
        bankName = in.readString();
        bankNum = in.readString();
        remarks = in.readString();
    }

    public static final Creator<WannaParkMoreInfoModel> CREATOR = new Creator<WannaParkMoreInfoModel>() {
        @Override
        public WannaParkMoreInfoModel createFromParcel(Parcel in) {
            return new WannaParkMoreInfoModel(in);
        }

        @Override
        public WannaParkMoreInfoModel[] newArray(int size) {
            return new WannaParkMoreInfoModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero, since none of the contents are file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(address);
        dest.writeString(phone);
        dest.writeString(bankName);
        dest.writeString(bankNum);
        dest.writeString(remarks);
    }
}
