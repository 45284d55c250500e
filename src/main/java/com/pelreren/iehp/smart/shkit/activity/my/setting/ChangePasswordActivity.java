/*
 * Lets the signed-in user set or change the login password. initView shows the old-password row
 * only when the user info reports an existing login password (value 1). The submit click applies
 * the same test to decide whether to read the old password or send an empty string. The submit
 * handler validates the entries in a fixed order, and only if all of them pass does updatePwd send
 * the phone, new and old password through UserService. Every callback closes the loading dialog;
 * on success it also records that a login password now exists and finishes with RESULT_OK.
 */
package com.pelreren.iehp.smart.shkit.activity.my.setting;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.util.PasswordCheckUtil;
import com.pelreren.iehp.smart.shkit.util.ToastUtils;
import com.pelreren.iehp.smart.shkit.view.TitleBar;
import com.pelreren.iehp.smart.shlib.bean.BaseBean;
import com.pelreren.iehp.smart.shlib.callback.BaseCallBack;
import com.pelreren.iehp.smart.shlib.service.UserService;

public class ChangePasswordActivity extends BaseActivity {


    /**
     * Fields filled from the layout by ChangePasswordActivity_ViewBinding; they are set to null
     * again when that binding is unbound.
     */
    @BindView(R2.id.titlebar)
    TitleBar titlebar;
    @BindView(R2.id.old_pwd_edit)
    EditText oldPwdEdit;
    @BindView(R2.id.show_old_pwd_img)
    CheckBox showOldPwdImg;
    @BindView(R2.id.new_pwd_edit)
    EditText newPwdEdit;
    @BindView(R2.id.show_new_pwd_img)
    CheckBox showNewPwdImg;
    @BindView(R2.id.two_pwd_edit)
    EditText twoPwdEdit;
    @BindView(R2.id.show_two_pwd_img)
    CheckBox showTwoPwdImg;
    @BindView(R2.id.old_pwd_layout)
    LinearLayout oldPwdLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_password;
    }

    @Override
    public void initView() {
        // The back button is the only title bar action handled, and it finishes without setting a
        // result.
        titlebar.setVisiable(R.id.iv_back);
        titlebar.setTitle("密码设置");
        titlebar.setOnclick(id -> {
            if (id == R.id.iv_back) {
                finish();
            }
        });
        // Must agree with the check in onViewClicked: when this row is hidden the old password is
        // never read, so a user with no login password sets one without supplying it.
        if (userInfo.getHasLoginPwd() == 1) {
            oldPwdLayout.setVisibility(View.VISIBLE);
        } else {
            oldPwdLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        // The three listeners differ only in their field: checked shows the text in plain form,
        // unchecked masks it.
        showOldPwdImg.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                oldPwdEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                oldPwdEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // Puts the cursor back at the end of the text after the transformation is swapped.
            oldPwdEdit.setSelection(oldPwdEdit.getText().toString().length());
        });


        showNewPwdImg.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                newPwdEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                newPwdEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            newPwdEdit.setSelection(newPwdEdit.getText().toString().length());
        });

        showTwoPwdImg.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                twoPwdEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                twoPwdEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            twoPwdEdit.setSelection(twoPwdEdit.getText().toString().length());
        });
    }

    @OnClick(R2.id.submit)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.submit) {
            String oldPwd;
            // Same test as in initView; with no existing login password, oldPwd is the empty
            // string and the hidden field is ignored.
            if (userInfo.getHasLoginPwd() == 1) {
                oldPwd = oldPwdEdit.getText().toString();
                if (TextUtils.isEmpty(oldPwd)) {
                    showToast("原密码不能为空");
                    return;
                }
            } else {
                oldPwd = "";
            }
            String newPwd = newPwdEdit.getText().toString();
            String confirmPwd = twoPwdEdit.getText().toString();
            // Each check shows one toast and stops. The order is: old password empty, either new
            // entry empty, either shorter than six characters, entries different, then
            // PasswordCheckUtil. For example, "abc12" typed twice stops at the length check before
            // the match check is reached.
            if (TextUtils.isEmpty(newPwd) || TextUtils.isEmpty(confirmPwd)) {
                showToast("新密码不能为空");
                return;
            }

            if (newPwd.length() < 6 || confirmPwd.length() < 6) {
                showToast("新密码长度为6-18位");
                return;
            }

            if (!newPwd.equals(confirmPwd)) {
                showToast("二次输入的密码不一致");
                return;
            }

            // A false result returns with no toast here, so any message for this case must come
            // from PasswordCheckUtil itself.
            boolean checkPassowrd = PasswordCheckUtil.check(newPwd);
            if (!checkPassowrd) {
                return;
            }
            updatePwd(newPwd, oldPwd);
        }
    }

    /**
     * Note the argument order (new, then old); the service call also takes the stored phone first.
     */
    private void updatePwd(String newPwd, String oldPwd) {
        // This dialog is closed in all three callbacks, so every outcome of the request dismisses
        // it.
        showLoadingDialog();
        UserService.getInstance().upadatePassword(userInfo.getPhone(), newPwd, oldPwd, new BaseCallBack() {
            @Override
            public void onSuccess(BaseBean bean) {
                dismissLoadingDialog();
                ToastUtils.showToastLong(ChangePasswordActivity.this, ChangePasswordActivity.this.getString(R.string.change_password_success), R.mipmap.gsh_toast_success);
                // Marks the user info as having a login password, so the old-password row is shown
                // on the next visit if the same user info is read.
                userInfo.setHasLoginPwd(1);
                // RESULT_OK tells a caller that started this screen for a result that the password
                // was changed.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(Context context, BaseBean bean) {
                dismissLoadingDialog();
                ToastUtils.showToastLong(context, bean.getMsg());
            }

            @Override
            public void onFailure(int errorCode, String failureStr) {
                // Codes other than 29, 117 and 100 show no message; the dialog is still dismissed
                // after the switch.
                switch (errorCode) {
                    // 29、117：退出登录
                    case 29:
                    case 117:
                        signOutView(failureStr);
                        break;
                    case 100:
                        ToastUtils.showToastLong(ChangePasswordActivity.this.context, getString(R.string.gsh_request_timeout));
                        break;
                }
                dismissLoadingDialog();
            }
        });
    }
}
