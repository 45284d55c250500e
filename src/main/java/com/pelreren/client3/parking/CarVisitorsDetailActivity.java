/*
 * Shows one visitor reservation passed in the intent and offers an action chosen by its status
 * string. initData fills the fields, builds the invitation text used by the share icon, and calls
 * initType, which shows or hides the buttons and the share icon for that status.
 * onNoAppointmentCar later branches on the same status. Status "3" checks the parking fee and
 * opens a payment or success screen. Status "4" asks for confirmation and then cancels on the
 * server. Any other status reopens AddCarVisitorsActivity prefilled with this visitor. Results 3
 * and 5 are passed back so CarVisitorsActivity can refresh or close.
 */
package com.pelreren.client3.parking;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelreren.base.BaseActivity;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.parking.model.CancelReserveSpaceResult;
import com.pelreren.client3.parking.model.FindReserveResult;
import com.pelreren.client3.parking.model.GetOrderInfoResult;
import com.pelreren.client3.parking.model.ParkConfig;
import com.pelreren.client3.share.ShareToolsDialogFragment;
import com.pelreren.client3.share.model.ShareInfo;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.util.StringUtil;
import com.pelreren.lib3.util.TimeUtil;
import com.pelreren.lib3.view.dialog.SweetAlertDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * Description: 访客车辆详情
 */

