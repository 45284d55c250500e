/*
 * Makes sure the current ABI's native libraries are in app storage before the smart-home feature
 * opens. getSoState inspects filesDir/dy_So/<version> and returns INVALID, PREPARE, UN_UNZIP or
 * UN_DOWNLOAD. initView then downloads the 7z archive, extracts it, or moves straight on. A
 * finished download leads to extraction, and a finished extraction or a PREPARE state leads to
 * startSmartHome, which closes this screen and shows the token dialog on the previous activity.
 * installSoPath registers the same extracted folder with SoLoader on its own.
 */
package com.pelreren.client3.main

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.dynamic.so.archer.Archer
import com.pelreren.base.BaseCoroutineActivity
import com.pelreren.base.BaseTransStatusBarActivity
import com.pelreren.base.extensions.downloadFile
import com.pelreren.base.extensions.lazyUnLock
import com.pelreren.base.extensions.obs
import com.pelreren.client3.SelletorApplication
import com.pelreren.client3.R
import com.pelreren.client3.main.AbiType.ARM64_V8A
import com.pelreren.client3.main.AbiType.ARMEABI_V7A
import com.pelreren.client3.main.util.SoLoader
import com.pelreren.client3.util.DataCacheHelper
import com.pelreren.iehp.smart.shkit.sdk.GetTokenDialogFragment
import com.pelreren.lib3.config.CommonLibConfig
import com.pelreren.lib3.util.LogUtil
import com.hzy.lib7z.IExtractCallback
import com.hzy.lib7z.Z7Extractor
import java.io.File
import kotlinx.coroutines.launch

