/*
 * Drives a fan-speed panel inside the smart-mirror control dialog, keeping on/off, online state,
 * fan speed and two- or three-position mode, and redrawing the panel from them. State arrives from
 * setDeviceInfo and from realtime RefreshSmartMirrorEvent messages delivered on the main thread.
 * Taps and seek-bar releases send commands through the parent SmartMirrorControlDialogFragment's
 * setDeviceControl. Each redraw runs refreshUi, then chooseWind, then rotateWind, which restarts
 * the spinning tip image at a speed-dependent pace.
 */
package com.pelreren.iehp.smart.shkit.activity.home.device.control.smartmirror;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.SHUIKitImpl;
import com.pelreren.iehp.smart.shkit.activity.home.device.control.NewWindControlDialogFragment;
import com.pelreren.iehp.smart.shkit.base.BaseFragment;
import com.pelreren.iehp.smart.shkit.eventbus.RefreshSmartMirrorEvent;
import com.pelreren.iehp.smart.shkit.util.DisplayUtil;
import com.pelreren.iehp.smart.shkit.view.seekbar.DisDragableSeekBar;
import com.pelreren.iehp.smart.shlib.bean.Device;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SmartMirrorNewWindFragment extends BaseFragment {

  @BindView(R2.id.device_switch)
  ImageView deviceSwitch;
  @BindView(R2.id.device_switch_open)
  ImageView deviceSwitchOpen;
  @BindView(R2.id.gp_switch)
  Group gp_switch;
  @BindView(R2.id.sb_wind_speed)
  DisDragableSeekBar sb_wind_speed;
  /**
   * Rotation on img_tip, replaced on each rotateWind call; its current angle seeds the next one so
   * the image keeps turning from where it was.
   */
  private NewWindControlDialogFragment.MyRotateAnimation rotateAnimation;
  @BindView(R2.id.img_seek_bg_tip)
  ImageView img_seek_bg_tip;
  @BindView(R2.id.img_low_wind_speed_tip)
  ImageView img_low_wind_speed_tip;
  @BindView(R2.id.img_high_wind_speed_tip)
  ImageView img_high_wind_speed_tip;
  @BindView(R2.id.img_tip)
  ImageView img_tip;
  @BindView(R2.id.tv_low)
  TextView tv_low;
  @BindView(R2.id.tv_mid)
  TextView tv_mid;
  @BindView(R2.id.tv_high)
  TextView tv_high;

  private boolean isOpen;
  protected Device device;
  /**
   * 1 selects the two-position layout; 0 and any other value keep the three-position one.
   */
  private int switchCount = 0;

  public static SmartMirrorNewWindFragment newInstance() {
    return new SmartMirrorNewWindFragment();
  }

  @Override
  public int getLayoutID() {
    return R.layout.fragment_device_smartmirror_newwind_control;
  }

  /**
   * Stores the device whose id and serial every command uses, so it must be set before any tap or
   * seek. A null online status counts as offline and only 1 counts as online. It redraws at once,
   * so the views must already be bound.
   */
  public void setDeviceInfo(Device device) {
    this.device = device;
    onlineStatus =
        device.getOnlineStatus() == null ? false : device.getOnlineStatus().intValue() == 1 ? true
            : false;
    refreshUi();
  }


  @Override
  public void initView() {
    EventBus.getDefault().register(this);
    sb_wind_speed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      @Override
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

      }

      @Override
      public void onStartTrackingTouch(SeekBar seekBar) {

      }

      @Override
      public void onStopTrackingTouch(SeekBar seekBar) {
        // Snaps the released thumb to one of three stops and maps it to speed 1 to 3: 60 lies
        // between 25 and 75, so it becomes 50 and speed 2, while exactly 25 snaps to 0 and speed
        // 1.
        int progress = seekBar.getProgress();
        int windSpeed = 0;
        if (progress <= 25) {
          seekBar.setProgress(0);
          windSpeed = 1;
        } else if (progress >= 75) {
          seekBar.setProgress(100);
          windSpeed = 3;
        } else {
          seekBar.setProgress(50);
          windSpeed = 2;
        }
        // Only a changed speed is sent. fan is assigned first so rotateWind reads the new value.
        // The command goes through the parent, so this fragment must be hosted by
        // SmartMirrorControlDialogFragment.
        if (windSpeed != fan) {
          fan = windSpeed;
          chooseWind(windSpeed, false);
          ((SmartMirrorControlDialogFragment) SmartMirrorNewWindFragment.this.getParentFragment())
              .setDeviceControl(device.getDeviceId(), device.getDeviceSn(), "040364000B0001",
                  windSpeed);
        }
      }
    });
  }

  /**
   * 旋转叶片
   */
  private void rotateWind() {
    // Cancelling first keeps a single animation on img_tip.
    if (rotateAnimation != null) {
      rotateAnimation.cancel();
    }
    if (isOpen) {
      img_tip.setVisibility(View.VISIBLE);
      float fromDegree = 0, toDegree = 360;
      // Starting from the old animation's current angle avoids a jump: if it stopped at 120
      // degrees, the new one turns from 120 to 480.
      if (rotateAnimation != null) {
        fromDegree = rotateAnimation.getCurRotation();
        toDegree = fromDegree + 360;
      }
      rotateAnimation =
          new NewWindControlDialogFragment.MyRotateAnimation(fromDegree, toDegree,
              Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
      // A repeat count of -1 repeats without end, so only cancel or clearAnimation stops it.
      rotateAnimation.setRepeatCount(-1);
      rotateAnimation.setInterpolator(new LinearInterpolator());
      // A higher speed gives a shorter turn: 2000 ms per turn for speed 1, 1666 for 2, and 1000
      // for 3 or any other value, including the initial -1.
      if (fan == 1) {
        rotateAnimation.setDuration(2000);
      } else if (fan == 2) {
        rotateAnimation.setDuration(1666);
      } else {
        rotateAnimation.setDuration(1000);
      }
      img_tip.startAnimation(rotateAnimation);
    } else {
      img_tip.clearAnimation();
      img_tip.invalidate();
      img_tip.setVisibility(View.GONE);
    }
  }

  /**
   * Shows either the open layout (close button, speed labels and tips) or the closed layout (open
   * button and switch group). When offline the visible button is dimmed to 0.3 alpha and disabled,
   * and the speed tips are faded to half. It ends with chooseWind(fan, true) to reapply the
   * current speed and animation.
   */
  private void refreshUi() {
    if (isOpen) {
      img_tip.setVisibility(View.VISIBLE);
      deviceSwitch.setVisibility(View.VISIBLE);
      deviceSwitch.setImageResource(R.drawable.icon_wind_on_close);
      deviceSwitch.setAlpha(onlineStatus ? 1.0f : 0.3f);
      deviceSwitch.setEnabled(onlineStatus);
      deviceSwitchOpen.setVisibility(View.GONE);
      gp_switch.setVisibility(View.GONE);
      img_seek_bg_tip.setVisibility(View.VISIBLE);
      img_low_wind_speed_tip.setVisibility(View.VISIBLE);
      img_high_wind_speed_tip.setVisibility(View.VISIBLE);
      tv_low.setVisibility(View.VISIBLE);
      tv_mid.setVisibility(View.VISIBLE);
      tv_high.setVisibility(View.VISIBLE);
      // Two-position mode has no middle label.
      if (switchCount == 1) {
        tv_mid.setVisibility(View.GONE);
      }
      if (onlineStatus) {
        sb_wind_speed.setVisibility(View.VISIBLE);
        if (switchCount != 1) {
          img_seek_bg_tip.setImageResource(R.drawable.newwind_bg);
        } else {
          img_seek_bg_tip.setImageResource(R.drawable.newwind_bg_two);
        }
        img_low_wind_speed_tip.setAlpha(1.0f);
        img_high_wind_speed_tip.setAlpha(1.0f);
      } else {
        sb_wind_speed.setVisibility(View.GONE);
        if (switchCount != 1) {
          img_seek_bg_tip.setImageResource(R.drawable.newwind_bg_unenable);
        } else {
          img_seek_bg_tip.setImageResource(R.drawable.newwind_bg_two_unenable);
        }
        img_low_wind_speed_tip.setAlpha(0.5f);
        img_high_wind_speed_tip.setAlpha(0.5f);
      }
    } else {
      tv_low.setVisibility(View.GONE);
      tv_mid.setVisibility(View.GONE);
      tv_high.setVisibility(View.GONE);
      img_tip.setVisibility(View.GONE);
      deviceSwitch.setVisibility(View.GONE);
      deviceSwitchOpen.setVisibility(View.VISIBLE);
      deviceSwitchOpen.setAlpha(onlineStatus ? 1.0f : 0.3f);
      deviceSwitchOpen.setEnabled(onlineStatus);
      gp_switch.setVisibility(View.VISIBLE);
      img_seek_bg_tip.setVisibility(View.GONE);
      img_low_wind_speed_tip.setVisibility(View.GONE);
      img_high_wind_speed_tip.setVisibility(View.GONE);
    }
    chooseWind(fan, true);
  }

  /**
   * -1 means no speed is known yet; chooseWind then leaves the seek bar's progress as it is.
   */
  private int fan = -1;

  /**
   * The parameter hides the field of the same name. The seek bar is shown only when online and
   * open. Progress is set for speeds 1, 2 and 3 and left alone for any other value. The field
   * takes the new speed when updateUI is true, or when the panel is open and online, before
   * rotateWind reads it to pick the duration.
   */
  private void chooseWind(int fan, boolean updateUI) {
    if (onlineStatus && isOpen) {
      if (switchCount != 1) {
        img_seek_bg_tip.setImageResource(R.drawable.newwind_bg);
      } else {
        img_seek_bg_tip.setImageResource(R.drawable.newwind_bg_two);
      }
      sb_wind_speed.setVisibility(View.VISIBLE);
    } else {
      if (switchCount != 1) {
        img_seek_bg_tip.setImageResource(R.drawable.newwind_bg_unenable);
      } else {
        img_seek_bg_tip.setImageResource(R.drawable.newwind_bg_two_unenable);
      }
      sb_wind_speed.setVisibility(View.GONE);
    }
    if (fan == 1) {
      sb_wind_speed.setProgress(0);
    } else if (fan == 2) {
      sb_wind_speed.setProgress(50);
    } else if (fan == 3) {
      sb_wind_speed.setProgress(100);
    }
    if (updateUI) {
      this.fan = fan;
    }
    if (isOpen && onlineStatus) {
      this.fan = fan;
    }
    rotateWind();
  }

  /**
   * Closes by sending 0 under the same id whose value 10 handleEvent reads as open, and redraws
   * without waiting for the device to report back.
   */
  @OnClick(R2.id.device_switch)
  public void onDeviceSwitchClicked() {
    isOpen = false;
    ((SmartMirrorControlDialogFragment) getParentFragment())
        .setDeviceControl(device.getDeviceId(), device.getDeviceSn(), "040364000A0002", 0);
    refreshUi();
  }

  /**
   * Opens by sending 10, the value handleEvent treats as open.
   */
  @OnClick(R2.id.device_switch_open)
  public void onViewClicked() {
    isOpen = true;
    ((SmartMirrorControlDialogFragment) getParentFragment())
        .setDeviceControl(device.getDeviceId(), device.getDeviceSn(), "040364000A0002", 10);
    refreshUi();
  }

  private boolean deviceIsEnable = true;
  private boolean onlineStatus = true;

  /**
   * Only REALTIME events apply, and each id updates one piece of state. An online value of 1 marks
   * the device online; any other value also forces isOpen to false. A mode value of 1 switches the
   * seek bar to two positions with dip2px(60) side padding; others switch to three positions with
   * dip2px(42).
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void handleEvent(RefreshSmartMirrorEvent event) {
    if (RefreshSmartMirrorEvent.REALTIME == event.getType()) {
      if (event.getId().equals("040364000A0002")) {
        isOpen = event.getValue() == 10 ? true : false;
        refreshUi();
      } else if (event.getId().equals("040364000B0001")) {
        chooseWind(event.getValue(), true);
      } else if (event.getId().equals("04036400E40003")) {
        deviceIsEnable = event.getValue() == 1 ? true : false;
        onlineStatus = event.getValue() == 1 ? true : false;
        isOpen = deviceIsEnable && isOpen ? true : false;
        refreshUi();
      } else if ("02036403900001".equals(event.getId())){
        switchCount = event.getValue();
        if(switchCount == 1){
          int dip2px = DisplayUtil.dip2px(SHUIKitImpl.getInstance().getContext(), 60);
          sb_wind_speed.setPadding(dip2px, 0, dip2px, 0);
          sb_wind_speed.setSeekBarMode(DisDragableSeekBar.SeekBarMode.TWO_SWITCH);
          tv_mid.setVisibility(View.GONE);
        }else{
          int dip2px = DisplayUtil.dip2px(SHUIKitImpl.getInstance().getContext(), 42);
          sb_wind_speed.setPadding(dip2px, 0, dip2px, 0);
          sb_wind_speed.setSeekBarMode(DisDragableSeekBar.SeekBarMode.THREE_SWITCH);
          tv_mid.setVisibility(View.VISIBLE);
        }
        refreshUi();
      }
    }
  }

  @Override
  public void onDestroy() {
    // Registered once per instance in initView, so released when the fragment goes, not with its
    // view (BaseFragment reuses the view and does not run initView again).
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  @Override
  public void onDestroyView() {
    // Cancels the endlessly repeating rotation along with the view it runs on.
    super.onDestroyView();
    if (rotateAnimation != null) {
      rotateAnimation.cancel();
    }
  }
}
