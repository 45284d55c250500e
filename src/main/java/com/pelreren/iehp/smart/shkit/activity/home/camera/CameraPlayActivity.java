/*
 * Plays a live stream from one camera through the EZOpenSDK player and surrounds it with device
 * status, alarm and doorbell lists, talkback, capture, recording, pan-tilt controls, a lens
 * shelter switch and an inactivity countdown. The CameraInfoBean taken from the starting intent
 * drives everything: onResume gets an access token if the SDK has none, then loads device info,
 * IPC status and the alarm lists. Device info is fetched on a worker thread and reported as
 * message 100 or 101 to mHandler. The same handler is given to the player, the quality popup and
 * VoiceTalk, so their updates are applied in handleMessage on the main thread. mStatus records the
 * playback state; it gates start, stop, capture, record and sound, and the portrait and landscape
 * layouts are redrawn from it on every rotation.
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
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.SHUIKitImpl;
import com.pelreren.iehp.smart.shkit.adapter.CameraAlarmAdapter;
import com.pelreren.iehp.smart.shkit.adapter.CatEyeAlarmAdapter;
import com.pelreren.iehp.smart.shkit.autosize.AutoSizeConfig;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.bean.CameraInfoBean;
import com.pelreren.iehp.smart.shkit.constant.ConstantUtil;
import com.pelreren.iehp.smart.shkit.eventbus.CameraPlayEventBus;
import com.pelreren.iehp.smart.shkit.eventbus.device.HomeDeviceRefreshEvent;
import com.pelreren.iehp.smart.shkit.util.DateUtil;
import com.pelreren.iehp.smart.shkit.util.DisplayUtil;
import com.pelreren.iehp.smart.shkit.util.EZUtils;
import com.pelreren.iehp.smart.shkit.util.ToastUtils;
import com.pelreren.iehp.smart.shkit.view.TitleBar;
import com.pelreren.iehp.smart.shlib.bean.AppInfoBean;
import com.pelreren.iehp.smart.shlib.bean.BaseBean;
import com.pelreren.iehp.smart.shlib.bean.FloorRoomBean;
import com.pelreren.iehp.smart.shlib.bean.IPCAlarmDetailBean;
import com.pelreren.iehp.smart.shlib.bean.IPCAlarmInfoVo;
import com.pelreren.iehp.smart.shlib.bean.IPCInfoVoBean;
import com.pelreren.iehp.smart.shlib.callback.BaseCallBack;
import com.pelreren.iehp.smart.shlib.callback.FloorsCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetAccessTokenCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetAlarmListCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetIPCStatusCallBack;
import com.pelreren.iehp.smart.shlib.service.DevicesService;
import com.pelreren.iehp.smart.shlib.service.EZOpenService;
import com.pelreren.iehp.smart.shlib.service.RoomManagementService;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;
import com.videogo.errorlayer.ErrorInfo;
import com.videogo.exception.BaseException;
import com.videogo.exception.InnerException;
import com.videogo.openapi.EZConstants;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.EZPlayer;
import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.openapi.bean.EZDeviceInfo;
import com.videogo.openapi.bean.EZDeviceUpgradeStatus;
import com.videogo.util.ConnectionDetector;
import com.videogo.util.LocalInfo;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implementing Handler.Callback lets mHandler, built with this activity in initData, route every
 * message it receives into handleMessage.
 */
public class CameraPlayActivity extends BaseActivity implements Handler.Callback {

    /**
     * ButterKnife binds these views from R2 ids. Several come in portrait and landscape pairs,
     * such as deviceQulity and landscapeDeviceQuality or voicevolumeImg and
     * landscapeVoicevolumeImg, and the methods below update both members of a pair together so a
     * rotation shows the same state.
     */
    @BindView(R2.id.titlebar)
    TitleBar titlebar;
    @BindView(R2.id.playImg)
    ImageView playImg;
    @BindView(R2.id.center_playBtn)
    ImageButton centerPlayBtn;
    @BindView(R2.id.portrait_bar)
    LinearLayout portraitBar;
    @BindView(R2.id.landscape_play)
    ImageView landscapePlay;
    @BindView(R2.id.landscape_voicevolumeImg)
    ImageView landscapeVoicevolumeImg;
    @BindView(R2.id.landscape_talkImg)
    ImageButton landscapeTalkImg;
    @BindView(R2.id.landscape_talkGif)
    ImageView landscapeTalkGif;
    @BindView(R2.id.landscape_talkTip)
    TextView landscapeTalkTip;
    @BindView(R2.id.landscape_voiceTalk)
    RelativeLayout landscapeVoiceTalk;
    @BindView(R2.id.landscape_voiceTalkImg)
    ImageView landscapeVoiceTalkImg;
    @BindView(R2.id.captureImg)
    ImageView captureImg;
    @BindView(R2.id.cutvideoImg)
    ImageView cutvideoImg;
    @BindView(R2.id.landscapeTailor)
    ImageView landscapeCutvideoImg;
    @BindView(R2.id.landscapeCapture)
    ImageView landscapeCaptureImg;
    @BindView(R2.id.deviceQulity)
    TextView deviceQulity;
    @BindView(R2.id.device_online)
    TextView deviceOnline;
    @BindView(R2.id.playRl)
    RelativeLayout realplayPlayRl;
    @BindView(R2.id.realplaySv)
    SurfaceView realplaySv;
    @BindView(R2.id.protrait_voiceTalk)
    RelativeLayout protraitVoiceTalk;
    @BindView(R2.id.progress)
    ProgressBar progress;
    @BindView(R2.id.progressText)
    TextView progressText;
    @BindView(R2.id.updateTextTip)
    TextView updateTextTip;
    @BindView(R2.id.rlUpgradeLayout)
    RelativeLayout upgradwLayout;
    @BindView(R2.id.pblarge)
    ProgressBar pblarge;
    @BindView(R2.id.landscapeBar)
    RelativeLayout landscapeBar;
    @BindView(R2.id.device_layout)
    RelativeLayout deviceLayout;
    @BindView(R2.id.tran_portrait_bar)
    LinearLayout tranPortraitBar;
    @BindView(R2.id.ptz_left_btn)
    ImageButton ptzLeftBtn;
    @BindView(R2.id.ptz_top_btn)
    ImageButton ptzTopBtn;
    @BindView(R2.id.ptz_right_btn)
    ImageButton ptzRightBtn;
    @BindView(R2.id.ptz_bottom_btn)
    ImageButton ptzBottomBtn;
    @BindView(R2.id.ptzControlLy)
    LinearLayout ptzControlLy;
    @BindView(R2.id.img_shelter)
    ImageView imgShelter;
    @BindView(R2.id.camera_layout)
    LinearLayout cameraLayout;
    @BindView(R2.id.dormancyText)
    TextView dormancyText;
    @BindView(R2.id.dormancy_layout)
    RelativeLayout dormancyLayout;
    @BindView(R2.id.shelter_layout)
    RelativeLayout shelterLayout;
    @BindView(R2.id.ptz_btn)
    ImageView ptzBtn;
    @BindView(R2.id.alarm_btn)
    ImageView alarmBtn;
    @BindView(R2.id.rv_alarm)
    RecyclerView rvAlarm;
    @BindView(R2.id.alarm_line)
    View alarmLine;
    @BindView(R2.id.alarm_empty)
    LinearLayout alarmEmpty;
    @BindView(R2.id.rl_alarm_layout)
    RelativeLayout rlAlarmLayout;
    @BindView(R2.id.rl_doorbell_layout)
    RelativeLayout rlDoorbellLayout;
    @BindView(R2.id.doorbell_empty)
    LinearLayout doorbellEmpty;
    @BindView(R2.id.voiceTalkImg)
    ImageView voiceTalkImg;
    @BindView(R2.id.voicevolumeImg)
    ImageView voicevolumeImg;
    @BindView(R2.id.talkImg)
    ImageButton talkImg;
    @BindView(R2.id.talkGif)
    ImageView talkGif;
    @BindView(R2.id.talkTip)
    TextView talkTip;
    @BindView(R2.id.record_layout)
    LinearLayout recordLayout;
    @BindView(R2.id.record_time)
    TextView recordTime;
    @BindView(R2.id.talk_layout)
    LinearLayout talkLayout;
    @BindView(R2.id.btn_refer)
    TextView historyAlarm;
    @BindView(R2.id.recycler_view)
    RecyclerView rvDoorbell;
    @BindView(R2.id.btn_doorbellRefer)
    TextView historyDoorbell;
    @BindView(R2.id.talkBack)
    ImageView talkBack;
    @BindView(R2.id.fullScreen)
    ImageButton fullScreen;
    @BindView(R2.id.alarm_empty_text)
    TextView emptyText;
    @BindView(R2.id.doorbell_empty_text)
    TextView doorbellEmptyText;
    @BindView(R2.id.device_battery)
    TextView deviceBattery;
    @BindView(R2.id.device_battery_layout)
    RelativeLayout deviceBatteryLayout;
    @BindView(R2.id.device_offline)
    TextView deviceOfflineTime;
    @BindView(R2.id.landscape_deviceQulity)
    TextView landscapeDeviceQuality;

    /**
     * Holds the current drawing surface. The surface callback replaces it when the surface is
     * created and clears it when the surface is destroyed, and startRealPlay hands whatever it
     * holds at that moment to the player.
     */
    private SurfaceHolder mRealPlaySh = null;
    /**
     * Created on the first startRealPlay and reused by every later start; stopRealPlay only stops
     * it, and it is released in onDestroy.
     */
    private EZPlayer mEZPlayer = null;
    /**
     * Created in initData on the main thread, so every message posted to it, including those from
     * worker threads and from the player, is handled on the main thread.
     */
    private Handler mHandler = null;
    /**
     * startRealPlay sets 1, handlePlaySuccess sets 3 and stopRealPlay sets 2; startRealPlay
     * returns early while the value is 1 or 3, which keeps repeated taps from starting the player
     * twice.
     */
    private int mStatus = 0; // 0:未开始 1:开始播放中 2:播放停止 3:播放成功

    private RealPlayBroadcastReceiver mBroadcastReceiver = null;
    /**
     * Written by the getDeviceInfo worker thread. Throughout the screen, getStatus() == 1 is the
     * test for an online device before play, quality and center-button changes are allowed.
     */
    private EZDeviceInfo ezDeviceInfo;
    /**
     * Picked from the device's camera list by matching the camera number to the bean's channel
     * number; it stays null until a match is found, and setVideoLevel and the quality popup do
     * nothing while it is null.
     */
    private EZCameraInfo ezCameraInfo = null;

