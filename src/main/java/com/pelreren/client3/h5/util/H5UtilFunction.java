/*
 * Provides static helpers for H5 pages: saving a remote image to device storage on a background
 * thread, and opening WeChat once it is found installed. savePic shows a loading dialog, downloads
 * and converts the image on a worker thread, asks the media scanner to index the saved file, then
 * posts a message to a shared handler. That handler closes the dialog, notifies the listener and
 * shows a toast. The handler, dialog, listener, path and WeChat API fields are all static, so
 * their state is shared by every caller.
 */
package com.pelreren.client3.h5.util;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.lib3.util.ImageUtils;
import com.pelreren.lib3.util.StringUtil;
import com.pelreren.lib3.view.dialog.LoadingDialog;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

public class H5UtilFunction {

    private static IWXAPI api;

    private static SaveImageLister saveImageListers;
    private static LoadingDialog loadingDialog;
    private static Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) { // 处理子线程消息
            // msg.obj is the array built by the worker thread in savePic, holding the dialog, the
            // listener and the saved path, or null for the path on failure; code 100 means success
            // and 101 failure.
            Object[] call = (Object[]) msg.obj;
            ((LoadingDialog) call[0]).closeDialog();
            SaveImageLister listener = (SaveImageLister) call[1];
            switch (msg.what) {
                case 100:
                    if (listener != null) {
                        listener.SaveSuccess((String) call[2]);
                    }
                    Toast.makeText(SelletorApplication.Instance(), "保存图片成功", Toast.LENGTH_SHORT).show();
                    break;
                case 101:
                    if (listener != null) {
                        listener.SaveFail();
                    }
                    Toast.makeText(SelletorApplication.Instance(), "保存图片失败", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };
    private static String savePath;


    /**
     * 保存图片
     */
    public static void savePic(Context context, final String imageUrl, SaveImageLister saveImageLister) {
        // The listener, the dialog and savePath are static fields that each call replaces, so the
        // result message carries this call's own dialog, listener and path.
        saveImageListers = saveImageLister;
        loadingDialog = new LoadingDialog(context, R.style.transparentFrameWindowStyle);
        final LoadingDialog dialog = loadingDialog;
        final SaveImageLister listener = saveImageLister;
        loadingDialog.setCancelable(true);
        loadingDialog.showDialog();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String url = StringUtil.checkUrlProfix(imageUrl);
                    Drawable drawable = ImageUtils.convertUrlToDrawable(url);
                    // The file name is the text after the last slash of the original URL, so
                    // a/b/c.jpg gives c.jpg, and a URL with no slash keeps its whole text because
                    // lastIndexOf returns -1.
                    String name = imageUrl.substring(imageUrl.lastIndexOf("/") + 1);
                    Bitmap bgMap = ImageUtils.drawableToBitamp(drawable);
                    String path = "file://" + ImageUtils.saveImage(bgMap, name, 80);
                    savePath = path;
                    Uri localUri = Uri.parse(path);
                    Intent localIntent = new Intent(
                            "android.intent.action.MEDIA_SCANNER_SCAN_FILE", localUri);
                    SelletorApplication.Instance().sendBroadcast(localIntent);
                    // The result is posted 200 ms later instead of being handled here, so that the
                    // dialog, the listener and the toast are reached from the handler's thread
                    // rather than this worker thread.
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(100, new Object[]{dialog, listener, path}), 200);
                } catch (Exception e) {
                    // Any exception during download, conversion, saving or the broadcast ends up
                    // here and reports failure with a null path.
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(101, new Object[]{dialog, listener, null}), 200);
                }
            }
        }).start();
    }

    public interface SaveImageLister {
        void SaveSuccess(String savePath);

        void SaveFail();
    }

    /**
     * 跳转微信
     */
    public static void getWechatApi(Context context) {
        try {
            // Launches WeChat's launcher activity 1.5 seconds later, and only if the install check
            // passes; FLAG_ACTIVITY_NEW_TASK lets the start work from a context that is not an
            // activity.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isWeChatAppInstalled(context)) {
                        Intent intent = new Intent(Intent.ACTION_MAIN);
                        ComponentName cmp = new ComponentName("com.tencent.mm",
                                "com.tencent.mm.ui.LauncherUI");
                        intent.addCategory(Intent.CATEGORY_LAUNCHER);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setComponent(cmp);
                        context.startActivity(intent);
                    }
                }
            }, 1500);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(SelletorApplication.Instance(), "您还未安装微信", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 除了查看wxapi是否注册，也可以去查app是否存在
     */
    public static boolean isWeChatAppInstalled(Context context) {
        // The SDK's own check is tried first, and a new API object replaces the static one on each
        // call; if it reports no install, the method falls back to scanning every installed
        // package for com.tencent.mm, ignoring case.
        api = WXAPIFactory.createWXAPI(context, "Your WeChat AppId");
        if (api.isWXAppInstalled()) {
            return true;
        }
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                if (pinfo.get(i).packageName.equalsIgnoreCase("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }


}
