/*
 * Holds the user's decoration list as one flat item type that carries both the case fields (agent,
 * company, principal, drawings, garbage removal) and the record fields (equipment, location,
 * operator, permit, safety). Which ones are filled depends on the reply; unset ones stay null.
 * Items are read-only: private fields with getters only.
 */
package com.pelreren.client3.decoration.mode;

import com.pelreren.lib3.model.BaseResultModel;

import java.io.Serializable;
import java.util.ArrayList;

public class MyDecorationListResult extends BaseResultModel {

    /**
     * Declared as ArrayList rather than List; null when the reply has no result.
     */
    private ArrayList<MyDecorationListInfo> result;

    public ArrayList<MyDecorationListInfo> getResult() {
        return result;
    }

    /**
     * Serializable, and every field is a String, so default Java serialization covers the whole
     * item with no extra code.
     */
    public static class MyDecorationListInfo implements Serializable {
        private String agentMobile;
        private String agentName;
        /**
         * Dates and times stay as server strings; sorting or comparing them as dates needs parsing
         * first.
         */
        private String beginDate;
        /**
         * Image URL fields are plain strings with no loading or checking here.
         */
        private String certificationsImgUrl;
        private String content;
        private String createTime;
        private String decorateCompany;
        /**
         * decorateId is the only id field on the item.
         */
        private String decorateId;
        private String decoratePrincipal;
        /**
         * delayCount is kept as text; parse with care, as it may be null or non-numeric.
         */
        private String delayCount;
        private String delayDate;
        private String drawingsImgUrl;
        private String endDate;
        /**
         * equipment, location, operationNo, operator, permitImgUrl, reason and safety match fields
         * of DecorationFireDetailResult.DecorationFireInfo.
         */
        private String equipment;
        private String garbageRemovalMode;
        private String houseName;
        private String idCardImgUrl;
        private String identityNumber;
        /**
         * isAgent and isSelfDecorated are string flags, compared as text.
         */
        private String isAgent;
        private String isSelfDecorated;
        private String licenseImgUrl;
        private String location;
        private String modifyTime;
        private String operate;
        private String operationNo;
        private String operator;
        private String permitImgUrl;
        private String principalMobile;
        private String reason;
        private String safety;
        /**
         * status and type, like operate, are raw strings with no constants or mapping in this
         * class.
         */
        private String status;
        private String type;

        public String getAgentMobile() {
            return agentMobile;
        }

        public String getAgentName() {
            return agentName;
        }

        public String getBeginDate() {
            return beginDate;
        }

        public String getCertificationsImgUrl() {
            return certificationsImgUrl;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDecorateCompany() {
            return decorateCompany;
        }

        public String getDecorateId() {
            return decorateId;
        }

        public String getDecoratePrincipal() {
            return decoratePrincipal;
        }

        public String getDelayCount() {
            return delayCount;
        }

        public String getDelayDate() {
            return delayDate;
        }

        public String getDrawingsImgUrl() {
            return drawingsImgUrl;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getEquipment() {
            return equipment;
        }

        public String getGarbageRemovalMode() {
            return garbageRemovalMode;
        }

        public String getHouseName() {
            return houseName;
        }

        public String getIdCardImgUrl() {
            return idCardImgUrl;
        }

        public String getIdentityNumber() {
            return identityNumber;
        }

        public String getIsAgent() {
            return isAgent;
        }

        public String getIsSelfDecorated() {
            return isSelfDecorated;
        }

        public String getLicenseImgUrl() {
            return licenseImgUrl;
        }

        public String getLocation() {
            return location;
        }

        public String getModifyTime() {
            return modifyTime;
        }

        public String getOperate() {
            return operate;
        }

        public String getOperationNo() {
            return operationNo;
        }

        public String getOperator() {
            return operator;
        }

        public String getPermitImgUrl() {
            return permitImgUrl;
        }

        public String getPrincipalMobile() {
            return principalMobile;
        }

        public String getReason() {
            return reason;
        }

        public String getSafety() {
            return safety;
        }

        public String getStatus() {
            return status;
        }

        public String getType() {
            return type;
        }
    }
}
