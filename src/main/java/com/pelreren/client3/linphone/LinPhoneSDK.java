/*
 * Manages the process-wide video intercom SDK through one lazily created instance. InitLinPhoneSDK
 * resets and configures the SDK, starts P2PService if it is not running, and sets the SDK's init
 * flag. loginSdk and exitSDK both check that flag, so initialization must come first. Errors are
 * logged rather than thrown; init reports failure by returning false.
 */
package com.pelreren.client3.linphone;

import android.content.Intent;
import android.text.TextUtils;

import cn.com.egova.videolibs.sdk.OptionBuilder;
import cn.com.egova.videolibs.sdk.VideoSDK;

import com.pelreren.client3.SelletorApplication;
import com.pelreren.lib3.config.CommonLibConfig;
import com.pelreren.lib3.util.DeviceUtils;
import com.pelreren.lib3.util.LogUtil;

public class LinPhoneSDK {
    public  String debugHttpServer = "https://test-server.example/GuardMobile";//调试服务器地址
    public  String releseHttpServer = "http://203.0.113.10/GuardMobile";

    /**
     * Created by the first newInstance call and reused after that.
     */
    private static LinPhoneSDK linPhoneSDK;
    /**
     * Time of the last login attempt, shared by all callers and used to drop repeat logins within
     * two seconds.
     */
    private static long loginTimeStamp;

    public static LinPhoneSDK newInstance() {
        if (linPhoneSDK == null) {
            linPhoneSDK = new LinPhoneSDK();
        }
        return linPhoneSDK;
    }

    /**
     * 初始化linPhone SDK
     */
    public boolean InitLinPhoneSDK() {
        try {
            // Clears earlier SDK state before the new options are applied, so calling this again
            // starts from a reset SDK.
            VideoSDK.clean();
            // A configured server takes priority, with "GuardMobile" appended; otherwise the debug
            // flag picks one of the two fixed addresses.
            OptionBuilder builder = new OptionBuilder();

            // 设置了服务器（community.server）时，对讲服务器也指向它
            builder.setHttpServer(CommonLibConfig.SERVER_SETTING != null ? CommonLibConfig.SERVER_SETTING + "GuardMobile"
                    : CommonLibConfig.isDebugRequestUrl ?debugHttpServer : releseHttpServer);

            builder.init(SelletorApplication.Instance());

            // The service is started only when it is not already running. P2PService installs the
            // SDK event listener in its onCreate.
            if (!DeviceUtils.isServiceRunning(SelletorApplication.Instance(), "com.pelreren.client3.linphone.P2PService")) {
                Intent intent = new Intent(SelletorApplication.Instance(), P2PService.class);
                SelletorApplication.Instance().startService(intent);
            }
            VideoSDK.isP2PInit = true;//表示为true
            return true;
        } catch (Exception e) {
            LogUtil.i("云对讲抛异常");
        }
        return false;
    }


    /**
     * 安全退出linPhone
     */
    public void exitSDK() {
        try {
            // Skips the teardown unless initialization reached the point where the flag was set.
            if (VideoSDK.isP2PInit == true) {
                if (DeviceUtils.isServiceRunning(SelletorApplication.Instance(), "com.pelreren.client3.linphone.P2PService")) {
                    Intent intent = new Intent(SelletorApplication.Instance(), P2PService.class);
                    SelletorApplication.Instance().stopService(intent);
                }
                VideoSDK.clean();
            }
        } catch (Exception e) {
            LogUtil.i("linphone -------退出失败");
        }
    }

    /**
     * 云对讲开门
     *
     * @param DoorId 门号
     */
    public void openDoor(String DoorId) {
        try {
            VideoSDK.remoteOpendoor(DoorId);
        } catch (Exception e) {
            LogUtil.i("云对讲抛异常:" + e);
        }
    }


    /**
     * 登陆p2p服务器
     *
     * @param loginId
     * @param sessionId
     */
    public void loginSdk(String loginId, final String sessionId) {
        LogUtil.e("f loginSdk " + loginId);
        // 判断云对讲是否已初始化
        if (!VideoSDK.isP2PInit) {
            LogUtil.e("p2p云对讲没有初始化");
            return;
        }
        if (TextUtils.isEmpty(loginId)) {
            LogUtil.e("手机号不能为空");
            return;
        }

        // For example, a call 1500 ms after the last attempt returns silently, while one 2000 ms
        // or more later proceeds. The timestamp is set before the result is known, so a failed
        // login also blocks retries for two seconds.
        if ((System.currentTimeMillis() - loginTimeStamp) < 2000) {
            return;
        }

        loginTimeStamp = System.currentTimeMillis();

        try {
            // The login result arrives asynchronously in the callback and is only logged.
            VideoSDK.loginP2P(loginId, sessionId, (success, error) -> LogUtil.e("f 云对讲登录: " + success + " " + error));

        } catch (Exception e) {
            LogUtil.e("云对讲登录抛异常:" + e);
        }
    }



    private void call(String peerId) {
    }

}
