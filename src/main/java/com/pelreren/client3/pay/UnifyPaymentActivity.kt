/*
 * Drives the checkout screen for one existing order: it shows the amount, the list of payment
 * methods and a live countdown, then hands the chosen method to an external payment route. A click
 * on the pay button reads the selected PayMethod and branches on its payChannel to startUnifyPay,
 * startUnionPay or startCgbPay. These routes usually ask the server (payOrder.do) for a payment
 * request before calling the UnifyPay plugin, UPPayAssistEx or a mini program. The payStart flag
 * and the enabled state of tv_pay are shared across all of these routes. When the user comes back,
 * onResume reads flags on SelletorApplication and may confirm the result through checkPayState
 * before paySuc or finish runs.
 */
package com.pelreren.client3.pay

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chinaums.pppay.unify.UnifyPayListener
import com.chinaums.pppay.unify.UnifyPayPlugin
import com.chinaums.pppay.unify.UnifyPayRequest
import com.pelreren.base.BaseCoroutineActivity
import com.pelreren.base.extensions.BaseResult
import com.pelreren.base.extensions.dialogPost
import com.pelreren.base.extensions.dialogPostLess
import com.pelreren.base.extensions.disableTemp
import com.pelreren.base.extensions.makeParams
import com.pelreren.base.extensions.modalDialogPost
import com.pelreren.base.extensions.putValue
import com.pelreren.client3.SelletorApplication
import com.pelreren.client3.R
import com.pelreren.client3.h5.util.WXLaunchProgram
import com.pelreren.client3.pay.adapter.PayMethodAdapter
import com.pelreren.client3.pay.model.CreateUnifyPayOrderModel3
import com.pelreren.client3.pay.model.PayMethod
import com.pelreren.client3.pay.model.UnifyOrderStateModel
import com.pelreren.client3.payfees.model.PayFeesEvent
import com.pelreren.lib3.config.CommonLibConfig
import com.pelreren.lib3.util.DateTimeUtil
import com.pelreren.lib3.util.DialogUtil
import com.pelreren.lib3.util.GsonUtil
import com.pelreren.lib3.util.LogUtil
import com.unionpay.UPPayAssistEx
import java.io.Serializable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram

@SuppressLint("SetTextI18n")
class UnifyPaymentActivity : BaseCoroutineActivity(), UnifyPayListener {
    /**
     * Callback from the UnifyPay plugin, registered in unifyPayPlugin. resultInfo is parsed as
     * JSON into UMSPayResult, and its message is shown as a toast when it is present.
     */
    override fun onResult(resultCode: String?, resultInfo: String?) {
        LogUtil.e("银联支付返回结果：resultCode=$resultCode, resultInfo=$resultInfo")
        val resultData = GsonUtil.jsonToObj(resultInfo, UMSPayResult::class.java)
        if (!resultData.resultMsg.isNullOrEmpty()) {
            showToast(resultData.resultMsg)
        }
        // Only result code 1003 clears payStart and re-enables the pay button here. Any other code
        // leaves the button disabled, and onResume handles it later.
        if (resultCode == "1003") {
            payStart = false
            findViewById<TextView>(R.id.tv_pay).isEnabled = true
        }
    }

    /**
     * Picks only resultMsg out of the plugin's resultInfo JSON; other fields are ignored.
     */
    data class UMSPayResult(val resultMsg: String?) : Serializable

