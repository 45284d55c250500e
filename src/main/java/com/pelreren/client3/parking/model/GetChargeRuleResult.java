/*
 * Reply wrapper carrying a list of charge rules; the list is null until set, so callers must check
 * it before iterating.
 */
package com.pelreren.client3.parking.model;

import com.pelreren.lib3.model.BaseResultModel;

import java.util.List;

/**
 * 获取收费规则
 */

public class GetChargeRuleResult extends BaseResultModel {
    private List<ChargeRuleInfo> result = null;

    public List<ChargeRuleInfo> getResult() {
        return result;
    }

    public void setResult(List<ChargeRuleInfo> result) {
        this.result = result;
    }
}
