/*
 * Stores lists of third-layer nodes per device SN as serialized files under LOCALPATH, with an
 * in-memory map in front of the files. Reads check the map first and fall back to the file.
 * Updates write a file and refresh the map, and deletes clear both. Every method that touches the
 * map is synchronized on the class, and init creates the directory.
 */
package com.garrozo.iehp.pelreren.iehp.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 设备节点信息（网关上报的第三层节点）按设备 SN 存为本地文件，并在内存中缓存
 */
public class DeviceFileUtil {
    /**
     * Computed once, when the class loads, from the external storage root.
     */
    public static final String LOCALPATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/GSH/device/";

    private static final HashMap<String, List<ParseProtoBufDataBean.FirstLayerNode.SecondLayerNode.ThirdLayerNode>> cache = new HashMap<>();

    public static void init(Context context) {
        FileUtil.createDir(new File(LOCALPATH));
    }

    public synchronized static List<ParseProtoBufDataBean.FirstLayerNode.SecondLayerNode.ThirdLayerNode> getDeviceLayerNode(String sn) {
        List<ParseProtoBufDataBean.FirstLayerNode.SecondLayerNode.ThirdLayerNode> nodes = cache.get(sn);
        // A null result is not cached, so a missing or unreadable file is read again on the next
        // call.
        if (nodes == null) {
            nodes = getDeviceLayerNodeWithoutCache(sn);
            if (nodes != null) {
                cache.put(sn, nodes);
            }
        }
        // The cached list itself is returned, so changes a caller makes to it show up in later
        // calls.
        return nodes;
    }

    @SuppressWarnings("unchecked")
    public synchronized static List<ParseProtoBufDataBean.FirstLayerNode.SecondLayerNode.ThirdLayerNode> getDeviceLayerNodeWithoutCache(String sn) {
        // Only ArrayList, HashMap and ThirdLayerNode may appear in the stream; any other class
        // makes readObject return null. The unchecked cast does not check the element type.
        Object object = FileUtil.readObject(LOCALPATH + sn, ArrayList.class, HashMap.class,
                ParseProtoBufDataBean.FirstLayerNode.SecondLayerNode.ThirdLayerNode.class);
        return object instanceof List ? (List<ParseProtoBufDataBean.FirstLayerNode.SecondLayerNode.ThirdLayerNode>) object : null;
    }

    public synchronized static void updateDeviceLayerNode(String sn, List<ParseProtoBufDataBean.FirstLayerNode.SecondLayerNode.ThirdLayerNode> nodes, File file) {
        // A failed write is only logged by FileUtil, so the map still takes the new list.
        FileUtil.writeObject(nodes, file);
        cache.put(sn, nodes);
    }

    public synchronized static void deleteDeviceLayerNode(String sn) {
        cache.remove(sn);
        FileUtil.deleteFile(new File(LOCALPATH + sn));
    }
}
