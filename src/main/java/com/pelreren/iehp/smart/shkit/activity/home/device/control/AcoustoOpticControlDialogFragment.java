/*
 * A dialog with a normal button and an alarm button for one device; both send the same control
 * code through the base class's setDeviceControl, differing only in the value 0 or 1, and both are
 * dimmed and disabled while the device is offline.
 */
package com.pelreren.iehp.smart.shkit.activity.home.device.control;

import com.pelreren.iehp.smart.shkit.R;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.bean.DeviceParam;

public class AcoustoOpticControlDialogFragment extends BaseControlDialogFragment {

    @BindView(R2.id.btn_normal)
    ImageButton btnNormal;
    @BindView(R2.id.btn_alarm)
    ImageButton btnAlarm;

    /**
     * The device param travels in the arguments Bundle, not a constructor, so it is kept when the
     * system recreates the fragment.
     */
    public static AcoustoOpticControlDialogFragment newInstance(DeviceParam deviceParam) {
        AcoustoOpticControlDialogFragment fragment = new AcoustoOpticControlDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("deviceParam", deviceParam);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_acousto_optic_control;
    }

    @Override
    public void initView() {
        super.initView();
        deviceImg.setVisibility(View.VISIBLE);
        // onlineStatus comes from the base class: offline gives alpha 0.3 and a disabled button,
        // online gives 1.0 and enabled.
        btnNormal.setAlpha(onlineStatus ? 1.0f : 0.3f);
        btnNormal.setEnabled(onlineStatus);
        btnAlarm.setAlpha(!onlineStatus ? 0.3f : 1.0f);
        btnAlarm.setEnabled(onlineStatus);
    }

    @OnClick(R2.id.btn_normal)
    public void onBtnNormalClicked() {
        setDeviceControl(deviceParam.getDeviceId(), deviceParam.getDeviceSn(), "0404B100F20001", 0);
    }

    @OnClick(R2.id.btn_alarm)
    public void onBtnAlarmClicked() {
        // Same code as the normal button; only the final value differs, 1 here against 0.
        setDeviceControl(deviceParam.getDeviceId(), deviceParam.getDeviceSn(), "0404B100F20001", 1);
    }
}
