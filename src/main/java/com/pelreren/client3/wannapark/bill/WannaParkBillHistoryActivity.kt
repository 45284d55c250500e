/*
 * Shows the invoicing history as a list loaded with one POST request that has no parameters. The
 * list loads when the view is set up and again on each pull-to-refresh, and load-more is disabled.
 * Every successful response replaces the whole list and switches the empty-state views on or off.
 * Tapping a row opens the detail screen for that item. The adapter gives the first and last rows
 * rounded corners so the list looks like one card.
 */
package com.pelreren.client3.wannapark.bill

import com.pelreren.client3.R
import android.content.Context
import android.content.Intent
import com.pelreren.base.BaseTransStatusBarActivity
import com.pelreren.base.extensions.RequestType
import com.pelreren.base.extensions.gone
import com.pelreren.base.extensions.httpPost
import com.pelreren.base.extensions.obs
import com.pelreren.base.extensions.visible
import com.pelreren.client3.wannapark.bill.model.WannaParkBillHistoryModel
import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter
import com.pelreren.lib3.view.baserecyclerview.BaseViewHolder
import kotlinx.android.synthetic.main.wannapark_bill_history_activity.*
import kotlinx.coroutines.launch

/**
 *  开票历史
 */
class WannaParkBillHistoryActivity : BaseTransStatusBarActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, WannaParkBillHistoryActivity::class.java))
        }
    }

    private val adapter by lazy {
        object : BaseQuickAdapter<WannaParkBillHistoryModel, BaseViewHolder>(R.layout.wannapark_bill_history_activity_item) {
            override fun convert(holder: BaseViewHolder, item: WannaParkBillHistoryModel) {
                // The first branch that matches wins. With 3 rows, row 0 gets top corners, row 2
                // gets bottom corners and row 1 is plain white. With a single row, row 0 gets only
                // the top-corner background.
                holder.itemView.setBackgroundResource(when (holder.adapterPosition) {
                    0 -> R.drawable.bg_white_top_corner_10dp
                    data.size - 1 -> R.drawable.bg_white_bottom_corner_10dp
                    else -> R.color.white})
                holder.setText(R.id.wannaParkBillHistoryActivity_itemTime, item.createTime)
                holder.setText(R.id.wannaParkBillHistoryActivity_itemMoney, item.amount)
                // The divider is hidden on row 0, so lines appear only between rows.
                holder.setVisible(R.id.wannaParkBillHistoryActivity_decoLine, holder.adapterPosition != 0)
            }
        }.apply {
            // i is the row position and indexes the adapter's current data list.
            this.setOnItemClickListener { _, _, i ->
                // 跳转开票明细
                WannaParkBillDetailActivity.start(this@WannaParkBillHistoryActivity, data[i])
            }
        }
    }

    override fun layoutRes(): Int = R.layout.wannapark_bill_history_activity

    override fun initView() {
        setBarTitle("开票历史")
        setBarBack()
        setViewMarginTop(srf)
        wannaParkBillHistoryActivity_rcv.setHasFixedSize(true)
        wannaParkBillHistoryActivity_rcv.adapter = adapter
        // There is no paging, so refreshing is the only way to fetch data again.
        srf.setEnableLoadMore(false)
        srf.setOnRefreshListener {
            loadData()
        }

        loadData()
    }

    /**
     * 开票历史
     */
    private fun loadData() {
        launch {
            val observable = httpPost<List<WannaParkBillHistoryModel>>("payment/invoice/getList.do", hashMapOf<String, Any>())

            observable.obs {
                onSuccess {
                    adapter.setNewData(it.result)
                    // The empty text and image show only when the server returns no records.
                    if (it.result.isEmpty()) {
                        tv_empty.visible()
                        img_empty.visible()
                    } else {
                        tv_empty.gone()
                        img_empty.gone()
                    }
                }
                // On failure the existing list and the empty-state views stay as they were, and
                // only a toast is shown.
                onFailed { errMsg, result ->
                    showToast(errMsg)
                }
                onFinish {
                    // This ends the pull-to-refresh animation so the user can refresh again.
                    srf.finishRefresh()
                }
            }

        }
    }
}
