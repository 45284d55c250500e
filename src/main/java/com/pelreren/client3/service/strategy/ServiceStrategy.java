/*
 * Base class for every service entry. Subclasses implement jump and share helpers for the
 * verify-info dialog and for error toasts.
 */
package com.pelreren.client3.service.strategy;

import android.content.Context;
import android.widget.Toast;

import com.didiglobal.booster.instrument.ShadowToast;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.service.model.ServiceJumpBean;
import com.pelreren.client3.user.model.UserVerifyUtil;

public abstract class ServiceStrategy {

    protected abstract void jump(ServiceJumpBean serviceJumpBean);

    protected void showVerifyInfoDialog(Context context){
        UserVerifyUtil userVerifyUtil = new UserVerifyUtil();
        userVerifyUtil.showVerifyInfoDialog(context);
    }

    /**
     * Code -10001 shows msg and then logs the user out. Code -6 restarts the app without showing
     * msg. Any other code, such as 1, only shows msg as a short toast from the application
     * context.
     */
    protected void showToast(String msg , int errcode){
        if(errcode == -10001){
            ShadowToast.show(Toast.makeText(SelletorApplication.Instance().getApplicationContext(), msg, Toast.LENGTH_SHORT));
            SelletorApplication.Instance().logout();
        }else if(errcode == -6){
            SelletorApplication.Instance().restart();
        }else {
            ShadowToast.show(Toast.makeText(SelletorApplication.Instance().getApplicationContext(), msg, Toast.LENGTH_SHORT));
        }
    }
}
