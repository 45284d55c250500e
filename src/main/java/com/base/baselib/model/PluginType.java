package com.base.baselib.model;

/**
 * Ordinals are stored as plain type ints and used in file names, so reordering changes what stored
 * values mean.
 */
public enum PluginType {

    //Manager apk类型，0 是manager
    TYPE_MANAGER,
    TYPE_LOADER,
    TYPE_UNUSE,//不使用这个属性
    TYPE_PLUGIN
}
