/*
 * Binds a car plate to the user's main project in two round trips. The first submit, or the code
 * button, sends the project code and the full plate (province prefix plus upper-cased input) to
 * the verify endpoint. A successful reply is kept in mVerifyInfo, locks the plate fields, reveals
 * the code panel and starts a 60-second countdown on the button. The submit label then doubles as
 * the step flag: once it reads the save text, a submit checks the typed code against the returned
 * one and posts the save request built from mVerifyInfo. The province prefix comes back from
 * BelongSelectActivity through onActivityResult.
 */
package com.pelreren.client3.parking;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelreren.base.BaseActivity;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.parking.model.GetParkingValidCodeResult;
import com.pelreren.client3.parking.model.ParkConfig;
import com.pelreren.client3.parking.model.SaveOrUpdateParkingCarUserResult;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.http.rsa.AllCapTransformationMethod;
import com.pelreren.lib3.util.StringUtil;
import com.pelreren.lib3.view.dialog.SweetAlertDialog;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AddMyCarActivity extends BaseActivity {

	/**
	 * The label text of this view is also the flow state: it switches to the save text only after
	 * verification succeeds, and onSubmitClick branches on it.
	 */
	private TextView tv_submit;
	private LinearLayout gian_pass_message;
	private TextView input_park_name, tv_belong, tv_phone_num;
	private EditText input_park_number, et_passcode;
	private Button btn_passcode;
	private SpannableString msp;
	/**
	 * Seconds left on the code button; smsSendTask counts it down from 60 and resets it to 60 when
	 * it reaches zero.
	 */
	private long count = 60;
	/**
	 * Set by a successful verify reply; the save branch reads the expected code, car type, mobile
	 * and park id from it, so it must be non-null before the label turns to the save text.
	 */
	private GetParkingValidCodeResult.VerifyInfo mVerifyInfo;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_add_my_car);
		super.onCreate(savedInstanceState); 
	}

	@Override
	public void initView() {
		tv_submit = (TextView) findViewById(R.id.tv_submit);
		gian_pass_message = (LinearLayout) findViewById(R.id.gian_pass_message);
		gian_pass_message.setVisibility(View.GONE);
		btn_passcode = (Button) findViewById(R.id.btn_passcode);
		et_passcode = (EditText) findViewById(R.id.et_passcode);
		input_park_name = (TextView) findViewById(R.id.input_park_name);
		input_park_number = (EditText) findViewById(R.id.input_park_number);
		// Only shows the typed plate in capitals; the text itself is upper-cased separately when
		// request parameters are built.
		input_park_number.setTransformationMethod(new AllCapTransformationMethod());
		tv_belong = (TextView) findViewById(R.id.tv_belong);
	}

	@Override
	public void initData() {
		setTitle("添加车辆");
		input_park_name.setText(SelletorApplication.Instance().getUserInfo().getMainProjectName());
	}

	public void onSubmitClick(View v) {
		if (TextUtils.isEmpty(input_park_name.getText())) {
			showToast("请输入停车小区");
			return;
		}

		// Needs at least six characters and rejects any CJK character among the first five, e.g.
		// "B12345" passes while "B1中345" is refused; characters from the sixth on are not checked.
		if (TextUtils.isEmpty(input_park_number.getText()) || input_park_number.getText().length() < 6 || IsIncludeChainese(input_park_number.getText().toString().substring(0, 5))) {
			showToast("请完整输入车牌号码");
			return;
		}
		if (tv_submit.getText().equals("保存")) {
			// The code is checked locally against the one returned by the verify call; the typed
			// value is still sent as validCode.
			if (!et_passcode.getText().toString().equals(mVerifyInfo.getValidCode())) {
				showToast(getString(R.string.parking_vfy_code));
				return;
			}
			/**
			 * 保存车辆信息
			 */
			if (SelletorApplication.Instance().getUserInfo() == null) {
				return;
			}
			Map<String, Object> params;
			params = new HashMap<>();
			params.put("projectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());
			params.put("projectName", SelletorApplication.Instance().getUserInfo().getMainProjectName());
			// The plate is the chosen province prefix joined with the upper-cased input, so an
			// input of "b12345" is sent as the prefix followed by "B12345".
			params.put("plateNo", tv_belong.getText() + input_park_number.getText().toString().toUpperCase());
			params.put("carType", mVerifyInfo.getCarType());
			params.put("validCode", et_passcode.getText().toString());
			params.put("mobile", mVerifyInfo.getMobile());
			params.put("parkId", mVerifyInfo.getParkId());
			HttpClient.post(ParkConfig.PARKING_GET_CAR_ADD, params, new SimpleHttpListener<SaveOrUpdateParkingCarUserResult>() {

				@Override
				public void onSucceed(SaveOrUpdateParkingCarUserResult resultInfo) {
					initSaveCarInfoResult(resultInfo);

				}

				@Override
				public void onFailed(SaveOrUpdateParkingCarUserResult resultInfo) {
					loadingDialog.closeDialog();
					showToast(resultInfo.getDesc(), resultInfo.getCode());

				}
			});
		} else {

			// Before verification the submit acts like the code button: it shows the loading
			// dialog and asks for a code.
			loadingDialog.showDialog();

			getPasscode();
		}

	}

	/**
	 * 判断字符串中是否包含中文
	 * 
	 * @param pStr
	 *            待校验字符串
	 * @return 是否包含中文
	 */
	public boolean IsIncludeChainese(String pStr) {

		// Matches one character in the CJK range U+4E00 to U+9FA5; find() stops at the first hit,
		// so an empty string yields false.
		Pattern p = Pattern.compile("[\\u4E00-\\u9FA5]");

		Matcher m = p.matcher(pStr);
		return m.find();

	}

	/**
	 * 获取验证码
	 */
	private void getPasscode() {
		if (SelletorApplication.Instance().getUserInfo() == null) {
			return;
		}
		Map<String, Object> params;
		params = new HashMap<>();
		params.put("projectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());
		params.put("plateNo", tv_belong.getText() + input_park_number.getText().toString().toUpperCase());
		HttpClient.post(ParkConfig.PARKING_VERIFY_CAR_INFO, params, new SimpleHttpListener<GetParkingValidCodeResult>() {

			@Override
			public void onSucceed(GetParkingValidCodeResult resultInfo) {
				initGetPasscodeResult(resultInfo);

			}

			@Override
			public void onFailed(GetParkingValidCodeResult resultInfo) {
				loadingDialog.closeDialog();
				showToast(resultInfo.getDesc(), resultInfo.getCode());
			}
		});
	}

	/**
	 * @Title: initGetPasscodeResult
	 * @Description: 获取验证码--数据处理
	 * @return void
	 */
	private void initGetPasscodeResult(GetParkingValidCodeResult resultInfo) {

		loadingDialog.closeDialog();
		// 10000 is the success code checked throughout these screens; any other code shows the
		// server description in a dialog.
		if (resultInfo.getCode() == 10000) {
			mVerifyInfo = resultInfo.getResult();
			if (mVerifyInfo == null) {
				showToast("信息验证失败");
				return;
			}
			// Locking the plate input and the province row keeps the plate used for verification
			// equal to the one later saved.
			input_park_number.setFocusable(false);
			input_park_number.setFocusableInTouchMode(false);
			LinearLayout rl_num_belong = (LinearLayout) findViewById(R.id.rl_num_belong);
			rl_num_belong.setEnabled(false);
			tv_submit.setText("保存");
			gian_pass_message.setVisibility(View.VISIBLE);
			btn_passcode.setEnabled(false);
			tv_phone_num = (TextView) findViewById(R.id.tv_phone_num);
			// The fixed prefix is 23 characters long, so the span from 23 to the end colours only
			// the masked phone number.
			String str = "已将验证码发送至您在服务中心预留的车主手机号码" + StringUtil.getPhoneEncryption(mVerifyInfo.getMobile());
			msp = new SpannableString(str);
			msp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_green_40ae2b)), 23, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置指定位置文字的颜色
			tv_phone_num.setText(msp);
			// Starts the countdown at once; each run reposts itself one second later on the same
			// handler.
			myHandler.post(smsSendTask);
		} else {
			showDialog(resultInfo.getDesc());
		}
	}

	/**
	 * Only used to post and cancel smsSendTask; no messages are sent to it.
	 */
	private Handler myHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
		}
	};

	// 验证码按钮倒计时，每秒执行一次
	private Runnable smsSendTask = new Runnable() {
		@Override
		public void run() {
			// Starting at 60, the button shows 60S down to 1S over about a minute; the run after
			// 1S finds count at 0, resets it and re-enables the button.
			if (count > 0) {
				btn_passcode.setEnabled(false);
				btn_passcode.setText(count + "S");
				myHandler.postDelayed(this, 1000);
				count--;
			} else {
				count = 60;
				btn_passcode.setEnabled(true);
				btn_passcode.setText(getString(R.string.parking_get_code));
			}
		}
	};

	/**
	 * @Title: initSaveCarInfoResult
	 * @Description: Saving car information -- data processing
	 * @return void
	 */
	private void initSaveCarInfoResult(SaveOrUpdateParkingCarUserResult resultInfo) {

		if (resultInfo.getCode() == 10000) {

			showToast("绑定成功");
			// Result code 1 tells the caller a car was bound.
			setResult(1);
			finish();
		} else {
			showDialog(resultInfo.getDesc());
		}
	}

	/**
	 * @Title: showDialog
	 * @Description: 显示弹框
	 * @return void
	 */
	private void showDialog(String content) {
		SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this);
		sweetAlertDialog.setContentText(content).setConfirmText("确定").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {

			@Override
			public void onClick(SweetAlertDialog sweetAlertDialog) {
				sweetAlertDialog.dismiss();
			}
		}).show();

	}

	public void onGetPasscodeClick(View v) {

		loadingDialog.showDialog();
		getPasscode();
	}

	/**
	 * Passes the current prefix so the picker can highlight it; the request code is 3.
	 */
	public void onChonseBelong(View v) {
		Intent i = new Intent();
		i.putExtra("name", tv_belong.getText().toString());
		i.setClass(this, BelongSelectActivity.class);
		startActivityForResult(i, 3);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Switches on the result code, which BelongSelectActivity sets to 3 with the chosen prefix
		// in the "Date" extra; the request code is not checked.
		switch (resultCode) {
		case 3:
			String date = data.getStringExtra("Date");
			tv_belong.setText(date);
			break;

		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		// Removes the pending countdown so it stops touching the button once the screen is gone.
		myHandler.removeCallbacks(smsSendTask);
		super.onDestroy();
	}

}
