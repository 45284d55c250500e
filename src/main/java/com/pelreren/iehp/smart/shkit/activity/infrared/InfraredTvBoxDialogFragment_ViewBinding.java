/*
 * Binds the views of the TV-box infrared remote dialog to the fields and click handlers of an
 * InfraredTvBoxDialogFragment using ButterKnife. The constructor first lets the base-class binding
 * attach its own views, then looks up each control inside the source view by resource id, stores
 * it on the target, and wraps its click in a DebouncingOnClickListener that forwards to one of the
 * target's handler methods. Every control that gets a listener is also kept in a View field of
 * this binding, because unbind needs those references to detach the listeners again. unbind clears
 * the target's fields, removes and forgets each listener, and then hands over to the base unbind.
 * The object is single-use: after one unbind a second call throws.
 */
package com.pelreren.iehp.smart.shkit.activity.infrared;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;

/**
 * Extends the base dialog's binding, so the base class's views and handlers are bound and released
 * through super, and this class handles only the TV-box-specific controls.
 */
public class InfraredTvBoxDialogFragment_ViewBinding extends BaseInfraredControlDialogFragment_ViewBinding {
  /**
   * The fragment being bound. It is non-null from construction until unbind, and unbind uses its
   * null value as the marker that the bindings were already cleared.
   */
  private InfraredTvBoxDialogFragment target;

  /**
   * Each View field below holds a control that received a click listener, so unbind can call
   * setOnClickListener(null) on it. Layouts that are only assigned to the target, and get no
   * listener, are not stored here.
   */
  private View linkTvView;
  private View linkTvImgView;
  private View switchOnBtnView;
  private View switchOffBtnView;
  private View switchBtnView;
  private View menuBtnView;
  private View voiceBtnView;
  private View voiceAddBtnView;
  private View voiceSubBtnView;
  private View upBtnView;
  private View downBtnView;
  private View okBtnView;
  private View leftBtnView;
  private View rightBtnView;
  private View channelAddBtnView;
  private View channelSubBtnView;
  private View homeBtnView;
  /**
   * Kept separately because this button routes to onSwitchNumKeyClicked rather than the shared
   * onViewClicked handler.
   */
  private View switchNumKeyView;
  private View keyBackBtnView;
  private View numOneBtnView;
  private View numTwoBtnView;
  private View numThreeBtnView;
  private View numFourBtnView;
  private View numFiveBtnView;
  private View numSixBtnView;
  private View numSevenBtnView;
  private View numEightBtnView;
  private View numNineBtnView;
  private View numZeroBtnView;
  private View numBackBtnView;
  /**
   * The only stored control with no matching field on the target; it exists here solely so its
   * listener can be removed in unbind.
   */
  private View switchFunctionKeyBtnView;

