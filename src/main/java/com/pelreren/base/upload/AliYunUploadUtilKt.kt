/*
 * Uploads local files and images to Alibaba Cloud OSS and returns their full server URLs in a
 * BaseResult. Each public upload call first runs init, which fetches STS credentials from the
 * server and builds or reuses the shared client held in _aliYunOss; the upload loop starts only
 * when init reports success. Files are sent one at a time through aliYunUploadFile, which turns
 * the SDK's async put callback into a suspending result. uploadImages also compresses each image
 * before sending it and can pass the finished URLs to a content scan, while the single-item
 * functions wrap the list versions and return the first path.
 */
package com.pelreren.base.upload

import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.common.OSSLog
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.OSSRequest
import com.alibaba.sdk.android.oss.model.ObjectMetadata
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.pelreren.base.extensions.BaseResult
import com.pelreren.base.extensions.httpPost
import com.pelreren.base.extensions.httpPostLess
import com.pelreren.base.extensions.makeParams
import com.pelreren.base.extensions.putValue
import com.pelreren.base.picadd.OssModelResult
import com.pelreren.client3.SelletorApplication
import com.pelreren.lib3.config.CommonLibConfig
import com.pelreren.lib3.config.SystemConfig
import com.pelreren.lib3.util.ImageUtil
import com.pelreren.lib3.util.SPUtil
import com.pelreren.lib3.util.TimeUtil
import com.pelreren.lib3.view.picselect.SelectPicModel

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

import kotlin.coroutines.resume

/**
 * Holds the last security token used to build the client, so initOss can tell whether the cached
 * client matches the new credentials.
 */
private const val SP_TOKEN_KEY = "securityToken_key"
//region 初始化OSS
private var _aliYunOss: OSS? = null
private val LOCK = Any()

/**
 * Asks the server for STS credentials and builds the client from them, returning the response code
 * for callers to check with isSuccess. A success response with a null key id, secret or token is
 * turned into ERR_CODE, so the upload loop never starts.
 */
private suspend fun init(): Int {
    val url = CommonLibConfig.SERVER_URL + "oss/sts.do"
    val data = hashMapOf<String, Any>()
    val baseResult: BaseResult<OssModelResult.OssInfo> = httpPost(url, data)
    if(baseResult.isSuccess){
        val result = baseResult.result
        val accessKeyId = result.accessKeyId
        val accessKeySecret = result.accessKeySecret
        val securityToken = result.securityToken
        if(accessKeyId!=null && accessKeySecret!=null && securityToken!=null){
            initOss(accessKeyId, accessKeySecret, securityToken)
        }else{
            baseResult.code = ERR_CODE
        }
    }
    // On a failed request the server's own code is passed through unchanged.
    return baseResult.code
}

/**
 * Failure code that every error path in this file reports, init included.
 */
private const val ERR_CODE = -10086
private suspend fun initOss(accessKeyId: String, accessKeySecret: String,securityToken: String) {
    // Reuses the client only when one exists and the saved token equals the new one. Any different
    // token from the server rebuilds the client.
    if (_aliYunOss != null && SPUtil.getString(SelletorApplication.Instance(),SP_TOKEN_KEY) == securityToken) return
    val conf = ClientConfiguration()
    // These timeouts are in milliseconds, so 300000 is five minutes.
    conf.connectionTimeout = 300000// 连接超时
    conf.socketTimeout = 300000// socket超时
    conf.maxConcurrentRequest = 8// 最大并发请求数
    conf.maxErrorRetry = 5// 失败后最大重试次数
    // the stand-in's endpoint carries a path ("{setting}oss"), kept in front of the object's
    conf.isCustomPathPrefixEnable = CommonLibConfig.SERVER_SETTING != null
    if (CommonLibConfig.isDebugRequestUrl) OSSLog.enableLog()
    val credentialProvider = OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret,securityToken)
    // Building the client runs on the IO dispatcher, and the assignment below runs back in the
    // caller's context.
    val aliYunOSS = withContext(Dispatchers.IO) { OSSClient(SelletorApplication.Instance(), CommonLibConfig.OSS_ENDPOINT, credentialProvider, conf) }
    synchronized(LOCK) {
        _aliYunOss = aliYunOSS
    }
    // The token is saved only after the client has been assigned, so a saved token always belongs
    // to a client built in this process or one still to be rebuilt.
    SPUtil.putString(SelletorApplication.Instance(),SP_TOKEN_KEY,securityToken)
}

private fun makeUploadSuccessResult(path: String) = AliYunUploadResult(true,path,"")

