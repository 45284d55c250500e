/*
 * Provides one shared object that answers device questions from a Bundle through helper utilities
 * and callbacks, and drives updating of the "manager" plugin and background predownloading of
 * plugins. A manager update runs from tryUpdateManager, through a PluginService version check, a
 * download, a rename into place and doUpdateManager, and ends in endUpdating. endUpdating clears
 * the update flags, reports any failure and posts ManagerUpdateFinishEvent. Predownloads run one
 * at a time, guarded by preDownloading, and later requests wait in a first-in-first-out queue that
 * endPreDownload drains. kill clears alive, which makes the update and predownload entry points
 * return without starting new work.
 */
package com.zenvetra

import android.content.Context
import android.os.Bundle
import com.base.baselib.model.PluginConfigModel
import com.base.baselib.model.PluginType
import com.syvito.calback.CommonDecodeCameraInfoCallBack
import com.syvito.calback.CommonDeviceStateCallBack
import com.syvito.calback.CommonLinkageDefaultParamCallBack
import com.syvito.calback.CommonManagerUpdateCallBack
import com.syvito.calback.CommonPluginListCallBack
import com.syvito.calback.CommonSensorStateCallBack
import com.syvito.calback.CommonShouldUsePluginCallBack
import com.syvito.event.ManagerUpdateFinishEvent
import com.syvito.manager.Shadow
import com.syvito.utils.PluginHelper
import com.zenvetra.common.DeviceModelUtils
import com.zenvetra.common.DeviceUtil
import com.zenvetra.common.LinkageDefaultParamUtil
import com.zenvetra.common.PluginUser
import com.zenvetra.common.SensorStateUtil
import com.zenvetra.hardcode.VersionCode
import com.zenvetra.manager.DownLoadUtil
import com.zenvetra.net.PluginInfoCallBack
import com.zenvetra.net.PluginInfoListCallBack
import com.zenvetra.net.PluginListCallBack
import com.zenvetra.net.PluginService
import com.pelreren.iehp.smart.shlib.bean.FileFidBean
import com.pelreren.iehp.smart.shlib.callback.FileFidCallBack
import com.pelreren.iehp.smart.shlib.http.util.LogUtil
import com.tencent.shadow.dynamic.host.PluginManager
import org.greenrobot.eventbus.EventBus
import java.io.Serializable

object CommonManager {
    // 存储manager插件引用
    private var pluginManager: PluginManager? = null
    // 预加载插件下载线程中
    private var preDownloading = false
    // 插件更新线程中
    private var updateChecking = false
    // 插件文件下载更新中
    private var updating = false
    // 是否存活
    private var alive = true

    /**
     * Callers waiting for the result of a manager update. Each one is called once, on success or
     * on failure, and the list is then cleared, so a callback is never reused for a later update.
     */
    private val managerUpdateCallBacks: MutableList<CommonManagerUpdateCallBack> = ArrayList()
    /**
     * Plugins whose predownload was requested while another predownload was running.
     * endPreDownload takes them out in request order, one at a time, and kill empties the list.
     */
    private val waitingDownLoadPlugin: MutableList<PluginConfigModel> = ArrayList()

    @JvmStatic
    fun shouldUsePlugin(enterId: Int, target: String, targetObj: Serializable?): Boolean {
        return PluginUser.shouldUsePlugin(enterId, target, targetObj)
    }

    @JvmStatic
    fun isWifiDevice(bundle: Bundle, callback: CommonShouldUsePluginCallBack) {
        callback.result(DeviceUtil.isWifiDevice(bundle))
    }

    /*
    * 判断设备是否为传感器设备
    * */
    @JvmStatic
    fun isSensorDevice(bundle: Bundle, callback: CommonShouldUsePluginCallBack) {
        // Bundle.getInt returns 0 when the key is absent, so a bundle without a device type is
        // checked as type 0.
        callback.result(
                DeviceUtil.isSensorDevice(
                        bundle.getInt("GSH_KEY_DEVICE_TYPE")
                )
        )
    }

    @JvmStatic
    fun isSupportCamera(bundle: Bundle, callback: CommonShouldUsePluginCallBack) {
        // A missing scan result becomes an empty string, so DeviceUtil always receives a non-null
        // value.
        val str = bundle.getString("GSH_KEY_SCAN_RESULT") ?: ""
        callback.result(
                DeviceUtil.isSupportCamera(str)
        )
    }

