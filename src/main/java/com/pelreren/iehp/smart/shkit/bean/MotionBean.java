/*
 * Packages one device's display and identity data (name, ids, serial number, type, model, icon,
 * extension list and panel-related values) so it can cross Android component boundaries as a
 * Parcelable. Three public constructors fill growing subsets of the fields and leave the rest at
 * null or zero, and setters cover later changes. writeToParcel and the protected Parcel
 * constructor form a pair that must list fields in exactly the same order with matching write and
 * read calls. CREATOR is what Android uses to rebuild instances through that constructor.
 */
package com.pelreren.iehp.smart.shkit.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelreren.iehp.smart.shlib.bean.ExtsBean;

import java.util.List;

/**
 * Description：场景设备的封装信息
 */
public class MotionBean implements Parcelable {
    private String name;
    /**
     * Boxed so an absent id can be null; it is parcelled with writeValue for that reason.
     */
    private Long id;
    private String deviceSn;
    private int deviceType;
    /**
     * No constructor sets deviceStatus; it is filled only through its setter or when an instance
     * is rebuilt from a Parcel.
     */
    private String deviceStatus;
    private Long businessId; //房间Id或者父设备ID
    private int deviceModel; //设备型号

    private List<ExtsBean> exts;

    private int type;

    private String homePageIcon;

    private String validateCode;//安防面板验证设备参数

    private int disturbState;//判断是否打开勿扰模式

    private int manufacturerId;//厂商id
    private int agreementId;//协议id
    private String remoteId;

    public String getRemoteId() {
        return remoteId;
    }

    public void setRemoteId(String remoteId) {
        this.remoteId = remoteId;
    }

    public int getManufacturerId() {
        return manufacturerId;
    }

    public void setManufacturerId(int manufacturerId) {
        this.manufacturerId = manufacturerId;
    }

    public int getAgreementId() {
        return agreementId;
    }

    public void setAgreementId(int agreementId) {
        this.agreementId = agreementId;
    }

    public String getHomePageIcon() {
        return homePageIcon;
    }

    public void setHomePageIcon(String homePageIcon) {
        this.homePageIcon = homePageIcon;
    }

    public int getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(int deviceModel) {
        this.deviceModel = deviceModel;
    }

    public Long getBusinessId() {
        return businessId;
    }

    public void setBusinessId(Long businessId) {
        this.businessId = businessId;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public String getDeviceStatus() {
        return deviceStatus;
    }

    public void setDeviceStatus(String deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * Minimal form: only name, id, type and businessId are set, so exts, deviceSn and homePageIcon
     * stay null and all int fields stay 0.
     */
    public MotionBean(String name, Long id, int type, Long businessId) {
        this.name = name;
        this.id = id;
        this.type = type;
        this.businessId = businessId;
    }

    public MotionBean(String name, Long id, int type, List<ExtsBean> exts, int deviceType, String deviceSn, Long businessId, int deviceModel, String homePageIcon) {
        this.name = name;
        this.id = id;
        this.type = type;
        this.exts = exts;
        this.deviceType = deviceType;
        this.deviceSn = deviceSn;
        this.businessId = businessId;
        this.deviceModel = deviceModel;
        this.homePageIcon = homePageIcon;
    }

    /**
     * Full form covering every field except deviceStatus; its argument order differs from the
     * parcel order, and swapping two neighbouring arguments of the same type would not be caught
     * by the compiler.
     */
    public MotionBean(String name, Long id, int type, List<ExtsBean> exts, int deviceType, String deviceSn, Long businessId, int deviceModel, String homePageIcon, String validateCode, int disturbState, int manufacturerId, int agreementId, String remoteId) {
        this.name = name;
        this.id = id;
        this.type = type;
        this.exts = exts;
        this.deviceType = deviceType;
        this.deviceSn = deviceSn;
        this.businessId = businessId;
        this.deviceModel = deviceModel;
        this.homePageIcon = homePageIcon;
        this.validateCode = validateCode;
        this.disturbState = disturbState;
        this.manufacturerId = manufacturerId;
        this.agreementId = agreementId;
        this.remoteId = remoteId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<ExtsBean> getExts() {
        return exts;
    }

    public void setExts(List<ExtsBean> exts) {
        this.exts = exts;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getValidateCode() {
        return validateCode;
    }

    public void setValidateCode(String validateCode) {
        this.validateCode = validateCode;
    }

    public int getDisturbState() {
        return disturbState;
    }

    public void setDisturbState(int disturbState) {
        this.disturbState = disturbState;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        // writeValue records a type marker before the value, which lets a null Long round-trip as
        // null, where writeLong would fail on unboxing.
        dest.writeValue(this.id);
        dest.writeString(this.deviceSn);
        dest.writeInt(this.type);
        // A null list is written as a marker that createTypedArrayList reads back as null, so null
        // and empty lists stay distinct.
        dest.writeTypedList(this.exts);
        dest.writeInt(this.deviceType);
        dest.writeString(this.deviceStatus);
        dest.writeValue(this.businessId);
        dest.writeInt(this.deviceModel);
        dest.writeString(this.homePageIcon);
        dest.writeString(this.validateCode);
        dest.writeInt(this.disturbState);
        dest.writeInt(this.manufacturerId);
        dest.writeInt(this.agreementId);
        // Any field added to the class must be appended here and read at the same position in the
        // Parcel constructor, or every later field would be read from the wrong slot.
        dest.writeString(this.remoteId);
    }

    protected MotionBean(Parcel in) {
        this.name = in.readString();
        // The cast relies on writeValue having stored a Long or null at this position; Long's
        // class loader is passed so readValue can resolve the type.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.deviceSn = in.readString();
        this.type = in.readInt();
        // ExtsBean.CREATOR rebuilds each element, matching the writeTypedList call on the writing
        // side.
        this.exts = in.createTypedArrayList(ExtsBean.CREATOR);
        this.deviceType = in.readInt();
        this.deviceStatus = in.readString();
        this.businessId = (Long) in.readValue(Long.class.getClassLoader());
        this.deviceModel = in.readInt();
        this.homePageIcon = in.readString();
        this.validateCode = in.readString();
        this.disturbState = in.readInt();
        this.manufacturerId = in.readInt();
        this.agreementId = in.readInt();
        this.remoteId = in.readString();
    }

    /**
     * Android looks up this static field by name to unparcel instances; newArray lets it size
     * arrays of MotionBean.
     */
    public static final Parcelable.Creator<MotionBean> CREATOR = new Parcelable.Creator<MotionBean>() {
        @Override
        public MotionBean createFromParcel(Parcel source) {
            return new MotionBean(source);
        }

        @Override
        public MotionBean[] newArray(int size) {
            return new MotionBean[size];
        }
    };
}
