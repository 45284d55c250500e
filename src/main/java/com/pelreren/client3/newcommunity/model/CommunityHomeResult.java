/*
 * Response model for the community home page. Its result bean groups four lists: featured topics,
 * activities, idle items and neighborhood posts. ResultBean is Parcelable so the whole set can
 * travel in a Bundle or Intent. The Parcel constructor and readFromParcel read fields in the same
 * order writeToParcel writes them, and changing one order without the others garbles the data.
 */
package com.pelreren.client3.newcommunity.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelreren.client3.main.model.NewHomePageResult;
import com.pelreren.client3.main.model.home.HomeIdleModel;
import com.pelreren.lib3.model.BaseResultModel;

import java.util.ArrayList;
import java.util.List;

public class CommunityHomeResult extends BaseResultModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean implements Parcelable {
        private List<NewHomePageResult.TopicsBean> essenceList;//精选
        private List<NewHomePageResult.ActivityBean> activityList;//活动
        private List<HomeIdleModel> idleList;//闲置
        private List<TopicAndLeaveInfo> neighborhoodList;//邻里

        public List<NewHomePageResult.TopicsBean> getEssenceList() {
            return essenceList;
        }

        public void setEssenceList(List<NewHomePageResult.TopicsBean> essenceList) {
            this.essenceList = essenceList;
        }

        public List<NewHomePageResult.ActivityBean> getActivityList() {
            return activityList;
        }

        public void setActivityList(List<NewHomePageResult.ActivityBean> activityList) {
            this.activityList = activityList;
        }

        public List<HomeIdleModel> getIdleList() {
            return idleList;
        }

        public void setIdleList(List<HomeIdleModel> idleList) {
            this.idleList = idleList;
        }

        public List<TopicAndLeaveInfo> getNeighborhoodList() {
            return neighborhoodList;
        }

        public void setNeighborhoodList(List<TopicAndLeaveInfo> neighborhoodList) {
            this.neighborhoodList = neighborhoodList;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The three typed lists are written with writeTypedList and rebuilt through each
            // element type's CREATOR. neighborhoodList instead uses writeList, which records each
            // element's class, so it is restored through the TopicAndLeaveInfo class loader handed
            // to readList.
            dest.writeTypedList(this.essenceList);
            dest.writeTypedList(this.activityList);
            dest.writeTypedList(this.idleList);
            dest.writeList(this.neighborhoodList);
        }

        /**
         * Fills an existing bean in the same order as the Parcel constructor. A null typed list
         * reads back as null, but neighborhoodList always comes back as a new list, empty if null
         * was written.
         */
        public void readFromParcel(Parcel source) {
            this.essenceList = source.createTypedArrayList(NewHomePageResult.TopicsBean.CREATOR);
            this.activityList = source.createTypedArrayList(NewHomePageResult.ActivityBean.CREATOR);
            this.idleList = source.createTypedArrayList(HomeIdleModel.CREATOR);
            this.neighborhoodList = new ArrayList<TopicAndLeaveInfo>();
            source.readList(this.neighborhoodList, TopicAndLeaveInfo.class.getClassLoader());
        }

        public ResultBean() {
        }

        protected ResultBean(Parcel in) {
            this.essenceList = in.createTypedArrayList(NewHomePageResult.TopicsBean.CREATOR);
            this.activityList = in.createTypedArrayList(NewHomePageResult.ActivityBean.CREATOR);
            this.idleList = in.createTypedArrayList(HomeIdleModel.CREATOR);
            this.neighborhoodList = new ArrayList<TopicAndLeaveInfo>();
            in.readList(this.neighborhoodList, TopicAndLeaveInfo.class.getClassLoader());
        }

        /**
         * Android finds this public static field named CREATOR to rebuild beans, and it does so
         * through the Parcel constructor.
         */
        public static final Parcelable.Creator<ResultBean> CREATOR = new Parcelable.Creator<ResultBean>() {
            @Override
            public ResultBean createFromParcel(Parcel source) {
                return new ResultBean(source);
            }

            @Override
            public ResultBean[] newArray(int size) {
                return new ResultBean[size];
            }
        };
    }
}
