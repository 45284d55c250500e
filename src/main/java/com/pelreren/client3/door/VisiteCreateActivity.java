/*
 * Collects a visitor's name and sex for the user's main house and hands them to
 * VisitorDetailActivity to generate a pass. Two text watchers keep the generate button disabled
 * until a name is typed and a sex is picked from a bottom popup. On generate, the isVistorPromiss
 * extra and the bluetooth and key-permission checks decide whether a second popup lets the user
 * choose, or whether turnToNext is called directly, with its flag passed on as isBultToot. One
 * click listener serves the buttons of both popups.
 */
package com.pelreren.client3.door;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelreren.base.BaseActivity;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.door.bluetooth.InitLopeSdk;
import com.pelreren.client3.door.model.MySharePreferencesForBluetooth;

public class VisiteCreateActivity extends BaseActivity {

	private EditText et_name;
	private Button btn_generate;
	private TextView tv_sex;
	private TextView tv_location;
	/**
	 * Sex popup, built on first use and reused afterwards.
	 */
	private PopupWindow windowsex;
	/**
	 * Bluetooth-key popup. turnToNext dismisses it when set, so leaving from either popup button
	 * or the direct path closes it.
	 */
	private PopupWindow windowkey;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.door_activity_visitecreate);
		super.onCreate(savedInstanceState);
	}
	@Override
	public void initView() {
		tv_sex = (TextView) findViewById(R.id.tv_sex);
		et_name = (EditText) findViewById(R.id.et_name);
		btn_generate = (Button) findViewById(R.id.btn_generate);
		// Starts disabled because no name or sex has been entered yet.
		btn_generate.setEnabled(false);
		tv_location = (TextView) findViewById(R.id.tv_location);
		initListener();
	}
	@Override
	public void initData() {
		setTitle("访客通行");
		// Shows the house as project, building and house names joined with no separator.
		tv_location.setText(SelletorApplication.Instance().getUserInfo().getMainProjectName()+SelletorApplication.Instance().getUserInfo().getMainBuildingName()+SelletorApplication.Instance().getUserInfo().getMainHouseName());
	}
	
	public void onGenerateClick(View v) {
		// Flag forwarded by the list screen, false when absent.
		boolean isVistorPromiss = getIntent().getBooleanExtra("isVistorPromiss", false);
		
		// With visitor permission and a usable bluetooth key, let the user choose; otherwise decide directly
		if (isVistorPromiss && InitLopeSdk.checkBluePermission()
				&& (MySharePreferencesForBluetooth.checkNuoPuDunPermission() || MySharePreferencesForBluetooth.checkLiFangPermission())) {
			showKeyPopwindow(v);
		} else if((isVistorPromiss && !InitLopeSdk.checkBluePermission()) || (isVistorPromiss && !MySharePreferencesForBluetooth.checkNuoPuDunPermission())){
			turnToNext(false);
			
		}
		else if(InitLopeSdk.checkBluePermission() && MySharePreferencesForBluetooth.checkNuoPuDunPermission()){
			turnToNext(true);
		}else if(InitLopeSdk.checkBluePermission() && MySharePreferencesForBluetooth.checkLiFangPermission()){
			turnToNext(true);
		}
		else{
			showToast("请检查权限");
		}
	}
	/**
	 * Builds the new-pass request from the current form. isBultToot tells the detail screen
	 * whether the bluetooth key was chosen.
	 */
	public void turnToNext(boolean isBultToot) {
		if(windowkey!=null)
			windowkey.dismiss();
		Intent intent = new Intent(this,VisitorDetailActivity.class);
		intent.putExtra("name", et_name.getText().toString().trim());
		// The male label becomes "01". Any other label, including the placeholder, becomes "02".
		intent.putExtra("sex", tv_sex.getText().toString().trim().equals("男")? "01":"02");
		intent.putExtra("status", "invalid");
		// isGenerate true with status "invalid" marks a newly created pass, unlike the list
		// screen, which sends an existing passId and its real status.
		intent.putExtra("isGenerate", true);
		intent.putExtra("isBultToot", isBultToot);
		startActivity(intent);
		// Closes the form so going back from the detail screen skips it.
		finish();
	}

	public void onSexSelectClick(View v) {
		// Hides the keyboard first so it does not cover the bottom popup.
		hideSoftKeyboard();
		showPopwindow(v);
	}
	private void showPopwindow(View v) {
		View contentView = ((LayoutInflater) getSystemService(
				Context.LAYOUT_INFLATER_SERVICE)).inflate(
						R.layout.door_popup_select_face, null);
		// Created only once, so the window keeps the content view inflated on its first call.
		if (windowsex == null) {
			windowsex = new PopupWindow(contentView,
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		}
		windowsex.setFocusable(true);
		// Colour 0 is a transparent background. With a background set and focus on, back or an
		// outside touch can dismiss the popup.
		ColorDrawable dw = new ColorDrawable(0);
		windowsex.setBackgroundDrawable(dw);
		windowsex.showAtLocation(v, Gravity.BOTTOM, 0, 0);
		TextView tv_male = (TextView) contentView.findViewById(R.id.tv_male);
		TextView tv_female = (TextView) contentView.findViewById(R.id.tv_female);
		TextView tv_cancel = (TextView) contentView.findViewById(R.id.tv_cancel);
		RelativeLayout rv = (RelativeLayout) contentView.findViewById(R.id.rv);
		tv_male.setOnClickListener(popupwdClickListener);
		tv_female.setOnClickListener(popupwdClickListener);
		tv_cancel.setOnClickListener(popupwdClickListener);
		rv.setOnClickListener(popupwdClickListener);
		windowsex.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
			}
		});
	}
	private void showKeyPopwindow(View v) {
		View contentView = ((LayoutInflater) getSystemService(
				Context.LAYOUT_INFLATER_SERVICE)).inflate(
						R.layout.door_popup_to_bluetooth, null);
		if (windowkey == null) {
			windowkey = new PopupWindow(contentView,
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		}
		windowkey.setFocusable(true);
		ColorDrawable dw = new ColorDrawable(0);
		windowkey.setBackgroundDrawable(dw);
		windowkey.showAtLocation(v, Gravity.BOTTOM, 0, 0);
		TextView tv_confirm = (TextView) contentView.findViewById(R.id.tv_confirm);
		TextView tv_skip = (TextView) contentView.findViewById(R.id.tv_skip);
		TextView tv_cancel = (TextView) contentView.findViewById(R.id.tv_key_cancel);
		RelativeLayout rv = (RelativeLayout) contentView.findViewById(R.id.rv);
		tv_confirm.setOnClickListener(popupwdClickListener);
		tv_skip.setOnClickListener(popupwdClickListener);
		tv_cancel.setOnClickListener(popupwdClickListener);
		rv.setOnClickListener(popupwdClickListener);
		windowkey.setOnDismissListener(new OnDismissListener() {
			
			@Override
			public void onDismiss() {
			}
		});
	}
	/**
	 * Shared by both popups and dispatched on the clicked view's id.
	 */
	OnClickListener popupwdClickListener = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			if(v.getId() == R.id.tv_male){
				// Setting the text fires the sex watcher, which enables generate once a name
				// exists.
				tv_sex.setText("男");
				tv_sex.setTextColor(Color.parseColor("#333333"));
				windowsex.dismiss();
			}else if(v.getId() == R.id.tv_female){
				tv_sex.setText("女");
				tv_sex.setTextColor(Color.parseColor("#333333"));
				windowsex.dismiss();
			}else if(v.getId() == R.id.tv_confirm){
				// Confirm and skip differ only in whether the bluetooth key is requested.
				turnToNext(true);
			}else if(v.getId() == R.id.tv_skip){
				turnToNext(false);
			}
			else{
				// cancel buttons and the outer area close whichever popup is showing
				if(windowkey!=null&&windowkey.isShowing()){
					windowkey.dismiss();
				}else if(windowsex!=null&&windowsex.isShowing()){
					windowsex.dismiss();
				}
			}
		}
	};
	private void initListener() {
		et_name.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Re-checks both fields on every name edit, so clearing the name disables generate
				// again while the sex label still reads "性别".
				if(tv_sex.getText().equals("性别")||TextUtils.isEmpty(et_name.getText())){
					btn_generate.setEnabled(false);
				}else
					btn_generate.setEnabled(true);
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		tv_sex.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Only ever enables, because any sex change replaces the placeholder with a real
				// choice.
				if(TextUtils.isEmpty(et_name.getText()))
					return;
				btn_generate.setEnabled(true);
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}
}
