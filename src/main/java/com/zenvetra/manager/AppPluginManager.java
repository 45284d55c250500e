/*
 * Decides how to launch a requested plugin by comparing its main and sub version with what the
 * host has loaded, then either enters it directly, downloads its file first, or asks PluginService
 * for matching version info. One shared instance holds an updating flag that update sets and
 * endUpdate clears. While that flag is set, justRunPlugin, startPlugin and executePlugin report
 * RESULT_ERR_RESTARTING instead of entering a plugin. Downloads are tracked in a static map keyed
 * by plugin link, so concurrent requests for the same file share one download. Results flow back
 * only through the RunPluginCallBack or PluginUpdateCallBack passed in, often from asynchronous
 * network or download callbacks.
 */
package com.zenvetra.manager;

import android.content.Context;
import android.os.Bundle;

import com.base.LoadedPluginInfo;
import com.base.baselib.model.PluginBusinessModel;
import com.base.baselib.model.PluginConfigModel;
import com.base.baselib.model.PluginType;
import com.syvito.base.HostApplication;
import com.syvito.bean.StartPluginResultType;
import com.syvito.calback.PluginUpdateCallBack;
import com.syvito.calback.RunPluginCallBack;
import com.syvito.utils.PluginHelper;
import com.syvito.utils.PluginManager;
import com.zenvetra.hardcode.VersionCode;
import com.zenvetra.net.PluginInfoCallBack;
import com.zenvetra.net.PluginListCallBack;
import com.zenvetra.net.PluginService;
import com.pelreren.iehp.smart.shlib.bean.FileFidBean;
import com.pelreren.iehp.smart.shlib.callback.FileFidCallBack;
import com.pelreren.iehp.smart.shlib.http.util.LogUtil;

import java.util.HashMap;
import java.util.List;

public class AppPluginManager {
    /**
     * Set by update and cleared only by endUpdate when the base-package update finishes or fails;
     * while true, start requests and executePlugin refuse to enter a plugin.
     */
    private boolean updating = false;
    /**
     * Maps a plugin link to the first request waiting on that download. An entry lives from
     * addDownloadingPlugin until a failure callback or the 100 percent progress callback removes
     * it, so a second startDownLoad for the same link joins instead of starting another download.
     */
    private final static HashMap<String, DownLoadingPlugin> downloadingPlugins = new HashMap<>();

    private AppPluginManager() {
    }

    /**
     * Holds the plugin, bundle and callback of the request that started a download; later requests
     * for the same link are attached to this callback's same-callback list rather than stored
     * here.
     */
    private static class DownLoadingPlugin {
        PluginConfigModel plugin;
        RunPluginCallBack callback;
        Bundle bundle;

        public DownLoadingPlugin(PluginConfigModel plugin, Bundle bundle, RunPluginCallBack callback) {
            this.plugin = plugin;
            this.bundle = bundle;
            this.callback = callback;
        }
    }


    /**
     * Created eagerly; the private constructor keeps every caller on this one object, so all of
     * them share the updating flag.
     */
    private static final AppPluginManager INSTANCE = new AppPluginManager();

    public static AppPluginManager getInstance() {
        return INSTANCE;
    }

