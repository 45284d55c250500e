/*
 * Shows a curtain as a Lottie animation: play runs it forward at 0.6 speed, pause freezes it, and
 * reverse runs it backward at -0.6 speed. Progress and the sign of the speed decide whether a
 * button has any effect.
 */
package com.pelreren.iehp.smart.shkit.virtual;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;

public class CurtainControlActivity extends BaseActivity {

    @BindView(R2.id.anim_view)
    LottieAnimationView animView;
    @BindView(R2.id.tv_title)
    TextView tvTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_curtain_layout;
    }

    @Override
    public void initView() {
        setViewColorStatusBar(false, R.color.common_ui_bg);
        tvTitle.setText("窗帘");
    }

    @Override
    public void initData() {

    }

    @OnClick({R2.id.img_back, R2.id.anim_play, R2.id.anim_pause, R2.id.anim_reverse})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.img_back) {
            finish();
        } else if (id == R.id.anim_play) {
            // Play does nothing once progress is at least 0.99 while running forward or stopped,
            // so it is not restarted at the end.
            if (animView.getProgress() >= 0.99 && animView.getSpeed() >= 0.0f) {
                return;
            }
            animView.setSpeed(0.6f);
            animView.resumeAnimation();
        } else if (id == R.id.anim_pause) {
            animView.pauseAnimation();
        } else if (id == R.id.anim_reverse) {
            // Reverse needs nonzero progress, and either progress below 0.99 or a forward speed.
            if (animView.getProgress() != 0.0f && (animView.getProgress() < 0.99 || animView.getSpeed() > 0.0f)) {
                animView.setSpeed(-0.6f);
                animView.resumeAnimation();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the animation before the base class tears the activity down.
        animView.cancelAnimation();
        super.onDestroy();
    }

}
