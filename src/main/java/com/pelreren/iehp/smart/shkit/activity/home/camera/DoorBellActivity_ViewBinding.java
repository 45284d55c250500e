/*
 * Binds DoorBellActivity's views by resource id into its fields. Clicks on the answer button, the
 * center play button and the hang-up button go to onViewClicked through debouncing listeners.
 * unbind clears the fields and listeners and works once; a second call throws
 * IllegalStateException.
 */
package com.pelreren.iehp.smart.shkit.activity.home.camera;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelreren.iehp.smart.shkit.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DoorBellActivity_ViewBinding implements Unbinder {
  private DoorBellActivity target;

  private View imgAnswerView;
  private View centerPlayBtnView;
  private View backView;

  /**
   * Looks views up from the window's decor view, so the activity's layout must already be set. A
   * missing id makes the required lookups throw.
   */
  public DoorBellActivity_ViewBinding(DoorBellActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DoorBellActivity_ViewBinding(final DoorBellActivity target, View source) {
    this.target = target;

    View view;
    target.realplaySv = Utils.findRequiredViewAsType(source, R.id.realplay_sv, "field 'realplaySv'", SurfaceView.class);
    target.realplayPlayRl = Utils.findRequiredViewAsType(source, R.id.realplay_play_rl, "field 'realplayPlayRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_answer, "field 'imgAnswer' and method 'onViewClicked'");
    target.imgAnswer = Utils.castView(view, R.id.img_answer, "field 'imgAnswer'", ImageButton.class);
    imgAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.answerText = Utils.findRequiredViewAsType(source, R.id.answer_text, "field 'answerText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.center_playBtn, "field 'centerPlayBtn' and method 'onViewClicked'");
    target.centerPlayBtn = Utils.castView(view, R.id.center_playBtn, "field 'centerPlayBtn'", ImageButton.class);
    centerPlayBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.pblarge = Utils.findRequiredViewAsType(source, R.id.pblarge, "field 'pblarge'", ProgressBar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The hang-up button is bound only for its click; no activity field holds it.
    view = Utils.findRequiredView(source, R.id.img_hangup, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Nulls the target first, so any later call hits the exception check. It then drops the view
   * fields and detaches the three listeners, which reference the activity.
   */
  @Override
  public void unbind() {
    DoorBellActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.realplaySv = null;
    target.realplayPlayRl = null;
    target.imgAnswer = null;
    target.answerText = null;
    target.centerPlayBtn = null;
    target.pblarge = null;
    target.title = null;

    imgAnswerView.setOnClickListener(null);
    imgAnswerView = null;
    centerPlayBtnView.setOnClickListener(null);
    centerPlayBtnView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
