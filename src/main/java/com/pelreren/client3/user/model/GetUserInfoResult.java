/*
 * Models a user-info response: the outer type adds a `result` payload and an untyped `sign` value
 * to BaseResultModel. The nested UserInfoResult holds profile, house, project, company and
 * messaging fields, all as strings. UserInfoResult implements Parcelable, so `writeToParcel` can
 * flatten it into an Android Parcel. It can be rebuilt in two ways: through CREATOR, which calls
 * the Parcel constructor, or by `readFromParcel` on an existing instance. Those three methods
 * share one positional field order, and that order is the only contract between writer and reader,
 * so a field added, removed or moved in one must be matched in the other two.
 */
package com.pelreren.client3.user.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelreren.lib3.model.BaseResultModel;

/**
 * `getResult` and `setResult` only return and assign. Both `result` and `sign` are also public, so
 * callers can read or replace them directly without going through accessors.
 */
public class GetUserInfoResult extends BaseResultModel {

    /**
     * Stays null until assigned; `getResult` returns whatever was last stored, with no copy or
     * check.
     */
    public UserInfoResult result;
    /**
     * Typed as Object and given no getter or setter in this class, so its shape is whatever the
     * assigning code puts there.
     */
    public Object sign;



    public UserInfoResult getResult() {
        return result;
    }

    public void setResult(UserInfoResult result) {
        this.result = result;
    }

    /**
     * Declared static so CREATOR, which sits in a static context, can call `new
     * UserInfoResult(source)` without an enclosing GetUserInfoResult instance.
     */
    public static class UserInfoResult implements Parcelable {

        public String jmsType;
        public String level;
        /**
         * `integral`, `credit`, `houseCount` and `msgCount` hold counts or amounts as strings. Any
         * arithmetic needs parsing by the reader, who must also handle null and non-numeric text.
         */
        public String integral;
        public String credit;
        public String houseCount;
        public String userName;
        public String nickName;
        public String birthday;
        public String headImgUrl;
        public String individualSign;
        public String projectCode;
        public String projectName;
        public String msgCount;
        public String mainBuildingName;
        public String mobile;
        public String userHouseId;
        public String mainHouseCode;

        public String mainHouseName;

        public String getMainHouseName() {
            return mainHouseName;
        }

        public void setMainHouseName(String mainHouseName) {
            this.mainHouseName = mainHouseName;
        }



        public String mainProjectCode;
        public String mainProjectName;
        public String mainBuildingCode;
        public String mainRelationType;

        public String mainCheckStatus;
        public String status;
        public String certificateId;
        public String certificateType;
        public String mainControlFlag;

        /**
         * The deprecated fields still occupy fixed slots in the parcel. Deleting one means
         * deleting its write and both of its reads together, otherwise every later field shifts by
         * one slot.
         */
        @Deprecated
        public String lifeTabStatus;
        @Deprecated
        public String mainHanvonStatus;

        /**
         * Private, unlike most fields here, so it can be reached only through `getSex` and
         * `setSex`. It is parcelled right after `serviceRobot`.
         */
        private String sex;

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }




        public String getMainHouseFullName() {
            return mainHouseFullName;
        }

        public void setMainHouseFullName(String mainHouseFullName) {
            this.mainHouseFullName = mainHouseFullName;
        }

        /**
         * Declared after its accessors, but it is a plain public field. Its parcel slot sits
         * between `mainHanvonStatus` and `status`.
         */
        public String mainHouseFullName;


        public String getMainHanvonStatus() {
            return mainHanvonStatus;
        }

        public void setMainHanvonStatus(String mainHanvonStatus) {
            this.mainHanvonStatus = mainHanvonStatus;
        }




        /**
         * These two and the `selfIm` pair below are private identifiers and tokens. They are
         * parcelled in the order `rongUserId`, `rongToken`, `selfImId`, `selfImToken`.
         */
        private String rongUserId;
        private String rongToken;


        public String getRongUserId() {
            return rongUserId;
        }

        public void setRongUserId(String rongUserId) {
            this.rongUserId = rongUserId;
        }

        public String getRongToken() {
            return rongToken;
        }

        public void setRongToken(String rongToken) {
            this.rongToken = rongToken;
        }


