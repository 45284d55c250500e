/*
 * Lets the user edit their nickname. initData fills the field from the "nickName" extra that
 * actionStart puts in the intent, and a text watcher warns once the text reaches 12 characters.
 * The title-bar save button runs onRightClick, which rejects empty or all-digit input before
 * posting the name to the modify-user-info endpoint. On code 10000 the returned nickname goes into
 * the application's cached user info and the screen closes; any other outcome shows the server's
 * description, and the loading dialog is closed on every path.
 */
package com.pelreren.client3.user.profile;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.pelreren.base.BaseMiniProgramActivity;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.user.model.ModifyUserInfoResult;
import com.pelreren.client3.user.model.UserConfig;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.util.StringUtil;

import java.util.HashMap;

public class EditUserNickNameActivity extends BaseMiniProgramActivity {
    /**
     * These fields are package-private, not private, because the generated binding class assigns
     * them directly.
     */
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.btn_right_1)
    TextView btn_right_1;

    private String mNickName;

    /**
     * The extra key "nickName" must match the one initData reads back.
     */
    public static void actionStart(Activity activity, String nickName) {
        Intent intent = new Intent(activity, EditUserNickNameActivity.class);
        intent.putExtra("nickName", nickName);
        activity.startActivity(intent);
    }

    @Override
    public void initView() {
        setTitle("编辑昵称");
        // btn_right_1 is a shared title-bar button, made visible here and relabelled as the save
        // action.
        btn_right_1.setVisibility(View.VISIBLE);
        btn_right_1.setText("保存");
        btn_right_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRightClick();
            }
        });
    }

    @Override
    public void initListener() {
        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so each change made while the text is 12 or more
                // characters long shows the toast again.
                if (s != null && s.toString().length() >= 12) {
                    showToast("昵称最多只能 12 个字符哦");
                }
            }
        });
    }

    @Override
    public void initData() {
        // A missing or empty extra leaves the field blank and skips the cursor placement below.
        mNickName = getIntent().getStringExtra("nickName");
        if (!TextUtils.isEmpty(mNickName)) {
            et_name.setText(mNickName);
            // Puts the cursor at the end of the name, capped at 12; a 15-character name puts it at
            // 12 and a 5-character name at 5.
            et_name.setSelection(mNickName.length() <= 12 ? mNickName.length() : 12);
        }
    }


    /**
     * Empty text is checked first, then StringUtil.isNumericByReg, whose toast rejects all-digit
     * names such as "12345"; only text that passes both checks is sent.
     */
    public void onRightClick() {
        String nickName = et_name.getText().toString();
        if (TextUtils.isEmpty(nickName)) {
            showToast("昵称不能为空哦");
            return;
        }
        if (StringUtil.isNumericByReg(nickName)) {
            showToast("不能使用纯数字的昵称");
            return;
        }
        requestSave(nickName);

    }

    private void requestSave(final String nickName) {
        // The dialog stays open until a callback closes it; onSucceed closes it through
        // setModifyUserInfoResult.
        loadingDialog.showDialog();
        HashMap<String, Object> map = new HashMap<>();
        map.put("nickName", nickName);
        HttpClient.post(UserConfig.MODIFY_USER_INFO_URL, map, new SimpleHttpListener<ModifyUserInfoResult>() {
            @Override
            public void onSucceed(ModifyUserInfoResult model) {
                setModifyUserInfoResult(model);
            }

            @Override
            public void onFailed(ModifyUserInfoResult model) {
                loadingDialog.closeDialog();
                showToast(model.getDesc(), model.getCode());

            }
        });
    }

    /**
     * A transport-level success can still carry a non-10000 code, so the code is checked here. The
     * cache is updated only when the server returns a non-empty nickname, but the screen finishes
     * on any 10000 result.
     */
    private void setModifyUserInfoResult(ModifyUserInfoResult model) {
        loadingDialog.closeDialog();
        if (model.getCode() == 10000) {
            if (!TextUtils.isEmpty(model.getResult().getNickName())) {
                SelletorApplication.Instance().getUserInfo().setNickName(model.getResult().getNickName());
            }
            finish();
        } else {
            showToast(model.getDesc(), model.getCode());
        }
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_edit_nick_name;
    }
}
