/*
 * Binds one parking space to each list row. Rows with more than 14 remaining days stay plain, and
 * the rest get a yellow card background, the tag view set the other way, and a day count. Every
 * row also shows the space code, park name and validity range. Renew-button taps are reported
 * through the adapter's child-click listener.
 */
package com.pelreren.client3.wannapark

import com.pelreren.client3.R
import com.pelreren.client3.wannapark.model.WannaParkSpaceInfoModel
import com.pelreren.lib3.util.DateTimeUtil
import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter
import com.pelreren.lib3.view.baserecyclerview.BaseViewHolder
import kotlin.math.abs

class ParkNoAdapter(list: List<WannaParkSpaceInfoModel?>?) : BaseQuickAdapter<WannaParkSpaceInfoModel, BaseViewHolder>(R.layout.wannapark_list_chose_park_item, list) {

    override fun convert(helper: BaseViewHolder, item: WannaParkSpaceInfoModel) {
        // The threshold is strict, so lastDay 15 stays plain and lastDay 14 is highlighted.
        if (item.lastDay > 14) {
            helper.setBackgroundRes(R.id.clRoot, 0)
            helper.setGone(R.id.tvTag, false)
        } else {
            helper.setBackgroundRes(R.id.clRoot, R.drawable.general_card_yellow)
            helper.setGone(R.id.tvTag, true)
            // Zero still counts as valid and the shown number adds one, so lastDay 0 displays 1
            // and lastDay 3 displays 4. A negative value such as -3 displays 3 as days past
            // expiry.
            if (item.lastDay >= 0) {
                helper.setText(R.id.tvLastDay, (item.lastDay + 1).toString())
                helper.setText(R.id.tvHint, "月卡还剩")
            } else {
                helper.setText(R.id.tvLastDay, abs(item.lastDay).toString())
                helper.setText(R.id.tvHint, "月卡已过期")
            }
        }
        helper.setText(R.id.tvParkNo, "月卡编码：" + item.parkingSpaceCode)
        helper.setText(R.id.tvParkName, item.parkName)
        helper.setText(
            R.id.tvExpiredDate, if (item.validStartTime.isNullOrEmpty()) {
                "有效期："
            } else {
                "有效期：" + DateTimeUtil.formatOtherDate(item.validStartTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd") + "至" + DateTimeUtil.formatOtherDate(
                    item.validEndTime,
                    "yyyy-MM-dd HH:mm:ss",
                    "yyyy-MM-dd"
                )
            }
        )
        helper.addOnClickListener(R.id.btnRenew)
    }

}
