/*
 * Gives a dialog fragment a main-thread coroutine scope whose job lives from onCreate to
 * onDestroy, so its coroutines outlast view recreation but end with the fragment.
 */
package com.pelreren.base

import android.os.Bundle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

/**
 * 可启动协程的弹框基类，协程在弹框销毁时取消
 */
abstract class BaseDialogCoroutineFragment : BaseDialogFragment(), CoroutineScope {

    /**
     * Unset before onCreate, so launching in this scope earlier throws.
     */
    private lateinit var job: Job

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    override fun onCreate(savedInstanceState: Bundle?) {
        job = SupervisorJob()
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        job.cancel()
    }
}
