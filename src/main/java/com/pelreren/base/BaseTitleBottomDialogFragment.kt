/*
 * Bottom dialog fragment that wraps a subclass's layout in a shared frame with a title and a close
 * control. initData inflates the subclass layout and adds it to the frame's container below the
 * title, stretched to full width. It then wires the close icon to dismiss and finally calls
 * initDialogView so subclasses can set up their views. Protected helpers change the title,
 * background and close control afterwards. show and onDismiss are overridden to add and remove the
 * fragment with state loss allowed, each wrapped in tryBugly.
 */
package com.pelreren.base

import android.content.DialogInterface
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.pelreren.base.extensions.invisible
import com.pelreren.base.extensions.tryBugly
import com.pelreren.base.extensions.visible

abstract class BaseTitleBottomDialogFragment : BaseDialogCoroutineFragment() {

    abstract fun dialogLayoutId(): Int

    abstract fun initDialogView()

    override fun getLayoutResID(): Int = R.layout.fragment_base_title_bottom_dialog

    override fun setWindowAnimations(): Int = R.style.dialog_bottom_anim

    override fun setGravity(): Int = Gravity.BOTTOM

    override fun initData() {
        val rootView = mRootView as ConstraintLayout
        // Passing the container as parent with attachToRoot false gives the inflated view the
        // right parent context, but the view is added explicitly below with its own constraints.
        val contentView = layoutInflater.inflate(dialogLayoutId(), rootView.findViewById(R.id.cl_container), false)
        // MATCH_CONSTRAINT width stretches between the parent's start and end. The height wraps
        // content, with the top anchored under the title and the bottom to the parent.
        val params = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        ).apply {
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            topToBottom = R.id.tv_title
        }
        rootView.findViewById<ConstraintLayout>(R.id.cl_container).addView(contentView, params)
        mRootView.findViewById<ImageView>(R.id.img_close_).setOnClickListener { dismiss() }
        // Called last, so the subclass finds its content already attached and the close icon
        // already wired.
        initDialogView()
    }

    protected fun setTitle(title: String) {
        mRootView.findViewById<TextView>(R.id.tv_title).text = title
    }

    /**
     * Index 0 puts the image first in the root's child order, so it is drawn beneath the other
     * frame views.
     */
    protected fun addTitleBarImg(img: ImageView) {
        (mRootView as ConstraintLayout).addView(img, 0)
    }

    protected fun setContentBg(@DrawableRes bgRes: Int) {
        mRootView.findViewById<ConstraintLayout>(R.id.cl_container).setBackgroundResource(bgRes)
    }

    protected fun hideImgClose() {
        mRootView.findViewById<ImageView>(R.id.img_close_).invisible()
    }

    /**
     * Without a callback the text button dismisses; with one, the callback runs instead and
     * dismissing is left to it.
     */
    protected fun showTvClose(tip: String, cb: (() -> Unit)? = null) {
        hideImgClose()
        mRootView.findViewById<TextView>(R.id.tv_close_).visible()
        mRootView.findViewById<TextView>(R.id.tv_close_).text = tip
        mRootView.findViewById<TextView>(R.id.tv_close_).setOnClickListener { if (cb != null) cb() else dismiss() }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        tryBugly {
            // Returning early when already added keeps the same fragment from being added twice.
            if (this.isAdded) {
                return@tryBugly
            }
            try {
                // The superclass show method sets these private flags itself. They are set here by
                // reflection so the fragment is treated as shown by itself, and any failure is
                // only printed.
                val dismissedField = DialogFragment::class.java.getDeclaredField("mDismissed")
                dismissedField.isAccessible = true
                dismissedField.setBoolean(this, false)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            try {
                val shownByMeField = DialogFragment::class.java.getDeclaredField("mShownByMe")
                shownByMeField.isAccessible = true
                shownByMeField.setBoolean(this, true)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            val ft = manager.beginTransaction()
            ft.add(this, tag)
            // Lets the fragment be shown after the host's state is saved, at the cost of the
            // addition not being kept in that saved state.
            ft.commitAllowingStateLoss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        tryBugly {
            super.onDismiss(dialog)
            // Dismissing with state loss allowed after the superclass handler removes the fragment
            // even when state is already saved.
            dismissAllowingStateLoss()
        }
    }

}
