/*
 * Carries the monthly survey status returned by the server: two flags that read false when the
 * server leaves them out.
 */
package com.pelreren.client3.monthlysurvey.model;

import com.pelreren.lib3.model.BaseResultModel;

/**
 * 月度调查情况查询结果
 */
public class IsEvaluateResult extends BaseResultModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private boolean hasEvaluated;//本月是否待评价
        private boolean hasProjectRight;//项目是否开通月度调查

        public boolean isHasEvaluated() {
            return hasEvaluated;
        }

        public boolean isHasProjectRight() {
            return hasProjectRight;
        }
    }
}
