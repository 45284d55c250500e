/*
 * Parcelable holder for one month's orders, made of a date string and a list of order models.
 * writeToParcel writes the date and then the list, and the Parcel constructor reads them back in
 * that same order; CREATOR uses that constructor to rebuild instances.
 */
package com.pelreren.client3.wannapark.bill.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelreren.client3.wannapark.model.WannaParkOrderModel;

import java.util.ArrayList;
import java.util.List;

public class WannaParkBillMonthModel implements Parcelable {

    public String date;
    public List<WannaParkOrderModel> bills;

    public WannaParkBillMonthModel() {
    }

    protected WannaParkBillMonthModel(Parcel in) {
        date = in.readString();
        // The list must exist before readList, because readList adds into a list it is given. The
        // order model's class loader lets the list's elements be unparcelled.
        bills = new ArrayList<>();
        in.readList(bills, WannaParkOrderModel.class.getClassLoader());
    }

    public static final Creator<WannaParkBillMonthModel> CREATOR = new Creator<WannaParkBillMonthModel>() {
        @Override
        public WannaParkBillMonthModel createFromParcel(Parcel in) {
            return new WannaParkBillMonthModel(in);
        }

        @Override
        public WannaParkBillMonthModel[] newArray(int size) {
            return new WannaParkBillMonthModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(date);
        dest.writeList(bills);
    }
}
