/*
 * Receives the video SDK's events and turns them into app actions. onCreate installs one listener
 * with VideoSDK.SetOnEvent. Its callbacks log, show toasts, or relay state through
 * sendFunctionMessage, which broadcasts an action within this package 500 ms later for
 * LinPhoneCallActivity and the ringtone receiver. An incoming call starts the ringtone and
 * vibration and registers the receiver that stops them. It then either opens RingsActivity
 * directly or wakes the screen and posts a notification. onDestroy detaches the listener and stops
 * the ringtone and vibration.
 */
package com.pelreren.client3.linphone;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.com.egova.videolibs.sdk.CallStateListener;
import cn.com.egova.videolibs.sdk.VideoSDK;

import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.push.NotificationUtil;
import com.pelreren.lib3.util.LogUtil;

import java.util.Random;

/**
 * Description:     云对讲
 */
public class P2PService extends Service {
    /**
     * Set in onCreate; onDestroy clears both this field and the SDK registration.
     */
    public VideoSDK.OnEventListener mListener = null;
    private WiFiConnectChangedReceiver wifiReceiver;

    /**
     * Id of the latest incoming caller, stored by startAlarm and used by stopCall to decline that
     * caller.
     */
    private String peerID = "";
    /**
     * Obtained when a call starts ringing, then handed to the stop receiver and cancelled again in
     * onDestroy.
     */
    private Vibrator vibrator;

    @Override
    public void onCreate() {
        super.onCreate();
        Log.e("P2PService", "------onCreate");
        mListener = new CallStateListener() {
            // 登录P2P服务器回调接口
            public void onLogin(boolean bLogin, String reason) {
                if (bLogin) {
                    LogUtil.e("登录P2P服务器成功");
                } else {
                    LogUtil.e("登录P2P服务器失败, 错误码:" + reason);
                }
            }

            // 注销登录/离线
            public void onLogout() {
                LogUtil.i("注销登录/离线");
            }

            // 和服务器断开连接
            public void onDisconnect() {
                /**视频呼叫时对方挂断*/
                sendFunctionMessage("cn.com.egova.videolibs.BROADCAST_DISCONNECT");
            }

            // 连接服务器
            public void onConnect() {
                // Unlike the other events, the connected state is sent at once through the local
                // broadcast manager, not through the delayed package broadcast.
                LocalBroadcastManager.getInstance(P2PService.this).sendBroadcast(new Intent("cn.com.egova.videolibs.BROADCAST_CONNECTED"));
            }

            @Override
            public void onPeerOffline() {
                /**主动呼叫门禁，门禁没有回应*/
                sendFunctionMessage("cn.com.egova.videolibs.BROADCAST_CAPTURE_OFFLINE");
            }

            // 接收到透传命令回调接口
            public void onMessage(String type, String content) {
                super.onMessage(type, content);
            }

            // 开门结果回调接口
            public void onOpenDoor(boolean success) {
                if (success) {
                    showToast("开门成功");
                    sendFunctionMessage("openSuccess");
                } else {
                    showToast("开门失败");
                }
            }

            // 接收到呼叫
            public void onCallInComing(String peerID, String doorName, String deviceType) {
                // Ringing starts and the stop receiver is registered before the code decides how
                // to present the call.
                registerWiFiConnectReceiver();
                startAlarm(peerID, doorName);

            }


            // 取消呼叫
            public void onCaptureHangup() {
                /**设备主动挂断*/
                sendFunctionMessage("cn.com.egova.videolibs.BROADCAST_DISCONNECT");
                /***停止播放来电响铃**/
                sendFunctionMessage("com.mMediaPlayer");
                // Removes every notification this app has posted, including the incoming-call ones
                // from sendNotification, whose random ids are not kept.
                NotificationManager manager = (NotificationManager) SelletorApplication.Instance().getSystemService(NOTIFICATION_SERVICE);
                manager.cancelAll();
            }

            // 门禁终端忙
            public void onCaptureBusy() {
                super.onCaptureBusy();
                sendFunctionMessage("oncapturebusy");
            }

            public void onReplyError() {
                super.onReplyError();
                showToast("开门失败");

            }

            @Override
            public void onVideoCamera(String path) {
                LogUtil.i("抓拍照片成功，保存路径:" + path);
            }

            @Override
            public void onRecordStopAudio(String peerId, String recordPath) {
                LogUtil.i("录音操作完成");
            }

            @Override
            public void onRecordStopVideo(String peerId, String recordPath) {
                LogUtil.i("录视频操作完成");

            }
        };
        VideoSDK.SetOnEvent(mListener);
    }

