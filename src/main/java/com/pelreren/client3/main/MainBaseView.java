/*
 * Base class for home-page sections that are managed as plain Views rather than fragments and that
 * report page show and hide events. Its constructors call the subclass's initView and then
 * initData. Subclasses must create or find their views in initView before initData uses them, and
 * must not rely on their own field initializers or constructor body having run at that point.
 * setRootView tags the root with this object and reports attach and detach to PageEventHelper,
 * while the PageEventRecord methods expose the timing and state kept here. Shared helpers cover a
 * lazily created loading dialog, toasts that handle error codes, and tourist and verification
 * checks.
 */
package com.pelreren.client3.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.didiglobal.booster.instrument.ShadowToast;
import com.pelreren.base.BaseCoroutineActivity;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.user.model.UserVerifyUtil;
import com.pelreren.client3.util.eventUtil.PageEventHelper;
import com.pelreren.client3.util.eventUtil.PageEventRecord;
import com.pelreren.client3.util.eventUtil.PageType;
import com.pelreren.lib3.view.dialog.LoadingDialog;

/**
 * @Description 首页代码换成view来进行管理
 */

public abstract class MainBaseView extends View implements PageEventRecord {
    private UserVerifyUtil userVerifyUtil;
    /**
     * Shared by all subclasses. It is public, static and not final, so any change applies to every
     * page.
     */
    public static int PAGE_SIZE = 20;
    public LoadingDialog loadingDialog;
    protected Context mContext;
    protected boolean loaded;
    /**
     * Changed only through setPageShowing. Nothing in this class updates it on attach or detach.
     */
    private boolean pageShowing=false;
    private long createTime;
    private String prePageEvent;
    public String url;
    /**
     * The context is stored before initView runs because subclasses inflate their layouts with
     * mContext.
     */
    public MainBaseView(Context context) {
        super(context);
        this.mContext = context;
        initView();
        initData();
    }

    public MainBaseView(Context context,String url) {
        super(context);
        this.mContext = context;
        this.url=url;
        initView();
        initData();
    }

    public abstract View initView();

    public abstract void initData();

    protected View mRootView;
    private boolean isFirstTime = true;

    @Override
    public boolean isFirstTime() {
        return isFirstTime;
    }

    @Override
    public void setFirstTime(boolean firstTime) {
        isFirstTime = firstTime;
    }

    /**
     * Must be called from initView for show and hide events to be recorded, because only this
     * method installs the attach listener.
     */
    public void setRootView(View mRootView) {
        this.mRootView = mRootView;
        // The tag under id_page_event links the root view back to this record, so code that holds
        // only the view can find it.
        this.mRootView.setTag(R.id.id_page_event, this);
        // Attaching to and detaching from a window count as page show and hide, so re-adding the
        // same root reports another show.
        this.mRootView.addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                PageEventHelper.show(MainBaseView.this);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                PageEventHelper.hide(MainBaseView.this);
            }
        });
    }

    @Override
    public String getPageName() {
        return getClass().getName();
    }

    @Override
    public long getCreateTime() {
        return createTime;
    }

    @Override
    public void setCreateTime(long createTime) {
        this.createTime=createTime;
    }

    @Override
    public void setPrePageEvent(String prePageEvent) {
        this.prePageEvent=prePageEvent;
    }

    @Override
    public PageType getPageType() {
        return PageType.FRAGMENT;
    }

    @Override
    public String getPrePageEvent() {
        return prePageEvent;
    }

    @Override
    public Intent getDataIntent() {
        // The context must be an Activity. Any other context makes this cast throw
        // ClassCastException.
        return ((Activity)getContext()).getIntent();
    }

    @Override
    public boolean getPageShowing() {
        return pageShowing;
    }

    @Override
    public void setPageShowing(boolean showing) {
        this.pageShowing=showing;
    }

    @Override
    public boolean getPageIsJumping() {
        // True only while the host Activity is not finishing and the application reports itself as
        // showing.
        return !((Activity)getContext()).isFinishing() && SelletorApplication.isAppShowing();
    }

    @Override
    public void setPageIsJumping(boolean jump) {

    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);

    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

    }

    /**
     * 初始化加载框
     */
    protected void initLoading() {
        // Created on first use, then reused by both showLoading and dismissLoading.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(mContext);
            loadingDialog.setCancelable(true);
        }
    }

    /**
     * 加载框
     */
    public void showLoading() {
        initLoading();
        loadingDialog.showDialog();
    }

    /**
     * 关闭加载框
     */
    public void dismissLoading() {
        // Also goes through initLoading, so dismissing before any show creates a dialog only to
        // close it.
        initLoading();
        loadingDialog.closeDialog();
    }

    /**
     * 提示
     * @param msg
     */
    public void showToast(String msg) {
        // Uses the application context, so this overload does not depend on the page's own
        // context.
        ShadowToast.show(Toast.makeText(SelletorApplication.Instance().getApplicationContext(), msg, Toast.LENGTH_SHORT));
    }

    /**
     * 提示
     * @param msg
     * @param code
     */
    public void showToast(String msg, int code) {
        // Example: code -10001 ignores msg, shows the session-timeout text and logs out. Code -6
        // restarts the app. Any other code, say 500, shows msg using this view's context.
        if (code == -10001) {
            showToast(mContext.getString(R.string.session_timeout_to_relogin));
            SelletorApplication.Instance().logout();
        } else if (code == -6) {
            // token 非法，重启应用
            SelletorApplication.Instance().restart();
        }else {
            ShadowToast.show(Toast.makeText(mContext, msg, Toast.LENGTH_SHORT));
        }
    }

    /**
     * Returns false and shows the verify dialog for a tourist. Callers stop their action on false,
     * as the profile taps in HouseMineFragment do.
     */
    protected boolean checkTourist() {
        if (SelletorApplication.Instance().getUserInfo().isTourist()) {
            showVerifyInfoDialog(false);
            return false;
        }
        return true;
    }

    /**
     * 检测额外信息，如昵称等，返回是否可以报事报修
     */
    protected boolean checkVerifyInfo() {
        //检测是否验证通过
        if (SelletorApplication.Instance().getUserInfo().canAddReport()) {
            //检测昵称是否填写了
            if (TextUtils.isEmpty(SelletorApplication.Instance().getUserInfo().getNickName())) {
                // A verified user with an empty nickname gets the nickname variant of the dialog.
                showVerifyInfoDialog(true);
                return false;
            } else {
                return true;
            }
        } else {
            // Users who cannot add reports get the general verification dialog.
            showVerifyInfoDialog(false);
            return false;
        }
    }

    /**
     * Has the same Activity requirement as getDataIntent, but the context must be a
     * BaseCoroutineActivity.
     */
    protected BaseCoroutineActivity getCoroutine() {
        return (BaseCoroutineActivity) getContext();
    }

    /**
     * 显示提示用户信息验证窗口
     * @param isEmpty 是否需要是填写昵称
     */
    public void showVerifyInfoDialog(boolean isEmpty) {
        if (userVerifyUtil == null) {
            userVerifyUtil = new UserVerifyUtil();
        }
        // The dialog is shown through the static call with this view's context.
        UserVerifyUtil.showVerifyInfoDialog(mContext, isEmpty);
    }

    /**
     * Empty hook that subclasses can override. Nothing in this class calls it.
     */
    public void onDestroy() {
    }

}
