/*
 * Slows ViewPager2 page changes by swapping its internal LinearLayoutManager for this one, whose
 * smooth scroll ends with a fixed 600 ms deceleration. reflectLayoutManager reads ViewPager2's
 * private RecyclerView and layout manager fields and builds the replacement with the old
 * orientation. It then writes the replacement into the RecyclerView, into ViewPager2, and into the
 * two helper objects that also hold the manager. calculateExtraLayoutSpace keeps the
 * offscreenPageLimit behaviour the replaced manager had.
 */
package com.pelreren.client3.main.view.banner

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.pelreren.lib3.util.LogUtil

/**
 * 通过反射替换 ViewPager2 的 LayoutManager，放慢轮播图自动翻页的速度
 */
class ScrollSpeedManger(private val viewPager2: ViewPager2, orientation: Int) :
    LinearLayoutManager(viewPager2.context, orientation, false) {

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        val scroller = object : LinearSmoothScroller(recyclerView.context) {
            // LinearSmoothScroller uses this time once the target view is found, so the last leg
            // takes 600 ms however large dx is.
            override fun calculateTimeForDeceleration(dx: Int): Int = SCROLL_DURATION
        }
        scroller.targetPosition = position
        startSmoothScroll(scroller)
    }

    /**
     * 与 ViewPager2 自带的 LayoutManager 一样按 offscreenPageLimit 预留页面
     */
    override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
        val pageLimit = viewPager2.offscreenPageLimit
        // With the default limit, the base LinearLayoutManager decides the extra space.
        if (pageLimit == ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT) {
            super.calculateExtraLayoutSpace(state, extraLayoutSpace)
            return
        }
        // orientation here is the manager's current orientation. For example, a width of 1080 with
        // no padding and a limit of 1 keeps 1080 px laid out on each side.
        val pageSize = if (orientation == HORIZONTAL) width - paddingLeft - paddingRight else height - paddingTop - paddingBottom
        extraLayoutSpace[0] = pageSize * pageLimit
        extraLayoutSpace[1] = pageSize * pageLimit
    }

    companion object {
        private const val SCROLL_DURATION = 600

        @JvmStatic
        fun reflectLayoutManager(viewPager2: ViewPager2) {
            try {
                val rvField = ViewPager2::class.java.getDeclaredField("mRecyclerView").apply { isAccessible = true }
                val lmField = ViewPager2::class.java.getDeclaredField("mLayoutManager").apply { isAccessible = true }
                val recyclerView = rvField.get(viewPager2) as RecyclerView
                val oldManager = lmField.get(viewPager2) as LinearLayoutManager
                // 翻页回调和页面变换也读这个 LayoutManager，先全部取到再替换
                val owners = arrayOf("mScrollEventAdapter", "mPageTransformerAdapter").mapNotNull { name ->
                    ViewPager2::class.java.getDeclaredField(name).apply { isAccessible = true }.get(viewPager2)
                }
                // If any of these lookups throws, no field has been written yet, so the pager
                // keeps its own manager.
                val ownerFields = owners.map { it.javaClass.getDeclaredField("mLayoutManager").apply { isAccessible = true } }
                val manager = ScrollSpeedManger(viewPager2, oldManager.orientation)
                // The RecyclerView receives the manager first, and the field writes that follow
                // make ViewPager2's own references point at the same object.
                recyclerView.layoutManager = manager
                lmField.set(viewPager2, manager)
                // ownerFields was built from the same list that mapNotNull produced, so each index
                // pairs an owner with its own field.
                owners.forEachIndexed { index, owner -> ownerFields[index].set(owner, manager) }
            } catch (e: Exception) {
                LogUtil.e("reflect viewpager2 layout manager error: $e")
            }
        }
    }
}
