/*
 * Shows a robot vacuum screen built on one Lottie view. The play button switches between sweeping
 * and paused, and the charge and position buttons reset the sweep state and then play their own
 * animations. The sweeping flag records the state. If the sweep animation ends while sweeping,
 * stopSweep(100F) stops it there and puts the button back to its start look.
 */
package com.pelreren.iehp.smart.shkit.virtual;

import android.animation.Animator;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;

public class SweepControlActivity extends BaseActivity {

    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.anim_view)
    LottieAnimationView animView;
    @BindView(R2.id.iv_play)
    ImageButton ivPlay;
    @BindView(R2.id.tv_tip)
    TextView tvTip;
    /**
     * True only while the sweep animation is running from the play button. It decides what the
     * play button does next and whether an animation end counts as a finished sweep.
     */
    private boolean sweeping = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sweep_control;
    }

    @Override
    public void initView() {
        setViewColorStatusBar(false, R.color.gsh_color_1c1c1c);
        tvTitle.setText("扫地机");
        sweeping = false;
    }

    @Override
    public void initData() {
        animView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Charge and position call stopSweep first, which clears sweeping, so their
                // animations ending does not reach this branch.
                if (sweeping) {
                    stopSweep(100F);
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


    @OnClick({R2.id.back, R2.id.iv_play, R2.id.charge, R2.id.position})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.iv_play) {
            // Pausing keeps the current frame. The other branch loads the sweep animation once
            // with no repeat and resumes it instead of restarting it.
            if (sweeping) {
                sweeping = false;
                animView.pauseAnimation();
                ivPlay.setBackgroundResource(R.mipmap.gsh_sweep_pause);
                tvTip.setText("开启");
            } else {
                sweeping = true;
                palyAnimView("gsh_sweep_on.json", 0);
                ivPlay.setBackgroundResource(R.mipmap.gsh_sweep_play);
                tvTip.setText("暂停");
            }
        } else if (id == R.id.charge) {
            // Cancels any sweep and rewinds to 0 before loading the charge animation, which plays
            // once.
            stopSweep(0F);
            palyAnimView("gsh_sweep_charge.json", 0);
        } else if (id == R.id.position) {
            stopSweep(0F);
            // A repeat count of -1 makes the Lottie view loop the position animation without end.
            palyAnimView("gsh_sweep_position.json", -1);
        }
    }

    /**
     * Loads the named asset, sets how many times it repeats, and continues playback with
     * resumeAnimation.
     */
    private void palyAnimView(String animFile, int repeatCount) {
        animView.setAnimation(animFile);
        animView.setRepeatCount(repeatCount);
        animView.resumeAnimation();

    }

    /**
     * Clears sweeping, stops the animation at the given progress, and sets the play button and tip
     * text back to their start state.
     */
    private void stopSweep(float progress) {
        sweeping = false;
        animView.cancelAnimation();
        animView.setProgress(progress);
        ivPlay.setBackgroundResource(R.mipmap.gsh_sweep_pause);
        tvTip.setText("开启");
    }

    @Override
    protected void onDestroy() {
        // Cancels the animation before the base class is torn down.
        animView.cancelAnimation();
        super.onDestroy();
    }

}
