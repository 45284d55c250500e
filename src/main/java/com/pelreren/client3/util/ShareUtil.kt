/*
 * Shares a WeChat mini-program card to a chat through the WeChat OpenSDK. The IWXAPI is created
 * and registered on the first call and reused on later calls. Each share packs the mini-program
 * id, page path, fallback web page URL, title, description and thumbnail into one request.
 */
package com.pelreren.client3.util

import android.content.Context
import android.graphics.Bitmap
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object ShareUtil {
    private var wxApi: IWXAPI? = null

    @JvmStatic
    fun shareWxMp(
        context: Context,
        mpId: String,
        mpPath: String,
        title: String,
        desc: String,
        mpBitmap: Bitmap,
        webPageUrl: String = "https://share.example",
    ) {
        // Only the first call's context is passed to createWXAPI; later contexts are not used for
        // the API object.
        if (wxApi == null) {
            wxApi =
                WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", true)
            wxApi!!.registerApp("YOUR_WX_APP_ID")
        }
        val miniProgramObject = WXMiniProgramObject()
        miniProgramObject.path = mpPath
        miniProgramObject.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE
        miniProgramObject.userName = mpId
        miniProgramObject.webpageUrl = webPageUrl
        val message = WXMediaMessage(miniProgramObject)
        message.title = title
        message.description = desc
        message.setThumbImage(mpBitmap)
        val send = SendMessageToWX.Req()
        // The current time in milliseconds serves as the request's transaction tag.
        send.transaction = System.currentTimeMillis().toString()
        send.message = message
        // WXSceneSession sends the card to a chat conversation.
        send.scene = SendMessageToWX.Req.WXSceneSession
        wxApi!!.sendReq(send)
    }
}
