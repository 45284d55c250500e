/*
 * Shows single-button alert dialogs over the first activity in the stack for two offline cases.
 * The logout path unbinds push at once, and only when the user confirms does it disconnect the
 * websocket, clear stored user info, finish all activities and exit the plugin. The gateway path,
 * on confirm, posts EventBus messages so listeners reload floors and devices. The instance method
 * only delegates to the static one.
 */
package com.pelreren.iehp.smart.shkit.util;

import android.content.Context;

import com.garrozo.iehp.pelreren.iehp.websocket.WsManager;
import com.syvito.base.HostApplication;
import com.pelreren.iehp.smart.shkit.SHUIKitImpl;
import com.pelreren.iehp.smart.shkit.eventbus.MsgEventBean;
import com.pelreren.iehp.smart.shkit.eventbus.RefreshDeviceEventMsg;

import org.greenrobot.eventbus.EventBus;

public class OfflineDialogUtil {
    private static OfflineDialogUtil offlineDialogUtil;


    @Deprecated
    public static OfflineDialogUtil init() {
        if (offlineDialogUtil == null) {
            offlineDialogUtil = new OfflineDialogUtil();
        }
        return offlineDialogUtil;
    }

    /**
     * 提示弹框，点确定会退出登录
     *
     * @param content 内容
     */

    public void showAlertTip(String content, Context context) {
        showAlertTipStatic(content, context);
    }

    /**
     * 提示弹框，点确定会退出登录
     *
     * @param content 内容
     */

    public static void showAlertTipStatic(String content, Context context) {
        // Push unbinding runs as soon as the dialog is shown, before and regardless of the user's
        // choice.
        SHUIKitImpl.getInstance().pushUnbindAccount();
        AlertDialogUtil.getInstance().showFirstButtonDialog(Activitystack.getFirstActivity(), content, () ->
        {
            //退出登陆
            WsManager.getInstance().disconnect();
            SHUIKitImpl.getInstance().clearAppUserInfo();
            Activitystack.finishAll();
            HostApplication.exitPlugin(true);
        });
    }


    /**
     * 提示网关不在线时的弹框弹
     *
     * @param content 内容
     */
    public static void showGateWayOfflineTip(String content) {

        // The family id is read when the button is clicked, not when the dialog opens; a family id
        // of 12 posts "updateFloor:12".
        AlertDialogUtil.getInstance().showFirstButtonDialog(Activitystack.getFirstActivity(), content, () ->
        {

            //刷新楼层和设备
            EventBus.getDefault().post(new MsgEventBean("updateFloor:" + SHUIKitImpl.getInstance().getAppUserInfo().getCurrentFamilyId()));
            EventBus.getDefault().post(new RefreshDeviceEventMsg());
        });
    }

}
