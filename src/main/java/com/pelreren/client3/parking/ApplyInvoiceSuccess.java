/*
 * Confirms an invoice request and, on the button, opens the electronic-invoice web page in
 * PelreRenH5Activity. The page URL carries the user's mobile inside a DES3-encoded p parameter and
 * the app version in v.
 */
package com.pelreren.client3.parking;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.pelreren.base.BaseActivity;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.h5.PelreRenH5Activity;
import com.pelreren.client3.parking.model.ParkConfig;
import com.pelreren.lib3.http.rsa.Des3_g;
import com.pelreren.lib3.http.rsa.HttpUtil;

/**
 * 申请开票成功
 * 
 */
public class ApplyInvoiceSuccess extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_invoice_success);
		super.onCreate(savedInstanceState);
	}

	@Override
	public void initView() {
		setTitle("申请成功");
	}

	@Override
	public void initData() {
	}

	/**
	 * 打开电子发票页面，手机号加密后作为参数
	 */
	public void onInvoidesBackClick(View v) {

		String[] deviceInfo = initDeviceInfo();
		String url = null;
		try {
			// p encodes the text {mobile:"<number>"} with HttpUtil.DES_KEY; v is
			// "enjoy_link|ghome|" followed by the version name from initDeviceInfo.
			url = ParkConfig.ELECTRONIC_INVOICES + "?" + "p=" + Des3_g.encode("{mobile:\"" + SelletorApplication.Instance().getUserInfo().getMobile() + "\"}", HttpUtil.DES_KEY)
					+ "&v=enjoy_link|ghome|" + deviceInfo[0] + "&shareType=" + "pelreren_share";
		} catch (Exception e) {

			e.printStackTrace();
		}
		PelreRenH5Activity.startH5Activity(ApplyInvoiceSuccess.this, url, false, false);
	}

	@Override
	protected String[] initDeviceInfo() {
		// The entries are the version name, the UMENG_CHANNEL meta-data value, and the model
		// joined to the OS release with "|"; if a package lookup fails, entries not yet filled
		// stay null.
		String[] deviceInfo = new String[3];
		PackageManager pm = getPackageManager();
		try {
			deviceInfo[0] = pm.getPackageInfo(getPackageName(), 0).versionName;
			deviceInfo[1] = pm.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData.getString("UMENG_CHANNEL");
			deviceInfo[2] = Build.MODEL + "|" + Build.VERSION.RELEASE;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return deviceInfo;

	}

}
