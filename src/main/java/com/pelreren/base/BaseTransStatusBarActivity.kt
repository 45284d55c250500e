/*
 * Wraps a subclass layout in a shared frame that holds a title bar, then moves that title bar down
 * by the status bar height. Both views inflate lazily, on first use in onCreate, and subclasses
 * use setViewMarginTop to move their own views below the same area.
 */
package com.pelreren.base

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.pelreren.lib3.view.util.DisplayUtil

abstract class BaseTransStatusBarActivity : BaseCoroutineActivity() {
    protected val contentView by lazy {
        // The parent is null, so the layout's own root layout params are dropped; onCreate
        // supplies MATCH_PARENT params for it instead.
        layoutInflater.inflate(layoutRes(), null)
    }

    protected val rootView by lazy {
        layoutInflater.inflate(R.layout.activity_forum_base, null) as FrameLayout
    }

    abstract fun layoutRes(): Int

    // the subclass layout is placed inside activity_forum_base, which holds the title bar
    override fun onCreate(savedInstanceState: Bundle?) {
        // Index 0 draws the content first in the FrameLayout, so the title bar from
        // activity_forum_base stays on top of it.
        rootView.addView(contentView, 0, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        ))
        setContentView(rootView)
        initBar()
        // The view is set and the bar is set up before super.onCreate runs, so the view tree
        // already exists when the base class's onCreate starts.
        super.onCreate(savedInstanceState)
    }

    override fun initData() {

    }

    override fun setStatusBarColorViaTitleBar(): Boolean = true

    private fun initBar() {
        // push the title bar below the status bar
        val titleBar = findViewById<View>(R.id.titleBar)
        titleBar.setBackgroundResource(R.color.b02)
        // The cast throws if the title bar's parent does not give it margin params.
        val params = titleBar.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = getStatusBarHeight()
        titleBar.layoutParams = params

        findViewById<TextView>(R.id.titleBack).setTextColor(ContextCompat.getColor(this, R.color.b06))
        setBarBack()
    }

    private fun getStatusBarHeight(): Int {
        // getIdentifier returns 0 when the dimen is missing, and then no margin is added.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else 0
    }

    protected fun setViewMarginTop(view: View) {
        val params = view.layoutParams
        if (params is ViewGroup.MarginLayoutParams) {
            // The value is added with +=, so each call adds again. For example, a 72px status bar
            // plus 44dp at density 3 (132px) adds 204px.
            params.topMargin += (getStatusBarHeight() + DisplayUtil.dip2px(this, 44f))
            view.layoutParams = params
        }
    }
}
