/*
 * Holds three nullable Integer counts, three strings and an untyped list of lottery codes, and
 * copies them through an Android Parcel. The Integers go through writeValue and readValue, which
 * tag each value with its type. That tag keeps an unset null apart from zero. writeToParcel, the
 * Parcel constructor and readFromParcel must keep one shared field order.
 */
package com.pelreren.client3.main.model.prepay;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PrepayPrizedInfoModel implements Parcelable {

    private Integer lotteryCodeNumber;
    private String lotteryDesc;
    private String prepayDesc;
    private String prizeUrl;
    private Integer qualificationNumber;
    /**
     * Declared as a raw ArrayList; getLotteryCodeList returns it as ArrayList<String> through an
     * unchecked conversion, so nothing here checks that its elements are Strings.
     */
    private ArrayList lotteryCodeList;
    private Integer powerValue;

    public Integer getLotteryCodeNumber() {
        return lotteryCodeNumber;
    }

    public void setLotteryCodeNumber(Integer lotteryCodeNumber) {
        this.lotteryCodeNumber = lotteryCodeNumber;
    }

    public String getLotteryDesc() {
        return lotteryDesc;
    }

    public void setLotteryDesc(String lotteryDesc) {
        this.lotteryDesc = lotteryDesc;
    }

    public String getPrepayDesc() {
        return prepayDesc;
    }

    public void setPrepayDesc(String prepayDesc) {
        this.prepayDesc = prepayDesc;
    }

    public String getPrizeUrl() {
        return prizeUrl;
    }

    public void setPrizeUrl(String prizeUrl) {
        this.prizeUrl = prizeUrl;
    }

    public Integer getQualificationNumber() {
        return qualificationNumber;
    }

    public void setQualificationNumber(Integer qualificationNumber) {
        this.qualificationNumber = qualificationNumber;
    }

    public ArrayList<String> getLotteryCodeList() {
        return lotteryCodeList;
    }

    public void setLotteryCodeList(ArrayList lotteryCodeList) {
        this.lotteryCodeList = lotteryCodeList;
    }

    public Integer getPowerValue() {
        return powerValue;
    }

    public void setPowerValue(Integer powerValue) {
        this.powerValue = powerValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue writes a type tag before the Integer, or only a null tag when it is unset, so
        // readValue gives back null rather than 0 for a field never set.
        dest.writeValue(this.lotteryCodeNumber);
        dest.writeString(this.lotteryDesc);
        dest.writeString(this.prepayDesc);
        dest.writeString(this.prizeUrl);
        dest.writeValue(this.qualificationNumber);
        // writeList stores the size and then each element through writeValue, so every element
        // must be a type Parcel can tag, such as a String; a null list is read back as null.
        dest.writeList(this.lotteryCodeList);
        dest.writeValue(this.powerValue);
    }

    public void readFromParcel(Parcel source) {
        this.lotteryCodeNumber = (Integer) source.readValue(Integer.class.getClassLoader());
        this.lotteryDesc = source.readString();
        this.prepayDesc = source.readString();
        this.prizeUrl = source.readString();
        this.qualificationNumber = (Integer) source.readValue(Integer.class.getClassLoader());
        // readArrayList rebuilds the list from the size and tagged elements that writeList wrote.
        // The Integer casts on the neighbouring readValue lines rely on those slots having been
        // written as Integers.
        this.lotteryCodeList = source.readArrayList(ArrayList.class.getClassLoader());
        this.powerValue = (Integer) source.readValue(Integer.class.getClassLoader());
    }

    public PrepayPrizedInfoModel() {
    }

    protected PrepayPrizedInfoModel(Parcel in) {
        this.lotteryCodeNumber = (Integer) in.readValue(Integer.class.getClassLoader());
        this.lotteryDesc = in.readString();
        this.prepayDesc = in.readString();
        this.prizeUrl = in.readString();
        this.qualificationNumber = (Integer) in.readValue(Integer.class.getClassLoader());
        this.lotteryCodeList = in.readArrayList(ArrayList.class.getClassLoader());
        this.powerValue = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Android needs this field under this exact name to rebuild the object from a Parcel.
     */
    public static final Parcelable.Creator<PrepayPrizedInfoModel> CREATOR = new Parcelable.Creator<PrepayPrizedInfoModel>() {
        @Override
        public PrepayPrizedInfoModel createFromParcel(Parcel source) {
            return new PrepayPrizedInfoModel(source);
        }

        @Override
        public PrepayPrizedInfoModel[] newArray(int size) {
            return new PrepayPrizedInfoModel[size];
        }
    };
}
