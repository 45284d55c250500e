/*
 * Shows a bottom dialog where the user rates a coupon from one to five stars, adds an optional
 * note and submits it. show() puts the coupon ids into the fragment arguments. initDialogView()
 * tags each star with its index, wires the star and commit clicks, draws the starting state and
 * follows the soft keyboard. A star click stores the index in choseStar and redraws everything
 * through setStarUI(). commit() posts the rating; on success it posts a CouponEvalEvent over
 * EventBus and closes the dialog.
 */
package com.pelreren.client3.user.coupon

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat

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

class CouponEvalDialog : BaseTitleBottomDialogFragment() {

    /**
     * Falls back to an empty string when the argument is missing; show() also stores an empty
     * string when given null.
     */
    private val userCouponId: String by lazyUnLock { arguments?.getString(KEY_USER_COUPON_ID) ?: "" }
    private val couponId: String by lazyUnLock { arguments?.getString(KEY_COUPON_ID) ?: "" }


    /**
     * The four lists are parallel and indexed by star position 0 to 4, so index i in each must
     * refer to the same star as imgStars[i].
     */
    private val gpTips: ArrayList<Group> by lazyUnLock { arrayListOf(mRootView.findViewById(R.id.gp_star1_tips), mRootView.findViewById(R.id.gp_star2_tips), mRootView.findViewById(R.id.gp_star3_tips), mRootView.findViewById(R.id.gp_star4_tips), mRootView.findViewById(R.id.gp_star5_tips)) }
    private val imgTips: ArrayList<ImageView> by lazyUnLock { arrayListOf(mRootView.findViewById(R.id.img_star_tips1), mRootView.findViewById(R.id.img_star_tips2), mRootView.findViewById(R.id.img_star_tips3), mRootView.findViewById(R.id.img_star_tips4), mRootView.findViewById(R.id.img_star_tips5)) }
    private val tvTips: ArrayList<TextView> by lazyUnLock { arrayListOf(mRootView.findViewById(R.id.tv_tips1), mRootView.findViewById(R.id.tv_tips2), mRootView.findViewById(R.id.tv_tips3), mRootView.findViewById(R.id.tv_tips4), mRootView.findViewById(R.id.tv_tips5)) }
    private val imgStars: ArrayList<ImageView> by lazyUnLock { arrayListOf(mRootView.findViewById(R.id.img_star1), mRootView.findViewById(R.id.img_star2), mRootView.findViewById(R.id.img_star3), mRootView.findViewById(R.id.img_star4), mRootView.findViewById(R.id.img_star5)) }

    /**
     * -1 means no star is chosen; otherwise it is the 0-based index, so 2 means three stars.
     */
    private var choseStar = -1

