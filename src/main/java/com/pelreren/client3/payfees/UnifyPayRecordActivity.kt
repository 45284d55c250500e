/*
 * Lists the current house's unified payment orders page by page and lets the user reopen a pending
 * one. Each load posts the project code, house code, page number and page size, and a success
 * either replaces the list on page 1 or appends to it. Pull-to-refresh and onResume both reset to
 * page 1, so returning from the cashier shows fresh states, while load-more moves to the next
 * page. pageNo is the state shared between the listeners and the response handlers.
 */
package com.pelreren.client3.payfees

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.pelreren.base.BaseTransStatusBarActivity
import com.pelreren.base.extensions.httpPost
import com.pelreren.base.extensions.makeParams
import com.pelreren.base.extensions.obs
import com.pelreren.base.extensions.putValue
import com.pelreren.client3.R
import com.pelreren.client3.SelletorApplication
import com.pelreren.client3.pay.UnifyPaymentActivity
import com.pelreren.client3.pay.model.PayConfig
import com.pelreren.client3.payfees.model.UnifyPayRecordModel
import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter
import com.pelreren.lib3.view.baserecyclerview.BaseViewHolder
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import kotlinx.coroutines.launch

/**
 * 统一支付记录：房屋的统一支付订单，支付中的订单可继续支付
 */
class UnifyPayRecordActivity : BaseTransStatusBarActivity() {

    companion object {
        private const val KEY_FROM_PUSH = "KEY_FROM_PUSH"
        /**
         * Sent as pageSize and also used to decide whether another page may exist.
         */
        private const val PAGE_SIZE = 20

        @JvmStatic
        fun start(context: Context, fromPush: Boolean) {
            context.startActivity(Intent(context, UnifyPayRecordActivity::class.java).putExtra(KEY_FROM_PUSH, fromPush))
        }
    }

    /**
     * Defaults to false when the extra is absent; it is only forwarded to the cashier.
     */
    private val fromPush by lazy { intent.getBooleanExtra(KEY_FROM_PUSH, false) }

    private var pageNo = 1

    /**
     * Unknown codes have no entry and show as blank text.
     */
    private val statusMap = hashMapOf("01" to "支付中", "02" to "支付成功", "03" to "已过期", "04" to "已退款", "06" to "已取消")

    private val adapter by lazy {
        object : BaseQuickAdapter<UnifyPayRecordModel, BaseViewHolder>(R.layout.item_unify_pay_record) {
            override fun convert(holder: BaseViewHolder, item: UnifyPayRecordModel) {
                holder.setText(R.id.tv_record_name, item.serviceName)
                holder.setText(R.id.tv_record_amount, "¥${item.amount}")
                holder.setText(R.id.tv_record_time, item.createTime)
                // The map lookup falls back to an empty string, so an unlisted status never shows
                // null.
                holder.setText(R.id.tv_record_status, statusMap[item.status] ?: "")
            }
        }.apply {
            // 支付中的订单进入收银台继续支付
            setOnItemClickListener { _, _, position ->
                val item = data[position]
                // Only "01" (paying) opens the cashier; taps on orders in every other state do
                // nothing.
                if (item.status == "01") {
                    UnifyPaymentActivity.start(this@UnifyPayRecordActivity, fromPush, item.orderNo, item.sipOrderNo,
                        item.expireTime, item.amount, item.serviceType)
                }
            }
        }
    }

    override fun layoutRes(): Int = R.layout.activity_unify_pay_record

    override fun initView() {
        setBarTitle("统一支付记录")
        setViewMarginTop(findViewById<SmartRefreshLayout>(R.id.srl_record))
        findViewById<RecyclerView>(R.id.rv_record).adapter = adapter
        findViewById<SmartRefreshLayout>(R.id.srl_record).apply {
            setOnRefreshListener {
                // A refresh always restarts from the first page so that the success handler
                // replaces rather than appends.
                pageNo = 1
                getRecordList()
            }
            setOnLoadMoreListener {
                // The page is advanced before the request, and the failure handler steps it back.
                pageNo++
                getRecordList()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // onResume runs on first show and on every return, and initView starts no load, so this is
        // where the first page is fetched.
        pageNo = 1
        getRecordList()
    }

    private fun getRecordList() {
        launch {
            httpPost<List<UnifyPayRecordModel>>(PayConfig.GET_UNIFY_PAY_RECORD, makeParams()
                .putValue("projectCode", SelletorApplication.Instance().userInfo.mainProjectCode)
                .putValue("houseCode", SelletorApplication.Instance().userInfo.mainHouseCode)
                .putValue("pageNo", pageNo)
                .putValue("pageSize", PAGE_SIZE)
            ).obs {
                onSuccess {
                    // A null result counts as an empty page.
                    val list = it.result ?: listOf()
                    // Page 1 replaces the data. Otherwise the new items are appended, so a second
                    // page of 20 after a first of 20 gives 40 rows.
                    adapter.setNewData(if (pageNo == 1) list else adapter.data + list)
                    // A full page of 20 leaves load-more on; a page of 13, or an empty one, turns
                    // it off.
                    findViewById<SmartRefreshLayout>(R.id.srl_record).setEnableLoadMore(list.size >= PAGE_SIZE)
                    // Checked against the adapter after the update, so the empty view reflects the
                    // whole list, not just this page.
                    findViewById<Group>(R.id.group_record_empty).visibility = if (adapter.data.isEmpty()) View.VISIBLE else View.GONE
                }
                // Undoes the increment so the next load-more asks for the same page again: if page
                // 3 fails, pageNo goes back to 2. Page 1 stays at 1.
                onFailed { errMsg, _ ->
                    if (pageNo > 1) pageNo--
                    showToast(errMsg)
                }
                // Both indicators are stopped whichever gesture started the load, on success and
                // on failure alike.
                onFinish {
                    findViewById<SmartRefreshLayout>(R.id.srl_record).finishRefresh()
                    findViewById<SmartRefreshLayout>(R.id.srl_record).finishLoadMore()
                }
            }
        }
    }
}
