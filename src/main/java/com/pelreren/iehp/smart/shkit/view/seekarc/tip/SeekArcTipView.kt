/*
 * Draws 27 rounded ticks over a half circle, coloured up to the current progress. updatePercent
 * clamps a fraction to 0..1, turns it into 0 to 180 degrees, rotates any bound ImageView to match
 * and redraws; onDraw compares each tick's angle with that value.
 */
package com.pelreren.iehp.smart.shkit.view.seekarc.tip

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageView

class SeekArcTipView : View {

    private val paint: Paint by lazy {
        Paint()
    }
    //选中色彩值
    private val selectColor: Int by lazy {
        Color.parseColor("#2eb0ff")
    }
    //未选中色彩值
    private val unSelectColor: Int by lazy {
        Color.parseColor("#dedede")
    }
    private var degree: Float = 0f

    private var tipWidth: Float
    private var tipHeight: Float
    private var tipRound: Float 
    /**
     * At 6.92307 degrees apart, 27 ticks span 26 × 6.92307 ≈ 180 degrees from end to end.
     */
    private val tipCount = 27
    private val rectF = RectF()

    constructor(context: Context?) : super(context) {}

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {}

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {}
    
    /**
     * Runs for every constructor; a radius of half the width fully rounds the bar ends.
     */
    init {
        tipWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3f, context.resources.displayMetrics)
        tipHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, context.resources.displayMetrics)
        tipRound = tipWidth / 2

        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        paint.color = selectColor
    }

    private var curPercent = 0f

    private var imgTip: ImageView? = null

    fun updatePercent(percent: Float) {
        curPercent = percent
        if (curPercent < 0) {
            curPercent = 0f
        }
        if (curPercent > 1) {
            curPercent = 1f
        }
        // E.g. 0.5 gives 90 degrees; the image gets degree − 90, so it turns from −90 to 90.
        degree = 180 * curPercent
        imgTip?.rotation = degree - 90
        invalidate()
    }

    fun bindTipImage(imgTip: ImageView) {
        this.imgTip = imgTip
        imgTip.rotation = degree - 90
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Moves the pivot at the bottom edge up to the view's vertical middle.
        canvas.translate(0f, -measuredHeight / 2f)

        // 刻度之间的间隔角度，刻度分布在180度的半圆上
        val initDegree = 6.92307f

        var degree = 0f
        rectF.left = 0f
        rectF.top = measuredHeight.toFloat() - tipWidth / 2
        rectF.right = tipHeight
        rectF.bottom = measuredHeight.toFloat() + tipWidth / 2
        val centerX = measuredWidth / 2f
        val centerY = measuredHeight.toFloat()

        for (index in 0 until tipCount) {
            val save = canvas.save()
            canvas.rotate(degree, centerX, centerY)
            // The 0.5 degree slack lights a tick the angle almost reaches, e.g. 6.5 lights the
            // tick at 6.92; a disabled view shows all ticks grey.
            paint.color = if (this.degree < degree - 0.5 || !isEnabled) {
                unSelectColor
            } else {
                selectColor
            }

            canvas.drawRoundRect(rectF, tipRound, tipRound, paint)
            // Undoing each rotation keeps every tick's angle measured from zero rather than
            // accumulated.
            canvas.restoreToCount(save)
            degree += initDegree
        }
    }

}
