/*
 * Holds one activity entry's data as plain fields with getters and setters and lets Android pass
 * it between components as a Parcelable. writeToParcel puts the twelve fields into a Parcel in a
 * fixed order. Both the Parcel constructor, reached through CREATOR, and readFromParcel read them
 * back in that same order, so the three sequences must change together. Dates and status stay as
 * strings exactly as set, and nothing here parses or checks them. The nested enroll-user list is
 * parcelled through ActivityEnrollUserModel.CREATOR, so that type's own write and read order is
 * part of this one's format.
 */
package com.pelreren.client3.main.model.home;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class HomeActivityModel implements Parcelable {

    private String activityId;
    private String beginDate;
    private String beginEnrollDate;
    private String endDate;
    private String endEnrollDate;
    /**
     * A long that travels as writeLong/readLong; changing its type means changing both calls, or
     * every field read after it shifts.
     */
    private long enrollCount;
    private int favoriteCount;
    private String homepageUrl;
    private int interestCount;
    private String status;
    private String title;
    /**
     * May be null; Parcel's typed-list calls carry a null list through as null rather than as an
     * empty list.
     */
    private List<ActivityEnrollUserModel> enrollUserList;

    public List<ActivityEnrollUserModel> getEnrollUserList() {
        return enrollUserList;
    }

    public void setEnrollUserList(List<ActivityEnrollUserModel> enrollUserList) {
        this.enrollUserList = enrollUserList;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public String getBeginEnrollDate() {
        return beginEnrollDate;
    }

    public void setBeginEnrollDate(String beginEnrollDate) {
        this.beginEnrollDate = beginEnrollDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getEndEnrollDate() {
        return endEnrollDate;
    }

    public void setEndEnrollDate(String endEnrollDate) {
        this.endEnrollDate = endEnrollDate;
    }

    public long getEnrollCount() {
        return enrollCount;
    }

    public void setEnrollCount(long enrollCount) {
        this.enrollCount = enrollCount;
    }

    public int getFavoriteCount() {
        return favoriteCount;
    }

    public void setFavoriteCount(int favoriteCount) {
        this.favoriteCount = favoriteCount;
    }

    public String getHomepageUrl() {
        return homepageUrl;
    }

    public void setHomepageUrl(String homepageUrl) {
        this.homepageUrl = homepageUrl;
    }

    public int getInterestCount() {
        return interestCount;
    }

    public void setInterestCount(int interestCount) {
        this.interestCount = interestCount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        // Zero says no flattened field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.activityId);
        dest.writeString(this.beginDate);
        dest.writeString(this.beginEnrollDate);
        dest.writeString(this.endDate);
        dest.writeString(this.endEnrollDate);
        dest.writeLong(this.enrollCount);
        dest.writeInt(this.favoriteCount);
        dest.writeString(this.homepageUrl);
        dest.writeInt(this.interestCount);
        dest.writeString(this.status);
        dest.writeString(this.title);
        // writeTypedList writes a count and then each element through that element's own
        // writeToParcel.
        dest.writeTypedList(this.enrollUserList);
    }

    /**
     * Overwrites every field of an existing instance from a Parcel positioned where writeToParcel
     * began writing; it must mirror the constructor below step for step.
     */
    public void readFromParcel(Parcel source) {
        this.activityId = source.readString();
        this.beginDate = source.readString();
        this.beginEnrollDate = source.readString();
        this.endDate = source.readString();
        this.endEnrollDate = source.readString();
        this.enrollCount = source.readLong();
        this.favoriteCount = source.readInt();
        this.homepageUrl = source.readString();
        this.interestCount = source.readInt();
        this.status = source.readString();
        this.title = source.readString();
        // createTypedArrayList builds a fresh ArrayList, so any list set earlier is replaced, not
        // merged.
        this.enrollUserList = source.createTypedArrayList(ActivityEnrollUserModel.CREATOR);
    }

    /**
     * Lets callers build an instance directly and fill it through the setters.
     */
    public HomeActivityModel() {
    }

    /**
     * Protected so outside code goes through CREATOR; it reads in writeToParcel's exact order,
     * e.g. the long enrollCount is read between endEnrollDate and favoriteCount.
     */
    protected HomeActivityModel(Parcel in) {
        this.activityId = in.readString();
        this.beginDate = in.readString();
        this.beginEnrollDate = in.readString();
        this.endDate = in.readString();
        this.endEnrollDate = in.readString();
        this.enrollCount = in.readLong();
        this.favoriteCount = in.readInt();
        this.homepageUrl = in.readString();
        this.interestCount = in.readInt();
        this.status = in.readString();
        this.title = in.readString();
        this.enrollUserList = in.createTypedArrayList(ActivityEnrollUserModel.CREATOR);
    }

    /**
     * Android looks up a public static field named CREATOR when unparcelling, so its name and
     * modifiers must stay.
     */
    public static final Creator<HomeActivityModel> CREATOR = new Creator<HomeActivityModel>() {
        @Override
        public HomeActivityModel createFromParcel(Parcel source) {
            return new HomeActivityModel(source);
        }

        @Override
        public HomeActivityModel[] newArray(int size) {
            // Returns an array of nulls of the given size, used when Parcel rebuilds arrays of
            // this type.
            return new HomeActivityModel[size];
        }
    };
}
