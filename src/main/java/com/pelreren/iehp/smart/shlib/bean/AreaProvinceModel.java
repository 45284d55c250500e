/*
 * Holds one province's id, name and list of cities, forming the top of a province, city and
 * district tree that can be parcelled whole. writing one province writes its id and name, then
 * every city, and each city in turn writes its districts. Reading mirrors this order through
 * AreaCityModel.CREATOR.
 */
package com.pelreren.iehp.smart.shlib.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AreaProvinceModel implements Parcelable {

    /**
     * cities : [{"areas":[{"areaName":"龙华区","areaId":110113},{"areaName":"龙华区","areaId":110117}],"cityName":"龙华区","cityId":110114}]
     * provinceName : 北京市
     * provinceId : 110000
     */
    private int provinceId;
    private String provinceName;
    private List<AreaCityModel> cities;
    public List<AreaCityModel> getCities() {
        return cities;
    }
    public void setCities(List<AreaCityModel> cities) {
        this.cities = cities;
    }
    public int getProvinceId() {
        return provinceId;
    }
    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }
    public String getProvinceName() {
        return provinceName;
    }
    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.provinceId);
        dest.writeString(this.provinceName);
        // Writes the nested cities in one step, each city writing its own districts, so one call
        // serializes the whole subtree.
        dest.writeTypedList(this.cities);
    }
    public AreaProvinceModel() {
    }
    protected AreaProvinceModel(Parcel in) {
        this.provinceId = in.readInt();
        this.provinceName = in.readString();
        // Must follow the same int, string, list order as writeToParcel. A null cities list is
        // read back as null.
        this.cities = in.createTypedArrayList(AreaCityModel.CREATOR);
    }
    public static final Parcelable.Creator<AreaProvinceModel> CREATOR = new Parcelable.Creator<AreaProvinceModel>() {
        @Override
        public AreaProvinceModel createFromParcel(Parcel source) {
            return new AreaProvinceModel(source);
        }
        @Override
        public AreaProvinceModel[] newArray(int size) {
            return new AreaProvinceModel[size];
        }
    };
}
