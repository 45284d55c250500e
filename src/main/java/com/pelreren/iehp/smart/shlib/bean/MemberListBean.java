/*
 * Wraps a list of member records inside a DataBean as the data payload of a BaseBean. Each record
 * holds a member's id, name, picture path, phone and family id, and nothing is computed.
 */
package com.pelreren.iehp.smart.shlib.bean;

import java.util.List;

public class MemberListBean extends BaseBean{
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The field is named list while its accessors say familyMemberList. A mapper that binds by
         * field name therefore uses list, and one that binds by accessor uses familyMemberList, so
         * renaming either side changes that binding.
         */
        private List<FamilyMemberListBean> list;

        /**
         * Returns the stored list itself, or null if it was never set, so callers should check for
         * null before iterating.
         */
        public List<FamilyMemberListBean> getFamilyMemberList() {
            return list;
        }

        public void setFamilyMemberList(List<FamilyMemberListBean> familyMemberList) {
            this.list = familyMemberList;
        }

        public static class FamilyMemberListBean {
            private long childUserId;
            private String childUserName;
            private String childUserPicPath;
            private long familyId;
            private String childUserPhone;

            public String getChildUserPhone() {
                return childUserPhone;
            }

            public void setChildUserPhone(String childUserPhone) {
                this.childUserPhone = childUserPhone;
            }
            public long getFamilyId() {
                return familyId;
            }

            public void setFamilyId(long familyId) {
                this.familyId = familyId;
            }

            public long getChildUserId() {
                return childUserId;
            }

            public void setChildUserId(long childUserId) {
                this.childUserId = childUserId;
            }

            public String getChildUserName() {
                return childUserName;
            }

            public void setChildUserName(String childUserName) {
                this.childUserName = childUserName;
            }

            public String getChildUserPicPath() {
                return childUserPicPath;
            }

            public void setChildUserPicPath(String childUserPicPath) {
                this.childUserPicPath = childUserPicPath;
            }
        }
    }
}
