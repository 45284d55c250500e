/*
 * Lets the user renew a monthly parking card for one car and space: the user picks a preset or
 * custom month count, the screen fetches the fee, creates an order, and hands off to an offline
 * payment screen. The six option views share one click listener. It checks the renewal month
 * limit, updates the selection and calls chosePayType, which either reveals the custom month
 * picker or asks getDelayFee for the price. The shown total also acts as state: while it reads the
 * unchosen placeholder, the pay button fetches the fee first and pays through a callback. A
 * successful payment result closes this screen with RESULT_OK.
 */
package com.pelreren.client3.wannapark

import com.pelreren.client3.R
import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.pelreren.base.BaseActivity
import com.pelreren.base.BaseTransStatusBarActivity
import com.pelreren.base.extensions.BaseResult
import com.pelreren.base.extensions.gone
import com.pelreren.base.extensions.httpPost
import com.pelreren.base.extensions.makeParams
import com.pelreren.base.extensions.obs
import com.pelreren.base.extensions.putValue
import com.pelreren.base.extensions.visible
import com.pelreren.client3.SelletorApplication
import com.pelreren.client3.pay.BaseOfflinePayActivity
import com.pelreren.client3.wannapark.model.WannaParkCarModel
import com.pelreren.client3.wannapark.model.WannaParkCreateOrderModel
import com.pelreren.client3.wannapark.model.WannaParkDelayFeeModel
import com.pelreren.client3.wannapark.model.WannaParkParamDataContentModel
import com.pelreren.client3.wannapark.model.WannaParkSpaceInfoModel
import com.pelreren.lib3.util.DateTimeUtil
import com.pelreren.lib3.util.JsonUtil
import com.pelreren.lib3.view.citypicker.picker.SinglePicker
import kotlinx.coroutines.launch

/**
 * description:月卡续期
 */
class WannaParkCardRenewActivity : BaseTransStatusBarActivity() {
    companion object {

        private const val KEY_PARK_CAR = "KEY_PARK_CAR"
        private const val KEY_PARKING_SPACE_CODE = "KEY_PARKING_SPACE_CODE"

        private const val PAY_REQUEST_CODE = 10001
        /**
         * Position of the custom option in payTypeViewArray; indexes below it map to entries of
         * payTypeMonthArray.
         */
        private const val INDEX_CUSTOM = 5

        /**
         * 默认不限制续费月数
         */
        private const val MONTH_UN_LIMIT = -1

        /**
         * Placeholder total shown while no fee is known; the pay button compares the displayed
         * text against it to decide whether to fetch the fee before paying.
         */
        private const val CUSTOM_UN_CHOSE = "--"

        //月卡
        private const val BILL_TYPE_TYPE_MONTH = "02"

        private const val DATE_FORMAT = "yyyy-MM-dd"

        //调用公共支付的类型
        private const val SERVICE_TYPE_PARK = "04"

        /**
         * Opens the screen only when allowMonthCarRental is "1"; otherwise it shows a toast if the
         * caller is a BaseActivity, and does nothing for any other Activity.
         */
        fun start(context: Activity, carInfo: WannaParkCarModel, spaceInfoModel: WannaParkSpaceInfoModel) {
            if (spaceInfoModel.allowMonthCarRental == "1") {
                val starter = Intent(context, WannaParkCardRenewActivity::class.java)
                starter.putExtra(KEY_PARK_CAR, carInfo)
                starter.putExtra(KEY_PARKING_SPACE_CODE, spaceInfoModel)
                context.startActivityForResult(starter, 10086)
            } else {
                (context as? BaseActivity)?.showToast("月卡已关闭APP续费，请联系物业中心")
            }
        }
    }

    /**
     * 自定义缴费月数
     */
    private var customPayMouth = 0

    /**
     * 当前选择的续期索引
     */
    private var curSelectIndex = -1

