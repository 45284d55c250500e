/*
 * Shows a coupon picker row for a payment and the state of the coupon query: loading, failed, no
 * usable coupons, the count of usable coupons, or the chosen coupon's amount. requestCouponInfo
 * collects the unpaid bills from the type list, posts them to the coupon query, and sorts the
 * results into usable and unusable lists. It can then preselect the first usable coupon and switch
 * the state to NORMAL. A click does nothing while loading. On error it asks the listener to retry
 * and opens the dialog once that retry succeeds. Otherwise it opens the dialog, whose choice comes
 * back through choseListener, updating the text and reporting the amount.
 */
package com.pelreren.client3.view.coupon

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.pelreren.base.BaseCoroutineActivity
import com.pelreren.base.extensions.disableTemp
import com.pelreren.base.extensions.gone
import com.pelreren.base.extensions.httpPost
import com.pelreren.base.extensions.lazyUnLock
import com.pelreren.base.extensions.makeParams
import com.pelreren.base.extensions.obs
import com.pelreren.base.extensions.putValue
import com.pelreren.base.extensions.visible
import com.pelreren.client3.SelletorApplication
import com.pelreren.client3.main.model.NewHomePageResult.PrepayModel.PrepayCouponBean
import com.pelreren.client3.payfees.dialog.ChoseCouponListener
import com.pelreren.client3.payfees.dialog.MyPrizeCouponChoseDialog
import com.pelreren.client3.payfees.model.PayfeesUnpaidDetailResult
import com.pelreren.lib3.util.DateTimeUtil
import com.selletor.client.R
import java.util.Date
import kotlinx.coroutines.launch

/**
 * 优惠券选择按钮
 * */
