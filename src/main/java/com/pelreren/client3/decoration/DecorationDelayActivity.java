/*
 * Collects a decoration delay request. The caller passes the current end time and a decoration id,
 * and the screen shows the signed-in user's house, name and mobile beside that end time. The user
 * picks a new date in a wheel picker and types a reason. The same enabling check runs from both
 * the text watcher and the picker result, so whichever step comes last decides whether submit is
 * enabled. Submitting posts the id, reason and date; on success it broadcasts a DecorationEvent so
 * subscribed screens reload, then closes.
 */
package com.pelreren.client3.decoration;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelreren.base.BaseActivity;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.decoration.mode.DecorationConfig;
import com.pelreren.client3.decoration.mode.DecorationDelayResult;
import com.pelreren.client3.decoration.mode.DecorationEvent;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.util.DateTimeUtil;
import com.pelreren.lib3.util.TimeUtil;
import com.pelreren.lib3.view.WheelSelectDateActivity;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class DecorationDelayActivity extends BaseActivity {
    private TextView tv_house_name;
    private TextView tv_apply_name;
    private TextView tv_apply_phone;
    private TextView tv_decoration_time;
    private TextView tv_decoration_delay_time;
    private EditText et_preson;

    /**
     * Both extras are read back later: endTime is formatted into the end date field in initData,
     * and decorateId is sent with the submit request.
     */
    public static void startActivity(Context context, String endTime, String decorateId) {
        Intent intent = new Intent(context, DecorationDelayActivity.class);
        intent.putExtra("endTime", endTime);
        intent.putExtra("decorateId", decorateId);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_decoration_delay);

        tv_house_name = (TextView) findViewById(R.id.tv_house_name);
        tv_apply_name = (TextView) findViewById(R.id.tv_apply_name);
        tv_apply_phone = (TextView) findViewById(R.id.tv_apply_phone);
        tv_decoration_time = (TextView) findViewById(R.id.tv_decoration_time);
        tv_decoration_delay_time = (TextView) findViewById(R.id.tv_decoration_delay_time);
        et_preson = (EditText) findViewById(R.id.et_preson);

        et_preson.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Enabled only when the reason has at least three characters, a date has been
                // picked (the field is neither empty nor still the prompt text) and
                // compareLengthTime returns false for the picked date against the current end
                // date; e.g. a two-character reason keeps the button disabled whatever date is
                // chosen.
                if (charSequence.length() > 2 && !TextUtils.isEmpty(tv_decoration_delay_time.getText()) && !"请选择延期时间".equals(tv_decoration_delay_time.getText()) && !DateTimeUtil.compareLengthTime(tv_decoration_delay_time.getText().toString(), tv_decoration_time.getText().toString())) {
                    findViewById(R.id.btn_submit).setEnabled(true);
                } else {
                    findViewById(R.id.btn_submit).setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void initData() {
        setTitle("装修延期");
        // The house label is project, building and house names joined with no separator.
        tv_house_name.setText(SelletorApplication.Instance().getUserInfo().getMainProjectName() + SelletorApplication.Instance().getUserInfo().getMainBuildingName() + SelletorApplication.Instance().getUserInfo().getMainHouseName());
        tv_apply_name.setText(SelletorApplication.Instance().getUserInfo().getUserName());
        tv_apply_phone.setText(SelletorApplication.Instance().getUserInfo().getMobile());
        tv_decoration_time.setText(TimeUtil.getSimpleDate(getIntent().getStringExtra("endTime")));
    }

    public void onTimeClick(View v) {
        // Request code 1 is the only case handled in onActivityResult; the picker gets 90 under
        // dateNumber and the current end date as its starting date.
        Intent intent = new Intent(this, WheelSelectDateActivity.class);
        intent.putExtra("dateNumber", 90);
        intent.putExtra("date", tv_decoration_time.getText().toString());
        intent.putExtra("title", "选择延期时间");
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result without data, such as a picker closed without choosing, leaves the fields and
        // the button unchanged.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 1:
                tv_decoration_delay_time.setText(data.getStringExtra("Date"));
                // Darkens the text once a picked date replaces the prompt.
                tv_decoration_delay_time.setTextColor(Color.parseColor("#FF222222"));
                // Same rule as the text watcher, so picking the date after typing the reason can
                // enable submit.
                if (!TextUtils.isEmpty(et_preson.getText()) && et_preson.getText().length() > 2 && !DateTimeUtil.compareLengthTime(tv_decoration_delay_time.getText().toString(), tv_decoration_time.getText().toString())) {
                    findViewById(R.id.btn_submit).setEnabled(true);
                } else {
                    findViewById(R.id.btn_submit).setEnabled(false);
                }
                break;
        }
    }

    public void onSumbitClick(View v) {
        // Without a logged-in user nothing is sent and no dialog is shown.
        if (SelletorApplication.Instance().getUserInfo() == null)
            return;
        loadingDialog.showDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("decorateId", getIntent().getStringExtra("decorateId"));
        // The fixed status 09 goes with every delay request, and endDate is the picked date
        // exactly as displayed.
        params.put("status", "09");
        params.put("reason", et_preson.getText().toString());
        params.put("endDate", tv_decoration_delay_time.getText().toString());
        HttpClient.post(DecorationConfig.GET_DECORTATION_DELAY_URL, params, new SimpleHttpListener<DecorationDelayResult>() {
            @Override
            public void onSucceed(DecorationDelayResult result) {
                loadingDialog.closeDialog();
                // Code 10000 is treated as success; the empty-message event makes
                // DecorationDetailActivity reload rather than finish.
                if (result.getCode() == 10000) {
                    EventBus.getDefault().post(new DecorationEvent(""));
                    finish();
                } else {
                    showToast(result.getDesc(), result.getCode());
                }
            }

            @Override
            public void onFailed(DecorationDelayResult result) {
                loadingDialog.closeDialog();
                showToast(result.getDesc(), result.getCode());
            }
        });
    }
}