    companion object {
        /**
         * payChannel values compared in the tv_pay click handler to choose the payment route.
         */
        const val PAY_CHANNEL_UNIFY = "02"
        const val PAY_CHANNEL_UNION = "03"
        /**
         * Intent extra keys, shared by the start overloads and the lazy properties below.
         */
        private const val KEY_PROJECT_CODE = "KEY_PROJECT_CODE"
        private const val KEY_SERVICE_TYPE = "KEY_SERVICE_TYPE"
        private const val KEY_ORDER_NO = "KEY_ORDER_NO"
        private const val KEY_SIP_ORDER_NO = "KEY_SIP_ORDER_NO"
        private const val KEY_AMOUNT = "KEY_AMOUNT"
        private const val KEY_EXPIRE_TIME = "KEY_EXPIRE_TIME"
        private const val KEY_PAYWAY_LIST = "KEY_PAYWAY_LIST"
        /**
         * wayCode values for the PAY_CHANNEL_UNIFY route. Only 02, 01 and 03 have a branch in
         * startUnifyPay; 04 falls to the else branch, which simply re-enables the button.
         */
        const val UNIFY_WX_PAY_WAY_CODE = "02"
        const val UNIFY_WXOA_PAY_WAY_CODE = "04"
        const val UNIFY_ALI_PAY_WAY_CODE = "01"
        const val UNIFY_CQP_PAY_WAY_CODE = "03"
        /**
         * wayCode values for PAY_CHANNEL_UNION; they only choose the prompt text in startUnionPay.
         */
        const val UNION_ALI_PAY_WAY_CODE = "ALI_LITE"
        const val UNION_WX_PAY_WAY_CODE = "WX_LITE"
        private const val KEY_FROM_PUSH = "KEY_FROM_PUSH"
        const val PAY_CHANNEL_CGB = "04"
        const val CGB_PAY_WAY_CODE = "06"

        @JvmStatic
        fun start(
            context: Context,
            projectCode: String?,
            serviceType: String?,
            orderNo: String?,
            amount: String?,
            expireTime: String?,
            payMethodList: Array<PayMethod>
        ) {
            // Null arguments are stored as empty strings. initView then finishes at once if
            // orderNo, amount or expireTime is empty.
            context.startActivity(
                Intent(context, UnifyPaymentActivity::class.java)
                    .putExtra(KEY_PROJECT_CODE, projectCode ?: "")
                    .putExtra(KEY_ORDER_NO, orderNo ?: "")
                    .putExtra(KEY_EXPIRE_TIME, expireTime ?: "")
                    .putExtra(KEY_AMOUNT, amount ?: "")
                    .putExtra(KEY_SERVICE_TYPE, serviceType ?: "")
                    .putExtra(KEY_PAYWAY_LIST, payMethodList)
            )
        }

        /**
         * Same as the first overload, but it also stores sipOrderNo, which paySuc later passes to
         * PaySuccessActivity.
         */
        @JvmStatic
        fun start(
            context: Context,
            projectCode: String?,
            serviceType: String?,
            orderNo: String?,
            sipOrderNo: String?,
            amount: String?,
            expireTime: String?,
            payMethodList: Array<PayMethod>,
            fromPush: Boolean = false
        ) {
            context.startActivity(
                Intent(context, UnifyPaymentActivity::class.java)
                    .putExtra(KEY_PROJECT_CODE, projectCode ?: "")
                    .putExtra(KEY_ORDER_NO, orderNo ?: "")
                    .putExtra(KEY_SIP_ORDER_NO, sipOrderNo ?: "")
                    .putExtra(KEY_EXPIRE_TIME, expireTime ?: "")
                    .putExtra(KEY_AMOUNT, amount ?: "")
                    .putExtra(KEY_SERVICE_TYPE, serviceType ?: "")
                    .putExtra(KEY_PAYWAY_LIST, payMethodList)
            )
        }


        /**
         * This overload stores no KEY_PROJECT_CODE and no KEY_PAYWAY_LIST. In that case
         * payMethodList falls back to an empty array, so the list is empty and nothing is
         * preselected.
         */
        @JvmStatic
        fun start(
            context: Context,
            fromPush: Boolean,
            orderNo: String?,
            sipOrderNo: String?,
            expireTime: String?,
            amount: String?,
            serviceType: String?
        ) {
            context.startActivity(
                Intent(context, UnifyPaymentActivity::class.java)
                    .putExtra(KEY_ORDER_NO, orderNo ?: "")
                    .putExtra(KEY_EXPIRE_TIME, expireTime ?: "")
                    .putExtra(KEY_SIP_ORDER_NO, sipOrderNo ?: "")
                    .putExtra(KEY_AMOUNT, amount ?: "")
                    .putExtra(KEY_SERVICE_TYPE, serviceType ?: "")
                    .putExtra(KEY_FROM_PUSH, fromPush)
            )
        }

    }

    /**
     * Created in initPayMethodList, which runs only when initView passes its emptiness check.
     */
    private lateinit var payMethodAdapter: PayMethodAdapter
    /**
     * Each lazy property reads its intent extra on first access and falls back to an empty string.
     * Those empty defaults are what the check in initView tests.
     */
    private val projectCode by lazy {
        intent.getStringExtra(KEY_PROJECT_CODE) ?: ""
    }

