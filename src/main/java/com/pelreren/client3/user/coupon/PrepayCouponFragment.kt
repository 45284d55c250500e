/*
 * Shows a single-page list of the user's prepay coupons for one type value given at creation,
 * fetched by one POST and drawn by onBindItem. Each row's colours, state badge and action button
 * follow the coupon status. With type "01,03" a row shows amount, threshold, expiry and usable
 * scene; with any other type it shows status text, redemption details and an evaluation entry.
 * Opening an evaluation records the row's userCouponId, and the CouponEvalEvent later delivered
 * through EventBus marks that row evaluated so its evaluation panel hides.
 */
package com.pelreren.client3.user.coupon

import android.os.Bundle
import android.view.View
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
import com.pelreren.client3.R
import com.pelreren.client3.main.adapter.home.dialog.PrepayPrizeCouponUseDialog
import com.pelreren.client3.main.model.NewHomePageResult
import com.pelreren.client3.payfees.PayfeesHomeActivity
import com.pelreren.lib3.util.DateTimeUtil
import com.pelreren.lib3.view.baserecyclerview.BaseViewHolder
import com.pelreren.lib3.view.util.DisplayUtil
import kotlinx.android.synthetic.main.prepay_coupon_item_layout.view.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 预支付的优惠券页面
 */
class PrepayCouponFragment : SimpleListFragment<NewHomePageResult.PrepayModel.PrepayCouponBean>() {
    /**
     * Read lazily from the arguments set by newInstance, falling back to an empty string when
     * absent. An empty type matches none of the checks below, so taps go to the pay-all screen and
     * rows use the status-text layout.
     */
    private val type: String by lazyUnLock { arguments?.getString(KEY_TYPE) ?: "" }

    companion object {
        private const val KEY_TYPE = "KEY_TYPE"

        @JvmStatic
        fun newInstance(type: String): PrepayCouponFragment {
            val fragment = PrepayCouponFragment()

            val args = Bundle()
            args.putString(KEY_TYPE, type)
            fragment.arguments = args

            return fragment
        }
    }

    override fun itemLayoutId(): Int = R.layout.prepay_coupon_item_layout

    /**
     * pageNo and isRefresh are not used: the request carries only the channel, and isOnePage
     * returns true.
     */
    override suspend fun requestList(pageNo: Int, isRefresh: Boolean): BaseResult<List<NewHomePageResult.PrepayModel.PrepayCouponBean>?> {
        val map = makeParams().putValue("channel", type)

        return httpPost<List<NewHomePageResult.PrepayModel.PrepayCouponBean>?>("app/ghome/coupon/queryUserCoupon.do", map)
    }

    /**
     * One listener shared by all rows; the bound bean travels in the view's tag, set in
     * onBindItem. disableTemp runs first on every tap. Type "02" opens the prize dialog with the
     * coupon and user-coupon ids, passing empty strings when they are null; any other type opens
     * the pay-all screen.
     */
    private val clickListener: View.OnClickListener by lazyUnLock {
        View.OnClickListener {
            it.disableTemp()

            if (type == "02") {
                val bean = it.tag as NewHomePageResult.PrepayModel.PrepayCouponBean
                PrepayPrizeCouponUseDialog.show(
                    requireActivity() as BaseCoroutineActivity,
                    bean.couponId ?: "",
                    bean.userCouponId ?: ""
                )
            } else {
                PayfeesHomeActivity.jumpPayAllActivity(requireActivity() as BaseCoroutineActivity, null)
            }
        }
    }

    /**
     * userCouponId of the row whose evaluation dialog was opened last, used to pick that row when
     * the evaluation event arrives.
     */
    private var evalUserCouponId: String? = null

    /**
     * Saves the row's userCouponId before showing the dialog, so handleEvalEvent can tell apart
     * rows that share a couponId.
     */
    private val evalListener = View.OnClickListener {
        it.disableTemp()

        val bean = it.tag as NewHomePageResult.PrepayModel.PrepayCouponBean
        evalUserCouponId = bean.userCouponId
        CouponEvalDialog.show(bean.couponId, bean.userCouponId, requireActivity() as BaseCoroutineActivity)
    }

