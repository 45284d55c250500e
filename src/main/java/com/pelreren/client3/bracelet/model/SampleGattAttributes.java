/*
 * Holds the UUID strings used to find the bracelet's service and characteristics, plus a name
 * table for display. lookup returns the table's name for a UUID, or the caller's default for any
 * UUID not in it.
 */
package com.pelreren.client3.bracelet.model;

import java.util.HashMap;

/**
 * 手环用到的 GATT 服务和特征值的 UUID 及其名称
 */
public class SampleGattAttributes {
    /** 手环服务 */
    public static final String BRACELET_SERVICE = "0000fff0-0000-1000-8000-00805f9b34fb";
    /** 手环上报数据（通知） */
    public static final String BRACELET_NOTIFY = "0000fff1-0000-1000-8000-00805f9b34fb";
    /** 向手环写命令 */
    public static final String BRACELET_WRITE = "0000fff2-0000-1000-8000-00805f9b34fb";
    /**
     * The standard Client Characteristic Configuration descriptor; inintUUID turns on
     * notifications by writing ENABLE_NOTIFICATION_VALUE to it.
     */
    public static final String CLIENT_CHARACTERISTIC_CONFIG = "00002902-0000-1000-8000-00805f9b34fb";

    /**
     * Keys are full lowercase 128-bit strings and lookup matches exactly, so an uppercase form of
     * a listed UUID misses and gets the default.
     */
    private static HashMap<String, String> attributes = new HashMap<String, String>();

    static {
        attributes.put("00001800-0000-1000-8000-00805f9b34fb", "Generic Access");
        attributes.put("00001801-0000-1000-8000-00805f9b34fb", "Generic Attribute");
        attributes.put("0000180a-0000-1000-8000-00805f9b34fb", "Device Information Service");
        attributes.put(BRACELET_SERVICE, "Bracelet Service");
        attributes.put(BRACELET_NOTIFY, "Bracelet Notify");
        attributes.put(BRACELET_WRITE, "Bracelet Write");
        attributes.put("00002a00-0000-1000-8000-00805f9b34fb", "Device Name");
        attributes.put("00002a29-0000-1000-8000-00805f9b34fb", "Manufacturer Name String");
    }

    /**
     * lookup(BRACELET_WRITE, "Unknown") returns "Bracelet Write"; any unlisted uuid returns
     * "Unknown".
     */
    public static String lookup(String uuid, String defaultName) {
        String name = attributes.get(uuid);
        return name == null ? defaultName : name;
    }
}
