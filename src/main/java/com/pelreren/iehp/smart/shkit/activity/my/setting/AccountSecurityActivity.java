/*
 * Shows the signed-in user's phone number and password state, plus the linked third-party accounts
 * (WeChat, QQ and the enjoy_home type), and lets each third-party row be linked or unlinked.
 * initData fetches the profile through UserService and fills the rows. Tapping a row whose label
 * is empty starts that provider's authorization, which ends in bindThirdPartyUser; tapping a
 * filled row asks for confirmation and then calls unbindThirdPartyUser. The row labels and the
 * three openId fields are the shared state: on click the labels decide between bind and unbind,
 * and the openId fields are what unbind sends to the server. WeChat results arrive as local
 * broadcasts to MyReceiver, QQ results through LoginListener and onActivityResult, and the
 * GhomeLoginSDK result through its listener, which onDestroy clears.
 */
package com.pelreren.iehp.smart.shkit.activity.my.setting;

import com.pelreren.iehp.smart.shkit.R;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelreren.iehp.smart.shkit.activity.login.qq.LoginListener;
import com.pelreren.iehp.smart.shkit.activity.login.qq.UserInfoListener;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.util.AlertDialogUtil;
import com.pelreren.iehp.smart.shkit.util.DialogUtil;
import com.pelreren.iehp.smart.shkit.util.ToastUtils;
import com.pelreren.iehp.smart.shkit.view.TitleBar;
import com.pelreren.iehp.smart.shlib.bean.AppUserInfoBean;
import com.pelreren.iehp.smart.shlib.bean.BaseBean;
import com.pelreren.iehp.smart.shlib.bean.EnjoyUserInfo;
import com.pelreren.iehp.smart.shlib.bean.UnionidBean;
import com.pelreren.iehp.smart.shlib.callback.BaseCallBack;
import com.pelreren.iehp.smart.shlib.callback.EnjoyUserInfoCallBack;
import com.pelreren.iehp.smart.shlib.callback.QueryUserInfoCallBack;
import com.pelreren.iehp.smart.shlib.callback.UnionidCallBack;
import com.pelreren.iehp.smart.shlib.service.UserService;
import com.service.ghomeloginsdklibrary.GhomeLoginInterface;
import com.service.ghomeloginsdklibrary.GhomeLoginSDK;
import com.tencent.connect.UserInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;
import java.util.List;

/**
 * #Domain :   设置->账号与安全
 */
public class AccountSecurityActivity extends BaseActivity {

    /**
     * AccountSecurityActivity_ViewBinding assigns these view fields by looking each one up under
     * its R.id name.
     */
    @BindView(3831)
    TitleBar titlebar;
    @BindView(4069)
    TextView tvPhone;
    @BindView(4066)
    TextView tvPassword;
    @BindView(4217)
    TextView tvWechat;
    @BindView(4088)
    TextView tvQq;
    /**
     * Label for the enjoy_home account; when that account is bound without a user name it holds a
     * single space, so the row still counts as bound.
     */
    @BindView(3992)
    TextView tvGem;

    /**
     * userType values compared with getUserType() in the server list and passed to
     * bindThirdPartyUser; the row handlers only ever use these three.
     */
    public static final int weChat = 1;
    public static final int tencent_qq = 3;
    public static final int enjoy_home = 4;

    /**
     * Current WeChat result receiver; loginToWechat unregisters the previous one before replacing
     * it, and onDestroy unregisters the last one.
     */
    private MyReceiver receiver;

    /**
     * Last third-party list from queryUserInfo; set to null when the server returns none.
     */
    private List<AppUserInfoBean.DataBean.ThirdPartyUserListBean> thirdPartyUserListBeans = new ArrayList<>();

