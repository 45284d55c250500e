/*
 * Collects a contact name and a phone number on a form and returns them to the launching screen as
 * a result. Tapping the title bar's right-hand area runs onRightClick. If the name is empty, or
 * the phone number fails StringUtil.checkIsPhoneNum, a toast is shown and the screen stays open.
 * Valid input is put into the intent with result code 1002, and the screen closes.
 */
package com.pelreren.client3.report;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.pelreren.base.BaseMiniProgramActivity;
import com.pelreren.lib3.util.StringUtil;
import com.pelreren.client3.R;

public class AddReportContactActivity extends BaseMiniProgramActivity {
    @BindView(R.id.et_name)
    EditText et_name;

    @BindView(R.id.et_phone_number)
    EditText et_phone_number;
    @BindView(R.id.btn_right_1)
    TextView btn_right_1;


    @Override
    public int getLayoutResID() {
        return R.layout.activity_add_report_contact;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        setTitle("新增联系人");
        // Submission is wired to the right-hand title container here in code, not through
        // btn_right_1, which has no listener.
        findViewById(R.id.ll_title_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRightClick();
            }
        });

    }


    public void onRightClick() {
        String name = et_name.getText().toString();
        String phone = et_phone_number.getText().toString();
        if (TextUtils.isEmpty(name)) {
            showToast(getString(R.string.complaint_enter_name__toast_des));
            return;
        }
        // An empty phone number fails before checkIsPhoneNum is called, so both cases show the
        // same invalid-number toast.
        if (!TextUtils.isEmpty(phone) && StringUtil.checkIsPhoneNum(phone)) {
            Intent intent = getIntent();
            intent.putExtra("userName", name);
            intent.putExtra("phoneNumber", phone);
            // The launching intent is reused as the result data; the caller reads the "userName"
            // and "phoneNumber" extras when the result code is 1002.
            setResult(1002, intent);
            hideSoftKeyboard();
            finish();
        } else {
            showToast("手机号码不正确");
        }

    }

}
