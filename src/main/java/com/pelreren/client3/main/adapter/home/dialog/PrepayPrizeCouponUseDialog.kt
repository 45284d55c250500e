/*
 * Shows a bottom dialog with a QR code for redeeming a prize coupon. The companion's show asks the
 * server for a use link for the given coupon ids while a loading dialog is up. On success it
 * passes the returned string to a new dialog through its arguments; on failure it shows the error
 * as a toast. When its view is built, the dialog sets its title and renders that string as a QR
 * bitmap.
 */
package com.pelreren.client3.main.adapter.home.dialog

import android.os.Bundle
import android.widget.ImageView
import com.pelreren.base.BaseCoroutineActivity
import com.pelreren.base.BaseTitleBottomDialogFragment
import com.pelreren.base.extensions.httpPost
import com.pelreren.base.extensions.lazyUnLock
import com.pelreren.base.extensions.makeParams
import com.pelreren.base.extensions.obs
import com.pelreren.base.extensions.putValue
import com.pelreren.client3.R
import com.pelreren.lib3.util.DensityUtil
import com.king.zxing.util.CodeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PrepayPrizeCouponUseDialog : BaseTitleBottomDialogFragment() {

    companion object {

        private const val KEY_CODE_URL = "KEY_CODE_URL"

        @JvmStatic
        fun show(act: BaseCoroutineActivity, couponId: String, userCouponId: String) {
            act.launch {
                // The loading dialog is hidden again in onFinish, the last handler below.
                act.showLoadingDialog()
                val result = httpPost<String>(
                    "app/ghome/coupon/getUseLink.do",
                    makeParams()
                        .putValue("couponId", couponId)
                        .putValue("userCouponId", userCouponId)
                )
                obs(result) {
                    onSuccess { res ->
                        PrepayPrizeCouponUseDialog().also { dialog ->
                            dialog.arguments = Bundle().also {
                                // The link travels in the arguments Bundle, and the new dialog
                                // reads it back lazily through codeUrl.
                                it.putString(KEY_CODE_URL, res.result)
                            }
                        }.show(act.supportFragmentManager, "")
                    }
                    onFailed { errMsg, _ ->
                        act.showToast(errMsg)
                    }
                    onFinish {
                        act.hideLoadingDialog()
                    }
                }
            }
        }

    }

    private val codeUrl: String by lazyUnLock {
        // A missing argument becomes an empty string, and that is still passed to the QR encoder.
        arguments?.getString(KEY_CODE_URL).orEmpty()
    }

    override fun initDialogView() {
        setTitle("奖品券核销")
        showQrCode()
    }

    private fun showQrCode() {
        (requireActivity() as BaseCoroutineActivity).launch {
            // Encoding runs on the IO dispatcher at 160dp converted to pixels; the ImageView is
            // set only after withContext returns.
            val code = withContext(Dispatchers.IO) {
                CodeUtils.createQRCode(codeUrl, DensityUtil.dip2px(mContext, 160f))
            }
            mRootView.findViewById<ImageView>(R.id.iv_qr_code).setImageBitmap(code)
        }
    }

    override fun dialogLayoutId(): Int = R.layout.p8k_dialog_prizecoupon_use

}
