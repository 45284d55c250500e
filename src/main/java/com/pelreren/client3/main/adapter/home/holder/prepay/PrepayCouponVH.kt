/*
 * Shows the coupon page of the prepay pager. It displays either a single end image, or a
 * horizontal list of coupon cards with the start time of the current or next round. onBind copies
 * ids and the started flag from the model into fields that the card adapter, click listener and
 * network calls read later. Tapping a card runs receiveCoupon, which posts a grab request after
 * its checks pass. Either outcome calls refreshCouponInfo, which fetches the list again, stores it
 * in bindData and re-runs onBind to rebuild the page. A trailing result entry in the list opens
 * the grab result dialog.
 */
package com.pelreren.client3.main.adapter.home.holder.prepay

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.pelreren.base.extensions.*
import com.pelreren.client3.SelletorApplication
import com.pelreren.client3.R
import com.pelreren.client3.h5.PelreRenH5Activity
import com.pelreren.client3.main.adapter.home.MainHomeData
import com.pelreren.client3.main.adapter.home.dialog.GetCouponSucDialog
import com.pelreren.client3.main.adapter.home.dialog.GrabCouponResultDialog
import com.pelreren.client3.main.model.NewHomePageResult.PrepayModel.PrepayCouponBean
import com.pelreren.client3.main.model.NewHomePageResult.PrepayModel.ReceiveCouponModel
import com.pelreren.client3.main.model.home.HomePageModel
import com.pelreren.client3.user.model.UserVerifyUtil
import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter
import com.pelreren.lib3.view.baserecyclerview.BaseViewHolder
import com.pelreren.lib3.view.util.DisplayUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

private const val HOUR_SEC = 3600
private const val MIN_SEC = 60

class PrepayCouponVH(itemView: View) : BasePrepayVpViewHolder(itemView) {

    /**
     * Set on each onBind. refreshCouponInfo and the end-image click read it, so neither may run
     * before the first bind.
     */
    lateinit var bindData:MainHomeData.PrePayData

    override fun onBind(position: Int, data: MainHomeData.PrePayData) {
        oldBindPos = position
        bindData = data
        receiveId = data.prepay.receiveCoupon?.receiveId ?: ""
        infoId = data.prepay.id ?: ""
        // couponStart decides which time is shown, how cards render and whether grabs are allowed.
        couponStart = data.prepay.receiveCoupon?.status == HomePageModel.PREPAY_STATE_START
        countDownJob?.cancel()
        // With no receive id and no next time, only the end image is shown and the list setup is
        // skipped.
        if (receiveId.isEmpty() && data.prepay.receiveCoupon?.nextTime.isNullOrEmpty()) {
            itemView.findViewById<ImageView>(R.id.img_result).visible()
            itemView.findViewById<ConstraintLayout>(R.id.cl_empty).gone()
            itemView.findViewById<ConstraintLayout>(R.id.cl_next).gone()
            itemView.findViewById<RecyclerView>(R.id.rv_content).gone()
            itemView.findViewById<ImageView>(R.id.img_result).load(data.prepay.couponEndBgImg)
            return
        }
        itemView.findViewById<ImageView>(R.id.img_result).gone()
        itemView.findViewById<ConstraintLayout>(R.id.cl_empty).visible()
        itemView.findViewById<ConstraintLayout>(R.id.cl_next).visible()
        itemView.findViewById<RecyclerView>(R.id.rv_content).visible()

        var nextTime: String? = ""
        // A started round shows nextTime under the next-round title; otherwise openTime is shown
        // under the current-round title. If the chosen time is null or empty, the time row is
        // hidden.
        if (couponStart) {
            nextTime = data.prepay.receiveCoupon?.nextTime
        } else {
            nextTime = data.prepay.receiveCoupon?.openTime
        }
        if (nextTime.isNullOrEmpty()) {
            itemView.findViewById<ConstraintLayout>(R.id.cl_next).gone()
        } else {
            itemView.findViewById<ConstraintLayout>(R.id.cl_next).visible()
            itemView.findViewById<TextView>(R.id.tvPrepayCouponNextTimeTitle).text =
                if (couponStart) "下轮开抢时间：" else "本轮开抢时间："
            itemView.findViewById<TextView>(R.id.tvPrepayCouponNextTime).text = nextTime.toOtherDateStr()
        }

        // The list comes straight from the model, so the appended result entry stays in it. The
        // hasResult check keeps a rebind from adding a second entry.
        val couponList = data.prepay.receiveCoupon?.couponList ?: ArrayList()
        var hasResult = false
        for (it in couponList) {
            if (it.isResultShow) {
                hasResult = true
            }
        }
        // 列表末尾追加一个抢券结果入口
        if (!hasResult) {
            couponList.add(PrepayCouponBean().apply { isResultShow = true })
        }
        adapter.setNewData(couponList)

        // convert reads this to size cards. For example, 3 entries make 124dp cards, and only the
        // third gets the end margin.
        dataListSize = couponList.size
        if (couponList.isEmpty()) {
            itemView.findViewById<ConstraintLayout>(R.id.cl_empty).visible()
        } else {
            itemView.findViewById<ConstraintLayout>(R.id.cl_empty).gone()
        }
    }

