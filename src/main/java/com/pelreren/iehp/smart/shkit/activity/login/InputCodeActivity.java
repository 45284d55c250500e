/*
 * Shows where an SMS code was sent, runs a 60-second resend countdown, and checks the code the
 * user types. initView reads the flow flag and the phone number, plus the third-party fields in
 * the bind flow only, then starts smsSendTask on myHandler. The task reposts itself each second
 * until count reaches zero, then enables the resend label. A complete code goes to
 * checkCodeValidate, which either opens ResetPasswordActivity with the phone, code and returned
 * token, or calls thirdPartyBindPhoneAndLogin to save the user and restart at MainKitActivity.
 * Tapping the resend label restarts the countdown and sends a new code.
 */
package com.pelreren.iehp.smart.shkit.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.SHUIKitImpl;
import com.pelreren.iehp.smart.shkit.activity.MainKitActivity;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.util.ToastUtils;
import com.pelreren.iehp.smart.shkit.view.TitleBar;
import com.pelreren.iehp.smart.shkit.view.VerifyCodeView;
import com.pelreren.iehp.smart.shlib.bean.AppUserInfoBean;
import com.pelreren.iehp.smart.shlib.bean.BaseBean;
import com.pelreren.iehp.smart.shlib.bean.UpdatePhoneValidateBean;
import com.pelreren.iehp.smart.shlib.callback.BaseCallBack;
import com.pelreren.iehp.smart.shlib.callback.LoginCallBack;
import com.pelreren.iehp.smart.shlib.callback.UpdatePhoneValidateCallBack;
import com.pelreren.iehp.smart.shlib.service.UserService;
import com.umeng.analytics.MobclickAgent;

public class InputCodeActivity extends BaseActivity {

    @BindView(R2.id.titlebar)
    TitleBar titlebar;
    @BindView(R2.id.tv_send_phone)
    TextView tvSendPhone;
    @BindView(R2.id.send_time)
    TextView sendTime;
    @BindView(R2.id.verifyCodeView)
    VerifyCodeView verifyCodeView;
    @BindView(R2.id.tv_send_tip)
    TextView tvSendTip;

    /**
     * 忘记密码使用标志
     */
    private boolean forgetPassword = true;
    //手机号
    private String phoneNum;
    //第三方接口所需要的数据
    private String openid;
    private String userName;
    private String headimgurl;
    private int type;
    private int userType;
    /**
     * count begins at SMS_TIME_INTERVAL and is reset to it when a countdown ends, so each run
     * starts from 60.
     */
    private int count = SMS_TIME_INTERVAL;
    public static final int SMS_TIME_INTERVAL = 60;
    /**
     * Built with no Looper argument, so it posts to the thread creating the activity, which is the
     * main thread.
     */
    private Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {

            super.handleMessage(msg);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_input_code;
    }

    @Override
    public void initView() {
        //屏蔽掉滑动退出
        setSwipeBackEnable(false);
        titlebar.setVisiable(R.id.rl_base_back);
        titlebar.setOnclick(id -> {
            if (id == R.id.rl_base_back) {
                finish();
            }
        });

        forgetPassword = getIntent().getBooleanExtra("forgetPassword", true);
        // In the forgot-password flow the third-party fields stay null and type and userType stay
        // 0.
        if (!forgetPassword) {
            openid = getIntent().getStringExtra("openid");
            userName = getIntent().getStringExtra("userName");
            headimgurl = getIntent().getStringExtra("headimgurl");
            type = getIntent().getIntExtra("type", -1);
            userType = getIntent().getIntExtra("userType", -1);
        }
        phoneNum = getIntent().getStringExtra("phoneNum");
        tvSendPhone.setText(getString(R.string.send_phone, phoneNum));
        tvSendTip.setVisibility(View.VISIBLE);
        sendTime.setText(getString(R.string.sms_time_interval0, count));
        // Runs the first tick at once rather than after a second.
        myHandler.post(smsSendTask);

    }

