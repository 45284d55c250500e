/* Stand-in for Tencent Shadow's PpsController: controls the plug-in process and gives its plug-in loader (not the real Shadow). */
package com.tencent.shadow.dynamic.host;

import android.app.Service;

import com.tencent.shadow.dynamic.loader.PluginLoader;

public class PpsController {

    private final Service service;
    private PluginLoader pluginLoader;

    PpsController(Service service) {
        this.service = service;
    }

    public synchronized PluginLoader getPluginLoader() {
        if (pluginLoader == null) {
            pluginLoader = new PluginLoader(service);
        }
        return pluginLoader;
    }

    /** Ends the plug-in process: its loaded plug-ins are gone. */
    public synchronized void exit() {
        pluginLoader = null;
        service.stopSelf();
    }
}
