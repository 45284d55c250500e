/*
 * Drives the property-fee home screen. On start, on resume after the first and on each refresh, it
 * fetches the main house's relation info, then the unpaid bill list for the chosen relation type.
 * It renders the house, parking and prepay bills, their collection and hold-up labels, the coupons
 * and the bottom pay area. A parallel chain queries the project's deduction status and then the
 * withholding agreement status; these set the wallet-prepay and withholding entries and, with
 * static flags in the companion, the withholding banner. Every pay button first goes through
 * jumpPay, which re-fetches house info before continuing, and companion helpers let other screens
 * start this flow, fetch house info or check for prepay prizes.
 */
package com.pelreren.client3.payfees

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

import com.pelreren.base.BaseCoroutineActivity
import com.pelreren.base.extensions.BaseResult
import com.pelreren.base.extensions.dialogPost
import com.pelreren.base.extensions.gone
import com.pelreren.base.extensions.invisible
import com.pelreren.base.extensions.lazyUnLock
import com.pelreren.base.extensions.makeParams
import com.pelreren.base.extensions.putValue
import com.pelreren.base.extensions.visible
import com.pelreren.client3.SelletorApplication
import com.pelreren.client3.R
import com.pelreren.client3.burypoint.model.ClickPointRequest
import com.pelreren.client3.burypoint.model.EventEnum
import com.pelreren.client3.burypoint.model.PageEnum
import com.pelreren.client3.h5.PelreRenH5Activity
import com.pelreren.client3.main.adapter.home.MainHomeAdapter
import com.pelreren.client3.main.model.home.HomePrizeConfigModel
import com.pelreren.client3.pay.PayActivity
import com.pelreren.client3.pay.checkAndToUnifyPay
import com.pelreren.client3.pay.checkUnifyPayingOrderAndShowTip
import com.pelreren.client3.payfees.adapter.PayFeeInfoAdapter
import com.pelreren.client3.payfees.dialog.ChoseRelationTypeFragment
import com.pelreren.client3.payfees.dialog.FeesMessageFragment
import com.pelreren.client3.payfees.dialog.LotteryDialog
import com.pelreren.client3.payfees.model.AgreementOpenStatusResult
import com.pelreren.client3.payfees.model.DeductStatusResult
import com.pelreren.client3.payfees.model.DkEntranceEvent
import com.pelreren.client3.payfees.model.PayFeeInfoModel
import com.pelreren.client3.payfees.model.PayFeesCancleResult
import com.pelreren.client3.payfees.model.PayFeesEvent
import com.pelreren.client3.payfees.model.PayFeesHomeResult
import com.pelreren.client3.payfees.model.PayFeesRelationDataResult
import com.pelreren.client3.payfees.model.PayfeesConfig
import com.pelreren.client3.user.model.UserVerifyUtil
import com.pelreren.client3.util.MMKVUtil
import com.pelreren.client3.view.DkEntranceView
import com.pelreren.lib3.http.HttpClient
import com.pelreren.lib3.http.SimpleHttpListener
import com.pelreren.lib3.util.DensityUtil
import com.pelreren.lib3.util.DialogUtil
import com.pelreren.lib3.util.SPUtil
import com.pelreren.lib3.util.StringUtil
import com.pelreren.lib3.view.CommonEmptyView
import com.pelreren.lib3.view.imageloader.loader.ImageLoader
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import java.math.BigDecimal

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.pelreren.base.extensions.httpPost
import com.pelreren.base.extensions.obs
import com.pelreren.client3.main.adapter.home.dialog.GetPrepayPrizeDialog
import com.pelreren.client3.main.model.prepay.PrepayPrizedInfoModel

/**
 * 物业缴费首页
 */
class PayfeesHomeActivity : BaseCoroutineActivity(), OnRefreshListener {

    /**
     * Fields here are static, so values written by one instance of this screen stay visible after
     * it closes and to the next instance.
     */
    companion object {
        private const val KEY_CONFIG = "KEY_CONFIG"
        const val KEY_FROM_PUSH = "KEY_FROM_PUSH"

        /**
         * Set only by qurAgreementOpenStatus: the agreement's coupon amount when withholding is
         * open ("01"), otherwise zero, including after a failed query. Being lateinit, reading it
         * before that callback has run throws.
         */
        lateinit var couponAmt: BigDecimal
        /**
         * Set to "01" when a house-info response arrives, and lowered to "00" when the response
         * code is not 10000, the house code is empty or the request fails.
         */
        lateinit var needShowDkEntrance: String
        /**
         * Withholding status from the last agreement query. A missing result or a failed request
         * stores "00", and only "01" lets the banner show.
         */
        @JvmField var openStatus: String? = null

        /**
         * Lets setDkEntranceView test the lateinit field first, since reading it before the
         * house-info callback has run would throw UninitializedPropertyAccessException.
         */
        fun isNeedShowDkEntranceInitialised() = this::needShowDkEntrance.isInitialized

        @JvmStatic
        fun start(context: Context, list: ArrayList<HomePrizeConfigModel>?) {
            // The list travels under KEY_CONFIG and comes back through configList, which falls
            // back to an empty list when the extra is absent.
            val starter = Intent(context, PayfeesHomeActivity::class.java)
            starter.putParcelableArrayListExtra(KEY_CONFIG, list)
            context.startActivity(starter)
        }

        /**
         * Marks an intent as coming from a push; getIntentFromPush reads the flag back with false
         * as the default, and fromPush caches it for each screen.
         */
        @JvmStatic
        fun setIntentFromPush(intent: Intent) {
            intent.putExtra(KEY_FROM_PUSH, true)
        }

        @JvmStatic
        fun getIntentFromPush(intent: Intent): Boolean = intent.getBooleanExtra(KEY_FROM_PUSH, false)

        @JvmStatic
        fun jumpPayAllActivity(act: BaseCoroutineActivity, list: ArrayList<HomePrizeConfigModel>?) {
            // Stops here when showVerifyInfoDialog returns false; only a true result goes on to
            // load house info in a coroutine on the caller's activity.
            if (!UserVerifyUtil.showVerifyInfoDialog(act)) {
                return
            }
            act.launch { act.loadHouseInfoAndJumpPayAll(list) }
        }

        /**
         * True only when payOrderNo is non-empty and payStatus is "01". For example, payOrderNo
         * "A1" with payStatus "02" gives false, as does payStatus "01" with a null order number.
         */
        @JvmStatic
        fun houseHasPayingUnifyOrder(houseInfo: PayFeesRelationDataResult.PayfeesRelationInfo): Boolean =
            !houseInfo.payOrderNo.isNullOrEmpty() && "01" == houseInfo.payStatus

        @JvmStatic
        fun checkPayPrize(act: BaseCoroutineActivity) {
            // The prize check runs only when usePaySuc() is true and an infoId is present;
            // otherwise no request is made and no loading dialog appears.
            if (SelletorApplication.usePaySuc() &&
                !TextUtils.isEmpty(SelletorApplication.Instance().infoId)
            ) {
                act.launch { checkPayPrizeCoroutine(act) }
            }
        }

        private suspend fun checkPayPrizeCoroutine(act: BaseCoroutineActivity) {
            act.showLoadingDialog()
            httpPost<PrepayPrizedInfoModel>(
                "app/ghome/prePay/getUserAwardList.do",
                makeParams().putValue("infoId", SelletorApplication.Instance().infoId)
            ).obs {
                onSuccess {
                    // A null result ends the handler without a dialog. Null counts are read as
                    // zero, so the dialog opens when either count is positive: qualificationNumber
                    // 2 with a null lotteryCodeNumber passes 2 and 0, and a null prizeUrl is
                    // passed as an empty string.
                    val info: PrepayPrizedInfoModel = it.result ?: return@onSuccess
                    val lotteryCodeNumber = info.lotteryCodeNumber ?: 0
                    val qualificationNumber = info.qualificationNumber ?: 0
                    if(lotteryCodeNumber > 0 || qualificationNumber > 0) {
                        GetPrepayPrizeDialog.newInstance(qualificationNumber, lotteryCodeNumber, info.lotteryCodeList, info.powerValue, info.prizeUrl ?: "").show(act.supportFragmentManager, "f")
                    }
                }
                onFailed { msg, _ ->
                    act.showToast(msg)
                }
                onFinish {
                    act.hideLoadingDialog()
                }
            }
        }

        @JvmStatic
        fun getHouseInfo(act: BaseCoroutineActivity, success: (BaseResult<PayFeesRelationDataResult.PayfeesRelationInfo>) -> Unit) {
            // Sends the same getHouseInfo.do endpoint and parameters as loadRelationData, with
            // each missing user field sent as an empty string. It parses the response as
            // BaseResult<PayfeesRelationInfo> and hands it to success through dialogPost.
            val params = makeParams()
                .putValue("projectCode", SelletorApplication.Instance().userInfo.mainProjectCode ?: "")
                .putValue("mobile", SelletorApplication.Instance().userInfo.mobile ?: "")
                .putValue("houseCode", SelletorApplication.Instance().userInfo.mainHouseCode ?: "")
            act.dialogPost(
                    "sip/ghome/getHouseInfo.do",
                    params,
                    success = success
                )
        }

        @JvmStatic
        fun getPrepayInfo(act: BaseCoroutineActivity, mainHomeAdapter: MainHomeAdapter, force: Boolean) {
            // Runs the prepay request in a coroutine launched on the activity, passing the adapter
            // and force through unchanged.
            act.launch { PrepayInfoRequest(mainHomeAdapter, force, act).invokeSuspend() }
        }
    }

