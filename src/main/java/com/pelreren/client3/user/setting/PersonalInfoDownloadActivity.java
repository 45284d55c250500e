/*
 * Collects an email address and posts it to the personal-information download endpoint. The email
 * field and button are bound by PersonalInfoDownloadActivity_ViewBinding, whose click listener
 * calls onApplyDownloadClick. That method trims and checks the address, and only a non-empty,
 * well-formed address reaches requestPersonalInfoDownload. A code of 10000 shows a confirmation
 * and closes the screen; every other outcome shows a message and keeps the screen open.
 */
package com.pelreren.client3.user.setting;

import android.app.Activity;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Patterns;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelreren.base.BaseMiniProgramActivity;
import com.pelreren.client3.R;
import com.pelreren.client3.user.model.UserConfig;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.model.BaseResultModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 个人信息下载申请页面
 */
public class PersonalInfoDownloadActivity extends BaseMiniProgramActivity {

    /**
     * Filled by PersonalInfoDownloadActivity_ViewBinding, so these are null before binding and
     * after unbind.
     */
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.tv_apply_download)
    TextView tvApplyDownload;

    public static void actionStart(Activity context) {
        context.startActivity(new Intent(context, PersonalInfoDownloadActivity.class));
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_personal_info_download;
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.personal_info_download));
    }

    @Override
    public void initData() {
        // 设置高亮文字"7"在第2到第3个字符之间
        SpannableString spannableString = new SpannableString("将在7个工作日内将您的个人信息发送至您的邮箱");
        // Start 2 is inclusive and end 3 is exclusive, so the color covers the single character at
        // index 2, the "7"; changing the sentence text means moving these indexes too.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.mainColor)), 2, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((TextView) findViewById(R.id.tv_download_6)).setText(spannableString);
    }

    @OnClick(R.id.tv_apply_download)
    public void onApplyDownloadClick() {
        // Trimming first means an address of only spaces is treated as empty rather than as
        // malformed.
        String email = etEmail.getText().toString().trim();

        if (TextUtils.isEmpty(email)) {
            showToast(getString(R.string.personal_place_emai));
            return;
        }

        if (!isValidEmail(email)) {
            showToast(getString(R.string.personal_rignt_email));
            return;
        }

        // 提交申请到后端
        requestPersonalInfoDownload(email);
    }

    /**
     * 验证邮箱格式
     */
    private boolean isValidEmail(String email) {
        // Uses Android's built-in address pattern, which checks the format only, not whether the
        // mailbox exists.
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * 请求个人信息下载
     */
    private void requestPersonalInfoDownload(String email) {
        loadingDialog.showDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("email", email);
        HttpClient.post(UserConfig.DOWNLOAD_PERSONAL_INFO_URL, params, new SimpleHttpListener<BaseResultModel>() {
            @Override
            public void onSucceed(BaseResultModel model) {
                loadingDialog.closeDialog();
                // A null model is treated as a failure with a fallback message instead of being
                // dereferenced.
                if (model != null && model.getCode() == 10000) {
                    showToast("申请提交成功，我们将在7个工作日内将您的个人信息发送至您的邮箱");
                    finish();
                } else {
                    showToast(model != null ? model.getDesc() : "申请失败，请稍后重试");
                }
            }

            @Override
            public void onFailed(BaseResultModel model) {
                loadingDialog.closeDialog();
                showToast(model != null ? model.getDesc() : "网络错误，请稍后重试");
            }
        });
    }
}
