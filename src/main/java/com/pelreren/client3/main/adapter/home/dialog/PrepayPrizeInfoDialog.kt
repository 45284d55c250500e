/*
 * Shows a bottom-sheet dialog with a user's prepay awards. It only opens after the award list for
 * an infoId loads. The static jumpPrizeInfo checks verification first, then posts the request
 * inside the activity's coroutine. On success it passes the infoId, starting tab and parsed model
 * to the dialog through its arguments bundle, which the lazy fields read back. initDialogView
 * wires two tabs to one shared listener, which rewrites the intro text and the two bottom button
 * labels. The bottom buttons branch on those labels, so the initial performClick must run before
 * they are tapped. The pay-record button loads house info through a callback request before
 * opening the bill history.
 */
package com.pelreren.client3.main.adapter.home.dialog

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import com.pelreren.base.BaseActivity
import com.pelreren.base.BaseCoroutineActivity
import com.pelreren.base.BaseTitleBottomDialogFragment
import com.pelreren.base.extensions.gone
import com.pelreren.base.extensions.httpPost
import com.pelreren.base.extensions.invisible
import com.pelreren.base.extensions.disableTemp
import com.pelreren.base.extensions.loadTrans
import com.pelreren.base.extensions.lazyUnLock
import com.pelreren.base.extensions.makeParams
import com.pelreren.base.extensions.obs
import com.pelreren.base.extensions.putValue
import com.pelreren.base.extensions.visible
import com.pelreren.client3.SelletorApplication
import com.pelreren.client3.R
import com.pelreren.client3.h5.PelreRenH5Activity
import com.pelreren.client3.main.adapter.home.util.PrepayRouter
import com.pelreren.client3.main.model.prepay.PrepayPrizedInfoModel
import com.pelreren.client3.payfees.HistoryBillActivity
import com.pelreren.client3.payfees.PayfeesHomeActivity
import com.pelreren.client3.payfees.model.PayFeesRelationDataResult
import com.pelreren.client3.user.model.UserVerifyUtil
import com.pelreren.lib3.http.HttpClient
import com.pelreren.lib3.http.SimpleHttpListener
import kotlinx.coroutines.launch
import java.util.HashMap

/**
 * The layout, title image and buttons are built in initDialogView. The displayed data comes only
 * from arguments set by jumpPrizeInfo.
 */
class PrepayPrizeInfoDialog : BaseTitleBottomDialogFragment() {

    companion object {
        private const val KEY_DATA = "KEY_DATA"
        private const val KEY_INFO_ID = "KEY_INFO_ID"
        private const val KEY_TAB_INDEX = "KEY_TAB_INDEX"

        /**
         * 进入奖励信息界面
         * @param tabIndex Int 那个tab,
         * @param infoId String
         */
        @JvmStatic
        fun jumpPrizeInfo(act: BaseCoroutineActivity, infoId: String, tabIndex: Int) {
            // When the verification check returns false, the method returns before any request or
            // loading dialog.
            var isVerify = UserVerifyUtil.showVerifyInfoDialog(act)
            if (!isVerify) {
                return
            }
            // The loading dialog is shown before the request and hidden in onFinish, not in the
            // success or failure blocks.
            act.launch {
                act.showLoadingDialog()
                val params = makeParams().putValue("infoId",infoId)
                val result = httpPost<PrepayPrizedInfoModel>("app/ghome/prePay/getUserAwardList.do",params)
                result.obs {
                    onSuccess {
                        // The dialog is only built after a successful response, so KEY_DATA is
                        // present when the info field's non-null assertion runs.
                        val dialog = PrepayPrizeInfoDialog()
                        val bundle = Bundle()
                        bundle.putInt(KEY_TAB_INDEX, tabIndex)
                        bundle.putString(KEY_INFO_ID, infoId)
                        bundle.putParcelable(KEY_DATA, it.result)
                        dialog.arguments = bundle
                        val fm = act.supportFragmentManager
                        dialog.show(fm, "")
                    }
                    onFailed { msg, _ ->
                        act.showToast(msg)
                    }
                    onFinish {
                        act.hideLoadingDialog()
                    }

                }
            }

        }

    }

    /**
     * If there are no arguments, this falls back to an empty string.
     */
    private val infoId: String by lazyUnLock { arguments?.getString(KEY_INFO_ID) ?: "" }

