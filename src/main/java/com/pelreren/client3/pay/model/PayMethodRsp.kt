/*
 * Response model that extends BaseResultModel with a nullable list of pay methods.
 */
package com.pelreren.client3.pay.model

import com.pelreren.lib3.model.BaseResultModel

data class PayMethodRsp(
    val result: List<PayMethod>?
) : BaseResultModel()
