/*
 * On any broadcast it receives, it sends a local broadcast with action
 * com.action.selletor.auth_callback, carrying result true and a fixed accessToken string, whatever
 * the incoming intent holds.
 */
package com.pelreren.iehp.smart.shkit.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class TestReciver extends BroadcastReceiver  {
    @Override
    public void onReceive(Context context, Intent intent) {
        Intent callBackIntent = new Intent("com.action.selletor.auth_callback");
        callBackIntent.putExtra("result", true);
        callBackIntent.putExtra("accessToken", "1111111111");
        LocalBroadcastManager.getInstance(context).sendBroadcast(callBackIntent);
    }
}
