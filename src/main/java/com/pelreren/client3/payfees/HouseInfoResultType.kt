/*
 * Describes BaseResult<PayfeesRelationInfo> at runtime as a ParameterizedType, with BaseResult as
 * the raw type, PayfeesRelationInfo (captured by a Gson TypeToken) as the only type argument, and
 * no owner type.
 */
package com.pelreren.client3.payfees

import com.pelreren.base.extensions.BaseResult
import com.pelreren.client3.payfees.model.PayFeesRelationDataResult.PayfeesRelationInfo
import com.google.gson.reflect.TypeToken
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class HouseInfoResultType : ParameterizedType{
    override fun getActualTypeArguments(): Array<Type> {
        return arrayOf(object : TypeToken<PayfeesRelationInfo>() {}.type)
    }

    override fun getRawType(): Type {
        return BaseResult::class.java
    }

    override fun getOwnerType(): Type? {
        return null
    }
}
