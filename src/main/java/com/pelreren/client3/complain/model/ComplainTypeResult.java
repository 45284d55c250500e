/*
 * Parcelable result holding a list of complaint-type entries, each entry itself Parcelable with
 * five string fields. Writing the outer object hands the list to Parcel.writeList, which writes
 * each ResultBean through its own writeToParcel; reading rebuilds the list through
 * ResultBean.CREATOR. Only the list is parcelled, so nothing held by BaseResultModel is written or
 * restored.
 */
package com.pelreren.client3.complain.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelreren.lib3.model.BaseResultModel;

import java.util.ArrayList;

public class ComplainTypeResult extends BaseResultModel implements Parcelable {

    /**
     * May be null when never set; after a parcel round trip it is never null, because
     * createFromParcel always assigns a new list.
     */
    private ArrayList<ResultBean> result;

    public ArrayList<ResultBean> getResult() {
        return result;
    }

    public void setResult(ArrayList<ResultBean> result) {
        this.result = result;
    }

    public static final Creator<ComplainTypeResult> CREATOR = new Creator<ComplainTypeResult>() {
        @Override
        public ComplainTypeResult[] newArray(int size) {
            return new ComplainTypeResult[size];
        }

        @Override
        public ComplainTypeResult createFromParcel(Parcel source) {
            ComplainTypeResult bean = new ComplainTypeResult();
            // The list is created before reading because readList fills an existing list rather
            // than returning one; a list written as null therefore comes back empty, not null.
            bean.result = new ArrayList<>();
            // The class loader lets readList find ResultBean and its CREATOR for each element that
            // writeList recorded.
            source.readList(bean.result, getClass().getClassLoader());
            return bean;
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This must stay the only write here, so that the single readList call in createFromParcel
        // consumes exactly what is written.
        dest.writeList(result);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static class ResultBean implements Parcelable {

        private String typeCode;
        private String typeName;
        private String parentCode;
        private String childTypes;
        private String icon;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getTypeCode() {
            return typeCode;
        }

        public void setTypeCode(String typeCode) {
            this.typeCode = typeCode;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getParentCode() {
            return parentCode;
        }

        public void setParentCode(String parentCode) {
            this.parentCode = parentCode;
        }

        public String getChildTypes() {
            return childTypes;
        }

        public void setChildTypes(String childTypes) {
            this.childTypes = childTypes;
        }

        public static final Creator<ResultBean> CREATOR = new Creator<ResultBean>() {
            @Override
            public ResultBean[] newArray(int size) {
                return new ResultBean[size];
            }

            @Override
            public ResultBean createFromParcel(Parcel source) {
                // Reads the five strings in the same order writeToParcel writes them: typeCode,
                // typeName, parentCode, childTypes, icon. Reordering either side shifts every
                // value into the wrong field.
                ResultBean bean = new ResultBean();
                bean.typeCode = source.readString();
                bean.typeName = source.readString();
                bean.parentCode = source.readString();
                bean.childTypes = source.readString();
                bean.icon = source.readString();
                return bean;
            }
        };

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(typeCode);
            dest.writeString(typeName);
            dest.writeString(parentCode);
            dest.writeString(childTypes);
            dest.writeString(icon);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

}
