/*
 * Runs the phone login screen and its third-party alternatives. The tag on tvChangeMode holds the
 * current mode, PASSWORD_LOGIN or CODE_LOGIN. The click handler reads that tag to swap the visible
 * fields, and TWatcher reads it to enable the login button only when the phone and the password or
 * code pass their length checks. Phone logins go through login(), while WeChat, QQ and the Ghome
 * SDK each get an identity and then call thirdPartyLogin(), which saves the user through
 * SHUIKitImpl and opens MainKitActivity. The SMS countdown, the WeChat receiver and the Ghome
 * listener live as long as the activity and are released in onDestroy.
 */
package com.pelreren.iehp.smart.shkit.activity.login;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrozo.iehp.pelreren.iehp.websocket.WsManager;
import com.syvito.base.HostApplication;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.SHUIKitImpl;
import com.pelreren.iehp.smart.shkit.activity.MainKitActivity;
import com.pelreren.iehp.smart.shkit.activity.login.qq.LoginListener;
import com.pelreren.iehp.smart.shkit.activity.login.qq.UserInfoListener;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.h5.SmartHomeH5Activity;
import com.pelreren.iehp.smart.shkit.util.Activitystack;
import com.pelreren.iehp.smart.shkit.util.ToastUtils;
import com.pelreren.iehp.smart.shlib.bean.AppUserInfoBean;
import com.pelreren.iehp.smart.shlib.bean.BaseBean;
import com.pelreren.iehp.smart.shlib.bean.EnjoyUserInfo;
import com.pelreren.iehp.smart.shlib.bean.UnionidBean;
import com.pelreren.iehp.smart.shlib.callback.BaseCallBack;
import com.pelreren.iehp.smart.shlib.callback.EnjoyUserInfoCallBack;
import com.pelreren.iehp.smart.shlib.callback.LoginCallBack;
import com.pelreren.iehp.smart.shlib.callback.UnionidCallBack;
import com.pelreren.iehp.smart.shlib.constants.ConstantAPI;
import com.pelreren.iehp.smart.shlib.service.UserService;
import com.service.ghomeloginsdklibrary.GhomeLoginInterface;
import com.service.ghomeloginsdklibrary.GhomeLoginSDK;
import com.tencent.connect.UserInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;
import com.tencent.tauth.Tencent;
import com.umeng.analytics.MobclickAgent;

public class LoginActivity extends BaseActivity {

    /**
     * Tag values kept on tvChangeMode and also sent to the server as the login type. Every check
     * compares them with equals, so the tag must hold exactly these strings.
     */
    public static final String PASSWORD_LOGIN = "0";
    public static final String CODE_LOGIN = "1";
    /**
     * Length of the SMS resend countdown in seconds. count starts here and is set back to it when
     * the countdown runs out or a code request fails.
     */
    public static final int SMS_TIME_INTERVAL = 60;
    private int count = SMS_TIME_INTERVAL;

