/*
 * Lets the user pay an offline order whose amount and order number arrive in the launching Intent,
 * and returns RESULT_OK to the caller once payment is confirmed. The selected PayType decides the
 * path. WX opens a mini program with the order number. The other types call goPay, which fetches
 * pay parameters from the server and hands them to UnifyPayPlugin or to the UPPayAssistEx plugin.
 * Confirmation arrives from onActivityResult (plugin result checked by verifyUnionPayResult), from
 * the PayActivity flags read in onResume, or from the confirm dialog, whose button polls order
 * status in checkPayState. Every confirmed path ends in paySuc.
 */
package com.pelreren.client3.pay

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.chinaums.pppay.unify.UnifyPayListener
import com.chinaums.pppay.unify.UnifyPayPlugin
import com.chinaums.pppay.unify.UnifyPayRequest
import com.pelreren.base.BaseTransStatusBarActivity
import com.pelreren.base.extensions.RequestType
import com.pelreren.base.extensions.httpPost
import com.pelreren.base.extensions.httpPostLess
import com.pelreren.base.extensions.makeParams
import com.pelreren.base.extensions.obs
import com.pelreren.base.extensions.putValue
import com.pelreren.client3.SelletorApplication
import com.pelreren.client3.R
import com.pelreren.client3.h5.util.WXLaunchProgram
import com.pelreren.client3.pay.model.OfflinePayModel
import com.pelreren.client3.pay.model.PayConfig
import com.pelreren.client3.wannapark.model.WannaParkOrderStatusModel
import com.pelreren.lib3.config.CommonLibConfig
import com.pelreren.lib3.util.GsonUtil
import com.pelreren.lib3.util.LogUtil
import com.pelreren.lib3.view.dialog.SweetAlertDialog
import com.unionpay.UPPayAssistEx

import kotlinx.coroutines.launch

import org.json.JSONException
import org.json.JSONObject
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram

class BaseOfflinePayActivity : BaseTransStatusBarActivity(),UnifyPayListener{
    /**
     * Each type string is sent as payType to payOrder.do. The declaration order must match
     * payTypeViewArray, because initView tags each row with PayType.values()[index].
     */
    enum class PayType(val type: String) {
        ZFB("01"), WX("02"), YSF("03")
    }

