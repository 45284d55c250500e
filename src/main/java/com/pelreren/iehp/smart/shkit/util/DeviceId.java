/*
 * Builds a device fingerprint string and hashes it into a 16-character uppercase hex serial.
 * getDeviceId concatenates tagged identifiers (WiFi MAC, IMEI, IMSI, SIM serial, a digit string
 * from build field lengths, Android ID, Bluetooth address and the system serial property),
 * skipping empty ones; getDeviceSN MD5-hashes that string and keeps the middle of the hex digest.
 */
package com.pelreren.iehp.smart.shkit.util;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 获得设备id
 */

public class DeviceId {

    /**
     * Starts with "A" and appends tag and value pairs in a fixed order; any exception, such as a
     * missing permission or a null service, ends collection there and the prefix built so far is
     * returned.
     */
    private static String getDeviceId(Context context){
        StringBuilder deviceId = new StringBuilder();
        deviceId.append("A");
        try {
            //获取wifimac地址
            WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifi.getConnectionInfo();
            String wifiMac = info.getMacAddress();
            if (!TextUtils.isEmpty(wifiMac)) {
                deviceId.append("wifi");
                deviceId.append(wifiMac);
            }

            // 电话相关标识
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String device_id = tm.getDeviceId();
            if (!TextUtils.isEmpty(device_id)) {
                deviceId.append("imei");
                deviceId.append(device_id);
            }

            String subscriberId = tm.getSubscriberId();
            if (!TextUtils.isEmpty(subscriberId)) {
                deviceId.append("imsi");
                deviceId.append(subscriberId);
            }

            String simSerialNumber = tm.getSimSerialNumber();
            if (!TextUtils.isEmpty(simSerialNumber)) {
                deviceId.append("sn");
                deviceId.append(simSerialNumber);
            }

            // One digit per build field, each the field's length mod 10, after a "35" prefix; for
            // example a BOARD of length 12 gives 2. The result is never empty, so "id" is always
            // appended once this line is reached.
            String uniqueId = "35" + Build.BOARD.length() % 10 + Build.BRAND.length() % 10 +
                    Build.CPU_ABI.length() % 10 + Build.DEVICE.length() % 10
                    + Build.DISPLAY.length() % 10 + Build.HOST.length() % 10 +
                    Build.ID.length() % 10 + Build.MANUFACTURER.length() % 10
                    + Build.MODEL.length() % 10 + Build.PRODUCT.length() % 10 +
                    Build.TAGS.length() % 10 + Build.TYPE.length() % 10
                    + Build.USER.length() % 10;
            if (!TextUtils.isEmpty(uniqueId)) {
                deviceId.append("id");
                deviceId.append(uniqueId);
            }

            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (!TextUtils.isEmpty(androidId)) {
                deviceId.append("aid");
                deviceId.append(androidId);
            }

            String bluetoothId = BluetoothAdapter.getDefaultAdapter().getAddress();
            if(!TextUtils.isEmpty(bluetoothId)){
                deviceId.append("ble");
                deviceId.append(bluetoothId);
            }

            // SystemProperties is not in the public SDK, so its get(key, default) is called by
            // reflection; an unset serial yields "unknown", which is still appended.
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class, String.class);
            String serialno = (String) (get.invoke(c, "ro.serialno", "unknown"));
            if(!TextUtils.isEmpty(serialno)){
                deviceId.append("snum");
                deviceId.append(serialno);
            }
        } catch (Exception e) {
        }
        return deviceId.toString();
    }

    public static String getDeviceSN(Context context){
        String deviceSN = getDeviceId(context);
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        md5.update(deviceSN.getBytes(),0,deviceSN.length());
        byte[] tmep = md5.digest();
        String strs = "";
        // Each byte is masked to 0 to 255 and written as two hex digits, padding with 0 when it is
        // 15 or less; for example byte 0x0A gives "0a".
        for(byte b : tmep){
            int t2 = b & 0xff;
            if (t2 <= 0xf) {
                strs += "0";
            }
            strs += Integer.toHexString(t2);
        }
        // The 16-byte digest gives 32 hex characters; characters 8 to 23 are kept and uppercased,
        // so equal input strings always give the same 16-character serial.
        return strs.toUpperCase().substring(8, 24);
    }
}
