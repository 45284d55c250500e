/*
 * Shows a small menu dialog for an infrared device with entries to edit the device, show an
 * updating message, or cancel. The caller creates it with newInstance and must then pass the
 * device details and activity through initInfrared before it is shown, because initData and the
 * click handler read those fields. Whether the update entry appears depends on manufacturerId.
 */
package com.pelreren.iehp.smart.shkit.activity.infrared;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.activity.home.EditDeviceActivity;
import com.pelreren.iehp.smart.shkit.base.BaseDialogFragment;
import com.pelreren.iehp.smart.shkit.util.DialogUtil;

/**
 * @desc 更多弹窗
 */
public class InfraredMoreDialogFragment extends BaseDialogFragment {
    @BindView(R2.id.enter_device)
    TextView enterDevice;
    @BindView(R2.id.enter_device_line)
    View enterDeviceLine;
    @BindView(R2.id.update_device)
    TextView updateDevice;
    private int deviceType;
    private long deviceId;
    private int agreementId;
    private int manufacturerId;
    private String deviceSn;
    private Activity activity;


    /**
     * The bundle stays empty; every device detail comes from initInfrared instead.
     */
    public static InfraredMoreDialogFragment newInstance() {
        InfraredMoreDialogFragment fragment = new InfraredMoreDialogFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }
    public void initInfrared(Activity activity, int deviceType, long deviceId, int agreementId, int manufacturerId, String deviceSn) {
        this.activity = activity;
        this.deviceType = deviceType;
        this.deviceId = deviceId;
        this.agreementId = agreementId;
        this.manufacturerId = manufacturerId;
        this.deviceSn = deviceSn;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_infrared_more;
    }


    @Override
    public void initData() {
        // Manufacturer 1 hides the update entry and its divider line; any other value shows both.
        if (manufacturerId == 1){
            enterDeviceLine.setVisibility(View.GONE);
            updateDevice.setVisibility(View.GONE);
        }else {
            enterDeviceLine.setVisibility(View.VISIBLE);
            updateDevice.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R2.id.enter_device, R2.id.update_device, R2.id.cancel})
    public void onViewClicked(View view) {
        // The dialog closes first for every button, which is why cancel needs no branch of its
        // own.
        dismiss();
        int id = view.getId();
        if (id == R.id.enter_device) {
            // Opens the edit screen with the device details stored by initInfrared, using the
            // activity passed there rather than the fragment's host.
            EditDeviceActivity.start(activity, 1, agreementId, manufacturerId, deviceType, deviceId, deviceSn, false,false);
        } else if (id == R.id.update_device) {
            // Only shows a message dialog with the device_updating text; no update request is sent
            // from here.
            DialogUtil.openDialog(activity,activity.getResources().getString(R.string.device_updating));
        }
    }
}
