/*
 * Plays back one stored camera recording through the EZ player, or a list of recordings the user
 * can step through, with seek, rewind, speed, sound, capture and record controls. initView reads
 * the launch extras and sets up the surface and seek bar. onResume gets an access token if needed
 * and then calls startRealPlay. Player events and the activity's own timer ticks both arrive in
 * handleMessage, which moves mStatus from starting (1) to playing (3) or stopped (2) and drives
 * the UI. Every stop goes through stopRealPlay, which also saves a still frame as the surface
 * background and as a per-device thumbnail file.
 */
package com.pelreren.iehp.smart.shkit.activity.home.camera;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.SHUIKitImpl;
import com.pelreren.iehp.smart.shkit.activity.home.camera.dialog.ChangeSpeedDialogFragment;
import com.pelreren.iehp.smart.shkit.autosize.AutoSizeConfig;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.bean.CameraInfoBean;
import com.pelreren.iehp.smart.shkit.constant.ConstantUtil;
import com.pelreren.iehp.smart.shkit.util.DateUtil;
import com.pelreren.iehp.smart.shkit.util.DisplayUtil;
import com.pelreren.iehp.smart.shkit.util.EZUtils;
import com.pelreren.iehp.smart.shkit.util.ToastUtils;
import com.pelreren.iehp.smart.shkit.view.TitleBar;
import com.pelreren.iehp.smart.shlib.bean.AppInfoBean;
import com.pelreren.iehp.smart.shlib.callback.GetAccessTokenCallBack;
import com.pelreren.iehp.smart.shlib.service.EZOpenService;
import com.videogo.errorlayer.ErrorInfo;
import com.videogo.exception.InnerException;
import com.videogo.openapi.EZConstants;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.EZPlayer;
import com.videogo.openapi.bean.EZDeviceRecordFile;
import com.videogo.util.ConnectionDetector;
import com.videogo.util.LocalInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 监控录像
 */
