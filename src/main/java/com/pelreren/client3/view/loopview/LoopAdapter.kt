/*
 * Base adapter that inflates the same layout for every item and passes each bound position's data
 * item to the subclass's bindView. Its own item count is zero, so it shows items only when
 * LoopView wraps it and supplies positions already reduced into the list's range.
 */
package com.pelreren.client3.view.loopview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class LoopAdapter<T>(val context: Context, val resId: Int, val dataList: MutableList<T> = mutableListOf()) : RecyclerView.Adapter<LoopViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoopViewHolder {
        var view = LayoutInflater.from(context).inflate(resId, parent, false)
        return LoopViewHolder(view)
    }

    override fun onBindViewHolder(holder: LoopViewHolder, position: Int) {
        // The position must be a valid index into dataList.
        bindView(holder.itemView, dataList[position], position)
    }

    // Item count is supplied by LoopView's wrapping adapter
    override fun getItemCount(): Int {
        return 0
    }

    abstract fun bindView(itemView: View, item: T, position: Int)
}
