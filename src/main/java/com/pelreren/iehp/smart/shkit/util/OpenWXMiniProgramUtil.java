/*
 * Opens a WeChat mini program through the WeChat OpenSDK. A lazily created singleton holds the
 * IWXAPI built from the kit context. open() shows a toast and stops if WeChat is missing;
 * otherwise it brings WeChat's launcher activity forward, then sends a launch request with a fixed
 * mini program id. The type switch has no case body, so every type sends the same request.
 */
package com.pelreren.iehp.smart.shkit.util;

import android.content.Intent;
import android.content.pm.PackageManager;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.SHUIKitImpl;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class OpenWXMiniProgramUtil {

    public static final String YOU_ZAN = "you_zan";//有赞
    private IWXAPI mApi;

    private static OpenWXMiniProgramUtil mInstance;

    public static OpenWXMiniProgramUtil getInstance() {
        if (mInstance == null) {
            synchronized (OpenWXMiniProgramUtil.class) {
                mInstance = new OpenWXMiniProgramUtil();
            }
        }
        return mInstance;
    }

    private OpenWXMiniProgramUtil() {
        // The third argument enables signature checking in createWXAPI.
        mApi = WXAPIFactory.createWXAPI(SHUIKitImpl.getInstance().getContext(), "YOUR_WX_APP_ID", true);
    }

    /**
     * 打开小程序
     */
    public void open(String type) {
        if (!mApi.isWXAppInstalled()) {
            ToastUtils.showToastLong(SHUIKitImpl.getInstance().getContext(), R.string.need_install_wx);
            return;
        }

        //  先打开微信
        PackageManager packageManager = SHUIKitImpl.getInstance().getContext().getPackageManager();
        // Only the component of this launch intent is reused below, so the new MAIN/LAUNCHER
        // intent targets WeChat's entry activity.
        Intent it = packageManager.getLaunchIntentForPackage("com.tencent.mm");
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);

        // Needed because the start comes from the kit context rather than an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(it.getComponent());
        SHUIKitImpl.getInstance().getContext().startActivity(intent);

        switch (type) {
            case YOU_ZAN:
                break;
        }

        // 调用小程序
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_WX_MINI_PROGRAM_ID";
        // An empty path opens the mini program's default page, and type 0 is the SDK's release
        // version.
        req.path = "";
        req.miniprogramType = 0;
        mApi.sendReq(req);
    }
}
