/*
 * Binds pay method items to list rows and tracks a single selected row by position. Each bind sets
 * the title, shows or hides the description block, picks an icon by channel and way code, and
 * marks the selection indicator. A tap or setSelectedPosition updates the position and refreshes
 * the old and new rows, and getSelectedPayMethod reads the item back from data.
 */
package com.pelreren.client3.pay.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.pelreren.client3.R
import com.pelreren.client3.pay.model.PayMethod
import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter
import com.pelreren.lib3.view.baserecyclerview.BaseViewHolder

class PayMethodAdapter : BaseQuickAdapter<PayMethod, BaseViewHolder>(R.layout.item_payway) {

    /**
     * -1 means nothing is selected, so no row matches it.
     */
    private var selectedPosition = -1

    override fun convert(holder: BaseViewHolder, item: PayMethod) = with(holder) {
        // The click listener below compares against this bind-time position and does not read it
        // again on click.
        val curPosition = adapterPosition
        itemView.findViewById<TextView>(R.id.tv_payway_title).text = item.wayName ?: ""
        val tvDesc = itemView.findViewById<TextView>(R.id.tv_payway_desc)
        // A null or empty description hides the whole presentation layout instead of showing blank
        // text.
        if (item.wayDesc.isNullOrEmpty()) {
            itemView.findViewById<ConstraintLayout>(R.id.layout_presentation).visibility = View.GONE
        } else {
            itemView.findViewById<ConstraintLayout>(R.id.layout_presentation).visibility = View.VISIBLE
            tvDesc.text = item.wayDesc
        }
        // The icon is chosen by channel, then way code. An unknown channel or an unmatched way
        // code inside a known channel leaves the icon cleared.
        itemView.findViewById<ImageView>(R.id.iv_icon).setImageResource(0)
        // For example, channel "02" with way code "04" gets the same icon_wx_pay drawable as way
        // code "02".
        when(item.payChannel){
            "02" -> {
                when(item.wayCode){
                    "01" -> {
                        itemView.findViewById<ImageView>(R.id.iv_icon).setImageResource(R.drawable.icon_ali_pay)
                    }
                    "02", "04" -> {
                        itemView.findViewById<ImageView>(R.id.iv_icon).setImageResource(R.drawable.icon_wx_pay)
                    }
                    "03" -> {
                        itemView.findViewById<ImageView>(R.id.iv_icon).setImageResource(R.drawable.icon_ace_wallet)
                    }
                }
            }
            "03" -> {
                when(item.wayCode){
                    "ALI_LITE" -> {
                        itemView.findViewById<ImageView>(R.id.iv_icon).setImageResource(R.drawable.icon_ali_pay)
                    }
                    "WX_LITE" -> {
                        itemView.findViewById<ImageView>(R.id.iv_icon).setImageResource(R.drawable.icon_wx_pay)
                    }
                }
            }
            "04" -> {
                when(item.wayCode){
                    "06" -> {
                        itemView.findViewById<ImageView>(R.id.iv_icon).setImageResource(R.drawable.icon_ali)
                    }
                }
            }
            else ->{
                itemView.findViewById<ImageView>(R.id.iv_icon).setImageResource(0)
            }
        }
        // This is set on every bind so a recycled view never keeps another row's selected state.
        itemView.findViewById<ImageView>(R.id.iv_selected_icon).isSelected = curPosition == selectedPosition
        itemView.setOnClickListener {
            val oldPosition = selectedPosition
            // Tapping the row that is already selected does nothing, so a tap cannot clear the
            // selection.
            if (oldPosition != curPosition) {
                selectedPosition = curPosition
                // This is skipped when nothing was selected yet, so -1 is never passed to
                // notifyItemChanged.
                if (oldPosition >= 0) {
                    notifyItemChanged(oldPosition)
                }
                notifyItemChanged(selectedPosition)
            }
        }
    }

    /**
     * Returns null while nothing is selected or when the stored position is past the end of data,
     * for example after the list shrank.
     */
    fun getSelectedPayMethod(): PayMethod? = if(selectedPosition in data.indices) data[selectedPosition] else null

    fun setSelectedPosition(position: Int) {
        // An out-of-range position is ignored and keeps the current selection, but setting the
        // position that is already selected still refreshes that row.
        if (position !in data.indices) return
        val oldPosition = selectedPosition
        selectedPosition = position
        if (oldPosition >= 0) {
            notifyItemChanged(oldPosition)
        }
        notifyItemChanged(selectedPosition)
    }

}
