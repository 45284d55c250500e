/*
 * Gives a fragment a main-thread coroutine scope tied to its view: initView replaces the job and
 * inflates layoutRes(), onViewCreated then calls init, and onDestroyView cancels the job, which
 * ends the coroutines launched in this scope.
 */
package com.pelreren.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

/**
 * 可启动协程的 BaseFragment：布局由 layoutRes 给出，视图创建后调用 init，协程在视图销毁时取消
 */
abstract class BaseCoroutineFragment : BaseFragment(), CoroutineScope {

    private var job: Job = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    abstract fun layoutRes(): Int

    abstract fun init()

    override fun initView(): View {
        // A cancelled job cannot take new children, so a view that is created again needs a new
        // job.
        job = SupervisorJob()
        mRootView = LayoutInflater.from(mContext).inflate(layoutRes(), null)
        return mRootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    override fun onDestroyView() {
        job.cancel()
        super.onDestroyView()
    }
}
