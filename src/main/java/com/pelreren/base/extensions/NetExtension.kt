/*
 * Wraps a callback-based HTTP client in suspend functions, and downloads files as a Flow of
 * progress results. httpRequest is the single core. It suspends the coroutine and builds a
 * listener that resumes it with whatever result the listener receives. It gives that listener a
 * runtime ParameterizedType describing T holding R, and cancels the client call if the coroutine
 * is cancelled. The Post and Get wrappers only fix the type arguments and the method. downloadFile
 * reuses a local file whose MD5 matches; otherwise it streams into a temporary file, emitting
 * percentages, and renames that file when done.
 */
package com.pelreren.base.extensions

import com.pelreren.iehp.smart.shlib.http.util.MD5Util
import com.pelreren.lib3.http.HttpClient
import com.pelreren.lib3.http.SimpleHttpListener
import com.pelreren.lib3.util.LogUtil
import com.google.gson.reflect.TypeToken
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.Locale
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Request

suspend inline fun <reified R, reified T : BaseResult<R>> httpRequest(
    url: String,
    params: Map<String, Any> = makeParams(),
    requestType: RequestType = RequestType.POST
): T = suspendCancellableCoroutine { c ->
    val httpListener = object : SimpleHttpListener<T>() {
        override fun onSucceed(result: T) {
            c.resume(result)
        }

        // Failures resume the coroutine normally instead of throwing, so callers must inspect the
        // returned T to tell success from failure.
        override fun onFailed(result: T) {
            c.resume(result)
        }
    }
    // Gson parse type: T's raw class with R as its type argument
    httpListener.mType = object : ParameterizedType {
        // TypeToken captures the reified R with its generics kept; for httpGet<List<Item>>, the
        // single type argument is List<Item>.
        override fun getActualTypeArguments(): Array<Type> {
            return arrayOf(object : TypeToken<R>() {}.type)
        }

        override fun getOwnerType(): Type? {
            return null
        }

        // The raw type is T's class, so a call like httpGet<Item> describes BaseResult<Item>.
        override fun getRawType(): Type {
            return T::class.java
        }
    }
    val httpClient = when (requestType) {
        RequestType.POST -> HttpClient.post<T>(url, params, httpListener)
        RequestType.GET -> HttpClient.get<T>(url, params, httpListener)
    }
    // The safe call means a null client result simply leaves nothing to cancel.
    c.invokeOnCancellation {
        httpClient?.cancel()
    }
}

suspend inline fun <reified R, reified T : BaseResult<R>> httpPostMore(
    url: String,
    params: Map<String, Any> = HashMap()
): T =
    httpRequest<R, T>(url, params, RequestType.POST)

/**
 * [requestType] is for the callers that name the method (httpPost(url, params, RequestType.POST)).
 */
suspend inline fun <reified T> httpPost(
    url: String,
    params: Map<String, Any> = HashMap(),
    requestType: RequestType = RequestType.POST
): BaseResult<T> =
    httpRequest<T, BaseResult<T>>(url, params, requestType)

/**
 * Receiver form of [httpPost], as callers write it: url.httpPost<T>(params).
 */
@JvmName("httpPostAt")
suspend inline fun <reified T> String.httpPost(
    params: Map<String, Any> = HashMap()
): BaseResult<T> =
    httpPostMore<T, BaseResult<T>>(this, params)

/**
 * Both type arguments are fixed to Any, so no specific data type is described for parsing.
 */
suspend fun httpPostLess(
    url: String,
    params: Map<String, Any> = HashMap()
): BaseResult<Any> =
    httpPostMore<Any, BaseResult<Any>>(url, params)

suspend inline fun <reified R, reified T : BaseResult<R>> httpGetMore(
    url: String,
    params: Map<String, Any> = HashMap()
): T =
    httpRequest<R, T>(url, params, RequestType.GET)


suspend inline fun <reified T> httpGet(
    url: String,
    params: Map<String, Any> = HashMap()
): BaseResult<T> =
    httpGetMore<T, BaseResult<T>>(url, params)

suspend fun httpGetLess(
    url: String,
    params: Map<String, Any> = HashMap()
): BaseResult<Any> =
    httpGetMore<Any, BaseResult<Any>>(url, params)

/**
 * Wraps result in a BaseResult with code 10000 and an empty message, without making any request.
 */
fun <T> mockSucResult(
     result: T):
BaseResult<T> =BaseResult(10000, "", result)

fun makeParams(): HashMap<String, Any> = HashMap()

