/*
 * Records installed plugins by the UUID read from each zip's config.json. On demand, it binds the
 * plugin process service and asks that process's loader to load a part or convert an activity
 * intent. The install table is guarded by the instance lock. The controller and loader fields are
 * set from the connection callback. Loading always binds first because the loader exists only
 * after connection. Subclasses name the service class, the manager name and the ABI.
 */
package com.zenvetra;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import com.tencent.shadow.core.manager.installplugin.InstalledPlugin;
import com.tencent.shadow.dynamic.host.PluginManagerImpl;
import com.tencent.shadow.dynamic.host.PluginProcessService;
import com.tencent.shadow.dynamic.host.PpsController;
import com.tencent.shadow.dynamic.loader.PluginLoader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.zip.ZipFile;

/**
 * 插件管理基类：安装插件包（读取其 config.json），绑定插件进程服务（getPluginProcessServiceName），通过插件进程的 PluginLoader 加载插件。
 * 安装与加载会等待服务连接，只能在工作线程中调用。
 */
public abstract class FastPluginManager implements PluginManagerImpl {
    /**
     * How long a bind waits for onServiceConnected before it gives up and unbinds.
     */
    private static final long BIND_TIMEOUT_SECONDS = 10;

    private final Context mHostContext;
    /**
     * 已安装的插件，按 UUID（插件主版本号）保存
     */
    private final Map<String, InstalledPlugin> installedPlugins = new HashMap<>();
    /**
     * Both fields are null until the service connects, and null again after it disconnects. A
     * non-null controller makes later binds return at once.
     */
    protected PpsController mPpsController;
    protected PluginLoader mPluginLoader;

    public FastPluginManager(Context context) {
        mHostContext = context.getApplicationContext();
    }

    public abstract String getAbi();

    protected abstract String getName();

    protected abstract String getPluginProcessServiceName();

    @Override
    public void onCreate(Bundle bundle) {
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
    }

    @Override
    public void onDestroy() {
    }

    /**
     * 插件包是 Shadow 的插件 zip：UUID 与所含部分（loader 或业务插件）取自其中的 config.json。
     * 同一主版本的插件共用一个 UUID（主版本号）
     */
    public synchronized InstalledPlugin installPlugin(String zip, String hash, String partKey, int mainVersion, int subVersion, boolean odex) throws Exception {
        JSONObject config;
        // Try-with-resources closes both the zip and the entry stream. A zip without config.json
        // yields a null entry, and reading it fails before anything is recorded.
        try (ZipFile pluginZip = new ZipFile(zip); InputStream in = pluginZip.getInputStream(pluginZip.getEntry("config.json"))) {
            ByteArrayOutputStream json = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            // Copies the stream in 1 KB chunks until read returns -1, then decodes the whole
            // buffer as UTF-8.
            while ((len = in.read(buffer)) != -1) {
                json.write(buffer, 0, len);
            }
            config = new JSONObject(new String(json.toByteArray(), StandardCharsets.UTF_8));
        }
        // The requested part must be declared in the zip before anything is recorded.
        if (!hasPart(config, partKey)) {
            throw new IllegalArgumentException("插件包中没有 " + partKey + " " + zip);
        }
        String uuid = config.getString("UUID");
        // Installing another zip with the same UUID returns the record already kept instead of
        // creating a new one.
        InstalledPlugin installedPlugin = installedPlugins.get(uuid);
        if (installedPlugin == null) {
            installedPlugin = new InstalledPlugin();
            installedPlugin.UUID = uuid;
            installedPlugins.put(uuid, installedPlugin);
        }
        return installedPlugin;
    }

    private static boolean hasPart(JSONObject config, String partKey) throws JSONException {
        // The loader part is matched by the presence of a pluginLoader key. Any other part key
        // must appear as partKey in an entry of the plugins array, and a missing array means no
        // match.
        if ("loader".equals(partKey)) {
            return config.has("pluginLoader");
        }
        JSONArray plugins = config.optJSONArray("plugins");
        for (int i = 0; plugins != null && i < plugins.length(); i++) {
            if (partKey.equals(plugins.getJSONObject(i).getString("partKey"))) {
                return true;
            }
        }
        return false;
    }

    public synchronized boolean deleteInstalledPlugin(String uuid) {
        return installedPlugins.remove(uuid) != null;
    }

    public void loadPlugin(String uuid, String partKey) throws Exception {
        // Only the installed check holds the lock, so the possibly long bind and load do not block
        // installs.
        synchronized (this) {
            if (!installedPlugins.containsKey(uuid)) {
                throw new IllegalArgumentException("插件未安装 " + uuid);
            }
        }
        bindPluginProcessService();
        // Parts already loaded in the plugin process are not loaded again.
        if (!mPluginLoader.getLoadedPlugin().containsKey(partKey)) {
            mPluginLoader.loadPlugin(partKey);
        }
    }

    public Intent convertActivityIntent(InstalledPlugin installedPlugin, String partKey, Intent pluginIntent) throws Exception {
        // The part is loaded first so that the loader can resolve the plugin activity.
        loadPlugin(installedPlugin.UUID, partKey);
        return mPluginLoader.convertActivityIntent(pluginIntent);
    }

    private void bindPluginProcessService() throws InterruptedException, TimeoutException {
        // Returns at once while a controller is held. The controller is cleared only by
        // onServiceDisconnected.
        if (mPpsController != null) {
            return;
        }
        // The latch lets the calling thread block until the callback has set the loader. The
        // callbacks arrive on the main thread, so waiting on the main thread could only end by
        // timeout.
        final CountDownLatch connected = new CountDownLatch(1);
        Intent intent = new Intent();
        // The service class name is resolved inside the host's own package.
        intent.setClassName(mHostContext, getPluginProcessServiceName());
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                mPpsController = PluginProcessService.wrapBinder(service);
                // The loader is read before the count-down, so it is already set when await
                // returns.
                mPluginLoader = mPpsController.getPluginLoader();
                connected.countDown();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                mPpsController = null;
                mPluginLoader = null;
            }
        };
        mHostContext.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        // On timeout the connection is unbound, and the caller gets a TimeoutException instead of
        // a null loader.
        if (!connected.await(BIND_TIMEOUT_SECONDS, TimeUnit.SECONDS)) {
            mHostContext.unbindService(connection);
            throw new TimeoutException("连接插件进程服务超时 " + getPluginProcessServiceName());
        }
    }
}