    /**
     * Resolved once on first use, which needs the fragment attached for requireContext. ff604c,
     * 222222 and 959ba6 style usable rows; d8d8d8, 959ba6 and b9bdc5 style finished ones.
     */
    private val color_ff604c: Int by lazyUnLock { ContextCompat.getColor(requireContext(), R.color.color_ff604c) }
    private val color_d8d8d8: Int by lazyUnLock { ContextCompat.getColor(requireContext(), R.color.color_d8d8d8) }
    private val color_222222: Int by lazyUnLock { ContextCompat.getColor(requireContext(), R.color.color_222222) }
    private val color_959ba6: Int by lazyUnLock { ContextCompat.getColor(requireContext(), R.color.color_959ba6) }
    private val color_b9bdc5: Int by lazyUnLock { ContextCompat.getColor(requireContext(), R.color.color_b9bdc5) }
    /**
     * Rows are recycled, so each branch sets the visibility, colour and text of the views it
     * touches. cl_eval is hidden first and only shown again for used, evaluable coupons that are
     * not yet evaluated.
     */
    override fun onBindItem(holder: BaseViewHolder, item: NewHomePageResult.PrepayModel.PrepayCouponBean) {
        val bean = item
        holder.itemView.tv_action.tag = item
        holder.itemView.tv_action.setOnClickListener(clickListener)

        holder.itemView.cl_eval.gone()

        // Unused and pending coupons share the active styling; pending ones then get the wait
        // badge. Example: status STATE_UN_VALID with usableChannel "01" first shows tv_action,
        // then the pending block hides it again.
        if (bean.status == NewHomePageResult.PrepayModel.PrepayCouponBean.STATE_UN_USE ||
            bean.status == NewHomePageResult.PrepayModel.PrepayCouponBean.STATE_UN_VALID
        ) {
            holder.itemView.img_state.gone()
            // For usableChannel "03" or "04" the action is hidden but still takes space
            // (invisible, not gone).
            if (bean.usableChannel == "03" || bean.usableChannel == "04") {
                holder.itemView.tv_action.invisible()
            } else {
                holder.itemView.tv_action.visible()
            }
            holder.itemView.tv_unit.setTextColor(color_ff604c)
            holder.itemView.tv_price.setTextColor(color_ff604c)
            holder.itemView.couponNameTv.setTextColor(color_222222)
            holder.itemView.dateTv.setTextColor(color_959ba6)

            //待生效
            if (bean.status == NewHomePageResult.PrepayModel.PrepayCouponBean.STATE_UN_VALID) {
                holder.itemView.img_state.visible()
                holder.itemView.tv_action.invisible()
                holder.itemView.img_state.setImageResource(R.drawable.userassets_wait_activation)
            }
        } else {
            // Any other status, including values not named here, gets the finished styling;
            // statuses other than used and invalid fall through to the last badge.
            holder.itemView.img_state.visible()
            holder.itemView.tv_action.invisible()

            if (bean.status == NewHomePageResult.PrepayModel.PrepayCouponBean.STATE_USED) {
                holder.itemView.img_state.setImageResource(R.drawable.userassets_used)//已使用
            } else if (bean.status == NewHomePageResult.PrepayModel.PrepayCouponBean.STATE_INVALID) {
                holder.itemView.img_state.setImageResource(R.drawable.userassets_expired)//已失效
            } else {
                holder.itemView.img_state.setImageResource(R.drawable.userassets_discard)//已过期
            }
            holder.itemView.tv_unit.setTextColor(color_d8d8d8)
            holder.itemView.tv_price.setTextColor(color_d8d8d8)
            holder.itemView.couponNameTv.setTextColor(color_959ba6)
            holder.itemView.dateTv.setTextColor(color_b9bdc5)
        }

        // The whole string "01,03" is compared literally; it is not split into separate values.
        if (type == "01,03") {
            if (bean.distributeType == "01" || bean.distributeType == "03") {
                holder.itemView.iv_give_mask.visible()
                // Only the badge image and width change per distributeType: 24dp or 34dp converted
                // to pixels. The params are assigned back so the view applies the new size.
                val params = holder.itemView.iv_give_mask.layoutParams
                if (bean.distributeType == "01") {
                    holder.itemView.iv_give_mask.setImageResource(R.drawable.userassets_common_coupon)
                    params.width = DisplayUtil.dip2px(mContext, 24f)
                } else if (bean.distributeType == "03") {
                    holder.itemView.iv_give_mask.setImageResource(R.drawable.userassets_targeted_coupon)
                    params.width = DisplayUtil.dip2px(mContext, 34f)
                }
                holder.itemView.iv_give_mask.layoutParams = params
            } else {
                holder.itemView.iv_give_mask.gone()
            }

            holder.itemView.tv_price.visible()
            holder.itemView.tv_unit.visible()
            holder.itemView.tv_price.text = bean.amount
            // thresholdAmount is placed into the limit text, and endDate is reformatted with the
            // YYYY_MM_DD pattern.
            holder.itemView.tv_limit.text = "满${bean.thresholdAmount}元可用"
            holder.itemView.dateTv.text = "有效期至${bean.endDate.toOtherDateStr(DateTimeUtil.YYYY_MM_DD)}"
            // usableScene "01", "02" or the combined "01,02" picks the scene text; any other value
            // clears the text.
            holder.itemView.validTv.text = when (bean.usableScene) {
                "01" -> "限物业管理费使用"
                "02" -> "限车位相关费用使用"
                "01,02" -> "限物业费与车位相关费用使用"
                else -> ""
            }
        } else {
            // The panel appears only when status is used, evalFlag is "1" and evalTime is null or
            // empty. Once handleEvalEvent sets evalTime, the rebind leaves the panel hidden.
            if (bean.status == NewHomePageResult.PrepayModel.PrepayCouponBean.STATE_USED && bean.evalFlag == "1") {
                if (bean.evalTime.isNullOrEmpty())
                    holder.itemView.cl_eval.visible()
            }
            // Tag and listener are set on every row in this branch, even when the panel stays
            // hidden.
            holder.itemView.tvEvaluate.tag = bean
            holder.itemView.tvEvaluate.setOnClickListener(evalListener)

            holder.itemView.tv_limit.gone()
            holder.itemView.tv_price.gone()
            holder.itemView.tv_unit.gone()
            holder.itemView.validTv.text = "有效期至${bean.endDate.toOtherDateStr(DateTimeUtil.YYYY_MM_DD)}"
            // Hidden by default and shown only for used coupons, which display the use date to the
            // minute and employeeName.
            holder.itemView.tv_use_time.gone()
            if (bean.status == NewHomePageResult.PrepayModel.PrepayCouponBean.STATE_UN_VALID) {
                //待生效
                holder.itemView.dateTv.text = "待生效"
            } else if (bean.status == NewHomePageResult.PrepayModel.PrepayCouponBean.STATE_UN_USE) {
                //待使用
                holder.itemView.dateTv.text = "待使用"
            } else if (bean.status == NewHomePageResult.PrepayModel.PrepayCouponBean.STATE_INVALID) {
                //失效
                holder.itemView.dateTv.text = "已失效"
            } else if (bean.status == NewHomePageResult.PrepayModel.PrepayCouponBean.STATE_USED) {
                //已使用
                holder.itemView.tv_use_time.visible()
                holder.itemView.tv_use_time.text = "核销时间：${bean.useDate.toOtherDateStr(DateTimeUtil.YYYY_MM_DD_HH_MM)}"
                holder.itemView.dateTv.text = "核销人：${bean.employeeName}"
            } else {
                //已过期
                holder.itemView.dateTv.text = "已过期"
            }
        }
        holder.itemView.couponNameTv.text = bean.couponName
    }

