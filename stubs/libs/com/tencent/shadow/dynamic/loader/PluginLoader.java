/*
 * Stand-in for Tencent Shadow's plug-in loader (not the real Shadow). It keeps which plug-in parts
 * are loaded and starts their activities by the intent it is given; no plug-in code is loaded, so
 * a plug-in's own services cannot be bound.
 */
package com.tencent.shadow.dynamic.loader;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public class PluginLoader {

    private final Context context;
    private final Map<String, Boolean> loaded = new HashMap<>();

    public PluginLoader(Context context) {
        this.context = context;
    }

    public synchronized void loadPlugin(String partKey) {
        loaded.put(partKey, true);
    }

    public synchronized Map<String, Boolean> getLoadedPlugin() {
        return new HashMap<>(loaded);
    }

    public Intent convertActivityIntent(Intent pluginActivityIntent) {
        return new Intent(pluginActivityIntent);
    }

    public void startActivityInPluginProcess(Intent intent) {
        context.startActivity(intent);
    }

    public boolean bindPluginService(Intent intent, PluginServiceConnection connection, int flags) {
        return false;
    }
}
