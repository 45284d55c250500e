/*
 * Represents one condition entry: a type, name and value, plus the device it refers to with that
 * device's ids, model, icon, extension list and host identifiers. It moves between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must handle the fields in
 * the same order, and CREATOR is the entry Android uses to rebuild instances. Of the two public
 * constructors, the full one sets every field except deviceStatus, and the short one sets only
 * value and deviceId.
 */
package com.pelreren.iehp.smart.shkit.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelreren.iehp.smart.shlib.bean.ExtsBean;

import java.util.List;

public class ConditionBean  implements Parcelable {

    private int type;
    private String name;
    private String value;
    private String deviceSn;
    private int deviceType;
    private List<ExtsBean> exts;
    /**
     * A boxed Long so it can be null; the Parcel code keeps that null by writing it with
     * writeValue rather than writeLong.
     */
    private Long deviceId;
    /**
     * Filled only by setDeviceStatus or by reading a Parcel; neither public constructor sets it.
     */
    private String deviceStatus;
    private int deviceModel;
    private String homePageIcon;
    private int manufacturerId;
    private int agreementId;
    /**
     * 有遥控设备，地暖等
     * 传remote_id
     * 地暖，环境传，宿主机的SN码
     */
    private String remoteId;
    /**
     * 传有线设备传，宿主机唯一标识
     * 地暖的宿主机eui，窗帘的宿主机sn
     */
    private String parentDeviceSn;

    public String getParentDeviceSn() {
        return parentDeviceSn;
    }

    public void setParentDeviceSn(String parentDeviceSn) {
        this.parentDeviceSn = parentDeviceSn;
    }

    public String getRemoteId() {
        return remoteId;
    }

    public void setRemoteId(String remoteId) {
        this.remoteId = remoteId;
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

    public String getDeviceStatus() {
        return deviceStatus;
    }

    public void setDeviceStatus(String deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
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

    /**
     * The long deviceId parameter is boxed on assignment, so an instance built here never has a
     * null deviceId. Note that deviceId is the fifth parameter and deviceType the sixth, while the
     * fields run the other way.
     */
    public ConditionBean(int type, String name, String value, String deviceSn, long deviceId, int deviceType, List<ExtsBean> exts, int deviceModel, String homePageIcon, int manufacturerId, int agreementId, String remoteId, String parentDeviceSn) {
        this.type = type;
        this.name = name;
        this.value = value;
        this.deviceSn = deviceSn;
        this.deviceType = deviceType;
        this.deviceId = deviceId;
        this.exts = exts;
        this.deviceModel = deviceModel;
        this.homePageIcon = homePageIcon;
        this.manufacturerId = manufacturerId;
        this.agreementId = agreementId;
        this.remoteId = remoteId;
        this.parentDeviceSn = parentDeviceSn;
    }

    /**
     * Short form for entries that need only a value and a device id; type, deviceType, model and
     * the two ids stay 0, and every other reference, including exts, stays null.
     */
    public ConditionBean(String value, long deviceId) {
        this.value = value;
        this.deviceId = deviceId;
    }

    public List<ExtsBean> getExts() {
        return exts;
    }

    public void setExts(List<ExtsBean> exts) {
        this.exts = exts;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeString(this.name);
        dest.writeString(this.value);
        dest.writeString(this.deviceSn);
        dest.writeInt(this.deviceType);
        // writeValue tags the value's type, so a null Long goes out as null and comes back as
        // null.
        dest.writeValue(this.deviceId);
        // Written as a typed list of ExtsBean and rebuilt on the read side with ExtsBean.CREATOR.
        dest.writeTypedList(this.exts);
        dest.writeString(this.deviceStatus);
        dest.writeInt(this.deviceModel);
        dest.writeString(this.homePageIcon);
        dest.writeInt(this.manufacturerId);
        dest.writeInt(this.agreementId);
        dest.writeString(this.remoteId);
        dest.writeString(this.parentDeviceSn);
    }

    /**
     * Reads the fields in the order writeToParcel wrote them; being protected, it is reached from
     * outside through CREATOR.
     */
    protected ConditionBean(Parcel in) {
        this.type = in.readInt();
        this.name = in.readString();
        this.value = in.readString();
        this.deviceSn = in.readString();
        this.deviceType = in.readInt();
        // readValue returns Object, hence the cast back to Long.
        this.deviceId = (Long) in.readValue(Long.class.getClassLoader());
        this.exts = in.createTypedArrayList(ExtsBean.CREATOR);
        this.deviceStatus = in.readString();
        this.deviceModel = in.readInt();
        this.homePageIcon = in.readString();
        this.manufacturerId = in.readInt();
        this.agreementId = in.readInt();
        this.remoteId = in.readString();
        this.parentDeviceSn = in.readString();
    }

    /**
     * Required by the Parcelable contract: createFromParcel delegates to the Parcel constructor,
     * and newArray allocates an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<ConditionBean> CREATOR = new Parcelable.Creator<ConditionBean>() {
        @Override
        public ConditionBean createFromParcel(Parcel source) {
            return new ConditionBean(source);
        }

        @Override
        public ConditionBean[] newArray(int size) {
            return new ConditionBean[size];
        }
    };
}