/**
 * Null values are skipped rather than stored, and returning the map allows chaining;
 * makeParams().putValue("a", 1).putValue("b", null) holds only a.
 */
fun HashMap<String, Any>.putValue(key: String, value: Any?): HashMap<String, Any> {
    value?.let {
        put(key, it)
    }
    return this
}

/**
 * The caller's block configures a fresh HttpCallBack, which is then handed this result.
 */
infix fun <R, T : BaseResult<R>> T.obs(cb: HttpCallBack<T>.() -> Unit) {
    val back = HttpCallBack<T>()
    cb.invoke(back)
    back.process(this)
}

/**
 * This is a suspend function because the flow is passed to process, the only call here that can
 * suspend.
 */
suspend fun Flow<DownLoadResult>.obs(cb: DownLoadCallBack.() -> Unit) {
    val back = DownLoadCallBack()
    cb.invoke(back)
    back.process(this)
}
fun downloadFile(
    downloadUrl: String, savePath: String, saveName: String,
    fileMd5: String? = null,
    saveNameTemp: String = saveName + "_temp"
): Flow<DownLoadResult> = flow {
    var inputStream: InputStream? = null
    var fileOutputStream: FileOutputStream? = null
    val saveFileTemp = File(savePath).resolve(saveNameTemp)
    val saveFile = File(savePath).resolve(saveName)
    // An existing file is kept only when an MD5 is given and matches ignoring case. With no MD5, a
    // mismatch or a hashing error, the file is deleted and downloaded again.
    if (saveFile.exists()) {
        try {
            if (fileMd5 != null) {
                if (MD5Util.md5File(saveFile).uppercase(Locale.getDefault()) ==
                    fileMd5.uppercase(Locale.getDefault())
                ) {
                    //是否包含文件  并且MD5相等
                    LogUtil.e("f file exist")
                    emit(DownLoadResult(100, saveFile, null))
                    return@flow
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        //md5不相等删除这个文件
        saveFile.delete()
    }
    //没有则下载或者重新下载
    try {
        var downloadFile = 0
        val response = okhttp3.OkHttpClient().newCall(
            Request.Builder()
                .url(downloadUrl)
                .get()
                .build()
        ).execute()
        // A non-successful response is closed and turned into an exception. The catch below
        // reports it as progress 0 carrying that error.
        if (!response.isSuccessful) {
            response.close()
            throw IllegalStateException("HTTP " + response.code)
        }
        val responseBody = response.body!!
        inputStream = responseBody.byteStream()
        val contentLength = responseBody.contentLength()
        fileOutputStream = FileOutputStream(saveFileTemp)
        val buffer = ByteArray(1024)
        var readCount: Int
        while (inputStream.read(buffer).also { readCount = it } != -1) {
            fileOutputStream.write(buffer, 0, readCount)
            downloadFile += readCount

            // Percent is bytes so far over content length; 512 of 2048 gives 25. A value of 100 is
            // held back so that only the finally block reports completion.
            val loadProcess = (downloadFile * 1.0F / contentLength * 100).toInt()
            //不返回100 写入完成后再发出100
            if (loadProcess != 100) {
                emit(DownLoadResult(loadProcess, saveFile, null))
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        // Removing the partial temp file means finally finds nothing to check or rename. A failed
        // download therefore ends with this 0 result.
        if (saveFileTemp.exists()) {
            saveFileTemp.delete()
        }
        emit(DownLoadResult(0, saveFile, e))
    } finally {
        // The streams are closed before the temp file is hashed or renamed. When a temp file
        // exists and no MD5 was given, it is accepted as is.
        inputStream?.close()
        fileOutputStream?.flush()
        fileOutputStream?.close()
        if (saveFileTemp.exists()) {
            if (fileMd5 != null && !md5Matches(saveFileTemp, fileMd5)) {
                //下载文件MD5不一致 删除临时文件
                saveFileTemp.delete()
                emit(DownLoadResult(0, saveFile, IllegalStateException("md5 mismatch")))
            } else {
                //确定下载完成了 100
                saveFileTemp.renameTo(saveFile)
                emit(DownLoadResult(100, saveFile, null))
            }
        }
    }
}.flowOn(Dispatchers.IO)

/**
 * A hashing error counts as a mismatch.
 */
private fun md5Matches(file: File, fileMd5: String): Boolean = try {
    MD5Util.md5File(file).uppercase(Locale.getDefault()) ==
        fileMd5.uppercase(Locale.getDefault())
} catch (e: Exception) {
    e.printStackTrace()
    false
}
