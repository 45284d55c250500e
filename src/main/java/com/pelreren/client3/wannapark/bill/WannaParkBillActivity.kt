/*
 * Lists the user's parking orders so that some can be picked for an electronic invoice, then hands
 * the picked ones to a commit screen. Orders come from a paged POST in loadData, which fills
 * dataList and passes it to the adapter. Every selection change (a row tap, the select-all
 * control, a reload or a success event from EventBus) ends in checkAllDataSelectAndPayOrder, which
 * recomputes the count, the total and the select-all icon from the adapter's data. The tvBill
 * handler reads the total back out of tvTotal's text, so that text must stay "¥" followed by a
 * number.
 */
package com.pelreren.client3.wannapark.bill

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.pelreren.base.BaseTransStatusBarActivity
import com.pelreren.base.extensions.gone
import com.pelreren.base.extensions.httpPost
import com.pelreren.base.extensions.makeParams
import com.pelreren.base.extensions.obs
import com.pelreren.base.extensions.putValue
import com.pelreren.base.extensions.visible
import com.pelreren.client3.SelletorApplication
import com.pelreren.client3.R
import com.pelreren.client3.event.wannapark.WannaParkBillSuccessEvent
import com.pelreren.client3.wannapark.bill.model.WannaParkBillMonthModel
import com.pelreren.client3.wannapark.model.WannaParkOrderModel
import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter
import com.pelreren.lib3.view.baserecyclerview.BaseViewHolder
import java.math.BigDecimal
import kotlinx.android.synthetic.main.activity_wannapark_bill.*
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class WannaParkBillActivity : BaseTransStatusBarActivity() {

    companion object {

        private const val PAGE_SIZE = 20

        fun start(activity: Activity) {
            val intent = Intent(activity, WannaParkBillActivity::class.java)
            activity.startActivity(intent)
        }
    }

    /**
     * A value of 1 means the first page: loadData then clears dataList and sends no lastId, while
     * larger values append rows and send the last loaded id as the cursor.
     */
    private var pageNo = 1

    private val dataList = mutableListOf<WannaParkOrderModel>()

    private val simpleAdapter by lazy {
        object : BaseQuickAdapter<WannaParkOrderModel, BaseViewHolder>(R.layout.item_wannapark_order) {
            override fun convert(helper: BaseViewHolder, item: WannaParkOrderModel) {
                // Only the last row hides its divider, and INVISIBLE keeps its space. For example,
                // with 3 rows, positions 0 and 1 show it and position 2 does not.
                val isShowDivide = helper.adapterPosition < data.size - 1
                helper.getView<View>(R.id.viewDivide).visibility = if (isShowDivide) View.VISIBLE else View.INVISIBLE

                val ivSelect = helper.getView<ImageView>(R.id.ivAllSelect)
                ivSelect.isSelected = item.select
                // One lambda serves both the icon and the whole row. A tap anywhere toggles the
                // order, updates just this icon and recomputes the totals without rebinding the
                // list.
                val onClick: (view: View) -> Unit = {
                    item.select = item.select.not()
                    ivSelect.isSelected = item.select
                    checkAllDataSelectAndPayOrder()
                }
                ivSelect.setOnClickListener(onClick)
                helper.itemView.setOnClickListener(onClick)
                helper.setText(R.id.tvParkName, item.parkName)
                helper.setText(R.id.tvAmount, "¥${item.amount}")
                // Type "02" shows the month-card label with psCode, and any other type shows the
                // temporary-card label with plateNo.
                helper.setText(R.id.tvPlate, (if (item.type == "02") "月卡缴费" else "临时卡缴费") + " - " + (if (item.type == "02") item.psCode else item.plateNo))
                helper.setText(R.id.tvPayTime, item.createDate)
            }
        }
    }

    override fun initView() {
        EventBus.getDefault().register(this)
        setViewMarginTop(srf)
        setViewMarginTop(tv_tip)
        setBarBack()
        setBarTitle("开具电子发票")
        setTitleOption("开票历史") {
            WannaParkBillHistoryActivity.start(this)
        }
        setTitleOptionColor(R.color.color_333333)

        rv_bill.adapter = simpleAdapter
        rv_bill.setHasFixedSize(true)

        // The new state is the inverse of the select-all icon, which checkAllDataSelectAndPayOrder
        // sets only when every row is selected. A click with any row unselected therefore selects
        // all of them, and a click with all selected clears them all.
        val allSelect: (view: View) -> Unit = {
            val isSelect = ivAllSelect.isSelected.not()
            var dataList: MutableCollection<WannaParkOrderModel> = simpleAdapter.data
            for (datum in dataList) {
                datum.select = isSelect
            }
            ivAllSelect.isSelected = isSelect
            simpleAdapter.notifyDataSetChanged()
            checkAllDataSelectAndPayOrder()
        }
        ivAllSelect.setOnClickListener(allSelect)
        tvAllSelect.setOnClickListener(allSelect)

        //不允许上拉加载
        srf.setEnableLoadMore(false)

        // Going back to page 1 makes loadData replace the list instead of appending to it.
        srf.setOnRefreshListener {
            pageNo = 1
            loadData()
        }

        // Load-more is only reachable after loadData has enabled it, which happens when a full
        // page of PAGE_SIZE (20) rows has arrived.
        srf.setOnLoadMoreListener {
            pageNo++
            loadData()
        }

        tvBill.setOnClickListener {
            val billMonthModels = arrayListOf<WannaParkBillMonthModel>()

            //按月区分，虽然目前是不区分
            for (datum in simpleAdapter.data) {
                //该月份是否勾选
                var isSelect = true

                // The list is created fresh for each order, so each selected order becomes its own
                // WannaParkBillMonthModel holding one bill. For example, 3 selected out of 5 gives
                // 3 models.
                val monthBills = mutableListOf<WannaParkOrderModel>()

                //过滤出选中的账单
                if (datum.select) {
                    monthBills.add(datum)
                } else {
                    isSelect = false
                }

                if (isSelect) {
                    val billMonthModel = WannaParkBillMonthModel()
                    billMonthModel.bills = monthBills
                    billMonthModels.add(billMonthModel)
                }
            }

            // The list is empty exactly when no order is selected.
            if (billMonthModels.isEmpty()) {
                showToast("请选择开具的电子发票")
                return@setOnClickListener
            }

            //实际开票金额
            val amount = tvTotal.text.toString().substring(1)
            // The amount is tvTotal's text without its leading "¥". For example, "¥12.50" becomes
            // "12.50", the total last computed by checkAllDataSelectAndPayOrder.
            WannaParkBillCommitActivity.start(this, billMonthModels, amount)
        }
    }

    override fun onResume() {
        super.onResume()
        // Each return to the screen reloads from the first page, replacing dataList with freshly
        // fetched orders.
        pageNo = 1
        loadData()
    }

    private fun loadData() {
        launch {
            // lastId is null on the first page or while dataList is empty, so the server starts
            // from the top.
            val params = makeParams()
                    .putValue("projectCode", SelletorApplication.Instance().getUserInfo().mainProjectCode)
                    .putValue("serviceType", "05")
                    .putValue("parkingType", "02")
                    .putValue("pageSize", PAGE_SIZE)
                    .putValue("lastId", if (dataList.isNotEmpty() && pageNo != 1) dataList.last().id else null)

            val baseResult = httpPost<List<WannaParkOrderModel>>("payment/invoice/getOrderPage.do", params)

            baseResult.obs {
                onSuccess {
                    if (pageNo == 1) {
                        dataList.clear()
                    }
                    if (it.result.isNotEmpty()) {
                        dataList.addAll(it.result)
                    }
                    simpleAdapter.setNewData(dataList)

                    //全部数据加载完成
                    srf.setEnableLoadMore(it.result.size >= PAGE_SIZE)

                    // The empty-state group shows only when the first page returns nothing. An
                    // empty later page keeps the existing rows visible.
                    if (pageNo == 1 && it.result.isEmpty()) {
                        group.visible()
                    } else {
                        group.gone()
                    }

                    checkAllDataSelectAndPayOrder()

                    // Success and failure end a load-more and the refresh indicator alike.
                    srf.finishLoadMore()
                }
                onFailed { errMsg, _ ->
                    showToast(errMsg)
                    srf.finishLoadMore()
                }
                onFinish {
                    srf.finishRefresh()
                }
            }
        }
    }

    /**
     * 检查所有的数据选择并且设置实际需要的金额
     */
    private fun checkAllDataSelectAndPayOrder() {
        // The amounts are summed as BigDecimal, so values such as "1.5" and "2.25" add to exactly
        // 3.75.
        var amount = BigDecimal("0")

        //全选
        var isSelectAll = true

        //已经选中的
        var selectNum = 0

        for (datum in simpleAdapter.data) {
            // The flag turns false at the first unselected order. With no data it stays true, so
            // the select-all icon shows as selected.
            if (isSelectAll && datum.select.not()) {
                isSelectAll = false
            }

            if (datum.select) {
                selectNum++
                amount = amount.add(BigDecimal(datum.amount))
            }
        }

        ivAllSelect.isSelected = isSelectAll

        tvBillNum.text = "$selectNum"
        // The tvBill handler strips the first character of this text to get the invoice amount.
        tvTotal.text = "¥$amount"
    }

    @Subscribe
    fun onBillSuccessEvent(event: WannaParkBillSuccessEvent) {
        for (datum in simpleAdapter.data) {
            datum.select = false
        }
        simpleAdapter.notifyDataSetChanged()
        checkAllDataSelectAndPayOrder()
    }

    override fun layoutRes(): Int = R.layout.activity_wannapark_bill

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the register call in initView, so events stop reaching a destroyed
        // activity.
        EventBus.getDefault().unregister(this)
    }
}
