/*
 * Shows a device screen with a pair of on/off switch images and three speed buttons, each speed
 * playing its own Lottie animation file. Switching off hides the speed controls, shows the open
 * switch and parks the animation on its first frame. Switching on reverses that visibility and
 * resumes whatever animation is loaded. The speed buttons act as a radio group through
 * imageButtonSelect, and their selection survives off and on because the switch methods never
 * touch it.
 */
package com.pelreren.iehp.smart.shkit.virtual;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;

public class NewWindControlActivity extends BaseActivity {

  @BindView(R2.id.tv_title)
  TextView tvTitle;
  @BindView(R2.id.anim_view)
  LottieAnimationView animView;
  @BindView(R2.id.ll_control_layout)
  LinearLayout llControlLayout;
  @BindView(R2.id.device_switch_open)
  ImageView deviceSwitchOpen;
  @BindView(R2.id.device_switch)
  ImageView deviceSwitch;
  @BindView(R2.id.iv_low)
  ImageButton ivLow;
  @BindView(R2.id.iv_middle)
  ImageButton ivMiddle;
  @BindView(R2.id.iv_high)
  ImageButton ivHigh;

  @Override
  public int getLayoutId() {
    return R.layout.ely_activity_newwind_control;
  }

  @Override
  public void initView() {
    setViewColorStatusBar(false, R.color.ely_state_bar);
    tvTitle.setText("新风");
  }

  @Override
  public void initData() {
    newWindSwitchOff();
    // Marks low as the default speed but leaves it enabled, unlike imageButtonSelect, so a first
    // tap on low still reaches onViewClicked and loads its animation.
    ivLow.setSelected(true);
  }


  @OnClick({R2.id.back_button, R2.id.device_switch_open, R2.id.device_switch, R2.id.iv_low,
      R2.id.iv_middle, R2.id.iv_high})
  public void onViewClicked(View view) {
    int id = view.getId();
    if (id == R.id.back_button) {
      finish();
    } else if (id == R.id.device_switch_open) {
      //新风设备开关打开
      newWindSwitchOn();
    } else if (id == R.id.device_switch) {
      //新风设备开关关闭
      newWindSwitchOff();

    } else if (id == R.id.iv_low) { //初始为小风速
      imageButtonSelect(view);
      palyAnimView("gsh_newwind_low.json");

    } else if (id == R.id.iv_middle) {//中风速
      imageButtonSelect(view);
      palyAnimView("gsh_newwind_middle.json");
    } else if (id == R.id.iv_high) { //大风速
      imageButtonSelect(view);
      palyAnimView("gsh_newwind_high.json");
    }
  }

  @Override
  protected void onDestroy() {
    animView.cancelAnimation();
    super.onDestroy();
  }

  private void newWindSwitchOff() {
    //新风默认关闭
    deviceSwitchOpen.setVisibility(View.VISIBLE);
    llControlLayout.setVisibility(View.GONE);
    deviceSwitch.setVisibility(View.GONE);
    animView.setVisibility(View.VISIBLE);

    // Cancelling, resetting to progress 0 and pausing leaves the current animation stopped on its
    // first frame. A later resumeAnimation in newWindSwitchOn then starts it from the beginning.
    animView.cancelAnimation();
    animView.setProgress(0);
    animView.pauseAnimation();
  }

  private void newWindSwitchOn() {
    deviceSwitchOpen.setVisibility(View.GONE);
    llControlLayout.setVisibility(View.VISIBLE);
    deviceSwitch.setVisibility(View.VISIBLE);
    animView.setVisibility(View.VISIBLE);
    animView.resumeAnimation();
  }


  /**
   * 开关小中大选择性
   */
  private void imageButtonSelect(View view) {
    ivLow.setSelected(false);
    ivLow.setEnabled(true);
    ivMiddle.setSelected(false);
    ivMiddle.setEnabled(true);
    ivHigh.setSelected(false);
    ivHigh.setEnabled(true);
    // The chosen button is selected and disabled so that a repeated tap on the current speed is
    // ignored. The other two are re-enabled first, so exactly one of the three buttons ends up
    // disabled.
    view.setSelected(true);
    view.setEnabled(false);
  }

  /**
   * 播放动画
   */
  private void palyAnimView(String fileName) {
    // setAnimation(String) loads the named JSON file from the app's assets, and the progress is
    // reset so the new file plays from its start.
    animView.setAnimation(fileName);
    animView.setProgress(0);
    animView.resumeAnimation();
  }
}
