/*
 * Connects AddControlActivity to its layout. The constructor looks up each required view, casts it
 * into the activity's fields, and gives the two arrow views, skip and next a debounced click
 * listener that calls onViewClicked. Skip and next have no field, so they are kept only here to
 * allow their listeners to be removed. unbind clears the fields and listeners, and it may run only
 * once.
 */
package com.pelreren.iehp.smart.shkit.activity.infrared;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.view.TitleBar;

public class AddControlActivity_ViewBinding implements Unbinder {
  private AddControlActivity target;

  private View leftArrowView;

  private View rightArrowView;

  private View skipView;

  private View nextView;

  public AddControlActivity_ViewBinding(AddControlActivity target) {
    // Binds against the activity's decor view, so the layout must be set before this is
    // constructed.
    this(target, target.getWindow().getDecorView());
  }

  public AddControlActivity_ViewBinding(final AddControlActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when a view with the id is missing or has a different type.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.matchProgramme = Utils.findRequiredViewAsType(source, R.id.match_programme, "field 'matchProgramme'", TextView.class);
    target.programmeCount = Utils.findRequiredViewAsType(source, R.id.programme_count, "field 'programmeCount'", TextView.class);
    target.matchTipText = Utils.findRequiredViewAsType(source, R.id.match_tip_text, "field 'matchTipText'", TextView.class);
    target.keyName = Utils.findRequiredViewAsType(source, R.id.key_name, "field 'keyName'", TextView.class);
    target.buttonLinearLayout = Utils.findRequiredViewAsType(source, R.id.button_linearLayout, "field 'buttonLinearLayout'", LinearLayout.class);
    target.imgBtn = Utils.findRequiredViewAsType(source, R.id.img_btn, "field 'imgBtn'", LottieAnimationView.class);
    view = Utils.findRequiredView(source, R.id.left_arrow, "field 'leftArrow' and method 'onViewClicked'");
    target.leftArrow = Utils.castView(view, R.id.left_arrow, "field 'leftArrow'", RelativeLayout.class);
    leftArrowView = view;
    // DebouncingOnClickListener drops clicks that arrive too close together, so one tap cannot
    // step the scheme twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_arrow, "field 'rightArrow' and method 'onViewClicked'");
    target.rightArrow = Utils.castView(view, R.id.right_arrow, "field 'rightArrow'", RelativeLayout.class);
    rightArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.skip, "method 'onViewClicked'");
    skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "method 'onViewClicked'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddControlActivity target = this.target;
    // A second call throws, because the target is nulled on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.matchProgramme = null;
    target.programmeCount = null;
    target.matchTipText = null;
    target.keyName = null;
    target.buttonLinearLayout = null;
    target.imgBtn = null;
    target.leftArrow = null;
    target.rightArrow = null;

    // Removing the listeners stops a view that is still alive from calling into a finished
    // activity.
    leftArrowView.setOnClickListener(null);
    leftArrowView = null;
    rightArrowView.setOnClickListener(null);
    rightArrowView = null;
    skipView.setOnClickListener(null);
    skipView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
