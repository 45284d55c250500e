/*
 * Fetches one recharge payment record by the PAY_ID extra and fills the detail fields from it.
 * findViews stores the TextViews that setData later writes into, so it must have run before a
 * response arrives. Only a response with code 10000 and a non-null result is displayed. Any other
 * code closes the loading dialog and leaves the fields as laid out, while a failed request also
 * shows the server's message.
 */
package com.pelreren.client3.parking;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pelreren.base.BaseActivity;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.parking.model.ChargePaymentDetail;
import com.pelreren.client3.parking.model.ChargePaymentDetailResult;
import com.pelreren.client3.parking.model.ParkConfig;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * 充值缴费详情
 */

public class ChargeDetailActivity extends BaseActivity {
	/** 标题栏 */
	private View layoutTopbar;
	/** 车牌 */
	private TextView tvCarNum;
	/** 停车场 */
	private TextView tvPark;

	/** 充值情况 */
	private TextView tvChargeSum;
	/** 原有效期 */
	private TextView tvOldValidDate;
	/** 新有效期 */
	private TextView tvNewValidDate;
	/** 订单金额 */
	private TextView tvMoney1;
	/** 缴费金额 */
	private TextView tvMoney2;
	/** 支付方式 */
	private TextView tvPayMethod;
	/** 支付时间 */
	private TextView tvPayDate;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		setContentView(R.layout.activity_charge_detail);
		super.onCreate(savedInstanceState);
	}

	@Override
	public void initView() {
		setTitle("充值缴费详情");
		findViews();
	}

	@Override
	public void initData() {

		String payId = getIntent().getStringExtra("PAY_ID");

		// Without a logged-in user nothing is requested and no loading dialog appears.
		if (SelletorApplication.Instance().getUserInfo() == null) {
			return;
		}
		loadingDialog.showDialog();
		Map<String, Object> params = new HashMap<String, Object>();
		// A missing or empty PAY_ID is still sent, as an empty id, rather than the request being
		// skipped.
		params.put("id", TextUtils.isEmpty(payId) ? "" : payId);

		HttpClient.post(ParkConfig.PARKING_CHARGE_PAYMENT_DETAIL, params, new SimpleHttpListener<ChargePaymentDetailResult>() {

			@Override
			public void onSucceed(ChargePaymentDetailResult t) {
				setData(t);
			}

			@Override
			public void onFailed(ChargePaymentDetailResult t) {
				loadingDialog.closeDialog();
				showToast(t.getDesc(), t.getCode());
			}
		});
	}

	private void findViews() {
		layoutTopbar = findViewById(R.id.title_bar);
		tvCarNum = (TextView) findViewById(R.id.tv_car_num);
		tvPark = (TextView) findViewById(R.id.tv_park);
		tvChargeSum = (TextView) findViewById(R.id.tv_charge_sum);
		tvOldValidDate = (TextView) findViewById(R.id.tv_old_valid_date);
		tvNewValidDate = (TextView) findViewById(R.id.tv_new_valid_date);
		tvMoney1 = (TextView) findViewById(R.id.tv_money_1);
		tvMoney2 = (TextView) findViewById(R.id.tv_money_2);
		tvPayMethod = (TextView) findViewById(R.id.tv_pay_method);
		tvPayDate = (TextView) findViewById(R.id.tv_pay_date);
	}

	private void setData(ChargePaymentDetailResult result) {

		loadingDialog.closeDialog();
		// A code other than 10000 closes the dialog without any message, unlike onFailed, which
		// shows one.
		if (result.getCode() == 10000) {
			ChargePaymentDetail data = result.getResult();
			if (data != null) {
				tvCarNum.setText(data.getPlateNo());
				tvPark.setText(data.getParkName());
				tvChargeSum.setText(data.getPayMessage());
				tvOldValidDate.setText(data.getOldStartTime() + " 至 " + data.getOldEndTime());
				tvNewValidDate.setText(data.getNewStartTime() + " 至 " + data.getNewEndTime());

				// Both amounts arrive as strings, are parsed to float and printed with two
				// decimals; for example "12.5" becomes "12.50" and "3" becomes "3.00".
				float money1 = Float.parseFloat(data.getOriginalAmount()); // 订单金额
				float money2 = Float.parseFloat(data.getAmount()); // 缴费金额

				tvMoney1.setText(new DecimalFormat("#0.00").format(money1));
				tvMoney2.setText(new DecimalFormat("#0.00").format(money2));

				tvPayMethod.setText(getChannel(data.getChannel()));
				tvPayDate.setText(data.getPayTime());
			}
		}
	}

	/**
	 * 处理支付渠道
	 */
	private String getChannel(String code) {

		// Codes are compared with the literal first, so a null channel falls through to 其他 instead
		// of throwing.
		if ("01".equals(code)) {
			return "支付宝";
		} else if ("02".equals(code)) {
			return "微信";
		} else if ("03".equals(code)) {
			return "银联支付";
		} else {
			return "其他";
		}
	}
}
