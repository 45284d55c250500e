/*
 * Callback that receives a countdown's duration value on each tick.
 */
package com.pelreren.base.extensions

interface CountDownListener {
    fun onCountDown(duration: Int)
}
