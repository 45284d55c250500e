/*
 * Installs and loads a plugin from a zip path, then binds one of its services through the plugin
 * loader on a private single-thread executor. enter accepts only fromId 1003 and rejects every
 * other id. The bundle supplies the zip path, part key, service class name and optional extras.
 * The EnterCallback is told to close its loading view once binding has been requested, and the
 * connection object only logs events.
 */
package com.zenvetra;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import com.zenvetra.utils.AbiHelper;
import com.tencent.shadow.core.manager.installplugin.InstalledPlugin;
import com.tencent.shadow.dynamic.host.EnterCallback;
import com.tencent.shadow.dynamic.loader.PluginServiceConnection;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ServiceDynamicManager extends FastPluginManager {
    private AppDynamicPluginManager appDynamicPluginManager;
    private Context mCurrentContext;
    /**
     * One worker thread runs install, load and bind tasks one at a time, in submission order, off
     * the caller's thread.
     */
    private ExecutorService executorService;

    public ServiceDynamicManager(Context context, AppDynamicPluginManager appDynamicPluginManager) {
        super(context);
        this.executorService = Executors.newSingleThreadExecutor();
        this.appDynamicPluginManager = appDynamicPluginManager;
        this.mCurrentContext = context;
    }

    @Override
    protected String getName() {
        return "1";
    }

    @Override
    protected String getPluginProcessServiceName() {
        return "com.syvito.base.AppPluginProcessPPS";
    }

    @Override
    public String getAbi() {
       return  AbiHelper.INSTANCE.getABI();
    }

    @Override
    public void enter(final Context context, long fromId, final Bundle bundle, EnterCallback callback) {
        if (fromId == 1003L) {
            onBindService(context, bundle, callback);
        } else {
            throw new IllegalArgumentException("不认识的fromId==" + fromId);
        }
    }

    /**
     * Bundle values are read on the caller's thread. A missing class name throws before any task
     * is queued, while a null zip path or part key is passed on as is.
     */
    private void onBindService(final Context context, final Bundle bundle, final EnterCallback callback) {
        final String pluginZipPath = bundle.getString("GSH_pluginZipPath");
        final String partKey = bundle.getString("GSH_KEY_PLUGIN_PART_KEY");
        final String className = bundle.getString("GSH_KEY_ACTIVITY_CLASSNAME");
        if (className == null) {
            throw new NullPointerException("className == null");
        }

        //在单独线程中安装、加载插件并绑定插件 Service
        final Bundle extras = bundle.getBundle("GSH_KEY_EXTRAS");
        // An exception inside the task is rethrown as RuntimeException on the worker thread, and
        // the callback is then never told to close its loading view.
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    InstalledPlugin installedPlugin = installPlugin(pluginZipPath, null, "", -1, -1, true);

                    loadPlugin(installedPlugin.UUID, partKey);

                    Intent pluginIntent = new Intent();
                    // The class name is resolved against the calling context's package name.
                    pluginIntent.setClassName(context.getPackageName(), className);
                    if (extras != null) {
                        // replaceExtras swaps in the whole extras bundle instead of merging it
                        // into existing extras.
                        pluginIntent.replaceExtras(extras);
                    }

                    // BIND_AUTO_CREATE starts the plugin service if it is not already running.
                    mPluginLoader.bindPluginService(pluginIntent, serviceConnection, Context.BIND_AUTO_CREATE);

                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                // Reached only when install, load and bind all returned normally; a null callback
                // is skipped.
                if (callback != null) {
                    callback.onCloseLoadingView();
                }
            }
        });
    }

    /**
     * One instance is shared by every bind request; it keeps no binder and does not notify the
     * callback.
     */
    private final PluginServiceConnection  serviceConnection = new PluginServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.e("touch", "f serviceConnection " + name + " " + service);

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.e("touch", "f onServiceDisconnected " + name);
        }
    };

}
