/*
 * Result model whose payload is a single QuickBuyProduct, null until it is set.
 */
package com.pelreren.client3.payfees.quickbuy;

import com.pelreren.lib3.model.BaseResultModel;

public class QuickBuyRecommendResult extends BaseResultModel {

    private QuickBuyProduct result;

    public QuickBuyProduct getResult() {
        return result;
    }

    public void setResult(QuickBuyProduct result) {
        this.result = result;
    }
}
