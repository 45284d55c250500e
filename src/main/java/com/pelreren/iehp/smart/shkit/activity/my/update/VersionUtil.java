/*
 * Decides how to react to version info from the server. When an update is wanted, it either reuses
 * a recent downloaded apk or starts UpdateService to fetch one. checkVersion stores the context
 * and listener that initCheckVersionResult and the dialog callbacks rely on, so it must be called
 * before toInstallApk. Results go to the listener, to an UpdateDialog, or straight to the
 * installer.
 */
package com.pelreren.iehp.smart.shkit.activity.my.update;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.garrozo.iehp.pelreren.iehp.util.FileUtil;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.constant.ConstantUtil;
import com.pelreren.iehp.smart.shkit.util.DateTimeUtil;
import com.pelreren.iehp.smart.shkit.util.DeviceUtils;
import com.pelreren.iehp.smart.shkit.util.ToastUtils;
import com.pelreren.iehp.smart.shkit.view.UpdateDialog;
import com.pelreren.iehp.smart.shlib.bean.AppVersionInfo;
import com.tencent.mmkv.MMKV;

import java.io.File;

public class VersionUtil {

    private Context context;
    private CheckVersionResultListener checkVersionResultListener;

    /**
     * Outcome callbacks; every call site checks for a null listener first.
     */
    public interface CheckVersionResultListener {

        void onNoUpgradeVersion();

        void onNoNewVersion();

        void onUpgradeVersion();

        void onOther(String msg);
    }

    public void checkVersion(Context context,
                             int enforce,
                             final AppVersionInfo.VersionInfo info,
                             CheckVersionResultListener checkVersionResultListener){
        this.context = context;
        this.checkVersionResultListener = checkVersionResultListener;
        initCheckVersionResult(enforce, info);
    }

    /**
     * 版本更新提示框
     *
     */
    private void initCheckVersionResult(int enforce, final AppVersionInfo.VersionInfo info) {
        // Branch order matters. Force 0 always means no new version, even when enforce is 1.
        // Enforce 1 then sends any other force value to onUpgradeVersion with no dialog. Only
        // after that do force 1 (optional) and force 2 (mandatory) show dialogs, and any other
        // value goes to onOther.
        if (info.getForce() == 0) {
            if (checkVersionResultListener != null) {
                checkVersionResultListener.onNoNewVersion();
            }
        } else if (enforce == 1) {
            if (checkVersionResultListener != null) {
                checkVersionResultListener.onUpgradeVersion();
            }
        } else if (info.getForce() == 1) {
            UpdateDialog mUpdateDialog = new UpdateDialog(context, new UpdateDialog.OnUpdataOnclickListener() {
                @Override
                public void onYesOnclick() {
                    toInstallApk(info.getUrl(), info);
                }

                @Override
                public void onNoClick() {
                    // Declining an optional update stores true in MMKV, keyed by the version
                    // string.
                    MMKV.defaultMMKV().putBoolean(info.getVersion(), true);
                }
            });
            // Strips one leading "v" or "V" for the title, so "v2.1" shows as "2.1".
            if (info.getVersion().startsWith("v") || info.getVersion().startsWith("V")){
                // 去掉前面的 v
                mUpdateDialog.setTitleStr(context.getResources().getString(R.string.user_register_label_whats_new_version,
                        info.getVersion().substring(1)));
            }
            else {
                mUpdateDialog.setTitleStr(context.getResources().getString(R.string.user_register_label_whats_new_version,
                        info.getVersion()));
            }
            mUpdateDialog.setContentStr(info.getExt());
            mUpdateDialog.setCancelStr(context.getString(R.string.common_btn_cancel));
            mUpdateDialog.setConfirmStr(context.getString(R.string.user_register_btn_update_now));
            mUpdateDialog.show();
        } else if (info.getForce() == 2) {
            // Mandatory update: confirming hands off to the listener's onUpgradeVersion, and the
            // dialog is set non-cancelable below so the only other way out is exit.
            UpdateDialog mUpdateDialog = new UpdateDialog(context, new UpdateDialog.OnUpdataOnclickListener() {
                @Override
                public void onYesOnclick() {
                    if (checkVersionResultListener != null) {
                        checkVersionResultListener.onUpgradeVersion();
                    }
                }

                @Override
                public void onNoClick() {
                    // Declining kills the app's own process.
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(0);
                }
            });
            if (info.getVersion().startsWith("v") || info.getVersion().startsWith("V")){
                // 去掉前面的 v
                mUpdateDialog.setTitleStr(context.getResources().getString(R.string.user_register_label_whats_new_version,
                        info.getVersion().substring(1)));
            }
            else {
                mUpdateDialog.setTitleStr(context.getResources().getString(R.string.user_register_label_whats_new_version,
                        info.getVersion()));
            }

            mUpdateDialog.setContentStr(info.getExt());
            mUpdateDialog.setCancelStr(context.getString(R.string.module_btn_exit));
            mUpdateDialog.setConfirmStr(context.getString(R.string.user_register_btn_update_now));
            mUpdateDialog.setCancelable(false);
            mUpdateDialog.show();
        } else {
            if (checkVersionResultListener != null) {
                checkVersionResultListener.onOther(context.getResources().getString(R.string.common_mine_label_no_upgrade_version));
            }
        }
    }

    /**
     * getFileNameFromDirectory also clears stray files. For a cached "<stamp>.apk", the text
     * before the last "." is passed to DateTimeUtil.compareTimeLessThan24. If that returns true
     * and the file exists, the apk is installed directly; otherwise a fresh download starts and
     * existing apks are deleted. With no cached apk name, it goes straight to updateVersion.
     */
    public void toInstallApk(String url, AppVersionInfo.VersionInfo info) {
        String fileName = ApkFileUtil.getFileNameFromDirectory(ConstantUtil.APKPATH);
        if (!TextUtils.isEmpty(fileName) && fileName.contains(".")) {
            // Joined with no separator, the same way getFileNameFromDirectory builds its paths.
            String filePath = ConstantUtil.APKPATH + fileName;
            boolean isOneDay = DateTimeUtil.compareTimeLessThan24(fileName.substring(0, fileName.lastIndexOf(".")));
            if (isOneDay && FileUtil.isExistFile(filePath)) {
                DeviceUtils.installAPK(context, new File(filePath));
            } else {
                updateVersion(url);
                // Runs right after startService returns; only plain ".apk" files are removed, so
                // the service's ".apk_temp" target is not matched.
                ApkFileUtil.deleteAPKFile(ConstantUtil.APKPATH);
            }
        } else {
            updateVersion(url);
        }
    }

    /**
     * 启动后台下载服务
     */
    private void updateVersion(String url) {
        // With no URL the user gets a toast and no service starts.
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showToast(context, R.string.mine_label_new_version_unable2download);
            return;
        }
        // UpdateService ignores this extra if it is already handling a download.
        context.startService(new Intent(context,
                UpdateService.class).putExtra("apkURL", url));
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
