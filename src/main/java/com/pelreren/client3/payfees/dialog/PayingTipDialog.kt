/*
 * Shows a bottom-sheet dialog when a bill is already being paid. showPayingBillTip shows it only
 * when the lock result's failType is "04" and passes the order number through the fragment
 * arguments. With an order number, the check button posts an unlock request and, on success, calls
 * the RePayListener so the caller can pay again. Without one, the dialog only offers to look
 * later. Every unlock attempt ends by hiding the loading dialog and dismissing.
 */
package com.pelreren.client3.payfees.dialog

import android.os.Bundle
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.pelreren.base.BaseCoroutineActivity
import com.pelreren.base.BaseDialogCoroutineFragment
import com.pelreren.base.extensions.gone
import com.pelreren.base.extensions.httpPostLess
import com.pelreren.base.extensions.makeParams
import com.pelreren.base.extensions.obs
import com.pelreren.base.extensions.putValue
import com.pelreren.base.extensions.safeShow
import com.pelreren.client3.R
import com.pelreren.client3.payfees.model.PayFeesLockResult

import kotlinx.coroutines.launch

/**
 * 付款中的订单提示弹窗
 */
class PayingTipDialog : BaseDialogCoroutineFragment() {

    /**
     * Read lazily from the arguments set in showPayingBillTip; missing arguments or key give an
     * empty string, which selects the no-order layout below.
     */
    private val orderNo by lazy { arguments?.getString(KEY_ORDER_NO) ?: "" }

    /**
     * Assigned by showPayingBillTip before showing; set to null after the first successful unlock
     * so onRePay fires at most once.
     */
    var listener: RePayListener? = null

    override fun initData() {

        mRootView.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismissAllowingStateLoss()
        }
        mRootView.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismissAllowingStateLoss()
        }

        // With no order number there is nothing to unlock, so the second tip and the check button
        // are hidden and cancel becomes the only action.
        if (orderNo.isEmpty()) {
            mRootView.findViewById<TextView>(R.id.tv_tip).text = "您已在其他系统发起支付，为避免重复\n支付，请稍后查看支付结果"
            mRootView.findViewById<TextView>(R.id.tv_tip2).gone()
            mRootView.findViewById<TextView>(R.id.tv_check).gone()
            mRootView.findViewById<TextView>(R.id.tv_cancel).text = "稍后查看"
        }

        mRootView.findViewById<TextView>(R.id.tv_check).setOnClickListener {
            launch {
                showLoadingDialog()
                val params = makeParams().putValue("orderNo", orderNo)
                // onFinish runs after both success and failure, so the dialog closes either way,
                // even right after a failure toast.
                httpPostLess("sip/ghome/unlockBill.do", params).obs {
                    onSuccess {
                        listener?.onRePay()
                        listener = null
                    }
                    onFailed { errMsg, _ ->
                        showToast(errMsg)
                    }
                    onFinish {
                        hideLoadingDialog()
                        dismissAllowingStateLoss()
                    }
                }
            }
        }
    }

    override fun getLayoutResID(): Int {
        return R.layout.dialog_paying_tip
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun setWindowAnimations(): Int {
        return R.style.ActionSheetDialogAnimation
    }

    companion object {

        private const val KEY_ORDER_NO = "KEY_ORDER_NO"

        /**
         * Returns true only when it has shown the dialog; a null result or any other failType
         * returns false and shows nothing.
         */
        @JvmStatic
        fun showPayingBillTip(
            activity: BaseCoroutineActivity,
            result: PayFeesLockResult,
            orderNo: String?,
            rePayListener: RePayListener
        ): Boolean {
            // "04": the bill is already being paid elsewhere
            if (result.result?.failType == "04") {
                val f = PayingTipDialog()
                f.listener = rePayListener
                Bundle().let {
                    // A null orderNo is stored as an empty string, which selects the no-order
                    // layout.
                    it.putString(KEY_ORDER_NO, orderNo ?: "")
                    f.arguments = it
                }
                f.safeShow(activity as AppCompatActivity, "f")
                return true
            }
            return false
        }
    }
}