    /**
     * Starts as HD and is replaced by the level reported in device info and by the level carried
     * in messages 105 and 106.
     */
    private EZConstants.EZVideoLevel mCurrentQulityMode = EZConstants.EZVideoLevel.VIDEO_LEVEL_HD;
    private final static String FILENAME_SUFFIX = ".jpg";
    /**
     * Static, so it holds the thumbnail path of the camera most recently opened by any instance of
     * this screen.
     */
    private static String fileName = "";
    private CameraInfoBean cameraInfoBean;
    private QualityPopupWindow qualityPopupwindow;
    private List<IPCAlarmDetailBean> ezAlarmInfos = new ArrayList<>();
    private List<IPCAlarmDetailBean> ezDoorBellInfos = new ArrayList<>();
    private CameraAlarmAdapter cameraAlarmAdapter;
    private CatEyeAlarmAdapter catEyeAlarmAdapter;
    /**
     * True after an alarm list request has failed; the list header button then reloads the list
     * instead of opening the full list screen, and the next load resets it.
     */
    private boolean isRefersh = false;
    /**
     * Non-null exactly while a talkback session started from this screen is open; back, the title
     * bar back button and message 114 all end the session and reset it to null.
     */
    private VoiceTalk voiceTalk;
    /**
     * Stays at -1 until getDeviceUpgradeStatus receives a status from the SDK.
     */
    private int deviceUpgradeStatus = -1;

