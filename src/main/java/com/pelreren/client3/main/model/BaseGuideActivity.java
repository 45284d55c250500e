/*
 * Gives activities that extend it user-session recovery, a loading dialog, toast helpers, soft
 * keyboard helpers and status bar tinting. onCreate registers the activity with the application
 * and restores the user ID and session ID from stored user info when either is empty. It then
 * creates the loading dialog and calls the subclass's initView and initData, in that order. The
 * lifecycle overrides let the dialog show only while the activity is resumed, and onDestroy
 * dismisses it and unregisters the activity.
 */
package com.pelreren.client3.main.model;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.didiglobal.booster.instrument.ShadowToast;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.user.model.UserInfo;
import com.pelreren.client3.user.model.UserVerifyUtil;
import com.pelreren.lib3.http.rsa.HttpUtil;
import com.pelreren.lib3.util.SystemBarTintManager;
import com.pelreren.lib3.util.Util;
import com.pelreren.lib3.view.dialog.LoadingDialog;

public abstract class BaseGuideActivity extends FragmentActivity {

    public static final int PAGE_SIZE = 20;

    public LoadingDialog loadingDialog;

    SystemBarTintManager tintManager;

    private UserVerifyUtil userVerifyUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SelletorApplication.Instance().addActivity(this);

        // The static HttpUtil fields are empty again after the process restarts; if either one is
        // empty, both are reloaded from the stored user.
        if(TextUtils.isEmpty(HttpUtil.SESSION_ID) || TextUtils.isEmpty(HttpUtil.USER_ID)){
            recoverUserInfo();
        }

