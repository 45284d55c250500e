/*
 * Describes the runtime type BaseResult<List<UnifyPayChannelModel>>, taking the list type from
 * PayChannelTypeToken and leaving the owner type null.
 */
package com.pelreren.client3.pay

import com.pelreren.base.extensions.BaseResult
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class PayChannelType:ParameterizedType{
    override fun getActualTypeArguments(): Array<Type> {
        return arrayOf(PayChannelTypeToken().type)
    }

    override fun getOwnerType(): Type? {
        return null
    }

    override fun getRawType(): Type {
        return BaseResult::class.java
    }
}
