/*
 * Response models for visitor passes: VisitorListResult wraps a list of VisitorModel entries, and
 * both classes implement Parcelable so they can be passed between Android components. The outer
 * parcel holds only the result list, written with writeTypedList and rebuilt with
 * createTypedArrayList through VisitorModel.CREATOR. Each VisitorModel writes its fifteen string
 * fields in one fixed order that its Parcel constructor reads back in the same order.
 */
package com.pelreren.client3.door.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelreren.lib3.model.BaseResultModel;

import java.util.List;

public class VisitorListResult extends BaseResultModel implements Parcelable {

  private List<VisitorModel> result;

  public List<VisitorModel> getResult() {
    return result;
  }

  public void setResult(List<VisitorModel> result) {
    this.result = result;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // A null list is written as -1 and read back as null by createTypedArrayList; each element
    // goes through VisitorModel.writeToParcel.
    dest.writeTypedList(this.result);
  }

  /**
   * Fills an existing instance from the same layout the constructor reads, so it must stay in step
   * with writeToParcel.
   */
  public void readFromParcel(Parcel source) {
    this.result = source.createTypedArrayList(VisitorModel.CREATOR);
  }

  /**
   * No-arg constructor for ordinary creation outside of a Parcel.
   */
  public VisitorListResult() {
  }

  protected VisitorListResult(Parcel in) {
    this.result = in.createTypedArrayList(VisitorModel.CREATOR);
  }

  @Override
  public int describeContents() {
    // 0 because no file descriptors are written.
    return 0;
  }

  /**
   * Android looks up this static CREATOR by name to rebuild instances, so it must stay public
   * static final.
   */
  public static final Parcelable.Creator<VisitorListResult> CREATOR =
      new Parcelable.Creator<VisitorListResult>() {
        @Override
        public VisitorListResult createFromParcel(Parcel source) {
          return new VisitorListResult(source);
        }

        @Override
        public VisitorListResult[] newArray(int size) {
          return new VisitorListResult[size];
        }
      };

  /**
   * One visitor pass. Every field is a string, including counts and dates, and none are parsed
   * here.
   */
  public static class VisitorModel implements Parcelable {

    /* 车场名称*/
    private String parkName;
    private String plateNumber;
    private String remainTimes;
    private String createDate;
    private String imgUrl;
    private String keyType;

    /**
     * 通行证id
     */
    private String passId;
    /**
     * 访客姓名
     */
    private String name;
    private String mobile;
    private String sex;
    /**
     * 2-待生效 4-未使用 5-使用中 6-已过期 7-已用完 8-已删除
     */
    private String status;

    private String endEffectDate;
    /**
     * 到访日期
     */
    private String visitDate;

    public String getPlateNumber() {
      return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
      this.plateNumber = plateNumber;
    }

    public String getParkName() {
      return parkName;
    }

    public void setParkName(String parkName) {
      this.parkName = parkName;
    }

    public String getRemainTimes() {
      return remainTimes;
    }

    public void setRemainTimes(String remainTimes) {
      this.remainTimes = remainTimes;
    }

    public String getCreateDate() {
      return createDate;
    }

    public void setCreateDate(String createDate) {
      this.createDate = createDate;
    }

    public String getImgUrl() {
      return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
      this.imgUrl = imgUrl;
    }

    public String getKeyType() {
      return keyType;
    }

    public void setKeyType(String keyType) {
      this.keyType = keyType;
    }

    public String getEndEffectDate() {
      return endEffectDate;
    }

    public void setEndEffectDate(String endEffectDate) {
      this.endEffectDate = endEffectDate;
    }

    /**
     * Declared between accessors but still parceled, sixth in the write order.
     */
    private String houseName;  // 绑定房间号

    public String getPassId() {
      return passId;
    }

    public void setPassId(String passId) {
      this.passId = passId;
    }

    public String getName() {
      return name;
    }

    public void setName(String name) {
      this.name = name;
    }

    public String getMobile() {
      return mobile;
    }

    public void setMobile(String mobile) {
      this.mobile = mobile;
    }

    public String getSex() {
      return sex;
    }

    public void setSex(String sex) {
      this.sex = sex;
    }

    public String getPassCode() {
      return passCode;
    }

    public void setPassCode(String passCode) {
      this.passCode = passCode;
    }

    public String getHouseName() {
      return houseName;
    }

    public void setHouseName(String houseName) {
      this.houseName = houseName;
    }

    public String getStatus() {
      return status;
    }

    public void setStatus(String status) {
      this.status = status;
    }

    public String getVisitDate() {
      return visitDate;
    }

    public void setVisitDate(String visitDate) {
      this.visitDate = visitDate;
    }

    /**
     * 蓝牙和二维码要用的PassCode
     */
    private String passCode;

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      // The write order is the contract: passId, name, mobile, sex, passCode, houseName, status,
      // endEffectDate, keyType, imgUrl, visitDate, createDate, remainTimes, parkName, plateNumber.
      // It differs from declaration order, so a new field must go at the same position here and in
      // the Parcel constructor.
      dest.writeString(this.passId);
      dest.writeString(this.name);
      dest.writeString(this.mobile);
      dest.writeString(this.sex);
      dest.writeString(this.passCode);
      dest.writeString(this.houseName);
      dest.writeString(this.status);
      dest.writeString(this.endEffectDate);
      dest.writeString(this.keyType);
      dest.writeString(this.imgUrl);
      dest.writeString(this.visitDate);
      dest.writeString(this.createDate);
      dest.writeString(this.remainTimes);
      dest.writeString(this.parkName);
      dest.writeString(this.plateNumber);
    }

    public VisitorModel() {
    }

    /**
     * Reads exactly the fifteen strings in writeToParcel's order; a write without a matching read
     * would shift every later field and, inside a typed list, every following entry.
     */
    protected VisitorModel(Parcel in) {
      this.passId = in.readString();
      this.name = in.readString();
      this.mobile = in.readString();
      this.sex = in.readString();
      this.passCode = in.readString();
      this.houseName = in.readString();
      this.status = in.readString();
      this.endEffectDate = in.readString();
      this.keyType = in.readString();
      this.imgUrl = in.readString();
      this.visitDate = in.readString();
      this.createDate = in.readString();
      this.remainTimes = in.readString();
      this.parkName = in.readString();
      this.plateNumber = in.readString();
    }

    /**
     * Used by the outer list's createTypedArrayList and by Android to rebuild single entries.
     */
    public static final Parcelable.Creator<VisitorModel> CREATOR =
        new Parcelable.Creator<VisitorModel>() {
          @Override
          public VisitorModel createFromParcel(Parcel source) {
            return new VisitorModel(source);
          }

          @Override
          public VisitorModel[] newArray(int size) {
            return new VisitorModel[size];
          }
        };
  }
}
