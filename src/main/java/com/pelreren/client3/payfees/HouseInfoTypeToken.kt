/*
 * Gson TypeToken subclass whose type property yields PayfeesRelationInfo, captured from its
 * generic superclass.
 */
package com.pelreren.client3.payfees

import com.pelreren.client3.payfees.model.PayFeesRelationDataResult
import com.google.gson.reflect.TypeToken

class HouseInfoTypeToken : TypeToken<PayFeesRelationDataResult.PayfeesRelationInfo>() {
}