    /**
     * These three bills are rebuilt from billList entries by type on every bill-list load, after
     * first being reset to null. They are read by the pay-button guards, the status labels and the
     * bottom pay area.
     */
    private var PayCar: PayFeesHomeResult.BillListInfo? = null // type=02车位
    private var PayHouse: PayFeesHomeResult.BillListInfo? = null // type=01房屋
    private var PayProperty: PayFeesHomeResult.BillListInfo? = null // type=03 预缴

    private var tv_no_data_des: TextView? = null//暂无缴费项目显示文字
    private var empty_view_bg: CommonEmptyView? = null//房屋未登记时的空视图

    private var houseName: String? = null //房屋名字
    var houseCode: String? = null // 房屋编号
    /**
     * Sent as relationType by loadListData, and stored for each house and user under the "Value"
     * key when the user picks a role.
     */
    var type: String? = null// 01 业主，02 租户，03 业主亲属，全部我来付为空
    /**
     * Set by showMessageView from couponRange "00" or "01", and bottonCoupon from "02". The coupon
     * rows' click handlers dereference these with !!, which relies on showMessageView making a row
     * visible only in the branch that assigns its coupon.
     */
    private var topCoupon: PayFeesHomeResult.CouponListInfo? = null //最高优惠券,
    private var bottonCoupon: PayFeesHomeResult.CouponListInfo? = null

    private var prizeList: ArrayList<PayFeesRelationDataResult.PayfeesRelationInfo.PrizeListBean>? =
        null// 奖品列表
    private var chargeUrl: String? = null //收费H5充值页面地址

    /**
     * Kept only when the house response marks the user as owner, user or relative; while it is
     * null, the relation-type label click opens nothing.
     */
    private var resultData: PayFeesRelationDataResult? = null
    /**
     * Lets onResume skip a reload on the first resume, right after initData has loaded the screen.
     */
    private var firstLoad = true

    /**
     * 缴费标识，01 时显示房屋、车位的去缴费按钮
     */
    var paymentFlag: String? = null

    /**
     * toPay and cancleBill dereference this with !!. showUnpayDialog is only called right after it
     * is assigned.
     */
    private var billInfoBean: PayFeesRelationDataResult.PayfeesRelationInfo.BillInfoBean? = null// 最近一条缴费失败的账单信息（有没支付退出，需要弹框提醒）
    var shouldPayTogether = false

    /**
     * Last house-info response with code 10000. It is passed to the history and pay-all screens
     * and checked for a paying unified order.
     */
    var payFeesRelationDataResult: PayFeesRelationDataResult? = null

    /**
     * The house's payStatus, or empty when absent. "01" with a billInfo opens the unpaid dialog,
     * and "02" schedules an in-process notice.
     */
    private var payStatus = ""

    /**
     * Read once, on first use, from the KEY_CONFIG extra set by start, and passed on to
     * PayActivity, PayAllActivity and the paying-order check.
     */
    val configList by lazy {
        intent.getParcelableArrayListExtra<HomePrizeConfigModel>(KEY_CONFIG) ?: ArrayList()
    }

    /**
     * Main-thread handler for the delayed notice and the coupon update. onDestroy clears its queue
     * so those runnables do not run after the activity is gone.
     */
    private val handler = Handler(Looper.getMainLooper())

    //房屋缴费信息
    private val housePayInfoList = arrayListOf<PayFeeInfoModel>()
    /**
     * Each adapter wraps its own list, which showContentView clears, refills and then notifies;
     * only the car adapter is built with true as its third argument.
     */
    private val housePayInfoAdapter by lazy { PayFeeInfoAdapter(this, housePayInfoList, false) }
    //车位缴费信息
    private val carPayInfoList = arrayListOf<PayFeeInfoModel>()
    private val carPayInfoAdapter by lazy { PayFeeInfoAdapter(this, carPayInfoList, true) }
    //预缴费缴费信息
    private val prePayInfoList = arrayListOf<PayFeeInfoModel>()
    private val prePayInfoAdapter by lazy { PayFeeInfoAdapter(this, prePayInfoList, false) }


    override fun initView() {
        setContentView(R.layout.activity_payfees_home)

        tv_no_data_des = findViewById(R.id.tv_no_data_des)
        empty_view_bg = findViewById(R.id.empty_view_bg)

        //收费减免 房屋停车预缴
        val tvOweOneSubmit = findViewById<TextView>(R.id.tv_owe_one_submit)
        // Both submit buttons lead to the same unified pay flow in TvSubmitClick.
        tvOweOneSubmit.setOnClickListener { TvSubmitClick() }
        val tvAllSubmit = findViewById<TextView>(R.id.tv_all_submit)
        tvAllSubmit.setOnClickListener {
            TvSubmitClick()
        }

        val ivLottery = findViewById<ImageView>(R.id.iv_lottery)
        ivLottery.setOnClickListener {
            showLotteryDialog()
        }

        setTitle("我要缴费")

        tv_no_data_des?.text = "暂无账单需要缴纳"

        val smartRefreshLayout = findViewById<SmartRefreshLayout>(R.id.sr_refresh_layout)
        smartRefreshLayout.setOnRefreshListener(this)

        val recyclerView = findViewById<RecyclerView>(R.id.rv_prize)

        recyclerView.setHasFixedSize(true)
        // rv_prize shows the quick-pay products that showView copies into quickPayList.
        recyclerView.adapter = quickPayAdapter

        findViewById<RecyclerView>(R.id.recycler_car).adapter = carPayInfoAdapter
        findViewById<RecyclerView>(R.id.recycler_house).adapter = housePayInfoAdapter
        findViewById<RecyclerView>(R.id.recycler_prepay).adapter = prePayInfoAdapter

        val tvGoPayHouse = findViewById<TextView>(R.id.tv_go_pay_house)
        val tvGoPayCar = findViewById<TextView>(R.id.tv_go_pay_car)

        // The same adapter instance is passed to getPrepayInfo by requestPrepayData.
        findViewById<RecyclerView>(R.id.recycler_functions).adapter = mainHomeAdapter

        requestPrepayData()


    }


    /**
     * Read from the launching intent once, then reused for the paying-order checks, the unified
     * pay record and PayAllActivity.
     */
    val fromPush by lazyUnLock { getIntentFromPush(intent) }

    override fun initData() {
        // The empty relation type stands for "全部我来付" until a stored type is applied. The loading
        // dialog shown next is closed by the request callbacks, and registering with EventBus
        // makes the refresh and banner subscribers below reachable.
        type = ""
        loadingDialog.showDialog()
        setMyListener()
        loadRelationData()

        registerEventBus()
    }

    private fun requestPrepayData() {
        getPrepayInfo(this, mainHomeAdapter, true)
    }

    /**
     * Offers the last failed bill either for cancellation through cancleBill or for payment
     * through toPay.
     */
    private fun showUnpayDialog() {
        val fragment = UnpayDialogFragment.newInstance()
        fragment.setUnPayListener(object : UnpayDialogFragment.UnPayListener {
            override fun onCancle() {
                //取消缴费
                cancleBill()
            }

            override fun onPay() {
                //继续缴费
                toPay()
            }
        })
        fragment.show(supportFragmentManager, "UnpayDialogFragment")
    }

