/*
 * Shows the success screen after a payment, with one of two messages depending on whether the
 * "isLeavePark" extra is "true" (payment on leaving the car park) or anything else (a top-up being
 * credited). A top-bar button opens the payment history screen.
 */
package com.pelreren.client3.parking;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pelreren.base.BaseActivity;
import com.pelreren.client3.R;

/**
 * 充值交费--离场支付成功或是充值到账
 */
public class PaymentSuccessForLeaveActivity extends BaseActivity{
	
    	private View layoutTopbar;
	private TextView title_mark;
	private TextView btnRight;
	private String isLeavePark;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The content view is set before the base onCreate runs, so the layout's views are in
		// place by the time that call returns.
		super.setContentView(R.layout.activity_payment_success_for_leave);
		super.onCreate(savedInstanceState);

	}

	@Override
	public void initView() {
		setTitle("充值缴费");
		layoutTopbar = this.findViewById(R.id.layout_topbar);
		// The right-hand text view is looked up inside the top bar. It is made visible and turned
		// into a link to PayHistoryActivity.
		btnRight = 	(TextView) layoutTopbar.findViewById(R.id.layout_topbar_tv_right);
		title_mark = (TextView) this.findViewById(R.id.tv_status_text);
		btnRight.setVisibility(View.VISIBLE);
		btnRight.setText("历史记录");
		btnRight.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				 Intent it=new Intent(PaymentSuccessForLeaveActivity.this,PayHistoryActivity.class);
                                 startActivity(it);
			}
		});
	}

	@Override
	public void initData() {
		// Only the exact string "true" selects the leave-payment message. Any other value, such as
		// "false" or "TRUE", shows the top-up message.
		isLeavePark = this.getIntent().getStringExtra("isLeavePark");
                //判断是否是离场支付成功还是缴费到账
                if(isLeavePark.equals("true")){
                    title_mark.setText(R.string.payment_success_for_leave_text);
                }else{
                    title_mark.setText(R.string.payment_success_for_recharge_text);
                }
		
		
	}

	
}
