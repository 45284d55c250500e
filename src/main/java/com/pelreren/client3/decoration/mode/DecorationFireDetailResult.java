/*
 * Holds the detail reply for one record tied to a decoration by decorateId, with equipment,
 * location, operator, safety and permit image fields, all as strings, plus status entries. It
 * moves between screens as a Parcelable by writing the whole object as one JSON string through
 * GsonUtil and parsing it back.
 */
package com.pelreren.client3.decoration.mode;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelreren.lib3.model.BaseResultModel;
import com.pelreren.lib3.util.GsonUtil;

import java.io.Serializable;
import java.util.List;

public class DecorationFireDetailResult extends BaseResultModel {

    /**
     * Null when the reply carries no result object.
     */
    private DecorationFireInfo result;

    public DecorationFireInfo getResult() {
        return result;
    }

    /**
     * The detail page hands this to the edit form as a Parcelable (getParcelableExtra); it
     * crosses as its JSON.
     */
    public static class DecorationFireInfo implements Parcelable {
        /**
         * Rebuilds the record from the one string writeToParcel wrote; the two must change
         * together.
         */
        public static final Creator<DecorationFireInfo> CREATOR = new Creator<DecorationFireInfo>() {
            @Override
            public DecorationFireInfo createFromParcel(Parcel source) {
                return GsonUtil.jsonToObj(source.readString(), DecorationFireInfo.class);
            }

            @Override
            public DecorationFireInfo[] newArray(int size) {
                // Allocates a typed array of nulls, as the Parcelable contract asks.
                return new DecorationFireInfo[size];
            }
        };

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes every field as one JSON string and ignores flags; a new field crosses with no
            // change here if GsonUtil can write it.
            dest.writeString(GsonUtil.objToString(this));
        }

        @Override
        public int describeContents() {
            // Zero, since the only content is a string with no file descriptors.
            return 0;
        }

        /**
         * Dates are raw strings from the reply; nothing here parses or orders them.
         */
        private String beginDate;
        private String createTime;
        private String decorateId;
        private String endDate;
        /**
         * Free-text and code fields stay strings; null or empty values pass through as they came.
         */
        private String equipment;
        private String houseName;
        private String location;
        /**
         * mobile and modifyTime have getters only, so an edited copy keeps the reply's values.
         */
        private String mobile;
        private String modifyTime;
        private String operationNo;
        private String operator;
        /**
         * A URL string for the permit image; the model does not fetch or check it.
         */
        private String permitImgUrl;
        private String reason;
        private String safety;
        /**
         * Status history; no setter, and the getter returns the list itself, so a caller's changes
         * also reach the parceled JSON.
         */
        private List<statusListData> statusList;
        private String userName;
        /**
         * delayCount and delayDate have setters but no getters; values set here still cross inside
         * the JSON.
         */
        private String delayCount;
        private String delayDate;

        public String getBeginDate() {
            return beginDate;
        }

        public void setBeginDate(String beginDate) {
            this.beginDate = beginDate;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getDecorateId() {
            return decorateId;
        }

        public void setDecorateId(String decorateId) {
            this.decorateId = decorateId;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public String getEquipment() {
            return equipment;
        }

        public void setEquipment(String equipment) {
            this.equipment = equipment;
        }

        public String getHouseName() {
            return houseName;
        }

        public void setHouseName(String houseName) {
            this.houseName = houseName;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getMobile() {
            return mobile;
        }

        public String getModifyTime() {
            return modifyTime;
        }

        public String getOperationNo() {
            return operationNo;
        }

        public void setOperationNo(String operationNo) {
            this.operationNo = operationNo;
        }

        public String getOperator() {
            return operator;
        }

        public void setOperator(String operator) {
            this.operator = operator;
        }

        public String getPermitImgUrl() {
            return permitImgUrl;
        }

        public void setPermitImgUrl(String permitImgUrl) {
            this.permitImgUrl = permitImgUrl;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getSafety() {
            return safety;
        }

        public void setSafety(String safety) {
            this.safety = safety;
        }

        public List<statusListData> getStatusList() {
            return statusList;
        }

        public String getUserName() {
            return userName;
        }

        public void setDelayCount(String delayCount) {
            this.delayCount = delayCount;
        }

        public void setDelayDate(String delayDate) {
            this.delayDate = delayDate;
        }
    }

    /**
     * Status step with its own class, not the one in DecorationCaseDetailResult, so lists of the
     * two are not interchangeable; Serializable since all fields are Strings.
     */
    public static class statusListData implements Serializable {
        private String content;
        private String createTime;
        private String status;
        private String type;

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getStatus() {
            return status;
        }

        public String getType() {
            return type;
        }
    }
}
