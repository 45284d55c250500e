/*
 * Shows the payment screen for one order, whose number, price, expiry time and service type arrive
 * as intent extras. initView checks those extras, runs a once-per-second countdown to the expiry
 * time and requests the available pay channels. The user then picks one of four channel rows, each
 * of whose view tag holds a UnifyPayChannelModel. Confirm turns the chosen channel into a wayCode
 * and posts payOrder. Payment results come back through flags on SelletorApplication, which
 * onResume reads and onDestroy clears.
 */
package com.pelreren.client3.pay

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.pelreren.base.BaseCoroutineActivity
import com.pelreren.base.extensions.dialogPost
import com.pelreren.base.extensions.dialogPostLess
import com.pelreren.base.extensions.disableTemp
import com.pelreren.base.extensions.makeParams
import com.pelreren.base.extensions.modalDialogPost
import com.pelreren.base.extensions.putValue
import com.pelreren.client3.SelletorApplication
import com.pelreren.client3.R
import com.pelreren.client3.main.model.home.HomePrizeConfigModel
import com.pelreren.client3.payfees.model.PayFeesEvent
import com.pelreren.client3.payfees.model.UnifyPayChannelModel
import com.pelreren.lib3.util.DateTimeUtil
import com.pelreren.lib3.util.DialogUtil
import com.unionpay.UPPayAssistEx
import kotlinx.android.synthetic.main.activity_unify_pay.*
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

/** 统一支付界面
 * KEY_CONFIG_LIST
 */
class UnifyPayActivity : BaseCoroutineActivity() {
    /**
     * 已开始支付
     */
    var payStart: Boolean = false
    /**
     * 是否正在倒计时
     */
    private var countDowning: Boolean = true
    /**
     * 支付通道
     */
    var curSelectChannel: PayChannel = PayChannel.NULL
    /**
     * Falls back to an empty list because start only adds this extra when the list is non-empty.
     */
    private val configList by lazy {
        intent.getParcelableArrayListExtra<HomePrizeConfigModel>(KEY_CONFIG_LIST)?: arrayListOf()
    }
    /**
     * Each extra defaults to "", so a missing or null value reaches initView as an empty string.
     */
    private val expireTime by lazy { intent.getStringExtra(KEY_EXPIRE_TIME)?: "" }
    private val orderPrice by lazy { intent.getStringExtra(KEY_ORDER_PRICE)?: "" }
    private val orderNo by lazy { intent.getStringExtra(KEY_ORDER_NO)?: "" }
    private val serviceType by lazy { intent.getStringExtra(KEY_SERVICE_TYPE)?: "" }
    private val parkType by lazy { intent.getStringExtra(KEY_PARK_TYPE)?: "" }
    private val sipOrderNo by lazy { intent.getStringExtra(KEY_SIP_ORDER_NO)?: "" }

    /**
     * 是否是来自推送跳转到此页面
     */
    private val fromPush: Boolean by lazy {
        intent.getBooleanExtra(KEY_FROM_PUSH, false)
    }

