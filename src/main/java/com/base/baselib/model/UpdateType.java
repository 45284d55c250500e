/*
 * Int codes returned by PluginConfigModel.shouldUpdate: 1 for main, 0 for sub, -1 for none.
 */
package com.base.baselib.model;

public class UpdateType {

    public static final int UPDATE_TYPE_MAIN_VERSION = 1;
    public static final int UPDATE_TYPE_NORMAL_VERSION = 0;
    public static final int UPDATE_TYPE_NONE = -1;
}