  /**
   * source is the inflated root that must contain every id looked up below. A missing id or a view
   * of the wrong class makes ButterKnife throw an IllegalStateException whose message includes the
   * quoted field or method description, so a layout change that drops or retypes one of these ids
   * fails here at bind time.
   */
  public InfraredTvBoxDialogFragment_ViewBinding(final InfraredTvBoxDialogFragment target,
      View source) {
    // Runs before any lookup in this class, so the base fragment's fields are already assigned
    // when the subclass-specific views are bound.
    super(target, source);

    this.target = target;

    // Scratch variable reused for every lookup that needs both a cast and a listener, since the
    // listener must be attached to the raw View.
    View view;
    // findRequiredViewAsType does the lookup and the cast in one call. It is used for the layouts
    // because they need no listener and so no separate View reference.
    target.linkTvLayout = Utils.findRequiredViewAsType(source, R.id.ll_link_tv, "field 'linkTvLayout'", LinearLayout.class);
    // Unlike most buttons below, this one calls the no-argument onViewClicked overload, so the
    // clicked view is not passed to the target.
    view = Utils.findRequiredView(source, R.id.btn_link_tv, "field 'linkTv' and method 'onViewClicked'");
    target.linkTv = Utils.castView(view, R.id.btn_link_tv, "field 'linkTv'", Button.class);
    linkTvView = view;
    // The debouncing listener drops further clicks that arrive before the previous click has been
    // released, which prevents a double tap from sending the same action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // The link image has its own handler, onLinkTvImgClicked, separate from the link button's
    // handler even though both are part of the link area.
    view = Utils.findRequiredView(source, R.id.img_link, "field 'linkTvImg' and method 'onLinkTvImgClicked'");
    target.linkTvImg = Utils.castView(view, R.id.img_link, "field 'linkTvImg'", ImageView.class);
    linkTvImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLinkTvImgClicked();
      }
    });
    target.switchLayout = Utils.findRequiredViewAsType(source, R.id.ll_switch_mode, "field 'switchLayout'", LinearLayout.class);
    target.switchOnLayout = Utils.findRequiredViewAsType(source, R.id.ll_button_on, "field 'switchOnLayout'", LinearLayout.class);
    target.switchOffLayout = Utils.findRequiredViewAsType(source, R.id.ll_button_off, "field 'switchOffLayout'", LinearLayout.class);
    // From here on, most buttons share onViewClicked(View) and pass the clicked view, so the
    // target must tell them apart, typically by id. A new button wired this way needs a matching
    // branch there.
    view = Utils.findRequiredView(source, R.id.btn_switch_on, "field 'switchOnBtn' and method 'onViewClicked'");
    target.switchOnBtn = Utils.castView(view, R.id.btn_switch_on, "field 'switchOnBtn'", ImageButton.class);
    switchOnBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_switch_off, "field 'switchOffBtn' and method 'onViewClicked'");
    target.switchOffBtn = Utils.castView(view, R.id.btn_switch_off, "field 'switchOffBtn'", ImageButton.class);
    switchOffBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The function-key and number-key layouts are bound together. The switch buttons further down
    // toggle between these two panels through their own handlers.
    target.flFunctionKeyLayout = Utils.findRequiredViewAsType(source, R.id.ll_fl_function_key, "field 'flFunctionKeyLayout'", LinearLayout.class);
    target.flNumberKeyLayout = Utils.findRequiredViewAsType(source, R.id.ll_num_key, "field 'flNumberKeyLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_switch, "field 'switchBtn' and method 'onViewClicked'");
    target.switchBtn = Utils.castView(view, R.id.btn_switch, "field 'switchBtn'", Button.class);
    switchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_menu, "field 'menuBtn' and method 'onViewClicked'");
    target.menuBtn = Utils.castView(view, R.id.btn_menu, "field 'menuBtn'", Button.class);
    menuBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_voice, "field 'voiceBtn' and method 'onViewClicked'");
    target.voiceBtn = Utils.castView(view, R.id.btn_voice, "field 'voiceBtn'", Button.class);
    voiceBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_voice_add, "field 'voiceAddBtn' and method 'onViewClicked'");
    target.voiceAddBtn = Utils.castView(view, R.id.btn_voice_add, "field 'voiceAddBtn'", Button.class);
    voiceAddBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_voice_sub, "field 'voiceSubBtn' and method 'onViewClicked'");
    target.voiceSubBtn = Utils.castView(view, R.id.btn_voice_sub, "field 'voiceSubBtn'", Button.class);
    voiceSubBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The directional pad and the OK button follow the same pattern, each forwarding the clicked
    // view to the shared handler.
    view = Utils.findRequiredView(source, R.id.btn_up, "field 'upBtn' and method 'onViewClicked'");
    target.upBtn = Utils.castView(view, R.id.btn_up, "field 'upBtn'", Button.class);
    upBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_down, "field 'downBtn' and method 'onViewClicked'");
    target.downBtn = Utils.castView(view, R.id.btn_down, "field 'downBtn'", Button.class);
    downBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'okBtn' and method 'onViewClicked'");
    target.okBtn = Utils.castView(view, R.id.btn_ok, "field 'okBtn'", Button.class);
    okBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.btn_left, "field 'leftBtn'", Button.class);
    leftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'rightBtn' and method 'onViewClicked'");
    target.rightBtn = Utils.castView(view, R.id.btn_right, "field 'rightBtn'", Button.class);
    rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_channel_add, "field 'channelAddBtn' and method 'onViewClicked'");
    target.channelAddBtn = Utils.castView(view, R.id.btn_channel_add, "field 'channelAddBtn'", Button.class);
    channelAddBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_channel_sub, "field 'channelSubBtn' and method 'onViewClicked'");
    target.channelSubBtn = Utils.castView(view, R.id.btn_channel_sub, "field 'channelSubBtn'", Button.class);
    channelSubBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_home, "field 'homeBtn' and method 'onViewClicked'");
    target.homeBtn = Utils.castView(view, R.id.btn_home, "field 'homeBtn'", Button.class);
    homeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Calls onSwitchNumKeyClicked without the view, so this button is handled outside the shared
    // onViewClicked path.
    view = Utils.findRequiredView(source, R.id.btn_switch_num_key, "field 'switchNumKey' and method 'onSwitchNumKeyClicked'");
    target.switchNumKey = Utils.castView(view, R.id.btn_switch_num_key, "field 'switchNumKey'", Button.class);
    switchNumKeyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSwitchNumKeyClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_key_back, "field 'keyBackBtn' and method 'onViewClicked'");
    target.keyBackBtn = Utils.castView(view, R.id.btn_key_back, "field 'keyBackBtn'", Button.class);
    keyBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Digit buttons one through zero and numBack all use the shared onViewClicked(View), so the
    // digit sent is decided by the target from the view it receives.
    view = Utils.findRequiredView(source, R.id.btn_num_one, "field 'numOneBtn' and method 'onViewClicked'");
    target.numOneBtn = Utils.castView(view, R.id.btn_num_one, "field 'numOneBtn'", Button.class);
    numOneBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_num_two, "field 'numTwoBtn' and method 'onViewClicked'");
    target.numTwoBtn = Utils.castView(view, R.id.btn_num_two, "field 'numTwoBtn'", Button.class);
    numTwoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_num_three, "field 'numThreeBtn' and method 'onViewClicked'");
    target.numThreeBtn = Utils.castView(view, R.id.btn_num_three, "field 'numThreeBtn'", Button.class);
    numThreeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_num_four, "field 'numFourBtn' and method 'onViewClicked'");
    target.numFourBtn = Utils.castView(view, R.id.btn_num_four, "field 'numFourBtn'", Button.class);
    numFourBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_num_five, "field 'numFiveBtn' and method 'onViewClicked'");
    target.numFiveBtn = Utils.castView(view, R.id.btn_num_five, "field 'numFiveBtn'", Button.class);
    numFiveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_num_six, "field 'numSixBtn' and method 'onViewClicked'");
    target.numSixBtn = Utils.castView(view, R.id.btn_num_six, "field 'numSixBtn'", Button.class);
    numSixBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_num_seven, "field 'numSevenBtn' and method 'onViewClicked'");
    target.numSevenBtn = Utils.castView(view, R.id.btn_num_seven, "field 'numSevenBtn'", Button.class);
    numSevenBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_num_eight, "field 'numEightBtn' and method 'onViewClicked'");
    target.numEightBtn = Utils.castView(view, R.id.btn_num_eight, "field 'numEightBtn'", Button.class);
    numEightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_num_nine, "field 'numNineBtn' and method 'onViewClicked'");
    target.numNineBtn = Utils.castView(view, R.id.btn_num_nine, "field 'numNineBtn'", Button.class);
    numNineBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_num_zero, "field 'numZeroBtn' and method 'onViewClicked'");
    target.numZeroBtn = Utils.castView(view, R.id.btn_num_zero, "field 'numZeroBtn'", Button.class);
    numZeroBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_num_back, "field 'numBackBtn' and method 'onViewClicked'");
    target.numBackBtn = Utils.castView(view, R.id.btn_num_back, "field 'numBackBtn'", Button.class);
    numBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // No target field is assigned, which is why the description names only the method. The button
    // can only be reached through switchFunctionKeyBtnView.
    view = Utils.findRequiredView(source, R.id.btn_switch_fl_function_key, "method 'onSwitchFunctionKeyClicked'");
    switchFunctionKeyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSwitchFunctionKeyClicked();
      }
    });
  }

  /**
   * Releases every reference taken in the constructor. It must be called at most once per binding.
   */
  @Override
  public void unbind() {
    // The target is copied into a local and the field is nulled before any cleanup, so a second
    // call fails fast on the null check instead of clearing things twice.
    InfraredTvBoxDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields stops it from holding on to a view hierarchy that is
    // being destroyed. This list has to stay in step with the assignments in the constructor.
    target.linkTvLayout = null;
    target.linkTv = null;
    target.linkTvImg = null;
    target.switchLayout = null;
    target.switchOnLayout = null;
    target.switchOffLayout = null;
    target.switchOnBtn = null;
    target.switchOffBtn = null;
    target.flFunctionKeyLayout = null;
    target.flNumberKeyLayout = null;
    target.switchBtn = null;
    target.menuBtn = null;
    target.voiceBtn = null;
    target.voiceAddBtn = null;
    target.voiceSubBtn = null;
    target.upBtn = null;
    target.downBtn = null;
    target.okBtn = null;
    target.leftBtn = null;
    target.rightBtn = null;
    target.channelAddBtn = null;
    target.channelSubBtn = null;
    target.homeBtn = null;
    target.switchNumKey = null;
    target.keyBackBtn = null;
    target.numOneBtn = null;
    target.numTwoBtn = null;
    target.numThreeBtn = null;
    target.numFourBtn = null;
    target.numFiveBtn = null;
    target.numSixBtn = null;
    target.numSevenBtn = null;
    target.numEightBtn = null;
    target.numNineBtn = null;
    target.numZeroBtn = null;
    target.numBackBtn = null;

    // Each anonymous listener captures target, so removing it from the view breaks the path from
    // the view back to the fragment. Nulling the stored reference afterwards drops the binding's
    // own hold on the view.
    linkTvView.setOnClickListener(null);
    linkTvView = null;
    linkTvImgView.setOnClickListener(null);
    linkTvImgView = null;
    switchOnBtnView.setOnClickListener(null);
    switchOnBtnView = null;
    switchOffBtnView.setOnClickListener(null);
    switchOffBtnView = null;
    switchBtnView.setOnClickListener(null);
    switchBtnView = null;
    menuBtnView.setOnClickListener(null);
    menuBtnView = null;
    voiceBtnView.setOnClickListener(null);
    voiceBtnView = null;
    voiceAddBtnView.setOnClickListener(null);
    voiceAddBtnView = null;
    voiceSubBtnView.setOnClickListener(null);
    voiceSubBtnView = null;
    upBtnView.setOnClickListener(null);
    upBtnView = null;
    downBtnView.setOnClickListener(null);
    downBtnView = null;
    okBtnView.setOnClickListener(null);
    okBtnView = null;
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
    channelAddBtnView.setOnClickListener(null);
    channelAddBtnView = null;
    channelSubBtnView.setOnClickListener(null);
    channelSubBtnView = null;
    homeBtnView.setOnClickListener(null);
    homeBtnView = null;
    switchNumKeyView.setOnClickListener(null);
    switchNumKeyView = null;
    keyBackBtnView.setOnClickListener(null);
    keyBackBtnView = null;
    numOneBtnView.setOnClickListener(null);
    numOneBtnView = null;
    numTwoBtnView.setOnClickListener(null);
    numTwoBtnView = null;
    numThreeBtnView.setOnClickListener(null);
    numThreeBtnView = null;
    numFourBtnView.setOnClickListener(null);
    numFourBtnView = null;
    numFiveBtnView.setOnClickListener(null);
    numFiveBtnView = null;
    numSixBtnView.setOnClickListener(null);
    numSixBtnView = null;
    numSevenBtnView.setOnClickListener(null);
    numSevenBtnView = null;
    numEightBtnView.setOnClickListener(null);
    numEightBtnView = null;
    numNineBtnView.setOnClickListener(null);
    numNineBtnView = null;
    numZeroBtnView.setOnClickListener(null);
    numZeroBtnView = null;
    numBackBtnView.setOnClickListener(null);
    numBackBtnView = null;
    // This button's listener is removed like the others, even though the target never had a field
    // for it.
    switchFunctionKeyBtnView.setOnClickListener(null);
    switchFunctionKeyBtnView = null;

    // The base cleanup runs last, so the base fields stay valid while the subclass part is
    // released, which is the reverse of the constructor order.
    super.unbind();
  }
}
