/*
 * Serves as a base fragment that creates its view once, reuses it, and runs the subclass's
 * initData at most once per view lifetime, only when the fragment is visible and a root view
 * exists. onCreate takes the host activity as context and builds a cancelable loading dialog.
 * onActivityCreated wires events and tries the first load, and setUserVisibleHint tries again when
 * a pager shows the page. onDestroyView detaches the cached root, dismisses the dialog and clears
 * the loaded flag, so the next view cycle reloads. Posts are forwarded to the hosting
 * BaseActivity, and toasts go through the application instance.
 */
package com.pelreren.base;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.didiglobal.booster.instrument.ShadowToast;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.user.model.UserVerifyUtil;
import com.pelreren.lib3.http.NewHttpListener;
import com.pelreren.lib3.model.BaseParamtersModel;
import com.pelreren.lib3.model.BaseResultModel;
import com.pelreren.lib3.view.dialog.LoadingDialog;
import com.gyf.barlibrary.ImmersionBar;

public abstract class BaseFragment extends Fragment {
    public static int PAGE_SIZE = 20;
    protected Context mContext;
    protected View mRootView;
    /**
     * Set once initData has run for the current view; cleared in onDestroyView so a recreated view
     * loads again.
     */
    protected boolean loaded;
    protected boolean firstFragment;
     public LoadingDialog loadingDialog;
    protected boolean innerJump;

    public boolean outterJump;


    public void setInnerJump(boolean innerJump) {
        this.innerJump = innerJump;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
           // mContext is the host activity, so the loading dialog built below is tied to that
           // activity.
           mContext = getActivity();
           loadingDialog = new LoadingDialog(mContext);
           loadingDialog.setCancelable(true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A pager can call this before the view exists; loadData then returns early and
        // onActivityCreated does the load instead.
        if (getUserVisibleHint()) {
            loadData();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initView's result is returned but not stored here, so mRootView stays null unless the
        // subclass assigns it; while null, nothing is cached and loadData never calls initData.
        return mRootView == null ? initView() : mRootView;
    }

    public abstract View initView();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // initEvent runs before the first load, so listeners exist when initData fills the view.
        initEvent();
        if (getUserVisibleHint()) {
            loadData();
        }
        super.onActivityCreated(savedInstanceState);
    }

    public void initEvent() {
    }

    public void initData() {
    }

    protected void setStatusBarColorViaTitleBar(View titleBarView) {
        ImmersionBar.setTitleBar(getActivity(), titleBarView);
    }


    /**
     * Both the visibility hint and onActivityCreated can reach here for the same view; the loaded
     * flag keeps initData from running twice.
     */
    private void loadData() {
        if (mRootView == null) {
            return;
        }
        if (loaded) {
            return;
        }
        initData();
        loaded = true;
    }
     public void setLoadingDialogState(boolean state) {
        if (loadingDialog != null) {
            loadingDialog.setCanShow(state);
        }
    }

    @Override
    public void onDestroyView() {
        if (mRootView != null) {
            // The cached root can still sit in the old container; detaching it lets onCreateView
            // return the same view for a new container, since Android refuses to add a view that
            // already has a parent.
            if (mRootView.getParent() != null) {
                ((ViewGroup) mRootView.getParent()).removeView(mRootView);
            }
        }



        if (loadingDialog != null)
            loadingDialog.dismiss();
        // Cleared so the next onActivityCreated or visibility change reloads data into the reused
        // view.
        loaded = false;
        super.onDestroyView();
    }


    /**
     * loadingDialog is created in onCreate, so this and hideLoadingDialog must not be called
     * before it.
     */
    protected void showLoadingDialog() {
        loadingDialog.showDialog();
    }

    public void hideLoadingDialog() {
        loadingDialog.closeDialog();
    }


    /**
     * Returns three slots: app version name, a fixed tag, and device model plus OS release joined
     * by "|", e.g. "Pixel 5|12"; if the package lookup throws, every slot from the failing one
     * onward stays null.
     */
    protected String[] initDeviceInfo() {
        String[] devices = new String[3];
        PackageManager packageManager = mContext.getPackageManager();
        try {
            devices[0] = packageManager.getPackageInfo(mContext.getPackageName(), 0).versionName;
            packageManager.getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
            devices[1] = "home";
            devices[2] = Build.MODEL + "|" + Build.VERSION.RELEASE;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return devices;
    }



    public void showToast(String msg) {
        ShadowToast.show(Toast.makeText(SelletorApplication.Instance(),msg, Toast.LENGTH_SHORT));
    }

    /**
     * Code -10001 shows a fixed resource string instead of msg and logs out. Code -6 restarts
     * without a toast. Any other code shows msg.
     */
    public void showToast(String msg, int code) {
        if (code==-10001){
            showToast(getString(R.string.token_exception));
            SelletorApplication.Instance().logout();
        }else if (code==-6){
             SelletorApplication.Instance().restart();
        }else{
            ShadowToast.show(Toast.makeText(SelletorApplication.Instance(),msg, Toast.LENGTH_SHORT));
        }
    }


    private UserVerifyUtil userVerifyUtil;

    /**
     * Passes only when the user may add a report and has a nickname; a missing nickname shows the
     * dialog with true, a missing permission shows it with false, and both return false.
     */
    protected boolean checkVerifyInfo() {
        if (SelletorApplication.Instance().getUserInfo().canAddReport()) {
            if (TextUtils.isEmpty(SelletorApplication.Instance().getUserInfo().getNickName())) {
                showVerifyInfoDialog(true);
                return false;
            }
            return true;
        } else {
            showVerifyInfoDialog(false);
            return false;
        }
    }

    public void showVerifyInfoDialog(boolean isSuccess) {
        if (userVerifyUtil == null) userVerifyUtil = new UserVerifyUtil();
        UserVerifyUtil.showVerifyInfoDialog(mContext, isSuccess);
    }

    /**
     * Shortcut with needVerify true and canLogin false.
     */
    public <T extends BaseResultModel> void doPost(String uri, BaseParamtersModel data, boolean needEncrypt, Class<T> clazz, NewHttpListener<T> newHttpListener) {
        doPost(uri, data, true, false, needEncrypt, clazz, newHttpListener);
    }

    public <T extends BaseResultModel> void doPost(String uri, BaseParamtersModel data, boolean needVerify, boolean canLogin, boolean needEncrypt, Class<T> clazz, NewHttpListener<T> newHttpListener) {
        // Drops the request without a callback when the host is not a BaseActivity, which also
        // covers a detached fragment, because instanceof on null is false.
        if (!(getActivity() instanceof BaseActivity)) {
            return;
        }
        BaseActivity baseActivity = (BaseActivity) getActivity();
        if (baseActivity == null) {
            return;
        }
        baseActivity.doPost(uri, data, needVerify, canLogin, needEncrypt, clazz, newHttpListener);
    }
}