    /*
    * 判断是否为YS摄像头
    * */
    @JvmStatic
    fun isYsCamera(bundle: Bundle, callback: CommonShouldUsePluginCallBack) {
        // Type and model each fall back to 0 when their key is absent.
        callback.result(
                DeviceUtil.isYsCamera(
                        bundle.getInt("GSH_KEY_DEVICE_TYPE"),
                        bundle.getInt("GSH_KEY_DEVICE_MODEL")
                )
        )
    }

    /*
    * 解析扫码结果中的设备信息
    * */
    @JvmStatic
    fun decodeDeviceInfo(bundle: Bundle, callback: CommonDecodeCameraInfoCallBack) {
        // Uses the same null-to-empty fallback as isSupportCamera.
        val str = bundle.getString("GSH_KEY_SCAN_RESULT") ?: ""
        callback.result(
                DeviceUtil.decodeDeviceInfo(str)
        )
    }

    /*
    * 获得设备最新数据
    * */
    fun getDeviceState(bundle: Bundle, deviceStateCallBack: CommonDeviceStateCallBack) {
        deviceStateCallBack.result(DeviceModelUtils.getDeviceParams(bundle))
    }

    /**
     * 生成默认extList，结果在回调中返回
     */
    fun generateDefaultLinkageParam(bundle: Bundle, callback: CommonLinkageDefaultParamCallBack) {
        LinkageDefaultParamUtil.getDeviceExts(bundle, callback)
    }

    fun getSensorState(bundle: Bundle, callback: CommonSensorStateCallBack) {
        SensorStateUtil.getSensorState(bundle, callback)
    }

    fun getVirtualExt(bundle: Bundle, deviceStateCallBack: CommonDeviceStateCallBack) {
        // The virtual ext is looked up by device type alone and returned through the device-state
        // callback, not a dedicated one.
        deviceStateCallBack.result(
                LinkageDefaultParamUtil.getDefaultVirtualExtBaseMeteId(
                        bundle.getInt("GSH_KEY_DEVICE_TYPE")
                )
        )
    }

    /**
     * Covers both the version check and the download phase of a manager update. Predownloads are
     * not counted.
     */
    fun updateState(): Boolean {
        return updating || updateChecking
    }

    fun getPluginInfoList(callback: CommonPluginListCallBack) {
        PluginService.getPluginInfoList(object : PluginInfoListCallBack {
            override fun getPluginInfoListSuc(pluginInfo: List<PluginConfigModel>) {
                callback.getPluginListSuc(pluginInfo)
            }

            // The error code is dropped, and only the message reaches the caller.
            override fun getPluginInfoListFailed(code: Int, errMsg: String) {
                callback.getPluginListFailed(errMsg)
            }
        })
    }

    private fun addManagerUpdateCallBack(updateCallBack: CommonManagerUpdateCallBack) {
        managerUpdateCallBacks.add(updateCallBack)
    }