public class AlarmRecordActivity extends BaseActivity implements  Handler.Callback{
    @BindView(R2.id.titlebar)
    TitleBar titlebar;
    @BindView(R2.id.realplay_sv)
    SurfaceView realplaySv;
    @BindView(R2.id.playImg)
    ImageView playImg;
    @BindView(R2.id.startTime)
    TextView startTime;
    @BindView(R2.id.seekBar)
    SeekBar seekBar;
    @BindView(R2.id.endTime)
    TextView endTime;
    @BindView(R2.id.seekBarLayout)
    RelativeLayout seekBarLayout;
    @BindView(R2.id.captureImg)
    ImageView captureImg;
    @BindView(R2.id.cutvideo_img)
    ImageView cutvideoImg;
    @BindView(R2.id.voicevolumeImg)
    ImageView voicevolumeImg;
    @BindView(R2.id.fastPlayBtn)
    TextView fastPlayBtn;
    @BindView(R2.id.realplay_play_rl)
    RelativeLayout realplayPlayRl;
    @BindView(R2.id.pblarge)
    ProgressBar pblarge;
    @BindView(R2.id.landscape_play)
    ImageView landscapePlay;
    @BindView(R2.id.landscape_voicevolumeImg)
    ImageView landscapeVoicevolumeImg;
    @BindView(R2.id.landscape_bar)
    RelativeLayout landscapeBar;
    @BindView(R2.id.portraitBar)
    LinearLayout portraitBar;
    @BindView(R2.id.landscape_captureImg)
    ImageView landscapeCaptureImg;
    @BindView(R2.id.landscape_cutvideo_img)
    ImageView landscapeCutvideoImg;
    @BindView(R2.id.recordTime)
    TextView recordTime;
    @BindView(R2.id.recordLayout)
    LinearLayout recordLayout;
    @BindView(R2.id.recordDate)
    TextView recordDate;
    @BindView(R2.id.retry_btn)
    ImageView retryBtn;
    @BindView(R2.id.leftArrow)
    ImageView leftArrow;
    @BindView(R2.id.rightArrow)
    ImageView rightArrow;
    /**
     * Created lazily by the first startRealPlay and reused for every later record in the list;
     * released only in onDestroy.
     */
    private EZPlayer mEZPlayer = null;
    /**
     * Kept current by the surface callbacks below; it is null while the surface is destroyed, and
     * startRealPlay hands whatever value it holds to the player.
     */
    private SurfaceHolder mRealPlaySh = null;
    /**
     * Receives the player's event messages (201, 205, 206) and the activity's own delayed messages
     * 1 (progress tick) and 2 (hide time labels); created in initData.
     */
    private Handler mHandler = null;
    private RealPlayBroadcastReceiver mBroadcastReceiver = null;
    private CameraInfoBean cameraInfoBean;
    /**
     * The seek bar runs from 0 to 1000, so each step is one thousandth of the record's length,
     * whatever that length is.
     */
    private static final int MAX = 1000; //滚动条最大值
    /**
     * 0 before any play, 1 while startRealPlay waits for the player, 2 after stopRealPlay, 3 once
     * handlePlaySuccess runs.
     */
    private int mStatus = 0; //当前录像状态
    /**
     * Static, so all instances share it; initView sets it to the thumbnail path for the current
     * device serial.
     */
    private static String fileName = "";
    private static final String FILENAME_SUFFIX = ".jpg"; // 文件名后缀
    /**
     * Labels for the speed button, looked up by the speed dialog's index; index 4 is "1X", the
     * label restored on every new start.
     */
    private static final String[] FAST_PLAY_STR_RES = {"1/16X", "1/8X", "1/4X", "1/2X", "1X", "2X", "4X", "8X", "16X"};
    /**
     * The record now being played; start and stop times for seeking and progress come from it.
     */
    private EZDeviceRecordFile ezAlarmInfo;
    /**
     * Set only when launched with a list; stays null for a single alarm record.
     */
    private List<EZDeviceRecordFile> ezDeviceRecordFiles;
    /**
     * Start of the current record in milliseconds; seek offsets are added to it.
     */
    private long startPlayTime = 0;
    private Calendar endCalendar;
    /**
     * Index into ezDeviceRecordFiles of the record now shown.
     */
    private int position = 0;
    /**
     * Speed passed to the speed dialog so it can preselect the current choice; set back to 1 on
     * each start.
     */
    private float curPlaySpeed = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is added, so this comes before
        // super.onCreate.
        this.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        SHUIKitImpl.getInstance().waitForEZInit();
        titlebar.setVisiable(R.id.back);
        titlebar.setOnclick(v -> {
            if(v == R.id.back){
                finish();
            }
        });
        cameraInfoBean = (CameraInfoBean) getIntent().getSerializableExtra("cameraInfoBean");
        // Type 1 (also the default when the extra is absent) plays the single ezAlarmInfo record
        // with no arrows; any other value plays from a record list.
        int recordType = getIntent().getIntExtra("recordType", 1);
        if(recordType == 1){
            ezAlarmInfo = getIntent().getParcelableExtra("ezAlarmInfo");
            recordDate.setText(DateUtil.calendarToString(ezAlarmInfo.getStartTime(), "yyyy年MM月dd日 HH:mm:ss"));
            titlebar.setTitle(getString(R.string.alarm_record));
            leftArrow.setVisibility(View.GONE);
            rightArrow.setVisibility(View.GONE);
        }else{
            // The list comes through a Binder extra of type ParcelObjBinder, so the cast fails if
            // the sender put any other Binder under "binder".
            ParcelObjBinder mBinder = (ParcelObjBinder) getIntent().getExtras().getBinder("binder");
            ezDeviceRecordFiles = mBinder.files;
            position = getIntent().getIntExtra("position", 0);
            ezAlarmInfo = ezDeviceRecordFiles.get(position);
            recordDate.setText(DateUtil.calendarToString(ezAlarmInfo.getStartTime(), "yyyy年MM月dd日 HH:mm:ss"));
            titlebar.setTitle(getString(R.string.play_video));
            leftArrow.setVisibility(View.VISIBLE);
            rightArrow.setVisibility(View.VISIBLE);
        }
        // One thumbnail file per device serial, overwritten each time stopRealPlay captures a
        // frame.
        fileName = ConstantUtil.CAMERA_RECORD_THUMB_PATH +cameraInfoBean.getDeviceSerial()+ FILENAME_SUFFIX;
        mRealPlaySh = realplaySv.getHolder();
        mRealPlaySh.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        // Keeps the player pointed at the current surface; without surfaceDestroyed clearing it,
        // the player would keep drawing into a dead surface.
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
        // The range is set before the listener is attached, so these calls do not trigger seeking.
        seekBar.setProgress(0);
        seekBar.setMax(MAX);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Dragging stops playback and the progress ticks so the thumb is not pulled back
                // while the user moves it.
                if (mEZPlayer != null) {
                    mHandler.removeMessages(1);
                    stopRealPlay(0);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // On release, startRealPlay turns the thumb position into a start time, so
                // playback resumes at the chosen point.
                if (mEZPlayer != null) {
                    int p = seekBar.getProgress();
                    seekBar.setProgress(p);
                    startRealPlay();
                }
            }
        });
        // Shows the record's start and stop times beside the seek bar; loadData repeats these
        // steps for the next record in a list.
        startPlayTime = DateUtil.calendarToLong(ezAlarmInfo.getStartTime());
        startTime.setText(DateUtil.calendarToString(DateUtil.longToCalendar(startPlayTime)));
        endCalendar = ezAlarmInfo.getStopTime();
        endTime.setText(DateUtil.calendarToString(endCalendar));

        // Applies the layout for whichever orientation the activity starts in.
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            showLandscapeView();
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            showPortraitView();
        }
        // The portrait control bar stays hidden until handlePlaySuccess shows it, even though
        // showPortraitView made it visible.
        portraitBar.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        // Both actions are registered, but the receiver acts only on screen off.
        mBroadcastReceiver = new RealPlayBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_USER_PRESENT);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(mBroadcastReceiver, filter);
        // The handler must exist before onResume starts playback, because startRealPlay passes it
        // to the player and stopRealPlay clears its messages.
        mHandler = new Handler(this);
    }

    @Override
    protected void onResume() {
        // Shows the spinner while waiting, unless playback is already running.
        if (mStatus != 3) {
            pblarge.setVisibility(View.VISIBLE);
        }
        // Without a usable token the player cannot start, so the token is fetched first and its
        // success callback starts playback.
        if (EZOpenSDK.getInstance().getEZAccessToken() == null || TextUtils.isEmpty(EZOpenSDK.getInstance().getEZAccessToken().getAccessToken())) {
            getAccessToken();
        } else {
            cameraInfoBean.setAccessToken(EZOpenSDK.getInstance().getEZAccessToken().getAccessToken());
            startRealPlay();
        }
        super.onResume();
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // Switches to the record at the new position and starts it from the beginning, since the
        // progress is reset to 0 before startRealPlay computes the seek offset.
        ezAlarmInfo = ezDeviceRecordFiles.get(position);
        recordDate.setText(DateUtil.calendarToString(ezAlarmInfo.getStartTime(), "yyyy年MM月dd日 HH:mm:ss"));
        seekBar.setProgress(0);
        seekBar.setMax(MAX);
        startPlayTime = DateUtil.calendarToLong(ezAlarmInfo.getStartTime());
        startTime.setText(DateUtil.calendarToString(DateUtil.longToCalendar(startPlayTime)));
        endCalendar = ezAlarmInfo.getStopTime();
        endTime.setText(DateUtil.calendarToString(endCalendar));
        startRealPlay();
    }


    @Override
    protected void onPause() {
        // Stops playback and grabs a frame whenever the screen leaves the foreground; onResume
        // starts it again.
        stopRealPlay(0);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Stops before release so the final frame is captured while the player still exists; the
        // receiver is cleared so a second unregister cannot happen.
        stopRealPlay(0);
        if (mEZPlayer != null) {
            mEZPlayer.release();
        }
        if (mBroadcastReceiver != null) {
            unregisterReceiver(mBroadcastReceiver);
            mBroadcastReceiver = null;
        }
        super.onDestroy();
    }

    private void startRealPlay() {
        // Ignores calls while a start is pending or playback is running, so repeated taps or
        // resumes do not start a second playback.
        if (mStatus == 1 || mStatus == 3) {
            return;
        }
        if (!ConnectionDetector.isNetworkAvailable(this)) {
            ToastUtils.showToastLong(this, R.string.realplay_fail_connect_internet_and_retry);
            return;
        }

        // Marks the start as pending before the player is created; status 3 comes only from the
        // play success message.
        mStatus = 1;
        if (pblarge.getVisibility() == View.GONE) {
            pblarge.setVisibility(View.VISIBLE);
        }
        retryBtn.setVisibility(View.GONE);

        if (mEZPlayer == null) {
            mEZPlayer = EZOpenSDK.getInstance().createPlayer(cameraInfoBean.getDeviceSerial(), cameraInfoBean.getChannelNo());
        }
        // If the SDK returns no player, the method leaves mStatus at 1, so later calls return
        // early at the guard above.
        if (mEZPlayer == null) {
            return;
        }
        mEZPlayer.setPlayVerifyCode(cameraInfoBean.getValidateCode());
        mEZPlayer.setHandler(mHandler);
        mEZPlayer.setSurfaceHold(mRealPlaySh);
        // Seek offset from the bar: a 60,000 ms record gives 60 ms per step, so progress 500
        // starts at startPlayTime + 30,000 ms; integer division means a 60,999 ms record also
        // gives 60 ms per step.
        long totalTime = ezAlarmInfo.getStopTime().getTimeInMillis() - startPlayTime;
        long addTime = totalTime / 1000 * seekBar.getProgress();
        Calendar startTime = DateUtil.longToCalendar(startPlayTime + addTime);
        // Playback always runs to the record's own stop time, whatever point it starts from.
        mEZPlayer.startPlayback(startTime, endCalendar);
        // Each start resets the speed to normal, both in the label and in the player.
        resetCurPlaySpeedUI();
        mEZPlayer.setPlaybackRate(EZConstants.EZPlaybackRate.EZ_PLAYBACK_RATE_1);
    }

    private void resetCurPlaySpeedUI() {
        curPlaySpeed = 1;
        fastPlayBtn.setText(FAST_PLAY_STR_RES[4]);
    }

    private void stopRealPlay(final int clearSurface) {
        // Stopping the ticks first keeps setPb from reading the player's time after playback has
        // stopped.
        mHandler.removeMessages(1);
        mStatus = 2;
        // Any recording still running on the player is ended before playback stops.
        if (RecordVideo.Companion.getInstance() != null) {
            RecordVideo.Companion.getInstance().stopRealPlayRecord();
        }
        if (mEZPlayer != null) {
            // Passing 1 skips the capture; the arrows pass 1 when moving to another record, since
            // the next record's frame follows at once.
            if (clearSurface != 1) {
                // The frame is captured on this thread before stopPlayback is called below. The
                // fallback and saving run on a worker thread, and only the UI update is posted
                // back to the main thread.
                final Bitmap captured = mEZPlayer.capturePicture();
                new Thread() {
                    @Override
                    public void run() {
                        Bitmap bitmap = captured;
                        if (bitmap == null) {
                            bitmap = getBitmap(fileName);
                        }
                        Bitmap finalBitmap = bitmap;
                        AlarmRecordActivity.this.runOnUiThread(() -> {
                            if (finalBitmap != null) {
                                realplaySv.setBackground(new BitmapDrawable(getResources(), finalBitmap));
                            } else {
                                realplaySv.setBackgroundColor(getResources().getColor(R.color.black));
                            }
                        });
                        if (bitmap != null) {
                            saveBitmap(bitmap);
                        }
                    }
                }.start();
            }
            // Without a player, nothing after the recording stop runs: the spinner and play button
            // keep their state.
            mEZPlayer.stopPlayback();
            pblarge.setVisibility(View.GONE);
            int orientation = getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                landscapePlay.setBackgroundResource(R.drawable.landscape_play_btn_style);
            } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                playImg.setBackgroundResource(R.drawable.play_btn_style);
            }
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rebuilds the layout whenever the orientation changes, including the changes this
        // activity requests itself.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            showLandscapeView();
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            showPortraitView();
        }
    }

    private void showPortraitView() {
        try {
            // Puts back the design width from the manifest meta-data, undoing the swap
            // showLandscapeView made to AutoSizeConfig.
            ApplicationInfo info = getPackageManager().getApplicationInfo(this.getPackageName(), PackageManager.GET_META_DATA);
            int width = info.metaData.getInt("design_width_in_dp");
            AutoSizeConfig.getInstance().setDesignWidthInDp(width);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Leaves fullscreen and restores the white status bar that the landscape layout removed.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setViewColorStatusBar(true, R.color.white);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        landscapeBar.setVisibility(View.GONE);
        titlebar.setVisiable(R.id.title_visiable);
        portraitBar.setVisibility(View.VISIBLE);
        // Sets the play and sound buttons to match the playback state, since the portrait buttons
        // are not updated while in landscape.
        if (mStatus == 3) {
            playImg.setBackgroundResource(R.drawable.play_btn_style_1);
            if (LocalInfo.getInstance().isSoundOpen()) {
                voicevolumeImg.setBackgroundResource(R.drawable.volume_btn_style);
            } else {
                voicevolumeImg.setBackgroundResource(R.drawable.quiet_btn_style);
            }
        } else if (mStatus == 2) {
            playImg.setBackgroundResource(R.drawable.play_btn_style);
        }
        // The player area takes 35% of the screen height, for example 700 px on a 2000 px tall
        // screen.
        int screenHeight = DisplayUtil.getScreenHeight(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) (screenHeight * 0.35));
        realplayPlayRl.setLayoutParams(layoutParams);
    }

    private void showLandscapeView() {
        // Uses the design height as the width so AutoSizeConfig scales views to the wider
        // landscape screen.
        int width = AutoSizeConfig.getInstance().getDesignHeightInDp();
        AutoSizeConfig.getInstance().setDesignWidthInDp(width);
        setStatusBarPlaceVisible(false);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        titlebar.setGone(R.id.title_visiable);
        portraitBar.setVisibility(View.GONE);
        landscapeBar.setVisibility(View.VISIBLE);

        if (mStatus == 3) {
            landscapePlay.setBackgroundResource(R.drawable.landscape_pause_btn_style);
            if (LocalInfo.getInstance().isSoundOpen()) {
                landscapeVoicevolumeImg.setBackgroundResource(R.drawable.landspace_open_sound);
            } else {
                landscapeVoicevolumeImg.setBackgroundResource(R.drawable.landspace_quiet_sound);
            }
        } else if (mStatus == 2) {
            landscapePlay.setBackgroundResource(R.drawable.landscape_play_btn_style);
        }
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // In landscape the player fills the whole screen.
        realplayPlayRl.setBackgroundColor(getResources().getColor(R.color.black75));
        realplayPlayRl.setLayoutParams(layoutParams);
    }


    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // Sent by the player once playback has begun.
            case 205://播放成功
                handlePlaySuccess();
                break;

            case 206://播放失败
                // The player's error info travels in msg.obj; its description is shown and
                // playback is stopped.
                ErrorInfo errorInfo = (ErrorInfo) msg.obj;
                ToastUtils.showToast(this, errorInfo.description);
                stopRealPlay(0);
                break;

            case 1:
                // Progress tick: updates the bar and posts the next tick one second later, so the
                // ticks repeat until removed.
                if (seekBar.getProgress() > seekBar.getMax()) {
                    break;
                } else {
                    setPb();
                }
                mHandler.sendEmptyMessageDelayed(1, 1000);
                break;

            case 2:
                // Hides the start and end time labels three seconds after playback starts.
                mHandler.removeMessages(2);
                startTime.setVisibility(View.INVISIBLE);
                endTime.setVisibility(View.INVISIBLE);
                break;

            case 201://播放完成
                // At the end of a record the bar is filled and the retry button shown; the play
                // button then restarts from 0.
                seekBar.setProgress(seekBar.getMax());
                retryBtn.setVisibility(View.VISIBLE);
                stopRealPlay(0);
                break;

            default:
                break;
        }
        // Returning false lets the Handler's own handleMessage also run.
        return false;
    }


    /**
     * 更改进度条数据
     */
    private void setPb() {
        // Progress is the player's on-screen time as a thousandth of the record: start 0, stop
        // 60,000 ms and OSD time 30,000 ms give 1000 × 30,000 / 60,000 = 500.
        long osdTime = mEZPlayer.getOSDTime().getTimeInMillis();
        long st = ezAlarmInfo.getStartTime().getTimeInMillis();
        int play = (int) ((double) (1000 * (osdTime - st)) / (ezAlarmInfo.getStopTime().getTimeInMillis() - st));
        seekBar.setProgress(play);
    }

    /**
     * Returns null when no thumbnail file exists, so stopRealPlay falls back to a black
     * background.
     */
    private Bitmap getBitmap(String uri) {
        File file = new File(uri);
        Bitmap bitmap = null;
        if (file.exists()) {
            bitmap = BitmapFactory.decodeFile(uri);
            return bitmap;
        }
        return bitmap;
    }


    /**
     * 保存bitmap
     */
    private void saveBitmap(Bitmap bitmap) {
        // A failed save is only logged; the background already shows the frame.
        try {
            EZUtils.saveCapturePictrue(fileName, bitmap);
        } catch (InnerException e) {
            e.printStackTrace();
        }
    }

    /**
     * 播放成功
     */
    private void handlePlaySuccess() {
        // Status 3 enables the capture, sound, speed and record controls and makes the play button
        // act as a stop button.
        mStatus = 3;
        playImg.setBackgroundResource(R.drawable.play_btn_style_1);
        pblarge.setVisibility(View.GONE);
        // Sound is switched on at every start and the stored preference is updated to match.
        mEZPlayer.openSound();
        LocalInfo.getInstance().setSoundOpen(true);
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            landscapePlay.setBackgroundResource(R.drawable.landscape_pause_btn_style);
            landscapeVoicevolumeImg.setBackgroundResource(R.drawable.landspace_open_sound);
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            voicevolumeImg.setBackgroundResource(R.drawable.volume_btn_style);
            portraitBar.setVisibility(View.VISIBLE);
        }
        realplaySv.setBackgroundColor(getResources().getColor(R.color.transparent));
        seekBarLayout.setVisibility(View.VISIBLE);
        seekBar.setProgress(seekBar.getProgress());
        // Starts the one-second progress ticks and schedules the time labels to hide after three
        // seconds.
        mHandler.sendEmptyMessageDelayed(1, 1000);
        mHandler.sendEmptyMessageDelayed(2, 3000);
    }

    private class RealPlayBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Stops playback when the screen turns off, unless it is already stopped.
            if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                if (mStatus != 2) {
                    stopRealPlay(0);
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_alarm_record;
    }

    /**
     * 根据AppKey 获取AccessToken
     */
    private void getAccessToken() {
        // On success the new token is stored in the SDK and the camera info, and playback starts.
        EZOpenService.getInstance().getAccessToken("YOUR_APP_KEY", new GetAccessTokenCallBack() {
            @Override
            public void onSuccess(AppInfoBean appInfoBean) {
                if (EZOpenSDK.getInstance() != null) {
                    EZOpenSDK.getInstance().setAccessToken(appInfoBean.getData().getAccessToken());
                    cameraInfoBean.setAccessToken(appInfoBean.getData().getAccessToken());
                    startRealPlay();
                }
            }

            @Override
            public void onError(Context context, AppInfoBean appInfoBean) {
                ToastUtils.showToast(AlarmRecordActivity.this, R.string.unkown_err);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                // Error codes 29 and 117 lead to signOutView, code 100 to a sign error toast;
                // other codes do nothing.
                if (errorCode == 29 || errorCode == 117) {
                    signOutView(errorMsg);
                } else if (errorCode == 100) {
                    ToastUtils.showToastLong(AlarmRecordActivity.this.context, getString(R.string.sign_error));
                }
            }
        });
    }


    @Override
    public void onBackPressed() {
        // In landscape, back returns to portrait instead of closing the screen.
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            finish();
        }
    }

    /**
     * 通过Intent传递录像文件列表的Binder
     */
    public static class ParcelObjBinder extends Binder {
        /**
         * The record list set by the sender and read in initView.
         */
        public ArrayList<EZDeviceRecordFile> files;

        public ParcelObjBinder(ArrayList<EZDeviceRecordFile> files) {
            this.files = files;
        }
    }

    /**
     * Portrait and landscape versions of each control are routed here, and the method dispatches
     * on the view id.
     */
    @OnClick({R2.id.playImg, 4270, 2710, 2711, 2885, 3141, R2.id.landscape_voicevolumeImg, 3145,
            R2.id.landscape_cutvideo_img, R2.id.landscape_play, R2.id.retry_btn, R2.id.leftArrow, R2.id.rightArrow,
            2511, 3142, R2.id.fastPlayBtn})
    public void onViewClicked(View view) {
        int id = view.getId();
        // The play button toggles: stop while playing, otherwise start, and start from 0 when the
        // retry button shows that the record had finished.
        if (id == R.id.playImg || id == R.id.landscape_play) {
            if (mStatus == 3) {
                stopRealPlay(0);
            } else {
                if (retryBtn.getVisibility() == View.VISIBLE) {
                    seekBar.setProgress(0);
                }
                startRealPlay();
            }
        } else if (id == R.id.portrait_capture || id == R.id.landscapeCaptureBtn) {//截屏
            // Capture works only while playing; CapturePicture takes the frame and updates both
            // capture icons.
            if (mEZPlayer != null && mStatus == 3) {
                CapturePicture.onCapturePicBtnClick(AlarmRecordActivity.this, mEZPlayer, captureImg, landscapeCaptureImg);
            } else {
                showToast(getString(R.string.not_play_capture_failed));
            }
        } else if (id == R.id.voicevolumeBtn || id == R.id.landscape_voicevolumeImg) {//声音
            // Switches sound and the stored preference together and updates both portrait and
            // landscape icons.
            if (mEZPlayer != null && mStatus == 3) {
                if (LocalInfo.getInstance().isSoundOpen()) {
                    mEZPlayer.closeSound();
                    LocalInfo.getInstance().setSoundOpen(false);
                    voicevolumeImg.setBackgroundResource(R.drawable.quiet_btn_style);
                    landscapeVoicevolumeImg.setBackgroundResource(R.drawable.landspace_quiet_sound);
                } else {
                    mEZPlayer.openSound();
                    LocalInfo.getInstance().setSoundOpen(true);
                    voicevolumeImg.setBackgroundResource(R.drawable.volume_btn_style);
                    landscapeVoicevolumeImg.setBackgroundResource(R.drawable.landspace_open_sound);
                }
            }
        } else if (id == R.id.portrait_scale) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (id == R.id.portrait_record || id == R.id.landscapeTailor) {//录像
            // Recording needs storage permission; it starts from onLocPermissionGranted once
            // permission is granted.
            requestLocPermission("应用存储", new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
        } else if (id == R.id.fullscreen_btn) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (id == R.id.retry_btn) {//重播
            // Retry replays the record from the start.
            seekBar.setProgress(0);
            startRealPlay();
        } else if (id == R.id.back || id == R.id.landscape_back) {//后退
            // Rewind goes back 10 steps, one percent of the record: progress 300 restarts at 290,
            // and any progress of 10 or less restarts at 0.
            if (mEZPlayer != null) {
                mHandler.removeMessages(1);
                stopRealPlay(0);
            }
            if (seekBar.getProgress() <= 10) {
                if (mEZPlayer != null) {
                    seekBar.setProgress(0);
                    startRealPlay();
                }
            } else {
                if (mEZPlayer != null) {
                    seekBar.setProgress(seekBar.getProgress() - 10);
                    startRealPlay();
                }
            }
        } else if (id == R.id.leftArrow) {//后一个
            // The left arrow moves to the next index in the list, and stops at the last entry.
            if (position >= ezDeviceRecordFiles.size() - 1) {
                ToastUtils.showToast(AlarmRecordActivity.this, R.string.last_video);
            } else {
                position = position + 1;
                // stopRealPlay with 1 skips the capture, and loadData then starts the new record.
                stopRealPlay(1);
                loadData();
            }
        } else if (id == R.id.rightArrow) {//前一个
            // The right arrow moves to the previous index, and stops at index 0.
            if (position <= 0) {
                ToastUtils.showToast(AlarmRecordActivity.this, R.string.first_video);
            } else {
                position = position - 1;
                stopRealPlay(1);
                loadData();
            }
        } else if (id == R.id.fastPlayBtn) {//倍速
            // The speed dialog opens only while playing, and the state is checked again when a
            // choice arrives, since playback may have stopped meanwhile.
            if (mEZPlayer != null && mStatus == 3) {
                ChangeSpeedDialogFragment dialogFragment = ChangeSpeedDialogFragment.create(curPlaySpeed);
                dialogFragment.setListener(index -> {
                    if (mEZPlayer != null && mStatus == 3) {
                        float speed = ChangeSpeedDialogFragment.getSpeedByIndex(index);
                        EZConstants.EZPlaybackRate playbackRate = null;
                        // Finds the SDK rate whose speed equals the chosen value; the label and
                        // curPlaySpeed change only if the player accepts the rate.
                        for (EZConstants.EZPlaybackRate rate : EZConstants.EZPlaybackRate.values()) {
                            if (speed == rate.speed) {
                                playbackRate = rate;
                                break;
                            }
                        }
                        boolean isSuccess = mEZPlayer.setPlaybackRate(playbackRate);
                        if (isSuccess) {
                            curPlaySpeed = speed;
                            fastPlayBtn.setText(FAST_PLAY_STR_RES[index]);
                        } else {
                            showToast("切换失败，请稍后重试");
                        }
                    }
                });
                dialogFragment.show(getSupportFragmentManager(), "");
            }
        }
    }

    @Override
    protected void onLocPermissionGranted(int permissionCode) {
        super.onLocPermissionGranted(permissionCode);
        // Runs after storage permission is granted; RecordVideo starts or stops recording on the
        // current player and updates the record and capture icons.
        if (mEZPlayer != null && mStatus == 3) {
            RecordVideo.Companion.getInstance(recordLayout, recordTime, cutvideoImg, landscapeCutvideoImg, captureImg,
                    landscapeCaptureImg).onRecordBtnClick(AlarmRecordActivity.this, mEZPlayer);
        } else {
            showToast(getString(R.string.not_play_record_failed));
        }
    }
}
