/*
 * Models one row of a grouped device list. A header row holds a name and starts with expand set to
 * true. A content row holds a Device instead. Both kinds carry an index, and devices is a public
 * list of further rows of this same type.
 */
package com.pelreren.iehp.smart.shkit.activity.home.adddevice.model;

import com.pelreren.iehp.smart.shlib.bean.Device;

import java.util.List;

public class AddDeviceTypeModel {

    /**
     * Row kinds stored in type. createHeader and createContent pass these values to the
     * constructors.
     */
    public static int TYPE_HEADER = 1;
    public static int TYPE_CONTENT = 2;

    public int type;
    public int index;
    public String name;
    public Device device;
    public List<AddDeviceTypeModel> devices;
    public boolean expand;

    public AddDeviceTypeModel(int type, String name, int index) {
        this.type = type;
        this.name = name;
        this.expand = true;
        this.index = index;
    }

    /**
     * Content rows set only the device, so name stays null and expand stays false.
     */
    public AddDeviceTypeModel(int type, Device device, int index) {
        this.type = type;
        this.device = device;
        this.index = index;
    }

    public static AddDeviceTypeModel createHeader(String name, int index) {
        return new AddDeviceTypeModel(TYPE_HEADER, name, index);
    }

    public static AddDeviceTypeModel createContent(Device device, int index) {
        return new AddDeviceTypeModel(TYPE_CONTENT, device, index);
    }

}