    /**
     * One-shot timer used for the inactivity countdown; each tick schedules the next one, and
     * stopTimer cancels it and drops the reference so the next start builds a new Timer.
     */
    private Timer mTimer = null;
    private static final int TIMER_PERIODS = 1000;
    /**
     * Seconds of playback counted by the timer; reset to 0 by play success, stop and the dormancy
     * confirm button.
     */
    private int timeCount = 0;
    /**
     * The countdown prompt shows during the last 10 of these 60 seconds, and playback stops when
     * the count reaches 60.
     */
    private static final int MAX_DORMANCY_TIME = 60;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature is requested before super.onCreate because window features can only
        // be requested before the content view is set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cameraplay;
    }

    @Override
    public void initView() {
        SHUIKitImpl.getInstance().waitForEZInit();
        titlebar.setVisiable(R.id.ivBack);
        // Back closes an open talkback session and only finishes the screen when no session is
        // open. The more button acts as a recommend toggle when setCommonUi has tagged it and
        // otherwise opens the more dialog; the upgrade button checks storage status first.
        titlebar.setOnclick((view) -> {
            if (view == R.id.ivBack) {
                if (voiceTalk != null) {
                    protraitVoiceTalk.setVisibility(View.GONE);
                    landscapeVoiceTalk.setVisibility(View.GONE);
                    voiceTalk.stopVoiceTalk();
                    voiceTalk = null;
                } else {
                    finish();
                }
            } else if (view == R.id.tvCameraMore) {
                if (titlebar.getView(view).getTag() != null) {
                    // (status + 1) % 2 flips between the two states: a current common status of 1
                    // sends 0 and a status of 0 sends 1.
                    setCommonDevice((cameraInfoBean.getCommonStatus() + 1) % 2);
                } else {
                    if (voiceTalk != null) {
                        protraitVoiceTalk.setVisibility(View.GONE);
                        landscapeVoiceTalk.setVisibility(View.GONE);
                        voiceTalk.stopVoiceTalk();
                        voiceTalk = null;
                    }
                    CameraMoreDialogFragment bottomDialogFragment = CameraMoreDialogFragment.newInstance();
                    // The dialog receives the upgrade progress views and both title bar buttons so
                    // it can show upgrade progress and change those buttons itself.
                    bottomDialogFragment.initCamera(this, cameraInfoBean, upgradwLayout, progressText, progress,
                            titlebar.getView(R.id.tvCameraMore), titlebar.getView(R.id.tvUpgrade));
                    bottomDialogFragment.setWindowAnimations(R.style.dialogWindowAnim);//添加动画
                    bottomDialogFragment.setGravity(Gravity.BOTTOM);
                    bottomDialogFragment.show(getSupportFragmentManager(), bottomDialogFragment.getClass().getName());
                }
            } else if (view == R.id.tvUpgrade) {
                StorageCard storageCard = new StorageCard(this, cameraInfoBean, upgradwLayout, progressText, progress,
                        updateTextTip);
                storageCard.getStorageStatus();
            }
        });
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                int audioPermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
                int cameraPermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
                int settingsPermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_SETTINGS);
                // If any one of the three permissions is missing, all three are requested together
                // under request code 16, the code that onRequestPermissionsResult checks.
                if (audioPermission != PackageManager.PERMISSION_GRANTED || cameraPermission != PackageManager.PERMISSION_GRANTED
                        || settingsPermission != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.WRITE_SETTINGS}, 16);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        setSwipeBackEnable(false);
        // The bean must be present in the intent: the next statement dereferences it, and every
        // later step reads its serial, type, model and channel.
        cameraInfoBean = (CameraInfoBean) getIntent().getSerializableExtra("cameraInfoBean");
        // For a serial ABC123 the path becomes CAMERA_THUMB_PATH followed by ABC123.jpg; initData
        // reads this file for the first background and stopRealPlay writes a fresh frame to it.
        fileName = ConstantUtil.CAMERA_THUMB_PATH + cameraInfoBean.getDeviceSerial() + FILENAME_SUFFIX;

        titlebar.setTitle(cameraInfoBean.getIpcName());

        mRealPlaySh = realplaySv.getHolder();
        mRealPlaySh.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        // Keeps the player bound to the live surface: a recreated surface is handed to an existing
        // player, and a destroyed one is detached from it before the field is cleared.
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

        catEyeAlarmAdapter = new CatEyeAlarmAdapter(this, R.layout.item_doorbell, ezDoorBellInfos, cameraInfoBean.getValidateCode());
        rvDoorbell.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Doorbell item clicks: a position inside the list opens the detail screen at that item,
        // and any position at or past the list size opens the full doorbell list.
        catEyeAlarmAdapter.setOnRecyclerViewItemListener(new CatEyeAlarmAdapter.OnRecyclerViewItemListener() {
            @Override
            public void onItemClickListener(CatEyeAlarmAdapter.ViewHolder view, int position) {
                if (position < ezDoorBellInfos.size()) {
                    // An unread item (isChecked 0) is marked read on the server through
                    // setAlarmStatus, but the detail screen is started at once without waiting for
                    // that request to finish.
                    if (ezDoorBellInfos.get(position).getIsChecked() == 0) {
                        List<String> iterable = new ArrayList<>();
                        iterable.add(ezDoorBellInfos.get(position).getAlarmId());
                        setAlarmStatus(iterable, position, ezDoorBellInfos, catEyeAlarmAdapter);
                    }
                    Intent alarmDetail = new Intent(CameraPlayActivity.this, AlarmDetailActivity.class);
                    // The whole list is passed with the tapped position so the detail screen can
                    // start at that item within the same list.
                    alarmDetail.putExtra("ezAlarmInfos", (Serializable) ezDoorBellInfos);
                    alarmDetail.putExtra("cameraInfoBean", cameraInfoBean);
                    alarmDetail.putExtra("alarmType", 3);
                    alarmDetail.putExtra("position", position);
                    startActivity(alarmDetail);
                } else {//查看更多
                    Intent alarmList = new Intent(CameraPlayActivity.this, AlarmListActivity.class);
                    alarmList.putExtra("alarmType", 3);
                    alarmList.putExtra("cameraInfoBean", cameraInfoBean);
                    startActivity(alarmList);
                }
            }

            @Override
            public void onItemLongClickListener(RecyclerView.ViewHolder view, int position) {

            }
        });
        rvDoorbell.setAdapter(catEyeAlarmAdapter);

        cameraAlarmAdapter = new CameraAlarmAdapter(this, R.layout.item_alarm, ezAlarmInfos,
                cameraInfoBean.getDeviceType());
        rvAlarm.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Alarm item clicks follow the same pattern as the doorbell list, except that the
        // alarmType extra depends on the device type and model.
        cameraAlarmAdapter.setOnRecyclerViewItemListener(new CameraAlarmAdapter.OnRecyclerViewItemListener() {
            @Override
            public void onItemClickListener(CameraAlarmAdapter.ViewHolder view, int position) {
                if (position < ezAlarmInfos.size()) {
                    if (ezAlarmInfos.get(position).getIsChecked() == 0) {
                        List<String> iterable = new ArrayList<>();
                        iterable.add(ezAlarmInfos.get(position).getAlarmId());
                        setAlarmStatus(iterable, position, ezAlarmInfos, cameraAlarmAdapter);
                    }

                    Intent alarmDetail = new Intent(CameraPlayActivity.this, AlarmDetailActivity.class);
                    alarmDetail.putExtra("ezAlarmInfos", (Serializable) ezAlarmInfos);
                    alarmDetail.putExtra("cameraInfoBean", cameraInfoBean);
                    // Type 16 or 17 with model 367 sends alarmType 4, any other type 16 or 17
                    // sends 1, and type 15 sends 2; any other type adds no alarmType extra.
                    // onResume, getAccessToken and the list header button use the same mapping.
                    if (cameraInfoBean.getDeviceType() == 16 || cameraInfoBean.getDeviceType() == 17) {
                        if (cameraInfoBean.getDeviceModel() == 367) {
                            alarmDetail.putExtra("alarmType", 4);
                        } else {
                            alarmDetail.putExtra("alarmType", 1);
                        }
                    } else {
                        if (cameraInfoBean.getDeviceType() == 15) {
                            alarmDetail.putExtra("alarmType", 2);
                        }
                    }
                    alarmDetail.putExtra("position", position);
                    startActivity(alarmDetail);
                } else {//查看更多
                    Intent alarmList = new Intent(CameraPlayActivity.this, AlarmListActivity.class);
                    alarmList.putExtra("cameraInfoBean", cameraInfoBean);
                    if (cameraInfoBean.getDeviceType() == 16 || cameraInfoBean.getDeviceType() == 17) {
                        if (cameraInfoBean.getDeviceModel() == 367) {
                            alarmList.putExtra("alarmType", 4);
                        } else {
                            alarmList.putExtra("alarmType", 1);
                        }
                    } else {
                        if (cameraInfoBean.getDeviceType() == 15) {
                            alarmList.putExtra("alarmType", 2);
                        }
                    }
                    startActivity(alarmList);
                }
            }

            @Override
            public void onItemLongClickListener(RecyclerView.ViewHolder view, int position) {

            }
        });
        rvAlarm.setAdapter(cameraAlarmAdapter);

        // The starting orientation decides which layout is built first; later rotations go through
        // onConfigurationChanged.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            showLandscapeView();
        } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            showPortraitView();
        }
        // Registration is guarded because registering the same subscriber twice with EventBus
        // throws; onDestroy unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Sends the new recommend state for this device in the current family. On success it posts
     * HomeDeviceRefreshEvent, stores the state in the bean and redraws the toggle icon; errors and
     * failures only show the returned message.
     */
    private void setCommonDevice(final int commonState) {
        DevicesService.getInstance().setCommonDevice(userInfo.getCurrentFamilyId(),
                cameraInfoBean.getDeviceSerial(), commonState, cameraInfoBean.getAgreementId(),
                new BaseCallBack() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        EventBus.getDefault().post(new HomeDeviceRefreshEvent());
                        cameraInfoBean.setCommonStatus(commonState);
                        setCommonUi();
                        if (commonState == 1) {
                            showToastSuc("已推荐成功");
                        } else {
                            showToastSuc("已取消推荐");
                        }
                    }

                    @Override
                    public void onError(Context mContext, BaseBean bean) {
                        showToast(bean.getMsg());
                    }

                    @Override
                    public void onFailure(int arg0, String arg1) {
                        showToast(arg1);
                    }
                });
    }

    @Override
    public void initData() {
        // Screen on and screen off broadcasts are registered here and unregistered in onDestroy;
        // only screen off is acted on by the receiver.
        MobclickAgent.onEvent(this, "sy_jrkzsb", "首页_进入控制设备");
        mBroadcastReceiver = new RealPlayBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_USER_PRESENT);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(mBroadcastReceiver, filter);
        // getDeviceInfo, the player, the quality popup and VoiceTalk all post to this handler, so
        // it has to exist before onResume starts those calls.
        mHandler = new Handler(this);

        PtzControlCommand.Companion.getInstance(this, ptzControlLy, ptzLeftBtn,
                ptzTopBtn, ptzRightBtn, ptzBottomBtn, cameraInfoBean, shelterLayout).init();

        // The first background is the saved thumbnail if it can be decoded, otherwise a default
        // image picked by device type; other device types keep the layout's background.
        Bitmap bmp = getBitmap(fileName);
        if (null != bmp) {
            realplaySv.setBackground(new BitmapDrawable(getResources(), bmp));
        } else {
            if (cameraInfoBean.getDeviceType() == 16 || cameraInfoBean.getDeviceType() == 17) {
                realplaySv.setBackground(getResources().getDrawable(R.drawable.cameraplay_bg));
            } else if (cameraInfoBean.getDeviceType() == 15) {
                realplaySv.setBackground(getResources().getDrawable(R.drawable.play_cateye_image));
            }
        }
        getDeviceUpgradeStatus();
    }

    /**
     * Asks the SDK for the upgrade status on a worker thread. A status of 0 starts a DeviceUpgrade
     * view on the UI thread with the progress views and title bar buttons; any other status, a
     * null result or a BaseException leaves the screen unchanged.
     */
    private void getDeviceUpgradeStatus() {
        new Thread(() -> {
            try {
                EZDeviceUpgradeStatus deviceUpgradeStatusInfo = EZOpenSDK.getInstance().getDeviceUpgradeStatus(cameraInfoBean.getDeviceSerial());
                if (deviceUpgradeStatusInfo != null) {
                    deviceUpgradeStatus = deviceUpgradeStatusInfo.getUpgradeStatus();
                    if (deviceUpgradeStatus == 0) {
                        runOnUiThread(() -> {
                            DeviceUpgrade mDeviceUpgradeView = new DeviceUpgrade(CameraPlayActivity.this, cameraInfoBean.getDeviceSerial(), upgradwLayout, progressText, progress,
                                    titlebar.getView(R.id.tvCameraMore), titlebar.getView(R.id.tvUpgrade));
                            mDeviceUpgradeView.startUpgrade();
                        });
                    }
                }

            } catch (BaseException e) {
                e.printStackTrace();
            }

        }).start();
    }

    /**
     * Sets the title bar buttons after device info arrives: true for an online device, false for
     * an offline or unreachable one. Family managers get the more icon; other users get the
     * recommend toggle through setCommonUi. The upgrade button is shown for types 15, 16 and 17
     * when online and hidden when offline.
     */
    private void setRightBtn(boolean status) {
        if (status) {
            if (SHUIKitImpl.getInstance().isFamilyManager() && (cameraInfoBean.getDeviceType() == 16
                    || cameraInfoBean.getDeviceType() == 17)) {
                titlebar.setBackground(R.id.tvCameraMore, R.drawable.ic_more);
                titlebar.setBackground(R.id.tvUpgrade, R.drawable.ic_update);
            } else if (!SHUIKitImpl.getInstance().isFamilyManager() && (cameraInfoBean.getDeviceType() == 16
                    || cameraInfoBean.getDeviceType() == 17)) {
                titlebar.setBackground(R.id.tvCameraMore, R.drawable.icon_common_off);
                titlebar.setBackground(R.id.tvUpgrade, R.drawable.ic_update);
                setCommonUi();
            } else if (cameraInfoBean.getDeviceType() == 15) {
                if (!SHUIKitImpl.getInstance().isFamilyManager()) {
                    titlebar.setBackground(R.id.tvCameraMore, R.drawable.icon_common_off);
                    setCommonUi();
                } else {
                    titlebar.setBackground(R.id.tvCameraMore, R.drawable.ic_more);
                }
                titlebar.setBackground(R.id.tvUpgrade, R.drawable.ic_update);
            }
        } else {
            if (SHUIKitImpl.getInstance().isFamilyManager()) {
                titlebar.setBackground(R.id.tvCameraMore, R.drawable.ic_more);
                titlebar.setGone(R.id.tvUpgrade);
            } else {
                setCommonUi();
                titlebar.setGone(R.id.tvUpgrade);
            }
        }
    }

    /**
     * The tag set here is what the title bar click handler tests: once set, the more button
     * toggles the recommend state instead of opening the dialog. The icon follows commonStatus, on
     * for 1 and off otherwise.
     */
    private void setCommonUi() {
        titlebar.getView(R.id.tvCameraMore).setTag("");
        titlebar.setBackground(R.id.tvCameraMore, cameraInfoBean.getCommonStatus() == 1 ? R.drawable.icon_common_on :
                R.drawable.icon_common_off);
    }

    /**
     * The spinner is shown unless the stream is already playing. With no stored access token,
     * getAccessToken fetches one and its success path runs the same loads as the else branch, so
     * both paths end in device info, IPC status and the alarm lists.
     */
    @Override
    protected void onResume() {
        if (mStatus != 3) {
            pblarge.setVisibility(View.VISIBLE);
            centerPlayBtn.setVisibility(View.GONE);
        }
        getFloors();
        if (EZOpenSDK.getInstance().getEZAccessToken() == null ||
                TextUtils.isEmpty(EZOpenSDK.getInstance().getEZAccessToken().getAccessToken())) {
            getAccessToken();
        } else {
            String accessToken = EZOpenSDK.getInstance().getEZAccessToken().getAccessToken();
            // The token is copied into the bean so later screens given this bean carry it too.
            cameraInfoBean.setAccessToken(accessToken);
            getDeviceInfo();
            // getIPCStatus reads the token from the SDK itself, so the token must already be set
            // there when this runs.
            getIPCStatus();
            if (cameraInfoBean.getDeviceType() == 16 || cameraInfoBean.getDeviceType() == 17) {
                if (cameraInfoBean.getDeviceModel() == 367) {
                    getAlarmList(4);
                } else {
                    getAlarmList(1);
                }
            } else {
                // Type 15 devices load two lists: type 2 fills the alarm list and type 3 fills the
                // doorbell list.
                if (cameraInfoBean.getDeviceType() == 15) {
                    getAlarmList(2);
                    getAlarmList(3);
                }
            }
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Stopping with 0 captures the current frame as the background and thumbnail before the
        // screen leaves the foreground.
        stopRealPlay(0);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Playback is stopped before the player is released; the receiver and the EventBus
        // registration are then removed so neither calls into a destroyed screen.
        stopRealPlay(0);
        if (mEZPlayer != null) {
            mEZPlayer.release();
        }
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
     * Runs the SDK device lookup on a new thread and reports through mHandler: 100 when the device
     * reports status 1, 101 when it reports another status or returns null, and 101 with the SDK
     * error code in msg.obj when it throws.
     */
    private void getDeviceInfo() {
        new Thread(() -> {
            try {
                ezDeviceInfo = EZOpenSDK.getInstance().getDeviceInfo(cameraInfoBean.getDeviceSerial());
                if (ezDeviceInfo != null && ezDeviceInfo.getStatus() == 1) {
                    List<EZCameraInfo> ezCameraInfos = ezDeviceInfo.getCameraInfoList();
                    // The loop stops at the first camera whose number equals the bean's channel
                    // and takes its video level as the current quality; with no match,
                    // ezCameraInfo and the quality mode keep their earlier values.
                    for (int i = 0; i < ezCameraInfos.size(); i++) {
                        if (ezCameraInfos.get(i).getCameraNo() == cameraInfoBean.getChannelNo()) {
                            ezCameraInfo = ezCameraInfos.get(i);
                            mCurrentQulityMode = ezCameraInfo.getVideoLevel();
                            break;
                        }
                    }
                    Message msg = Message.obtain();
                    msg.what = 100;
                    mHandler.sendMessage(msg);
                } else {
                    Message msg = Message.obtain();
                    msg.what = 101;
                    mHandler.sendMessage(msg);
                }
            } catch (BaseException e) {
                Message msg = Message.obtain();
                msg.what = 101;
                // handleMessage reads this code to decide whether to fetch a new access token.
                msg.obj = e.getErrorInfo().errorCode;
                mHandler.sendMessage(msg);
            }

        }).start();

    }

    /**
     * Starts the live stream unless it is already starting or playing. The network check comes
     * before mStatus changes, so a missing network leaves the state as it was; success later
     * arrives as a handler message that calls handlePlaySuccess.
     */
    private void startRealPlay() {

        if (mStatus == 1 || mStatus == 3) {
            return;
        }

        if (!ConnectionDetector.isNetworkAvailable(CameraPlayActivity.this)) {
            ToastUtils.showToastLong(CameraPlayActivity.this, R.string.realplay_fail_becauseof_network);
            return;
        }
        mStatus = 1;
        if (pblarge.getVisibility() == View.GONE) {
            pblarge.setVisibility(View.VISIBLE);
        }
        if (centerPlayBtn.getVisibility() == View.VISIBLE) {
            centerPlayBtn.setVisibility(View.GONE);
        }

        // A player that fails to be created leaves mStatus at 1 with the spinner showing; the next
        // stopRealPlay resets it.
        if (mEZPlayer == null) {
            mEZPlayer = EZOpenSDK.getInstance().createPlayer(cameraInfoBean.getDeviceSerial(), cameraInfoBean.getChannelNo());
        }

        if (null == mEZPlayer) {
            return;
        }
        // 设置播放秘钥
        mEZPlayer.setPlayVerifyCode(cameraInfoBean.getValidateCode());
        //设置播放回调
        mEZPlayer.setHandler(mHandler);
        //设置播放显示控件
        mEZPlayer.setSurfaceHold(mRealPlaySh);
        //开始实时播放
        mEZPlayer.startRealPlay();
    }

    /**
     * fromStatus picks the caller's case: 1 is a restart after a quality change and skips the
     * frame capture, 2 is the offline path and hides the center play button, and any other value,
     * 0 in the calls here, captures a frame and offers the play button again if the device is
     * online.
     */
    private void stopRealPlay(final int fromStatus) {
        // The state is set to stopped and the countdown is cleared first, so a pending timer tick
        // or a later startRealPlay sees the stopped state.
        mStatus = 2;
        timeCount = 0;
        stopTimer();
        // An active recording is stopped before the player, so the recording ends while the stream
        // is still running.
        if (RecordVideo.Companion.getInstance() != null) {
            RecordVideo.Companion.getInstance().stopRealPlayRecord();
        }
        if (mEZPlayer != null) {
            if (fromStatus != 1) { // 截取当前画面作为背景
                // The frame is captured here, before the stop, and the rest runs on a worker
                // thread. The background falls back from the fresh
                // frame to the thumbnail saved at fileName, then to the default image for the
                // device type. Only a fresh frame is written back to fileName, so initData shows
                // the last picture seen the next time the screen opens.
                final Bitmap bitmap = mEZPlayer.capturePicture();
                new Thread() {
                    @Override
                    public void run() {

                        Bitmap bmp = bitmap;
                        if (bitmap == null) {
                            bmp = getBitmap(fileName);
                        }
                        final Bitmap bmp_ = bmp;
                        runOnUiThread(() -> {
                            if (null != bmp_) {
                                realplaySv.setBackground(new BitmapDrawable(getResources(), bmp_));
                            } else {
                                if (cameraInfoBean.getDeviceType() == 16 || cameraInfoBean.getDeviceType() == 17) {
                                    realplaySv.setBackground(getResources().getDrawable(R.drawable.cameraplay_bg));
                                } else if (cameraInfoBean.getDeviceType() == 15) {
                                    realplaySv.setBackground(getResources().getDrawable(R.drawable.play_cateye_image));
                                }
                            }
                        });
                        if (bitmap != null) {
                            //图片保存在本地
                            saveBitmap(bitmap);
                        }
                    }
                }.start();
            }
            // The player is stopped after capturePicture, since the frame has to be grabbed while
            // the stream is still running.
            mEZPlayer.stopRealPlay();
        }
        pblarge.setVisibility(View.GONE);
        // Only an online device gets the center play button back, and both pause icons are
        // switched back to play icons.
        if (fromStatus == 2) {
            centerPlayBtn.setVisibility(View.GONE);
        } else {
            if (ezDeviceInfo != null && ezDeviceInfo.getStatus() == 1) {
                centerPlayBtn.setVisibility(View.VISIBLE);
                landscapePlay.setBackgroundResource(R.drawable.landscape_play);
                playImg.setBackgroundResource(R.drawable.panel_play);
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            showLandscapeView();
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            showPortraitView();
        }

    }

    /**
     * Restores the design width from the manifest meta-data design_width_in_dp, leaves full screen
     * and locks portrait. When playing it shows the pause, sound and shelter controls; otherwise
     * it shows the play icon and, for an online device, the quality and full screen buttons. The
     * video area is then given 35% of the screen height.
     */
    private void showPortraitView() {

        try {
            ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            int designWidthInDp = appInfo.metaData.getInt("design_width_in_dp");
            AutoSizeConfig.getInstance().setDesignWidthInDp(designWidthInDp);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setViewColorStatusBar(true, R.color.white);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        landscapeBar.setVisibility(View.GONE);
        titlebar.setVisiable(R.id.sub_ivBack);
        portraitBar.setVisibility(View.VISIBLE);
        if (mStatus == 3) {
            centerPlayBtn.setVisibility(View.GONE);
            fullScreen.setVisibility(View.VISIBLE);
            deviceQulity.setVisibility(View.VISIBLE);
            deviceOnline.setVisibility(View.VISIBLE);
            imgShelter.setVisibility(View.VISIBLE);
            playImg.setBackgroundResource(R.drawable.panel_pause);
            // The sound icon follows the state stored in LocalInfo, which handlePlaySuccess and
            // the sound buttons keep in step with the player.
            if (LocalInfo.getInstance().isSoundOpen()) {
                voicevolumeImg.setBackgroundResource(R.drawable.panel_audio);
            } else {
                voicevolumeImg.setBackgroundResource(R.drawable.panel_audio_stop);
            }
        } else {
            if (ezDeviceInfo != null && ezDeviceInfo.getStatus() == 1) {
                // The center play button appears only when neither the shelter cover nor the
                // loading spinner is showing, so it never sits on top of either.
                if (shelterLayout.getVisibility() == View.GONE && pblarge.getVisibility() == View.GONE) {
                    centerPlayBtn.setVisibility(View.VISIBLE);
                }
                fullScreen.setVisibility(View.VISIBLE);
                //设备非离线状态，才显示清晰度
                deviceQulity.setVisibility(View.VISIBLE);
                deviceOnline.setVisibility(View.VISIBLE);
            }
            playImg.setBackgroundResource(R.drawable.panel_play);
        }
        setVideoLevel();
        int screenHeight = DisplayUtil.getScreenHeight(CameraPlayActivity.this);
        // For a 2000 px screen height the video area gets (int) (2000 * 0.35) = 700 px.
        LinearLayout.LayoutParams rl = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (screenHeight * 0.35));
        realplayPlayRl.setLayoutParams(rl);
    }

    /**
     * Sets the design width to the design height so sizes are scaled against the long side, enters
     * full screen, hides the portrait controls and shows the landscape bar. States 0 and 1 leave
     * the landscape play and center buttons as they were.
     */
    private void showLandscapeView() {

        AutoSizeConfig.getInstance().setDesignWidthInDp(AutoSizeConfig.getInstance().getDesignHeightInDp());

        setStatusBarPlaceVisible(false);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        titlebar.setGone(R.id.sub_ivBack);
        portraitBar.setVisibility(View.GONE);
        fullScreen.setVisibility(View.GONE);
        deviceQulity.setVisibility(View.GONE);
        deviceOnline.setVisibility(View.GONE);
        imgShelter.setVisibility(View.GONE);
        landscapeBar.setVisibility(View.VISIBLE);
        if (mStatus == 3) {
            centerPlayBtn.setVisibility(View.GONE);
            landscapePlay.setBackgroundResource(R.drawable.landscape_pause);
            if (LocalInfo.getInstance().isSoundOpen()) {
                landscapeVoicevolumeImg.setBackgroundResource(R.drawable.landscape_audio);
            } else {
                landscapeVoicevolumeImg.setBackgroundResource(R.drawable.landscape_audio_stop);
            }
        } else if (mStatus == 2) {
            // After a stop, the center button returns only for an online device with no shelter
            // cover or spinner showing.
            if (ezDeviceInfo != null && ezDeviceInfo.getStatus() == 1 && shelterLayout.getVisibility() == View.GONE && pblarge.getVisibility() == View.GONE) {
                centerPlayBtn.setVisibility(View.VISIBLE);
            }
            landscapePlay.setBackgroundResource(R.drawable.landscape_play);
        }
        setVideoLevel();
        // The video area fills the whole screen in landscape.
        LinearLayout.LayoutParams rl = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        realplayPlayRl.setLayoutParams(rl);
    }

    /**
     * Does nothing until both the device and its camera have been loaded. Enables the quality
     * buttons only for an online device, writes the current level into ezCameraInfo so the quality
     * popup sees it, and labels both buttons; a level other than the four compared here leaves the
     * labels unchanged.
     */
    private void setVideoLevel() {
        if (ezCameraInfo != null && ezDeviceInfo != null) {
            if (ezDeviceInfo.getStatus() == 1) {//在线才可选择
                deviceQulity.setEnabled(true);
                landscapeDeviceQuality.setEnabled(true);
            } else {
                deviceQulity.setEnabled(false);
                landscapeDeviceQuality.setEnabled(false);
            }
            ezCameraInfo.setVideoLevel(mCurrentQulityMode.getVideoLevel());
            if (mCurrentQulityMode.getVideoLevel() == EZConstants.EZVideoLevel.VIDEO_LEVEL_FLUNET.getVideoLevel()) {
                deviceQulity.setText(R.string.quality_flunet);
                landscapeDeviceQuality.setText(R.string.quality_flunet);
            } else if (mCurrentQulityMode.getVideoLevel() == EZConstants.EZVideoLevel.VIDEO_LEVEL_BALANCED.getVideoLevel()) {
                deviceQulity.setText(R.string.quality_balanced);
                landscapeDeviceQuality.setText(R.string.quality_balanced);
            } else if (mCurrentQulityMode.getVideoLevel() == EZConstants.EZVideoLevel.VIDEO_LEVEL_HD.getVideoLevel()) {
                deviceQulity.setText(R.string.quality_hd);
                landscapeDeviceQuality.setText(R.string.quality_hd);
            } else if (mCurrentQulityMode.getVideoLevel() == EZConstants.EZVideoLevel.VIDEO_LEVEL_SUPERCLEAR.getVideoLevel()) {
                deviceQulity.setText(R.string.quality_super);
                landscapeDeviceQuality.setText(R.string.quality_super);
            }
        }
    }


    /**
     * Runs on the main thread for every message sent to mHandler. 100 and 101 come from
     * getDeviceInfo; 105 and 106 carry an EZVideoLevel in msg.obj; 113, 114 and 115 concern
     * talkback and sound. Returning false tells the Handler the callback did not consume the
     * message, so Handler.handleMessage is also called.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 100:
                // Online devices copy the defence flag into the bean and mark it online before the
                // title bar buttons are set.
                cameraInfoBean.setMonitorStatus(ezDeviceInfo.getDefence() == 1);
                cameraInfoBean.setDeviceStatus(1);
                setRightBtn(true);
                if (cameraInfoBean.getDeviceType() == 16 || cameraInfoBean.getDeviceType() == 17) {
                    rlDoorbellLayout.setVisibility(View.GONE);
                    // For a device with pan-tilt support, the tab row is shown and whichever panel
                    // was last visible stays selected: an open alarm panel keeps the alarm tab
                    // highlighted, otherwise the pan-tilt panel is selected.
                    if (ezDeviceInfo.isSupportPTZ()) {//云台
                        cameraLayout.setVisibility(View.VISIBLE);
                        if (rlAlarmLayout.getVisibility() == View.VISIBLE) {
                            ptzControlLy.setVisibility(View.GONE);
                            rlAlarmLayout.setVisibility(View.VISIBLE);
                            ptzBtn.setBackgroundResource(R.drawable.ic_ptz_black);
                            alarmBtn.setBackgroundResource(R.drawable.ic_alarm_white);
                        } else {
                            ptzControlLy.setVisibility(View.VISIBLE);
                            rlAlarmLayout.setVisibility(View.GONE);
                            ptzBtn.setBackgroundResource(R.drawable.ic_ptz_white);
                            alarmBtn.setBackgroundResource(R.drawable.ic_alarm_black);
                        }
                    } else {//不支持云台
                        cameraLayout.setVisibility(View.GONE);
                        rlAlarmLayout.setVisibility(View.VISIBLE);
                    }
                } else if (cameraInfoBean.getDeviceType() == 15) {
                    // Type 15 devices use the first tab for the doorbell list instead of pan-tilt
                    // controls, again keeping the alarm tab if its panel is already visible.
                    cameraLayout.setVisibility(View.VISIBLE);
                    ptzControlLy.setVisibility(View.GONE);
                    if (rlAlarmLayout.getVisibility() == View.VISIBLE) {
                        rlAlarmLayout.setVisibility(View.VISIBLE);
                        rlDoorbellLayout.setVisibility(View.GONE);
                        ptzBtn.setBackgroundResource(R.drawable.ic_doorbell_black);
                        alarmBtn.setBackgroundResource(R.drawable.ic_alarm_white);
                    } else {
                        rlDoorbellLayout.setVisibility(View.VISIBLE);
                        rlAlarmLayout.setVisibility(View.GONE);
                        ptzBtn.setBackgroundResource(R.drawable.ic_doorbell_white);
                        alarmBtn.setBackgroundResource(R.drawable.ic_alarm_black);
                    }
                }
                // With the shelter cover on, the center play button stays hidden.
                if (shelterLayout.getVisibility() == View.VISIBLE) {
                    centerPlayBtn.setVisibility(View.GONE);
                } else {
                    centerPlayBtn.setVisibility(View.VISIBLE);
                }
                deviceOnline.setVisibility(View.VISIBLE);
                deviceOnline.setText(R.string.device_online);
                deviceLayout.setVisibility(View.GONE);
                tranPortraitBar.setVisibility(View.GONE);
                pblarge.setVisibility(View.GONE);
                // Quality and full screen buttons are only shown in portrait; the landscape bar
                // has its own quality button.
                if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    deviceQulity.setVisibility(View.VISIBLE);
                    fullScreen.setVisibility(View.VISIBLE);
                }
                setVideoLevel();
                break;
            case 102:
                // A play success message from the player switches the screen to the playing state.
                handlePlaySuccess();
                break;
            case 103:
                // A stop message from the player stops with 0, capturing a frame and offering the
                // play button again.
                stopRealPlay(0);
                break;
            case 101:
                // The offline path marks the bean offline, sets the offline title bar and stops
                // with 2 so no play button is offered.
                cameraInfoBean.setDeviceStatus(0);
                setRightBtn(false);
                stopRealPlay(2);
                deviceOnline.setVisibility(View.GONE);
                // Offline type 16 and 17 devices lose the tab row and show only the alarm panel;
                // type 15 keeps its doorbell and alarm tabs as when online.
                if (cameraInfoBean.getDeviceType() == 16 || cameraInfoBean.getDeviceType() == 17) {
                    cameraLayout.setVisibility(View.GONE);
                    rlAlarmLayout.setVisibility(View.VISIBLE);
                    ptzControlLy.setVisibility(View.GONE);
                } else if (cameraInfoBean.getDeviceType() == 15) {
                    cameraLayout.setVisibility(View.VISIBLE);
                    ptzControlLy.setVisibility(View.GONE);
                    if (rlAlarmLayout.getVisibility() == View.VISIBLE) {
                        rlAlarmLayout.setVisibility(View.VISIBLE);
                        rlDoorbellLayout.setVisibility(View.GONE);
                        ptzBtn.setBackgroundResource(R.drawable.ic_doorbell_black);
                        alarmBtn.setBackgroundResource(R.drawable.ic_alarm_white);
                    } else {
                        rlDoorbellLayout.setVisibility(View.VISIBLE);
                        rlAlarmLayout.setVisibility(View.GONE);
                        ptzBtn.setBackgroundResource(R.drawable.ic_doorbell_white);
                        alarmBtn.setBackgroundResource(R.drawable.ic_alarm_black);
                    }
                }
                deviceLayout.setVisibility(View.VISIBLE);
                // The offline label shows the time this message was handled, formatted as
                // yyyy年MM月dd日 HH:mm.
                deviceOfflineTime.setText(getString(R.string.device_offline, DateUtil.dateToString(new Date(), "yyyy年MM月dd日 HH:mm")));
                tranPortraitBar.setVisibility(View.VISIBLE);
                deviceQulity.setVisibility(View.GONE);
                fullScreen.setVisibility(View.GONE);
                if (msg.obj != null && (((int) msg.obj == 110002) || ((int) msg.obj == 110003)
                        || ((int) msg.obj == 400902))) {// 这些错误码时重新获取accessToken
                    getAccessToken();
                }
                break;
            case 105://设置码流成功
                // A successful quality change stores the new level and, when the stream is
                // playing, restarts it so the new level takes effect.
                mCurrentQulityMode = (EZConstants.EZVideoLevel) msg.obj;
                handleSetVedioModeSuccess();
                break;
            case 106:
                // Stores the new level and relabels the buttons without restarting the stream.
                mCurrentQulityMode = (EZConstants.EZVideoLevel) msg.obj;
                setVideoLevel();
                ToastUtils.showToast(this, R.string.update_real_quality_success);
                break;
            case 113://开启对讲，关闭声音
                if (mEZPlayer != null) {
                    mEZPlayer.closeSound();
                    LocalInfo.getInstance().setSoundOpen(false);
                    voicevolumeImg.setBackgroundResource(R.drawable.panel_audio_stop);
                    landscapeVoicevolumeImg.setBackgroundResource(R.drawable.landscape_audio_stop);
                }
                // ezDeviceInfo and voiceTalk are both dereferenced here, so 113 is only handled
                // correctly while a session created by the talk button exists and device info has
                // loaded.
                if (ezDeviceInfo.isSupportTalk() != EZConstants.EZTalkbackCapability.EZTalkbackNoSupport) {
                    voiceTalk.setUiLayout(ezDeviceInfo.isSupportTalk(), voiceTalkImg, talkImg, talkGif, talkTip, landscapeVoiceTalkImg,
                            landscapeTalkImg, landscapeTalkGif, landscapeTalkTip, talkLayout);
                    protraitVoiceTalk.setVisibility(View.VISIBLE);
                    landscapeVoiceTalk.setVisibility(View.VISIBLE);
                }
                break;
            case 114:
                // A talk failure hides both talk panels, stops the session and passes the error in
                // msg.obj to VoiceTalk before dropping it; with no session the message is ignored.
                if (voiceTalk != null) {
                    protraitVoiceTalk.setVisibility(View.GONE);
                    landscapeVoiceTalk.setVisibility(View.GONE);
                    voiceTalk.stopVoiceTalk();
                    voiceTalk.voiceTalkFailed((ErrorInfo) msg.obj);
                    voiceTalk = null;
                }
                break;
            case 115://开启声音
                if (mEZPlayer != null) {
                    mEZPlayer.openSound();
                    LocalInfo.getInstance().setSoundOpen(true);
                    voicevolumeImg.setBackgroundResource(R.drawable.panel_audio);
                    landscapeVoicevolumeImg.setBackgroundResource(R.drawable.landscape_audio);
                }
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * Clears the snapshot background to black so the stream is not covered, marks the state as
     * playing, opens sound and records that in LocalInfo. It then updates both orientations' icons
     * and quality labels and starts the inactivity countdown from 0.
     */
    private void handlePlaySuccess() {
        realplaySv.setBackgroundColor(getResources().getColor(R.color.black));
        mStatus = 3; // 视频播放成功
        playImg.setBackgroundResource(R.drawable.panel_pause);
        pblarge.setVisibility(View.GONE);
        mEZPlayer.openSound();
        LocalInfo.getInstance().setSoundOpen(true);
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            centerPlayBtn.setVisibility(View.GONE);
            landscapePlay.setBackgroundResource(R.drawable.landscape_pause);
            landscapeVoicevolumeImg.setBackgroundResource(R.drawable.landscape_audio);

        } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            centerPlayBtn.setVisibility(View.GONE);
            voicevolumeImg.setBackgroundResource(R.drawable.panel_audio);

        }
        setVideoLevel();
        timeCount = 0;
        startTimer();
    }

    /**
     * Stopping with 1 skips the frame capture and sets mStatus to 2, which lets startRealPlay's
     * guard pass; the pause of 500 ms separates the stop from the new start.
     */
    private void handleSetVedioModeSuccess() {
        setVideoLevel();
        if (mStatus == 3) {// 如果是正在预览
            stopRealPlay(1);// 先暂停播放
            SystemClock.sleep(500);
            startRealPlay(); // 重新播放
        }

    }

    /**
     * Handles every bound button. Actions that touch the picture, such as quality, play, capture
     * and record, first check the shelter cover and refuse with a toast while it is showing.
     */
    @OnClick({R2.id.deviceQulity, R2.id.center_playBtn, R2.id.fullScreen, R2.id.playBtn,
            R2.id.voicevolumeBtn, R2.id.talk_voice, R2.id.portrait_capture, R2.id.portrait_record,
            R2.id.portrait_scale, R2.id.landscape_voicevolumeImg, R2.id.talkImg, R2.id.landscape_talkImg,
            R2.id.landscape_voiceTalkImg, R2.id.landscapeCaptureBtn, R2.id.landscapeTailor, R2.id.landscape_deviceQulity,
            R2.id.landscape_play, R2.id.ptz_layout, R2.id.alarm_layout, R2.id.talk_layout, R2.id.talkBack,
            R2.id.btn_refer, R2.id.btn_doorbellRefer, R2.id.reset, R2.id.img_shelter, R2.id.open_btn,
            R2.id.shelter_layout, R2.id.dormancy_cancel, R2.id.dormancy_sure})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.deviceQulity || view.getId() == R.id.landscape_deviceQulity) {//选择清晰度
            if (shelterLayout.getVisibility() == View.VISIBLE) {
                ToastUtils.showToast(this, R.string.camera_shelter);
                return;
            }
            // The popup needs the device and camera info, so quality cannot be picked before
            // device info has loaded.
            if (ezCameraInfo == null || ezDeviceInfo == null) {
                return;
            }
            if (qualityPopupwindow == null) {
                qualityPopupwindow = new QualityPopupWindow();
            }
            if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // The popup is anchored to the quality button of the current orientation and
                // reports the chosen level back through mHandler.
                qualityPopupwindow.show(this, landscapeDeviceQuality, ezCameraInfo,
                        cameraInfoBean, mHandler);
            } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                qualityPopupwindow.show(this, deviceQulity, ezCameraInfo, cameraInfoBean, mHandler);
            }
        } else if (view.getId() == R.id.center_playBtn) {//播放
            // The center button only starts playback for an online device; unlike the play button
            // it does not check the shelter cover.
            if (ezDeviceInfo != null && ezDeviceInfo.getStatus() == 1) {
                startRealPlay();
            }
        } else if (view.getId() == R.id.playBtn || view.getId() == R.id.landscape_play) {//暂停、播放
            if (shelterLayout.getVisibility() == View.VISIBLE) {
                ToastUtils.showToast(this, R.string.camera_shelter);
                return;
            }
            if (ezDeviceInfo != null && ezDeviceInfo.getStatus() == 1) {
                if (mStatus == 3) {
                    stopRealPlay(0);
                } else {
                    startRealPlay();
                }
            }
        } else if (view.getId() == R.id.portrait_capture || view.getId() == R.id.landscapeCaptureBtn) {//抓拍
            if (shelterLayout.getVisibility() == View.VISIBLE) {
                ToastUtils.showToast(this, R.string.camera_shelter);
                return;
            }
            // Capture needs a playing stream; in any other state only the toast is shown.
            if (mEZPlayer != null && mStatus == 3) {
                CapturePicture.onCapturePicBtnClick(CameraPlayActivity.this, mEZPlayer, captureImg,
                        landscapeCaptureImg);
            } else {
                ToastUtils.showToastLong(CameraPlayActivity.this, R.string.closed_realplay_cannot_capture);
            }
        } else if (view.getId() == R.id.portrait_record || view.getId() == R.id.landscapeTailor) {//录像
            // Recording waits for the storage permission; the base class calls
            // onLocPermissionGranted once it is granted, and the recording starts or stops there.
            requestLocPermission("应用存储", new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
        } else if (view.getId() == R.id.landscape_voicevolumeImg || view.getId() == R.id.voicevolumeBtn) {//声音开关
            // The sound toggle only works while the stream plays and no talkback session is open,
            // since talkback itself mutes the player.
            if (mEZPlayer != null && mStatus == 3 && voiceTalk == null) {
                if (LocalInfo.getInstance().isSoundOpen()) {
                    mEZPlayer.closeSound();
                    LocalInfo.getInstance().setSoundOpen(false);
                    voicevolumeImg.setBackgroundResource(R.drawable.panel_audio_stop);
                    landscapeVoicevolumeImg.setBackgroundResource(R.drawable.landscape_audio_stop);
                } else {
                    mEZPlayer.openSound();
                    LocalInfo.getInstance().setSoundOpen(true);
                    voicevolumeImg.setBackgroundResource(R.drawable.panel_audio);
                    landscapeVoicevolumeImg.setBackgroundResource(R.drawable.landscape_audio);
                }
            }
        } else if (view.getId() == R.id.fullScreen) {//全屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (view.getId() == R.id.portrait_scale) {//竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (view.getId() == R.id.talk_voice || view.getId() == R.id.landscape_voiceTalkImg) {//开启对讲
            // The talk button toggles a session for devices that support talkback. The talk-back
            // close button is hidden for full duplex devices, whose talk image closes the session
            // instead; the talk panel is only shown when message 113 arrives.
            if (ezDeviceInfo != null && ezDeviceInfo.isSupportTalk() != EZConstants.EZTalkbackCapability.EZTalkbackNoSupport) {
                if (voiceTalk == null) {
                    if (ezDeviceInfo.isSupportTalk() == EZConstants.EZTalkbackCapability.EZTalkbackFullDuplex) {
                        talkBack.setVisibility(View.GONE);
                    } else {
                        talkBack.setVisibility(View.VISIBLE);
                    }
                    voiceTalk = new VoiceTalk(this, mHandler, cameraInfoBean);
                    voiceTalk.startVoiceTalk();
                } else {
                    protraitVoiceTalk.setVisibility(View.GONE);
                    landscapeVoiceTalk.setVisibility(View.GONE);
                    voiceTalk.stopVoiceTalk();
                    voiceTalk = null;
                }
            }
        } else if (view.getId() == R.id.talk_layout || view.getId() == R.id.talkBack) {//关闭对讲
            protraitVoiceTalk.setVisibility(View.GONE);
            landscapeVoiceTalk.setVisibility(View.GONE);
            if (voiceTalk != null) {
                voiceTalk.stopVoiceTalk();
                voiceTalk = null;
            }
        } else if (view.getId() == R.id.talkImg || view.getId() == R.id.landscape_talkImg) {//关闭全双工对讲
            // ezDeviceInfo is read without a null check, so this branch expects device info to
            // have loaded.
            if (ezDeviceInfo.isSupportTalk() == EZConstants.EZTalkbackCapability.EZTalkbackFullDuplex) {
                protraitVoiceTalk.setVisibility(View.GONE);
                landscapeVoiceTalk.setVisibility(View.GONE);
                if (voiceTalk != null) {
                    voiceTalk.stopVoiceTalk();
                    voiceTalk = null;
                }
            }
        } else if (view.getId() == R.id.btn_refer) {
            Intent alarmResh;
            // After a failed load the header button reloads the alarm list for the device's type;
            // after a good load it opens the full list with the same alarmType mapping used for
            // item clicks.
            if (isRefersh) {
                isRefersh = false;
                if (cameraInfoBean.getDeviceType() == 16 || cameraInfoBean.getDeviceType() == 17) {
                    if (cameraInfoBean.getDeviceModel() == 367) {
                        getAlarmList(4);
                    } else {
                        getAlarmList(1);
                    }
                } else {
                    // Type 15 reloads only its alarm list here; its doorbell list has its own
                    // header button.
                    if (cameraInfoBean.getDeviceType() == 15) {
                        getAlarmList(2);
                    }
                }
            } else {
                alarmResh = new Intent(this, AlarmListActivity.class);
                alarmResh.putExtra("cameraInfoBean", cameraInfoBean);
                if (cameraInfoBean.getDeviceType() == 16 || cameraInfoBean.getDeviceType() == 17) {
                    if (cameraInfoBean.getDeviceModel() == 367) {
                        alarmResh.putExtra("alarmType", 4);
                    } else {
                        alarmResh.putExtra("alarmType", 1);
                    }
                } else {
                    if (cameraInfoBean.getDeviceType() == 15) {
                        alarmResh.putExtra("alarmType", 2);
                    }
                }
                startActivity(alarmResh);
            }
        } else if (view.getId() == R.id.reset) { //帮助
            // Marks the bean for the help screen before opening it with questionType help.
            cameraInfoBean.setReset(true);
            Intent intent = new Intent(this, CameraHintActivity.class);
            intent.putExtra("cameraInfoBean", cameraInfoBean);
            intent.putExtra("questionType", "help");
            startActivity(intent);
        } else if (view.getId() == R.id.ptz_layout) {
            // Switches the lower panel to pan-tilt controls for types 16 and 17, or to the
            // doorbell list for type 15, and swaps the tab icons.
            if (cameraInfoBean.getDeviceType() == 16 || cameraInfoBean.getDeviceType() == 17) {
                rlAlarmLayout.setVisibility(View.GONE);
                ptzControlLy.setVisibility(View.VISIBLE);
                ptzBtn.setBackgroundResource(R.drawable.ic_ptz_white);
                alarmBtn.setBackgroundResource(R.drawable.ic_alarm_black);
            } else if (cameraInfoBean.getDeviceType() == 15) {
                rlAlarmLayout.setVisibility(View.GONE);
                rlDoorbellLayout.setVisibility(View.VISIBLE);
                ptzBtn.setBackgroundResource(R.drawable.ic_doorbell_white);
                alarmBtn.setBackgroundResource(R.drawable.ic_alarm_black);
            }
        } else if (view.getId() == R.id.alarm_layout) {
            // Switches the lower panel to the alarm list and refreshes the adapter so items loaded
            // while the panel was hidden are drawn.
            if (cameraInfoBean.getDeviceType() == 16 || cameraInfoBean.getDeviceType() == 17) {
                rlAlarmLayout.setVisibility(View.VISIBLE);
                ptzControlLy.setVisibility(View.GONE);
                ptzBtn.setBackgroundResource(R.drawable.ic_ptz_black);
                alarmBtn.setBackgroundResource(R.drawable.ic_alarm_white);
                cameraAlarmAdapter.notifyDataSetChanged();
            } else if (cameraInfoBean.getDeviceType() == 15) {
                rlAlarmLayout.setVisibility(View.VISIBLE);
                rlDoorbellLayout.setVisibility(View.GONE);
                ptzBtn.setBackgroundResource(R.drawable.ic_doorbell_black);
                alarmBtn.setBackgroundResource(R.drawable.ic_alarm_white);
                cameraAlarmAdapter.notifyDataSetChanged();
            }
        } else if (view.getId() == R.id.dormancy_cancel) {//停止播放
            // Cancelling the countdown prompt stops playback at once instead of waiting for the
            // count to reach the limit.
            stopRealPlay(0);
            dormancyLayout.setVisibility(View.GONE);
        } else if (view.getId() == R.id.img_shelter) {
            // The shelter button sends scene status 1 and both the open button and a tap on the
            // cover send 0; setSceneSwitchStatus updates the cover only after the request
            // succeeds.
            setSceneSwitchStatus(1);
        } else if (view.getId() == R.id.open_btn || view.getId() == R.id.shelter_layout) {
            setSceneSwitchStatus(0);
        } else if (view.getId() == R.id.btn_doorbellRefer) {
            Intent doorbellReferlist;
            // Same reload-or-open logic as the alarm header button, fixed to the doorbell list,
            // alarm type 3.
            if (isRefersh) {
                isRefersh = false;
                getAlarmList(3);
            } else {
                doorbellReferlist = new Intent(this, AlarmListActivity.class);
                doorbellReferlist.putExtra("cameraInfoBean", cameraInfoBean);
                doorbellReferlist.putExtra("alarmType", 3);
                startActivity(doorbellReferlist);
            }
        } else if (view.getId() == R.id.dormancy_sure) {
            // Confirming the countdown prompt restarts the count from 0, giving another full
            // period before the next prompt.
            stopTimer();
            timeCount = 0;
            startTimer();
            dormancyLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Gets an access token from the service and stores it both in the SDK and the bean. On success
     * it runs the same loads as onResume; errors show a toast, failure codes 117 and 29 go to
     * signOutView and code 100 shows the timeout toast.
     */
    private void getAccessToken() {
        EZOpenService.getInstance().getAccessToken("YOUR_EZ_APP_KEY", new GetAccessTokenCallBack() {
            @Override
            public void onSuccess(AppInfoBean bean) {
                if (null != EZOpenSDK.getInstance()) {
                    EZOpenSDK.getInstance().setAccessToken(bean.getData().getAccessToken());
                    cameraInfoBean.setAccessToken(bean.getData().getAccessToken());
                    getDeviceInfo();
                    getIPCStatus();
                    if (cameraInfoBean.getDeviceType() == 16 || cameraInfoBean.getDeviceType() == 17) {
                        if (cameraInfoBean.getDeviceModel() == 367) {
                            getAlarmList(4);
                        } else {
                            getAlarmList(1);
                        }
                    } else {
                        if (cameraInfoBean.getDeviceType() == 15) {
                            getAlarmList(2);
                            getAlarmList(3);
                        }
                    }
                }
            }

            @Override
            public void onError(Context mContext, AppInfoBean bean) {
                ToastUtils.showToast(CameraPlayActivity.this, R.string.reset_failed);
            }

            @Override
            public void onFailure(int i, String s) {
                if (i == 117 || i == 29) {
                    signOutView(s);
                } else if (i == 100) {
                    ToastUtils.showToastLong(context, getString(R.string.device_list_timeout));
                }
            }
        });
    }

    /**
     * 查询楼层
     */
    private void getFloors() {
        // The loading dialog is dismissed on every outcome. On success the bean's moreFloor flag
        // becomes true when the family has more than one floor; a null response, null data or null
        // floor list leaves the flag unchanged.
        showLoadingDialog();
        RoomManagementService.getInstance()
                .getFloors(userInfo.getCurrentFamilyId(), new FloorsCallBack() {
                    @Override
                    public void onSuccess(FloorRoomBean floorRoomBean) {
                        dismissLoadingDialog();
                        if (null != floorRoomBean && null != floorRoomBean.getData() &&
                                null != floorRoomBean.getData().getFloors()) {
                            cameraInfoBean.setMoreFloor(floorRoomBean.getData().getFloors().size() > 1);
                        }
                    }

                    @Override
                    public void onError(Context mContext, FloorRoomBean floorRoomBean) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onFailure(int i, String s) {
                        if (i == 117 || i == 29) {
                            signOutView(s);
                        } else if (i == 100) {
                            ToastUtils.showToastLong(context, getString(R.string.device_list_timeout));
                        }
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * 获取报警列表 1:移动侦测 2:人体感应 3:呼叫 4:婴儿啼哭
     */
    private void getAlarmList(int alarmType) {
        // Type 3 asks for 3 entries and every other type for 5, so type 4 keeps the default of 5.
        int size = 5;
        if (alarmType == 1 || alarmType == 2) {
            size = 5;
        } else if (alarmType == 3) {
            size = 3;
        }
        // The detect type string sent to the service follows the alarm type; for type 2, model 452
        // uses intelligentDetection and any other model uses pir. Any other alarm type sends the
        // empty starting value.
        String detectType = "";
        if (alarmType == 1) {
            detectType = "motiondetect";//移动侦测
        } else if (alarmType == 2) {
            if (cameraInfoBean.getDeviceModel() == 452) {
                detectType = "intelligentDetection";
            } else {
                detectType = "pir";
            }
        } else if (alarmType == 3) {
            detectType = "calling";
        } else if (alarmType == 4) {
            detectType = "babycry";
        }

        // The request has no time range and no paging values, only the device, size and detect
        // type. Results for types 1, 2 and 4 replace the alarm list and results for type 3 replace
        // the doorbell list, each shown in its own panel.
        EZOpenService.getInstance().getAlarmList(cameraInfoBean.getDeviceSerial(), null, size,
                null, null, detectType, new GetAlarmListCallBack() {
                    @Override
                    public void onSuccess(IPCAlarmInfoVo alarmInfos) {
                        if (alarmType == 1 || alarmType == 2 || alarmType == 4) {
                            // The list is cleared before new items are added, so each load
                            // replaces the shown items instead of appending to them.
                            ezAlarmInfos.clear();
                            if (alarmInfos.getData().size() > 0) {
                                ezAlarmInfos.addAll(alarmInfos.getData());
                            }
                            if (ezAlarmInfos.size() > 0) {
                                if (alarmType == 1 || alarmType == 4) {
                                    rvAlarm.setVisibility(View.VISIBLE);
                                    alarmLine.setVisibility(View.VISIBLE);
                                    alarmEmpty.setVisibility(View.GONE);
                                }
                                // For type 2 the list is only kept visible if it is already
                                // showing; an earlier empty or failed type 2 result keeps the
                                // empty view up until a type 1 or 4 load shows the list.
                                if (rvAlarm.getVisibility() == View.VISIBLE && (alarmType == 2)) {
                                    rvAlarm.setVisibility(View.VISIBLE);
                                    alarmLine.setVisibility(View.VISIBLE);
                                    alarmEmpty.setVisibility(View.GONE);
                                }
                                cameraAlarmAdapter.notifyDataSetChanged();
                            } else {
                                // An empty result shows the empty view and turns the header button
                                // back into a link to the full list.
                                isRefersh = false;
                                rvAlarm.setVisibility(View.GONE);
                                alarmLine.setVisibility(View.GONE);
                                alarmEmpty.setVisibility(View.VISIBLE);
                                emptyText.setText(R.string.alarm_empty_text);
                                historyAlarm.setText(R.string.view_more);
                            }
                        } else if (alarmType == 3) {
                            ezDoorBellInfos.clear();
                            if (alarmInfos.getData().size() > 0) {
                                ezDoorBellInfos.addAll(alarmInfos.getData());
                            }
                            if (ezDoorBellInfos.size() > 0) {
                                // The doorbell list is made visible only if it already is, so
                                // after an empty or failed load the empty view stays up even when
                                // new items arrive.
                                if (rvDoorbell.getVisibility() == View.VISIBLE) {
                                    rvDoorbell.setVisibility(View.VISIBLE);
                                    doorbellEmpty.setVisibility(View.GONE);
                                }
                                catEyeAlarmAdapter.notifyDataSetChanged();
                            } else {
                                isRefersh = false;
                                rvDoorbell.setVisibility(View.GONE);
                                doorbellEmpty.setVisibility(View.VISIBLE);
                                doorbellEmptyText.setText(R.string.doorbell_empty_text);
                                historyDoorbell.setText(R.string.view_more);
                            }
                        }
                    }

                    @Override
                    public void onError(Context mContext, IPCAlarmInfoVo baseBean) {
                        // A server error sets isRefersh so the header button reloads, and replaces
                        // the list with the load failed message.
                        isRefersh = true;
                        if (alarmType == 1 || alarmType == 2 || alarmType == 4) {
                            rvAlarm.setVisibility(View.GONE);
                            alarmLine.setVisibility(View.GONE);
                            alarmEmpty.setVisibility(View.VISIBLE);
                            emptyText.setText(getString(R.string.load_failed));
                            historyAlarm.setText(R.string.refersh);
                        } else if (alarmType == 3) {
                            rvDoorbell.setVisibility(View.GONE);
                            doorbellEmpty.setVisibility(View.VISIBLE);
                            doorbellEmptyText.setText(getString(R.string.load_failed));
                            historyDoorbell.setText(R.string.refersh);
                        }
                    }

                    @Override
                    public void onFailure(int i, String s) {
                        if (i == 117 || i == 29) {
                            signOutView(s);
                        } else if (i == 100) {
                            ToastUtils.showToastLong(context, getString(R.string.device_list_timeout));
                        }
                        // A failure also sets isRefersh and shows the load failed message, after
                        // handling sign-out and timeout codes.
                        isRefersh = true;
                        if (alarmType == 1 || alarmType == 2 || alarmType == 4) {
                            rvAlarm.setVisibility(View.GONE);
                            alarmLine.setVisibility(View.GONE);
                            alarmEmpty.setVisibility(View.VISIBLE);
                            emptyText.setText(getString(R.string.load_failed));
                            historyAlarm.setText(R.string.refersh);
                        } else if (alarmType == 3) {
                            rvDoorbell.setVisibility(View.GONE);
                            doorbellEmpty.setVisibility(View.VISIBLE);
                            doorbellEmptyText.setText(getString(R.string.load_failed));
                            historyDoorbell.setText(R.string.refersh);
                        }
                    }
                });
    }

    /**
     * 设置报警消息状态
     */
    private void setAlarmStatus(List<String> iterable, final int position, final List<IPCAlarmDetailBean> infos,
                                final RecyclerView.Adapter<?> adapter) {
        // Marks the given alarm ids as read on the server; on success the item at position in
        // infos is flagged read and only that row is redrawn. The position is the one captured
        // when the item was tapped.
        showLoadingDialog();
        EZOpenService.getInstance().checkedAlarm(iterable, new BaseCallBack() {
            @Override
            public void onSuccess(BaseBean bean) {
                dismissLoadingDialog();
                infos.get(position).setIsChecked(1);
                adapter.notifyItemChanged(position);
            }

            @Override
            public void onError(Context mContext, BaseBean bean) {
                dismissLoadingDialog();
                ToastUtils.showToast(CameraPlayActivity.this, bean.getMsg());
            }

            @Override
            public void onFailure(int i, String s) {
                if (i == 117 || i == 29) {
                    signOutView(s);
                } else if (i == 100) {
                    ToastUtils.showToastLong(context, getString(R.string.device_list_timeout));
                }
                dismissLoadingDialog();
            }
        });

    }

    /**
     * 获取ipc状态
     */
    private void getIPCStatus() {
        // Reads the token from the SDK, so it must run after the token is set. On success it
        // copies the full-day switch and pan-tilt support flags into the bean; types 16 and 17
        // then set the defence flag and the shelter views, while type 15 sets the battery display.
        // Errors are ignored.
        EZOpenService.getInstance().getIPCStatus(EZOpenSDK.getInstance().getEZAccessToken().getAccessToken(), cameraInfoBean.getDeviceSerial(),
                new GetIPCStatusCallBack() {
                    @Override
                    public void onSuccess(IPCInfoVoBean bean) {
                        cameraInfoBean.setFulldaySwitchStatus(bean.getData().getFulldaySwitchStatus());
                        cameraInfoBean.setSupportCenter(bean.getData().getSupportCenter());
                        cameraInfoBean.setSupportLeftRight(bean.getData().getSupportLeftRight());
                        cameraInfoBean.setSupportTopBottom(bean.getData().getSupportTopBottom());
                        if (cameraInfoBean.getDeviceType() == 16 || cameraInfoBean.getDeviceType() == 17) {
                            cameraInfoBean.setMonitorStatus(bean.getData().getIsDefence() == 1);
                            // Scene status null, 0, 1 or other: null and unknown values hide both
                            // the shelter button and cover, 0 shows the shelter button, and 1
                            // shows the cover and hides the center play button.
                            if (bean.getData().getSceneSwitchStatus() == null) {
                                imgShelter.setVisibility(View.GONE);
                                shelterLayout.setVisibility(View.GONE);
                            } else if (bean.getData().getSceneSwitchStatus() == 0) {
                                imgShelter.setVisibility(View.VISIBLE);
                                shelterLayout.setVisibility(View.GONE);
                            } else if (bean.getData().getSceneSwitchStatus() == 1) {
                                imgShelter.setVisibility(View.GONE);
                                shelterLayout.setVisibility(View.VISIBLE);
                                if (centerPlayBtn.getVisibility() == View.VISIBLE) {
                                    centerPlayBtn.setVisibility(View.GONE);
                                }
                            } else {
                                imgShelter.setVisibility(View.GONE);
                                shelterLayout.setVisibility(View.GONE);
                            }
                        } else if (cameraInfoBean.getDeviceType() == 15) {
                            // A negative battery value leaves the battery row in its layout state.
                            if (bean.getData().getBatteryStatus() >= 0) {
                                deviceBatteryLayout.setVisibility(View.VISIBLE);
                                ImageView baterryImg = findViewById(R.id.battery_img);
                                ClipDrawable drawable = (ClipDrawable) ((LayerDrawable) baterryImg.getDrawable())
                                        .findDrawableByLayerId(R.id.battery_progress);
                                deviceBattery.setText(getString(R.string.device_battery, String.valueOf(bean.getData().getBatteryStatus())));
                                // ClipDrawable levels run from 0 to 10000, so a battery value of
                                // 75 gives level 7500 and shows three quarters of the bar.
                                drawable.setLevel(bean.getData().getBatteryStatus() * 100);
                            }
                        }
                    }

                    @Override
                    public void onError(Context mContext, IPCInfoVoBean bean) {

                    }

                    @Override
                    public void onFailure(int i, String s) {
                        if (i == 117 || i == 29) {
                            signOutView(s);
                        } else if (i == 100) {
                            ToastUtils.showToastLong(context, getString(R.string.device_list_timeout));
                        }
                    }
                });
    }

    /**
     * 场景切换
     */
    private void setSceneSwitchStatus(final int status) {
        // A 15 second guard against repeated shelter requests: with the last request stored at
        // time T, a tap at T + 10 s gives an interval of 10000 ms, which is at most 15000, so it
        // only shows a toast; a tap at T + 16 s proceeds. The key holds no serial, so the stored
        // time applies across all cameras.
        long shelterTime = MMKV.defaultMMKV().getLong("sheltertime", 0);
        if (shelterTime != 0) {
            long interval = System.currentTimeMillis() - shelterTime;
            if (interval <= 15 * 1000) {
                ToastUtils.showToast(this, status == 1 ? "取消遮蔽中，请勿重复点击" : "镜头遮蔽中，请勿重复点击");
                return;
            }
        }
        // The time is stored before the request is sent, so a failed request also blocks new taps
        // for 15 seconds.
        MMKV.defaultMMKV().putLong("sheltertime", System.currentTimeMillis());
        EZOpenService.getInstance().setSceneSwitchStatus(EZOpenSDK.getInstance().getEZAccessToken().getAccessToken(),
                cameraInfoBean.getDeviceSerial(), status, new BaseCallBack() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        // On success with status 0 the cover is removed and the shelter button
                        // returns in portrait only, since landscape hides it.
                        if (status == 0) {
                            imgShelter.setVisibility(getResources().getConfiguration().orientation ==
                                    Configuration.ORIENTATION_LANDSCAPE ? View.GONE : View.VISIBLE);
                            shelterLayout.setVisibility(View.GONE);
                            // Either condition makes the play button visible and an already
                            // visible button stays visible, so after the cover is removed the
                            // button is always shown.
                            if (centerPlayBtn.getVisibility() == View.GONE || mStatus == 2) {
                                centerPlayBtn.setVisibility(View.VISIBLE);
                            }
                        } else {
                            imgShelter.setVisibility(View.GONE);
                            shelterLayout.setVisibility(View.VISIBLE);
                            // Turning the cover on stops playback with 0, so a frame is captured
                            // as the background first.
                            stopRealPlay(0);
                            if (centerPlayBtn.getVisibility() == View.VISIBLE) {
                                centerPlayBtn.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onError(Context mContext, BaseBean bean) {
                        ToastUtils.showToast(CameraPlayActivity.this, bean.getMsg());
                    }

                    @Override
                    public void onFailure(int i, String s) {
                        if (i == 117 || i == 29) {
                            signOutView(s);
                        } else if (i == 100) {
                            ToastUtils.showToastLong(context, getString(R.string.device_list_timeout));
                        }
                    }
                });
    }

    /**
     * 保存图片
     */
    private void saveBitmap(Bitmap bmp) {
        // Writes the captured frame to the thumbnail path; a failure is only printed, leaving the
        // old thumbnail in place.
        try {
            EZUtils.saveCapturePictrue(fileName, bmp);
        } catch (InnerException e) {
            e.printStackTrace();
        }

    }

    /**
     * 从指定路径获取图片
     */
    private Bitmap getBitmap(String path) {
        // Returns null when the file is missing or cannot be decoded, and callers then fall back
        // to a default image.
        Bitmap bitmap = null;
        if (new File(path).exists()) {
            bitmap = BitmapFactory.decodeFile(path);
        }
        return bitmap;
    }

    /**
     * 启动timer
     */
    private void startTimer() {

        // Runs only for device types other than 16 and 17. Each call schedules one tick after 1000
        // ms; the tick increments timeCount and either schedules the next tick or stops playback,
        // so the count advances about once a second while playing.
        if (cameraInfoBean.getDeviceType() != 16 && cameraInfoBean.getDeviceType() != 17) {
            if (mTimer == null) {
                mTimer = new Timer();
            }

            mTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    timeCount = timeCount + 1;
                    runOnUiThread(() -> {
                        // With a limit of 60, counts from 50 to 59 show the prompt with 60 - count
                        // seconds left, so 50 shows 10 and 59 shows 1. At 60 the prompt is hidden,
                        // playback stops and no further tick is scheduled.
                        if (timeCount >= MAX_DORMANCY_TIME - 10 && timeCount < MAX_DORMANCY_TIME) {
                            dormancyLayout.setVisibility(View.VISIBLE);
                            dormancyText.setText(getString(R.string.camera_sure, MAX_DORMANCY_TIME - timeCount));
                            startTimer();
                        } else if (timeCount >= MAX_DORMANCY_TIME) {
                            dormancyLayout.setVisibility(View.GONE);
                            stopRealPlay(0);
                        } else {
                            startTimer();
                        }
                    });
                }
            }, TIMER_PERIODS);
        }
    }


    /**
     * 取消timer
     */
    private void stopTimer() {
        // Skipped for types 16 and 17, which never start the timer.
        if (cameraInfoBean.getDeviceType() != 16 && cameraInfoBean.getDeviceType() != 17) {
            if (mTimer != null) {
                mTimer.cancel();
                mTimer = null;
            }
        }

    }

    @Override
    public void onBackPressed() {
        // In landscape, back only returns to portrait. In portrait it first closes an open
        // talkback session and finishes the screen only when no session is open.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            if (voiceTalk != null) {
                protraitVoiceTalk.setVisibility(View.GONE);
                landscapeVoiceTalk.setVisibility(View.GONE);
                voiceTalk.stopVoiceTalk();
                voiceTalk = null;
            } else {
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result for request 1 replaces the whole bean with the returned one and refreshes the
        // title from it.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            cameraInfoBean = (CameraInfoBean) data.getSerializableExtra("cameraInfoBean");
            titlebar.setTitle(cameraInfoBean.getIpcName());
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 16) {
            // Only the first result, for RECORD_AUDIO, the first permission in the request, is
            // checked before the warning toast.
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                ToastUtils.showToast(this, "请授予应用声音等权限，否则将影响到该应用的使用体验");
            }
        }
    }

    @Override
    protected void onLocPermissionGranted(int requestCode) {
        super.onLocPermissionGranted(requestCode);
        if (shelterLayout.getVisibility() == View.VISIBLE) {
            ToastUtils.showToast(this, R.string.camera_shelter);
            return;
        }
        // Recording needs a playing stream. RecordVideo is given the record and capture views, and
        // its click handler starts or stops recording on the current player.
        if (mEZPlayer != null && mStatus == 3) {
            RecordVideo.Companion.getInstance(recordLayout, recordTime, cutvideoImg,
                    landscapeCutvideoImg, captureImg, landscapeCaptureImg).onRecordBtnClick(
                    CameraPlayActivity.this, mEZPlayer);
        } else {
            ToastUtils.showToastLong(CameraPlayActivity.this, R.string.closed_realplay_cannot_record);
        }
    }


    /**
     * Delivered on the main thread. Unless playback is already stopped, it stops with 0 and shows
     * the network failure toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(CameraPlayEventBus cameraPlayEventBus) {
        if ((mStatus != 2)) {
            stopRealPlay(0);
            ToastUtils.showToast(this, getString(R.string.realplay_fail_becauseof_network));
        }
    }

    /**
     * Inner class so it can read mStatus and call stopRealPlay on this screen.
     */
    private class RealPlayBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                // Turning the screen off stops a stream that is starting or playing, capturing a
                // frame on the way; nothing restarts it when the screen comes back on.
                if (mStatus != 2) {
                    stopRealPlay(0);
                }
            }
        }
    }

}
