/*
 * Holds one sensor state for display: a text colour as an int and a state label as a string.
 * Parcelable lets it travel in an Intent or Bundle. writeToParcel writes the two fields in a fixed
 * order, and the Parcel constructor reads them back in that order.
 */
package com.pelreren.iehp.smart.shkit.bean.sensor;

import android.os.Parcel;
import android.os.Parcelable;

public class SensorStateBean implements Parcelable{
    private int stateTextColor;

    private String stateStr;

    public SensorStateBean(int stateTextColor,String stateStr){
        this.stateTextColor = stateTextColor;
        this.stateStr = stateStr;
    }

    public int getStateTextColor() {
        return stateTextColor;
    }

    public void setStateTextColor(int stateTextColor) {
        this.stateTextColor = stateTextColor;
    }

    public String getStateStr() {
        return stateStr;
    }

    public void setStateStr(String stateStr) {
        this.stateStr = stateStr;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.stateTextColor);
        dest.writeString(this.stateStr);
    }

    /**
     * Reads the int first and then the string, exactly as writeToParcel wrote them. Changing the
     * order on only one side would misread the data, for example treating the colour bytes as part
     * of the string.
     */
    protected SensorStateBean(Parcel in) {
        this.stateTextColor = in.readInt();
        this.stateStr = in.readString();
    }

    /**
     * Android finds this field by the name CREATOR when it rebuilds instances, so the field must
     * stay public, static and named exactly this.
     */
    public static final Creator<SensorStateBean> CREATOR = new Creator<SensorStateBean>() {
        @Override
        public SensorStateBean createFromParcel(Parcel source) {
            return new SensorStateBean(source);
        }

        @Override
        public SensorStateBean[] newArray(int size) {
            return new SensorStateBean[size];
        }
    };
}
