/*
 * Function object that forwards every invocation to the wrapped cb.
 */
package com.pelreren.client3.payfees

/**
 * 调用传入的回调
 */
class JumpPayInvoker(private val cb: () -> Unit) : () -> Unit {
    override fun invoke() {
        cb()
    }
}