    private fun cancleBill() {
        // A bill without an order number is not sent for cancellation. Otherwise both outcomes
        // close the loading dialog, and a failure also toasts the desc with its code.
        if (TextUtils.isEmpty(billInfoBean!!.orderNo)) {
            return
        }
        val params = HashMap<String, Any?>()
        params["orderNo"] = billInfoBean!!.orderNo

        HttpClient.post("sip/ghome/cancelBill.do", params, object :
            SimpleHttpListener<PayFeesCancleResult>() {
            override fun onSucceed(result: PayFeesCancleResult) {
                loadingDialog.closeDialog()
            }

            override fun onFailed(result: PayFeesCancleResult) {
                loadingDialog.closeDialog()
                showToast(result.desc, result.code)
            }
        })
    }

    private fun toPay() {
        val intent = Intent(this, PayActivity::class.java)
        // PayActivity receives the bill's payment data, the amount as a string (a payAmt of 88.5
        // becomes "88.5"), trade type 10 and the prize config list, and it is started for a result
        // with request code 1001.
        intent.putExtra("thirdPayData", billInfoBean!!.dataContent)
        intent.putExtra("payCount", "" + billInfoBean!!.payAmt)
        intent.putExtra("tradeType", 10)
        intent.putParcelableArrayListExtra("KEY_CONFIG_LIST", configList)
        startActivityForResult(intent, 1001)
    }

    //去结算前验证是否有进行中的订单
    fun jumpPay(cb: () -> Unit) {
        // payStatus here is taken from this response. This response's result goes to
        // checkUnifyPayingOrderAndShowTip together with cb.
        getHouseInfo(this) {
            // The house info is fetched fresh on every pay click rather than reusing
            // payFeesRelationDataResult, so the check sees the current status. A payStatus of "02"
            // shows a notice and returns here without calling cb.
            if (it.result?.payStatus == "02") {
                DialogUtil.showNoTitleSingleBtnDialog(this, "您当前存在处理中已支付账单，请稍后查看处理结果", "确认", null)
                return@getHouseInfo
            }

            checkUnifyPayingOrderAndShowTip(this, fromPush, it.result, configList) { cb() }

        }
    }

    private fun setMyListener() {
        val houseRelationType = findViewById<TextView>(R.id.payfees_house_relation_type_tv)
        houseRelationType.setOnClickListener {
            showRelationTypeFragment(resultData)
        }

        //优惠券描述
        val cvTop = findViewById<RelativeLayout>(R.id.compute_coupon_top_cv)
        cvTop.setOnClickListener {
            showMessageFragment(topCoupon!!.couponDesc)
        }

        val cvBottom = findViewById<RelativeLayout>(R.id.compute_coupon_bottom_cv)
        cvBottom.setOnClickListener {
            showMessageFragment(bottonCoupon!!.couponDesc)
        }

        val payAllHouse = findViewById<TextView>(R.id.tv_go_pay_house)
        // Each go-pay button runs its own action only after jumpPay's checks pass.
        payAllHouse.setOnClickListener { jumpPay(PendingPropertyAction(this)) }
        val payAllCar = findViewById<TextView>(R.id.tv_go_pay_car)
        payAllCar.setOnClickListener { jumpPay(PayCarportAction(this)) }
        val payAllCombined = findViewById<TextView>(R.id.pay_all_combined)
        // Lets the combined payment go ahead only when house and parking owe nothing. Traced: no
        // bills at all, or a house at 0 with the car absent or at 0, matches the first branch and
        // goes on. A house bill in any other case toasts and stops. With no house bill, a car with
        // arrears toasts, while a car at 0 matches no branch and also goes on.
        payAllCombined.setOnClickListener {
            //只需要判断房屋、车位是否有欠费，有的话挡
            when {
                //无欠费，直接去支付
                (PayCar != null && PayCar!!.arrearsAmt == 0.0f && PayHouse != null && PayHouse!!.arrearsAmt == 0.0f)
                        || (PayCar == null && PayHouse == null)
                        || (PayCar == null && PayHouse!!.arrearsAmt == 0.0f) -> Unit
                PayHouse != null -> {
                    showToastLong("您有欠费尚未缴清，请缴清欠费后再操作")
                    return@setOnClickListener
                }
                // Reached only when PayHouse is null and the first branch failed, so PayCar is
                // non-null here.
                PayCar!!.arrearsAmt != 0.0f -> {
                    showToastLong("您有欠费尚未缴清，请缴清欠费后再操作")
                    return@setOnClickListener
                }
            }
            jumpPay(AdvancePayPropertyAction(this))
        }


        //查看发票
        val lookBill = findViewById<TextView>(R.id.tv_look_bill)
        lookBill.setOnClickListener {
            // A null house code appends nothing, leaving the bare invoice URL. The click is then
            // posted on EventBus as a ClickListBean for the invoice event on the fee page.
            val url = PayfeesConfig.H5_URL_INVOICE + (houseCode ?: "")
            PelreRenH5Activity.startH5Activity(this, url, false, false)
            val bean = ClickPointRequest.ClickListBean()
            bean.event = EventEnum.EV_WYJF_DZFP
            bean.page = PageEnum.PA_WYJF
            EventBus.getDefault().post(bean)
        }

        //缴费记录
        val historyBill = findViewById<TextView>(R.id.tv_look_recod)
        historyBill.setOnClickListener { HistoryBillActivity.actionStart(this, payFeesRelationDataResult, type) }

        //统一支付记录
        val addedRecord = findViewById<TextView>(R.id.tv_look_added)
        addedRecord.setOnClickListener {
            UnifyPayRecordActivity.start(this, fromPush)
        }

        //跳转刷卡充值 需要先验证
        val tv_charge = findViewById<TextView>(R.id.tv_charge)
        tv_charge.setOnClickListener {
            checkAndToUnifyPayCharge()
        }

        //收费减免 房屋停车预缴拆分
        val tvSingleSubmit = findViewById<TextView>(R.id.rl_wallet_prepay)
        // Uses the same arrears guard as the combined pay button, but with a short toast, before
        // starting the prestore action.
        tvSingleSubmit.setOnClickListener {
            when {
                //无欠费，直接去支付
                (PayCar != null && PayCar!!.arrearsAmt == 0.0f && PayHouse != null && PayHouse!!.arrearsAmt == 0.0f)
                        || (PayCar == null && PayHouse == null)
                        || (PayCar == null && PayHouse!!.arrearsAmt == 0.0f) -> Unit
                PayHouse != null -> {
                    showToast("您有欠费尚未缴清，请缴清欠费后再操作")
                    return@setOnClickListener
                }
                PayCar!!.arrearsAmt != 0.0f -> {
                    showToast("您有欠费尚未缴清，请缴清欠费后再操作")
                    return@setOnClickListener
                }
            }
            jumpPay(PrestoreH5Action(this))
        }

        //委托扣款首页
        val langAgreement = findViewById<TextView>(R.id.rl_dk)
        langAgreement.setOnClickListener {
            PelreRenH5Activity.startH5Activity(this, PayfeesConfig.H5_URL_WITHHOLD_HOME)
        }

    }

    private fun checkAndToUnifyPayCharge() {
        checkAndToUnifyPay(this) {
            // chargeUrl comes from the last successful house-info response; when it is null or
            // empty, a toast is shown and no page opens.
            if(TextUtils.isEmpty(chargeUrl)){
                showToast("地址为空")
                return@checkAndToUnifyPay
            }
            PelreRenH5Activity.startH5Activity(
                    this@PayfeesHomeActivity,
                    chargeUrl, false, false
            )
            val bean = ClickPointRequest.ClickListBean()
            bean.event = EventEnum.EV_WYJF_CZ
            bean.page = PageEnum.PA_WYJF
            EventBus.getDefault().post(bean)
        }
    }


    private fun showMessageFragment(message: String) {
        val fragment = FeesMessageFragment.newInstance(message)
        fragment.show(supportFragmentManager, "FeesMessageFragment")
    }

