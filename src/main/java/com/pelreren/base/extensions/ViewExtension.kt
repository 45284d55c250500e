/*
 * Extension helpers for views: shortcuts for setting visibility, image loading through the shared
 * ImageLoader builder, and a click lock that lifts after a set time.
 */
package com.pelreren.base.extensions

import android.view.View
import android.widget.ImageView
import com.pelreren.base.R
import com.pelreren.lib3.view.imageloader.config.SingleConfig
import com.pelreren.lib3.view.imageloader.loader.ImageLoader

/**
 * view 扩展函数
 */
fun View.visible() {
    this.visibility = View.VISIBLE
}

fun View.invisible() {
    this.visibility = View.INVISIBLE
}

fun View.gone() {
    this.visibility = View.GONE
}

/**
 * 默认的占位符图片
 */

fun ImageView.loadTrans(
    url: String?,
    roundDp: Int = 0
) {
    // Transparent placeholder and error images mean nothing shows while the image loads or if
    // loading fails.
    load(url ?: "", R.color.transparent, R.color.transparent, roundDp)
}

/**
 * 加载图片
 */
fun ImageView.load(
    url: String?,
    placeHolderRes: Int = R.drawable.bg_black_corner2_bg,
    errorRes: Int = R.drawable.bg_black_corner2_bg,
    roundDp: Int = 0,
) {
    val builder: SingleConfig.Builder = ImageLoader.with(context)
    builder.url(url ?: "")
    // A roundDp of 0 means square corners, so no rounding is requested.
    if (roundDp != 0) {
        builder.rectRoundCorner(roundDp)
    }
    builder.placeholder(placeHolderRes).error(errorRes)
    builder.into(this)
}

/**
 * 临时禁止点击
 */
fun View.disableTemp(time: Long = 1000) {
    isEnabled = false
    // The view is enabled again after time milliseconds through a callback posted to the view.
    postDelayed({ isEnabled = true }, time)
}
