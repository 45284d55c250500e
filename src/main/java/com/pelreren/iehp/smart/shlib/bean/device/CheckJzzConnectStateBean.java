/*
 * BaseBean response whose data is one Device object; data stays null until setData is called.
 */
package com.pelreren.iehp.smart.shlib.bean.device;

import com.pelreren.iehp.smart.shlib.bean.BaseBean;
import com.pelreren.iehp.smart.shlib.bean.Device;

public class CheckJzzConnectStateBean extends BaseBean {

    private Device data;

    public Device getData() {
        return data;
    }

    public void setData(Device data) {
        this.data = data;
    }

}
