/*
 * Describes the generic type BaseResult<CreateUnifyPayOrderModel3> at runtime.
 */
package com.pelreren.client3.pay

import com.pelreren.base.extensions.BaseResult
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class PayOrderResultType : ParameterizedType {
    override fun getRawType(): Type {
        return BaseResult::class.java
    }

    override fun getActualTypeArguments(): Array<out Type> {
        // The single type argument is the type captured by PayOrderResultTypeToken.
        return arrayOf(PayOrderResultTypeToken().type)
    }

    override fun getOwnerType(): Type? {
        return null
    }
}