public class CarVisitorsDetailActivity extends BaseActivity {
	private String shareContent;
	/**
	 * Set once in initData from the ParkingCarInfo extra; every action reads its ids, plate and
	 * status from it.
	 */
	FindReserveResult.FindReserveInfo info;
	/**
	 * Both flags stay 0 until initCostIntent sets them from the fee response, and intoActivity
	 * reads them right after.
	 */
	private int isLockFlag = 0; // 1 不锁 2 锁
	private int isFree = 0;// 1 免缴 2 缴费
	/**
	 * The title bar's right view, restyled as a share icon by setRigthDrawable; the initType
	 * branches decide whether it is visible.
	 */
	private View view;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		setContentView(R.layout.activity_car_visitors_detail);
		super.onCreate(savedInstanceState);
	}

	@Override
	public void initView() {
		setRigthDrawable();
	}

	@Override
	public void initData() {
		setTitle("详情");
		info = (FindReserveResult.FindReserveInfo) getIntent().getSerializableExtra("ParkingCarInfo");

		((TextView) findViewById(R.id.tv_plate_num)).setText(info.getPlateNo());
		((TextView) findViewById(R.id.tv_park_name)).setText(info.getParkName());
		((TextView) findViewById(R.id.tv_date)).setText(TimeUtil.getSimpleDate(info.getVisitDate()));
		((TextView) findViewById(R.id.tv_name)).setText(info.getVisitName());
		((TextView) findViewById(R.id.tv_phone)).setText(StringUtil.getPhoneEncryption(info.getVisitMobile()));

		// 进入时间
		if (!StringUtil.isEmpty(info.getEntryTime())) {
			((TextView) findViewById(R.id.tv_entry_time)).setText(info.getEntryTime());
		}
		// 离开时间
		if (!StringUtil.isEmpty(info.getLeaveTime())) {
			((TextView) findViewById(R.id.tv_leave_time)).setText(info.getLeaveTime());
		}

		// 分享内容中的用户名
		String userName = SelletorApplication.Instance().getUserInfo().getUserName();

		// 截取手机尾号
		String mobileSuffix = SelletorApplication.Instance().getUserInfo().getMobile().substring(7, 11);

		String mainProjectName = SelletorApplication.Instance().getUserInfo().getMainProjectName();

		// The invitation names the visitor, the user, the four mobile characters at indices 7 to
		// 10 (the last four of an 11-digit number), the visit time and the park. It is built once
		// and reused by onVisitorShareClick.
		shareContent = "尊敬的" + info.getVisitName() + "，您的好友" + userName + "(手机尾号" + mobileSuffix + ")邀请您在"
				+ TimeUtil.toChinestTime(info.getVisitDate()) + "前往【" + mainProjectName + "】做客，届时您可驾车进入【"
				+ info.getParkName() + "】";
		initType(info.getStatus());

	}

	/**
	 * 设置右侧图片
	 */
	private void setRigthDrawable() {
		view = findViewById(R.id.tv_right);
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
		// Converts 17 dp to pixels with rounding; at density 2.0 this gives (int)(34 + 0.5) = 34
		// px, used for the width, height and right margin.
		layoutParams.width = (int) (17 * getResources().getDisplayMetrics().density + 0.5f);
		layoutParams.height = (int) (17 * getResources().getDisplayMetrics().density + 0.5f);
		layoutParams.rightMargin = (int) (17 * getResources().getDisplayMetrics().density + 0.5f);
		view.setLayoutParams(layoutParams);
		view.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_share));
		view.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onVisitorShareClick();
			}
		});
	}

	/**
	 * 分享访客邀请
	 */
	public void onVisitorShareClick() {

		// The shared content is the text prebuilt in initData; the user's own mobile number is
		// attached to the share info separately.
		ShareInfo shareInfo = new ShareInfo(6, 6, "", shareContent);

		shareInfo.setPhoneNum(SelletorApplication.Instance().getUserInfo().getMobile());

		ShareToolsDialogFragment.newInstance(shareInfo).show(getSupportFragmentManager(), "ShareToolsDialogFragment");
	}

	public void initType(String status) {
		// Only status "4" makes the share icon visible. Statuses "4", "5" and "2" hide both
		// secondary buttons and their dividers, "3" hides only the cancel button, and any other
		// status keeps both and only changes the main label.
		if (status.equals("3")) {
			payCarCost();
		} else if (status.equals("4")) {
			cancelLation();
		} else if (status.equals("5") || status.equals("2")) {
			parkAgainAdd();
		} else {
			parkAgain();
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// A 5 from AddCarVisitorsActivity is forwarded unchanged so that CarVisitorsActivity
		// closes as well; other results are ignored.
		if (resultCode == 5) {
			setResult(5);
			finish();
		}

	}

	/**
	 * 取消预约
	 */
	public void cancelLation() {
		findViewById(R.id.tv_payment).setVisibility(View.GONE);
		findViewById(R.id.v_line).setVisibility(View.GONE);
		findViewById(R.id.tv_cancel_appointment).setVisibility(View.GONE);
		findViewById(R.id.v_line2).setVisibility(View.GONE);
		((TextView) findViewById(R.id.tv_setting)).setText("取消预约");
		view.setVisibility(View.VISIBLE);
	}

	/**
	 * 代缴停车费
	 */

	public void payCarCost() {
		findViewById(R.id.tv_cancel_appointment).setVisibility(View.GONE);
		findViewById(R.id.v_line2).setVisibility(View.GONE);
		((TextView) findViewById(R.id.tv_setting)).setText("代缴停车费");
		view.setVisibility(View.GONE);
	}

	/**
	 * 再次预约停车
	 */

	public void parkAgain() {
		((TextView) findViewById(R.id.tv_setting)).setText("再次预约停车");
		view.setVisibility(View.GONE);
	}

	/**
	 * 再次预约停车
	 */

	public void parkAgainAdd() {
		findViewById(R.id.tv_payment).setVisibility(View.GONE);
		findViewById(R.id.v_line).setVisibility(View.GONE);
		findViewById(R.id.tv_cancel_appointment).setVisibility(View.GONE);
		findViewById(R.id.v_line2).setVisibility(View.GONE);
		((TextView) findViewById(R.id.tv_setting)).setText("再次预约停车");
		view.setVisibility(View.GONE);
	}

	/**
	 * 无人预约
	 * 
	 * @param view
	 */
	public void onNoAppointmentCar(View view) {

		// 代缴停车费
		if (info.getStatus().equals("3")) {
			initCarCost();
		}
		// 取消预约
		else if (info.getStatus().equals("4")) {
			initAppointment();
		} else {
			// Every status other than "3" and "4" reopens the add-visitor form, whichever label
			// initType gave the button.
			initAppointmentAgain();
		}
	}

	/**
	 * 代缴停车费
	 */
	public void initCarCost() {
		// Without a logged-in user the tap does nothing, and no loading dialog is shown.
		if (SelletorApplication.Instance().getUserInfo() == null) {
			return;
		}
		loadingDialog.showDialog();
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("parkId", info.getParkId());
		params.put("plateNo", info.getPlateNo());
		params.put("projectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());

		HttpClient.post(ParkConfig.PARKING_GET_CAR_CAST_PAY, params, new SimpleHttpListener<GetOrderInfoResult>() {

			@Override
			public void onSucceed(GetOrderInfoResult t) {
				onCarCostPayResult(t);
			}

			@Override
			public void onFailed(GetOrderInfoResult t) {
				loadingDialog.closeDialog();
				showToast(t.getDesc(), t.getCode());
			}
		});
	}

	/**
	 * 判断是否可以缴纳停车费接口回调
	 * 
	 * @param result
	 */
	private void onCarCostPayResult(GetOrderInfoResult result) {
		loadingDialog.closeDialog();
		if (result.getCode() == 10000) {
			initCostIntent(result.getResult());
		} else {
			showToast(result.getDesc(), result.getCode());
		}
	}

	/**
	 * 计算费用
	 * 
	 * @param result
	 */
	private void initCostIntent(GetOrderInfoResult.GetOrderInfo result) {
		if (result == null) {
			return;
		}
		// Only the sign of payable and whether lockFlag equals "0" matter. For example, payable
		// "0" with lockFlag "0" gives isFree 1 and isLockFlag 1, which leads to the success
		// screen, while payable "5" gives isFree 2.
		int tempCost = Integer.parseInt(result.getPayable());
		if (result.getLockFlag().equals("0")) {
			isLockFlag = 1;
		} else {
			isLockFlag = 2;
		}

		if (tempCost > 0) {
			isFree = 2;
		} else {
			isFree = 1;
		}
		intoActivity();// 页面跳转
	}

	/**
	 * 计算后跳转
	 */
	public void intoActivity() {
		// 免缴不加锁，跳转缴费成功页面
		if (isLockFlag == 1 && isFree == 1) {
			Intent intent = new Intent();
			intent.setClass(this, PaymentSuccessForLeaveActivity.class);
			// isLeavePark is passed as the string "false", not as a boolean extra.
			intent.putExtra("isLeavePark", "false");
			startActivity(intent);
			finish();
		}
		// 缴费不加锁跳转缴费页面
		else if (isFree == 2 && isLockFlag == 1) {
			Intent intent = new Intent();
			intent.setClass(this, ChargePaymentForTemporaryCarActivity.class);
			intent.putExtra("parkId", info.getParkId());
			intent.putExtra("plateNo", info.getPlateNo());
			intent.putExtra("parkName", info.getParkName());
			startActivity(intent);
			finish();
		}
		// 加锁提示弹窗不跳转
		else if (isLockFlag == 2) {
			// A locked result shows the guide dialog whatever the fee and stays on this screen;
			// the two unlocked branches finish this screen after starting the next one.
			new SweetAlertDialog(this).setContentText(getString(R.string.warm_dredging)).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {

				@Override
				public void onClick(SweetAlertDialog sweetAlertDialog) {

					sweetAlertDialog.dismiss();
				}
			}).setConfirmText(getString(R.string.guide_detail)).show();
		}
	}

	/**
	 * 取消预约车位
	 */
	public void initAppointment() {
		if (SelletorApplication.Instance().getUserInfo() == null) {
			return;
		}
		// final so the confirm callback can post the parameters captured before the dialog was
		// shown.
		final Map<String, Object> params = new HashMap<String, Object>();
		params.put("parkId", info.getParkId());
		params.put("plateNo", info.getPlateNo());
		params.put("reserveId", info.getReserveId());
		params.put("projectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());
		new SweetAlertDialog(this).setContentText(getString(R.string.warm_cancel_appointment_parked)).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {

			@Override
			public void onClick(SweetAlertDialog sweetAlertDialog) {
				// The cancel request is sent only from the confirm callback, after this dialog is
				// dismissed.
				sweetAlertDialog.dismiss();
				loadingDialog.showDialog();
				HttpClient.post(ParkConfig.PARKING_GET_CAR_CANCEL_APPOINTMENT, params, new SimpleHttpListener<CancelReserveSpaceResult>() {

					@Override
					public void onSucceed(CancelReserveSpaceResult t) {
						cancelAppointment(t);
					}

					@Override
					public void onFailed(CancelReserveSpaceResult t) {
						loadingDialog.closeDialog();
						showToast(t.getDesc(), t.getCode());
					}
				});
			}
		}).setCancelText(getString(R.string.cancel)).setConfirmText(getString(R.string.sure_car)).show();
	}

	/**
	 * 再次预约停车
	 */

	private void initAppointmentAgain() {
		Intent intent = new Intent();
		intent.setClass(this, AddCarVisitorsActivity.class);
		intent.putExtra("number", info.getPlateNo());
		intent.putExtra("visitorName", info.getVisitName());
		intent.putExtra("visitorPhone", info.getVisitMobile());
		intent.putExtra("parkId", info.getParkId());
		// Request code 5 lets onActivityResult see the form's result; a 5 coming back closes this
		// screen and is forwarded.
		startActivityForResult(intent, 5);
	}

	/**
	 * 取消预约停车接口返回
	 * 
	 * @param result
	 */

	private void cancelAppointment(CancelReserveSpaceResult result) {
		loadingDialog.closeDialog();

		if (result.getCode() == 10000) {
			showToast(result.getDesc(), result.getCode());
			// Result 3 makes CarVisitorsActivity reload its list; on any other code the screen
			// stays open and only shows the message.
			setResult(3);
			finish();
		} else {
			showToast(result.getDesc(), result.getCode());
		}
	}

}
