/*
 * Lets the signed-in user confirm their current phone number before changing it. Tapping the
 * get-code view starts a 60-second countdown on myHandler and requests an SMS code for userInfo's
 * phone. If that request fails, the countdown stops and the view is re-enabled. Submitting a code
 * of at least six characters sends it together with the phone to updatePhoneValidate. A returned
 * token goes to NewPhoneNumberActivity as the "Token" extra, and that screen replaces this one.
 * The countdown state in count and smsSendTask is shared by the click handler, both request
 * callbacks and onDestroy.
 */
package com.pelreren.iehp.smart.shkit.activity.my.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.ams.common.util.StringUtil;
import com.garrozo.iehp.pelreren.iehp.util.StringTool;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.util.ToastUtils;
import com.pelreren.iehp.smart.shkit.view.TitleBar;
import com.pelreren.iehp.smart.shlib.bean.BaseBean;
import com.pelreren.iehp.smart.shlib.bean.UpdatePhoneValidateBean;
import com.pelreren.iehp.smart.shlib.callback.BaseCallBack;
import com.pelreren.iehp.smart.shlib.callback.UpdatePhoneValidateCallBack;
import com.pelreren.iehp.smart.shlib.service.UserService;

public class VerificationPhoneActivity extends BaseActivity {

    @BindView(R2.id.titlebar)
    TitleBar titlebar;
    @BindView(R2.id.tv_phone)
    TextView tvPhone;
    @BindView(R2.id.et_code)
    EditText etCode;
    @BindView(R2.id.tv_get_code)
    TextView tvGetCode;
    public static final int SMS_TIME_INTERVAL = 60;// 短信发送间隔时间
    /**
     * Seconds still to show on the countdown. It counts down from SMS_TIME_INTERVAL and is reset
     * to that value whenever the countdown ends or is cancelled.
     */
    private int count = SMS_TIME_INTERVAL;// 剩余短信发送时间标志
    /**
     * Handles no messages of its own. It exists only to post smsSendTask and remove it again, on
     * the thread that created the activity.
     */
    private Handler myHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };
    /**
     * Each run shows count on tvGetCode, disables the view and reschedules itself one second
     * later. Starting from 60, the label reads 60, 59, down to 1 over sixty runs. The next run
     * finds count at 0, restores it to 60 and re-enables the view with the resend text.
     */
    private Runnable smsSendTask = new Runnable() {
        @Override
        public void run() {
            if (count > 0) {
                tvGetCode.setEnabled(false);
                tvGetCode.setTextColor(getResources().getColor(R.color.btn_grey));
                tvGetCode.setText(getString(R.string.login_send_verification_code_time, count));
                myHandler.postDelayed(this, 1000);
                count--;
            } else {
                count = SMS_TIME_INTERVAL;
                tvGetCode.setEnabled(true);
                tvGetCode.setTextColor(getResources().getColor(R.color.gray_overlay_25));
                tvGetCode.setText(getString(R.string.login_send_verification_code_resend));
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Removes any pending tick so that smsSendTask does not touch the views after the activity
        // is destroyed.
        myHandler.removeCallbacks(smsSendTask);
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_verification_phone;
    }

    @Override
    public void initView() {
        titlebar.setVisiable(R.id.ll_left);
        titlebar.setTitle(getString(R.string.verification_phone));
        titlebar.setOnclick(new TitleBar.OnClickListener() {
            @Override
            public void onClick(int viewId) {
                if (viewId == R.id.ll_left) {
                    finish();
                }
            }
        });
    }

    @Override
    public void initData() {
        // The prompt text is followed by the user's phone number after it has passed through
        // StringTool.encryptionPhoneNmber.
        tvPhone.setText(getString(R.string.verification_phone_prompt1).concat(StringTool.encryptionPhoneNmber(userInfo.getPhone())));
    }

    /**
     * 获取验证码
     */
    private void getVcode(String phone) {
        // Requests the code with the fixed argument "4". On success only the dialog closes, and
        // the countdown already started by getCodeClick keeps running.
        showLoadingDialog();
        UserService.getInstance().sendVCode(phone, "4", new BaseCallBack() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                dismissLoadingDialog();
            }

            @Override
            public void onError(Context context, BaseBean errorBean) {
                dismissLoadingDialog();
                ToastUtils.showToastLong(context, errorBean.getMsg());
                // A rejected request stops the countdown and returns tvGetCode to its resend state
                // straight away, the same state the end branch of smsSendTask sets. The user can
                // therefore try again without waiting.
                myHandler.removeCallbacks(smsSendTask);
                count = SMS_TIME_INTERVAL;
                tvGetCode.setEnabled(true);
                tvGetCode.setTextColor(getResources().getColor(R.color.gray_overlay_25));
                tvGetCode.setText(getString(R.string.login_send_verification_code_resend));
            }

            @Override
            public void onFailure(int statusCode, String responseString) {
                // Codes 0x1D and 0x75 go to signOutView, and 0x64 shows the no-server-connection
                // message. After that the countdown is reset exactly as in onError.
                switch (statusCode) {
                    case 0x1D:
                    case 0x75:
                        signOutView(responseString);
                        break;
                    case 0x64:
                        ToastUtils.showToastLong(context, getString(R.string.no_connect_sever));
                        break;
                    default:
                        break;
                }
                dismissLoadingDialog();
                myHandler.removeCallbacks(smsSendTask);
                count = SMS_TIME_INTERVAL;
                tvGetCode.setEnabled(true);
                tvGetCode.setTextColor(getResources().getColor(R.color.gray_overlay_25));
                tvGetCode.setText(getString(R.string.login_send_verification_code_resend));
            }
        });
    }

    private void updatePhoneValidate(String code) {
        showLoadingDialog();
        // The code is checked against the user's current phone from userInfo, not against a number
        // typed on this screen.
        UserService.getInstance().updatePhoneValidate(userInfo.getPhone(), code, new UpdatePhoneValidateCallBack() {
            @Override
            public void onSuccess(UpdatePhoneValidateBean baseBean) {
                dismissLoadingDialog();
                // Only a non-empty token moves on. A null bean, null data or empty token just
                // closes the dialog and leaves the user here with no message.
                if (baseBean != null && baseBean.getData() != null && !StringUtil.isEmpty(baseBean.getData().getToken())) {
                    Intent intent = new Intent(VerificationPhoneActivity.this, NewPhoneNumberActivity.class);
                    intent.putExtra("Token", baseBean.getData().getToken());
                    startActivity(intent);
                    // Finishing takes this screen off the back stack, so pressing back on the
                    // new-number screen does not return here.
                    finish();
                }
            }

            @Override
            public void onError(Context context, UpdatePhoneValidateBean errorBean) {
                dismissLoadingDialog();
                ToastUtils.showToastLong(context, errorBean.getMsg());
            }

            @Override
            public void onFailure(int statusCode, String responseString) {
                switch (statusCode) {
                    case 0x1D:
                    case 0x75:
                        signOutView(responseString);
                        break;
                    case 0x64:
                        ToastUtils.showToastLong(context, getString(R.string.no_connect_sever));
                        break;
                    default:
                        break;
                }
                dismissLoadingDialog();
            }
        });
    }

    public void getCodeClick() {
        // The countdown is posted before the phone is checked, and it runs whichever branch below
        // is taken.
        myHandler.post(smsSendTask);
        String mPhone = userInfo.getPhone();
        if (TextUtils.isEmpty(mPhone)) {
            ToastUtils.showToastLong(this, R.string.phoneIsNull);
        } else if (mPhone.startsWith("1") && mPhone.length() == 11) {
            getVcode(mPhone);
        } else {
            ToastUtils.showToastLong(this, R.string.phoneIsError);
        }
    }

    @OnClick({R2.id.tv_get_code, R2.id.btn_submit})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_get_code) {
            getCodeClick();
        } else if (id == R.id.btn_submit) {
            String code = etCode.getText().toString();
            // An empty field shows a prompt asking the user to enter the phone verification code.
            if(TextUtils.isEmpty(code)){
                showToast("请输入手机验证码");
                return;
            }
            // Only a lower bound is checked. For example, "12345" gets the incomplete-code
            // message, while any code of six or more characters is sent.
            if(code.length()<6){
                showToast("验证码不全");
                return;
            }
            updatePhoneValidate(etCode.getText().toString());
        }
    }
}
