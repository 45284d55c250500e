/*
 * Builds the reflective type of BaseResult with one Any argument by hand, so a generic parser can
 * be given it directly.
 */
package com.pelreren.client3.pay

import com.pelreren.base.extensions.BaseResult
import com.google.gson.reflect.TypeToken
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * 请求结果的解析类型：BaseResult<Any>
 */
class CancelOrderResultType : ParameterizedType {

    override fun getActualTypeArguments(): Array<Type> {
        // The anonymous TypeToken subclass captures Any, which at runtime is java.lang.Object.
        return arrayOf(object : TypeToken<Any>() {}.type)
    }

    override fun getOwnerType(): Type? {
        // Returning null treats BaseResult as having no enclosing type.
        return null
    }

    override fun getRawType(): Type {
        return BaseResult::class.java
    }
}
