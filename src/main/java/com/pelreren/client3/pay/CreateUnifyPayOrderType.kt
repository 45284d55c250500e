/*
 * Builds the reflective Type BaseResult<CreateUnifyPayOrderModel> by hand: raw type BaseResult and
 * one type argument taken from a Gson TypeToken.
 */
package com.pelreren.client3.pay

import com.pelreren.base.extensions.BaseResult
import com.pelreren.client3.pay.model.CreateUnifyPayOrderModel
import com.google.gson.reflect.TypeToken
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

internal class CreateUnifyPayOrderType: ParameterizedType {
    override fun getActualTypeArguments(): Array<Type> {
        return arrayOf(object : TypeToken<CreateUnifyPayOrderModel>() {}.type)
    }

    /**
     * Null because BaseResult is not described as a nested type here.
     */
    override fun getOwnerType(): Type? {

        return null
    }

    override fun getRawType(): Type {
        return BaseResult::class.java
    }
}
