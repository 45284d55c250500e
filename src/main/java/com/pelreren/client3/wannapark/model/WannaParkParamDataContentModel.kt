/*
 * Mutable holder for the order's content fields; every property has a public getter and setter.
 */
package com.pelreren.client3.wannapark.model

/**
 * 月卡续费下单时 dataContent 的内容（转为 JSON 提交）
 */
class WannaParkParamDataContentModel {
    var amount: String? = null
    /**
     * The only non-nullable property; it starts at 0 while the string properties start as null.
     */
    var unit: Int = 0
    var billType: String? = null
    var psId: String? = null
    var billId: String? = null
    var parkId: String? = null
    var parkCode: String? = null
    var parkName: String? = null
    var psCode: String? = null
    var plateNo: String? = null
}