    override fun initView() {
        setContentView(R.layout.activity_unify_pay)
        // start turns null arguments into "", so these checks catch missing order data and close
        // the page before any listener or request is set up.
        if (orderNo.isEmpty() || orderPrice.isEmpty() || expireTime.isEmpty()) {
            finish(); return
        }
        tv_unify_pay_cancel.setOnClickListener {
            it.disableTemp()
            // In this dialog the onCancelClick callback cancels the order, while onConfirmClick
            // does nothing and leaves the user on the page.
            DialogUtil.showDialog(this@UnifyPayActivity, "", "是否确认取消支付？",
                "取消支付", "继续支付",
                object : DialogUtil.OnShowDialogListener {
                    override fun onConfirmClick() {}
                    override fun onCancelClick() { cancelOrder() }
                }
            )
        }
        // launchWhenResumed pauses the loop while the page is not resumed, so the countdown text
        // is only refreshed while the page is visible.
        lifecycleScope.launchWhenResumed {
            while (true) {
                // After expiry sets the flag, the loop still waits one more delay and then stops
                // here, so the expiry dialog is shown only once.
                if (!countDowning) break
                // 倒计时结束后停止计时并提示订单已过期
                setExpiredTime {
                    countDowning = false
                    showPayCountDownDialog()
                }
                delay(1000)
            }
        }
        // Shared by the four row listeners below and read by confirm, so it holds the wayPage of
        // the row tapped last.
        var wayPage = ""
        rl_wx_models1.setOnClickListener {
            // This row selects the ZFB channel and clears the other three check marks so that only
            // one row is selected at a time.
            curSelectChannel = PayChannel.ZFB
            val model = rl_wx_models1.tag as UnifyPayChannelModel
            wayPage = model.wayPage ?: ""
            iv_wx1_select.isSelected = true
            iv_wx2_select.isSelected = false

            iv_cgb_select.isSelected = false
            iv_cqp_select.isSelected = false
        }
        rl_wx_models2.setOnClickListener {
            curSelectChannel = PayChannel.WX
            val model = rl_wx_models2.tag as UnifyPayChannelModel
            wayPage = model.wayPage ?: ""
            iv_wx1_select.isSelected = false
            iv_wx2_select.isSelected = true

            iv_cqp_select.isSelected = false
            iv_cgb_select.isSelected = false
        }
        rl_cqp_models.setOnClickListener {
            curSelectChannel = PayChannel.CQP
            val model = rl_cqp_models.tag as UnifyPayChannelModel
            wayPage = model.wayPage
            iv_wx1_select.isSelected = false
            iv_wx2_select.isSelected = false
            iv_cqp_select.isSelected = true
            iv_cgb_select.isSelected = false
        }
        rl_cgb_models.setOnClickListener {
            curSelectChannel = PayChannel.CGB
            val model = rl_cgb_models.tag as UnifyPayChannelModel
            wayPage = model.wayPage
            iv_wx1_select.isSelected = false
            iv_wx2_select.isSelected = false
            iv_cqp_select.isSelected = false
            iv_cgb_select.isSelected = true
        }
        // Confirm checks in three steps: first that channels have been loaded, then that a channel
        // is chosen, then it pays.
        tv_unify_pay_confirm.setOnClickListener {
            if (rl_wx_models1.visibility == View.GONE
                && rl_wx_models2.visibility == View.GONE
                && rl_cqp_models.visibility == View.GONE
                && rl_cgb_models.visibility == View.GONE) {//都没有加载出来支付通道之前，先去拉取
                getPayChannel()
                return@setOnClickListener
            }
            if (curSelectChannel == PayChannel.NULL) {
                showToast("请选择支付方式"); return@setOnClickListener
            }
            // Runs after both early returns, so tapping without a selection shows a toast and does
            // not disable the button.
            it.disableTemp()
            //若curSelectChannel为非null，则wayCode肯定有值
            val wayCode = when(curSelectChannel) {
                PayChannel.WX -> "WX_LITE"
                PayChannel.ZFB -> "ALI_LITE"
                PayChannel.CQP -> "03"
                PayChannel.CGB -> "06"
                else -> ""
            }
            // wayPage is sent as accountId in startUnifyPay.
            startUnifyPay(wayCode, wayPage)
        }
        tv_unify_pay_orderprice.text = orderPrice
        getPayChannel()
    }

    override fun initData() {}

    /**
     * Integer division truncates toward zero. For example, 90,500 ms left gives 90 seconds, which
     * secondToTime formats. 500 ms past expiry gives -500/1000 = 0, which counts as expired, shows
     * "00:00" and calls timeOutCb.
     */
    private fun setExpiredTime(timeOutCb: () -> Unit) {
        // expireTime is parsed as East-8 time, so the result does not depend on the device's time
        // zone.
        val expiredTimeMillis = DateTimeUtil.getDateInEast8(expireTime).time
        val nowTimeMillis = System.currentTimeMillis()
        val leftTimeSecond = (expiredTimeMillis - nowTimeMillis)/1000
        if (leftTimeSecond <= 0) {
            tv_unify_pay_expiredtime.text = "00:00"
            timeOutCb.invoke()
        } else {
            tv_unify_pay_expiredtime.text = DateTimeUtil.secondToTime(leftTimeSecond)
        }
    }

