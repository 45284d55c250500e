/*
 * Drives a Bluetooth door opening through a bound BLE service. Binding the service yields a key
 * object. Polling that key's discovered devices picks the strongest-signal device whose 9-byte
 * address appears in the user's cached key list. The door is then opened with that device's secret
 * key, and the outcome goes to a listener and to a server log. All state is static, so every
 * instance and caller shares one binding, one key, one listener, one mode number and the ids of
 * the last open attempt; scanning and opening do real work only after the connection callback has
 * set rfBleKey.
 */
package com.pelreren.client3.door.bluetooth;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import cn.com.reformer.rfBleService.BleDevContext;
import cn.com.reformer.rfBleService.BleService;
import cn.com.reformer.rfBleService.OnCompletedListener;

import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.door.model.AddBlueToothLogResult;
import com.pelreren.client3.door.model.DoorConfig;
import com.pelreren.client3.door.model.MySharePreferencesForBluetooth;
import com.pelreren.client3.door.model.VistorNewGetBlueToothResult;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class InitLiFangSdk {
    /**
     * Counts openDoor calls in the current retry run; reset to 0 when a call returns 0 or on the
     * fifth try.
     */
    private static int tyrNumber = 0;
    private static String myMac;
    private static String myKey;
    /**
     * Kept in a field so the poll task can remove its own pending posts from the handler.
     */
    private static Runnable runable;
    private static final long SCAN_PERIOD = 1000;
    /**
     * True only when the last bindService call returned true; stopLiFangSdk unbinds only while it
     * is set.
     */
    private static boolean isStartLiFang;
    /**
     * Device and guard ids of the device last passed to openDoorForBuleTooth; the completion
     * listener in scanBlueTooth logs against them.
     */
    private static String DeivcID;
    private static String GuarId;
    private static BleService mService;
    private static LiFangForEmpty liFang;
    /**
     * Non-null only between onServiceConnected and a disconnect or stopLiFangSdk; every door
     * operation checks it first.
     */
    private static BleService.RfBleKey rfBleKey;
    /**
     * Caller's mode; only the value 2 lets failures reach the listener in getScanResult's no-key
     * path and in openDoorForBuleTooth's retry result.
     */
    private static int number;

    /**
     * Binds without touching the listener or mode, so values set by an earlier instance stay in
     * effect.
     */
    public InitLiFangSdk() {
        startLiFangSdk();
    }

    /**
     * Assigns static fields through this, so each new instance replaces the listener and mode for
     * the whole class.
     */
    public InitLiFangSdk(LiFangForEmpty LiFang, int number) {
        this.number = number;
        this.liFang = LiFang;
        startLiFangSdk();
    }

    /**
     * Binding is asynchronous: rfBleKey is set later in onServiceConnected, so scanning right
     * after this returns finds no key. The first-launch block runs after the failure block, so on
     * a first launch the Bluetooth status ends up true even when binding failed.
     */
    public void startLiFangSdk() {
        if (mServiceConnection != null) {
            LogUtil.e("f lifang init ");
            // Binding is attempted only on API 17 or later; older systems just get both status
            // flags set to false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                Intent intent = new Intent(SelletorApplication.Instance().getApplicationContext(), BleService.class);
                boolean isSuccess = SelletorApplication.Instance().getApplicationContext().bindService(intent,
                        mServiceConnection, Context.BIND_AUTO_CREATE);

                MySharePreferencesForBluetooth.setSDKInit(isSuccess);
                isStartLiFang = isSuccess;
                if (!isSuccess) {
                    MySharePreferencesForBluetooth.writeBuleToothStatus(false);
                    MySharePreferencesForBluetooth.writeOnOffScreenStatus(false);
                }
                if (MySharePreferencesForBluetooth.getCheckFristTimeInApp()) {
                    MySharePreferencesForBluetooth.writeBuleToothStatus(true);
                    MySharePreferencesForBluetooth.setCheckFristTimeInApp(false);
                }
            } else {
                MySharePreferencesForBluetooth.writeBuleToothStatus(false);
                MySharePreferencesForBluetooth.writeOnOffScreenStatus(false);
            }
        }
    }

    /**
     * Does nothing unless a bind succeeded; frees the key before unbinding, then clears the flag
     * and key so later calls take the no-key paths.
     */
    public static void stopLiFangSdk() {
        if (mServiceConnection != null) {
            if (isStartLiFang) {
                stopScanBlueTooth();
                SelletorApplication.Instance().getApplicationContext().unbindService(mServiceConnection);
                isStartLiFang = false;
                rfBleKey = null;
            }
        }
    }

    private static final ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder service) {
            // The cast holds only for the local binder returned by the in-process service.
            mService = ((BleService.LocalBinder) service).getService();
            rfBleKey = mService.getRfBleKey();

        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // Called when the service connection is lost; with the key cleared, operations report
            // or skip until a reconnect sets it again.
            mService = null;
            rfBleKey = null;
        }
    };

    /**
     * init(null) starts a key session and the listener, replaced on each call, receives the final
     * result of an open. The listener gets the raw error code and the key is freed; then the
     * server log gets status 0 on success, or status 1 with a text for codes 1–4 (other codes log
     * a null message).
     */
    public static void scanBlueTooth() {
        if (rfBleKey != null) {
            Log.i("Tag", "***********scan");
            rfBleKey.init(null);
            rfBleKey.setOnCompletedListener(new OnCompletedListener() {
                @Override
                public void OnCompleted(byte[] data, int error) {
                    if (liFang != null) {
                        liFang.openResult(error);
                        stopScanBlueTooth();
                    }
                    if (error == 0) {
                        addLogToService("0", DeivcID, GuarId, "开门成功");
                    } else {
                        addLogToService("1", DeivcID, GuarId, showReturnFailToast(error));
                    }
                }
            });
        }
    }

    public static void stopScanBlueTooth() {
        if (rfBleKey != null) {
            rfBleKey.free();
            Log.i("Tag", "***********stop");
        }
    }

    /**
     * The Handler binds to the calling thread's looper, so this must run on a looper thread.
     * Polling runs at most 8 times, 1 s apart, starting immediately: if nothing is found, runs
     * happen at 0, 1, … 7 s and the eighth reports 1000. When devices are found but none has a
     * key, polling stops with no callback.
     */
    public static void getScanResult(int number) {
        final Handler mHandler = new Handler();
        InitLiFangSdk.number = number;
        LogUtil.i("******-getResult");
        if (rfBleKey == null) {
            if (liFang != null && InitLiFangSdk.number == 2) {
                liFang.openResult(1000);
            }
        } else {
            LogUtil.i("******-getResult");
            // One-element array so the anonymous Runnable can increment the counter.
            final int[] getnumber = {0};
            runable = new Runnable() {
                @Override
                public void run() {
                    getnumber[0]++;
                    LogUtil.i("******-getResult+" + getnumber[0]);
                    ArrayList<BleDevContext> devs = rfBleKey.getDiscoveredDevices();
                    if (devs != null && devs.size() > 0) {// 扫到设备列表
                        BleDevContext openDev = Bigfilter(devs);
                        if (openDev != null) {
                            mHandler.removeCallbacks(runable);
                            // The address string is rebuilt four times; the secret key, device id
                            // and guard id are all looked up in the cached list by that same
                            // address.
                            openDoorForBuleTooth(BytesToString(openDev), openLockForList(
                                    BytesToString(openDev)), SelectDeivcId(BytesToString(openDev)), SelectGuardId(BytesToString(openDev)));
                        } else {
                            mHandler.removeCallbacks(runable);
                        }
                    } else {
                        if (getnumber[0] < 8) {
                            mHandler.postDelayed(runable, 1000);
                        } else {
                            if (liFang != null) {
                                liFang.openResult(1000);
                            }
                            mHandler.removeCallbacks(runable);
                        }
                    }
                }
            };
            runable.run();
        }
    }

    /**
     * Accepts only 18 hex characters (9 bytes); any other length returns null. Byte.valueOf with
     * radix 16 throws above 127, so those values are shifted into two's complement: "ff" gives
     * 255−256 = −1 and "80" gives −128. Non-hex input throws NumberFormatException.
     */
    public static byte[] stringToBytes(String hex) {
        Log.i("LF_bluetooth", "stringToBytes:" + hex);
        if (hex.length() != 18) {
            return null;
        }
        byte[] byteArray = new byte[hex.length() / 2];
        for (int i = 0; i < byteArray.length; i++) {
            String subStr = hex.substring(2 * i, 2 * i + 2);
            if (Integer.valueOf(subStr, 16) > 127) {
                byteArray[i] = (byte) (Integer.valueOf(subStr, 16) - 255 - 1);
            } else {
                byteArray[i] = Byte.valueOf(subStr, 16);
            }
        }
        return byteArray;
    }

    /**
     * Keeps only devices whose address has a secret key, then returns the one with the smallest
     * absolute RSSI, i.e. the strongest signal: −40 beats −75, and ties keep the earlier device.
     * Returns null when none qualify.
     */
    private static BleDevContext Bigfilter(
            ArrayList<BleDevContext> devices) {
        ArrayList<BleDevContext> mdevs = new ArrayList<BleDevContext>();
        for (int i = 0; i < devices.size(); i++) {
            if (openLockForList(BytesToString(devices.get(i))) != null) {
                mdevs.add(devices.get(i));
            }
        }
        if (mdevs.size() < 1) {
            return null;
        }
        BleDevContext rtl = mdevs.get(0);
        for (int i = 0; i < mdevs.size(); i++) {
            if (Math.abs((int) (mdevs.get(i)).rssi) < Math
                    .abs((int) (rtl.rssi))) {
                rtl = mdevs.get(i);
            }
        }
        return rtl;
    }

    /**
     * openDoor gets the 9 address bytes, 30 and the secret key; a return of 0 means the request
     * was accepted. A non-zero return recurses, for at most 5 calls in total: if every call
     * returns 2, calls 1–4 recurse, and call 5 resets the counter, reports 2 to the listener when
     * the mode is 2, and logs the failure. Success produces no callback here; the completion
     * listener from scanBlueTooth delivers it. An exception, such as a null address from
     * stringToBytes, reports 1000.
     */
    public static void openDoorForBuleTooth(String surveyKey, String permissionKey, String deviceld, String guardId) {
        LogUtil.i("******-openResult------");
        if (rfBleKey == null) {
            if (liFang != null) {
                liFang.openResult(1000);
                stopScanBlueTooth();
            }
            return;
        }
        try {
            int isMobile = rfBleKey.openDoor(stringToBytes(surveyKey), 30, permissionKey);// 增加一个安全码开门(虚拟钥匙开门)

            // Stored before the retry check so the completion listener logs against this device.
            DeivcID = deviceld;
            GuarId = guardId;
            myMac = surveyKey;
            myKey = permissionKey;
            tyrNumber++;
            if (isMobile == 0 || tyrNumber >= 5) {
                tyrNumber = 0;
                LogUtil.i("******-openResult+" + isMobile);
                if (liFang != null && number == 2) {
                    if (isMobile != 0) {
                        liFang.openResult(isMobile);
                    }
                }
                // A failure is logged only when both ids are non-empty; the key is freed only in
                // that case.
                if (!TextUtils.isEmpty(deviceld) && !TextUtils.isEmpty(guardId)) {
                    if (isMobile != 0) {
                        addLogToService("1", deviceld, guardId, showFailToast(isMobile));
                        stopScanBlueTooth();
                    }
                }
            } else {
                openDoorForBuleTooth(myMac, myKey, deviceld, guardId);
            }
        } catch (Exception e) {
            if (liFang != null) {
                liFang.openResult(1000);
                stopScanBlueTooth();
            }
        }
    }

    /**
     * Reads the first 9 bytes of the address. Integer.toHexString of a negative byte is
     * sign-extended ("ffffffab"), so bytePadLeft keeps the last two characters ("ab"), and a
     * single digit such as "5" becomes "05". The result is 18 uppercase hex characters, e.g. bytes
     * 0x0A, −85 start "0AAB".
     */
    public static String BytesToString(BleDevContext device) {
        StringBuffer allbuffer = new StringBuffer();
        allbuffer.append(bytePadLeft(Integer.toHexString(device.mac[0]), 2)).append(bytePadLeft(Integer.toHexString(device.mac[1]), 2)).append(bytePadLeft(Integer.toHexString(device.mac[2]), 2))
                .append(bytePadLeft(Integer.toHexString(device.mac[3]), 2)).append(bytePadLeft(Integer.toHexString(device.mac[4]), 2)).append(bytePadLeft(Integer.toHexString(device.mac[5]), 2))
                .append(bytePadLeft(Integer.toHexString(device.mac[6]), 2)).append(bytePadLeft(Integer.toHexString(device.mac[7]), 2)).append(bytePadLeft(Integer.toHexString(device.mac[8]), 2));
        return exChange(allbuffer.toString());
    }

    /**
     * Always cuts the input to its last two characters first, then left-pads with zeros up to size
     * when size is between 0 and 16; "7" with size 2 becomes "07".
     */
    public static String bytePadLeft(String string, int size) {
        if (string.length() > 2) {
            string = string.substring(string.length() - 2);
        }
        return size > string.length() && size <= 16 && size >= 0 ? "0000000000000000".substring(0, size - string.length()) + string : string;
    }

    /**
     * Reads the cached key list stored under the user's unique id plus "KEYSLIST"; getUserInfo()
     * must be non-null. The address match is exact and case-sensitive. If several entries share an
     * address the last one wins, and null is returned when the list is missing or nothing matches.
     */
    public static String openLockForList(String Bluemac) {
        VistorNewGetBlueToothResult vistorresults = (VistorNewGetBlueToothResult) MySharePreferencesForBluetooth.readObject(SelletorApplication.Instance().getUserInfo().getUniqueId() + "KEYSLIST");
        String secretkey = null;
        for (int i = 0; vistorresults != null && vistorresults.getResult() != null && vistorresults.getResult().getKeys() != null && i < vistorresults.getResult().getKeys().size(); i++) {
            if (vistorresults.getResult().getKeys() != null) {
                if ((vistorresults.getResult().getKeys().get(i).getBlueToothDeviceVo() != null)) {
                    if (Bluemac.equals(vistorresults.getResult().getKeys().get(i).getBlueToothDeviceVo().getMacAddress())) {
                        secretkey = vistorresults.getResult().getKeys().get(i).getBlueToothDeviceVo().getSecretKey();
                    }
                }
            }

        }
        return secretkey;
    }


    /**
     * Fire-and-forget post; both callbacks are empty, so the server's answer is discarded. Without
     * user info nothing is sent.
     */
    public static void addLogToService(String status, String deviceId, String guardId, String message) {
        String[] dateInfo = initDeviceInfo();

        if (SelletorApplication.Instance().getUserInfo() == null) {
            return;
        }

        Map<String, String> params = new HashMap<>();
        // 门禁编号
        params.put("entranceGuardId", guardId);
        // 设备编号
        params.put("deviceId", deviceId);
        // 开门结果0为成功1为失败
        params.put("status", status);
        // 用户类型
        params.put("type", SelletorApplication.Instance().getUserInfo().getMainRelationType());
        // 姓名
        params.put("name", SelletorApplication.Instance().getUserInfo().getUserName());
        // 手机号
        params.put("phone", SelletorApplication.Instance().getUserInfo().getMobile());
        params.put("sysType", "0");
        // Takes whatever open type InitLopeSdk last set in its static field.
        params.put("openType", InitLopeSdk.openType);
        // 小区Id
        params.put("projectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());
        // 房屋名称
        params.put("houseName", SelletorApplication.Instance().getUserInfo().getMainProjectName() +
                SelletorApplication.Instance().getUserInfo().getMainBuildingName() +
                SelletorApplication.Instance().getUserInfo().getMainHouseName());
        // 消息
        params.put("message", message);

        // initDeviceInfo always returns three slots, so these keys are always added; after a
        // failed package lookup their values are null.
        if (dateInfo != null && dateInfo.length == 3) {
            params.put("phoneModel", dateInfo[2]);
            params.put("systemVersion", dateInfo[1]);
            params.put("appVersion", dateInfo[0]);
        }
        params.put("bluetoothVersion", "蓝牙BLE");
        HttpClient.post(DoorConfig.VISITOR_BLUETOOTH_ADD_URL, params, new SimpleHttpListener<AddBlueToothLogResult>() {
            @Override
            public void onFailed(AddBlueToothLogResult returnDto) {

            }

            @Override
            public void onSucceed(AddBlueToothLogResult returnDto) {

            }
        });

    }

    /**
     * Slot 0 holds the app version name, slot 1 the OS release and slot 2 the device model. If the
     * package lookup throws, all three stay null because the assignments come after that call.
     */
    public static String[] initDeviceInfo() {
        String[] readTemp = new String[3];
        PackageInfo pi = null;
        PackageManager pm = SelletorApplication.Instance().getApplicationContext().getPackageManager();
        try {
            pi = pm.getPackageInfo(SelletorApplication.Instance().getApplicationContext().getPackageName(), 0);
            readTemp[0] = pi.versionName;
            readTemp[1] = Build.VERSION.RELEASE;
            readTemp[2] = Build.MODEL;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return readTemp;
    }

    /**
     * Same lookup as openLockForList but returns the guard id; the last matching entry wins and
     * null means no match.
     */
    public static String SelectGuardId(String Bluemac) {
        VistorNewGetBlueToothResult vistorresults = (VistorNewGetBlueToothResult) MySharePreferencesForBluetooth.readObject(SelletorApplication.Instance().getUserInfo().getUniqueId() + "KEYSLIST");
        String GuardId = null;
        if (vistorresults != null && vistorresults.getResult() != null && vistorresults.getResult().getKeys() != null) {
            for (int i = 0; i < vistorresults.getResult().getKeys().size(); i++) {
                if (vistorresults.getResult().getKeys() != null) {
                    if (vistorresults.getResult().getKeys().get(i).getBlueToothDeviceVo() != null && Bluemac.equals(vistorresults.getResult().getKeys().get(i).getBlueToothDeviceVo().getMacAddress())) {
                        GuardId = vistorresults.getResult().getKeys().get(i).getBlueToothDeviceVo().getGuardId();
                    }
                }
            }
        }
        return GuardId;
    }

    /**
     * Expects the cached list and its keys to be present. The device id is concatenated with an
     * empty string, so a null id gives the text "null"; the last matching entry wins.
     */
    public static String SelectDeivcId(String Bluemac) {
        VistorNewGetBlueToothResult vistorresults = (VistorNewGetBlueToothResult) MySharePreferencesForBluetooth.readObject(SelletorApplication.Instance().getUserInfo().getUniqueId() + "KEYSLIST");

        String deivcId = null;
        for (int i = 0; i < vistorresults.getResult().getKeys().size(); i++) {
            if (vistorresults.getResult().getKeys() != null) {
                if ((vistorresults.getResult().getKeys().get(i).getBlueToothDeviceVo() != null)) {
                    if (Bluemac.equals(vistorresults.getResult().getKeys().get(i).getBlueToothDeviceVo().getMacAddress())) {
                        deivcId = vistorresults.getResult().getKeys().get(i).getBlueToothDeviceVo().getDeviceId() + "";
                    }
                }
            }

        }
        return deivcId;
    }

    /**
     * Replaces each lowercase character with its uppercase form, one position at a time, so "0aab"
     * becomes "0AAB"; other characters stay as they are.
     */
    public static String exChange(String str) {
        StringBuffer sb = new StringBuffer();
        char ch;
        StringBuilder s = new StringBuilder(str);
        if (str != null) {
            for (int i = 0; i < str.length(); i++) {
                ch = str.charAt(i);
                if (Character.isLowerCase(ch)) {
                    sb.append(Character.toUpperCase(ch));
                    s.replace(i, i + 1, sb.toString());
                    sb.setLength(0);
                }
            }
        }
        return s.toString();
    }

    /**
     * Log texts for openDoor return codes: 1 not initialized or bad parameters, 2 a door opening
     * already in progress, 3 the Bluetooth device object expired; any other code gives null.
     */
    private static String showFailToast(int des) {
        String message = null;
        if (des == 1) {
            message = "未初始化或者传参错误";
        } else if (des == 2) {
            message = "正在开门中";
        } else if (des == 3) {
            message = "蓝牙设备对象过期";
        }
        return message;
    }

    /**
     * Log texts for completion error codes 1–4 (wrong password reply, connection lost or failed,
     * retry limit or timeout, unknown data error); any other code gives null.
     */
    private static String showReturnFailToast(int des) {
        String message = null;
        if (des == 1) {
            message = "开门失败，设备端应答开门密码错误";
        } else if (des == 2) {
            message = "开门失败，蓝牙异常断开或连接失败";
        } else if (des == 3) {
            message = "开门失败，重试次数限制或超时结束";
        } else if (des == 4) {
            message = "失败，未知数据异常";
        }
        return message;
    }

    /**
     * Receives raw result codes: 0 for success from the completion listener, 1000 from this class
     * when there is no key, no matching device was found or opening threw, and other codes from
     * the service.
     */
    public interface LiFangForEmpty {
        void openResult(int b);
    }

}
