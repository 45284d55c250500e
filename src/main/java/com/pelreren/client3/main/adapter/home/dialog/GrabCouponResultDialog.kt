/*
 * Bottom dialog that lists the coupons won in one grab round. show posts infoId and receiveId, and
 * on success it builds the dialog with the returned list in its arguments. initDialogView reads
 * that list back, binds it to the adapter and shows the empty view when the list has no items. A
 * loading dialog covers the request and is hidden in onFinish, and a failure shows its message as
 * a toast.
 */
package com.pelreren.client3.main.adapter.home.dialog

import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelreren.base.BaseCoroutineActivity
import com.pelreren.base.BaseTitleBottomDialogFragment
import com.pelreren.base.extensions.httpPost
import com.pelreren.base.extensions.lazyUnLock
import com.pelreren.base.extensions.makeParams
import com.pelreren.base.extensions.obs
import com.pelreren.base.extensions.putValue
import com.pelreren.base.extensions.toDisplayString
import com.pelreren.base.extensions.visible
import com.pelreren.client3.R
import com.pelreren.client3.main.model.NewHomePageResult.PrepayModel.PrepayCouponBean
import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter
import com.pelreren.lib3.view.baserecyclerview.BaseViewHolder
import kotlinx.coroutines.launch

/**
 * 本轮抢券结果：我抢到的券
 */
class GrabCouponResultDialog : BaseTitleBottomDialogFragment() {

    override fun dialogLayoutId() = R.layout.dialog_grab_coupon_result

    /**
     * Read once from the arguments; a missing bundle or list gives an empty list, so the dialog
     * shows the empty view instead of failing.
     */
    private val dataList by lazyUnLock {
        arguments?.getParcelableArrayList<PrepayCouponBean>(KEY_DATA_LIST) ?: arrayListOf()
    }

    private val adapter by lazyUnLock {
        object : BaseQuickAdapter<PrepayCouponBean, BaseViewHolder>(R.layout.item_grab_coupon_result) {
            override fun convert(holder: BaseViewHolder, item: PrepayCouponBean) {
                holder.setText(R.id.tv_coupon_name, item.couponName)
                holder.setText(R.id.tv_coupon_amount, item.maxAmount.toDisplayString())
                // The threshold amount goes through the same toDisplayString formatting as
                // maxAmount before it is placed inside the usage text.
                holder.setText(R.id.tv_coupon_threshold, "满${item.thresholdAmount.toDisplayString()}可用")
            }
        }
    }

    override fun initDialogView() {
        setTitle("抢券结果")
        mRootView.findViewById<RecyclerView>(R.id.rct).adapter = adapter
        adapter.setNewData(dataList)
        if (dataList.isEmpty()) {
            mRootView.findViewById<TextView>(R.id.tv_empty).visible()
        }
    }

    companion object {
        private const val KEY_DATA_LIST = "KEY_DATA_LIST"

        @JvmStatic
        fun show(act: BaseCoroutineActivity, infoId: String, receiveId: String) {
            // The coroutine runs in the activity's scope, so the request is tied to act rather
            // than to any dialog.
            act.launch {
                act.showLoadingDialog()
                httpPost<ArrayList<PrepayCouponBean>>(
                    "app/ghome/coupon/grabResultList.do",
                    makeParams().putValue("infoId", infoId).putValue("receiveId", receiveId)
                ).obs {
                    onSuccess {
                        GrabCouponResultDialog().apply {
                            arguments = Bundle().apply {
                                // A null result is stored as an empty list, so a successful call
                                // always opens the dialog, even when nothing was won.
                                putParcelableArrayList(KEY_DATA_LIST, it.result ?: arrayListOf())
                            }
                        }.show(act.supportFragmentManager, "")
                    }
                    onFailed { msg, _ ->
                        act.showToast(msg)
                    }
                    onFinish {
                        act.hideLoadingDialog()
                    }
                }
            }
        }
    }
}
