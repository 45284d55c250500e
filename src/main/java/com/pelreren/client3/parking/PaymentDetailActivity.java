/*
 * Loads one payment record by the pay id passed from the history list and fills the detail screen
 * with its plate, park, times, amounts and payment channel. initData posts the id and hands a
 * successful result to setData. setData turns the elapsed minutes into a day/hour/minute string
 * through setElapsedTime, and the channel code into a label through getChannel. findViews must
 * have run, through initView, before setData touches the text views.
 */
package com.pelreren.client3.parking;

import com.pelreren.client3.R;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pelreren.base.BaseActivity;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.parking.model.ChargePaymentDetail;
import com.pelreren.client3.parking.model.ChargePaymentDetailResult;
import com.pelreren.client3.parking.model.ParkConfig;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.util.DateTimeUtil;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

public class PaymentDetailActivity extends BaseActivity {

    private View layoutTopbar;
    private TextView tvCarNum;
    private TextView tvPark;
    private TextView tvStopDuration;
    private TextView tvEnterTime;
    private TextView tvChargeTime;
    private TextView tvLeaveTime;
    private TextView tvMoney1;
    private TextView tvMoney2;
    private TextView tvPayMethod;
    private TextView tvPayDate;


    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                loadingDialog.dismiss();
                setData((ChargePaymentDetailResult) msg.obj);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_payment_detail);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("充值缴费详情");
        findViews();
    }

    private void findViews() {
        layoutTopbar = findViewById(R.id.layout_topbar);
        tvCarNum = (TextView) findViewById(R.id.tv_car_num);
        tvPark = (TextView) findViewById(R.id.tv_park);
        tvStopDuration = (TextView) findViewById(R.id.tv_stop_duration);
        tvEnterTime = (TextView) findViewById(R.id.tv_enter_time);
        tvChargeTime = (TextView) findViewById(R.id.tv_charge_time);
        tvLeaveTime = (TextView) findViewById(R.id.tv_leave_time);
        tvMoney1 = (TextView) findViewById(R.id.tv_money1);
        tvMoney2 = (TextView) findViewById(R.id.tv_money2);
        tvPayMethod = (TextView) findViewById(R.id.tv_pay_method);
        tvPayDate = (TextView) findViewById(R.id.tv_pay_date);
    }


    @Override
    public void initData() {
        loadingDialog.showDialog();
        // The id comes from PayHistoryActivity's extra; a null or empty id is sent as an empty
        // string.
        String id = getIntent().getStringExtra(
                PayHistoryActivity.EXTRA_DATA_PAY_ID);

        // Without a logged-in user the dialog is closed again and nothing is requested.
        if (SelletorApplication.Instance().getUserInfo() == null) {
            loadingDialog.dismiss();
            return;
        }

        Map<String, Object> paramRequest = new HashMap<>();
        paramRequest.put("id", TextUtils.isEmpty(id) ? "" : id);
        HttpClient.post(ParkConfig.PARKING_CHARGE_PAYMENT_DETAIL
                , paramRequest, new SimpleHttpListener<ChargePaymentDetailResult>() {
                    @Override
                    public void onSucceed(ChargePaymentDetailResult result) {
                        loadingDialog.dismiss();
                        setData(result);
                    }

                    @Override
                    public void onFailed(ChargePaymentDetailResult result) {
                        loadingDialog.closeDialog();
                        showToast(result.getDesc(), result.getCode());
                    }

        });
    }

    private void setData(ChargePaymentDetailResult result) {
        // Only code 10000 with a non-null detail fills the views; otherwise the screen stays as
        // laid out.
        if (result.getCode() == 10000) {
            ChargePaymentDetail detail = result.getResult();
            if (detail != null) {
                tvCarNum.setText(detail.getPlateNo());
                tvPark.setText(detail.getParkName());
                tvStopDuration.setText(setElapsedTime(detail.getElapsedTime()));
                tvEnterTime.setText(detail.getEntryTime());
                tvChargeTime.setText(detail.getPayTime());
                // The leave-time notice is hidden when there is no leave time, or when
                // DateTimeUtil.compareNowAndGiveTime returns true for it.
                if (TextUtils.isEmpty(detail.getLeaveTime()) || DateTimeUtil.compareNowAndGiveTime(detail.getLeaveTime())) {
                    tvLeaveTime.setVisibility(View.GONE);
                } else {
                    tvLeaveTime.setVisibility(View.VISIBLE);
                }
                // A leave time longer than five characters loses its first five before display; a
                // shorter or null value is used unchanged.
                String time = detail.getLeaveTime() != null
                        && detail.getLeaveTime().length() > 5 ? detail
                        .getLeaveTime().substring(5) : detail.getLeaveTime();
                tvLeaveTime.setText("请在 " + time
                        + " 前离场，超时将重新计费");
                // Amounts arrive as strings and are shown with two decimals, so "12.5" becomes
                // "12.50"; a non-numeric or null string makes parseFloat throw.
                float money1 = Float.parseFloat(detail.getOriginalAmount());
                float money2 = Float.parseFloat(detail.getAmount());
                tvMoney1.setText(new DecimalFormat("#0.00").format(money1));
                tvMoney2.setText(new DecimalFormat("#0.00").format(money2));
                tvPayMethod.setText(getChannel(detail.getChannel()));
                tvPayDate.setText(detail.getPayTime());
            }
        }
    }


    /**
     * Treats the input as minutes. For example, 1565 gives 26 whole hours, which is 1 day and 2
     * hours, plus 5 minutes, and prints "01天02小时05分钟". Zero or negative input gives all zeros, and
     * each part below 10 is padded to two digits.
     */
    private String setElapsedTime(int elapsedTime) {
        if (elapsedTime <= 0) {
            return "00天00小时00分钟";
        } else {
            int temp = elapsedTime / 60;
            int day = temp / 24;
            int hour = temp % 24;
            int minute = elapsedTime % 60;
            StringBuilder builder = new StringBuilder();
            builder.append(day < 10 ? "0" + day : day)
                    .append("天")
                    .append(hour < 10 ? "0" + hour : hour)
                    .append("小时")
                    .append(minute < 10 ? "0" + minute : minute)
                    .append("分钟");
            return builder.toString();
        }
    }

    /**
     * Maps the channel code to a label; null and any code other than "01", "02" or "03" give "其他".
     */
    private String getChannel(String channel) {
        if ("01".equals(channel)) {
            return "支付宝";
        } else if ("02".equals(channel)) {
            return "微信";
        } else if ("03".equals(channel)) {
            return "银联支付";
        }

        return "其他";
    }
}
