/*
 * Lets the user pick an acceptance time for a decoration record and submit it. initData fills in
 * the house, applicant name and phone from the current user info. Tapping the time field opens
 * WheelActivity, and its result sets the time text and enables the submit button. onSumbitClick
 * then posts the decorateId with status "06" and the chosen time; on success it notifies
 * DecorationEvent subscribers and closes.
 */
package com.pelreren.client3.decoration;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pelreren.base.BaseActivity;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.decoration.mode.DecorationConfig;
import com.pelreren.client3.decoration.mode.DecorationEvent;
import com.pelreren.client3.decoration.mode.DecorationUpdateStatusResult;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.view.report_date.WheelActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class DecorationCheckActivity extends BaseActivity {

    private TextView tv_house_name;
    private TextView tv_apply_name;
    private TextView tv_apply_phone;
    private TextView tv_decoration_time;
    private String endTime;

    public static void startActivity(Context context, String decorateId) {
        Intent intent = new Intent(context, DecorationCheckActivity.class);
        intent.putExtra("decorateId", decorateId);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_decoration_check);
        tv_house_name = findViewById(R.id.tv_house_name);
        tv_apply_name = findViewById(R.id.tv_apply_name);
        tv_apply_phone = findViewById(R.id.tv_apply_phone);
        tv_decoration_time = findViewById(R.id.tv_decoration_time);
    }

    @Override
    public void initData() {
        setTitle("装修验收");
        // Project, building and house names are joined with no separator.
        tv_house_name.setText(SelletorApplication.Instance().getUserInfo().getMainProjectName()
                + SelletorApplication.Instance().getUserInfo().getMainBuildingName()
                + SelletorApplication.Instance().getUserInfo().getMainHouseName());
        tv_apply_name.setText(SelletorApplication.Instance().getUserInfo().getUserName());
        tv_apply_phone.setText(SelletorApplication.Instance().getUserInfo().getMobile());
    }

    /**
     * Request code that onActivityResult matches to recognise the WheelActivity result.
     */
    private static final int REQUEST_CODE_CHOSE_TIME = 0x2;

    public void onChoseTimeClick(int ruleId) {
        Intent startActivity = new Intent(DecorationCheckActivity.this, WheelActivity.class);
        startActivityForResult(startActivity, REQUEST_CODE_CHOSE_TIME);
        // Replaces the default transition with fade animations for the picker.
        overridePendingTransition(R.anim.umeng_socialize_fade_in, R.anim.umeng_socialize_fade_out);
    }

    public void onTimeClick(View view) {
        onChoseTimeClick(2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result with no Intent changes nothing and leaves the submit button as it was.
        if (data == null) {
            return;
        }
        if (requestCode == REQUEST_CODE_CHOSE_TIME && data != null) {
            // The picker reports either "now" through the isNow flag, shown as 立即, or an
            // appointTime string that is shown as it comes.
            if (data.getBooleanExtra("isNow", false)) {
                tv_decoration_time.setText("立即");
            } else {
                tv_decoration_time.setText(data.getStringExtra("appointTime"));
            }
            // The darker colour and the enabled button mark that a time has been chosen.
            tv_decoration_time.setTextColor(Color.parseColor("#FF222222"));
            findViewById(R.id.btn_next_step).setEnabled(true);
        }
    }

    /**
     * 下一步
     *
     * @param view
     */
    public void onSumbitClick(final View view) {
        if (TextUtils.isEmpty(tv_decoration_time.getText())) {
            return;
        }

        // 立即 is replaced by the current time in "yyyy-MM-dd HH:mm" form, so a concrete time to the
        // minute is sent; any other text is sent as shown.
        if (tv_decoration_time.getText().toString().equals("立即")) {
            endTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        } else {
            endTime = tv_decoration_time.getText().toString();
        }
        // endTime is set before this check, so it is updated even when the user info is missing
        // and nothing is sent.
        if (SelletorApplication.Instance().getUserInfo() == null) {
            return;
        }
        loadingDialog.showDialog();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("decorateId", getIntent().getStringExtra("decorateId"));
        // Status "06" and type "01" are fixed for every submission from this screen; content
        // carries the chosen time.
        map.put("status", "06");
        map.put("type", "01");
        map.put("content", endTime);

        HttpClient.post(DecorationConfig.GET_DECORTATION_UPDATE_STATUS_URL, map, new SimpleHttpListener<DecorationUpdateStatusResult>() {

            @Override
            public void onSucceed(DecorationUpdateStatusResult result) {
                loadingDialog.closeDialog();
                if (result.getCode() == 10000) {
                    // Subscribers to DecorationEvent are told before this screen closes; the empty
                    // string sets this event apart from the "listfinish" one that
                    // DecorationCompleteActivity posts.
                    EventBus.getDefault().post(new DecorationEvent(""));
                    finish();
                } else {
                    showToast(result.getDesc(), result.getCode());
                }
            }

            @Override
            public void onFailed(DecorationUpdateStatusResult resultData) {
                loadingDialog.closeDialog();
                showToast(resultData.getDesc(), resultData.getCode());
            }
        });
    }
}
