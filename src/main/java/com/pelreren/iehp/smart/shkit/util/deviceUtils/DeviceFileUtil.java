package com.pelreren.iehp.smart.shkit.util.deviceUtils;

import com.garrozo.iehp.pelreren.iehp.util.ParseProtoBufDataBean;

import java.io.File;
import java.util.List;

/**
 * Facade that forwards every call to the same-named class in the util package. These methods are
 * static synchronized, so they lock on this class, not on the delegate.
 */
public class DeviceFileUtil {
    private DeviceFileUtil() {

    }

    /**
     * Same value as the delegate's LOCALPATH, re-exported so callers in this package can read it
     * here.
     */
    public static final String LOCALPATH = com.garrozo.iehp.pelreren.iehp.util.DeviceFileUtil.LOCALPATH;


    /**
     * 读取设备所有的 node 信息，不使用本地缓存
     *
     * @param proId 产品 id
     */
    public synchronized static List<ParseProtoBufDataBean.FirstLayerNode.SecondLayerNode.ThirdLayerNode> getDeviceLayerNodeWithoutCache(String proId) {
        return com.garrozo.iehp.pelreren.iehp.util.DeviceFileUtil.getDeviceLayerNodeWithoutCache(proId);
    }


    /**
     * 读取缓存的设备所有的 node 信息
     *
     * @param proId 产品 id
     */
    public synchronized static List<ParseProtoBufDataBean.FirstLayerNode.SecondLayerNode.ThirdLayerNode> getDeviceLayerNode(String proId) {
        return com.garrozo.iehp.pelreren.iehp.util.DeviceFileUtil.getDeviceLayerNode(proId);
    }


    /**
     * 更新设备所有的 node 信息到本地
     * @param proId : 产品 id
     * @param thirdLayerNodes ：请求到的所有 node
     * @param cacheDirectory : 缓存目录
     */
    public synchronized static void updateDeviceLayerNode(String proId, List<ParseProtoBufDataBean.FirstLayerNode.SecondLayerNode.ThirdLayerNode> thirdLayerNodes, File cacheDirectory) {
        com.garrozo.iehp.pelreren.iehp.util.DeviceFileUtil.updateDeviceLayerNode(proId, thirdLayerNodes, cacheDirectory);
    }

    /**
     * 删除设备的 node 本地缓存
     * @param proId 产品 id
     */
    public synchronized static void deleteDeviceLayerNode(String proId) {
       com.garrozo.iehp.pelreren.iehp.util.DeviceFileUtil.deleteDeviceLayerNode(proId);
    }
}
