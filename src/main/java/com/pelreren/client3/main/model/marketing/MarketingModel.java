/*
 * Wraps the home-page marketing response. The base result fields come from BaseResultModel, and
 * the payload sits in Result, which holds a module plus a list of property entries. Only Result is
 * Parcelable, so it is the part that gets passed between components. Its writeToParcel and its
 * protected Parcel constructor must keep the same order: module first, then the list.
 */
package com.pelreren.client3.main.model.marketing;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelreren.lib3.model.BaseResultModel;

import java.util.List;

/**
 * 首页营销数据（楼盘、资讯）
 */
public class MarketingModel extends BaseResultModel {
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result implements Parcelable {
        private ModuleModel module;
        private List<PropertyModel> propertyList;

        public ModuleModel getModule() {
            return module;
        }

        public void setModule(ModuleModel module) {
            this.module = module;
        }

        public List<PropertyModel> getPropertyList() {
            return propertyList;
        }

        public void setPropertyList(List<PropertyModel> propertyList) {
            this.propertyList = propertyList;
        }

        public Result() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeParcelable records the class name of module before its data, so reading it back
            // needs a class loader that can see ModuleModel.
            dest.writeParcelable(this.module, flags);
            // A typed list writes no class names. createTypedArrayList rebuilds each element with
            // PropertyModel.CREATOR, and a null list comes back as null.
            dest.writeTypedList(this.propertyList);
        }

        protected Result(Parcel in) {
            this.module = in.readParcelable(ModuleModel.class.getClassLoader());
            this.propertyList = in.createTypedArrayList(PropertyModel.CREATOR);
        }

        public static final Creator<Result> CREATOR = new Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel source) {
                return new Result(source);
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };
    }

}
