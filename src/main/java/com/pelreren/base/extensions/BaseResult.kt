package com.pelreren.base.extensions

data class BaseResult<T>(var code: Int, var desc: String?, var result: T?) {
    /**
     * Same success code that HttpCallBack.process sends to onSuccess.
     */
    fun isSuccess(): Boolean = code == 10000
}