        // The dialog is created before initView and initData run, so subclasses can use it in
        // either.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCancelable(true);
        // initView runs before initData, so data loading can rely on views set up in initView.
        initView();
        initData();
        setNotificationBar();
    }


    /**
     * 恢复用户信息
     */
    private void recoverUserInfo() {
        // When no user is stored, nothing changes and the HttpUtil fields stay empty.
        UserInfo userInfo = SelletorApplication.getUserInfoFromDb();
        if (null != userInfo) {
            SelletorApplication.Instance().setAndSaveUserInfo(userInfo);
            // Appending "" turns the user ID into the string form that HttpUtil keeps.
            HttpUtil.USER_ID = userInfo.getUserId() + "";
            HttpUtil.SESSION_ID = userInfo.getSessionId();
        }
    }

    public void showToast(String text) {
        ShadowToast.show(Toast.makeText(this, text, Toast.LENGTH_SHORT));
    }

    public void showToast(String text,int returnId) {
        // Code -10001 shows the token-expired message and logs out, code -6 restarts the app with
        // no toast, and any other code, such as 0, just shows the given text.
        if (returnId == -10001) {
            showToast(getString(R.string.token_out));
            SelletorApplication.Instance().logout();
        } else if (returnId == -6) {
            SelletorApplication.Instance().restart();
        } else {
            ShadowToast.show(Toast.makeText(this, text, Toast.LENGTH_SHORT));
        }
    }


    public abstract void initView();

    public abstract void initData();

    /**
     * Both hooks default to true, and subclasses override them to opt out.
     */
    protected boolean padding() {
        return true;
    }

    protected boolean isOnTranslucentStatus() {
        return true;
    }

    /**
     * Returns true only if the user may add a report and has a non-empty nickname. A missing
     * nickname opens the verify dialog with noname true; failing canAddReport opens it with noname
     * false.
     */
    protected boolean checkVerifyInfo() {
        if (SelletorApplication.Instance().getUserInfo().canAddReport()) {
            if (TextUtils.isEmpty(SelletorApplication.Instance().getUserInfo().getNickName())) {
                showVerifyInfoDialog(true);
                return false;
            } else {
                return true;
            }
        } else {
            showVerifyInfoDialog(false);
            return false;
        }
    }

    public void showVerifyInfoDialog(boolean noname) {
        // The helper is created on first use and reused after that.
        if (userVerifyUtil == null) {
            userVerifyUtil = new UserVerifyUtil();
        }
        userVerifyUtil.showVerifyInfoDialog(this, noname);
    }

    /**
     * 设置标题
     *
     * @param title
     */
    protected void setTitle(String title) {
        TextView textView = findViewById(R.id.txt_title);
        // Prefixing "" means a null title shows as the text "null" instead of throwing.
        textView.setText("" + title);
    }

    /**
     * 隐藏右侧按钮
     */
    protected void setRightButtonGone() {
        ImageView img = findViewById(R.id.img_right);
        img.setVisibility(View.GONE);
    }


    public void onBackClick(View view) {
        onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The dialog may show only between onResume and onPause; onPause and onStop both block it.
        setLoadingDialogState(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        setLoadingDialogState(false);
    }

    @Override
    protected void onStop() {
        super.onStop();
        setLoadingDialogState(false);
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the activity is removed from the application's list and
        // before super.onDestroy.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        SelletorApplication.Instance().removeActivity(this);
        super.onDestroy();
    }

    private void setLoadingDialogState(boolean flag) {
        if (loadingDialog != null) {
            loadingDialog.setCanShow(flag);
        }
    }

    /**
     * Returns {versionName, "home", model|release} and stores them in HttpUtil.DEVICE_INFO. For
     * example, model X, release 10 and version 1.2 give "X|10[1.2]home". If the package lookup
     * throws, all three elements stay null and DEVICE_INFO is left unchanged.
     */
    protected String[] initDeviceInfo() {

        String[] deviceInfo = new String[3];
        PackageManager pm = getPackageManager();
        // 获得包信息
        PackageInfo pi;
        try {
            pi = pm.getPackageInfo(this.getPackageName(), 0);
            deviceInfo[0] = pi.versionName;
            pm.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            deviceInfo[1] = "home";
            deviceInfo[2] = Build.MODEL + "|" + Build.VERSION.RELEASE;
            HttpUtil.DEVICE_INFO = deviceInfo[2] + "[" + deviceInfo[0] + "]" + deviceInfo[1];

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return deviceInfo;
    }
    public void hideSoftKeyboard(View view) {
        // Does nothing if the view is null or not attached to a window, since hiding needs a
        // window token.
        if (view == null) {
            return;
        }

        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            IBinder windowToken = view.getWindowToken();
            if (windowToken != null) {
                inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
            }
        }
    }

    public void hideSoftKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // Uses whichever view currently has focus, so nothing happens when no view is focused.
            View v = getCurrentFocus();
            if (v != null && v.getWindowToken() != null) {
                inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        }
    }

    public void showSoftKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null && view.getWindowToken() != null) {
            // SHOW_FORCED asks for the keyboard even if the user did not explicitly request it.
            inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_FORCED);
        }
    }

    @Override
    public void onBackPressed() {
        // 返回的时候关闭软键盘
        hideSoftKeyboard();
        finish();
    }

    /**
     * 设置状态栏颜色
     *
     * @param isTranslucent true为系统状态栏透明
     * @param color         状态护栏的颜色
     */
    public void setTranslucentStatusColor(boolean isTranslucent, int color, boolean padding) {
        // Below API 19 the whole method does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(isTranslucent);
            if (tintManager == null) {
                tintManager = new SystemBarTintManager(this);
            }
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintResource(color);
            tintManager.setNavigationBarTintEnabled(true);
            // The status bar takes the given color resource, while the navigation bar gets
            // resource 0.
            tintManager.setNavigationBarTintResource(0);
            if (padding) {
                setViewPadding(findViewById(android.R.id.content));
            }
        }


    }

    /**
     * Sets or clears the translucent-navigation flag together with a second flag given as a raw
     * constant, toggling both with the same bit operations.
     */
    @TargetApi(19)
    private void setTranslucentStatus(boolean isTranslucent) {
        Window window = getWindow();
        WindowManager.LayoutParams winParams = window.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
        if (isTranslucent) {
            winParams.flags |= bits;
            winParams.flags |= 0x04000000;
        } else {
            winParams.flags &= ~bits;
            winParams.flags &= ~0x04000000;
        }
        // The changed flags take effect only once the attributes are passed back through
        // setAttributes.
        window.setAttributes(winParams);
    }

    /**
     * 根据状态栏和导航栏高度设置内边距
     *
     * @param v 顶部文件
     */
    public void setViewPadding(View v) {
        if (v == null) {
            return;
        }
        // Pads the top by the status bar height and the bottom by the navigation bar height,
        // keeping left and right; with heights 24 and 0 the top becomes 24 and the bottom 0. When
        // both are 0 the padding is left as it is.
        int statusBarHeight = Util.getStatusHeight(this);
        int navigationBarHeight = Util.getNavigationBarHeight(this);
        if (statusBarHeight == 0 && navigationBarHeight == 0) {
            return;
        }
        v.setPadding(v.getPaddingLeft(), statusBarHeight, v.getPaddingRight(), navigationBarHeight);
    }

    private void setNotificationBar() {
    }

    // 默认状态栏颜色
    protected int getStateColor() {
        // This returns a color resource ID, not a color value, which is the form
        // setTranslucentStatusColor passes on as a tint resource.
        return R.color.text_white;
    }

}
