/*
 * Simulates a dimmable light with three modes (brightness, colored light and color temperature),
 * chosen by three image buttons over an on/off state drawn by dimmerSwitchOn and dimmerSwitchOff.
 * Brightness is the seekBar progress, clamped to 1–100, and drives two alpha values: the bulb
 * image's alpha and a dark overlay (rlChildLayout) above the colored background. The color picker
 * and the color-temperature bar each store their last color in a field, currColorLight or
 * currColortemperature, which the mode buttons restore, with 0 meaning nothing chosen yet.
 * initData registers all listeners and then applies the off state, so the screen always opens
 * switched off.
 */
package com.pelreren.iehp.smart.shkit.virtual;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.view.ColorPickerView;
import com.pelreren.iehp.smart.shkit.view.VerticalSeekBar;

public class DimmerControlActivity extends BaseActivity {
    /**
     * The color-temperature bar has 38 steps of 100, so it spans exactly MIN to MAX: 2700 + 38 *
     * 100 = 6500.
     */
    public static final int COLOR_TEMPERATURE_MIN = 2700;
    public static final int COLOR_TEMPERATURE_MAX = 6500;

    @BindView(R2.id.deviceSwitchOpen)
    ImageView deviceSwitchOpen;
    @BindView(R2.id.deviceSwitch)
    ImageView deviceSwitch;
    @BindView(R2.id.llDimmerLayout)
    LinearLayout llDimmerLayout;
    @BindView(R2.id.seekBar)
    VerticalSeekBar seekBar;
    @BindView(R2.id.colortempSeekBar)
    VerticalSeekBar colortempSeekBar;
    @BindView(R2.id.colorPickerView)
    ColorPickerView colorPickerView;
    @BindView(R2.id.ivLight)
    ImageView ivLight;
    @BindView(R2.id.tvTip)
    TextView tvTip;
    @BindView(R2.id.ivBrightness)
    ImageButton ivBrightness;
    @BindView(R2.id.ivColoredlight)
    ImageButton ivColoredlight;
    @BindView(R2.id.ivColortemperature)
    ImageButton ivColortemperature;
    @BindView(R2.id.rlParentLayout)
    RelativeLayout rlParentLayout;
    @BindView(R2.id.rlChildLayout)
    RelativeLayout rlChildLayout;
    @BindView(R2.id.rlColorPickerViewLayout)
    RelativeLayout rlColorPickerViewLayout;
    @BindView(R2.id.tvTitle)
    TextView tvTitle;

    /**
     * 0 means no color has been chosen yet. Stored values are always built with alpha 0xff, so a
     * real color can never equal 0.
     */
    private int currColorLight = 0;
    private int currColortemperature = 0;

    @Override
    public void initView() {
        setViewColorStatusBar(false, R.color.black);
        tvTitle.setText("调光开关");
    }

    @Override
    public int getLayoutId() {
        return R.layout.mall_activity_dimmer;
    }

    @Override
    public void initData() {
        initListener();
        // 设置为关
        dimmerSwitchOff();
    }

