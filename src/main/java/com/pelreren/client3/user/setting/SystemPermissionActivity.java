/*
 * Shows a page of six permission rows, and tapping any row opens the same system screen: the
 * app-details page for this package, where the user changes permissions by hand. If that screen
 * cannot be opened, it falls back to the general settings screen and then to a toast with manual
 * directions.
 */
package com.pelreren.client3.user.setting;

import com.pelreren.client3.R;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import butterknife.OnClick;

import com.pelreren.base.BaseMiniProgramActivity;

/**
 * 描述：系统权限管理页面
 */
public class SystemPermissionActivity extends BaseMiniProgramActivity {

    /**
     * Starts this page from the given activity with no extras.
     */
    public static void actionStart(Activity activity) {
        Intent intent = new Intent(activity, SystemPermissionActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_system_permission;
    }

    @Override
    public void initView() {
        setTitle("系统权限管理");
    }

    @Override
    public void initData() {
    }

    @OnClick(R.id.ll_permission_location)
    public void onLocationPermissionClick() {
        openAppSettings();
    }

    @OnClick(R.id.ll_permission_device)
    public void onDevicePermissionClick() {
        openAppSettings();
    }

    @OnClick(R.id.ll_permission_storage)
    public void onStoragePermissionClick() {
        openAppSettings();
    }

    @OnClick(R.id.ll_permission_phone)
    public void onPhonePermissionClick() {
        openAppSettings();
    }

    @OnClick(R.id.ll_permission_camera)
    public void onCameraPermissionClick() {
        openAppSettings();
    }

    @OnClick(R.id.ll_permission_microphone)
    public void onMicrophonePermissionClick() {
        openAppSettings();
    }
    
    /**
     * 打开应用详情页面，让用户自己管理权限
     */
    private void openAppSettings() {
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // Builds a package URI from this app's own package name, which the app-details action
            // uses to choose which app to show.
            Uri uri = Uri.fromParts("package", getPackageName(), null);
            intent.setData(uri);
            // Asks for the settings screen to be launched in a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // If no activity handles the intent, startActivity throws and the toast after it is
            // skipped, so control moves to the fallback below.
            startActivity(intent);
            
            // 提示用户
            showToast("请在应用信息页面中找到\"权限\"或\"应用权限\"选项");
        } catch (Exception e) {
            // 如果无法打开应用详情，尝试打开系统设置
            try {
                // Fallback intent with no package URI and no new-task flag; if this also throws,
                // only the final toast remains.
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                startActivity(intent);
                showToast("请在设置中找到应用管理->权限管理");
            } catch (Exception ex) {
                showToast("无法打开权限设置，请手动进入设置->应用管理->权限管理");
            }
        }
    }
}
