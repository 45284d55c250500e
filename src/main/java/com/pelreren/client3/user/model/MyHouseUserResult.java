/*
 * Parsed reply listing the users registered under one house. Each entry also carries a local
 * selected flag, and a second constructor builds an entry by hand from a name, a mobile number and
 * that flag.
 */
package com.pelreren.client3.user.model;

import com.pelreren.lib3.model.BaseResultModel;

import java.util.List;

/**
 * 登记在一套房屋下的用户。status "02" 已审核通过
 */
public class MyHouseUserResult extends BaseResultModel {

    private List<UserHouseResult> result;

    public List<UserHouseResult> getResult() {
        return result;
    }

    public static class UserHouseResult {
        /**
         * Ids are ints here, unlike the string ids in GetUserHousesResult, and they read as 0 when
         * absent.
         */
        private int userId;
        private int userHouseId;
        private String userName;
        private String mobile;
        private String relationType;
        private String status;
        private String checkTime;
        /**
         * Defaults to false unless the reply sends it, and it is the only field with a setter.
         */
        private boolean selected;

        public UserHouseResult() {
        }

        /**
         * Leaves both ids at 0 and the relation, status and check time null, so an entry built
         * this way carries no server ids.
         */
        public UserHouseResult(String userName, String mobile, boolean selected) {
            this.userName = userName;
            this.mobile = mobile;
            this.selected = selected;
        }

        public int getUserId() {
            return userId;
        }

        public int getUserHouseId() {
            return userHouseId;
        }

        public String getUserName() {
            return userName;
        }

        public String getMobile() {
            return mobile;
        }

        public String getRelationType() {
            return relationType;
        }

        public String getStatus() {
            return status;
        }

        public String getCheckTime() {
            return checkTime;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