    /**
     * Set when the first WeChat success broadcast is handled, so a repeated broadcast does not
     * bind twice; cleared in initView and after a WeChat unbind.
     */
    private boolean weixinCallBack = false;
    /**
     * Ids that unbindThirdPartyUser sends. Each is filled from the server list or a successful
     * bind and reset to empty on unbind.
     */
    private String weChatOpenId = "";
    private String qqOpenId = "";
    private String enjoyOpenId = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_security;
    }

    @Override
    public void initView() {
        // R.id.iv_back: title bar back button
        titlebar.setVisiable(R.id.iv_back);
        titlebar.setTitle("账号与安全");
        titlebar.setOnclick(i -> {
            if (i == R.id.iv_back) {
                finish();
            }
        });

        tvPhone.setText(userInfo.getPhone());
        // A value of 2 leaves the password label empty; any other value puts a single space there.
        tvPassword.setText(userInfo.getHasLoginPwd() == 2 ? "" : " ");

        weixinCallBack = false;
    }

    @Override
    public void initData() {
        // Refreshes the password state and the third-party rows from the server whenever the
        // activity is initialized.
        queryUserInfo();
    }

    @Override
    protected void onRestart() {
        // Coming back to this activity (for example from the WeChat or QQ app) cancels any
        // DialogUtil loading dialog a login flow left open.
        DialogUtil.cancelDialog();
        super.onRestart();
    }

    private void queryUserInfo() {
        // BaseActivity loading dialog; every callback below dismisses it, and onFailure does so
        // after handling the code.
        this.showLoadingDialog();
        UserService.getInstance().queryUserInfo(new QueryUserInfoCallBack() {

            @Override
            public void onSuccess(AppUserInfoBean appUserInfoBean) {
                AccountSecurityActivity.this.dismissLoadingDialog();

                if (appUserInfoBean != null && appUserInfoBean.getData() != null) {
                    // 更新是否需要密码
                    userInfo.setHasLoginPwd(appUserInfoBean.getData().getHasLoginPwd());
                    tvPassword.setText(userInfo.getHasLoginPwd() == 2 ? "" : " ");

                    // A missing or empty list returns before the loop, so labels and openIds from
                    // an earlier fill keep their values.
                    if (appUserInfoBean.getData().getThirdPartyUserList() == null
                            || appUserInfoBean.getData().getThirdPartyUserList().size() <= 0) {
                        thirdPartyUserListBeans = null;
                        return;
                    }

                    thirdPartyUserListBeans = appUserInfoBean.getData().getThirdPartyUserList();
                    if (thirdPartyUserListBeans == null) {
                        return;
                    }

                    // Each entry fills the row for its userType and unknown types are skipped; if
                    // two entries share a type, the later one wins.
                    for (int i = 0; i < thirdPartyUserListBeans.size(); i++) {
                        if (thirdPartyUserListBeans.get(i).getUserType() == weChat) {
                            tvWechat.setText(thirdPartyUserListBeans.get(i).getUserName());
                            weChatOpenId = thirdPartyUserListBeans.get(i).getOpenId();

                            // Only the WeChat name is also copied into the shared userInfo.
                            userInfo.setWechatId(thirdPartyUserListBeans.get(i).getUserName());

                        } else if (thirdPartyUserListBeans.get(i).getUserType() == tencent_qq) {
                            tvQq.setText(thirdPartyUserListBeans.get(i).getUserName());
                            qqOpenId = thirdPartyUserListBeans.get(i).getOpenId();

                        } else if (thirdPartyUserListBeans.get(i).getUserType() == enjoy_home) {
                            // A blank name becomes a single space, so onViewClicked treats the row
                            // as bound and offers unbind instead of a new authorization.
                            if (TextUtils.isEmpty(thirdPartyUserListBeans.get(i).getUserName())) {
                                tvGem.setText(" ");
                            } else {
                                tvGem.setText(thirdPartyUserListBeans.get(i).getUserName());
                            }
                            enjoyOpenId = thirdPartyUserListBeans.get(i).getOpenId();
                        }
                    }
                }
            }

            @Override
            public void onError(Context context, AppUserInfoBean appUserInfoBean) {
                AccountSecurityActivity.this.dismissLoadingDialog();
            }

            @Override
            public void onFailure(int didCode, String msg) {
                // Codes 29 and 117 call signOutView with the server message, and 100 shows a
                // timeout toast; any other code only dismisses the dialog.
                if (didCode == 29 || didCode == 117) {
                    AccountSecurityActivity.this.signOutView(msg);
                } else if (didCode == 100) {
                    ToastUtils.showToastLong(context, getString(R.string.gsh_request_timeout));
                }
                AccountSecurityActivity.this.dismissLoadingDialog();
            }
        });
    }

    /**
     * Sends the authorized account to the server and, on code 200, mirrors it into the row label
     * and openId field the same way queryUserInfo does. The WeChat and QQ paths open a DialogUtil
     * dialog before reaching here, and each callback cancels it. The enjoy_home path dismisses its
     * BaseActivity dialog before calling.
     */
    private void bindThirdPartyUser(String openid, String userName, int userType) {
        UserService.getInstance().bindThirdPartyUser(openid, userName, userType, new BaseCallBack() {

            @Override
            public void onSuccess(BaseBean baseBean) {
                DialogUtil.cancelDialog();
                if (baseBean != null) {
                    // A non-null bean with a code other than 200 leaves the row unchanged and
                    // shows no message.
                    if (baseBean.getCode() == 200) {
                        if (userType == weChat) {
                            tvWechat.setText(userName);
                            weChatOpenId = openid;

                            userInfo.setWechatId(userName);
                        } else if (userType == tencent_qq) {
                            tvQq.setText(userName);
                            qqOpenId = openid;

                        } else if (userType == enjoy_home) {
                            if (TextUtils.isEmpty(userName)) {
                                tvGem.setText(" ");
                            } else {
                                tvGem.setText(userName);
                            }
                            enjoyOpenId = openid;
                        }
                    }
                }
            }

            @Override
            public void onError(Context context, BaseBean baseBean) {
                DialogUtil.cancelDialog();
                ToastUtils.showToast(context, baseBean.getMsg());
            }

            @Override
            public void onFailure(int didCode, String msg) {
                if (didCode == 29 || didCode == 117) {
                    AccountSecurityActivity.this.signOutView(msg);
                } else if (didCode == 100) {
                    ToastUtils.showToastLong(context, getString(R.string.gsh_request_timeout));
                }
                DialogUtil.cancelDialog();
            }
        });
    }

    /**
     * Picks the stored openId for the type; for any other type openId stays null. Unlike bind,
     * this opens and cancels no dialog.
     */
    private void unbindThirdPartyUser(int userType) {
        String openId = null;
        if (userType == weChat) {
            openId = weChatOpenId;
        } else if (userType == tencent_qq) {
            openId = qqOpenId;
        } else if (userType == enjoy_home) {
            openId = enjoyOpenId;
        }

        UserService.getInstance().unbindThirdPartyUser(openId, new BaseCallBack() {

            @Override
            public void onSuccess(BaseBean baseBean) {
                if (baseBean != null) {
                    if (baseBean.getCode() == 200) {
                        if (userType == weChat) {
                            // Clearing weixinCallBack lets a later WeChat success broadcast bind
                            // again, and the empty label makes the next tap start authorization.
                            weixinCallBack = false;
                            tvWechat.setText("");
                            weChatOpenId = "";

                        } else if (userType == tencent_qq) {
                            tvQq.setText("");
                            qqOpenId = "";

                        } else if (userType == enjoy_home) {
                            tvGem.setText("");
                            enjoyOpenId = "";
                        }
                    }
                }
            }

            @Override
            public void onError(Context context, BaseBean baseBean) {
                ToastUtils.showToast(context, baseBean.getMsg());
            }

            @Override
            public void onFailure(int didCode, String msg) {
                if (didCode == 29 || didCode == 117) {
                    AccountSecurityActivity.this.signOutView(msg);
                } else if (didCode == 100) {
                    ToastUtils.showToastLong(context, getString(R.string.gsh_request_timeout));
                }
            }
        });
    }

    /**
     * Builds the confirmation text from unbind_account_tip with the provider's display name and
     * hands unbindThirdPartyUser to the dialog as its action.
     */
    private void showAlertDialog(int userType) {
        String name = "";
        if (userType == weChat) {
            name = getResources().getString(R.string.unbind_account_tip, "微信账号");
        } else if (userType == tencent_qq) {
            name = getResources().getString(R.string.unbind_account_tip, "QQ账号");
        } else if (userType == enjoy_home) {
            name = getResources().getString(R.string.unbind_account_tip, "享家账号");
        }

        AlertDialogUtil.getInstance().showSureSecondButtonDialog(this, name,
                () -> unbindThirdPartyUser(userType));
    }


    @OnClick({3531, 3530, 3572, 3535, 3517})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_phone://前往修改手机号界面
                start(ChangePhoneNumberActivity.class);
                break;

            case R.id.rl_password:
                // Request code 1 is matched in onActivityResult to redraw the password label.
                startActivityForResult(new Intent(this, ChangePasswordActivity.class), 1);
                break;

            // For the three third-party rows, an empty label means not linked and starts
            // authorization; any other text, including a single space, opens the unbind
            // confirmation.
            case R.id.rl_wechat:
                if (TextUtils.isEmpty(tvWechat.getText().toString())) {
                    loginToWechat();
                } else {
                    showAlertDialog(weChat);
                }
                break;

            case R.id.rl_qq:
                if (TextUtils.isEmpty(tvQq.getText().toString())) {
                    loginToQQ();
                } else {
                    showAlertDialog(tencent_qq);
                }
                break;

            case R.id.rl_gem:
                if (TextUtils.isEmpty(tvGem.getText().toString())) {
                    loginToEnjoy();
                } else {
                    showAlertDialog(enjoy_home);
                }
                break;
        }
    }

    /**
     * Configures the GhomeLoginSDK singleton, sends the request, and sets the result listener. On
     * success the access token is traded through getEnjoyUserInfo for an openId and nick name,
     * which are bound as enjoy_home.
     */
    private void loginToEnjoy() {
        GhomeLoginSDK.Instances().init(this).setAppId("YOUR_GHOME_APP_ID").setType("baseInfo");
        GhomeLoginSDK.Instances().sendRequest();
        GhomeLoginSDK.Instances().sendRequestListener(new GhomeLoginInterface() {

            @Override
            public void authorizeSuccess(String accessToken) {
                AccountSecurityActivity.this.showLoadingDialog();

                UserService.getInstance().getEnjoyUserInfo(accessToken, new EnjoyUserInfoCallBack() {
                    @Override
                    public void onSuccess(EnjoyUserInfo enjoyUserInfo) {
                        AccountSecurityActivity.this.dismissLoadingDialog();
                        bindThirdPartyUser(enjoyUserInfo.getData().getOpenId(),
                                enjoyUserInfo.getData().getNickName(), enjoy_home);
                    }

                    @Override
                    public void onError(Context context, EnjoyUserInfo enjoyUserInfo) {
                        AccountSecurityActivity.this.dismissLoadingDialog();
                    }

                    @Override
                    public void onFailure(int didCode, String msg) {
                        AccountSecurityActivity.this.dismissLoadingDialog();
                    }
                });
            }

            @Override
            public void authorizeFail(String errorCode) {
                String error;
                // Maps the SDK's error code to a message, and any code not listed gets the generic
                // one; the toast prefixes it with the authorization-failed text.
                if (errorCode.equalsIgnoreCase("101")) {
                    error = "享家账号房屋没有通过审核无法授权";
                } else if (errorCode.equalsIgnoreCase("00")) {
                    error = "SDK内部数据解析错误";
                } else if (errorCode.equalsIgnoreCase("99")) {
                    error = "享家用户拒绝授权";
                } else if (errorCode.equalsIgnoreCase("88")) {
                    error = "SDK接受数据为null";
                } else {
                    error = "其它错误";
                }

                ToastUtils.showToast(AccountSecurityActivity.this, "授权失败," + error);
            }
        });
    }

    /**
     * Needs the WeChat app. When the app is present, this opens a loading dialog, registers
     * MyReceiver for the package-prefixed success and fail actions, and then sends an auth request
     * with the snsapi_userinfo scope. MyReceiver reads the result from a local broadcast with
     * those actions and openid and nickname extras.
     */
    private void loginToWechat() {
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");

        if (api.isWXAppInstalled()) {
            DialogUtil.openDialog(this, getString(R.string.gsh_loading));

            // drop a receiver left over from an earlier attempt
            if (receiver != null) {
                LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
            }
            receiver = new MyReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(getPackageName() + ".wechat.success");
            filter.addAction(getPackageName() + ".wechat.fail");
            LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);

            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_smarthomeapp";
            api.sendReq(req);
        } else {
            ToastUtils.showToastLong(this, R.string.toast_wechat_not_installed);
        }
    }

    /**
     * Needs the QQ app. A login result with neither openId nor token counts as failure; otherwise
     * the token is set on this Tencent instance and getUnionid continues with the same instance.
     * The dialog opened here is cancelled by whichever later step ends the flow.
     */
    private void loginToQQ() {
        Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
        if (!mTencent.isQQInstalled(this)) {
            ToastUtils.showToastLong(this, R.string.toast_qq_not_installed);
            return;
        }

        DialogUtil.openDialog(this, getString(R.string.gsh_loading));

        mTencent.login(this, "all", new LoginListener((openId, accessToken, expires) -> {
            if (TextUtils.isEmpty(openId) && TextUtils.isEmpty(accessToken)) {
                DialogUtil.cancelDialog();
                ToastUtils.showToastLong(this, R.string.auth_fail);
                return;
            }
            mTencent.setAccessToken(accessToken, expires);
            getUnionid(accessToken, mTencent);
        }));
    }

    /**
     * Trades the QQ token for an openid and unionid; a positive error or any error description
     * counts as failure. The openid is set on the Tencent instance so that UserInfo can fetch the
     * QQ user name. The unionid, not the openid, is what bindThirdPartyUser stores as the QQ
     * account id.
     */
    private void getUnionid(String qqToken, Tencent mTencent) {
        UserService.getInstance().getUnionid(qqToken, new UnionidCallBack() {
            @Override
            public void onSuccess(UnionidBean unionidBean) {
                if (unionidBean.getError() > 0 || !TextUtils.isEmpty(unionidBean.getError_description())) {
                    DialogUtil.cancelDialog();
                    ToastUtils.showToastLong(AccountSecurityActivity.this, R.string.auth_fail);
                    return;
                }
                mTencent.setOpenId(unionidBean.getOpenid());

                UserInfo mUserInfo = new UserInfo(AccountSecurityActivity.this, mTencent.getQQToken());
                mUserInfo.getUserInfo(new UserInfoListener((userName, userIconUrl) -> {
                    bindThirdPartyUser(unionidBean.getUnionid(), userName, tencent_qq);
                }));
            }

            @Override
            public void onError(Context context, UnionidBean unionidBean) {
                DialogUtil.cancelDialog();
            }

            @Override
            public void onFailure(int didCode, String msg) {
                DialogUtil.cancelDialog();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to Tencent.onActivityResultData first, whatever its request code.
        Tencent.onActivityResultData(requestCode, resultCode, data, new LoginListener());

        // The 10100/11101 pair also goes through handleResultData. Request 1 with RESULT_OK
        // redraws the password label from the current userInfo value, with no new server query.
        if (requestCode == 10100 && resultCode == 11101) {
            Tencent.handleResultData(data, new LoginListener());
        } else if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            tvPassword.setText(userInfo.getHasLoginPwd() == 2 ? "" : " ");
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters the last WeChat receiver and clears the GhomeLoginSDK listener, so neither
        // result path calls into this activity once it is destroyed.
        if (receiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        }

        GhomeLoginSDK.Instances().sendRequestListener(null);
        super.onDestroy();
    }

    /**
     * Inner class, so it can reach the activity's fields and getPackageName. A null intent or
     * action only cancels the dialog, fail shows auth_fail, and success binds once, guarded by
     * weixinCallBack.
     */
    public class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || intent.getAction() == null) {
                DialogUtil.cancelDialog();
                return;
            }

            if (intent.getAction().equals(getPackageName() + ".wechat.fail")) {
                DialogUtil.cancelDialog();
                ToastUtils.showToastLong(AccountSecurityActivity.this, R.string.auth_fail);

            } else if (intent.getAction().equals(getPackageName() + ".wechat.success")) {
                // A repeated success broadcast returns here without touching the dialog, which the
                // first bind's callbacks cancel.
                if (weixinCallBack) {
                    return;
                }

                weixinCallBack = true;

                String openid = intent.getStringExtra("openid");
                String nickname = intent.getStringExtra("nickname");
                bindThirdPartyUser(openid, nickname, weChat);
            }
        }
    }
}