    /**
     * 直接运行
     */
    public void justRunPlugin(final Context context, final PluginConfigModel requestPlugin, Bundle extraBundle, RunPluginCallBack runPluginCallBack) {
        // Unlike startPlugin, this path never downloads or contacts the service. It enters only
        // when the request's main version equals the current one and its sub version equals the
        // loaded one, and reports RESULT_ERROR otherwise. Example: with current main 3 and loaded
        // sub 7, request 3/7 enters while request 3/6 fails.
        if (updating) {
            runPluginCallBack.callOnError(0, "", StartPluginResultType.RESULT_ERR_RESTARTING);
            return;
        }

        if (requestPlugin == null || requestPlugin.getBusiness() == null) {
            //参数错误

            runPluginCallBack.callOnError(0, "", StartPluginResultType.RESULT_ERROR);
            return;
        }
        // The loaded info is looked up by part, business enter id and target, so a request whose
        // business was never loaded yields null here.
        LoadedPluginInfo loadedPluginInfo = PluginManager.getInstance().getLoadPluginInfo(requestPlugin.getPart(), requestPlugin.getBusiness().getEnterId(), requestPlugin.getBusiness().getTarget());
        if (loadedPluginInfo == null) {
            //可能参数错误
            runPluginCallBack.callOnError(0, "", StartPluginResultType.RESULT_ERROR);
            return;
        }
        int curMainVersion = PluginHelper.getInstance().getCurUsingMainVersion();
        if (requestPlugin.getMainVersion() == curMainVersion && requestPlugin.getSubVersion() == loadedPluginInfo.getSubVersion()) {
            //版本号一样，直接加载
            runPluginCallBack.callOnSuccess(requestPlugin);
            executePlugin(context, extraBundle, runPluginCallBack);
        } else {
            runPluginCallBack.callOnError(0, "", StartPluginResultType.RESULT_ERROR);
        }
    }


    /**
     * 开始插件
     */
    public void startPlugin(final Context context, final PluginConfigModel requestPlugin, final Bundle extraBundle, final RunPluginCallBack runPluginCallBack) {
        if (updating) {
            runPluginCallBack.callOnError(0, "", StartPluginResultType.RESULT_ERR_RESTARTING);
            return;
        }
        // The current main version read here picks the branch below. Equal means use or refresh
        // the sub version, lower means fetch info for an older request, and higher means the base
        // package itself must be updated first.
        int curMainVersion = PluginHelper.getInstance().getCurUsingMainVersion();

        if (requestPlugin == null || requestPlugin.getBusiness() == null) {
            runPluginCallBack.callOnError(0, "加载失败，请稍后重试", StartPluginResultType.RESULT_ERROR);
            return;
        }
        LoadedPluginInfo loadedPluginInfo = PluginManager.getInstance().getLoadPluginInfo(requestPlugin.getPart(), requestPlugin.getBusiness().getEnterId(), requestPlugin.getBusiness().getTarget());
        boolean isPluginInfoLoaded = loadedPluginInfo != null;
        LogUtil.e("f start plugin load info1 " + loadedPluginInfo + " " + curMainVersion + " " + requestPlugin.getMainVersion() + " " + isPluginInfoLoaded);
        // Example with current main 3: request 3/6 with loaded sub 6 enters at once; request 3/6
        // with loaded sub 5 runs resetPs and downloads; request 3/6 with nothing loaded downloads.
        if (curMainVersion == requestPlugin.getMainVersion()) {
            if (isPluginInfoLoaded) {
                if (loadedPluginInfo.getSubVersion() != requestPlugin.getSubVersion()) {
                    resetPs(context);
                    runPluginCallBack.callProgress(requestPlugin, 0, 0);
                    startDownLoad(context, requestPlugin, extraBundle, runPluginCallBack);
                } else {
                    //直接加载
                    runPluginCallBack.callProgress(requestPlugin, 1, 0);
                    executePlugin(context, extraBundle, runPluginCallBack);
                }
            } else {
                runPluginCallBack.callProgress(requestPlugin, 0, 0);
                startDownLoad(context, requestPlugin, extraBundle, runPluginCallBack);
            }
        } else if (requestPlugin.getMainVersion() < curMainVersion) {
            // An older main version is served by asking the service. If the business is loaded,
            // the request is rewritten to the loaded main and sub version before the lookup;
            // otherwise the current main version is requested with sub version -1.
            if (isPluginInfoLoaded) {
                requestPlugin.setMainVersion(loadedPluginInfo.getMainVersion());
                requestPlugin.setSubVersion(loadedPluginInfo.getSubVersion());
                requestMainVersionPluginLinkAndStart(context, requestPlugin, extraBundle, runPluginCallBack);
            } else {
                //对应主版本最新版本加载
                requestNewestMainVersionPluginInfo(context, requestPlugin, curMainVersion, extraBundle, runPluginCallBack);
            }
        } else {
            // A request newer than the host's main version cannot run. Unless the caller
            // cancelled, it gets RESULT_ERR_NEED_REFRESH, plus shouldRestart when no update is
            // already running.
            if (!runPluginCallBack.isCanceled()) {
                runPluginCallBack.callOnError(0, "", StartPluginResultType.RESULT_ERR_NEED_REFRESH);//需要更新base包
                if (!updating) {
                    runPluginCallBack.shouldRestart(requestPlugin);
                }
            }
        }
    }


