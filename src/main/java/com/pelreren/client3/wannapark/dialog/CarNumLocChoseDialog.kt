/*
 * Bottom dialog that builds a plate number one character at a time, with index as the position
 * being filled. Position 0 shows the loc panel and later positions show the num panel. Each panel
 * is inflated from its ViewStub the first time it is needed, and its children then report clicks
 * to this dialog. A click passes the text and position to the listener and moves forward. Delete
 * reports the current position and moves back.
 */
package com.pelreren.client3.wannapark.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelreren.client3.R

class CarNumLocChoseDialog(context: Context, private var index: Int, private val carNumChoseListener: CarNumChoseListener) :
    Dialog(context, R.style.AppTheme_Dialog), View.OnClickListener {
    private val tvClose by lazy { findViewById<TextView>(R.id.tv_close) }
    private val tvDelete by lazy { findViewById<TextView>(R.id.tv_delete) }
    private val groupLoc by lazy { findViewById<ConstraintLayout>(R.id.group_loc_root) }
    private val groupNum by lazy { findViewById<ConstraintLayout>(R.id.group_num_root) }
    private val vsLoc by lazy { findViewById<ViewStub>(R.id.vs_loc) }
    private val vsNum by lazy { findViewById<ViewStub>(R.id.vs_num) }
    private var locInflate = false
    private var numInflate = false

    init {
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_carnum_choose_layout)
        val window = window!!
        val params = window.attributes
        params.gravity = Gravity.BOTTOM
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = params
        tvClose.setOnClickListener { dismiss() }
        // Example: at index 1, delete reports 1, then index becomes 0 and the loc panel returns.
        // At index 0, delete still reports 0; index drops to -1 and is clamped back to 0.
        tvDelete.setOnClickListener {
            carNumChoseListener.onDeleteNum(index)
            index--
            if (index <= 0) {
                index = 0
                showLoc(true)
            }
        }
        if (index == 0)
            showLoc(true)
        else
            showLoc(false)
    }

    private fun showLoc(isLoc: Boolean) {
        if (isLoc) {
            // A ViewStub can be inflated only once, so the flag guards against a second inflate.
            // It also ensures listeners are attached just once.
            if (!locInflate) {
                locInflate = true
                vsLoc.inflate()

                for (num in 0 until groupLoc.childCount)
                    groupLoc.getChildAt(num).setOnClickListener(this)
            }
            // groupNum exists only after its stub is inflated, so it is hidden only in that case.
            if (numInflate)
                groupNum.visibility = View.GONE
            groupLoc.visibility = View.VISIBLE

        } else {
            if (!numInflate) {
                numInflate = true
                vsNum.inflate()
                for (num in 0 until groupNum.childCount)
                    groupNum.getChildAt(num).setOnClickListener(this)
            }
            if (locInflate)
                groupLoc.visibility = View.GONE
            groupNum.visibility = View.VISIBLE
        }
    }

    override fun onClick(v: View) {
        carNumChoseListener.onChose((v as TextView).text.toString(), index)
        index++
        if (index > 7)
            dismiss()
        else
            showLoc(false)
    }
}
