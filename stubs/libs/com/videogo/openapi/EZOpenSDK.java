/*
 * Stand-in for the EZVIZ SDK's EZOpenSDK (not the real SDK). There is no camera cloud behind it:
 * every device serial answers as an online camera with one channel, a storage card in order and
 * current firmware; a device counts as registered once a Wi-Fi configuration through this object
 * has run for it. Video levels set here are kept per device for this process.
 */
package com.videogo.openapi;

import android.app.Application;
import android.content.Context;

import com.videogo.exception.BaseException;
import com.videogo.openapi.bean.EZAccessToken;
import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.openapi.bean.EZDeviceInfo;
import com.videogo.openapi.bean.EZDeviceRecordFile;
import com.videogo.openapi.bean.EZDeviceUpgradeStatus;
import com.videogo.openapi.bean.EZDeviceVersion;
import com.videogo.openapi.bean.EZProbeDeviceInfo;
import com.videogo.openapi.bean.EZProbeDeviceInfoResult;
import com.videogo.openapi.bean.EZStorageStatus;
import com.videogo.wificonfig.APWifiConfig;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class EZOpenSDK {

    /** Error code of a probe for a device that has not come online yet. */
    private static final int DEVICE_NOT_ONLINE = 120023;

    private static volatile EZOpenSDK instance;

    private volatile String accessToken;
    private final Set<String> registered = Collections.newSetFromMap(new ConcurrentHashMap<>());
    private final Map<String, EZConstants.EZVideoLevel> videoLevels = new ConcurrentHashMap<>();

    public static boolean initLib(Application application, String appKey) {
        if (instance == null) {
            instance = new EZOpenSDK();
        }
        return true;
    }

    public static void showSDKLog(boolean show) {
    }

    public static void enableP2P(boolean enable) {
    }

    /** Null until initLib has run. */
    public static EZOpenSDK getInstance() {
        return instance;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public EZAccessToken getEZAccessToken() {
        return accessToken == null ? null : new EZAccessToken(accessToken);
    }

    public EZPlayer createPlayer(String deviceSerial, int cameraNo) {
        return new EZPlayer();
    }

    public EZDeviceInfo getDeviceInfo(String deviceSerial) throws BaseException {
        List<EZCameraInfo> cameras = new ArrayList<>();
        cameras.add(new EZCameraInfo(1, videoLevel(deviceSerial)));
        return new EZDeviceInfo(1, 0, true, EZConstants.EZTalkbackCapability.EZTalkbackFullDuplex, cameras);
    }

    public boolean setVideoLevel(String deviceSerial, int cameraNo, int videoLevel) throws BaseException {
        for (EZConstants.EZVideoLevel level : EZConstants.EZVideoLevel.values()) {
            if (level.getVideoLevel() == videoLevel) {
                videoLevels.put(deviceSerial, level);
                return true;
            }
        }
        throw new BaseException(400025, "清晰度不支持");
    }

    private EZConstants.EZVideoLevel videoLevel(String deviceSerial) {
        EZConstants.EZVideoLevel level = videoLevels.get(deviceSerial);
        return level == null ? EZConstants.EZVideoLevel.VIDEO_LEVEL_BALANCED : level;
    }

    public boolean controlPTZ(String deviceSerial, int cameraNo, EZConstants.EZPTZCommand command,
                              EZConstants.EZPTZAction action, int speed) throws BaseException {
        return true;
    }

    public List<EZStorageStatus> getStorageStatus(String deviceSerial) throws BaseException {
        List<EZStorageStatus> list = new ArrayList<>();
        list.add(new EZStorageStatus(0, 0, 0));
        return list;
    }

    public boolean formatStorage(String deviceSerial, int index) throws BaseException {
        return true;
    }

    /** The card holds one recording covering the whole period asked for. */
    public List<EZDeviceRecordFile> searchRecordFileFromDevice(String deviceSerial, int cameraNo,
                                                               Calendar startTime, Calendar endTime) throws BaseException {
        List<EZDeviceRecordFile> list = new ArrayList<>();
        if (startTime.before(endTime)) {
            list.add(new EZDeviceRecordFile((Calendar) startTime.clone(), (Calendar) endTime.clone()));
        }
        return list;
    }

    public EZDeviceVersion getDeviceVersion(String deviceSerial) throws BaseException {
        return new EZDeviceVersion("V5.3.0 build 210101", 0);
    }

    public EZDeviceUpgradeStatus getDeviceUpgradeStatus(String deviceSerial) throws BaseException {
        return new EZDeviceUpgradeStatus(1, 100);
    }

    public boolean upgradeDevice(String deviceSerial) throws BaseException {
        return true;
    }

    public EZProbeDeviceInfoResult probeDeviceInfo(String deviceSerial, String deviceType) {
        EZProbeDeviceInfo info = new EZProbeDeviceInfo(0);
        if (registered.contains(deviceSerial)) {
            return new EZProbeDeviceInfoResult(info, null);
        }
        return new EZProbeDeviceInfoResult(info, new BaseException(DEVICE_NOT_ONLINE, "设备不在线"));
    }

    /** The device joins the Wi-Fi and registers; the stages are reported on a worker thread. */
    public void startConfigWifi(Context context, String deviceSerial, String ssid, String password,
                                EZConstants.EZWiFiConfigMode mode,
                                EZOpenSDKListener.EZStartConfigWifiCallback callback) {
        new Thread(() -> {
            callback.onStartConfigWifiCallback(deviceSerial, EZConstants.EZWifiConfigStatus.DEVICE_WIFI_CONNECTING);
            callback.onStartConfigWifiCallback(deviceSerial, EZConstants.EZWifiConfigStatus.DEVICE_WIFI_CONNECTED);
            registered.add(deviceSerial);
            callback.onStartConfigWifiCallback(deviceSerial, EZConstants.EZWifiConfigStatus.DEVICE_PLATFORM_REGISTED);
        }).start();
    }

    public void stopConfigWiFi() {
    }

    public void startAPConfigWifiWithSsid(String ssid, String password, String deviceSerial, String verifyCode,
                                          String apSsid, String apPassword, boolean autoConnect,
                                          APWifiConfig.APConfigCallback callback) {
        new Thread(() -> {
            registered.add(deviceSerial);
            callback.onSuccess();
        }).start();
    }

    public void stopAPConfigWifiWithSsid() {
    }
}
