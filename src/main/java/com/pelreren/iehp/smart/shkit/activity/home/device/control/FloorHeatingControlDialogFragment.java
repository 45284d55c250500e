/*
 * A dialog for a floor-heating device that shows a power switch and a vertical temperature slider
 * covering 16 to 32 degrees. The slider holds an offset from MIN_TEMPERATURE, so progress 0..16
 * maps to 16..32 degrees. The label follows every move, but the device command is sent only when
 * the user lets go. Device reports arrive through syncUi, which moves the slider and, for the
 * switch data point, sets isOpen and calls refreshUi. Both switch images write isOpen, send the
 * command and redraw at once, without waiting for a report.
 */
package com.pelreren.iehp.smart.shkit.activity.home.device.control;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrozo.iehp.pelreren.iehp.util.ParseProtoBufDataBean;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.bean.DeviceParam;
import com.pelreren.iehp.smart.shkit.view.VerticalSeekBar;

import java.util.List;
import java.util.Objects;

public class FloorHeatingControlDialogFragment extends BaseControlDialogFragment {

    /**
     * Bounds of the temperature range in degrees. The slider's max is their difference, 16, and
     * its progress is always shown with MIN_TEMPERATURE added.
     */
    public static final int MIN_TEMPERATURE = 16;
    public static final int MAX_TEMPERATURE = 32;
    @BindView(R2.id.device_switch)
    ImageView deviceSwitch;
    @BindView(R2.id.tv_temperature)
    TextView tvTemperature;
    @BindView(R2.id.floorheating_seekBar)
    VerticalSeekBar floorheatingSeekBar;
    @BindView(R2.id.device_switch_open)
    ImageView deviceSwitchOpen;
    @BindView(R2.id.ll_progress_value)
    LinearLayout llProgressValue;
    @BindView(R2.id.rl_progress_bar)
    RelativeLayout rlProgressBar;
    @BindView(R2.id.gp_switch)
    Group gp_switch;


    /**
     * Stores the device in the arguments Bundle under the "deviceParam" key, so it is kept when
     * the system re-creates the fragment.
     */
    public static FloorHeatingControlDialogFragment newInstance(DeviceParam deviceParam) {
        FloorHeatingControlDialogFragment fragment = new FloorHeatingControlDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("deviceParam", deviceParam);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        super.initView();
        supportTiming = true;
        // An offline device gets a slider dimmed to 30% opacity that cannot be dragged.
        floorheatingSeekBar.setAlpha(onlineStatus ? 1.0f : 0.3f);
        floorheatingSeekBar.setEnabled(onlineStatus);

    }

    @Override
    public void initData() {
        super.initData();
        // Shows the degree value for the slider's current position; for example, progress 6 shows
        // 22.
        tvTemperature.setText(String.valueOf(floorheatingSeekBar.getProgress() + MIN_TEMPERATURE));

    }

    @Override
    public void initListener() {
        // The max must be the span of the range, 32 - 16 = 16, so each step of progress is one
        // degree.
        floorheatingSeekBar.setMax(MAX_TEMPERATURE - MIN_TEMPERATURE);
        floorheatingSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Clamps the progress to 0..16 before adding the offset, so the label never leaves
                // 16..32.
                if (progress < 0) {
                    progress = 0;
                } else if (progress > MAX_TEMPERATURE - MIN_TEMPERATURE) {
                    progress = MAX_TEMPERATURE - MIN_TEMPERATURE;
                }
                tvTemperature.setText(String.valueOf(progress + MIN_TEMPERATURE));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Only the released position is sent. Letting go at progress 6 sends 22 for the
                // same temperature id that syncUi reads.
                int temp = seekBar.getProgress() + MIN_TEMPERATURE;
                setDeviceControl(deviceParam.getDeviceId(), deviceParam.getDeviceSn(), "03020600110001", temp);
            }
        });

    }

    @Override
    protected void syncUi(List<ParseProtoBufDataBean.FirstLayerNode.SecondLayerNode.ThirdLayerNode> list) {
        // Walks every node and reacts only to the two ids this dialog uses; other ids are skipped,
        // and an empty list changes nothing.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getHashMap().get("id").equals("03020600110001")) {
                // The reported value is whole degrees. An offline device still moves the slider to
                // it, but the label shows only the minimum.
                int currTemp = Integer.parseInt(Objects.requireNonNull(list.get(i).getHashMap().get("value")));
                if (!onlineStatus) {
                    tvTemperature.setText(String.valueOf(MIN_TEMPERATURE));
                } else {
                    tvTemperature.setText(String.valueOf(currTemp));
                }
                // Converts degrees back to progress; for example, 25 becomes 9.
                floorheatingSeekBar.setProgress(currTemp - MIN_TEMPERATURE);
            } else if (list.get(i).getHashMap().get("id").equals("04020600060001")) {
                // A value of 10 means on for this data point. Any other value, including the 0
                // sent by the off button, means off.
                isOpen = Integer.parseInt(Objects.requireNonNull(list.get(i).getHashMap().get("value"))) == 10;
                refreshUi();
            }
        }
    }

    /**
     * Swaps between two layouts. When on, it shows the off button, timing and temperature
     * controls; when off, it shows only the group and the on button. Whichever button is visible
     * is dimmed and disabled while offline.
     */
    private void refreshUi() {
        if (isOpen) {
            setTimingTimeVisible(true);
            deviceSwitch.setVisibility(View.VISIBLE);
            deviceSwitch.setImageResource(R.drawable.lamp_open);
            deviceSwitch.setAlpha(onlineStatus ? 1.0f : 0.3f);
            deviceSwitch.setEnabled(onlineStatus);

            gp_switch.setVisibility(View.GONE);
            deviceSwitchOpen.setVisibility(View.GONE);

            llProgressValue.setVisibility(View.VISIBLE);
            rlProgressBar.setVisibility(View.VISIBLE);
        } else {
            setTimingTimeVisible(false);
            deviceSwitch.setVisibility(View.GONE);
            gp_switch.setVisibility(View.VISIBLE);
            deviceSwitchOpen.setVisibility(View.VISIBLE);
            deviceSwitchOpen.setAlpha(onlineStatus ? 1.0f : 0.3f);
            deviceSwitchOpen.setEnabled(onlineStatus);

            llProgressValue.setVisibility(View.GONE);
            rlProgressBar.setVisibility(View.GONE);
        }

    }

    @Override
    public int getLayoutResID() {
        return R.layout.dialog_floor_heating_control;
    }


    @OnClick(R2.id.device_switch)
    public void onDeviceSwitchClicked() {
        // Sets the state locally first so the layout flips at once, then sends 0 to the switch
        // data point.
        isOpen = false;
        setDeviceControl(deviceParam.getDeviceId(), deviceParam.getDeviceSn(), "04020600060001", 0);
        refreshUi();
    }


    @OnClick(R2.id.device_switch_open)
    public void onDeviceSwitchOpenClicked() {
        // Sends 10, the only value syncUi reads as on.
        isOpen = true;
        setDeviceControl(deviceParam.getDeviceId(), deviceParam.getDeviceSn(), "04020600060001", 10);
        refreshUi();
    }
}
