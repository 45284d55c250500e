/*
 * Shows a centered coupon notice dialog. newInstance stores four strings in the fragment
 * arguments, and lazy fields read them back, with a missing key giving an empty string. initData
 * then fills the tips line from the project and service names, shows or hides the remark view, and
 * wires the OK view to close the dialog.
 */
package com.pelreren.client3.user.coupon

import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import com.pelreren.base.BaseCoroutineActivity
import com.pelreren.base.BaseDialogFragment
import com.pelreren.base.extensions.gone
import com.pelreren.base.extensions.visible
import com.pelreren.client3.R

class ServiceCouponNoticeDialog : BaseDialogFragment() {

    /**
     * Lazy access means arguments are read only on first use, so they must be attached before
     * initData runs.
     */
    private val couponId by lazy {
        arguments?.getString(KEY_ID) ?: ""
    }
    private val projectName by lazy {
        arguments?.getString(KEY_PROJECT_NAME) ?: ""
    }
    private val serviceNames by lazy {
        arguments?.getString(KEY_NAMES) ?: ""
    }
    private val remark by lazy {
        arguments?.getString(KEY_REMARK) ?: ""
    }
    override fun getLayoutResID(): Int {
        return R.layout.dialog_coupon_service_notice
    }

    override fun setGravity(): Int {
        return Gravity.CENTER
    }


    override fun initData() {
        val activity = requireActivity() as BaseCoroutineActivity
        // For "A,B" the loop builds 「A」「B」, with each comma-separated name wrapped in corner
        // brackets.
        val names = serviceNames.split(",")
        var stringNames = ""
        if (names.isNotEmpty()) {
            names.forEach {
                stringNames += "「$it」"
            }
        }
        requireView().findViewById<TextView>(R.id.textview_tips).text =
            "本券限在${projectName}享有${stringNames}服务中任选一项使用；"
        // An empty remark hides the view through gone, so no blank row is left in the layout.
        if (remark.isEmpty()) {
            requireView().findViewById<TextView>(R.id.tv_remark).gone()
        } else {
            requireView().findViewById<TextView>(R.id.tv_remark).text = remark
            requireView().findViewById<TextView>(R.id.tv_remark).visible()
        }
        requireView().findViewById<TextView>(R.id.textview_ok).setOnClickListener {
            dismiss()
        }
    }

    companion object {
        private const val KEY_ID = "KEY_ID"
        private const val KEY_PROJECT_NAME = "KEY_PROJECT_NAME"
        private const val KEY_NAMES = "KEY_NAMES"
        private const val KEY_REMARK = "KEY_REMARK"

        /**
         * Passing the values through a Bundle instead of constructor parameters keeps them in the
         * fragment arguments.
         */
        @JvmStatic
        fun newInstance(
            couponId: String,
            projectName: String,
            serviceNames: String,
            remark: String
        ): ServiceCouponNoticeDialog {
            val bundle = Bundle().apply {
                putString(KEY_ID, couponId)
                putString(KEY_PROJECT_NAME, projectName)
                putString(KEY_NAMES, serviceNames)
                putString(KEY_REMARK, remark)
            }
            return ServiceCouponNoticeDialog().apply {
                arguments = bundle
            }
        }
    }
}
