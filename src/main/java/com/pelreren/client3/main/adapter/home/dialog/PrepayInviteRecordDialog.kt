/*
 * Fetches invite prepay records and shows them in a bottom dialog. The static show method launches
 * a coroutine on the activity, shows a loading dialog and posts the infoId. On success it passes
 * the returned list to a new dialog through a Bundle; on failure it shows the message as a toast,
 * and onFinish hides the loading dialog. Inside the dialog, initDialogView hands the list to the
 * adapter, switches to an empty state when there are no items, and wires up the share button.
 */
package com.pelreren.client3.main.adapter.home.dialog

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.recyclerview.widget.RecyclerView
import com.pelreren.base.BaseCoroutineActivity
import com.pelreren.base.BaseTitleBottomDialogFragment
import com.pelreren.base.extensions.disableTemp
import com.pelreren.base.extensions.httpPost
import com.pelreren.base.extensions.invisible
import com.pelreren.base.extensions.lazyUnLock
import com.pelreren.base.extensions.makeParams
import com.pelreren.base.extensions.obs
import com.pelreren.base.extensions.putValue
import com.pelreren.base.extensions.visible
import com.pelreren.client3.R
import com.pelreren.client3.main.adapter.home.util.PrepayRouter
import com.pelreren.client3.main.model.prepay.PrepayInviteRecordModel
import kotlinx.coroutines.launch

class PrepayInviteRecordDialog: BaseTitleBottomDialogFragment() {

    override fun initDialogView() {
        setTitle("邀请预缴记录")


        mRootView.findViewById<RecyclerView>(R.id.rct).adapter = adapter
        adapter.setNewData(dataList)

        // An empty list, including one that comes from missing arguments, hides the column titles
        // and shows the empty-state image and text instead.
        if (dataList.isEmpty()){
            mRootView.findViewById<Flow>(R.id.fl_title).invisible()
            mRootView.findViewById<ImageView>(R.id.img_empty).visible()
            mRootView.findViewById<TextView>(R.id.tv_empty).visible()
        }

        mRootView.findViewById<TextView>(R.id.txvShare).setOnClickListener {
            it.disableTemp()
            PrepayRouter.sharePrepay(requireContext())
        }

    }

    override fun dialogLayoutId()= R.layout.dialog_prepay_invite_record

    private val adapter by lazyUnLock { PrepayInviteRecordAdapter() }

    /**
     * Missing arguments or a missing key give an empty list, which drives the empty state in
     * initDialogView.
     */
    private val dataList by lazyUnLock { arguments?.getParcelableArrayList<PrepayInviteRecordModel>(
        KEY_DATA_LIST) ?: arrayListOf() }


    companion object {
        private const val KEY_DATA_LIST = "KEY_DATA_LIST"

        @JvmStatic
        fun show(act: BaseCoroutineActivity, infoId: String) {
            act.launch {
                act.showLoadingDialog()
                httpPost<ArrayList<PrepayInviteRecordModel>>(
                    "app/ghome/prize/invite/prepayRecord.do",
                    makeParams().putValue(
                        "infoId",
                        infoId
                    )
                ).obs {
                    onSuccess {
                        // A successful response with a null result still opens the dialog, with an
                        // empty list.
                        val list = it.result ?: arrayListOf()
                        PrepayInviteRecordDialog().apply {
                            arguments = Bundle().apply {
                                putParcelableArrayList(KEY_DATA_LIST, list)
                            }
                        }.show(
                            act.supportFragmentManager,
                            ""
                        )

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
