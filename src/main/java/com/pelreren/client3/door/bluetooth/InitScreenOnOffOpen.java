/*
 * Handles the screen turning on: it checks Bluetooth and, if the stored screen-on switch is
 * enabled, starts a scan with whichever lock SDK the user has permission for; otherwise it asks
 * the application to stop the screen-on feature. The receiver only posts a message, and the
 * main-looper handler does the scanning. setPhoneScreenLister must run before UnregisterReceiver
 * has anything to remove.
 */
package com.pelreren.client3.door.bluetooth;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.door.model.MySharePreferencesForBluetooth;

public class InitScreenOnOffOpen {
    /**
     * A single static reference: calling setPhoneScreenLister again replaces it, so only the
     * latest receiver can be unregistered.
     */
    private static BroadcastReceiver mBatInfoReceiver;

    public static void setPhoneScreenLister(Context context){
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        mBatInfoReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // Screen-off is in the filter but ignored; cheackBuletooth runs before the message
                // is posted, so the adapter enable request comes before the scan.
                if (Intent.ACTION_SCREEN_ON.equals(action)) {
                    Message m = new Message();
                    m.what = 100;
                    InitScreenOnOffOpen.cheackBuletooth();
                    mHandler.sendMessage(m);
                }
            }
        };
        context.registerReceiver(mBatInfoReceiver, filter);
    }
    public static void UnregisterReceiver(Context context){
        // unregisterReceiver throws for a receiver that is not registered; that exception is
        // dropped here.
        try {
            if (mBatInfoReceiver != null) {
                context.unregisterReceiver(mBatInfoReceiver);
            }
        }
        catch (Exception e){

        }
    }

    @SuppressLint("HandlerLeak")
    static Handler mHandler = new Handler(Looper.getMainLooper()){

        @Override
        public void handleMessage(Message msg) {
            if(msg.what== 100){
                if(MySharePreferencesForBluetooth.getSwichForOnOffScreen()){
                    if(MySharePreferencesForBluetooth.checkNuoPuDunPermission()){
                        // Lope takes precedence when both permissions exist; tag 1 means
                        // InitLopeSdk's success and failure UI callbacks do not fire for this
                        // scan.
                        InitLopeSdk.scanLock(2000,true, 1);
                    }else if(MySharePreferencesForBluetooth.checkLiFangPermission()){
                        InitLiFangSdk.scanBlueTooth();
                        InitLiFangSdk.getScanResult(1);
                    }

                }else{
                    SelletorApplication.Instance().StopOnoffOpen();
                }
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Returns true when the adapter is on or enabling was just requested, but stores the Bluetooth
     * status as true only when it was already on.
     */
    public static boolean cheackBuletooth(){
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1){
            MySharePreferencesForBluetooth.writeBuleToothStatus(false);;
            return false;
        }
        BluetoothAdapter mBluetoothAdapter= BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter== null){
            MySharePreferencesForBluetooth.writeBuleToothStatus(false);;
            return false;
        }
        if (!mBluetoothAdapter.isEnabled()){
            mBluetoothAdapter.enable();

            return true;
        }
        MySharePreferencesForBluetooth.writeBuleToothStatus(true);
        return true;
    }
}
