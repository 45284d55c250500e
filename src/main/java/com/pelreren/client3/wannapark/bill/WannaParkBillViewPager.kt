/*
 * ViewPager whose swiping can be switched off: while scrollable is false, neither touch method
 * hands events to the pager, and setCurrentItem still changes pages.
 */
package com.pelreren.client3.wannapark.bill

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * 开票页的 ViewPager：setScrollable(false) 后不能左右滑动切换，只能点标签切换
 */
class WannaParkBillViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    private var scrollable = true

    fun setScrollable(scrollable: Boolean) {
        this.scrollable = scrollable
    }

    /**
     * Returning false here stops the pager from consuming drags, so a swipe does not move the
     * pages.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean = scrollable && super.onTouchEvent(ev)

    /**
     * Not intercepting leaves touches to the child views, which keeps taps inside the pages
     * working.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = scrollable && super.onInterceptTouchEvent(ev)
}