    /**
     * Checks run in order, and each one stops the grab: round not started, failed user
     * verification, coupon already received, or sold out when receiveNumber equals couponNumber.
     */
    private fun receiveCoupon(couponBean: PrepayCouponBean) {
        if (!couponStart) {
            act.showToast("抢券还未开始，请耐心等待~")
            return
        }
        if (!UserVerifyUtil.showVerifyInfoDialog(itemView.context)) {
            return
        }
        if (couponBean.userStatus == HomePageModel.PREPAY_USER_STATE_GET) {
            act.showToast("本券您已领取过，不可重复领取~")
            return
        }
        if (couponBean.couponNumber == couponBean.receiveNumber) {
            act.showToast("优惠券抢光啦，请耐心等待下一场~")
            return
        }
        if (!UserVerifyUtil.showVerifyInfoDialog(act)) {
            return
        }
        // The request carries the coupon id, receive id and the user's id, project code and house
        // code. Success and failure both reload the list so counts and status are fresh, and the
        // loading dialog closes in onFinish.
        act.launch {
            act.showLoadingDialog()
            val map = makeParams()
                .putValue("couponId", couponBean.couponId)
                .putValue("userId", SelletorApplication.Instance().userInfo.userId)
                .putValue("receiveId", receiveId)
                .putValue(
                    "projectCode",
                    SelletorApplication.Instance().userInfo.mainProjectCode
                )
                .putValue("houseCode", SelletorApplication.Instance().userInfo.mainHouseCode)
            httpPostLess("app/ghome/coupon/grabCoupons.do", map).obs {
                onSuccess {
                    GetCouponSucDialog.show(act, couponBean)
                    refreshCouponInfo()
                }
                onFailed { errMsg, _ ->
                    act.showToast(errMsg)
                    refreshCouponInfo()
                }
                onFinish {
                    act.hideLoadingDialog()
                }
            }
        }

    }

    /**
     * Fetches the coupon list for infoId. On success with a non-null result, it replaces
     * receiveCoupon in bindData and re-runs onBind at the last position, rebuilding the whole
     * page. A failure only shows a toast.
     */
    fun refreshCouponInfo() {
        act.launch {
            val map = makeParams().putValue("infoId", infoId).putValue(
                "projectCode",
                SelletorApplication.Instance().userInfo.mainProjectCode
            )
            httpPost<ReceiveCouponModel>("app/ghome/coupon/getCouponList.do", map).obs {
                onSuccess {
                    it.result?.let { m ->
                        bindData.prepay.receiveCoupon = m
                        onBind(oldBindPos,bindData)
                    }
                }
                onFailed { errMsg, _ ->
                    act.showToast(errMsg)
                }
            }
        }
    }


