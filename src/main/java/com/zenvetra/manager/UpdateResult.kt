/*
 * Receives the outcome of a plugin download, either success or failure with a message.
 */
package com.zenvetra.manager

interface UpdateResult {
    fun updateSuc()
    fun updateFailed(errMsg: String?)
}
