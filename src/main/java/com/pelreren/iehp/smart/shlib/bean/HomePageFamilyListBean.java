/*
 * Response wrapper for a home page family list: data holds an ArrayList of ListBean entries, one
 * per family. Each entry carries member, room and device counts, a picture path, project fields,
 * address, name, id, permissions and a gateway id. picPath, permissions, familyName, familyId and
 * gatewayId have setters, so callers can patch an entry in place; the rest are read-only.
 */
package com.pelreren.iehp.smart.shlib.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class HomePageFamilyListBean extends BaseBean {
    private HomePageFamilyListBean.DataBean data;

    public HomePageFamilyListBean.DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Declared as ArrayList rather than List, so getList hands callers the concrete type
         * directly.
         */
        private ArrayList<ListBean> list;

        public ArrayList<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {
            private int memberCount;
            private int roomCount;
            private String picPath;
            private int project;
            /**
             * Boxed Integer, so it can be null; getPermissions may return null, which throws if
             * unboxed into an int.
             */
            private Integer permissions;
            private String address;
            private String familyName;
            private String projectName;
            private long familyId;
            private int deviceCount;
            /**
             * Separate string form; nothing here keeps it in step with the Integer permissions
             * field, so setPermissions leaves it unchanged.
             */
            private String permissionsString;
            /**
             * Boxed Long, null until assigned, unlike the primitive familyId which reads 0.
             */
            private Long gatewayId;

            public int getMemberCount() {
                return memberCount;
            }

            public int getRoomCount() {
                return roomCount;
            }

            public String getPicPath() {
                return picPath;
            }

            public void setPicPath(String picPath) {
                this.picPath = picPath;
            }

            public int getProject() {
                return project;
            }

            public Integer getPermissions() {
                return permissions;
            }

            public void setPermissions(Integer permissions) {
                this.permissions = permissions;
            }

            public String getAddress() {
                return address;
            }

            public String getFamilyName() {
                return familyName;
            }

            public void setFamilyName(String familyName) {
                this.familyName = familyName;
            }

            public String getProjectName() {
                return projectName;
            }

            public long getFamilyId() {
                return familyId;
            }

            public void setFamilyId(long familyId) {
                this.familyId = familyId;
            }

            public int getDeviceCount() {
                return deviceCount;
            }

            public String getPermissionsString() {
                return permissionsString;
            }

            public Long getGatewayId() {
                return gatewayId;
            }

            public void setGatewayId(Long gatewayId) {
                this.gatewayId = gatewayId;
            }
        }
    }
}