        private String selfImId;

        public String getSelfImId() {
            return selfImId;
        }

        public void setSelfImId(String selfImId) {
            this.selfImId = selfImId;
        }

        public String getSelfImToken() {
            return selfImToken;
        }

        public void setSelfImToken(String selfImToken) {
            this.selfImToken = selfImToken;
        }

        private String selfImToken;


        /**
         * Deprecated yet still public through its getter and setter, and still written and read in
         * the parcel after `lifeTabStatus`.
         */
        @Deprecated
        private String chatWithHousekeeper;
        public String getChatWithHousekeeper() {
            return chatWithHousekeeper;
        }

        public void setChatWithHousekeeper(String chatWithHousekeeper) {
            this.chatWithHousekeeper = chatWithHousekeeper;
        }
        /**
         * Deprecated like `chatWithHousekeeper`, and likewise kept in the parcel, directly before
         * `sex`.
         */
        @Deprecated
        private String serviceRobot;

        public String getServiceRobot() {
            return serviceRobot;
        }

        public void setServiceRobot(String serviceRobot) {
            this.serviceRobot = serviceRobot;
        }



        public String getLifeTabStatus() {
            return lifeTabStatus;
        }

        public void setLifeTabStatus(String lifeTabStatus) {
            this.lifeTabStatus = lifeTabStatus;
        }


        public String getJmsType() {
            return jmsType;
        }

