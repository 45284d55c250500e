/*
 * Fingerprint version of SmartLockManagerFragment, created with a device serial in its arguments,
 * whose secretType returns TYPE_FINGER_PRINT.
 */
package com.pelreren.iehp.smart.shkit.activity.home.smartlock;

import android.os.Bundle;

import com.pelreren.iehp.smart.shlib.bean.smartlock.SmartLockSecretType;

public class SmartLockFingerPrintManagerFragment extends SmartLockManagerFragment {
    private static final String TAG_DEVICE_SN = "deviceSn";

    /**
     * The serial goes into the argument bundle under "deviceSn", and the fragment framework
     * restores that bundle when the fragment is recreated.
     */
    public static SmartLockFingerPrintManagerFragment newInstance(String deviceSn) {
        Bundle bundle = new Bundle();
        bundle.putString(TAG_DEVICE_SN, deviceSn);
        SmartLockFingerPrintManagerFragment smartLockFingerPrintManagerFragment = new SmartLockFingerPrintManagerFragment();
        smartLockFingerPrintManagerFragment.setArguments(bundle);
        return smartLockFingerPrintManagerFragment;
    }


    @Override
    SmartLockSecretType secretType() {
        return SmartLockSecretType.TYPE_FINGER_PRINT;
    }
}
