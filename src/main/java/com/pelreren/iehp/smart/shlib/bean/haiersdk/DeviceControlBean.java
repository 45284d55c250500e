/*
 * Extends its base bean with one usn string, which stays null until set.
 */
package com.pelreren.iehp.smart.shlib.bean.haiersdk;

public class DeviceControlBean extends HaierBaseBean {

    private String usn;

    public String getUsn() {
        return usn;
    }

    public void setUsn(String usn) {
        this.usn = usn;
    }
}
