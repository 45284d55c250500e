/*
 * Reacts to two system broadcasts, a connectivity change and the screen turning on, and ignores
 * any other action. When connectivity changes with no usable active network, it posts a
 * CameraPlayEventBus with an empty string on the default EventBus. When a usable network appears,
 * or the screen turns on, it asks the shared WsManager to reconnect. It does so only if that
 * manager reports CONNECT_FAIL and the static HomePageFragment.gatewayOnlineStatus equals 1. Both
 * paths read singleton and static state, so the outcome depends on what other code has set there.
 */
package com.pelreren.iehp.smart.shkit;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.garrozo.iehp.pelreren.iehp.websocket.WsManager;
import com.garrozo.iehp.pelreren.iehp.websocket.WsStatus;
import com.pelreren.iehp.smart.shkit.eventbus.CameraPlayEventBus;
import com.pelreren.iehp.smart.shkit.fragments.HomePageFragment;
import com.pelreren.iehp.smart.shlib.http.util.LogUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 广播 处理网络和开启的时候屏幕亮屏监测socket状态
 */
public class SHBroadcastReceiver extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        //手机网络切换
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
            ConnectivityManager manager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // A null active network means there is no connection at all; it takes the same branch
            // as a network that exists but is not available.
            NetworkInfo activeInfo = manager.getActiveNetworkInfo();
            if (activeInfo == null || !activeInfo.isAvailable()) {
                //网络不可用时发送空的摄像头播放事件
                EventBus.getDefault().post(new CameraPlayEventBus(""));
            } else {
                // A null status skips the reconnect, and any status other than CONNECT_FAIL does
                // nothing either.
                if (WsManager.getInstance().getmStatus() != null) {
                    if (WsManager.getInstance().getmStatus() == WsStatus.CONNECT_FAIL) {
                        LogUtil.e("WsManager 监听到可用网络切换,调用重连方法");
                        //网关在线时才重连
                        if (HomePageFragment.gatewayOnlineStatus == 1) {
                            // Any gatewayOnlineStatus other than 1 leaves the socket as it is
                            // until a later broadcast finds the gateway online.
                            WsManager.getInstance().reconnect();
                        }
                    }
                }
            }
        }
        //监听开屏操作
        else if (Intent.ACTION_SCREEN_ON.equals(action)) {
            //检查wss的长连接
            LogUtil.e("监听到亮屏广播 websocket 的状态:" + WsManager.getInstance().getmStatus());
            // Runs the same check as the connectivity branch, so turning the screen on can also
            // restore a failed socket without any network change.
            if (WsManager.getInstance().getmStatus() != null) {
                if (WsManager.getInstance().getmStatus() == WsStatus.CONNECT_FAIL) {
                    LogUtil.e("网关的状态:" + HomePageFragment.gatewayOnlineStatus);
                    //网关在线时才重连
                    if (HomePageFragment.gatewayOnlineStatus == 1) {
                        WsManager.getInstance().reconnect();
                    }
                }
            }
        }
    }
}
