/*
 * Loads a device's name and condition entries into a settings screen's label and list.
 */
package com.pelreren.iehp.smart.shkit.activity.home.device.setting.smartmirror;

import android.widget.TextView;

import com.pelreren.iehp.smart.shlib.bean.Device;
import com.pelreren.iehp.smart.shlib.bean.ExtsBean;

import java.util.List;

public class SmartMirrorDataUtil {
    public static void setCommonSmartMirror(Device device, TextView tvDeviceName, List<ExtsBean> extsBeans) {
        tvDeviceName.setText(device.getDeviceName());
        // The list is emptied first, so it ends up holding only this device's entries; a device
        // with no exts leaves it empty.
        extsBeans.clear();
        if (device == null || device.getExts().isEmpty()) {
            return;
        }
        List<ExtsBean> exts = device.getExts();
        for (ExtsBean ext : exts) {
            // Each entry is a new ExtsBean with only identifier, operator, param and right value
            // copied, so setters called on list entries do not change the device's own beans.
            ExtsBean extsBean = new ExtsBean();
            extsBean.setBasMeteId(ext.getBasMeteId());
            extsBean.setOperator(ext.getOperator());
            extsBean.setParam(ext.getParam());
            extsBean.setRightValue(ext.getRightValue());
            extsBeans.add(extsBean);
        }
    }
}
