/*
 * Response wrapper whose only value is feeStandard, a String. getResult returns null when the
 * payload lacks it, so callers check it before calling getFeeStandard.
 */
package com.pelreren.client3.report.model;

import com.pelreren.lib3.model.BaseResultModel;

/**
 * 项目报修配置
 */
public class ProjectConfigResult extends BaseResultModel {

    private ProjectConfig result;

    public ProjectConfig getResult() {
        return result;
    }

    public static class ProjectConfig {
        private String feeStandard;

        public String getFeeStandard() {
            return feeStandard;
        }
    }
}
