/*
 * Turns a flow of download results into optional handler calls that callers register beforehand. A
 * result that has an error goes to the failed and finish handlers. A result at percent 100 with no
 * error goes to success and finish, and any other percent goes to progress only. Registering a
 * handler again replaces the earlier one.
 */
package com.pelreren.base.extensions

import kotlinx.coroutines.flow.Flow
import java.io.File

class DownLoadCallBack {
    private var onProgressCallBack: ((percent: Int) -> Unit)? = null
    private var onSuccessCallBack: ((file: File) -> Unit)? = null
    private var onFailedCallBack: ((error: Exception) -> Unit)? = null
    private var onFinishCallBack: ((file: File, error: Exception?) -> Unit)? = null

    fun onProgress(progress: (Int) -> Unit) {
        onProgressCallBack = progress
    }

    fun onSuccess(success: (File) -> Unit) {
        onSuccessCallBack = success
    }

    fun onFailed(failed: (Exception) -> Unit) {
        onFailedCallBack = failed
    }

    fun onFinish(final: (File, Exception?) -> Unit) {
        onFinishCallBack = final
    }

    /**
     * Suspends until the flow completes. Emissions of 30, 70 and 100 give progress(30),
     * progress(70), then success and finish; 100 never reaches onProgress.
     */
    suspend fun process(flow: Flow<DownLoadResult>) {
        flow.collect {
            if (it.error != null) {
                onFailedCallBack?.invoke(it.error)
                onFinishCallBack?.invoke(it.resultFile, it.error)
            } else {
                if (it.percent != 100) {
                    onProgressCallBack?.invoke(it.percent)
                } else {
                    onSuccessCallBack?.invoke(it.resultFile)
                    onFinishCallBack?.invoke(it.resultFile, null)
                }
            }
        }
    }
}
