/*
 * One payment option with every field nullable. The adapter reads the channel, way code, name and
 * description.
 */
package com.pelreren.client3.pay.model

import java.io.Serializable

data class PayMethod(
    val payChannel : String?,
    val wayCode : String?,
    val wayName : String?,
    val wayDesc : String?,
    val wayPage : String?,
    val wayParam : String?
) : Serializable
