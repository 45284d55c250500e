/*
 * Holds one record of strings, boxed numbers and ints that can be passed on through Java
 * serialization or through an Android Parcel. Its constructors fill different subsets of the
 * fields and leave the rest at null or 0. writeToParcel and the Parcel constructor move all eleven
 * fields in one fixed order, and CREATOR is what Android calls to rebuild an instance or an array
 * from a Parcel.
 */
package com.pelreren.iehp.smart.shlib.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ExtsBean implements Serializable, Parcelable {

    private String rightValue;
    private String basMeteId;
    /**
     * Boxed so that it can be null; the constructors without a cmdId argument leave it null, and
     * the Parcel code writes it with writeValue so that null survives the round trip.
     */
    private Integer cmdId;
    private String param;
    /**
     * Boxed like cmdId and handled the same way: null unless set through the setter or one of the
     * two constructors that take a meteId argument.
     */
    private Long meteId;
    private String operator;
    private String explain;
    /**
     * index and value are set by no constructor, only through their setters, so they start as 0
     * and null.
     */
    private int index;
    private String value;
    /**
     * delayTime and delayTimeType are set only by the constructor that takes them or by the
     * setters; otherwise both stay 0.
     */
    private int delayTime;
    private int delayTimeType;

    public int getDelayTimeType() {
        return delayTimeType;
    }

    public void setDelayTimeType(int delayTimeType) {
        this.delayTimeType = delayTimeType;
    }

    public int getDelayTime() {
        return delayTime;
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    public String getRightValue() {
        return rightValue;
    }

    public void setRightValue(String rightValue) {
        this.rightValue = rightValue;
    }

    public String getBasMeteId() {
        return basMeteId;
    }

    public void setBasMeteId(String basMeteId) {
        this.basMeteId = basMeteId;
    }

    public Integer getCmdId() {
        return cmdId;
    }

    public void setCmdId(Integer cmdId) {
        this.cmdId = cmdId;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public Long getMeteId() {
        return meteId;
    }

    public void setMeteId(Long meteId) {
        this.meteId = meteId;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }


    public ExtsBean(String basMeteId, Integer cmdId, Long meteId, String operator, String param, String rightValue) {
        this.rightValue = rightValue;
        this.basMeteId = basMeteId;
        this.cmdId = cmdId;
        this.param = param;
        this.meteId = meteId;
        this.operator = operator;
    }

    public ExtsBean() {
    }

    public ExtsBean(String basMeteId, Integer cmdId, Long meteId, String operator, String param, String rightValue, String explain) {
        this.rightValue = rightValue;
        this.basMeteId = basMeteId;
        this.cmdId = cmdId;
        this.param = param;
        this.meteId = meteId;
        this.operator = operator;
        this.explain=explain;
    }

    /**
     * Leaves cmdId and meteId null, unlike the constructors above that take them.
     */
    public ExtsBean(String basMeteId, String operator, String param, String rightValue) {
        this.basMeteId = basMeteId;
        this.operator = operator;
        this.param = param;
        this.rightValue = rightValue;
    }

    public ExtsBean(String basMeteId, String operator, String param, String rightValue, String explain) {
        this.basMeteId = basMeteId;
        this.operator = operator;
        this.param = param;
        this.rightValue = rightValue;
        this.explain = explain;
    }

    public ExtsBean(String basMeteId, String operator, String param, String rightValue, String explain, int delayTime, int delayTimeType) {
        this.basMeteId = basMeteId;
        this.operator = operator;
        this.param = param;
        this.rightValue = rightValue;
        this.explain = explain;
        this.delayTime = delayTime;
        this.delayTimeType = delayTimeType;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the written fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings and ints go through the typed writers, which accept null strings; the two boxed
        // fields use writeValue, which records a type tag so that either a null or a number reads
        // back correctly.
        dest.writeString(this.rightValue);
        dest.writeString(this.basMeteId);
        dest.writeValue(this.cmdId);
        dest.writeString(this.param);
        dest.writeValue(this.meteId);
        dest.writeString(this.operator);
        dest.writeString(this.explain);
        dest.writeInt(this.index);
        dest.writeString(this.value);
        dest.writeInt(this.delayTime);
        dest.writeInt(this.delayTimeType);
    }

    /**
     * Must mirror the writeToParcel order exactly: rightValue, basMeteId, cmdId, param, meteId,
     * operator, explain, index, value, delayTime, delayTimeType.
     */
    protected ExtsBean(Parcel in) {
        this.rightValue = in.readString();
        this.basMeteId = in.readString();
        this.cmdId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.param = in.readString();
        this.meteId = (Long) in.readValue(Long.class.getClassLoader());
        this.operator = in.readString();
        this.explain = in.readString();
        this.index = in.readInt();
        this.value = in.readString();
        this.delayTime = in.readInt();
        this.delayTimeType = in.readInt();
    }

    /**
     * Android looks up a public static field of this name to unmarshal the class; createFromParcel
     * defers to the protected Parcel constructor, and newArray only allocates an array of nulls.
     */
    public static final Parcelable.Creator<ExtsBean> CREATOR = new Parcelable.Creator<ExtsBean>() {
        @Override
        public ExtsBean createFromParcel(Parcel source) {
            return new ExtsBean(source);
        }

        @Override
        public ExtsBean[] newArray(int size) {
            return new ExtsBean[size];
        }
    };
}
