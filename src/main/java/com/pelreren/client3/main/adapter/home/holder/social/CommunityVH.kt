package com.pelreren.client3.main.adapter.home.holder.social

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 描述:社区模块
 */
internal class CommunityVH(v: View) : RecyclerView.ViewHolder(v)
