/*
 * Pay page of the prepay pager. Tapping the container opens the pay-all screen, the prize-info
 * link opens reward details with mode 0, and onBind loads the prize poster and tints the card
 * shadows.
 */
package com.pelreren.client3.main.adapter.home.holder.prepay

import android.os.Build
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelreren.base.extensions.disableTemp
import com.pelreren.base.extensions.load
import com.pelreren.base.extensions.lazyUnLock
import com.pelreren.client3.R
import com.pelreren.client3.main.adapter.home.MainHomeData
import com.pelreren.client3.main.adapter.home.dialog.PrepayPrizeInfoDialog
import com.pelreren.client3.payfees.PayfeesHomeActivity
import android.graphics.Color
import android.view.View

class PrepayPayVH(itemView: View) : BasePrepayVpViewHolder(itemView) {
    private lateinit var bindData: MainHomeData.PrePayData

    private val color_shadow_red by lazyUnLock { Color.parseColor("#80e16868") }

    init {
        itemView.findViewById<ConstraintLayout>(R.id.ll_container).setOnClickListener {
            PayfeesHomeActivity.jumpPayAllActivity(act, null)
        }
        // Reads bindData, so it relies on onBind having run first. A null id is sent as an empty
        // string.
        itemView.findViewById<TextView>(R.id.tv_prize_info).setOnClickListener {
            it.disableTemp()
            //查看奖励详情
            PrepayPrizeInfoDialog.jumpPrizeInfo(act, bindData.prepay.id ?: "", 0)
        }
    }

    override fun onBind(position: Int, data: MainHomeData.PrePayData) {
        bindData = data
        itemView.findViewById<ImageView>(R.id.img_pic).load(data.prepay.prizePosterImg)

        // outlineSpotShadowColor exists only from API 28, so older devices keep their default
        // shadow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            itemView.findViewById<ConstraintLayout>(R.id.ll_container).outlineSpotShadowColor = color_shadow_red
            itemView.findViewById<FrameLayout>(R.id.fl_ship_1).outlineSpotShadowColor = color_shadow_red
        }
    }
}
