/*
 * Ends a strategy by calling onTerminate, then operate on it cast to T, then successCb.
 */
package com.pelreren.client3.door.bluetooth.open.strategy

/**
 * 终止
 */
inline fun <reified T : OpenStrategy> OpenStrategy.terminate(operate: T.() -> Unit) {
    onTerminate()

    (this as T).operate()
    successCb()
}
