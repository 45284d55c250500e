/*
 * Links a WeChat open id, passed in by the launching intent, to a phone number and then logs the
 * user in with that open id. The user requests a four-digit passcode by SMS or voice and types it.
 * The typed number and code are checked against the values saved from the last passcode response,
 * and then the binding is posted. After a successful bind and login, the user goes to the main
 * screen or to house or community selection. The shared fields mMobileNum, mSmsCode and
 * getSmsCodeCount carry state between the request, response and submit steps, and a 60-second
 * timer locks the request button between requests.
 */
package com.pelreren.client3.user.login;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pelreren.base.BaseCoroutineActivity;
import com.pelreren.base.extensions.BaseResult;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.main.MainActivity;
import com.pelreren.client3.user.certification.SelectCommunityActivity;
import com.pelreren.client3.user.certification.SelectHousePropertyActivity;
import com.pelreren.client3.user.model.GetPasscodeResult;
import com.pelreren.client3.user.model.UserConfig;
import com.pelreren.client3.user.model.UserInfo;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.http.rsa.HttpUtil;
import com.pelreren.lib3.model.BaseResultModel;
import com.pelreren.lib3.util.DateTimeUtil;
import com.pelreren.lib3.util.DialogUtil;
import com.pelreren.lib3.util.GsonUtil;
import com.pelreren.lib3.util.StringUtil;
import com.pelreren.lib3.view.ComonClearEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BindPhoneNumberActivity extends BaseCoroutineActivity {

    @BindView(R.id.ll_voice_code)
    LinearLayout ll_voice_code;
    @BindView(R.id.et_mobile)
    ComonClearEditText et_mobile;
    @BindView(R.id.et_sms_code)
    ComonClearEditText et_sms_code;
    @BindView(R.id.btn_get_sms_code)
    Button btn_get_sms_code;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.rl_shadows)
    RelativeLayout rl_shadows;

    /**
     * Number the last passcode was requested for, overwritten on every request; onSubmitClicked
     * requires the typed number to equal it, and the bind-success dialog shows it masked.
     */
    private String mMobileNum = "";
    /**
     * Passcode taken from the last successful passcode response; submit is refused unless the
     * typed code matches it exactly.
     */
    private String mSmsCode = "";
    /**
     * Read from the launching intent in initData and sent with both the bind request and the login
     * request.
     */
    private String mWxOpenId;

    private static final String EXTRA_WX_OPEN_ID = "extra_wx_open_id";

    private Unbinder mUnbinder;

    /**
     * Held so onDestroy can cancel a countdown still running.
     */
    private CountDownTimer mCountDownTimer;

    /*请求验证码次数*/
    private int getSmsCodeCount;

    /**
     * The open id travels under EXTRA_WX_OPEN_ID, the same key initData reads back.
     */
    public static void actionStart(Activity activity,String wxOpenId) {
        Intent intent = new Intent(activity, BindPhoneNumberActivity.class);
        intent.putExtra(EXTRA_WX_OPEN_ID,wxOpenId);

        activity.startActivity(intent);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_bind_phone_number);
        // Must run before any @BindView field is used; the returned Unbinder is released in
        // onDestroy.
        mUnbinder = ButterKnife.bind(this);

        setTitle("验证手机");

        // One watcher serves both inputs, so an edit to either field re-runs checkInput.
        et_mobile.addTextChangedListener(mTextWatcher);
        et_sms_code.addTextChangedListener(mTextWatcher);

        // rl_shadows is the tap target that actually submits, so it starts disabled and only
        // checkInput turns it on.
        rl_shadows.setEnabled(false);
        rl_shadows.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmitClicked();
            }
        });

    }

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            checkInput();
        }
    };

    /**
     * Submit is enabled only when the number passes StringUtil.checkIsPhoneNum and the code is
     * exactly 4 characters; for example "123" or "12345" disables it. Valid input also hides the
     * voice-code link, and invalid input does not show it again.
     */
    private void checkInput(){
        String mobile = et_mobile.getText().toString();
        String smsCode = et_sms_code.getText().toString();
        if (StringUtil.checkIsPhoneNum(mobile) && smsCode.length() == 4){
            tv_submit.setEnabled(true);
            rl_shadows.setEnabled(true);
            ll_voice_code.setVisibility(View.GONE);
        }else{
            tv_submit.setEnabled(false);
            rl_shadows.setEnabled(false);
        }
    }

    @Override
    public void initData() {
        mWxOpenId = getIntent().getStringExtra(EXTRA_WX_OPEN_ID);
    }

    /**
     * While getSmsCodeCount is 0 the SMS is requested directly; after any passcode response the
     * user is offered a choice of channel. An invalid number shorter than 11 characters gets one
     * message, and any other invalid number gets a different one.
     */
    @OnClick(R.id.btn_get_sms_code)
    public void onGetSmsCodeClicked(){
        String mobile = et_mobile.getText().toString();
        if (StringUtil.checkIsPhoneNum(mobile)){
            if(getSmsCodeCount >= 1){
                ll_voice_code.setVisibility(View.VISIBLE);
                showSelectDialog(mobile);
            }else{
                getSmsCode(mobile,"");
            }
        }else{
            if(mobile.length() < 11){
                showToast(getString(R.string.tx_user_login_phone_err_str2));
            }else {
                showToast(getString(R.string.tx_user_login_phone_err_str));
            }
        }
    }


    /**
     * Confirm requests with channel "03", and cancel repeats a plain request with an empty
     * channel.
     */
    private void showSelectDialog(String mobile){
        DialogUtil.showDialog(this, "没收到短信？试试使用语音验证码", "继续获取短信", "获取语音验证码", new DialogUtil.OnShowDialogListener() {
            @Override
            public void onConfirmClick() {
                getSmsCode(mobile,"03");
            }

            @Override
            public void onCancelClick() {
                getSmsCode(mobile,"");
            }
        });
    }

    /**
     * A one-button notice shown after a successful voice request; both callbacks do nothing, so it
     * only informs.
     */
    private void showUserTip(){
        DialogUtil.showDialog(this, "我们将以电话的方式告知你验证码，请注意接听", "我知道了", new DialogUtil.OnShowDialogListener() {
            @Override
            public void onConfirmClick() {

            }

            @Override
            public void onCancelClick() {

            }
        });
    }

    @OnClick(R.id.ll_voice_code)
    public void onVoiceCodeClick(){
        // The request button stays disabled for the whole countdown, so a voice request is refused
        // within that window.
        if(!btn_get_sms_code.isEnabled()){
            showToast("60秒内只能获取一次验证码");
            return;
        }

        getSmsCode(et_mobile.getText().toString(),"03");
    }

    /**
     * The parameter shadows the field and is copied into it, so the field always records the
     * latest requested number. The number input is locked until either callback re-enables it,
     * which stops the number changing mid-request.
     */
    private void getSmsCode(String mMobileNum,String channel) {
        this.mMobileNum = mMobileNum;

        et_mobile.setEnabled(false);

        loadingDialog.showDialog();

        HashMap<String, Object> valuePairs = new HashMap<>();
        valuePairs.put("mobile", mMobileNum);
        valuePairs.put("type", "01");
        // The key is added only for a non-empty channel, and its value is always "03"; an empty
        // channel leaves the request as plain SMS.
        if(!TextUtils.isEmpty(channel)) {
            valuePairs.put("channel", "03");
        }

        HttpClient.post(UserConfig.GET_PASSCODE_URL, valuePairs, new SimpleHttpListener<GetPasscodeResult>() {
            @Override
            public void onSucceed(GetPasscodeResult result) {
                setGetPasscodeResult(result,channel);
            }

            @Override
            public void onFailed(GetPasscodeResult result) {
                et_mobile.setEnabled(true);
                loadingDialog.closeDialog();
                showToast(result.getDesc(),result.getCode());
            }
        });
    }

    /**
     * Runs for every onSucceed callback, including responses whose code is not 10000, so any
     * response counts toward getSmsCodeCount and reveals the voice-code link.
     */
    private void setGetPasscodeResult(GetPasscodeResult result,String channel) {
        getSmsCodeCount ++;
        if(getSmsCodeCount >= 1){
            ll_voice_code.setVisibility(View.VISIBLE);
        }

        et_mobile.setEnabled(true);
        loadingDialog.closeDialog();
        // Only code 10000 stores the passcode and starts the lockout; any other code shows the
        // server's description and leaves the button enabled.
        if (result.getCode() == 10000) {
            btn_get_sms_code.setEnabled(false);
            mSmsCode = result.getResult();

            if(!TextUtils.isEmpty(channel)){
                showUserTip();
            }

            // Counts down 60 seconds in 1-second ticks, and each tick writes the remaining time
            // into the button label.
            mCountDownTimer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // The null check guards against views cleared by unbind, which onDestroy runs
                    // before it cancels the timer.
                    if (btn_get_sms_code != null) {
                        btn_get_sms_code.setEnabled(false);
                        btn_get_sms_code.setText(DateTimeUtil.getDateStr(millisUntilFinished) + getString(R.string.tx_common_click_to_receive_sms_code_str1));
                    }
                }

                @Override
                public void onFinish() {
                    if (btn_get_sms_code != null) {
                        btn_get_sms_code.setEnabled(true);
                        et_sms_code.setText("");
                        tv_submit.setEnabled(false);
                        rl_shadows.setEnabled(false);
                        btn_get_sms_code.setText("重新获取");
                    }
                }
            }.start();
        } else {
            showToast(result.getDesc(),result.getCode());
        }
    }

    /**
     * Both checks are local and come before any network call; for example, a code requested for
     * one number is rejected if the field now holds another number.
     */
    public void onSubmitClicked() {
        String mobile = et_mobile.getText().toString();
        String smsCode = et_sms_code.getText().toString();

        if(!mobile.equals(mMobileNum)){
            showToast(getString(R.string.tx_user_login_Inconsistent_phone_numbers_str1));
            return;
        }

        if(!smsCode.equals(mSmsCode)){
            showToast(getString(R.string.tx_user_login_sms_code_err_str));
            return;
        }

        String[] deviceInfo = initDeviceInfo();
        Map<String, Object> valuesPair = new HashMap<>();
        valuesPair.put("mobile", mobile);
        valuesPair.put("content", smsCode);
        valuesPair.put("wxOpenid", mWxOpenId);
        // Uses the same deviceInfo index as the "channel" value in toLogin.
        valuesPair.put("channel",deviceInfo[1]);
        loadingDialog.showDialog();

        HttpClient.post("ghome/user/bindWechat.do", valuesPair, new SimpleHttpListener<BaseResultModel>() {
            @Override
            public void onSucceed(BaseResultModel model) {
                setBindResult(model);
            }

            @Override
            public void onFailed(BaseResultModel model) {
                loadingDialog.closeDialog();
                showToast(model.getDesc(),model.getCode());
            }
        });
    }

    /**
     * On success, the confirm button moves on to login and the cancel button leaves the user on
     * this screen.
     */
    private void setBindResult(BaseResultModel model){
        loadingDialog.closeDialog();
        if(model != null && model.getCode() == 10000){
            DialogUtil.showDialog(this, "您现在可以使用微信或手机号" + StringUtil.getPhoneEncryption(mMobileNum) + "登录想家社区", "好的", new DialogUtil.OnShowDialogListener() {
                @Override
                public void onConfirmClick() {
                    toLogin();
                }

                @Override
                public void onCancelClick() {

                }
            });
        }else{
            showToast(model.getDesc(),model.getCode());
        }
    }

    /**
     * Logs in by open id with type "03"; index 0 of initDeviceInfo is sent as the app version, 1
     * as the channel and 2 as the OS version. Both callbacks go to setLoginResult, which decides
     * by the result code.
     */
    private void toLogin(){
        loadingDialog.showDialog();

        HashMap<String, Object> valuePairs = new HashMap<>();
        valuePairs.put("type", "03");
        valuePairs.put("wxOpenid", mWxOpenId);
        String[] deviceInfo = initDeviceInfo();
        valuePairs.put("appVersion",deviceInfo[0]);
        valuePairs.put("channel",deviceInfo[1]);
        valuePairs.put("mobileOs","01");
        valuePairs.put("mobileVersion",deviceInfo[2]);

        LoginUtil.INSTANCE.login(this, valuePairs, new LoginCallBack() {
            @Override
            public void onLoginSuc(BaseResult<UserInfo> loginResult) {
                setLoginResult(loginResult);
            }

            @Override
            public void onLoginFailed(String errMsg, BaseResult<UserInfo> loginResult) {
                setLoginResult(loginResult);
            }
        });
    }

    /**
     * On code 10000 the user info is saved and the user and session ids are set in HttpUtil's
     * static fields, where later requests can use them. A non-empty main project code clears the
     * activity stack and opens MainActivity; otherwise the house lookup decides the next screen.
     */
    private void setLoginResult(BaseResult<UserInfo> loginResult) {
        loadingDialog.closeDialog();
        if (loginResult.getCode() == 10000) {
            SelletorApplication.Instance().setAndSaveUserInfo(loginResult.getResult());
            HttpUtil.USER_ID = "" + loginResult.getResult().getUserId();
            HttpUtil.SESSION_ID = loginResult.getResult().getSessionId();

            if (loginResult.getResult().getMainProjectCode() != null && !loginResult.getResult().getMainProjectCode().equals("")) {
                //closeAllActivity
                SelletorApplication.Instance().closeAllActivity();
                //start MainActivity
                MainActivity.start(this);
            } else {
                queryAuthCustomerHouseInfo();
            }
        } else {
            showToast(loginResult.getDesc(),loginResult.getCode());
        }
    }

    /**
     * Looks up houses for the number currently typed. A null or empty list opens community
     * selection, and any houses are passed on for property selection.
     */
    private void queryAuthCustomerHouseInfo() {
        loadingDialog.showDialog();

        Map<String, Object> valuesPair = new HashMap<>();
        valuesPair.put("mobile", et_mobile.getText().toString());

        HttpClient.post("app/ghome/auth/queryAuthCustomerHouseInfo.do", valuesPair, new SimpleHttpListener<GetAuthCustomerHouseResult>() {
            @Override
            public void onSucceed(GetAuthCustomerHouseResult result) {
                loadingDialog.closeDialog();
                if (result.getResult() == null || result.getResult().isEmpty()) {
                    SelectCommunityActivity.start(BindPhoneNumberActivity.this);
                } else {
                    SelectHousePropertyActivity.start(BindPhoneNumberActivity.this, (ArrayList) result.getResult());
                }

            }

            @Override
            public void onFailed(GetAuthCustomerHouseResult result) {
                loadingDialog.closeDialog();
            }
        });

    }

    /**
     * Serializes the user info to JSON with GsonUtil and returns "" if serialization throws.
     */
    private String putSpChcheKey(UserInfo resultBean) {
        String strBean = "";
        try {
            strBean = GsonUtil.objToString(resultBean);
        } catch (Exception e) {

        }
        return strBean;
    }

    @Override
    protected void onDestroy() {
        // Unbinding nulls the view fields, which the timer callbacks check before touching them.
        mUnbinder.unbind();
        mUnbinder = null;

        if (mCountDownTimer != null){
            mCountDownTimer.cancel();
        }
        super.onDestroy();
    }
}