    /**
     * 车辆信息
     */
    private val carInfo: WannaParkCarModel by lazy {
        (intent.getParcelableExtra<Parcelable>(KEY_PARK_CAR) as? WannaParkCarModel)!!
    }

    /**
     * 车位信息
     */
    private val spaceInfoModel: WannaParkSpaceInfoModel by lazy {
        (intent.getParcelableExtra<Parcelable>(KEY_PARKING_SPACE_CODE) as? WannaParkSpaceInfoModel)!!
    }

    /**
     * 旧的有效期开始时间
     */
    private val oldDateStartStr: String by lazy {
        // Keeps only the date part of the server's date-time string, for display in the validity
        // ranges.
        DateTimeUtil.formatOtherDate(spaceInfoModel.validStartTime, "yyyy-MM-dd HH:mm:ss", DATE_FORMAT)
    }

    /**
     * 旧的有效期结束时间
     */
    private val oldDateEndStr: String by lazy {
        DateTimeUtil.formatOtherDate(spaceInfoModel.validEndTime, "yyyy-MM-dd HH:mm:ss", DATE_FORMAT)
    }

    /**
     * 限制缴费月数
     */
    private val monthLimit: Int by lazy {
        // durationLimit is read as comma-separated text whose second field is the maximum months,
        // e.g. "1,12" gives 12; null, empty, no comma, or a non-numeric second field such as "1,"
        // gives MONTH_UN_LIMIT.
        if (spaceInfoModel.durationLimit.isNullOrEmpty() || !spaceInfoModel.durationLimit!!.contains(",")) {
            MONTH_UN_LIMIT
        } else {
            spaceInfoModel.durationLimit!!.split(",")[1].toIntOrNull() ?: MONTH_UN_LIMIT
        }
    }

    /**
     * 正常缴费月数
     */
    private val MONTH_COUNT = arrayOf(1, 3, 6, 12, 24)

    /**
     * Each option view must carry its index as a numeric String tag, because the tag is cast and
     * parsed with no fallback.
     */
    private val payTypeClickListener: View.OnClickListener by lazy {
        View.OnClickListener {

            val index = (it.tag as String).toInt()

            if (monthLimit != MONTH_UN_LIMIT) {
                // The custom option skips this check because its month count is checked in the
                // picker. Example: with a limit of 6, tapping the 12-month option (index 3) gives
                // 12 > 6, so a toast appears and the previous selection stays.
                if (index != INDEX_CUSTOM && MONTH_COUNT[index] > monthLimit) {
                    showToast("最多续期${monthLimit}个月")
                    return@OnClickListener
                }
            }


            payTypeViewArray.forEach { view ->
                if (view != it) {
                    view.isSelected = false
                }
            }

            val chosePayIndex = index.toInt()

            //设置选中状态
            payTypeViewArray[chosePayIndex].isSelected = true

            //选中类型
            chosePayType(chosePayIndex)
        }
    }

    /**
     * 支付类型集合
     */
    private val payTypeViewArray: Array<LinearLayout> by lazy {
        // The order must match the view tags and INDEX_CUSTOM, with the custom option last at
        // index 5.
        arrayOf(
            findViewById<LinearLayout>(R.id.ll_pay_month_1),
            findViewById<LinearLayout>(R.id.ll_pay_month_3),
            findViewById<LinearLayout>(R.id.ll_pay_month_6),
            findViewById<LinearLayout>(R.id.ll_pay_month_12),
            findViewById<LinearLayout>(R.id.ll_pay_month_24),
            findViewById<LinearLayout>(R.id.ll_pay_month_customize)
        )
    }

    /**
     * 支付类型月数集合
     */
    private val payTypeMonthArray: Array<Int> by lazy {
        // Months for option indexes 0–4; these values are sent as unit in both the fee request and
        // the order request.
        arrayOf(1, 3, 6, 12, 24)
    }

    override fun layoutRes(): Int {
        return R.layout.activity_wannapark_card_renew_mouth
    }