    private val serviceType by lazy {
        intent.getStringExtra(KEY_SERVICE_TYPE) ?: ""
    }
    private val expireTime by lazy {
        intent.getStringExtra(KEY_EXPIRE_TIME) ?: ""
    }
    private val amount by lazy {
        intent.getStringExtra(KEY_AMOUNT) ?: ""
    }
    private val orderNo by lazy {
        intent.getStringExtra(KEY_ORDER_NO) ?: ""
    }
    private val sipOrderNo by lazy {
        intent.getStringExtra(KEY_SIP_ORDER_NO) ?: ""
    }
    private val payMethodList by lazy {
        // The cast is unchecked; if the extra is missing or has another type, the result is an
        // empty array.
        intent.getSerializableExtra(KEY_PAYWAY_LIST) as? Array<PayMethod> ?: arrayOf()
    }
    private val fromPush by lazy {
        intent.getBooleanExtra(KEY_FROM_PUSH, false)
    }
    /**
     * Keeps the countdown loop in initView running. It is cleared only when setExpiredTime reports
     * that time is up.
     */
    var countDowning = true
    /**
     * Set to true just before control leaves for an external payment app. Every failure path sets
     * it back to false and re-enables tv_pay. onResume uses it to decide whether to ask the user
     * about the outcome.
     */
    var payStart = false
    /**
     * Built on first use in payAliPay. Registering this activity as listener is what routes
     * results to onResult.
     */
    private val unifyPayPlugin by lazy {
        UnifyPayPlugin.getInstance(this@UnifyPaymentActivity).apply {
            setListener(
                this@UnifyPaymentActivity
            )
        }
    }

