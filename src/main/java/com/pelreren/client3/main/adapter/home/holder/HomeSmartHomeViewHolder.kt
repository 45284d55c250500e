/*
 * A home list holder that draws nothing and ignores clicks, plus a static entry point to the smart
 * home flow. startSmartHome reads the app's user info. A user who is not a tourist and whose
 * status and mainCheckStatus are both "02" goes to DataLoadingActivity. Anyone else gets the
 * verify-info dialog, but only when the context is a BaseActivity; otherwise nothing happens.
 */
package com.pelreren.client3.main.adapter.home.holder

import android.view.View
import com.pelreren.base.BaseActivity
import com.pelreren.base.BaseCoroutineActivity
import com.pelreren.client3.SelletorApplication
import com.pelreren.client3.main.DataLoadingActivity
import com.pelreren.client3.main.adapter.home.MainHomeAdapter
import com.pelreren.client3.main.adapter.home.MainHomeData
import kotlin.jvm.JvmStatic

class HomeSmartHomeViewHolder(adapter: MainHomeAdapter, itemView: View) : HomeViewHolder<MainHomeData.SmartHomeData>(adapter, itemView) {
    init {
        itemView.setOnClickListener { }
    }

    override fun onBind(data: MainHomeData.SmartHomeData, position: Int, payloads: List<Any>) {

    }

    companion object {
        @JvmStatic
        fun startSmartHome(context: BaseCoroutineActivity) {
            val userInfo = SelletorApplication.Instance().userInfo
            if (!userInfo.isTourist && "02" == userInfo.status && "02" == userInfo.mainCheckStatus) {
                DataLoadingActivity.start(context)
            } else {
                (context as? BaseActivity)?.showVerifyInfoDialog(false)
            }
        }
    }
}
