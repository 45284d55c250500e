/*
 * Shows a paged list of service coupons for the signed-in user's mobile number and styles each
 * card from the coupon's status and couponType strings. requestList fetches pages, and onBindItem
 * first resets every toggled view and then applies the state for that bean. Three shared click
 * listeners read the bound bean back from the clicked view's tag and open the matching
 * appointment, use, notice or evaluation dialog. The fragment registers with EventBus in initView
 * and unregisters in onDestroy, and a ServiceCouponEvent makes it run onResume again.
 */
package com.pelreren.client3.user.coupon

import android.view.View

import androidx.core.content.ContextCompat

import com.pelreren.base.BaseCoroutineActivity
import com.pelreren.base.extensions.BaseResult
import com.pelreren.base.extensions.disableTemp
import com.pelreren.base.extensions.gone
import com.pelreren.base.extensions.httpPost
import com.pelreren.base.extensions.invisible
import com.pelreren.base.extensions.lazyUnLock
import com.pelreren.base.extensions.makeParams
import com.pelreren.base.extensions.obs
import com.pelreren.base.extensions.putValue
import com.pelreren.base.extensions.visible
import com.pelreren.base.list.SimpleListFragment
import com.pelreren.client3.SelletorApplication
import com.pelreren.client3.R
import com.pelreren.client3.main.model.ServiceCouponBean
import com.pelreren.client3.main.model.ServiceCouponDetailBean
import com.pelreren.lib3.view.baserecyclerview.BaseViewHolder

import kotlinx.android.synthetic.main.layout_service_coupon_card.view.*
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import kotlin.jvm.JvmStatic

class ServiceCouponFragment : SimpleListFragment<ServiceCouponBean>() {

    override fun itemLayoutId(): Int = R.layout.layout_service_coupon_card

    /**
     * Created lazily on first use and shared by every card's action button. Only statuses "02"
     * (appointment detail request) and "03" (use dialog) react; any other status does nothing.
     */
    private val clickListener by lazyUnLock {
        View.OnClickListener {
            it.disableTemp()
            // The cast depends on onBindItem having stored the bean in this view's tag before
            // attaching the listener.
            val bean = it.tag as ServiceCouponBean
            when (bean.status) {
                "02" -> {
                    getDetail(bean.id, bean.configId, bean.mobile)
                }
                "03" -> {
                    ServiceCouponUseDialog.show(
                        requireActivity() as BaseCoroutineActivity,
                        bean.configId ?: "",
                        bean.mobile ?: "",
                        bean.couponType
                    )
                }
            }
        }
    }

    /**
     * Opens the notice dialog unless the status is "00", "06" or "07" or couponType is "01". For
     * example, status "08" with couponType "02" still opens it, because "08" is not in the
     * exclusion list.
     */
    private val noticeListener = View.OnClickListener {
        it.disableTemp()
        val bean = it.tag as ServiceCouponBean
        if (bean.status != "00" && bean.status != "06" && bean.status != "07" && bean.couponType != "01") {
            ServiceCouponNoticeDialog.newInstance(
                bean.id,
                bean.projectName,
                bean.serviceNames,
                bean.remark
            )
                .show(childFragmentManager, "javaClass")
        }
    }

    /**
     * Bound only to the evaluation link, which onBindItem wires for status "06". A couponType of
     * "01" goes to CouponEvalDialog with the coupon ids; every other type goes to
     * ServiceCouponEvalDialog with the bean id.
     */
    private val evalListener = View.OnClickListener {
        it.disableTemp()
        val bean = it.tag as ServiceCouponBean
        if ("01" == bean.couponType) {
            CouponEvalDialog.show(
                bean.couponId,
                bean.userCouponId,
                requireActivity() as BaseCoroutineActivity
            )
        } else {
            ServiceCouponEvalDialog.show(bean.id, requireActivity() as BaseCoroutineActivity)
        }
    }

    /**
     * The colours are lazy because requireContext only works once the fragment is attached. Each
     * colour is resolved once and then cached for all later binds.
     */
    private val color_222222 by lazyUnLock {
        ContextCompat.getColor(requireContext(), R.color.color_222222)
    }

    private val color_959ba6 by lazyUnLock {
        ContextCompat.getColor(requireContext(), R.color.color_959ba6)
    }

    private val color_b9bdc5 by lazyUnLock {
        ContextCompat.getColor(requireContext(), R.color.color_b9bdc5)
    }

