/*
 * Plain holder that wraps an inflated item view for both adapters.
 */
package com.pelreren.client3.view.loopview

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class LoopViewHolder(view: View) : RecyclerView.ViewHolder(view)
