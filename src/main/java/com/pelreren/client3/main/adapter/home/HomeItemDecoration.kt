/*
 * Sets per-item gaps and background for the home RecyclerView. In getItemOffsets, it picks the
 * rule by the child's view id and then reads the view's tag to decide which side gets the gap. The
 * tag is a LocationInfo, a MainHomeData.TopFunctionData or a MainHomeData.ServiceRoundData. In
 * onDraw, it paints a white rectangle behind each commonLogoTitle child. All pixel sizes are
 * converted from dp on first use and then reused.
 */
package com.pelreren.client3.main.adapter.home

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.pelreren.base.extensions.lazyUnLock
import com.pelreren.client3.R
import com.pelreren.lib3.util.DeviceUtils
import com.pelreren.lib3.view.util.DisplayUtil

class HomeItemDecoration(private val context: Context) : RecyclerView.ItemDecoration() {

    /**
     * Horizontal inset of the white rectangle in onDraw, applied on both the left and the right
     * side.
     */
    private val dp15 by lazyUnLock { DeviceUtils.dip2px(context, 15F).toFloat() }
    private val dp10 by lazyUnLock { DeviceUtils.dip2px(context, 10F) }
    private val dp2_666 by lazyUnLock { DeviceUtils.dip2px(context, 2.666F) }

    /**
     * Twice the rounded dp2_666 pixels. If dp2_666 is 8px this is 16, so each of the three top
     * icons gives up 16px in total: the outer icons on one side, the middle one as 8px on each
     * side. Their content widths stay equal.
     */
    private val dp5_333 by lazyUnLock { dp2_666 * 2 }

    private val dp6 by lazyUnLock { DeviceUtils.dip2px(context, 6F) }
    private val dp2 by lazyUnLock { DeviceUtils.dip2px(context, 2F) }
    private val dp2Float by lazyUnLock { dp2.toFloat() }
    private val dp6Float by lazyUnLock { dp6.toFloat() }
    /**
     * Same scheme as dp5_333. An Other item takes dp2 on both sides and an edge item takes dp4 on
     * one side, so every service item loses the same width.
     */
    private val dp4 by lazyUnLock { dp2 * 2 }
    private val paint by lazyUnLock {
        Paint().apply {
            color = Color.WHITE
            isAntiAlias = true
        }
    }
    private val bgPaint by lazyUnLock {
        Paint().apply {
            color = Color.parseColor("#F6F6F8")
            isAntiAlias = true
        }
    }
    private val serviceItemWidth by lazy { (DisplayUtil.getScreenWidth(context) - DisplayUtil.dip2px(context, 30F)).toFloat() }
    private val path by lazyUnLock {
        Path().apply {
            lineTo(0F, dp6Float)
            quadTo(0F, 0F, dp6Float, 0F)
            close()
        }
    }

    private val topServiceItemHeightEmpty by lazyUnLock {
        // 三列服务项的单列宽度 * 0.087，作为服务项顶部的空白高度
        (DisplayUtil.getScreenWidth(context) - DisplayUtil.dip2px(context, 32F)) / 3 * 0.087
    }

    /**
     * Tops the blank up to dp10, truncated to whole pixels. With dp10 = 30px and a blank of 28.5px
     * the margin is 1. A blank above dp10 gives 0.
     */
    private val serviceTopMarginFirstLine by lazyUnLock {
        if (topServiceItemHeightEmpty > dp10) 0 else (dp10 - topServiceItemHeightEmpty).toInt()
    }

    /**
     * Views whose id is not matched keep the all-zero offsets set by super.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        when (view.id) {
            // 角色卡片 服务团队
            R.id.rcvContent, R.id.heart_beat -> {
                val tag = view.tag
                // Any tag other than Left, including Right, Other or null, puts the gap on the
                // left.
                if (tag == LocationInfo.Left) {// 是左边，向右Margin 大于dp6
                    outRect.right = dp6
                } else {
                    outRect.left = dp6
                }
            }
            // 顶部图标
            R.id.item -> {
                if (view is ConstraintLayout) {
                    // The tag must be a TopFunctionData; any other tag makes this cast throw.
                    val tag = view.tag as MainHomeData.TopFunctionData
                    val pos = tag.pos
                    // Any pos other than 0 or 1 is laid out as the rightmost icon.
                    if (pos == 0) { // 最左边 右边大 左边小
                        outRect.right = dp5_333
                    } else if (pos == 1) { // 中间 居中
                        outRect.left = dp2_666
                        outRect.right = dp2_666
                    } else { // 最右边 左边大 右边小
                        outRect.left = dp5_333
                    }
                }
            }
            // 服务
            R.id.serviceItem -> {
                val tag = view.tag
                if (tag == LocationInfo.Other) { // 随意 左右各dp间距
                    outRect.right = dp2
                    outRect.left = dp2
                } else if (tag == LocationInfo.Left) { // 左边 右边大 左边小
                    outRect.right = dp4
                } else { // 最右边 左边大 右边小
                    outRect.left = dp4
                }
            }
            // The tag must be a ServiceRoundData, or the cast below throws.
            R.id.itemLayout -> {
                // 服务 仅第一行设置top间距，其余为0
                val tag = view.tag as MainHomeData.ServiceRoundData
                if (tag.isTop) {
                    outRect.top = serviceTopMarginFirstLine
                } else {
                    outRect.top = 0
                }
            }
            R.id.rl_vertical_service -> {
                val tag = view.tag
                if (tag == LocationInfo.Left) {
                    outRect.right = dp6
                } else {
                    outRect.left = dp6
                }
            }
        }
    }

    @SuppressLint("ResourceType")
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        val childCount = parent.childCount
        val rcvW = parent.width - dp15
        for (i in 0 until childCount) {
            // A missing child ends the loop rather than being skipped.
            val view = parent.getChildAt(i) ?: break
            when (view.id) {
                R.id.commonLogoTitle -> {
                    // 绘制服务横向边框
                    val left = dp15
                    val top = view.top.toFloat()
                    val right = rcvW
                    val bottom = view.bottom.toFloat()
                    c.drawRect(left, top, right, bottom, paint)

                }
            }
        }
    }
}
