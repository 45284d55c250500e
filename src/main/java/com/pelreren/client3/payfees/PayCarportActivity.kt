/*
 * Shows the unpaid parking fees of one house, lets the user choose which parks to pay, and starts
 * payment. initData reads the intent extras and loads the details for one relation type; showView
 * then flattens every park into the shared list, with each park selected. Each selection change
 * rebuilds the selected-fee list and asks calculateCoupon.do for totals, and the coupon chooser
 * then recomputes the payable amount. Paying runs through checkAndToUnifyPay, whose callback locks
 * the bill and opens PayActivity. EventBus messages finish the screen after a successful payment
 * or unlock the locked order.
 */
package com.pelreren.client3.payfees

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import butterknife.OnClick
import com.pelreren.base.BaseCoroutineActivity
import com.pelreren.base.extensions.gone
import com.pelreren.base.extensions.visible
import com.pelreren.client3.SelletorApplication
import com.pelreren.client3.R
import com.pelreren.client3.main.model.home.HomePrizeConfigModel
import com.pelreren.client3.pay.PayActivity
import com.pelreren.client3.pay.checkAndToUnifyPay
import com.pelreren.client3.payfees.adapter.IdentityAdapter
import com.pelreren.client3.payfees.adapter.PayCarAdapter
import com.pelreren.client3.payfees.adapter.PayClassifyAdapter
import com.pelreren.client3.payfees.dialog.ConfirmPayPropertyFragment
import com.pelreren.client3.payfees.dialog.PayingTipDialog
import com.pelreren.client3.payfees.dialog.PropertyDetailedFragment
import com.pelreren.client3.payfees.dialog.RePayListener
import com.pelreren.client3.payfees.model.CouponResult
import com.pelreren.client3.payfees.model.DkEntranceEvent
import com.pelreren.client3.payfees.model.PayFeesEvent
import com.pelreren.client3.payfees.model.PayFeesLockResult
import com.pelreren.client3.payfees.model.PayFeesParmter
import com.pelreren.client3.payfees.model.PayFeesRelationDataResult
import com.pelreren.client3.payfees.model.PayFeesUnlockResult
import com.pelreren.client3.payfees.model.PayfeesUnpaidDetailResult
import com.pelreren.client3.payfees.model.StatusBean
import com.pelreren.client3.util.MMKVUtil
import com.pelreren.client3.utils.MoneyFormatUtil
import com.pelreren.client3.view.DkEntranceView
import com.pelreren.client3.view.coupon.CouponChoseListener
import com.pelreren.client3.view.coupon.CouponChoseView
import com.pelreren.lib3.http.HttpClient
import com.pelreren.lib3.http.SimpleHttpListener
import com.pelreren.lib3.util.DensityUtil
import com.pelreren.lib3.util.SPUtil
import com.pelreren.lib3.util.ToastUtil
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.android.synthetic.main.act_payfees_carport.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the RePayListener for retry dialogs and as the CouponChoseListener that the coupon
 * chooser view calls back.
 */
