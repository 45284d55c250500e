/*
 * Server response wrapper whose isSuccess holds only for code 10000.
 */
package com.pelreren.base.extensions

data class BaseResult<T>(var code: Int, var desc: String? = null, var result: T) {
    val isSuccess: Boolean
        get() = code == 10000
}
