/*
 * Drives a simulated air-conditioner screen whose whole state (power, set temperature, mode, fan
 * speed) lives in this activity's fields. Temperature changes from the arc slider or the plus and
 * minus buttons, and both paths keep the two temperature labels and the slider in step. initData
 * registers the slider listener and then calls refreshAirSwitchStatusUI, which shows or hides the
 * controls according to isOpen and re-applies the stored mode and fan speed. A mode loads and
 * plays its own Lottie animation, and a fan speed then sets that animation's playback speed.
 */
package com.pelreren.iehp.smart.shkit.virtual;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.view.seekarc.SeekArc;

public class AirConditionControlActivity extends BaseActivity {
    @BindView(R2.id.tv_air_temp)
    TextView tvAirTemp;
    @BindView(R2.id.imageAircondition)
    ImageView imageAircondition;
    @BindView(R2.id.anim_view)
    LottieAnimationView animView;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.device_switch)
    ImageView deviceSwitch;
    @BindView(R2.id.device_switch_open)
    ImageView deviceSwitchOpen;
    @BindView(R2.id.seekArc)
    SeekArc seekArc;
    @BindView(R2.id.tv_temp)
    TextView tv_temp;
    @BindView(R2.id.tv_cur_mode)
    TextView tv_cur_mode;
    @BindView(R2.id.unit)
    TextView tempUnit;
    @BindView(R2.id.tv_air_volume)
    TextView tv_air_volume;
    @BindView(R2.id.img_refrigeration)
    ImageView img_refrigeration;
    @BindView(R2.id.img_heating)
    ImageView img_heating;
    @BindView(R2.id.img_dehumidifier)
    ImageView img_dehumidifier;
    @BindView(R2.id.img_low_wind)
    ImageView img_low_wind;
    @BindView(R2.id.img_middle_wind)
    ImageView img_middle_wind;
    @BindView(R2.id.img_high_wind)
    ImageView img_high_wind;
    @BindView(R2.id.img_send_wind)
    ImageView img_send_wind;
    @BindView(R2.id.img_add)
    ImageView img_add;
    @BindView(R2.id.img_minus)
    ImageView img_minus;

    /**
     * Set temperature in degrees; plus and minus keep it within minTemp..maxTemp, and setProgress
     * resets it to 26 if it is ever outside that range.
     */
    private int currentTemp = 26;

    /**
     * Bounds of the settable range: a span of 16 degrees that maps onto slider progress 0..100.
     */
    private int minTemp = 16;
    private int maxTemp = 32;

    //风速，1：低风，2：中风，3：高风
    private int windSpeed = 0;

    //空调模式，3：制冷，4：制热，8：除湿，7：送风
    private int mode = 0;

    /**
     * Power state; it starts false, so the screen opens switched off, and chooseMode and
     * chooseWind store a new value only while it is true.
     */
    private boolean isOpen = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_air_control_layout;
    }

    @Override
    public void initView() {
        setViewColorStatusBar(false, R.color.common_ui_bg);
        tvTitle.setText("空调");
    }

    @Override
    public void initData() {
        // The listener is registered before the first refresh, so later slider moves update the
        // temperature text.
        initListener();
        // With isOpen false and mode and windSpeed at 0, this hides the controls, dims all
        // selector buttons and selects none of them.
        refreshAirSwitchStatusUI();
    }

    @Override
    public void initListener() {
        seekArc.setOnSeekArcChangeListener(new SeekArc.OnSeekArcChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekArc seekArc) {

            }

            @Override
            public void onStopTrackingTouch(SeekArc seekArc) {
            }

            @Override
            public void onProgressChanged(SeekArc seekArc, int progress, boolean fromUser) {
                // Maps progress to a whole temperature, truncating: 50 gives 16 + (int)(0.5 * 16)
                // = 24, 100 gives 32, and 99 gives 16 + (int)15.84 = 31.
                double offset = progress / 100.0;
                double distance = (maxTemp - minTemp);
                currentTemp = minTemp + (int) (offset * distance);

                tv_temp.setText(String.valueOf(currentTemp));
                tvAirTemp.setText(getString(R.string.air_set_temp_, currentTemp));
            }
        });
    }

    /**
     * 设置进度条
     */
    private void setProgress() {
        // Guards the mapping below against a value outside the range.
        if (currentTemp < minTemp || currentTemp > maxTemp) {
            currentTemp = 26;
        }
        double distance = (maxTemp - minTemp);
        double offset = (currentTemp - minTemp);

        // Example: 24 degrees gives (8 / 16) * 100 = 50, then 51. The +1 offsets the truncation:
        // 17 degrees gives (int)6.25 = 6, which the listener maps back to 16, while 7 maps back to
        // 17. At 32 degrees, 100 + 1 is capped to 100.
        int progress = (int) ((offset / distance) * 100);
        progress = progress + 1;
        int maxProgress = 100;
        progress = Math.min(progress, maxProgress);
        seekArc.setProgress(progress);
    }

    /**
     * Clears every mode button and the mode label, then dims and disables the buttons when off.
     * When off the stored mode is kept, so a later power-on restores it. A code other than 3, 4, 8
     * or 7 is stored but selects nothing and starts no animation.
     */
    private void chooseMode(int mode) {
        img_refrigeration.setSelected(false);
        img_heating.setSelected(false);
        img_dehumidifier.setSelected(false);
        img_send_wind.setSelected(false);
        tv_cur_mode.setText("");

        // Half alpha plus disabled while off, so these buttons cannot be clicked until power is
        // on.
        ImageView[] imageViews = {img_refrigeration, img_heating, img_dehumidifier, img_send_wind};
        for (ImageView imageView : imageViews) {
            imageView.setAlpha(isOpen ? 1.0f : 0.5f);
            imageView.setEnabled(isOpen);
        }

        if (isOpen) {
            this.mode = mode;
            if (this.mode == 3) {
                img_refrigeration.setSelected(true);
                tv_cur_mode.setText(getString(R.string.air_mode_refrigeration));
                // Each mode swaps in its own animation asset and restarts it from the beginning.
                palyAnimView("gsh_aircondition_cool.json");
            } else if (this.mode == 4) {
                img_heating.setSelected(true);
                tv_cur_mode.setText(getString(R.string.air_mode_heating));
                palyAnimView("gsh_aircondition_heat.json");
            } else if (this.mode == 8) {
                img_dehumidifier.setSelected(true);
                tv_cur_mode.setText(getString(R.string.air_mode_dehumidification));
                palyAnimView("gsh_aircondition_dehumidification.json");
            } else if (this.mode == 7) {
                img_send_wind.setSelected(true);
                tv_cur_mode.setText(getString(R.string.air_mode_wind));
                palyAnimView("gsh_aircondition_wind.json");
            }
        }
    }

    /**
     * Same pattern as chooseMode for the three fan buttons. The chosen speed scales the playback
     * rate of whichever animation is loaded: 0.8, 1 or 1.2 times. Other codes are stored but
     * change nothing.
     */
    private void chooseWind(int windSpeed) {
        img_low_wind.setSelected(false);
        img_middle_wind.setSelected(false);
        img_high_wind.setSelected(false);
        tv_air_volume.setText("");

        ImageView[] imageViews = {img_low_wind, img_middle_wind, img_high_wind};
        for (ImageView imageView : imageViews) {
            imageView.setAlpha(isOpen ? 1.0f : 0.5f);
            imageView.setEnabled(isOpen);
        }

        if (isOpen) {
            this.windSpeed = windSpeed;
            if (this.windSpeed == 1) {
                img_low_wind.setSelected(true);
                tv_air_volume.setText(getString(R.string.air_wind_low));
                animView.setSpeed(0.8f);
            } else if (this.windSpeed == 2) {
                img_middle_wind.setSelected(true);
                tv_air_volume.setText(getString(R.string.air_wind_middle));
                animView.setSpeed(1f);
            } else if (this.windSpeed == 3) {
                img_high_wind.setSelected(true);
                tv_air_volume.setText(getString(R.string.air_wind_high));
                animView.setSpeed(1.2f);
            }
        }
    }

    private void refreshAirSwitchStatusUI() {
        // These views switch between VISIBLE and GONE. The slider and the off switch below use
        // INVISIBLE, so they keep their layout space.
        View[] visibleAry = {tvAirTemp, animView, img_add, img_minus, tv_temp, tempUnit, tv_cur_mode, tv_air_volume};
        if (isOpen) {
            for (View view : visibleAry) {
                view.setVisibility(View.VISIBLE);
            }
            seekArc.setVisibility(View.VISIBLE);

            deviceSwitch.setVisibility(View.VISIBLE);
            deviceSwitchOpen.setVisibility(View.GONE);
            imageAircondition.setBackgroundResource(R.mipmap.aircondition_open);
            // The slider is repositioned from currentTemp every time power comes on.
            setProgress();
        } else {
            for (View view : visibleAry) {
                view.setVisibility(View.GONE);
            }

            deviceSwitch.setVisibility(View.INVISIBLE);
            seekArc.setVisibility(View.INVISIBLE);
            deviceSwitchOpen.setVisibility(View.VISIBLE);
            imageAircondition.setBackgroundResource(R.mipmap.aircondition_close);
            // Switching off stops the animation and rewinds it to its first frame.
            animView.cancelAnimation();
            animView.setProgress(0);
        }

        // Both run in either state. When off they dim the buttons; when on they reselect the
        // stored mode, then apply the fan speed to the animation that mode loaded.
        chooseMode(mode);
        chooseWind(windSpeed);
    }

    @OnClick({R2.id.img_back, R2.id.img_add, R2.id.img_minus, R2.id.device_switch, R2.id.device_switch_open, R2.id.img_low_wind,
            R2.id.img_middle_wind, R2.id.img_high_wind, R2.id.img_refrigeration, R2.id.img_heating, R2.id.img_dehumidifier, R2.id.img_send_wind})
    public void onViewClicked(View view) {
        int id = view.getId();
        // The annotation lists R2 ids, but comparisons here use the runtime R ids.
        if (id == R.id.img_back) {
            finish();
        } else if (id == R.id.device_switch_open) {
            isOpen = true;
            refreshAirSwitchStatusUI();
        } else if (id == R.id.device_switch) {
            isOpen = false;
            refreshAirSwitchStatusUI();
        } else if (id == R.id.img_add) {
            // Plus stops at maxTemp and minus at minTemp. Otherwise each step updates both labels
            // and moves the slider through setProgress.
            if (currentTemp >= maxTemp) {
                return;
            }

            currentTemp = currentTemp + 1;
            tv_temp.setText(String.valueOf(currentTemp));
            tvAirTemp.setText(getString(R.string.air_set_temp_, currentTemp));
            setProgress();
        } else if (id == R.id.img_minus) {
            if (currentTemp <= minTemp) {
                return;
            }

            currentTemp = currentTemp - 1;
            tv_temp.setText(String.valueOf(currentTemp));
            tvAirTemp.setText(getString(R.string.air_set_temp_, currentTemp));
            setProgress();
        } else if (id == R.id.img_low_wind) {
            // Fan codes 1 to 3 match the branches in chooseWind.
            chooseWind(1);
        } else if (id == R.id.img_middle_wind) {
            chooseWind(2);
        } else if (id == R.id.img_high_wind) {
            chooseWind(3);
        } else if (id == R.id.img_refrigeration) {
            // Mode codes 3, 4, 8 and 7 match the branches in chooseMode.
            chooseMode(3);
        } else if (id == R.id.img_heating) {
            chooseMode(4);
        } else if (id == R.id.img_dehumidifier) {
            chooseMode(8);
        } else if (id == R.id.img_send_wind) {
            chooseMode(7);
        }
    }

    /**
     * Loads the named animation asset, rewinds it to 0 and resumes playback from there.
     */
    private void palyAnimView(String anim) {
        animView.setAnimation(anim);
        animView.setProgress(0);
        animView.resumeAnimation();
    }

    @Override
    protected void onDestroy() {
        // Stops any running animation before the base class tears the activity down.
        animView.cancelAnimation();
        super.onDestroy();
    }
}
