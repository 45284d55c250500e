/*
 * Lets the user move the account to a new phone number confirmed by an SMS code. Requesting a code
 * checks the number, starts a 60-second countdown on the get-code button through myHandler and
 * smsSendTask, and then asks UserService to send the code. If that request fails, the callbacks
 * cancel the countdown and restore the button. Confirm sends the stored phone, the new phone, the
 * code and the Token extra read in initData to updatePhone. A successful change ends the session
 * and opens the login screen, so the user signs in again.
 */
package com.pelreren.iehp.smart.shkit.activity.my.setting;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrozo.iehp.pelreren.iehp.websocket.WsManager;
import com.syvito.base.HostApplication;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.SHUIKitImpl;
import com.pelreren.iehp.smart.shkit.activity.login.VideoLoginActivity;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.util.Activitystack;
import com.pelreren.iehp.smart.shkit.util.ToastUtils;
import com.pelreren.iehp.smart.shkit.view.TitleBar;
import com.pelreren.iehp.smart.shlib.bean.AppUserInfoBean;
import com.pelreren.iehp.smart.shlib.bean.BaseBean;
import com.pelreren.iehp.smart.shlib.callback.BaseCallBack;
import com.pelreren.iehp.smart.shlib.callback.SetUserInfoCallBack;
import com.pelreren.iehp.smart.shlib.service.UserService;

public class NewPhoneNumberActivity extends BaseActivity {
    @BindView(R2.id.titlebar)
    TitleBar titlebar;
    @BindView(R2.id.phone_edit)
    EditText phoneEdit;
    @BindView(R2.id.del_phone_img)
    ImageView delPhoneImg;
    @BindView(R2.id.code_edit)
    EditText codeEdit;
    @BindView(R2.id.tv_get_code)
    TextView tvGetCode;

