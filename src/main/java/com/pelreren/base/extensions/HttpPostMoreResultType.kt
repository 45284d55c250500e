/*
 * Supplies a hand-built reflective Type, BaseResult parameterized by BaseResult, which
 * dialogPostMore assigns to the listener's mType.
 */
package com.pelreren.base.extensions

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class HttpPostMoreResultType : ParameterizedType {
    override fun getActualTypeArguments(): Array<Type> {
        return arrayOf<Type>(BaseResult::class.java)
    }

    override fun getOwnerType(): Type? = null

    override fun getRawType(): Type {
        return BaseResult::class.java
    }
}
