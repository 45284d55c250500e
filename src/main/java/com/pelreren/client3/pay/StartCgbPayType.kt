/*
 * Builds the generic type BaseResult<CreateUnifyPayOrderModel3> by hand for code that reads
 * reflection types. The type argument comes from StartCgbPayTypeToken.
 */
package com.pelreren.client3.pay

import com.pelreren.base.extensions.BaseResult
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class StartCgbPayType : ParameterizedType {

    override fun getActualTypeArguments(): Array<Type> {
        val model = StartCgbPayTypeToken()
        return arrayOf(model.type)
    }

    override fun getOwnerType(): Type? {
        // Returns a null owner, so BaseResult is described as a top-level type.
        return null
    }

    override fun getRawType(): Type {
        return BaseResult::class.java
    }
}
