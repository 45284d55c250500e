/*
 * Drives a login screen where the user enters a phone number, requests a verification code by SMS
 * or by voice call, and logs in with that code. The request stores the number and the code the
 * server returns, and login goes ahead only when the typed number and code match those stored
 * values. A successful code request starts a 60-second countdown that keeps the request button
 * disabled. The voice-code link relies on that disabled state to refuse repeat requests. A
 * successful login saves the user and session on shared statics, then opens the main screen or the
 * community picker.
 */
package com.pelreren.client3.user.login;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelreren.base.BaseCoroutineActivity;
import com.pelreren.base.BaseFragment;
import com.pelreren.base.extensions.BaseResult;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.main.MainActivity;
import com.pelreren.client3.user.certification.SelectCommunityActivity;
import com.pelreren.client3.user.model.GetPasscodeResult;
import com.pelreren.client3.user.model.UserConfig;
import com.pelreren.client3.user.model.UserInfo;
import com.pelreren.lib3.config.CommonLibConfig;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.http.rsa.HttpUtil;
import com.pelreren.lib3.util.DialogUtil;
import com.pelreren.lib3.util.GsonUtil;
import com.pelreren.lib3.util.KeyboardUtil;
import com.pelreren.lib3.util.StringUtil;
import com.pelreren.lib3.view.ComonClearEditText;

import java.util.HashMap;

public class LoginCodeFragment extends BaseFragment {

    @BindView(R.id.root_view)
    RelativeLayout root_view;

    @BindView(R.id.ll_content)
    LinearLayout ll_content;

    @BindView(R.id.et_mobile)
    ComonClearEditText et_mobile;

    @BindView(R.id.et_sms_code)
    ComonClearEditText et_sms_code;

    @BindView(R.id.btn_get_sms_code)
    TextView btn_get_sms_code;

    @BindView(R.id.tv_voice_code)
    TextView tv_voice_code;

    @BindView(R.id.ll_voice_code)
    LinearLayout ll_voice_code;

    @BindView(R.id.tv_login)
    RelativeLayout tv_login;


    private String mMobileNum = "";
    private String mSmsCode = "";

    private CountDownTimer mCountDownTimer;
    // 保存获取验证的次数
    private int getSmsCodeCount;
    protected View mRootView;

    /**
     * The activity argument is not read; the fragment gets an empty arguments Bundle.
     */
    public static LoginCodeFragment newInstance(LoginGalleyActivity activity) {
        LoginCodeFragment loginCodeFragment = new LoginCodeFragment();
        loginCodeFragment.setArguments(new Bundle());
        return loginCodeFragment;
    }

    @Override
    public void initData() {
        setMobileNum(getActivity().getIntent().getStringExtra("mobile"));
    }

