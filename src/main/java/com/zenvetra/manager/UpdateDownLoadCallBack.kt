/*
 * Turns download callbacks into UpdateResult calls, with updateSuc on the first success and
 * updateFailed on every failure or error.
 */
package com.zenvetra.manager

import android.content.Context
import com.pelreren.iehp.smart.shlib.bean.FileFidBean
import com.pelreren.iehp.smart.shlib.callback.FileFidCallBack

class UpdateDownLoadCallBack(private val updateResult: UpdateResult) : FileFidCallBack() {
    var downLoadSucCount = 0
    var downLoadSuc = true

    override fun onSuccess(bean: FileFidBean?) {
        // The count is never reset, so a second or later onSuccess on the same instance does not
        // call updateSuc again.
        downLoadSucCount++

        /**
         * 插件下载成功，执行逻辑
         */
        if (downLoadSucCount == 1) {
            updateResult.updateSuc()
        }
    }

    override fun onFailure(errorCode: Int, msg: String) {
        downLoadFailed(msg)
    }

    override fun onError(context: Context?, e: Exception) {
        // The exception is dropped, and the failure is reported with an empty message.
        downLoadFailed("")
    }

    override fun onError(context: Context?, msg: String) {
        downLoadFailed(msg)
    }

    private fun downLoadFailed(errMsg: String?) {
        updateResult.updateFailed(errMsg)
    }


}