class PayCarportActivity : BaseCoroutineActivity(),
        RePayListener, CouponChoseListener {

    /**
     * Adapter of rv_money, replaced by a new instance each time the selected-fee list is rebuilt.
     */
    private var cardadaper: PayCarAdapter? = null
    private var statusadaper: IdentityAdapter? = null
    /**
     * Wraps the same list instance as the field list below, so notifyDataSetChanged shows that
     * list after it is refilled in place.
     */
    private var carAdaper: PayClassifyAdapter? = null
    /**
     * Last successful detail result with a non-empty type list; getPayParmter builds every request
     * body from it.
     */
    private var resultBean: PayfeesUnpaidDetailResult.ResultBean? = null
    private var payFeesRelationDataResult: PayFeesRelationDataResult? = null
    private var parmter: PayFeesParmter? = null
    /**
     * Reset and re-summed from the selected parks' arrearsAmt on each getPayParmter call.
     */
    private var unpay = 0.0
    private var houseCode: String? = null
    private var paymentFlag: String? = null
    /**
     * Number of selected parks, only changed while paymentFlag is "01".
     */
    private var count = 0
    /**
     * Set from the detail result first and replaced by each calculateCoupon result; its totPayAmt
     * is the base that setCouponPayAmount subtracts from.
     */
    private var couponBean: PayfeesUnpaidDetailResult.ResultBean.CouponBean? = null
    /**
     * True while a lockBill request is in flight, so a second tap cannot send another lock.
     */
    private var isLock = false

    /**
     * Order number from a successful lock, kept so unLockBill can release that order later.
     */
    private var orderNo: String? = null
    private var thirdPayData: String? = null

    /**
     * One tab entry per relation type, always ending with an entry of type 3.
     */
    private val status: MutableList<StatusBean> = ArrayList()
    /**
     * Parks of every type group flattened together; the classify adapter flips their select flags
     * directly.
     */
    private val list: MutableList<PayfeesUnpaidDetailResult.ResultBean.TypeListBean.ParkListBean> = ArrayList()
    /**
     * Holds "01", "02", "03" or "", and is sent with every request.
     */
    private var relationType: String? = null

    /**
     * Passed through to checkAndToUnifyPay.
     */
    private val fromPush by lazy { intent.getBooleanExtra("KEY_FROM_PUSH", false) }
    /**
     * Forwarded to the unified pay step and to PayActivity; null when the caller gave no list.
     */
    private val configList by lazy { intent.getParcelableArrayListExtra<HomePrizeConfigModel>("KEY_CONFIG_LIST") }

    companion object {
        /**
         * initData casts the relation data back from the Parcelable extra. The config list extra
         * is added only when the list is non-null.
         */
        fun actionStart(mActivity: Activity, fromPush: Boolean, payFeesRelationDataResult: PayFeesRelationDataResult?, type: String?, paymentFlag: String?, list: ArrayList<HomePrizeConfigModel>?) {

            val intent = Intent(mActivity, PayCarportActivity::class.java)
            intent.putExtra("payFeesRelationDataResult", payFeesRelationDataResult as android.os.Parcelable?)
            intent.putExtra("type", type)
            intent.putExtra("paymentFlag", paymentFlag)
            intent.putExtra("KEY_FROM_PUSH", fromPush)
            list?.let { intent.putParcelableArrayListExtra("KEY_CONFIG_LIST", it) }
            mActivity.startActivity(intent)
        }
    }

    override fun initView() {
        setContentView(R.layout.act_payfees_carport)
        ButterKnife.bind(this)
        tv_header.text = "车下费用"
        rv_status.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        rv_caravan.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        rv_money.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        // Must run before the two assignments below, because the adapter fields are null until
        // then; rv_money gets its adapter later, from showView.
        initAdapter()
        rv_status.adapter = statusadaper
        rv_caravan.adapter = carAdaper

        // Both views route to onViewClicked, which tells them apart by view id.
        tv_pay.setOnClickListener { this@PayCarportActivity.onViewClicked(it) }
        rl_cost_layout.setOnClickListener { this@PayCarportActivity.onViewClicked(it) }


        // The chooser reports back through requestCouponAgain and setCouponPayAmount.
        view_coupon_chose.couponChoseListener = this

    }

    /**
     * houseCode is stored before the first request because getCarPortDetail puts it into the
     * request body.
     */
    override fun initData() {
        payFeesRelationDataResult = intent.getParcelableExtra<Parcelable>("payFeesRelationDataResult") as PayFeesRelationDataResult
        relationType = intent.getStringExtra("type")
        paymentFlag = intent.getStringExtra("paymentFlag")//01缴费
        payFeesRelationDataResult?.let { payFeesRelationDataResult ->
            payFeesRelationDataResult.result?.let {
                houseCode = payFeesRelationDataResult.result.houseCode
                // Maps the type extra to a tab index: "01" to 0, "02" to 1, "03" to 2, and
                // anything else to 3, which getCarPortDetail turns back into "".
                when (relationType) {
                    "01" -> getCarPortDetail(0)
                    "02" -> getCarPortDetail(1)
                    "03" -> getCarPortDetail(2)
                    else -> getCarPortDetail(3)
                }

                // Outside paying mode the button label changes and onViewClicked makes that button
                // just close the screen.
                if ("01" != paymentFlag) {
                    tv_cancel.visibility = View.VISIBLE
                    tv_pay.text = "返回上一页支付"
                }
                // Nothing is loaded and no event subscription is made when the relation data has
                // no result.
                registerEventBus()
                setDkEntranceView()
            }
        }
    }

    /**
     * 显示优惠详情
     */
    private fun showDetailedFragment(list: List<PayfeesUnpaidDetailResult.ResultBean.CouponBean.CouponListBean>) {
        PropertyDetailedFragment.newInstance(list)
                .show(supportFragmentManager, "PropertyDetailedFragment")

    }

    /**
     * Tab clicks reload the details for the clicked tab's type (0 to 3).
     */
    private fun initAdapter() {
        //顶部状态
        statusadaper = IdentityAdapter(this, R.layout.item_payelec_identity, status)
        statusadaper?.setOnItemInterface { position -> getCarPortDetail(status[position].type) }
        //费用分类
        carAdaper = PayClassifyAdapter(this, R.layout.item_pay_car, list)
        carAdaper?.setOnItemInterface(object : PayClassifyAdapter.onItemInterface {
            // In paying mode a toggle moves the count by one, for example from 3 to 2 on a
            // deselect. It then rebuilds the selected-fee list and recalculates coupons from the
            // new selection.
            override fun select(position: Int, status: Boolean) {
                if ("01" != this@PayCarportActivity.paymentFlag) return
                if (status) count++ else count--
                if (count == 0) tv_pay.text = "去支付" else tv_pay.text = "去支付"
                setUnPayFeeDetail(this@PayCarportActivity.list)
                updateCoupon()
            }

            // Only redraws the selected-fee list; no coupon request is sent.
            override fun show(position: Int) {
                setUnPayFeeDetail(this@PayCarportActivity.list)
            }
        })
    }

    private fun getCarPortDetail(type: Int) {
        // Stored before the request, so setRelations marks the matching tab and later requests
        // send the same code; for example, index 3 gives "".
        relationType = when (type) {
            0 -> "01"
            1 -> "02"
            2 -> "03"
            else -> ""
        }
        loadingDialog.showDialog()
        val map = HashMap<String, Any?>()
        map["relationType"] = relationType
        // feeType is fixed at "02" for this screen.
        map["feeType"] = "02"
        map["houseCode"] = houseCode
        map["version"] = "02"

        HttpClient.post("sip/ghome/getUnpaidDetail.do", map, object : SimpleHttpListener<PayfeesUnpaidDetailResult>() {

            override fun onSucceed(result: PayfeesUnpaidDetailResult) {
                loadingDialog.closeDialog()
                // Only code 10000 is treated as success; other codes that reach onSucceed only
                // close the loading dialog.
                if (result.code == 10000) {
                    showView(result.result)
                    // The relation data is non-null here because initData only starts loading
                    // after checking its result.
                    tv_communtity_name.text = payFeesRelationDataResult!!.result.houseName
                }
            }

            override fun onFailed(result: PayfeesUnpaidDetailResult) {
                loadingDialog.closeDialog()
                showToast(result.desc, result.code)
            }
        })
    }

    //数据绑定
    private fun showView(result: PayfeesUnpaidDetailResult.ResultBean) {
        // The scroll view is made visible even when the response brings no fee types.
        if (scrollView.visibility == View.GONE) {
            scrollView.visibility = View.VISIBLE
        }
        // An empty type list returns before resultBean is replaced, so the previous selection and
        // parameters stay in place.
        if (result.typeList == null || result.typeList.size <= 0) {
            return
        }

        view_coupon_chose.visible()

        resultBean = result
        setRelations(result.relationStatus)
        //优惠券
        if (result.coupon != null) {
            // This first coupon result sets whether group_pay is visible; later calculateCoupon
            // results replace couponBean but leave that visibility unchanged.
            couponBean = resultBean!!.coupon
            if (result.coupon.totCouponAmt != 0.0) {
                setCouponView(result.coupon.totCouponAmt)
                rl_cost_layout.visibility = View.VISIBLE
            } else {
                rl_cost_layout.visibility = View.GONE
            }

            updateSelectFee(resultBean!!.coupon.totPayAmt)
        } else {
            rl_cost_layout.visibility = View.GONE
        }

        // The first type group decides the branch. If its park list is empty, list stays empty and
        // rv_money shows an empty adapter.
        list.clear()
        if (result.typeList[0].parkList == null || result.typeList[0].parkList.size == 0) {
            cardadaper = PayCarAdapter(this, R.layout.item_pay_fees_caron, ArrayList())
            rv_money.adapter = cardadaper
        } else {
            val parkLists: MutableList<PayfeesUnpaidDetailResult.ResultBean.TypeListBean.ParkListBean> = ArrayList()
            // Each park of each group starts expanded and selected, so by default the whole bill
            // is paid.
            for (type in result.typeList) {
                for (parkListBean in type.parkList) {
                    parkListBean.setExpand(true)
                    parkListBean.setSelect(true)
                    parkLists.add(parkListBean)
                }
            }
            list.addAll(parkLists)
            if ("01" == paymentFlag) {
                // Keeps count in step with the all-selected state, for example 4 parks give a
                // count of 4.
                count = parkLists.size
                tv_pay.text = "去支付"
            }

            // Only the first park gets the detail flag.
            list[0].setDetail(true)
            setUnPayFeeDetail(list)
            updateCoupon()
        }
        // Needed because list was changed in place instead of being given to a new adapter.
        carAdaper!!.notifyDataSetChanged()
    }

    //顶部数据绑定
    private fun setRelations(relationStatus: PayfeesUnpaidDetailResult.ResultBean.Status?) {
        // relationTypes is a comma-separated list. For example, "01,03" gives tabs of type 0 and 2
        // plus the final type 3 tab; codes other than the three known ones add no tab.
        if (relationStatus != null && relationStatus.relationTypes != null && "" != relationStatus.relationTypes) {
            val relationTypes = relationStatus.relationTypes
            val ss = relationTypes.split(",".toRegex(), 0).toTypedArray()
            if (ss.size > 0) {
                // With a single relation type the tab bar is hidden, and the return skips adding
                // the type 3 tab.
                if (ss.size == 1) {
                    rv_status.visibility = View.GONE
                    tv_status.visibility = View.GONE
                    return
                }
                status.clear()
                for (j in ss.indices) {
                    // Marks the tab whose code equals the current relationType.
                    val flag = relationType == ss[j]
                    when {
                        ss[j] == "01" -> {
                            status.add(StatusBean(false, 0, flag))
                        }
                        ss[j].equals("02") -> {
                            status.add(StatusBean(false, 1, flag))
                        }
                        ss[j].equals("03") -> {
                            status.add(StatusBean(false, 2, flag))
                        }
                    }
                }
            }

        }

        // The trailing type 3 tab is marked when relationType is "", the code used for any index
        // other than 0 to 2.
        if (relationType == "") {
            status.add(StatusBean(false, 3, true))
        } else {
            status.add(StatusBean(false, 3, false))
        }

        // A lone tab hides the bar instead of being drawn.
        if (status.size == 1) {
            rv_status.visibility = View.GONE
            tv_status.visibility = View.GONE
        } else {
            statusadaper!!.notifyDataSetChanged()
        }
    }

    private fun setCouponView(couponAmt: Double) {
        // Shown as a deduction, for example 5.0 becomes "-5.0".
        tv_coupon_amout.text = "-$couponAmt"
    }

    /**
     * Copies only the selected parks into a new list and gives rv_money a new adapter on each
     * call, leaving list itself untouched.
     */
    private fun setUnPayFeeDetail(parkListBean: List<PayfeesUnpaidDetailResult.ResultBean.TypeListBean.ParkListBean>) {
        val payFeesDetailBeans: MutableList<PayfeesUnpaidDetailResult.ResultBean.TypeListBean.ParkListBean> = ArrayList()
        parkListBean.forEach { bean ->
            run {
                if (bean.isSelect) payFeesDetailBeans.add(bean)
            }
        }
        cardadaper = PayCarAdapter(this, R.layout.item_pay_fees_caron, payFeesDetailBeans)
        rv_money.adapter = cardadaper

    }

    @OnClick(R.id.tv_pay, R.id.rl_cost_layout)
    fun onViewClicked(view: View) {
        // In paying mode at least one park must be selected. The confirmation dialog comes first
        // unless the stored tip flag reads true; otherwise the flow goes straight to the pay
        // channel step.
        when (view.id) {
            R.id.tv_pay ->
                if ("01" != paymentFlag) {
                    finish()
                } else {
                    if (!select()) {
                        ToastUtil.showToastToCenter(this, "请选择至少一项缴费")
                        return
                    }
                    if (!SPUtil.getBoolean(this, "bl_property_tip")) {
                        confirmPayPropertyPragment()
                    } else {
                        getPayChannelInfo()
                    }
                }
            // Opens the coupon breakdown only when the current coupon result carries a coupon
            // list.
            R.id.rl_cost_layout -> if (null != couponBean && null != couponBean!!.couponList) {
                showDetailedFragment(couponBean!!.couponList)
            }
        }
    }

    /**
     * Stops at the first selected park; an empty list returns false.
     */
    private fun select(): Boolean {
        list.forEach { bean ->
            if (bean.isSelect) {
                return true
            }
        }
        return false
    }

    private fun updateSelectFee(unpay: Double) {
        // Only a positive amount shows group_pay; zero or a negative amount hides it.
        val visibility = if (unpay > 0) View.VISIBLE else View.GONE
        group_pay.visibility = visibility
    }

    private fun updateCoupon() {
        // When there is nothing to pay for, getPayParmter has already shown its toast, and no
        // request is sent.
        parmter = getPayParmter() ?: return
        loadingDialog.showDialog()
        val map: MutableMap<String, Any?> = HashMap()
        map["typeList"] = parmter!!.typeList
        map["relationType"] = relationType
        map["projectCode"] = SelletorApplication.Instance().userInfo.mainProjectCode
        map["houseCode"] = payFeesRelationDataResult!!.result.houseCode
        map["version"] = "02"

        HttpClient.post("sip/ghome/calculateCoupon.do", map, object : SimpleHttpListener<CouponResult>() {

            override fun onSucceed(result: CouponResult) {
                loadingDialog.closeDialog()
                // Each amount row below is hidden when its amount is exactly 0.0.
                if (result.code == 10000 && result.result != null) {
                    couponBean = result.result
                    if (result.result.totCouponAmt != 0.0) {
                        setCouponView(result.result.totCouponAmt)
                        rl_cost_layout.visible()
                    } else {
                        rl_cost_layout.gone()
                    }
                    tv_total_amout.text = MoneyFormatUtil.formatWithSymbol(result.result.totalAmt)
                    if (result.result.holdUpAmt != 0.0) {
                        tv_blocked_amout.text = MoneyFormatUtil.formatWithSymbol(result.result.holdUpAmt)
                        rl_already_layout.visible()
                    } else {
                        rl_already_layout.gone()
                    }
                    if (result.result.collectAmt != 0.0) {
                        tv_because_amout.text = MoneyFormatUtil.formatWithSymbol(result.result.collectAmt)
                        rl_collection_layout.visible()
                    } else {
                        rl_collection_layout.gone()
                    }
                    // The full payable amount is shown first; requestCouponAgain then lets the
                    // chooser pick a coupon, whose amount comes back through setCouponPayAmount.
                    setPayPrice(result.result.totPayAmt.toString())
                    requestCouponAgain()
                }
            }

            override fun onFailed(result: CouponResult) {
                loadingDialog.closeDialog()
                showToast(result.desc, result.code)
            }
        })
    }

    /**
     * tv_pay_count mirrors this text, and its text is later passed to payment as the amount.
     */
    private fun setPayPrice(payStr: String) {
        tvAllPrice4buy.text = payStr
        tv_pay_count.text = tvAllPrice4buy.text
    }

    /**
     * Sends the current fee types and the total coupon amount, or 0.0 when there is no coupon
     * result yet.
     */
    override fun requestCouponAgain() {
        view_coupon_chose.requestCouponInfo(
                resultBean?.typeList,
                couponBean?.totCouponAmt ?: 0.0
        )
    }

    /**
     * BigDecimal(double) keeps the exact binary value while valueOf uses the decimal form. The
     * difference is rounded HALF_UP to two places, for example 100.0 minus 20.5 gives "79.50".
     * Nothing changes before the first coupon result.
     */
    override fun setCouponPayAmount(couponAmount: Double) {
        if (couponBean != null) {
            val couponDecimal = BigDecimal(couponAmount)
            val totalPay = BigDecimal.valueOf(couponBean!!.totPayAmt)
            val realPay = totalPay.subtract(couponDecimal).setScale(2, RoundingMode.HALF_UP).toString()
            setPayPrice(realPay)
        }
    }

    private fun confirmPayPropertyPragment() {
        val fragment = ConfirmPayPropertyFragment.newInstance(payFeesRelationDataResult!!.result.houseName)
        // Confirming continues to the same pay channel step used when the tip flag is set.
        fragment.setConfirmPayLinster ({
            getPayChannelInfo()
        })
        fragment.show(supportFragmentManager, "ConfirmPayPropertyPragment")
    }

    /**
     * Parks of every type are sent together, under type "02". A selected park contributes every
     * one of its account periods, and unpay is reset and then summed from their arrearsAmt, e.g.
     * 120.5 + 79.5 gives 200.0. Returns null after a toast when there is nothing to build from.
     */
    private fun getPayParmter(): PayFeesParmter? {
        if (null == resultBean || null == resultBean?.typeList || null == resultBean!!.typeList.get(0)?.parkList) {
            this@PayCarportActivity.showToast("无法支付")
            return null
        }
        unpay = 0.0
        val parmter = PayFeesParmter()
        val infos: MutableList<PayFeesParmter.PayFeesInfo> = ArrayList()
        val info = PayFeesParmter.PayFeesInfo()
        var accPeriods: MutableList<String>
        val carInfos: MutableList<PayFeesParmter.CarFeesInfo> = ArrayList()
        var carInfo: PayFeesParmter.CarFeesInfo
        for (type in resultBean!!.typeList) {
            for (park in type.parkList) {
                if (park.isSelect) {
                    unpay += park.arrearsAmt
                    carInfo = PayFeesParmter.CarFeesInfo()
                    carInfo.parkCode = park.parkCode
                    accPeriods = ArrayList()
                    for (beanX in park.accList) {
                        accPeriods.add(beanX.accountPeriod)
                    }
                    carInfo.accPeriods = accPeriods
                    carInfos.add(carInfo)
                }
            }
        }

        info.type = "02"
        info.parkList = carInfos
        infos.add(info)
        parmter.typeList = infos
        return parmter
    }

    private fun getPayChannelInfo() {
        // Parameters are rebuilt from the current selection, so a retry through onRePay uses the
        // latest choices.
        parmter = getPayParmter() ?: return


        // When no coupon is chosen, the three coupon arguments below are null.
        val choseCouponInfo = view_coupon_chose.choseCouponInfo
        checkAndToUnifyPay(this@PayCarportActivity,fromPush,
                SelletorApplication.Instance().userInfo.mainProjectCode,
                houseCode, "01",
                choseCouponInfo?.amount,
                choseCouponInfo?.couponId,
                choseCouponInfo?.userCouponId,
                parmter!!.typeList, null,
                relationType!!,
                SelletorApplication.Instance().userInfo.mainHouseCode,
                configList,
                tv_pay_count.text.toString()
        ){
            // Runs once the unified pay check lets payment go ahead.
            lockBill()
        }
    }

    private fun lockBill() { //锁单
        // isLock is set before the request and cleared on every response path below.
        if (isLock) return

        parmter = getPayParmter() ?: return
        isLock = true
        loadingDialog.showDialog()
        val map: MutableMap<String, Any?> = HashMap()
        map["typeList"] = parmter!!.typeList
        map["relationType"] = relationType
        map["projectCode"] = SelletorApplication.Instance().userInfo.mainProjectCode
        map["houseCode"] = payFeesRelationDataResult!!.result.houseCode
        map["version"] = "02"

        val choseCouponInfo = view_coupon_chose.choseCouponInfo
        if (choseCouponInfo != null) {
            // The coupon total is sent only when the user chose a coupon.
            map["totCouponAmt"] = choseCouponInfo.amount
        }

        HttpClient.post("sip/ghome/lockBill.do", map, object : SimpleHttpListener<PayFeesLockResult>() {

            override fun onSucceed(lockResult: PayFeesLockResult) {
                loadingDialog.closeDialog()
                // A lock counts only with code 10000, a result and flag "01"; then PayActivity
                // opens with request code 1001, the third-party pay data and the shown amount.
                if (lockResult.code == 10000 && lockResult.result != null && "01" == lockResult.result?.flag) {
                    orderNo = lockResult.result!!.orderNo
                    thirdPayData = lockResult.result!!.dataContent
                    startActivityForResult(Intent(this@PayCarportActivity, PayActivity::class.java)
                            .putExtra("thirdPayData", thirdPayData)
                            .putExtra("payCount", tv_pay_count.text.toString())
                            .putExtra("tradeType", 10)
                            .apply {
                                val bean = view_coupon_chose.choseCouponInfo
                                if (bean != null) {
                                    putExtra("prepayCouponId", bean.couponId)
                                    putExtra("prepayCouponAmount", bean.amount)
                                    putExtra("prepayUserCouponId", bean.userCouponId)
                                }
                                if (configList != null) {
                                    putParcelableArrayListExtra("KEY_CONFIG_LIST", configList)
                                }
                            }, 1001)

                    isLock = false
                } else {
                    // PayingTipDialog gets the first chance to handle a refused lock; if it shows
                    // nothing, the toast uses failDesc when a result exists and the top-level desc
                    // otherwise.
                    if (!PayingTipDialog.showPayingBillTip(this@PayCarportActivity, lockResult,
                                    lockResult.result?.orderNo, this@PayCarportActivity)) {
                        showToast(if (lockResult.result != null) lockResult.result?.failDesc else lockResult.desc)
                    }
                    isLock = false
                }
            }

            override fun onFailed(lockResult: PayFeesLockResult) {
                isLock = false
                loadingDialog.closeDialog()
                showToast(lockResult.desc, lockResult.code)
            }
        })
    }

    override fun onResume() {
        super.onResume()
    }

    private fun unLockBill() { //解锁订单
        // Does nothing until a lock has stored an order number.
        if (TextUtils.isEmpty(orderNo)) return

        val map: MutableMap<String, Any?> = HashMap()
        map["orderNo"] = orderNo
        HttpClient.post("sip/ghome/unlockBill.do", map, object : SimpleHttpListener<PayFeesUnlockResult>() {

            override fun onSucceed(unLockResult: PayFeesUnlockResult) {
                loadingDialog.closeDialog()
            }

            override fun onFailed(unLockResult: PayFeesUnlockResult) {
                loadingDialog.closeDialog()
                showToast(unLockResult.desc, unLockResult.code)
            }
        })
    }

    fun registerEventBus() {
        // EventBus throws if a subscriber registers twice, so registration only happens once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun messsageEventBus(event: PayFeesEvent?) {
        if (event == null) return
        if ("PayfeesPaySuccess" == event.msg) {
            finish()
        }
        if ("PayfeesUnlook" == event.msg) {
            unLockBill()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun dkEntranceEventBus(event: DkEntranceEvent?) {
        if (event == null) return
        if ("DkEntranceView" == event.msg) {
            setDkEntranceView()
        }
    }

    private fun setDkEntranceView() {
        // The flag is stored per project and user and defaults to true. When it is set and
        // openStatus is "01", the scroll view gets 110dp of bottom padding; otherwise the padding
        // is zero.
        val show = MMKVUtil.getBoolean(
                "KEY_SHOW_DK_ENTRANCE_" + SelletorApplication.Instance().userInfo.mainProjectCode + "_" + SelletorApplication.Instance().userInfo.userId, true)
        dk_view.setCouponAmount(PayfeesHomeActivity.couponAmt)
        if (show && "01" == PayfeesHomeActivity.openStatus) {
            scrollView.setPadding(0, 0, 0, DensityUtil.dip2px(this, 110F))
        } else {
            scrollView.setPadding(0, 0, 0, 0)
        }
    }

    /**
     * A retry restarts from the pay channel step, so parameters and coupon are read again.
     */
    override fun onRePay() {
        getPayChannelInfo()
    }
}
