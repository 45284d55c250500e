/*
 * Bound service that hands each client a Messenger wrapping a LoginHandler built around this
 * service. On every bind it copies the listener currently registered on the GhomeLoginSDK
 * singleton into autorizeLister, so that listener must be set before the bind happens.
 */
package com.service.ghomeloginsdklibrary;

import app.ble.login.LoginHandler;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Messenger;
import android.text.TextUtils;

public class GhomLoginMessengerServer extends Service {

    public GhomeLoginInterface autorizeLister ;
    public Messenger mMessenger = new Messenger(new LoginHandler(this));

    @Override
    public IBinder onBind(Intent intent) {
        autorizeLister = GhomeLoginSDK.Instances().getAutorizeLister();
        return mMessenger.getBinder();
    }



    /**
     * True only when the info is non-null and its isSuccess string is exactly "1"; null info, a
     * null flag or any other value gives false.
     */
    public final boolean isSuccess(GhomeLoginForSdkInfo userdata) {
         if (userdata == null){
             return false;
         }
         if (TextUtils.equals("1",userdata.getIsSuccess()))   return true;
         else return false;
    }



}
