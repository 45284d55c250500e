package com.pelreren.jzzlib

/**
 * Receives GMake's pairing outcome: a success code with the device's reply, or an error code.
 */
interface PairCallBack {
    fun pairSuccess(code:Int,msg:String)
    fun pairFailed(code:Int,msg:String)
}
