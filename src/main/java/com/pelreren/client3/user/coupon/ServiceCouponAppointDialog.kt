/*
 * Shows a full-height bottom dialog for booking a service with a coupon. The user picks a date
 * from a list fetched from the server, then a period, then one or more service items, then a
 * house, and the booking is posted. show() packs the coupon id, config id, mobile and detail bean
 * into the arguments, and the lazy fields read them back. initDialogView fills the lists, starts
 * the date request and wires the clicks. Two horizontal service rows share setServiceData as their
 * binding rule, and getSelectedServiceCount sums both rows against couponCount. The choices live
 * in fields that submitAppointment checks in a fixed order before posting; on success it posts a
 * ServiceCouponEvent and dismisses.
 */
package com.pelreren.client3.user.coupon

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelreren.base.BaseCoroutineActivity
import com.pelreren.base.BaseTitleBottomDialogFragment
import com.pelreren.base.extensions.gone
import com.pelreren.base.extensions.httpPost
import com.pelreren.base.extensions.httpPostLess
import com.pelreren.base.extensions.lazyUnLock
import com.pelreren.base.extensions.makeParams
import com.pelreren.base.extensions.obs
import com.pelreren.base.extensions.putValue
import com.pelreren.base.extensions.visible
import com.pelreren.client3.R
import com.pelreren.client3.main.model.ServiceCouponDetailBean
import com.pelreren.client3.main.model.ServiceCouponRemainDateBean
import com.pelreren.client3.util.PopupWindowUtils
import com.pelreren.lib3.util.DateTimeUtil
import com.pelreren.lib3.util.SoftKeyboardStateHelper
import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter
import com.pelreren.lib3.view.baserecyclerview.BaseViewHolder

import java.util.Calendar

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

class ServiceCouponAppointDialog : BaseTitleBottomDialogFragment() {
    /**
     * Missing arguments fall back to an empty string. couponId is only used in the
     * ServiceCouponEvent posted after a successful booking.
     */
    private val couponId: String by lazyUnLock {
        arguments?.getString(KEY_COUPON_ID) ?: ""
    }
    /**
     * When the dialog is opened through show(), configId is never empty, because show() returns
     * early for a null or empty id. It keys both the date request and the booking request.
     */
    private val configId: String by lazyUnLock {
        arguments?.getString(KEY_CONFIG_ID) ?: ""
    }
    private val mobile: String by lazyUnLock {
        arguments?.getString(KEY_USER_MOBILE) ?: ""
    }

    /**
     * The detail bean is read through a cast, so the arguments must carry KEY_COUPON_DETAIL, as
     * show() puts it.
     */
    private val sdb: ServiceCouponDetailBean by lazyUnLock {
        arguments?.getSerializable(KEY_COUPON_DETAIL) as ServiceCouponDetailBean
    }

    override fun dialogLayoutId(): Int {
        return R.layout.view_service_coupon_appoint
    }

    override fun windowFullHeight(): Boolean {
        return true
    }

    /**
     * serviceOneList and serviceTwoList are the live backing lists of adapterOne and adapterTwo.
     * They must be filled before the adapters are attached and read.
     */
    private var serviceList = listOf<ServiceCouponDetailBean.ServiceBean>()
    private val serviceOneList = mutableListOf<ServiceCouponDetailBean.ServiceBean>()
    private val serviceTwoList = mutableListOf<ServiceCouponDetailBean.ServiceBean>()
    private var houseList = listOf<ServiceCouponDetailBean.HouseBean>()

