/*
 * Opens an Alipay mini program by firing a VIEW intent on an alipays URI built from the app id and
 * page path, either directly or after a confirm dialog. Both launch paths first check that some
 * activity can handle that URI and show a toast when none can. The intent is started from the
 * application's current activity. Any exception during the launch is logged and turned into a
 * failure toast, so no error reaches the caller.
 */
package com.pelreren.client3.h5.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.didiglobal.booster.instrument.ShadowToast;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.lib3.util.DialogUtil;

public class ZFBLaunchProgram {
    /**
     * 跳转第三方支付宝小程序
     */
    public static void startZFBMiniProgram(Context context, final String appid, final String path) {
        // The dialog's context is the passed one, but the launch itself goes through the global
        // application instance. Tapping cancel does nothing.
        DialogUtil.showDialog(context, "提示", "是否跳转至第三方支付宝小程序", "取消", "确定", new DialogUtil.OnShowDialogListener() {
            @Override
            public void onCancelClick() {

            }

            @Override
            public void onConfirmClick() {
                // Any exception during launch is caught, logged and shown to the user.
                try {
                    if (isAliPayInstalled(SelletorApplication.Instance())) {
                        String url = "alipays://platformapi/startapp?appId=" + appid + "&page=" + path;
                        Intent intent = new Intent("android.intent.action.VIEW", android.net.Uri.parse(url));
                        // Started from the current activity rather than the application context.
                        // If getCurrentActivity returns null, the resulting exception lands in the
                        // catch below.
                        SelletorApplication.Instance().getCurrentActivity().startActivity(intent);
                    } else {
                        ShadowToast.show(Toast.makeText(SelletorApplication.Instance(), "请先安装支付宝", Toast.LENGTH_LONG));
                    }
                } catch (Exception e) {
                    Log.e("ZFBLaunchProgram", "launch alipay mini program failed", e);
                    ShadowToast.show(Toast.makeText(SelletorApplication.Instance(), "跳转支付宝小程序失败", Toast.LENGTH_LONG));
                }
            }
        });
    }

    /**
     * 跳转第三方支付宝小程序
     */
    public static void startZFBMiniProgram(String appid, String path) {
        // Same launch as the dialog version, but immediate, with no prompt to the user.
        try {
            if (isAliPayInstalled(SelletorApplication.Instance())) {
                String url = "alipays://platformapi/startapp?appId=" + appid + "&page=" + path;
                Intent intent = new Intent("android.intent.action.VIEW", android.net.Uri.parse(url));
                SelletorApplication.Instance().getCurrentActivity().startActivity(intent);
            } else {
                ShadowToast.show(Toast.makeText(SelletorApplication.Instance(), "请先安装支付宝", Toast.LENGTH_LONG));
            }
        } catch (Exception e) {
            Log.e("ZFBLaunchProgram", "launch alipay mini program failed", e);
            ShadowToast.show(Toast.makeText(SelletorApplication.Instance(), "跳转支付宝小程序失败", Toast.LENGTH_LONG));
        }
    }

    /**
     * Reports true when at least one installed activity resolves a VIEW intent for the alipays
     * scheme, and false when none does.
     */
    public static boolean isAliPayInstalled(Context context) {
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }
}