class CouponChoseView : ConstraintLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attr: AttributeSet?) : super(context, attr) {
        // Index 0 is the first attribute of the CouponChoseView styleable. Only this constructor
        // reads it, so views built through the others keep isSetBestCoupon false. The body runs
        // after property initializers, so the false default below does not overwrite it.
        val array = context.obtainStyledAttributes(attr, R.styleable.CouponChoseView)
        isSetBestCoupon = array.getBoolean(0, false)
        array.recycle()
    }

    constructor(context: Context, attr: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attr,
        defStyleAttr
    )

    constructor(
        context: Context, attr: AttributeSet?, defStyleAttr: Int, defStyleRes: Int
    ) : super(context, attr, defStyleAttr, defStyleRes)

    /**
     * Receives the chosen coupon amount and the retry request made after a failed query.
     */
    var couponChoseListener: CouponChoseListener? = null
    /**
     * setUI resets this to null whenever the query finished with no usable coupons.
     */
    internal var choseCoupon: PrepayCouponBean? = null
    /**
     * Set by a click in the ERR state and cleared in onFinish, so a successful retry opens the
     * dialog once without a second tap.
     */
    internal var shouldOpen = false //接口没请求完是否需要自动展开

    /**
     * Resolved lazily on the first setUI, after the context is available.
     */
    private val color_red by lazyUnLock {
        ContextCompat.getColor(
            context,
            R.color.color_f70b0a
        )
    }
    private val color_gray by lazyUnLock {
        ContextCompat.getColor(
            context,
            R.color.color_999999
        )
    }
    private val color_black by lazyUnLock {
        ContextCompat.getColor(
            context,
            R.color.color_080F15
        )
    }

    /**
     * The hosting context must be a BaseCoroutineActivity, or the first access throws
     * ClassCastException.
     */
    internal val act by lazy { context as BaseCoroutineActivity }
    /**
     * Order follows the server response, and index 0 is treated as the best coupon for
     * preselection and the best tag.
     */
    internal val validCouponList: ArrayList<PrepayCouponBean> =
        arrayListOf()    //可以使用的优惠券
    internal val invalidCouponList: ArrayList<PrepayCouponBean> =
        arrayListOf()  //不可用的优惠券

    /**
     * Starts at LOADING, so clicks before any query finishes are ignored.
     */
    private var state = RequestState.LOADING

    internal val choseListener = object : ChoseCouponListener {
        override fun onChose(couponModel: PrepayCouponBean?) {
            choseCoupon = couponModel
            setUI()
            // A null coupon or an amount that does not parse both report 0.0, while amount "10"
            // reports 10.0.
            couponChoseListener?.setCouponPayAmount(
                choseCoupon?.let { it.amount?.toDoubleOrNull() ?: 0.0 } ?: 0.0
            )
        }
    }

    internal var isSetBestCoupon = false

    override fun onFinishInflate() {
        super.onFinishInflate()
        initView()
    }

    private fun initView() {
        //优惠券
        val view = LayoutInflater.from(context).inflate(R.layout.coupon_chose_view, this, false)
        // -1 is MATCH_PARENT, so the inner layout fills the width and wraps its height.
        addView(view, -1, ViewGroup.LayoutParams.WRAP_CONTENT)

        // Every findViewById in setUI depends on this inner layout, so setUI only works after
        // inflation has finished.
        setUI()
        setOnClickListener {
            it.disableTemp()
            if (state == RequestState.LOADING) return@setOnClickListener
            if (state == RequestState.ERR) {
                shouldOpen = true
                couponChoseListener?.requestCouponAgain()
                return@setOnClickListener
            }
            openChoseCouponDialog()
        }
    }

    /**
     * 打开选择优惠券弹窗
     * */
    internal fun openChoseCouponDialog() {
        validCouponList.forEach {
            // Marks only the current choice, compared with equals, so the dialog can highlight it.
            it.isChose = it == choseCoupon
        }
        MyPrizeCouponChoseDialog.show(
            act,
            validCouponList,
            invalidCouponList,
            choseListener
        )
    }

    internal fun setUI() {
        // Resets the colour and hides the best tag on each call, so only the branch below decides
        // how they end up.
        findViewById<TextView>(R.id.coupon_text_tips).setTextColor(color_gray)
        findViewById<TextView>(R.id.tv_best_coupon).gone()
        when (state) {
            RequestState.LOADING -> {
                findViewById<TextView>(R.id.coupon_text_tips).text = "查询中..."
            }
            RequestState.ERR -> {
                findViewById<TextView>(R.id.coupon_text_tips).text = "请求失败，点击重试"
            }
            else -> {
                if (validCouponList.isEmpty()) {
                    findViewById<TextView>(R.id.coupon_text_tips).text = "无可用优惠券"
                    // With nothing usable, a stale selection is dropped so it cannot be shown or
                    // returned by choseCouponInfo.
                    choseCoupon = null
                } else {
                    if (choseCoupon == null) {
                        findViewById<TextView>(R.id.coupon_text_tips).text =
                            "${validCouponList.size}张可用"
                        findViewById<TextView>(R.id.coupon_text_tips).setTextColor(color_black)
                    } else {
                        // An amount of "10" shows as "-¥10", and a null amount shows just "-¥".
                        findViewById<TextView>(R.id.coupon_text_tips).text =
                            "-¥${choseCoupon?.amount ?: ""}"
                        findViewById<TextView>(R.id.coupon_text_tips).setTextColor(color_red)
                        // The best tag appears only in preselect mode when the choice has the same
                        // couponId as the first usable coupon.
                        if (isSetBestCoupon && validCouponList.isNotEmpty() && choseCoupon?.couponId == validCouponList[0].couponId) {
                            findViewById<TextView>(R.id.tv_best_coupon).visible()
                        } else {
                            findViewById<TextView>(R.id.tv_best_coupon).gone()
                        }
                    }
                }
            }
        }
    }

    private fun requesting() {
        state = RequestState.LOADING
        setUI()
    }

    internal fun requestErr() {
        state = RequestState.ERR
        setUI()
    }

    internal fun requestSuc() {
        state = RequestState.NORMAL
        setUI()
    }

    /**
     * 请求接口查询优惠券列表
     * */
    fun requestCouponInfo(
        typeList: List<PayfeesUnpaidDetailResult.ResultBean.TypeListBean>?,
        discountAmount: Double
    ) {
        // A null list returns without touching state, so the view keeps whatever it showed before.
        if (typeList == null) return

        requesting()
        act.launch {
            act.showLoadingDialog()

            val params = makeParams()
            // Splits the formatted current date on "-" and treats the first part as the year and
            // the second as the month.
            val date = DateTimeUtil.formatDate(Date(), DateTimeUtil.YYYY_MM).split("-")
            val year = date[0].toInt() //当前年份
            val month = date[1].toInt() //当前是几月

            val list = arrayListOf<PayCouponParam>()
            typeList.forEach { typeModel ->
                typeModel.accList?.forEach { acc ->
                    acc.billList?.forEach { bill ->
                        if (bill.status != "02" && bill.status != "03") {
                            // 状态为 02、03 的账单不参与计算
                            list.add(
                                PayCouponParam(
                                    bill.unpaidAmt.toString(),
                                    isFutureMonth(year, month, bill.accountPeriod ?: ""),
                                    bill.subjectCode
                                )
                            )
                        }
                    }
                }
                typeModel.parkList?.forEach {
                    val parkModel = it
                    // For type "03", only selected parks and their selected accounts count. For
                    // any other type, every park and account counts, whatever their selection.
                    if (parkModel.isSelect || typeModel.type != "03")
                        parkModel.accList.forEach { acc ->
                            if (acc.isSelect || typeModel.type != "03") {
                                acc.billList?.forEach { bill ->
                                    if (bill.status != "02" && bill.status != "03") {
                                        // 状态为 02、03 的账单不参与计算
                                        list.add(
                                            PayCouponParam(
                                                bill.unpaidAmt.toString(),
                                                isFutureMonth(
                                                    year,
                                                    month,
                                                    bill.accountPeriod ?: ""
                                                ),
                                                bill.subjectCode
                                            )
                                        )
                                    }
                                }
                            }
                        }
                }
            }

            params.putValue("billDTOList", list)
            // The discount is sent as text, for example 12.5 becomes "12.5".
            params.putValue("discountAmount", discountAmount.toString())
            params.putValue(
                "projectCode",
                SelletorApplication.Instance().userInfo.mainProjectCode
            )

            val observable =
                httpPost<List<PrepayCouponBean>>(
                    "app/ghome/coupon/queryPayCoupon.do",
                    params
                )
            observable.obs {
                onSuccess {
                    // A null result is treated as an empty list, so the view ends up showing "no
                    // usable coupons".
                    val couponList = it.result ?: arrayListOf()

                    //分离可用和不可用的优惠券
                    validCouponList.clear()
                    invalidCouponList.clear()
                    couponList.forEach {
                        if (it.isAvailable)
                            validCouponList.add(it)
                        else
                            invalidCouponList.add(it)
                    }
                    // In preselect mode the first usable coupon is chosen and passed through
                    // onChose, which reports its amount to couponChoseListener.
                    if (isSetBestCoupon) { //设置默认优惠券
                        if (validCouponList.isNotEmpty()) {
                            choseCoupon = validCouponList[0]
                            choseListener.onChose(choseCoupon)
                        }
                    } else if (choseCoupon != null) {//取消默认优惠券
                        choseListener.onChose(null)
                        act.showToast("请重新选择优惠券")
                    }

                    // Runs after the selection step, so the final setUI shows the chosen amount
                    // instead of the loading text.
                    requestSuc()
                    if (shouldOpen)
                        openChoseCouponDialog()
                }
                onFailed { errMsg, _ ->
                    act.showToast(errMsg)
                    requestErr()
                }
                onFinish {
                    // Cleared when the request finishes, so a later query does not open the dialog
                    // by itself.
                    shouldOpen = false
                    act.hideLoadingDialog()
                }
            }
        }
    }

    /**
     * Compares a "year-month" account period with the current month: the current month or any
     * earlier one gives "01", any later month gives "02". A later year with a smaller month number
     * still counts as later. A bill without an account period (empty) is no future one: "01".
     */
    private fun isFutureMonth(curYear: Int, curMonth: Int, accountPeriod: String): String {
        if (accountPeriod.isEmpty()) return "01"
        val date = accountPeriod.split("-")
        val year = date[0].toInt() //账期年份
        val month = date[1].toInt() //账期月份
//       02-当前账期计费（未来账期）
//       01-不是当前账期计费
        return if (year < curYear || (year == curYear && month <= curMonth))
            "01"
        else
            "02"

    }

    /**
     * 查询选中的优惠券信息
     */
    val choseCouponInfo get() = choseCoupon

    /**
     * LOADING covers both the time before the first query and any query in flight.
     */
    private enum class RequestState {
        LOADING, ERR, NORMAL
    }
}
