/*
 * Parsed reply listing the houses bound to the user. Each entry pairs project, building and house
 * codes with their names, and adds the user's relation to the house, the review status, the
 * channel the house came through, a primary flag and a rejection reason.
 */
package com.pelreren.client3.user.model;

import com.pelreren.lib3.model.BaseResultModel;

import java.util.List;

/**
 * 用户绑定的房屋。status "02" 已认证，"01"/"03" 审核中；channel "03" 为开盘购房所得
 */
public class GetUserHousesResult extends BaseResultModel {

    private List<UserHousesResult> result;

    public List<UserHousesResult> getResult() {
        return result;
    }

    /**
     * One bound house: all thirteen fields are strings with getters only, so an entry cannot be
     * changed after parsing.
     */
    public static class UserHousesResult {
        private String userHouseId;
        /**
         * Codes and names come in pairs for the project, the building and the house, and each pair
         * comes from the same entry.
         */
        private String projectCode;
        private String projectName;
        private String buildingCode;
        private String buildingName;
        private String houseCode;
        private String houseName;
        private String relationType;
        private String relationName;
        private String status;
        private String channel;
        private String isPrimary;
        /**
         * Text explaining a failed review; it is null when the reply omits it.
         */
        private String unpassReason;

        public String getUserHouseId() {
            return userHouseId;
        }

        public String getProjectCode() {
            return projectCode;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getBuildingCode() {
            return buildingCode;
        }

        public String getBuildingName() {
            return buildingName;
        }

        public String getHouseCode() {
            return houseCode;
        }

        public String getHouseName() {
            return houseName;
        }

        public String getRelationType() {
            return relationType;
        }

        public String getRelationName() {
            return relationName;
        }

        public String getStatus() {
            return status;
        }

        public String getChannel() {
            return channel;
        }

        public String getIsPrimary() {
            return isPrimary;
        }

        public String getUnpassReason() {
            return unpassReason;
        }
    }
}