    /**
     * The callback is registered before the busy and alive checks, so a caller arriving during an
     * update still in progress is notified when that update ends. Returns true only when this call
     * starts a new check.
     */
    fun tryUpdateManager(updateCallBack: CommonManagerUpdateCallBack? = null): Boolean {
        if (updateCallBack!=null){
            addManagerUpdateCallBack(updateCallBack)
        }
        if (updateChecking || updating) {
            return false
        }
        if (!alive){
            return false
        }
        // Set before the request goes out, so any tryUpdateManager call made before the reply
        // returns false.
        updateChecking = true
        com.syvito.utils.PluginManager.getInstance().onRefreshingManager()
        PluginService.requestPluginInfo(
                -1,
                -1,
                VersionCode.HOST_VERSION,
                "manager",
                object : PluginInfoCallBack {
                    override fun getPluginInfoSuc(pluginInfo: PluginConfigModel) {
                        // The check phase is over at this point. updating is set below only if a
                        // download actually starts.
                        updateChecking = false
                        //检查更新
                        if (pluginInfo.mainVersion == -1) {
                            // A download starts only when the reply has mainVersion -1 and a
                            // higher subVersion than the manager in use. For example, using
                            // subVersion 3 with a reply of 4 downloads, while a reply of 3 falls
                            // through to endUpdating(false).
                            if (PluginHelper.getInstance().usingManager.subVersion <
                                            pluginInfo.subVersion
                            ) {
                                updating = true
                                //下载次版本
                                DownLoadUtil.startDownLoad(
                                        pluginInfo,
                                        object : FileFidCallBack() {
                                            // The file is downloaded under a temporary name and
                                            // renamed to pluginFile. A failed rename, or a final
                                            // file that is still missing, ends the update as a
                                            // failure.
                                            override fun onSuccess(bean: FileFidBean) {
                                                //更名
                                                if (!pluginInfo.pluginDownLoadFile.renameTo(
                                                                pluginInfo.pluginFile
                                                        )
                                                ) {
                                                    endUpdating(false)
                                                    return
                                                }
                                                if (pluginInfo.pluginFileExist()) {
                                                    // Passing true makes doUpdateManager call
                                                    // endUpdating itself, on both its success and its
                                                    // not-newer branches.
                                                    doUpdateManager(pluginInfo, true)
                                                } else {
                                                    endUpdating(false)
                                                }
                                            }

                                            override fun onProgress(progress: Int) {
                                            }

                                            override fun onFailure(errorCode: Int, msg: String) {
                                                endUpdating(false)
                                            }

                                            override fun onError(
                                                    context: Context,
                                                    e: Exception
                                            ) {
                                                endUpdating(false)
                                            }

                                            override fun onError(context: Context, msg: String) {
                                                endUpdating(false)
                                            }
                                        })
                                // Returns here so the endUpdating(false) below does not run while
                                // the download is in flight. The download callbacks above finish
                                // the update instead.
                                return
                            }

                        }
                        // Reached when the reply is not a newer sub-version. Waiting callbacks
                        // therefore receive updateFailed.
                        endUpdating(false)
                    }

                    override fun getPluginInfoFailed(code: Int, errMsg: String) {
                        endUpdating(false)
                    }
                })
        return true
    }

    /**
     * 更新管理者成功
     */
    private fun managerUpdateSuc() {
        // The list is copied and cleared before any callback runs. A callback that calls
        // tryUpdateManager again is then registered for the next update, and the list is not
        // changed while it is being iterated. An exception from one callback is logged and does
        // not stop the others.
        val copy: MutableList<CommonManagerUpdateCallBack> = ArrayList()
        for (callBack in managerUpdateCallBacks){
            copy.add(callBack)
        }
        managerUpdateCallBacks.clear()
        for (callBack in copy){
            try {
                callBack.updateSuc()
            }catch (e: java.lang.Exception){
                LogUtil.e("f update suc err "+e.message)
            }
        }
    }

    /**
     * 更新管理插件失败
     */
    private fun managerUpdateFailed(errMsg: String) {
        // Iterates the live list and clears it only after every callback has run.
        for (callBack in managerUpdateCallBacks){
            try {
                callBack.updateFailed(errMsg)
            }catch (e: java.lang.Exception){
                LogUtil.e("f update failed err "+e.message)
            }
        }
        managerUpdateCallBacks.clear()
    }

    /**
     * 执行插件的更新
     * @param pluginInfo [PluginConfigModel]
     * @param managerUpdating [Boolean] 是否全程更新中
     */
    fun doUpdateManager(pluginInfo: PluginConfigModel, managerUpdating: Boolean) {
        // Checks the version again, because the predownload path calls this without the check done
        // in tryUpdateManager.
        if (pluginInfo.mainVersion == -1) {
            if (
                    PluginHelper.getInstance().usingManager.subVersion <
                    pluginInfo.subVersion
            ) {
                //次版本更高，加载新的manager插件
                pluginManager = Shadow.getPluginManager(pluginInfo.pluginFile)
                // The new file is loaded through Shadow, recorded as the manager in use and passed
                // to the refresh. The field is then set back to null, so this object keeps no
                // reference to the loaded manager.
                PluginHelper.getInstance().resetUsingManager(pluginInfo)
                com.syvito.utils.PluginManager.getInstance().refreshManager(pluginManager)
                pluginManager = null
                // endUpdating(true) runs before managerUpdateSuc, so ManagerUpdateFinishEvent is
                // posted before the success callbacks fire. When managerUpdating is false, the
                // flags are left alone but waiting callbacks are still told of success.
                if (managerUpdating){
                    endUpdating(true)
                }
                managerUpdateSuc()
                return
            }
        }
        // On the predownload path, an older or equal version ends silently. Only a full update
        // reports failure.
        if (managerUpdating){
            endUpdating(false)
        }
    }

