/*
 * Lets a signed-in user replace the bound mobile number in two server round trips. The user first
 * requests an SMS code for the new number; that number and the code returned by the server are
 * kept in smsMobile and smsPasscode, and a 60-second countdown runs on tv_passcode. Submitting
 * checks the middle four digits of the current number, that the new number still equals smsMobile
 * and that the typed code equals smsPasscode, and only then posts the change. On success the
 * stored user info, session id and mobile are updated and the caller receives RESULT_OK.
 */
package com.pelreren.client3.user.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelreren.base.BaseActivity;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.user.model.GetPasscodeResult;
import com.pelreren.client3.user.model.ModifyUserInfoResult;
import com.pelreren.client3.user.model.UserConfig;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.http.rsa.HttpUtil;
import com.pelreren.lib3.util.StringUtil;
import com.pelreren.lib3.util.ToastUtil;
import com.pelreren.lib3.view.ComonClearEditText;

import java.util.HashMap;

/**
 * 修改手机
 */
public class UpdatePhoneNumActivity extends BaseActivity {


    @BindView(R.id.tv_phone_number)
    TextView tv_phone_number;

    @BindView(R.id.et_phone)
    ComonClearEditText et_phone;


    @BindView(R.id.et_new_phone_number)
    ComonClearEditText et_new_phone_number;

    @BindView(R.id.et_passcode)
    ComonClearEditText et_passcode;

    @BindView(R.id.tv_passcode)
    TextView tv_passcode;

    @BindView(R.id.tv_submit)
    TextView tv_submit;

    @BindView(R.id.iv_question)
    ImageView iv_question;
    @BindView(R.id.rl_shadow)
    RelativeLayout rl_shadow;


    /**
     * Loaded in initData; used both to reject the same number as the new one and to check the four
     * digits typed on submit.
     */
    private String mPhoneNumber;//用户手机号

