package com.pelreren.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.didiglobal.booster.instrument.ShadowToast
import com.pelreren.client3.SelletorApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

/**
 * 可启动协程的 Fragment 基类：布局由 layoutRes 给出，视图创建后调用 init，协程在视图销毁时取消
 */
abstract class BaseCoroutineFragment : Fragment(), CoroutineScope {

    private var job: Job = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    protected lateinit var mRootView: View

    abstract fun layoutRes(): Int

    abstract fun init()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        job = SupervisorJob()
        mRootView = inflater.inflate(layoutRes(), container, false)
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

    fun showToast(msg: String?) {
        ShadowToast.show(Toast.makeText(SelletorApplication.Instance().applicationContext, msg, Toast.LENGTH_SHORT))
    }

}