    /**
     * This throws if the dialog is shown without a bundle holding KEY_DATA, for example when it is
     * created other than through jumpPrizeInfo.
     */
    private val info: PrepayPrizedInfoModel by lazyUnLock { arguments?.getParcelable<PrepayPrizedInfoModel>(KEY_DATA)!! }

    /**
     * Used as an index into the two-element tabList, so only 0 (pay) and 1 (invite) are in range.
     */
    private val tabIndex: Int by lazyUnLock { arguments?.getInt(KEY_TAB_INDEX) ?: 0 }

    private val payIntro: String by lazyUnLock { info.prepayDesc }

    private val inviteIntro: String by lazyUnLock { info.lotteryDesc }

    /**
     * Width stretches between the parent's left and right edges, and height follows the ratio. At
     * 750 px wide, the bar is 750 × 92 / 375 = 184 px tall.
     */
    private val imgTitleBar: ImageView by lazyUnLock {
        ImageView(requireContext()).apply {
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
            ).apply {
                topToTop = 0
                leftToLeft = 0
                rightToRight = 0
                dimensionRatio = "375:92"
            }
        }
    }

    /**
     * Index order matches tabList: 0 is the pay tab and 1 is the invite tab. Each TextView's
     * direct parent is the matching RelativeLayout here.
     */
    private val tabParentList: Array<RelativeLayout> by lazyUnLock {
        arrayOf(
            mRootView.findViewById(R.id.rl_info_pay),
            mRootView.findViewById(R.id.rl_info_invite)
        )
    }

    private val tabList: Array<TextView> by lazyUnLock {
        arrayOf(
            mRootView.findViewById(R.id.tv_info_pay),
            mRootView.findViewById(R.id.tv_info_invite)
        )
    }

    override fun dialogLayoutId(): Int = R.layout.layout_dialog_prepay_prize_info

    override fun initDialogView() {
        setTitle("活动奖励")
        // Inserting at child index 0 places the image before the layout's other children, so they
        // draw over it.
        mRootView.findViewById<ConstraintLayout>(R.id.root_layout).addView(imgTitleBar, 0)

        mRootView.findViewById<TextView>(R.id.tv_title_1).text =
            "砸蛋抽好礼 ${info.qualificationNumber} 次"
        mRootView.findViewById<TextView>(R.id.tv_title_2).text =
            "锦鲤抽奖码 ${info.lotteryCodeNumber} 个"

        mRootView.findViewById<TextView>(R.id.tv_see).setOnClickListener {
            PelreRenH5Activity.startH5Activity(requireContext(), info.prizeUrl)
            dismiss()
        }


        mRootView.findViewById<TextView>(R.id.tv_enjoy_prize).setOnClickListener {
            PrepayRouter.goHomePrepayPrizeTab()
            dismiss()
        }


        tabList.forEach {
            it.setOnClickListener(tabClickListener)
        }
        // Selects the starting tab. This sets the intro text and bottom labels, which the bottom
        // button listeners compare against.
        tabList[tabIndex].performClick()

        mRootView.findViewById<TextView>(R.id.tv_bottom_left).setOnClickListener {
            it.disableTemp()
            // The label decides the action, so the strings here must stay identical to those set
            // in tabClickListener. "预缴记录" means the pay tab is selected.
            if (mRootView.findViewById<TextView>(R.id.tv_bottom_left).text == "预缴记录") {
                // The order list is fetched only when the verification check passes. The dialog
                // stays open until that request returns.
                if (UserVerifyUtil.showVerifyInfoDialog(mRootView.context)) {
                    gotoPayOrderList()
                }
            } else {
                PrepayInviteRecordDialog.show(requireActivity() as BaseCoroutineActivity, infoId)
                dismiss()
            }

        }


        mRootView.findViewById<TextView>(R.id.tv_bottom_right).setOnClickListener {
            it.disableTemp()
            if (mRootView.findViewById<TextView>(R.id.tv_bottom_right).text == "立即预缴") {
                // "立即预缴" means the pay tab is selected and opens the fee payment screen. Any other
                // label shares the prepay invite instead.
                PayfeesHomeActivity.jumpPayAllActivity(activity as BaseCoroutineActivity,null)
            } else {
                PrepayRouter.sharePrepay(requireContext())
            }

            // This button dismisses after either branch. The left button dismisses only in the
            // invite branch or after its request finishes.
            dismiss()
        }


        val quaCount = info.qualificationNumber
        val poolCount = info.lotteryCodeNumber
        // both Zero
        if (quaCount == 0 && poolCount == 0) {
            imgTitleBar.gone()
            mRootView.findViewById<Group>(R.id.gp_prize_egg).invisible()
            mRootView.findViewById<Group>(R.id.gp_prize_code).invisible()
            mRootView.findViewById<TextView>(R.id.tv_tip).invisible()
            mRootView.findViewById<Group>(R.id.gp_empty).visible()
        } else {
            mRootView.findViewById<Group>(R.id.gp_empty).gone()
            imgTitleBar.visible()
            //底色
            imgTitleBar.loadTrans("https://static.example/app/prepay/2x/bg_prepay_prize_title_bar.png")
            val quaCount = info.qualificationNumber
            // When only the egg count is zero but lottery codes exist, tv_see is relabeled while
            // the prize groups stay visible.
            if (quaCount == 0) {
                mRootView.findViewById<TextView>(R.id.tv_see).text = "去查看"
            }
        }

    }



    /**
     * One listener instance serves both tabs. It resets every tab to a white rounded background,
     * normal weight and white text, and clears every parent background. Then it highlights the
     * clicked tab with dark bold text and a top-rounded white background on its parent.
     */
    private val tabClickListener: View.OnClickListener by lazyUnLock {
        View.OnClickListener {
            tabList.forEach { tvTab ->
                tvTab.setBackgroundResource(R.drawable.bg_ffffff_corner_r16)
                tvTab.paint.isFakeBoldText = false
                tvTab.setTextColor(ContextCompat.getColor(tvTab.context, R.color.color_white))

            }
            tabParentList.forEach {
                it.setBackgroundResource(0)
            }
            // The cast relies on the listener being attached only to the tabList entries.
            val curTab = it as TextView
            curTab.setBackgroundResource(0)
            curTab.paint.isFakeBoldText = true
            curTab.setTextColor(ContextCompat.getColor(curTab.context, R.color.color_333))
            val curTabParent = curTab.parent as RelativeLayout
            curTabParent.setBackgroundResource(R.drawable.bg_white_t_corner_r16)
            // The tab is identified by comparing the clicked view with tv_info_pay. Any other
            // clicked tab is treated as the invite tab.
            if (it == mRootView.findViewById<TextView>(R.id.tv_info_pay)) {
                mRootView.findViewById<TextView>(R.id.tv_details_intro).text = payIntro
                mRootView.findViewById<TextView>(R.id.tv_bottom_left).text = "预缴记录"
                mRootView.findViewById<TextView>(R.id.tv_bottom_right).text = "立即预缴"
            } else {
                mRootView.findViewById<TextView>(R.id.tv_details_intro).text = inviteIntro
                mRootView.findViewById<TextView>(R.id.tv_bottom_left).text = "邀请预缴记录"
                mRootView.findViewById<TextView>(R.id.tv_bottom_right).text = "立即邀请"
            }
        }
    }


    // 获取房屋信息后跳转历史账单
    private fun gotoPayOrderList() {
        // The activity is cast so its loading dialog can be shown. Every callback path below hides
        // it again.
        val act = activity as BaseActivity
        act.showLoadingDialog()
        val params: MutableMap<String, Any> = HashMap()
        // Missing user fields are sent as empty strings rather than left out of the request.
        params["projectCode"] = SelletorApplication.Instance().getUserInfo().mainProjectCode ?: ""
        params["mobile"] = SelletorApplication.Instance().getUserInfo().mobile ?: ""
        params["houseCode"] = SelletorApplication.Instance().getUserInfo().mainHouseCode ?: ""
        HttpClient.post(
            "sip/ghome/getHouseInfo.do",
            params,
            object : SimpleHttpListener<PayFeesRelationDataResult>() {
                override fun onSucceed(data: PayFeesRelationDataResult) {
                    act.hideLoadingDialog()
                    // Only a response code of 10000 opens the bill history with the returned data.
                    // Other codes show the response's description as a toast.
                    if (data.code.toInt() == 10000) { //缴费来源信息
                        HistoryBillActivity.actionStart(context as Activity,data,"")
                    } else {
                        showToast(data.desc, data.code.toInt())

                    }
                    // The dialog is dismissed whichever branch ran, after the loading dialog is
                    // hidden.
                    dismiss()
                }

                // On failure, the loading dialog is hidden and the description toasted, matching
                // the non-10000 path above.
                override fun onFailed(data: PayFeesRelationDataResult) {
                    act.hideLoadingDialog()
                    showToast(data.desc, data.code.toInt())
                    dismiss()
                }


            })
    }
}