    private fun showRelationTypeFragment(result: PayFeesRelationDataResult?) {
        // A null result, as when loadRelationData kept no resultData, opens nothing.
        result ?: return
        val fragment = ChoseRelationTypeFragment.newInstance(result, type)
        fragment.setChoseRelationTypeListener { s ->
            loadingDialog.showDialog()
            // Each choice maps to a relation code ("我是业主" to "01", "我是租户" to "02", "我是业主亲属" to
            // "03", "全部我来付" to ""), reloads the bill list with it and relabels the role view. Any
            // other string leaves type unchanged but still saves it below.
            if ("我是业主" == s) {
                loadListData(houseCode, "01")
                type = "01"
                val payfeesHouseRelationTypeTv =
                    findViewById<TextView>(R.id.payfees_house_relation_type_tv)
                payfeesHouseRelationTypeTv.text = "我是业主"

            } else if ("我是租户" == s) {
                loadListData(houseCode, "02")
                type = "02"
                val payfeesHouseRelationTypeTv =
                    findViewById<TextView>(R.id.payfees_house_relation_type_tv)
                payfeesHouseRelationTypeTv.text = "我是租户"
            } else if ("我是业主亲属" == s) {
                loadListData(houseCode, "03")
                type = "03"
                val payfeesHouseRelationTypeTv =
                    findViewById<TextView>(R.id.payfees_house_relation_type_tv)
                payfeesHouseRelationTypeTv.text = "我是业主亲属"
            } else if ("全部我来付" == s) {
                loadListData(houseCode, "")
                val payfeesHouseRelationTypeTv =
                    findViewById<TextView>(R.id.payfees_house_relation_type_tv)
                payfeesHouseRelationTypeTv.text = "全部我来付"
                type = ""
            }
            // Both keys join houseCode, userId and a suffix: house "H1" and user "7" give
            // "H17isKey" and "H17Value", and a null houseCode becomes the text "null" in the key.
            // The isKey flag stops loadRelationData from opening the chooser again for this house
            // and user.
            SPUtil.putBoolean(
                this@PayfeesHomeActivity,
                "" + houseCode + SelletorApplication.Instance().userInfo.userId + "isKey",
                true
            )
            SPUtil.putString(
                this@PayfeesHomeActivity,
                "" + houseCode + SelletorApplication.Instance().userInfo.userId + "Value",
                type
            )
        }
        fragment.show(supportFragmentManager, "ChoseRelationTypeFragment")
    }

    /**
     * Applies a stored relation code. "01", "02" and "03" load bills with that code and show a
     * short role label; any other value, such as one never saved, falls back to paying for all
     * with an empty code. Unlike the chooser, it does not assign the type field.
     */
    private fun showRelationType(type: String) {
        if ("01" == type) {
            loadListData(houseCode, "01")
            val payfeesHouseRelationTypeTv =
                findViewById<TextView>(R.id.payfees_house_relation_type_tv)
            payfeesHouseRelationTypeTv.text = "业主"
        } else if ("02" == type) {
            loadListData(houseCode, "02")
            val payfeesHouseRelationTypeTv =
                findViewById<TextView>(R.id.payfees_house_relation_type_tv)
            payfeesHouseRelationTypeTv.text = "租户"
        } else if ("03" == type) {
            loadListData(houseCode, "03")
            val payfeesHouseRelationTypeTv =
                findViewById<TextView>(R.id.payfees_house_relation_type_tv)
            payfeesHouseRelationTypeTv.text = "业主亲属"
        } else {
            val payfeesHouseRelationTypeTv =
                findViewById<TextView>(R.id.payfees_house_relation_type_tv)
            payfeesHouseRelationTypeTv.text = "全部我来付"
            loadListData(houseCode, "")
        }
    }

    /**
     * 请求缴费关系返回信息
     */
    private fun loadRelationData() {
        // The prepay and deduction requests run alongside the house request, so their responses
        // can arrive in any order. setDkEntranceView is reached from both chains, and its lateinit
        // check covers the case where the house response has not come yet.
        requestPrepayData()
        qurProjectDeductStatus()
        val params = HashMap<String, Any?>()
        params["projectCode"] = SelletorApplication.Instance().userInfo.mainProjectCode ?: ""
        params["mobile"] = SelletorApplication.Instance().userInfo.mobile ?: ""
        params["houseCode"] = SelletorApplication.Instance().userInfo.mainHouseCode ?: ""


        HttpClient.post("sip/ghome/getHouseInfo.do", params, object :
            SimpleHttpListener<PayFeesRelationDataResult>() {
            override fun onSucceed(result: PayFeesRelationDataResult) {
                // Assumes the entrance can show; the branches below lower it to "00" when the code
                // is not 10000 or the house code is empty.
                needShowDkEntrance = "01"
                if (result.code == 10000) {
                    this@PayfeesHomeActivity.payFeesRelationDataResult = result
                    // These feed the invoice link, the stored relation-type keys and the charge
                    // page. They keep their earlier values when a later response code is not
                    // 10000.
                    houseCode = result.result.houseCode
                    houseName = result.result.houseName
                    chargeUrl = result.result.chargeUrl

                    //房屋名称
                    val textView = findViewById<TextView>(R.id.tv_houseName)
                    textView.text = houseName.toString()

                    // The chooser opens by itself only for an owner, user or relative who has not
                    // yet picked a role for this house; resultData is kept only for these roles.
                    if (result.result.owner || result.result.user || result.result.relative) {
                        if (!SPUtil.getBoolean(
                                this@PayfeesHomeActivity,
                                "" + houseCode + SelletorApplication.Instance().userInfo.userId + "isKey"
                            )
                        ) {
                            showRelationTypeFragment(result)
                        }
                        resultData = result
                    }

                    // With a house code, the stored relation type picks the bill list to load.
                    // Without one, the house is treated as unregistered: the whole screen switches
                    // to the empty view and the banner is suppressed.
                    if (!TextUtils.isEmpty(houseCode)) {
                        val value = SPUtil.getString(
                            this@PayfeesHomeActivity, "" + houseCode + SelletorApplication.Instance().userInfo.userId + "Value"
                        )
                        showRelationType(value)
                    } else {
                        loadingDialog.closeDialog()
                        findViewById<SmartRefreshLayout>(R.id.sr_refresh_layout).finishRefresh()
                        showMainEmptyView(true)
                        needShowDkEntrance = "00"
                    }

                    payStatus = result.result.payStatus ?: ""

                    //最近一条缴费失败的账单信息（有没支付退出，需要弹框提醒）
                    if (result.result.billInfo != null) {
                        // When payStatus is "01", billInfo is present and payOrderNo is non-empty,
                        // both this dialog and the paying-order tip below can appear for the same
                        // response.
                        billInfoBean = result.result.billInfo
                        if ("01" == payStatus) {
                            showUnpayDialog()
                        }
                    }

                    //存在统一支付收银台处理中("01")的订单
                    if (houseHasPayingUnifyOrder(payFeesRelationDataResult!!.result)) {
                        // The paying-order check gets an empty callback here, so nothing follows
                        // it on this screen.
                        findViewById<TextView>(R.id.img_paying).visible()
                        checkUnifyPayingOrderAndShowTip(
                            this@PayfeesHomeActivity,
                            fromPush,
                            payFeesRelationDataResult!!.result,
                            configList
                        ) {}
                    } else {
                        findViewById<TextView>(R.id.img_paying).invisible()

                        //500ms后展示处理中提醒
                        if ("02" == payStatus) {
                            // A "02" status without a paying unified order shows the in-process
                            // notice after 500 ms through the main handler; onDestroy drops it if
                            // the screen closes first.
                            handler.postDelayed({
                                DialogUtil.showNoTitleSingleBtnDialog(
                                    this@PayfeesHomeActivity,
                                    "您当前存在处理中已支付账单，请稍后查看处理结果",
                                    "确认", null
                                )
                            }, 500)
                        }
                    }

                } else {
                    // A response code other than 10000 is handled like an unregistered house:
                    // loading stops, the empty view shows and the banner is suppressed.
                    loadingDialog.closeDialog()
                    findViewById<SmartRefreshLayout>(R.id.sr_refresh_layout).finishRefresh()
                    showMainEmptyView(true)
                    needShowDkEntrance = "00"
                }

                // Runs after both branches so the banner uses the needShowDkEntrance value just
                // set.
                setDkEntranceView()
            }

            override fun onFailed(result: PayFeesRelationDataResult) {
                findViewById<SmartRefreshLayout>(R.id.sr_refresh_layout).finishRefresh()
                needShowDkEntrance = "00"
                // Failures whose desc starts with "运行异常" show no toast; any other failure shows
                // the desc with its code.
                if (!result.desc.isNullOrEmpty() && result.desc.startsWith("运行异常")) {
                    return
                } else {
                    showToast(result.desc, result.code)
                }
            }
        })
    }

