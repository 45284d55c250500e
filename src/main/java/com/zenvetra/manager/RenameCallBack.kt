/*
 * Wraps another FileFidCallBack and passes every success, failure, error and progress event to it
 * unchanged, adding no behavior of its own.
 */
package com.zenvetra.manager

import android.content.Context
import com.pelreren.iehp.smart.shlib.bean.FileFidBean
import com.pelreren.iehp.smart.shlib.callback.FileFidCallBack

/**
 * 这个类只是对原有的FileFidCallBack的封装
 */
private class RenameCallBack(val fileFidCallBack: FileFidCallBack) : FileFidCallBack() {
    override fun onSuccess(bean: FileFidBean) {
        fileFidCallBack.onSuccess(bean)
    }

    override fun onFailure(errorCode: Int, msg: String) {
        fileFidCallBack.onFailure(errorCode, msg)
    }

    override fun onError(context: Context, e: Exception) {
        fileFidCallBack.onError(context, e)
    }

    override fun onError(context: Context, msg: String) {
        fileFidCallBack.onError(context, msg)
    }

    /**
     * Progress is forwarded as well, so the wrapped callback gets the same percentages it would
     * receive directly.
     */
    override fun onProgress(progress: Int) {
        fileFidCallBack.onProgress(progress)
    }
}
