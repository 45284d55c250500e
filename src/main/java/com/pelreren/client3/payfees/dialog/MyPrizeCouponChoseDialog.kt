/*
 * A bottom-sheet dialog that lists usable and unusable prepay coupons, lets the user pick at most
 * one usable coupon, and passes that coupon to a listener on confirm. `show` puts both lists into
 * the fragment arguments, which the lazy properties read back. `initDialogView` flattens them into
 * `dataList`, and `CouponAdapter` renders that list by row type. The selection lives in the beans'
 * `isChose` flags, which both the row click handler and the confirm button use.
 */
package com.pelreren.client3.payfees.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelreren.base.BaseCoroutineActivity
import com.pelreren.base.BaseTitleBottomDialogFragment
import com.pelreren.base.extensions.lazyUnLock
import com.pelreren.client3.R
import com.pelreren.client3.main.model.NewHomePageResult
import com.pelreren.lib3.view.util.DisplayUtil
import kotlinx.android.synthetic.main.dialog_my_prize_coupon_chose.view.*

private const val TYPE_HEAD = 0
/**
 * Row types returned by `getItemViewType`. Any type other than head or coupon is drawn with
 * `EmptyVH`.
 */
private const val TYPE_COUPON = 1
private const val TYPE_EMPTY = 2

class MyPrizeCouponChoseDialog : BaseTitleBottomDialogFragment() {


    companion object {
        private const val KEY_VALID_LIST = "KEY_VALID_LIST"
        private const val KEY_INVALID_LIST = "KEY_INVALID_LIST"
        @JvmStatic
        fun show(
            act: BaseCoroutineActivity,
            validList: ArrayList<NewHomePageResult.PrepayModel.PrepayCouponBean>,
            invalidList: ArrayList<NewHomePageResult.PrepayModel.PrepayCouponBean>,
            listener: ChoseCouponListener,
        ) {
            MyPrizeCouponChoseDialog().apply {
                arguments = Bundle().also {
                    it.putParcelableArrayList(KEY_VALID_LIST, validList)
                    it.putParcelableArrayList(KEY_INVALID_LIST, invalidList)
                }
                // The listener is stored only in this instance's field, while the lists travel
                // through the arguments bundle.
                this.listener = listener
            }.show(act.supportFragmentManager, "")
        }
    }

    override fun dialogLayoutId() = R.layout.dialog_my_prize_coupon_chose

    var listener: ChoseCouponListener? = null

    private val invalidList by lazyUnLock {
        arguments?.getParcelableArrayList<NewHomePageResult.PrepayModel.PrepayCouponBean>(KEY_INVALID_LIST)
            ?: arrayListOf()
    }
    private val validList by lazyUnLock {
        arguments?.getParcelableArrayList<NewHomePageResult.PrepayModel.PrepayCouponBean>(KEY_VALID_LIST)
            ?: arrayListOf()
    }

    internal val dataList = mutableListOf<CouponWrap>()
    /**
     * The clicked view's tag must be its row index in `dataList`. Only usable rows that have a
     * coupon react. Tapping the already chosen coupon returns early, so a choice can be switched
     * but not cleared. Otherwise every valid coupon is unchecked first, which keeps the selection
     * single.
     */
    val onChoseCLickListener = View.OnClickListener {
        val index = it.tag as Int
        val data = dataList[index]
        data.couponModel?.let { couponModel ->
            if (data.usable) {
                if (couponModel.isChose) return@OnClickListener
                val isChose = couponModel.isChose
                validList.forEach { model ->
                    model.isChose = false
                }
                // The early return above means `isChose` was false here, so this always checks the
                // tapped coupon.
                couponModel.isChose = !isChose
                mRootView.rv_coupon.adapter?.notifyDataSetChanged()

            }
        }
    }
    internal val lf by lazyUnLock {
        LayoutInflater.from(requireContext())
    }

    private val adapter: CouponAdapter by lazyUnLock {
        CouponAdapter(this)
    }

    override fun initDialogView() {
        setTitle("我的优惠券")
        mRootView.rv_coupon.adapter = adapter
        // Rows are built in this order. With 2 valid and 1 invalid coupon: head, coupon, coupon,
        // head, coupon (5 rows). With none: head, empty (2 rows). The invalid header appears only
        // when there are invalid coupons.
        val tempList = mutableListOf<CouponWrap>()
        tempList.add(CouponWrap(TYPE_HEAD, null, validList.size, true))
        if (validList.isEmpty()) {
            tempList.add(CouponWrap(TYPE_EMPTY, null, 1, true))
        } else {
            validList.forEach {
                tempList.add(CouponWrap(TYPE_COUPON, it, 1, true))
            }
        }
        if (invalidList.isNotEmpty()){
            tempList.add(CouponWrap(TYPE_HEAD, null,  invalidList.size, false))
            invalidList.forEach {
                tempList.add(CouponWrap(TYPE_COUPON, it, 1, false))
            }
        }
        // The adapter was attached before `dataList` was filled, so it is notified of the change
        // here.
        dataList.addAll(tempList)
        adapter.notifyDataSetChanged()
        mRootView.tv_confirm.setOnClickListener {
            var result : NewHomePageResult.PrepayModel.PrepayCouponBean? = null
            // Scans every valid coupon. If several were flagged, the last one wins. If none was
            // chosen, the listener receives null.
            validList.forEach {
                if (it.isChose){
                    result =  it
                }
            }
            listener?.onChose(result)
            dismiss()
            // The listener is cleared after dismissing, so no later click can reach it.
            listener = null
        }
        setDismissListener {
        }
        // Confirm is disabled and dimmed to 0.3 alpha when there are no usable coupons.
        mRootView.tv_confirm.isEnabled = validList.isNotEmpty()
        mRootView.tv_confirm.alpha = if (mRootView.tv_confirm.isEnabled) 1.0f else 0.3f
        // When both lists are empty, the list gets a fixed 290dp height.
        if(validList.isEmpty() && invalidList.isEmpty()){
            val params = mRootView.rv_coupon.layoutParams
            params.height = DisplayUtil.dip2px(requireContext(), 290F)
            mRootView.rv_coupon.layoutParams = params
        }
    }
}

/**
 * Holds no data of its own. It reads the dialog's `dataList` on every call, so the dialog must
 * notify it after changing that list.
 */
class CouponAdapter(
    private val dialog: MyPrizeCouponChoseDialog,
) : RecyclerView.Adapter<BaseCouponVH>() {

    override fun getItemViewType(position: Int): Int {
        return dialog.dataList[position].type
    }

    override fun onBindViewHolder(holder: BaseCouponVH, position: Int) {
        holder.onBind(dialog.dataList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseCouponVH {
        return when (viewType) {
            TYPE_HEAD -> {
                HeadVH(dialog.lf, parent)
            }
            TYPE_COUPON -> {
                CouponVH(dialog.lf, parent, dialog.onChoseCLickListener)
            }
            else -> {
                EmptyVH(dialog.lf, parent)
            }
        }
    }

    override fun getItemCount() = dialog.dataList.size

}
