/*
 * Shows a bottom dialog where the user rates the service for one coupon and submits the rating to
 * the server. The companion's show puts the coupon id into the fragment arguments, and couponId
 * reads it back lazily. initDialogView wires two radio groups that store the overall score and
 * visit timeliness in fields. It also sets a keyboard listener that resizes a placeholder view.
 * Tapping submit calls commit, which sends those fields with the typed text, then posts a
 * ServiceCouponEvent and closes the dialog on success.
 */
package com.pelreren.client3.user.coupon

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView

import com.pelreren.base.BaseCoroutineActivity
import com.pelreren.base.BaseTitleBottomDialogFragment
import com.pelreren.base.extensions.gone
import com.pelreren.base.extensions.httpPostLess
import com.pelreren.base.extensions.lazyUnLock
import com.pelreren.base.extensions.makeParams
import com.pelreren.base.extensions.obs
import com.pelreren.base.extensions.putValue
import com.pelreren.base.extensions.visible
import com.pelreren.client3.R
import com.pelreren.lib3.util.SoftKeyboardStateHelper

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

/**
 * 服务评价
 */
class ServiceCouponEvalDialog : BaseTitleBottomDialogFragment() {

    companion object {
        @JvmStatic
        fun show(couponId: String?, act: BaseCoroutineActivity) {
            // A null or empty id returns before any dialog is built, so nothing is shown.
            if(couponId.isNullOrEmpty()) return
            val f = ServiceCouponEvalDialog()
            val b  = Bundle()
            b.putString(KEY_COUPON_ID, couponId)
            f.arguments = b
            f.show(act.supportFragmentManager, "sced")
        }

        private const val KEY_COUPON_ID = "KEY_COUPON_ID"

    }

    /**
     * Lazy because mRootView and the activity only exist once the dialog view is set up;
     * initDialogView is the first to touch it.
     */
    private val watcher: SoftKeyboardStateHelper by lazyUnLock {SoftKeyboardStateHelper(mRootView,requireActivity())}

    //服务券id
    private val couponId by lazyUnLock { arguments?.getString(KEY_COUPON_ID)?:"" }

    //总体评价等级
    private var evalScore = 0

    //到访效率评价
    private var timeliness = "01"


    override fun initDialogView() {
        showTvClose("暂不评价")
        setTitle( "服务评价")
        //总评等级
        mRootView.findViewById<RadioGroup>(R.id.rg_overall_level).setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                // Each radio button maps to a score from 1 to 5; evalScore stays 0 until the user
                // picks one, and commit refuses to send 0.
                R.id.rb_level1 -> evalScore = 1
                R.id.rb_level2 -> evalScore = 2
                R.id.rb_level3 -> evalScore = 3
                R.id.rb_level4 -> evalScore = 4
                R.id.rb_level5 -> evalScore = 5
            }
        }

        //到访效率
        mRootView.findViewById<RadioGroup>(R.id.rg_arriving_efficient).setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                // Timeliness goes to the server as a two-digit code string; if the user never
                // changes the selection, "01" is sent.
                R.id.rb_eff1 -> timeliness = "01"
                R.id.rb_eff2 -> timeliness = "02"
                R.id.rb_eff3 -> timeliness = "03"
            }
        }

        //提交
        mRootView.findViewById<TextView>(R.id.tv_eval_commit).setOnClickListener {
            commit()
        }

        //键盘高度监听处理
        watcher.addSoftKeyboardStateListener(object : SoftKeyboardStateHelper.SoftKeyboardStateListener{
            override fun onSoftKeyboardOpened(keyboardHeightInPx: Int) {
                // Giving the placeholder the keyboard's height pushes the content above the
                // keyboard; closing the keyboard hides it again.
                mRootView.findViewById<View>(R.id.placeholder).layoutParams.height = keyboardHeightInPx
                mRootView.findViewById<View>(R.id.placeholder).visible()
            }

            override fun onSoftKeyboardClosed() {
                mRootView.findViewById<View>(R.id.placeholder).gone()
            }
        })
    }

    private fun commit(){
        // A score of 0 means no overall level was chosen, so the request is not sent.
        if (evalScore == 0){
            showToast("请选择服务评价")
            return
        }
        launch {
            showLoadingDialog()
            val params = makeParams()
                .putValue("id", couponId)
                .putValue("evalDesc", mRootView.findViewById<EditText>(R.id.et_coupon_eval_suggestion).text?.toString())
                .putValue("evalScore", evalScore)
                .putValue("timeliness", timeliness)
            val result = httpPostLess("app/ghome/home/service/submitEval.do",params)
            result.obs {
                onSuccess {
                    showToast("评价成功")
                    // Listeners subscribed to ServiceCouponEvent receive the coupon id of the
                    // rated coupon.
                    EventBus.getDefault().post(ServiceCouponEvent(couponId))
                    dismiss()
                }
                onFailed { errMsg,_ ->
                    showToast(errMsg)
                }
                onFinish {
                    // Hides the loading dialog that was shown before the request started.
                    hideLoadingDialog()
                }
            }
        }
    }

    override fun dialogLayoutId(): Int  = R.layout.dialog_service_eval

    override fun windowFullHeight() = true

}
