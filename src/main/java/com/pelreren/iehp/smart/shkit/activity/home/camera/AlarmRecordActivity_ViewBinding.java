/*
 * Connects AlarmRecordActivity's playback screen to its views. Twenty-five views are looked up by
 * id and cast into the activity's fields. Sixteen views get a debounced click listener that calls
 * one onViewClicked, which must branch on the clicked view's id. Eight of those clickable views
 * are held only by this binding and never by the activity. Portrait and landscape controls are all
 * resolved at once, so the root view must contain every id. unbind undoes both parts and can run
 * only once.
 */
package com.pelreren.iehp.smart.shkit.activity.home.camera;

import com.pelreren.iehp.smart.shkit.R;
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

public class AlarmRecordActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value here means the bindings were
   * already cleared.
   */
  private AlarmRecordActivity target;

  /**
   * Each of the sixteen View fields below keeps one clickable view so unbind can detach it. Some
   * names differ from the id they hold: for example, playClickView holds R.id.back and
   * landscapeScreenPlayLayoutView holds R.id.landscape_back.
   */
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
   * Lookups start at the window's decor view, so setContentView must have run first. Otherwise the
   * required lookups throw IllegalStateException.
   */
  public AlarmRecordActivity_ViewBinding(AlarmRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so each anonymous listener below can capture it. Every listener therefore
   * keeps the activity reachable until unbind removes it.
   */
  public AlarmRecordActivity_ViewBinding(final AlarmRecordActivity target, View source) {
    this.target = target;

    View view;
    // A plain lookup raises an error, naming the field from the quoted string, if the id is
    // missing or the view has a different class.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.realplaySv = Utils.findRequiredViewAsType(source, R.id.realplay_sv, "field 'realplaySv'", SurfaceView.class);
    target.recordTime = Utils.findRequiredViewAsType(source, R.id.record_time, "field 'recordTime'", TextView.class);
    target.recordLayout = Utils.findRequiredViewAsType(source, R.id.record_layout, "field 'recordLayout'", LinearLayout.class);
    target.pblarge = Utils.findRequiredViewAsType(source, R.id.pblarge, "field 'pblarge'", ProgressBar.class);
    target.captureImg = Utils.findRequiredViewAsType(source, R.id.captureImg, "field 'captureImg'", ImageView.class);
    target.realplayPlayRl = Utils.findRequiredViewAsType(source, R.id.realplay_play_rl, "field 'realplayPlayRl'", RelativeLayout.class);
    // Clickable fields follow four steps: find the view untyped, cast it into the field, keep the
    // raw reference, then attach the listener. Because the cast comes first, a type mismatch fails
    // before any listener is attached.
    view = Utils.findRequiredView(source, R.id.playImg, "field 'playImg' and method 'onViewClicked'");
    target.playImg = Utils.castView(view, R.id.playImg, "field 'playImg'", ImageView.class);
    playImgView = view;
    // The debouncing listener drops a click that arrives before its posted re-enable has run on
    // the main thread, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.voicevolumeImg = Utils.findRequiredViewAsType(source, R.id.voicevolumeImg, "field 'voicevolumeImg'", ImageView.class);
    target.cutvideoImg = Utils.findRequiredViewAsType(source, R.id.cutvideoImg, "field 'cutvideoImg'", ImageView.class);
    target.portraitBar = Utils.findRequiredViewAsType(source, R.id.portrait_bar, "field 'portraitBar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.landscape_voicevolumeImg, "field 'landscapeVoicevolumeImg' and method 'onViewClicked'");
    target.landscapeVoicevolumeImg = Utils.castView(view, R.id.landscape_voicevolumeImg, "field 'landscapeVoicevolumeImg'", ImageView.class);
    landscapeVoicevolumeImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The landscapeCutvideoImg field is filled from R.id.landscapeTailor, so a layout change for
    // this control must keep that id.
    view = Utils.findRequiredView(source, R.id.landscapeTailor, "field 'landscapeCutvideoImg' and method 'onViewClicked'");
    target.landscapeCutvideoImg = Utils.castView(view, R.id.landscapeTailor, "field 'landscapeCutvideoImg'", ImageView.class);
    landscapeCutvideoImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.landscape_play, "field 'landscapePlay' and method 'onViewClicked'");
    target.landscapePlay = Utils.castView(view, R.id.landscape_play, "field 'landscapePlay'", ImageView.class);
    landscapePlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.landscapeCaptureImg = Utils.findRequiredViewAsType(source, R.id.landscape_captureImg, "field 'landscapeCaptureImg'", ImageView.class);
    target.landscapeBar = Utils.findRequiredViewAsType(source, R.id.landscapeBar, "field 'landscapeBar'", RelativeLayout.class);
    // The time labels and the seek bar get no listener here, so any seek handling has to be
    // attached by the activity itself.
    target.startTime = Utils.findRequiredViewAsType(source, R.id.startTime, "field 'startTime'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.endTime, "field 'endTime'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.seekBarLayout = Utils.findRequiredViewAsType(source, R.id.seekBarLayout, "field 'seekBarLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.retry_btn, "field 'retryBtn' and method 'onViewClicked'");
    target.retryBtn = Utils.castView(view, R.id.retry_btn, "field 'retryBtn'", ImageView.class);
    retryBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.leftArrow, "field 'leftArrow' and method 'onViewClicked'");
    target.leftArrow = Utils.castView(view, R.id.leftArrow, "field 'leftArrow'", ImageView.class);
    leftArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recordDate = Utils.findRequiredViewAsType(source, R.id.recordDate, "field 'recordDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rightArrow, "field 'rightArrow' and method 'onViewClicked'");
    target.rightArrow = Utils.castView(view, R.id.rightArrow, "field 'rightArrow'", ImageView.class);
    rightArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fastPlayBtn, "field 'fastPlayBtn' and method 'onViewClicked'");
    target.fastPlayBtn = Utils.castView(view, R.id.fastPlayBtn, "field 'fastPlayBtn'", TextView.class);
    fastPlayBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // From here on, views get a click listener but no activity field. The message mentions only
    // the method, and the reference lives in this binding alone.
    view = Utils.findRequiredView(source, R.id.voicevolumeBtn, "method 'onViewClicked'");
    voicevolumeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.portrait_capture, "method 'onViewClicked'");
    cutvideoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.portrait_record, "method 'onViewClicked'");
    captureLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // onViewClicked receives the view itself, so it sees R.id.fullscreen_btn whatever this binding
    // field is called.
    view = Utils.findRequiredView(source, R.id.fullscreen_btn, "method 'onViewClicked'");
    landscapeScreenCapslipLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.portrait_scale, "method 'onViewClicked'");
    landscapeVoicevolumeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.landscapeCaptureBtn, "method 'onViewClicked'");
    landscapeCutvideoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The portrait back button (R.id.back) and the landscape one (R.id.landscape_back) both route
    // to the same onViewClicked as every other control.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    playClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.landscape_back, "method 'onViewClicked'");
    landscapeScreenPlayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AlarmRecordActivity target = this.target;
    // A second call throws instead of returning quietly, because target is set to null on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These 25 assignments match the 25 fields set in the constructor. A field added to one list
    // must also be added to the other, or a view reference outlives the binding.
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

    // Listeners are removed from all sixteen kept views, including the eight the activity never
    // referenced. This drops the captured activity from each one.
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
