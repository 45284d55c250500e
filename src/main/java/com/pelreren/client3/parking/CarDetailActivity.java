/*
 * Shows one bound car and lets the user delete it. initData posts the project code and the
 * "PlateNo" extra to the car-detail endpoint. A success reply fills the park name, card type and
 * validity period, while the plate shown is taken from the extra. The title-bar action opens a
 * confirm dialog whose confirm button posts the "ID" extra to the delete endpoint, and success
 * finishes with result code 1.
 */
package com.pelreren.client3.parking;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pelreren.base.BaseActivity;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.parking.model.DeleteParkingCarUserResult;
import com.pelreren.client3.parking.model.GetCarInfoWithProjectCodeResult;
import com.pelreren.client3.parking.model.ParkConfig;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.view.dialog.SweetAlertDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 车辆信息
 */
public class CarDetailActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_car_detail);
		super.onCreate(savedInstanceState);
	}

	@Override
	public void initView() {
		TextView tv_right = (TextView) findViewById(R.id.tv_right);
		tv_right.setVisibility(View.VISIBLE);
		tv_right.setText("删除车辆");
		tv_right.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onRightClick();
			}
		});
	}

	@Override
	public void initData() {
		setTitle("车辆信息");
		// Without user info nothing is requested and the fields stay as laid out.
		if (SelletorApplication.Instance().getUserInfo() == null) {
			return;
		}
		loadingDialog.showDialog();
		Map<String, Object> params = new HashMap<>();
		params.put("projectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());
		params.put("plateNo", getIntent().getStringExtra("PlateNo"));
		HttpClient.post(ParkConfig.PARKING_GET_CAR_DETAIL_BY_PROJECT_CODE, params, new SimpleHttpListener<GetCarInfoWithProjectCodeResult>() {
			@Override
			public void onSucceed(GetCarInfoWithProjectCodeResult resultInfo) {
				initGetCarInfoResult(resultInfo);
			}

			@Override
			public void onFailed(GetCarInfoWithProjectCodeResult resultInfo) {
				loadingDialog.closeDialog();
				showToast(resultInfo.getDesc(), resultInfo.getCode());
			}
		});
	}

	private void initGetCarInfoResult(GetCarInfoWithProjectCodeResult resultInfo) {
		loadingDialog.closeDialog();
		// Only code 10000 fills the views; other codes show the description as a toast.
		if (resultInfo.getCode() == 10000) {
			fillDataToViews(resultInfo.getResult());
		} else {
			showToast(resultInfo.getDesc(), resultInfo.getCode());
		}
	}

	private void fillDataToViews(GetCarInfoWithProjectCodeResult.CarInfo resultInfo) {
		// A null car info leaves every field blank; otherwise the period is shown as the start and
		// end times joined by a separator.
		if (resultInfo == null) {
			return;
		}
		((TextView) findViewById(R.id.tv_car_number)).setText(getIntent().getStringExtra("PlateNo"));
		((TextView) findViewById(R.id.tv_car_subdistrict)).setText(resultInfo.getParkName());
		((TextView) findViewById(R.id.tv_car_type)).setText(getType(resultInfo.getCarType()));
		((TextView) findViewById(R.id.tv_car_time)).setText(resultInfo.getStartTime() + " 至 " + resultInfo.getEndTime());
	}

	/**
	 * Maps the card type code: "1", "2" and "3" get their own labels, and anything else, null
	 * included, falls back to the temporary-card label.
	 */
	private String getType(String valueType) {
		if ("1".equals(valueType)) {
			return "时间卡";
		}else if("2".equals(valueType)){
			return "储值卡";
		} else if("3".equals(valueType)){
			return "次卡";
		}else {
			return "临时卡";
		}
	}

	public void onRightClick() {
		SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this);
		sweetAlertDialog.setContentText(getString(R.string.define_del_car)).setCancelText(getString(R.string.cancel)).setConfirmText(getString(R.string.car_del)).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {

			@Override
			public void onClick(SweetAlertDialog sweetAlertDialog) {
				// The delete request starts first and the dialog is dismissed right after, without
				// waiting for the reply.
				deleteUserCar();
				sweetAlertDialog.dismiss();
			}
		}).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {

			@Override
			public void onClick(SweetAlertDialog sweetAlertDialog) {
				sweetAlertDialog.dismiss();
			}
		}).show();

	}

	/**
	 * 删除车辆接口
	 */
	private void deleteUserCar() {
		if (SelletorApplication.Instance().getUserInfo() == null) {
			return;
		}
		loadingDialog.showDialog();
		Map<String, Object> params = new HashMap<>();
		// Deletion is by the record id passed in the "ID" extra, not by plate or project.
		params.put("id", getIntent().getStringExtra("ID"));
		HttpClient.post(ParkConfig.PARKING_GET_CAR_DELETE, params, new SimpleHttpListener<DeleteParkingCarUserResult>() {
			@Override
			public void onSucceed(DeleteParkingCarUserResult resultInfo) {
				initDeleteCarResult(resultInfo);
			}

			@Override
			public void onFailed(DeleteParkingCarUserResult resultInfo) {
				loadingDialog.closeDialog();
				showToast(resultInfo.getDesc(), resultInfo.getCode());
			}
		});
	}

	private void initDeleteCarResult(DeleteParkingCarUserResult resultInfo) {
		// On code 10000, result 1 tells the caller a car was removed; other codes show the
		// description and keep the screen open.
		if (resultInfo.getCode() == 10000) {
			loadingDialog.closeDialog();
			showToast("车辆信息删除成功");
			setResult(1);
			finish();
		} else {
			loadingDialog.closeDialog();
			showToast(resultInfo.getDesc(), resultInfo.getCode());
		}

	}
}