    @Override
    public void initListener() {
        // 亮度调节监听
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar1, int progress, boolean b) {
                // Clamps brightness to 1..100. Progress 0 is written back as 1, so the bulb alpha
                // never drops below (1 * 0.9 + 10) / 100 = 0.109.
                if (progress >= 100) {
                    progress = 100;
                } else if (progress <= 0) {
                    progress = 1;
                }
                seekBar1.setProgress(progress);
                tvTip.setText(getString(R.string.brightness_in_value, seekBar1.getProgress()));
                // Example at progress 60: the bulb alpha is (60 * 0.9 + 10) / 100 = 0.64 and the
                // overlay alpha is (50 - 30) / 100 = 0.2, so a brighter setting gives a more
                // opaque bulb and a thinner dark overlay.
                ivLight.setAlpha(calculationLightAlpha());
                rlChildLayout.setAlpha(calculationChildLayoutAlpha());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar1) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar1) {

            }
        });

        // 彩光控制监听
        colorPickerView.setOnColorChangedListenner(new ColorPickerView.OnColorChangedListener() {
            @Override
            public void onColorChanged(int mRGB) {
                // Forcing the alpha to 0xff keeps the background opaque and keeps the stored value
                // from ever being the 0 sentinel.
                currColorLight = Color.argb(0xff, Color.red(mRGB), Color.green(mRGB), Color.blue(mRGB));
                rlParentLayout.setBackgroundColor(currColorLight);
            }

            @Override
            public void onMoveColor(int mRGB) {
                currColorLight = Color.argb(0xff, Color.red(mRGB), Color.green(mRGB), Color.blue(mRGB));
                // Dragging across the picker updates the background live with the same opaque
                // conversion as a final change.
                rlParentLayout.setBackgroundColor(currColorLight);
            }
        });

        // 色温控制监听
        colortempSeekBar.setMax(38);
        colortempSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar1, int progress, boolean b) {
                if (progress >= colortempSeekBar.getMax()) {
                    progress = colortempSeekBar.getMax();
                } else if (progress <= 0) {
                    progress = 0;
                }
                seekBar1.setProgress(progress);
                // Example: progress 19 shows 19 * 100 + 2700 = 4600 and gives a ratio of 19 / 38 =
                // 0.5, halfway along the gradient.
                tvTip.setText(getString(R.string.brightness_in_value2, String.valueOf(progress * 100 + COLOR_TEMPERATURE_MIN)));

                float ratio = (float) progress / colortempSeekBar.getMax();
                // Interpolates from orange at progress 0 to yel_ffffc8 at progress 38.
                int color = getLinearGradientColor(getResources().getColor(R.color.orange), getResources().getColor(R.color.yel_ffffc8), ratio);
                currColortemperature = Color.argb(0xff, Color.red(color), Color.green(color), Color.blue(color));
                rlParentLayout.setBackgroundColor(currColortemperature);
                // SCREEN blending tints the thumb toward the current temperature color, so the
                // thumb matches the background.
                colortempSeekBar.getThumb().setColorFilter(currColortemperature, PorterDuff.Mode.SCREEN);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar1) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar1) {

            }
        });
    }

    /**
     * The off state shows the switch-on button, hides every control, and paints both layouts black
     * at full alpha. The brightness progress and the two stored colors are left untouched, so
     * switching on again restores them.
     */
    private void dimmerSwitchOff() {
        deviceSwitchOpen.setVisibility(View.VISIBLE);
        deviceSwitch.setVisibility(View.GONE);
        llDimmerLayout.setVisibility(View.GONE);
        seekBar.setVisibility(View.GONE);
        tvTip.setVisibility(View.GONE);
        ivLight.setVisibility(View.VISIBLE);
        ivLight.setBackgroundResource(R.drawable.ic_lightbulb_outline_selector_dim);
        ivLight.setAlpha(1f);
        rlParentLayout.setBackgroundColor(getResources().getColor(R.color.black));
        rlParentLayout.setAlpha(1);
        rlChildLayout.setBackgroundColor(getResources().getColor(R.color.black));
        rlChildLayout.setAlpha(1);
        rlColorPickerViewLayout.setVisibility(View.GONE);
        colortempSeekBar.setVisibility(View.GONE);
    }

    /**
     * The on state always enters brightness mode. It reapplies the tip and both alphas from the
     * saved progress, and uses the last picked color as background, or white if none has been
     * picked.
     */
    private void dimmerSwitchOn() {
        deviceSwitchOpen.setVisibility(View.GONE);
        deviceSwitch.setVisibility(View.VISIBLE);
        llDimmerLayout.setVisibility(View.VISIBLE);
        seekBar.setVisibility(View.VISIBLE);
        seekBar.setProgress(seekBar.getProgress());
        tvTip.setVisibility(View.VISIBLE);
        tvTip.setText(getString(R.string.brightness_in_value, seekBar.getProgress()));
        ivLight.setBackgroundResource(R.drawable.ic_lightbulb_outline_dim);
        ivLight.setAlpha(calculationLightAlpha());

        if (this.currColorLight == 0) {
            rlParentLayout.setBackgroundColor(getResources().getColor(R.color.white));
        } else {
            rlParentLayout.setBackgroundColor(this.currColorLight);
        }

        // A near-black overlay whose alpha comes from the brightness, so it darkens the colored
        // background more as brightness falls.
        rlChildLayout.setBackgroundColor(getResources().getColor(R.color.rgb_1c1c1c));

        rlChildLayout.setAlpha(calculationChildLayoutAlpha());

        imageButtonSelect(ivBrightness);

        rlColorPickerViewLayout.setVisibility(View.GONE);

        colortempSeekBar.setVisibility(View.GONE);
    }

    /**
     * 亮度 0-100 线性映射为透明度 0.1-1.0
     */
    private float calculationLightAlpha() {
        // Maps progress linearly: 0 gives 0.1, 50 gives 0.55 and 100 gives 1.0.
        return (float) ((seekBar.getProgress() * 0.9 + 10) / 100);
    }

    private float calculationChildLayoutAlpha() {
        // The inverse of the bulb alpha on half its scale: progress 0 gives 0.5, 100 gives 0.0,
        // and 40 gives 0.3.
        return (float) ((50 - seekBar.getProgress() / 2.0) / 100);
    }

    /**
     * Keeps exactly one of the three mode buttons selected; view is expected to be one of them.
     */
    private void imageButtonSelect(View view) {
        ivBrightness.setSelected(false);
        ivColoredlight.setSelected(false);
        ivColortemperature.setSelected(false);
        view.setSelected(true);
    }

    @OnClick({R2.id.ivBack, R2.id.deviceSwitchOpen,
            R2.id.deviceSwitch, R2.id.ivBrightness, R2.id.ivColoredlight,
            R2.id.ivColortemperature})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.back_button) {
            finish();
        } else if (id == R.id.device_switch_open) {
            dimmerSwitchOn();
        } else if (id == R.id.device_switch) {
            dimmerSwitchOff();
        } else if (id == R.id.iv_brightness) {
            // Brightness mode shows the bulb and the vertical bar, and rebuilds the tip from the
            // saved progress.
            ivLight.setVisibility(View.VISIBLE);
            seekBar.setVisibility(View.VISIBLE);
            rlColorPickerViewLayout.setVisibility(View.GONE);
            colortempSeekBar.setVisibility(View.GONE);
            tvTip.setText(getString(R.string.brightness_in_value, seekBar.getProgress()));
            imageButtonSelect(view);
        } else if (id == R.id.iv_coloredlight) {
            // Colored-light mode hides the bulb and restores the last picked color, falling back
            // to white when currColorLight is still 0.
            ivLight.setVisibility(View.GONE);
            seekBar.setVisibility(View.GONE);
            rlColorPickerViewLayout.setVisibility(View.VISIBLE);
            colortempSeekBar.setVisibility(View.GONE);
            tvTip.setText(getString(R.string.choose_a_color));
            if (this.currColorLight == 0) {
                rlParentLayout.setBackgroundColor(getResources().getColor(R.color.white));
            } else {
                rlParentLayout.setBackgroundColor(this.currColorLight);
            }
            imageButtonSelect(view);
        } else if (id == R.id.iv_colortemperature) {
            // Color-temperature mode recomputes the tip from the bar's current progress and
            // restores the last temperature color, falling back to orange, the gradient's start,
            // when none has been set.
            ivLight.setVisibility(View.GONE);
            seekBar.setVisibility(View.GONE);
            rlColorPickerViewLayout.setVisibility(View.GONE);
            colortempSeekBar.setVisibility(View.VISIBLE);
            tvTip.setText(getString(R.string.brightness_in_value2, String.valueOf(colortempSeekBar.getProgress() * 100 + COLOR_TEMPERATURE_MIN)));
            if (this.currColortemperature == 0) {
                rlParentLayout.setBackgroundColor(getResources().getColor(R.color.orange));
            } else {
                rlParentLayout.setBackgroundColor(this.currColortemperature);
            }
            imageButtonSelect(view);
        }
    }

    /**
     * 两个颜色之间进行平滑过渡
     * startInt       Start color.
     * endInt         End color.
     * ratio          Percentage of sliding from start to end.这里是已经算好的比例，比如百分从之二十，传0.2f
     * return A color value.计算得到颜色值
     */
    public int getLinearGradientColor(int startInt, int endInt, float ratio) {
        // Components are read separately so each channel can be interpolated on its own.
        int redStart = Color.red(startInt);
        int blueStart = Color.blue(startInt);
        int greenStart = Color.green(startInt);
        int redEnd = Color.red(endInt);
        int blueEnd = Color.blue(endInt);
        int greenEnd = Color.green(endInt);

        // Adding 0.5 before the int cast rounds to the nearest value for non-negative results.
        // Example: start 0, end 255 and ratio 0.5 give 127.5 + 0.5 = 128. A ratio within 0..1
        // keeps each channel within the two end values.
        int red = (int) (redStart + ((redEnd - redStart) * ratio + 0.5));
        int greed = (int) (greenStart + ((greenEnd - greenStart) * ratio + 0.5));
        int blue = (int) (blueStart + ((blueEnd - blueStart) * ratio + 0.5));

        // The result is always fully opaque, whatever the alpha of the two input colors.
        return Color.argb(0xff, red, greed, blue);
    }
}
