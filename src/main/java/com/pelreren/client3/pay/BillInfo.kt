/*
 * Holds the inputs of one bill payment: channel, house codes, fee items, product and relation
 * type.
 */
package com.pelreren.client3.pay

import com.pelreren.client3.payfees.model.PayFeesParmter

internal data class BillInfo(val payChannel: String?, val sipHouseCode: String?, val typeList: List<PayFeesParmter.PayFeesInfo>, val houseCode: String, val productCode: String?, val relationType: String)
