/*
 * Helpers for grouping and searching lists. getFirstLetter upper-cases the first character; no
 * pinyin conversion happens here, so a non-Latin character comes back unchanged. searchBrand keeps
 * brands whose name contains the query, case-sensitively. searchDevice walks the kind, type and
 * model levels and keeps models whose description or type string contains the query, ignoring
 * case. Both searches return new lists in input order.
 */
package com.pelreren.iehp.smart.shkit.util;

import com.pelreren.iehp.smart.shlib.bean.Device;
import com.pelreren.iehp.smart.shlib.bean.DeviceTemplateBean;
import com.pelreren.iehp.smart.shlib.bean.KkBrandsBean;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 拼音工具类
 */
public class PinyinUtils {
    /**
     * Expects a non-empty name: "" throws StringIndexOutOfBoundsException and null throws
     * NullPointerException. Both branches return the same value, e.g. "apple" gives "A".
     */
    public static String getFirstLetter(String name) {
        String first = name.substring(0, 1);
        Pattern pattern = Pattern.compile("^[A-Za-z]+$");
        if (pattern.matcher(first).matches()) {
            return name.substring(0, 1).toUpperCase();
        }
        return name.substring(0, 1).toUpperCase();
    }

    //品牌
    public static List<KkBrandsBean.DataBean.DataListBean> searchBrand(List<KkBrandsBean.DataBean.DataListBean> deviceList, String name) {
        List<KkBrandsBean.DataBean.DataListBean> dll = new ArrayList<KkBrandsBean.DataBean.DataListBean>();
        for (int i = 0; i < deviceList.size(); i++) {
            // Case-sensitive, so "Sony" does not match "sony"; an empty query matches every brand.
            if (deviceList.get(i).getName().contains(name)) {
                dll.add(deviceList.get(i));
            }
        }
        return dll;
    }

    //设备
    public static List<Device> searchDevice(List<DeviceTemplateBean.DataBean.DeviceKindListBean> deviceList, String name) {
        List<Device> devices = new ArrayList<Device>();
        for (int i = 0; i < deviceList.size(); i++) {
            for (int j = 0; j < deviceList.get(i).getDeviceTypeList().size(); j++) {
                for (int k = 0; k < deviceList.get(i).getDeviceTypeList().get(j).getDeviceModelList().size(); k++) {
                    // Lower-cases both sides, so query "LAMP" matches description "Desk lamp"; an
                    // empty query keeps every model.
                    if (deviceList.get(i).getDeviceTypeList().get(j).getDeviceModelList().get(k).getModelNameDesc().toLowerCase().contains(name.toLowerCase())
                            || deviceList.get(i).getDeviceTypeList().get(j).getDeviceModelList().get(k).getDeviceTypeStr().toLowerCase().contains(name.toLowerCase())) {
                        devices.add(deviceList.get(i).getDeviceTypeList().get(j).getDeviceModelList().get(k));
                    }
                }
            }
        }
        return devices;
    }
}