    override fun initDialogView() {

        // setDetail runs first because it fills the service rows and attaches all three adapters.
        // The date request then runs in the background.
        setDetail()
        getRemainDateList()
        requireView().findViewById<ConstraintLayout>(R.id.clDate).setOnClickListener {
            // remainDateArr is copied at tap time. A tap before the date request returns therefore
            // shows only the labels that exist at that moment.
            PopupWindowUtils.showBottomFunctionMenuList(requireActivity(), remainDateArr.toTypedArray()) { position ->
                PopupWindowUtils.allowClose = false
                // scb keeps the tapped bean. The position indexes remainDateList because
                // remainDateArr was built from it in the same order.
                scb = remainDateList[position]
                if (scb.status == "01") {
                    showToast("该日期服务已约满，请重新选择")
                    return@showBottomFunctionMenuList
                }
                PopupWindowUtils.allowClose = true
                // The bean's raw appointDate is stored, not the menu label, so the full-date
                // suffix added to labels never reaches the request.
                appointDate = scb.appointDate
                mRootView.findViewById<TextView>(R.id.tvDate).text = appointDate
                mRootView.findViewById<ConstraintLayout>(R.id.clDate)
                    .setBackgroundResource(R.drawable.item_service_coupon_appoint_bg_selected)
                mRootView.findViewById<TextView>(R.id.tvDate).setTextColor(resources.getColor(R.color.color_E60012))
                // The AM/PM check reads the time of the tap. On a today date after noon, tvTime1
                // is disabled and a chosen period "01" is cleared, so another period must be picked.
                if (DateTimeUtil.isToday(DateTimeUtil.getDate(appointDate, "yyyy-MM-dd"))) {
                    if (Calendar.getInstance().get(Calendar.AM_PM) == Calendar.AM) {
                        requireView().findViewById<TextView>(R.id.tvTime1).isEnabled = true
                        requireView().findViewById<TextView>(R.id.tvTime1).alpha = 1f
                    } else {
                        requireView().findViewById<TextView>(R.id.tvTime1).isEnabled = false
                        requireView().findViewById<TextView>(R.id.tvTime1).alpha = 0.6f
                        if (appointPeriod == "01") appointPeriod = ""
                        requireView().findViewById<TextView>(R.id.tvTime1)
                            .setBackgroundResource(R.drawable.item_service_coupon_appoint_bg)
                        requireView().findViewById<TextView>(R.id.tvTime1)
                            .setTextColor(resources.getColor(R.color.color_4D4D4D))
                    }
                } else {
                    // For any day other than today the first period is enabled again. This undoes
                    // a same-day choice made after noon.
                    requireView().findViewById<TextView>(R.id.tvTime1).isEnabled = true
                    requireView().findViewById<TextView>(R.id.tvTime1).alpha = 1f
                }

            }
        }
        // The two period buttons work as a pair. Each one sets appointPeriod and repaints both
        // buttons, so only one looks selected.
        requireView().findViewById<TextView>(R.id.tvTime1).setOnClickListener {
            appointPeriod = "01"
            requireView().findViewById<TextView>(R.id.tvTime1)
                .setBackgroundResource(R.drawable.item_service_coupon_appoint_bg_selected)
            requireView().findViewById<TextView>(R.id.tvTime1)
                .setTextColor(resources.getColor(R.color.color_E60012))
            requireView().findViewById<TextView>(R.id.tvTime2)
                .setBackgroundResource(R.drawable.item_service_coupon_appoint_bg)
            requireView().findViewById<TextView>(R.id.tvTime2)
                .setTextColor(resources.getColor(R.color.color_4D4D4D))
        }
        requireView().findViewById<TextView>(R.id.tvTime2).setOnClickListener {
            appointPeriod = "02"
            requireView().findViewById<TextView>(R.id.tvTime1)
                .setBackgroundResource(R.drawable.item_service_coupon_appoint_bg)
            requireView().findViewById<TextView>(R.id.tvTime1)
                .setTextColor(resources.getColor(R.color.color_4D4D4D))
            requireView().findViewById<TextView>(R.id.tvTime2)
                .setBackgroundResource(R.drawable.item_service_coupon_appoint_bg_selected)
            requireView().findViewById<TextView>(R.id.tvTime2)
                .setTextColor(resources.getColor(R.color.color_E60012))
        }
        // Every validity check is done in submitAppointment, so the button itself is always
        // clickable.
        requireView().findViewById<TextView>(R.id.tvAppoint).setOnClickListener {
            submitAppointment()
        }

        //根据键盘状态显示或隐藏占位视图，占位高度与键盘高度一致
        watcher.addSoftKeyboardStateListener(object :
            SoftKeyboardStateHelper.SoftKeyboardStateListener {
            override fun onSoftKeyboardOpened(keyboardHeightInPx: Int) {
                mRootView.findViewById<View>(R.id.view_ph).layoutParams.height =
                    keyboardHeightInPx
                mRootView.findViewById<View>(R.id.view_ph).visible()
            }

            override fun onSoftKeyboardClosed() {
                mRootView.findViewById<View>(R.id.view_ph).gone()
            }
        })
    }

