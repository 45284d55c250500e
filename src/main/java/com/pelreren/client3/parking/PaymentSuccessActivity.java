/*
 * Shows the payment-complete screen. When the intent marks the parking as fixed, the leave-time
 * notice is hidden; otherwise the notice shows the leave time from the intent in red with a
 * warning about re-billing. A button opens the payment history.
 */
package com.pelreren.client3.parking;

import com.pelreren.client3.R;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelreren.base.BaseActivity;

/**
 * 充值缴费-->支付完成
 */
public class PaymentSuccessActivity extends BaseActivity {

    /**
     * Intent extra keys read in initData; the fixed flag defaults to false when it is absent.
     */
    public static final String EXTRA_DATA_IS_FIXED = "EXTRA_DATA_IS_FIXED";
    public static final String EXTRA_DATA_LEAVE_TIEM = "EXTRA_DATA_LEAVE_TIEM";
    private View layoutTopbar;
    private TextView tvLeaveTime;
    private Button btnViewHistory;

    private boolean isFixed;
    private String leaveTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_payment_success);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("充值缴费");
        findViews();
    }

    @Override
    public void initData() {
        isFixed = getIntent().getBooleanExtra(EXTRA_DATA_IS_FIXED, false);
        leaveTime = getIntent().getStringExtra(EXTRA_DATA_LEAVE_TIEM);
        // initData uses tvLeaveTime, so findViews must already have run; a null leave time is
        // joined into the text as "null".
        if (isFixed) {
            tvLeaveTime.setVisibility(View.GONE);
        } else {
            tvLeaveTime.setVisibility(View.VISIBLE);
            tvLeaveTime.setText(Html.fromHtml("请在 <font color=\"#FF604C\"> " + leaveTime + "</font> 前离场<br/>超时将重新计费"));
        }
    }

    private void findViews() {
        layoutTopbar = findViewById(R.id.layout_topbar);
        tvLeaveTime = (TextView) findViewById(R.id.tv_leave_time);
        btnViewHistory = (Button) findViewById(R.id.btn_view_history);

        // Each tap opens a new history screen and leaves this one on the back stack.
        btnViewHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PaymentSuccessActivity.this, PayHistoryActivity.class);
                startActivity(intent);
            }
        });
    }
}
