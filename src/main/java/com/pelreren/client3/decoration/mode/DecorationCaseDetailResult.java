/*
 * Holds the detail reply for one decoration case and lets the case travel between screens. The
 * case keeps every value as a string, plus a list of status entries, and has setters for the
 * fields a form edits. It becomes a Parcelable by turning the whole object into one JSON string
 * with GsonUtil and parsing it back, so the status entries ride along inside that string. The
 * status entry type is nested in this class and is a different type from the one with the same
 * name in DecorationFireDetailResult.
 */
package com.pelreren.client3.decoration.mode;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelreren.lib3.model.BaseResultModel;
import com.pelreren.lib3.util.GsonUtil;

import java.io.Serializable;
import java.util.List;

public class DecorationCaseDetailResult extends BaseResultModel {

    /**
     * Stays null when the reply has no result object; callers check it before use.
     */
    private DecorationCase result;

    public DecorationCase getResult() {
        return result;
    }

    /**
     * The detail page hands this to the edit form as a Parcelable (getParcelableExtra); it
     * crosses as its JSON.
     */
    public static class DecorationCase implements Parcelable {
        /**
         * Unparcels by the reverse of writeToParcel: one string is read and parsed into a new
         * object, so the two methods must stay paired whenever either one changes.
         */
        public static final Creator<DecorationCase> CREATOR = new Creator<DecorationCase>() {
            @Override
            public DecorationCase createFromParcel(Parcel source) {
                return GsonUtil.jsonToObj(source.readString(), DecorationCase.class);
            }

            @Override
            public DecorationCase[] newArray(int size) {
                // Only allocates a typed array of nulls of the requested size, as the Parcelable
                // contract asks.
                return new DecorationCase[size];
            }
        };

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes all fields as one JSON string and ignores flags, so a new field crosses with
            // no change here as long as GsonUtil can write it.
            dest.writeString(GsonUtil.objToString(this));
        }

        @Override
        public int describeContents() {
            // Zero: the parcel carries no file descriptors, only a string.
            return 0;
        }

        /**
         * Contact fields for an agent; whether there is one is in isAgent, kept as the raw string
         * from the reply.
         */
        private String agentMobile;
        private String agentName;
        /**
         * Dates and times are kept as the strings the server sent; nothing here parses or checks
         * them.
         */
        private String beginDate;
        /**
         * Image fields hold URL strings; the model does not load or validate them.
         */
        private String certificationsImgUrl;
        private String content;
        private String createTime;
        private String decorateCompany;
        private String decorateId;
        private String decoratePrincipal;
        /**
         * delayCount is a string, not a number, so any arithmetic needs a parse that can fail on
         * null or text.
         */
        private String delayCount;
        private String delayDate;
        private String drawingsImgUrl;
        private String endDate;
        private String garbageRemovalMode;
        private String houseName;
        private String idCardImgUrl;
        private String identityNumber;
        /**
         * isAgent and isSelfDecorated are flag values kept as strings; compare them as strings,
         * not booleans.
         */
        private String isAgent;
        private String isSelfDecorated;
        private String licenseImgUrl;
        /**
         * mobile has a getter but no setter, so an edited copy keeps the value from the reply.
         */
        private String mobile;
        private String modifyTime;
        private String principalMobile;
        /**
         * Status history entries; null when the reply has none, and with no setter, edits leave it
         * as parsed.
         */
        private List<statusListData> statusList;
        private String userName;
        /**
         * operate has a setter but no getter here; whatever is set goes out in the JSON written by
         * writeToParcel.
         */
        private String operate;

        public String getAgentMobile() {
            return agentMobile;
        }

        public void setAgentMobile(String agentMobile) {
            this.agentMobile = agentMobile;
        }

        public String getAgentName() {
            return agentName;
        }

        public void setAgentName(String agentName) {
            this.agentName = agentName;
        }

        public String getBeginDate() {
            return beginDate;
        }

        public void setBeginDate(String beginDate) {
            this.beginDate = beginDate;
        }

        public String getCertificationsImgUrl() {
            return certificationsImgUrl;
        }

        public void setCertificationsImgUrl(String certificationsImgUrl) {
            this.certificationsImgUrl = certificationsImgUrl;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getDecorateCompany() {
            return decorateCompany;
        }

        public void setDecorateCompany(String decorateCompany) {
            this.decorateCompany = decorateCompany;
        }

        public String getDecorateId() {
            return decorateId;
        }

        public void setDecorateId(String decorateId) {
            this.decorateId = decorateId;
        }

        public String getDecoratePrincipal() {
            return decoratePrincipal;
        }

        public void setDecoratePrincipal(String decoratePrincipal) {
            this.decoratePrincipal = decoratePrincipal;
        }

        public String getDelayCount() {
            return delayCount;
        }

        public void setDelayCount(String delayCount) {
            this.delayCount = delayCount;
        }

        public String getDelayDate() {
            return delayDate;
        }

        public void setDelayDate(String delayDate) {
            this.delayDate = delayDate;
        }

        public String getDrawingsImgUrl() {
            return drawingsImgUrl;
        }

        public void setDrawingsImgUrl(String drawingsImgUrl) {
            this.drawingsImgUrl = drawingsImgUrl;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public String getGarbageRemovalMode() {
            return garbageRemovalMode;
        }

        public void setGarbageRemovalMode(String garbageRemovalMode) {
            this.garbageRemovalMode = garbageRemovalMode;
        }

        public String getHouseName() {
            return houseName;
        }

        public void setHouseName(String houseName) {
            this.houseName = houseName;
        }

        public String getIdCardImgUrl() {
            return idCardImgUrl;
        }

        public void setIdCardImgUrl(String idCardImgUrl) {
            this.idCardImgUrl = idCardImgUrl;
        }

        public String getIdentityNumber() {
            return identityNumber;
        }

        public void setIdentityNumber(String identityNumber) {
            this.identityNumber = identityNumber;
        }

        public String getIsAgent() {
            return isAgent;
        }

        public void setIsAgent(String isAgent) {
            this.isAgent = isAgent;
        }

        public String getIsSelfDecorated() {
            return isSelfDecorated;
        }

        public void setIsSelfDecorated(String isSelfDecorated) {
            this.isSelfDecorated = isSelfDecorated;
        }

        public String getLicenseImgUrl() {
            return licenseImgUrl;
        }

        public void setLicenseImgUrl(String licenseImgUrl) {
            this.licenseImgUrl = licenseImgUrl;
        }

        public String getMobile() {
            return mobile;
        }

        public String getModifyTime() {
            return modifyTime;
        }

        public void setModifyTime(String modifyTime) {
            this.modifyTime = modifyTime;
        }

        public String getPrincipalMobile() {
            return principalMobile;
        }

        public void setPrincipalMobile(String principalMobile) {
            this.principalMobile = principalMobile;
        }

        /**
         * Returns the list itself, not a copy, so a caller's changes show in this object and in
         * its JSON.
         */
        public List<statusListData> getStatusList() {
            return statusList;
        }

        public String getUserName() {
            return userName;
        }

        public void setOperate(String operate) {
            this.operate = operate;
        }
    }

    /**
     * One status history step; Serializable works because all four fields are Strings.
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
