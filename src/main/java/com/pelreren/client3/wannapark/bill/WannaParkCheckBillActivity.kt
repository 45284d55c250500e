/*
 * Downloads an electronic invoice PDF from a URL into the app cache, shows it, and can copy it to
 * external storage. start passes the URL and the id. initView shows a toast and finishes at once
 * when the URL is empty. Otherwise a coroutine reuses the cached file named after the id, or
 * downloads it on Dispatchers.IO behind a loading dialog. downloadFile writes to a temporary
 * "<id>.pdf_temp" file and renames it to the final name only after the read loop ends without an
 * exception, so an interrupted download is deleted rather than left under the cached name. save
 * copies the cached file out once storage permission is granted through onRequestStorageGranted.
 */
package com.pelreren.client3.wannapark.bill

import com.pelreren.client3.R
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.widget.ImageView
import com.pelreren.base.BaseTransStatusBarActivity
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

/**
 * @desc ：查看发票
 */
class WannaParkCheckBillActivity : BaseTransStatusBarActivity() {

    companion object {
        private const val KEY_URL = "KEY_URL"
        private const val KEY_ID = "KEY_ID"
        fun start(context: Context, url: String, id: String) {
            context.startActivity(
                Intent(
                    context,
                    WannaParkCheckBillActivity::class.java
                ).apply {
                    putExtra(KEY_URL, url)
                    putExtra(KEY_ID, id)
                })
        }
    }

    override fun layoutRes(): Int = R.layout.activity_wanna_park_check_bill

    /**
     * The !! throws if the caller passed no URL. An empty URL gets through here and is handled in
     * initView.
     */
    private val billFileUrl: String by lazy {
        intent.getStringExtra(KEY_URL)!!
    }

    private val id: String? by lazy {
        intent.getStringExtra(KEY_ID)
    }

    /**
     * The cache subdirectory is created on first access, before the temp file or the final file is
     * resolved inside it.
     */
    private val innerDataBillDir: File by lazy {
        val innerDir = cacheDir.resolve("selletorBill")
        if (!innerDir.exists()) {
            innerDir.mkdirs()
        }
        return@lazy innerDir
    }

    /**
     * The file is keyed only by id, so a later visit with the same id finds it in initView and
     * skips the download.
     */
    private val innerDataBillFile: File by lazy {
        innerDataBillDir.resolve("$id.pdf")
    }

    /**
     * Stops a second download from starting while one is already running in this activity.
     */
    private var downloading: Boolean = false

    override fun initView() {
        setBarBack()
        setBarTitle("电子发票")

        val contentView = this.findViewById<ImageView>(R.id.img_bill)
        setViewMarginTop(contentView)

        if (billFileUrl.isEmpty()) {
            showToast("开票中，请稍后再试")
            finish()
            return
        }
        launch {
            if (innerDataBillFile.exists()) {
                showPdf()
                return@launch
            }
            if (downloading) return@launch
            showLoadingDialog()
            downloading = true
            withContext(Dispatchers.IO) {
                downloadFile()
            }
            // downloadFile returns the path even when it failed, so success is judged by whether
            // the file exists now.
            if (innerDataBillFile.exists()) {
                if (saveRequest) {
                    saveRequest = false
                }
                showPdf()
            } else {
                showToast("下载失败，请稍后重试")
            }
            downloading = false
            hideLoadingDialog()
        }
    }


    /**
     * Uses the same file name as the cached copy, inside a "selletorBill" folder at the root of
     * external storage. save calls copyTo with overwrite set to true, which replaces any earlier
     * copy.
     */
    private fun getSaveFile(): File {
        val dataFile = Environment.getExternalStorageDirectory().resolve("selletorBill")
        if (!dataFile.exists()) {
            dataFile.mkdirs()
        }
        return File(dataFile, "$id.pdf")
    }


    internal fun downloadFile(): File {
        var fileOutputStream: FileOutputStream? = null
        var inputStream: InputStream? = null
        // For example, id "42" downloads into "42.pdf_temp" and becomes "42.pdf" only when the
        // finally block renames it.
        val tempFile = innerDataBillDir.resolve("$id.pdf_temp")
        try {
            val okHttpClient = OkHttpClient()
            val response: Response =
                okHttpClient.newCall(Request.Builder().url(billFileUrl).get().build())
                    .execute()
            // An error status brings an error page, not the invoice: it fails like any failed download.
            if (!response.isSuccessful) {
                response.close()
                throw IllegalStateException("HTTP " + response.code)
            }
            // If the reflective call returns null, the cast throws, and the catch treats that as a
            // failed download.
            val responseBody: ResponseBody = Response::class.java.getMethod("body").invoke(response) as ResponseBody
            inputStream = responseBody.byteStream()
            // Used only for the printed progress ratio. For example, 512 bytes read of 1024 prints
            // 0.5.
            val totalLength = responseBody.contentLength()

            fileOutputStream = FileOutputStream(tempFile)
            val buf = ByteArray(1024)
            var len = 0
            var sum = 0
            var progress = 0f
            // read returns -1 at the end of the stream. Each chunk of up to 1024 bytes is written
            // as soon as it is read.
            while (inputStream.read(buf).also { len = it } != -1) {
                fileOutputStream.write(buf, 0, len)
                sum += len
                progress = (sum * 1.0f / totalLength)
                println("下载进度$progress")
            }

        } catch (e: Exception) {
            e.printStackTrace()
            // Deleting the partial file here keeps the finally block from renaming it into the
            // cached name.
            if (tempFile.exists()) {
                tempFile.delete()
            }
        } finally {
            inputStream?.close()
            fileOutputStream?.flush()
            fileOutputStream?.close()
            // Runs after either a finished loop or a catch that has already deleted the temp file,
            // so only a download read to the end gets renamed.
            if (tempFile.exists()) {
                tempFile.renameTo(innerDataBillFile)
            }
        }
        return innerDataBillFile
    }

    private var saveRequest: Boolean = false

    private fun save() {
        // A missing cache file and a failed copy both produce the same "save failed" toast.
        if (innerDataBillFile.exists()) {
            val dstFile = innerDataBillFile.copyTo(getSaveFile(), true)
            if (dstFile.exists()) {
                this.showToast("文件已保存在" + dstFile.absolutePath)
            } else {
                this.showToast("保存失败")
            }
        } else {
            this.showToast("保存失败")
        }
    }

    /**
     * Saving waits for storage permission. This runs after the base class reports that permission
     * was granted, then copies the file out.
     */
    override fun onRequestStorageGranted(requestId: Int) {
        super.onRequestStorageGranted(requestId)
        save()
    }

    private fun showPdf() {
    }

}
