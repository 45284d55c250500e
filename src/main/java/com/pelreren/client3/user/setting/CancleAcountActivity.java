/*
 * Lets the user pick one of five account-deletion reasons and passes the choice on to the
 * explanation screen. Each row click goes through changeView, which keeps one check image selected
 * and records a reason text and a type code in the shared fields. The next button reads those
 * fields, refines the reason for the fifth option from the text box, and sends both as intent
 * extras.
 */
package com.pelreren.client3.user.setting;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.pelreren.base.BaseActivity;
import com.pelreren.client3.R;

public class CancleAcountActivity extends BaseActivity {
    private ImageView iv_one_select_image;
    private ImageView iv_tow_select_image;
    private ImageView iv_three_select_image;
    private ImageView iv_four_select_image;
    private ImageView iv_five_select_image;
    private EditText et_input_reson;
    /**
     * Current reason text and type code; an empty type means no option has been picked yet.
     */
    private String reason = "";
    private String type = "";

    @Override
    public void initView() {
        setContentView(R.layout.activity_cancle_acount);
        iv_one_select_image = findViewById(R.id.iv_one_select_image);
        iv_tow_select_image = findViewById(R.id.iv_tow_select_image);
        iv_three_select_image = findViewById(R.id.iv_three_select_image);
        iv_four_select_image = findViewById(R.id.iv_four_select_image);
        iv_five_select_image = findViewById(R.id.iv_five_select_image);
        et_input_reson = findViewById(R.id.et_input_reson);
    }

    @Override
    public void initData() {
        setTitle("注销账号");
        findViewById(R.id.ll_one).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeView(iv_one_select_image);
            }
        });
        findViewById(R.id.ll_tow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeView(iv_tow_select_image);
            }
        });
        findViewById(R.id.ll_three).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeView(iv_three_select_image);
            }
        });
        findViewById(R.id.ll_four).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeView(iv_four_select_image);
            }
        });
        findViewById(R.id.ll_five).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeView(iv_five_select_image);
            }
        });
        findViewById(R.id.tv_nex_).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a pick the screen stays put, so the next screen is not opened with an
                // empty type.
                if (TextUtils.isEmpty(type)) {
                    showToast("请选择注销账号原因");
                    return;
                }
                // Only the fifth option (type "99") uses the text box, read at click time: typing
                // "abc" gives the other-label followed by "(abc)", while a blank box leaves just
                // the other-label.
                if (TextUtils.equals("99", type)) {
                    if (!TextUtils.isEmpty(et_input_reson.getText())) {
                        reason = "其他(" + et_input_reson.getText().toString() + ")";
                    } else {
                        reason = "其他";
                    }
                }
                // The extra keys "reason" and "type" must match the ones
                // CancleAcountExplainActivity reads in initData.
                Intent mIntent = new Intent(CancleAcountActivity.this, CancleAcountExplainActivity.class);
                mIntent.putExtra("reason", reason);
                mIntent.putExtra("type", type);
                startActivity(mIntent);
            }
        });
    }

    /**
     * Deselects all five images before selecting iv, so only one option is marked at a time. It
     * then shows the text box only for the fifth option and stores that option's reason and code:
     * "01" to "04" for the first four and "99" for the fifth.
     */
    private void changeView(ImageView iv) {
        iv_one_select_image.setSelected(false);
        iv_tow_select_image.setSelected(false);
        iv_three_select_image.setSelected(false);
        iv_four_select_image.setSelected(false);
        iv_five_select_image.setSelected(false);
        iv.setSelected(true);
        if (iv == iv_five_select_image) {
            et_input_reson.setVisibility(View.VISIBLE);
        } else {
            et_input_reson.setVisibility(View.GONE);
        }
        if (iv == iv_one_select_image) {
            reason = "已搬离当前社区";
            type = "01";
        } else if (iv == iv_tow_select_image) {
            reason = "更换手机号使用";
            type = "02";
        } else if (iv == iv_three_select_image) {
            reason = "安全 / 隐私顾虑";
            type = "03";
        } else if (iv == iv_four_select_image) {
            reason = "多注册的账号";
            type = "04";
        } else if (iv == iv_five_select_image) {
            type = "99";
            reason = "其他";
        }

    }
}
