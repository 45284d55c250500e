/*
 * Holds a user's profile fields from a response and lets them travel as a Parcel. writeToParcel
 * and the Parcel constructor must list the same fields in the same order, because a Parcel carries
 * no field names. CREATOR is the entry point that Android uses to rebuild DataBean. All fields
 * except sessionId have setters, so a loaded copy can be edited locally.
 */
package com.pelreren.iehp.smart.shlib.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AppUserInfoBean extends BaseBean {
    private AppUserInfoBean.DataBean data;

    public AppUserInfoBean.DataBean getData() {
        return data;
    }

    /**
     * Serializable and Parcelable at once; only the Parcel path depends on the field order below.
     */
    public static class DataBean implements Serializable, Parcelable {
        private String birth;
        private int sex;
        private List<ThirdPartyUserListBean> thirdPartyUserList;
        private long currentFamilyId;
        private long userId;
        private String sessionId;
        private String phone;
        private int hasLoginPwd;
        private String wechatId;
        /**
         * Boxed so it can be null. The Parcel code therefore uses writeValue and readValue, which
         * keep null, instead of writeLong.
         */
        private Long gatewayId;
        private int voiceStatus;
        private String picPath;
        private String nick;

        public String getBirth() {
            return birth;
        }

        public void setBirth(String birth) {
            this.birth = birth;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public List<ThirdPartyUserListBean> getThirdPartyUserList() {
            return thirdPartyUserList;
        }

        public void setThirdPartyUserList(List<ThirdPartyUserListBean> thirdPartyUserList) {
            this.thirdPartyUserList = thirdPartyUserList;
        }

        public long getCurrentFamilyId() {
            return currentFamilyId;
        }

        public void setCurrentFamilyId(long currentFamilyId) {
            this.currentFamilyId = currentFamilyId;
        }

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public String getSessionId() {
            return sessionId;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getHasLoginPwd() {
            return hasLoginPwd;
        }

        public void setHasLoginPwd(int hasLoginPwd) {
            this.hasLoginPwd = hasLoginPwd;
        }

        public void setWechatId(String wechatId) {
            this.wechatId = wechatId;
        }

        public Long getGatewayId() {
            return gatewayId;
        }

        public void setGatewayId(Long gatewayId) {
            this.gatewayId = gatewayId;
        }

        public int getVoiceStatus() {
            return voiceStatus;
        }

        public void setVoiceStatus(int voiceStatus) {
            this.voiceStatus = voiceStatus;
        }

        public String getPicPath() {
            return picPath;
        }

        public void setPicPath(String picPath) {
            this.picPath = picPath;
        }

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        /**
         * Leaves every field at its default: null strings and list, zero numbers.
         */
        public DataBean() {
        }

        // kept in MMKV (SHUIKitImpl.saveAppUserInfo) as a Parcelable
        protected DataBean(Parcel in) {
            // Reads in exactly the order writeToParcel wrote. Moving or adding a field on only one
            // side shifts every later read onto the wrong data.
            birth = in.readString();
            sex = in.readInt();
            // readList fills a fresh ArrayList, so the list read back is not the instance that was
            // written. Items are loaded with ThirdPartyUserListBean's class loader.
            thirdPartyUserList = new ArrayList<>();
            in.readList(thirdPartyUserList, ThirdPartyUserListBean.class.getClassLoader());
            currentFamilyId = in.readLong();
            userId = in.readLong();
            sessionId = in.readString();
            phone = in.readString();
            hasLoginPwd = in.readInt();
            wechatId = in.readString();
            // readValue returns the boxed Long or null, matching writeValue below.
            gatewayId = (Long) in.readValue(Long.class.getClassLoader());
            voiceStatus = in.readInt();
            picPath = in.readString();
            nick = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The field order here is the wire format: birth, sex, list, currentFamilyId, userId,
            // sessionId, phone, hasLoginPwd, wechatId, gatewayId, voiceStatus, picPath, nick.
            dest.writeString(birth);
            dest.writeInt(sex);
            // Each ThirdPartyUserListBean is written as a Serializable value, since it does not
            // implement Parcelable.
            dest.writeList(thirdPartyUserList);
            dest.writeLong(currentFamilyId);
            dest.writeLong(userId);
            dest.writeString(sessionId);
            dest.writeString(phone);
            dest.writeInt(hasLoginPwd);
            dest.writeString(wechatId);
            dest.writeValue(gatewayId);
            dest.writeInt(voiceStatus);
            dest.writeString(picPath);
            dest.writeString(nick);
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so 0 is returned.
            return 0;
        }

        /**
         * Android looks up this static field by name to rebuild a DataBean from a Parcel; newArray
         * supports creating typed arrays.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        /**
         * One linked third-party account with a type code, user name and open id, all read-only.
         */
        public static class ThirdPartyUserListBean implements Serializable {
            private int userType;
            private String userName;
            private String openId;

            public int getUserType() {
                return userType;
            }

            public String getUserName() {
                return userName;
            }

            public String getOpenId() {
                return openId;
            }
        }
    }
}
