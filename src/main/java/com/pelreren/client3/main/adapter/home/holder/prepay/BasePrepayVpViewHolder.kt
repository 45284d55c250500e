/*
 * Base class for the prepay pager's page holders. Each holder binds PrePayData by position and may
 * react to attach or detach. act casts the item view's context to BaseCoroutineActivity on first
 * use.
 */
package com.pelreren.client3.main.adapter.home.holder.prepay

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelreren.base.BaseCoroutineActivity
import com.pelreren.base.extensions.lazyUnLock
import com.pelreren.client3.main.adapter.home.MainHomeData

abstract class BasePrepayVpViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    protected val act by lazyUnLock { itemView.context as BaseCoroutineActivity }

    abstract fun onBind(position: Int, data: MainHomeData.PrePayData)

    open fun onViewAttachedToWindow() {}

    open fun onViewDetachedFromWindow() {}
}
