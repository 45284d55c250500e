/*
 * Password variant of the secret list: builds itself with the device serial in its arguments and
 * asks the base class to load TYPE_PSW records.
 */
package com.pelreren.iehp.smart.shkit.activity.home.smartlock;

import android.os.Bundle;

import com.pelreren.iehp.smart.shlib.bean.smartlock.SmartLockSecretType;

public class SmartLockPswManagerFragment extends SmartLockManagerFragment {

    /**
     * Must match the base class's private key, which is what initView reads the serial with.
     */
    private static final String TAG_DEVICE_SN = "deviceSn";

    public static SmartLockPswManagerFragment newInstance(String deviceSn) {
        Bundle bundle = new Bundle();
        bundle.putString(TAG_DEVICE_SN, deviceSn);
        SmartLockPswManagerFragment fragment = new SmartLockPswManagerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    SmartLockSecretType secretType() {
        return SmartLockSecretType.TYPE_PSW;
    }

    @Override
    protected void getDataSuc() {

    }
}
