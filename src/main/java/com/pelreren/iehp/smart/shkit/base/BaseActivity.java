/*
 * Abstract base for screens. onCreate runs a fixed sequence: it can start layout inflation on a
 * background thread, sets up the window and content view, binds views, locks the screen to
 * portrait, colours the status bar, loads the user info and registers a network receiver, and only
 * then calls the initView, initListener and initData hooks in that order. getResources reapplies
 * the global density conversion on the main thread unless the activity implements CancelAdapt.
 * Subclasses also share helpers for toasts, a lazily created loading dialog that can be deferred
 * until the looper is idle, an empty-state view keyed by type codes, hiding the soft keyboard on
 * outside taps, and runtime permission requests that report to onLocPermissionGranted or
 * onLocPermissionDenied. Each instance stays in Activitystack from onCreate until onDestroy.
 */
package com.pelreren.iehp.smart.shkit.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.core.app.ActivityCompat;

import butterknife.ButterKnife;

import com.pelreren.iehp.smart.shkit.AppThreadPoolExecutor;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.SHBroadcastReceiver;
import com.pelreren.iehp.smart.shkit.SHUIKitImpl;
import com.pelreren.iehp.smart.shkit.autosize.AutoSizeCompat;
import com.pelreren.iehp.smart.shkit.autosize.internal.CancelAdapt;
import com.pelreren.iehp.smart.shkit.statusbar.CompatStatusBarActivity;
import com.pelreren.iehp.smart.shkit.util.Activitystack;
import com.pelreren.iehp.smart.shkit.util.OfflineDialogUtil;
import com.pelreren.iehp.smart.shkit.util.ToastUtils;
import com.pelreren.iehp.smart.shkit.view.DialogLoad;
import com.pelreren.iehp.smart.shlib.bean.AppUserInfoBean;
import com.pelreren.iehp.smart.shlib.http.util.LogUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;

/***
 * activity基类
 * 功能介绍：
 * 基类封装的有toast提示，加载框的管理，权限的统一申请
 */
/*封装点：自动匹配屏幕密度*/

@SuppressWarnings({"all"})
public abstract class BaseActivity extends CompatStatusBarActivity {

    // Set to this in onCreate; the loading dialog and signOutView use it, so it is null before
    // onCreate.
    protected Context context;
    //权限提示
    private String permissionDeniedTip = "";
    //permission
    private static final int CODE_REQUEST_LOC_PERMISSION_1000 = 1000;
    // Public so subclasses can pass it to requestLocPermission; onRequestPermissionsResult answers
    // both 999 and 1000.
    public static final int CODE_REQUEST_LOC_PERMISSION_999 = 999;

    /* 记录当前字体大小 */
    private float oldFontScale;

    //判断网络状态
    private SHBroadcastReceiver netStatusReceiver;

    //加载框
    protected DialogLoad dialogLoad;

    //是否需要loading
    public boolean isNeedShowLoadingDialog = true;

    // Read once in onCreate and not refreshed afterwards.
    public AppUserInfoBean.DataBean userInfo;

    // Runs on every resource lookup, including the ones made during onCreate, and converts the
    // global density only on the main thread and while the activity is not finishing.
    @Override
    public Resources getResources() {
        if (!(this instanceof CancelAdapt) && Looper.getMainLooper() == Looper.myLooper() && !isFinishing()) {
            AutoSizeCompat.autoConvertDensityOfGlobal((super.getResources()));
        }
        return super.getResources();
    }

    // Binds the annotated fields to views in the current content, so it must run after
    // setContentView and generateView.
    protected void bindView() {
        ButterKnife.bind(this);
    }

    // Assumes mRootClLayout has a child at index 1 and gives that child the layer_bg colour.
    protected void setDefaultBackGround() {
        mRootClLayout.getChildAt(1).setBackgroundResource(R.color.layer_bg);
    }