class DataLoadingActivity : BaseTransStatusBarActivity() {
    companion object {
        /**
         * Names the version folder under dy_So and forms part of the archive and folder names, so
         * changing it makes the old files invisible and forces a new download.
         */
        private const val CUR_SO_VERSION = "608"

        /**
         * Expected byte size of each extracted library per ABI. Only armeabi-v7a and arm64-v8a
         * have entries.
         */
        private val SO_INFO_MAP: Map<String, Map<String, Long>> by lazyUnLock {
            mutableMapOf<String, Map<String, Long>>().apply {
                put(
                    ARMEABI_V7A.abiName,
                    mutableMapOf<String, Long>().apply {
                        put("libHCCore.so", 2496532)
                        put("libmsc.so", 2215900)
                        put("libNPQos.so", 1733324)
                        put("libPlayCtrl.so", 3825692)
                        put("libSystemTransform.so", 428504)
                    })
                put(
                    ARM64_V8A.abiName,
                    mutableMapOf<String, Long>().apply {
                        put("libHCCore.so", 3615432)
                        put("libmsc.so", 2374416)
                        put("libNPQos.so", 2370192)
                        put("libPlayCtrl.so", 5124384)
                        put("libSystemTransform.so", 678744)
                    })
            }
        }

        /**
         * Expected archive size per ABI; a valid ABI without an entry never reaches the library
         * check and always gets UN_DOWNLOAD.
         */
        private val zipSizeMap: Map<String, Long> by lazyUnLock {
            mutableMapOf<String, Long>().apply {
                put(ARMEABI_V7A.abiName, 4196281)
                put(ARM64_V8A.abiName, 4630899)
            }
        }

        private val CUR_ABI_TYPE by lazyUnLock {
            // Adds one to skip ABI_UN_KNOW at ordinal 0, so -1 maps to ABI_UN_KNOW and 1 maps to
            // ARMEABI_V7A.
            AbiType.values()[Archer.arch() + 1]
        }
        /**
         * For arm64 this gives "xj608_arm64-v8a", and fileName below gives "xj608_arm64-v8a.7z".
         */
        private val dirName by lazyUnLock {
            "xj${CUR_SO_VERSION}_${CUR_ABI_TYPE.abiName}"
        }
        private val fileName by lazyUnLock {
            "$dirName.7z"
        }

        // Used to ignore repeated starts within 1.5 seconds
        private var START_TIME_STAMP = -1L


        /**
         * Creates the dy_So and version folders as a side effect. A missing archive, an archive
         * whose size differs from zipSizeMap, or a missing extracted folder all fall through to
         * UN_DOWNLOAD. Only a size-correct archive with its folder gets its libraries examined.
         */
        @JvmStatic
        fun getSoState(context: Context): SoState {
            if (!CUR_ABI_TYPE.isValid()) {
                return SoState.INVALID
            }
            val dySoPath = File(context.filesDir, "dy_So")
            if (!dySoPath.exists()) {
                dySoPath.mkdirs()
            }

            val curSoParentPath = File(dySoPath, CUR_SO_VERSION)
            if (!curSoParentPath.exists()) {
                curSoParentPath.mkdirs()
            }

            val saveFilePath = File(curSoParentPath, fileName)
            val dirPath = File(curSoParentPath, dirName)

            // Order of checks: the archive has the expected size, then the extracted folder
            // exists, then every lib*so in it matches the table. A size mismatch means re-extract
            // (UN_UNZIP). An empty folder (nothing extracted yet) also means re-extract
            // (UN_UNZIP).
            if (saveFilePath.exists()) {
                val length = saveFilePath.length()
                val sizeLong = zipSizeMap[CUR_ABI_TYPE.abiName]
                if (sizeLong != null && length == sizeLong && dirPath.exists()) {
                    // The filter matches a "so" suffix without the dot. Every matching file must
                    // appear in the table with the exact byte count, so an unlisted lib file also
                    // leads to UN_UNZIP.
                    val filter =
                        dirPath.listFiles { _, name -> name.startsWith("lib") && name.endsWith("so") }
                    val infoMap = SO_INFO_MAP[CUR_ABI_TYPE.abiName] ?: mutableMapOf()
                    if (filter.isNullOrEmpty()) {
                        return SoState.UN_UNZIP
                    }

                    filter?.forEach { f ->
                        val localSize = infoMap[f.name]
                        val curSize = f.length()
                        if (localSize == null || localSize != curSize) {
                            LogUtil.e("f so size un match ${f.name} ${f.length()}")
                            return SoState.UN_UNZIP
                        }
                    }

                    return SoState.PREPARE
                }
            }

            return SoState.UN_DOWNLOAD
        }

        /**
         * Ignores calls within 1500 ms of the last accepted one, and ignored calls don't move the
         * stamp. The initial -1 lets the first call through. Example: after a call is accepted at
         * 10000, a call at 11000 is dropped and a call at 11600 opens the screen.
         */
        @JvmStatic
        fun start(context: BaseCoroutineActivity) {
            val curTime = System.currentTimeMillis()
            if (curTime - START_TIME_STAMP > 1500) {
                START_TIME_STAMP = curTime
                context.startActivity(Intent(context, DataLoadingActivity::class.java))
            }
        }

        /**
         * Builds the same dy_So/<version>/<dirName> path as getSoState and creates it even when it
         * is empty. It then passes that path to SoLoader.installNativeLibraryPath with the
         * application class loader. No SoState is checked first.
         */
        @JvmStatic
        fun installSoPath(application: Application) {
            val dySoPath = File(application.filesDir, "dy_So")
            if (!dySoPath.exists()) {
                dySoPath.mkdirs()
            }

            val soRealPath = File(dySoPath, CUR_SO_VERSION)
            if (!soRealPath.exists()) {
                soRealPath.mkdirs()
            }

            val dirPath = File(soRealPath, dirName)
            if (!dirPath.exists()) {
                dirPath.mkdirs()
            }
            SoLoader.installNativeLibraryPath(application.classLoader, dirPath)
        }

    }

    /**
     * Back is swallowed, so this screen closes only through the success, failure or
     * unsupported-device paths.
     */
    override fun onBackPressed() {
    }

    override fun layoutRes(): Int = R.layout.dy_layout_download