    /**
     * true swaps the refresh area for the full-screen notice that the house is not registered for
     * billing, and false swaps back. Both branches write the same message into the empty view.
     */
    private fun showMainEmptyView(b: Boolean) {
        if (b) {
            findViewById<View>(R.id.sr_refresh_layout).visibility = View.GONE
            findViewById<View>(R.id.empty_view_bg).visibility = View.VISIBLE
            empty_view_bg!!.setEmptyInfo(
                "您的房屋「${SelletorApplication.Instance().userInfo.mainHouseFullName}」" +
                        "暂未在收费系统进行相应的房屋登记，" + "请联系物业服务中心进行登记",
            )
        } else {
            findViewById<View>(R.id.sr_refresh_layout).visibility = View.VISIBLE
            findViewById<View>(R.id.empty_view_bg).visibility = View.GONE
            empty_view_bg!!.setEmptyInfo(
                "您的房屋「${SelletorApplication.Instance().userInfo.mainHouseFullName}」" +
                        "暂未在收费系统进行相应的房屋登记，" + "请联系物业服务中心进行登记",
            )
        }
    }


    private fun loadListData(houseCode: String?, type: String?) {
        val params = HashMap<String, Any?>()
        params["houseCode"] = houseCode
        // An empty type is sent as is when the user pays for all roles.
        params["relationType"] = type


        HttpClient.post("sip/ghome/getUnpaidList.do", params, object :
            SimpleHttpListener<PayFeesHomeResult>() {
            // A successful transport still needs code 10000 before showView renders anything;
            // other codes only toast the desc. The refresh area is made visible in both cases.
            override fun onSucceed(result: PayFeesHomeResult) {
                loadingDialog.closeDialog()
                findViewById<SmartRefreshLayout>(R.id.sr_refresh_layout).finishLoadMore()
                findViewById<SmartRefreshLayout>(R.id.sr_refresh_layout).finishRefresh()
                findViewById<SmartRefreshLayout>(R.id.sr_refresh_layout).visibility = View.VISIBLE
                if (result.code == 10000) {
                    showView(result)
                } else {
                    showToast(result.desc)
                }

            }

            override fun onFailed(result: PayFeesHomeResult) {
                findViewById<SmartRefreshLayout>(R.id.sr_refresh_layout).finishLoadMore()
                findViewById<SmartRefreshLayout>(R.id.sr_refresh_layout).finishRefresh()
                loadingDialog.closeDialog()
                showToast(result.desc, result.code)
            }
        })
    }

    private fun qurProjectDeductStatus() {
        val params = HashMap<String, Any?>()
        params["projectCode"] = SelletorApplication.Instance().userInfo.mainProjectCode ?: ""

        HttpClient.post(
            "app/ghome/cgb/qurProjectDeductStatus.do", params,
            object : SimpleHttpListener<DeductStatusResult>() {
                // Status "01" shows the wallet-prepay entry. Its badge reads "最高送" plus the amount
                // only when maxCouponAmt is above zero, so 5.00 gives "最高送5.00"; a null or zero
                // amount hides the badge.
                override fun onSucceed(result: DeductStatusResult) {
                    loadingDialog.closeDialog()
                    if (result.result != null && "01" == result.result.status) {
                        findViewById<TextView>(R.id.rl_wallet_prepay).visible()
                        findViewById<ImageView>(R.id.iv_wallet_prepay).visible()
                        if (result.result.maxCouponAmt != null && result.result.maxCouponAmt.compareTo(
                                BigDecimal.ZERO
                            ) > 0
                        ) {
                            findViewById<TextView>(R.id.tv_wallet_prepay_mask).visible()
                            findViewById<TextView>(R.id.tv_wallet_prepay_mask).text = "最高送" + result.result.maxCouponAmt
                        } else {
                            findViewById<TextView>(R.id.tv_wallet_prepay_mask).gone()
                        }
                    } else {
                        findViewById<TextView>(R.id.rl_wallet_prepay).gone()
                        findViewById<ImageView>(R.id.iv_wallet_prepay).gone()
                    }

                    // The agreement query is chained after this one, on success and on failure,
                    // because its layout choice reads the wallet-prepay visibility set here.
                    qurAgreementOpenStatus()
                }

                override fun onFailed(result: DeductStatusResult) {
                    loadingDialog.closeDialog()
                    showToast(result.desc, result.code)

                    qurAgreementOpenStatus()
                }
            })
    }

    private fun qurAgreementOpenStatus() {
        val params = HashMap<String, Any?>().apply {
            put("houseCode", SelletorApplication.Instance().userInfo.mainHouseCode ?: "")
        }

        HttpClient.post(
            "app/ghome/withhold/qurAgreementOpenStatus.do", params,
            object : SimpleHttpListener<AgreementOpenStatusResult>() {
                override fun onSucceed(result: AgreementOpenStatusResult) {
                    loadingDialog.closeDialog()
                    // A missing result stores "00", so only an explicit "01" counts as open.
                    openStatus = result.result?.openStatus ?: "00"

                    if (result.result != null && "01" == result.result.openStatus) {//已开通委托扣款
                        findViewById<ImageView>(R.id.iv_dk).visible()
                        findViewById<TextView>(R.id.rl_dk).visible()
                        couponAmt = result.result.couponAmt ?: BigDecimal.ZERO

                        // The banner's coupon amount is set 100 ms later on the main handler. It
                        // receives the raw couponAmt, which can be null, while the static field
                        // holds zero in that case.
                        handler.postDelayed({
                            findViewById<DkEntranceView>(R.id.dkEntranceView).setCouponAmount(result.result.couponAmt)
                        }, 100)

                        // Repositions the withholding icon. When the wallet-prepay entry is
                        // visible, the icon sits beside it; otherwise it is tied to iv_shadow at
                        // the end and to the parent at the start (0 is ConstraintSet.PARENT_ID).
                        val set = ConstraintSet()
                        set.clone(findViewById<ConstraintLayout>(R.id.cl_main))
                        if (findViewById<TextView>(R.id.rl_wallet_prepay).visibility == View.VISIBLE) {//已经显示了 一键标签
                            set.connect(
                                findViewById<ImageView>(R.id.iv_dk).id, ConstraintSet.TOP,
                                findViewById<ImageView>(R.id.iv_wallet_prepay).id, ConstraintSet.TOP
                            )
                            set.connect(
                                findViewById<ImageView>(R.id.iv_dk).id, ConstraintSet.END,
                                findViewById<ImageView>(R.id.view).id, ConstraintSet.START
                            )
                            set.connect(
                                findViewById<ImageView>(R.id.iv_dk).id, ConstraintSet.START,
                                findViewById<ImageView>(R.id.iv_wallet_prepay).id, ConstraintSet.END
                            )
                        } else {//别的地方约束
                            set.connect(
                                findViewById<ImageView>(R.id.iv_dk).id, ConstraintSet.END,
                                findViewById<ImageView>(R.id.iv_shadow).id, ConstraintSet.START
                            )
                            set.connect(findViewById<ImageView>(R.id.iv_dk).id, ConstraintSet.START, 0, ConstraintSet.START)
                        }
                        set.applyTo(findViewById<ConstraintLayout>(R.id.cl_main))
                    } else {
                        findViewById<ImageView>(R.id.iv_dk).gone()
                        findViewById<TextView>(R.id.rl_dk).gone()
                        couponAmt = BigDecimal.ZERO
                    }

                    setDkEntranceView()
                }

                override fun onFailed(result: AgreementOpenStatusResult) {
                    loadingDialog.closeDialog()
                    showToast(result.desc, result.code)
                    // A failed query does not change the entries' visibility, but it resets the
                    // static coupon amount and status.
                    couponAmt = BigDecimal.ZERO
                    openStatus = "00"
                }
            })
    }


