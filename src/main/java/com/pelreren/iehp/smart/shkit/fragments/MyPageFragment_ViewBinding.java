/*
 * Binds MyPageFragment's view fields to the inflated layout and forwards taps to its
 * onViewClicked, as a ButterKnife Unbinder. The constructor looks up each id under source. It
 * stores fifteen views into the fragment and attaches a debouncing click listener to seventeen;
 * three clicked rows (device experience, feedback, help) have no field. Private references to
 * every clicked view are kept so unbind can detach the listeners. unbind may run once: it clears
 * the fragment's fields, removes the listeners and drops the views.
 */
package com.pelreren.iehp.smart.shkit.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.view.CircleImageView;

public class MyPageFragment_ViewBinding implements Unbinder {
  /**
   * Read only by unbind, which nulls the fragment's fields through it and then sets it to null to
   * mark the binding cleared; the listeners capture the constructor parameter instead.
   */
  private MyPageFragment target;

  /**
   * One reference per clicked view, kept only so unbind can remove its listener, including views
   * such as viewDeviceExperience that have no fragment field.
   */
  private View viewQrcodeScan;

  private View viewUserTemp;

  private View viewUserName;

  private View viewUserNumber;

  private View viewArrow;

  private View viewLinkage;

  private View viewDefense;

  private View viewMessage;

  private View viewFamily;

  private View viewDevice;

  private View viewShoppingMall;

  private View viewSetting;

  private View viewSecurityAlarmAuth;

  private View viewContactUs;

  private View viewDeviceExperience;

  private View viewFeedback;

  private View viewHelpYou;

