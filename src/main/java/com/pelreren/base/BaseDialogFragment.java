/*
 * Supplies the dialog shell that subclasses fill in. The host activity captured in onCreate is the
 * context for the loading dialog and for startActivity. The window is shaped only in onStart, once
 * the dialog exists, into a transparent sheet that always spans the full width. Teardown runs in
 * onDestroyView, where the loading dialog is dismissed and view bindings are released before the
 * superclass removes the view. Request error codes become a logout, a restart or a plain toast.
 */
package com.pelreren.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.didiglobal.booster.instrument.ShadowToast;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.lib3.view.dialog.LoadingDialog;

/**
 * 弹框基类：布局由 getLayoutResID 给出，位置、动画、点击外部是否关闭由子类覆盖对应方法决定。
 * 视图创建后绑定 ButterKnife，依次调用 initView、initListener，onActivityCreated 时调用 initData。
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * The host activity, set in onCreate; startActivity below uses it, so starting a page still
     * works after this dialog is dismissed.
     */
    protected Context mContext;
    protected View mRootView;
    public LoadingDialog loadingDialog;
    private Unbinder mUnbinder;
    /**
     * Optional; once set, it is called after every dismissal, and each setDismissListener call
     * replaces it.
     */
    private OnDismissListener dismissListener;

    /**
     * 弹框关闭时回调
     */
    public interface OnDismissListener {
        void onDismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        loadingDialog = new LoadingDialog(mContext);
        loadingDialog.setCancelable(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getDialog() is null when the fragment is shown embedded rather than as a dialog.
        // requestWindowFeature must run here, before the dialog receives its content view.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCanceledOnTouchOutside(setCanceledOnTouchOutside());
        }
        mRootView = inflater.inflate(getLayoutResID(), container, false);
        // Binding before initView lets subclasses use the bound fields there.
        mUnbinder = ButterKnife.bind(this, mRootView);
        initView();
        initListener();
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after initView and initListener, so loaded data can go straight into prepared
        // views.
        initData();
    }

    @Override
    public void onStart() {
        // super.onStart shows the dialog, so attributes set after it apply to the visible window.
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = setGravity();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            // Example: a subclass returning Gravity.BOTTOM and keeping windowFullHeight false gets
            // a full-width bottom sheet at its content height; returning true instead fills the
            // screen.
            params.height = windowFullHeight() ? WindowManager.LayoutParams.MATCH_PARENT : WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
            // 0 keeps the theme's animation; any other value is used as a style resource.
            if (setWindowAnimations() != 0) {
                window.setWindowAnimations(setWindowAnimations());
            }
        }
    }

    public abstract int getLayoutResID();

    public void initView() {
    }

    public void initListener() {
    }

    public abstract void initData();

    /**
     * 窗口动画样式，0 为默认
     */
    public int setWindowAnimations() {
        return 0;
    }

    /**
     * 窗口位置，默认居中
     */
    public int setGravity() {
        return Gravity.CENTER;
    }

    /**
     * 窗口是否占满高度，默认按内容高度
     */
    public boolean windowFullHeight() {
        return false;
    }

    /**
     * 点击外部是否关闭，默认可以
     */
    public boolean setCanceledOnTouchOutside() {
        return true;
    }

    public void showLoadingDialog() {
        loadingDialog.showDialog();
    }

    public void hideLoadingDialog() {
        loadingDialog.closeDialog();
    }

    public void showToast(String msg) {
        // The application context does not depend on this fragment still being attached.
        ShadowToast.show(Toast.makeText(SelletorApplication.Instance().getApplicationContext(), msg, Toast.LENGTH_SHORT));
    }

    /**
     * -10001 提示登录过期并退出登录，-6 重启应用（不提示），其它显示 msg
     */
    public void showToast(String msg, int code) {
        if (code == -10001) {
            showToast(getString(R.string.token_exception));
            SelletorApplication.Instance().logout();
        } else if (code == -6) {
            SelletorApplication.Instance().restart();
        } else {
            showToast(msg);
        }
    }

    /**
     * 从弹出弹框的页面启动：分享等先关闭弹框，接口返回后才启动页面，那时弹框已不在页面上
     */
    @Override
    public void startActivity(Intent intent) {
        // Works after detachment as long as onCreate has run, since mContext is only ever assigned
        // there.
        mContext.startActivity(intent);
    }

    public void setDismissListener(OnDismissListener listener) {
        this.dismissListener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // DialogFragment handles the dismissal first; the listener runs afterwards.
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    @Override
    public void onDestroyView() {
        // Dismissing here keeps the spinner from staying on screen after this dialog's view is
        // gone.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroyView();
    }
}
