/*
 * Models a response listing families, each with a numeric id, a name, an int permissions value and
 * a string home id.
 */
package com.pelreren.iehp.smart.shlib.bean;

import java.io.Serializable;
import java.util.List;

public class ThirdPartFamilyInfoBean extends BaseBean {

    private List<ThirdPartFamilyInfo> data;

    public List<ThirdPartFamilyInfo> getData() {
        return data;
    }

    public void setData(List<ThirdPartFamilyInfo> data) {
        this.data = data;
    }

    /**
     * Serializable like ThirdPartBindInfo but a separate type with fewer fields, so neither can be
     * assigned to the other.
     */
    public static class ThirdPartFamilyInfo implements Serializable {
        private long familyId;
        private String familyName;
        private int permissions;
        /**
         * mhomeId is spelled in lowercase here, while ThirdPartBindInfo uses mHomeId, so the
         * accessors differ: getMhomeId versus getmHomeId.
         */
        private String mhomeId;

        public long getFamilyId() {
            return familyId;
        }

        public void setFamilyId(long familyId) {
            this.familyId = familyId;
        }

        public String getFamilyName() {
            return familyName;
        }

        public void setFamilyName(String familyName) {
            this.familyName = familyName;
        }

        public int getPermissions() {
            return permissions;
        }

        public void setPermissions(int permissions) {
            this.permissions = permissions;
        }

        public String getMhomeId() {
            return mhomeId;
        }

        public void setMhomeId(String mhomeId) {
            this.mhomeId = mhomeId;
        }
    }
}
