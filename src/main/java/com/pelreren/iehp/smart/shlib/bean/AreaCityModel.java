/*
 * Holds one city's id, name and list of districts, and parcels the whole tree so it can cross
 * Android component boundaries. writeToParcel writes the id, the name and then the area list. The
 * Parcel constructor reads them back in the same order, rebuilding each area through
 * AreaAreaModel.CREATOR. AreaProvinceModel nests lists of this class in turn.
 */
package com.pelreren.iehp.smart.shlib.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AreaCityModel implements Parcelable {

    /**
     * cityName : 龙华区
     * cityId : 110114
     * areas : [{"areaName":"龙华区","areaId":110113},{"areaName":"龙华区","areaId":110117},{"areaName":"龙华区","areaId":110115},{"areaName":"龙华区","areaId":110108},{"areaName":"龙华区","areaId":110106},{"areaName":"龙华区","areaId":110101},{"areaName":"龙华区","areaId":110116},{"areaName":"龙华区","areaId":110112},{"areaName":"龙华区","areaId":110118},{"areaName":"龙华区","areaId":110119},{"areaName":"龙华区","areaId":110107},{"areaName":"龙华区","areaId":110105},{"areaName":"龙华区","areaId":110111},{"areaName":"龙华区","areaId":110102},{"areaName":"龙华区","areaId":110104},{"areaName":"龙华区","areaId":110109}]
     */

    private int cityId;
    private String cityName;
    /**
     * Each element is parcelled by its own writeToParcel, so the element type must stay a
     * Parcelable with a matching CREATOR.
     */
    private List<AreaAreaModel> areas;

    public List<AreaAreaModel> getAreas() {
        return areas;
    }

    public void setAreas(List<AreaAreaModel> areas) {
        this.areas = areas;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.cityId);
        dest.writeString(this.cityName);
        // writeTypedList writes the element count and then each area, and it writes a null marker
        // when the list is null.
        dest.writeTypedList(this.areas);
    }

    public AreaCityModel() {
    }

    protected AreaCityModel(Parcel in) {
        this.cityId = in.readInt();
        this.cityName = in.readString();
        // A list written as null comes back as null here, not as an empty list, so callers of
        // getAreas must check for null.
        this.areas = in.createTypedArrayList(AreaAreaModel.CREATOR);
    }

    public static final Creator<AreaCityModel> CREATOR = new Creator<AreaCityModel>() {
        @Override
        public AreaCityModel createFromParcel(Parcel source) {
            return new AreaCityModel(source);
        }

        @Override
        public AreaCityModel[] newArray(int size) {
            return new AreaCityModel[size];
        }
    };
}
