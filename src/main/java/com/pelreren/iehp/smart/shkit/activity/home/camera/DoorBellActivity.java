/*
 * Shows an incoming doorbell call from a camera. It rings and vibrates, streams live video from an
 * EZ player onto a SurfaceView, and lets the user answer with two-way talk, switch to speaker-only
 * listening, or hang up. initData starts the bell, a one-second timer that closes the screen after
 * MAX_DOORBELL_TIME ticks, a screen-off receiver and the EventBus subscription. onResume starts
 * playback, onPause stops it, and player and talk messages come back through handleMessage, which
 * moves mStatus. The answer state is kept in the answer label's text and in imgAnswer's tag ("1"
 * talking, "2" speaker), and onDestroy releases the player under mPlayerLock.
 */
package com.pelreren.iehp.smart.shkit.activity.home.camera;

import com.pelreren.iehp.smart.shkit.R;
import android.Manifest;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelreren.iehp.smart.shkit.SHUIKitImpl;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.bean.CameraInfoBean;
import com.pelreren.iehp.smart.shkit.eventbus.CameraPlayEventBus;
import com.pelreren.iehp.smart.shkit.util.DialogUtil;
import com.pelreren.iehp.smart.shkit.util.DisplayUtil;
import com.pelreren.iehp.smart.shkit.util.ToastUtils;
import com.pelreren.iehp.smart.shlib.bean.BaseBean;
import com.pelreren.iehp.smart.shlib.callback.BaseCallBack;
import com.pelreren.iehp.smart.shlib.service.EZOpenService;
import com.videogo.errorlayer.ErrorInfo;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.EZPlayer;
import com.videogo.util.ConnectionDetector;
import com.videogo.util.LocalInfo;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements Handler.Callback so that mHandler, which is handed to both the EZ player and
 * VoiceTalk, delivers their messages to handleMessage on the thread that creates it in initData.
 */
public class DoorBellActivity extends BaseActivity implements Handler.Callback {

    @BindView(3430)
    SurfaceView realplaySv;
    @BindView(3429)
    RelativeLayout realplayPlayRl;
    @BindView(2958)
    ImageButton imgAnswer;
    @BindView(2496)
    TextView answerText;
    @BindView(2619)
    ImageButton centerPlayBtn;
    @BindView(3389)
    ProgressBar pblarge;
    @BindView(3823)
    TextView title;


    /**
     * 海康监控对象
     */
    private SurfaceHolder mRealPlaySh = null;
    /**
     * Created lazily by the first startRealPlay that gets past its checks, then reused across
     * pause and resume; released only in onDestroy.
     */
    private EZPlayer mEZPlayer = null;
    /**
     * Guards the snapshot taken on a background thread in stopRealPlay against the release in
     * onDestroy. Once mPlayerReleased is set inside the lock, capturePicture is skipped.
     */
    private final Object mPlayerLock = new Object();
    private boolean mPlayerReleased = false;
    private Handler mHandler = null;
    /**
     * 播放状态：0 初始，1 正在启动，2 已停止，3 正在播放
     */
    private int mStatus = 0;

    /**
     * Registered in initData and unregistered in onDestroy.
     */
    private RealPlayBroadcastReceiver mBroadcastReceiver = null;
    /**
     * Non-null only while two-way talk runs. Each start builds a new instance, and
     * releaseVoiceTalk stops it and clears the field.
     */
    private VoiceTalk voiceTalk;
    /**
     * 响铃最长时间（秒）
     */
    private static final int MAX_DOORBELL_TIME = 60;
    /**
     * 定时器间隔（毫秒）
     */
    private static final int TIMER_PERIODS = 1000;
    /**
     * stopTimer sets this to null, and the tick's UI-thread check reads that to stop rescheduling.
     */
    private Timer mTimer = new Timer();

