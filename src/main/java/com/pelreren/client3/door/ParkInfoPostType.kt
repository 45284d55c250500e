/*
 * Describes the generic type BaseResult parameterised by ParkInfoOutType's type, so a
 * reflection-based parser can build that nested result shape.
 */
package com.pelreren.client3.door

import com.pelreren.base.extensions.BaseResult

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class ParkInfoPostType : ParameterizedType {
    override fun getOwnerType(): Type? {
        return null
    }

    override fun getRawType(): Type {
        return BaseResult::class.java
    }

    override fun getActualTypeArguments(): Array<Type> {
        // A new ParkInfoOutType is built on every call, so the type argument is not cached.
        return arrayOf(ParkInfoOutType().type)
    }
}
