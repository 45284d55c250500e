/*
 * Holds five nullable, mutable strings, with data-class equality, copy and toString generated from
 * them.
 */
package com.pelreren.client3.main.model.prepay

data class PrepayCouponGrabModel(
    var couponName: String?,
    var grabTime: String?,
    var tid: String?,
    var projectName: String?,
    var userName: String?
)
