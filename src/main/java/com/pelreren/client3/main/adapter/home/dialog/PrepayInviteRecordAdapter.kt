/*
 * Binds each invite record to one list row, filling in the house name, user name, fee type label
 * and number of prepaid months.
 */
package com.pelreren.client3.main.adapter.home.dialog

import com.pelreren.client3.R
import com.pelreren.client3.main.model.prepay.PrepayInviteRecordModel
import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter
import com.pelreren.lib3.view.baserecyclerview.BaseViewHolder

class PrepayInviteRecordAdapter: BaseQuickAdapter<PrepayInviteRecordModel, BaseViewHolder>(
    R.layout.item_prepay_invite_record
) {

    override fun convert(holder: BaseViewHolder, item: PrepayInviteRecordModel) {
        holder.setText(
            R.id.txvHouseName,
            item.houseName
        )
        holder.setText(
            R.id.txvUserName,
            item.userName
        )
        // Only a subjectType of exactly "01" gets the property management fee label; every other
        // value, null included, gets the parking space fee label.
        holder.setText(
            R.id.txvFeeType,
            if (item.subjectType == "01") "物业管理费" else "车位管理费"
        )
        holder.setText(
            R.id.txvPrepayMonth,
            "${item.prepayValue}个月"
        )
    }
}
