/*
 * Bottom dialog that lists visitor door-opening ways and highlights the one at the preselected
 * index. newInstance packs the list and the index into the arguments. The lazily built adapter
 * reads them when initData attaches it to the list. Tapping a row reports that row's adapter
 * position to listener and closes the dialog.
 */
package com.pelreren.client3.door.dialog

import android.os.Bundle
import android.view.Gravity
import android.widget.ImageView
import com.pelreren.base.BaseDialogFragment
import com.pelreren.base.adapter.ComAdapter
import com.pelreren.base.adapter.ComHolder
import com.pelreren.base.extensions.lazyUnLock
import com.pelreren.client3.R
import com.pelreren.client3.door.model.VisitorOpenDoorWayBean
import java.util.ArrayList
import android.widget.TextView
import kotlinx.android.synthetic.main.dialog_visitor_type_chose.view.*

class VisitorTypeChoseDialog : BaseDialogFragment() {

    // The caller sets this before showing the dialog; if it is null, a tap still dismisses the
    // dialog but reports nothing.
    var listener: VisitorTypeChoseListener? = null

    // Read once from the arguments; it falls back to 0, so the first row is highlighted if no
    // index was stored.
    private val curIndex by lazyUnLock {
        arguments?.getInt(KEY_INDEX, 0) ?: 0
    }

    override fun getLayoutResID(): Int {
        return R.layout.dialog_visitor_type_chose
    }

    override fun initData() {
        // With a fixed size, the RecyclerView does not re-measure itself when its items change.
        view!!.dialog_visitor_type_chose_list.setHasFixedSize(true)
        view!!.dialog_visitor_type_chose_list.adapter = openDoorWayAdapter
        view!!.dialog_visitor_type_chose_close.setOnClickListener { dismiss() }
    }

    override fun setWindowAnimations(): Int = R.style.count_animation

    override fun setGravity(): Int = Gravity.BOTTOM

    // Built on first access from the parcelable list in the arguments; if that list is absent,
    // ComAdapter receives null.
    private val openDoorWayAdapter by lazyUnLock {
        object : ComAdapter<VisitorOpenDoorWayBean>(
            context,
            R.layout.item_visitor_type,
            arguments?.getParcelableArrayList(KEY_TYPE_LIST)
        ) {
            override fun convert(holder: ComHolder, bean: VisitorOpenDoorWayBean) {
                val icon = holder.getView<ImageView>(R.id.item_visitor_type_icon)
                val desc = holder.getView<TextView>(R.id.item_visitor_type_desc).apply {
                    text = bean.title
                }
                val detail = holder.getView<TextView>(R.id.item_visitor_type_detail_desc).apply {
                    text = bean.desc
                }

                // curIndex never changes after it is read, so with curIndex 2 only the third row
                // gets the touch background, the select icon and white text. Both branches set
                // every attribute, so a recycled row never keeps another row's styling.
                if (curIndex == holder.absoluteAdapterPosition) {
                    holder.setBackground(
                        R.id.item_visitor_type_layout,
                        R.drawable.item_visitor_type_touch
                    )
                    icon.setImageResource(bean.selectIcon)
                    desc.setTextColor(resources.getColor(R.color.white))
                    detail.setTextColor(resources.getColor(R.color.white))

                } else {
                    holder.setBackground(
                        R.id.item_visitor_type_layout,
                        R.drawable.item_visitor_type_normal
                    )
                    icon.setImageResource(bean.defaultIcon)
                    desc.setTextColor(resources.getColor(R.color.visiter_chose_title))
                    detail.setTextColor(resources.getColor(R.color.visiter_chose_detail))
                }


                // The position is read when the row is tapped, not when it is bound, so it matches
                // the row's current place.
                holder.setOnItemClickListener {
                    listener?.onTypeChose(holder.absoluteAdapterPosition)
                    dismiss()
                }

            }
        }
    }

    companion object {
        private const val KEY_TYPE_LIST = "KEY_TYPE_LIST"
        private const val KEY_INDEX = "KEY_INDEX"

        @JvmStatic
        fun newInstance(
            openWayList: ArrayList<VisitorOpenDoorWayBean>,
            selectIndex: Int
        ): VisitorTypeChoseDialog {
            val dialog = VisitorTypeChoseDialog()
            val bundle = Bundle()
            bundle.putParcelableArrayList(KEY_TYPE_LIST, openWayList)
            bundle.putInt(KEY_INDEX, selectIndex)
            dialog.arguments = bundle
            return dialog
        }
    }

}
