/*
 * A plain RecyclerView holder that only wraps a view, with no binding.
 */
package com.pelreren.client3.main.adapter.home.holder.marketing

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class VH(v: View) : RecyclerView.ViewHolder(v)
