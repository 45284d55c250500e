/*
 * Shows a screen with three switches, each paired with an image. Clicking a switch flips its
 * opened state and copies the new state into the paired image's selected state. initData marks all
 * three images selected when the screen starts.
 */
package com.pelreren.iehp.smart.shkit.virtual;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.view.SwitchButton;

public class ThirdSwitchControlActivity extends BaseActivity {

    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.switch_one)
    SwitchButton switchOne;
    @BindView(R2.id.switch_two)
    SwitchButton switchTwo;
    @BindView(R2.id.switch_three)
    SwitchButton switchThree;
    @BindView(R2.id.image_one_switch)
    ImageView imageOneSwitch;
    @BindView(R2.id.image_two_switch)
    ImageView imageTwoSwitch;
    @BindView(R2.id.image_three_switch)
    ImageView imageThreeSwitch;

    @Override
    public int getLayoutId() {
        return R.layout.activity_third_switch_control;
    }

    @Override
    public void initView() {
        setViewColorStatusBar(false, R.color.gsh_color_1c1c1c);
        tvTitle.setText("三路开关");

    }

    @Override
    public void initData() {
        // All three images start in the selected state.
        imageOneSwitch.setSelected(true);
        imageTwoSwitch.setSelected(true);
        imageThreeSwitch.setSelected(true);
    }


    @OnClick({R2.id.back, R2.id.switch_one, R2.id.switch_two, R2.id.switch_three})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        // Back closes the screen. Every other id toggles one switch and then updates its own
        // image.
        if (view.getId() == R.id.back) {
            finish();
        } else if (viewId == R.id.switch_one) {
            // Flips the state first and reads it back afterwards, so the image shows the switch's
            // new state.
            switchOne.setOpened(!switchOne.isOpened());
            imageOneSwitch.setSelected(switchOne.isOpened());
        } else if (viewId == R.id.switch_two) {
            switchTwo.setOpened(!switchTwo.isOpened());
            imageTwoSwitch.setSelected(switchTwo.isOpened());
        } else if (viewId == R.id.switch_three) {
            switchThree.setOpened(!switchThree.isOpened());
            imageThreeSwitch.setSelected(switchThree.isOpened());
        }
    }

}
