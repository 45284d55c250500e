/*
 * Models a response whose data links one family, by numeric id and name, to a home identified by a
 * string id and name. It also holds an int permissions value and an int switch value.
 * ThirdPartBindInfo is Serializable, so it can travel whole between components.
 */
package com.pelreren.iehp.smart.shlib.bean;

import java.io.Serializable;

public class ThirdPartBindInfoBean extends BaseBean {
    private ThirdPartBindInfo data;

    public ThirdPartBindInfo getData() {
        return data;
    }

    public void setData(ThirdPartBindInfo data) {
        this.data = data;
    }

    /**
     * Accessors keep the field's lowercase m, as in getmHomeId and setmHomeName; renaming a field
     * or accessor changes the property name that accessor-based tooling sees.
     */
    public static class ThirdPartBindInfo implements Serializable {
        private long familyId;
        private String familyName;
        private String mHomeId;
        private String mHomeName;
        /**
         * permissions and propertySwitch are plain ints with no range check; unset values read as
         * 0.
         */
        private int permissions;
        private int propertySwitch;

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

        public String getmHomeId() {
            return mHomeId;
        }

        public void setmHomeId(String mHomeId) {
            this.mHomeId = mHomeId;
        }

        public String getmHomeName() {
            return mHomeName;
        }

        public void setmHomeName(String mHomeName) {
            this.mHomeName = mHomeName;
        }

        public int getPermissions() {
            return permissions;
        }

        public void setPermissions(int permissions) {
            this.permissions = permissions;
        }

        public int getPropertySwitch() {
            return propertySwitch;
        }

        public void setPropertySwitch(int propertySwitch) {
            this.propertySwitch = propertySwitch;
        }
    }
}
