package com.pelreren.iehp.smart.shkit.activity.home.camera;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.view.TitleBar;

/**
 * Binds AlarmRecordActivity's views and click handlers. Sixteen views forward clicks to one
 * onViewClicked. Each of them is kept in a field here so unbind() can detach its listener.
 */
public class AlarmRecordActivity_ViewBinding implements Unbinder {
  private AlarmRecordActivity target;

  private View playImgView;

  private View landscapeVoicevolumeImgView;

  private View landscapeCutvideoImgView;

  private View landscapePlayView;

  private View retryBtnView;

  private View leftArrowView;

  private View rightArrowView;

  private View fastPlayBtnView;

  private View voicevolumeLayoutView;

  private View cutvideoLayoutView;

  private View captureLayoutView;

  private View landscapeScreenCapslipLayoutView;

  private View landscapeVoicevolumeLayoutView;

  private View landscapeCutvideoLayoutView;

  private View playClickView;

  private View landscapeScreenPlayLayoutView;

  /**
   * Looks views up under the window's decor view, so the activity's content view must be set
   * before this runs.
   */
  public AlarmRecordActivity_ViewBinding(AlarmRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AlarmRecordActivity_ViewBinding(final AlarmRecordActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the view is missing under source or has a different type, so every
    // bound view, portrait and landscape alike, must exist in the layout.
    target.titlebar = Utils.findRequiredViewAsType(source, 2131299318, "field 'titlebar'", TitleBar.class);
    target.realplaySv = Utils.findRequiredViewAsType(source, 2131298500, "field 'realplaySv'", SurfaceView.class);
    target.recordTime = Utils.findRequiredViewAsType(source, 2131298509, "field 'recordTime'", TextView.class);
    target.recordLayout = Utils.findRequiredViewAsType(source, 2131298507, "field 'recordLayout'", LinearLayout.class);
    target.pblarge = Utils.findRequiredViewAsType(source, 2131298399, "field 'pblarge'", ProgressBar.class);
    target.captureImg = Utils.findRequiredViewAsType(source, 2131296608, "field 'captureImg'", ImageView.class);
    target.realplayPlayRl = Utils.findRequiredViewAsType(source, 2131298499, "field 'realplayPlayRl'", RelativeLayout.class);
    // This view is both an activity field and a click target, so it is also kept in playImgView
    // for unbind().
    view = Utils.findRequiredView(source, 2131298410, "field 'playImg' and method 'onViewClicked'");
    target.playImg = Utils.castView(view, 2131298410, "field 'playImg'", ImageView.class);
    playImgView = view;
    // Every listener below forwards to the same onViewClicked, which must branch on the clicked
    // view. The debouncing listener may drop clicks that come right after another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.voicevolumeImg = Utils.findRequiredViewAsType(source, 2131300935, "field 'voicevolumeImg'", ImageView.class);
    target.cutvideoImg = Utils.findRequiredViewAsType(source, 2131296877, "field 'cutvideoImg'", ImageView.class);
    target.portraitBar = Utils.findRequiredViewAsType(source, 2131298412, "field 'portraitBar'", LinearLayout.class);
    view = Utils.findRequiredView(source, 2131297850, "field 'landscapeVoicevolumeImg' and method 'onViewClicked'");
    target.landscapeVoicevolumeImg = Utils.castView(view, 2131297850, "field 'landscapeVoicevolumeImg'", ImageView.class);
    landscapeVoicevolumeImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, 2131297842, "field 'landscapeCutvideoImg' and method 'onViewClicked'");
    target.landscapeCutvideoImg = Utils.castView(view, 2131297842, "field 'landscapeCutvideoImg'", ImageView.class);
    landscapeCutvideoImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, 2131297844, "field 'landscapePlay' and method 'onViewClicked'");
    target.landscapePlay = Utils.castView(view, 2131297844, "field 'landscapePlay'", ImageView.class);
    landscapePlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.landscapeCaptureImg = Utils.findRequiredViewAsType(source, 2131297840, "field 'landscapeCaptureImg'", ImageView.class);
    target.landscapeBar = Utils.findRequiredViewAsType(source, 2131297839, "field 'landscapeBar'", RelativeLayout.class);
    target.startTime = Utils.findRequiredViewAsType(source, 2131299154, "field 'startTime'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, 2131297009, "field 'endTime'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, 2131299085, "field 'seekBar'", SeekBar.class);
    target.seekBarLayout = Utils.findRequiredViewAsType(source, 2131299086, "field 'seekBarLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, 2131298537, "field 'retryBtn' and method 'onViewClicked'");
    target.retryBtn = Utils.castView(view, 2131298537, "field 'retryBtn'", ImageView.class);
    retryBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, 2131297878, "field 'leftArrow' and method 'onViewClicked'");
    target.leftArrow = Utils.castView(view, 2131297878, "field 'leftArrow'", ImageView.class);
    leftArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recordDate = Utils.findRequiredViewAsType(source, 2131298504, "field 'recordDate'", TextView.class);
    view = Utils.findRequiredView(source, 2131298555, "field 'rightArrow' and method 'onViewClicked'");
    target.rightArrow = Utils.castView(view, 2131298555, "field 'rightArrow'", ImageView.class);
    rightArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, 2131297108, "field 'fastPlayBtn' and method 'onViewClicked'");
    target.fastPlayBtn = Utils.castView(view, 2131297108, "field 'fastPlayBtn'", TextView.class);
    fastPlayBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Click-only view. The activity has no field for it, so this binding holds the only reference
    // and unbind() must clear its listener.
    view = Utils.findRequiredView(source, 2131300934, "method 'onViewClicked'");
    voicevolumeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, 2131296875, "method 'onViewClicked'");
    cutvideoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, 2131296876, "method 'onViewClicked'");
    captureLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, 2131297169, "method 'onViewClicked'");
    landscapeScreenCapslipLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, 2131297837, "method 'onViewClicked'");
    landscapeVoicevolumeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, 2131297841, "method 'onViewClicked'");
    landscapeCutvideoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, 2131296491, "method 'onViewClicked'");
    playClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, 2131297838, "method 'onViewClicked'");
    landscapeScreenPlayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Allowed only once: target is nulled first, so a second call throws instead of clearing twice.
   */
  @Override
  public void unbind() {
    AlarmRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only views bound as activity fields are nulled here; click-only views are cleared below
    // through this binding's own references.
    target.titlebar = null;
    target.realplaySv = null;
    target.recordTime = null;
    target.recordLayout = null;
    target.pblarge = null;
    target.captureImg = null;
    target.realplayPlayRl = null;
    target.playImg = null;
    target.voicevolumeImg = null;
    target.cutvideoImg = null;
    target.portraitBar = null;
    target.landscapeVoicevolumeImg = null;
    target.landscapeCutvideoImg = null;
    target.landscapePlay = null;
    target.landscapeCaptureImg = null;
    target.landscapeBar = null;
    target.startTime = null;
    target.endTime = null;
    target.seekBar = null;
    target.seekBarLayout = null;
    target.retryBtn = null;
    target.leftArrow = null;
    target.recordDate = null;
    target.rightArrow = null;
    target.fastPlayBtn = null;

    // Every view given a listener in the constructor appears here. A newly bound click target must
    // be added, or its listener keeps referencing the activity after unbind.
    playImgView.setOnClickListener(null);
    playImgView = null;
    landscapeVoicevolumeImgView.setOnClickListener(null);
    landscapeVoicevolumeImgView = null;
    landscapeCutvideoImgView.setOnClickListener(null);
    landscapeCutvideoImgView = null;
    landscapePlayView.setOnClickListener(null);
    landscapePlayView = null;
    retryBtnView.setOnClickListener(null);
    retryBtnView = null;
    leftArrowView.setOnClickListener(null);
    leftArrowView = null;
    rightArrowView.setOnClickListener(null);
    rightArrowView = null;
    fastPlayBtnView.setOnClickListener(null);
    fastPlayBtnView = null;
    voicevolumeLayoutView.setOnClickListener(null);
    voicevolumeLayoutView = null;
    cutvideoLayoutView.setOnClickListener(null);
    cutvideoLayoutView = null;
    captureLayoutView.setOnClickListener(null);
    captureLayoutView = null;
    landscapeScreenCapslipLayoutView.setOnClickListener(null);
    landscapeScreenCapslipLayoutView = null;
    landscapeVoicevolumeLayoutView.setOnClickListener(null);
    landscapeVoicevolumeLayoutView = null;
    landscapeCutvideoLayoutView.setOnClickListener(null);
    landscapeCutvideoLayoutView = null;
    playClickView.setOnClickListener(null);
    playClickView = null;
    landscapeScreenPlayLayoutView.setOnClickListener(null);
    landscapeScreenPlayLayoutView = null;
  }
}
