/*
 * Launches a WeChat mini program through the WeChat open SDK, either at once or after a
 * confirm/cancel dialog. Callers get the shared instance from instence, which also stores the
 * application context in a static field. Every launch builds its IWXAPI from that stored context,
 * so instence has to run before any launch. Each launch first checks that WeChat is installed and,
 * if not, shows a long toast instead of sending a request.
 */
package com.pelreren.client3.h5.util;

import android.content.Context;
import android.widget.Toast;

import com.didiglobal.booster.instrument.ShadowToast;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.lib3.util.DialogUtil;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXLaunchProgram {
    /**
     * Overwritten on each instence call with the application context of whatever context was
     * passed, so the latest caller's context backs all later launches.
     */
    private static Context contexts;
    private static WXLaunchProgram program;

    /**
     * The instance is created lazily on the first call and reused after that, but the stored
     * context is refreshed on every call.
     */
    public static WXLaunchProgram instence(Context context) {
        contexts = context.getApplicationContext();
        if (program == null) {
            program = new WXLaunchProgram();
        }
        return program;
    }

    /**
     * Launches with no prompt. The install check uses the global application instance, while the
     * request itself uses the stored context.
     */
    public void startWXMiniProgram(String userName, String path, int miniprogramType) {
        if (isWeixinAvilible(SelletorApplication.Instance())) {
            IWXAPI api;
            // A new IWXAPI is created for each launch rather than kept between calls.
            api = WXAPIFactory.createWXAPI(contexts, "YOUR_WECHAT_APP_ID");
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = userName; // 填小程序原始id
            req.path = path;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。
            req.miniprogramType = miniprogramType;// 可选打开 开发版，体验版和正式版
            // The boolean returned by sendReq is not checked, so a request WeChat refuses gives no
            // feedback here.
            api.sendReq(req);
        } else {
            ShadowToast.show(Toast.makeText(SelletorApplication.Instance(), "请先安装微信", Toast.LENGTH_LONG));
        }


    }

    /**
     * Same launch as the three-argument overload, but it runs only after the user taps confirm.
     * The passed context is used only to show the dialog, and tapping cancel does nothing.
     */
    public void startWXMiniProgram(Context context, String WxNameId, String path, int type) {
        DialogUtil.showDialog(context, "提示", "是否跳转至第三方微信小程序", "取消", "确定", new DialogUtil.OnShowDialogListener() {
            @Override
            public void onConfirmClick() {
                if (isWeixinAvilible(SelletorApplication.Instance())) {
                    IWXAPI api;
                    api = WXAPIFactory.createWXAPI(contexts, "YOUR_WECHAT_APP_ID");
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = WxNameId; // 填小程序原始id
                    req.path = path;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。
                    req.miniprogramType = type;// 可选打开 开发版，体验版和正式版
                    api.sendReq(req);
                } else {
                    ShadowToast.show(Toast.makeText(SelletorApplication.Instance(), "请先安装微信", Toast.LENGTH_LONG));
                }
            }

            @Override
            public void onCancelClick() {

            }
        });

    }

    /**
     * Like the overload above, but tapping cancel reports to the callback when one is given, and a
     * null callback is allowed. Confirm never calls the callback, even when WeChat is missing and
     * only the toast appears.
     */
    public void startWXMiniProgram(Context context, String WxNameId, String path, int type, WXMiniProgramCallback callback) {
        DialogUtil.showDialog(context, "提示", "是否跳转至第三方微信小程序", "取消", "确定", new DialogUtil.OnShowDialogListener() {
            @Override
            public void onCancelClick() {
                if (callback != null) {
                    callback.onCancel();
                }
            }

            @Override
            public void onConfirmClick() {
                if (isWeixinAvilible(SelletorApplication.Instance())) {
                    IWXAPI api;
                    api = WXAPIFactory.createWXAPI(contexts, "YOUR_WECHAT_APP_ID");
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = WxNameId; // 填小程序原始id
                    req.path = path;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。
                    req.miniprogramType = type;// 可选打开 开发版，体验版和正式版
                    api.sendReq(req);
                } else {
                    ShadowToast.show(Toast.makeText(SelletorApplication.Instance(), "请先安装微信", Toast.LENGTH_LONG));
                }
            }

        });

    }

    /**
     * Creates a separate IWXAPI with a null app id, used only to ask whether the WeChat app is
     * installed.
     */
    public static boolean isWeixinAvilible(Context context) {
        final IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        return api.isWXAppInstalled();
    }
}