    /**
     * 更新base包
     */
    public void update(final Context context, final Bundle extraBundle, final PluginUpdateCallBack pluginBaseUpdateCallBack) {
        // The flag is raised before the asynchronous list request, so starts issued while the
        // update runs are refused until endUpdate clears it on success or on any failure path.
        updating = true;
        requestPluginListAndUpdateBase(context, extraBundle, pluginBaseUpdateCallBack);
    }


    /**
     * 开始下载
     */
    public void startDownLoad(final Context context, final PluginConfigModel requestPlugin, final Bundle extraBundle, final RunPluginCallBack runPluginCallBack) {
        // A file already on disk skips both the download and the link map and is entered at once.
        if (requestPlugin.pluginFileExist()) {
            runPluginCallBack.callProgress(requestPlugin, 1, 0);
            executePlugin(context, extraBundle, runPluginCallBack);
            return;
        }
        // While a download for this link is in flight, the new request's bundle and callback are
        // appended to the first request's same-callback list and no second download starts. This
        // method does not notify the joining request itself; it is reached only through that first
        // callback.
        DownLoadingPlugin downLoading = downloadingPlugins.get(requestPlugin.getLink());
        if (downLoading != null) {
            downLoading.callback.getSameCallBack().add(new RunPluginCallBack.RunInfo(extraBundle, runPluginCallBack));
        } else {
            addDownloadingPlugin(requestPlugin, extraBundle, runPluginCallBack);
            DownLoadUtil.INSTANCE.startDownLoad(requestPlugin, new FileFidCallBack() {
                @Override
                public void onFailure(int errorCode, String errorString) {

                    // Each failure callback removes the map entry first, so a later request for
                    // the same link starts a fresh download instead of joining a finished one.
                    removeDownLoadingPlugin(requestPlugin);
                    runPluginCallBack.callOnError(errorCode, errorString, StartPluginResultType.RESULT_DOWNLOAD_FAILED);
                }

                @Override
                public void onError(Context context, String errorString) {
                    removeDownLoadingPlugin(requestPlugin);
                    runPluginCallBack.callOnError(0, errorString, StartPluginResultType.RESULT_ERROR);

                }

                @Override
                public void onError(Context context, Exception e) {
                    removeDownLoadingPlugin(requestPlugin);
                    runPluginCallBack.callOnError(0, "", StartPluginResultType.RESULT_ERROR);
                }

                // Completion is detected through onProgress reaching 100, not here.
                @Override
                public void onSuccess(FileFidBean fileFidBean) {

                }

                @Override
                public void onProgress(int progress) {
                    runPluginCallBack.callProgress(requestPlugin, 0, progress);

                    // At 100 percent the entry is dropped, and a non-local plugin's download file
                    // is renamed to its final plugin file. The plugin is entered only if that
                    // rename succeeds or the plugin is local; otherwise RESULT_ERROR is reported.
                    if (progress == 100) {
                        removeDownLoadingPlugin(requestPlugin);
                        if (requestPlugin.isLocal() || requestPlugin.getPluginDownLoadFile().renameTo(requestPlugin.getPluginFile())) {
                            runPluginCallBack.callProgress(requestPlugin, 1, progress);
                            executePlugin(context, extraBundle, runPluginCallBack);
                        } else {
                            runPluginCallBack.callOnError(0, "下载失败，请稍后重试", StartPluginResultType.RESULT_ERROR);
                        }
                    }
                }
            });
        }
    }


