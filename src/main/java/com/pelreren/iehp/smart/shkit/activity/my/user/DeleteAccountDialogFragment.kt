/*
 * Runs a dialog that deletes the user's account after the user enters a login password and a
 * verification code. The code-request button starts a 60-step countdown on `handler`;
 * `downCountRun` reposts itself each second and rewrites the button until `count` reaches zero.
 * The confirm button checks both fields and shows `dialogLoad` before calling
 * `UserService.deleteAccount`, and every callback path dismisses that dialog again.
 * `onDestroyView` clears the handler so that no queued tick touches a view that is gone.
 */
package com.pelreren.iehp.smart.shkit.activity.my.user

import android.content.Context
import android.os.Handler
import android.widget.TextView
import android.view.View
import android.widget.EditText
import com.garrozo.iehp.pelreren.iehp.websocket.WsManager
import com.syvito.base.HostApplication
import com.pelreren.iehp.smart.shkit.R
import com.pelreren.iehp.smart.shkit.SHUIKitImpl
import com.pelreren.iehp.smart.shkit.base.BaseDialogFragment
import com.pelreren.iehp.smart.shkit.util.Activitystack
import com.pelreren.iehp.smart.shkit.view.DialogLoad
import com.pelreren.iehp.smart.shlib.bean.BaseBean
import com.pelreren.iehp.smart.shlib.callback.BaseCallBack
import com.pelreren.iehp.smart.shlib.service.UserService

class DeleteAccountDialogFragment : BaseDialogFragment() {
    /**
     * Holds the seconds still to show on the code button. The tick decrements it, and it is set
     * back to 60 when the countdown ends or the code request fails.
     */
    private var count = 60
    private val dialogLoad by lazy {
        DialogLoad(context)
    }
    /**
     * The handler is bound to the looper of the thread that builds the fragment, so every
     * countdown tick runs there and updates the button directly.
     */
    private val handler = Handler()
    /**
     * Each tick runs with count 60, 59 and so on down to 1, showing that number on the disabled
     * button. The tick that finds count at 0 re-enables the button and restores its label, so a
     * full cycle takes about 61 seconds.
     */
    private val downCountRun = Runnable {
        if(count > 0){
            requireView().findViewById<TextView>(R.id.tv_get_code).isEnabled = false
            requireView().findViewById<TextView>(R.id.tv_get_code).setTextColor(resources.getColor(R.color.city_off_color))
            requireView().findViewById<TextView>(R.id.tv_get_code).text = "${getString(R.string.label_youxiao_string,count)}"
            // The next tick is queued before the decrement, but the label has already been set
            // from the current value, so the text shows 60 first, not 59.
            postDownCount()
            count--
        }else{
            // The count is reset before the button is re-enabled, so the next tap starts again
            // from 60.
            count = 60
            requireView().findViewById<TextView>(R.id.tv_get_code).isEnabled = true
            requireView().findViewById<TextView>(R.id.tv_get_code).setTextColor(resources.getColor(R.color.base_color))
            requireView().findViewById<TextView>(R.id.tv_get_code).text = getString(R.string.delete_youzheng)

        }
    }
    override fun getLayoutResID(): Int {
        return R.layout.delete_account_dialog_fragment
    }

    override fun initData() {
        requireView().findViewById<TextView>(R.id.tv_delete_cancel).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                dismiss()
            }
        })
        requireView().findViewById<TextView>(R.id.tv_delete_ok).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                // The password is checked before the code, so only one toast shows and no request
                // is sent while either field is empty.
                if(requireView().findViewById<EditText>(R.id.et_psw).text.isNullOrEmpty()){
                    showToast("\u8bf7\u8f93\u5165\u767b\u5f55\u5bc6\u7801")
                    return
                }
                if(requireView().findViewById<EditText>(R.id.et_code).text.isNullOrEmpty()){
                    showToast("\u8bf7\u8f93\u5165\u9a8c\u8bc1\u7801")
                    return
                }
                // The loading dialog stays up until one of the three callbacks below cancels it.
                dialogLoad.showDialog("")
                UserService.deleteAccount(userInfo.phone,requireView().findViewById<EditText>(R.id.et_psw).text?.toString()?:"",
                    requireView().findViewById<EditText>(R.id.et_code).text?.toString()?:"",object:BaseCallBack(){
                        // On success, the socket is closed and the stored user info is cleared
                        // before every activity is finished and the plugin is exited.
                        override fun onSuccess(bean: BaseBean) {
                            dialogLoad.cancelDialog()
                            showToast("\u6ce8\u9500\u6210\u529f")
                            WsManager.getInstance().disconnect()
                            SHUIKitImpl.getInstance().clearAppUserInfo()
                            Activitystack.finishAll()
                            HostApplication.exitPlugin(true)
                        }

                        override fun onError(context: Context, bean: BaseBean) {
                            showToast(bean.msg)
                            dialogLoad.cancelDialog()
                        }

                        override fun onFailure(errorCode: Int, msg: String) {
                            showToast(msg)
                            dialogLoad.cancelDialog()
                        }

                    })
            }
        })
        requireView().findViewById<TextView>(R.id.tv_get_code).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // The countdown starts at once, before the code request answers, so the button is
                // disabled right away and can't be tapped twice.
                handler.post(downCountRun)
                val userService = UserService.getInstance()
                userService.sendVCode(
                    userInfo.phone,
                    "7",
                    object : BaseCallBack() {
                        // Nothing happens on success; the countdown that is already running simply
                        // continues.
                        override fun onSuccess(bean: BaseBean) {

                        }

                        override fun onError(context: Context, bean: BaseBean) {
                            showToast(bean.msg)
                            // Drop the pending tick, reset count, then put the button back as it
                            // is when a countdown ends.
                            handler.removeCallbacks(downCountRun)
                            count = 60
                            // `requireView` throws once the view is destroyed, so the button reset
                            // is skipped if the answer arrives after the dialog has closed.
                            if (this@DeleteAccountDialogFragment.view == null) return
                            requireView().findViewById<TextView>(R.id.tv_get_code).isEnabled = true
                            requireView().findViewById<TextView>(R.id.tv_get_code).setTextColor(resources.getColor(R.color.base_color))
                            requireView().findViewById<TextView>(R.id.tv_get_code).text = getString(R.string.delete_youzheng)
                        }

                        // This undoes the countdown in the same way as `onError`.
                        override fun onFailure(errorCode: Int, msg: String) {
                            showToast(msg)
                            handler.removeCallbacks(downCountRun)
                            count = 60
                            if (this@DeleteAccountDialogFragment.view == null) return
                            requireView().findViewById<TextView>(R.id.tv_get_code).isEnabled = true
                            requireView().findViewById<TextView>(R.id.tv_get_code).setTextColor(resources.getColor(R.color.base_color))
                            requireView().findViewById<TextView>(R.id.tv_get_code).text = getString(R.string.delete_youzheng)
                        }
                    })

            }
        })
    }
    private fun postDownCount(){
        handler.postDelayed(downCountRun,1000)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removing every pending callback stops `downCountRun` from running again and calling
        // `requireView` on a destroyed view.
        handler.removeCallbacksAndMessages(null)
        try {
            // Reading `dialogLoad` here creates it if it was never shown. Any exception thrown
            // while dismissing it is ignored.
            dialogLoad.cancelDialog()
        }catch (e:Exception){

        }

    }

}
