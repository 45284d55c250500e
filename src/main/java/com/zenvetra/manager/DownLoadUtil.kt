/*
 * Gets a plugin archive into the plugin save directory as either its pre-download file or its main
 * download file, reporting through a FileFidCallBack. Both entry points feed one routine. That
 * routine returns at once when the final plugin file already exists. It hands local plugins to
 * PluginHelper to move. It deletes a leftover download file. Otherwise it starts a network
 * download of the plugin link. startUpdate wraps the outcome in UpdateDownLoadCallBack so the
 * caller sees only success or failure.
 */
package com.zenvetra.manager

import com.base.baselib.BaseTools
import com.base.baselib.model.PluginConfigModel
import com.syvito.utils.PluginHelper
import com.pelreren.iehp.smart.shlib.bean.FileFidBean
import com.pelreren.iehp.smart.shlib.callback.FileFidCallBack
import com.pelreren.iehp.smart.shlib.service.CommonService
import java.io.File

object DownLoadUtil {
    fun startPreDownLoad(plugin: PluginConfigModel, fileFidCallBack: FileFidCallBack) {
        val downloadSaveLoc = BaseTools.getPluginSaveFileDir()
        val downLoadFile = plugin.pluginPreDownLoadFile
        startDownLoadWithFile(plugin, downloadSaveLoc, downLoadFile, fileFidCallBack)
    }

    fun startDownLoad(plugin: PluginConfigModel, fileFidCallBack: FileFidCallBack) {
        val downloadSaveLoc = BaseTools.getPluginSaveFileDir()
        val downLoadFile = plugin.pluginDownLoadFile
        startDownLoadWithFile(plugin, downloadSaveLoc, downLoadFile, fileFidCallBack)
    }


    private fun startDownLoadWithFile(plugin: PluginConfigModel, downloadSaveLoc: File, downLoadFile: File, fileFidCallBack: FileFidCallBack) {
        if (plugin.pluginFile.exists()) {//如果最终插件存在，不需要下载了。
            // Full progress is sent before success, so listeners that track progress still finish
            // at 100.
            fileFidCallBack.onProgress(100)
            fileFidCallBack.onSuccess(FileFidBean())
            return
        }
        //如果为本地插件，直接移动并解压即可
        if (plugin.isLocal) {
            // The move runs on PluginHelper's singlePool, so this method returns before the
            // callback is invoked.
            PluginHelper.getInstance().singlePool.execute { PluginHelper.getInstance().moveLocalPluginFile(plugin, fileFidCallBack) }
            return
        }
        //如果文件已经存了，但是没经过解压或者解压失败，需要重新下载先
        if (downLoadFile.exists() && !downLoadFile.delete()) {
            // Failing to remove the stale file stops here with code 0 and an empty message, rather
            // than downloading beside it.
            fileFidCallBack.onFailure(0, "")
            return
        }
        val bean = FileFidBean()
        bean.url = plugin.link
        // filePath takes the directory and fileName takes only the target's name, so the download
        // is saved under the save directory with that name.
        bean.filePath = downloadSaveLoc.absolutePath + ""
        bean.fileName = downLoadFile.name
        CommonService.getInstance().downloadFile(BaseTools.getInstance().applicationContext, bean, fileFidCallBack)
    }

    /**
     * Only loader's main download file is fetched, and its result reaches updateResult through
     * UpdateDownLoadCallBack.
     */
    fun startUpdate(base: PluginConfigModel?, loader: PluginConfigModel, updateResult: UpdateResult) {
        startDownLoad(loader, UpdateDownLoadCallBack(updateResult))
    }
}
