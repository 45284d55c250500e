/*
 * Wraps the LopeAPI Bluetooth door-lock SDK: static methods create and initialise the SDK, scan
 * for locks and open one, and an instance is registered as the SDK's listener to handle scan, open
 * and init callbacks. Lock credentials come either from the caller (scanAndOpenLock) or from the
 * cached key list read from MySharePreferencesForBluetooth under the user's unique id plus
 * "KEYSLIST". Static fields keep the last target lock's mac, key, firmware, device id and guard
 * id, so the failure callback can retry the open and both outcomes can post an open record through
 * addLogToService. A constructor must set the static context before createLope, and every
 * LopeAPI.get() call depends on createLope having run.
 */
package com.pelreren.client3.door.bluetooth;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.door.model.AddBlueToothLogResult;
import com.pelreren.client3.door.model.DoorConfig;
import com.pelreren.client3.door.model.MySharePreferencesForBluetooth;
import com.pelreren.client3.door.model.VistorNewGetBlueToothResult;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.util.LogUtil;
import com.lope.smartlife.frame.model.Access;
import com.lope.smartlife.frame.model.Lock;
import com.lope.smartlife.sdk.ILightLiftListener;
import com.lope.smartlife.sdk.ILopeStateListener;
import com.lope.smartlife.sdk.LopeAPI;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class InitLopeSdk implements ILopeStateListener {
    /**
     * Shared by all instances and static methods: set by either constructor, read by createLope,
     * cleared by destroy.
     */
    private static Context context;
    /**
     * Soft reference so the SDK listener does not keep the UI callback strongly reachable; each
     * use checks both the reference and its referent for null.
     */
    private SoftReference<LopeForEmpty> lopeForEmpty;
    private static String myMac, myKey, deviceId, greadId;
    private static int myFm;
    /**
     * Caller tag: onOpenSuccess and onOpenFailed notify lopeForEmpty only when it is 2, while
     * onScanFail notifies it regardless.
     */
    private static int number;
    /**
     * Chooses the branch in onScanDetectedTogether: true matches only the lock preset by
     * scanAndOpenLock, false opens the strongest lock found.
     */
    private static boolean scanAndOpen;

    public InitLopeSdk(Context context){
        // Only the application context is stored, so the static field does not hold on to an
        // Activity.
        InitLopeSdk.context = context.getApplicationContext();
    }

    /**
     * Unlike the one-argument form, this also records the caller tag and UI callback; with the
     * other form lopeForEmpty stays null and no UI callback fires.
     */
    public InitLopeSdk(Context context, LopeForEmpty empty, int number){
        InitLopeSdk.number = number;
        InitLopeSdk.context = context.getApplicationContext();
        lopeForEmpty = new SoftReference<>(empty);
    }

    /**
     * Below API 17 the SDK is never created and both the Bluetooth and screen-on switches are
     * stored as off; otherwise the SDK is created, l becomes its listener, and the init result
     * arrives later through onInitSuccess or onInitFail.
     */
    public static void createLope(InitLopeSdk l){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
            LopeAPI.create(context, true);
            LopeAPI.get().setListener(l);
            initLope("YOUR_LOPE_APP_KEY");
        }else{
            MySharePreferencesForBluetooth.writeBuleToothStatus(false);
            MySharePreferencesForBluetooth.writeOnOffScreenStatus(false);
        }
    }

    public static void initLope(String key){
        LopeAPI.get().init(key);
    }

    /**
     * Clears scanAndOpen so a multi-lock result opens the strongest lock; the scan starts only
     * while the stored Bluetooth switch is on, and any exception from startScan is dropped.
     */
    public static void scanLock(int times, boolean reportMode, int number){
        scanAndOpen = false;
        InitLopeSdk.number = number;
        if(MySharePreferencesForBluetooth.getSwichForBuleTooth()){
            try {
                LopeAPI.get().startScan(times, reportMode);
            }
            catch (Exception e){

            }

        }

    }
    /**
     * The target is stored before scanning because onScanDetectedTogether reads myMac, myKey,
     * deviceId and greadId when results arrive; myFm is only used by retries in onOpenFailed.
     */
    public static void scanAndOpenLock(int times, boolean reportMode, int number, String mac, String key, int fVere,
                                       String deviceId, String greadId){
        InitLopeSdk.number = number;
        InitLopeSdk.deviceId = deviceId;
        InitLopeSdk.greadId = greadId;
        myMac = mac;
        myKey = key;
        myFm = fVere;
        scanAndOpen = true;
        if(MySharePreferencesForBluetooth.getSwichForBuleTooth()){
            try{
                LopeAPI.get().startScan(times, reportMode);
            }catch (Exception e){
                
            }
        }
    }

    public static void lightLift(String mac, int num, ILightLiftListener listener) {
        try {
            LopeAPI.get().lightLift(mac, num, listener);
        }catch (Exception e){
            
        }
    }

    public static void stopScanLock(){
        LopeAPI.get().stopScan();
    }

    /**
     * Overwrites the stored target so onOpenFailed retries this same lock; tryNumber counts each
     * attempt even when the switch is off and no open is sent.
     */
    public static void openLock(String mac, String autu, int fVere, String deviceId, String greadId){
        scanAndOpen = false;
        InitLopeSdk.deviceId = deviceId;
        InitLopeSdk.greadId = greadId;
        myMac = mac;
        myKey = autu;
        myFm = fVere;
        tryNumber++;
        if(MySharePreferencesForBluetooth.getSwichForBuleTooth()){
            LopeAPI.get().openLock(mac, autu, fVere);
        }
    }

    /**
     * Finds the secret key for a mac in the cached key list by exact, case-sensitive comparison;
     * the loop does not break, so the last matching entry wins, and null is returned when there is
     * no cache, no keys or no match.
     */
    public static String openLockForList(String macAddress){
        VistorNewGetBlueToothResult keys = (VistorNewGetBlueToothResult) MySharePreferencesForBluetooth.readObject(SelletorApplication.Instance().getUserInfo().getUniqueId()+"KEYSLIST");
        String autue = null;
        if(keys != null){
            if(keys.getResult() != null){
                if(keys.getResult().getKeys() != null){
                    for (int i=0; i< keys.getResult().getKeys().size(); i++){
                        if(keys.getResult() != null){
                            if(keys.getResult().getKeys() != null){
                                if(keys.getResult().getKeys().get(i).getBlueToothDeviceVo() != null){
                                    if(macAddress.equals(keys.getResult().getKeys().get(i).getBlueToothDeviceVo().getMacAddress())){
                                        autue = keys.getResult().getKeys().get(i).getBlueToothDeviceVo().getSecretKey();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return autue;
    }

    @Override
    public void onScanning() {
        Log.i("TAG", "-------------------onScanning");
    }

    @Override
    public void onScanFail(int errorCode) {
        Log.i("TAG", "-------------------onScanFail");
        // Scan failure reaches the UI whatever the caller tag is.
        if(lopeForEmpty != null && lopeForEmpty.get() != null){
            lopeForEmpty.get().openFiled();
        }

    }

    @Override
    public void onScanDetectedImmediately(Lock lock) { //调用lope 扫描 单个门锁扫描
        // A single detected lock is opened with the key, device id and guard id looked up by its
        // mac in the cache.
        openLock(lock.getMac(), openLockForList(lock.getMac()), lock.getFwVersion(), selectDeivcId(lock.getMac()), SelectGuardId(lock.getMac()));
        LogUtil.e("f onScanDetectedImmediately ");
    }
    /** 先扫描后开门**/
    @Override
    public void onScanDetectedTogether(List<Lock> list) {
        if(list == null){
            return;
        }
        if(list.size()< 1){
            return;
        }
        // Preset target: macs are compared in lowercase with Locale.ROOT, so letter case and
        // locale rules do not matter. The first match is opened with the caller's key but the
        // scanned lock's firmware; if none matches, nothing is opened.
        if(scanAndOpen){
            for (int i=0; i< list.size(); i++){
                Lock lock = list.get(i);
                if(lock.getMac().toLowerCase(Locale.ROOT).equals(myMac.toLowerCase(Locale.ROOT))){
                    openLock(lock.getMac(), myKey, lock.getFwVersion(), deviceId,
                            greadId);
                    break;
                }
            }
        }else{
            // No preset target: the strongest lock is chosen and its credentials are looked up in
            // the cache.
            Lock l = Bigfilter(list);
            openLock(l.getMac(), openLockForList(l.getMac()), l.getFwVersion(), selectDeivcId(l.getMac()),
                    SelectGuardId(l.getMac()));
        }

    }

    /**
     * RSSI values are negative dBm, so the smaller absolute value is the stronger signal, e.g. -60
     * beats -75 because 60 < 75; ties keep the earlier entry. The list must be non-empty, which
     * the caller checks.
     */
    private Lock Bigfilter(List<Lock> list){
        Lock l = list.get(0);
        for (int i=1; i< list.size(); i++){
            if(Math.abs(list.get(i).getRssi()) < Math.abs(l.getRssi())){
                l = list.get(i);
            }
        }
        return l;
    }

    @Override
    public void onConnected() {
        Log.i("TAG", "-------------------onConnected");
    }

    @Override
    public void onDisconnected() {
        Log.i("TAG", "-------------------onDisconnected");
    }

    @Override
    public void onOpenSuccess() {
        // Stops scanning and resets the retry counter so the next open counts from zero; the
        // success record (status "0") is posted only when both ids are non-empty.
        stopScanLock();
        tryNumber = 0;
        if(lopeForEmpty != null && number == 2 && lopeForEmpty.get() != null){
            lopeForEmpty.get().openSusses();
        }
        if(!TextUtils.isEmpty(deviceId) && !TextUtils.isEmpty(greadId)){
            addLogToService( "0", deviceId, greadId, "开门成功");
        }

    }

    /**
     * Clears the shared static context, so a constructor must run again before createLope can be
     * used.
     */
    public void destroy() {
        context = null;
        lopeForEmpty = null;
    }

    /**
     * Static, so the count of consecutive open attempts is shared across instances and calls.
     */
    private static int tryNumber;
    @Override
    public void onOpenFailed(int errorCode) {
        Log.i("TAG", "-------------------onOpenFailed");
        // From 0, the first openLock makes tryNumber 1 and four retries raise it to 5, so the
        // fifth failure sees 5 and reports instead of retrying.
        if(tryNumber < 5){
            openLock(myMac, myKey, myFm, deviceId, greadId);
        }else{
            tryNumber = 0;
            if(lopeForEmpty != null && number == 2){
                if( lopeForEmpty.get() != null){
                    lopeForEmpty.get().openFiled();
                }
            }
            if(!TextUtils.isEmpty(deviceId) && !TextUtils.isEmpty(greadId)){
                // The failure text comes from showFailToast and is null for codes it does not map.
                addLogToService( "1", deviceId, greadId, showFailToast(errorCode));
            }
        }

    }

    @Override
    public void onInitSuccess() {
        // Turns the Bluetooth switch on only on the first launch and clears that flag; the
        // SDK-initialised flag is set on every success.
        if(MySharePreferencesForBluetooth.getCheckFristTimeInApp()){
            MySharePreferencesForBluetooth.writeBuleToothStatus(true);
            MySharePreferencesForBluetooth.setCheckFristTimeInApp(false);
        }
        MySharePreferencesForBluetooth.setSDKInit(true);
        Log.i("TAG", "-------------------onInitSuccess");
    }

    @Override
    public void onInitFail() {
        // Init failure turns off both the Bluetooth and screen-on switches and marks the SDK as
        // not initialised.
        MySharePreferencesForBluetooth.writeBuleToothStatus(false);
        MySharePreferencesForBluetooth.writeOnOffScreenStatus(false);
        MySharePreferencesForBluetooth.setSDKInit(false);
        Log.i("TAG", "-------------------onInitFail");
    }

    @Override
    public void onSetLockSetSuccess() {
        Log.i("TAG", "-------------------onSetLockSetSuccess");
    }

    @Override
    public void onSetLockSetFail() {
        Log.i("TAG", "-------------------onSetLockSetFail");
    }

    @Override
    public void onTagAccessNotify(List<Access> accesses) {

    }


    /**
     * 是否有蓝牙权限
     */
    public static boolean checkBluePermission(){
        // True if any cached key has a Bluetooth device entry; a missing cache makes the chained
        // call throw, which is caught, so the result is then false.
        List<VistorNewGetBlueToothResult.VistorNewKeys> keys = null;
        boolean status = false;
        try {
            keys = ((VistorNewGetBlueToothResult)MySharePreferencesForBluetooth.readObject(SelletorApplication.Instance().getUserInfo().getUniqueId() +"KEYSLIST")).getResult().getKeys();
            if(keys != null){
                for (int i=0; i< keys.size(); i++){
                    if(keys.get(i).getBlueToothDeviceVo() != null){
                        status = true;
                        break;
                    }
                }
            }
        }catch (Exception e){

        }
        return status;
    }
    /**
     * Sent as openType in every record that addLogToService builds.
     */
    public static String openType = "02";
    /**
     * 添加用户开门记录
     * status(0成功，1失败)
     * sysType 0安卓
     */
    public static void addLogToService(String status
            , String deviceId, String greadId, String message) {
        String[] strings = initDeviceInfo();
        // With no logged-in user nothing is posted.
        if(SelletorApplication.Instance().getUserInfo() == null){
            return;
        }
        Map<String, String> map = new HashMap();
        map.put("entranceGuardId", greadId);
        map.put("deviceId", deviceId);
        map.put("status", status);//0成功，1失败
        map.put("type", SelletorApplication.Instance().getUserInfo().getMainRelationType());
        map.put("name", SelletorApplication.Instance().getUserInfo().getUserName());
        map.put("phone", SelletorApplication.Instance().getUserInfo().getMobile());
        map.put("sysType", "0");
        map.put("openType", openType);
        map.put("projectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());
        // Project, building and house names are joined with no separator.
        map.put("houseName", SelletorApplication.Instance().getUserInfo().getMainProjectName()+
                SelletorApplication.Instance().getUserInfo().getMainBuildingName()+
                SelletorApplication.Instance().getUserInfo().getMainHouseName());
        map.put("message", message);
        // initDeviceInfo always returns three entries, but they can be null if the package lookup
        // failed.
        if(strings != null && strings.length == 3){
            map.put("phoneModel", strings[2]);//手机型号
            map.put("systemVersion", strings[1]);//系统版本
            map.put("appVersion", strings[0]);//app版本
        }
        map.put("bluetoothVersion", "蓝牙BLE");//蓝牙版本 BLE
        // The response is ignored in both cases, so a failed upload is not retried.
        HttpClient.post(DoorConfig.VISITOR_BLUETOOTH_ADD_URL, map, new SimpleHttpListener<AddBlueToothLogResult>() {
            @Override
            public void onSucceed(AddBlueToothLogResult result) {
            }

            @Override
            public void onFailed(AddBlueToothLogResult result) {

            }
        });
    }

    /**
     * 上传开门记录之前所需要的手机信息数据
     * @return 0 apk版本, 1 系统版本, 2 手机型号
     */
    public static String[] initDeviceInfo() {
        // All three entries are set inside the try after the package lookup, so on
        // NameNotFoundException the OS version and model stay null too.
        String[] strings = new String[3];
        // 获取packagemanager的实例
        PackageManager packageManager = SelletorApplication.Instance().getApplicationContext().getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(SelletorApplication.Instance().getApplicationContext().getPackageName(), 0);
            strings[0]=packageInfo.versionName;
            strings[1]= Build.VERSION.RELEASE;
            strings[2]= Build.MODEL;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return strings;
    }

    /**
     * UI callback: openSusses after a successful open, openFiled on scan failure or after the
     * final failed retry.
     */
    public interface LopeForEmpty{
        public void openSusses();
        public void openFiled();
    }

    /**
     * Same cache lookup as openLockForList, returning the guard id; the last matching entry wins
     * and null is returned when nothing matches.
     */
    public static String SelectGuardId(String mac){
        VistorNewGetBlueToothResult jsonResult2 = (VistorNewGetBlueToothResult) MySharePreferencesForBluetooth.readObject(SelletorApplication.Instance().getUserInfo().getUniqueId()+"KEYSLIST");
        String greadId = null;
        if(jsonResult2 != null){
            if(jsonResult2.getResult() != null){
                if(jsonResult2.getResult().getKeys() != null){
                    for(int i=0; i< jsonResult2.getResult().getKeys().size(); i++){
                        if(jsonResult2.getResult().getKeys() != null){
                            if(jsonResult2.getResult().getKeys().get(i).getBlueToothDeviceVo() != null){
                                if(mac.equals(jsonResult2.getResult().getKeys().get(i).getBlueToothDeviceVo().getMacAddress())){
                                    greadId = jsonResult2.getResult().getKeys().get(i).getBlueToothDeviceVo().getGuardId();
                                }
                            }
                        }

                    }
                }
            }
        }
        return greadId;
    }

    /**
     * Unlike the other lookups this returns an empty string, not null, when there is no cache or
     * no match; the device id is concatenated with "" to make it text.
     */
    public static String selectDeivcId(String mac){
        VistorNewGetBlueToothResult jsonResult2 = (VistorNewGetBlueToothResult) MySharePreferencesForBluetooth.readObject(SelletorApplication.Instance().getUserInfo().getUniqueId() + "KEYSLIST");
        if(jsonResult2 != null && jsonResult2.getResult() != null){
            if(jsonResult2.getResult().getKeys() != null){
                String deviceId = "";
                for(int i=0; i< jsonResult2.getResult().getKeys().size(); i++){
                    if(jsonResult2.getResult().getKeys() != null){
                        if(jsonResult2.getResult().getKeys().get(i).getBlueToothDeviceVo() != null) {
                            if (mac.equals(jsonResult2.getResult().getKeys().get(i).getBlueToothDeviceVo().getMacAddress())) {
                                deviceId = jsonResult2.getResult().getKeys().get(i).getBlueToothDeviceVo().getDeviceId() + "";
                            }
                        }
                    }
                }
                return deviceId;
            }
        }
        return "";
    }

    /**
     * Maps SDK open error codes 1 to 5 to fixed messages for the server record; any other code
     * gives null.
     */
    public static String showFailToast(int code){
        if(code == 1){
            return "开门失败";
        }else if(code == 2){
            return "密钥错误";
        }else if(code == 3){
            return "无授权";
        }else if(code == 4){
            return "获取门禁信息失败";
        }else if(code == 5){
            return "开门超时";
        }
        return null;
    }
}