    /**
     * 启动支付
     * @param wayCode String
     * @param wayPage String
     */
    private fun startUnifyPay(wayCode:String, wayPage:String) {
        launch {
            var params = makeParams()
            params = params.putValue("orderNo", orderNo)
            params = params.putValue("wayCode", wayCode)
            params = params.putValue("accountId", wayPage)
            // The result is handled by unifyPayDialogPost, with this activity passed as the
            // context.
            unifyPayDialogPost(true, this@UnifyPayActivity, "payment/order/payOrder.do", params)
        }
    }

    /**云闪付支付调起
     * @param appPayRequest String
     */
    fun payCloudQuickPay(appPayRequest: String) {
        var tn: String = ""
        try {
            val json = JSONObject(appPayRequest)
            // If the JSON fails to parse or has no "tn" key, tn stays "" and startPay below is
            // still called with it.
            tn = json.getString("tn")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        UPPayAssistEx.startPay(this, null, null, tn, "00")
    }

    /**
     * 取消统一订单支付
     */
    fun cancelOrder() {
        launch {
            var params = makeParams()
            params = params.putValue("orderNo", orderNo)
            // The toast runs only in the success callback. The page stays open after the cancel
            // succeeds.
            dialogPostLess("payment/order/cancelOrder.do", params) { showToast("订单取消成功") }
        }
    }

    /**
     * 获取支付通道
     */
    private fun getPayChannel() {
        // parkType is sent only when serviceType is "04". Every other type sends only projectCode
        // and serviceType.
        val params = if (serviceType == "04") {
            var tmp = makeParams()
            tmp = tmp.putValue( "projectCode", SelletorApplication.Instance().userInfo.mainProjectCode)
            tmp = tmp.putValue( "serviceType", serviceType)
            tmp = tmp.putValue( "parkType", parkType)
            tmp
        } else {
            var tmp = makeParams()
            tmp = tmp.putValue( "projectCode", SelletorApplication.Instance().userInfo.mainProjectCode)
            tmp = tmp.putValue( "serviceType", serviceType)
            tmp
        }
        // dialogPostPayChannel receives this activity and handles the channel response.
        launch { dialogPostPayChannel(true, this@UnifyPayActivity, "payment/config/getUnifiedWay.do", params, null, this@UnifyPayActivity) }
    }

    fun showPayCountDownDialog() {
        // The dialog is created with false, and only its confirm button does anything: it closes
        // the page.
        DialogUtil.showNoTitleSingleBtnDialog(this, "支付订单已过期，为确保支付安全，请您在账单页重新发起支付", "返回账单页",
            false, object : DialogUtil.OnShowDialogListener {
                override fun onCancelClick() {}
                override fun onConfirmClick() { finish() }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // These flags are application-wide, so they are cleared here to keep a later instance of
        // this page from acting on this order's result.
        SelletorApplication.unifyPaySuc = false
        SelletorApplication.unifyPayCancel = false
        SelletorApplication.unifyPayExpired = false
    }

    fun paySuc() {
        // The application is notified first, then the success page opens with sipOrderNo and
        // serviceType, and then this page finishes.
        SelletorApplication.paySuc()
        PaySuccessActivity.start(this, sipOrderNo, serviceType)

        // Only service types "01" and "02" post the two fee events, which refresh subscribers to
        // PayFeesEvent.
        if(serviceType == "01" || serviceType == "02"){
            EventBus.getDefault().post(PayFeesEvent("PayfeesPaySuccess"))
            EventBus.getDefault().post(PayFeesEvent("PayfeesHomeRefresh"))
        }
        finish()
    }

    override fun onResume() {
        super.onResume()
        // Checks run in a fixed order: success first, then expiry, then the prompt. So a success
        // flag wins even if the expired flag is also set.
        if (SelletorApplication.unifyPaySuc) {
            paySuc()
        } else if (SelletorApplication.unifyPayExpired) {
            finish()
        } else if (!SelletorApplication.unifyPayCancel && payStart) {
            payStart = false
            DialogUtil.showDialog(this@UnifyPayActivity, "如您已确认款项被扣除，说明您已支付成功，可点击“已支付成功”",
                "已支付成功", "支付失败", object : DialogUtil.OnShowDialogListener {
                    override fun onConfirmClick() {
                    }

                    // Only this callback does something: it asks the server for the real order
                    // state. The other button just closes the dialog.
                    override fun onCancelClick() {
                        //查询支付状态
                        checkPayState()
                    }
                })
        }
    }
    /**
     * 检测支付状态
     */
    private fun checkPayState() {
        val params = makeParams()
            .putValue("orderNo", orderNo).putValue("serviceType", serviceType)
        // Sends orderNo and serviceType. modalDialogPost receives this activity and handles the
        // returned status.
        launch { modalDialogPost(false, "payment/order/getOrderStatus.do", params, null, this@UnifyPayActivity) }
    }
    /**
     * 支付通道
     */
    enum class PayChannel{
        /**
         * NULL means no selection. The other four map in confirm to the wayCodes "WX_LITE",
         * "ALI_LITE", "03" and "06".
         */
        NULL,WX,ZFB,CQP,CGB
    }

    companion object {

        private const val KEY_CONFIG_LIST = "KEY_CONFIG_LIST"
        private const val KEY_EXPIRE_TIME = "KEY_EXPIRE_TIME"
        private const val KEY_SIP_ORDER_NO = "KEY_SIP_ORDER_NO"
        private const val KEY_ORDER_PRICE = "KEY_ORDER_PRICE"
        private const val KEY_ORDER_NO = "KEY_ORDER_NO"
        private const val KEY_SERVICE_TYPE = "KEY_SERVICE_TYPE"
        private const val KEY_PARK_TYPE = "KEY_PARK_TYPE"
        private const val KEY_FROM_PUSH = "KEY_FROM_PUSH"

        /**
         * 启动统一支付页面
         * @param context Context
         * @param configList ArrayList<HomePrizeConfigModel>?
         * @param expireTime String?
         * @param sipOrderNo String?
         * @param orderPrice String?
         */
        @JvmStatic
        fun start(
            context: Context,
            fromPush: Boolean,
            orderNo: String?,
            sipOrderNo: String?,
            expireTime: String?,
            orderPrice: String?,
            serviceType: String?,
            configList: ArrayList<HomePrizeConfigModel>?,
            parkType: String?
        ) {
            val intent = Intent(context, UnifyPayActivity::class.java)
            // Null arguments are stored as "" so the lazy fields and initView's emptiness check
            // see one value for "missing".
            intent.putExtra(KEY_ORDER_NO, orderNo?: "")
            intent.putExtra(KEY_EXPIRE_TIME, expireTime?: "")
            intent.putExtra(KEY_SIP_ORDER_NO, sipOrderNo?: "")
            intent.putExtra(KEY_ORDER_PRICE, orderPrice?: "")
            intent.putExtra(KEY_SERVICE_TYPE, serviceType?: "")
            intent.putExtra(KEY_PARK_TYPE, parkType ?: "")
            intent.putExtra(KEY_FROM_PUSH, fromPush)
            // The list extra is left off when it is null or empty, and the receiving lazy then
            // falls back to an empty list.
            if (!configList.isNullOrEmpty()) {
                intent.putParcelableArrayListExtra(KEY_CONFIG_LIST, configList)
            }
            context.startActivity(intent)
        }

        /**
         * 取消统一订单支付
         * @param activity BaseCoroutineActivity
         * @param orderNo String?
         */
        @JvmStatic
        fun cancelUnifyOrder(activity: BaseCoroutineActivity, orderNo:String?) {
            var params = makeParams()
            params = params.putValue("orderNo", orderNo)
            // Lets another activity cancel an order without opening this page. orderNo goes into
            // the params as given, even if it is null.
            activity.launch { dialogPostLess(true, activity, "payment/order/cancelOrder.do", params) }
        }
    }

}