    override fun initView() {

        setBarTitle("月卡续期")
        setBarBack()

        val layoutPriceInfo = findViewById<LinearLayout>(R.id.ll_car_num)
        setViewMarginTop(layoutPriceInfo)

        // All six options share one listener. initView ends by clicking the 1-month option, which
        // moves curSelectIndex from -1 to 0 and fetches the 1-month fee.
        findViewById<LinearLayout>(R.id.ll_pay_month_1).setOnClickListener(payTypeClickListener)
        findViewById<LinearLayout>(R.id.ll_pay_month_3).setOnClickListener(payTypeClickListener)
        findViewById<LinearLayout>(R.id.ll_pay_month_6).setOnClickListener(payTypeClickListener)
        findViewById<LinearLayout>(R.id.ll_pay_month_12).setOnClickListener(payTypeClickListener)
        findViewById<LinearLayout>(R.id.ll_pay_month_24).setOnClickListener(payTypeClickListener)
        findViewById<LinearLayout>(R.id.ll_pay_month_customize).setOnClickListener(payTypeClickListener)

        // Starting from the placeholder means the first pay tap fetches a fee instead of sending
        // an order with no amount.
        findViewById<TextView>(R.id.tv_payAndPark_month_totalPrice).text = CUSTOM_UN_CHOSE//刚进来显示-
        findViewById<TextView>(R.id.tv_payAndPark_rent_time).text = if (spaceInfoModel.validStartTime.isNullOrEmpty()) {
            ""
        } else {
            // The trailing spaces hold the place of the end date until a fee query returns the new
            // end date.
            oldDateStartStr + " 至                     "
        }

        //旧的车牌
        findViewById<TextView>(R.id.tv_payAndPark_carNo).text = carInfo.plateNo

        //旧的有效时间
        findViewById<TextView>(R.id.tv_payAndPark_carNotime).text = if (spaceInfoModel.validStartTime.isNullOrEmpty()) {
            ""
        } else {
            oldDateStartStr + " 至 " + oldDateEndStr
        }

        //选择自定义月份的月数
        findViewById<ConstraintLayout>(R.id.ll_pay_info).setOnClickListener {

            // Builds the options "1个月" to "24个月", so picked index i means i + 1 months.
            val monthList = ArrayList<String>()
            (1 until 25).forEach {
                monthList.add("${it}个月")
            }

            val singlePicker: SinglePicker<String> = object : SinglePicker<String>(this, monthList) {

            }

            singlePicker.setTextColor(ContextCompat.getColor(this, R.color.color_text_content))
            singlePicker.setTopLineColor(ContextCompat.getColor(this, R.color.color_main))
            singlePicker.setDividerColor(ContextCompat.getColor(this, R.color.divider_line))
            singlePicker.setSubmitTextColor(ContextCompat.getColor(this, R.color.color_main))
            singlePicker.setCancelTextColor(ContextCompat.getColor(this, R.color.color_text_content_secondary))
            singlePicker.setOnItemPickListener { index, item ->
                customPayMouth = index + 1

                if (monthLimit != MONTH_UN_LIMIT) {
                    // An over-limit pick resets customPayMouth to 0 and the view back to the
                    // unchosen state, then returns without querying the fee.
                    val isExpires = customPayMouth > monthLimit
                    if (isExpires) {
                        customPayMouth = 0
                        setCustomPayMonthView()
                        showToast("最多续期${monthLimit}个月")
                        return@setOnItemPickListener
                    }
                }

                setCustomPayMonthView()
                //重新请求费用
                getDelayFee(INDEX_CUSTOM)
            }
            // Reopens the picker on the previous custom choice; when customPayMouth is 0,
            // coerceAtLeast keeps the index at 0.
            singlePicker.setSelectedIndex(0.coerceAtLeast(customPayMouth - 1))
            singlePicker.show()
        }

        findViewById<TextView>(R.id.tv_payAndPark_month_payNow).setOnClickListener {

            // Disables the button for 3 seconds so repeated taps don't create several orders.
            val doPay: () -> Unit = {

                //防抖
                it.isEnabled = false
                it.postDelayed({ it.isEnabled = true }, 3000)

                showLoadingDialog()

                //发起请求
                launch {
                    val params = WannaParkParamDataContentModel();
                    // The amount is taken from the displayed fee text, so it is the result of the
                    // last successful getDelayFee.
                    params.amount = findViewById<TextView>(R.id.tv_payAndPark_month_totalPrice).text.toString()
                    // Same unit rule as getDelayFee: indexes 0–4 use preset months, and custom
                    // index 5 uses customPayMouth.
                    params.unit = if (curSelectIndex < payTypeMonthArray.size) {
                        payTypeMonthArray[curSelectIndex]
                    } else {
                        customPayMouth
                    }
                    params.billType = BILL_TYPE_TYPE_MONTH
                    params.psId = spaceInfoModel.parkingSpaceID
                    params.billId = ""
                    params.parkId = spaceInfoModel.parkID
                    params.parkCode = spaceInfoModel.parkCode
                    params.parkName = spaceInfoModel.parkName
                    params.psCode = spaceInfoModel.parkingSpaceCode
                    params.plateNo = carInfo.plateNo

                    launch {
                        httpPost<WannaParkCreateOrderModel>(
                            "payment/" +
                            "trade/createOrder.do",
                            params =
                            makeParams()
                                .putValue("serviceType", SERVICE_TYPE_PARK)
                                .putValue("projectCode", SelletorApplication.Instance().userInfo.mainProjectCode)
                                .putValue("houseCode", SelletorApplication.Instance().userInfo.mainHouseCode)
                                .putValue("dataContent", JsonUtil.toJson(params))
                        ).obs {

                            // The created order's number and the shown amount go to the payment
                            // screen; its result returns through onActivityResult under
                            // PAY_REQUEST_CODE.
                            onSuccess {
                                val payAmount = findViewById<TextView>(R.id.tv_payAndPark_month_totalPrice).text.toString()
                                val orderNo = it.result.orderNo
                                BaseOfflinePayActivity.start(this@WannaParkCardRenewActivity, payAmount, orderNo, PAY_REQUEST_CODE)
                            }

                            onFailed { msg, result ->
                                showToast(msg)
                            }

                            // Runs on success and on failure, so the loading dialog opened before
                            // the order request is always closed.
                            onFinish {

                                hideLoadingDialog()
                            }
                        }
                    }
                }
            }

            // A placeholder total means no valid fee yet. A custom selection with no months gives
            // a toast; otherwise the fee is fetched and doPay runs as its callback, only if that
            // request succeeds.
            if (findViewById<TextView>(R.id.tv_payAndPark_month_totalPrice).text.toString() == CUSTOM_UN_CHOSE) {
                if (curSelectIndex == INDEX_CUSTOM && customPayMouth <= 0) {
                    showToast("请选择充值数量")
                } else {
                    getDelayFee(curSelectIndex, doPay)
                }
            } else {
                doPay()
            }

        }

        //设置默认选择
        findViewById<LinearLayout>(R.id.ll_pay_month_1).performClick()
    }

