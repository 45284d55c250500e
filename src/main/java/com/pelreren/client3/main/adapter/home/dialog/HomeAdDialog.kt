/*
 * Shows a non-cancelable ad popup built from a list of user ads passed in through fragment
 * arguments. getInstance packs the list into a Bundle, and the lazy adList reads it back the first
 * time initData touches it, so the dialog must be created through getInstance. initData puts the
 * first ad's image into the banner and wires the controls. A banner tap either hands a
 * ServiceJumpBean to ServiceContext or just dismisses. The companion also posts a no-remind
 * request for a task and reads a stored can-show flag.
 */
package com.pelreren.client3.main.adapter.home.dialog

import android.os.Bundle
import com.pelreren.base.BaseCoroutineActivity
import com.pelreren.base.BaseDialogFragment
import com.pelreren.base.extensions.httpPostLess
import com.pelreren.base.extensions.makeParams
import com.pelreren.base.extensions.putValue
import com.pelreren.client3.R
import com.pelreren.client3.main.model.MainConfig
import com.pelreren.client3.main.model.home.UserAdModel
import com.pelreren.client3.main.view.banner.SimpleBannerView
import com.pelreren.client3.service.model.ServiceJumpBean
import com.pelreren.client3.service.strategy.ServiceContext
import com.pelreren.client3.util.MMKVUtil
import com.pelreren.lib3.util.StringUtil
import kotlinx.android.synthetic.main.a_home_ad.view.*
import kotlinx.coroutines.launch

class HomeAdDialog : BaseDialogFragment() {

    companion object {
        private const val KEY_AD_DATA = "KEY_AD_DATA"
        private const val KEY_HOME_AD_CAN_SHOW = "KEY_HOME_AD_CAN_SHOW"

        @JvmStatic
        fun setCanShow() {
        }

        @JvmStatic
        fun setAdNoRemind(act: BaseCoroutineActivity, taskId: String) {
            // Runs in the activity's coroutine scope and ignores the response, so the caller gets
            // no result or error back.
            act.launch {
                httpPostLess(
                    MainConfig.URL_AD_NO_REMIND,
                    makeParams().putValue("taskId", taskId)
                )
            }
        }

        @JvmStatic
        fun getCanShowState(): Boolean =
            MMKVUtil.getBoolean(KEY_HOME_AD_CAN_SHOW, true)

        @JvmStatic
        fun getInstance(userAdModelList: ArrayList<UserAdModel>): HomeAdDialog {
            val dialog = HomeAdDialog()
            val bundle = Bundle().apply {
                putParcelableArrayList(
                    KEY_AD_DATA,
                    userAdModelList
                )
            }
            dialog.arguments = bundle
            return dialog
        }
    }

    private val serviceContext = ServiceContext()

    var showSelect: Boolean = false

    private val adList by lazy {
        // The !! throws if the arguments lack the list, which happens when the dialog is built
        // without getInstance.
        requireArguments().getParcelableArrayList<UserAdModel>(KEY_AD_DATA)!!
    }

    /**
     * Returning false keeps taps outside the dialog from closing it, leaving ivClose and a banner
     * tap as the in-dialog ways to close it.
     */
    override fun setCanceledOnTouchOutside(): Boolean {
        return false
    }

    override fun getLayoutResID(): Int = R.layout.a_home_ad

    override fun initData() {

        mRootView.ivNoRemind.setOnClickListener {
            // Each tap flips showSelect and swaps the icon to match the new value.
            showSelect = !showSelect
            mRootView.ivNoRemind.setImageResource(if (showSelect) R.drawable.ac_chose_brand else R.drawable.ac_brand_default)
        }

        mRootView.ivClose.setOnClickListener {
            dismissAllowingStateLoss()
        }

        val list = arrayListOf<String>().apply {
            // Only the first ad becomes a banner page, and first() throws on an empty list, so
            // getInstance needs at least one ad.
            add(StringUtil.checkUrlProfix(adList.first().imageUrl))
        }

        mRootView.sbv_banner.setBanner(list)
        mRootView.sbv_banner.startAutoPlay()

        mRootView.sbv_banner.bannerClickListener = object : SimpleBannerView.BannerClickListener {
            override fun onBannerClick(pos: Int) {
                val adData = adList[pos]
                // Navigation happens only when isJump equals "01"; otherwise the tap falls
                // straight through to dismissal.
                if (adData.isJump == "01") {
                    val functionItem = ServiceJumpBean(
                        this@HomeAdDialog.context,
                        "",
                        adData.jumpUrl,
                        "",
                        "",
                        "",
                        ""
                    )
                    // A jumpType of "00" routes by functionUrl; any other value routes by
                    // jumpAppid, with jumpUrl passed to the constructor in both cases.
                    if (adData.jumpType == "00") {
                        serviceContext.jump(
                            functionItem.apply {
                                this.functionUrl = adData.jumpUrl
                            }
                        )
                    } else {
                        serviceContext.jump(
                            functionItem.apply {
                                this.appId = adData.jumpAppid
                            }
                        )
                    }
                }
                // Runs on every tap, whether or not a jump was made, and does not fail if state
                // was already saved.
                dismissAllowingStateLoss()
            }
        }
    }
}
