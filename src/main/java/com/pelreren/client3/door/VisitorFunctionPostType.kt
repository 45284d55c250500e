/*
 * Runtime description of BaseResult<List<VisitorFunctionModel>>, the shape VisitorFunctionObserver
 * receives.
 */
package com.pelreren.client3.door

import com.pelreren.base.extensions.BaseResult

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class VisitorFunctionPostType : ParameterizedType {
    override fun getOwnerType(): Type? = null

    override fun getRawType(): Type = BaseResult::class.java

    override fun getActualTypeArguments(): Array<Type> = arrayOf(VisitorFunctionTypeToken().type)
}