    //点击修改手机号
    public static void atcionStart(Activity context) {
        // Request code 1001; on success the caller gets RESULT_OK with IS_UPDATE_PHONE_NUMBER set
        // to true, see setModifyUserInfoResult.
        context.startActivityForResult(new Intent(context, UpdatePhoneNumActivity.class), 1001);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_update_phone_number);
        ButterKnife.bind(this);
        // Submit starts disabled; checkInput turns it on once all three fields hold valid-looking
        // input.
        tv_submit.setEnabled(false);
        rl_shadow.setEnabled(false);
        initListener();
    }

    /**
     * 初始化监听
     */
    public void initListener() {
        // One shared watcher on all three fields, so any edit re-runs checkInput.
        et_phone.addTextChangedListener(myTextWatcher);
        et_new_phone_number.addTextChangedListener(myTextWatcher);
        et_passcode.addTextChangedListener(myTextWatcher);
        iv_question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtil.showToastToCenter(UpdatePhoneNumActivity.this, getString(R.string.hit_submit));
            }
        });

    }

    /**
     * Enables submit and its shadow only when the first field has exactly 4 characters, the new
     * number passes StringUtil.checkIsPhoneNum and the code has exactly 4 characters; any other
     * state disables both. The actual digits are checked later in onSubmitClick.
     */
    private void checkInput() {
        String frontStr = et_phone.getText().toString();
        String newStr = et_new_phone_number.getText().toString();
        String passcodeStr = et_passcode.getText().toString();
        if (frontStr.length() == 4 && StringUtil.checkIsPhoneNum(newStr) && passcodeStr.length() == 4) {
            tv_submit.setEnabled(true);
            rl_shadow.setEnabled(true);

        } else {
            tv_submit.setEnabled(false);
            rl_shadow.setEnabled(false);

        }
    }

    @Override
    public void initData() {
        mPhoneNumber = SelletorApplication.Instance().getUserInfo().getMobile();
        // Shows a masked form from StringUtil.getPhoneEncryption; the raw value stays in
        // mPhoneNumber.
        tv_phone_number.setText(StringUtil.getPhoneEncryption(mPhoneNumber));
    }


    //点击获取短信验证码
    public void onGetCodeClick(View view) {
        // Checks run in order: empty, same as the current number, then format; the first failure
        // shows a toast and nothing is sent.
        String mNewPhoneNumStr = et_new_phone_number.getText().toString();
        if (TextUtils.isEmpty(mNewPhoneNumStr)) {
            showToast("请填写手机号码");
            return;
        }
        if (mNewPhoneNumStr.equals(mPhoneNumber)) {
            showToast("请填写新的手机号码");
            return;
        }
        if (!StringUtil.checkIsPhoneNum(mNewPhoneNumStr)) {
            showToast("请填写正确的手机号码");
            return;
        }
        // Remembered before the request so onSubmitClick can refuse a number edited after the code
        // was sent; the field stays locked until the request ends.
        smsMobile = mNewPhoneNumStr;
        et_new_phone_number.setEnabled(false);
        loadingDialog.showDialog();
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", mNewPhoneNumStr);
        HttpClient.post(UserConfig.GET_PASSCODE_URL, map, new SimpleHttpListener<GetPasscodeResult>() {
            @Override
            public void onSucceed(GetPasscodeResult result) {
                initGetPasscodeResult(result);
            }

            @Override
            public void onFailed(GetPasscodeResult result) {
                loadingDialog.closeDialog();
                et_new_phone_number.setEnabled(true);
                showToast(result.getDesc(), result.getCode());
            }
        });
    }

    /**
     * Unlocks the number field; on code 10000 it stores the returned code in smsPasscode, which
     * onSubmitClick compares with the typed one, and starts the countdown, while other codes only
     * show the server message.
     */
    private void initGetPasscodeResult(GetPasscodeResult result) {
        loadingDialog.closeDialog();
        et_new_phone_number.setEnabled(true);
        loadingDialog.closeDialog();
        if (result.getCode() == 10000) {
            tv_passcode.setEnabled(false);
            smsPasscode = result.getResult();
            // Runs smsSendTask at once; it then reposts itself every second.
            mHandler.post(smsSendTask);
        } else {
            showToast(result.getDesc(), result.getCode());
        }

    }


    //点击提交
    @OnClick(R.id.tv_submit)
    public void onSubmitClick() {
        String fourPhoneNum = et_phone.getText().toString();
        // Fewer than 4 characters is rejected here; the watcher already keeps submit disabled
        // unless the length is exactly 4.
        if (TextUtils.isEmpty(fourPhoneNum) || fourPhoneNum.length() < 4) {
            showToast("请补全当前绑定手机号的中间四位");
            return;
        }
        // Compares with characters at indexes 3 to 6 of the stored number, ignoring case: for
        // 12345678901 the expected input is 4567.
        if (!fourPhoneNum.equalsIgnoreCase(mPhoneNumber.substring(3, 7))) {
            showToast("手机号中间4位不正确,请重新输入");
            return;
        }
        String newPhoneNumber = et_new_phone_number.getText().toString();
        if (TextUtils.isEmpty(newPhoneNumber)) {
            showToast("请填写手机号码");
            return;
        }
        // If the number was changed after the code was requested, a new code must be fetched
        // first.
        if (!newPhoneNumber.equals(smsMobile)) {
            showToast("请重新获取验证码");
            return;
        }
        if (!et_passcode.getText().toString().equals(smsPasscode)) {
            showToast("请输入正确的验证码");
            return;
        }
        loadingDialog.showDialog();
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", et_new_phone_number.getText().toString());
        map.put("content", et_passcode.getText().toString());
        HttpClient.post(UserConfig.MODIFY_USER_INFO_URL, map, new SimpleHttpListener<ModifyUserInfoResult>() {
            @Override
            public void onSucceed(ModifyUserInfoResult result) {
                setModifyUserInfoResult(result);
            }

            @Override
            public void onFailed(ModifyUserInfoResult result) {
                loadingDialog.closeDialog();
                showToast(result.getDesc(), result.getCode());
            }
        });
    }

    /**
     * On code 10000 updates the in-memory user info, saves the session id currently held in
     * HttpUtil.SESSION_ID and the new mobile, then returns the flag to the caller and closes;
     * other codes only show the server message.
     */
    private void setModifyUserInfoResult(ModifyUserInfoResult result) {
        loadingDialog.closeDialog();
        if (result.getCode() == 10000) {
            showToast("修改成功!");
            //更新本地用户信息
            SelletorApplication.Instance().getUserInfo().setMobile(result.getResult().getMobile());
            //更新本地mobile
            SelletorApplication.saveSessionId(HttpUtil.SESSION_ID);
            SelletorApplication.saveMobile(result.getResult().getMobile());
            Intent intent = new Intent();
            intent.putExtra("IS_UPDATE_PHONE_NUMBER", true);
            UpdatePhoneNumActivity.this.setResult(RESULT_OK, intent);
            finish();
        } else {
            showToast(result.getDesc(), result.getCode());
        }

    }


    private TextWatcher myTextWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int after) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int before,
                                      int after) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            checkInput();
        }
    };

    @Override
    protected boolean setStatusBarColorViaTitleBar() {
        return true;
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so it does not keep reposting or touch views after the activity is
        // gone.
        mHandler.removeCallbacks(smsSendTask);
        super.onDestroy();
    }

    /**
     * Seconds left on the countdown; reset to 60 when it reaches 0 so the next request starts a
     * full minute again.
     */
    private long count = 60;

    /**
     * Number and code from the last successful code request; while smsMobile is empty, submit
     * fails the number check, so a code must be requested first.
     */
    private String smsMobile = "";
    private String smsPasscode = "";


    /**
     * No-arg Handler bound to the creating thread's looper; used only to post and repost
     * smsSendTask.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    /* 计时器 */
    private Runnable smsSendTask = new Runnable() {
        @Override
        public void run() {
            // Does nothing once the view field has been cleared.
            if (tv_passcode != null) {
                // Each tick shows the remaining seconds, reposts itself after 1000 ms and
                // decrements: 60, 59, down to 1 are shown, then at 0 the button is re-enabled with
                // its default text and count goes back to 60.
                if (count > 0) {
                    tv_passcode.setEnabled(false);
                    tv_passcode.setText(count + getString(R.string.choose_verify_status_agin));
                    mHandler.postDelayed(this, 1000);
                    count--;
                } else {
                    count = 60;
                    tv_passcode.setEnabled(true);
                    tv_passcode.setText(getString(R.string.choose_verify_status_false));
                }
            }
        }
    };


}
