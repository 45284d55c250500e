/*
 * Collects a phone number, asks UserService to send an SMS code to it, and on success opens
 * InputCodeActivity with that number. The launching intent picks the flow through the
 * forgetPassword extra, which defaults to true. In the bind flow it also carries third-party
 * account fields, which are passed on only when forgetPassword is false. A TWatcher on the phone
 * field keeps the clear icon and the submit button in step with the text. The button's click runs
 * the phone check again before any request is made.
 */
package com.pelreren.iehp.smart.shkit.activity.login;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.util.ToastUtils;
import com.pelreren.iehp.smart.shkit.view.TitleBar;
import com.pelreren.iehp.smart.shlib.bean.BaseBean;
import com.pelreren.iehp.smart.shlib.callback.BaseCallBack;
import com.pelreren.iehp.smart.shlib.service.UserService;

public class CheckPhoneActivity extends BaseActivity {

    @BindView(R2.id.titlebar)
    TitleBar titlebar;
    @BindView(R2.id.phone_edit)
    EditText phoneEdit;
    @BindView(R2.id.del_phone_img)
    ImageView delPhoneImg;
    @BindView(R2.id.login_btn)
    Button loginBtn;

    /**
     * 忘记密码使用标志
     */
    private boolean forgetPassword = true;

    //第三方接口所需要的数据
    private String openid;
    private String userName;
    private String headimgurl;
    private int type;
    /**
     * type and userType fall back to -1 when the launching intent lacks them; they and the strings
     * above reach InputCodeActivity only in the bind flow.
     */
    private int userType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_phone;
    }

    @Override
    public void initView() {

        titlebar.setVisiable(R.id.rl_base_back);
        titlebar.setOnclick(id -> {
            if (id == R.id.rl_base_back) {
                finish();
            }
        });

        openid = getIntent().getStringExtra("openid");
        userName = getIntent().getStringExtra("userName");
        headimgurl = getIntent().getStringExtra("headimgurl");
        type = getIntent().getIntExtra("type", -1);
        userType = getIntent().getIntExtra("userType", -1);

        // A missing extra means the forgot-password flow, so the later SMS request uses type "3".
        forgetPassword = getIntent().getBooleanExtra("forgetPassword", true);
    }

    @Override
    public void initData() {
        phoneEdit.addTextChangedListener(new TWatcher(delPhoneImg));
    }


    /**
     * Holds only the clear icon it toggles; the phone text and the button come straight from the
     * enclosing activity.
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
            if (imageView != null) {
                if (s.toString().length() > 0) {
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    imageView.setVisibility(View.GONE);
                }
            }
            String phone = phoneEdit.getText().toString();
            // This check looks only at the first character and the length. "12345678901" enables
            // the button, while "1234567890" (10 characters) or "22345678901" disables it.
            if (!TextUtils.isEmpty(phone) && phone.startsWith("1") && phone.length() == 11) {
                loginBtn.setEnabled(true);
            } else {
                loginBtn.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * 获取验证码
     */
    public void getCodeClick() {
        String phone = phoneEdit.getText().toString();
        // Repeats the button's rule but gives a toast for each failure. Empty text shows
        // phone_notempty, and any other invalid text shows phone_fortrue.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToastLong(this, R.string.phone_notempty);
        } else {
            if (phone.startsWith("1") && phone.length() == 11) {
                // Forgot-password requests SMS type "3" and binding a phone requests "5";
                // InputCodeActivity uses the same pair when it resends and when it validates.
                if (forgetPassword) {  //忘记密码
                    getVcode(phone, "3");
                } else {  //绑定手机号
                    getVcode(phone, "5");
                }

            } else {
                ToastUtils.showToastLong(this, R.string.phone_fortrue);
            }
        }
    }

    /**
     * 发送验证码
     *
     * @param phone
     */
    private void getVcode(String phone, String smsType) {
        UserService.getInstance().sendVCode(phone, smsType, new BaseCallBack() {
            @Override
            public void onSuccess(BaseBean baseData) {
                //跳转到验证码输入页面
                Intent intent = new Intent(CheckPhoneActivity.this, InputCodeActivity.class);
                // InputCodeActivity reads the third-party fields only when forgetPassword is
                // false, so they are sent only in that case.
                if (!forgetPassword) {
                    intent.putExtra("openid", openid);
                    intent.putExtra("userName", userName);
                    intent.putExtra("type", type);
                    intent.putExtra("userType", userType);
                    intent.putExtra("headimgurl", headimgurl);
                }
                intent.putExtra("forgetPassword", forgetPassword);
                // The number the code was sent to is forwarded, not the current field text.
                intent.putExtra("phoneNum", phone);
                startActivity(intent);
            }

            @Override
            public void onError(Context context, BaseBean baseData) {
                // A server-side error shows the message carried in the response bean.
                ToastUtils.showToastLong(context, baseData.getMsg());
            }

            @Override
            public void onFailure(int code, String msg) {
                // Codes 29 and 117 pass the message to signOutView, and 100 shows the
                // notnet_message string. Any other failure code is dropped with no feedback.
                if (code == 29 || code == 117) {
                    //退出登录
                    signOutView(msg);
                } else if (code == 100) {
                    ToastUtils.showToastLong(CheckPhoneActivity.this.context, getString(R.string.notnet_message));
                }
            }
        });
    }


    /**
     * Both views share one handler, dispatched by view id.
     */
    @OnClick({R2.id.del_phone_img, R2.id.login_btn})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.del_phone_img) {
            // Clearing the text fires TWatcher, which hides this icon and disables the submit
            // button.
            phoneEdit.setText("");
        } else if (i == R.id.login_btn) {
            getCodeClick();
        }
    }
}
