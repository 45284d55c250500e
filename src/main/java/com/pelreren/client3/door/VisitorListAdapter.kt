/*
 * Binds one recent-visitor row: the name, a sex icon, and the visit month and day. On the last row
 * of a list with at least four entries it also shows a load-more footer and hooks the list's
 * scroll callback to fetch more visitors. A click opens the pass detail dialog for that row's
 * passId.
 */
package com.pelreren.client3.door

import com.pelreren.client3.R
import android.text.TextUtils
import android.view.View

import com.pelreren.base.adapter.ComAdapter
import com.pelreren.base.adapter.ComHolder
import com.pelreren.client3.door.model.VisitorListResult
import com.pelreren.lib3.util.DateTimeUtil
import com.pelreren.lib3.view.BounceRecyclerView

import java.util.Calendar

class VisitorListAdapter(private val mActivity: NewInviteVisitorsActivity,
                         list: MutableList<VisitorListResult.VisitorModel>) 
        : ComAdapter<VisitorListResult.VisitorModel>(mActivity, R.layout.mtinvite_item_detail, list) {

    override fun convert(holder: ComHolder, bean: VisitorListResult.VisitorModel) {
        holder.setText(R.id.tvVisitorName, bean.name)
        // An empty sex or "01" picks ic_mm; any other value picks ic_gg.
        if (TextUtils.isEmpty(bean.sex) || "01" == bean.sex) {
            holder.setImageView(R.id.ivVisitorSex,R.drawable.ic_mm)
        } else {
            holder.setImageView(R.id.ivVisitorSex,R.drawable.ic_gg)
        }
        holder.setVisiable(R.id.ivVisitorSex, View.INVISIBLE)

        if (!TextUtils.isEmpty(bean.visitDate)) {
            // Writes into the activity's shared Calendar, so each bind overwrites its time.
            mActivity.calendar.time = DateTimeUtil.parseDate(bean.visitDate, DateTimeUtil.YYYY_MM_DD)
            // Calendar.MONTH is zero-based, so a month index of 2 is shown as 3月.
            holder.setText(R.id.tvVisitTime, "${mActivity.calendar.get(Calendar.MONTH) + 1}月${mActivity.calendar.get(Calendar.DATE)}日到访")
        } else {
            holder.setText(R.id.tvVisitTime, "")
        }

        // mDatas must not be null here. With 5 items, only position 4 gets the footer.
        if (mActivity.mDatas!!.size >= 4 && holder.adapterPosition == mActivity.mDatas!!.size - 1) {
            //最后一行，并且数量不少于4。则显示加载更多。
            holder.setVisiable(R.id.tvLoadMore, View.VISIBLE)
            // Set again on each bind of the last row; a later call replaces the earlier listener.
            mActivity.findViewById<BounceRecyclerView>(R.id.rv_latest_visitors).setOnScrollerListener { 
                mActivity.queryAllRecentVisitor()
            }
        } else {
            holder.setVisiable(R.id.tvLoadMore, View.GONE)
        }

        holder.setOnItemClickListener {
            val passId = bean.passId
            mActivity.showDetailFragmentDialog(passId)

        }
    }
}
