/*
 * Asks the server whether a newer app version exists and acts on the answer: listener callbacks
 * report the outcome, and when a dialog is wanted UpdateDialogFragment is shown, whose update
 * choice starts UpdateService with the download URL. checkVersion stores the context and listener
 * in fields because the response handler and updateVersion use them later, so one instance serves
 * one check at a time.
 */
package com.pelreren.client3.user.update;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.user.model.CheckVersionResult;
import com.pelreren.client3.user.model.UserConfig;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;

import java.util.HashMap;

/**
 * 更新版本
 */
public class VersionUtil {
    /**
     * Must be an AppCompatActivity when a dialog is shown, since it is cast to reach
     * getSupportFragmentManager; updateVersion also starts the service with it.
     */
    private Context context;
    private CheckVersionResultListener checkVersionResultListener;

    /**
     * @param context 上下文，显示更新对话框时必须是AppCompatActivity
     */
    public void checkVersion(Context context, CheckVersionResultListener checkVersionResultListener) {
        checkVersion(context, true, checkVersionResultListener);
    }

    /**
     * @param context 上下文，显示更新对话框时必须是AppCompatActivity
     */
    public void checkVersion(Context context, final boolean showUpdateDialog, CheckVersionResultListener checkVersionResultListener) {
        // Without user info the check is skipped and no listener method is called.
        if(SelletorApplication.Instance().getUserInfo() == null || SelletorApplication.Instance().getUserInfo() == null)return;
        this.context = context;
        this.checkVersionResultListener = checkVersionResultListener;
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());
        // "01" is sent as the mobileOs value; projectCode comes from the user's main project.
        params.put("mobileOs", "01");
        HttpClient.post(UserConfig.CHECK_VERSION_URL, params, new SimpleHttpListener<CheckVersionResult>() {
            @Override
            public void onSucceed(CheckVersionResult checkVersionResult) {
                initCheckVersionResult(checkVersionResult, showUpdateDialog);
            }

            @Override
            public void onFailed(CheckVersionResult checkVersionResult) {
                if (checkVersionResultListener != null) {
                    // The listener here is the method argument captured by the callback, not the
                    // field.
                    checkVersionResultListener.onFailed(checkVersionResult.getDesc(), checkVersionResult.getCode());
                }
            }
        });
    }

    private void initCheckVersionResult(CheckVersionResult checkVersionResult, boolean showUpdateDialog) {
        // 10000 means up to date and 10003 means an update whose details are in getResult; any
        // other code goes to onOther. A 10003 with a null result reports nothing.
        if (checkVersionResult.getCode() == 10000) {
            if (null != checkVersionResultListener) {
                checkVersionResultListener.onNoNewVersion();
            }
        } else if (checkVersionResult.getCode() == 10003) {
            if (checkVersionResult.getResult() != null) {
                if (null != checkVersionResultListener) {
                    checkVersionResultListener.hasNewVersion();
                }
                if (showUpdateDialog) {
                    final String downloadURL = checkVersionResult.getResult().getVersionUrl();
                    // With "01" the user may close the dialog and carry on; with "02" either
                    // button calls closeAllActivity, whether or not the user updates. Any other
                    // type shows no dialog.
                    if (checkVersionResult.getResult().getUpdateType().equals("01")) {
                        UpdateDialogFragment.newInstance(checkVersionResult.getResult().getDescreption(), new UpdateDialogFragment.UpdateListener() {
                            @Override
                            public void update() {
                                updateVersion(downloadURL);
                            }

                            @Override
                            public void cancel() {

                            }
                        }).show(((AppCompatActivity)context).getSupportFragmentManager(), "UpdateDialogFragment");
                    } else if (checkVersionResult.getResult().getUpdateType().equals("02")) {
                        UpdateDialogFragment.newInstance(checkVersionResult.getResult().getDescreption(), new UpdateDialogFragment.UpdateListener() {
                            @Override
                            public void update() {
                                updateVersion(downloadURL);
                                // The service is started before the activities are closed, so the
                                // download runs on in UpdateService.
                                SelletorApplication.Instance().closeAllActivity();
                            }

                            @Override
                            public void cancel() {
                                SelletorApplication.Instance().closeAllActivity();
                            }
                        }).show(((AppCompatActivity)context).getSupportFragmentManager(), "UpdateDialogFragment");
                    }
                }
            }
        } else {
            if (null != checkVersionResultListener) {
                checkVersionResultListener.onOther(checkVersionResult.getDesc(), checkVersionResult.getCode());
            }
        }
    }

    /**
     * 开服务去更新新版本
     */
    public void updateVersion(String apkURL) {
        // The extra keys "app_name" and "apkURL" must match the ones read in
        // UpdateService.onStartCommand.
        Intent intent = new Intent(context, UpdateService.class);
        intent.putExtra("app_name", context.getResources().getString(R.string.app_name));
        intent.putExtra("apkURL", apkURL);
        context.startService(intent);
    }

    public interface CheckVersionResultListener {
        void onNoNewVersion();

        /**
         * Optional; the default does nothing.
         */
        default void hasNewVersion() {
        }

        void onOther(String desc, int code);

        void onFailed(String desc, int code);
    }


}
