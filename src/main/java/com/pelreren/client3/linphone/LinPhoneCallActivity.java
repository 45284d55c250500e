/*
 * Hosts a live video intercom session with one door device, whose id arrives in the "sipId" extra.
 * onCreate binds the views, reads the id, moves the SDK's shared live video view into this screen
 * and starts video. It then registers a receiver for disconnect, device-offline, door-opened and
 * busy broadcasts, which P2PService sends. Hang-up, door opened, busy and onPause each call
 * stopCall, which ends the call and stops audio and video for the same id. onDestroy unregisters
 * the receiver.
 */
package com.pelreren.client3.linphone;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.egova.videolibs.sdk.VideoSDK;

import com.pelreren.client3.R;
import com.pelreren.lib3.util.LogUtil;

public class LinPhoneCallActivity extends Activity implements View.OnClickListener {

    @BindView(R.id.layout_video)
    LinearLayout layoutVideo;
    @BindView(R.id.layout_prvw)
    LinearLayout layoutPrvw;
    @BindView(R.id.hangUp)
    ImageView hangUp;
    @BindView(R.id.opendoor)
    ImageView opendoor;


    /**
     * Stays empty unless parseIntent finds a "sipId" extra; in that case every SDK call here
     * receives the empty string.
     */
    private String sID = "";

    private BroadcastReceiver receiver = null;
    private long mExitTime;
    private boolean isShowVideo = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_linphone_single_call);
        // Must run after setContentView so the annotated views exist, and before initView, which
        // uses them.
        ButterKnife.bind(this);
        parseIntent();
        initView();
    }


    private void parseIntent() {
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            if (bundle.containsKey("sipId")) {
                sID = bundle.getString("sipId", "");
            }
        }
    }

    private void initView() {
        hangUp.setOnClickListener(this);
        opendoor.setOnClickListener(this);

        // The SDK keeps a single live video view, and a view can have only one parent. Removing
        // all children of its previous parent frees it to be added to this layout below.
        if (VideoSDK.mLiveWnd != null) {
            ViewGroup parent = (ViewGroup) VideoSDK.mLiveWnd.getParent();
            if (parent != null) {
                parent.removeAllViews();
            }
        }
        layoutVideo.addView(VideoSDK.mLiveWnd);

        // Started with the id read from the intent; stopCall stops audio and video using that same
        // id.
        VideoSDK.videoStart(sID);
        registerReceivers();
    }

    private void registerReceivers() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("cn.com.egova.videolibs.BROADCAST_DISCONNECT");
        intentFilter.addAction("cn.com.egova.videolibs.BROADCAST_CAPTURE_OFFLINE");
        intentFilter.addAction("openSuccess");
        intentFilter.addAction("oncapturebusy");
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // Link loss and the device going offline close the screen without calling stopCall
                // directly; finishing still passes through onPause, which calls it.
                if (action.equals("cn.com.egova.videolibs.BROADCAST_DISCONNECT")) {
                    LogUtil.i("视频对讲断线");
                    finish();
                } else if (action.equals("cn.com.egova.videolibs.BROADCAST_CAPTURE_OFFLINE")) {
                    LogUtil.i("门禁设备断线");
                    finish();
                } else if (action.equals("openSuccess")) {
                    LogUtil.i("开门成功");
                    stopCall();

                } else if (action.equals("oncapturebusy")) {
                    LogUtil.i("正在通话中");
                    stopCall();
                    finish();
                }
            }
        };
        // From Android 13 the receiver is registered as not exported, so only broadcasts from
        // inside this app reach it; P2PService sends these actions with its own package set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, intentFilter);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the call whenever this screen leaves the foreground. The call can come after
        // hang-up or busy has already stopped it, so stopCall may run twice.
        stopCall();

    }

    @Override
    protected void onDestroy() {
        // Pairs with registerReceivers, which initView calls during onCreate.
        unregisterReceivers();
        super.onDestroy();
    }

    private void unregisterReceivers() {
        unregisterReceiver(receiver);
    }

    private void stopCall() {
        VideoSDK.endCall();
        /**关闭音频播放*/
        VideoSDK.audioStop(sID);
        /**关闭视频播放*/
        VideoSDK.videoStop(sID);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.opendoor:
                // Asks the device to open the door; the result returns later as the "openSuccess"
                // broadcast handled above, which ends the call.
                VideoSDK.remoteOpendoor(sID);
                break;
            case R.id.hangUp:
                stopCall();
                finish();
                break;
            default:
                break;
        }
    }
}