  /**
   * source is the root of the fragment's layout and must already be inflated, because every lookup
   * below searches under it.
   */
  public MyPageFragment_ViewBinding(final MyPageFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and castView throws when the view is not an
    // ImageView; the description string names the field and method in that error, so a layout
    // mismatch fails here rather than as a null field later.
    view = Utils.findRequiredView(source, R.id.iv_qrcode_scan, "field 'iv_qrcode_scan' and method 'onViewClicked'");
    target.iv_qrcode_scan = Utils.castView(view, R.id.iv_qrcode_scan, "field 'iv_qrcode_scan'", ImageView.class);
    viewQrcodeScan = view;
    // The debouncing listener ignores taps that come too soon after an accepted one, through a
    // flag shared by all such listeners; each passes the tapped view to onViewClicked, which tells
    // them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_user_temp, "field 'iv_user_temp' and method 'onViewClicked'");
    // Cast to CircleImageView to match the fragment's field type; any other widget at this id
    // fails here.
    target.iv_user_temp = Utils.castView(view, R.id.iv_user_temp, "field 'iv_user_temp'", CircleImageView.class);
    viewUserTemp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_name, "field 'tv_user_name' and method 'onViewClicked'");
    target.tv_user_name = Utils.castView(view, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    viewUserName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_number, "field 'tv_user_number' and method 'onViewClicked'");
    target.tv_user_number = Utils.castView(view, R.id.tv_user_number, "field 'tv_user_number'", TextView.class);
    viewUserNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_arrow, "field 'iv_arrow' and method 'onViewClicked'");
    target.iv_arrow = Utils.castView(view, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
    viewArrow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_linkage, "field 'tv_linkage' and method 'onViewClicked'");
    target.tv_linkage = Utils.castView(view, R.id.tv_linkage, "field 'tv_linkage'", TextView.class);
    viewLinkage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_defense, "field 'tv_defense' and method 'onViewClicked'");
    target.tv_defense = Utils.castView(view, R.id.tv_defense, "field 'tv_defense'", TextView.class);
    viewDefense = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_message, "field 'cl_message' and method 'onViewClicked'");
    target.cl_message = Utils.castView(view, R.id.cl_message, "field 'cl_message'", ConstraintLayout.class);
    viewMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The lookup and cast are combined because the red dot gets no click listener.
    target.iv_red_dot = Utils.findRequiredViewAsType(source, R.id.iv_red_dot, "field 'iv_red_dot'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_family, "field 'rl_family' and method 'onViewClicked'");
    target.rl_family = Utils.castView(view, R.id.rl_family, "field 'rl_family'", RelativeLayout.class);
    viewFamily = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_device, "field 'rl_device' and method 'onViewClicked'");
    target.rl_device = Utils.castView(view, R.id.rl_device, "field 'rl_device'", RelativeLayout.class);
    viewDevice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shopping_mall, "field 'rl_shopping_mall' and method 'onViewClicked'");
    target.rl_shopping_mall = Utils.castView(view, R.id.rl_shopping_mall, "field 'rl_shopping_mall'", RelativeLayout.class);
    viewShoppingMall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting, "field 'rl_setting' and method 'onViewClicked'");
    target.rl_setting = Utils.castView(view, R.id.rl_setting, "field 'rl_setting'", RelativeLayout.class);
    viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_security_alarm_auth, "field 'rl_security_alarm_auth' and method 'onViewClicked'");
    target.rl_security_alarm_auth = Utils.castView(view, R.id.rl_security_alarm_auth, "field 'rl_security_alarm_auth'", RelativeLayout.class);
    viewSecurityAlarmAuth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_contact_us, "field 'rl_contact_us' and method 'onViewClicked'");
    target.rl_contact_us = Utils.castView(view, R.id.rl_contact_us, "field 'rl_contact_us'", RelativeLayout.class);
    viewContactUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three rows are looked up only for their listeners, so the description names just the
    // method.
    view = Utils.findRequiredView(source, R.id.rl_device_experience, "method 'onViewClicked'");
    viewDeviceExperience = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_feedback, "method 'onViewClicked'");
    viewFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_help_you, "method 'onViewClicked'");
    viewHelpYou = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyPageFragment target = this.target;
    // A second call throws IllegalStateException, because the first already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null; the success callback in getUnReadMsg checks
    // iv_red_dot for exactly this case.
    target.iv_qrcode_scan = null;
    target.iv_user_temp = null;
    target.tv_user_name = null;
    target.tv_user_number = null;
    target.iv_arrow = null;
    target.tv_linkage = null;
    target.tv_defense = null;
    target.cl_message = null;
    target.iv_red_dot = null;
    target.rl_family = null;
    target.rl_device = null;
    target.rl_shopping_mall = null;
    target.rl_setting = null;
    target.rl_security_alarm_auth = null;
    target.rl_contact_us = null;

    // Clearing each listener cuts the link from the view back to the fragment held by the
    // anonymous listener; the seventeen references are then dropped.
    viewQrcodeScan.setOnClickListener(null);
    viewQrcodeScan = null;
    viewUserTemp.setOnClickListener(null);
    viewUserTemp = null;
    viewUserName.setOnClickListener(null);
    viewUserName = null;
    viewUserNumber.setOnClickListener(null);
    viewUserNumber = null;
    viewArrow.setOnClickListener(null);
    viewArrow = null;
    viewLinkage.setOnClickListener(null);
    viewLinkage = null;
    viewDefense.setOnClickListener(null);
    viewDefense = null;
    viewMessage.setOnClickListener(null);
    viewMessage = null;
    viewFamily.setOnClickListener(null);
    viewFamily = null;
    viewDevice.setOnClickListener(null);
    viewDevice = null;
    viewShoppingMall.setOnClickListener(null);
    viewShoppingMall = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewSecurityAlarmAuth.setOnClickListener(null);
    viewSecurityAlarmAuth = null;
    viewContactUs.setOnClickListener(null);
    viewContactUs = null;
    viewDeviceExperience.setOnClickListener(null);
    viewDeviceExperience = null;
    viewFeedback.setOnClickListener(null);
    viewFeedback = null;
    viewHelpYou.setOnClickListener(null);
    viewHelpYou = null;
  }
}
