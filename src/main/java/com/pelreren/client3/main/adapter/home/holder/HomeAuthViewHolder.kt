/*
 * Holder for the verification prompt row; binding does nothing and both actions live in listeners
 * set up once in init. The close icon removes the row from the list unless the adapter is diffing.
 * Tapping the row opens VerifyInfoActivity with the current user's main project code and name.
 */
package com.pelreren.client3.main.adapter.home.holder

import android.app.Activity
import android.view.View
import android.widget.ImageView

import com.pelreren.client3.SelletorApplication
import com.pelreren.client3.R
import com.pelreren.client3.main.adapter.home.MainHomeAdapter
import com.pelreren.client3.main.adapter.home.MainHomeData
import com.pelreren.client3.user.certification.VerifyInfoActivity

class HomeAuthViewHolder(
    adapter: MainHomeAdapter,
    itemView: View
) : HomeViewHolder<MainHomeData.AuthAction>(adapter, itemView) {
    override fun onBind(data: MainHomeData.AuthAction, position: Int, payloads: List<Any>) {
    }

    init {
        itemView.findViewById<ImageView>(R.id.iv_close_auth).setOnClickListener {
            //列表正在比对时不处理点击
            if (adapter.diffing()) return@setOnClickListener
            // Removes whatever sits at index 0 and reports removal at position 0, so this row must
            // be first in the list for the close to remove itself.
            dataList.removeAt(0)
            adapter.notifyItemRemoved(0)
        }
        itemView.setOnClickListener {
            VerifyInfoActivity.actionStart(context as Activity,
                SelletorApplication.Instance().userInfo.mainProjectCode,
                SelletorApplication.Instance().userInfo.mainProjectName,
                3,
                true)
        }
    }
}
