/*
 * Shows protocol text in a full-screen dialog fragment that cannot be cancelled. newInstance
 * stores the content in the arguments bundle, and onCreateDialog reads it back into the content
 * view. Only the close icon dismisses the dialog.
 */
package com.pelreren.client3.door.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.pelreren.client3.R

/**
 * Description:邀请注册协议弹框
 */
class InvitorProtocolDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), R.style.BottomDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val dialogView = View.inflate(activity, R.layout.layout_protocol_dialog_layout, null)
        dialog.setContentView(dialogView)
        // Both flags are set, so neither the back key nor a touch outside the dialog closes it.
        isCancelable = false
        dialog.setCanceledOnTouchOutside(false)
        val dialogWindow = dialog.window!!
        val lp = dialogWindow.attributes
        lp.gravity = Gravity.CENTER
        // Width and height are both MATCH_PARENT, so the window covers the whole screen.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.MATCH_PARENT
        dialogWindow.attributes = lp
        // If the argument is missing, the view shows empty text instead of failing.
        dialog.findViewById<TextView>(R.id.content).text = arguments?.getString(KEY_CONTENT) ?: ""
        dialog.findViewById<ImageView>(R.id.close).setOnClickListener { dismiss() }
        return dialog
    }

    companion object {
        private const val KEY_CONTENT = "KEY_CONTENT"

        /**
         * 配置dialog的内容
         * @param content content 的内容
         * */
        fun newInstance(content: String): InvitorProtocolDialog {
            val dialog = InvitorProtocolDialog()
            val bundle = Bundle()
            bundle.putString(KEY_CONTENT, content)
            dialog.arguments = bundle
            return dialog
        }
    }
}