    override fun initView() {
        setContentView(R.layout.activity_unify_payment)
        tv_title = findViewById(R.id.tv_title)
        tv_title?.text = "支付"
        // All three extras must be non-empty; otherwise the screen closes without setting up any
        // listeners.
        if (orderNo.isNotEmpty() && amount.isNotEmpty() && expireTime.isNotEmpty()) {
            // For example, amount "12.5" shows "12.50元". A value that does not parse as a number
            // shows "0.00元".
            findViewById<TextView>(R.id.tv_amount).text = "%.2f元".format(amount.toFloatOrNull() ?: 0F)
            initPayMethodList()
            findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
                it.disableTemp()
                DialogUtil.showDialog(
                    this@UnifyPaymentActivity,
                    "",
                    "是否确认取消支付？",
                    "取消支付",
                    "继续支付",
                    object : DialogUtil.OnShowDialogListener {
                        override fun onConfirmClick() {
                        }

                        override fun onCancelClick() {
                            // cancelOrder is wired to onCancelClick. onConfirmClick does nothing,
                            // so the dialog just closes.
                            cancelOrder()
                        }
                    }
                )
            }
            findViewById<TextView>(R.id.tv_pay).setOnClickListener {
                // With no selected method, only a toast is shown, and the button was never
                // disabled. Otherwise the button is disabled first, and each route is responsible
                // for enabling it again on failure.
                payMethodAdapter.getSelectedPayMethod()?.apply {
                    findViewById<TextView>(R.id.tv_pay).isEnabled = false
                    when (payChannel) {
                        PAY_CHANNEL_UNIFY -> startUnifyPay(this)
                        PAY_CHANNEL_UNION -> startUnionPay(this)
                        PAY_CHANNEL_CGB -> startCgbPay(this)
                        else -> {
                            showToast("暂不支持该渠道，请升级最新版或联系物业中心")
                            findViewById<TextView>(R.id.tv_pay).isEnabled = true
                        }
                    }
                } ?: showToast("请选择支付方式")
            }

            // Refresh the countdown every second until the order expires
            lifecycleScope.launchWhenResumed {
                // launchWhenResumed suspends the loop while the activity is not resumed, so the
                // label is refreshed only while the screen is in the foreground.
                while (countDowning) {
                    // The timeout callback clears countDowning, so the loop exits after this pass
                    // and the expiry dialog appears once.
                    setExpiredTime {
                        countDowning = false
                        showPayCountDownDialog()
                    }
                    delay(1000)
                }
            }
        } else {
            finish()
        }
    }

    /**
     * super is not called, so Back only opens the cancel dialog. The screen closes only through
     * cancelOrder.
     */
    override fun onBackPressed() {
        DialogUtil.showDialog(
            this@UnifyPaymentActivity,
            "",
            "是否确认取消支付？",
            "取消支付",
            "继续支付",
            object : DialogUtil.OnShowDialogListener {
                override fun onConfirmClick() {
                }

                override fun onCancelClick() {
                    cancelOrder()
                }
            }
        )
    }


    override fun initData() {
    }

    /**
     * Clears the shared result flags so that a later instance of this screen does not react to
     * this order's outcome.
     */
    override fun onDestroy() {
        super.onDestroy()
        SelletorApplication.unifyPaySuc = false
        SelletorApplication.unifyPayCancel = false
        SelletorApplication.unifyPayExpired = false
    }


    /**
     * The checks run in order: success first, then expiry, then the prompt. The prompt appears
     * only if a payment was handed off and no cancel flag is set.
     */
    override fun onResume() {
        super.onResume()
        if (SelletorApplication.unifyPaySuc) {
            paySuc()
        } else if (SelletorApplication.unifyPayExpired) {
            finish()
        } else if (!SelletorApplication.unifyPayCancel && payStart) {
            // Cleared before the dialog opens, so a second resume does not show the prompt again
            // for the same attempt.
            payStart = false
            DialogUtil.showDialog(
                this@UnifyPaymentActivity,
                "如您已确认款项被扣除，说明您已支付成功，可点击“已支付成功”",
                "支付失败",
                "已支付成功",
                object : DialogUtil.OnShowDialogListener {
                    override fun onConfirmClick() {
                        // Both buttons query the order status. Only the confirm path adds a toast
                        // when the order is not yet paid.
                        checkPayState(true)
                    }

                    override fun onCancelClick() {
                        checkPayState(false)
                    }
                })
        }
    }

    /**
     * Opens the success screen and then closes this one. For serviceType 01 or 02 it also posts
     * two PayFeesEvent messages on the default EventBus.
     */
    fun paySuc() {
        SelletorApplication.paySuc()
        PaySuccessActivity.start(this@UnifyPaymentActivity, sipOrderNo, serviceType)
        if (serviceType == "01" || serviceType == "02") {
            EventBus.getDefault().post(PayFeesEvent("PayfeesPaySuccess"))
            EventBus.getDefault().post(PayFeesEvent("PayfeesHomeRefresh"))
        }
        finish()
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 100 is handled; it sets result 1001 and closes. Other request codes
        // are ignored.
        if (100 == requestCode) {
            setResult(1001, Intent())
            finish()
        }
    }

    /**
     * expireTime is read as a date in UTC+8. The remaining time is computed again on every call
     * from the current wall-clock time.
     */
    private fun setExpiredTime(timeOutCb: () -> Unit) {
        val endTime = DateTimeUtil.getDateInEast8(expireTime).time
        val startTime = System.currentTimeMillis()
        // Integer division truncates toward zero. For example, 1500 ms left gives 1 second, while
        // 999 ms left gives 0, which takes the timeout branch.
        val date = (endTime - startTime) / 1000
        if (date <= 0) {
            findViewById<TextView>(R.id.tv_countdown).text = "00:00"
            timeOutCb()
        } else {
            findViewById<TextView>(R.id.tv_countdown).text = DateTimeUtil.secondToTime(date)
        }
    }

    /**
     * Sends the request through the UnifyPay plugin, always with channel PAY_CHANNEL_UNIFY,
     * whichever route called it. The result arrives in onResult.
     */
    fun payAliPay(apPayRequest: String) {
        val payRequest = UnifyPayRequest()
        payRequest.payChannel = PAY_CHANNEL_UNIFY
        payRequest.payData = apPayRequest
        unifyPayPlugin.sendPayRequest(payRequest)
    }


    /**
     * Passing false, together with the empty onCancelClick, leaves returning to the bill page as
     * the only action.
     */
    fun showPayCountDownDialog() {
        DialogUtil.showNoTitleSingleBtnDialog(
            this,
            "支付订单已过期，为确保支付安全，请您在账单页重新发起支付",
            "返回账单页",
            false,
            object : DialogUtil.OnShowDialogListener {
                override fun onConfirmClick() {
                    finish()
                }

                override fun onCancelClick() {
                }

            })
    }

    /**
     * The order is cancelled on the server. finish runs from the trailing callback passed to
     * dialogPostLess.
     */
    fun cancelOrder() {
        launch {
            dialogPostLess(
                "payment/order/cancelOrder.do",
                makeParams().putValue("orderNo", orderNo)
            ) {
                finish()
            }
        }
    }

    /**
     * A failed status request always hands the button back. On success the order's status decides:
     * a paid order ("02") runs the success flow, otherwise the button is re-enabled for another try
     * (with a toast when the user said it was paid).
     */
    fun checkPayState(isConfirm: Boolean) {
        modalDialogPost(
            "payment/order/getOrderStatus.do",
            makeParams()
                .putValue("orderNo", orderNo).putValue("serviceType", serviceType),
            { errMsg: String, json: BaseResult<UnifyOrderStateModel> ->
                payStart = false
                findViewById<TextView>(R.id.tv_pay).isEnabled = true
                showToast(json.desc ?: errMsg)
            }
        ) { res ->
            if (res.result.status == "02") {
                paySuc()
            } else {
                if (isConfirm) showToast("您尚未支付成功，请稍后再试")
                payStart = false
                findViewById<TextView>(R.id.tv_pay).isEnabled = true
            }
        }
    }

    /**
     * The first method is preselected when the list is not empty, so a single click on tv_pay can
     * pay right away.
     */
    private fun initPayMethodList() {
        payMethodAdapter = PayMethodAdapter()
        findViewById<RecyclerView>(R.id.rv_pay_method).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_pay_method).adapter = payMethodAdapter
        payMethodAdapter.setNewData(payMethodList.toList())
        if (payMethodList.isNotEmpty()) {
            payMethodAdapter.setSelectedPosition(0)
        }
    }

    private fun startUnifyPay(payMethod: PayMethod) {
        // wayCode 02 skips payOrder.do. It opens a mini program directly, using wayParam and a
        // page path built from the order fields.
        if (payMethod.wayCode == UNIFY_WX_PAY_WAY_CODE) {
            payStart = true
            // For example, wayPage "pages/pay", amount "12.5" and orderNo "A1" give
            // "pages/pay?amount=12.5&orderNo=A1&payChannel=02&wayCode=02&expireTime=…". The
            // preview type is chosen when CommonLibConfig.isDebugRequestUrl is set; otherwise the
            // release type is used. The trailing lambda resets payStart and the button.
            WXLaunchProgram.instence(SelletorApplication.Instance()).startWXMiniProgram(this,
                payMethod.wayParam,
                "${payMethod.wayPage}?amount=$amount&orderNo=$orderNo&payChannel=02&wayCode=${payMethod.wayCode}&expireTime=$expireTime",
                if (CommonLibConfig.isDebugRequestUrl) WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW else WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE) {
                payStart = false
                findViewById<TextView>(R.id.tv_pay).isEnabled = true
            }
        } else {
            // Every other wayCode first asks payOrder.do for an appPayRequest, then passes it on
            // according to wayCode.
            launch {
                dialogPost(
                    "payment/order/payOrder.do",
                    makeParams()
                        .putValue("orderNo", orderNo)
                        .putValue("wayCode", payMethod.wayCode)
                        .putValue("payChannel", payMethod.payChannel),
                    { errMsg: String, result: BaseResult<CreateUnifyPayOrderModel3> ->
                        payStart = false
                        findViewById<TextView>(R.id.tv_pay).isEnabled = true
                        showToast(result.desc ?: errMsg)
                    }
                ) { res -> val model = res.result
                    // A null result or a null appPayRequest becomes an empty string, so the next
                    // steps always get a non-null String.
                    val payRequest = model?.appPayRequest ?: ""
                    when (payMethod.wayCode) {
                        // Code 01 proceeds only when checkAliPayParam accepts the payload. That
                        // method has already reset the button when it returns false.
                        UNIFY_ALI_PAY_WAY_CODE -> if (checkAliPayParam(payRequest)) {
                            payStart = true
                            payAliPay(payRequest)
                        }
                        UNIFY_CQP_PAY_WAY_CODE -> {
                            payStart = true
                            payCloudQuickPay(payRequest)
                        }
                        else -> {
                            // Codes with no branch, such as 04, end quietly with the button
                            // re-enabled and no toast.
                            payStart = false
                            findViewById<TextView>(R.id.tv_pay).isEnabled = true
                        }
                    }
                }
            }
        }
    }

    fun checkAliPayParam(payParam: String): Boolean {
        try {
            val aliPayData =
                GsonUtil.jsonToObj(payParam, CreateUnifyPayOrderModel3.PayData::class.java)
            // The payload is accepted only when both msgType and qrCode are present in the parsed
            // JSON.
            if (aliPayData.msgType != null && aliPayData.qrCode != null) {
                return true
            } else {
                payStart = false
                findViewById<TextView>(R.id.tv_pay).isEnabled = true
                showToast("支付参数错误")
                return false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached only when parsing throws. The state is reset as in the invalid-payload branch,
        // but with a different toast.
        payStart = false
        findViewById<TextView>(R.id.tv_pay).isEnabled = true
        showToast("支付参数异常")
        return false
    }


    fun payCloudQuickPay(appPayRequest: String) {
        var tn = ""
        try {
            val jsonObject = JSONObject(appPayRequest)
            // Only the tn field is used. If parsing throws, the exception is printed and tn keeps
            // its initial value, and startPay is still called.
            tn = jsonObject.getString("tn")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // The two null arguments and the trailing "00" are passed to UPPayAssistEx as they stand.
        UPPayAssistEx.startPay(
            this, null, null, tn, "00"
        )
    }

    private fun startUnionPay(payMethod: PayMethod) {
        // The message depends only on wayCode; both known codes lead to the same request flow
        // after confirmation.
        val msg = if (payMethod.wayCode == UNION_ALI_PAY_WAY_CODE) {
            "是否跳转支付宝小程序"
        } else if (payMethod.wayCode == UNION_WX_PAY_WAY_CODE) {
            "是否跳转微信小程序"
        } else {
            ""
        }
        // The network request starts only from onConfirmClick; the dialog itself changes no state.
        DialogUtil.showDialog(this, "提示", msg, "取消", "确定", object : DialogUtil.OnShowDialogListener {
            override fun onConfirmClick() {
                launch {
                    dialogPost(
                        "payment/order/payOrder.do",
                        makeParams()
                            .putValue("orderNo", orderNo)
                            .putValue("wayCode", payMethod.wayCode)
                            .putValue("payChannel", payMethod.payChannel),
                        { errMsg: String, result: BaseResult<CreateUnifyPayOrderModel3> ->
                            payStart = false
                            findViewById<TextView>(R.id.tv_pay).isEnabled = true
                            showToast(result.desc ?: errMsg)
                        }
                    ) { res -> val model = res.result
                        // The appPayRequest is sent through payAliPay, and therefore through the
                        // UnifyPay plugin, for both union wayCodes.
                        payStart = true
                        payAliPay(model?.appPayRequest ?: "")
                    }
                }
            }

            // Dismissing the prompt ends the attempt, so the button becomes usable again.
            override fun onCancelClick() {
                payStart = false
                findViewById<TextView>(R.id.tv_pay).isEnabled = true
            }
        })
    }

    private fun startCgbPay(payMethod: PayMethod) {
        launch {
            dialogPost(
                "payment/order/payOrder.do",
                makeParams()
                    .putValue("orderNo", orderNo)
                    .putValue("wayCode", payMethod.wayCode)
                    .putValue("payChannel", payMethod.payChannel),
                { errMsg: String, result: BaseResult<CreateUnifyPayOrderModel3> ->
                    payStart = false
                    findViewById<TextView>(R.id.tv_pay).isEnabled = true
                    showToast(result.desc ?: errMsg)
                }
            ) { res -> val model = res.result
                // Only CGB_PAY_WAY_CODE continues to the UPPayAssistEx flow. Any other wayCode on
                // this channel ends with the button re-enabled, even after the order request
                // succeeds.
                if (payMethod.wayCode == CGB_PAY_WAY_CODE) {
                    payStart = true
                    payCloudQuickPay(model?.appPayRequest ?: "")
                } else {
                    payStart = false
                    findViewById<TextView>(R.id.tv_pay).isEnabled = true
                }
            }
        }
    }
}
