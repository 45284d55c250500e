/*
 * Stand-in for Tencent Shadow's ManagerFactory (not the real Shadow): the plug-in manager's code
 * provides com.tencent.shadow.dynamic.impl.ManagerFactoryImpl, which DynamicPluginManager looks up
 * by that name.
 */
package com.tencent.shadow.dynamic.host;

import android.content.Context;

public interface ManagerFactory {
    PluginManagerImpl buildManager(Context context);
}