    override fun initView() {
        val soState = getSoState(this)
        LogUtil.e("soState:$soState")
        if (!soState.isValid()) {
            showToast("不支持的设备类型")
            finish()
            return
        }
        val dySoPath = File(filesDir, "dy_So")
        if (!dySoPath.exists()) {
            dySoPath.mkdirs()
        }
        val curSoParentPath = File(dySoPath, CUR_SO_VERSION)
        if (!curSoParentPath.exists()) {
            curSoParentPath.mkdirs()
        }
        val saveFilePath = File(curSoParentPath, fileName)
        val dirPath = File(curSoParentPath, dirName)
        if (soState.isPrepare()) {
            startSmartHome()
        } else {
            // Reveals the tip text, which shows progress during the download and the waiting text
            // during extraction.
            findViewById<TextView>(R.id.tv_tip).animate().translationY(0f).apply {
                duration = 300
                start()
            }

            if (soState == SoState.UN_UNZIP) {
                // A partial or mismatched extraction is wiped before the archive already on disk
                // is extracted again.
                if (dirPath.exists()) {
                    dirPath.deleteRecursively()
                }
                unZip(saveFilePath, curSoParentPath)
            } else {
                // For a download, the empty target folder is created and any stale archive is
                // removed, so downloadFile writes a fresh one.
                if (!dirPath.exists()) {
                    dirPath.mkdirs()
                }
                if (saveFilePath.exists()) {
                    saveFilePath.delete()
                }
                // The base comes from the configured server setting with "cdn/files/so/" appended,
                // else from a fixed fallback. The file name carries the version and ABI, e.g.
                // "xj608_armeabi-v7a.7z".
                val fileUrl =
                    (CommonLibConfig.SERVER_SETTING?.let { it + "cdn/files/so/" } ?: "https://cdn.example/files/so/") + fileName

                launch {
                    downloadFile(
                        fileUrl,
                        curSoParentPath.absolutePath,
                        fileName,
                        CUR_ABI_TYPE.md5
                    ).obs {

                        onProgress {
                            findViewById<TextView>(R.id.tv_tip).text = "数据加载中...\n${it}%"
                        }

                        onSuccess {
                            // Extracts into the version folder, not into dirPath; getSoState later
                            // looks for the libraries inside dirPath.
                            unZip(saveFilePath, curSoParentPath)
                        }

                        onFailed {
                            showToast("加载失败，请稍后重试")
                            finish()
                        }

                    }
                }
            }
        }
    }

    /**
     * On error, shows the extractor's message or a generic one and closes. On success, goes on to
     * startSmartHome. The progress callbacks are empty, so the tip keeps the waiting text.
     */
    private fun unZip(destFile: File, destDir: File) {
        findViewById<TextView>(R.id.tv_tip).text = "数据加载中...\n请稍后"
        Z7Extractor.extractFile(
            destFile.absolutePath,
            destDir.absolutePath,
            object : IExtractCallback {
                override fun onError(errorCode: Int, s: String?) {
                    showToast(s ?: "未知错误，请稍后重试")
                    finish()
                }

                override fun onGetFileNum(fileNum: Int) {

                }

                override fun onProgress(name: String, size: Long) {

                }

                override fun onStart() {
                }


                override fun onSucceed() {
                    startSmartHome()
                }
            })
    }


    /**
     * Closes this screen first, then takes the second-to-last entry in the application's activity
     * list. The SDK is initialised, smart-home use is marked and the token dialog is shown only
     * when at least two activities are listed and that entry is an AppCompatActivity; otherwise
     * nothing follows the finish.
     */
    private fun startSmartHome() {

        finish()
        val allActivity = SelletorApplication.Instance().allActivity
        if(allActivity.size >= 2) {
            val activity = allActivity[allActivity.size - 2] as Activity
            if (activity is AppCompatActivity) {
                val dg = GetTokenDialogFragment.newInstance()
                SelletorApplication.initSHKit()
                DataCacheHelper.useSmartHome()
                dg.show(activity.supportFragmentManager, "GetTokenDialogFragment")
            }
        }

    }

    override fun initData() {
    }

}
