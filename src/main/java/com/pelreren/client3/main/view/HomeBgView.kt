/*
 * Draws one background bitmap, scaled to the view's width, and keeps shifting its hue over time. A
 * main-thread Handler runs change() about every 32 ms. Each run takes the next precomputed
 * hue-rotation filter, sets it on the shared paint and invalidates, so onDraw repaints the bitmap
 * with that tint. The 361 filters are built lazily, once, from the hue matrices made by adjustHue.
 * Attaching to a window restarts the loop and detaching stops it.
 */
package com.pelreren.client3.main.view

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import com.pelreren.client3.R

/**
 * Delay in milliseconds between hue steps.
 */
private const val DURATION = 32L

class HomeBgView : View {

    constructor(context: Context) : super(context) {
        // Property initializers have already run here, so mHandler and changeRun exist before this
        // post.
        mHandler.post(changeRun)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        mHandler.post(changeRun)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        mHandler.post(changeRun)
    }

    private val bitmapMatrix = Matrix()
    /**
     * Index i holds the filter for a hue shift of i - 180 degrees, so there are 361 entries
     * covering -180 to 180.
     */
    private val colorFilterList by lazy {
        mutableListOf<ColorFilter>().apply {
            var index = -180F
            while (index <= 180F) {
                add(adjustHue(index))
                index += 1F
            }
        }
    }
    /**
     * Index 180 is a shift of 0 degrees, so the first frame is untinted.
     */
    private var curHueIndex = 180

    private val mHandler = Handler(Looper.getMainLooper())

    private val changeRun = Runnable {
        change()
    }
    private val bgBitmap by lazy {
        BitmapFactory.decodeResource(context.resources, R.mipmap.bg_color_defual)
    }
    private val paint by lazy {
        Paint().apply {
            isAntiAlias = true
        }
    }

    internal fun adjustHue(value: Float): ColorFilter {
        val cm = ColorMatrix()
        adjustHues(cm, value)
        return ColorMatrixColorFilter(cm)
    }

    private fun adjustHues(cm: ColorMatrix, v: Float) {
        var v = v
        val PI = 3.1415927f
        // Clamps to ±180 and converts to radians, e.g. 90 becomes about 1.571.
        v = cleanValue(v) / 180 * PI
        // A zero angle leaves cm unchanged, so the filter is the identity.
        if (v != 0f) {
            val cosVal = Math.cos(v.toDouble()).toFloat()
            val sinVal = Math.sin(v.toDouble()).toFloat()
            val lumR = 0.213f
            val lumG = 0.715f
            val lumB = 0.072f
            val mat = floatArrayOf(
                lumR + cosVal * (1 - lumR) + sinVal * -lumR, lumG + cosVal * -lumG + sinVal * -lumG, lumB + cosVal * -lumB + sinVal * (1 - lumB), 0f, 0f,
                lumR + cosVal * -lumR + sinVal * 0.143f, lumG + cosVal * (1 - lumG) + sinVal * 0.140f, lumB + cosVal * -lumB + sinVal * -0.283f, 0f, 0f,
                lumR + cosVal * -lumR + sinVal * -(1 - lumR), lumG + cosVal * -lumG + sinVal * lumG, lumB + cosVal * (1 - lumB) + sinVal * lumB, 0f, 0f,
                0f, 0f, 0f, 1f, 0f,
                0f, 0f, 0f, 0f, 1f
            )
            // Concatenates onto cm, which is the identity matrix when it comes from adjustHue.
            cm.postConcat(ColorMatrix(mat))
        }
    }

    fun cleanValue(value: Float): Float {
        return Math.min(180F, Math.max(-180F, value))
    }

    private fun change() {
        paint.colorFilter = colorFilterList[curHueIndex]
        // Steps 2 degrees and wraps modulo 361. For example, 360 goes to 1, so the odd count lets
        // a second pass visit the odd indices.
        curHueIndex = (curHueIndex + 2) % colorFilterList.size
        mHandler.postDelayed(changeRun, DURATION)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawBitmap(bgBitmap, bitmapMatrix, paint)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Removes any pending run first, so the constructor's post and this one don't start two
        // loops.
        mHandler.removeCallbacks(changeRun)
        mHandler.post(changeRun)
    }

    override fun onDetachedFromWindow() {
        mHandler.removeCallbacks(changeRun)
        super.onDetachedFromWindow()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Uses one uniform scale from the width only, so the height follows the bitmap's aspect
        // ratio.
        val scale = measuredWidth.toFloat() / bgBitmap.width
        bitmapMatrix.setScale(scale, scale, 0F, 0F)
    }
}