    /**
     * The new-task flag is needed because the activity is started from a service, which has no
     * activity task of its own.
     */
    public void onIncomingReceived(String peerId, String doordName) {
        Intent i = new Intent();
        i.setClass(this, RingsActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra("peerID", peerId);
        i.putExtra("doorName", doordName);

        startActivity(i);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e("P2PService", "P2PService------onStartCommand");
        // Asks the system to recreate the service after it is killed, which runs onCreate again
        // and reinstalls the SDK listener.
        return Service.START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    private void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    private void registerWiFiConnectReceiver() {
        /*******************播放铃声 震动设备*****************************/
        try {
            // If anything here throws, such as a missing player, the stack trace is printed and
            // the rest of the ringing setup is skipped, but the receiver registration below still
            // runs.
            SelletorApplication.Instance().getmMediaPlayer().start();
            vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            // With repeat index 0 the whole pattern loops: wait 3 s, vibrate 1 s, wait 3 s,
            // vibrate 1 s, and so on until cancel is called.
            long[] pattern = {3000, 1000, 3000, 1000};// 停止 开启 停止
            //  设置震动频率  -1是不重复，非-1 为从pattern的指定下标开始重复
            vibrator.vibrate(pattern, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.mMediaPlayer");
        // The receiver is built once and keeps the vibrator it received on the first call; later
        // calls reuse it.
        if (wifiReceiver==null){
            wifiReceiver=   new  WiFiConnectChangedReceiver(vibrator);
        }
       
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(wifiReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(wifiReceiver, intentFilter);
        }
    }

    private void startAlarm(String peerID, String doordName) {
        P2PService.this.peerID = peerID;
        /**屏幕放亮，并判断是否要输入密码解锁 ，并 立即启动app*/
        if (checkOnScree()) {
            if (!checkPasswordToUnLock()) {
                if (isForeground(SelletorApplication.Instance())) {
                    onIncomingReceived(peerID, doordName);
                } else {
                    wakeUpAndUnlock(SelletorApplication.Instance());
                    sendNotification(peerID, doordName);
                }
            } else {
                wakeUpAndUnlock(SelletorApplication.Instance());
                sendNotification(peerID, doordName);
            }
        } else {
            wakeUpAndUnlock(SelletorApplication.Instance());
            sendNotification(peerID, doordName);
        }
    }

    public static class WiFiConnectChangedReceiver extends BroadcastReceiver {

        private Vibrator vibrator2;

        public WiFiConnectChangedReceiver(Vibrator vibrator) {
            this.vibrator2 = vibrator;

        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Stops playback and drops the application's player reference. Any exception during
            // this is ignored.
            if (action.equals("com.mMediaPlayer")) {
                try {
                    if (SelletorApplication.Instance().getmMediaPlayer() != null) {
                        SelletorApplication.Instance().getmMediaPlayer().stop();
                        SelletorApplication.Instance().mMediaPlayer = null;
                    }
                    if (vibrator2 != null) {
                        vibrator2.cancel();
                    }
                } catch (Exception e) {


                }
            }

        }
    }

    private void sendNotification(String peerID, String doordName) {
        Random random = new Random();
        // A random id from 0 to 9999 lets separate calls post separate notifications rather than
        // replace each other, though two calls can draw the same id.
        int random_number = random.nextInt(10000);
        Intent i = new Intent();
        i.setClass(this, RingsActivity.class);
        i.putExtra("peerID", peerID);
        i.putExtra("doorName", doordName);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The request code is fixed and FLAG_UPDATE_CURRENT is set, so the newest caller's extras
        // replace those in any earlier pending intent.
        PendingIntent fullScreenPendingIntent = PendingIntent.getActivity(this, 12222, i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification notification2 = null;
        // Only the small icon depends on the SDK level; every other notification argument is the
        // same.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            notification2 = NotificationUtil.buildNotification(this, R.drawable.ic_launcher_small, Color.WHITE, true, "云对讲", "云对讲", "想家来了条视频通知", "100000",
                    null, fullScreenPendingIntent);
        } else {
            notification2 = NotificationUtil.buildNotification(this, R.drawable.ic_launcher, Color.WHITE, true, "云对讲", "云对讲", "想家来了条视频通知", "100000",
                    null, fullScreenPendingIntent);
        }
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        manager.notify(random_number, notification2);

    }

    private boolean isForeground(Context context) {
        if (context != null) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // Looks only at the top task and returns true when its top activity belongs to this
            // app's package.
            ActivityManager.RunningTaskInfo info = am.getRunningTasks(1).get(0);
            String currentPackageName = info.topActivity.getPackageName();
            if (!TextUtils.isEmpty(currentPackageName) && currentPackageName.equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    private void sendFunctionMessage(final String functionName) {

        // new Handler() uses the calling thread's looper, so callers must be on a thread that has
        // one. Setting the package limits delivery to this app's receivers, which is what lets the
        // not-exported receivers accept it.
        new Handler().postDelayed(new Runnable() {// 500毫秒后发送广播

            @Override
            public void run() {
                Intent intent = new Intent();
                intent.setAction(functionName);
                intent.setPackage(getPackageName());
                sendBroadcast(intent);

            }
        }, 500);
    }

    @Override
    public synchronized void onDestroy() {
        // The SDK listener is detached first, so no callback arrives while the resources below are
        // released.
        this.mListener = null;
        VideoSDK.SetOnEvent(null);
        super.onDestroy();
        try {
            if (SelletorApplication.Instance().getmMediaPlayer() != null) {
                SelletorApplication.Instance().getmMediaPlayer().stop();
                SelletorApplication.Instance().mMediaPlayer = null;
            }

        } catch (Exception e) {


        }

        if (vibrator != null) {
            vibrator.cancel();
        }
    }

    public void wakeUpAndUnlock(Context context) {
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        KeyguardManager.KeyguardLock kl = keyguardManager.newKeyguardLock("unLock");
        kl.disableKeyguard();
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // ACQUIRE_CAUSES_WAKEUP makes acquiring the lock turn the screen on. The lock is released
        // right after, which leaves the screen to its normal timeout.
        PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "bright");
        //点亮屏幕
        wl.acquire();
        //释放
        wl.release();

    }

    private boolean checkOnScree() {
        //如果亮屏了则返回true
        PowerManager pm = (PowerManager) SelletorApplication.Instance().getSystemService(Context.POWER_SERVICE);
        // True when the screen is on, whether or not it is locked.
        return pm.isScreenOn();
    }

    private boolean checkPasswordToUnLock() {
        KeyguardManager km = (KeyguardManager) SelletorApplication.Instance().getSystemService(Context.KEYGUARD_SERVICE);
        // True while the keyguard restricts input, meaning the user must unlock before using the
        // device.
        return km.inKeyguardRestrictedInputMode();
    }

    /**
     * 结束视频通话
     **/
    private void stopCall() {

        // A caller is declined only when startAlarm has stored an id; endCall runs either way.
        if (!TextUtils.isEmpty(peerID)) {
            VideoSDK.declineCall(peerID);
        }
        VideoSDK.endCall();
    }


}
