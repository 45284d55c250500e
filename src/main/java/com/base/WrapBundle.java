/*
 * Wraps a single Intent in a Parcelable holder that writes it as a nested Parcelable and reads it
 * back with Intent's class loader.
 */
package com.base;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public class WrapBundle implements Parcelable {
    private Intent intent;

    public WrapBundle(Intent intent) {
        this.intent = intent;
    }

    public Intent getIntent() {
        return intent;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.intent, flags);
    }

    protected WrapBundle(Parcel in) {
        // Intent's class loader lets the nested object be rebuilt, and a null intent written on
        // the other side reads back as null.
        this.intent = in.readParcelable(Intent.class.getClassLoader());
    }

    public static final Parcelable.Creator<WrapBundle> CREATOR = new Parcelable.Creator<WrapBundle>() {
        @Override
        public WrapBundle createFromParcel(Parcel source) {
            return new WrapBundle(source);
        }

        @Override
        public WrapBundle[] newArray(int size) {
            return new WrapBundle[size];
        }
    };
}