    /**
     * The coupon tip appears only when services exist and couponCount is above 1. The span starts
     * at index 4, where the count begins after the four leading characters, and covers as many
     * characters as the count has digits. For example, couponCount 12 colours indices 4 and 5.
     */
    private fun setDetail() {
        setTitle("服务预约")
        serviceList = sdb.serviceList
        val couponCount = sdb.couponCount
        if (serviceList.isNotEmpty() && couponCount != null && couponCount > 1) {
            SpannableString("（您有 ${sdb.couponCount} 张服务券，可预约多个服务项）").apply {
                setSpan(
                    ForegroundColorSpan(Color.parseColor("#FF604C")),
                    4,
                    4 + sdb.couponCount.toString().length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }.also {
                requireView().findViewById<TextView>(R.id.tvCouponTip).text = it
            }
        }
        // Items alternate between the rows by index. With five items, indices 0, 2 and 4 go to
        // serviceOneList, and 1 and 3 go to serviceTwoList. The lists are only appended to, so
        // running setDetail again would add every item twice.
        serviceList.forEachIndexed { index, serviceBean ->
            if (index % 2 == 0) {
                serviceOneList.add(serviceBean)
            } else serviceTwoList.add(serviceBean)
        }
        // houseList is assigned before adapterHouse is first read. The lazy adapter captures
        // whatever list houseList refers to when it is created.
        houseList = sdb.houseList
        requireView().findViewById<RecyclerView>(R.id.recyclerviewServiceOne).layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false)
        requireView().findViewById<RecyclerView>(R.id.recyclerviewServiceOne).adapter = adapterOne
        requireView().findViewById<RecyclerView>(R.id.recyclerviewServiceTwo).layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false)
        requireView().findViewById<RecyclerView>(R.id.recyclerviewServiceTwo).adapter = adapterTwo
        requireView().findViewById<RecyclerView>(R.id.recyclerviewHouse).layoutManager = LinearLayoutManager(requireActivity())
        requireView().findViewById<RecyclerView>(R.id.recyclerviewHouse).adapter = adapterHouse
    }

    /**
     * Binds one service row for either adapter. With couponCount above 1, rows toggle
     * independently and carry +/- controls that count coupon units. Otherwise the rows act as a
     * single choice across both lists. Every change refreshes both adapters, because the shared
     * limit spans the two rows.
     */
    fun setServiceData(holder: BaseViewHolder, item: ServiceCouponDetailBean.ServiceBean, adapter: BaseQuickAdapter<ServiceCouponDetailBean.ServiceBean, BaseViewHolder>) {
        holder.itemView.findViewById<TextView>(R.id.tvName).text = item.serviceName
        if (sdb.couponCount!! > 1) {
            if (item.serviceCount != null) {
                holder.itemView.findViewById<TextView>(R.id.tvCount).text = item.serviceCount.toString()
            }
            if (item.isSelected) {
                // Add is dimmed once the total across both rows reaches couponCount. For example,
                // couponCount 3 with counts 2 and 1 dims the add button of every selected item.
                // Subtract is dimmed at a count of 1, the lowest count it allows.
                if (getSelectedServiceCount() >= sdb.couponCount!!) holder.itemView.findViewById<ImageView>(R.id.ivAdd).alpha = 0.3f
                else holder.itemView.findViewById<ImageView>(R.id.ivAdd).alpha = 1.0f
                if (item.serviceCount != 1) holder.itemView.findViewById<ImageView>(R.id.ivSubtraction).alpha = 1.0f
                else holder.itemView.findViewById<ImageView>(R.id.ivSubtraction).alpha = 0.3f
                holder.itemView.findViewById<ConstraintLayout>(R.id.cl_dy).visible()
                holder.itemView.findViewById<ConstraintLayout>(R.id.clService)
                    .setBackgroundResource(R.drawable.item_service_coupon_appoint_bg_selected)
                holder.itemView.findViewById<TextView>(R.id.tvName).setTextColor(resources.getColor(R.color.color_E60012))
            } else {
                holder.itemView.findViewById<ConstraintLayout>(R.id.cl_dy).gone()
                holder.itemView.findViewById<ConstraintLayout>(R.id.clService)
                    .setBackgroundResource(R.drawable.item_service_coupon_appoint_bg)
                holder.itemView.findViewById<TextView>(R.id.tvName).setTextColor(resources.getColor(R.color.color_4D4D4D))
            }
            holder.itemView.setOnClickListener {
                // A new item can be selected only while the total is below couponCount.
                // Deselecting is always allowed.
                if (getSelectedServiceCount() >= sdb.couponCount!! && item.isSelected.not()) {
                    showToast("已超出最大可选服务项")
                    return@setOnClickListener
                }
                // Selecting adds one to the stored count, so a count reset to 0 becomes 1.
                // Deselecting sets the count to zero and frees all its units for other items.
                item.isSelected = !item.isSelected
                if (item.isSelected) {
                    item.serviceCount = item.serviceCount!! + 1
                } else {
                    item.serviceCount = 0
                }
                adapterOne.notifyDataSetChanged()
                adapterTwo.notifyDataSetChanged()
            }
            // Subtract stops at 1. To drop an item completely, the user taps the row itself.
            holder.itemView.findViewById<ImageView>(R.id.ivSubtraction).setOnClickListener {
                if (item.serviceCount!! > 1) {
                    item.serviceCount = item.serviceCount!! - 1
                    it.alpha = 1.0f
                } else it.alpha = 0.3f
                adapterOne.notifyDataSetChanged()
                adapterTwo.notifyDataSetChanged()
            }
            // Add refuses once the total across both rows reaches couponCount. Otherwise it adds
            // one unit to this item.
            holder.itemView.findViewById<ImageView>(R.id.ivAdd).setOnClickListener {
                val serviceCount = getSelectedServiceCount()
                if (serviceCount >= sdb.couponCount!!) {
                    showToast("已超出最大可选服务项")
                    return@setOnClickListener
                }
                if (serviceCount >= sdb.couponCount!!) {
                    it.alpha = 0.3f
                } else {
                    item.serviceCount = item.serviceCount!! + 1
                    it.alpha = 1.0f
                }
                adapterOne.notifyDataSetChanged()
                adapterTwo.notifyDataSetChanged()
            }
        } else {
            if (item.isSelected) holder.itemView.findViewById<ConstraintLayout>(R.id.clService)
                .setBackgroundResource(R.drawable.item_service_coupon_appoint_bg_selected)
            else holder.itemView.findViewById<ConstraintLayout>(R.id.clService)
                .setBackgroundResource(R.drawable.item_service_coupon_appoint_bg)
            if (item.isSelected) holder.itemView.findViewById<TextView>(R.id.tvName).setTextColor(resources.getColor(R.color.color_E60012))
            else holder.itemView.findViewById<TextView>(R.id.tvName).setTextColor(resources.getColor(R.color.color_4D4D4D))
            // Every item in both rows is cleared before the toggle, so at most one item ends up
            // selected. Tapping the item that is already chosen first clears it to unselected with
            // count 0, and the toggle then reselects it with count 1.
            holder.itemView.setOnClickListener {
                serviceOneList.forEach {
                    it.serviceCount = 0
                    it.isSelected = false
                }
                serviceTwoList.forEach {
                    it.serviceCount = 0
                    it.isSelected = false
                }
                item.isSelected = !item.isSelected
                if (item.isSelected) item.serviceCount = item.serviceCount!! + 1
                else item.serviceCount = item.serviceCount!! - 1
                adapterOne.notifyDataSetChanged()
                adapterTwo.notifyDataSetChanged()
            }
        }
    }

    /**
     * Sums serviceCount over both rows, giving the number of coupon units in use. For example,
     * counts 2, 0 and 1 give 3. Every item's count must be non-null when this runs.
     */
    fun getSelectedServiceCount(): Int {
        var count = 0
        serviceOneList.forEach {
            count += it.serviceCount!!
        }
        serviceTwoList.forEach {
            count += it.serviceCount!!
        }
        return count
    }

    /**
     * Both row adapters are lazy and wrap the lists filled in setDetail. Their binding is
     * delegated to setServiceData, so both rows follow one set of rules.
     */
    private val adapterOne by lazyUnLock {
        object : BaseQuickAdapter<ServiceCouponDetailBean.ServiceBean, BaseViewHolder>(R.layout.item_service_coupon_appoint, serviceOneList) {
            override fun convert(holder: BaseViewHolder, item: ServiceCouponDetailBean.ServiceBean) {
                setServiceData(holder, item, this)
            }
        }
    }
    private val adapterTwo by lazyUnLock {
        object : BaseQuickAdapter<ServiceCouponDetailBean.ServiceBean, BaseViewHolder>(R.layout.item_service_coupon_appoint, serviceTwoList) {
            override fun convert(holder: BaseViewHolder, item: ServiceCouponDetailBean.ServiceBean) {
                setServiceData(holder, item, this)
            }
        }
    }

    /**
     * housePosition starts at 0, so the first house is preselected. It is an adapter position and
     * is used as an index into houseList at submit time.
     */
    var housePosition = 0
    private val adapterHouse by lazyUnLock {
        object : BaseQuickAdapter<ServiceCouponDetailBean.HouseBean, BaseViewHolder>(R.layout.item_service_coupon_house, houseList) {
            override fun convert(holder: BaseViewHolder, item: ServiceCouponDetailBean.HouseBean) {
                holder.itemView.findViewById<TextView>(R.id.tvName).text = item.houseName
                if (housePosition == holder.layoutPosition) {
                    holder.itemView.findViewById<ConstraintLayout>(R.id.clMain)
                        .setBackgroundResource(R.drawable.item_service_coupon_appoint_bg_selected)
                    holder.itemView.findViewById<TextView>(R.id.tvName)
                        .setTextColor(resources.getColor(R.color.color_E60012))
                    holder.itemView.findViewById<ImageView>(R.id.ivSelect).setImageResource(R.drawable.icon_appoint_select)
                } else {
                    holder.itemView.findViewById<ConstraintLayout>(R.id.clMain)
                        .setBackgroundResource(R.drawable.item_service_coupon_appoint_bg)
                    holder.itemView.findViewById<TextView>(R.id.tvName)
                        .setTextColor(resources.getColor(R.color.color_4D4D4D))
                    holder.itemView.findViewById<ImageView>(R.id.ivSelect).setImageResource(R.drawable.icon_appoint_nomal)
                }
                // A tap stores the row's position and redraws the whole list, so the previously
                // chosen house loses its highlight.
                holder.itemView.setOnClickListener {
                    housePosition = holder.layoutPosition
                    notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Set only in the date popup callback, when the user taps a date.
     */
    private lateinit var scb: ServiceCouponRemainDateBean
    /**
     * remainDateList and remainDateArr stay index-aligned. Each label in remainDateArr is built
     * from the entry at the same position, so a popup position selects the matching bean.
     */
    internal var remainDateList = mutableListOf<ServiceCouponRemainDateBean>()
    internal val remainDateArr = mutableListOf<String>()
    private fun getRemainDateList() {
        launch {
            showLoadingDialog()
            httpPost<List<ServiceCouponRemainDateBean>>("app/ghome/home/service/qurRemainList.do",
                makeParams().putValue("configId", configId)).obs {
                onSuccess {
                    // On success the result replaces the bean list and one label per entry is
                    // appended. A date with status "01" gets a suffix but stays in the menu, where
                    // the tap handler rejects it.
                    remainDateList = it.result as MutableList<ServiceCouponRemainDateBean>
                    remainDateList.forEach {
                        var date = it.appointDate
                        if (it.status == "01") {
                            date += "（约满）"
                        }
                        remainDateArr.add(date)
                    }
                }
                onFailed { errMsg, _ ->
                    showToast(errMsg)
                }
                // Hides the loading dialog that was shown before the request.
                onFinish {
                    hideLoadingDialog()
                }
            }
        }
    }

    /**
     * An empty string means not chosen. submitAppointment checks date, period, services and house
     * in that order and stops at the first one that is missing.
     */
    private var appointDate: String = ""
    private var appointPeriod: String = ""
    private var houseCode: String = ""
    private fun submitAppointment() {
        if (appointDate.isEmpty()) {
            showToast("请选择预约日期后再提交")
            return
        }
        if (appointPeriod.isEmpty()) {
            showToast("请选择预约时间段")
            return
        }
        var isHasSelected = false
        // Only items with a positive count are sent, so deselected items with count 0 are left
        // out. The beans themselves, with their counts, go into the request.
        val list = serviceOneList + serviceTwoList
        val serviceList = mutableListOf<ServiceCouponDetailBean.ServiceBean>()
        list.forEach {
            if (it.serviceCount!! > 0) {
                isHasSelected = true
                serviceList.add(it)
            }
        }
        if (isHasSelected.not()) {
            showToast("请选择服务项")
            return
        }
        // houseCode is read from the chosen row only when houses exist. With no houses it keeps
        // its last value, which starts empty, and the check below then stops the submit.
        if (houseList.isNotEmpty()) {
            houseCode = houseList[housePosition].houseCode
        }
        if (houseCode.isEmpty()) {
            showToast("请选择服务房屋")
            return
        }
        // Nothing is posted until every check above has passed. The loading dialog shown here is
        // hidden in onFinish.
        launch {
            showLoadingDialog()
            val params = makeParams().putValue("configId", configId)
                    .putValue("mobile", mobile)
                    .putValue("appointDate", appointDate)
                    .putValue("appointPeriod", appointPeriod)
                    .putValue("serviceList", serviceList)
                    .putValue("houseCode", houseCode)
            httpPostLess("app/ghome/home/service/appointment.do", params).obs {
                onSuccess {
                    // The event carrying couponId is posted before the success toast and the
                    // dismiss.
                    EventBus.getDefault().post(ServiceCouponEvent(couponId))
                    showToast("预约成功")
                    dismiss()
                }
                onFailed { errMsg, _ ->
                    showToast(errMsg)
                }
                onFinish {
                    hideLoadingDialog()
                }
            }
        }
    }

    companion object {
        private const val KEY_COUPON_ID = "KEY_COUPON_ID"
        private const val KEY_CONFIG_ID = "KEY_CONFIG_ID"
        private const val KEY_USER_MOBILE = "KEY_USER_MOBILE"
        private const val KEY_COUPON_DETAIL = "KEY_COUPON_DETAIL"
        /**
         * Opens the dialog only when configId is non-empty. couponId and mobile may be null, and
         * the lazy fields then read them back as empty strings.
         */
        @JvmStatic
        fun show(couponId: String?, configId: String?, mobile: String?, sdb: ServiceCouponDetailBean, act: BaseCoroutineActivity) {
            if (configId.isNullOrEmpty()) return
            val dialog = ServiceCouponAppointDialog()
            val args = Bundle().apply {
                putString(KEY_COUPON_ID, couponId)
                putString(KEY_CONFIG_ID, configId)
                putString(KEY_USER_MOBILE, mobile)
                putSerializable(KEY_COUPON_DETAIL, sdb)
            }
            dialog.arguments = args
            dialog.show(act.supportFragmentManager, "scd")
        }
    }

    /**
     * Built from mRootView and the activity the first time initDialogView registers its keyboard
     * listener.
     */
    private val watcher by lazyUnLock { SoftKeyboardStateHelper(mRootView, requireActivity()) } //软键盘监听工具类;
}
