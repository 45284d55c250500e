package com.pelreren.iehp.smart.shkit.activity.home.camera;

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
 * Binds the layout views of CameraPlayActivity to its fields and routes every click to its single
 * onViewClicked(View) handler; unbind reverses both. A binding added to the constructor must also
 * be added to unbind, or a stale reference stays behind. A view field added here but never
 * assigned would make unbind call setOnClickListener on null.
 */
public class CameraPlayActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and null only after unbind; it serves as the released flag.
   */
  private CameraPlayActivity target;

  /**
   * Views that carry a listener are kept here as well as on the activity. Unbind nulls the
   * activity fields first and still needs these references to remove the listeners.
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
   * These views are click targets with no activity field. This is the only reference to them, kept
   * so unbind can detach their listeners.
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

  public CameraPlayActivity_ViewBinding(CameraPlayActivity target) {
    // The decor view is the search root, so this must only run after the activity's content view
    // has been set. Before that, none of the ids exist and the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup below is required. A missing id makes the library throw IllegalStateException,
   * and the message names the field or method from the description string. A view of the wrong
   * type throws as well, during the cast. If that happens midway, the views bound so far keep
   * their fields and listeners, and no binding object is returned to call unbind on.
   */
  public CameraPlayActivity_ViewBinding(final CameraPlayActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, 2131299318, "field 'titlebar'", TitleBar.class);
    target.realplaySv = Utils.findRequiredViewAsType(source, 2131298500, "field 'realplaySv'", SurfaceView.class);
    target.deviceOnline = Utils.findRequiredViewAsType(source, 2131296917, "field 'deviceOnline'", TextView.class);
    // The view is fetched as a plain View first because the same object fills the typed activity
    // field and the listener bookkeeping field. The description names both uses, so a failure
    // message points at each.
    view = Utils.findRequiredView(source, 2131296918, "field 'deviceQulity' and method 'onViewClicked'");
    target.deviceQulity = Utils.castView(view, 2131296918, "field 'deviceQulity'", TextView.class);
    deviceQulityView = view;
    // The debouncing listener drops a click that arrives while an earlier click on any bound view
    // is still waiting for the main thread to re-enable clicks. Rapid taps across these controls
    // therefore reach onViewClicked once, not once per view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every bound view shares this one handler. It receives the clicked view and has to tell
        // the cases apart from that view. The anonymous class also holds the activity until unbind
        // removes the listener.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296660, "field 'centerPlayBtn' and method 'onViewClicked'");
    target.centerPlayBtn = Utils.castView(view, 2131296660, "field 'centerPlayBtn'", ImageButton.class);
    centerPlayBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297167, "field 'fullScreen' and method 'onViewClicked'");
    target.fullScreen = Utils.castView(view, 2131297167, "field 'fullScreen'", ImageButton.class);
    fullScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.portraitBar = Utils.findRequiredViewAsType(source, 2131298412, "field 'portraitBar'", LinearLayout.class);
    target.captureImg = Utils.findRequiredViewAsType(source, 2131296608, "field 'captureImg'", ImageView.class);
    target.playImg = Utils.findRequiredViewAsType(source, 2131298410, "field 'playImg'", ImageView.class);
    target.voicevolumeImg = Utils.findRequiredViewAsType(source, 2131300935, "field 'voicevolumeImg'", ImageView.class);
    target.cutvideoImg = Utils.findRequiredViewAsType(source, 2131296877, "field 'cutvideoImg'", ImageView.class);
    target.realplayPlayRl = Utils.findRequiredViewAsType(source, 2131298499, "field 'realplayPlayRl'", RelativeLayout.class);
    target.pblarge = Utils.findRequiredViewAsType(source, 2131298399, "field 'pblarge'", ProgressBar.class);
    // Portrait and landscape controls are both looked up as required views. The one layout in use
    // must therefore contain both sets at the same time.
    target.landscapeBar = Utils.findRequiredViewAsType(source, 2131297839, "field 'landscapeBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, 2131297844, "field 'landscapePlay' and method 'onViewClicked'");
    target.landscapePlay = Utils.castView(view, 2131297844, "field 'landscapePlay'", ImageView.class);
    landscapePlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.landscapeCaptureImg = Utils.findRequiredViewAsType(source, 2131297840, "field 'landscapeCaptureImg'", ImageView.class);
    view = Utils.findRequiredView(source, 2131297850, "field 'landscapeVoicevolumeImg' and method 'onViewClicked'");
    target.landscapeVoicevolumeImg = Utils.castView(view, 2131297850, "field 'landscapeVoicevolumeImg'", ImageView.class);
    landscapeVoicevolumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297842, "field 'landscapeCutvideoImg' and method 'onViewClicked'");
    target.landscapeCutvideoImg = Utils.castView(view, 2131297842, "field 'landscapeCutvideoImg'", ImageView.class);
    landscapeCutvideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297843, "field 'landscapeDeviceQuality' and method 'onViewClicked'");
    target.landscapeDeviceQuality = Utils.castView(view, 2131297843, "field 'landscapeDeviceQuality'", TextView.class);
    landscapeDeviceQualityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ptzBtn = Utils.findRequiredViewAsType(source, 2131298437, "field 'ptzBtn'", ImageView.class);
    target.alarmBtn = Utils.findRequiredViewAsType(source, 2131296445, "field 'alarmBtn'", ImageView.class);
    target.rvAlarm = Utils.findRequiredViewAsType(source, 2131298891, "field 'rvAlarm'", RecyclerView.class);
    target.alarmEmpty = Utils.findRequiredViewAsType(source, 2131296446, "field 'alarmEmpty'", LinearLayout.class);
    target.ptzControlLy = Utils.findRequiredViewAsType(source, 2131298438, "field 'ptzControlLy'", LinearLayout.class);
    target.rlAlarmLayout = Utils.findRequiredViewAsType(source, 2131298571, "field 'rlAlarmLayout'", RelativeLayout.class);
    target.cameraLayout = Utils.findRequiredViewAsType(source, 2131296601, "field 'cameraLayout'", LinearLayout.class);
    target.ptzTopBtn = Utils.findRequiredViewAsType(source, 2131298442, "field 'ptzTopBtn'", ImageButton.class);
    target.ptzLeftBtn = Utils.findRequiredViewAsType(source, 2131298440, "field 'ptzLeftBtn'", ImageButton.class);
    target.ptzRightBtn = Utils.findRequiredViewAsType(source, 2131298441, "field 'ptzRightBtn'", ImageButton.class);
    target.ptzBottomBtn = Utils.findRequiredViewAsType(source, 2131298436, "field 'ptzBottomBtn'", ImageButton.class);
    target.recordLayout = Utils.findRequiredViewAsType(source, 2131298507, "field 'recordLayout'", LinearLayout.class);
    target.recordTime = Utils.findRequiredViewAsType(source, 2131298509, "field 'recordTime'", TextView.class);
    view = Utils.findRequiredView(source, 2131297849, "field 'landscapeVoiceTalkImg' and method 'onViewClicked'");
    target.landscapeVoiceTalkImg = Utils.castView(view, 2131297849, "field 'landscapeVoiceTalkImg'", ImageView.class);
    landscapeVoiceTalkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.voiceTalkImg = Utils.findRequiredViewAsType(source, 2131300930, "field 'voiceTalkImg'", ImageView.class);
    target.landscapeTalkGif = Utils.findRequiredViewAsType(source, 2131297845, "field 'landscapeTalkGif'", ImageView.class);
    view = Utils.findRequiredView(source, 2131297846, "field 'landscapeTalkImg' and method 'onViewClicked'");
    target.landscapeTalkImg = Utils.castView(view, 2131297846, "field 'landscapeTalkImg'", ImageButton.class);
    landscapeTalkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.landscapeTalkTip = Utils.findRequiredViewAsType(source, 2131297847, "field 'landscapeTalkTip'", TextView.class);
    view = Utils.findRequiredView(source, 2131299234, "field 'talkLayout' and method 'onViewClicked'");
    target.talkLayout = Utils.castView(view, 2131299234, "field 'talkLayout'", LinearLayout.class);
    talkLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.talkGif = Utils.findRequiredViewAsType(source, 2131299232, "field 'talkGif'", ImageView.class);
    view = Utils.findRequiredView(source, 2131299233, "field 'talkImg' and method 'onViewClicked'");
    target.talkImg = Utils.castView(view, 2131299233, "field 'talkImg'", ImageButton.class);
    talkImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.talkTip = Utils.findRequiredViewAsType(source, 2131299235, "field 'talkTip'", TextView.class);
    target.protraitVoiceTalk = Utils.findRequiredViewAsType(source, 2131298429, "field 'protraitVoiceTalk'", RelativeLayout.class);
    target.landscapeVoiceTalk = Utils.findRequiredViewAsType(source, 2131297848, "field 'landscapeVoiceTalk'", RelativeLayout.class);
    target.emptyText = Utils.findRequiredViewAsType(source, 2131296998, "field 'emptyText'", TextView.class);
    target.deviceOfflineTime = Utils.findRequiredViewAsType(source, 2131296916, "field 'deviceOfflineTime'", TextView.class);
    target.deviceLayout = Utils.findRequiredViewAsType(source, 2131296911, "field 'deviceLayout'", RelativeLayout.class);
    target.tranPortraitBar = Utils.findRequiredViewAsType(source, 2131299339, "field 'tranPortraitBar'", LinearLayout.class);
    view = Utils.findRequiredView(source, 2131297242, "field 'historyAlarm' and method 'onViewClicked'");
    target.historyAlarm = Utils.castView(view, 2131297242, "field 'historyAlarm'", TextView.class);
    historyAlarmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.progressText = Utils.findRequiredViewAsType(source, 2131298426, "field 'progressText'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, 2131298419, "field 'progress'", ProgressBar.class);
    target.upgradwLayout = Utils.findRequiredViewAsType(source, 2131300815, "field 'upgradwLayout'", RelativeLayout.class);
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.alarmLine = Utils.findRequiredView(source, 2131296450, "field 'alarmLine'");
    target.deviceBattery = Utils.findRequiredViewAsType(source, 2131296905, "field 'deviceBattery'", TextView.class);
    target.deviceBatteryLayout = Utils.findRequiredViewAsType(source, 2131296906, "field 'deviceBatteryLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, 2131299231, "field 'talkBack' and method 'onViewClicked'");
    target.talkBack = Utils.castView(view, 2131299231, "field 'talkBack'", ImageView.class);
    talkBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.updateTextTip = Utils.findRequiredViewAsType(source, 2131300814, "field 'updateTextTip'", TextView.class);
    view = Utils.findRequiredView(source, 2131297451, "field 'imgShelter' and method 'onViewClicked'");
    target.imgShelter = Utils.castView(view, 2131297451, "field 'imgShelter'", ImageView.class);
    imgShelterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131299106, "field 'shelterLayout' and method 'onViewClicked'");
    target.shelterLayout = Utils.castView(view, 2131299106, "field 'shelterLayout'", RelativeLayout.class);
    shelterLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvDoorbell = Utils.findRequiredViewAsType(source, 2131298921, "field 'rvDoorbell'", RecyclerView.class);
    target.doorbellEmptyText = Utils.findRequiredViewAsType(source, 2131296966, "field 'doorbellEmptyText'", TextView.class);
    view = Utils.findRequiredView(source, 2131297243, "field 'historyDoorbell' and method 'onViewClicked'");
    target.historyDoorbell = Utils.castView(view, 2131297243, "field 'historyDoorbell'", TextView.class);
    historyDoorbellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.doorbellEmpty = Utils.findRequiredViewAsType(source, 2131296965, "field 'doorbellEmpty'", LinearLayout.class);
    target.rlDoorbellLayout = Utils.findRequiredViewAsType(source, 2131298660, "field 'rlDoorbellLayout'", RelativeLayout.class);
    target.dormancyText = Utils.findRequiredViewAsType(source, 2131296971, "field 'dormancyText'", TextView.class);
    target.dormancyLayout = Utils.findRequiredViewAsType(source, 2131296970, "field 'dormancyLayout'", RelativeLayout.class);
    // Only the click is bound here; the activity has no field for this view.
    view = Utils.findRequiredView(source, 2131298409, "method 'onViewClicked'");
    clickView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131300934, "method 'onViewClicked'");
    clickView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131299236, "method 'onViewClicked'");
    clickView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296875, "method 'onViewClicked'");
    clickView4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296876, "method 'onViewClicked'");
    clickView5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297837, "method 'onViewClicked'");
    clickView6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297841, "method 'onViewClicked'");
    clickView7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131298439, "method 'onViewClicked'");
    clickView8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296449, "method 'onViewClicked'");
    clickView9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297239, "method 'onViewClicked'");
    clickView10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296827, "method 'onViewClicked'");
    clickView11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131299162, "method 'onViewClicked'");
    clickView12 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296863, "method 'onViewClicked'");
    clickView13 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CameraPlayActivity target = this.target;
    // A second call throws instead of doing nothing. A null target is the only marker that the
    // bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is marked released before any field is touched. If a later step threw, a retry
    // would stop at the check above rather than run the clearing twice.
    this.target = null;

    // Dropping these references lets the view tree be collected once the activity is done with it.
    // Activity code that touches any of these fields after unbind gets a NullPointerException.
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

    // Each listener captures the activity, so clearing it here is what releases a view's hold on
    // the activity. A view kept alive elsewhere would otherwise keep the whole activity reachable.
    // Every view field cleared here was assigned in the constructor, because all lookups there are
    // required, so none of these calls can hit null after a successful bind.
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
    clickView13.setOnClickListener(null);
    clickView13 = null;
  }
}