        public void setJmsType(String jmsType) {
            this.jmsType = jmsType;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public void setHeadImgUrl(String headImgUrl) {
            this.headImgUrl = headImgUrl;
        }

        public String getIndividualSign() {
            return individualSign;
        }

        public void setIndividualSign(String individualSign) {
            this.individualSign = individualSign;
        }

        public String getProjectCode() {
            return projectCode;
        }

        public void setProjectCode(String projectCode) {
            this.projectCode = projectCode;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getUserHouseId() {
            return userHouseId;
        }

        public void setUserHouseId(String userHouseId) {
            this.userHouseId = userHouseId;
        }

        public String getCertificateType() {
            return certificateType;
        }

        public void setCertificateType(String certificateType) {
            this.certificateType = certificateType;
        }



        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public String getCredit() {
            return credit;
        }

        public void setCredit(String credit) {
            this.credit = credit;
        }

        public String getHouseCount() {
            return houseCount;
        }

        public void setHouseCount(String houseCount) {
            this.houseCount = houseCount;
        }



        public String getMsgCount() {
            return msgCount;
        }

        public void setMsgCount(String msgCount) {
            this.msgCount = msgCount;
        }



        public String getMainHouseCode() {
            return mainHouseCode;
        }

        public void setMainHouseCode(String mainHouseCode) {
            this.mainHouseCode = mainHouseCode;
        }


        public String getMainProjectCode() {
            return mainProjectCode;
        }

        public void setMainProjectCode(String mainProjectCode) {
            this.mainProjectCode = mainProjectCode;
        }

        public String getMainProjectName() {
            return mainProjectName;
        }

        public void setMainProjectName(String mainProjectName) {
            this.mainProjectName = mainProjectName;
        }

        public String getMainBuildingCode() {
            return mainBuildingCode;
        }

        public void setMainBuildingCode(String mainBuildingCode) {
            this.mainBuildingCode = mainBuildingCode;
        }

        public String getMainBuildingName() {
            return mainBuildingName;
        }

        public void setMainBuildingName(String mainBuildingName) {
            this.mainBuildingName = mainBuildingName;
        }

        public String getMainRelationType() {
            return mainRelationType;
        }

        public void setMainRelationType(String mainRelationType) {
            this.mainRelationType = mainRelationType;
        }

        public String getMainCheckStatus() {
            return mainCheckStatus;
        }

        public void setMainCheckStatus(String mainCheckStatus) {
            this.mainCheckStatus = mainCheckStatus;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getCertificateId() {
            return certificateId;
        }

        public void setCertificateId(String certificateId) {
            this.certificateId = certificateId;
        }

        public String getMainControlFlag() {
            return mainControlFlag;
        }

        public void setMainControlFlag(String mainControlFlag) {
            this.mainControlFlag = mainControlFlag;
        }


        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getCompanyCode() {
            return companyCode;
        }

        public void setCompanyCode(String companyCode) {
            this.companyCode = companyCode;
        }

        /**
         * These two are the last values in the parcel layout, `companyName` first, then
         * `companyCode`.
         */
        private String companyName;
        private String companyCode;


        public String getEstateUrl() {
            return estateUrl;
        }

        public void setEstateUrl(String estateUrl) {
            this.estateUrl = estateUrl;
        }

        /**
         * `estateUrl` is not among the values written or read through the Parcel. A copy rebuilt
         * by CREATOR or `readFromParcel` therefore has it null.
         */
        private String estateUrl;

        @Override
        public String toString() {
            // Lists 18 of the fields in a fixed order; identifiers, tokens, names, mobile and
            // company fields are not included. String concatenation turns a null into the text
            // `null`, so an unset level prints as `level='null'`.
            return "UserInfoResult{" +
                    "level='" + level + '\'' +
                    ", integral='" + integral + '\'' +
                    ", credit='" + credit + '\'' +
                    ", houseCount='" + houseCount + '\'' +
                    ", msgCount='" + msgCount + '\'' +
                    ", mainHouseCode='" + mainHouseCode + '\'' +
                    ", mainHouseName='" + mainHouseName + '\'' +
                    ", mainProjectCode='" + mainProjectCode + '\'' +
                    ", mainProjectName='" + mainProjectName + '\'' +
                    ", mainBuildingCode='" + mainBuildingCode + '\'' +
                    ", mainBuildingName='" + mainBuildingName + '\'' +
                    ", mainRelationType='" + mainRelationType + '\'' +
                    ", mainCheckStatus='" + mainCheckStatus + '\'' +
                    ", status='" + status + '\'' +
                    ", birthday='" + birthday + '\'' +
                    ", userName='" + userName + '\'' +
                    ", certificateId='" + certificateId + '\'' +
                    ", mainControlFlag='" + mainControlFlag + '\'' +
                    '}';
        }

        @Override
        public int describeContents() {
            // Zero tells the Parcel framework that the flattened contents carry no special objects
            // such as file descriptors. Every value written here is a plain string.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes 39 strings in a fixed sequence, ignoring `flags`. `writeString` accepts null,
            // so unset fields are recorded as nulls and read back as null. The slot order, from
            // `jmsType` through `companyCode`, must match the two readers below exactly.
            dest.writeString(this.jmsType);
            dest.writeString(this.level);
            dest.writeString(this.integral);
            dest.writeString(this.credit);
            dest.writeString(this.houseCount);
            dest.writeString(this.nickName);
            dest.writeString(this.birthday);
            dest.writeString(this.headImgUrl);
            dest.writeString(this.individualSign);
            dest.writeString(this.projectCode);
            dest.writeString(this.projectName);
            dest.writeString(this.mobile);
            dest.writeString(this.msgCount);
            dest.writeString(this.userHouseId);
            dest.writeString(this.mainHouseCode);
            dest.writeString(this.mainHouseName);
            dest.writeString(this.mainRelationType);
            dest.writeString(this.mainCheckStatus);
            dest.writeString(this.mainProjectCode);
            dest.writeString(this.mainControlFlag);
            dest.writeString(this.mainProjectName);
            dest.writeString(this.mainBuildingCode);
            dest.writeString(this.mainBuildingName);
            dest.writeString(this.mainHanvonStatus);
            dest.writeString(this.mainHouseFullName);
            dest.writeString(this.status);
            dest.writeString(this.userName);
            dest.writeString(this.certificateType);
            dest.writeString(this.certificateId);
            dest.writeString(this.lifeTabStatus);
            dest.writeString(this.chatWithHousekeeper);
            dest.writeString(this.serviceRobot);

            // Values from `sex` onward sit at the end of the layout. New values appended after
            // `companyCode` in all three lists leave the slots of existing ones unchanged.
            dest.writeString(this.sex);
            dest.writeString(this.rongUserId);
            dest.writeString(this.rongToken);
            dest.writeString(this.selfImId);
            dest.writeString(this.selfImToken);
            dest.writeString(this.companyName);
            dest.writeString(this.companyCode);
        }

        /**
         * Refills an existing instance from a Parcel positioned at the start of this object's
         * data. It overwrites all 39 parcelled fields in the same order `writeToParcel` used, and
         * leaves fields outside the layout as they were.
         */
        public void readFromParcel(Parcel source) {
            this.jmsType = source.readString();
            this.level = source.readString();
            this.integral = source.readString();
            this.credit = source.readString();
            this.houseCount = source.readString();
            this.nickName = source.readString();
            this.birthday = source.readString();
            this.headImgUrl = source.readString();
            this.individualSign = source.readString();
            this.projectCode = source.readString();
            this.projectName = source.readString();
            this.mobile = source.readString();
            this.msgCount = source.readString();
            this.userHouseId = source.readString();
            this.mainHouseCode = source.readString();
            this.mainHouseName = source.readString();
            this.mainRelationType = source.readString();
            this.mainCheckStatus = source.readString();
            this.mainProjectCode = source.readString();
            this.mainControlFlag = source.readString();
            this.mainProjectName = source.readString();
            this.mainBuildingCode = source.readString();
            this.mainBuildingName = source.readString();
            this.mainHanvonStatus = source.readString();
            this.mainHouseFullName = source.readString();
            this.status = source.readString();
            this.userName = source.readString();
            this.certificateType = source.readString();
            this.certificateId = source.readString();
            this.lifeTabStatus = source.readString();
            this.chatWithHousekeeper = source.readString();
            this.serviceRobot = source.readString();
            this.sex = source.readString();
            this.rongUserId=source.readString();
            this.rongToken=source.readString();
            this.selfImId=source.readString();
            this.selfImToken=source.readString();
            this.companyName=source.readString();
            this.companyCode=source.readString();
        }

        /**
         * Every field starts null. Code that builds the object this way fills it through setters
         * or the public fields.
         */
        public UserInfoResult() {
        }

        /**
         * Mirrors `readFromParcel` for a new instance. For example, if `jmsType` was written as
         * "A" and `level` as null, the first read yields "A" into `jmsType` and the second yields
         * null into `level`, because each `readString` consumes exactly one written value.
         */
        protected UserInfoResult(Parcel in) {
            this.jmsType = in.readString();
            this.level = in.readString();
            this.integral = in.readString();
            this.credit = in.readString();
            this.houseCount = in.readString();
            this.nickName = in.readString();
            this.birthday = in.readString();
            this.headImgUrl = in.readString();
            this.individualSign = in.readString();
            this.projectCode = in.readString();
            this.projectName = in.readString();
            this.mobile = in.readString();
            this.msgCount = in.readString();
            this.userHouseId = in.readString();
            this.mainHouseCode = in.readString();
            this.mainHouseName = in.readString();
            this.mainRelationType = in.readString();
            this.mainCheckStatus = in.readString();
            this.mainProjectCode = in.readString();
            this.mainControlFlag = in.readString();
            this.mainProjectName = in.readString();
            this.mainBuildingCode = in.readString();
            this.mainBuildingName = in.readString();
            this.mainHanvonStatus = in.readString();
            this.mainHouseFullName = in.readString();
            this.status = in.readString();
            this.userName = in.readString();
            this.certificateType = in.readString();
            this.certificateId = in.readString();
            this.lifeTabStatus = in.readString();
            this.chatWithHousekeeper = in.readString();
            this.serviceRobot = in.readString();
            this.sex = in.readString();
            this.rongUserId=in.readString();
            this.rongToken=in.readString();
            this.selfImId=in.readString();
            this.selfImToken=in.readString();
            this.companyName=in.readString();
            this.companyCode=in.readString();
        }

        /**
         * Android looks up Parcelable factories through a public static field named exactly
         * CREATOR, so the name and modifiers must stay as they are.
         */
        public static final Parcelable.Creator<UserInfoResult> CREATOR = new Parcelable.Creator<UserInfoResult>() {
            @Override
            public UserInfoResult createFromParcel(Parcel source) {
                return new UserInfoResult(source);
            }

            @Override
            public UserInfoResult[] newArray(int size) {
                // Returns an array of the requested length filled with nulls; the Parcel framework
                // fills it when reading arrays of this type.
                return new UserInfoResult[size];
            }
        };
    }
}
