/*
 * Lazily creates one manager per table in seven static fields and caches it, so every call after
 * the first returns the same instance. The Context passed on later calls is ignored. clearData
 * nulls all seven fields, so the next getter call builds a fresh manager from the Context it is
 * given.
 */
package com.pelreren.iehp.smart.shkit.database.db;

import android.content.Context;

/**
 * desc 数据库操作帮助类
 */
public class DaoUtils {
    private static FamliyManager famliyManager;
    private static FloorManager floorManager;
    private static RoomManager roomManager;
    private static DeviceManager deviceManager;
    private static AutomationManager automationManager;
    private static SceneManager sceneManager;
    private static SensorManager sensorManager;

    public static FamliyManager getFamilyInstance(Context context) {
        // Only the first caller's Context is used. Later calls get the cached manager whatever
        // they pass.
        if (famliyManager == null) {
            famliyManager = new FamliyManager(context);
        }
        return famliyManager;
    }

    public static FloorManager getFloorInstance(Context context) {
        if (floorManager == null) {
            floorManager = new FloorManager(context);
        }
        return floorManager;
    }

    public static RoomManager getRoomInstance(Context context) {
        if (roomManager == null) {
            roomManager = new RoomManager(context);
        }
        return roomManager;
    }
    public static DeviceManager getDeviceInstance(Context context) {
        if (deviceManager == null) {
            deviceManager = new DeviceManager(context);
        }
        return deviceManager;
    }
    public static AutomationManager getAutomationyInstance(Context context) {
        if (automationManager == null) {
            automationManager = new AutomationManager(context);
        }
        return automationManager;
    }
    public static SceneManager getSceneInstance(Context context) {
        if (sceneManager == null) {
            sceneManager = new SceneManager(context);
        }
        return sceneManager;
    }

    public static SensorManager getSensorInstance(Context context) {
        if(sensorManager == null){
            sensorManager = new SensorManager(context);
        }
        return sensorManager;
    }


    /**
     * Only drops the references. It does not call CloseDataBase on any manager, and the next
     * getter call constructs a new one.
     */
    public static void  clearData(){
        roomManager = null;
        floorManager = null;
        sceneManager = null;
        deviceManager = null;
        sensorManager = null;
        famliyManager = null;
        automationManager = null;
    }
}