    /**
     * Read from the "cameraInfoBean" Intent extra. It is dereferenced at once for the title, so
     * the extra must be present.
     */
    private CameraInfoBean cameraInfoBean;
    /**
     * 播放铃声
     */
    private MediaPlayer mMediaPlayer;
    /**
     * 播放振动
     */
    private Vibrator vibrator;
    /**
     * 已响铃的秒数
     */
    private int timeCount = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_door_bell;
    }

    @Override
    public void initView() {
        SHUIKitImpl.getInstance().waitForEZInit();
        requestLocPermission("声音和摄像头", new String[]{
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA
        });
        setSwipeBackEnable(false);
        cameraInfoBean = (CameraInfoBean) getIntent().getSerializableExtra("cameraInfoBean");
        title.setText(cameraInfoBean.getIpcName());
        mRealPlaySh = realplaySv.getHolder();
        mRealPlaySh.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        // Keeps the player's surface in step with the view. A recreated surface is handed to an
        // existing player; on destroy the player is detached and mRealPlaySh cleared, so
        // startRealPlay passes whatever holder is current at that moment.
        mRealPlaySh.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                if (mEZPlayer != null) {
                    mEZPlayer.setSurfaceHold(holder);
                }
                mRealPlaySh = holder;
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                if (mEZPlayer != null) {
                    mEZPlayer.setSurfaceHold(null);
                }
                mRealPlaySh = null;
            }
        });
        showPortraitView();
    }

    private void showPortraitView() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setViewColorStatusBar(true, R.color.gsh_color_ffffff);
        int screenHeight = DisplayUtil.getScreenHeight(this);
        // The player area takes 35% of the screen height; for example, a 2000 px screen gives a
        // 700 px area.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (screenHeight * 0.35));
        realplayPlayRl.setLayoutParams(params);
    }

    @Override
    public void initData() {
        startBell();
        startTimer();
        registerRealPlayReceiver();
        // Uses the current thread's looper; this is the handler both the player and VoiceTalk post
        // to.
        mHandler = new Handler(this);
        // The check prevents a second register call, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 开始播放铃声和震动
     */
    private void startBell() {
        // Any failure here is only logged, including the null that MediaPlayer.create returns when
        // the sound cannot be loaded, so the call screen still opens without ring or vibration.
        try {
            mMediaPlayer = MediaPlayer.create(this, R.raw.door_bell_ring);
            mMediaPlayer.setLooping(true);
            mMediaPlayer.start();
            vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
            long[] pattern = {3000, 1000, 3000, 1000};   // 停止 开启 停止 开启
            vibrator.vibrate(pattern, 0);           //从头开始循环震动
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 开始计时
     */
    private void startTimer() {
        if (mTimer == null) {
            mTimer = new Timer();
        }
        mTimer.schedule(new TimerTask() {
            public void run() {
                timeCount += 1;
                runOnUiThread(() -> {
                    // Once stopTimer has run, a tick already posted to the UI thread returns here.
                    // Otherwise startTimer would build a fresh Timer and resume counting.
                    if (mTimer == null) {
                        return;
                    }
                    if (timeCount < MAX_DOORBELL_TIME) {
                        startTimer();
                    } else {
                        finish();
                    }

                });
            }
        }, TIMER_PERIODS);
    }

    /**
     * Both actions are delivered, but onReceive acts only on ACTION_SCREEN_OFF.
     */
    private void registerRealPlayReceiver() {
        mBroadcastReceiver = new RealPlayBroadcastReceiver();
        IntentFilter localIntentFilter = new IntentFilter();
        localIntentFilter.addAction(Intent.ACTION_USER_PRESENT);
        localIntentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(mBroadcastReceiver, localIntentFilter);
    }

    @Override
    protected void onResume() {
        realplaySv.setBackgroundColor(getResources().getColor(R.color.gsh_color_333333));
        startRealPlay();
        // onPause always releases talk. If the call was already answered (label shows the talking
        // text) and talk was on (tag "1"), talk is started again here.
        if (answerText.getText().toString().equalsIgnoreCase(getString(R.string.door_bell_hang_up))
                && "1".equals(imgAnswer.getTag())) {
            voiceTalk = new VoiceTalk(this, mHandler, cameraInfoBean);
            voiceTalk.startVoiceTalk();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        stopRealPlay();
        releaseVoiceTalk();
        super.onPause();
    }

    /**
     * 开始播放
     */
    private void startRealPlay() {
        // 启动监控
        if ((3 != mStatus)
                && (1 != mStatus)) {

            // Returns before mStatus changes, so a later call can retry.
            if (!ConnectionDetector.isNetworkAvailable(this)) {
                ToastUtils.showToastLong(this, R.string.network_disconnected);
                return;
            }
            mStatus = 1;
            if (pblarge.getVisibility() == View.GONE) {
                //开始显示
                pblarge.setVisibility(View.VISIBLE);
            }
            if (centerPlayBtn.getVisibility() == View.VISIBLE) {
                centerPlayBtn.setVisibility(View.GONE);
            }
            if (mEZPlayer == null) {
                mEZPlayer = EZOpenSDK.getInstance().createPlayer(cameraInfoBean.getDeviceSerial(), cameraInfoBean.getChannelNo());
            }
            if (mEZPlayer == null) {
                return;
            }
            // The handler must be set before startRealPlay so that the play-success message (102)
            // reaches handleMessage.
            mEZPlayer.setPlayVerifyCode(cameraInfoBean.getValidateCode());
            mEZPlayer.setHandler(mHandler);
            mEZPlayer.setSurfaceHold(mRealPlaySh);
            mEZPlayer.startRealPlay();
        }
    }

    /**
     * 停止播放
     */
    private void stopRealPlay() {
        // Set even when no player exists, which lets the next startRealPlay proceed.
        mStatus = 2;
        if (mEZPlayer != null) {
            // The snapshot is taken off the main thread and then shown as the view's background,
            // so the surface keeps the last frame while stopped. A null capture falls back to the
            // dark grey colour.
            new Thread() {
                @Override
                public void run() {
                    final Bitmap bitmap;
                    // Holding the same lock as onDestroy means capturePicture cannot run after the
                    // player has been released.
                    synchronized (mPlayerLock) {
                        bitmap = mPlayerReleased ? null : mEZPlayer.capturePicture();
                    }
                    runOnUiThread(() -> {
                        if (bitmap != null) {
                            realplaySv.setBackground(new BitmapDrawable(getResources(), bitmap));
                        } else {
                            realplaySv.setBackgroundColor(getResources().getColor(R.color.gsh_color_333333));
                        }

                    });

                }
            }.start();
            mEZPlayer.stopRealPlay();
            pblarge.setVisibility(View.GONE);
            centerPlayBtn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean handleMessage(Message message) {
        // Codes not listed are ignored. Returning false lets the Handler run its own handleMessage
        // as well.
        switch (message.what) {
            case 102://播放成功
                handlePlaySuccess();
                break;
            case 103://停止播放
                stopRealPlay();
                break;
            // Dismisses any open dialog even when there is no player.
            case 113://关闭声音
                if (mEZPlayer != null) {
                    mEZPlayer.closeSound();
                    LocalInfo.getInstance().setSoundOpen(false);
                }
                DialogUtil.cancelDialog();
                break;
            case 114://对讲失败
                if (voiceTalk != null) {
                    voiceTalk.stopVoiceTalk();
                    // The failure details arrive as an ErrorInfo in message.obj.
                    voiceTalk.voiceTalkFailed((ErrorInfo) message.obj);
                    voiceTalk = null;
                }
                break;
            case 115://打开声音并释放对讲
                openSound();
                releaseVoiceTalk();
                break;
            default:
                break;
        }
        return false;
    }


    /**
     * 处理视频成功后的界面
     */
    private void handlePlaySuccess() {
        pblarge.setVisibility(View.GONE);
        realplaySv.setBackgroundColor(getResources().getColor(R.color.gsh_color_transparent));
        mStatus = 3;
        mEZPlayer.openSound();
        LocalInfo.getInstance().setSoundOpen(true);
    }

    /**
     * Tells the server the call was picked up; the result only affects the loading dialog and
     * messages. Failure codes 29 and 117 go to signOutView with the message, and code 100 shows a
     * timeout toast. Any other code just closes the dialog.
     */
    private void pickUpCalling() {
        showLoadingDialog();
        EZOpenService.getInstance().pickUpCalling(cameraInfoBean.getModelName(), new BaseCallBack() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                dismissLoadingDialog();
            }

            @Override
            public void onError(Context context, BaseBean baseBean) {
                dismissLoadingDialog();
                ToastUtils.showToast(DoorBellActivity.this, baseBean.getMsg());
            }

            @Override
            public void onFailure(int code, String msg) {
                if (code == 29 || code == 117) {
                    signOutView(msg);
                } else if (code == 100) {
                    ToastUtils.showToastLong(DoorBellActivity.this.context, getString(R.string.gsh_request_timeout));
                }
                dismissLoadingDialog();
            }
        });
    }

    /**
     * 停止播放铃声和震动
     */
    private void stopBell() {
        // An exception from stop or release is only logged, so the vibration below is still
        // cancelled.
        try {
            if (mMediaPlayer != null) {
                mMediaPlayer.stop();
                mMediaPlayer.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (vibrator != null) {
            vibrator.cancel();
        }
    }

    /**
     * 释放语音对讲
     */
    private void releaseVoiceTalk() {
        if (voiceTalk != null) {
            voiceTalk.stopVoiceTalk();
            voiceTalk = null;
        }
    }

    /**
     * 打开声音
     */
    private void openSound() {
        if (mEZPlayer != null) {
            mEZPlayer.openSound();
            LocalInfo.getInstance().setSoundOpen(true);
        }
    }

    /**
     * 停止计时
     */
    private void stopTimer() {
        if (mTimer != null) {
            // Cancelling discards any pending tick. Setting the field to null is the signal the
            // tick's UI-thread check looks for.
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * Hang-up closes the screen, and the center button retries playback. On the first answer tap
     * (label shows the answer text) the bell stops, talk starts, the label switches to the hang-up
     * text, the tag becomes "1" and the server is notified. Later taps toggle between talk ("1")
     * and speaker ("2"). Speaker mode opens player sound and releases talk; talk mode starts a new
     * VoiceTalk.
     */
    @OnClick({3011, 2958, 2619})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_hangup:
                finish();
                break;
            case R.id.img_answer:
                // Any tap on answer cancels the 60-second auto-close for the rest of the screen's
                // life.
                timeCount = 0;
                stopTimer();
                if (answerText.getText().toString().equalsIgnoreCase(getString(R.string.door_bell_answer))) {
                    stopBell();
                    voiceTalk = new VoiceTalk(this, mHandler, cameraInfoBean);
                    voiceTalk.startVoiceTalk();
                    answerText.setText(getString(R.string.door_bell_hang_up));
                    imgAnswer.setBackgroundResource(R.mipmap.cam_answer_talking);
                    imgAnswer.setTag("1");
                    pickUpCalling();
                } else if (answerText.getText().toString().equalsIgnoreCase(getString(R.string.door_bell_hang_up))) {
                    // The tag is always set by the first-answer branch before the label can show
                    // the hang-up text.
                    if (imgAnswer.getTag().toString().equals("1")) {
                        imgAnswer.setBackgroundResource(R.mipmap.cam_answer_speaker);
                        imgAnswer.setTag("2");
                        openSound();
                        releaseVoiceTalk();
                    } else {
                        imgAnswer.setBackgroundResource(R.mipmap.cam_answer_talking);
                        imgAnswer.setTag("1");
                        voiceTalk = new VoiceTalk(this, mHandler, cameraInfoBean);
                        voiceTalk.startVoiceTalk();
                    }
                }
                break;
            case R.id.center_playBtn:
                startRealPlay();
                break;
            default:
                break;
        }
    }

    /**
     * Delivered on the main thread. Playback is stopped with a network toast unless mStatus
     * already shows it stopped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(CameraPlayEventBus cameraPlayEventBus) {

        if (mStatus != 2) {
            stopRealPlay();
            ToastUtils.showToast(this, getString(R.string.network_disconnected));
        }
    }

    @Override
    protected void onDestroy() {
        stopBell();
        stopRealPlay();
        stopTimer();
        if (mEZPlayer != null) {
            synchronized (mPlayerLock) {
                mPlayerReleased = true;
                mEZPlayer.release();
            }
        }
        releaseVoiceTalk();
        if (mBroadcastReceiver != null) {
            unregisterReceiver(mBroadcastReceiver);
            mBroadcastReceiver = null;
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * When the screen turns off, talk is released and playback is stopped unless it is already
     * stopped. Playback restarts through onResume.
     */
    private class RealPlayBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                releaseVoiceTalk();
                if (mStatus != 2) {
                    stopRealPlay();
                }
            }
        }

    }
}
