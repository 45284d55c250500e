/*
 * Holds three strings and a list of NewHomePageResult.PrepayModel.PrepayPrizeBean entries, and
 * copies them to and from an Android Parcel. The Parcel layout puts the list first, then luckyId,
 * openTime and status, which differs from the order the fields are declared in. writeToParcel, the
 * Parcel constructor and readFromParcel must all keep that layout together.
 */
package com.pelreren.client3.main.model.prepay;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelreren.client3.main.model.NewHomePageResult;

import java.util.List;

public class PrepayPrizeRecordModel implements Parcelable {

    private String luckyId;
    private String openTime;
    private String status;
    /**
     * Stored and returned by reference with no copy; may be null.
     */
    private List<NewHomePageResult.PrepayModel.PrepayPrizeBean> lotteryList;

    public String getLuckyId() {
        return luckyId;
    }

    public void setLuckyId(String luckyId) {
        this.luckyId = luckyId;
    }

    public String getOpenTime() {
        return openTime;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<NewHomePageResult.PrepayModel.PrepayPrizeBean> getLotteryList() {
        return lotteryList;
    }

    public void setLotteryList(List<NewHomePageResult.PrepayModel.PrepayPrizeBean> lotteryList) {
        this.lotteryList = lotteryList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as a length and then each bean's own fields, so the beans' layout sits inside
        // this one; a null list comes back as null through createTypedArrayList.
        dest.writeTypedList(this.lotteryList);
        dest.writeString(this.luckyId);
        dest.writeString(this.openTime);
        dest.writeString(this.status);
    }

    public void readFromParcel(Parcel source) {
        this.lotteryList = source.createTypedArrayList(NewHomePageResult.PrepayModel.PrepayPrizeBean.CREATOR);
        this.luckyId = source.readString();
        this.openTime = source.readString();
        this.status = source.readString();
    }

    public PrepayPrizeRecordModel() {
    }

    protected PrepayPrizeRecordModel(Parcel in) {
        this.lotteryList = in.createTypedArrayList(NewHomePageResult.PrepayModel.PrepayPrizeBean.CREATOR);
        this.luckyId = in.readString();
        this.openTime = in.readString();
        this.status = in.readString();
    }

    /**
     * Android finds this entry point by name; each createFromParcel call builds a fresh instance
     * through the protected constructor.
     */
    public static final Parcelable.Creator<PrepayPrizeRecordModel> CREATOR = new Parcelable.Creator<PrepayPrizeRecordModel>() {
        @Override
        public PrepayPrizeRecordModel createFromParcel(Parcel source) {
            return new PrepayPrizeRecordModel(source);
        }

        @Override
        public PrepayPrizeRecordModel[] newArray(int size) {
            return new PrepayPrizeRecordModel[size];
        }
    };
}