    /**
     * The mobile number comes from the application's current user info, not from the page state;
     * only pageNo changes between pages.
     */
    override suspend fun requestList(pageNo: Int, isRefresh: Boolean): BaseResult<List<ServiceCouponBean>?> {
        val pairs = makeParams()
            .putValue("mobile", SelletorApplication.Instance().userInfo.mobile)
            .putValue("pageNo", pageNo)
        return httpPost<List<ServiceCouponBean>?>("app/ghome/home/service/qurList.do", pairs)
    }

    /**
     * Runs in the fragment's coroutine scope. The loading dialog is shown before the request, and
     * the dialog opened on success receives both the fetched detail and the id, configId and
     * mobile passed in here.
     */
    fun getDetail(id: String, configId: String?, mobile: String?) {
        launch {
            showLoadingDialog()
            val pairs = makeParams()
                .putValue("configId", configId)
                .putValue("mobile", mobile)
            httpPost<ServiceCouponDetailBean>("app/ghome/home/service/qurDetail.do", pairs).obs {
                onSuccess {
                    ServiceCouponAppointDialog.show(
                        id,
                        configId,
                        mobile,
                        it.result,
                        requireActivity() as BaseCoroutineActivity
                    )
                }
                // Hiding is done in onFinish, separate from onSuccess, so closing the loading
                // dialog does not depend on the success branch.
                onFinish {
                    hideLoadingDialog()
                }
            }
        }
    }

