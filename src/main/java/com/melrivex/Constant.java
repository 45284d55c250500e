/*
 * Holds the integer request ids and the string Bundle keys that the host and the plugin manager
 * share. ActivityDynamicManager.enter compares a request's long fromId with the FROM_ID values to
 * pick an action, and reads that request's Bundle arguments under the KEY names. Each field is a
 * public static final literal, so Java copies its value into every class that uses it: changing a
 * value means recompiling every caller, or the two sides will disagree without any error.
 */
package com.melrivex;

public class Constant {
    /**
     * ActivityDynamicManager.enter handles NOOP, LOAD_PLUGIN, JUST_RUN_PLUGIN, START_PLUGIN,
     * UPDATE, PLUGIN_INFO_LIST and SHOULD_USE_PLUGIN from this range. An id with no branch there,
     * such as BIND_SERVICE or RESTART, does nothing, and its callback is never called.
     */
    public final static int FROM_ID_NOOP = 1000;
    public final static int FROM_ID_LOAD_PLUGIN = 1001;
    public final static int FROM_ID_JUST_RUN_PLUGIN = 1002;
    public final static int FROM_ID_BIND_SERVICE = 1003;
    public final static int FROM_ID_RESTART = 1004;
    public final static int FROM_ID_START_PLUGIN = 1005;
    public final static int FROM_ID_UPDATE = 1006;
    public final static int FROM_ID_MANAGER_UPDATE_STATE = 1007;
    public final static int FROM_ID_PLUGIN_INFO_LIST = 1008;
    public final static int FROM_ID_SHOULD_USE_PLUGIN = 1009;
    public final static int FROM_ID_MANAGER_UPDATE = 1010;

    /**
     * enter reads the part name under KEY_PLUGIN_IS_RUNNING_PART_KEY and answers 1, 0 or -1
     * instead of a boolean.
     */
    public final static int FROM_ID_IS_PLUGIN_RUNNING = 1;

    public final static int FROM_ID_LOADED_PLUGIN = 2;

    /**
     * enter tests ids in one if-else chain, so every id must stay distinct or the earlier branch
     * would take both; this one has no branch there, and only 4444 triggers an exit.
     */
    public final static int FROM_ID_KILL_MANAGER = 444;

    public final static int FROM_ID_EXIT = 4444;

    /**
     * enter has no branch for the 2000 and 3000 ranges.
     */
    public final static int FROM_ID_COMMON_REGISTER_REFRESH = 2000;

    public final static int FROM_ID_COMMON_DEVICE_STATE = 2001;

    public final static int FROM_ID_COMMON_LINKAGE_DEFAULT_PARAM = 2002;

    public final static int FROM_ID_COMMON_SENSOR_STATE = 2003;

    public final static int FROM_ID_COMMON_VIRTUAL_EXT = 2004;

    public final static int FROM_ID_COMMON_GET_STATE_CALLBACK = 2005;

    public final static int FROM_ID_COMMON_IS_CAMERA_BY_SCAN_RESULT = 2006;

    public final static int FROM_ID_COMMON_DECODE_DEVICE_INFO = 2007;

    public final static int FROM_ID_IS_YS_CAMERA = 2008;

    public final static int FROM_ID_COMMON_IS_WIFI_DEVICE = 3000;

    public final static int FROM_ID_COMMON_IS_SENSOR_DEVICE = 3001;

    /**
     * All keys share one Bundle namespace, so two keys with the same text would overwrite each
     * other's values.
     */
    public final static String KEY_UUID = "GSH_KEY_UUID";

    public final static String KEY_SCAN_RESULT = "GSH_KEY_SCAN_RESULT";

    public final static String KEY_BOOLEAN = "GSH_KEY_BOOLEAN";

    public final static String KEY_DEVICE_INFO = "GSH_KEY_DEVICE_INFO";

    public final static String KEY_DEVICE_MODEL = "GSH_KEY_DEVICE_MODEL";

    public final static String KEY_DEVICE_BEAN = "GSH_KEY_DEVICE_BEAN";

    public final static String KEY_DEVICE_ID = "GSH_KEY_DEVICE_ID";

