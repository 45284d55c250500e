/*
 * Base activity that sets up each screen and keeps page-tracking state for PageEventRecord.
 * onCreate registers the activity with the application and restores session data from the database
 * when HttpUtil lacks it. Only if the application's checkInfo passes does it set the layout, bind
 * views and create the loading dialog. It then calls initView, the status-bar setup, initListener
 * and initData in that order. The three start overrides each tag the intent with the caller's
 * class name. Helpers cover toasts keyed by server codes, opening an H5 page, user-verification
 * gates and the soft keyboard.
 */
package com.pelreren.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.transition.ChangeBounds;
import android.transition.Fade;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.didiglobal.booster.instrument.ShadowToast;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.h5.PelreRenH5Activity;
import com.pelreren.client3.user.model.UserInfo;
import com.pelreren.client3.user.model.UserVerifyUtil;
import com.pelreren.client3.util.eventUtil.PageEventRecord;
import com.pelreren.client3.util.eventUtil.PageType;
import com.pelreren.lib3.http.rsa.HttpUtil;
import com.pelreren.lib3.util.LogUtil;
import com.pelreren.lib3.view.dialog.LoadingDialog;
import com.gyf.barlibrary.ImmersionBar;

import java.util.List;

public abstract class BaseMiniProgramActivity extends AppCompatActivity implements PageEventRecord {

    private Unbinder mUnbinder;
    public LoadingDialog loadingDialog;
    public TextView tv_title;
    protected ImmersionBar mImmersionBar;
    /**
     * Page length constant for subclasses; it is separate from the PAGE_SIZE field of the
     * fragments.
     */
    public static final int PAGE_SIZE = 20;
    private UserVerifyUtil userVerifyUtil;

    //页面是否首次进入
    private boolean isFirstTime = true;
    //前页面事件标识
    private String prePageEvent;
    //生命周期变量
    private long activityCreateTime;
    /**
     * Plain flag behind the PageEventRecord getter and setter; nothing in this class changes it.
     */
    private boolean pageShowing = false;

    @Override
    public boolean isFirstTime() {
        return isFirstTime;
    }

    @Override
    public void setFirstTime(boolean isFirstTime) {
        this.isFirstTime = isFirstTime;
    }

    @Override
    public long getCreateTime() {
        return activityCreateTime;
    }

    @Override
    public void setCreateTime(long createTime) {
        activityCreateTime = createTime;
    }

    @Override
    public String getPageName() {
        return getClass().getName();
    }

    @Override
    public void setPrePageEvent(String prePageEvent) {
        this.prePageEvent = prePageEvent;
    }

    @Override
    public PageType getPageType() {
        return PageType.ACTIVITY;
    }

    @Override
    public String getPrePageEvent() {
        return prePageEvent;
    }

    @Override
    public Intent getDataIntent() {
        return getIntent();
    }

    @Override
    public boolean getPageShowing() {
        return pageShowing;
    }

    @Override
    public void setPageShowing(boolean showing) {
        this.pageShowing = showing;
    }