    /**
     * On a null result or an empty billList, this returns before paymentFlag, the quick-pay list
     * and coupons are touched. PayHouse, PayCar and PayProperty are cleared before that.
     */
    private fun showView(result: PayFeesHomeResult) {
        // Cleared first, so the guards and labels cannot use bills from a previous load when the
        // new list turns out null or empty.
        PayHouse = null
        PayCar = null
        PayProperty = null
        if (result.result == null) {
            showMiniEmptyView(true)
            return
        }
        if (result.result.billList == null || result.result.billList.size < 1) {
            showMiniEmptyView(true)
            return
        } else {
            showMiniEmptyView(false)
        }
        paymentFlag = result.result.paymentFlag
        // paymentFlag "01" shows the house and car go-pay buttons; any other value, including
        // null, hides them with invisible().
        if ("01" == paymentFlag) {
            findViewById<TextView>(R.id.tv_go_pay_car).visible()
            findViewById<TextView>(R.id.tv_go_pay_house).visible()
        } else {
            findViewById<TextView>(R.id.tv_go_pay_car).invisible()
            findViewById<TextView>(R.id.tv_go_pay_house).invisible()
        }
        // showContentView must run before showMarkView and showButtonView, which read the
        // PayHouse, PayCar and PayProperty values it sets.
        showContentView(result)
        showMarkView()
        showButtonView()

        /*一键支付列表*/
        val productList = result.result.productList
        if (productList == null || productList.isEmpty()) {
            findViewById<ConstraintLayout>(R.id.cl_quick_pay).gone()
        } else {
            // The quick-pay list is filled only while the mini empty view is hidden, and each fill
            // replaces the previous contents.
            if (findViewById<View>(R.id.empty_view).visibility != View.VISIBLE) {
                findViewById<ConstraintLayout>(R.id.cl_quick_pay).visible()
                quickPayList.clear()
                quickPayList.addAll(result.result.productList)
                quickPayAdapter.notifyDataSetChanged()
            } else {
                findViewById<ConstraintLayout>(R.id.cl_quick_pay).gone()
            }
        }

        if (result.result.couponList == null) {
            return
        } else {
            showMessageView(result)
        }
    }

