/*
 * Confirms a booked visitor parking and builds an invitation text from the intent's extras. The
 * user can share that text through a share dialog. initData must run before onVisitorShareClick,
 * because the click only reads the shareContent field that initData fills in. Both the top-bar
 * back button and the hardware back key go to CarVisitorsActivity and close this screen.
 */
package com.pelreren.client3.parking;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.pelreren.base.BaseActivity;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.share.ShareToolsDialogFragment;
import com.pelreren.client3.share.model.ShareInfo;
import com.pelreren.lib3.util.TimeUtil;

/**
 * 预约访客停车后跳转到访客成功说页面
 */
public class VisitorsSuccessActivity extends BaseActivity {

	private TextView tv_in_time;
	private String phoneNum;
	String shareContent;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.setContentView(R.layout.activity_visitos_success);
		super.onCreate(savedInstanceState);
		
	}

	@Override
	public void initView() {
		tv_in_time = (TextView)findViewById(R.id.tv_in_time);
		
	}

	@Override
	public void initData() {
		setTitle("预约访客停车");
		Intent intent = getIntent();
		String visitorTime = intent.getStringExtra("visitorTime");
		// visitorTime is treated as a date only, so midnight is appended to form the full
		// timestamp that TimeUtil.toChinestTime converts.
		String chineseTime = TimeUtil.toChinestTime(visitorTime + " 00:00:00");
		String visitorName = intent.getStringExtra("visitorName");
		phoneNum = intent.getStringExtra("phoneNumber");
		String hostName = intent.getStringExtra("hostName");
		String hostHome = intent.getStringExtra("hostHome");
		String hostPartk = intent.getStringExtra("park");
		// The phone tail is substring(7, 11), which takes characters 8 to 11. For an 11-digit
		// number these are the last four digits. A null number, or one shorter than 11 characters,
		// leaves the brackets empty.
		shareContent = "尊敬的" + visitorName + "，您的好友" + hostName + "(手机尾号" + ((phoneNum != null && phoneNum.length() >=11)? phoneNum.substring(7, 11):"")
				+ ")邀请您在" + chineseTime + "前往【" + hostHome + "】做客，届时您可驾车进入【" + hostPartk + "】";
		tv_in_time.setText(visitorTime);
	}
	
	/*
	 * btn share to visitor
	 */
	public void onVisitorShareClick(View view) {
		// Shares the invitation built in initData with an empty title.
		ShareInfo shareInfo = new ShareInfo(6, 6, ""/*shareTitle*/, shareContent);
		// The share carries the logged-in user's own mobile number, not the visitor's phoneNum.
		shareInfo.setPhoneNum(SelletorApplication.Instance().getUserInfo().getMobile());
		ShareToolsDialogFragment dialog = ShareToolsDialogFragment.newInstance(shareInfo);
		dialog.show(getSupportFragmentManager(), "ShareToolsDialogFragment");
	}
	
	@Override
	public void onBackClick(View v) {
		// The toolbar back button goes through the same navigation as the hardware back key.
		sendMessage();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK){
			sendMessage(); 
			// Returning true consumes the key, so the default back handling does not run as well.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	public void sendMessage() {
		// go to CarVisitorsActivity
		Intent intent = new Intent(this, CarVisitorsActivity.class);
		startActivity(intent);
		// finish removes this screen, so going back from CarVisitorsActivity does not return here.
		finish();
	}

}
