/*
 * Shows and controls the smart mirror's floor heating: an on/off switch and a vertical slider for
 * temperatures from 16 to 32 degrees. Device info from the parent dialog, and REALTIME events from
 * its syncUi, update the flags isOpen, onlineStatus and deviceIsEnable, and refreshUi redraws from
 * those flags. User actions send attribute writes through the parent, which must be a
 * SmartMirrorControlDialogFragment. The fragment registers with EventBus in initData and
 * unregisters in onDestroyView.
 */
package com.pelreren.iehp.smart.shkit.activity.home.device.control.smartmirror;

import com.pelreren.iehp.smart.shkit.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.base.BaseFragment;
import com.pelreren.iehp.smart.shkit.eventbus.RefreshSmartMirrorEvent;
import com.pelreren.iehp.smart.shkit.view.VerticalSeekBar;
import com.pelreren.iehp.smart.shlib.bean.Device;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SmartMirrorFloorHeatingFragment extends BaseFragment {

    public static final int MAX_TEMPERATURE = 32;
    public static final int MIN_TEMPERATURE = 16;
    @BindView(R2.id.rl_progressBar)
    RelativeLayout rlProgressBar;
    @BindView(R2.id.floorheatingSeekBar)
    VerticalSeekBar floorheatingSeekBar;
    @BindView(R2.id.ll_progress_value)
    LinearLayout llProgressValue;
    @BindView(R2.id.device_switch)
    ImageView deviceSwitch;
    @BindView(R2.id.device_switch_open)
    ImageView deviceSwitchOpen;
    @BindView(R2.id.gp_switch)

    Group gp_switch;

    /**
     * isOpen is never allowed to stay true while the device is offline or disabled. setDeviceInfo
     * and the enable event both AND it with the online flag.
     */
    private boolean deviceIsEnable = true;
    private boolean onlineStatus = true;
    private boolean isOpen;
    @BindView(R2.id.tv_temperature)
    TextView tvTemperature;

    protected Device device;

    public static SmartMirrorFloorHeatingFragment newInstance() {
        return new SmartMirrorFloorHeatingFragment();
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_smart_mirror_floor_heating;
    }

    @Override
    public void initView() {

    }

    /**
     * A device counts as online only when its status equals 1; null or any other value means
     * offline. Offline also forces the page to its closed layout.
     */
    public void setDeviceInfo(Device device) {
        this.device = device;
        onlineStatus = device.getOnlineStatus() != null && device.getOnlineStatus() == 1;
        getDeviceEnableStatus();
        isOpen = onlineStatus && isOpen;

        refreshUi();
    }

    @Override
    public void initData() {
        // This registration is undone in onDestroyView.
        EventBus.getDefault().register(this);
    }

    /**
     * The cast throws ClassCastException unless the parent fragment is
     * SmartMirrorControlDialogFragment.
     */
    public void getDeviceEnableStatus() {
        ((SmartMirrorControlDialogFragment) getParentFragment()).syncLocalData();
    }

    @Override
    public void initListener() {


        // The slider works in offsets, not degrees. A max of 16 is the span from MIN_TEMPERATURE
        // to 32, so a progress of 0 to 16 maps to 16 to 32 degrees.
        floorheatingSeekBar.setMax(MIN_TEMPERATURE);
        floorheatingSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            // The temperature is written only when the thumb is released, as progress plus 16. For
            // example, progress 6 sends 22.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {


                ((SmartMirrorControlDialogFragment) getParentFragment()).setDeviceControl(device.getDeviceId(), device.getDeviceSn(), "03036400110001", seekBar.getProgress() + MIN_TEMPERATURE);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // The progress is clamped to 0..16 for display only, then shown as degrees. For
                // example, progress 10 shows "26".
                if (progress < 0) {
                    progress = 0;
                } else if (progress > MIN_TEMPERATURE) {
                    progress = MIN_TEMPERATURE;
                }
                tvTemperature.setText(String.valueOf(progress + MIN_TEMPERATURE));


            }
        });

    }


    /**
     * When open, the page shows the turn-off button and the slider. When closed, it shows the
     * turn-on button and the gp_switch group. Offline dims the visible button to 30% and disables
     * it.
     */
    private void refreshUi() {
        if (isOpen) {
            deviceSwitch.setVisibility(View.VISIBLE);
            deviceSwitch.setImageResource(R.mipmap.btn_floor_heating_on);
            deviceSwitch.setAlpha(onlineStatus ? 1f : 0.3f);
            deviceSwitch.setEnabled(onlineStatus);
            deviceSwitchOpen.setVisibility(View.GONE);
            gp_switch.setVisibility(View.GONE);
            llProgressValue.setVisibility(View.VISIBLE);
            rlProgressBar.setVisibility(View.VISIBLE);
        } else {
            deviceSwitch.setVisibility(View.GONE);
            deviceSwitchOpen.setVisibility(View.VISIBLE);
            deviceSwitchOpen.setAlpha(onlineStatus ? 1f : 0.3f);
            deviceSwitchOpen.setEnabled(onlineStatus);
            llProgressValue.setVisibility(View.GONE);
            rlProgressBar.setVisibility(View.GONE);
            gp_switch.setVisibility(View.VISIBLE);
        }
    }


    @OnClick(R2.id.device_switch)
    public void onDeviceSwitchClicked() {
        // The page switches to closed at once, without waiting for the device to confirm. Closing
        // sends 0 to the power attribute.
        isOpen = false;
        ((SmartMirrorControlDialogFragment) getParentFragment()).setDeviceControl(device.getDeviceId(), device.getDeviceSn(), "040364000A0003", 0);
        refreshUi();
    }

    @OnClick(R2.id.device_switch_open)
    public void onDeviceSwitchOpenClicked() {
        // Opening sends 10, the same value handleEvent treats as on.
        isOpen = true;

        ((SmartMirrorControlDialogFragment) getParentFragment()).setDeviceControl(device.getDeviceId(), device.getDeviceSn(), "040364000A0003", 10);

        refreshUi();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(RefreshSmartMirrorEvent event) {
        // Only REALTIME events carry an attribute id and value; other event types are ignored.
        if (RefreshSmartMirrorEvent.REALTIME == event.getType()) {
            // The temperature attribute sets both the label and the slider. For example, 24
            // degrees gives a progress of 8.
            if (event.getId().equals("03036400110001")) {
                tvTemperature.setText(String.valueOf(event.getValue()));
                floorheatingSeekBar.setProgress(event.getValue() - MIN_TEMPERATURE);
            } else if (event.getId().equals("040364000A0003")) {
                // Any power value other than 10 counts as off.
                isOpen = event.getValue() == 10 ? true : false;
                refreshUi();
            } else if (event.getId().equals("04036400E40002")) {
                // An enable value of 1 marks the device as usable. The flag also sets
                // onlineStatus, so a disabled device is dimmed and closed.
                deviceIsEnable = event.getValue() == 1 ? true : false;
                onlineStatus = deviceIsEnable;
                isOpen = onlineStatus && isOpen ? true : false;
                refreshUi();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The isRegistered check keeps unregister from running when initData never registered this
        // fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
