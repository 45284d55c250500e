/*
 * Shows a dialog telling the user a coupon was received. show() packs the coupon into the fragment
 * arguments and displays the dialog, and initData() later reads it back lazily to fill the amount
 * and threshold texts. Both buttons dismiss the dialog, and the use button then opens the pay-all
 * screen.
 */
package com.pelreren.client3.main.adapter.home.dialog

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.pelreren.base.BaseCoroutineActivity
import com.pelreren.base.BaseDialogFragment
import com.pelreren.base.extensions.lazyUnLock
import com.pelreren.base.extensions.load
import com.pelreren.base.extensions.safeShow
import com.pelreren.base.extensions.toDisplayString
import com.pelreren.client3.R
import com.pelreren.client3.main.model.NewHomePageResult
import com.pelreren.client3.payfees.PayfeesHomeActivity

class GetCouponSucDialog : BaseDialogFragment() {
    /**
     * The bean is read only on first access in initData, and the !! throws if the fragment was
     * built without the KEY_DATA argument, so instances must be created through show().
     */
    private val couponBean: NewHomePageResult.PrepayModel.PrepayCouponBean by lazyUnLock { arguments?.getParcelable<NewHomePageResult.PrepayModel.PrepayCouponBean>(KEY_DATA)!! }

    companion object {
        private const val KEY_DATA = "KEY_DATA"

        @JvmStatic
        fun show(act: AppCompatActivity, couponBean: NewHomePageResult.PrepayModel.PrepayCouponBean) {
            val newFragment = GetCouponSucDialog()
            val bundle = Bundle()
            bundle.putParcelable(KEY_DATA, couponBean)
            newFragment.arguments = bundle
            newFragment.safeShow(act, "fff")
        }
    }

    override fun getLayoutResID(): Int {
        return R.layout.dialog_get_coupon_suc
    }

    override fun initData() {
        mRootView.findViewById<ImageView>(R.id.img_bg).load("https://static.example/app_ghome/prepay/2x/bg_get_coupon_suc.png")

        mRootView.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            this.dismiss()
        }
        mRootView.findViewById<TextView>(R.id.tvUse).setOnClickListener {
            this.dismiss()
            // dismiss() is called before the jump, and the cast throws ClassCastException unless
            // the hosting activity is a BaseCoroutineActivity.
            PayfeesHomeActivity.jumpPayAllActivity(activity as BaseCoroutineActivity, null)
        }
        mRootView.findViewById<TextView>(R.id.tvCouponAmount).text = couponBean.maxAmount.toDisplayString()
        mRootView.findViewById<TextView>(R.id.tvThreshold).text = "满${couponBean.thresholdAmount}可用"
    }


}
