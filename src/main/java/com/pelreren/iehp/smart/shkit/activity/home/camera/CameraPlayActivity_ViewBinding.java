/*
 * Connects a CameraPlayActivity to the views of its layout. Each view is looked up by resource id
 * under a root view and stored into the matching activity field. Views that accept taps also get a
 * debounced listener that passes the tapped view to the activity's onViewClicked. Every lookup is
 * required, so a missing id or a view of another type stops construction with an exception. The
 * binder keeps its own reference to each view that got a listener, because unbind clears the
 * activity's fields first and still needs those views to detach the listeners. Build it after the
 * layout is in place, and call unbind only once per instance.
 */
package com.pelreren.iehp.smart.shkit.activity.home.camera;

import com.pelreren.iehp.smart.shkit.R;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.view.TitleBar;

/**
 * Implements Unbinder so the activity can hold the result of binding as one handle and release
 * every field and listener through a single unbind call.
 */
public class CameraPlayActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind reads it to tell whether the bindings were
   * already cleared.
   */
  private CameraPlayActivity target;

  /**
   * This field and the other ...View fields below hold the same objects as some target fields.
   * They are kept separately because unbind nulls the target fields before it removes listeners,
   * and it needs these references for that second step.
   */
  private View deviceQulityView;

  private View centerPlayBtnView;

  private View fullScreenView;

  private View landscapePlayView;

  private View landscapeVoicevolumeView;

  private View landscapeCutvideoView;

  private View landscapeDeviceQualityView;

  private View landscapeTalkView;

  private View landscapeVoiceTalkView;

  private View historyAlarmView;

  private View talkBackView;

  private View imgShelterView;

  private View shelterLayoutView;

  private View historyDoorbellView;

  /**
   * clickView1 to clickView13 belong to views that only get a click listener and have no activity
   * field. These fields are the only handle unbind has to detach those listeners.
   */
  private View clickView1;

  private View clickView2;

  private View clickView3;

  private View clickView4;

  private View clickView5;

  private View clickView6;

  private View clickView7;

  private View clickView8;

  private View clickView9;

  private View clickView10;

  private View clickView11;

  private View clickView12;

  private View clickView13;

  private View talkLayoutView;

  private View talkImgView;

  /**
   * Uses the window's decor view as the search root, so any id in the whole window can be found.
   * setContentView must already have run, or the required lookups throw.
   */
  public CameraPlayActivity_ViewBinding(CameraPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target parameter is final because every anonymous listener below captures it. The
   * listeners call the activity through that captured reference, not through the target field.
   */
  public CameraPlayActivity_ViewBinding(final CameraPlayActivity target, View source) {
    // Set before any lookup so the instance is in its bound state even while the lookups are in
    // progress.
    this.target = target;

    // Scratch variable reused by every two-step binding below; it holds each view only until the
    // next lookup replaces it.
    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent under source or
    // the view is not of the given class. The quoted text names the field in that exception's
    // message.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.realplaySv = Utils.findRequiredViewAsType(source, R.id.realplay_sv, "field 'realplaySv'", SurfaceView.class);
    target.deviceOnline = Utils.findRequiredViewAsType(source, R.id.device_online, "field 'deviceOnline'", TextView.class);
    // Two-step binding: the untyped View is needed both for the typed activity field and for the
    // listener. The description string mentions the field and the method so a failure points at
    // both.
    view = Utils.findRequiredView(source, R.id.deviceQulity, "field 'deviceQulity' and method 'onViewClicked'");
    target.deviceQulity = Utils.castView(view, R.id.deviceQulity, "field 'deviceQulity'", TextView.class);
    deviceQulityView = view;
    // ButterKnife's DebouncingOnClickListener drops a click while an earlier debounced click is
    // still pending its reset on the main thread. Two taps in the same frame, even on different
    // views here, produce one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this class calls the same method with the clicked view, so
        // onViewClicked has to tell the controls apart by the view or its id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.center_playBtn, "field 'centerPlayBtn' and method 'onViewClicked'");
    target.centerPlayBtn = Utils.castView(view, R.id.center_playBtn, "field 'centerPlayBtn'", ImageButton.class);
    centerPlayBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fullScreen, "field 'fullScreen' and method 'onViewClicked'");
    target.fullScreen = Utils.castView(view, R.id.fullScreen, "field 'fullScreen'", ImageButton.class);
    fullScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Plain field bindings like this one set the activity field only. No listener is attached, and
    // unbind just nulls the field.
    target.portraitBar = Utils.findRequiredViewAsType(source, R.id.portrait_bar, "field 'portraitBar'", LinearLayout.class);
    target.captureImg = Utils.findRequiredViewAsType(source, R.id.captureImg, "field 'captureImg'", ImageView.class);
    target.playImg = Utils.findRequiredViewAsType(source, R.id.playImg, "field 'playImg'", ImageView.class);
    target.voicevolumeImg = Utils.findRequiredViewAsType(source, R.id.voicevolumeImg, "field 'voicevolumeImg'", ImageView.class);
    target.cutvideoImg = Utils.findRequiredViewAsType(source, R.id.cutvideoImg, "field 'cutvideoImg'", ImageView.class);
    target.realplayPlayRl = Utils.findRequiredViewAsType(source, R.id.realplay_play_rl, "field 'realplayPlayRl'", RelativeLayout.class);
    target.pblarge = Utils.findRequiredViewAsType(source, R.id.pblarge, "field 'pblarge'", ProgressBar.class);
    target.landscapeBar = Utils.findRequiredViewAsType(source, R.id.landscapeBar, "field 'landscapeBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.landscape_play, "field 'landscapePlay' and method 'onViewClicked'");
    target.landscapePlay = Utils.castView(view, R.id.landscape_play, "field 'landscapePlay'", ImageView.class);
    landscapePlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.landscapeCaptureImg = Utils.findRequiredViewAsType(source, R.id.landscape_captureImg, "field 'landscapeCaptureImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.landscape_voicevolumeImg, "field 'landscapeVoicevolumeImg' and method 'onViewClicked'");
    target.landscapeVoicevolumeImg = Utils.castView(view, R.id.landscape_voicevolumeImg, "field 'landscapeVoicevolumeImg'", ImageView.class);
    landscapeVoicevolumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The layout id landscapeTailor is bound to the field landscapeCutvideoImg. Search the layout
    // by the id and the activity code by the field name.
    view = Utils.findRequiredView(source, R.id.landscapeTailor, "field 'landscapeCutvideoImg' and method 'onViewClicked'");
    target.landscapeCutvideoImg = Utils.castView(view, R.id.landscapeTailor, "field 'landscapeCutvideoImg'", ImageView.class);
    landscapeCutvideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The id is spelled landscape_deviceQulity while the field is landscapeDeviceQuality. The two
    // spellings must each match their own side.
    view = Utils.findRequiredView(source, R.id.landscape_deviceQulity, "field 'landscapeDeviceQuality' and method 'onViewClicked'");
    target.landscapeDeviceQuality = Utils.castView(view, R.id.landscape_deviceQulity, "field 'landscapeDeviceQuality'", TextView.class);
    landscapeDeviceQualityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The PTZ views below, including the four direction buttons, get only a field reference here.
    // No click listener is installed on them by this class.
    target.ptzBtn = Utils.findRequiredViewAsType(source, R.id.ptz_btn, "field 'ptzBtn'", ImageView.class);
    target.alarmBtn = Utils.findRequiredViewAsType(source, R.id.alarm_btn, "field 'alarmBtn'", ImageView.class);
    target.rvAlarm = Utils.findRequiredViewAsType(source, R.id.rv_alarm, "field 'rvAlarm'", RecyclerView.class);
    target.alarmEmpty = Utils.findRequiredViewAsType(source, R.id.alarm_empty, "field 'alarmEmpty'", LinearLayout.class);
    target.ptzControlLy = Utils.findRequiredViewAsType(source, R.id.ptzControlLy, "field 'ptzControlLy'", LinearLayout.class);
    target.rlAlarmLayout = Utils.findRequiredViewAsType(source, R.id.rl_alarm_layout, "field 'rlAlarmLayout'", RelativeLayout.class);
    target.cameraLayout = Utils.findRequiredViewAsType(source, R.id.camera_layout, "field 'cameraLayout'", LinearLayout.class);
    target.ptzTopBtn = Utils.findRequiredViewAsType(source, R.id.ptzTopBtn, "field 'ptzTopBtn'", ImageButton.class);
    target.ptzLeftBtn = Utils.findRequiredViewAsType(source, R.id.ptzLeftBtn, "field 'ptzLeftBtn'", ImageButton.class);
    target.ptzRightBtn = Utils.findRequiredViewAsType(source, R.id.ptzRightBtn, "field 'ptzRightBtn'", ImageButton.class);
    target.ptzBottomBtn = Utils.findRequiredViewAsType(source, R.id.ptzBottomBtn, "field 'ptzBottomBtn'", ImageButton.class);
    target.recordLayout = Utils.findRequiredViewAsType(source, R.id.record_layout, "field 'recordLayout'", LinearLayout.class);
    target.recordTime = Utils.findRequiredViewAsType(source, R.id.record_time, "field 'recordTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.landscape_voiceTalkImg, "field 'landscapeVoiceTalkImg' and method 'onViewClicked'");
    target.landscapeVoiceTalkImg = Utils.castView(view, R.id.landscape_voiceTalkImg, "field 'landscapeVoiceTalkImg'", ImageView.class);
    landscapeVoiceTalkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.voiceTalkImg = Utils.findRequiredViewAsType(source, R.id.voiceTalkImg, "field 'voiceTalkImg'", ImageView.class);
    target.landscapeTalkGif = Utils.findRequiredViewAsType(source, R.id.landscape_talkGif, "field 'landscapeTalkGif'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.landscape_talkImg, "field 'landscapeTalkImg' and method 'onViewClicked'");
    target.landscapeTalkImg = Utils.castView(view, R.id.landscape_talkImg, "field 'landscapeTalkImg'", ImageButton.class);
    landscapeTalkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.landscapeTalkTip = Utils.findRequiredViewAsType(source, R.id.landscape_talkTip, "field 'landscapeTalkTip'", TextView.class);
    // Both talk_layout and talkImg get listeners. A tap consumed by the clickable talkImg reaches
    // onViewClicked with talkImg as the view, and a tap elsewhere in the layout reaches it with
    // talkLayout.
    view = Utils.findRequiredView(source, R.id.talk_layout, "field 'talkLayout' and method 'onViewClicked'");
    target.talkLayout = Utils.castView(view, R.id.talk_layout, "field 'talkLayout'", LinearLayout.class);
    talkLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.talkGif = Utils.findRequiredViewAsType(source, R.id.talkGif, "field 'talkGif'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.talkImg, "field 'talkImg' and method 'onViewClicked'");
    target.talkImg = Utils.castView(view, R.id.talkImg, "field 'talkImg'", ImageButton.class);
    talkImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.talkTip = Utils.findRequiredViewAsType(source, R.id.talkTip, "field 'talkTip'", TextView.class);
    target.protraitVoiceTalk = Utils.findRequiredViewAsType(source, R.id.protrait_voiceTalk, "field 'protraitVoiceTalk'", RelativeLayout.class);
    target.landscapeVoiceTalk = Utils.findRequiredViewAsType(source, R.id.landscape_voiceTalk, "field 'landscapeVoiceTalk'", RelativeLayout.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.alarm_empty_text, "field 'emptyText'", TextView.class);
    target.deviceOfflineTime = Utils.findRequiredViewAsType(source, R.id.device_offline, "field 'deviceOfflineTime'", TextView.class);
    target.deviceLayout = Utils.findRequiredViewAsType(source, R.id.device_layout, "field 'deviceLayout'", RelativeLayout.class);
    target.tranPortraitBar = Utils.findRequiredViewAsType(source, R.id.tran_portrait_bar, "field 'tranPortraitBar'", LinearLayout.class);
    // The id btn_refer maps to the field historyAlarm. The doorbell counterpart below uses
    // btn_doorbellRefer and historyDoorbell.
    view = Utils.findRequiredView(source, R.id.btn_refer, "field 'historyAlarm' and method 'onViewClicked'");
    target.historyAlarm = Utils.castView(view, R.id.btn_refer, "field 'historyAlarm'", TextView.class);
    historyAlarmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.progressText = Utils.findRequiredViewAsType(source, R.id.progressText, "field 'progressText'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.upgrade_progress, "field 'progress'", ProgressBar.class);
    target.upgradwLayout = Utils.findRequiredViewAsType(source, R.id.rlUpgradeLayout, "field 'upgradwLayout'", RelativeLayout.class);
    // Uses findRequiredView without a type, so alarmLine stays a plain View and any view class at
    // that id is accepted.
    target.alarmLine = Utils.findRequiredView(source, R.id.alarm_line, "field 'alarmLine'");
    target.deviceBattery = Utils.findRequiredViewAsType(source, R.id.device_battery, "field 'deviceBattery'", TextView.class);
    target.deviceBatteryLayout = Utils.findRequiredViewAsType(source, R.id.device_battery_layout, "field 'deviceBatteryLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.talkBack, "field 'talkBack' and method 'onViewClicked'");
    target.talkBack = Utils.castView(view, R.id.talkBack, "field 'talkBack'", ImageView.class);
    talkBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.updateTextTip = Utils.findRequiredViewAsType(source, R.id.updateTextTip, "field 'updateTextTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_shelter, "field 'imgShelter' and method 'onViewClicked'");
    target.imgShelter = Utils.castView(view, R.id.img_shelter, "field 'imgShelter'", ImageView.class);
    imgShelterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shelter_layout, "field 'shelterLayout' and method 'onViewClicked'");
    target.shelterLayout = Utils.castView(view, R.id.shelter_layout, "field 'shelterLayout'", RelativeLayout.class);
    shelterLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvDoorbell = Utils.findRequiredViewAsType(source, R.id.rv_doorbell, "field 'rvDoorbell'", RecyclerView.class);
    target.doorbellEmptyText = Utils.findRequiredViewAsType(source, R.id.doorbell_empty_text, "field 'doorbellEmptyText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_doorbellRefer, "field 'historyDoorbell' and method 'onViewClicked'");
    target.historyDoorbell = Utils.castView(view, R.id.btn_doorbellRefer, "field 'historyDoorbell'", TextView.class);
    historyDoorbellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.doorbellEmpty = Utils.findRequiredViewAsType(source, R.id.doorbell_empty, "field 'doorbellEmpty'", LinearLayout.class);
    target.rlDoorbellLayout = Utils.findRequiredViewAsType(source, R.id.rl_doorbell_layout, "field 'rlDoorbellLayout'", RelativeLayout.class);
    target.dormancyText = Utils.findRequiredViewAsType(source, R.id.dormancyText, "field 'dormancyText'", TextView.class);
    target.dormancyLayout = Utils.findRequiredViewAsType(source, R.id.dormancy_layout, "field 'dormancyLayout'", RelativeLayout.class);
    // From here on, the description strings name only the method, because these views have no
    // activity field. They are stored in order: playBtn, voicevolumeBtn, talk_voice,
    // portrait_capture, portrait_record, portrait_scale, landscapeCaptureBtn, ptz_layout,
    // alarm_layout, reset, open_btn, dormancy_cancel, dormancy_sure map to clickView1 through
    // clickView13.
    view = Utils.findRequiredView(source, R.id.playBtn, "method 'onViewClicked'");
    clickView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.voicevolumeBtn, "method 'onViewClicked'");
    clickView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.talk_voice, "method 'onViewClicked'");
    clickView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.portrait_capture, "method 'onViewClicked'");
    clickView4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.portrait_record, "method 'onViewClicked'");
    clickView5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.portrait_scale, "method 'onViewClicked'");
    clickView6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.landscapeCaptureBtn, "method 'onViewClicked'");
    clickView7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ptz_layout, "method 'onViewClicked'");
    clickView8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.alarm_layout, "method 'onViewClicked'");
    clickView9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset, "method 'onViewClicked'");
    clickView10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.open_btn, "method 'onViewClicked'");
    clickView11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The dormancy_cancel and dormancy_sure views go through the same handler as every other
    // control, so the activity tells the two answers apart only by the view passed in.
    view = Utils.findRequiredView(source, R.id.dormancy_cancel, "method 'onViewClicked'");
    clickView12 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dormancy_sure, "method 'onViewClicked'");
    clickView13 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Reverses the constructor. It clears the activity's view fields, then removes each listener and
   * drops the binder's own references.
   */
  @Override
  public void unbind() {
    CameraPlayActivity target = this.target;
    // A second call finds target already null and throws, so unbind must run exactly once for each
    // binding instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the instance counts as unbound before any field is touched.
    this.target = null;

    // After these assignments, activity code that still reads one of these fields gets null. Any
    // use of a view after unbind must check for that.
    target.titlebar = null;
    target.realplaySv = null;
    target.deviceOnline = null;
    target.deviceQulity = null;
    target.centerPlayBtn = null;
    target.fullScreen = null;
    target.portraitBar = null;
    target.captureImg = null;
    target.playImg = null;
    target.voicevolumeImg = null;
    target.cutvideoImg = null;
    target.realplayPlayRl = null;
    target.pblarge = null;
    target.landscapeBar = null;
    target.landscapePlay = null;
    target.landscapeCaptureImg = null;
    target.landscapeVoicevolumeImg = null;
    target.landscapeCutvideoImg = null;
    target.landscapeDeviceQuality = null;
    target.ptzBtn = null;
    target.alarmBtn = null;
    target.rvAlarm = null;
    target.alarmEmpty = null;
    target.ptzControlLy = null;
    target.rlAlarmLayout = null;
    target.cameraLayout = null;
    target.ptzTopBtn = null;
    target.ptzLeftBtn = null;
    target.ptzRightBtn = null;
    target.ptzBottomBtn = null;
    target.recordLayout = null;
    target.recordTime = null;
    target.landscapeVoiceTalkImg = null;
    target.voiceTalkImg = null;
    target.landscapeTalkGif = null;
    target.landscapeTalkImg = null;
    target.landscapeTalkTip = null;
    target.talkLayout = null;
    target.talkGif = null;
    target.talkImg = null;
    target.talkTip = null;
    target.protraitVoiceTalk = null;
    target.landscapeVoiceTalk = null;
    target.emptyText = null;
    target.deviceOfflineTime = null;
    target.deviceLayout = null;
    target.tranPortraitBar = null;
    target.historyAlarm = null;
    target.progressText = null;
    target.progress = null;
    target.upgradwLayout = null;
    target.alarmLine = null;
    target.deviceBattery = null;
    target.deviceBatteryLayout = null;
    target.talkBack = null;
    target.updateTextTip = null;
    target.imgShelter = null;
    target.shelterLayout = null;
    target.rvDoorbell = null;
    target.doorbellEmptyText = null;
    target.historyDoorbell = null;
    target.doorbellEmpty = null;
    target.rlDoorbellLayout = null;
    target.dormancyText = null;
    target.dormancyLayout = null;

    // Removing each listener drops the anonymous objects that captured the activity. A view that
    // outlives the activity then no longer keeps it reachable through its click listener.
    deviceQulityView.setOnClickListener(null);
    deviceQulityView = null;
    centerPlayBtnView.setOnClickListener(null);
    centerPlayBtnView = null;
    fullScreenView.setOnClickListener(null);
    fullScreenView = null;
    landscapePlayView.setOnClickListener(null);
    landscapePlayView = null;
    landscapeVoicevolumeView.setOnClickListener(null);
    landscapeVoicevolumeView = null;
    landscapeCutvideoView.setOnClickListener(null);
    landscapeCutvideoView = null;
    landscapeDeviceQualityView.setOnClickListener(null);
    landscapeDeviceQualityView = null;
    landscapeVoiceTalkView.setOnClickListener(null);
    landscapeVoiceTalkView = null;
    landscapeTalkView.setOnClickListener(null);
    landscapeTalkView = null;
    talkLayoutView.setOnClickListener(null);
    talkLayoutView = null;
    talkImgView.setOnClickListener(null);
    talkImgView = null;
    historyAlarmView.setOnClickListener(null);
    historyAlarmView = null;
    talkBackView.setOnClickListener(null);
    talkBackView = null;
    imgShelterView.setOnClickListener(null);
    imgShelterView = null;
    shelterLayoutView.setOnClickListener(null);
    shelterLayoutView = null;
    historyDoorbellView.setOnClickListener(null);
    historyDoorbellView = null;
    // The field-less views are detached the same way. Without the clickView references, their
    // listeners could not be reached from here at all.
    clickView1.setOnClickListener(null);
    clickView1 = null;
    clickView2.setOnClickListener(null);
    clickView2 = null;
    clickView3.setOnClickListener(null);
    clickView3 = null;
    clickView4.setOnClickListener(null);
    clickView4 = null;
    clickView5.setOnClickListener(null);
    clickView5 = null;
    clickView6.setOnClickListener(null);
    clickView6 = null;
    clickView7.setOnClickListener(null);
    clickView7 = null;
    clickView8.setOnClickListener(null);
    clickView8 = null;
    clickView9.setOnClickListener(null);
    clickView9 = null;
    clickView10.setOnClickListener(null);
    clickView10 = null;
    clickView11.setOnClickListener(null);
    clickView11 = null;
    clickView12.setOnClickListener(null);
    clickView12 = null;
    // Last entry; once it runs, every reference this binder held is null and only the Unbinder
    // object itself remains.
    clickView13.setOnClickListener(null);
    clickView13 = null;
  }
}