    @Override
    public boolean getPageIsJumping() {
        // Derived on each call: true while the activity is not finishing and isAppShowing reports
        // the app in front. setPageIsJumping stores nothing, so this value cannot be set.
        if (isFinishing() || !SelletorApplication.isAppShowing()) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void setPageIsJumping(boolean isJumping) {

    }


    //页面跳转事件标识开始

    /**
     * 获取当前界面对象名称标识
     */
    public String getCallActivityName() {
        return getClass().getName();
    }


    @Override
    public void startActivity(Intent intent) {

        // The caller's class name is added under "PARAM_CALL_ACT_CLS_NAME" so the opened page can
        // read which page started it; both startActivityForResult overloads add the same extra.
        intent.putExtra("PARAM_CALL_ACT_CLS_NAME", getCallActivityName());
        super.startActivity(intent);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        intent.putExtra("PARAM_CALL_ACT_CLS_NAME", getCallActivityName());
        super.startActivityForResult(intent, requestCode);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {

        intent.putExtra("PARAM_CALL_ACT_CLS_NAME", getCallActivityName());
        super.startActivityForResult(intent, requestCode, options);
    }

    //页面跳转事件标识结束

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is locked before any content is set, unless a subclass returns false from
        // setOrientation.
        if (setOrientation()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Registration puts this activity in the list that startH5Page scans; onDestroy removes it
        // again.
        SelletorApplication.Instance().addActivity(this);
        if (TextUtils.isEmpty(HttpUtil.SESSION_ID) || TextUtils.isEmpty(HttpUtil.USER_ID)) {
            recoverUserInfo();
        }
        // On failure onCreate returns before the layout, bindings and loadingDialog exist, which
        // is why onDestroy and setLoadingDialogState check for null.
        if (!SelletorApplication.Instance().checkInfo()) {
            return;
        }

        // A layout id of 0 skips setContentView, but binding still runs against whatever content
        // the window already has.
        if (getLayoutResID() != 0) {
            setContentView(getLayoutResID());
        }
        // Binding comes before initView so subclasses can use bound views there; initData runs
        // last, after listeners are set.
        mUnbinder = ButterKnife.bind(this);
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCancelable(true);
        initView();
        initImmersionBar();
        initListener();
        initData();
    }

    protected boolean setOrientation() {
        return true;
    }

    private void recoverUserInfo() {
        // Copies a stored UserInfo back into the application and HttpUtil, turning the user id
        // into a string by concatenation; if nothing is stored, both HttpUtil values stay empty.
        UserInfo userInfo = SelletorApplication.getUserInfoFromDb();
        if (userInfo != null) {
            SelletorApplication.Instance().setAndSaveUserInfo(userInfo);
            HttpUtil.USER_ID = userInfo.getUserId() + "";
            HttpUtil.SESSION_ID = userInfo.getSessionId();
        }
    }

    public void showLoadingDialog() {
        loadingDialog.showDialog();
    }

    public void hideLoadingDialog() {
        loadingDialog.closeDialog();
    }

    public abstract int getLayoutResID();

    public abstract void initView();

    public void initListener() {
    }

    protected void setRightButtonGone() {
        findViewById(R.id.btn_right).setVisibility(View.GONE);
    }

    public abstract void initData();

    public void showToast(String msg) {
        ShadowToast.show(Toast.makeText(SelletorApplication.Instance().getApplicationContext(), msg, Toast.LENGTH_SHORT));
    }

    public void showToast(String msg, int code) {
        // -10001 shows the token_exception string instead of msg and then logs out; -6 restarts
        // the app with no toast; every other code shows msg.
        if (code == -10001) {
            showToast(getString(R.string.token_exception));
            SelletorApplication.Instance().logout();
        } else if (code == -6) {
            SelletorApplication.Instance().restart();
        } else {

            ShadowToast.show(Toast.makeText(SelletorApplication.Instance().getApplicationContext(), msg, Toast.LENGTH_SHORT));
        }
    }


    /**
     * 用存在的布局文件，设置标题栏
     */
    protected void setTitle(String title) {
        tv_title = (TextView) findViewById(R.id.tv_title);
        // Needs a tv_title view in the current layout; concatenating with "" turns a null title
        // into the text "null".
        tv_title.setText("" + title);
    }

    public void onClose(View view) {
        onClose();
    }

    public void onClose() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Passes true to the dialog's setCanShow flag while resumed; pause and stop both pass
        // false.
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
        // Dialog, status bar and bindings are released and the activity unregistered before
        // super.onDestroy runs.
        if (loadingDialog != null)
            loadingDialog.dismiss();
        if (mImmersionBar != null)
            mImmersionBar.destroy();
        if (mUnbinder != null)
            mUnbinder.unbind();
        SelletorApplication.Instance().removeActivity(this);
        super.onDestroy();
    }

    public void setLoadingDialogState(boolean canShow) {
        if (loadingDialog != null)
            loadingDialog.setCanShow(canShow);
    }

    private String tarGetUrl = null;
    /**
     * Message 1 opens the H5 page for tarGetUrl as read when the message is handled, not when it
     * was sent.
     */
    private Handler baseHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                PelreRenH5Activity.startH5Activity(BaseMiniProgramActivity.this, tarGetUrl, false, false);
            }

        }
    };

    /**
     * 统一的打开h5页面，底层判断是否已经有重复的h5页面打开，如果打开，则先关闭该页面
     */
    public void startH5Page(String url) {
        tarGetUrl = url;

        // Only the first tracked activity with a matching simple class name that is not already
        // finishing is closed; the new page then opens after 200 ms instead of at once.
        List<Activity> activityList = SelletorApplication.Instance().getAllActivity();
        for (Activity activity : activityList) {
            LogUtil.d("startH5Page:" + activity.getClass().getSimpleName());
            if (activity.getClass().getSimpleName().equals("EnjoyLinkH5Activity") && !activity.isFinishing()) {
                activity.finish();
                baseHandler.sendEmptyMessageDelayed(1, 200);
                return;
            }
        }
        baseHandler.sendEmptyMessage(1);
    }

    /**
     * 获取手机设备信息
     */
    protected String[] initDeviceInfo() {
        // Three entries: the version name, the fixed "home", and "MODEL|RELEASE" from Build. If a
        // package lookup throws, entries not yet filled stay null.
        String[] result = new String[3];
        PackageManager packageManager = this.getPackageManager();
        PackageInfo packageInfo;
        try {
            packageInfo = packageManager.getPackageInfo(this.getPackageName(), 0);
            result[0] = packageInfo.versionName;
            packageManager.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            result[1] = "home";
            result[2] = Build.MODEL + "|" + Build.VERSION.RELEASE;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return result;
    }

    protected boolean checkTourist() {
        // Shows the full verification dialog and returns false for a tourist user; otherwise
        // returns true.
        if (SelletorApplication.Instance().getUserInfo().isTourist()) {
            showVerifyInfoDialog(false);
            return false;
        }
        return true;
    }

    protected boolean checkVerifyInfo() {
        // Two gates in order: a user who cannot add reports gets the full dialog, and one who can
        // but has no nickname gets the nickname-only dialog. Only when both pass does it return
        // true.
        if (!SelletorApplication.Instance().getUserInfo().canAddReport()) {
            showVerifyInfoDialog(false);
            return false;
        } else if (TextUtils.isEmpty(SelletorApplication.Instance().getUserInfo().getNickName())) {
            showVerifyInfoDialog(true);
            return false;
        }
        return true;
    }

    public void showVerifyInfoDialog(boolean isNichengOnly) {
        if (userVerifyUtil == null)
            userVerifyUtil = new UserVerifyUtil();
        UserVerifyUtil.showVerifyInfoDialog(this, isNichengOnly);
    }

    /**
     * ****软键盘管理等交互、处理***********
     */
    public void hideSoftKeyboard(final View view) {
        // Nothing happens for a null view or one with no window token, such as a view not yet
        // attached.
        if (null == view) return;
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null != imm) {
            IBinder binder = view.getWindowToken();
            if (null != binder)
                imm.hideSoftInputFromWindow(binder, 0);
        }
    }

    /**
     * 隐藏软键盘
     */
    public void hideSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null != imm) {
            // Works from whichever view has focus; with no focused view the keyboard is left as
            // is.
            View focus = this.getCurrentFocus();
            if (null != focus && null != focus.getWindowToken())
                imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public void onBackClick(View v) {
        onBackPressed();
    }

    public void setUserInfoRefresh() {
        // Sets the "MainUserInfo" flag in the private "REFRESH_INFO" preferences; apply writes it
        // asynchronously.
        getSharedPreferences("REFRESH_INFO", Context.MODE_PRIVATE).edit().putBoolean("MainUserInfo", true).apply();
    }

    /**
     * 显示软键盘、输入法
     */
    public void showSoftKeyboard(final View view) {
        if (null == view) return;
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null != imm) {
            if (null != view.getWindowToken()) {
                // Needs an attached view; SHOW_FORCED keeps the keyboard open until it is hidden
                // explicitly.
                imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Hides the keyboard first, then finishes with the exit transition on API 21 and up, or
        // plainly below; super.onBackPressed is not called.
        hideSoftKeyboard();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAfterTransition();
        } else {
            finish();
        }
    }

    protected boolean setStatusBarColorViaTitleBar() {
        return false;
    }

    private void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        // A subclass returning true must place its own title bar via
        // setStatusBarColorViaTitleBar(View); the default path paints the status bar white and
        // fits system windows. Both paths use dark status-bar icons and a white navigation bar.
        if (setStatusBarColorViaTitleBar()) {
            mImmersionBar.navigationBarColor(R.color.white).statusBarDarkFont(true, 0.3f).init();
        } else {
            mImmersionBar.navigationBarColor(R.color.white).statusBarColor(R.color.white).fitsSystemWindows(true).statusBarDarkFont(true, 0.3f).init();
        }
    }

    public void excuteAnim() {
        // Both window transitions last 300 ms; below API 21 the call does nothing.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Fade mFade = new Fade();
            mFade.setDuration(300);
            getWindow().setEnterTransition(mFade);

            ChangeBounds changeBounds = new ChangeBounds();
            changeBounds.setResizeClip(true);
            changeBounds.setDuration(300);
            getWindow().setSharedElementEnterTransition(changeBounds);
        }
    }

    protected void setStatusBarColorViaTitleBar(View barView) {
        ImmersionBar.setTitleBar(this, barView);
    }
}
