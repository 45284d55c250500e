/*
 * Builds one tag view per string for a TagFlowLayout, as a TextView inflated from the check-item
 * layout.
 */
package com.pelreren.client3.door

import com.pelreren.client3.R
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.pelreren.lib3.view.flowlayout.FlowLayout
import com.pelreren.lib3.view.flowlayout.TagAdapter
import com.pelreren.lib3.view.flowlayout.TagFlowLayout

class PassFocusTagAdapter(itemList: List<String>, val inflater: LayoutInflater, private val tagFlowLayout: TagFlowLayout) : TagAdapter<String>(itemList) {

    override fun getView(parent: FlowLayout, position: Int, bean: String): View {
        // Passing the flow layout gives the view its layout params, while attachToRoot false
        // leaves adding the view to the tag adapter; the cast assumes the layout root is a
        // TextView.
        val tv = inflater.inflate(R.layout.activity_check_item3, tagFlowLayout, false) as TextView
        tv.text = bean
        return tv
    }
}
