/*
 * Shows a one-button dialog with the device-not-exist tip; confirming posts an
 * UpdateScanDeviceEvent carrying the serial and finishes the activity.
 */
package com.pelreren.iehp.smart.shkit.util;

import android.app.Activity;
import android.text.TextUtils;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.eventbus.UpdateScanDeviceEvent;

import org.greenrobot.eventbus.EventBus;

public class DeviceResetUtil {

    private static DeviceResetUtil mInstance;

    /**
     * The instance holds no state; it only gives access to the dialog method.
     */
    public static DeviceResetUtil getInstance() {
        if (mInstance == null) {
            synchronized (DeviceResetUtil.class) {
                mInstance = new DeviceResetUtil();
            }
        }
        return mInstance;
    }

    public void DeviceNotExist(Activity activity, String deviceSn) {
        showAlertDialog(activity, deviceSn);
    }

    private static void showAlertDialog(Activity activity, String deviceSn) {
        AlertDialogUtil.getInstance().showFirstButtonDialog(activity,
                activity.getResources().getString(R.string.mipcaca_device_not_exist_tip),
                () -> {
                    // A null or empty serial skips the event, but the activity is still finished.
                    if (!TextUtils.isEmpty(deviceSn)) {
                        EventBus.getDefault().post(new UpdateScanDeviceEvent(deviceSn));
                    }
                    activity.finish();
                });
    }
}