    @BindView(R2.id.pwd_edit)
    EditText pwdEdit;
    @BindView(R2.id.show_pwd_img)
    CheckBox showPwdImg;
    @BindView(R2.id.phone_edit)
    EditText phoneEdit;
    @BindView(R2.id.del_phone_img)
    ImageView delPhoneImg;
    @BindView(R2.id.code_edit)
    EditText codeEdit;
    @BindView(R2.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R2.id.tv_change_mode)
    TextView tvChangeMode;
    @BindView(R2.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R2.id.login_btn)
    Button loginBtn;
    @BindView(R2.id.tv_user_protocol)
    TextView tvUserProtocol;
    @BindView(R2.id.tv_privacy_protocol)
    TextView tvPrivacyProtocol;
    @BindView(R2.id.iv_check)
    ImageView img_check;
    /**
     * Its only job is to schedule smsSendTask. Created without a looper argument, it uses the
     * thread that builds the activity, so the task's view updates run there.
     */
    private Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };
    /**
     * Worked example of the countdown. The first run shows 60 and leaves count at 59. Each rerun
     * one second later shows the next value, so 60 down to 1 are shown. The run after 1 sees count
     * 0 and re-enables the button, about 60 seconds after the tap.
     */
    private Runnable smsSendTask = new Runnable() {
        public void run() {
            if (count > 0) {
                tvGetCode.setEnabled(false);
                tvGetCode.setTextColor(getResources().getColor(R.color.text_color_gray));
                tvGetCode.setText(getString(R.string.get_code_again, count));
                // The rerun is posted before the decrement, so the number shown is the value
                // before count drops.
                myHandler.postDelayed(this, 1000);
                count--;
            } else {
                count = SMS_TIME_INTERVAL;
                tvGetCode.setEnabled(true);
                tvGetCode.setTextColor(getResources().getColor(R.color.blue_color));
                tvGetCode.setText(getString(R.string.get_code));
            }
        }
    };
    /**
     * Held so that a later WeChat attempt can unregister the previous receiver and onDestroy can
     * unregister the last one. It stays null until the first WeChat login.
     */
    private MyReceiver receiver;

    @Override
    public int getLayoutId() {
        return R.layout.ac_login;
    }

    @Override
    public void initView() {
        // Entering the login screen closes any websocket connection held by WsManager.
        WsManager.getInstance().disconnect();
        // The screen starts in code mode, so the first tap on tvChangeMode takes the else branch
        // and switches to password mode.
        tvChangeMode.setTag(CODE_LOGIN);
        // Only the phone watcher gets an image, so only the phone field shows or hides a clear
        // button. All three watchers recheck the login button.
        phoneEdit.addTextChangedListener(new TWatcher(delPhoneImg));
        pwdEdit.addTextChangedListener(new TWatcher(null));
        codeEdit.addTextChangedListener(new TWatcher(null));
        showPwdImg.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                pwdEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                pwdEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // Keeps the cursor at the end of the password after the display switches between
            // masked and plain.
            pwdEdit.setSelection(pwdEdit.getText().toString().length());
        });
        tvUserProtocol.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvUserProtocol.getPaint().setAntiAlias(true);
        tvPrivacyProtocol.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvPrivacyProtocol.getPaint().setAntiAlias(true);
        codeEdit.setText("");
        // The selected state of img_check is the only record of agreement consent, and
        // onViewClicked reads it.
        img_check.setOnClickListener(view -> setPrivateProtocolCheck());
    }

    /**
     * Flips the selected state and then picks the drawable from the new state, so the image always
     * matches what onViewClicked checks.
     */
    private void setPrivateProtocolCheck() {
        img_check.setSelected(!img_check.isSelected());
        img_check.setImageResource(img_check.isSelected() ? R.drawable.intelligent_opt_select_yes : R.drawable.intelligent_opt_select_no);
    }

    @Override
    public void initData() {
        // Fills in the phone number saved by the last successful phone login. Calling setText
        // fires the phone TWatcher, which recomputes the login button state.
        String loginAccount = MMKV.defaultMMKV().getString("LoginAccount", "");
        if (!TextUtils.isEmpty(loginAccount)) {
            phoneEdit.setText(loginAccount);
            phoneEdit.setSelection(phoneEdit.getText().toString().length());
        }
    }

    @OnClick({R2.id.img_back, R2.id.tv_change_mode, R2.id.del_phone_img, R2.id.tv_get_code,
            R2.id.tv_forget_password, R2.id.login_btn, R2.id.img_we_chat, R2.id.img_qq_chat, R2.id.tv_enjoy_chat, R2.id.tv_user_protocol, R2.id.tv_privacy_protocol})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Consent gates only the four login entry points. Back, mode switch, code request and the
        // two agreement links work without it.
        if (id == R.id.img_we_chat || id == R.id.img_qq_chat || id == R.id.tv_enjoy_chat || id == R.id.login_btn) {
            if (!img_check.isSelected()) {
                showToast("请阅读并同意相关协议后登录");
                return;
            }
        }
        if (id == R.id.img_back) {
            finish();
        } else if (id == R.id.tv_change_mode) {
            // The tag names the mode being left: PASSWORD_LOGIN here means switching to code mode.
            // Each branch clears the field it reveals, so earlier input never carries over.
            if (tvChangeMode.getTag().equals(PASSWORD_LOGIN)) {
                tvChangeMode.setText("手机密码登录");
                tvChangeMode.setTag(CODE_LOGIN);
                pwdEdit.setVisibility(View.GONE);
                showPwdImg.setVisibility(View.GONE);
                codeEdit.setVisibility(View.VISIBLE);
                codeEdit.setText("");
                tvGetCode.setVisibility(View.VISIBLE);
                tvForgetPassword.setVisibility(View.INVISIBLE);
                loginBtn.setText("登录/注册");
            } else {
                tvChangeMode.setText("验证码登录");
                tvChangeMode.setTag(PASSWORD_LOGIN);
                pwdEdit.setVisibility(View.VISIBLE);
                pwdEdit.setText("");
                // Unchecking runs the listener set in initView, which restores
                // PasswordTransformationMethod, so the new password starts masked.
                showPwdImg.setChecked(false);
                showPwdImg.setVisibility(View.VISIBLE);
                codeEdit.setVisibility(View.GONE);
                tvGetCode.setVisibility(View.GONE);
                tvForgetPassword.setVisibility(View.VISIBLE);
                loginBtn.setText("登录");
            }
        } else if (id == R.id.del_phone_img) {
            phoneEdit.setText("");
        } else if (id == R.id.tv_get_code) {
            getCodeClick();
        } else if (id == R.id.tv_forget_password) {
            // thirdPartyLogin opens the same screen with forgetPassword set to false, along with
            // the third-party identity.
            Intent intent = new Intent(this, CheckPhoneActivity.class);
            intent.putExtra("forgetPassword", true);
            startActivity(intent);
        } else if (id == R.id.login_btn) {
            loginClick();
        } else if (id == R.id.img_we_chat) {
            loginToWechat();
        } else if (id == R.id.img_qq_chat) {
            loginToQQ();
        } else if (id == R.id.tv_enjoy_chat) {
            loginToEnjoy();
        } else if (id == R.id.tv_user_protocol) {
            // An analytics event is logged before the agreement page opens in SmartHomeH5Activity.
            MobclickAgent.onEvent(this, "public_yhxy", "全局_用户协议");
            Intent intent = new Intent(this, SmartHomeH5Activity.class);
            intent.putExtra("url", ConstantAPI.URL_AGREEMENT);
            intent.putExtra("title", getString(R.string.user_agreement));
            startActivity(intent);
        } else if (id == R.id.tv_privacy_protocol) {
            MobclickAgent.onEvent(this, "public_yszc", "全局_隐私政策");
            Intent intent2 = new Intent(this, SmartHomeH5Activity.class);
            intent2.putExtra("url", ConstantAPI.URL_PRIVACY_POLICY);
            intent2.putExtra("title", "隐私政策");
            startActivity(intent2);
        }
    }

    /**
     * One instance watches each input field. Whichever field changes, it rechecks the whole form
     * from the current texts of all fields, so the result does not depend on which field fired.
     */
    private class TWatcher implements TextWatcher {
        private ImageView imageView;

        TWatcher(ImageView imageView) {
            this.imageView = imageView;
        }

        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (imageView != null) {
                if (s.toString().length() > 0) {
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    imageView.setVisibility(View.GONE);
                }
            }
            String phone = phoneEdit.getText().toString();
            // The phone must be 11 characters and start with 1. A 10-digit entry, or one starting
            // with 2, disables the button in either mode.
            if (TextUtils.isEmpty(phone) || !phone.startsWith("1") || phone.length() != 11) {
                loginBtn.setEnabled(false);
                return;
            }
            // Password mode needs at least 6 characters. Code mode needs exactly 6, so typing a
            // seventh code character disables the button again.
            if (tvChangeMode.getTag().equals(PASSWORD_LOGIN)) {
                String pwd = pwdEdit.getText().toString();
                if (!TextUtils.isEmpty(pwd) && pwd.length() >= 6) {
                    loginBtn.setEnabled(true);
                } else {
                    loginBtn.setEnabled(false);
                }
            } else if (tvChangeMode.getTag().equals(CODE_LOGIN)) {
                String codeStr = codeEdit.getText().toString();
                if (!TextUtils.isEmpty(codeStr) && codeStr.length() == 6) {
                    loginBtn.setEnabled(true);
                } else {
                    loginBtn.setEnabled(false);
                }
            }
        }

        public void afterTextChanged(Editable arg0) {
        }
    }

    /**
     * Checks the phone with the same rule as TWatcher, giving a separate toast for an empty field.
     * It then starts the countdown before sending the request, so the button is disabled at once;
     * getVcode's failure callbacks undo the countdown.
     */
    public void getCodeClick() {
        String phone = phoneEdit.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToastLong(this, R.string.input_phone_notice);
            return;
        } else if (!phone.startsWith("1") || phone.length() != 11) {
            ToastUtils.showToastLong(this, R.string.input_phone_notice_two);
            return;
        }
        myHandler.post(smsSendTask);
        getVcode(phone);
    }

    /**
     * Receives the WeChat authorization outcome as local broadcasts whose actions are prefixed
     * with the package name. On success, the openid, nickname and headimgurl extras go to
     * thirdPartyLogin with type 2 and userType 1.
     */
    public class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getAction() != null) {
                if (intent.getAction().equals(getPackageName() + ".wechat.fail")) {
                    ToastUtils.showToastLong(LoginActivity.this, R.string.login_wechat_fail);
                } else if (intent.getAction().equals(getPackageName() + ".wechat.success")) {
                    String openid = intent.getStringExtra("openid");
                    String userName = intent.getStringExtra("nickname");
                    String headimgurl = intent.getStringExtra("headimgurl");
                    thirdPartyLogin(openid, userName, 2, 1, headimgurl);
                }
            }
        }

    }

    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Every activity result goes to the Tencent SDK. For request 10100 with result 11101, the
        // data is also passed to handleResultData.
        Tencent.onActivityResultData(requestCode, resultCode, intent, new LoginListener());
        //QQ SDK
        if (requestCode == 10100
                && resultCode == 11101) {
            Tencent.handleResultData(intent, new LoginListener());
        }
    }

    /**
     * 获取验证码
     *
     * @param phone
     */
    private void getVcode(String phone) {
        // Requests an SMS code for the phone with the fixed type "2". Success needs no action
        // because the countdown is already running.
        UserService.getInstance().sendVCode(phone, "2", new BaseCallBack() {

            @Override
            public void onSuccess(BaseBean bean) {

            }

            @Override
            public void onFailure(int code, String msg) {
                // Codes 29 and 117 call signOutView with the server message, and 100 shows the
                // network toast. Any other code gets no message, but the reset below still runs.
                if (code == 29 || code == 117) {
                    signOutView(msg);
                } else if (code == 100) {
                    ToastUtils.showToastLong(context, getString(R.string.NetworkException));
                }
                // Removing the pending callback stops the countdown. The lines after it restore
                // the same idle text, colour and count that smsSendTask sets when it reaches zero.
                myHandler.removeCallbacks(smsSendTask);
                count = SMS_TIME_INTERVAL;
                tvGetCode.setEnabled(true);
                tvGetCode.setTextColor(getResources().getColor(R.color.blue_color));
                tvGetCode.setText(getString(R.string.get_code));
            }

            @Override
            public void onError(Context context, BaseBean bean) {
                ToastUtils.showToastLong(context, bean.getMsg());
                myHandler.removeCallbacks(smsSendTask);
                count = SMS_TIME_INTERVAL;
                tvGetCode.setEnabled(true);
                tvGetCode.setTextColor(getResources().getColor(R.color.blue_color));
                tvGetCode.setText(getString(R.string.get_code));
            }

        });
    }

    /**
     * 登陆或注册
     */
    private void loginClick() {

        // Only code mode is validated here: an empty code and a code under 6 characters get
        // different toasts. Password mode goes straight to login.
        if (tvChangeMode.getTag().equals(CODE_LOGIN)) {
            if (TextUtils.isEmpty(codeEdit.getText().toString())) {
                ToastUtils.showToastLong(this, R.string.input_code);
                return;
            }else if (codeEdit.getText().toString().length() < 6) {
                ToastUtils.showToastLong(this, R.string.input_code_two);
                return;
            }
        }
        hideSoftInput();
        // The mode tag string is passed on as loginType.
        login(tvChangeMode.getTag().toString());
    }

    /**
     * 登录
     */
    private void login(String loginType) {
        String password;
        // One argument carries either the password or the SMS code, chosen by loginType. A type
        // matching neither constant sends null.
        if (loginType.equals(PASSWORD_LOGIN)) {
            password = pwdEdit.getText().toString();
        } else if (loginType.equals(CODE_LOGIN)) {
            password = codeEdit.getText().toString();
        } else {
            password = null;
        }
        showLoadingDialog();
        // The first argument is always "0" on this path.
        UserService.getInstance().login("0", phoneEdit.getText().toString(), password, loginType, new LoginCallBack() {

            @Override
            public void onSuccess(AppUserInfoBean bean) {
                // On success, every other activity is finished and the floor position is reset to
                // 0. The old user info is cleared before the new data is saved, and the push
                // account is bound to the new user id if push is on. The phone is stored for
                // initData before MainKitActivity opens and this screen finishes.
                setResult(Activity.RESULT_OK);
                dismissLoadingDialog();
                // finish掉其它所有的activity
                Activitystack.finishWithoutMe(LoginActivity.this);
                SHUIKitImpl.getInstance().setCurrentFloorPosition(0);
                SHUIKitImpl.getInstance().clearAppUserInfo();
                SHUIKitImpl.getInstance().saveAppUserInfo(bean.getData());
                if (SHUIKitImpl.getInstance().isOpenPush()) {
                    SHUIKitImpl.getInstance().pushBindAccount(String.valueOf(bean.getData().getUserId()));
                }
                MobclickAgent.onEvent(LoginActivity.this, "dl_phonedl", "登录_手机号登录");
                MMKV.defaultMMKV().putString("LoginAccount", phoneEdit.getText().toString());
                start(MainKitActivity.class);
                overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
                finish();
            }

            @Override
            public void onFailure(int code, String msg) {
                // Same code handling as getVcode. The loading dialog is dismissed in every failure
                // case.
                if (code == 29 || code == 117) {
                    signOutView(msg);
                } else if (code == 100) {
                    ToastUtils.showToastLong(context, getString(R.string.NetworkException));
                }
                dismissLoadingDialog();
            }

            @Override
            public void onError(Context context, AppUserInfoBean bean) {
                dismissLoadingDialog();
                ToastUtils.showToastLong(context, bean.getMsg());
            }
        });
    }

    /**
     * 享家登录
     */
    private void loginToEnjoy() {
        // Configures the SDK, sends the request, then attaches the listener. onDestroy later
        // passes null to sendRequestListener to drop it.
        GhomeLoginSDK.Instances().init(this).setAppId("YOUR_GHOME_APP_ID").setType("baseInfo");
        GhomeLoginSDK.Instances().sendRequest();
        GhomeLoginSDK.Instances().sendRequestListener(new GhomeLoginInterface() {
            @Override
            public void authorizeSuccess(String code) {
                // The authorization code is exchanged for user info. Its openId, nickname and
                // avatar go to thirdPartyLogin as type 5 and userType 4.
                showLoadingDialog();
                UserService.getInstance().getEnjoyUserInfo(code, new EnjoyUserInfoCallBack() {

                    @Override
                    public void onSuccess(EnjoyUserInfo bean) {
                        dismissLoadingDialog();
                        thirdPartyLogin(bean.getData().getOpenId(), bean.getData().getNickName(), 5, 4, bean.getData().getHeadImgUrl());
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        // A network-level failure only closes the dialog; no toast is shown.
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onError(Context context, EnjoyUserInfo bean) {
                        dismissLoadingDialog();
                        ToastUtils.showToast(LoginActivity.this, bean.getMsg());
                    }
                });
            }

            @Override
            public void authorizeFail(String s) {
                // Turns the SDK's failure string into a message. Any value not listed falls
                // through to the default text.
                String failReason = "";
                switch (s) {
                    case "101":
                        failReason = "享家账号房屋没有通过审核无法授权";
                        break;
                    case "00":
                        failReason = "SDK内部数据解析错误";
                        break;
                    case "99":
                        failReason = "享家用户拒绝授权";
                        break;
                    case "88":
                        failReason = "SDK接受数据为null";
                        break;
                    default:
                        failReason = "其它错误";
                        break;
                }
                ToastUtils.showToast(LoginActivity.this, "授权失败," + failReason);
            }

        });
    }

    /**
     * 微信登录
     */
    private void loginToWechat() {
        String appID = "YOUR_WECHAT_APP_ID";
        IWXAPI api = WXAPIFactory.createWXAPI(this, appID, true);
        api.registerApp(appID);
        if (api.isWXAppInstalled()) {
            // Unregistering the receiver left by an earlier tap before making a new one keeps at
            // most one registered.
            if (receiver != null) {
                LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
            }
            receiver = new MyReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(getPackageName() + ".wechat.success");
            intentFilter.addAction(getPackageName() + ".wechat.fail");
            // Registered with the app's local broadcasts, so only the app itself can deliver them.
            LocalBroadcastManager.getInstance(this).registerReceiver(receiver, intentFilter);
            // The result does not come back from sendReq. It arrives later through the broadcasts
            // registered above.
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_smarthomeapp";
            api.sendReq(req);
        } else {
            ToastUtils.showToastLong(this, R.string.wechat_not_installed);
        }
    }

    /**
     * qq登录
     */
    private void loginToQQ() {
        final String APPID = "YOUR_QQ_APP_ID";
        Tencent mTencent = Tencent.createInstance(APPID, this);
        // Without QQ installed, nothing else runs and a toast explains why.
        if (!mTencent.isQQInstalled(this)) {
            ToastUtils.showToastLong(this, R.string.qq_not_installed);
            return;
        }
        mTencent.login(this, "all", new LoginListener((openId, accessToken, expires) -> {
            // The callback stops only when openId and accessToken are both empty. Otherwise the
            // token and expiry are set on mTencent before the unionid lookup, which needs them.
            if (TextUtils.isEmpty(openId) && TextUtils.isEmpty(accessToken)) {
                ToastUtils.showToastLong(LoginActivity.this, R.string.login_qq_fail);
                return;
            }
            mTencent.setAccessToken(accessToken, expires);
            getUnionid(accessToken, mTencent);
        }));

    }

    /**
     * 获取Unionid
     *
     * @param mTencent
     */
    private void getUnionid(String accessToken, Tencent mTencent) {
        // Even a successful response counts as failure if the error code is positive or any error
        // description is present. Otherwise the openid is set, the QQ profile is loaded, and login
        // uses the unionid rather than the openid, with type 4 and userType 3.
        UserService.getInstance().getUnionid(accessToken, new UnionidCallBack() {

            @Override
            public void onSuccess(UnionidBean bean) {
                if (bean.getError() > 0 || !TextUtils.isEmpty(bean.getError_description())) {
                    ToastUtils.showToastLong(LoginActivity.this, R.string.login_qq_fail);
                } else {
                    mTencent.setOpenId(bean.getOpenid());
                    UserInfo userInfo = new UserInfo(LoginActivity.this, mTencent.getQQToken());
                    userInfo.getUserInfo(new UserInfoListener((userName, headImgUrl) -> thirdPartyLogin(bean.getUnionid(), userName, 4, 3, headImgUrl)));
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showToastLong(LoginActivity.this, R.string.login_qq_fail);
            }

            @Override
            public void onError(Context context, UnionidBean bean) {
                ToastUtils.showToastLong(LoginActivity.this, R.string.login_qq_fail);
            }
        });
    }

    /**
     * 第三方登录
     *
     * @param openid
     * @param userName
     * @param type     类型，  2 微信 4 QQ 5 享家
     * @param userType
     * @param headimgurl
     */
    private void thirdPartyLogin(String openid, String userName, int type, int userType, String headimgurl) {
        // The service takes userType before type, the reverse of this method's parameter order.
        UserService.getInstance().thirdPartLogin(openid, userName, userType, type, headimgurl, new LoginCallBack() {

            @Override
            public void onSuccess(AppUserInfoBean bean) {
                // A response with an empty sessionId does nothing: no save, no navigation, no
                // message.
                if (!TextUtils.isEmpty(bean.getData().getSessionId())) {
                    SHUIKitImpl.getInstance().saveAppUserInfo(bean.getData());
                    // The third-party display name is stored through setWechatId for every
                    // provider, not only WeChat.
                    SHUIKitImpl.getInstance().getAppUserInfo().setWechatId(userName);
                    if (SHUIKitImpl.getInstance().isOpenPush()) {
                        SHUIKitImpl.getInstance().pushBindAccount(String.valueOf(bean.getData().getUserId()));
                    }
                    if (type == 2) {
                        MobclickAgent.onEvent(LoginActivity.this, "dl_WeChatdl", "登录_微信登录");
                    } else if (type == 4) {
                        MobclickAgent.onEvent(LoginActivity.this, "dl_qqdl", "登录_QQ登录");
                    } else if (type == 5) {
                        MobclickAgent.onEvent(LoginActivity.this, "dl_xjdl", "登录_享家登录");
                    }
                    // finish掉其它所有的activity
                    Activitystack.finishAll();
                    HostApplication.exitPlugin(true);
                    start(MainKitActivity.class);
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Unlike the phone path, there is no loading dialog to dismiss here.
                if (code == 29 || code == 117) {
                    signOutView(msg);
                } else if (code == 100) {
                    ToastUtils.showToastLong(context, getString(R.string.NetworkException));
                }
            }

            @Override
            public void onError(Context context, AppUserInfoBean bean) {
                // Code 101 opens CheckPhoneActivity with the full third-party identity and
                // forgetPassword set to false. Any other error code is ignored without a message.
                if (bean.getCode() == 101) {
                    Intent intent = new Intent(LoginActivity.this, CheckPhoneActivity.class);
                    intent.putExtra("openid", openid);
                    intent.putExtra("userName", userName);
                    intent.putExtra("type", type);
                    intent.putExtra("userType", userType);
                    intent.putExtra("headimgurl", headimgurl);
                    intent.putExtra("forgetPassword", false);
                    startActivity(intent);
                }
            }

        });
    }

    @Override
    protected void onDestroy() {
        // Stopping the countdown keeps smsSendTask from touching views after destruction. The
        // WeChat receiver is unregistered only if a WeChat login created one.
        myHandler.removeCallbacks(smsSendTask);
        if (receiver != null)
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        //清除享家sdk的回调对象
        GhomeLoginSDK.Instances().sendRequestListener(null);
        super.onDestroy();
    }

}
