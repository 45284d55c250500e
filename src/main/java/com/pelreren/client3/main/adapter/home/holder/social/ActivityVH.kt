package com.pelreren.client3.main.adapter.home.holder.social

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 描述:活动广告等
 */
internal class ActivityVH(itemView: View) : RecyclerView.ViewHolder(itemView)
