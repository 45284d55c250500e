/*
 * Password reset screen: the user requests an SMS code for a mobile number, then submits the
 * number, the code and a new password entered twice. getSmsCode checks the number, posts it, and
 * on success starts a 60-second countdown that disables the code button. submit checks every field
 * locally before posting them and closes the screen on success. The mobile field is prefilled from
 * the intent and editable only when the caller says the flow came from login, and the countdown is
 * cancelled in onDestroy.
 */
package com.pelreren.client3.user.login;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.pelreren.base.BaseActivity;
import com.pelreren.client3.R;
import com.pelreren.client3.user.model.GetPasscodeResult;
import com.pelreren.client3.user.model.UserConfig;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.model.BaseResultModel;
import com.pelreren.lib3.util.StringUtil;

import java.util.HashMap;

/**
 * 忘记密码：短信验证码验证手机号后设置新密码
 */
public class ForgetPasswordActivity extends BaseActivity {

    /**
     * These extra keys are shared by actionStart and initData, so both sides must use the same
     * strings.
     */
    private static final String EXTRA_MOBILE = "mobile";
    private static final String EXTRA_FROM_LOGIN = "fromLogin";

    private EditText et_mobile;
    private EditText et_sms_code;
    private TextView btn_get_sms_code;
    private EditText et_password;
    private EditText et_repassword;
    /**
     * Null until the first code request succeeds; it is kept so onDestroy can cancel it.
     */
    private CountDownTimer countDownTimer;

    /**
     * From the login page the number can be edited; from the settings it is the user's own.
     */
    public static void actionStart(Context context, String mobile, boolean fromLogin) {
        Intent intent = new Intent(context, ForgetPasswordActivity.class);
        intent.putExtra(EXTRA_MOBILE, mobile);
        intent.putExtra(EXTRA_FROM_LOGIN, fromLogin);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_forget_password);
        et_mobile = findViewById(R.id.et_mobile);
        et_sms_code = findViewById(R.id.et_sms_code);
        btn_get_sms_code = findViewById(R.id.btn_get_sms_code);
        et_password = findViewById(R.id.et_password);
        et_repassword = findViewById(R.id.et_repassword);
        btn_get_sms_code.setOnClickListener(v -> getSmsCode());
        findViewById(R.id.tv_submit).setOnClickListener(v -> submit());
    }

    @Override
    public void initData() {
        setTitle("忘记密码");
        et_mobile.setText(getIntent().getStringExtra(EXTRA_MOBILE));
        // A missing extra defaults to true, so starting the screen without actionStart leaves the
        // number editable.
        et_mobile.setEnabled(getIntent().getBooleanExtra(EXTRA_FROM_LOGIN, true));
    }

    private void getSmsCode() {
        String mobile = et_mobile.getText().toString();
        // This check runs before any request, so a malformed number never reaches the network.
        if (!StringUtil.checkIsPhoneNum(mobile)) {
            showToast("请输入正确的手机号码");
            return;
        }
        // Both callbacks close the dialog, so every response path hides it again.
        loadingDialog.showDialog();
        HashMap<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        HttpClient.post(UserConfig.GET_PASSCODE_URL, params, new SimpleHttpListener<GetPasscodeResult>() {
            @Override
            public void onSucceed(GetPasscodeResult result) {
                loadingDialog.closeDialog();
                startCountDown();
            }

            @Override
            public void onFailed(GetPasscodeResult result) {
                loadingDialog.closeDialog();
                showToast(result.getDesc(), result.getCode());
            }
        });
    }

    private void startCountDown() {
        // Disabling the button first prevents a second request while the countdown runs.
        btn_get_sms_code.setEnabled(false);
        // Ticks every second for 60 seconds, and onTick shows whole seconds left by integer
        // division (59999 ms shows 59s). The button stays disabled until onFinish.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                btn_get_sms_code.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                btn_get_sms_code.setEnabled(true);
                btn_get_sms_code.setText("重新获取");
            }
        }.start();
    }

    private void submit() {
        String mobile = et_mobile.getText().toString();
        String code = et_sms_code.getText().toString();
        String password = et_password.getText().toString();
        if (!StringUtil.checkIsPhoneNum(mobile)) {
            showToast("请输入正确的手机号码");
            return;
        }
        // Only a minimum length of 4 is checked here; the code's content and maximum length are
        // not.
        if (code.length() < 4) {
            showToast("请输入验证码");
            return;
        }
        // The length must be 6 to 20 inclusive and also pass StringUtil.checkPassword. Because of
        // short-circuiting, "abc12" fails on length and checkPassword is never called for it.
        if (password.length() < 6 || password.length() > 20 || !StringUtil.checkPassword(password)) {
            showToast("密码为6-20位字母和数字的组合");
            return;
        }
        // TextUtils.equals compares the two texts, and the length check above has already rejected
        // an empty password.
        if (!TextUtils.equals(password, et_repassword.getText().toString())) {
            showToast("两次输入的密码不一致");
            return;
        }
        loadingDialog.showDialog();
        HashMap<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("code", code);
        params.put("password", password);
        // repeatPassword is sent as the first field's value, which the equality check above has
        // already matched to the second field.
        params.put("repeatPassword", password);
        HttpClient.post(UserConfig.FORGET_PASSWORD_URL, params, new SimpleHttpListener<BaseResultModel>() {
            @Override
            public void onSucceed(BaseResultModel result) {
                loadingDialog.closeDialog();
                showToast(result.getDesc());
                // Shows the server's description, then closes the screen and returns to whatever
                // started it.
                finish();
            }

            @Override
            public void onFailed(BaseResultModel result) {
                loadingDialog.closeDialog();
                showToast(result.getDesc(), result.getCode());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The guard is needed because the timer exists only after a successful code request.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
