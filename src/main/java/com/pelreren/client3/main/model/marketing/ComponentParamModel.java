/*
 * Holds a button label and a nested start/end pair so they can pass between Android components
 * through a Parcel. writeToParcel, the Parcel constructor and readFromParcel all handle the same
 * fields in the same order, and the nested TimeModel is written and read as its own Parcelable.
 * CREATOR rebuilds instances from that stream. Adding or moving a field means changing all three
 * places together, or later reads land on the wrong values.
 */
package com.pelreren.client3.main.model.marketing;

import android.os.Parcel;
import android.os.Parcelable;

public class ComponentParamModel implements Parcelable {

    private String button_text;
    private TimeModel time;

    public String getButton_text() {
        return button_text;
    }

    public void setButton_text(String button_text) {
        this.button_text = button_text;
    }

    public TimeModel getTime() {
        return time;
    }

    public void setTime(TimeModel time) {
        this.time = time;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.button_text);
        // writeParcelable records the class name before the contents, so a null time is written as
        // a null marker and comes back as null when read.
        dest.writeParcelable(this.time, flags);
    }

    public void readFromParcel(Parcel source) {
        this.button_text = source.readString();
        // The TimeModel class loader is passed so that the class name recorded on write can be
        // resolved back to the nested type.
        this.time = source.readParcelable(TimeModel.class.getClassLoader());
    }

    public ComponentParamModel() {
    }

    /**
     * CREATOR calls this constructor; it repeats readFromParcel, so both must keep writeToParcel's
     * order.
     */
    protected ComponentParamModel(Parcel in) {
        this.button_text = in.readString();
        this.time = in.readParcelable(TimeModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ComponentParamModel> CREATOR = new Parcelable.Creator<ComponentParamModel>() {
        @Override
        public ComponentParamModel createFromParcel(Parcel source) {
            return new ComponentParamModel(source);
        }

        @Override
        public ComponentParamModel[] newArray(int size) {
            return new ComponentParamModel[size];
        }
    };

    public static class TimeModel implements Parcelable {

        private long start_time;
        private long end_time;

        public long getStart_time() {
            return start_time;
        }

        public void setStart_time(long start_time) {
            this.start_time = start_time;
        }

        public long getEnd_time() {
            return end_time;
        }

        public void setEnd_time(long end_time) {
            this.end_time = end_time;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Both longs go out as fixed eight-byte values, start first and then end, and every
            // reader takes them back in that order.
            dest.writeLong(this.start_time);
            dest.writeLong(this.end_time);
        }

        public void readFromParcel(Parcel source) {
            this.start_time = source.readLong();
            this.end_time = source.readLong();
        }

        /**
         * Both times stay 0 until the setters are called.
         */
        public TimeModel() {
        }

        protected TimeModel(Parcel in) {
            this.start_time = in.readLong();
            this.end_time = in.readLong();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Parcelable.Creator<TimeModel> CREATOR = new Parcelable.Creator<TimeModel>() {
            @Override
            public TimeModel createFromParcel(Parcel source) {
                return new TimeModel(source);
            }

            @Override
            public TimeModel[] newArray(int size) {
                return new TimeModel[size];
            }
        };
    }
}
