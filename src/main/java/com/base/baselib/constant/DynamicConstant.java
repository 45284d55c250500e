/*
 * Defines string keys for stored "using" state, cached "newest" state and currently running plugin
 * state. Two lookups map a numeric type to the matching using key or newest model key.
 */
package com.base.baselib.constant;

public class DynamicConstant {
    public static final String USING_MAIN_VERSION_IN_APP = "DynamicConstant_USING_MAIN_VERSION_IN_APP";
    public static final String USING_PART_PLUGINS_IN_APP = "DynamicConstant_USING_PART_PLUGINS_IN_APP";
    public static final String USING_PART_PLUGINS_PRE_IFX = "USING_PART_PLUGINS_PRE_IFX__";

    //store
    public static final String USING_MANAGER_PLUGIN_MODEL = "DynamicConstant_USING_MANAGER_PLUGIN_MODEL";
    public static final String USING_LOADER_PLUGIN_MODEL = "DynamicConstant_USING_LOADER_PLUGIN_MODEL";
    public static final String USING_BASE_PLUGIN_MODEL = "DynamicConstant_USING_BASE_PLUGIN_MODEL";

    /**
     * Index order is manager, loader, base, so type 0, 1 and 2 select those keys; PluginType
     * ordinals 0 and 1 line up with manager and loader.
     */
    private static final String[] BASE_TYPE_USING_MODEL_KEY = {USING_MANAGER_PLUGIN_MODEL, USING_LOADER_PLUGIN_MODEL, USING_BASE_PLUGIN_MODEL};

    public static String getBaseTypeUsingModelKey(int type) {
        // Any type outside 0 to 2 throws ArrayIndexOutOfBoundsException, since there is no range
        // check.
        return BASE_TYPE_USING_MODEL_KEY[type];
    }

    /**
     * The NEWEST_ constants are compile-time constant strings, so this array gets their values
     * even though they are declared further down the class.
     */
    private static final String[] BASE_TYPE_NEWEST_MODEL_KEY = {DynamicConstant.NEWEST_MANAGER_PLUGIN_MODEL, DynamicConstant.NEWEST_LOADER_PLUGIN_MODEL, DynamicConstant.NEWEST_BASE_PLUGIN_MODEL};

    public static String getBaseTypeNewestModelKey(int type) {
        return BASE_TYPE_NEWEST_MODEL_KEY[type];
    }

    //cache
    public static final String NEWEST_MANAGER_PLUGIN_MODEL = "DynamicConstant_NEWEST_MANAGER_PLUGIN_MODEL";
    public static final String NEWEST_LOADER_PLUGIN_MODEL = "DynamicConstant_NEWEST_LOADER_PLUGIN_MODEL";
    public static final String NEWEST_BASE_PLUGIN_MODEL = "DynamicConstant_NEWEST_BASE_PLUGIN_MODEL";

    public static final String NEWEST_MAIN_VERSION_IN_APP = "DynamicConstant_NEWEST_MAIN_VERSION_IN_APP";
    //cur running
    public static final String CUR_MANAGER_PLUGIN = "DynamicConstant_CUR_MANAGER_PLUGIN";
    public static final String CUR_LOADER_PLUGIN = "DynamicConstant_CUR_LOADER_PLUGIN";
    public static final String CUR_BASE_PLUGIN = "DynamicConstant_CUR_BASE_PLUGIN";

}
