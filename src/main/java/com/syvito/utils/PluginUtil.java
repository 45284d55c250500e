/*
 * Holds the fixed part keys and versions of the plugins bundled with the app and stores the loader
 * and manager models in use and newest in MMKV, keyed by type ordinal. generatePackagePlugin
 * builds the model for a bundled manager or loader. PluginHelper copies that model's file out of
 * assets and saves it as the loader in use.
 */
package com.syvito.utils;

import com.base.baselib.constant.DynamicConstant;
import com.base.baselib.model.PluginConfigModel;
import com.base.baselib.model.PluginType;
import com.tencent.mmkv.MMKV;

public class PluginUtil {
    public static final String LOADER_PART_KEY = "loader";
    public static final String MANAGER_PART_KEY = "manager";
    public static final String[] PACKAGE_PLUGIN_PART_KEY={MANAGER_PART_KEY,LOADER_PART_KEY};
    public static PluginConfigModel getUsingPluginModelByType(PluginType type){
        return MMKV.defaultMMKV().decodeParcelable(DynamicConstant.getBaseTypeUsingModelKey(type.ordinal()), PluginConfigModel.class);
    }
    public static void saveUsingPluginModel(PluginConfigModel model){
        MMKV.defaultMMKV().encode(DynamicConstant.getBaseTypeUsingModelKey(model.getType()),model);
    }
    public static PluginConfigModel getNewestPluginModelByType(PluginType type){
        return MMKV.defaultMMKV().decodeParcelable(DynamicConstant.getBaseTypeNewestModelKey(type.ordinal()), PluginConfigModel.class);
    }
    public static void saveNewestPluginModel(PluginConfigModel model){
        MMKV.defaultMMKV().encode(DynamicConstant.getBaseTypeNewestModelKey(model.getType()),model);
    }
    /**
     * Any part other than "manager" or "loader", including null, counts as an ordinary plugin.
     */
    public static PluginType getPluginTypeByPart(String part){
        if (MANAGER_PART_KEY.equals(part)){
            return PluginType.TYPE_MANAGER;
        }else if(LOADER_PART_KEY.equals(part)){
            return PluginType.TYPE_LOADER;
        }else {
            return PluginType.TYPE_PLUGIN;
        }
    }
    public static void setUsingMainVersion(int usingMainVersion){
        MMKV.defaultMMKV().putInt("DynamicConstant_USING_MAIN_VERSION_IN_APP",usingMainVersion);
    }
    public static int getUsingMainVersion() {
        // Defaults to 2 when nothing is stored, the bundled loader's main version.
        return MMKV.defaultMMKV().getInt("DynamicConstant_USING_MAIN_VERSION_IN_APP",2);
    }
    private final static int MANAGER_MAIN_VERSION=-1;//常量，不传递
    /**
     * Indexed by type ordinal, so TYPE_MANAGER must have ordinal 0 and TYPE_LOADER ordinal 1.
     */
    private final static int[] PACKAGE_PLUGIN_SUBVERSION={26/*manager*/,8/*loader*/};
    /**
     * Manager gives main -1, sub 26, minimum 38, part "manager". Loader gives main 2, sub 8,
     * minimum 30, part "loader". Only these two types are valid: an ordinal of 2 or more would
     * index past both arrays.
     */
    public static PluginConfigModel generatePackagePlugin(PluginType type) {
        PluginConfigModel model=new PluginConfigModel();
        model.setMainVersion(type==PluginType.TYPE_MANAGER?MANAGER_MAIN_VERSION:2);
        model.setSubVersion(PACKAGE_PLUGIN_SUBVERSION[type.ordinal()]);
        model.setMinSupportVersion(type==PluginType.TYPE_MANAGER?38:30);
        model.setPart(PACKAGE_PLUGIN_PART_KEY[type.ordinal()]);
        model.setType(type.ordinal());
        return model;
    }
}
