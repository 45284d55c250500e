/*
 * Shows up to four small overlapping avatar images, plus a "more" image when there are extra URLs.
 * setData moves the current child ImageViews into imgPools, removes them, and then adds one view
 * per shown item, reusing pooled views before it creates new ones. imgPools is lateinit, so it
 * must be assigned before setData is called.
 */
package com.pelreren.client3.main.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.pelreren.base.extensions.checkUrlPrefix
import com.pelreren.client3.R
import com.pelreren.lib3.view.imageloader.loader.ImageLoader
import com.pelreren.lib3.view.util.DisplayUtil

class MultiAvatarView : FrameLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    private var gap = DisplayUtil.dip2px(context, 10F)
    private var imgWidth = DisplayUtil.dip2px(context, 16F)
    private var maxShowCount = 4
    lateinit var imgPools: MutableList<ImageView>

    fun setData(imgUrlList: MutableList<String>) {
        //如果超过上限，则有遮罩
        var hasMask = imgUrlList.size >= maxShowCount + 1
        //显示个数，包括遮罩
        var realShowCount = Math.min(imgUrlList.size, maxShowCount) + if (hasMask) 1 else 0
        // Recycles the children already shown, so repeated calls don't create views without limit.
        for (index in 0 until childCount) {
            imgPools.add(getChildAt(index) as ImageView)
        }
        removeAllViews()
        for (index in 0 until realShowCount) {
            var imgV = getImgView()
            var param = LayoutParams(imgWidth, imgWidth)
            // Each 16dp view is shifted by 10dp, so neighbours overlap by 6dp.
            param.leftMargin = index * gap
            addView(imgV, param)
            // Index maxShowCount is reached only when hasMask is true, so this slot shows the
            // "more" image.
            if (index == maxShowCount && hasMask) {
                ImageLoader.with(context).res(R.mipmap.more).into(imgV)
            } else {
                // placeholder / error image resource
                ImageLoader.with(context).placeholder(R.drawable.ic_mine_default_avatar).error(R.drawable.ic_mine_default_avatar)
                    .url(imgUrlList[index].checkUrlPrefix()).asCircle().into(imgV)
            }
        }
    }

    private fun getImgView(): ImageView {
        // Takes pooled views from the front. Only newly created views get the circle background
        // and the 0.5dp padding here.
        var imgV = if (imgPools.isNotEmpty()) {
            imgPools.removeAt(0)
        } else {
            ImageView(context).apply {
                setBackgroundResource(R.drawable.shape_circle_white)
                val padding = DisplayUtil.dip2px(context, 0.5F)
                setPadding(padding, padding, padding, padding)
            }
        }
        return imgV
    }

}
