/*
 * Builds the concrete dynamic plugin manager whenever the framework calls this factory, passing it
 * the given context.
 */
package com.tencent.shadow.dynamic.impl;

import android.content.Context;

import com.tencent.shadow.dynamic.host.ManagerFactory;
import com.tencent.shadow.dynamic.host.PluginManagerImpl;
import com.zenvetra.AppDynamicPluginManager;

/**
 * manager 插件的入口，Shadow 的 DynamicPluginManager 按类名查找它
 */
public final class ManagerFactoryImpl implements ManagerFactory {
    @Override
    public PluginManagerImpl buildManager(Context context) {
        // A new manager is created on every call, and nothing is cached here.
        return new AppDynamicPluginManager(context);
    }
}
