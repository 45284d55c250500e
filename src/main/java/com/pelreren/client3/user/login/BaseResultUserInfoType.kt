/*
 * Builds the runtime type BaseResult<UserInfo> for reflection-based parsing, pairing the raw class
 * BaseResult with one type argument taken from UserInfoTypeToken.
 */
package com.pelreren.client3.user.login

import com.pelreren.base.extensions.BaseResult
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 *desc   : 请求返回数据类型 BaseResult<UserInfo>
 */

internal class BaseResultUserInfoType : ParameterizedType {
    override fun getActualTypeArguments(): Array<Type?> {
        // A new one-element array is made on each call, so a caller that changes it affects no
        // other call.
        return arrayOfNulls<Type>(1).also { array ->
            array[0] = UserInfoTypeToken().getType()
        }
    }

    override fun getOwnerType(): Type? {
        return null
    }

    override fun getRawType(): Type {
        return BaseResult::class.java
    }

}
