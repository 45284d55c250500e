/*
 * Shows a dialog that lists prepay lottery draw results, grouped by draw time. jumpPrizeRecord
 * first checks the user's verification. It then posts the infoId to the record endpoint while a
 * loading dialog is visible, and on success stores the returned list in a new fragment's arguments
 * before showing it. initData reads that list back and flattens each draw into one header row
 * followed by its winner rows. The flat list goes to a single-layout adapter that switches views
 * by row type.
 */
package com.pelreren.client3.main.adapter.home.dialog

import android.os.Bundle
import com.pelreren.base.BaseCoroutineActivity
import com.pelreren.base.BaseDialogFragment
import com.pelreren.base.extensions.gone
import com.pelreren.base.extensions.httpPost
import com.pelreren.base.extensions.lazyUnLock
import com.pelreren.base.extensions.makeParams
import com.pelreren.base.extensions.obs
import com.pelreren.base.extensions.putValue
import com.pelreren.base.extensions.safeShow
import com.pelreren.base.extensions.toOtherDateStr
import com.pelreren.base.extensions.toSecretMobile
import com.pelreren.base.extensions.toSecretName
import com.pelreren.base.extensions.visible
import com.pelreren.client3.SelletorApplication
import com.pelreren.client3.R
import com.pelreren.client3.main.model.NewHomePageResult
import com.pelreren.client3.main.model.prepay.PrepayPrizeRecordModel
import com.pelreren.client3.user.model.UserVerifyUtil
import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter
import com.pelreren.lib3.view.baserecyclerview.BaseViewHolder
import kotlinx.android.synthetic.main.dialog_prepay_prize_record.view.*
import kotlinx.android.synthetic.main.item_prepay_prize_record.view.*
import kotlinx.coroutines.launch

/**
 * Row kinds carried by RecordWrap; both kinds are bound into the same item layout.
 */
private const val TYPE_HEAD = 0

private const val TYPE_RECORD = 1

class PrepayPrizeRecordDialog : BaseDialogFragment() {

    private val adapter by lazyUnLock {
        // Because one layout serves both row kinds, each bind sets the visibility of both cl_info
        // and tv_date, so a recycled holder never keeps the other kind's visibility.
        object : BaseQuickAdapter<RecordWrap, BaseViewHolder>(R.layout.item_prepay_prize_record) {
            override fun convert(holder: BaseViewHolder, item: RecordWrap) {
                if (item.type == TYPE_HEAD) {
                    holder.itemView.cl_info.gone()
                    holder.itemView.tv_date.visible()
                    holder.itemView.tv_date.text = item.date.toOtherDateStr() + " 开奖情况"
                } else {
                    holder.itemView.cl_info.visible()
                    holder.itemView.tv_date.gone()
                    val prepayPrizeBean = item.prizeInfo
                    prepayPrizeBean?.let {
                        holder.itemView.prizeNameTv.text = it.awardName
                        // The default background is set on every bind before the current-user
                        // check, so a recycled holder drops a highlight left from an earlier row.
                        holder.itemView.numTv.setBackgroundResource(R.drawable.corners_small_bg_4c94ff)
                        holder.itemView.numTv.text = it.lotteryCode
                        holder.itemView.projectNameTv.text = it.projectName
                        // The prize's userId is compared as a string with the logged-in user's id;
                        // a match gives the lottery code the highlight background.
                        if (it.userId == SelletorApplication.Instance().userInfo.userId.toString()) {
                            holder.itemView.numTv.setBackgroundResource(R.drawable.corners_small_bg_1aeeac)
                        }
                        holder.itemView.nameTv.text = it.userName.toSecretName()
                        holder.itemView.mobileTv.text = it.userMobile.toSecretMobile()
                    }
                }
            }
        }
    }

    /**
     * Read once, lazily, from arguments; missing arguments or a missing key give an empty list,
     * which leads to the empty state in initData.
     */
    private val dataList by lazyUnLock {
        val data = arguments?.getParcelableArrayList<PrepayPrizeRecordModel>(KEY_DATA)
        data ?: arrayListOf()
    }

    override fun getLayoutResID() = R.layout.dialog_prepay_prize_record

    override fun initData() {
        mRootView.recyclerView.adapter = adapter
        if (dataList.isEmpty()) {
            // 暂无开奖记录
            mRootView.gp_empty.visible()
        } else {
            val list = arrayListOf<RecordWrap>()
            // A draw with no winners still gets its header. For example, draws with 3 and 0
            // winners give 5 rows: header, 3 winners, header.
            dataList.forEach { model ->
                list.add(RecordWrap(TYPE_HEAD, model.openTime ?: ""))
                model.lotteryList.forEach { bean ->
                    list.add(RecordWrap(TYPE_RECORD, "", bean))
                }
            }
            adapter.setNewData(list)
        }

        mRootView.closeIv.setOnClickListener {
            dismiss()
        }
    }

    companion object {
        private const val KEY_DATA = "KEY_DATA"

        @JvmStatic
        fun jumpPrizeRecord(act: BaseCoroutineActivity, infoId: String) {
            // Returns before any request when showVerifyInfoDialog gives false.
            if (!UserVerifyUtil.showVerifyInfoDialog(act)) return
            act.launch {
                act.showLoadingDialog()
                val params = makeParams().putValue("infoId", infoId)
                // Runs inside the activity's coroutine scope, so the request belongs to act.
                httpPost<ArrayList<PrepayPrizeRecordModel>>(
                    "app/ghome/prePay/getLuckyLotteryRecord.do", params
                ).obs {
                    onSuccess {
                        // A null result still opens the dialog with an empty list, which then
                        // shows the empty state.
                        val list = it.result ?: arrayListOf()
                        PrepayPrizeRecordDialog().apply {
                            arguments = Bundle().apply {
                                putParcelableArrayList(KEY_DATA, list)
                            }
                        }.safeShow(act, "a")
                    }
                    onFailed { errorMsg, _ ->
                        act.showToast(errorMsg)
                    }
                    // Hides the loading dialog that was shown before the request was posted.
                    onFinish {
                        act.hideLoadingDialog()
                    }
                }
            }
        }
    }
}

/**
 * Flat row model: header rows fill type and date and leave prizeInfo null, while record rows carry
 * prizeInfo with an empty date.
 */
private class RecordWrap(val type: Int, val date: String, val prizeInfo: NewHomePageResult.PrepayModel.PrepayPrizeBean? = null)
