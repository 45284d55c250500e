/*
 * A RecyclerView holder that only wraps its view and adds no binding.
 */
package com.pelreren.client3.main.adapter.home.holder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class AdViewHolder(v: View) : RecyclerView.ViewHolder(v)