    // Written by the executor thread and read on the main thread only after inflateLock.await(),
    // which makes the write visible.
    private View asyncInflateView;
    // Single-use latch with count 1; each activity instance gets a fresh one.
    private CountDownLatch inflateLock = new CountDownLatch(1);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Inflation is started before super.onCreate so that it overlaps the window setup done on
        // the main thread.
        if (asyncInflate() && getLayoutId() != 0) {
            LayoutInflater inflater = LayoutInflater.from(this);
            AppThreadPoolExecutor.getExecutorSingleServiceInstance().execute(() -> {
                try {
                    long t = System.currentTimeMillis();
                    asyncInflateView = inflater.inflate(getLayoutId(), null);
                    LogUtil.e("f inflate time " + (System.currentTimeMillis() - t));
                } catch (Exception e) {
                    LogUtil.e("f async inflate err " + e.getMessage());
                } finally {
                    // Counting down in finally means the await in onCreate returns even when
                    // inflation throws.
                    inflateLock.countDown();
                }
            });
        }


        // A window feature has to be requested before any content view is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        long t = System.currentTimeMillis();
        super.onCreate(savedInstanceState);
        context = this;

        // The font scale is stored so that onConfigurationChanged can tell when it changes.
        oldFontScale = getResources().getConfiguration().fontScale;
        Activitystack.addActivity(this);

        if (asyncInflate()) {
            long t2 = System.currentTimeMillis();
            if (getLayoutId() != 0) {
                try {
                    // Blocks the main thread until the worker finishes. If the wait is interrupted
                    // the code carries on, and a still-null view falls through to synchronous
                    // inflation below.
                    inflateLock.await();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            LogUtil.e("f final wait time " + (System.currentTimeMillis() - t2));
            // A null view means the inflation failed, so the layout is inflated again on the main
            // thread.
            if (asyncInflateView != null) {
                setContentView(asyncInflateView);
            } else {
                setContentView(getLayoutId());
            }
        } else {
            setContentView(getLayoutId());
        }


        if (mRootClLayout != null) {
            // The default background is applied when child 1 has no background, or when it is a
            // SmartRefreshLayout, whatever its background.
            if (mRootClLayout.getChildAt(1).getBackground() == null || mRootClLayout.getChildAt(1) instanceof SmartRefreshLayout) {
                setDefaultBackGround();
            }
        }

        // generateView runs before bindView so that views it adds can also be bound.
        generateView();

        bindView();

        // Forces portrait on every API level except 26, and only when portrait is not already
        // requested.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O && getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        setViewColorStatusBar(true, R.color.layer_bg);

        userInfo = SHUIKitImpl.getInstance().getAppUserInfo();

        // Registered only on API 24 and above; onDestroy unregisters under the same check so the
        // two stay paired.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            registerBroadcastReceiver();
        }
        // The hooks run last, after the content view, binding and user info are ready.
        initView();
        initListener();
        initData();

    }

    //注册广播
    private void registerBroadcastReceiver() {
        // The null check keeps the receiver from being registered twice for the same instance.
        if (netStatusReceiver == null) {
            netStatusReceiver = new SHBroadcastReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
            filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            filter.addAction(Intent.ACTION_SCREEN_ON);
            registerReceiver(netStatusReceiver, filter);
        }
    }

    /**
     * 页面跳转
     */
    public void start(Class ac) {
        // Starts the activity with a bare explicit Intent, with no extras or flags.
        Intent i = new Intent(this, ac);
        startActivity(i);
    }


    protected void generateView() {
    }

    public void initView() {
    }

    public void initListener() {
    }

    public void initData() {
    }


