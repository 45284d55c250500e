/*
 * Response model for garbage data, adding a single result object to BaseResultModel. The result
 * holds three parts: push details with a list of locations, a list of garbage type descriptions,
 * and a list of garbage items. Every class here only stores values through getters and setters,
 * with no checks or defaults, so any field never set reads as null and callers must test for that.
 * Getters return the stored lists themselves, so changes made through them show up in the bean.
 */
package com.pelreren.client3.garbageclassify.model;

import com.pelreren.lib3.model.BaseResultModel;

import java.io.Serializable;
import java.util.List;

public class GarbageMainResult extends BaseResultModel implements Serializable {

    /**
     * Null until setResult is called; callers should test it before reading the nested lists.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Push details with their own list of locations, kept apart from the type list and item
         * list below.
         */
        private PushInfoBean pushInfo;
        /**
         * One entry per garbage type, each carrying display name, icon, description and styling
         * strings.
         */
        private List<RubbishTypeInfoBean> rubbishTypeInfo;
        /**
         * Item entries, each pairing an id and a name with a type code.
         */
        private List<RubbishInfoBean> rubbishInfo;


        public PushInfoBean getPushInfo() {
            return pushInfo;
        }

        public void setPushInfo(PushInfoBean pushInfo) {
            this.pushInfo = pushInfo;
        }

        public List<RubbishTypeInfoBean> getRubbishTypeInfo() {
            return rubbishTypeInfo;
        }

        public void setRubbishTypeInfo(List<RubbishTypeInfoBean> rubbishTypeInfo) {
            this.rubbishTypeInfo = rubbishTypeInfo;
        }

        public List<RubbishInfoBean> getRubbishInfo() {
            return rubbishInfo;
        }

        public void setRubbishInfo(List<RubbishInfoBean> rubbishInfo) {
            this.rubbishInfo = rubbishInfo;
        }

        /**
         * A single garbage item: id, display name and the type code string as received.
         */
        public static class RubbishInfoBean {
            private String rubbishId;
            private String rubbishName;
            /**
             * Kept as a String, so comparisons against codes such as those in ColorSelectUtil must
             * use equals and match the exact spelling, for example "1" versus "01".
             */
            private String rubbishType;

            public String getRubbishId() {
                return rubbishId;
            }

            public void setRubbishId(String rubbishId) {
                this.rubbishId = rubbishId;
            }

            public String getRubbishName() {
                return rubbishName;
            }

            public void setRubbishName(String rubbishName) {
                this.rubbishName = rubbishName;
            }

            public String getRubbishType() {
                return rubbishType;
            }

            public void setRubbishType(String rubbishType) {
                this.rubbishType = rubbishType;
            }
        }

        /**
         * Push settings: a description text, an open status kept as a String, and the locations
         * list.
         */
        public static class PushInfoBean {

            private String pushDesc;
            /**
             * Stored as text; nothing here turns it into a boolean, so readers compare it as a
             * string.
             */
            private String openStatus;
            private List<PushLocationBean> pushLocation;


            public String getPushDesc() {
                return pushDesc;
            }

            public void setPushDesc(String pushDesc) {
                this.pushDesc = pushDesc;
            }

            public String getOpenStatus() {
                return openStatus;
            }

            public void setOpenStatus(String openStatus) {
                this.openStatus = openStatus;
            }

            public List<PushLocationBean> getPushLocation() {
                return pushLocation;
            }

            public void setPushLocation(List<PushLocationBean> pushLocation) {
                this.pushLocation = pushLocation;
            }

            /**
             * One location per entry, carrying a type name, a location id and name, and its time
             * ranges.
             */
            public static class PushLocationBean {
                private String rubbishTypeName;
                private String locationId;
                private String locationName;
                /**
                 * A single String; nothing in this class splits or parses it into separate ranges.
                 */
                private String timeRanges;

                public String getRubbishTypeName() {
                    return rubbishTypeName;
                }

                public void setRubbishTypeName(String rubbishTypeName) {
                    this.rubbishTypeName = rubbishTypeName;
                }

                public String getLocationId() {
                    return locationId;
                }

                public void setLocationId(String locationId) {
                    this.locationId = locationId;
                }

                public String getLocationName() {
                    return locationName;
                }

                public void setLocationName(String locationName) {
                    this.locationName = locationName;
                }

                public String getTimeRanges() {
                    return timeRanges;
                }

                public void setTimeRanges(String timeRanges) {
                    this.timeRanges = timeRanges;
                }
            }
        }

        /**
         * Describes one garbage type: rubbishType is its code, and the other fields are display
         * strings for name, icon, description, push text, app-bar image and custom style.
         */
        public static class RubbishTypeInfoBean {

            private String rubbishType;
            private String rubbishTypeName;
            private String rubbishTypeIcon;
            private String rubbishTypeDesc;
            private String pushDesc;
            private String appBarImgUrl;
            private String customStyle;

            /**
             * The image address is kept as a plain String and is not checked or loaded here.
             */
            public String getAppBarImgUrl() {
                return appBarImgUrl;
            }

            public void setAppBarImgUrl(String appBarImgUrl) {
                this.appBarImgUrl = appBarImgUrl;
            }

            public String getRubbishType() {
                return rubbishType;
            }

            public void setRubbishType(String rubbishType) {
                this.rubbishType = rubbishType;
            }

            public String getRubbishTypeName() {
                return rubbishTypeName;
            }

            public void setRubbishTypeName(String rubbishTypeName) {
                this.rubbishTypeName = rubbishTypeName;
            }

            public String getRubbishTypeIcon() {
                return rubbishTypeIcon;
            }

            public void setRubbishTypeIcon(String rubbishTypeIcon) {
                this.rubbishTypeIcon = rubbishTypeIcon;
            }

            public String getRubbishTypeDesc() {
                return rubbishTypeDesc;
            }

            public void setRubbishTypeDesc(String rubbishTypeDesc) {
                this.rubbishTypeDesc = rubbishTypeDesc;
            }

            public String getPushDesc() {
                return pushDesc;
            }

            public void setPushDesc(String pushDesc) {
                this.pushDesc = pushDesc;
            }


            public String getCustomStyle() {
                return customStyle;
            }

            public void setCustomStyle(String customStyle) {
                this.customStyle = customStyle;
            }
        }
    }
}
