/*
 * Singleton no-op callback: invoking it as a () -> Unit does nothing.
 */
package com.pelreren.client3.payfees

object EmptySucceedCallback :() -> Unit{
    override fun invoke() {
    }
}
