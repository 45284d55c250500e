/*
 * Exposes the coroutine-based uploadImages call through callback interfaces, with JvmStatic entry
 * points callable statically from Java. Each call launches a new coroutine in a fresh MainScope,
 * so callbacks run on the main dispatcher.
 */
package com.pelreren.base.upload

import com.pelreren.base.extensions.obs
import com.pelreren.lib3.config.SystemConfig
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Description 上传工具类
 */
object ValidUploadUtil {

    @JvmStatic
    fun uploadImageWithCallBack(
        image : String,
        type: String = SystemConfig.STEELPIC,
        validImg: Boolean = false,
        cb:ImageUploadCallBack
    ) {

        MainScope().launch {
            // Arguments go in list, validImg, type order, unlike this method's own parameter
            // order.
            uploadImages(arrayListOf(image),validImg,type).obs {
                onSuccess {
                    // Only index 0 is read because the request carried exactly one image.
                    cb.uploadSuc(it.result[0])
                }
                // Forwards the message plus the failed response's code.
                onFailed { errMsg, res ->
                    cb.uploadFailed(errMsg,res.code)
                }
            }
        }
    }

    @JvmStatic
    fun uploadImagesWithCallBack(
        imageList : ArrayList<String>,
        type: String = SystemConfig.STEELPIC,
        validImg: Boolean = false,
        cb:ImagesUploadCallBack
    ) {

        MainScope().launch {
            uploadImages(imageList,validImg,type).obs {
                onSuccess {
                    // Passes the whole returned path list through.
                    cb.uploadSuc(it.result)
                }
                onFailed {errMsg, res ->
                    cb.uploadFailed(errMsg,res.code)
                }
            }
        }
    }

    interface ImageUploadCallBack{
        fun uploadSuc(path : String)
        fun uploadFailed(errMsg: String,code:Int)
    }

    /**
     * Like ImageUploadCallBack, but receives every returned path.
     */
    interface ImagesUploadCallBack{
        fun uploadSuc(pathList : List<String>)
        fun uploadFailed(errMsg: String,code:Int)
    }
}
