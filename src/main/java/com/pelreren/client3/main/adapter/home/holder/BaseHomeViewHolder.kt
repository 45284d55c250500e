/*
 * Abstract base for home list holders. It keeps the owning adapter so subclasses can reach its
 * state. It requires a bind that also gets the position and payloads, and it offers empty attach
 * and detach hooks that subclasses may override.
 */
package com.pelreren.client3.main.adapter.home.holder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.pelreren.client3.main.adapter.home.MainHomeAdapter
import com.pelreren.client3.main.adapter.home.MainHomeData

abstract class BaseHomeViewHolder(
    val adapter: MainHomeAdapter,
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    abstract fun onBindViewHolder(data: MainHomeData, position: Int, payloads: List<Any>)

    open fun onViewDetachedFromWindow(){

    }
    open fun onViewAttachedToWindow(){

    }

}
