/*
 * Gets an access token by sending a local broadcast request, then waiting for a callback
 * broadcast. The callback stores the token and a timestamp in MMKV. In refresh mode it then
 * notifies the listener; otherwise it logs in with the token, saves the user info and starts
 * MainKitActivity. Each branch that ends the flow goes through dismissLoadingDialog, which also
 * unregisters the receiver and dismisses this fragment.
 */
package com.pelreren.iehp.smart.shkit.sdk;

import com.pelreren.iehp.smart.shkit.R;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.pelreren.iehp.smart.shkit.SHUIKitImpl;
import com.pelreren.iehp.smart.shkit.activity.MainKitActivity;
import com.pelreren.iehp.smart.shkit.autosize.AutoSize;
import com.pelreren.iehp.smart.shkit.autosize.AutoSizeConfig;
import com.pelreren.iehp.smart.shkit.base.BaseDialogFragment;
import com.pelreren.iehp.smart.shkit.util.DateTimeUtil;
import com.pelreren.iehp.smart.shkit.util.ToastUtils;
import com.pelreren.iehp.smart.shkit.view.DialogLoad;
import com.pelreren.iehp.smart.shlib.bean.AppUserInfoBean;
import com.pelreren.iehp.smart.shlib.callback.LoginCallBack;
import com.pelreren.iehp.smart.shlib.http.HttpClient;
import com.pelreren.iehp.smart.shlib.http.util.LogUtil;
import com.pelreren.iehp.smart.shlib.service.UserService;
import com.tencent.mmkv.MMKV;

public class GetTokenDialogFragment extends BaseDialogFragment {
    /**
     * Set on HttpClient just before the token login call.
     */
    private static final String GHOME_APP_ID = "<APP_ID>";
    private AuthCallbackBroadcastReceiver mBroadCastReceiver;
    private LocalBroadcastManager mLocalBroadcastManager;
    private DialogLoad mDialogLoad;
    private boolean mIsRefreshToken;
    private OnRefreshTokenListener mOnRefreshTokenListener;

    public static GetTokenDialogFragment newInstance() {
        return newInstance(false);
    }

    /**
     * The flag goes into the fragment arguments and is read back in initData.
     */
    public static GetTokenDialogFragment newInstance(boolean isRefreshToken) {
        GetTokenDialogFragment getTokenDialogFragment = new GetTokenDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isRefreshToken", isRefreshToken);
        getTokenDialogFragment.setArguments(bundle);
        return getTokenDialogFragment;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.dialog_fragment_get_token;
    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        return false;
    }

    @Override
    public boolean isNeedMasker() {
        return false;
    }

    @Override
    public void initData() {
        showLoadingDialog();
        // Falls back to false, so login mode, when the argument is absent.
        mIsRefreshToken = getArguments().getBoolean("isRefreshToken", false);
        getToken();
    }

    private void getToken() {
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(mContext);
        Intent localIntent = new Intent("com.action.selletor.auth_request");
        localIntent.putExtra("appId", "<AUTH_APP_ID>");
        mLocalBroadcastManager.sendBroadcast(localIntent);

        // Drops any receiver from an earlier request, for example a repeat after code 65, before
        // registering a new one.
        unRegisterReciver();
        mBroadCastReceiver = new AuthCallbackBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.action.selletor.auth_callback");
        mLocalBroadcastManager.registerReceiver(mBroadCastReceiver, filter);
    }

    private void thirdPartyLoginByToken(String accessToken) {
        HttpClient.getInstance().setAppId(GHOME_APP_ID);
        UserService.getInstance().thirdPartyLoginByToken(accessToken, new LoginCallBack() {
            @Override
            public void onSuccess(AppUserInfoBean userInfo) {
                // Setup and the launch of MainKitActivity happen only when a session id came back;
                // otherwise the dialog just closes.
                if (!TextUtils.isEmpty(userInfo.getData().getSessionId())) {
                    // Restarts AutoSize if it is already set up, otherwise initializes it with the
                    // application context.
                    if (AutoSize.checkInit()) {
                        AutoSizeConfig.getInstance().restart();
                    } else {
                        AutoSize.checkAndInit((Application) mContext.getApplicationContext());
                    }
                    SHUIKitImpl.getInstance().saveAppUserInfo(userInfo.getData());
                    if (SHUIKitImpl.getInstance().isOpenPush()) {
                        SHUIKitImpl.getInstance().pushBindAccount(userInfo.getData().getUserId() + "");
                    }
                    mContext.startActivity(new Intent(mContext, MainKitActivity.class));
                }
                dismissLoadingDialog();
            }

            @Override
            public void onError(Context context, AppUserInfoBean data) {
                // On code 65 it switches to refresh mode and asks for a token again, so the next
                // callback stores the token and notifies the listener instead of logging in again.
                if (data.getCode() == 65) {
                    mIsRefreshToken = true;
                    getToken();
                } else {
                    ToastUtils.showToastLong(mContext, data.getMsg());
                    dismissLoadingDialog();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showToastLong(mContext, getString(R.string.gsh_request_timeout));
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Creates the dialog lazily and shows it only if it is not already showing; any exception is
     * logged rather than thrown.
     */
    protected void showLoadingDialog() {
        try {
            if (mDialogLoad == null) {
                mDialogLoad = new DialogLoad(mContext);
            }
            if (!mDialogLoad.isShowing()) {
                mDialogLoad.showDialog(R.string.gsh_loading);
            }
        } catch (Exception e) {
            LogUtil.e("showLoadingDialog error.");
        }
    }

    protected void dismissLoadingDialog() {
        try {
            if (mDialogLoad != null && mDialogLoad.isShowing()) {
                mDialogLoad.cancelDialog();
            }
        } catch (Exception e) {
            LogUtil.e("dismissLoadingDialog error.");
        }
        // Closing the loading dialog also ends the fragment, so every caller of this method
        // finishes the flow.
        release();
    }

    private void release() {
        unRegisterReciver();
        dismiss();
    }

    private void unRegisterReciver() {
        // A non-null receiver means getToken has run, so the broadcast manager has already been
        // set.
        if (mBroadCastReceiver != null) {
            mLocalBroadcastManager.unregisterReceiver(mBroadCastReceiver);
        }
    }

    public void setOnRefreshTokenListener(OnRefreshTokenListener listener) {
        mOnRefreshTokenListener = listener;
    }

    private class AuthCallbackBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing intent or a false "result" ends the flow without storing a token.
            if (intent == null || !intent.getBooleanExtra("result", false)) {
                dismissLoadingDialog();
                return;
            }

            final String accessToken = intent.getStringExtra("accessToken");
            MMKV.defaultMMKV().putString("thirdToken", accessToken);
            LogUtil.e("onReceive：");
            // The timestamp is stored next to the token.
            MMKV.defaultMMKV().putString("tokenExpirationTime", DateTimeUtil.getTimeStamp());
            if (mIsRefreshToken) {
                if (mOnRefreshTokenListener != null) {
                    mOnRefreshTokenListener.onRefreshToken();
                }
                dismissLoadingDialog();
            } else {
                thirdPartyLoginByToken(accessToken);
            }
        }
    }

    public void setTestValue(String value) {
        // Writes the given value directly under the token key that BindHouseActivity reads.
        MMKV.defaultMMKV().putString("thirdToken", value);
    }

    /**
     * Called from the broadcast receiver in refresh mode, after the new token has been stored and
     * before the fragment closes.
     */
    public interface OnRefreshTokenListener {
        void onRefreshToken();
    }
}
