/*
 * Base holder for the home list: onBindViewHolder casts each MainHomeData to the subclass's type
 * T, keeps it in bindData and passes it to the abstract onBind that each subclass implements. The
 * context, activity, data list and verify helper are created lazily on first use. The jump helpers
 * build a ServiceJumpBean and hand it to the adapter's serviceContext, and bury points are passed
 * on to MainHomeFragment.
 */
package com.pelreren.client3.main.adapter.home.holder

import android.content.Context
import android.view.View
import android.widget.Toast
import com.pelreren.base.BaseCoroutineActivity
import com.pelreren.base.extensions.lazyUnLock
import com.pelreren.client3.SelletorApplication
import com.pelreren.client3.burypoint.model.EventEnum
import com.pelreren.client3.main.MainHomeFragment
import com.pelreren.client3.main.adapter.home.MainHomeAdapter
import com.pelreren.client3.main.adapter.home.MainHomeData
import com.pelreren.client3.service.model.ServiceJumpBean
import com.pelreren.client3.user.model.UserVerifyUtil

/*数据的展示和预留出跳转以及点击方法*/
abstract class HomeViewHolder<T : MainHomeData>(adapter: MainHomeAdapter, itemView: View) : BaseHomeViewHolder(adapter, itemView) {
    /**
     * Set only in onBindViewHolder, so reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bindData: T
    val dataList: MutableList<MainHomeData> by lazyUnLock { adapter.dataList }
    val context: Context by lazyUnLock { itemView.context }
    /**
     * The cast throws ClassCastException on first access if the item view's context is not a
     * BaseCoroutineActivity.
     */
    val act: BaseCoroutineActivity by lazyUnLock { context as BaseCoroutineActivity }
    val userVerifyUtil: UserVerifyUtil by lazyUnLock { UserVerifyUtil() }

    override fun onBindViewHolder(data: MainHomeData, position: Int, payloads: List<Any>) {
        @Suppress("UNCHECKED_CAST")
        bindData = data as T
        onBind(bindData, position, payloads)
    }

    protected fun addBuryPoint(eventEnum: EventEnum?, name: String?, id: String?) {
        MainHomeFragment.addBuryPoint(eventEnum, name, id)
    }


    //跳转或展示逻辑，由子类各自实现
    abstract fun onBind(data: T, position: Int, payloads: List<Any>)

    protected fun showToast(msg: String) {
        // Uses the application context, so the toast does not keep a reference to the activity.
        Toast.makeText(SelletorApplication.Instance().applicationContext, msg, Toast.LENGTH_SHORT).show()
    }

    //通过实体类跳转
    protected fun serviceJump(service: ServiceJumpBean) {
        adapter.serviceContext.jump(service)
    }

    //通过字段跳转
    protected fun serviceJump(
        contentUrl: String? = null,
        appId: String? = null,
        baseFunctionName: String = "",
        code: String = "",
        needVerify: String = "",
        androidMinVersion: String = "",

    ) {
        val bean = ServiceJumpBean(
            context, baseFunctionName, contentUrl ?: "", code, needVerify, androidMinVersion
        )
        // appId is written only when it is non-empty; otherwise the bean keeps whatever value it
        // starts with.
        if (!appId.isNullOrEmpty()) {
            bean.appId = appId
        }
        serviceJump(bean)
    }
}
