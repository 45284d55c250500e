/*
 * Shows the incoming video intercom call screen for one peer, whose peer id and door name come
 * from the launch intent's extras. initView wakes the display over the lock screen and wires the
 * answer, reject and back buttons. It also requests audio and phone permissions and registers a
 * receiver whose four actions all close the screen. Answering hands the peer id to VideoSDK and to
 * LinPhoneCallActivity. Rejecting, backing out, cancelling or denying permissions, and the
 * door-open or busy broadcasts, all go through stopCall. stopCall's isStop flag makes the
 * decline-and-end pair reach VideoSDK at most once per instance.
 */
package com.pelreren.client3.linphone;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import cn.com.egova.videolibs.sdk.VideoSDK;
import cn.com.egova.videolibs.utils.LogUtils;

import com.pelreren.base.BaseActivity;
import com.pelreren.client3.R;
import com.pelreren.lib3.util.LogUtil;
import com.pelreren.lib3.util.PermissionUtils;
import com.pelreren.lib3.util.ToastUtil;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class RingsActivity extends BaseActivity implements View.OnClickListener, PermissionUtils.PermissionCallback {
	/**
	 * Set by the first stopCall and never cleared, so later calls from other exit paths (reject,
	 * back, denial, broadcasts) return early.
	 */
	private boolean isStop = false;

	private ImageView img_answer;
	private ImageView img_reject;
	private ImageView iv_finsh_back;
	/**
	 * Stays empty when the extra is missing, and is then passed to VideoSDK and the call screen as
	 * is.
	 */
	private String peerID = "";

	private String doorName = "";
	/**
	 * Assigned as the last step of initView, so it refers to the most recently initialized ring
	 * screen.
	 */
	public static RingsActivity instance;

	private BroadcastReceiver receiver = null;
	/**
	 * Static and shared across instances; in this class only cancelTask touches them, and only
	 * when the call is answered.
	 */
	public static TimerTask callTimerTask;
    public static Timer callTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Bundle.getString with a default also maps a stored null to the empty string, so both fields
     * are never null after this.
     */
    private void parseIntent() {
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			if (bundle.containsKey("peerID")) {
				peerID = bundle.getString("peerID", "");
			}
			if (bundle.containsKey("doorName")) {
				doorName = bundle.getString("doorName", "");
			}
		}
	}
	
	/**
	 * Request code 10001; the outcome returns through onRequestPermissionsResult to
	 * onPermissionGranted or onPermissionDenied, while cancelling the rationale dialog ends the
	 * call and closes the screen.
	 */
	public void cheakPromission(Activity activity){
        PermissionUtils.with(activity)
                .addRequestCode(10001)
                .permissions(
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.CALL_PHONE)
                .setOnCancelClickListener(new PermissionUtils.OnCancelClickListener() {
                    @Override
                    public void cancel() {
						stopCall();
                        finish();
                    }
                })
                .rationale("获取云对讲所需权限")
                .request();

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Handles request code 10000 by re-checking both permissions; granted re-enables
		// answering, otherwise a failure toast is shown and the screen stays open.
		if (requestCode == 10000) {
			if (PermissionUtils.hasPermissions(getApplicationContext(), Manifest.permission.RECORD_AUDIO,
					Manifest.permission.CALL_PHONE)) {
				img_answer.setClickable(true);
			} else {
				ToastUtil.showCustomToastToCenter(this, "获取权限失败，无法工作");
			}
		}
	}

	@Override
	public void initView() {
		setContentView(R.layout.activity_pelreren3_linphone_rings);
		
		// Lets the ring screen appear above the keyguard and switch the display on for an incoming
		// call.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
				WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
				WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);

		// Runs before any listener is attached, so clicks and broadcasts always see the parsed
		// peer id.
		parseIntent();

		img_answer = (ImageView) findViewById(R.id.img_answer);
		img_reject = (ImageView) findViewById(R.id.img_reject);
		iv_finsh_back = (ImageView) findViewById(R.id.iv_finsh_back);
		
		iv_finsh_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				stopCall();
				finish();
			}
		});

		img_answer.setClickable(true);
		img_answer.setOnClickListener(this);
		img_reject.setOnClickListener(this);
		
		// Permission denial from this request finishes the activity, while the receiver below is
		// still registered and is unregistered in onDestroy.
		cheakPromission(this);
		registerReceivers();
        instance = this;
	}

	private void registerReceivers() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("cn.com.egova.videolibs.BROADCAST_DISCONNECT");
		filter.addAction("cn.com.egova.videolibs.BROADCAST_CAPTURE_OFFLINE");
		filter.addAction("openSuccess");
		filter.addAction("oncapturebusy");
		// Disconnect and device-offline only close the screen; door-open and busy also decline and
		// end the call through stopCall first.
		receiver = new BroadcastReceiver() {

			@Override
			public void onReceive(Context context, Intent intent) {
				String action = intent.getAction();
				if(action.equals("cn.com.egova.videolibs.BROADCAST_DISCONNECT")) {
					LogUtil.i("视频对讲断线");
					finish();
				} else if(action.equals("cn.com.egova.videolibs.BROADCAST_CAPTURE_OFFLINE")) {
					LogUtil.i("门禁设备断线");
					finish();
              }else if(action.equals("openSuccess")){
            	  LogUtil.i("开门成功");
					stopCall();
					finish();
              }else if (action.equals("oncapturebusy")){
            	  LogUtil.i("正在通话中");
					stopCall();
					finish();
              }
			}
		};
		registerReceiver(receiver, filter);
	}

   

	/**
	 * Cancels the shared timer and purges its queue, then cancels the task separately; either may
	 * be null if nothing scheduled them.
	 */
	private void cancelTask() {
		if(callTimer!=null){
			callTimer.cancel();
			callTimer.purge();
		}
		
		if(callTimerTask!=null)
			callTimerTask.cancel();
	}

	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		if (viewId == R.id.img_answer) {
			// The pending timer task is cancelled before accepting, so it cannot run after the
			// call is taken.
			cancelTask();
			VideoSDK.acceptCall(peerID);

			// The call screen receives the peer id as sipId and act=accept; this screen finishes
			// without calling stopCall, so the accepted call is left running.
			Intent intent = new Intent(this, LinPhoneCallActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			Bundle bundle = new Bundle();
			bundle.putString("sipId", peerID);
			bundle.putString("act", "accept");
			intent.putExtras(bundle);
			startActivity(intent);
			finish();
		} else if (viewId == R.id.img_reject) {
			stopCall();
			finish();
		}else if (viewId == R.id.tv_orient) {
			
			// Opens the door for the current peer without ending the call or closing the screen.
			LogUtils.i("--------doorsip="+peerID);
			LinPhoneSDK.newInstance().openDoor(peerID);
		}
	}


	@Override
	protected void onDestroy() {
		// Sent on every destroy, whichever path closed the screen, before the receiver is removed.
		Intent intent = new Intent();
		intent.setAction("com.mMediaPlayer");
		sendBroadcast(intent);
		if (receiver != null) {
			unregisterReceiver(receiver);
		}
		
		// Drops the cancel listener set in cheakPromission as the activity goes away.
		PermissionUtils.removeOnCancelClickListener();
		super.onDestroy();
	}

	@Override
	public void onPermissionGranted(int requestCode, List<String> perms) {
	  	//只有 打开权限成功才能打开麦克
    	img_answer.setClickable(true);
	}

	@Override
	public void onPermissionDenied(int requestCode, List<String> perms) {
		// Denied permissions end the call rather than leaving the screen ringing.
		stopCall();
		finish();
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Forwards the raw result so PermissionUtils can dispatch it to onPermissionGranted or
		// onPermissionDenied.
		PermissionUtils.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
	}

	@Override
	public void initData() {

	}

	@Override
	public void onBackPressed() {
		// Ends the call before the default back handling closes the activity.
		stopCall();
		super.onBackPressed();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
    
	@Override
	protected void onPause() {
		super.onPause();
	}
	
    /**
     * Declines, then ends; for example, reject followed by onPermissionDenied sends only one
     * decline and one end.
     */
    private void stopCall() {
		if (isStop) {
			return;
		}
        isStop = true;

		VideoSDK.declineCall(peerID);
		VideoSDK.endCall();
    } 

}
