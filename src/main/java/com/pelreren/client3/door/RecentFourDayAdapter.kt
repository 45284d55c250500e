/*
 * Binds the recent-four-days date strip. Each cell shows a date and its weekday, and it is
 * highlighted when the activity's mVisitDate equals its entry in mRecentFourDayStrList. A click
 * makes that entry the visit date and redraws every cell.
 */
package com.pelreren.client3.door

import com.pelreren.client3.R
import android.widget.TextView

import com.pelreren.base.adapter.ComAdapter
import com.pelreren.base.adapter.ComHolder

class RecentFourDayAdapter(private val mActivity: NewInviteVisitorsActivity, list: MutableList<String>) : ComAdapter<String>(mActivity, R.layout.base_four_dates_layout, list) {

    override fun convert(holder: ComHolder, bean: String) {
        val tvDate: TextView = holder.getView(R.id.tvForthDate) as TextView
        val tvWeek: TextView = holder.getView(R.id.tvForthDateOfWeek) as TextView

        tvDate.text = bean
        // Indexed by the same position as the date, so the weekday and date lists must stay the
        // same length and order as the adapter's list.
        tvWeek.text = mActivity.mRecentFourDayOfWeekList[holder.adapterPosition]

        // Compares against mRecentFourDayStrList rather than bean, so the shown text and the
        // stored visit-date string may differ in format.
        if (mActivity.mVisitDate == mActivity.mRecentFourDayStrList[holder.adapterPosition]) {
            holder.setBackground(R.id.clForthDate, R.drawable.mtpass_date)
            tvDate.setTextColor(mActivity.resources.getColor(R.color.TopTextColor))
            tvWeek.setTextColor(mActivity.resources.getColor(R.color.TopTextColor))
        } else {
            holder.setBackground(R.id.clForthDate, R.drawable.shape_mtcardview_allcornor)
            tvDate.setTextColor(mActivity.resources.getColor(R.color.ContentTextColor))
            tvWeek.setTextColor(mActivity.resources.getColor(R.color.ContentTextColor))
        }

        holder.setOnItemClickListener {
            // Reads the row's laid-out position at click time (its adapter position is -1 until
            // the list lays out again), then rebinds every row so the highlight moves to the date.
            mActivity.mVisitDate = mActivity.mRecentFourDayStrList[holder.layoutPosition]
            notifyDataSetChanged()
        }
    }
}
