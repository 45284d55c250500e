/*
 * Holds one parameter as an id, an int value and an operator string, and lets Android pass it
 * between components as a Parcelable. writeToParcel and the Parcel constructor must use the same
 * field order, id then value then operator, because a Parcel is read back by position.
 */
package com.pelreren.iehp.smart.shlib.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ParamsBean implements Parcelable {
    private String id;
    private int value;
    private String operator;

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public ParamsBean(String id, int value, String operator) {
        this.id = id;
        this.value = value;
        this.operator = operator;
    }

    @Override
    public int describeContents() {
        // Zero says the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeInt(this.value);
        dest.writeString(this.operator);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; reordering either side
     * shifts every later read onto the wrong field.
     */
    protected ParamsBean(Parcel in) {
        this.id = in.readString();
        this.value = in.readInt();
        this.operator = in.readString();
    }

    /**
     * Android's unmarshalling finds this static CREATOR field by name to rebuild instances;
     * newArray only allocates, leaving each slot null.
     */
    public static final Creator<ParamsBean> CREATOR = new Creator<ParamsBean>() {
        @Override
        public ParamsBean createFromParcel(Parcel source) {
            return new ParamsBean(source);
        }

        @Override
        public ParamsBean[] newArray(int size) {
            return new ParamsBean[size];
        }
    };
}
