/*
 * Holds a user's counters, profile strings and a list of HomeAdModel entries as a mutable bean,
 * and copies it into an Android Parcel and back so it can travel between components. Getters and
 * setters only store and return references, with no checks or copies. writeToParcel, the Parcel
 * constructor and readFromParcel each walk the fields in one fixed sequence. That sequence is the
 * whole format, since the Parcel holds no field names, so all three must change together.
 */
package com.pelreren.client3.main.model.mine;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelreren.client3.main.model.home.HomeAdModel;

import java.util.List;

public class UserCenterModel implements Parcelable {

    /**
     * The int counters default to 0 when unset, so an unset count and a real zero look the same;
     * the String fields and advertList start as null.
     */
    private int activityNumber;
    private String avatar;
    private int cardNumber;
    private int couponNumber;
    private int essenceNumber;
    private String nickName;
    private String orderRedDot;
    private int registerDays;
    private int reportNumber;
    private int userScore;
    /**
     * Kept by reference: getAdvertList hands out this same list, so a caller's changes show up
     * here and in any later writeToParcel.
     */
    private List<HomeAdModel> advertList;

    public List<HomeAdModel> getAdvertList() {
        return advertList;
    }

    public void setAdvertList(List<HomeAdModel> advertList) {
        this.advertList = advertList;
    }

    public int getActivityNumber() {
        return activityNumber;
    }

    public void setActivityNumber(int activityNumber) {
        this.activityNumber = activityNumber;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(int cardNumber) {
        this.cardNumber = cardNumber;
    }

    public int getCouponNumber() {
        return couponNumber;
    }

    public void setCouponNumber(int couponNumber) {
        this.couponNumber = couponNumber;
    }

    public int getEssenceNumber() {
        return essenceNumber;
    }

    public void setEssenceNumber(int essenceNumber) {
        this.essenceNumber = essenceNumber;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getOrderRedDot() {
        return orderRedDot;
    }

    public void setOrderRedDot(String orderRedDot) {
        this.orderRedDot = orderRedDot;
    }

    public int getRegisterDays() {
        return registerDays;
    }

    public void setRegisterDays(int registerDays) {
        this.registerDays = registerDays;
    }

    public int getReportNumber() {
        return reportNumber;
    }

    public void setReportNumber(int reportNumber) {
        this.reportNumber = reportNumber;
    }

    public int getUserScore() {
        return userScore;
    }

    public void setUserScore(int userScore) {
        this.userScore = userScore;
    }

    @Override
    public int describeContents() {
        // No field holds a file descriptor, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Ints and strings are written without tags: activityNumber, then avatar, then cardNumber,
        // and so on. A reader must take them back in exactly this order, or each later value lands
        // in the wrong field.
        dest.writeInt(this.activityNumber);
        dest.writeString(this.avatar);
        dest.writeInt(this.cardNumber);
        dest.writeInt(this.couponNumber);
        dest.writeInt(this.essenceNumber);
        dest.writeString(this.nickName);
        dest.writeString(this.orderRedDot);
        dest.writeInt(this.registerDays);
        dest.writeInt(this.reportNumber);
        dest.writeInt(this.userScore);
        // Written last, as a length followed by each HomeAdModel's own fields; a null list is
        // written as length -1, which createTypedArrayList reads back as null.
        dest.writeTypedList(this.advertList);
    }

    /**
     * Refills this existing instance from a Parcel laid out by writeToParcel, overwriting every
     * field. It repeats the constructor's reads, so a change to the field order must be made in
     * both.
     */
    public void readFromParcel(Parcel source) {
        this.activityNumber = source.readInt();
        this.avatar = source.readString();
        this.cardNumber = source.readInt();
        this.couponNumber = source.readInt();
        this.essenceNumber = source.readInt();
        this.nickName = source.readString();
        this.orderRedDot = source.readString();
        this.registerDays = source.readInt();
        this.reportNumber = source.readInt();
        this.userScore = source.readInt();
        this.advertList = source.createTypedArrayList(HomeAdModel.CREATOR);
    }

    public UserCenterModel() {
    }

    protected UserCenterModel(Parcel in) {
        this.activityNumber = in.readInt();
        this.avatar = in.readString();
        this.cardNumber = in.readInt();
        this.couponNumber = in.readInt();
        this.essenceNumber = in.readInt();
        this.nickName = in.readString();
        this.orderRedDot = in.readString();
        this.registerDays = in.readInt();
        this.reportNumber = in.readInt();
        this.userScore = in.readInt();
        this.advertList = in.createTypedArrayList(HomeAdModel.CREATOR);
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild instances; newArray
     * only allocates an array of nulls.
     */
    public static final Parcelable.Creator<UserCenterModel> CREATOR = new Parcelable.Creator<UserCenterModel>() {
        @Override
        public UserCenterModel createFromParcel(Parcel source) {
            return new UserCenterModel(source);
        }

        @Override
        public UserCenterModel[] newArray(int size) {
            return new UserCenterModel[size];
        }
    };
}
