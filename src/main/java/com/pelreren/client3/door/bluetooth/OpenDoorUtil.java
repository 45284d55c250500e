/*
 * Pre-checks before a Bluetooth door open: whether Bluetooth is usable and whether location
 * service is on, prompting the user in each case when it is not.
 */
package com.pelreren.client3.door.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import com.pelreren.base.BaseActivity;
import com.pelreren.client3.door.bluetooth.open.BlueToothDoorQuickOpenActivity;
import com.pelreren.lib3.util.DialogUtil;

public class OpenDoorUtil {


    /**
     * True only when an adapter exists and is already on; when it is off, a dialog offers to
     * enable it but false is still returned, so the caller must check again later.
     */
    public static boolean checkBuletooth(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return false;
        }
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter == null) {
            return false;
        }
        if (!mBluetoothAdapter.isEnabled()) {
            DialogUtil.showDialog(context, "您还未开启蓝牙设备，是否开启蓝牙", "否", "是", new DialogUtil.OnShowDialogListener() {
                @Override
                public void onConfirmClick() {
                    mBluetoothAdapter.enable();
                }

                @Override
                public void onCancelClick() {
                }
            });
            return false;
        }
        return true;
    }

    /**
     * When location service is off, this shows a toast and opens location settings with request
     * code 10033, which the activity's result handler receives.
     */
    public static boolean checkLocationService(BaseActivity activity) {
        if (BlueToothDoorQuickOpenActivity.Companion.isLocationServiceOpen(activity)) {
            return true;
        } else {
            activity.showToast("请打开定位权限以搜索蓝牙设备") ;
            activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 10033);
            return false;
        }
    }

}