    private val tintUnChose: ColorStateList by lazyUnLock { ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.cuBorderGray)) }
    private val tintChose: ColorStateList by lazyUnLock { ColorStateList.valueOf(Color.parseColor("#1AEE776C")) }

    private val textColor_B9BDC5: Int by lazyUnLock { Color.parseColor("#B9BDC5") }
    private val textColor_EE776C: Int by lazyUnLock { Color.parseColor("#EE776C") }

    private val starClickListener: View.OnClickListener = View.OnClickListener {
        // Reads the Int tag set in initDialogView; a clicked view without that tag would fail this
        // cast.
        choseStar = it.tag as Int
        setStarUI()
    }

    /**
     * Built lazily from mRootView, so it is first touched in initDialogView, after the root view
     * exists.
     */
    private val watcher: SoftKeyboardStateHelper by lazyUnLock { SoftKeyboardStateHelper(mRootView, requireActivity()) }

    companion object {
        private const val KEY_COUPON_ID = "KEY_COUPON_ID"
        private const val KEY_USER_COUPON_ID = "KEY_USER_COUPON_ID"

        @JvmStatic
        fun show(couponId: String?, userCouponId: String?, act: BaseCoroutineActivity) {
            // A null or empty couponId shows nothing and raises no error.
            if (!couponId.isNullOrEmpty()) {
                val dialog = CouponEvalDialog()
                val bundle = Bundle()
                bundle.putString(KEY_COUPON_ID, couponId)
                bundle.putString(KEY_USER_COUPON_ID, userCouponId ?: "")
                dialog.arguments = bundle
                dialog.show(act.supportFragmentManager, "ced")
            }
        }
    }

    override fun initDialogView() {
        showTvClose("暂不评价")
        setTitle("请您评价")
        imgStars.forEachIndexed { index, imageView ->
            imageView.tag = index
            imageView.setOnClickListener(starClickListener)
        }

        mRootView.findViewById<TextView>(R.id.btn_commit).setOnClickListener {
            commit()
        }

        // Draws the unchosen state before any click, with the lowest and highest hints visible.
        setStarUI()

        watcher.addSoftKeyboardStateListener(object : SoftKeyboardStateHelper.SoftKeyboardStateListener {
            override fun onSoftKeyboardOpened(keyboardHeightInPx: Int) {
                // Sizes view_ph to the keyboard height while the keyboard is open, then hides it
                // again when the keyboard closes.
                mRootView.findViewById<View>(R.id.view_ph).layoutParams.height = keyboardHeightInPx
                mRootView.findViewById<View>(R.id.view_ph).visible()
            }

            override fun onSoftKeyboardClosed() {
                mRootView.findViewById<View>(R.id.view_ph).gone()
            }
        })
    }

    private fun commit() {
        // Stops submission and prompts the user until a star has been picked.
        if (choseStar == -1) {
            showToast("请选择评价分数")
            return
        }
        launch {
            showLoadingDialog()
            val params = makeParams()
                .putValue("couponId", couponId)
                .putValue("evalDesc", mRootView.findViewById<EditText>(R.id.et_tips).text?.toString())
                .putValue("evalScore", choseStar + 1)
                .putValue("userCouponId", userCouponId)

            httpPostLess("app/ghome/coupon/submitEval.do", params).obs {
                onSuccess {
                    showToast("评价成功")
                    // Carries the couponId that was rated, then dismiss() closes the dialog.
                    EventBus.getDefault().post(CouponEvalEvent(couponId))
                    dismiss()
                }
                onFailed { errMsg, _ ->
                    showToast(errMsg)
                }
                onFinish {
                    // Closes the loading dialog opened at the start of the launch block.
                    hideLoadingDialog()
                }
            }
        }
    }

    /**
     * Resets every star, tip group, tip icon and tip label to the unchosen look, then highlights
     * only the current choice. For example, with choseStar 2, stars 0 to 2 are filled and only tip
     * group 2 is shown, with a colored icon and label. With choseStar 4, img_all_star is shown as
     * well.
     */
    private fun setStarUI() {
        imgStars.forEach {
            it.setImageResource(R.drawable.rating_star_uncheck)
        }
        gpTips.forEach {
            it.gone()
        }
        imgTips.forEach {
            it.imageTintList = tintUnChose
            // Sets the tint through ImageViewCompat as well as the property, so both paths use the
            // same color.
            ImageViewCompat.setImageTintList(it, tintUnChose)
        }
        tvTips.forEach {
            it.setTextColor(textColor_B9BDC5)
            it.setBackgroundResource(R.drawable.corners_f5f7fa_5dp_bg)
        }

        mRootView.findViewById<ImageView>(R.id.img_all_star).gone()

        if (choseStar != -1) {
            imgStars.forEachIndexed { index, imageView ->
                if (index <= choseStar) imageView.setImageResource(R.drawable.rating_star)
            }
            gpTips[choseStar].visible()
            imgTips[choseStar].imageTintList = tintChose
            ImageViewCompat.setImageTintList(imgTips[choseStar], tintChose)
            tvTips[choseStar].setTextColor(textColor_EE776C)
            tvTips[choseStar].setBackgroundResource(R.drawable.corners_cu_5dp_bg)
            // The extra image appears only for the full five-star rating.
            if (choseStar == 4) {
                mRootView.findViewById<ImageView>(R.id.img_all_star).visible()
            }
        } else {
            // Nothing chosen yet: show the lowest and highest rating hints
            gpTips[0].visible()
            gpTips[4].visible()
        }
    }

    override fun dialogLayoutId(): Int = R.layout.coupon_eval_dialog

    /**
     * Asks the base dialog to use the full window height.
     */
    override fun windowFullHeight(): Boolean = true
}
