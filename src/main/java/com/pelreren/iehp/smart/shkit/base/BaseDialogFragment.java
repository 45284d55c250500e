/*
 * Base class for dialog fragments that inflate a subclass layout, bind its views with ButterKnife,
 * and style the dialog window through getters that subclasses can override or set. The lifecycle
 * calls the hooks in order. onCreate stores the hosting activity and the current app user info.
 * onCreateView inflates getLayoutResID, binds views, runs initView and initListener, then applies
 * the mask and cancel rules. onActivityCreated runs initData. onStart applies animation, gravity,
 * a transparent background and the size to the window. The setters are read in onStart, so a value
 * set after the dialog has started shows only on a later onStart.
 */
package com.pelreren.iehp.smart.shkit.base;

import com.pelreren.iehp.smart.shkit.R;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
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
import com.pelreren.iehp.smart.shkit.SHUIKitImpl;
import com.pelreren.iehp.smart.shlib.bean.AppUserInfoBean;

import java.util.Objects;

public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * Holds the hosting activity from onCreate onward; it is null before onCreate.
     */
    protected Context mContext;
    protected View mRootView;
    private Unbinder mUnbinder;
    /**
     * Window animation style used by onStart; the fade style unless setWindowAnimations is called
     * first.
     */
    private int style = R.style.gsh_dialog_anim_fade;
    private int gravity = Gravity.CENTER;
    /**
     * Zero means "not set", so an explicit size of 0 cannot be requested; the getters substitute
     * their fallbacks instead.
     */
    private int widthPixels = 0, heightPixels = 0;
    /**
     * Snapshot of the app user info taken once in onCreate and not refreshed while the fragment
     * lives.
     */
    public AppUserInfoBean.DataBean userInfo;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        userInfo = SHUIKitImpl.getInstance().getAppUserInfo();
    }


    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(null);
            WindowManager.LayoutParams params = window.getAttributes();
            // Animation and gravity are written into the copied LayoutParams, and only
            // setAttributes makes the gravity change reach the window.
            window.setWindowAnimations(getWindowAnimations());
            params.gravity = getGravity();
            window.setAttributes(params);
            window.setBackgroundDrawableResource(R.color.gsh_color_transparent);
            // Sizing runs last, after the attributes are applied; with no height set,
            // getHeightPixels reads the height already in the window's attributes, so the window
            // keeps that height.
            window.setLayout(getWidthPixels(), getHeightPixels());
        }


    }

    abstract public int getLayoutResID();


    public void setWindowAnimations(int style) {
        this.style = style;
    }

    public int getWindowAnimations() {
        return this.style;
    }

    public int getGravity() {
        return gravity;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public int getWidthPixels() {
        // Falls back to the screen width when no width was set
        if (widthPixels == 0) {
            DisplayMetrics dm = new DisplayMetrics();
            // Reads the default display of the hosting activity, so this needs the fragment to be
            // attached.
            this.getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            return dm.widthPixels;
        }
        return widthPixels;
    }

    public void setWidthPixels(int widthPixels) {
        this.widthPixels = widthPixels;
    }

    public int getHeightPixels() {
        // Falls back to the window's current height when no height was set
        if (heightPixels == 0) {
            return Objects.requireNonNull(getDialog().getWindow()).getAttributes().height;
        }
        return heightPixels;
    }

    public void setHeightPixels(int heightPixels) {
        this.heightPixels = heightPixels;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so layout_ attributes on the layout's root element are not
        // applied; the window size comes from setLayout in onStart instead.
        mRootView = inflater.inflate(getLayoutResID(), null);
        // The Unbinder is kept so onDestroyView can clear the bindings made here.
        mUnbinder = ButterKnife.bind(this, mRootView);
        initView();
        initListener();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // With no mask wanted, a dim amount of 0 removes the darkened background behind the
            // dialog.
            if (!isNeedMasker() && dialog.getWindow() != null) {
                dialog.getWindow().setDimAmount(0.0f);
            }
            // One flag controls both back-key cancelling and outside-touch cancelling, so
            // returning false from isCanceledOnTouchOutside also stops the back key from closing
            // the dialog.
            dialog.setCancelable(isCanceledOnTouchOutside());
            dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside());
            dialog.requestWindowFeature(STYLE_NO_TITLE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        return mRootView;
    }


    public void initView() {
    }

    public void initListener() {
    }

    abstract public void initData();

    /**
     * 点击空白区域是否可以关闭
     *
     * @return 是否可以关闭，默认可以关闭
     */
    public boolean isCanceledOnTouchOutside() {
        return true;
    }

    /**
     * 设置是否需要遮罩
     *
     * @return 默认支持
     */
    public boolean isNeedMasker() {
        return true;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData runs after onCreateView has bound the views, so subclasses can fill views with
        // data here.
        initData();
    }

    public void showToast(String toastText) {
        // Uses the kit's context from SHUIKitImpl rather than mContext, and shows the toast
        // through ShadowToast.
        ShadowToast.show(Toast.makeText(SHUIKitImpl.getInstance().getContext(), toastText, Toast.LENGTH_SHORT));
    }

    @Override
    public void onDestroyView() {
        // The root view is removed from its parent before the bindings are cleared and the base
        // class tears the view down.
        if (mRootView != null) {
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }
        mUnbinder.unbind();
        super.onDestroyView();
    }
}
