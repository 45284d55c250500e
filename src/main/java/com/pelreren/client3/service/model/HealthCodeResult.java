/*
 * Response wrapper for a health code check. The result is null when the payload lacks it.
 */
package com.pelreren.client3.service.model;

import com.google.gson.annotations.SerializedName;
import com.pelreren.lib3.model.BaseResultModel;

/**
 * 健康码查询结果：healthCode 为 "1" 表示通过，否则 desc 为提示
 */
public class HealthCodeResult extends BaseResultModel {

    private HealthCode result;

    public HealthCode getResult() {
        return result;
    }

    public static class HealthCode {
        private String healthCode;
        /**
         * Gson reads the JSON key desc into descX. BaseResultModel also has a desc, so the two are
         * separate values from different levels of the JSON.
         */
        @SerializedName("desc")
        private String descX;

        public String getHealthCode() {
            return healthCode;
        }

        public String getDescX() {
            return descX;
        }
    }
}