private fun makeUploadFailedResult(errMsg: String) = AliYunUploadResult(false,"",errMsg)

/**
 * Bridges asyncPutObject's callback to a suspending call. Each branch resumes with an
 * AliYunUploadResult instead of throwing, so callers read success and errMsg.
 */
private suspend fun aliYunUploadFile(type: String, filePath: String) = suspendCancellableCoroutine<AliYunUploadResult> { continuation ->
        var task: OSSAsyncTask<*>? = null
        _aliYunOss?.let {
            //region 创建上传图片路径
            //文件后缀
            val file = File(filePath)
            // The extension keeps its dot. A file without one is treated as ".jpg", so it also
            // gets the .jpg content type and the CRC64 check.
            val extension = if (file.extension.isEmpty()) ".jpg" else ".${file.extension}"
            // Object key made of the type folder, getUUID and the extension, e.g. type "x" gives
            // "enjoy-oss/x/<userId><0-9999>-<time>.jpg". Success returns this key, not a full URL.
            val uploadPath = "enjoy-oss/${type}/${getUUID()}$extension"
            //endregion
            //region 条件检验
            if (!file.exists()) {
                continuation.resume(makeUploadFailedResult( "上传文件不存在"))
                return@suspendCancellableCoroutine
            }
            if (uploadPath.isEmpty()) {
                continuation.resume(makeUploadFailedResult( "上传路径为空"))
                return@suspendCancellableCoroutine
            }
            //endregion
            //region 创建上传图片请求
            val bucket = if (CommonLibConfig.isDebugRequestUrl) "xjosstest" else "xjtp"
            val request = PutObjectRequest(bucket, uploadPath, filePath)
            //endregion
            //region 设置请求头
            val metadata = ObjectMetadata()
            metadata.contentEncoding = "utf-8"
            // Only the listed extensions get their own content type. Any other extension, ".png"
            // included, is labelled image/png, and because matching is case-sensitive ".JPG" falls
            // there too.
            when (extension) {
                ".bmp" -> metadata.contentType = "image/bmp"
                ".gif" -> metadata.contentType = "image/gif"
                ".jpg" -> {
                    metadata.contentType = "application/octet-stream"
                    // CRC64 checking is turned on only for .jpg uploads.
                    request.setCRC64(OSSRequest.CRC64Config.YES)
                }
                ".mp3" -> metadata.contentType = "audio/mp3"
                ".mp4" -> metadata.contentType = "video/mpeg4"
                ".wav" -> metadata.contentType = "audio/wav"
                ".jpeg" -> metadata.contentType = "image/jpeg"
                else -> metadata.contentType = "image/png"
            }
            request.metadata = metadata
            //endregion
            //region 设置回调参数
            val params = hashMapOf<String, String>()
            // The upload type is sent as a custom callback variable.
            params["x:action"] = type
            request.callbackVars = params
            //endregion
            //region 启动异步任务
            task = it.asyncPutObject(
                request,
                object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                    override fun onSuccess(request: PutObjectRequest, result: PutObjectResult) {
                        continuation.resume(makeUploadSuccessResult(uploadPath))
                    }

                    // A service error adds the OSS error code to the message, while a client-only
                    // error keeps the generic text.
                    override fun onFailure(
                        request: PutObjectRequest,
                        clientException: ClientException?,
                        serviceException: ServiceException?
                    ) {
                        clientException?.printStackTrace()
                        var desc = "上传失败，请稍后重试"
                        serviceException?.let {
                            serviceException.printStackTrace()
                            desc = "上传失败，请稍后重试(errCode = ${it.errorCode})"
                        }
                        continuation.resume(makeUploadFailedResult(desc))
                    }
                })
            //endregion
        } ?: run {
            continuation.resume(makeUploadFailedResult( "oss未初始化，请重试"))
        }
        // Cancelling the waiting coroutine cancels the running put task. The task stays null when
        // no request was started.
        continuation.invokeOnCancellation { task?.cancel() }
    }
//endregion

