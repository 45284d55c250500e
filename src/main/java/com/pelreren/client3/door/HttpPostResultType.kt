/*
 * Describes the parameterized type BaseResult<VistorRegisterResult.ResultBean> for reflection:
 * BaseResult is the raw type and the token's type is its single argument.
 */
package com.pelreren.client3.door

import com.pelreren.base.extensions.BaseResult

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * No owner type, so it stands for a top-level generic BaseResult.
 */
class HttpPostResultType : ParameterizedType {
    override fun getActualTypeArguments(): Array<Type> = arrayOf(HttpPostResultTypeToken().type)

    override fun getOwnerType(): Type? = null

    override fun getRawType(): Type = BaseResult::class.java
}