    /**
     * Card width when more than one entry is shown, and the side margin.
     */
    private val dp124: Int by lazyUnLock { DisplayUtil.dip2px(itemView.context, 124f) }
    private val dp8: Int by lazyUnLock { DisplayUtil.dip2px(itemView.context, 8f) }
    private val adapter by lazyUnLock {
        object : BaseQuickAdapter<PrepayCouponBean, BaseViewHolder>(R.layout.prepay_coupon_classic) {
            override fun convert(holder: BaseViewHolder, item: PrepayCouponBean) {
                holder.itemView.findViewById<TextView>(R.id.tvPrepayCouponClassicGrab).tag = item
                holder.itemView.findViewById<TextView>(R.id.tvPrepayCouponClassicGrab).setOnClickListener(itemCLickListener)
                holder.itemView.findViewById<TextView>(R.id.tvPrepayCouponResultCheck).tag = item
                holder.itemView.findViewById<TextView>(R.id.tvPrepayCouponResultCheck).setOnClickListener(itemCLickListener)
                // Reuses the view's existing RecyclerView params when present, so the margins set
                // here overwrite those left from an earlier bind.
                val oldLayout = holder.itemView.layoutParams
                val newLayout: RecyclerView.LayoutParams =
                    if (oldLayout is RecyclerView.LayoutParams) {
                        oldLayout
                    } else {
                        RecyclerView.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    }
                // A single entry fills the width with 8dp on both sides. Several entries become
                // 124dp cards with 8dp before each one and 8dp after the last only.
                if (dataListSize <= 1) {
                    newLayout.width = ViewGroup.LayoutParams.MATCH_PARENT
                    newLayout.marginStart = dp8
                    newLayout.marginEnd = dp8
                } else {
                    newLayout.marginStart = dp8
                    newLayout.marginEnd = 0
                    newLayout.width = dp124
                    if (holder.absoluteAdapterPosition == dataListSize - 1) {
                        newLayout.marginEnd = dp8
                    }
                }
                holder.itemView.layoutParams = newLayout
                // The result entry hides every coupon widget, shows the result content and returns
                // before any coupon field is read.
                if (item.isResultShow) {
                    holder.setVisible(R.id.clPrepayCouponClassicResultContent, true)
                    holder.setVisible(R.id.ctPrepayCouponClassicConditionUse, false)
                    holder.setVisible(R.id.clPrepayCouponGrabProgress, false)
                    holder.setVisible(R.id.tvPrepayCouponGrabRemain, false)
                    holder.setVisible(R.id.ivPrepayCouponClassicSurplus, false)
                    holder.setVisible(R.id.tvPrepayCouponClassicGrab, false)
                    holder.getView<ImageView>(R.id.img_tip)
                        .loadTrans("https://assets.example/prepay/coupon/ic_prepay_coupon_grab_result.png")
                    return
                }
                holder.setGone(R.id.clPrepayCouponClassicResultContent, false)

                holder.setText(
                    R.id.tvPrepayCouponClassicValue,
                    item.maxAmount.toDisplayString()
                )
                holder.setText(
                    R.id.tvPrepayCouponClassicConditionUse,
                    "满${item.thresholdAmount.toDisplayString()}可用"
                )
                // The remaining-ratio text and progress bar appear only once the round has
                // started.
                holder.setVisible(R.id.tvPrepayCouponGrabRemain, couponStart)
                holder.setVisible(R.id.clPrepayCouponGrabProgress, couponStart)

                holder.setVisible(R.id.pbPrepayCouponGrabTotalProgress, true)
                holder.setVisible(R.id.ctPrepayCouponClassicConditionUse, true)
                holder.setVisible(R.id.ivPrepayCouponClassicSurplus, false)
                holder.setVisible(R.id.tvPrepayCouponClassicGrab, true)
                val grabView = holder.getView<TextView>(R.id.tvPrepayCouponClassicGrab)
                // The button stays enabled in every branch, so taps on gray states still reach
                // receiveCoupon, whose checks show the matching toast.
                grabView.isEnabled = true
                if (!couponStart) {
                    holder.setBackgroundRes(
                        R.id.tvPrepayCouponClassicGrab,
                        R.drawable.bg_main_home_prepay_coupon_grab_over
                    )
                    holder.setText(R.id.tvPrepayCouponClassicGrab, "未开启")
                } else {
                    // 已抢比例，进度条宽度为剩余比例
                    val totalWidth =
                        item.receiveNumber.toFloat() / item.couponNumber
                    val progressBar = holder.getView<View>(R.id.pbPrepayCouponGrabTotalProgress)
                    val params =
                        progressBar.layoutParams as ConstraintLayout.LayoutParams
                    params.matchConstraintPercentWidth = 1 - totalWidth
                    progressBar.layoutParams = params

                    holder.setText(R.id.tvPrepayCouponClassicGrab, "点击立抢")
                    // When every coupon is taken, the bar is hidden and the sold-out badge is
                    // shown.
                    if (item.couponNumber == item.receiveNumber) {
                        holder.setVisible(R.id.pbPrepayCouponGrabTotalProgress, false)
                        holder.setVisible(R.id.ivPrepayCouponClassicSurplus, true)
                        holder.setText(R.id.tvPrepayCouponGrabRemain, "本场已抢完")
                    } else {
                        val remainPercent = ((1 - totalWidth) * 100).toInt()
                        holder.setText(R.id.tvPrepayCouponGrabRemain, "剩余比例" + remainPercent + "%")
                    }

                    // A coupon the user already received gets the gray background and the received
                    // label. Otherwise the active background is used only while stock remains.
                    if (item.userStatus == HomePageModel.PREPAY_USER_STATE_GET) {
                        holder.setBackgroundRes(
                            R.id.tvPrepayCouponClassicGrab,
                            R.drawable.bg_main_home_prepay_coupon_grab_over
                        )
                        holder.setText(R.id.tvPrepayCouponClassicGrab, "已领取")
                    } else {
                        if (item.receiveNumber < item.couponNumber) {
                            holder.setBackgroundRes(
                                R.id.tvPrepayCouponClassicGrab,
                                R.drawable.bg_main_home_prepay_coupon_grab
                            )
                            grabView.isEnabled = true
                        } else {
                            holder.setBackgroundRes(
                                R.id.tvPrepayCouponClassicGrab,
                                R.drawable.bg_main_home_prepay_coupon_grab_over
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * The bean comes from the tag set in convert. The result entry opens the result dialog with
     * infoId and receiveId; any other card tries to grab.
     */
    val itemCLickListener = View.OnClickListener {
        it.disableTemp()
        val bean = it.tag as PrepayCouponBean
        if (bean.isResultShow) {
            GrabCouponResultDialog.show(act, infoId, receiveId)
        } else {
            receiveCoupon(bean)
        }
    }


    /**
     * Filled from the model in onBind, and set to empty strings when the ids are null.
     */
    private var infoId = ""
    private var receiveId = ""
    private var nextTimeSec = -1L
    private var countDownJob: Job? = null
    private var couponStart = false
    /**
     * oldBindPos lets refreshCouponInfo rebind at the same position, and convert reads
     * dataListSize when laying out cards.
     */
    var oldBindPos = 0
    var dataListSize = 0

    /**
     * The end image opens the coupon result page built with isCoupon true, which means type 01 and
     * the coupon result image.
     */
    init {
        itemView.findViewById<RecyclerView>(R.id.rv_content).setHasFixedSize(true)
        itemView.findViewById<RecyclerView>(R.id.rv_content).adapter = adapter
        itemView.findViewById<ImageView>(R.id.img_result).setOnClickListener {
            PelreRenH5Activity.startH5Activity(
                act,
                HomePrepayViewHolder.getPrepayResultUrl(act, bindData.prepay, true)
            )
        }
    }

}
