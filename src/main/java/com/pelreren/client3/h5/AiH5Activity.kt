/*
 * Hosts a page whose content comes from a downloaded zip package. initData builds a
 * PelreRenH5BaseModel around the loading dialog and close button, then downloads the package into
 * filesDir. It unpacks the package once into a folder named by its byte length and loads that
 * folder's index.html with the current userId as a query parameter. A failed download or
 * extraction shows a toast and finishes the activity. Lifecycle, permission, activity-result and
 * back events are all forwarded to the model, which stays null until initData runs, so each
 * forward does nothing before then.
 */
package com.pelreren.client3.h5

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import com.pelreren.base.BaseCoroutineActivity
import com.pelreren.base.extensions.downloadFile
import com.pelreren.base.extensions.obs
import com.pelreren.base.util.htmllocal.ZipControl
import com.pelreren.client3.SelletorApplication
import com.pelreren.client3.R
import com.pelreren.lib3.util.LogUtil
import com.pelreren.lib3.util.PermissionUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * ai h5 界面  - 作为一个空白页，
 * 里面的页面由 [PelreRenH5BaseModel] 作为主要处理
 * */
class AiH5Activity : BaseCoroutineActivity(),
    PermissionUtils.PermissionCallback {

    var pelreRenH5BaseModel: PelreRenH5BaseModel? = null

    /**
     * The model writes into outState before super saves, so its entries are in the bundle when the
     * system stores it.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        LogUtil.d("AiH5Activity onSaveInstanceState")
        pelreRenH5BaseModel?.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state reaches the model only if the bundle is non-null and the model already
        // exists once super.onCreate returns; otherwise it is ignored.
        savedInstanceState?.let {
            pelreRenH5BaseModel?.onCreate(it)
        }
    }

    override fun initView() {
        setContentView(R.layout.activity_ai_h5)
        // At start only the flWebView container is visible; the fullscreen view and progress bar
        // stay hidden.
        findViewById<View>(R.id.fullscreenWebView).visibility = View.GONE
        findViewById<View>(R.id.progressBar).visibility = View.GONE
        findViewById<View>(R.id.flWebView).visibility = View.VISIBLE
    }

    override fun initData() {
        pelreRenH5BaseModel =
            PelreRenH5BaseModel(this, loadingDialog, findViewById(R.id.btnClose)).apply {
                // setDoNotClose(true) is applied before the model's initView runs.
                setDoNotClose(true)
            }
        pelreRenH5BaseModel?.initView()

        // The loading dialog is dismissed on each of the three exits below: download error,
        // extraction failure, or URL load.
        launch {
            showLoadingDialog()
            val dir = filesDir.absolutePath
            downloadFile(
                DOWNLOAD_FILE, dir, "ai_h5_page_file", "8E84EAD54F7D7F75C69A4A0879611268",
            ).obs {
                onFinish { file, error ->
                    if (error != null) {
                        dismissLoadingDialog()
                        showToast("加载失败，请稍后重试")
                        finish()
                        return@onFinish
                    }
                    launch {
                        // Unpack only once per downloaded package size
                        val targetDir = filesDir.resolve("customer_service_${file.length()}")
                        // Example: a 524288-byte zip maps to customer_service_524288, so a later
                        // download of the same length finds the folder and skips extraction.
                        if (!targetDir.exists()) {
                            // Extraction runs on the IO dispatcher, and only the true or false
                            // result returns to the calling coroutine.
                            val unzipped = withContext(Dispatchers.IO) {
                                try {
                                    ZipControl.UnZipFolder(
                                        file.absolutePath,
                                        targetDir.absolutePath
                                    )
                                    true
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    // Removing a half-written folder keeps the exists check above
                                    // from treating it as complete next time.
                                    targetDir.deleteRecursively()
                                    false
                                }
                            }
                            if (!unzipped) {
                                dismissLoadingDialog()
                                showToast("加载失败，请稍后重试")
                                finish()
                                return@launch
                            }
                        }
                        // Example: with length 524288 and userId 42 this gives
                        // file:<filesDir>/customer_service_524288/customer_service/index.html?userId=42,
                        // matching targetDir.
                        val url =
                            "file:$filesDir/customer_service_${file.length()}/" +
                                "customer_service/index.html?userId=${SelletorApplication.Instance().userInfo.userId}"
                        dismissLoadingDialog()
                        pelreRenH5BaseModel?.loadUrl(url)
                    }
                }
            }
        }
    }

    /**
     * Does nothing if called before initData has created the model.
     */
    fun loadNewUrl(url: String) {
        pelreRenH5BaseModel?.loadUrl(url)
    }

    override fun onPermissionGranted(requestCode: Int, perms: MutableList<String>) {
        pelreRenH5BaseModel?.onPermissionGranted(requestCode, perms)
    }

    override fun onPermissionDenied(requestCode: Int, perms: MutableList<String>) {
        pelreRenH5BaseModel?.onPermissionDenied(requestCode, perms)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // super runs first, then the model receives the same results.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        pelreRenH5BaseModel?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onDestroy() {
        super.onDestroy()
        pelreRenH5BaseModel?.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        pelreRenH5BaseModel?.onResume()
    }

    override fun onPause() {
        super.onPause()
        pelreRenH5BaseModel?.onPause()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        pelreRenH5BaseModel?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * super is not called, so the back button never finishes the activity directly; the model
     * decides what happens.
     */
    override fun onBackPressed() {
        pelreRenH5BaseModel?.onBackPressed()
    }

    /**
     * Back is always consumed with true. Every other key returns false without passing through
     * super.onKeyDown.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            run {
                pelreRenH5BaseModel?.onBackPressed()
                return true
            }
        }
        return false
    }

    /**
     * Moves the whole task to the background instead of finishing, so the activity and its loaded
     * page are kept.
     */
    fun onCloseClick(v: View) {
        moveTaskToBack(true)
    }

    companion object {

        private const val DOWNLOAD_FILE =
            "https://cdnpackages.example/online/plugin/xj_help_customer_service_do_not_delete.zip"

        /**
         * Passes no extras, because the page reads userId from application state when its URL is
         * built.
         */
        fun start(context: Context) {
            val intent = Intent(context, AiH5Activity::class.java)
            context.startActivity(intent)
        }
    }
}
