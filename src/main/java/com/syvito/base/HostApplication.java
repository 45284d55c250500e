/*
 * Gives host code one shared instance for reaching the dynamic plugin manager held by the
 * PluginManager utility. It also offers a static call that asks that manager to exit the plugin.
 */
package com.syvito.base;

import com.melrivex.Constant;
import com.syvito.utils.PluginManager;

/**
 * 宿主访问插件管理器的入口，管理器由 PluginManager 持有
 */
public class HostApplication {
    private static final HostApplication sApp = new HostApplication();

    public static HostApplication getApp() {
        return sApp;
    }

    public com.tencent.shadow.dynamic.host.PluginManager getPluginManager() {
        return PluginManager.getInstance().getPluginManager();
    }

    /**
     * 退出插件进程。切换账号（true）和关闭智能家居（false）时都会退出。
     */
    public static void exitPlugin(boolean accountChanged) {
        com.tencent.shadow.dynamic.host.PluginManager pluginManager = getApp().getPluginManager();
        if (pluginManager != null) {
            // The exit is requested as an enter call with the exit from-id. Nothing happens when
            // no manager is available.
            pluginManager.enter(PluginManager.getApp(), Constant.FROM_ID_EXIT, null, null);
        }
    }
}
