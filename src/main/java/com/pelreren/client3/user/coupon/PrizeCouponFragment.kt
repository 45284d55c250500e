/*
 * Shows the user's prize coupons for one channel as a single-page list and styles each row from
 * its status and dealStatus. newInstance stores the channel in the fragment arguments, and
 * requestList posts it as "channel" to load the rows. onBindItem resets every row widget, then
 * picks labels, colours, the stamp image and whether the action button is enabled. One shared
 * click listener reads the coupon from the button's tag and opens the use dialog, the exchange
 * page or the logistics page. The fragment is registered on EventBus between initView and
 * onDestroy so that handleEvalEvent can mark an evaluated row and refresh only that row.
 */
package com.pelreren.client3.user.coupon

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.pelreren.base.BaseCoroutineActivity
import com.pelreren.base.extensions.disableTemp
import com.pelreren.base.extensions.gone
import com.pelreren.base.extensions.httpPost
import com.pelreren.base.extensions.invisible
import com.pelreren.base.extensions.lazyUnLock
import com.pelreren.base.extensions.makeParams
import com.pelreren.base.extensions.putValue
import com.pelreren.base.extensions.toOtherDateStr
import com.pelreren.base.extensions.visible
import com.pelreren.base.extensions.BaseResult
import com.pelreren.base.list.SimpleListFragment
import com.pelreren.client3.SelletorApplication
import com.pelreren.client3.R
import com.pelreren.client3.api.PrepayApi
import com.pelreren.client3.h5.PelreRenH5Activity
import com.pelreren.client3.main.adapter.home.dialog.PrepayPrizeCouponUseDialog
import com.pelreren.client3.main.model.NewHomePageResult
import com.pelreren.client3.main.model.NewHomePageResult.PrepayModel
import com.pelreren.lib3.util.DateTimeUtil
import com.pelreren.lib3.view.CustomRoundAngleImageView
import com.pelreren.lib3.view.baserecyclerview.BaseViewHolder
import com.pelreren.lib3.view.imageloader.loader.ImageLoader
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class PrizeCouponFragment: SimpleListFragment<NewHomePageResult.PrepayModel.PrepayCouponBean>() {

    /**
     * Falls back to an empty string when the fragment has no arguments, so requestList then sends
     * an empty channel.
     */
    private val type by lazyUnLock { arguments?.getString(KEY_TYPE)?: "" }

    /**
     * One listener instance is shared by all rows. It depends on onBindItem having put the row's
     * coupon into the button tag first.
     */
    private val clickListener by lazyUnLock { View.OnClickListener { v ->
        v.disableTemp()
        val bean = v.tag as NewHomePageResult.PrepayModel.PrepayCouponBean

        // Only three dealStatus codes act; any other code ignores the click. onBindItem only
        // enables the button for status UN_USE with "00" or "04", and for USED or EXPIRED with
        // "03" and deliveryType "02". So, for example, a USED row with "03"/"02" shows an enabled
        // 查看物流 button and lands in the "03" branch.
        if (bean.dealStatus == "04") {
            // A null couponId or userCouponId is passed to the dialog as an empty string.
            PrepayPrizeCouponUseDialog.show(requireActivity() as BaseCoroutineActivity, bean.couponId ?: "", bean.userCouponId ?: "")
        } else if (bean.dealStatus == "00") {
            // The exchange page gets its project code and user id from the application's current
            // userInfo, and its coupon fields from the row.
            val url = "${PrepayApi.PREPAY_EXCHANGE}?projectCode=${SelletorApplication.Instance().userInfo.mainProjectCode}" +
                    "&userId=${SelletorApplication.Instance().userInfo.userId}" +
                    "&productId=${bean.productId}" +
                    "&userCouponId=${bean.userCouponId}" +
                    "&redeemWay=${bean.redeemWay}" +
                    "&isMyCoupon=01"
            PelreRenH5Activity.startH5Activity(requireActivity() as BaseCoroutineActivity, url)
        } else if (bean.dealStatus == "03") {
            // Builds the logistics page URL from the row's express number only.
            val url = "${PrepayApi.PREPAY_LOGISTICS}?num=${bean.expressNo}"
            PelreRenH5Activity.startH5Activity(requireActivity() as BaseCoroutineActivity, url)
        }
    } }

    /**
     * userCouponId of the row whose evaluation dialog was opened last, used to pick that row when
     * the evaluation event arrives.
     */
    private var evalUserCouponId: String? = null

    private val evalListener = View.OnClickListener { v ->
        v.disableTemp()
        val bean = v.tag as NewHomePageResult.PrepayModel.PrepayCouponBean
        evalUserCouponId = bean.userCouponId
        CouponEvalDialog.show(bean.couponId,
                bean.userCouponId,
                requireActivity() as BaseCoroutineActivity )
    }

    
    override suspend fun requestList(pageNo: Int, isRefresh: Boolean): BaseResult<List<NewHomePageResult.PrepayModel.PrepayCouponBean>?> {
        // pageNo and isRefresh are not sent. Each request returns the whole list for the channel,
        // which matches isOnePage returning true.
        val params = makeParams().putValue("channel", type)
        return httpPost<List<NewHomePageResult.PrepayModel.PrepayCouponBean>?>("app/ghome/coupon/queryUserCoupon.do", params)
    }

    override fun onBindItem(holder: BaseViewHolder, item: NewHomePageResult.PrepayModel.PrepayCouponBean) {
        // Row views are reused, so every bind first resets the button's tag, listener, alpha,
        // enabled state and visibility, hides the date, evaluation block and tip, and restores the
        // default colours. The branches below then turn on only what the current coupon needs.
        // Without this reset, a recycled row could keep a disabled or visible button from an
        // earlier coupon.
        holder.itemView.findViewById<TextView>(R.id.tv_action).tag = item
        holder.itemView.findViewById<TextView>(R.id.tv_action).setOnClickListener(clickListener)
        holder.itemView.findViewById<TextView>(R.id.tv_action).alpha = 1f
        holder.itemView.findViewById<TextView>(R.id.tv_action).isEnabled = true
        holder.itemView.findViewById<TextView>(R.id.tv_action).invisible()

        holder.itemView.findViewById<TextView>(R.id.tv_date).gone()

        holder.itemView.findViewById<ConstraintLayout>(R.id.cl_eval).gone()
        holder.itemView.findViewById<TextView>(R.id.tv_tip).invisible()
        // Only the row at adapter position 0 shows the top description. Every other row hides it.
        if (holder.layoutPosition == 0) {
            holder.itemView.findViewById<TextView>(R.id.tv_top_desc).visible()
        } else {
            holder.itemView.findViewById<TextView>(R.id.tv_top_desc).gone()
        }

        ImageLoader.with(mContext)
                .url(item.couponImg)
                .placeholder(R.drawable.bg_default_img_3_2)
                .error(R.drawable.bg_default_img_3_2)
                .dontAnimate()
                .into(holder.itemView.findViewById<CustomRoundAngleImageView>(R.id.iv_coupon_img))

        holder.itemView.findViewById<TextView>(R.id.tv_coupon_name).text = item.couponName

        // A null or empty lottery code hides the lucky-number label. Otherwise the code is written
        // into its text.
        if (item.lotteryCode == null || item.lotteryCode!!.isEmpty()) {
            holder.itemView.findViewById<TextView>(R.id.tv_lucky_no).gone()
        } else {
            holder.itemView.findViewById<TextView>(R.id.tv_lucky_no).visible()
            holder.itemView.findViewById<TextView>(R.id.tv_lucky_no).text = "锦鲤码${item.lotteryCode}中奖获得"
        }

        // Restores the active colour scheme on each bind. The INVALID branch and the greyed
        // fallback below may override it for this item.
        holder.itemView.findViewById<TextView>(R.id.tv_coupon_name).setTextColor(color_222222)
        holder.itemView.findViewById<TextView>(R.id.tv_lucky_no).setTextColor(color_ff604c)
        holder.itemView.findViewById<TextView>(R.id.tv_lucky_no).setBackgroundResource(R.drawable.bg_ff604c)
        holder.itemView.findViewById<TextView>(R.id.tv_date).setTextColor(color_959ba6)
        holder.itemView.findViewById<TextView>(R.id.tv_action).setBackgroundResource(R.drawable.bg_btn_strock_ff604c_enable)
        holder.itemView.findViewById<TextView>(R.id.tv_action).setTextColor(color_ffffff)
        // Any status other than UN_USE and UN_VALID first shows the stamp image. Later branches
        // may hide that image again for some delivery states.
        if (item.status != PrepayModel.PrepayCouponBean.STATE_UN_USE && item.status != PrepayModel.PrepayCouponBean.STATE_UN_VALID) {
            holder.itemView.findViewById<ImageView>(R.id.img_state).visible()

            if (item.status == PrepayModel.PrepayCouponBean.STATE_USED) {
                // A USED coupon shows its use date. When useDate is null or empty, the end date is
                // shown instead.
                holder.itemView.findViewById<TextView>(R.id.tv_date).visible()
                // fall back to the end date when no use date is known
                if (item.useDate.isNullOrEmpty()) {
                    holder.itemView.findViewById<TextView>(R.id.tv_date).text = "已于${item.endDate.toOtherDateStr(DateTimeUtil.YYYY_MM_DD)}使用"
                } else {
                    holder.itemView.findViewById<TextView>(R.id.tv_date).text = "已于${item.useDate.toOtherDateStr(DateTimeUtil.YYYY_MM_DD)}使用"
                }
                holder.itemView.findViewById<ImageView>(R.id.img_state).setImageResource(R.drawable.ic_prize_coupon_used)
            } else if (item.status == PrepayModel.PrepayCouponBean.STATE_INVALID || item.status == PrepayModel.PrepayCouponBean.STATE_EXPIRED) {

                // INVALID and EXPIRED get different stamp images, but they share the date lines
                // below.
                if (item.status == PrepayModel.PrepayCouponBean.STATE_INVALID) {
                    holder.itemView.findViewById<ImageView>(R.id.img_state).setImageResource(R.drawable.icon_youxiaoqiyiguoqi01)
                } else {
                    holder.itemView.findViewById<ImageView>(R.id.img_state).setImageResource(R.drawable.icon_youxiaoqiyiwancheng01)
                }

                // 待兑换
                if (item.dealStatus == "00") {
                    holder.itemView.findViewById<TextView>(R.id.tv_date).visible()
                    holder.itemView.findViewById<TextView>(R.id.tv_date).text = "需在${item.endDate.toOtherDateStr(DateTimeUtil.YYYY_MM_DD)}前完成兑换"

                    // 待核销
                } else if (item.dealStatus == "04") {
                    holder.itemView.findViewById<TextView>(R.id.tv_date).visible()
                    holder.itemView.findViewById<TextView>(R.id.tv_date).text = "需在${item.endDate.toOtherDateStr(DateTimeUtil.YYYY_MM_DD)}前完成核销"
                }

                // Only INVALID greys the text here. EXPIRED keeps active colours unless the
                // fallback branch below greys it.
                if (item.status == PrepayModel.PrepayCouponBean.STATE_INVALID) {
                    holder.itemView.findViewById<TextView>(R.id.tv_coupon_name).setTextColor(color_959ba6)
                    holder.itemView.findViewById<TextView>(R.id.tv_lucky_no).setTextColor(color_b9bdc5)
                    holder.itemView.findViewById<TextView>(R.id.tv_lucky_no).setBackgroundResource(R.drawable.bg_b9bdc5)
                    holder.itemView.findViewById<TextView>(R.id.tv_date).setTextColor(color_b9bdc5)
                }
            }

            // This second pass is independent of the one above. For USED or EXPIRED, a delivery
            // dealStatus ("01", "02", "03", "05") hides the stamp image and shows the button with
            // a tip. Any other dealStatus greys the text instead. Example: USED with dealStatus
            // "00" keeps the stamp and the date line but ends up greyed.
            if (item.status == PrepayModel.PrepayCouponBean.STATE_USED || item.status == PrepayModel.PrepayCouponBean.STATE_EXPIRED) {
                // 以下为赠品状态
                if (item.dealStatus == "01") {
                    // 兑换中
                    holder.itemView.findViewById<TextView>(R.id.tv_action).visible()
                    // In the "01" state the button is visible but dimmed to 0.4 and disabled, so
                    // the click listener never runs.
                    holder.itemView.findViewById<TextView>(R.id.tv_action).alpha = 0.4f
                    holder.itemView.findViewById<TextView>(R.id.tv_action).isEnabled = false
                    holder.itemView.findViewById<TextView>(R.id.tv_action).text = "兑换中"

                    holder.itemView.findViewById<TextView>(R.id.tv_tip).visible()
                    holder.itemView.findViewById<TextView>(R.id.tv_tip).text = "奖品兑换中，请稍后"

                    holder.itemView.findViewById<ImageView>(R.id.img_state).gone()
                } else if (item.dealStatus == "02") {
                    // 待发货
                    holder.itemView.findViewById<TextView>(R.id.tv_action).visible()
                    holder.itemView.findViewById<TextView>(R.id.tv_action).alpha = 0.4f
                    holder.itemView.findViewById<TextView>(R.id.tv_action).isEnabled = false
                    // The wording depends on deliveryType: "02" and "01" each get their own label.
                    if (item.deliveryType == "02") {
                        holder.itemView.findViewById<TextView>(R.id.tv_action).text = "等待发货"
                    } else if (item.deliveryType == "01") {
                        holder.itemView.findViewById<TextView>(R.id.tv_action).text = "等待管家配送"
                    }

                    holder.itemView.findViewById<TextView>(R.id.tv_tip).visible()
                    holder.itemView.findViewById<TextView>(R.id.tv_tip).text = "如有疑问，请联系物业工作人员"

                    holder.itemView.findViewById<ImageView>(R.id.img_state).gone()
                } else if (item.dealStatus == "03") {
                    // 已发货待收货
                    holder.itemView.findViewById<TextView>(R.id.tv_action).visible()

                    // Only deliveryType "02" enables the button, with an outlined style and text
                    // in the accent colour. Its click reaches the logistics branch of
                    // clickListener. Type "01" stays dimmed and disabled.
                    if (item.deliveryType == "02") {
                        holder.itemView.findViewById<TextView>(R.id.tv_action).alpha = 1f
                        holder.itemView.findViewById<TextView>(R.id.tv_action).isEnabled = true
                        holder.itemView.findViewById<TextView>(R.id.tv_action).text = "查看物流"
                        holder.itemView.findViewById<TextView>(R.id.tv_action).setBackgroundResource(R.drawable.bg_btn_strock_ff604c)
                        holder.itemView.findViewById<TextView>(R.id.tv_action).setTextColor(color_ff604c)
                    } else if (item.deliveryType == "01") {
                        holder.itemView.findViewById<TextView>(R.id.tv_action).alpha = 0.4f
                        holder.itemView.findViewById<TextView>(R.id.tv_action).isEnabled = false
                        holder.itemView.findViewById<TextView>(R.id.tv_action).text = "等待管家配送"
                    }

                    holder.itemView.findViewById<TextView>(R.id.tv_tip).visible()
                    holder.itemView.findViewById<TextView>(R.id.tv_tip).text = "如有疑问，请联系物业工作人员"

                    holder.itemView.findViewById<ImageView>(R.id.img_state).gone()
                } else if (item.dealStatus == "05") {
                    // 已配送
                    holder.itemView.findViewById<TextView>(R.id.tv_tip).visible()
                    holder.itemView.findViewById<TextView>(R.id.tv_tip).text = "如有疑问，请联系物业工作人员"

                    holder.itemView.findViewById<ImageView>(R.id.img_state).gone()

                    holder.itemView.findViewById<TextView>(R.id.tv_action).visible()
                    holder.itemView.findViewById<TextView>(R.id.tv_action).text = "已派送"
                    holder.itemView.findViewById<TextView>(R.id.tv_action).alpha = 0.4f
                    holder.itemView.findViewById<TextView>(R.id.tv_action).isEnabled = false
                } else {
                    // The fallback for USED or EXPIRED rows without a delivery dealStatus greys
                    // the name, lucky number and date.
                    holder.itemView.findViewById<TextView>(R.id.tv_coupon_name).setTextColor(color_959ba6)
                    holder.itemView.findViewById<TextView>(R.id.tv_lucky_no).setTextColor(color_b9bdc5)
                    holder.itemView.findViewById<TextView>(R.id.tv_lucky_no).setBackgroundResource(R.drawable.bg_b9bdc5)
                    holder.itemView.findViewById<TextView>(R.id.tv_date).setTextColor(color_b9bdc5)
                }

            }

        } else {

            // This branch covers UN_USE and UN_VALID. Their stamp is hidden first, and only
            // UN_VALID shows it again.
            holder.itemView.findViewById<ImageView>(R.id.img_state).gone()

            if (item.status == PrepayModel.PrepayCouponBean.STATE_UN_USE) {
                // Only dealStatus "00" and "04" make the button visible and enabled, with the
                // labels that match the two click actions. Any other dealStatus leaves the button
                // invisible from the reset.
                if (item.dealStatus == "00") {
                    // 待兑换
                    holder.itemView.findViewById<TextView>(R.id.tv_action).visible()
                    holder.itemView.findViewById<TextView>(R.id.tv_action).alpha = 1.0f
                    holder.itemView.findViewById<TextView>(R.id.tv_action).isEnabled = true
                    holder.itemView.findViewById<TextView>(R.id.tv_action).text = "去兑换"

                    holder.itemView.findViewById<TextView>(R.id.tv_date).visible()
                    holder.itemView.findViewById<TextView>(R.id.tv_date).text = "需在${item.endDate.toOtherDateStr(DateTimeUtil.YYYY_MM_DD)}前完成兑换"
                } else if (item.dealStatus == "04") {
                    // 待核销
                    holder.itemView.findViewById<TextView>(R.id.tv_action).visible()
                    holder.itemView.findViewById<TextView>(R.id.tv_action).alpha = 1.0f
                    holder.itemView.findViewById<TextView>(R.id.tv_action).isEnabled = true
                    holder.itemView.findViewById<TextView>(R.id.tv_action).text = "去核销"

                    holder.itemView.findViewById<TextView>(R.id.tv_date).visible()
                    holder.itemView.findViewById<TextView>(R.id.tv_date).text = "需在${item.endDate.toOtherDateStr(DateTimeUtil.YYYY_MM_DD)}前完成核销"
                }

            } else if (item.status == PrepayModel.PrepayCouponBean.STATE_UN_VALID) {
                // UN_VALID shows its own stamp and date line but never shows the button, so these
                // rows cannot be tapped.
                holder.itemView.findViewById<ImageView>(R.id.img_state).visible()
                holder.itemView.findViewById<ImageView>(R.id.img_state).setImageResource(R.drawable.icon_youxiaoqiyiwancheng02)

                if (item.dealStatus == "00") {
                    // 待兑换
                    holder.itemView.findViewById<TextView>(R.id.tv_date).visible()
                    holder.itemView.findViewById<TextView>(R.id.tv_date).text = "需在${item.endDate.toOtherDateStr(DateTimeUtil.YYYY_MM_DD)}前完成兑换"
                } else if (item.dealStatus == "04") {
                    // 待核销
                    holder.itemView.findViewById<TextView>(R.id.tv_date).visible()
                    holder.itemView.findViewById<TextView>(R.id.tv_date).text = "需在${item.endDate.toOtherDateStr(DateTimeUtil.YYYY_MM_DD)}前完成核销"
                }
            }
        }
    }



    override fun initView(): View {
        // Registering here lets EventBus deliver CouponEvalEvent to handleEvalEvent. onDestroy
        // undoes this, so the fragment is not kept as a subscriber after it is destroyed.
        EventBus.getDefault().register(this)
        return super.initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Returning true treats the list as a single page, in line with requestList ignoring pageNo.
     */
    override fun isOnePage(): Boolean = true

    /**
     * Every row is inflated from this layout, which must contain all the view ids that onBindItem
     * looks up.
     */
    override fun itemLayoutId(): Int = R.layout.item_prize_coupon

    /**
     * The colours are resolved with requireContext on first use, which happens during binding.
     * They must not be read while the fragment is detached.
     */
    private val color_ff604c by lazyUnLock { ContextCompat.getColor(requireContext(), R.color.color_ff604c) }
    private val color_ffffff by lazyUnLock { ContextCompat.getColor(requireContext(), R.color.color_ffffff) }
    private val color_222222 by lazyUnLock { ContextCompat.getColor(requireContext(), R.color.color_222222) }
    private val color_959ba6 by lazyUnLock { ContextCompat.getColor(requireContext(), R.color.color_959ba6) }
    private val color_b9bdc5 by lazyUnLock { ContextCompat.getColor(requireContext(), R.color.color_b9bdc5) }

    /**
     * With no thread mode given, EventBus calls this on the posting thread. Because it notifies
     * the adapter, the event has to be posted from the main thread. If evalUserCouponId is null,
     * the first row with a matching couponId is chosen. If it is set, for example "u2", a row with
     * the same couponId but userCouponId "u1" is skipped.
     */
    @Subscribe
    fun handleEvalEvent(event: CouponEvalEvent) {
        // forEachIndexed is inline, so this return leaves handleEvalEvent itself. Only the first
        // item with a matching couponId and the userCouponId of the row being evaluated is marked
        // and refreshed.
        dataList.forEachIndexed { index, item ->
            if (item.couponId == event.couponId &&
                (evalUserCouponId == null || item.userCouponId == evalUserCouponId)
            ) {
                item.evalTime = "123"
                // Refreshes only the matched row, with a non-null payload, instead of reloading
                // the whole list.
                adapter.notifyItemChanged(index, "")
                return
            }
        }
    }

    companion object {
        private const val KEY_TYPE = "KEY_TYPE"

        @JvmStatic
        fun newInstance(type: String): PrizeCouponFragment {
            // Builds the fragment with its channel in the arguments, where the lazy type property
            // reads it back. @JvmStatic lets Java callers use it as a static method.
            val fragment = PrizeCouponFragment()
            val bundle = Bundle()
            bundle.putString(KEY_TYPE, type)
            fragment.arguments = bundle
            return fragment
        }
    }
}