    /**
     * Countdown length in seconds; count holds the seconds left and is set back to this value
     * whenever the countdown stops.
     */
    public static final int SMS_TIME_INTERVAL = 60;
    private int count = SMS_TIME_INTERVAL;
    /**
     * Taken from the launching intent's "Token" extra in initData and passed unchanged to
     * updatePhone; it is null if the extra is absent.
     */
    private String token;
    /**
     * Created while the activity is built, so it posts to that thread's looper and smsSendTask may
     * update views; it serves only to post and remove that runnable.
     */
    private Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_phone_number;
    }

    @Override
    public void initView() {
        titlebar.setVisiable(R.id.iv_back);
        titlebar.setTitle(getString(R.string.change_phone_title));
        titlebar.setOnclick(id -> {
            if (id == R.id.iv_back) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // Read here so the field is set before confirm can call setNewPhoneNumber.
        token = getIntent().getStringExtra("Token");
        phoneEdit.addTextChangedListener(new TWatcher(delPhoneImg));
    }

    /**
     * When called from getCodeClick, the countdown is already running; onSuccess only closes the
     * dialog and leaves the countdown going.
     */
    private void getVcode(String phone) {
        showLoadingDialog();
        UserService.getInstance().sendVCode(phone, "4", new BaseCallBack() {
            @Override
            public void onSuccess(BaseBean bean) {
                dismissLoadingDialog();
            }

            @Override
            public void onError(Context context, BaseBean bean) {
                dismissLoadingDialog();
                ToastUtils.showToastLong(context, bean.getMsg());
                // Stops the countdown and restores count and the button so the user can ask for a
                // code again right away.
                myHandler.removeCallbacks(smsSendTask);
                count = SMS_TIME_INTERVAL;
                tvGetCode.setEnabled(true);
                tvGetCode.setTextColor(getResources().getColor(R.color.gsh_color_2eb0ff));
                tvGetCode.setText(getString(R.string.str_get_vcode));
            }

            @Override
            public void onFailure(int errorCode, String failureStr) {
                switch (errorCode) {
                    // 29、117：退出登录
                    case 29:
                    case 117:
                        signOutView(failureStr);
                        break;
                    case 100:
                        ToastUtils.showToastLong(NewPhoneNumberActivity.this.context, getString(R.string.gsh_request_timeout));
                        break;
                }
                // Same reset as in onError, applied after the sign-out or timeout handling for
                // codes 29, 117 and 100.
                dismissLoadingDialog();
                myHandler.removeCallbacks(smsSendTask);
                count = SMS_TIME_INTERVAL;
                tvGetCode.setEnabled(true);
                tvGetCode.setTextColor(getResources().getColor(R.color.gsh_color_2eb0ff));
                tvGetCode.setText(getString(R.string.str_get_vcode));
            }
        });
    }

    private void setNewPhoneNumber(String phone, String vcode) {
        showLoadingDialog();
        // The currently stored phone goes as the old number, next to the new number, the code and
        // the token.
        UserService.getInstance().updatePhone(userInfo.getPhone(), phone, vcode, token, new SetUserInfoCallBack() {
            @Override
            public void onSuccess(AppUserInfoBean userBean) {
                dismissLoadingDialog();
                ToastUtils.showToastLong(NewPhoneNumberActivity.this, R.string.change_phone_success, R.mipmap.gsh_toast_success);
                // Order: close the socket, clear the stored user info and push binding, close
                // every activity and the plugin, then open the login screen.
                WsManager.getInstance().disconnect();
                SHUIKitImpl.getInstance().clearAppUserInfo();
                SHUIKitImpl.getInstance().pushUnbindAccount();
                Activitystack.finishAll();
                HostApplication.exitPlugin(true);
                start(VideoLoginActivity.class);

            }

            @Override
            public void onError(Context context, AppUserInfoBean bean) {
                dismissLoadingDialog();
                ToastUtils.showToastLong(context, bean.getMsg());
            }

            @Override
            public void onFailure(int errorCode, String failureStr) {
                switch (errorCode) {
                    // 29、117：退出登录
                    case 29:
                    case 117:
                        signOutView(failureStr);
                        break;
                    case 100:
                        ToastUtils.showToastLong(NewPhoneNumberActivity.this.context, getString(R.string.gsh_request_timeout));
                        break;
                }
                dismissLoadingDialog();
            }
        });
    }

    private Runnable smsSendTask = new Runnable() {
        @Override
        public void run() {
            // Trace: the first run shows 60, queues itself one second later and lowers count to
            // 59. Later runs show 59 down to 1. The run that finds count at 0 re-enables the
            // button about 60 seconds after the tap.
            if (count > 0) {
                tvGetCode.setEnabled(false);
                tvGetCode.setTextColor(getResources().getColor(R.color.panel_scene_unbind_text));
                tvGetCode.setText(getString(R.string.str_vcode_countdown, count));
                myHandler.postDelayed(this, 1000);
                count--;
            } else {
                count = SMS_TIME_INTERVAL;
                tvGetCode.setEnabled(true);
                tvGetCode.setTextColor(getResources().getColor(R.color.gsh_color_2eb0ff));
                tvGetCode.setText(getString(R.string.str_get_vcode));
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Removing the queued run here keeps the countdown from touching views after the activity
        // is destroyed.
        myHandler.removeCallbacks(smsSendTask);
        super.onDestroy();
    }

    public void getCodeClick() {
        String phone = phoneEdit.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToastLong(this, R.string.toast_phone_empty);
            return;
        }

        // Accepts only 11 characters beginning with 1; a 10-character entry, or one starting with
        // 0, gets the invalid toast and sends no request. The countdown is posted before the
        // request so the button is disabled at once.
        if (phone.startsWith("1") && phone.length() == 11) {
            myHandler.post(smsSendTask);
            getVcode(phone);
            return;
        }
        ToastUtils.showToastLong(this, R.string.toast_phone_invalid);
    }

    @OnClick({R2.id.tv_get_code, R2.id.del_phone_img, R2.id.confirm})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_get_code) {
            getCodeClick();
        } else if (id == R.id.del_phone_img) {
            // Clearing the text also hides this icon, through TWatcher.
            phoneEdit.setText("");
        } else if (id == R.id.confirm) {
            // Confirm checks only that both fields are non-empty, phone first; the 11-character
            // rule from getCodeClick is not applied again here.
            String code = codeEdit.getText().toString();
            String phone = phoneEdit.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                showToast("新手机号码不能为空");
                return;
            }
            if (TextUtils.isEmpty(code)) {
                showToast("验证码不能为空");
                return;
            }
            setNewPhoneNumber(phone, code);
        }
    }

    /**
     * Shows the clear-phone icon while the phone field has text and hides it when the field is
     * empty.
     */
    private class TWatcher implements TextWatcher {
        private ImageView imageView;

        TWatcher(ImageView imageView) {
            this.imageView = imageView;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Null guard, so the watcher also works when no icon is given.
            if (imageView != null) {
                if (s.toString().length() > 0) {
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    imageView.setVisibility(View.GONE);
                }
            }
            String phone = phoneEdit.getText().toString();
            if (!TextUtils.isEmpty(phone) && phone.startsWith("1") && phone.length() == 11) {
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
