/*
 * Binds a home-page prepay lottery card and switches between a lone result image and a full layout
 * with lottery codes, prizes and timing text. onBind stores the data and toggles views based on
 * the lottery's luckyId, nextTime, status and userStatus. It then fills two adapters: one for the
 * user's codes, and one for prizes, which are winner records while the lottery is started and
 * coupon-derived beans otherwise. The click handlers set up in init read the stored bindData, so
 * onBind must run before any tap. prizeState and dataListSize are reset on each full bind and
 * decide whether the more-tip arrow appears.
 */
package com.pelreren.client3.main.adapter.home.holder.prepay

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.pelreren.base.extensions.disableTemp
import com.pelreren.base.extensions.gone
import com.pelreren.base.extensions.invisible
import com.pelreren.base.extensions.lazyUnLock
import com.pelreren.base.extensions.load
import com.pelreren.base.extensions.toOtherDateStr
import com.pelreren.base.extensions.visible
import com.pelreren.client3.R
import com.pelreren.client3.h5.PelreRenH5Activity
import com.pelreren.client3.main.adapter.home.MainHomeData
import com.pelreren.client3.main.adapter.home.dialog.PrepayPrizeRecordDialog
import com.pelreren.client3.main.model.NewHomePageResult
import com.pelreren.client3.main.model.home.HomePageModel
import com.pelreren.client3.payfees.PayfeesHomeActivity
import com.pelreren.client3.user.coupon.CouponActivity
import com.pelreren.lib3.view.util.DisplayUtil

class PrepayPrizeVH(itemView: View) : BasePrepayVpViewHolder(itemView) {

    /**
     * Set in onBind and read by the click handlers registered in init; a tap before the first bind
     * would throw UninitializedPropertyAccessException.
     */
    private lateinit var bindData: MainHomeData.PrePayData
    private val prizeCodeAdapter by lazyUnLock { PrepayPrizeCodeAdapter() }
    /**
     * Item count fed to prizeAdapter on the last full bind; the early-return path leaves it
     * unchanged.
     */
    internal var dataListSize = 0

    override fun onBind(position: Int, data: MainHomeData.PrePayData) {
        this.bindData = data
        val luckyLotteryModel = data.prepay.luckyLottery
        // A null luckyLottery also lands here, because the safe calls yield null and isNullOrEmpty
        // is true for null; this path returns before the adapters are touched, so they keep
        // earlier data.
        if (luckyLotteryModel?.luckyId.isNullOrEmpty() && luckyLotteryModel?.nextTime.isNullOrEmpty()) {
            itemView.findViewById<ImageView>(R.id.img_result).visible()
            itemView.findViewById<TextView>(R.id.tv_next_time).gone()
            itemView.findViewById<ConstraintLayout>(R.id.cl_info).gone()
            itemView.findViewById<ConstraintLayout>(R.id.cl_record).gone()
            itemView.findViewById<ConstraintLayout>(R.id.rl_shadow).gone()
            itemView.findViewById<View>(R.id.bg).gone()
            itemView.findViewById<ImageView>(R.id.img_result).load(data.prepay.lotteryEndBgImg)
            //未开奖 且没有中奖信息
            return
        }
        itemView.findViewById<ImageView>(R.id.img_result).gone()
        itemView.findViewById<TextView>(R.id.tv_next_time).visible()
        itemView.findViewById<ConstraintLayout>(R.id.cl_info).visible()
        itemView.findViewById<ConstraintLayout>(R.id.cl_record).visible()
        itemView.findViewById<ConstraintLayout>(R.id.rl_shadow).visible()
        itemView.findViewById<View>(R.id.bg).visible()

        // A null or empty code list shows a hint and the pay button instead of the code list.
        if (luckyLotteryModel?.userLotteryCodeList.isNullOrEmpty()) {
            itemView.findViewById<TextView>(R.id.tvCode).text = "暂无抽奖码，您可通过预缴或邀请预缴获取"
            itemView.findViewById<TextView>(R.id.tvCode).setTextColor(color_AD9888)
            itemView.findViewById<RecyclerView>(R.id.rv_code).gone()
            itemView.findViewById<TextView>(R.id.tv_pay).visible()
        } else {
            itemView.findViewById<TextView>(R.id.tvCode).text = "我的抽奖码"
            itemView.findViewById<TextView>(R.id.tvCode).setTextColor(color_776B68)
            itemView.findViewById<RecyclerView>(R.id.rv_code).visible()
            itemView.findViewById<TextView>(R.id.tv_pay).gone()
        }

        itemView.findViewById<TextView>(R.id.tv_time_tip).visible()
        itemView.findViewById<TextView>(R.id.tv_prize_tip).gone()
        itemView.findViewById<TextView>(R.id.tv_next_time).gone()

        // A missing status falls back to un-start, which sends control to the coupon branch.
        prizeState = luckyLotteryModel?.status ?: HomePageModel.PREPAY_STATE_UN_START
        if (prizeState == HomePageModel.PREPAY_STATE_START) {

            if (luckyLotteryModel?.userStatus == HomePageModel.PREPAY_USER_STATE_GET) {
                // invisible rather than gone keeps the time tip's space so the prize tip can take
                // its place without shifting the layout.
                itemView.findViewById<TextView>(R.id.tv_time_tip).invisible()
                itemView.findViewById<TextView>(R.id.tv_prize_tip).visible()
            }

            itemView.findViewById<TextView>(R.id.tv_time_tip).text = "${
                luckyLotteryModel?.openTime.toOtherDateStr()
            } 中奖名单"
            if (!luckyLotteryModel?.nextTime.isNullOrEmpty()) {
                itemView.findViewById<TextView>(R.id.tv_next_time).visible()
                itemView.findViewById<TextView>(R.id.tv_next_time).text =
                    "下次开奖：${luckyLotteryModel?.nextTime.toOtherDateStr()}"
            }

            dataListSize = luckyLotteryModel?.lotteryRecordList?.size ?: 0
            prizeAdapter.setNewData(luckyLotteryModel?.lotteryRecordList ?: arrayListOf())
        } else {
            itemView.findViewById<TextView>(R.id.tv_time_tip).text =
                "${luckyLotteryModel?.openTime.toOtherDateStr()} 开奖"

            // Each coupon is copied into a PrepayPrizeBean carrying only awardName and couponImg,
            // so the same prizeAdapter can show coupons and winner records.
            val couponList = arrayListOf<NewHomePageResult.PrepayModel.PrepayPrizeBean>()
            luckyLotteryModel?.couponList?.forEach {
                val bean = NewHomePageResult.PrepayModel.PrepayPrizeBean()
                bean.awardName = it.couponName
                bean.couponImg = it.couponImg
                couponList.add(bean)
            }
            dataListSize = couponList.size
            prizeAdapter.setNewData(couponList)
        }