    public final static String KEY_MSG_BEAN = "GSH_KEY_MSG_BEAN";

    public final static String KEY_SENSOR_STATE_BEAN = "GSH_KEY_SENSOR_STATE_BEAN";

    public final static String KEY_DEVICE_PARAMS = "GSH_KEY_DEVICE_PARAMS";

    public final static String KEY_FAMILY_PERMISSION = "GSH_KEY_FAMILY_PERMISSION";

    public final static String KEY_DEVICE_NAME = "GSH_KEY_DEVICE_NAME";

    public final static String KEY_AGREEMENT_ID = "GSH_KEY_AGREEMENT_ID";

    public final static String KEY_DEVICE_TYPE = "GSH_KEY_DEVICE_TYPE";

    public final static String KEY_DEVICE_INTRODUCE_PIC = "GSH_KEY_DEVICE_INTRODUCE_PIC";

    public final static String KEY_MANUFACTURER_ID = "GSH_KEY_MANUFACTURER_ID";

    public final static String KEY_EDIT_DEVICE_FROM = "GSH_KEY_EDIT_DEVICE_FROM";

    public final static String KEY_ROOM_ID = "GSH_KEY_ROOM_ID";

    public final static String KEY_IS_HOME_ENTER = "GSH_KEY_IS_HOME_ENTER";

    public final static String FLAG_SMART_MIRROR = "GSH_FLAG_SMART_MIRROR";

    public final static int EDIT_DEVICE_FROM_DEVICE_MANAGER = 100;

    public final static int EDIT_DEVICE_FROM_DEVICE_CONTROL = 200;

    public final static String KEY_PLUGIN_ZIP_PATH = "GSH_pluginZipPath";

    public final static String KEY_INFRARED_INFO_BEAN = "GSH_KEY_INFRARED_INFO_BEAN";

    public final static String KEY_COMMON_TYPE_KEY = "GSH_KEY_COMMON_TYPE_KEY";

    public final static String KEY_COMMON_FROM_TYPE_KEY = "GSH_KEY_COMMON_FROM_TYPE_KEY";

    public final static String KEY_COMMON_DEFAULT_EXT_KEY = "GSH_KEY_COMMON_DEFAULT_EXT_KEY";

    public final static String KEY_COMMON_LINK_TYPE_KEY = "GSH_KEY_COMMON_LINK_TYPE_KEY";

    public final static String KEY_COMMON_DEVICE_TYPE_KEY = "GSH_KEY_COMMON_DEVICE_TYPE_KEY";

    public final static String KEY_COMMON_PARAMS_KEY = "GSH_KEY_COMMON_PARAMS_KEY";

    public final static String KEY_COMMON_FLAG_KEY = "GSH_KEY_COMMON_FLAG_KEY";

    /**
     * enter reads this as a Parcelable PluginConfigModel for the load, just-run and start
     * requests; a missing entry arrives as null.
     */
    public final static String KEY_PLUGIN_MODEL = "GSH_KEY_PLUGIN_MODEL";

    public final static String KEY_PLUGIN_TARGET_KEY = "GSH_KEY_PLUGIN_TARGET_KEY";

    public final static String KEY_PLUGIN_TARGET_OBJ_KEY = "GSH_KEY_PLUGIN_TARGET_OBJ_KEY";

    /**
     * Read with getInt, so an absent entry id becomes 0.
     */
    public final static String KEY_PLUGIN_ENTER_ID_KEY = "GSH_KEY_PLUGIN_ENTER_ID_KEY";

    public final static String KEY_PLUGIN_IS_RUNNING_PART_KEY = "GSH_KEY_PLUGIN_IS_RUNNING_PART_KEY";

    public final static String KEY_PLUGIN_PART_KEY = "GSH_KEY_PLUGIN_PART_KEY";

    public final static String KEY_ACTIVITY_CLASSNAME = "GSH_KEY_ACTIVITY_CLASSNAME";

    /**
     * Holds a nested Bundle that executePlugin copies into the launched plugin intent before
     * adding the business parameters.
     */
    public final static String KEY_EXTRAS = "GSH_KEY_EXTRAS";
}
