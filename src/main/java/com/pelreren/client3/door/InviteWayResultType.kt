/*
 * Describes the generic type BaseResult<String> at runtime, with no owner type.
 */
package com.pelreren.client3.door

import com.pelreren.base.extensions.BaseResult
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

internal class InviteWayResultType : ParameterizedType {
    override fun getActualTypeArguments(): Array<out Type>? {
        // The single String type argument is taken from a Gson TypeToken subclass.
        return arrayOf(InviteWayStringType().type)
    }

    override fun getOwnerType() = null

    override fun getRawType() = BaseResult::class.java

}