    private fun showContentView(result: PayFeesHomeResult) {
        findViewById<View>(R.id.ll_house).visibility = View.GONE
        findViewById<View>(R.id.ll_car).visibility = View.GONE
        findViewById<View>(R.id.ll_prepay).visibility = View.GONE

        PayHouse = null
        PayCar = null
        PayProperty = null
        // ="03"是预缴费
        // ="02"是停车费
        // ="01"是房屋费
        for (i in result.result.billList.indices) {
            // Types other than "01", "02" and "03" are skipped. If a type repeats, the later entry
            // replaces the earlier one and its list is cleared again. The car section gets one row
            // per parking space, each with that space's arrears, so two spaces give two rows;
            // house and prepay get a single row with the period.
            when {
                "01" == result.result.billList[i].type -> {
                    PayHouse = result.result.billList[i]
                    findViewById<TextView>(R.id.tv_pay_all_house).text = PayHouse?.arrearsAmt?.toString()
                    findViewById<View>(R.id.ll_house).visibility = View.VISIBLE //房屋缴费信息
                    housePayInfoList.clear()
                    housePayInfoList.add(PayFeeInfoModel().apply { date = PayHouse!!.accPeriodFromTo })
                    housePayInfoAdapter.notifyDataSetChanged()
                }
                "02" == result.result.billList[i].type -> {
                    PayCar = result.result.billList[i]
                    findViewById<TextView>(R.id.tv_pay_all_car).text = PayCar?.arrearsAmt?.toString()
                    findViewById<TextView>(R.id.tv_account_car).text = "所含账单：${PayCar?.accPeriods}"
                    findViewById<View>(R.id.ll_car).visibility = View.VISIBLE //车位缴费信息

                    carPayInfoList.clear()
                    PayCar?.parkList?.forEach {
                        carPayInfoList.add(
                            PayFeeInfoModel().apply {
                                date = it.accPeriodFromTo
                                payAmount = it.arrearsAmt.toString()
                                name = it.parkName
                            }
                        )
                    }
                    carPayInfoAdapter.notifyDataSetChanged()
                }
                "03" == result.result.billList[i].type -> {
                    PayProperty = result.result.billList[i]
                    findViewById<TextView>(R.id.tv_pay_all_prepay).text = PayProperty?.arrearsAmt?.toString()
                    findViewById<TextView>(R.id.tv_account_prepay).text = "所含账单：${PayProperty?.accPeriods}"
                    findViewById<View>(R.id.ll_prepay).visibility = View.VISIBLE //预缴费缴费信息
                    prePayInfoList.clear()
                    prePayInfoList.add(
                        PayFeeInfoModel().apply {
                            date = PayProperty!!.accPeriodFromTo
                        }
                    )
                    prePayInfoAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * 展示优惠券信息
     */
    private fun showMessageView(result: PayFeesHomeResult) {
        findViewById<RelativeLayout>(R.id.compute_coupon_top_cv).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.compute_coupon_bottom_cv).visibility = View.GONE
        topCoupon = null
        bottonCoupon = null
        // Ranges "00" and "01" both fill the top row, labelled "不限账期" or "清欠", and "02" fills the
        // bottom row, labelled "预缴". When several coupons target one row, the last one wins. Rows
        // start hidden and cleared, so a range that never appears leaves its row hidden.
        for (i in result.result.couponList.indices) {
            if ("00" == result.result.couponList[i].couponRange) {
                topCoupon = result.result.couponList[i]
                findViewById<TextView>(R.id.tv_tather).text = topCoupon?.couponDesc
                findViewById<RelativeLayout>(R.id.compute_coupon_top_cv).visibility = View.VISIBLE
                findViewById<TextView>(R.id.coupon_tag_1_tv).text = "不限账期"
            } else if ("01" == result.result.couponList[i].couponRange) {
                topCoupon = result.result.couponList[i]
                findViewById<TextView>(R.id.tv_tather).text = topCoupon?.couponDesc
                findViewById<RelativeLayout>(R.id.compute_coupon_top_cv).visibility = View.VISIBLE
                findViewById<TextView>(R.id.coupon_tag_1_tv).text = "清欠"
            } else if ("02" == result.result.couponList[i].couponRange) {
                bottonCoupon = result.result.couponList[i]
                findViewById<TextView>(R.id.tv_bottom).text = bottonCoupon?.couponDesc
                findViewById<RelativeLayout>(R.id.compute_coupon_bottom_cv).visibility =
                    View.VISIBLE
                findViewById<TextView>(R.id.coupon_tag_2_tv).text = "预缴"
            }
        }
    }

    private fun showMarkView() {


        //托收或挂起状态不为00时，进行状态设置
        when {
            // Each bill gets a status label. It is hidden when collection and hold-up are both
            // "00"; otherwise it shows the active parts joined by "/". For example, collectStatus
            // "02" with holdUpStatus "01" reads "银行托收中/部分挂起中", and "00" with "02" reads "已挂起". A
            // null status does not equal "00", so it counts as active.
            PayHouse != null && TextUtils.equals("00", PayHouse?.collectStatus) && TextUtils.equals("00", PayHouse?.holdUpStatus) -> findViewById<TextView>(R.id.tv_house_status).visibility =
                View.GONE
            PayHouse != null && (!TextUtils.equals("00", PayHouse?.collectStatus) || !TextUtils.equals("00", PayHouse?.holdUpStatus)) -> {
                findViewById<TextView>(R.id.tv_house_status).visibility = View.VISIBLE
                //托收和挂起都不是00
                if (!TextUtils.equals("00", PayHouse?.collectStatus) &&
                    !TextUtils.equals("00", PayHouse?.holdUpStatus)
                ) {
                    findViewById<TextView>(R.id.tv_house_status).text = getCollectStatus(PayHouse!!.collectStatus) + "/" +
                            getHoldUpStatus(PayHouse!!.holdUpStatus)
                    //只有托收或者挂起
                } else if (TextUtils.equals("00", PayHouse?.collectStatus) ||
                    TextUtils.equals("00", PayHouse?.holdUpStatus)
                ) {
                    if (TextUtils.equals("00", PayHouse?.collectStatus) && !TextUtils.equals("00", PayHouse?.holdUpStatus)) {
                        findViewById<TextView>(R.id.tv_house_status).text =
                            getHoldUpStatus(PayHouse!!.holdUpStatus)
                    } else if (TextUtils.equals("00", PayHouse?.holdUpStatus) && !TextUtils.equals(
                            "00",
                            PayHouse?.collectStatus
                        )
                    ) {
                        findViewById<TextView>(R.id.tv_house_status).text =
                            getCollectStatus(PayHouse!!.collectStatus)
                    }
                }
            }
            PayHouse == null -> findViewById<TextView>(R.id.tv_house_status).visibility =
                View.GONE
        }

        //托收或挂起状态不为00时，进行状态设置
        when {
            PayCar != null && TextUtils.equals("00", PayCar?.collectStatus) && TextUtils.equals(
                "00",
                PayCar?.holdUpStatus
            ) -> findViewById<TextView>(R.id.tv_car_status).visibility = View.GONE
            PayCar != null && (!TextUtils.equals("00", PayCar?.collectStatus) || !TextUtils.equals(
                "00",
                PayCar?.holdUpStatus
            )) -> {
                findViewById<TextView>(R.id.tv_car_status).visibility = View.VISIBLE
                //托收和挂起都不是00
                if (!TextUtils.equals(
                        "00",
                        PayCar?.collectStatus
                    ) && !TextUtils.equals(
                        "00",
                        PayCar?.holdUpStatus
                    )
                ) {
                    findViewById<TextView>(R.id.tv_car_status).text = getCollectStatus(PayCar!!.collectStatus) + "/" +
                            getHoldUpStatus(PayCar!!.holdUpStatus)
                    //只有托收或者挂起
                } else if (TextUtils.equals(
                        "00",
                        PayCar?.collectStatus
                    ) || TextUtils.equals("00", PayCar?.holdUpStatus)
                ) {
                    if (TextUtils.equals(
                            "00",
                            PayCar?.collectStatus
                        ) && !TextUtils.equals(
                            "00",
                            PayCar?.holdUpStatus
                        )
                    ) {
                        findViewById<TextView>(R.id.tv_car_status).text =
                            getHoldUpStatus(PayCar!!.holdUpStatus)
                    } else if (TextUtils.equals(
                            "00",
                            PayCar?.holdUpStatus
                        ) && !TextUtils.equals("00", PayCar?.collectStatus)
                    ) {
                        findViewById<TextView>(R.id.tv_car_status).text =
                            getCollectStatus(PayCar!!.collectStatus)
                    }
                }
            }
            PayCar == null -> findViewById<TextView>(R.id.tv_car_status).visibility = View.GONE
        }

        //托收或挂起状态不为00时，进行状态设置
        when {
            PayProperty != null && TextUtils.equals(
                "00",
                PayProperty?.collectStatus
            ) && TextUtils.equals("00", PayProperty?.holdUpStatus) -> findViewById<TextView>(R.id.tv_prepay_status).visibility = View.GONE
            // The prepay label sets its visibility inside each inner branch, and its when has no
            // null case, so the line after the when hides the label when there is no prepay bill.
            PayProperty != null && (!TextUtils.equals("00", PayProperty?.collectStatus) || !TextUtils.equals("00", PayProperty?.holdUpStatus)) -> {
                //物业预缴
                //托收和挂起都不是00
                if (!TextUtils.equals(
                        "00",
                        PayProperty?.collectStatus
                    ) && !TextUtils.equals(
                        "00",
                        PayProperty?.holdUpStatus
                    )
                ) {
                    findViewById<TextView>(R.id.tv_prepay_status).text = getCollectStatus(PayProperty!!.collectStatus) + "/" +
                            getHoldUpStatus(PayProperty!!.holdUpStatus)
                    findViewById<TextView>(R.id.tv_prepay_status).visibility = View.VISIBLE
                    //只有托收或者挂起
                } else if (TextUtils.equals(
                        "00",
                        PayProperty?.collectStatus
                    ) || TextUtils.equals("00", PayProperty?.holdUpStatus)
                ) {
                    if (TextUtils.equals(
                            "00",
                            PayProperty?.collectStatus
                        ) && !TextUtils.equals(
                            "00",
                            PayProperty?.holdUpStatus
                        )
                    ) {
                        findViewById<TextView>(R.id.tv_prepay_status).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tv_prepay_status).text =
                            getHoldUpStatus(PayProperty!!.holdUpStatus)
                    } else if (TextUtils.equals(
                            "00",
                            PayProperty?.holdUpStatus
                        ) && !TextUtils.equals("00", PayProperty?.collectStatus)
                    ) {
                        findViewById<TextView>(R.id.tv_prepay_status).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tv_prepay_status).text =
                            getCollectStatus(PayProperty!!.collectStatus)
                    }
                }
            }
        }

        if (PayProperty == null) findViewById<TextView>(R.id.tv_prepay_status).visibility = View.GONE
    }

    /**
     * 统一支付
     */
    private fun TvSubmitClick() {
        jumpPay {
            PayAllActivity.actionStart(
                this,
                fromPush,
                payFeesRelationDataResult,
                type,
                shouldPayTogether,
                configList
            )
        }

        //统计
        val bean = ClickPointRequest.ClickListBean()
        // The click statistic is posted at once, whether or not the checks in jumpPay later let
        // the flow reach PayAllActivity.
        bean.event = EventEnum.EV_WYJF_YJJSY
        bean.page = PageEnum.PA_WYJF
        EventBus.getDefault().post(bean)


    }


    /**
     * Codes other than "01" and "02" give an empty label.
     */
    private fun getCollectStatus(type: String): String {
        // 00 空闲中   01:部分托收中   02:银行托收中
        return if (TextUtils.equals("00", type)) {
            ""
        } else if (TextUtils.equals("01", type)) {
            "部分托收中"
        } else if (TextUtils.equals("02", type)) {
            "银行托收中"
        } else {
            ""
        }
    }

    /**
     * Codes other than "01" and "02" give an empty label.
     */
    private fun getHoldUpStatus(type: String): String {
        // 00:空闲中    01:部分挂起中   02:已挂起
        return if (TextUtils.equals("00", type)) {
            ""
        } else if (TextUtils.equals("01", type)) {
            "部分挂起中"
        } else if (TextUtils.equals("02", type)) {
            "已挂起"
        } else {
            ""
        }
    }

    /**
     * 根据房屋、车位、预缴账单的欠费及托收/挂起状态，控制底部支付区域的显示
     */
    private fun showButtonView() {
        //房屋
        findViewById<RelativeLayout>(R.id.rl_shadow1).visibility = View.GONE
        // rl_shadow1 and rl_shadow2 serve as working flags here. They are worked out for
        // house/parking and for prepay, then both are hidden again below, and fl_pay_all is left
        // showing when either flag was set.
        if (PayHouse == null && PayCar == null) {
            findViewById<RelativeLayout>(R.id.rl_shadow1).visibility = View.GONE
            findViewById<View>(R.id.pay_all_line_house).visibility = View.GONE
        } else {
            findViewById<View>(R.id.pay_all_line_house).visibility = View.VISIBLE
            //房屋收费状态
            if (PayHouse != null) {
                // A house bill under bank collection or fully held up ("02") sets no flag.
                // Otherwise the flag stays clear only when house and car both owe 0: house 0 with
                // car 0 leaves it clear, while house 0 with car 30 sets it.
                if (!TextUtils.equals(
                        "02",
                        PayHouse?.collectStatus
                    ) && !TextUtils.equals("02", PayHouse?.holdUpStatus)
                ) {
                    //房屋和车位都无欠费时隐藏
                    if (PayHouse!!.arrearsAmt == 0f && PayCar != null && PayCar!!.arrearsAmt == 0f) {
                        findViewById<RelativeLayout>(R.id.rl_shadow1).visibility = View.GONE
                    } else {
                        findViewById<RelativeLayout>(R.id.rl_shadow1).visibility = View.VISIBLE
                    }
                } else {
                    findViewById<RelativeLayout>(R.id.rl_shadow1).visibility = View.GONE
                }
            }
            //车位收费状态
            if (PayCar != null) {
                // The car check can only set the flag, never clear it, so a flag set by the house
                // check stays set. It sets the flag when there is no house bill or when either
                // amount is non-zero.
                if (!TextUtils.equals(
                        "02",
                        PayCar?.collectStatus
                    ) && !TextUtils.equals("02", PayCar?.holdUpStatus)
                ) {
                    if (PayHouse == null || PayHouse!!.arrearsAmt != 0f || PayCar!!.arrearsAmt != 0f) {
                        findViewById<RelativeLayout>(R.id.rl_shadow1).visibility = View.VISIBLE
                    }
                }
            }
        }
        //预交费
        if (PayProperty == null) {
            findViewById<RelativeLayout>(R.id.rl_shadow2).visibility = View.GONE
            findViewById<View>(R.id.pay_all_line_prepay).visibility = View.GONE
        } else {
            findViewById<View>(R.id.pay_all_line_prepay).visibility = View.VISIBLE
            //预缴收费状态
            if (!TextUtils.equals("02", PayProperty?.collectStatus)
                && !TextUtils.equals("02", PayProperty?.holdUpStatus)
            ) {
                // The prepay flag is set only for a non-zero amount outside status "02".
                if (PayProperty!!.arrearsAmt == 0f) {
                    findViewById<RelativeLayout>(R.id.rl_shadow2).visibility = View.GONE
                } else {
                    findViewById<RelativeLayout>(R.id.rl_shadow2).visibility = View.VISIBLE
                }
            } else {
                findViewById<RelativeLayout>(R.id.rl_shadow2).visibility = View.GONE
            }
        }

        //房屋或者车位显示时，预缴不再单独显示
        if (findViewById<RelativeLayout>(R.id.rl_shadow1).visibility == View.VISIBLE) {
            // When house or parking has a flag, the prepay flag is dropped.
            if (findViewById<RelativeLayout>(R.id.rl_shadow2).visibility == View.VISIBLE) {
                findViewById<RelativeLayout>(R.id.rl_shadow2).visibility = View.GONE
            }
        }

        if (findViewById<RelativeLayout>(R.id.rl_shadow1).visibility == View.VISIBLE || findViewById<RelativeLayout>(
                R.id.rl_shadow2
            ).visibility == View.VISIBLE
        ) {
            findViewById<FrameLayout>(R.id.fl_pay_all).visible()
            findViewById<RelativeLayout>(R.id.rl_shadow1).gone()
            findViewById<RelativeLayout>(R.id.rl_shadow2).gone()
        } else {
            findViewById<FrameLayout>(R.id.fl_pay_all).gone()
        }
        
        // Runs last because the bottom padding it sets depends on the fl_pay_all visibility just
        // decided.
        setDkEntranceView()
    }

    /**
     * 无账单时显示空视图并隐藏一键支付列表
     */
    private fun showMiniEmptyView(b: Boolean) {
        findViewById<View>(R.id.cl_all).visibility = if (b) {
            View.GONE
        } else {
            View.VISIBLE
        }
        findViewById<View>(R.id.empty_view).visibility = if (b) {
            View.VISIBLE
        } else {
            View.GONE
        }

        if (b) {
            // Quick pay is hidden together with the empty view; when content shows again, showView
            // decides whether it returns.
            findViewById<ConstraintLayout>(R.id.cl_quick_pay).gone()
        }
    }

    /**
     * 下拉刷新
     *
     * @param refreshLayout
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // A pull to refresh reruns the whole load chain, including the prepay, deduction and
        // agreement queries; the house or bill-list callbacks finish the refresh indicator.
        loadRelationData()
    }

    override fun onResume() {
        super.onResume()

        //第一次进入不刷新,如果没有验证弹窗才刷新
        if (!firstLoad) {
            // On return, prepay data is refreshed only when UserVerifyUtil has no dialog content
            // to show; the relation data reload below has no such condition.
            if (UserVerifyUtil.getShowDialogContent(false) == null) {
                requestPrepayData()
            }
        }
        if (!firstLoad) {
            loadRelationData()
        }
        // Cleared after the first resume, so later resumes reload the screen.
        firstLoad = false
    }

    private val quickPayList = arrayListOf<PayFeesHomeResult.ProductListBean>()
    private val quickPayAdapter by lazy {
        QuickPayAdapter(this, quickPayList)
    }

    /**
     * Built with nine empty lists; this one instance is bound to recycler_functions and passed to
     * getPrepayInfo.
     */
    private val mainHomeAdapter by lazyUnLock {
        MainHomeAdapter(this@PayfeesHomeActivity, arrayListOf(), arrayListOf(), arrayListOf(), arrayListOf(), arrayListOf(), arrayListOf(), arrayListOf(), arrayListOf(), arrayListOf(), MainHomeAdapterVisibleListener())
    }


    fun registerEventBus() {
        // registerEventBus is public and may be called more than once, and EventBus throws when
        // the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread, so the reload can update views directly. Only the
     * "PayfeesHomeRefresh" message triggers it; null events and other messages are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun messsageEventBus(event: PayFeesEvent?) {
        event ?: return
        if ("PayfeesHomeRefresh" == event.msg) {
            loadRelationData()
        }
    }

    /**
     * Recomputes the withholding banner, but only for the "DkEntranceView" message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun dkEntranceEventBus(event: DkEntranceEvent?) {
        event ?: return
        if ("DkEntranceView" == event.msg) setDkEntranceView()
    }

    private fun setDkEntranceView() {
        // The user's banner preference is stored in MMKV for each project and user: project "P1"
        // and user "7" give "KEY_SHOW_DK_ENTRANCE_P1_7". It defaults to showing.
        val showDkEntrance = MMKVUtil.getBoolean(
            "KEY_SHOW_DK_ENTRANCE_" +
                    "${SelletorApplication.Instance().userInfo.mainProjectCode}_" +
                    SelletorApplication.Instance().userInfo.userId,
            true
        )
        // The banner needs all four conditions: the house-info callback has run, it left "01", the
        // preference allows it and withholding is "01". A 70 dp bottom padding keeps the content
        // clear of the banner, or of the pay area when only that is visible; with neither, the
        // padding is zero.
        if (isNeedShowDkEntranceInitialised() &&
            "01" == needShowDkEntrance &&
            showDkEntrance &&
            "01" == openStatus
        ) {
            findViewById<DkEntranceView>(R.id.dkEntranceView).setRootViewVisible(View.VISIBLE)
            findViewById<NestedScrollView>(R.id.scroll_view).setPadding(0, 0, 0, DensityUtil.dip2px(this, 70f))
        } else {
            findViewById<DkEntranceView>(R.id.dkEntranceView).setRootViewVisible(View.GONE)
            if (findViewById<FrameLayout>(R.id.fl_pay_all).visibility == View.VISIBLE) {
                //显示底部支付区域
                findViewById<NestedScrollView>(R.id.scroll_view).setPadding(0, 0, 0, DensityUtil.dip2px(this, 70f))
            } else {
                findViewById<NestedScrollView>(R.id.scroll_view).setPadding(0, 0, 0, 0)
            }
        }
    }

    /**
     * 有奖品时展示抽奖入口，首次进入自动弹出抽奖弹窗
     */
    private fun consoleLottery(
        guideImgUrl: String?,
        prizeList: ArrayList<PayFeesRelationDataResult.PayfeesRelationInfo.PrizeListBean>?
    ) {
        if (prizeList == null || prizeList.size == 0) {
            findViewById<ImageView>(R.id.iv_lottery).visibility = View.GONE
        } else {
            findViewById<ImageView>(R.id.iv_lottery).visibility = View.VISIBLE
            ImageLoader.with(this)
                .url(StringUtil.checkUrlProfix(guideImgUrl))
                .placeholder(R.mipmap.btn_lottery_icon)
                .error(R.mipmap.btn_lottery_icon)
                .dontAnimate()
                .into(findViewById<ImageView>(R.id.iv_lottery))
            this.prizeList = prizeList
            val isFirstShow = SPUtil.getBoolean(this, "isFirstShowLottery")
            if (!isFirstShow) {
                SPUtil.putBoolean(this, "isFirstShowLottery", true)
                showLotteryDialog()
            }
        }
    }

    /**
     * The lottery icon is hidden while the dialog is open and shown again by the close callback.
     * The prize list is passed under "KEY_DATA" and may be null.
     */
    private fun showLotteryDialog() {
        findViewById<ImageView>(R.id.iv_lottery).visibility = View.GONE
        val dialog = LotteryDialog()
        val bundle = Bundle()
        bundle.putParcelableArrayList("KEY_DATA", prizeList)
        dialog.arguments = bundle
        dialog.setCloseInterface {
            findViewById<ImageView>(R.id.iv_lottery).visibility = View.VISIBLE
        }
        dialog.show(supportFragmentManager, "showLotteryDialog")
    }
}
