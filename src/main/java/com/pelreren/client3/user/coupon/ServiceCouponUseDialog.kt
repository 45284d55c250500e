/*
 * Fetches a service coupon's use link from the server and shows it as a QR code in a bottom
 * dialog. The companion's show runs on the activity's coroutine scope: it shows a loading dialog,
 * posts configId, mobile and couponType, and on success builds the dialog with the returned link
 * and the coupon type as arguments. The dialog reads those arguments lazily, renders the QR code
 * off the main thread, and reveals one of two tip texts depending on the type.
 */
package com.pelreren.client3.user.coupon

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.pelreren.base.BaseCoroutineActivity
import com.pelreren.base.BaseTitleBottomDialogFragment
import com.pelreren.base.extensions.httpPost
import com.pelreren.base.extensions.lazyUnLock
import com.pelreren.base.extensions.makeParams
import com.pelreren.base.extensions.obs
import com.pelreren.base.extensions.putValue
import com.pelreren.base.extensions.visible
import com.pelreren.client3.R
import com.pelreren.lib3.util.DensityUtil
import com.king.zxing.util.CodeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 服务核销
 */
class ServiceCouponUseDialog : BaseTitleBottomDialogFragment() {
    /**
     * Read from the arguments set in show; if they are absent the value is an empty string rather
     * than null.
     */
    private val codeUrl: String by lazyUnLock { arguments?.getString(KEY_CODE_URL).orEmpty() }
    private val couponType: String by lazyUnLock { arguments?.getString(KEY_COUPON_TYPE).orEmpty() }
    override fun dialogLayoutId(): Int = R.layout.dialog_use_service_coupon

    override fun initDialogView() {
        setTitle("服务核销")
        showQrCode()

        // Type "01" reveals tv_tip2; any other value, including an empty one, reveals tv_tip, so
        // exactly one tip becomes visible.
        if ("01" == couponType) {
            view!!.findViewById<TextView>(R.id.tv_tip2).visible()
        } else {
            view!!.findViewById<TextView>(R.id.tv_tip).visible()
        }
    }

    private fun showQrCode() {
        (requireActivity() as BaseCoroutineActivity).launch {
            // QR code rendering runs off the main thread
            val result = withContext(Dispatchers.IO) {
                // 160dp is converted to pixels so the code keeps the same physical size; at
                // density 3 it is about 480 px.
                val size: Int = DensityUtil.dip2px(mContext, 160f)
                CodeUtils.createQRCode(codeUrl, size)
            }

            // After withContext returns, the coroutine resumes on the activity's dispatcher, where
            // the bitmap is set on the view.
            mRootView.findViewById<ImageView>(R.id.use_coupon_code).setImageBitmap(result)
        }
    }

    companion object {
        private const val KEY_CODE_URL = "KEY_CODE_URL"
        private const val KEY_COUPON_TYPE = "KEY_COUPON_TYPE"

        @JvmStatic
        fun show(act: BaseCoroutineActivity, configId: String, mobile: String, couponType: String) {
            act.launch {
                act.showLoadingDialog()
                httpPost<String>(
                    "app/ghome/home/service/getUseLink.do",
                    makeParams()
                        .putValue("configId", configId)
                        .putValue("mobile", mobile)
                        .putValue("couponType", couponType)
                ).obs {
                    onSuccess {
                        val dialog = ServiceCouponUseDialog().apply {
                            arguments = Bundle().apply {
                                putString(KEY_CODE_URL, it.result)
                                putString(KEY_COUPON_TYPE, couponType)
                            }
                        }
                        dialog.show(act.supportFragmentManager, "")
                    }
                    onFailed { errMsg, _ ->
                        act.showToast(errMsg)
                    }
                    // Hides the loading dialog that was shown before the request started.
                    onFinish {
                        act.hideLoadingDialog()
                    }
                }
            }
        }
    }
}
