/*
 * Shows a door lock screen whose lock icon switches between open and locked by playing a Lottie
 * animation forward or in reverse. A tap only sets the animation's direction and resumes it.
 * currDoorStatus and the visible icon and texts change only in the animator listener's
 * onAnimationEnd, so the flag follows finished runs rather than taps. The record list is filled
 * from the models returned by SmartLockRecordModel.createTestCase.
 */
package com.pelreren.iehp.smart.shkit.virtual;

import android.animation.Animator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.activity.home.device.control.smartlock.adapter.SmartLockRecordAdapter;
import com.pelreren.iehp.smart.shkit.activity.home.device.control.smartlock.model.SmartLockRecordModel;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;

import java.util.List;

public class DoorLockControlActivity extends BaseActivity {

  @BindView(R2.id.tv_title)
  TextView tvTitle;
  @BindView(R2.id.anim_view)
  LottieAnimationView animView;
  @BindView(R2.id.iv_doorlock)
  ImageView ivDoorlock;
  @BindView(R2.id.tv_door_status)
  TextView tvDoorStatus;
  @BindView(R2.id.tv_door_tip)
  TextView tvDoorTip;
  @BindView(R2.id.rv_record)
  RecyclerView rvRecord;
  /**
   * true means unlocked and false locked, as the comment in initView states; it is flipped only in
   * onAnimationEnd.
   */
  private boolean currDoorStatus = false;


  @Override
  public int getLayoutId() {
    return R.layout.ely_activity_door_lock_test;
  }

  @Override
  public void initView() {
    setViewColorStatusBar(false, R.color.ely_state_bar);
    tvTitle.setText("智能门锁");


    //门锁初始锁门 true 开锁 false 锁门

    currDoorStatus = false;

    List<SmartLockRecordModel> smartLockRecordModels = SmartLockRecordModel.createTestCase();
    SmartLockRecordAdapter adapter = new SmartLockRecordAdapter(this, smartLockRecordModels);
    rvRecord.setHasFixedSize(true);
    rvRecord.setAdapter(adapter);

  }

  @Override
  public void initData() {

    animView.addAnimatorListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animation) {

      }

      @Override
      public void onAnimationEnd(Animator animation) {
        // Flips once per finished run. Starting from false, a forward run ends, the flag becomes
        // true, and the open drawable and its matching tip are shown. A later reverse run ends and
        // the flag returns to false with the closed drawable.
        currDoorStatus = !currDoorStatus;
        if (currDoorStatus) {
          ivDoorlock.setBackgroundResource(R.drawable.ely_door_open);
          tvDoorStatus.setText(R.string.smart_lock_open);
          tvDoorTip.setText("点击锁门");
        } else {
          ivDoorlock.setBackgroundResource(R.drawable.ely_door_close);
          tvDoorStatus.setText(R.string.smart_lock_close);
          tvDoorTip.setText("点击开锁");
        }
      }

      @Override
      public void onAnimationCancel(Animator animation) {

      }

      @Override
      public void onAnimationRepeat(Animator animation) {

      }
    });
  }



  @OnClick({R2.id.back_button, R2.id.iv_doorlock})
  public void onViewClicked(View view) {
    int id = view.getId();
    if (id == R.id.back_button) {
      finish();
    } else if (id == R.id.iv_doorlock) {
      if (currDoorStatus) { //已经开锁 播放关闭动画
        // Speed -1 makes resumeAnimation run from the current progress back toward the start,
        // while speed 1 runs toward the end. Each tap therefore replays the half of the animation
        // that the current state calls for.
        animView.setSpeed(-1);
        animView.resumeAnimation();

      } else { //当前逻辑是关门 播放开锁动画
        animView.setSpeed(1);
        animView.resumeAnimation();
      }
    }
  }

  @Override
  protected void onDestroy() {
    // Cancels before super.onDestroy so the animation stops driving the listener, which updates
    // this activity's views.
    animView.cancelAnimation();
    super.onDestroy();
  }
}
