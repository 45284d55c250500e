/*
 * Wraps a CreateUnifyPayOrderModel as the base response's result; it is reached through getResult
 * and stays null unless filled.
 */
package com.pelreren.client3.pay.model;

import com.pelreren.lib3.model.BaseResultModel;

/**
 * 创建统一支付订单的结果（页面发起支付时）
 */
public class CreateUnifyPayOrderModel2 extends BaseResultModel {

    private CreateUnifyPayOrderModel result;

    public CreateUnifyPayOrderModel getResult() {
        return result;
    }
}
