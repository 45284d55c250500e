/*
 * Declares a result type that adds no fields or behaviour to BaseResultModel.
 */
package com.pelreren.client3.payfees.quickbuy;

import com.pelreren.lib3.model.BaseResultModel;

public class QuickBuyEventResult extends BaseResultModel {

}
