/*
 * Runs plugin loading and launching for the host. The constructor queues the loader load on a
 * single-thread executor and starts two self-rescheduling update timers. enter routes each host
 * request by id: START_PLUGIN requests run on that same executor, so they queue behind the loader
 * load, then install the plugin file, record its info over the binder and start its activity in
 * the plugin process. The binder interface is set only when the service that loadLoader binds
 * connects, so until then queries report null or 0. kill clears alive, which stops the timers and
 * makes later launches fail.
 */
package com.zenvetra;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;

import com.base.DynamicCallBack;
import com.base.DynamicInteface;
import com.base.LoadedPluginInfo;
import com.base.WrapBundle;
import com.base.baselib.model.PluginConfigModel;
import com.syvito.bean.StartPluginResultType;
import com.syvito.calback.CommonPluginListCallBack;
import com.syvito.calback.CommonShouldUsePluginCallBack;
import com.syvito.calback.GetLoadedPluginInfoCallBack;
import com.syvito.calback.PluginRunningCallBack;
import com.syvito.calback.PluginUpdateCallBack;
import com.syvito.calback.RunPluginCallBack;
import com.syvito.utils.PluginHelper;
import com.melrivex.Constant;
import com.zenvetra.manager.AppPluginManager;
import com.zenvetra.utils.AbiHelper;
import com.pelreren.iehp.smart.shlib.http.util.LogUtil;
import com.tencent.shadow.core.manager.installplugin.InstalledPlugin;
import com.tencent.shadow.dynamic.host.EnterCallback;
import com.tencent.shadow.dynamic.loader.PluginServiceConnection;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ActivityDynamicManager extends FastPluginManager {

    /**
     * 60 * 1000 = 60,000 ms (1 minute) in debug builds, and 20 * 60 * 1000 = 1,200,000 ms (20
     * minutes) otherwise.
     */
    private static final long CHECK_DURATION = com.syvito.BuildConfig.DEBUG ? 60 * 1000 : 20 * 60 * 1000;
    private static final long MANAGER_CHECK_DURATION = 5 * 60 * 1000;
    private Context mCurrentContext;
    /**
     * One worker thread runs loadLoader and executePlugin tasks one at a time in the order they
     * were queued. installedPluginMap is only touched from these tasks.
     */
    private ExecutorService executorService = Executors.newSingleThreadExecutor();

    /**
     * The no-argument Handler binds to the constructing thread's Looper, so that thread must have
     * one.
     */
    private Handler handler = new Handler();
    /**
     * Each timer has its own Handler because removeCallbacksAndMessages(null) clears everything on
     * a handler; with one shared handler, each check would cancel the other's pending run.
     */
    private Handler managerHandler = new Handler();

    /**
     * Keyed by plugin file path, so launching the same file again skips installPlugin.
     */
    private Map<String, InstalledPlugin> installedPluginMap = new HashMap<>();
    private AppDynamicPluginManager appDynamicPluginManager;
    private DynamicInteface dynamicInteface;
    /**
     * executePlugin rejects launches with RESULT_ERR_RESTARTING while this is true.
     */
    private boolean reStarting = false;
    private boolean alive = true;

    /**
     * checkUpdate reposts this runnable, so the alive test is what ends the loop after kill.
     */
    private Runnable checkUpdateRunnable = () -> {
        LogUtil.e("f act loader check " + alive);
        if (alive) checkUpdate();
    };
    private Runnable managerCheckUpdateRunnable = () -> {
        LogUtil.e("f act manager check " + alive);
        if (alive) managerCheckUpdate();
    };

    /**
     * preparePlugin runs before the timers are posted, so the loader load is queued first. post
     * runs each first check on a later looper turn, not inside the constructor. The loop then
     * deletes installs whose uuid is 2 up to mainVersion - 1: with main version 5 it deletes "2",
     * "3" and "4", and with version 2 or lower it deletes nothing.
     */
    public ActivityDynamicManager(Context context, AppDynamicPluginManager appDynamicPluginManager) {
        super(context);
        this.appDynamicPluginManager = appDynamicPluginManager;
        mCurrentContext = context;
        preparePlugin();
        handler.post(checkUpdateRunnable);
        managerHandler.post(managerCheckUpdateRunnable);
        PluginConfigModel loader = PluginHelper.getInstance().getUsingLoader();
        if (loader != null) {
            for (int i = 2; i < loader.getMainVersion(); i++) {
                LogUtil.e("f manager delete uuid " + i);
                deleteInstalledPlugin(String.valueOf(i));
            }
        }
    }

    /**
     * Clearing the handler before postDelayed leaves exactly one pending run, which gives a
     * 300,000 ms (5 minute) cycle.
     */
    private void managerCheckUpdate() {
        LogUtil.e("f act manager checkUpdate ");
        CommonManager.INSTANCE.tryUpdateManager(null);
        managerHandler.removeCallbacksAndMessages(null);
        managerHandler.postDelayed(managerCheckUpdateRunnable, MANAGER_CHECK_DURATION);
    }

    /**
     * Same pattern as managerCheckUpdate, repeating every CHECK_DURATION.
     */
    private void checkUpdate() {
        LogUtil.e("f act loader checkUpdate ");
        CommonManager.INSTANCE.tryDownLoadNewestMainVersionBase();
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(checkUpdateRunnable, CHECK_DURATION);
    }

    @Override
    public String getAbi() {
        return AbiHelper.INSTANCE.getABI();
    }

    @Override
    protected String getName() {
        return "1";
    }


    @Override
    protected String getPluginProcessServiceName() {
        return "com.syvito.base.AppPluginProcessPPS";
    }

    /**
     * Dispatches a host request to the matching action by its from id.
     */
    public void enter(Context context, long fromId, Bundle bundle, EnterCallback callback) {
        // An unmatched id also does nothing, so callers must send one of the ids below.
        if (fromId == Constant.FROM_ID_NOOP) {
        } else if (fromId == Constant.FROM_ID_EXIT) {
            reset();
        } else if (fromId == Constant.FROM_ID_LOADED_PLUGIN) {
            // Each branch casts the callback to the type its id expects; a mismatched callback
            // throws ClassCastException.
            GetLoadedPluginInfoCallBack loadedPluginInfo = (GetLoadedPluginInfoCallBack) callback;
            getLoadPluginInfo(bundle, loadedPluginInfo);
        } else if (fromId == Constant.FROM_ID_IS_PLUGIN_RUNNING) {
            isPluginRunning(bundle, (PluginRunningCallBack) callback);
        } else if (fromId == Constant.FROM_ID_JUST_RUN_PLUGIN) {
            PluginConfigModel pluginConfigModel = bundle.getParcelable(Constant.KEY_PLUGIN_MODEL);
            AppPluginManager.getInstance().justRunPlugin(context, pluginConfigModel != null ? pluginConfigModel.copy() : null, bundle, (RunPluginCallBack) callback);
        } else if (fromId == Constant.FROM_ID_LOAD_PLUGIN) {
            PluginConfigModel pluginConfigModel = bundle.getParcelable(Constant.KEY_PLUGIN_MODEL);
            AppPluginManager.getInstance().startPlugin(context, pluginConfigModel != null ? pluginConfigModel.copy() : null, bundle, (RunPluginCallBack) callback);
        } else if (fromId == Constant.FROM_ID_START_PLUGIN) {
            executePlugin(context, bundle, (RunPluginCallBack) callback);
        } else if (fromId == Constant.FROM_ID_UPDATE) {
            AppPluginManager.getInstance().update(context, bundle, (PluginUpdateCallBack) callback);
        } else if (fromId == Constant.FROM_ID_PLUGIN_INFO_LIST) {
            CommonManager.INSTANCE.getPluginInfoList((CommonPluginListCallBack) callback);
        } else if (fromId == Constant.FROM_ID_SHOULD_USE_PLUGIN) {
            ((CommonShouldUsePluginCallBack) callback).result(CommonManager.shouldUsePlugin(bundle.getInt(Constant.KEY_PLUGIN_ENTER_ID_KEY), bundle.getString(Constant.KEY_PLUGIN_TARGET_KEY), bundle.getSerializable(Constant.KEY_PLUGIN_TARGET_OBJ_KEY)));
        }
    }

    /**
     * Reports false when there is no loader, and also when reading its loaded plugins throws.
     */
    public synchronized boolean isPartRunning(String part) {
        boolean isRunning = false;
        try {
            isRunning = mPluginLoader != null && mPluginLoader.getLoadedPlugin().containsKey(part);
        } catch (Exception ignored) {
        }
        return isRunning;
    }

    /**
     * Hands back null both when no binder is connected and when the remote call fails; an absent
     * entry id is read as 0.
     */
    private void getLoadPluginInfo(Bundle in, GetLoadedPluginInfoCallBack result) {
        if (dynamicInteface != null) {
            //因为可能会有进程通信的问题，所以使用try-catch

            try {
                LoadedPluginInfo res = dynamicInteface.getLoadedPluginInfo(in.getString(Constant.KEY_PLUGIN_IS_RUNNING_PART_KEY), in.getInt(Constant.KEY_PLUGIN_ENTER_ID_KEY, 0), in.getString(Constant.KEY_PLUGIN_TARGET_KEY));
                result.onResult(res);
            } catch (Exception ignored) {
                result.onResult(null);
            }
        } else {
            result.onResult(null);
        }
    }

    /**
     * Reports a three-way result: 1 running, 0 not running or no binder connected, -1 remote call
     * failed.
     */
    private void isPluginRunning(Bundle in, PluginRunningCallBack result) {
        if (dynamicInteface != null) {
            try {
                boolean isRunning = dynamicInteface.isPluginRunning(in.getString(Constant.KEY_PLUGIN_IS_RUNNING_PART_KEY));
                result.onPluginRunningResult(isRunning ? 1 : 0);
            } catch (Exception ignored) {
                result.onPluginRunningResult(-1);
            }
        } else {
            result.onPluginRunningResult(0);
        }
    }

    /**
     * Reads the model on the caller's thread and does all the work on the executor. The guards run
     * in order: version, then restarting or not alive, then cancel. For example, a model with main
     * version 3 while version 4 is in use fails the first guard with RESULT_ERROR.
     */
    private void executePlugin(Context context, Bundle bundle, RunPluginCallBack callback) {
        PluginConfigModel configModel = bundle.getParcelable(Constant.KEY_PLUGIN_MODEL);
        LogUtil.e("f start executePlugin " + configModel + " ");
        executorService.execute(() -> {
            if (configModel == null || configModel.getMainVersion() != PluginHelper.getInstance().getCurUsingMainVersion()) {
                LogUtil.e("f execute err mainversion diff err " + (configModel == null ? null : configModel.getMainVersion()) + " " + PluginHelper.getInstance().getCurUsingMainVersion());
                callback.callOnError(0, "版本错误，请刷新或稍后重试", StartPluginResultType.RESULT_ERROR);
                return;
            }
            if (reStarting || !alive) {
                LogUtil.e("f execute err restart or alive " + reStarting + " " + alive);
                callback.callOnError(0, "更新中，请稍后重试", StartPluginResultType.RESULT_ERR_RESTARTING);
                return;
            }
            // A canceled request is not started; requests merged into it get an error.
            if (callback.isCanceled()) {
                callback.callOnError(0, "加载出错，请稍后重试", StartPluginResultType.RESULT_ERROR);
                return;
            }
            // loadLoader calls finishPrepareBase after it requests the service bind.
            appDynamicPluginManager.waitPrepareBase();
            try {
                // Loads the loader here if it is not running yet, for example after preparePlugin
                // failed; any failure falls to the catch below.
                if (!isPartRunning("loader")) {
                    loadLoader();
                }
                InstalledPlugin installedPlugin;
                LogUtil.e("f executePlugin1 ");
                installedPlugin = installedPluginMap.get(configModel.getPluginFilePath());
                // A plugin is installed only when it is not cached and its file exists on disk.
                if (installedPlugin == null) {
                    if (!configModel.pluginFileExist()) {
                        LogUtil.e("f execute file not exist ");
                        callback.callOnError(0, "下载失败，请稍后重试", StartPluginResultType.RESULT_ERROR);
                        return;
                    }
                    installedPlugin = installPlugin(configModel.getPluginFilePath(), null, configModel.getPart(), configModel.getMainVersion(), configModel.getSubVersion(), true);
                    installedPluginMap.put(configModel.getPluginFilePath(), installedPlugin);
                }
                LogUtil.e("f executePlugin2 ");
                // Without a connected binder, the info record is skipped and the launch still goes
                // ahead.
                if (dynamicInteface != null) {
                    LoadedPluginInfo info = new LoadedPluginInfo();
                    info.setMainVersion(configModel.getMainVersion());
                    info.setSubVersion(configModel.getSubVersion());
                    info.setEnterName(configModel.getBusiness().getEnterName());
                    info.setEnterId(configModel.getBusiness().getEnterId());
                    info.setParam(configModel.getBusiness().getParam());
                    info.setPart(configModel.getPart());
                    info.setTarget(configModel.getBusiness().getTarget());
                    dynamicInteface.saveLoadedPluginInfo(info);

                }
                LogUtil.e("f executePlugin3 ");
                Intent pluginIntent = new Intent();
                // The target activity is the business enter name within the host's own package.
                pluginIntent.setClassName(context.getPackageName(), configModel.getBusiness().getEnterName());


                Bundle extras = bundle.getBundle(Constant.KEY_EXTRAS);
                // For example, "a=1&b=2" adds a to "1" and b to "2", overwriting host extras with
                // the same keys. "c" and "d=e=f" are skipped because they do not split into
                // exactly two pieces, and "x=" splits to just ["x"], since split drops trailing
                // empty strings, so it is skipped too.
                if (configModel.getBusiness().getHasParam() == 1 && !TextUtils.isEmpty(configModel.getBusiness().getParam())) {
                    if (extras == null) {
                        extras = new Bundle();
                    }
                    String[] params = configModel.getBusiness().getParam().split("&");
                    for (String param : params) {
                        try {
                            String[] values = param.split("=");

                            if (values.length == 2) {
                                extras.putString(values[0], values[1]);
                            }
                        } catch (Exception ignored) {
                        }
                    }
                }
                if (extras != null) {
                    pluginIntent.replaceExtras(extras);
                }

                LogUtil.e("f executePlugin4 ");
                // setFlags replaces any flags the converted intent carried with NEW_TASK alone.
                Intent intent = convertActivityIntent(installedPlugin, configModel.getPart(), pluginIntent);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                LogUtil.e("f start act " + configModel.getPart() + " " + intent);


                // This second cancel check sits after install and conversion, just before launch;
                // requests merged into it get an error, as above.
                if (callback.isCanceled()) {
                    callback.callOnError(0, "加载出错，请稍后重试", StartPluginResultType.RESULT_ERROR);
                    return;
                }
                // Success is reported once the start call returns without throwing.
                mPluginLoader.startActivityInPluginProcess(intent);
                callback.callOnSuccess(configModel);
            } catch (Exception e) {
                LogUtil.e("f execute err " + e.getMessage());
                callback.callOnError(0, "网络不太好，请稍后重试", StartPluginResultType.RESULT_ERROR);
            }
        });
    }

    /**
     * If dynamicInteface.exit throws RemoteException, mPpsController.exit is skipped.
     */
    private void reset() {
        if (mPpsController != null) {
            try {
                if (dynamicInteface != null) {
                    dynamicInteface.exit();
                }
                mPpsController.exit();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Registered with the plugin side on connect; it returns 0 for every startPlugin request and
     * ignores its arguments.
     */
    private final DynamicCallBack.Stub dynamicCallBack = new DynamicCallBack.Stub() {
        @Override
        public int startPlugin(String pluginKey, String partKey, int fromId, WrapBundle bundle) throws RemoteException {
            return 0;
        }
    };

    /**
     * Sets dynamicInteface when the bound service connects, and on disconnect unregisters and
     * clears it so later queries take their no-binder paths.
     */
    private final PluginServiceConnection serviceConnection = new PluginServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            dynamicInteface = DynamicInteface.Stub.asInterface(service);
            try {
                dynamicInteface.register(dynamicCallBack);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            try {
                if (dynamicInteface != null) {
                    dynamicInteface.unregister(dynamicCallBack);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            dynamicInteface = null;
        }
    };

    /**
     * If the loader is already running, it signals finishPrepareBase right away; otherwise it
     * queues loadLoader and, if that throws, deletes the loader's plugin file.
     */
    public void preparePlugin() {
        if (isPartRunning("loader")) {
            appDynamicPluginManager.finishPrepareBase();
            return;
        }
        executorService.execute(() -> {
            try {
                loadLoader();
            } catch (Exception e) {
                LogUtil.e("f load loader err " + e);
                PluginConfigModel model = PluginHelper.getInstance().getUsingLoader();
                model.getPluginFile().delete();
            }
        });
    }

    /**
     * Installs the loader file as part "loader", loads it by the returned UUID, then binds the
     * plugin instance service with BIND_AUTO_CREATE. The binder arrives later through
     * serviceConnection, so dynamicInteface may still be null when this returns.
     */
    private void loadLoader() throws Exception {
        long start = System.currentTimeMillis();
        PluginConfigModel mLoader = PluginHelper.getInstance().getUsingLoader();
        LogUtil.e("f preparePlugin1 " + (System.currentTimeMillis() - start) + " " + mLoader);

        start = System.currentTimeMillis();
        InstalledPlugin installedPlugin = installPlugin(mLoader.getPluginFilePath(), null, "loader", mLoader.getMainVersion(), mLoader.getSubVersion(), true);
        LogUtil.e("f preparePlugin2 " + (System.currentTimeMillis() - start) + " " + installedPlugin.UUID);

        start = System.currentTimeMillis();
        //加载runtime和业务dex以及业务资源
        loadPlugin(installedPlugin.UUID, "loader");
        LogUtil.e("f preparePlugin3 " + (System.currentTimeMillis() - start));

        start = System.currentTimeMillis();
        Intent pluginServiceIntent = new Intent();

        pluginServiceIntent.setClassName(mCurrentContext.getPackageName(), "com.plugin_loader.PluginInstanceService");
        mPluginLoader.bindPluginService(pluginServiceIntent, serviceConnection, Context.BIND_AUTO_CREATE);

        appDynamicPluginManager.finishPrepareBase();
        LogUtil.e("f preparePlugin finish1 " + (System.currentTimeMillis() - start));
    }

    /**
     * alive is cleared first so that any timer run or queued launch already pending sees it. Then
     * the timers are cleared and the callback is unregistered, so binder queries report their
     * no-connection results.
     */
    public void kill() {
        alive = false;
        CommonManager.INSTANCE.kill();
        handler.removeCallbacksAndMessages(null);
        managerHandler.removeCallbacksAndMessages(null);
        try {
            if (dynamicInteface != null) {
                dynamicInteface.unregister(dynamicCallBack);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        dynamicInteface = null;
    }
}
