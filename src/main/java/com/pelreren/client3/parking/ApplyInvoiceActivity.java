/*
 * Shows the invoice title and total passed in by the caller. On confirm it posts them, with the
 * bill ids, the invoice type and the user's project code and mobile, to the apply-invoice
 * endpoint. On a success code it opens ApplyInvoiceSuccess, posts a FirstEvent on the default
 * EventBus so subscribers can react, and finishes.
 */
package com.pelreren.client3.parking;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.pelreren.base.BaseActivity;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.parking.model.GetCarTempOrParkingSpaceBillResult;
import com.pelreren.client3.parking.view.FirstEvent;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 申请开票
 * 
 */
public class ApplyInvoiceActivity extends BaseActivity {

	private TextView tv_invoideces_title, tv_money, tv_hint_other;
	/**
	 * All four come unchanged from intent extras in initData and are sent back as request
	 * parameters; allMoney is also shown with a yuan suffix.
	 */
	private String name, type, billIDs, allMoney;
	private SpannableString msp;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_apply_invoice);

		super.onCreate(savedInstanceState);

	}

	@Override
	public void initView() {
		tv_invoideces_title = (TextView) findViewById(R.id.tv_invoideces_title);
		tv_money = (TextView) findViewById(R.id.tv_money);
		tv_hint_other = (TextView) findViewById(R.id.tv_hint_other);
		msp = new SpannableString(getString(R.string.hint_other));
		// Colours only the first character of the hint text, the range 0 to 1.
		msp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_green_40ae2b)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置指定位置文字的颜色
		tv_hint_other.setText(msp);

	}

	@Override
	public void initData() {
		setTitle("开票信息");
		billIDs = getIntent().getStringExtra("billIDs");
		type = getIntent().getStringExtra("type");
		allMoney = getIntent().getStringExtra("allMoney");
		name = getIntent().getStringExtra("name");
		tv_money.setText(allMoney + "元");
		tv_invoideces_title.setText(name);
	}

	public void onInvoiceClick(View v) {
		Map<String, Object> params = new HashMap<>();
		try {
			params.put("projectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());
			params.put("mobile", SelletorApplication.Instance().getUserInfo().getMobile());
			params.put("type", type);
			params.put("billIDs", billIDs);
			params.put("name", name);
			params.put("amount", allMoney);
		} catch (Exception e) {
			e.printStackTrace();
		}
		HttpClient.post("ghome/parking/applyInvoice.do", params,
				new SimpleHttpListener<GetCarTempOrParkingSpaceBillResult>() {
					@Override
					public void onSucceed(GetCarTempOrParkingSpaceBillResult resultInfo) {
						// Only code 10000 counts as success; other codes show the description as a
						// toast and leave the screen open.
						if (resultInfo.getCode() == 10000) {
							Intent i = new Intent(ApplyInvoiceActivity.this, ApplyInvoiceSuccess.class);
							startActivity(i);
							// The event carries an empty payload and is posted after the success
							// screen starts and before this one finishes.
							EventBus.getDefault().post(new FirstEvent(""));
							finish();

						} else {
							showToast(resultInfo.getDesc());
						}
					}

					@Override
					public void onFailed(GetCarTempOrParkingSpaceBillResult resultInfo) {
						loadingDialog.closeDialog();
						showToast(resultInfo.getDesc(), resultInfo.getCode());
					}
				});
	}
}
