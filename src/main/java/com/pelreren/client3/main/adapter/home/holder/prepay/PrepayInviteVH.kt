/*
 * Invite page of the prepay pager, built on the pay page's layout with the label changed to the
 * invite text. Tapping the container starts sharing, the prize-info link opens reward details with
 * mode 1, and onBind loads the invite poster.
 */
package com.pelreren.client3.main.adapter.home.holder.prepay

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelreren.base.extensions.disableTemp
import com.pelreren.base.extensions.load
import com.pelreren.client3.R
import com.pelreren.client3.main.adapter.home.MainHomeData
import com.pelreren.client3.main.adapter.home.dialog.PrepayPrizeInfoDialog
import com.pelreren.client3.main.adapter.home.util.PrepayRouter

class PrepayInviteVH(itemView: View) : BasePrepayVpViewHolder(itemView) {
    private lateinit var bindData: MainHomeData.PrePayData

    init {
        itemView.findViewById<TextView>(R.id.tv_guid).text = "立即邀请"
        //点击分享
        itemView.findViewById<ConstraintLayout>(R.id.ll_container).setOnClickListener {
            it.disableTemp()
            PrepayRouter.sharePrepay(it.context)
        }
        // Reads bindData, so it relies on onBind having run first. A null id is sent as an empty
        // string.
        itemView.findViewById<TextView>(R.id.tv_prize_info).setOnClickListener {
            it.disableTemp()
            //查看奖励详情
            PrepayPrizeInfoDialog.jumpPrizeInfo(act, bindData.prepay.id ?: "", 1)
        }
    }

    override fun onBind(position: Int, data: MainHomeData.PrePayData) {
        bindData = data
        itemView.findViewById<ImageView>(R.id.img_pic).load(data.prepay.invitePosterImg)
    }

}
