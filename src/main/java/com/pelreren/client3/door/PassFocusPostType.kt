/*
 * Describes BaseResult<List<PassFocusBean.PassFocus>> at runtime. requestPassFocus assigns it to
 * the listener's mType so the response is parsed into that shape.
 */
package com.pelreren.client3.door

import com.pelreren.base.extensions.BaseResult

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class PassFocusPostType : ParameterizedType {
    override fun getOwnerType(): Type? {
        return null
    }

    override fun getRawType(): Type {
        return BaseResult::class.java
    }

    override fun getActualTypeArguments(): Array<Type> {
        return arrayOf(PassFocusTypeToken().type)
    }

}