    /**
     * 按请求的主版本和子版本获取插件信息并启动插件
     */
    public void requestBusinessWhenSubVersionDiff(final Context context, final PluginConfigModel requestPluginModel, Bundle extraBundle, final RunPluginCallBack pluginRunCallBack) {
        // Stores the request model in the extra bundle under GSH_KEY_PLUGIN_MODEL, then asks the
        // service for info matching the request's own main and sub version and the host version. A
        // reply is checked and entered by dealPluginInfoResult, the same steps as
        // requestMainVersionPluginLinkAndStart.
        extraBundle.putParcelable("GSH_KEY_PLUGIN_MODEL", requestPluginModel);
        pluginRunCallBack.callProgress(requestPluginModel, 2, 0);
        PluginService.INSTANCE.requestPluginInfo(requestPluginModel.getMainVersion(), requestPluginModel.getSubVersion(), VersionCode.INSTANCE.getHOST_VERSION(), requestPluginModel.getPart(), new PluginInfoCallBack() {
            @Override
            public void getPluginInfoSuc(PluginConfigModel mNewestMainVersionPluginModel) {
                dealPluginInfoResult(context, requestPluginModel, mNewestMainVersionPluginModel, extraBundle, pluginRunCallBack);
            }

            @Override
            public void getPluginInfoFailed(int errCode, String errMsg) {

                pluginRunCallBack.callOnError(errCode, errMsg, StartPluginResultType.RESULT_ERROR);
            }
        });
    }


    /**
     * 真正开始执行插件
     */
    private void executePlugin(Context context, Bundle extraBundle, RunPluginCallBack runPluginCallBack) {
        // The updating flag is checked again because this is reached from download and network
        // callbacks that can finish after update has started.
        LogUtil.e("f executePlugin " + updating);
        if (updating) {
            runPluginCallBack.callOnError(0, "更新中，请稍后重试", StartPluginResultType.RESULT_ERR_RESTARTING);
            return;
        }
        // Entry goes through PluginManager's inner plugin manager with a fixed id and the bundle
        // built by the caller. On the service-lookup paths that bundle carries the model under
        // GSH_KEY_PLUGIN_MODEL.
        PluginManager.getInstance().getPluginManager().enter(context,
                1005L, extraBundle,
                runPluginCallBack);
    }


    /**
     * 按请求的主版本和子版本获取插件信息并启动插件
     */
    private void requestMainVersionPluginLinkAndStart(final Context context, final PluginConfigModel requestPluginModel, Bundle extraBundle, final RunPluginCallBack pluginRunCallBack) {
        // Used by startPlugin for an older main version that is already loaded, so the request
        // already carries the loaded main and sub version. dealPluginInfoResult requires the
        // reply's main version to equal the current one, so a reply still on the older main
        // version ends in RESULT_ERROR.
        extraBundle.putParcelable("GSH_KEY_PLUGIN_MODEL", requestPluginModel);
        pluginRunCallBack.callProgress(requestPluginModel, 2, 0);
        PluginService.INSTANCE.requestPluginInfo(requestPluginModel.getMainVersion(), requestPluginModel.getSubVersion(), VersionCode.INSTANCE.getHOST_VERSION(), requestPluginModel.getPart(), new PluginInfoCallBack() {
            @Override
            public void getPluginInfoSuc(PluginConfigModel mNewestMainVersionPluginModel) {
                dealPluginInfoResult(context, requestPluginModel, mNewestMainVersionPluginModel, extraBundle, pluginRunCallBack);
            }

            @Override
            public void getPluginInfoFailed(int errCode, String errMsg) {

                pluginRunCallBack.callOnError(errCode, errMsg, StartPluginResultType.RESULT_ERROR);
            }
        });
    }

    /**
     * 启动插件，使用对应主版本的插件最新版本
     */


