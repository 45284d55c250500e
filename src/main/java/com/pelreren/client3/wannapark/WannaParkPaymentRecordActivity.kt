/*
 * Shows the signed-in user's parking payment records in a pull-to-refresh list. initView sets up
 * the title bar, an invoice shortcut, the list adapter and the refresh layout, then starts a
 * refresh so data loads on open. Each refresh calls getPaymentList, which posts one query,
 * replaces every row in the adapter and shows the placeholder group when nothing comes back. The
 * refresh indicator is stopped in the request's finish callback.
 */
package com.pelreren.client3.wannapark

import com.pelreren.client3.R
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.pelreren.base.BaseTransStatusBarActivity
import com.pelreren.base.extensions.httpPost
import com.pelreren.base.extensions.makeParams
import com.pelreren.base.extensions.obs
import com.pelreren.base.extensions.putValue
import com.pelreren.client3.SelletorApplication
import com.pelreren.client3.wannapark.bill.WannaParkBillActivity
import com.pelreren.client3.wannapark.model.WannaParkOrderModel
import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter
import com.pelreren.lib3.view.baserecyclerview.BaseViewHolder
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import kotlinx.coroutines.launch

class WannaParkPaymentRecordActivity : BaseTransStatusBarActivity() {

    companion object {

        const val SERVICE_TYPE_WANNA_PARK_CZ = "05"

        const val SERVICE_TYPE_WANNA_PARK = "04"

        //  停车类型
        private const val TYPE_TEMP = "01"
        const val TYPE_MONTH = "02"

        //  停车缴费类型 01-支付宝 02-微信 03-云闪付
        private const val PAY_TYPE_WX = "02"
        private const val PAY_TYPE_ZFB = "01"
        private const val PAY_TYPE_YSF = "03"

        const val PARKING_TYPE_MONTH = "02"

        fun start(context: Context) {
            context.startActivity(Intent(context, WannaParkPaymentRecordActivity::class.java))
        }
    }

    /**
     * Turns payType codes into display names for the list rows. The adapter shows "未知" for any
     * code not in this map, including null.
     */
    private val payTypeMap = HashMap<String, String>().apply {
        put(PAY_TYPE_ZFB, "支付宝")
        put(PAY_TYPE_WX, "微信")
        put(PAY_TYPE_YSF, "云闪付")
    }

    private val adapter by lazy {
        object : BaseQuickAdapter<WannaParkOrderModel, BaseViewHolder>(R.layout.layout_item_wanna_park_payment_record) {
            /**
             * Builds the row title from item.type. For example, "02" gives "车位月卡充值", and any other
             * value, null included, gives "车位临时卡充值".
             */
            override fun convert(holder: BaseViewHolder, item: WannaParkOrderModel) {
                //  02为月卡，其他为临时卡
                val title = "车位${if (item.type == "02") "月卡" else "临时卡"}充值"
                holder.setText(R.id.item_wanna_park_title, title)
                //  时间
                holder.setText(R.id.item_wanna_park_time, item.createDate)
                //  金额
                holder.setText(R.id.item_wanna_park_price, item.actualAmount)
                //  支付方式
                holder.setText(R.id.item_wanna_park_tag, payTypeMap[item.payType] ?: "未知")
            }

        }
    }

    override fun initView() {

        //  适配状态栏
        findViewById<TextView>(R.id.activity_wanna_park_tv_title)
            .let { setViewMarginTop(it) }

        //  标题
        setBarTitle("缴费记录")
        setBarBack()

        //  开发票
        setTitleOption("开发票", View.OnClickListener {
            WannaParkBillActivity.start(this)
        })
        setTitleOptionColor(R.color.wanna_park_color)

        //  内容列表
        findViewById<RecyclerView>(R.id.activity_wanna_park_refresh_view)
            .apply {
                setHasFixedSize(true)
                // The qualified this is needed here: inside apply, a bare adapter would mean the
                // RecyclerView's own adapter property, not the activity's lazy adapter.
                adapter = this@WannaParkPaymentRecordActivity.adapter
            }
        // The autoRefresh call after apply fires the refresh listener, and that listener makes the
        // first request.
        findViewById<SmartRefreshLayout>(R.id.activity_wanna_park_refresh_layout).apply {
            // Load-more is off. Its listener would refetch with the same parameters, because
            // getPaymentList takes no page argument.
            setEnableLoadMore(false)
            setOnLoadMoreListener {
                getPaymentList()
            }
            setOnRefreshListener {
                getPaymentList()
            }
        }.autoRefresh()

    }

    private fun getPaymentList() {
        launch {
            // Every request sends the user's mainProjectCode, serviceType "04" and parkingType
            // "02". No page or offset is sent, so each call replaces the list rather than adding
            // to it.
            httpPost<WannaParkOrderModel.Result>(
                "payment/trade/getOrderHistory.do",
                makeParams().putValue("projectCode", SelletorApplication.Instance().userInfo.mainProjectCode)
                    .putValue("serviceType", SERVICE_TYPE_WANNA_PARK)
                    .putValue("parkingType", PARKING_TYPE_MONTH)
            ).obs {
                onSuccess {
                    // setNewData drops all old rows before the new list is shown.
                    adapter.setNewData(it.result.orderList)
                    adapter.notifyDataSetChanged()
                    val t = it.result.orderList
                    // The placeholder appears for both a null list and an empty one.
                    if (t.isNullOrEmpty()) {
                        findViewById<Group>(R.id.activity_wanna_park_group_placeholder).visibility = View.VISIBLE
                    } else {
                        findViewById<Group>(R.id.activity_wanna_park_group_placeholder).visibility = View.GONE
                    }
                }
                // A failed request only shows a toast, and the rows from the last success stay on
                // screen.
                onFailed { errMsg, result ->
                    showToast(errMsg)
                }
                onFinish {
                    // If finishRefresh is not called, the pull-to-refresh spinner keeps spinning.
                    findViewById<SmartRefreshLayout>(R.id.activity_wanna_park_refresh_layout).finishRefresh()
                }
            }
        }
    }

    /**
     * Left empty because loading starts from initView through autoRefresh.
     */
    override fun initData() {

    }

    override fun layoutRes() = R.layout.activity_wanna_park_payment_record

}