//region 上传多个图片文件
suspend fun uploadFiles(fileList: ArrayList<String>, type:String = SystemConfig.STEELPIC): BaseResult<List<String>> {
    // pathList is passed into the result by reference, so each URL added below also appears in
    // result.result.
    val pathList = arrayListOf<String>()
    val code = init()
    val result = BaseResult<List<String>>(code,result = pathList)
    if (result.isSuccess) {
        // Stops at the first missing or failed file. URLs already uploaded stay in the list while
        // the code reports failure, so callers should check isSuccess before using the paths.
        for (filePath in fileList) {
            val file = File(filePath)
            if (!file.exists()) {
                result.code = ERR_CODE
                result.desc = "上传图片不存在"
                break
            }
            val posResult = aliYunUploadFile(type, filePath)
            if(posResult.success){
                // IMG_SERVER is placed in front of the returned object key to form the full URL.
                pathList.add("${SystemConfig.IMG_SERVER}${posResult.path}")
            }else{
                result.code = ERR_CODE
                result.desc = posResult.errMsg
                break
            }
        }
    } else {
        result.desc = "上传初始化失败，请稍后重试"
    }
    return result
}

//region 上传单个图片文件
suspend fun uploadFile(filePath: String,type:String = SystemConfig.STEELPIC): BaseResult<String> {
    val result = uploadFiles(arrayListOf(filePath),type)
    // When nothing was uploaded, the result value is an empty string.
    return BaseResult(result.code,result.desc,result.result.firstOrNull()?:"")
}
//endregion
//region 压缩图片
private suspend fun compressImage(imagePath: String)= suspendCancellableCoroutine<AliYunUploadResult> { continuation ->
    val imageList = mutableListOf<String>()
    imageList.add(imagePath)
    // The compressor takes a list. Only the localUrl of the first model it returns is used as the
    // file to upload.
    ImageUtil.compressImage(imageList, object : ImageUtil.OnCompressImageListener {
        override fun onCompressSuccess(picList: ArrayList<SelectPicModel>) {
            if (picList.isEmpty()) {
                continuation.resume(makeUploadFailedResult( "图片不存在"))
            } else {
                val posResult = picList.first().localUrl
                continuation.resume(makeUploadSuccessResult(posResult))
            }
        }

        override fun onCompressError(e: Throwable) {
            continuation.resume(makeUploadFailedResult( "图片压缩失败"))
        }
    })
}
//endregion

//region 上传多个图片并获取oss地址list
suspend fun uploadImages(imageList:ArrayList<String>,validImg:Boolean = false, type:String = SystemConfig.STEELPIC): BaseResult<List<String>> {
    val pathList = mutableListOf<String>()
    val code = init()
    val result = BaseResult<List<String>>(code,result = pathList)
    if (result.isSuccess) {
        for (imagePath in imageList) {
            val file = File(imagePath)
            if (!file.exists()) {
                result.code = ERR_CODE
                result.desc = "上传图片不存在"
                break
            }
            // Each image is compressed first, and the compressed file is uploaded instead of the
            // original.
            val compressResult = compressImage(imagePath)
            if (compressResult.success) {
                val posResult = aliYunUploadFile(type, compressResult.path)
                if(posResult.success){
                    pathList.add("${SystemConfig.IMG_SERVER}${posResult.path}")
                }else{
                    result.code = ERR_CODE
                    result.desc = posResult.errMsg
                    break
                }
            }else{
                result.code = ERR_CODE
                result.desc = compressResult.errMsg
                break
            }
        }
    } else {
        result.desc = "上传初始化失败，请稍后重试"
    }
    //region 图片内容监控
    if(result.isSuccess && validImg){
        val params = makeParams().putValue("imageUrls",pathList)
        val baseResult = httpPostLess("app/ghome/audit/scanImage.do",params)
        if (!baseResult.isSuccess) {
            result.code = baseResult.code
            result.desc = baseResult.desc
            pathList.clear()
        }
    }
    //endregion
    return result
}
//endregion

//region 上传单个图片并获取oss地址
suspend fun uploadImage(imagePath: String, validImg: Boolean = false,type: String = SystemConfig.STEELPIC): BaseResult<String> {
    val result = uploadImages(arrayListOf(imagePath),validImg,type)
    // getOrNull(0) falls back to "" when the list is empty.
    return BaseResult(result.code,result.desc,result.result.getOrNull(0)?:"")
}
//endregion

//region 通用拓展

fun List<String>.toImageUploadString():String{
    // Joins the items with commas and adds none at the end, e.g. ["a","b"] becomes "a,b" and an
    // empty list gives "".
    val builder = StringBuilder()
    this.forEachIndexed { index, imgUrl ->
        builder.append(imgUrl)
        if(index<this.size-1) builder.append(",")
    }
    return builder.toString()
}

/**
 * Joins the user id, a random number from 0 to 9999 and a timestamp into the file name part of the
 * object key.
 */
private fun getUUID() = "${SelletorApplication.Instance().userInfo.userId}${(Math.random()*10000).toInt()}-${TimeUtil.getTimeStame()}"
//endregion
