/*
 * Base fragment for main pages. It keeps its root view across view recreation, runs the subclass's
 * initData once per view lifetime when the page becomes visible, and offers toasts and user
 * checks. Subclasses supply initView, initData and update. The loaded flag links
 * setUserVisibleHint to onDestroyView, so data loads again after the view is rebuilt. showToast
 * routes login-related error codes to logout or restart.
 */
package com.pelreren.client3.main.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.didiglobal.booster.instrument.ShadowToast;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.user.model.UserVerifyUtil;
import com.pelreren.lib3.util.LogUtil;
import com.pelreren.lib3.view.dialog.LoadingDialog;
import com.gyf.barlibrary.ImmersionBar;

public abstract class MainBaseFragment extends Fragment {
    protected Context mContext;

    /**
     * Public and static, so any change applies to every subclass.
     */
    public static int PAGE_SIZE = 20;
    protected boolean loaded;

    protected View mRootView;
    public LoadingDialog loadingDialog;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        loadingDialog = new LoadingDialog(getContext());
        loadingDialog.setCancelable(true);

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            loadData();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // A cached root is returned as is. The value returned by initView is not stored by this
        // class, so mRootView stays null unless a subclass assigns it.
        if (mRootView == null) {
            return initView();
        }
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // initFirstFragmentData runs before the superclass call; it is empty here so subclasses
        // can override it.
        initFirstFragmentData();
        super.onActivityCreated(savedInstanceState);
    }

    protected void setStatusBarColorViaTitleBar(View titleBar) {
        ImmersionBar.setTitleBar(getActivity(), titleBar);
    }

    private void loadData() {
        // Visibility can be reported before the view exists; nothing loads then, and a later
        // visible hint must retry.
        if (mRootView == null) {
            LogUtil.d("MainFragment loadData false:mRootView is null");
            return;
        }
        if (loaded) {
            LogUtil.d("MainFragment loadData false:loaded is true");
            return;
        }
        initData();
        loaded = true;
    }

    @Override
    public void onDestroyView() {
        // Detaching the cached root from its old parent lets onCreateView return it again, since a
        // view that has a parent cannot be added to another container.
        if (mRootView != null && mRootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }
        this.loaded = false;
        super.onDestroyView();
    }

    public void showToast(String msg) {
        // Uses the application context, so the toast does not depend on the fragment still being
        // attached.
        ShadowToast.show(Toast.makeText(SelletorApplication.Instance().getApplicationContext(), msg, Toast.LENGTH_SHORT));
    }

    public void showToast(String msg, int errCode) {
        // -10001 shows the expiry message and logs out, -6 restarts the app without a toast, and
        // any other code shows msg using the fragment's context.
        if (errCode == -10001) {// 登录过期登出
            showToast(getString(R.string.tips_login_txpire));
            SelletorApplication.Instance().logout();
        } else if (errCode == -6) {// 去登录
            SelletorApplication.Instance().restart();
        } else {
            ShadowToast.show(Toast.makeText(mContext, msg, Toast.LENGTH_SHORT));
        }
    }


    protected boolean checkTourist() {
        if (SelletorApplication.Instance().getUserInfo().isTourist()) {
            showVerifyInfoDialog(false);
            return false;
        }
        return true;
    }

    protected boolean checkVerifyInfo() {
        // Returns true only when the user can add reports and has a nickname. A user without
        // report rights gets the dialog with isNick false, and a missing nickname gets it with
        // true.
        if (SelletorApplication.Instance().getUserInfo().canAddReport()) {
            if (TextUtils.isEmpty(SelletorApplication.Instance().getUserInfo().getNickName())) {
                showVerifyInfoDialog(true);
                return false;
            }
        }else {
            showVerifyInfoDialog(false);
            return false;
        }
        return true;
    }

    private UserVerifyUtil userVerifyUtil;
    public void showVerifyInfoDialog(boolean isNick) {
        if (userVerifyUtil == null) {
            userVerifyUtil = new UserVerifyUtil();
        }
        UserVerifyUtil.showVerifyInfoDialog(mContext, isNick);
    }


    public abstract void update();

    public abstract void initData();

    public abstract View initView();

    public void initFirstFragmentData() {
    }
}
