/*
 * A shared base for activities that run without requiring a login. onCreate restores the saved
 * session into HttpUtil when it is missing, then builds the loading dialog, sets the layout, binds
 * views and calls the subclass hooks initView, initImmersionBar and initData in that order. The
 * base also pins the font scale to the default, turns a few server error codes into a logout or a
 * restart, gates the loading dialog on the resume and pause state, and undoes all of its setup in
 * onDestroy.
 */
package com.pelreren.client3.user.base;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.didiglobal.booster.instrument.ShadowToast;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.user.model.UserInfo;
import com.pelreren.client3.user.model.UserVerifyUtil;
import com.pelreren.lib3.http.rsa.HttpUtil;
import com.pelreren.lib3.view.dialog.LoadingDialog;
import com.gyf.barlibrary.BarHide;
import com.gyf.barlibrary.ImmersionBar;

public abstract class BaseNotLoginActivity extends AppCompatActivity {
	public static final int PAGE_SIZE = 20;
	private Unbinder mUnbinder;
	public LoadingDialog loadingDialog;
	protected ImmersionBar mImmersionBar;


	@Override
	public void onConfigurationChanged(@NonNull Configuration newConfig) {
		// Calling getResources() here resets the font scale as a side effect; its return value is
		// not needed.
		if (newConfig.fontScale != 1)//非默认值
			getResources();
		super.onConfigurationChanged(newConfig);
	}

	//禁止app内的字体单独变大
	@Override
	public Resources getResources() {
		Resources resources = super.getResources();
		// Any scale other than 1, for example 1.3 from the system font setting, is replaced by a
		// default Configuration, so text keeps its designed size.
		if (resources.getConfiguration().fontScale != 1) {
			android.content.res.Configuration configuration = new android.content.res.Configuration();
			configuration.setToDefaults();//设置默认
			resources.updateConfiguration(configuration,resources.getDisplayMetrics());
		}
		return resources;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SelletorApplication.Instance().addActivity(this);
		// 会话信息为空时从数据库恢复用户信息
		if (TextUtils.isEmpty(HttpUtil.SESSION_ID) || TextUtils.isEmpty(HttpUtil.USER_ID)) {
			recoverUserInfo();
		}
		loadingDialog = new LoadingDialog(this);
		loadingDialog.setCancelable(true);
		// A subclass that returns 0 sets its own content view; the layout has to be in place
		// before ButterKnife.bind, which looks up views in the window.
		if (getLayoutResID() != 0)
			setContentView(getLayoutResID());

		// mUnbinder is released in onDestroy; unbinding the same binding twice throws.
		mUnbinder = ButterKnife.bind(this);
		initView();
		initImmersionBar();
		initData();
	}

	private void recoverUserInfo() {
		UserInfo userInfo = SelletorApplication.getUserInfoFromDb();
		// With no stored user, the HttpUtil session fields stay empty.
		if (userInfo != null) {
			SelletorApplication.Instance().setAndSaveUserInfo(userInfo);
			HttpUtil.USER_ID = "" + userInfo.getUserId();
			HttpUtil.SESSION_ID = userInfo.getSessionId();
		}
	}

	public void showToast(String txt) {
		ShadowToast.show(Toast.makeText(this, txt, Toast.LENGTH_SHORT));
	}

	public void showToast(String msg, int code) {
		// Only codes -10001 and -6 trigger an action (a session-timeout toast plus logout, or an
		// app restart); any other code just shows msg.
		if (code == -10001) {
			showToast(getString(R.string.session_timeout));
			SelletorApplication.Instance().logout();
		} else if (code == -6) {
			SelletorApplication.Instance().restart();
		} else
			ShadowToast.show(Toast.makeText(this, msg, Toast.LENGTH_SHORT));
	}

	/**
	 * 检测用户签署状态.
	 */
	protected boolean checkVerifyInfo() {

		// Returns true only when the user can add reports and has a nickname. Otherwise it shows
		// the verify dialog, passing true when only the nickname is missing.
		if (SelletorApplication.Instance().getUserInfo().canAddReport()) {
			//判断是否设置昵称
			if (!TextUtils.isEmpty(SelletorApplication.Instance().getUserInfo().getNickName()))
				return true;
			else {
				showVerifyInfoDialog(true);
				return false;
			}
		} else {
			showVerifyInfoDialog(false);
			return false;
		}
	}

