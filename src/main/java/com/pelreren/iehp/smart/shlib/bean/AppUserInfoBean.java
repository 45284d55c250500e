package com.pelreren.iehp.smart.shlib.bean;

import java.io.Serializable;
import java.util.List;

public class AppUserInfoBean extends BaseBean {
    private AppUserInfoBean.DataBean data;

    public AppUserInfoBean.DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String birth;
        private int sex;
        private List<ThirdPartyUserListBean> thirdPartyUserList;
        private long currentFamilyId;
        private long userId;
        private String sessionId;
        private String phone;
        private int hasLoginPwd;
        private String wechatId;
        private long gatewayId;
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

        public int getHasLoginPwd() {
            return hasLoginPwd;
        }

        public void setHasLoginPwd(int hasLoginPwd) {
            this.hasLoginPwd = hasLoginPwd;
        }

        public void setWechatId(String wechatId) {
            this.wechatId = wechatId;
        }

        public long getGatewayId() {
            return gatewayId;
        }

        public void setGatewayId(long gatewayId) {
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

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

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
