/*
 * Maps the garbage drop-off guidance response: a description plus a list of drop-off locations,
 * each with type names, a location name and time ranges. There are only getters, so nothing here
 * assigns the fields after they are filled.
 */
package com.pelreren.client3.garbageclassify.model;

import com.pelreren.lib3.model.BaseResultModel;

import java.util.List;

/**
 * 垃圾投放指引查询结果
 */
public class GarbagePushInfoResult extends BaseResultModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String pushDesc;
        /**
         * May be null when the response omits it, so callers should check before iterating.
         */
        private List<PushLocationBean> pushLocation;

        public String getPushDesc() {
            return pushDesc;
        }

        public List<PushLocationBean> getPushLocation() {
            return pushLocation;
        }

        public static class PushLocationBean {
            private String rubbishTypeName;//多个用","隔开
            private String locationName;
            /**
             * Callers split this value on commas themselves. An empty or null value yields no time
             * ranges.
             */
            private String timeRanges;//多个用","隔开

            public String getRubbishTypeName() {
                return rubbishTypeName;
            }

            public String getLocationName() {
                return locationName;
            }

            public String getTimeRanges() {
                return timeRanges;
            }
        }
    }
}
