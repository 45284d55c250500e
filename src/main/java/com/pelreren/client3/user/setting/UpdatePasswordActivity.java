/*
 * Lets the signed-in user change their password. The submit button and shadow stay disabled until
 * the new password has at least 6 characters and the confirmation is non-empty, and this is
 * re-checked after each edit of those two fields. On submit, the new password is checked against a
 * rule, a 6 to 20 length range and the confirmation. The old and new values are then posted while
 * a loading dialog shows, and the reply closes the dialog and either finishes the page, clears the
 * old-password field or shows the server's message.
 */
package com.pelreren.client3.user.setting;

import com.pelreren.client3.R;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelreren.base.BaseMiniProgramActivity;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.user.login.ForgetPasswordActivity;
import com.pelreren.client3.user.model.UserConfig;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.model.BaseResultModel;
import com.pelreren.lib3.util.DeviceUtils;
import com.pelreren.lib3.util.StringUtil;
import com.pelreren.lib3.view.ComonClearEditText;
import com.pelreren.lib3.view.util.DisplayUtil;

import java.util.HashMap;

public class UpdatePasswordActivity extends BaseMiniProgramActivity {

    @BindView(R.id.et_old_password)
    ComonClearEditText et_old_password;

    @BindView(R.id.et_password)
    ComonClearEditText et_password;

    @BindView(R.id.et_repassword)
    ComonClearEditText et_repassword;

    @BindView(R.id.tv_submit)
    TextView tv_submit;

    @BindView(R.id.rl_shadow)
    RelativeLayout rl_shadow;

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, UpdatePasswordActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_update_password;
    }

    @Override
    public void initView() {
        setTitle("修改密码");
        // Applied to the two new-password fields only; the old-password field gets no such
        // setting.
        DeviceUtils.setEditTextInhibitInputSpace(et_password);
        DeviceUtils.setEditTextInhibitInputSpace(et_repassword);
        // Both start disabled because nothing has been typed yet; checkInput() is the only place
        // that turns them back on.
        tv_submit.setEnabled(false);
        rl_shadow.setEnabled(false);
        // Only these two fields drive checkInput(), so typing in the old-password field never
        // changes the button state.
        et_password.addTextChangedListener(myTextWatcher);
        et_repassword.addTextChangedListener(myTextWatcher);
        // Only the old and new fields get styled hints; the confirmation field keeps its layout
        // hint.
        setSpannableString(getString(R.string.update_password_old_hint), et_old_password);
        setSpannableString(getString(R.string.update_password_new_hint), et_password);
    }

    @Override
    public void initData() {
    }

    /**
     * The hint must be at least 6 characters long, or setSpan throws for a start past the end.
     * With a 10-character hint, characters 6 to 9 become 12dp and gray, while 0 to 5 keep the
     * field's default style.
     */
    private void setSpannableString(String hintStr, EditText et) {
        SpannableString spannableString = new SpannableString(hintStr);
        // 从第 6 个字符起的提示文字用小号灰色显示
        spannableString.setSpan(new AbsoluteSizeSpan(DisplayUtil.dip2px(this, 12.0F)), 6, hintStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.update_password_hint_gray)), 6, hintStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        et.setHint(spannableString);
    }

    @OnClick(R.id.tv_forgot_password)
    public void onForgotPasswordClick() {
        // Passes the mobile number from the application's current user info, plus false, to the
        // forgot-password screen.
        ForgetPasswordActivity.actionStart(this, SelletorApplication.Instance().getUserInfo().getMobile(), false);
    }

    @OnClick(R.id.tv_submit)
    public void onSubmitClick() {
        String oldPawwsword = et_old_password.getText().toString();
        String password = et_password.getText().toString();
        String rePawwsword = et_repassword.getText().toString();
        // The rule check runs before the length checks, so a password that fails both reports the
        // rule message.
        if (!StringUtil.checkPassword(password)) {
            showToast(getString(R.string.update_password_rule_error));
            return;
        }
        // Accepted lengths are 6 to 20 inclusive: 6 and 20 pass, 21 fails.
        if (password.length() < 6) {
            showToast(getString(R.string.update_password_too_short));
            return;
        }
        if (password.length() > 20) {
            showToast(getString(R.string.update_password_too_long));
            return;
        }

        // Plain equals, so the comparison is exact and case-sensitive.
        if (!password.equals(rePawwsword)) {
            showToast(getString(R.string.update_password_not_same));
            return;
        }
        // The dialog stays up until handlerResult() or onFailed() closes it.
        loadingDialog.showDialog();
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("oldPassword", oldPawwsword);
        param.put("password", password);
        // Sends the new password as the repeat value too; after the check above it equals the
        // confirmation.
        param.put("repeatPassword", password);
        HttpClient.post(UserConfig.RESET_PASSWORD_URL, param, new SimpleHttpListener<BaseResultModel>() {

            @Override
            public void onSucceed(BaseResultModel baseResultModel) {
                handlerResult(baseResultModel);
            }

            @Override
            public void onFailed(BaseResultModel baseResultModel) {
                loadingDialog.closeDialog();
                showToast(baseResultModel.getDesc(), baseResultModel.getCode());
            }
        });
    }

    /**
     * Shared by the new and confirmation fields, and it acts only after their text has changed.
     */
    private TextWatcher myTextWatcher = new TextWatcher() {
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

    private void handlerResult(BaseResultModel result) {
        loadingDialog.closeDialog();
        // 10000 is treated as success: the server's message is shown and the page closes.
        if (result.getCode() == 10000) {
            showToast(result.getDesc());
            finish();
        } else if (result.getCode() == -10004) {//原密码错误
            // Only the old-password field is cleared; the new and confirmation fields keep their
            // text.
            et_old_password.setText("");
            showToast(result.getDesc());
        } else {
            // Any other code goes to the two-argument toast along with the code.
            showToast(result.getDesc(), result.getCode());
        }
    }

    private void checkInput() {
        String password = et_password.getText().toString();
        String rePawwsword = et_repassword.getText().toString();
        // Example: new password "abc123" (6 characters) with confirmation "x" enables submit,
        // while "abc12" keeps it off whatever the confirmation holds. Whether the two match is
        // checked only on submit.
        if (password.length() < 6 || TextUtils.isEmpty(rePawwsword)) {
            tv_submit.setEnabled(false);
            rl_shadow.setEnabled(false);
        } else {
            tv_submit.setEnabled(true);
            rl_shadow.setEnabled(true);
        }
    }


}