	private UserVerifyUtil userVerifyUtil;

	public void showVerifyInfoDialog(boolean isDataImproved) {
		if (userVerifyUtil == null) {
			userVerifyUtil = new UserVerifyUtil();
		}
		UserVerifyUtil.showVerifyInfoDialog(BaseNotLoginActivity.this, isDataImproved);
	}

	protected void setTitle(String title) {
		TextView tv_title = (TextView) findViewById(com.pelreren.client3.R.id.tv_title);
		// Concatenating with "" turns a null title into the text "null". The layout must contain
		// tv_title, or this line throws.
		tv_title.setText("" + title);
	}

	public void onBackClick(View view) {
		onBackPressed();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The loading dialog is allowed to show from onResume and blocked again in onPause and
		// onStop.
		setLoadingDialogState(true);
	}

	@Override
	protected void onPause() {
		super.onPause();
		setLoadingDialogState(false);
	}

	@Override
	protected void onStop() {
		super.onStop();
		setLoadingDialogState(false);
	}

	@Override
	protected void onDestroy() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
		if (mImmersionBar != null)
			ImmersionBar.with(this).destroy();
		// If mImmersionBar is set, its resources are released before unbinding, and the activity
		// leaves the application's list before super.onDestroy.
		mUnbinder.unbind();
		SelletorApplication.Instance().removeActivity(this);
		super.onDestroy();
	}

	private void setLoadingDialogState(boolean state) {
		if (loadingDialog != null) {
			loadingDialog.setCanShow(state);
		}
	}

	protected String[] initDeviceInfo() {
		// Array slots are 0 for versionName, 1 for the fixed tag "home" and 2 for "MODEL|RELEASE".
		String[] mDeviceInfo = new String[3];
		PackageInfo info;
		PackageManager packageManager = this.getPackageManager();
		try {
			info = packageManager.getPackageInfo(this.getPackageName(), 0);
			mDeviceInfo[0] = info.versionName;
			packageManager.getApplicationInfo(this.getPackageName(),
					PackageManager.GET_META_DATA);
			mDeviceInfo[1] = "home";
			String os = Build.MODEL + "|" + Build.VERSION.RELEASE;
			mDeviceInfo[2] = os;
			// For example, model "Pixel 5", release "13" and version "2.1" give "Pixel
			// 5|13[2.1]home". If a lookup fails, later slots stay null and DEVICE_INFO is left
			// unchanged.
			HttpUtil.DEVICE_INFO = mDeviceInfo[2] + "[" + mDeviceInfo[0] + "]"
					+ mDeviceInfo[1];
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return mDeviceInfo;
	}

	public void showSoftKeyboard(View et) {
		if (et == null)
			return;
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// The keyboard is not requested for a view that has no window token, meaning it is not yet
		// attached.
		if (imm == null || et.getWindowToken() == null)
			return;
		imm.showSoftInput(et, InputMethodManager.SHOW_FORCED);
	}

	@Override
	public void onBackPressed() {
		// Always finishes directly instead of running the default back handling.
		finish();
	}

	public abstract int getLayoutResID();

	public abstract void initView();

	public abstract void initData();

	/**
	 * 初始化沉浸式
	 * Init immersion bar.
	 */
	private void initImmersionBar() {
		mImmersionBar = ImmersionBar.with(this);
		// A subclass returning true lays the status bar over its content and pads a title bar
		// through setStatusBarColorViaTitleBar(View). The default branch gives a semi-transparent
		// status bar and fits the content below it.
		if (setStatusBarColorViaTitleBar()) {
			mImmersionBar.navigationBarColor(R.color.semi_transparent)
					.statusBarDarkFont(true, 0.3f)
					.hideBar(getFlagHideStatusBar())
					.init();
		} else {
			mImmersionBar.navigationBarColor(R.color.semi_transparent)
					.statusBarColor(R.color.semi_transparent)
					.fitsSystemWindows(true)
					.statusBarDarkFont(true, 0.3f)
					.init();
		}
	}

	protected boolean setStatusBarColorViaTitleBar(){
		return false;
	}
	protected BarHide getFlagHideStatusBar() {
		return BarHide.FLAG_SHOW_BAR;
	}

	protected void setStatusBarColorViaTitleBar(View titleBar) {
		ImmersionBar.setTitleBar(this, titleBar);
	}

}