    private void requestNewestMainVersionPluginInfo(final Context context, final PluginConfigModel requestPluginModel, final int mainVersion, Bundle extraBundle, final RunPluginCallBack pluginRunCallBack) {
        // Passes -1 as the sub version together with the given main version. Unlike
        // dealPluginInfoResult, this path downloads the file through startDownLoad rather than
        // entering directly.
        PluginService.INSTANCE.requestPluginInfo(mainVersion, -1, VersionCode.INSTANCE.getHOST_VERSION(), requestPluginModel.getPart(), new PluginInfoCallBack() {
            @Override
            public void getPluginInfoSuc(PluginConfigModel mNewestMainVersionPluginModel) {
                // A reply for a different main version than the one asked for ends with
                // RESULT_ERROR.
                if (mNewestMainVersionPluginModel.getMainVersion() != mainVersion) {
                    //同步失败
                    pluginRunCallBack.callOnError(0, "更新失败，请稍后重试", StartPluginResultType.RESULT_ERROR);
                    return;
                }
                // The reply lists the businesses of that build. findBusiness picks the one
                // matching the request, which is then set on the new model and placed in the
                // bundle.
                PluginBusinessModel targetBusiness = findBusiness(requestPluginModel, mNewestMainVersionPluginModel.getPluginBusinessList());
                if (targetBusiness != null) {
                    mNewestMainVersionPluginModel.setBusiness(targetBusiness);
                    extraBundle.putParcelable("GSH_KEY_PLUGIN_MODEL", mNewestMainVersionPluginModel);
                    startDownLoad(context,
                            mNewestMainVersionPluginModel,
                            extraBundle,
                            pluginRunCallBack);
                } else {
                    pluginRunCallBack.callOnError(0, "加载出错，请稍后重试", StartPluginResultType.RESULT_ERROR);
                }
            }

            @Override
            public void getPluginInfoFailed(int errCode, String errMsg) {

                pluginRunCallBack.callOnError(errCode, errMsg, StartPluginResultType.RESULT_ERROR);
            }
        });
    }

    /**
     * 更新基础包
     */


    private void requestPluginListAndUpdateBase(final Context context, Bundle args, final PluginUpdateCallBack pluginBaseUpdateCallBack) {

        // Reads the model stored under GSH_KEY_PLUGIN_MODEL; the caller's bundle must contain it,
        // because its main version selects the list to fetch.
        final PluginConfigModel requestPlugin = (PluginConfigModel) args.getParcelable("GSH_KEY_PLUGIN_MODEL");

        PluginService.INSTANCE.getPluginList(requestPlugin.getMainVersion(), new PluginListCallBack() {
            @Override
            public void getPluginListSuc(final List<? extends PluginConfigModel> newPluginConfigModelList) {
                int newestMainVersion = requestPlugin.getMainVersion();
                PluginConfigModel loaderPlugin = null;
                // Picks the first plugin in the list whose main version equals the requested one
                // and whose type is the loader type; only that loader is updated. Example: with
                // request main 3, the list [loader main 2, business main 3, loader main 3] selects
                // the third entry.
                for (int i = 0; i < newPluginConfigModelList.size(); i++) {
                    PluginConfigModel plugin = newPluginConfigModelList.get(i);
                    if (newestMainVersion == plugin.getMainVersion()) {
                        if (plugin.getType() == PluginType.TYPE_LOADER.ordinal()) {
                            loaderPlugin = plugin;
                            break;
                        }
                    }
                }
                if (loaderPlugin != null) {
                    final PluginConfigModel finalLoaderPlugin = loaderPlugin;
                    DownLoadUtil.INSTANCE.startUpdate(null, loaderPlugin, new UpdateResult() {
                        @Override
                        public void updateSuc() {

                            // The update counts as done when the loader file already exists or the
                            // downloaded file can be renamed into place; on success the caller is
                            // notified and then resetPs runs. Every branch ends in endUpdate, so
                            // the flag is cleared whatever the outcome.
                            if (finalLoaderPlugin.pluginFileExist() || finalLoaderPlugin.getPluginDownLoadFile().renameTo(finalLoaderPlugin.getPluginFile())) {
                                pluginBaseUpdateCallBack.onUpdateSuc(requestPlugin);
                                resetPs(context);
                            } else {
                                pluginBaseUpdateCallBack.onUpdateFailed("更新出错，请稍后重试");
                            }
                            endUpdate();
                        }

                        @Override
                        public void updateFailed(String errorMsg) {
                            //更新失败，
                            endUpdate();
                            pluginBaseUpdateCallBack.onUpdateFailed(errorMsg);
                        }
                    });


                } else {
                    endUpdate();
                    pluginBaseUpdateCallBack.onUpdateFailed("更新信息错误，请稍后重试");
                }
            }

            @Override
            public void getPluginListFailed(int errCode, String errMsg) {
                endUpdate();
                pluginBaseUpdateCallBack.onUpdateFailed(errMsg);
            }
        });
    }


