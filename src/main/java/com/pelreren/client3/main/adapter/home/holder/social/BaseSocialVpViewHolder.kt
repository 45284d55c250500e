/*
 * Base class for the social pager's page holders, each of which binds SocialData by its adapter
 * position.
 */
package com.pelreren.client3.main.adapter.home.holder.social

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelreren.client3.main.adapter.home.MainHomeData

abstract class BaseSocialVpViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun onBind(position: Int, data: MainHomeData.SocialData)
}
