/*
 * Blank activity whose only job is to host a sign-out alert that can't be cancelled.
 * showSignOutTip starts it with the message as an intent extra. onCreate adds it to Activitystack
 * and builds the dialog on the stack's first activity. Confirming disconnects the websocket,
 * clears the stored user info, finishes every stacked activity and exits the plugin.
 */
package com.pelreren.iehp.smart.shkit.activity.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.garrozo.iehp.pelreren.iehp.websocket.WsManager
import com.syvito.base.HostApplication
import com.pelreren.iehp.smart.shkit.R
import com.pelreren.iehp.smart.shkit.SHUIKitImpl
import com.pelreren.iehp.smart.shkit.statusbar.CompatStatusBarActivity
import com.pelreren.iehp.smart.shkit.util.Activitystack
import com.pelreren.iehp.smart.shkit.view.SweetAlertDialog

class SignOutTipActivity : CompatStatusBarActivity() {

    companion object {

        const val KEY_ERR_MSG = "KEY_ERR_MSG";

        @JvmStatic
        fun showSignOutTip(context: Context, errMsg: String) {
            val intent = Intent(context, SignOutTipActivity::class.java);
            intent.putExtra(KEY_ERR_MSG, errMsg)
            context.startActivity(intent);
        }
    }

    override fun useSwipeLayout(): Boolean {
        return false
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Called both before super.onCreate and after finish, so the activity opens and closes
        // without any transition animation.
        overridePendingTransition(0, 0)
        super.onCreate(savedInstanceState)
        // The content is an empty View, so only the dialog is meant to be visible.
        setContentView(View(this))
        setStatusBarPlaceVisible(false);
        Activitystack.addActivity(this);

        val errMsg: String? = intent.getStringExtra(KEY_ERR_MSG)

        showAlertTip(errMsg, this);
    }

    fun showAlertTip(errMsg: String?, context: Context) {
        // The dialog is attached to Activitystack's first activity, not to this one.
        // pushUnbindAccount runs as soon as the dialog is built, before the user confirms.
        val dialog = SweetAlertDialog(Activitystack.getFirstActivity())
        SHUIKitImpl.getInstance().pushUnbindAccount();

        dialog.setCancelable(false);
        dialog.setContentText(errMsg)
        dialog.setConfirmText("我知道了");
        dialog.setConfirmTextColor(context.resources.getColor(R.color.text_primary_blue));
        // Both the callback's dialog and the local one are dismissed only if showing, so a
        // repeated dismiss is avoided.
        dialog.setConfirmClickListener { sweetAlertDialog ->
            if (sweetAlertDialog?.isShowing == true)
                sweetAlertDialog.dismiss();
            if (dialog.isShowing)
                dialog.dismiss()

            WsManager.getInstance().disconnect()
            SHUIKitImpl.getInstance().clearAppUserInfo();
            Activitystack.finishAll()
            HostApplication.exitPlugin(true)
        };
        dialog.showCancelButton(false);
        if (!dialog.isShowing)
            dialog.show();
    }


    override fun onDestroy() {
        super.onDestroy()
        Activitystack.removeActivity(this);
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }


    /**
     * Back is swallowed, so the tip can only be left through the dialog's confirm button.
     */
    override fun onBackPressed() {
        // 返回键不做处理
    }

}