    /**
     * The only place the flag drops back to false; it is called from each completion and failure
     * path of requestPluginListAndUpdateBase.
     */
    private void endUpdate() {
        updating = false;
    }


    /**
     * Keyed by link, so a second put for the same link would replace the earlier request;
     * startDownLoad calls this only after finding no entry.
     */
    private static void addDownloadingPlugin(PluginConfigModel requestPluginModel, Bundle bundle, RunPluginCallBack runPluginCallBack) {
        downloadingPlugins.put(requestPluginModel.getLink(),
                new DownLoadingPlugin(requestPluginModel, bundle, runPluginCallBack));
    }


    private static void removeDownLoadingPlugin(PluginConfigModel requestPlugin) {
        downloadingPlugins.remove(requestPlugin.getLink());
    }


    /**
     * Checks the reply against the current main version, read again when the reply arrives, and
     * attaches the matching business before entering. A cancelled callback gets no progress and no
     * entry.
     */
    private void dealPluginInfoResult(final Context context, final PluginConfigModel requestPluginModel, PluginConfigModel mNewestMainVersionPluginModel, Bundle extraBundle, RunPluginCallBack pluginRunCallBack) {
        int mainVersion = PluginHelper.getInstance().getCurUsingMainVersion();
        if (mNewestMainVersionPluginModel.getMainVersion() != mainVersion) {
            //同步失败
            pluginRunCallBack.callOnError(0, "更新失败，请稍后重试", StartPluginResultType.RESULT_ERROR);
            return;
        }
        PluginBusinessModel targetBusiness = findBusiness(requestPluginModel, mNewestMainVersionPluginModel.getPluginBusinessList());
        if (targetBusiness != null) {
            mNewestMainVersionPluginModel.setBusiness(targetBusiness);
            extraBundle.putParcelable("GSH_KEY_PLUGIN_MODEL", mNewestMainVersionPluginModel);
            if (!pluginRunCallBack.isCanceled()) {
                pluginRunCallBack.callProgress(mNewestMainVersionPluginModel, 1, 0);
                executePlugin(context, extraBundle, pluginRunCallBack);
            }
        } else {
            pluginRunCallBack.callOnError(0, "加载出错，请稍后重试", StartPluginResultType.RESULT_ERROR);
        }
    }


    /**
     * Returns the first business with the same enter id, an equal non-null target and the same
     * target mode as the request's. It returns null when either side is missing or nothing
     * matches. Example: request enterId 5, target "a", mode 1 against [(5,"b",1),(5,"a",1)]
     * returns the second.
     */
    private static PluginBusinessModel findBusiness(PluginConfigModel requestPlugin, List<PluginBusinessModel> mainVersionBusiness) {
        PluginBusinessModel requestPluginBusiness = requestPlugin.getBusiness();
        if (mainVersionBusiness == null || requestPluginBusiness == null) {
            return null;
        }

        for (int i = 0; i < mainVersionBusiness.size(); i++) {
            PluginBusinessModel business = mainVersionBusiness.get(i);
            if (business.getEnterId() == requestPluginBusiness.getEnterId() && business.getTarget() != null && business.getTarget().equals(requestPluginBusiness.getTarget()) && business.getTargetMode() == requestPluginBusiness.getTargetMode()) {
                return business;
            }
        }
        return null;
    }


    /**
     * Enters the host application's plugin manager with its own fixed id and no bundle or
     * callback, then re-initializes PluginHelper, whose getCurUsingMainVersion drives the version
     * checks above.
     */
    private void resetPs(Context context) {
        HostApplication.getApp().getPluginManager().enter(context, 4444L, null, null);
        PluginHelper.getInstance().init(context);
    }
}