    /**
     * 获取目前需要支付的费用
     */
    private fun getDelayFee(index: Int, callback: (() -> Unit)? = null) {
        // Fetches the fee for an option index; the unit comes from the index, e.g. index 2 sends 6
        // and index 5 with customPayMouth 9 sends 9.
        launch {
            showLoadingDialog()
            httpPost<WannaParkDelayFeeModel>(
                "app/" +
                "ghome/parking/getDelayFee.do",
                params = makeParams()
                    .putValue("parkCode", spaceInfoModel.parkCode)
                    .putValue("parkingSpaceCode", spaceInfoModel.parkingSpaceCode)
                    .putValue("unit", if (index < payTypeMonthArray.size) payTypeMonthArray[index] else customPayMouth)
            ).obs {

                onSuccess {

                    // The returned `should` value becomes the displayed total, which doPay later
                    // sends as the order amount.
                    findViewById<TextView>(R.id.tv_payAndPark_month_totalPrice).text = it.result.should

                    //展示开始时间至结束时间
                    findViewById<TextView>(R.id.tv_payAndPark_rent_time).text = if (spaceInfoModel.validStartTime.isNullOrEmpty()) {
                        ""
                    } else {
                        // The new range runs from the old start date to the end date returned by
                        // the server for the chosen months.
                        oldDateStartStr + " 至 " + it.result.delayEndDate
                    }

                    //缴费金额对了，调外面的缴费
                    callback?.invoke()
                }

                // On failure the total goes back to the placeholder, so the next pay tap retries
                // the fee before paying.
                onFailed { msg, result ->
                    showToast(msg)
                    //选择失败，展示-- 不可支付
                    findViewById<TextView>(R.id.tv_payAndPark_month_totalPrice).text = CUSTOM_UN_CHOSE

                    //展示开始时间至
                    findViewById<TextView>(R.id.tv_payAndPark_rent_time).text = if (spaceInfoModel.validStartTime.isNullOrEmpty()) {
                        ""
                    } else {
                        oldDateStartStr + " 至                     "
                    }
                }

                onFinish {

                    hideLoadingDialog()
                }
            }
        }
    }


