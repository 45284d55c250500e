/*
 * Collects a name and a numeric password for the smart lock whose serial is passed through start,
 * and asks DevicesService to create that password. initView sets up the title bar: the right-hand
 * text submits through createPsw, and any other title-bar click closes the screen. It also
 * attaches two text watchers that toggle error tips, divider colours and padding as the user
 * types. createPsw checks both fields and shows the loading dialog. On success it posts
 * SmartLockAddPswEvent and finishes, while errors and failures only report and dismiss the dialog.
 */
package com.pelreren.iehp.smart.shkit.activity.home.smartlock;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.eventbus.smartlock.SmartLockAddPswEvent;
import com.pelreren.iehp.smart.shkit.util.DisplayUtil;
import com.pelreren.iehp.smart.shkit.util.ToastUtils;
import com.pelreren.iehp.smart.shkit.view.ClearEditText;
import com.pelreren.iehp.smart.shkit.view.TitleBar;
import com.pelreren.iehp.smart.shlib.bean.BaseBean;
import com.pelreren.iehp.smart.shlib.callback.SmartLockCreatePswCallBack;
import com.pelreren.iehp.smart.shlib.service.DevicesService;

import org.greenrobot.eventbus.EventBus;

public class SmartLockAddPswActivity extends BaseActivity {
    @BindView(R2.id.titlebar)
    TitleBar titlebar;
    @BindView(R2.id.tv_type_tip)
    TextView tv_type_tip;//自定义提示
    @BindView(R2.id.et_input)
    ClearEditText et_input;
    @BindView(R2.id.et_psw_input)
    ClearEditText et_psw_input;
    @BindView(R2.id.gp_err_tip)
    Group gp_err_tip;
    @BindView(R2.id.divider_type)
    View divider0;

    @BindView(R2.id.gp_err_psw_tip)
    Group gp_err_psw_tip;
    @BindView(R2.id.tv_err_input)
    TextView  tv_err_input;
    @BindView(R2.id.tv_err_psw_input)
    TextView tv_err_psw_input;
    @BindView(R2.id.view_divider)
    View divider;


    private static final String TAG_DEVICE_SN="deviceSn";
    private String deviceSn;

    /**
     * initView reads the device serial back from this extra, so launching the activity any other
     * way leaves deviceSn null.
     */
    public static void start(Context context, String deviceSn) {
        Intent intent = new Intent(context, SmartLockAddPswActivity.class);
        intent.putExtra(TAG_DEVICE_SN, deviceSn);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_psw;
    }

    @Override
    public void initView() {
        deviceSn = getIntent().getStringExtra(TAG_DEVICE_SN);
        titlebar.setTitle(R.string.lock_psw_add);
        titlebar.setVisiable(R.id.iv_back);
        titlebar.setVisiable(R.id.tv_right);
        titlebar.setRightText(getString(R.string.common_complete));
        titlebar.setOnclick(new TitleBar.onClickInterface() {
            @Override
            public void Click(int resouseid) {
                if (resouseid == R.id.tv_right)
                    createPsw();
                else finish();
            }
        });
        // Runs after every edit of the password field. A length under 6 shows gp_err_tip and
        // paints divider0 with the error colour, so 5 characters show the tip and 6 or more hide
        // it. The 8-character limit is enforced only in createPsw, so 9 characters hide the tip
        // here but are still rejected on submit.
        et_psw_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (et_psw_input.getText().toString().length() < 6) {
                    gp_err_tip.setVisibility(View.VISIBLE);
                    divider0.setBackgroundResource(R.color.home_unit_smart_error_color);
                } else {
                    gp_err_tip.setVisibility(View.GONE);
                    divider0.setBackgroundResource(R.color.common_divider_color);
                }

                // A non-empty field gives tv_err_input 25 dp of right padding, converted to pixels
                // by DisplayUtil, and clearing the field drops it back to 0.
                int rightPadding = 0;
                if (!et_psw_input.getText().toString().isEmpty()) {
                    rightPadding = DisplayUtil.dip2px(SmartLockAddPswActivity.this, 25);
                } else rightPadding = 0;
                tv_err_input.setPadding(0, 0, rightPadding, 0);
            }
        });
        // An empty name shows gp_err_psw_tip and the error divider colour, and any text hides
        // them. The same 25 dp padding rule then applies to tv_err_psw_input.
        et_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (et_input.getText().toString().isEmpty()) {
                    gp_err_psw_tip.setVisibility(View.VISIBLE);
                    divider.setBackgroundResource(R.color.home_unit_smart_error_color);
                } else {
                    gp_err_psw_tip.setVisibility(View.GONE);
                    divider.setBackgroundResource(R.color.common_divider_color);
                }

                int rightPadding = 0;
                if (!et_input.getText().toString().isEmpty()) {
                    rightPadding = DisplayUtil.dip2px(SmartLockAddPswActivity.this, 25);
                } else rightPadding = 0;
                tv_err_psw_input.setPadding(0, 0, rightPadding, 0);

            }
        });
    }

    @Override
    public void initData() {

    }

    /**
     * Copies the clicked view's tag into the name field and moves the cursor to the end. The tag
     * must be a String, or the cast throws ClassCastException.
     */
    public void onRecommendNameClick(View view) {
        String text = (String) view.getTag();
        et_input.setText(text);
        et_input.setSelection(et_input.getText().length());
    }


    private void createPsw() {
        String psw = et_psw_input.getText().toString();
        String name = et_input.getText().toString();
        // The password must be 6 to 8 characters inclusive, so lengths 5 or 9 stop here. It is
        // checked before the name, so a bad password is reported first.
        if (psw.length() < 6 || psw.length() > 8) {
            // Re-setting the same text fires the field's TextWatcher, which refreshes the error
            // tip and divider even if the user never typed. The field's hint then serves as the
            // toast message.
            et_psw_input.setText(et_psw_input.getText().toString());
            showToast(et_psw_input.getHint().toString());
            return;
        }
        if (name.isEmpty()) {
            // The name field gets the same refresh, so its watcher shows the empty-name tip and
            // error divider.
            et_input.setText(et_input.getText().toString());
            showToast(et_input.getHint().toString());
            return;
        }
        // Each of the three callbacks below dismisses this dialog, so every outcome closes it.
        showLoadingDialog();
        DevicesService.getInstance().createSmartLockPsw(deviceSn, psw, name, new SmartLockCreatePswCallBack() {
            @Override
            public void onSuccess(BaseBean data) {
                dismissLoadingDialog();
                // Subscribers to SmartLockAddPswEvent are notified before this screen finishes.
                EventBus.getDefault().post(new SmartLockAddPswEvent());
                finish();
            }

            @Override
            public void onError(Context context, BaseBean data) {
                ToastUtils.showToastLong(SmartLockAddPswActivity.this, data.getMsg());
                dismissLoadingDialog();
            }

            @Override
            public void onFailure(int state, String error) {
                // State 29 or 117 goes to signOutView and state 100 shows the generic failure
                // toast. Any other state does nothing beyond dismissing the dialog.
                if (state == 29 || state == 117) {
                    signOutView(error);
                } else if (state == 100) {
                    ToastUtils.showToastLong(context, getString(R.string.smartlock_op_fail));
                }
                dismissLoadingDialog();
            }
        });

    }

}
