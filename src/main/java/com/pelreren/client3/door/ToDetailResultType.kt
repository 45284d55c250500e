/*
 * Runtime description of BaseResult<VisitorModel> with no owner type; its single type argument
 * comes from the ToDetailVisitorModelType token.
 */
package com.pelreren.client3.door

import com.pelreren.base.extensions.BaseResult
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

internal class ToDetailResultType : ParameterizedType {
    override fun getActualTypeArguments(): Array<out Type>? {
        return arrayOf(ToDetailVisitorModelType().type)
    }

    override fun getOwnerType() = null

    override fun getRawType() = BaseResult::class.java

}
