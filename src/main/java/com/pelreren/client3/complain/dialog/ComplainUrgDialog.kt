/*
 * Shows a bottom-anchored dialog that lets the user ask for urgent handling of one complaint.
 * newInstance puts the complaint id in the arguments bundle and sets the listener field. initData
 * makes the close icon and both cancel buttons dismiss the dialog. The submit button starts a
 * coroutine on the host activity that posts the id. On success it swaps the visible groups and
 * icon and notifies the listener; on failure it toasts the error.
 */
package com.pelreren.client3.complain.dialog

import android.os.Bundle
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.pelreren.base.BaseCoroutineActivity
import com.pelreren.base.BaseDialogFragment
import com.pelreren.base.extensions.disableTemp
import com.pelreren.base.extensions.gone
import com.pelreren.base.extensions.httpPostLess
import com.pelreren.base.extensions.makeParams
import com.pelreren.base.extensions.obs
import com.pelreren.base.extensions.putValue
import com.pelreren.base.extensions.visible
import com.pelreren.client3.R
import com.pelreren.client3.complain.config.ComplainConfig
import kotlinx.coroutines.launch

/**
 * Description:客户端申诉 加急举报dailog
 */
class ComplainUrgDialog : BaseDialogFragment() {
    /**
     * Read lazily from the arguments; a missing argument yields an empty id, which is still
     * posted.
     */
    private val complaintId by lazy {
        arguments?.getString(KEY_ID) ?: ""
    }

    companion object {
        private const val KEY_ID = "KEY_ID"

        @JvmStatic
        fun newInstance(complaintId: String, listener: UrgSucListener): ComplainUrgDialog {
            val dialog = ComplainUrgDialog()
            val b = Bundle().apply { putString(KEY_ID, complaintId) }
            dialog.arguments = b
            // The listener is a plain field rather than a bundle entry, so a fragment recreated
            // from its arguments has a null listener and the success callback is skipped.
            dialog.listener = listener
            return dialog
        }
    }

    override fun initData() {
        requireView().findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
        requireView().findViewById<TextView>(R.id.tv_dialog_complain_urg_title_cancel)
            .setOnClickListener {
                dismiss()
            }
        requireView().findViewById<TextView>(R.id.tv_dialog_complain_urg_handle_cancel)
            .setOnClickListener {
                dismiss()
            }
        requireView().findViewById<TextView>(R.id.tv_dialog_complain_urg_sumint).setOnClickListener {
            it.disableTemp()
            // The cast requires the host activity to be a BaseCoroutineActivity; the request runs
            // in that activity's coroutine scope.
            val ac = requireActivity() as BaseCoroutineActivity
            ac.launch {
                ac.showLoadingDialog()
                httpPostLess(
                    ComplainConfig.POST_COMPLAIN_URG,
                    makeParams().putValue("complaintId", complaintId)
                ).obs {
                    onSuccess {
                        // Success replaces the not-handled group with the handled group and sets
                        // the status icon before notifying the listener.
                        requireView().findViewById<Group>(R.id.group_dialog_show_handle)
                            .visible()
                        requireView().findViewById<Group>(R.id.group_dialog_show_handle_not)
                            .gone()
                        requireView().findViewById<ImageView>(R.id.iv_dialog_show_handle)
                            .setImageResource(R.mipmap.cmm_complain_status)
                        listener?.onUrgSuc()
                    }
                    onFailed { errMsg, _ ->
                        showToast(errMsg)
                    }
                    // Closes the loading dialog opened before the request.
                    onFinish { ac.hideLoadingDialog() }
                }
            }
        }
    }

    override fun getLayoutResID(): Int = R.layout.dialog_complain_urg
    override fun setWindowAnimations(): Int = R.style.MyDialogThemeBottomIn2
    override fun setGravity(): Int = Gravity.BOTTOM
    /**
     * Nullable, so it is invoked with a safe call.
     */
    var listener: UrgSucListener? = null
}