    override fun initView(): View {
        // Registration happens on each initView call; the base view is returned unchanged.
        EventBus.getDefault().register(this)
        return super.initView()
    }

    override fun onDestroy() {
        super.onDestroy()

        // This pairs with the registration in initView; after it, no CouponEvalEvent reaches the
        // fragment.
        EventBus.getDefault().unregister(this)
    }

    override fun isOnePage(): Boolean = true

    @Subscribe
    fun handleEvalEvent(event: CouponEvalEvent) {
        // Each element is cast to the coupon bean. When evalUserCouponId is null, the first row
        // with a matching couponId is taken. Example: rows with couponId "A" and userCouponIds
        // "u1" and "u2"; after Evaluate is tapped on "u2", only the second row changes.
        for ((index, element) in dataList.withIndex()) {
            val bean = element as NewHomePageResult.PrepayModel.PrepayCouponBean
            // Matches on couponId and the userCouponId of the row being evaluated, and stops at
            // the first hit, so only one row per event is updated.
            if (bean.couponId == event.couponId &&
                (evalUserCouponId == null || bean.userCouponId == evalUserCouponId)
            ) {
                //这里不需要服务器发来最新的时间，随便给个值就行（反正只要不是空就行了）
                bean.evalTime = "123"
                // A non-empty evalTime makes the rebind of this single row hide its evaluation
                // panel.
                adapter.notifyItemChanged(index, "")
                break
            }
        }
    }
}