    @Override
    public View initView() {
        // The view is inflated once and reused, but it is bound again on every call so the fields
        // point at the current views.
        if (mRootView == null) {
            mRootView = LayoutInflater.from(mContext).inflate(R.layout.fragment_login_code,
                    null);
        }
        ButterKnife.bind(this, mRootView);

        // The last saved number is filled in first; initData at the end then overwrites it with
        // the intent's "mobile" extra when that extra is present.
        et_mobile.setText(LoginGalleyActivity.getLastLoginMobile(requireContext()));

        et_mobile.addTextChangedListener(mTextWatcher);
        et_sms_code.addTextChangedListener(mTextWatcher);

        // The span covers indexes 12 to 17, which is the last five characters of this 17-character
        // text, so only that trailing part is coloured grey.
        SpannableString ss = new SpannableString("没收到短信？试试获取  语音验证码");
        tv_voice_code.setText(ss);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#959BA6"));
        ss.setSpan(colorSpan, 12, 17,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // The text is set a second time so the view shows the string with the span applied.
        tv_voice_code.setText(ss);

        et_mobile.requestFocus();
        KeyboardUtil.showInputMethod(requireActivity(), et_mobile);
        initData();
        return mRootView;
    }

    /**
     * Runs after every edit of either field. Login is enabled only for a valid phone number plus a
     * code of exactly 4 characters, so "1234" enables it and "123" does not. A complete entry also
     * hides the voice-code link.
     */
    private void checkInput() {
        String mobile = et_mobile.getText().toString();
        String code = et_sms_code.getText().toString();

        if (StringUtil.checkIsPhoneNum(mobile)
                && code.length() == 4) {
            this.tv_login.setEnabled(true);
            ll_voice_code.setVisibility(View.GONE);
        } else {
            this.tv_login.setEnabled(false);
        }
    }

    /**
     * Returns null once the views are unbound, so callers must check for it.
     */
    public String getMobileNum() {
        if (et_mobile != null) {
            return et_mobile.getText().toString();
        } else {
            return null;
        }
    }

    public void setMobileNum(String mobileNum) {
        if (mobileNum != null) {
            et_mobile.setText(mobileNum);
            // Places the cursor after the last digit.
            et_mobile.setSelection(mobileNum.length());
        }
    }

    private TextWatcher mTextWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            checkInput();
        }
    };

    /**
     * 获取验证码
     */
    @OnClick(R.id.btn_get_sms_code)
    public void onGetSmsCodeClicked() {
        String mobile = et_mobile.getText().toString();

        if (StringUtil.checkIsPhoneNum(mobile)) {
            // The first request always goes by SMS. Later requests show the voice-code link and
            // let the user choose the channel.
            if (getSmsCodeCount >= 1) {
                ll_voice_code.setVisibility(View.VISIBLE);
                showSelectDialog(mobile);
            } else {
                getSmsCode(mobile, "");
            }
        } else if (mobile.startsWith("http://")) {  // 修改 ip 地址
            mContext.getSharedPreferences("IPCONFIG", Context.MODE_PRIVATE).edit().putString("IP", mobile)
                    .apply();
            CommonLibConfig.SERVER_URL = mobile;
            showToast("恭喜你，修改 IP 成功，杀调进程重启程序才能真正起作用哦！");
        } else {
            // Numbers shorter than 11 characters and other invalid input get different error
            // messages.
            if (mobile.length() < 11) {
                showToast(getString(R.string.tx_user_login_phone_err_str2));
            } else {
                showToast(getString(R.string.tx_user_login_phone_err_str));
            }
        }
    }

    private void showSelectDialog(String mobile) {
        // Confirming requests a voice code (channel "03"); cancelling sends another SMS.
        DialogUtil.showDialog(mContext, "没收到短信？试试使用语音验证码",
                "继续获取短信", "获取语音验证码", new DialogUtil.OnShowDialogListener() {
                    @Override
                    public void onConfirmClick() {
                        getSmsCode(mobile, "03");
                    }

                    @Override
                    public void onCancelClick() {
                        getSmsCode(mobile, "");
                    }
                });
    }

    private void showUserTip() {
        DialogUtil.showDialog(mContext, "我们将以电话的方式告知你验证码，请注意接听", "我知道了",
                new DialogUtil.OnShowDialogListener() {
                    @Override
                    public void onConfirmClick() {
                    }

                    @Override
                    public void onCancelClick() {

                    }
                });
    }


    @OnClick(R.id.ll_voice_code)
    public void onVoiceCodeClick() {
        // While the countdown runs the button stays disabled, so a disabled button means a code
        // was requested less than 60 seconds ago.
        if (!btn_get_sms_code.isEnabled()) {
            showToast("60秒内只能获取一次验证码");
            return;
        }
        getSmsCode(et_mobile.getText().toString(), "03");
    }


    /**
     * An empty channel means SMS. Any non-empty channel adds channel "03" to the request. The
     * number is disabled for editing until a callback re-enables it, so it cannot change while the
     * request is in flight.
     */
    private void getSmsCode(final String mobileNum, final String channel) {

        // Recorded before the request; toLogin rejects any number that differs from it.
        mMobileNum = mobileNum;

        et_mobile.setEnabled(false);

        loadingDialog.showDialog();

        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", mMobileNum);
        if (!TextUtils.isEmpty(channel)) {
            map.put("channel", "03");
        }
        HttpClient.post(UserConfig.GET_PASSCODE_URL, map,
                new SimpleHttpListener<GetPasscodeResult>() {
                    @Override
                    public void onSucceed(GetPasscodeResult result) {

                        setGetSmsCodeResult(result, channel);
                    }

                    @Override
                    public void onFailed(GetPasscodeResult result) {
                        loadingDialog.closeDialog();
                        et_mobile.setEnabled(true);
                        showToast(result.getDesc(), result.getCode());
                    }
                });


    }

    /**
     * Handles every response that reaches onSucceed, including a non-10000 code. The counter goes
     * up either way, so the voice link appears after the first such response.
     */
    private void setGetSmsCodeResult(GetPasscodeResult result, String channel) {
        getSmsCodeCount = getSmsCodeCount + 1;
        if (getSmsCodeCount >= 1) {
            ll_voice_code.setVisibility(View.VISIBLE);
        }


        loadingDialog.closeDialog();
        et_mobile.setEnabled(true);
        if (result.getCode() == 10000) {
            //60s倒计时
            btn_get_sms_code.setEnabled(false);
            // Kept so toLogin can compare the typed code against it locally.
            mSmsCode = result.getResult();
            if (!TextUtils.isEmpty(channel)) {
                showUserTip();
            }

            // Ticks about once per second for 60 seconds. At 59000 ms left the button reads "59s".
            mCountDownTimer = new CountDownTimer(60 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Ticks can arrive after the fragment is detached; the isAdded check keeps the
                    // callbacks from touching views or resources then.
                    boolean added = isAdded();
                    if (added) {
                        btn_get_sms_code.setEnabled(false);
                        btn_get_sms_code.setText(millisUntilFinished / 1000 + "s");
                    }
                }

                @Override
                public void onFinish() {

                    boolean added = isAdded();
                    if (added) {
                        btn_get_sms_code.setEnabled(true);
                        // When the countdown ends, the typed code is cleared and login is
                        // disabled, so the user must request a new code.
                        tv_login.setEnabled(false);
                        et_sms_code.setText("");
                        btn_get_sms_code.setText(getString(R.string.tx_common_get_sms_code_again));
                    }
                }
            }.start();
        } else {
            showToast(result.getDesc(), result.getCode());
        }
    }

    /**
     * 登录
     */
    @OnClick(R.id.tv_login)
    public void onLoginClicked() {
        // Login proceeds only when the hosting LoginGalleyActivity returns true from
        // setCheckBoxAnimation; the host must be that activity type or the cast fails.
        boolean b = ((LoginGalleyActivity) requireActivity()).setCheckBoxAnimation();
        if (b) {
            toLogin();
        }
    }

    private void toLogin() {
        HashMap<String, Object> map = new HashMap<>();

        String mobile = et_mobile.getText().toString();
        // The checks run in order: empty number, number differs from the one the code was sent to,
        // then code differs from the stored code. The first failure shows its message and stops.
        if (TextUtils.isEmpty(mobile)) {
            showToast("请输入手机号码");
            return;
        }
        if (!mobile.equals(mMobileNum)) {
            showToast(getString(R.string.tx_user_login_Inconsistent_phone_numbers_str1));
            return;
        }
        String code = et_sms_code.getText().toString();
        if (!code.equals(mSmsCode)) {
            showToast(getString(R.string.tx_user_login_sms_code_err_str));
            return;
        }

        map.put("content", code);

        loadingDialog.showDialog();
        // Entries 0, 1 and 2 are sent as appVersion, channel and mobileVersion.
        String[] deviceInfo = initDeviceInfo();

        map.put("mobile", mobile);
        map.put("appVersion", deviceInfo[0]);
        map.put("channel", deviceInfo[1]);
        map.put("mobileOs", "01");
        map.put("mobileVersion", deviceInfo[2]);

        // The number is saved before the login call returns, so it is kept even if login fails.
        LoginGalleyActivity.saveLastLoginMobile(requireContext(), mobile);
        LoginUtil.INSTANCE.login((BaseCoroutineActivity) requireActivity(), map,
                new LoginCallBack() {
                    @Override
                    public void onLoginSuc(BaseResult<UserInfo> userInfo) {
                        setLoginResult(userInfo);
                    }

                    @Override
                    public void onLoginFailed(String desc, BaseResult<UserInfo> result) {
                        setLoginResult(result);
                    }
                });
    }

    /**
     * Both login callbacks end here, and only code 10000 counts as success.
     */
    private void setLoginResult(BaseResult<UserInfo> result) {
        loadingDialog.closeDialog();
        if (result.getCode() == 10000) {

            SelletorApplication.Instance().setAndSaveUserInfo(result.getResult());
            // These statics are set from the new user so later HTTP requests carry the user id and
            // session id.
            HttpUtil.USER_ID = result.getResult().getUserId() + "";
            HttpUtil.SESSION_ID = result.getResult().getSessionId();

            // A user with a non-empty main project code goes to the main screen, and every other
            // open activity is closed. A user without one is sent to pick a community first.
            if (result.getResult().getMainProjectCode() != null &&
                    !result.getResult().getMainProjectCode().equals("")) {
                MainActivity.start(mContext);
                requireActivity().overridePendingTransition(2130771981, 2130771980);
                SelletorApplication.Instance().closeAllActivity();
            } else {
                SelectCommunityActivity.start(mContext);
            }

        } else {
            DialogUtil.showDialog(getActivity(), result.getDesc(),
                    "我知道了", new DialogUtil.OnShowDialogListener() {
                        @Override
                        public void onConfirmClick() {

                        }

                        @Override
                        public void onCancelClick() {

                        }
                    });
        }
    }

    /**
     * Serialises the user to JSON and returns an empty string if serialisation throws.
     */
    private String putSpChcheKey(UserInfo userInfo) {
        String s = "";
        try {
            s = GsonUtil.objToString(userInfo);
        } catch (Exception e) {
        }
        return s;
    }


    @Override
    public void onDestroyView() {
        // Stops pending ticks once the view is gone.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        super.onDestroyView();
    }
}
