/*
 * Shows a bottom dialog of activity rules whose body text comes from the fragment arguments. The
 * static show method stores the intro string in a Bundle and shows the dialog. When initDialogView
 * runs, it inserts a banner image in front of the container's other children, sets the content
 * background, loads the banner image and fills the intro text view.
 */
package com.pelreren.client3.main.adapter.home.dialog

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.pelreren.base.BaseActivity
import com.pelreren.base.BaseTitleBottomDialogFragment
import com.pelreren.base.extensions.lazyUnLock
import com.pelreren.base.extensions.loadTrans
import com.pelreren.client3.R

class PrepayIntroDialog: BaseTitleBottomDialogFragment() {

    /**
     * Width and height of 0 mean match-constraints, so the image spans the parent from its left
     * edge to its right edge and its height follows the 375:92 ratio; for example, 750 px wide
     * gives 184 px tall.
     */
    private val imgTitleBar by lazyUnLock {
        ImageView(requireContext()).apply {
            layoutParams = ConstraintLayout.LayoutParams(
                0,
                0
            ).apply {
                topToTop = ConstraintSet.PARENT_ID
                leftToLeft = ConstraintSet.PARENT_ID
                rightToRight = ConstraintSet.PARENT_ID
                dimensionRatio = "375:92"
            }
        }
    }

    override fun initDialogView() {
        setTitle("活动规则")
        // Index 0 puts the banner first in the child order, so it is drawn under the views already
        // in the layout.
        mRootView.findViewById<ConstraintLayout>(R.id.container)
            .addView(
                imgTitleBar,
                0
            )

        setContentBg(R.drawable.bg_content_prepay_intro)
        imgTitleBar.loadTrans("https://static.example/oss/app_ghome/prepay/2x/bg_prepay_prize_title_bar.png")


        try {
            mRootView.findViewById<TextView>(R.id.txvPrizeIntro).text = introContent
        } catch (e: Exception) {
            mRootView.findViewById<TextView>(R.id.txvPrizeIntro).text = introContent
        }

    }

    override fun dialogLayoutId() = R.layout.dialog_prepay_intro

    /**
     * Falls back to an empty string when there are no arguments or no value for the key.
     */
    private val introContent by lazyUnLock {
        arguments?.getString(
            KEY_INTRO_CONTENT
        ) ?: ""
    }

    companion object {
        private const val KEY_INTRO_CONTENT = "KEY_INTRO_CONTENT"
        @JvmStatic
        fun show(baseActivity: BaseActivity, intro: String?) {
            PrepayIntroDialog().apply {
                arguments = Bundle().apply {
                    putString(KEY_INTRO_CONTENT, intro ?: "")
                }
            }.show(
                baseActivity.supportFragmentManager,
                "intro"
            )
        }

    }
}
