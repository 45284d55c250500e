/*
 * Builds the reflective generic type BaseResult<PayfeesRelationInfo> by hand. The raw type is
 * BaseResult, the single type argument comes from HouseInfoTypeToken, and it reports no owner
 * type.
 */
package com.pelreren.client3.payfees

import com.pelreren.base.extensions.BaseResult
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class HouseInfoParameterizedType : ParameterizedType {

    override fun getActualTypeArguments(): Array<Type> {
        return arrayOf(HouseInfoTypeToken().type)
    }

    override fun getRawType(): Type {
        return BaseResult::class.java
    }

    override fun getOwnerType(): Type? {
        return null
    }
}