        // Checked after setNewData, so it reflects whichever list the branch above supplied.
        if (prizeAdapter.data.isEmpty()) {
            itemView.findViewById<TextView>(R.id.tv_prize_empty).visible()
        } else itemView.findViewById<TextView>(R.id.tv_prize_empty).gone()

        // For example, two winner records in the started state show the arrow, while two coupons
        // in any other state do not.
        if (prizeState == HomePageModel.PREPAY_STATE_START && dataListSize > 1) {
            itemView.findViewById<ImageView>(R.id.img_more_tip).visible()
        } else {
            itemView.findViewById<ImageView>(R.id.img_more_tip).gone()
        }

        // Set even when the list is empty, so codes from an earlier bind do not linger.
        prizeCodeAdapter.setNewData(luckyLotteryModel?.userLotteryCodeList ?: arrayListOf())
    }

    /**
     * Starts at PREPAY_STATE_START but is overwritten on every bind that passes the early return.
     */
    private var prizeState: String = HomePageModel.PREPAY_STATE_START

    /**
     * Screen width in pixels minus 110dp converted to pixels; lazy, so it is computed on first use
     * and then reused.
     */
    internal val maxNameWidth by lazyUnLock {
        DisplayUtil.getScreenWidth(itemView.context) - DisplayUtil.dip2px(
            itemView.context,
            110f
        )
    }

    internal val dp8 by lazyUnLock {
        DisplayUtil.dip2px(itemView.context, 8f)
    }
    internal val dp240 by lazyUnLock {
        DisplayUtil.dip2px(itemView.context, 240f)
    }
    /**
     * Receives this holder, which gives the adapter access to the internal members declared here.
     */
    private val prizeAdapter by lazyUnLock { PrizeAdapter(this) }

    internal val itemClickListener = View.OnClickListener {
        // The clicked view's tag must hold a PrepayPrizeBean, or the cast throws; a couponType of
        // "02" passes 1 to CouponActivity.start, and any other value passes 0.
        val bean = it.tag as NewHomePageResult.PrepayModel.PrepayPrizeBean
        CouponActivity.start(
            act,
            if (bean.couponType == "02") 1 else 0
        )
    }

    /**
     * Adapters and listeners are attached once per holder and then reused across rebinds.
     */
    init {
        itemView.findViewById<RecyclerView>(R.id.rv_code).adapter = prizeCodeAdapter

        itemView.findViewById<RecyclerView>(R.id.recyclerView).adapter = prizeAdapter

        itemView.findViewById<TextView>(R.id.tvRecordTip).setOnClickListener {
            it.disableTemp()
            // A null prepay id is passed as an empty string.
            PrepayPrizeRecordDialog.jumpPrizeRecord(act, bindData.prepay.id ?: "")
        }

        itemView.findViewById<TextView>(R.id.tv_pay).setOnClickListener {
            PayfeesHomeActivity.jumpPayAllActivity(act, null)
        }

        itemView.findViewById<ImageView>(R.id.img_result).setOnClickListener {
            // Opens the H5 page whose URL is built from the last bound prepay model, with the flag
            // false.
            PelreRenH5Activity.startH5Activity(
                act,
                HomePrepayViewHolder.getPrepayResultUrl(act, bindData.prepay, false)
            )
        }
    }

    /**
     * Parsed once per holder; the first colour styles the no-code hint and the second styles the
     * code-list title.
     */
    private val color_AD9888 by lazyUnLock { Color.parseColor("#AD9888") }
    private val color_776B68 by lazyUnLock { Color.parseColor("#776B68") }
}