    companion object {
        private const val PARK_MINI_PROGRAM_ID = "gh_de2be759257b" //停车后台小程序原始ID

        //支付结果-支付成功
        private const val STATUS_PAY_SUC = "02"
        private const val KEY_ORDER_NO = "KEY_ORDER_NO"
        private const val KEY_PAY_AMOUNT = "KEY_PAY_AMOUNT"

        /**
         * The caller gets the outcome through requestCode. Only paySuc sets a result explicitly,
         * so leaving any other way gives the default canceled result.
         */
        fun start(activity: Activity, payAmount: String, orderNo: String, requestCode: Int) {
            val intent = Intent(activity, BaseOfflinePayActivity::class.java)
            intent.putExtra(KEY_PAY_AMOUNT, payAmount)
            intent.putExtra(KEY_ORDER_NO, orderNo)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Starts as ZFB, so tapping the pay button without choosing a row uses ZFB.
     */
    private var curPayType: PayType = PayType.ZFB

    /**
     * The plugin is created and this activity registered as its listener on first access, which
     * initView forces.
     */
    private val unifyPayPlugin: UnifyPayPlugin by lazy {
        UnifyPayPlugin.getInstance(this).also {
            it.setListener(this)
        }
    }

    override fun layoutRes(): Int = R.layout.activity_remote_pay

    override fun initView() {

        setBarTitle("支付方式")

        unifyPayPlugin // 调用此句是为了初始化控件，另外最好在该页面去设置listener

        setViewMarginTop(findViewById<ConstraintLayout>(R.id.cl_top))

        // Clears the shared static flags so onResume cannot treat a state left over from an
        // earlier payment screen as success here.
        PayActivity.currentWeixinAppID = null
        PayActivity.isPaySuccess = false

        findViewById<TextView>(R.id.sure_pay).setOnClickListener {
            // The button is disabled for 3000 ms so that repeated taps do not send duplicate
            // payOrder requests or launch the mini program twice.
            it.isEnabled = false
            findViewById<TextView>(R.id.sure_pay).postDelayed({
                findViewById<TextView>(R.id.sure_pay).isEnabled = true
            }, 3000)

            when (curPayType) {
                PayType.WX -> {
                    // The dialog is opened before leaving the app, so on return the user can
                    // confirm, which triggers checkPayState.
                    showConfirmDialog()
                    // Uses the preview program type when debug request URLs are configured, and
                    // the release type otherwise.
                    WXLaunchProgram.instence(SelletorApplication.Instance()).startWXMiniProgram(
                        this, PARK_MINI_PROGRAM_ID,
                        "/pages/index/index?orderNo=$orderNo",
                        if (CommonLibConfig.isDebugRequestUrl) WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW else WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
                    )
                }
                else -> goPay()
            }
        }

        // Index 0 is tagged ZFB, 1 is WX and 2 is YSF. The click listener reads the tag back as
        // curPayType.
        payTypeViewArray.forEachIndexed { index, rela ->
            rela.tag = PayType.values()[index]
            rela.setOnClickListener(payTypeClickListener)
        }

        findViewById<TextView>(R.id.tv_pay_amount).text = payAmount
    }

    private val payTypeViewArray: Array<RelativeLayout> by lazy { arrayOf<RelativeLayout>(findViewById(R.id.rela_zfb), findViewById(R.id.rela_wx_pay), findViewById(R.id.rela_ysf_pay)) }

    private val payTypeClickListener: View.OnClickListener by lazy {
        View.OnClickListener {
            this.curPayType = (it.tag as PayType)
            //选中
            payTypeViewArray.forEach { rela ->
                rela.getChildAt(2).visibility = if (rela == it) View.VISIBLE else View.GONE
            }
        }
    }

    private val payAmount: String? by lazy { intent.getStringExtra(KEY_PAY_AMOUNT) }
    private val orderNo: String? by lazy { intent.getStringExtra(KEY_ORDER_NO) }
    private val dialog: SweetAlertDialog by lazy { return@lazy SweetAlertDialog(this) }
    /**
     * Posts orderNo and curPayType.type, then serializes the returned payParam to a JSON string
     * and sends it to the matching launcher for the type.
     */
    private fun goPay() {
        showLoadingDialog()
        launch {
            httpPost<OfflinePayModel>("payment/trade/payOrder.do", makeParams().also {
                it.putValue("orderNo", orderNo)
                it.putValue("payType", curPayType.type)
            }).obs {
                onSuccess {
                    when (curPayType) {
                        PayType.WX -> payWX(GsonUtil.objToString(it.result.payParam))
                        PayType.ZFB -> payAliPay(GsonUtil.objToString(it.result.payParam))
                        PayType.YSF -> payCloudQuickPay(GsonUtil.objToString(it.result.payParam))
                        else -> {
                        }
                    }
                    // Shown after the payment app is launched, so the user can still confirm if no
                    // result comes back to this activity.
                    showConfirmDialog()
                }
                onFailed { msg, _ ->
                    showToast(msg)
                }
                onFinish {
                    hideLoadingDialog()
                }
            }
        }
    }

    /**
     * 微信支付
     */
    internal fun payWX(parms: String?) {
        val request = UnifyPayRequest()
        request.payChannel = "01"
        request.payData = parms
        UnifyPayPlugin.getInstance(this).sendPayRequest(request)
    }

    /**
     * 阿里支付
     */
    internal fun payAliPay(parms: String?) {
        val request = UnifyPayRequest()
        request.payChannel = "02"
        request.payData = parms
        UnifyPayPlugin.getInstance(this).sendPayRequest(request)
    }

    /**
     * 云闪付app支付
     */
    internal fun payCloudQuickPay(appPayRequest: String) {
        // If the JSON cannot be parsed or has no "tn" key, the exception is caught and tn stays
        // "". The plugin is then started with that empty value.
        var tn: String? = ""
        try {
            val jsonObject = JSONObject(appPayRequest)
            tn = jsonObject.getString("tn")
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // 通过银联工具类启动支付插件
        val mMode = "00" //（1\发布00  2\测试01）
        UPPayAssistEx.startPay(this, null, null, tn, mMode)
    }


    /**
     * Returning from an external app triggers onResume. Success is shown only when WX is selected
     * and both PayActivity flags were set after initView cleared them.
     */
    override fun onResume() {
        super.onResume()
        //用户是否支付成功
        if (curPayType == PayType.WX && PayActivity.currentWeixinAppID != null && PayActivity.isPaySuccess) {
            showToast(getString(R.string.pay_success))
            paySuc()
        }
    }

    internal fun paySuc() {
        setResult(Activity.RESULT_OK)
        finish()
    }


    override fun onResult(resultCode: String?, resultInfo: String?) {

    }

    /**
     * 校验结果
     */
    private fun verifyUnionPayResult(result: String) {
        // An empty result_data counts as failure, and nothing is sent to the server.
        if (result.isEmpty()) {
            showToast("支付失败！")
            return
        }
        showLoadingDialog()
        launch {
            // Sends the raw plugin result as "content" to the check URL. Any success response is
            // treated as payment done.
            httpPostLess(
                url = PayConfig.UNION_PAY_RESULT_CHECK_URL,
                params = makeParams().also {
                    it.putValue("content", result)
                }).obs {
                onSuccess {
                    showToast("支付成功")
                    paySuc()
                }
                onFailed { msg, _ ->
                    showToast(msg)
                }
                onFinish { hideLoadingDialog() }
            }
        }

    }

    /**
     * 处理银联控件返回结果
     */
    private fun dealUnionPayResult(data: Intent) {
        hideLoadingDialog()
        // onActivityResult calls this only after hasExtra("pay_result") is true, so extras is
        // non-null here.
        val str = data.extras!!.getString("pay_result")


        LogUtil.i("银联控件回调：$str")

        when {
            // The comparisons ignore case. A "success" result without result_data shows nothing
            // and finishes nothing, and unknown values are ignored too.
            str.equals("success", true) -> { // 支付成功后，extra中如果存在result_data，取出校验
                if (data.hasExtra("result_data")) {
                    val result = data.extras!!.getString("result_data") ?: ""
                    // 此处的verify，商户需送去商户后台做验签
                    verifyUnionPayResult(result)
                }
            }
            str.equals("fail", true) -> {
                showToast("支付失败！")
            }
            str.equals("cancel", true) -> {
                showToast("用户取消了支付")
            }
            else -> {
            }
        }
    }

    /**
     * requestCode and resultCode are not checked. Any returned Intent carrying "pay_result" is
     * handled as a UPPayAssistEx result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null) {
            return
        }

        if (data.hasExtra("pay_result")) {
            dealUnionPayResult(data)
        }

    }

    /**
     * 支付结果二次确认
     */
    internal fun showConfirmDialog() {
        dialog.setContentText("如您已确认款项被扣除，说明您已支付成功，可点击“已支付成功”")
        dialog.setConfirmText("已支付成功")
        dialog.setCancelText("支付失败")
        dialog.setCancelClickListener { dialog -> dialog.dismiss() }
        // The listeners are re-set on every call on the single lazily created dialog. Confirm
        // starts the status check and closes the dialog, and cancel only closes it.
        dialog.setConfirmClickListener { dialog ->
            checkPayState()
            dialog.dismiss()
        }

        dialog.showCancelButton(true)
        // Both the WX click and goPay call this, so an already visible dialog is left as it is
        // instead of being shown again.
        if (dialog.isShowing)
            return
        dialog.show()

    }

    private fun checkPayState() {
        showLoadingDialog()
        launch {
            httpPost<WannaParkOrderStatusModel>("payment/trade/getOrderStatus.do", makeParams().also {
                it.putValue("orderNo", orderNo)
            }).obs {
                onSuccess {
                    // Only status "02" finishes the screen. Any other status shows a retry toast,
                    // and the user can reopen the dialog by tapping pay again.
                    if (it.result.orderStatus == STATUS_PAY_SUC) {
                        paySuc()
                    } else {
                        showToast("您尚未支付成功，请稍后再试")
                    }
                }
                onFailed { msg, _ ->
                    showToast(msg)
                }
                onFinish { hideLoadingDialog() }
            }
        }
    }
}
