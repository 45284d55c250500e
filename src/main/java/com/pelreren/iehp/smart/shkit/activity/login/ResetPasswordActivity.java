/*
 * Screen where the user types a new password twice and submits it to reset the account password.
 * initView reads phoneNum, codeStr and token from the launching Intent, and these are sent
 * unchanged to UserService.restPwd together with the first password field. A shared TextWatcher
 * keeps the confirm button disabled until both fields hold at least six characters. The click
 * handler then requires the two entries to match and to pass PasswordCheckUtil before it sends the
 * request. On success it clears the stored user info, unbinds the push account and brings up the
 * login screen with FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.pelreren.iehp.smart.shkit.activity.login;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.SHUIKitImpl;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.util.PasswordCheckUtil;
import com.pelreren.iehp.smart.shkit.util.ToastUtils;
import com.pelreren.iehp.smart.shkit.view.TitleBar;
import com.pelreren.iehp.smart.shlib.bean.BaseBean;
import com.pelreren.iehp.smart.shlib.callback.BaseCallBack;
import com.pelreren.iehp.smart.shlib.service.UserService;
import com.umeng.analytics.MobclickAgent;

public class ResetPasswordActivity extends BaseActivity {

    @BindView(R2.id.titlebar)
    TitleBar titlebar;
    @BindView(R2.id.pwd_edit)
    EditText pwdEdit;
    @BindView(R2.id.new_pwd_edit)
    EditText newPwdEdit;
    @BindView(R2.id.show_new_pwd_img)
    CheckBox showNewPwdImg;
    @BindView(R2.id.login_btn)
    Button loginBtn;
    @BindView(R2.id.show_pwd_img)
    CheckBox showPwdImg;

    /**
     * Set from Intent extras in initView and passed as-is to the reset request. Each is null if
     * the launching Intent did not carry that extra.
     */
    private String phoneNum, codeStr, token;

    @Override
    public int getLayoutId() {
        return R.layout.activity_reset_password;
    }

    @Override
    public void initView() {
        titlebar.setVisiable(R.id.iv_back);
        // Only the back icon id is handled. Any other title bar id does nothing here.
        titlebar.setOnclick(id -> {
            if (id == R.id.iv_back) {
                //点击返回键
                finish();
            }
        });
        phoneNum = getIntent().getStringExtra("phoneNum");
        codeStr = getIntent().getStringExtra("codeStr");
        token = getIntent().getStringExtra("token");
    }

    @Override
    public void initData() {
        // Both fields get a watcher because every check reads both fields, so an edit in either
        // one re-evaluates the button.
        pwdEdit.addTextChangedListener(new TWatcher());
        newPwdEdit.addTextChangedListener(new TWatcher());

        //明暗文切换
        showPwdImg.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                //如果选中，显示密码
                pwdEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                //否则隐藏密码
                pwdEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // Puts the cursor after the last character once the visibility has been switched.
            pwdEdit.setSelection(pwdEdit.getText().toString().length());
        });
        showNewPwdImg.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                //如果选中，显示密码
                newPwdEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                //否则隐藏密码
                newPwdEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            newPwdEdit.setSelection(newPwdEdit.getText().toString().length());
        });
    }

    private class TWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String et1 = pwdEdit.getText().toString();
            String et2 =  newPwdEdit.getText().toString();
            // Only length is checked here, not equality. For example, "abc123" and "abc12" are 6
            // and 5 characters long, so the button stays disabled. "abc123" and "xyz789" enable it
            // even though they differ; the match is checked on click.
            if (TextUtils.isEmpty(et1) || et1.length() < 6 || TextUtils.isEmpty(et2) || et2.length() < 6){
                loginBtn.setEnabled(false);
            } else {
                loginBtn.setEnabled(true);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * 请求接口
     */
    private void resetPwd() {
        showLoadingDialog();
        // Sends pwdEdit's text. By the time this runs, onViewClicked has confirmed that it equals
        // newPwdEdit.
        UserService.getInstance().restPwd(phoneNum, pwdEdit.getText().toString(), codeStr, token, new BaseCallBack() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                //修改密码
                MobclickAgent.onEvent(ResetPasswordActivity.this,"dl_wjmm","登录_忘记密码");
                ToastUtils.showToastLong(context, R.string.reset_password_success, R.mipmap.gsh_toast_success);
                // Local user info is cleared and the push account unbound before navigating, so
                // the login screen starts without the old session. CLEAR_TOP finishes any
                // activities that sit above an existing LoginActivity in the task.
                SHUIKitImpl.getInstance().clearAppUserInfo();
                SHUIKitImpl.getInstance().pushUnbindAccount();
                Intent intent = new Intent(ResetPasswordActivity.this, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }

            @Override
            public void onError(Context context, BaseBean baseBean) {
                dismissLoadingDialog();
                ToastUtils.showToastLong(context, baseBean.getMsg());
            }

            @Override
            public void onFailure(int code, String errmsg) {
                // Codes 29 and 117 go to signOutView with the server message, and code 100 shows
                // the timeout toast. Any other code only dismisses the dialog, with no message
                // shown.
                if (code == 29 || code == 117){
                    signOutView(errmsg);
                }else if (code == 100){
                    ToastUtils.showToastLong(context, getString(R.string.gsh_request_timeout));
                }
                dismissLoadingDialog();
            }
        });
    }

    @OnClick({R2.id.login_btn})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.login_btn) {
            //确定，重置密码
            if (!pwdEdit.getText().toString().equals(newPwdEdit.getText().toString())) {
                // 两次输入的密码不一致
                ToastUtils.showToastLong(this, R.string.password_not_same);
                return;
            }
            //校验密码
            if (!PasswordCheckUtil.check(newPwdEdit.getText().toString())) {
                return;
            }
            resetPwd();
        }

    }

}