    /**
     * Card views are reused between items, so each bind must set every view it later toggles;
     * otherwise one coupon's state would carry over to the next.
     */
    override fun onBindItem(holder: BaseViewHolder, item: ServiceCouponBean) {
        val bean = item
        holder.itemView.tv_action.tag = bean
        holder.itemView.tv_action.setOnClickListener(clickListener)
        holder.itemView.tv_desc.tag = bean
        holder.itemView.tv_desc.setOnClickListener(noticeListener)
        holder.itemView.tv_coupon_name.text = bean.projectName + bean.name
        holder.itemView.tv_coupon_end_date.text = "有效期至${bean.endDate}"
        // Wraps each comma-separated service name in 「」, so "A,B" becomes "「A」「B」"; a null
        // serviceNames leaves desc empty.
        val splits = bean.serviceNames?.split(",")
        var desc = ""
        if (!splits.isNullOrEmpty()) {
            for (s in splits) {
                desc += "「$s」"
            }
        }
        // Resets the defaults: the action button is hidden but enabled at full opacity, and the
        // arrow, evaluation row, status icon and description are all gone. The branches below only
        // switch things back on.
        holder.itemView.tv_action.invisible()
        holder.itemView.tv_action.alpha = 1.0f
        holder.itemView.tv_action.isEnabled = true
        holder.itemView.img_gray_arrow.gone()
        holder.itemView.cl_eval_and_service.gone()
        holder.itemView.iv_status.gone()
        holder.itemView.tv_desc.gone()
        // Statuses "00", "06", "07" and "08" get the dimmed logo, a faded background flag and grey
        // text. All other statuses take the active styling in the else branch.
        if (bean.status == "00" || bean.status == "06" || bean.status == "07" || bean.status == "08") {
            holder.itemView.iv_logo.setImageResource(R.drawable.icon_service_coupon_logo_invalid)
            holder.itemView.iv_bg_flag.alpha = 0.1f
            holder.itemView.tv_coupon_name.setTextColor(color_959ba6)
            holder.itemView.tv_coupon_end_date.setTextColor(color_b9bdc5)
            holder.itemView.tv_desc.setTextColor(color_b9bdc5)
            //核销人与核销时间
            if (!bean.useBy.isNullOrEmpty() && !bean.useDate.isNullOrEmpty()) {
                holder.itemView.tv_desc.visible()
                holder.itemView.tv_desc.text = "${bean.useBy}于${bean.useDate}进行核销"
            }
            //是否评价
            if (bean.status == "06") {
                // The evaluation row is shown only when evalFlag is exactly 1; any other value
                // keeps it hidden.
                if (bean.evalFlag == 1) {
                    holder.itemView.cl_eval_and_service.visible()
                    holder.itemView.tv_service_eval.visible()
                    holder.itemView.iv_white_arrow.visible()
                } else {
                    holder.itemView.cl_eval_and_service.gone()
                }
                // This text and the evaluation click binding are set even when the row stays
                // hidden, so they are ready whenever the row is visible.
                holder.itemView.tv_eval_content.text = "服务已完成，期待您对本次服务进行评价"
                holder.itemView.iv_status.visible()
                holder.itemView.iv_status.setImageResource(R.drawable.icon_coupon_eval_over)
                holder.itemView.tv_service_eval.tag = bean
                holder.itemView.tv_service_eval.setOnClickListener(evalListener)
            } else if (bean.status == "07") {
                holder.itemView.iv_status.visible()
                holder.itemView.iv_status.setImageResource(R.drawable.icon_coupon_end)
            } else if (bean.status == "08") {
                holder.itemView.iv_status.visible()
                holder.itemView.iv_status.setImageResource(R.drawable.icon_coupon_invalid)
                // For status "08" the description restriction line follows the same couponType
                // "01" rule as active coupons.
                if (bean.couponType == "01") {
                    holder.itemView.tv_desc.gone()
                } else {
                    holder.itemView.tv_desc.visible()
                    holder.itemView.tv_desc.text = "本券限在项目内享有${desc}"
                }
            }
        } else {
            holder.itemView.iv_logo.setImageResource(R.drawable.icon_service_coupon_logo)
            holder.itemView.iv_bg_flag.alpha = 1.0f
            holder.itemView.tv_coupon_name.setTextColor(color_222222)
            holder.itemView.tv_coupon_end_date.setTextColor(color_959ba6)
            holder.itemView.tv_desc.setTextColor(color_959ba6)
            if (bean.couponType != "01") {
                holder.itemView.tv_desc.visible()
                holder.itemView.tv_desc.text = "本券限在项目内享有${desc}"
            } else {
                holder.itemView.tv_desc.gone()
            }
            // The action button becomes visible here, but the else case below hides it again for
            // statuses other than "02" to "05".
            holder.itemView.tv_action.visible()
            holder.itemView.tv_action.isEnabled = bean.status != "04" || bean.status != "05"
            when (bean.status) {
                //未预约
                "02" -> {
                    holder.itemView.img_gray_arrow.visible()
                    holder.itemView.tv_action.text = "去预约"
                }
                //未使用
                "03" -> {
                    holder.itemView.img_gray_arrow.visible()
                    holder.itemView.tv_action.text = "去使用"
                }
                //已预约
                "04" -> {
                    holder.itemView.img_gray_arrow.visible()
                    holder.itemView.tv_action.text = "已预约"
                    holder.itemView.tv_action.alpha = 0.4f
                    holder.itemView.tv_action.isEnabled = false
                    holder.itemView.cl_eval_and_service.visible()
                    holder.itemView.tv_eval_content.text =
                        "服务人员将于${bean.appointDay} ${bean.appointPeriod}上门服务"
                    holder.itemView.tv_service_eval.gone()
                    holder.itemView.iv_white_arrow.gone()
                }
                "05" -> {
                    holder.itemView.img_gray_arrow.visible()
                    holder.itemView.tv_action.text = "已预约"
                    holder.itemView.tv_action.alpha = 0.4f
                    holder.itemView.tv_action.isEnabled = false
                    holder.itemView.cl_eval_and_service.visible()
                    holder.itemView.tv_eval_content.text =
                        "服务人员将于${bean.appointDay} ${bean.appointPeriod}上门服务"
                    holder.itemView.tv_service_eval.gone()
                    holder.itemView.iv_white_arrow.gone()
                }
                else -> {
                    // With the button invisible, clickListener cannot be triggered for these
                    // statuses.
                    holder.itemView.tv_action.invisible()
                }
            }
        }
        // Runs after both branches, so couponType "01" never shows the grey arrow, even for
        // statuses "02" to "05" that set it visible above.
        if (bean.couponType == "01") {
            holder.itemView.img_gray_arrow.gone()
        }
    }


    override fun initView(): View {
        // Registration happens before the base view is built, and onDestroy undoes it. Without the
        // matching unregister, EventBus would keep a reference to this fragment.
        EventBus.getDefault().register(this)
        return super.initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Uses EventBus's default thread mode, so this runs on the thread that posted the event. It
     * calls onResume to repeat whatever the list fragment does when resumed.
     */
    @Subscribe
    fun handleEvalEvent(event: ServiceCouponEvent) {
        onResume()
    }

    companion object {
        /**
         * Exposes newInstance as a static method to Java callers.
         */
        @JvmStatic
        fun newInstance() = ServiceCouponFragment()
    }
}
