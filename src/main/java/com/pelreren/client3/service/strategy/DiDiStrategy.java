/*
 * Launches an external app through the launcher intent for its hardcoded package name. If that app
 * cannot be launched, a short toast is shown through ShadowToast that asks the user to install it.
 */
package com.pelreren.client3.service.strategy;

import android.content.Intent;
import android.widget.Toast;

import com.didiglobal.booster.instrument.ShadowToast;
import com.pelreren.client3.service.model.ServiceJumpBean;

/**
 * 滴滴出行
 */
public class DiDiStrategy extends ServiceStrategy {

    @Override
    protected void jump(ServiceJumpBean jumpBean) {
        String packageName = "com.sdu.didi.psnger";
        Intent appIntent = jumpBean.getContext().getPackageManager().getLaunchIntentForPackage(packageName);
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher activity.
        if (appIntent == null) {
            Toast toast = Toast.makeText(jumpBean.getContext().getApplicationContext(), "赶紧下载安装滴滴出行吧", Toast.LENGTH_SHORT);
            ShadowToast.show(toast);
        } else {
            jumpBean.getContext().startActivity(appIntent);
        }
    }
}