    private Runnable smsSendTask = new Runnable() {
        public void run() {

            // Trace from 60: the tick shows 60, schedules the next run in 1000 ms, then drops
            // count to 59. Ticks show 60 down to 1, and the tick that finds 0, about 60 s later,
            // resets count and enables the label again. The label stays disabled while counting,
            // so it cannot be tapped mid-countdown.
            if (count > 0) {
                tvSendTip.setVisibility(View.VISIBLE);
                sendTime.setEnabled(false);
                sendTime.setText(getString(R.string.sms_time_interval0, count));
                myHandler.postDelayed(this, 1000);
                count--;
            } else {
                count = SMS_TIME_INTERVAL;
                tvSendTip.setVisibility(View.GONE);
                sendTime.setEnabled(true);
                sendTime.setText("重新获取");
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Removes pending ticks so the task does not touch views after the activity is destroyed.
        myHandler.removeCallbacks(smsSendTask);
        super.onDestroy();
    }

    @Override
    public void initData() {
        // The numeric type mirrors the string types used for sending: 3 for forgot password, 5 for
        // binding.
        verifyCodeView.setInputCompleteListener(this, new VerifyCodeView.InputCompleteListener() {
            @Override
            public void inputComplete(String content) {
                //比对验证码
                checkCodeValidate(content, forgetPassword ? 3 : 5);

            }

            @Override
            public void invalidContent() {

            }
        });
    }

    @OnClick(R2.id.send_time)
    public void onViewClicked() {
        // Starts the countdown before the request, so the label is disabled at once whatever the
        // request's outcome.
        myHandler.post(smsSendTask);

        if (forgetPassword) {  //忘记密码
            getVcode(phoneNum, "3");
        } else {  //绑定手机号
            getVcode(phoneNum, "5");
        }
    }


    /**
     * 发送验证码
     *
     * @param phone
     */
    private void getVcode(String phone, String smsType) {
        // A successful resend needs no UI change because the countdown is already running.
        UserService.getInstance().sendVCode(phone, smsType, new BaseCallBack() {
            @Override
            public void onSuccess(BaseBean baseData) {


            }

            @Override
            public void onError(Context context, BaseBean baseData) {
                ToastUtils.showToastLong(context, baseData.getMsg());
            }

            @Override
            public void onFailure(int code, String msg) {
                // Codes 29 and 117 sign out and 100 shows notnet_message; other codes are ignored.
                if (code == 29 || code == 117) {
                    //退出登录
                    signOutView(msg);
                } else if (code == 100) {
                    ToastUtils.showToastLong(InputCodeActivity.this.context, getString(R.string.notnet_message));
                }
            }
        });
    }


    /**
     * 验证验证码
     */
    private void checkCodeValidate(String vCode, int smsType) {
        UserService.getInstance().checkCodeValidate(phoneNum, smsType, vCode, 0, new UpdatePhoneValidateCallBack() {
            @Override
            public void onSuccess(UpdatePhoneValidateBean result) {
                //忘记密码、成功
                //跳转到密码重置页面
                if (forgetPassword) {
                    // The reset screen receives the token from the validation result along with
                    // the phone and the typed code.
                    Intent intent = new Intent(InputCodeActivity.this, ResetPasswordActivity.class);
                    intent.putExtra("phoneNum", phoneNum);
                    intent.putExtra("codeStr", vCode);
                    intent.putExtra("token", result.getData().getToken());
                    startActivity(intent);
                } else {
                    //绑定手机号完成登录
                    thirdPartyBindPhoneAndLogin(vCode);
                }

            }

            @Override
            public void onError(Context context, UpdatePhoneValidateBean baseData) {
                ToastUtils.showToast(InputCodeActivity.this, baseData.getMsg());
            }

            @Override
            public void onFailure(int code, String msg) {
                // Every transport-level failure, whatever its code, is reported to the user as a
                // wrong code.
                ToastUtils.showToast(InputCodeActivity.this, "验证码错误!");
            }
        });
    }

    /**
     * 绑定手机号完成登录
     *
     * @param vCode
     */
    private void thirdPartyBindPhoneAndLogin(String vCode) {
        // The dialog shown here is dismissed on each of the three callback paths.
        showLoadingDialog();
        UserService.getInstance().thirdPartyBindPhoneAndLogin(openid, phoneNum, vCode, userName, type, userType, headimgurl, new LoginCallBack() {
            @Override
            public void onSuccess(AppUserInfoBean result) {
                dismissLoadingDialog();
                //保存登录状态
                SHUIKitImpl.getInstance().saveAppUserInfo(result.getData());
                // Push is bound to the user id after the user info is saved. Then type 2, 4 or 5
                // each log one analytics event, and any other type logs none but still reaches the
                // main screen.
                SHUIKitImpl.getInstance().pushBindAccount(String.valueOf(result.getData().getUserId()));
                //跳转到主页面
                if (type == 2) {
                    //微信
                    MobclickAgent.onEvent(InputCodeActivity.this, "dl_WeChatdl", "登录_微信登录");
                } else if (type == 4) {
                    //qq
                    MobclickAgent.onEvent(InputCodeActivity.this, "dl_qqdl", "登录_QQ登录");
                } else if (type == 5) {
                    MobclickAgent.onEvent(InputCodeActivity.this, "dl_xjdl", "登录_享家登录");
                }
                Intent intent = new Intent(InputCodeActivity.this, MainKitActivity.class);
                // NEW_TASK with CLEAR_TASK removes the login screens from the back stack, so back
                // does not return to them.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }

            @Override
            public void onError(Context context, AppUserInfoBean baseData) {
                dismissLoadingDialog();
                ToastUtils.showToastLong(context, baseData.getMsg());
            }

            @Override
            public void onFailure(int code, String msg) {
                if (code == 29 || code == 117) {
                    signOutView(msg);
                } else if (code == 100) {
                    ToastUtils.showToastLong(InputCodeActivity.this.context, getString(R.string.notnet_message));
                }
                // On failure the dialog is dismissed only after the sign-out or the toast.
                dismissLoadingDialog();
            }
        });
    }

}