    /**
     * 统一每个界面id
     */
    public abstract int getLayoutId();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The activity is removed from the stack added to in onCreate even when the receiver was
        // never registered.
        Activitystack.removeActivity(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (netStatusReceiver != null) {
                unregisterReceiver(netStatusReceiver);
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any change in font scale recreates the activity; the new onCreate then records the new
        // scale.
        if (newConfig.fontScale != oldFontScale) { // 字体大小改变时重建界面
            this.recreate();
        }
    }

    /**
     * 强制隐藏输入法键盘
     */
    public void hideSoftInput() {
        // Does nothing when no view has focus.
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // 强制隐藏Android输入法窗口
        if (getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * 是否在线
     */
    public boolean isOnline() {
        // Reads the "isonline" key from the default MMKV store and returns true when the key has
        // never been written.
        return MMKV.defaultMMKV().getBoolean("isonline", true);
    }

    // Subclasses return true to have onCreate inflate getLayoutId() on the single-thread executor.
    protected boolean asyncInflate() {
        return false;
    }

    // Slide-from-right and slide-to-left animation resource ids that subclasses can override.
    protected int enterAnim() {
        return R.anim.slide_from_right;
    }

    protected int exitAnim() {
        return R.anim.slide_to_left;
    }

    @Override
    public void finish() {
        // finishAnim runs right after super.finish(), so an override can react to every finish
        // call.
        super.finish();
        finishAnim();
    }

    protected void finishAnim() {

    }

    // initEmptyView prepares the empty-state views. Codes 0–16 choose an icon, a tip and the
    // refresh button, code 19 shows the load-failure state, and any other code leaves the views
    // unchanged. The optional isCanRefresh is read only by codes 3 and 5. For example,
    // setEmpty(true, 5, r) hides the button, while setEmpty(true, 5, r, true) shows it.
    public void setEmpty(boolean isEmpty, int emptyType, final RefreshInterface refreshInterface, boolean... isCanRefresh) {
        initEmptyView(isEmpty);
        if (isEmpty) {
            llEmpty.setVisibility(View.VISIBLE);
            // Code 19 is the load-failure case, handled in the else branch with a reload button.
            if (emptyType != 19) {
                switch (emptyType) {
                    case 0:
                        ivEmptyIcon.setImageResource(R.mipmap.gsh_empty_no_data);
                        tvEmptyTip.setText(getResources().getString(R.string.gsh_net_not_good));
                        tvRefresh.setVisibility(View.VISIBLE);
                        tvRefresh.setText(getResources().getString(R.string.gsh_refresh_again));
                        break;
                    case 1:
                        ivEmptyIcon.setImageResource(R.mipmap.gsh_empty_search);
                        tvEmptyTip.setText(getResources().getString(R.string.gsh_no_search_result));
                        tvRefresh.setVisibility(View.GONE);
                        break;
                    case 2:
                        ivEmptyIcon.setImageResource(R.mipmap.gsh_empty_family);
                        tvEmptyTip.setText(getResources().getString(R.string.gsh_no_family));
                        tvRefresh.setVisibility(View.VISIBLE);
                        tvRefresh.setText(getResources().getString(R.string.gsh_add_family));
                        break;
                    case 3:
                        ivEmptyIcon.setImageResource(R.mipmap.gsh_empty_device);
                        tvEmptyTip.setText(getResources().getString(R.string.gsh_no_device_in_room));
                        // When no flag is passed, code 3 shows the button by default.
                        if (isCanRefresh.length > 0) {
                            tvRefresh.setVisibility(isCanRefresh[0] ? View.VISIBLE : View.GONE);
                        } else {
                            tvRefresh.setVisibility(View.VISIBLE);
                        }
                        tvRefresh.setText(getResources().getString(R.string.gsh_add_device));
                        break;
                    case 4:
                        ivEmptyIcon.setImageResource(R.mipmap.gsh_empty_collection);
                        tvEmptyTip.setText(getResources().getString(R.string.gsh_no_collection));
                        tvRefresh.setVisibility(View.GONE);
                        break;
                    case 5:
                        ivEmptyIcon.setImageResource(R.mipmap.gsh_empty_no_device);
                        tvEmptyTip.setText(getResources().getString(R.string.gsh_no_device));
                        // When no flag is passed, code 5 hides the button by default.
                        if (isCanRefresh.length > 0) {
                            tvRefresh.setVisibility(isCanRefresh[0] ? View.VISIBLE : View.GONE);
                        } else {
                            tvRefresh.setVisibility(View.GONE);
                        }
                        tvRefresh.setText(getResources().getString(R.string.gsh_add_device_now));
                        break;
                    case 6:
                        ivEmptyIcon.setImageResource(R.mipmap.gsh_empty_record);
                        tvEmptyTip.setText(getResources().getString(R.string.gsh_no_record));
                        tvRefresh.setVisibility(View.GONE);
                        break;
                    case 7:
                        ivEmptyIcon.setImageResource(R.mipmap.gsh_empty_message);
                        tvEmptyTip.setText(getResources().getString(R.string.gsh_no_message));
                        tvRefresh.setVisibility(View.GONE);
                        break;
                    case 8:
                        ivEmptyIcon.setImageResource(R.mipmap.gsh_empty_member);
                        tvEmptyTip.setText(getResources().getString(R.string.gsh_no_member));
                        tvRefresh.setVisibility(View.GONE);
                        break;
                    case 9:
                        ivEmptyIcon.setImageResource(R.mipmap.gsh_empty_no_data);
                        tvEmptyTip.setText(getResources().getString(R.string.gsh_no_sensor));
                        tvRefresh.setVisibility(View.VISIBLE);
                        tvRefresh.setText(getResources().getString(R.string.gsh_sure));
                        break;
                    case 10:
                        ivEmptyIcon.setImageResource(R.mipmap.gsh_empty_no_data);
                        tvEmptyTip.setText(getResources().getString(R.string.gsh_no_sensor));
                        tvRefresh.setVisibility(View.VISIBLE);
                        tvRefresh.setText(getResources().getString(R.string.gsh_sure));
                        // The ARGB value 0x99ffffff is white at about 60% alpha (0x99 = 153 of
                        // 255), used here on the tip and on the button.
                        tvRefresh.setTextColor(0x99ffffff);
                        tvEmptyTip.setTextColor(0x99ffffff);
                        tvRefresh.setBackgroundResource(R.drawable.gsh_bg_refresh_stroke);
                        break;
                    case 11:
                        ivEmptyIcon.setImageResource(R.mipmap.gsh_empty_latest_version);
                        tvEmptyTip.setText(getResources().getString(R.string.gsh_latest_version));
                        tvRefresh.setVisibility(View.GONE);
                        break;
                    case 12:
                        ivEmptyIcon.setImageResource(R.mipmap.gsh_empty_collection);
                        tvEmptyTip.setText(getResources().getString(R.string.gsh_no_brand));
                        tvRefresh.setVisibility(View.GONE);
                        break;
                    case 13:
                        ivEmptyIcon.setImageResource(R.mipmap.gsh_empty_scene);
                        tvEmptyTip.setText(getResources().getString(R.string.gsh_no_data));
                        tvRefresh.setVisibility(View.GONE);
                        break;
                    case 14:
                        ivEmptyIcon.setImageResource(R.mipmap.gsh_empty_plan);
                        tvEmptyTip.setText(getResources().getString(R.string.gsh_no_plan));
                        tvEmptyTip2.setVisibility(View.VISIBLE);
                        tvEmptyTip2.setText(getResources().getString(R.string.gsh_no_plan_tip2));
                        tvRefresh.setVisibility(View.GONE);
                        break;
                    case 15:
                        ivEmptyIcon.setImageResource(R.mipmap.gsh_empty_upgrade);
                        tvEmptyTip.setText(getResources().getString(R.string.gsh_no_upgrade_device));
                        tvRefresh.setVisibility(View.GONE);
                        break;
                    case 16:
                        ivEmptyIcon.setImageResource(R.mipmap.gsh_empty_upgrade);
                        tvEmptyTip.setText(getResources().getString(R.string.gsh_no_upgrade_gateway));
                        tvRefresh.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            } else {
                ivEmptyIcon.setImageResource(R.mipmap.gsh_empty_net_fail);
                tvEmptyTip.setText(getResources().getString(R.string.gsh_load_fail));
                tvRefresh.setVisibility(View.VISIBLE);
                tvRefresh.setText(getString(R.string.gsh_reload));
                if (refreshInterface != null) {
                    tvRefresh.setOnClickListener((v) -> refreshInterface.refresh());
                }
            }
            // The click listener is attached whenever refreshInterface is non-null, even for codes
            // that hide the button.
            if (refreshInterface != null) {
                tvRefresh.setOnClickListener((v) -> refreshInterface.refresh());
            }
        } else {
            // Checked for null because the empty view may not exist when the caller only wants to
            // hide it.
            if (llEmpty != null) {
                llEmpty.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 强制拉起键盘
     */
    public void showInputMethod() {
        // The keyboard is shown only for the view that currently has focus; nothing happens
        // without one.
        if (getCurrentFocus() != null) {
            ((InputMethodManager) this.getSystemService(Activity.INPUT_METHOD_SERVICE)).showSoftInput(this.getCurrentFocus(), 0);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The check is made only on ACTION_DOWN. For example, if a focused EditText's location is
        // (0, 200) with size 300×50, its bounds are left 0, top 200, right 300, bottom 250; a tap
        // at raw (100, 400) is below the bottom, so the keyboard is hidden and focus cleared.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {//当前焦点为EditText且点击位置在其之外时，隐藏键盘
            View v = getCurrentFocus();
            try {
                if (v instanceof EditText) {
                    int[] l = {0, 0};
                    v.getLocationInWindow(l);
                    int left = l[0], top = l[1], right = left + v.getWidth(), bootom = top + v.getHeight();
                    if (ev.getRawX() < left || ev.getRawX() > right || ev.getRawY() < top || ev.getRawY() > bootom) {
                        //点击了不是文本输入的view,自动强制隐藏键盘
                        IBinder token = v.getWindowToken();
                        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                        Objects.requireNonNull(imm).hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
                        v.clearFocus();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The event is always passed on, so the tap still reaches its target after the keyboard is
        // hidden.
        return super.dispatchTouchEvent(ev);
    }

    public void showToast(String tip) {
        // Plain toasts use the error styling.
        showToastErr(tip);
    }


    public void showToastErr(String tipString) {
        ToastUtils.showToastLong(this, tipString, R.drawable.toast_err);
    }

    public void showToastSuc(String tipString) {
        ToastUtils.showToastLong(this, tipString, R.drawable.toast_suc);
    }

    /**
     * 显示断网toast提示
     */
    public void showNetFailToast() {
        ToastUtils.showToastLong(this, getResources().getString(R.string.net_fail));
    }

    /**
     * 退出登录
     *
     * @param msg
     */
    public void signOutView(String msg) {
        // Shows the offline alert using the context field set in onCreate.
        OfflineDialogUtil.showAlertTipStatic(msg, context);
    }


    // When false, showLoadingDialog returns without showing anything.
    public void setIsNeedShowLoadingDialog(boolean isNeedShowLoadingDialog) {
        this.isNeedShowLoadingDialog = isNeedShowLoadingDialog;
    }

    private boolean isNeedShowToast = true;

    public void setNeedShowToast(boolean needShowToast) {
        isNeedShowToast = needShowToast;
    }

    // Set by postShowLoadingDialog and cleared by dismissLoadingDialog, so a dismiss made before
    // the idle callback runs cancels the deferred show.
    private boolean needShowDialogWhenPost = false;

    protected void postShowLoadingDialog() {
        needShowDialogWhenPost = true;
        // The show waits until the message queue is idle. Returning false removes the handler
        // after one run, so each call shows the dialog at most once.
        Looper.myQueue().addIdleHandler(() -> {
            if (needShowDialogWhenPost) {
                showLoadingDialog();
            }
            return false;
        });
    }

    public void showLoadingDialog() {
        showLoadingDialog("");
    }

    public void showLoadingDialog(String msg) {
        try {
            if (!isNeedShowLoadingDialog) {
                return;
            }

            // The dialog is created once and reused; if it is already showing, a new message is
            // ignored.
            if (dialogLoad == null) {
                dialogLoad = new DialogLoad(context);
            }
            if (!dialogLoad.isShowing()) {
                // A null or empty message falls back to the dialog_loading string resource.
                if (TextUtils.isEmpty(msg)) {
                    dialogLoad.showDialog(R.string.dialog_loading);
                } else {
                    dialogLoad.showDialog(msg);
                }
            }

        } catch (Exception e) {
            // Exceptions are caught and only logged, so a failed show never propagates to the
            // caller.
            LogUtil.e("showLoadingDialog error.");
        }
    }

    public void dismissLoadingDialog() {
        try {
            // The pending flag is cleared before anything else, so a queued idle show is cancelled
            // even when no dialog exists yet.
            needShowDialogWhenPost = false;
            if (dialogLoad != null && dialogLoad.isShowing()) {
                dialogLoad.cancelDialog();
            }
        } catch (Exception e) {
            LogUtil.e("dismissLoadingDialog error.");
        }
    }


    protected void requestLocPermission(String permissionDeniedTip, String... permissions) {
        // Uses request code 1000 when the caller gives none.
        requestLocPermission(permissionDeniedTip, CODE_REQUEST_LOC_PERMISSION_1000, permissions);
    }

    protected void requestLocPermission(String permissionDeniedTip, int permissionCode, String... permissions) {
        // The tip is kept for the toast in onLocPermissionDenied.
        this.permissionDeniedTip = permissionDeniedTip;
        //判断安卓版本，6.0或以上需要动态申请权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean needRequest = false;
            List<String> flags = new ArrayList<>();
            for (String permission : permissions) {
                // Each result is stored as a string so that contains() can be used. For example,
                // results GRANTED(0) and DENIED(-1) give "0" and "-1", which contains "-1", so
                // every listed permission is requested.
                flags.add(String.valueOf(ActivityCompat.checkSelfPermission(this, permission)));
            }
            // An empty permissions array leaves flags empty and goes straight to the granted
            // callback.
            if (flags.size() > 0 && flags.contains(String.valueOf(PackageManager.PERMISSION_DENIED))) {
                needRequest = true;
            }
            if (needRequest) {
                ActivityCompat.requestPermissions(this, permissions, permissionCode);
            } else {
                onLocPermissionGranted(permissionCode);
            }
        } else {
            onLocPermissionGranted(permissionCode);
        }
    }

    /**
     * 权限被拒绝
     */
    protected void onLocPermissionDenied() {
        // Fills the please_agree_permission string with the tip from the most recent request.
        ToastUtils.showToast(this, getString(R.string.please_agree_permission, permissionDeniedTip));
    }

    /**
     * 权限通过
     */
    protected void onLocPermissionGranted(int permissionCode) {
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only codes 999 and 1000 are handled here; other codes are left to subclasses.
        if (requestCode == CODE_REQUEST_LOC_PERMISSION_999 || requestCode == CODE_REQUEST_LOC_PERMISSION_1000) {
            // Only the first result decides. An empty array, as when the request is cancelled,
            // counts as denied.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                onLocPermissionGranted(requestCode);
            } else {
                onLocPermissionDenied();
            }
        }
    }

    /**
     * 空页面上的重试按钮
     */
    public interface OnEmptyClickListener extends RefreshInterface {
        void onRetryClick();

        /**
         * Forwards refresh() to onRetryClick, so an implementer writes only onRetryClick and can
         * be passed wherever setEmpty takes a RefreshInterface.
         */
        @Override
        default void refresh() {
            onRetryClick();
        }
    }
}