    /**
     * Clears both flags on every call. A failure is reported to PluginManager and to the waiting
     * callbacks only while alive, but the finish event is posted in every case.
     */
    fun endUpdating(
            success: Boolean
    ) {
        updating = false
        updateChecking = false
        LogUtil.e("f endUpdating suc: $success $alive")
        if (!success) {
            if (alive) {
                com.syvito.utils.PluginManager.getInstance()
                        .refreshManagerFailed("更新数据失败，请稍后重试")
                managerUpdateFailed("更新数据失败，请稍后重试")
            }
        }
        EventBus.getDefault().post(ManagerUpdateFinishEvent())
    }

    /**
     * Fetches the plugin list and predownloads the first loader whose main or sub version differs
     * from the loader in use, in either direction. Nothing happens when there is no loader or the
     * request fails.
     */
    fun tryDownLoadNewestMainVersionBase() {
        if (!alive) {
            return
        }
        //检查是否需要下载
        PluginService.getPluginList(
                -1,
                object : PluginListCallBack {
                    override fun getPluginListSuc(pluginList: List<PluginConfigModel>) {
                        //筛选出LOADER插件
                        var loader: PluginConfigModel? = null
                        // Stops at the first loader, so any later loader in the list is ignored.
                        for (plugin in pluginList) {
                            if (plugin.type == PluginType.TYPE_LOADER.ordinal)
                                loader = plugin
                            if (loader != null) {
                                break
                            }
                        }

                        if (loader != null) {
                            //版本与当前使用的loader不同，则预下载
                            if (loader.mainVersion != PluginHelper.getInstance().usingLoader.mainVersion || loader.subVersion !=
                                    PluginHelper.getInstance().usingLoader.subVersion) {
                                //需要下载更新该loader
                                downloadFuturePlugin(loader)
                            }
                        }
                    }

                    override fun getPluginListFailed(code: Int, errMsg: String) {
                    }
                })
    }

    fun downloadFuturePlugin(plugin: PluginConfigModel) {
        if (!alive) {
            return
        }
        //同一时间只预下载一个插件，其余加入队列
        if (!preDownloading) {
            // Holds the single predownload slot until endPreDownload releases it.
            preDownloading = true
            DownLoadUtil.startPreDownLoad(
                    plugin,
                    object : FileFidCallBack() {
                        override fun onSuccess(bean: FileFidBean?) {
                            // If the final plugin file already exists, the predownloaded copy is
                            // discarded. Otherwise it is renamed into place, and a manager plugin
                            // is applied at once through doUpdateManager with false, which leaves
                            // the update flags untouched.
                            if (plugin.pluginFileExist()) {
                                //插件已存在，删除预下载文件
                                plugin.pluginPreDownLoadFile.delete()
                            } else {
                                plugin.pluginPreDownLoadFile.renameTo(
                                        plugin.pluginFile
                                )
                                if (plugin.type == PluginType.TYPE_MANAGER.ordinal) {
                                    doUpdateManager(plugin, false)
                                }
                            }
                            // Every outcome ends in endPreDownload, so the slot is released and
                            // the next queued plugin can start.
                            endPreDownload()
                        }

                        override fun onFailure(errorCode: Int, msg: String?) {
                            endPreDownload()
                        }

                        override fun onError(context: Context?, e: Exception?) {
                            endPreDownload()
                        }

                        override fun onError(context: Context?, msg: String?) {
                            endPreDownload()
                        }

                    })
        } else {
            //加入下载队列
            waitingDownLoadPlugin.add(plugin)
        }
    }

    /**
     * After kill, returns without clearing preDownloading, so no further predownload can start.
     */
    fun endPreDownload() {
        if (!alive) {
            return
        }
        if (waitingDownLoadPlugin.isNotEmpty()) {
            // The flag is cleared before the next download starts, so downloadFuturePlugin takes
            // the slot instead of putting the plugin back in the queue.
            preDownloading = false
            downloadFuturePlugin(waitingDownLoadPlugin.removeAt(0))
        } else {
            preDownloading = false
        }
    }

    /**
     * Downloads already in flight still deliver their callbacks, but the alive checks stop any new
     * update or predownload. endUpdating still posts its finish event.
     */
    fun kill() {
        alive = false
        waitingDownLoadPlugin.clear()
    }
}