    /**
     * 设置选择的view
     */
    private fun setChoseView(index: Int) {
        // Clears every option except index, then marks index selected, so exactly one option
        // appears selected.
        payTypeViewArray.forEachIndexed { position, linearLayout ->
            if (index != position) {
                linearLayout.isSelected = false
            }
        }

        payTypeViewArray[index].isSelected = true
    }

    /**
     * 设置自定义视图
     */
    private fun setCustomPayMonthView() {
        findViewById<ConstraintLayout>(R.id.ll_pay_info).visible()
        // A value of 0 means no custom months are set, as after an over-limit pick or after
        // switching to a preset option.
        if (customPayMouth == 0) {
            //金额恢复--
            findViewById<TextView>(R.id.tv_payAndPark_month_totalPrice).text = CUSTOM_UN_CHOSE
            //没有选择，旧的时间不变
            findViewById<TextView>(R.id.tv_payAndPark_rent_time).text = if (spaceInfoModel.validStartTime.isNullOrEmpty()) {
                ""
            } else {
                oldDateStartStr + " 至                     "
            }

            //恢复自定义选择
            findViewById<TextView>(R.id.tv_custom_pay_tip).visible()
            findViewById<TextView>(R.id.tv_custom_pay).gone()
        } else {
            findViewById<TextView>(R.id.tv_custom_pay).visible()
            findViewById<TextView>(R.id.tv_custom_pay_tip).gone()
            findViewById<TextView>(R.id.tv_custom_pay).text = "${customPayMouth}个月"
        }
    }

    /**
     * 选择的支付方式
     */
    private fun chosePayType(index: Int) {
        //相同的view无需处理
        if (curSelectIndex != index) {
            // Tapping the option that is already selected is ignored, so it doesn't fetch the fee
            // again.
            curSelectIndex = index
            setChoseView(index)

            //自定义额外处理
            if (index == INDEX_CUSTOM) {
                // Choosing custom only shows the picker area; the fee is fetched once a month
                // count is picked.
                setCustomPayMonthView()
            } else {
                //前面的view一律默认
                findViewById<ConstraintLayout>(R.id.ll_pay_info).gone()

                // Reset so a later custom selection starts from the unchosen state.
                customPayMouth = 0

                getDelayFee(index)
            }

        }
    }

    /**
     * 交易完成后设置结果并关闭页面
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful payment closes the screen with RESULT_OK; a cancelled or failed
        // payment leaves it open.
        if (PAY_REQUEST_CODE == requestCode && resultCode == Activity.RESULT_OK) {
            setResult(RESULT_OK)
            finish()
        }
    }

}
