/*
 * Holder for the custom service entry; binding does nothing. Tapping the content opens
 * CustomServiceActivity with the bound data's two service lists as Serializable extras. The casts
 * throw at click time if a list is not Serializable.
 */
package com.pelreren.client3.main.adapter.home.holder

import android.content.Intent
import android.view.View
import android.widget.LinearLayout

import com.pelreren.client3.R
import com.pelreren.client3.main.CustomServiceActivity
import com.pelreren.client3.main.adapter.home.MainHomeAdapter
import com.pelreren.client3.main.adapter.home.MainHomeData

import java.io.Serializable

class HomeCustomServiceViewHolder(
    adapter: MainHomeAdapter,
    itemView: View
) : HomeViewHolder<MainHomeData.CustomServiceData>(adapter, itemView) {
    override fun onBind(data: MainHomeData.CustomServiceData, position: Int, payloads: List<Any>) {
    }

    init {
        itemView.findViewById<LinearLayout>(R.id.ll_content).setOnClickListener {
            val customServiceData = bindData
            val intent = Intent(context, CustomServiceActivity::class.java)
            intent.putExtra("spreadServiceList", customServiceData.spreadServiceList as Serializable)
            // serviceList goes under the key "propertyServiceList", not under its own name.
            intent.putExtra("propertyServiceList", customServiceData.serviceList as Serializable)
            context.startActivity(intent)
        }
    }
}
