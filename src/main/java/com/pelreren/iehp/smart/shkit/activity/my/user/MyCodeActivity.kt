/*
 * Shows the current user's QR card with their nickname and avatar. The QR payload is the user's
 * id, picture path, phone and nick, serialized to JSON and then Base64-encoded. `setCode` builds
 * the bitmap on a worker thread and swaps it into the view on the UI thread. The title bar's right
 * button opens a menu that either saves a snapshot of the card to storage or moves to the next
 * error-correction level and rebuilds the code. `bitmap` always points to the image being shown,
 * and it is recycled when it is replaced and in `onDestroy`.
 */
package com.pelreren.iehp.smart.shkit.activity.my.user

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.Gravity
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.garrozo.iehp.pelreren.iehp.util.FileUtil
import com.android.pelreren.iehp.imageloader.loader.ImageLoader
import com.pelreren.iehp.smart.shkit.R
import com.pelreren.iehp.smart.shkit.base.BaseActivity
import com.pelreren.iehp.smart.shkit.bean.AddUserInformation
import com.pelreren.iehp.smart.shkit.constant.ConstantUtil
import com.pelreren.iehp.smart.shkit.util.Base64
import com.pelreren.iehp.smart.shkit.util.CreateQRCode
import com.pelreren.iehp.smart.shkit.util.DisplayUtil
import com.pelreren.iehp.smart.shkit.view.CircleImageView
import com.pelreren.iehp.smart.shkit.view.CommonDialogFragment
import com.pelreren.iehp.smart.shkit.view.TitleBar
import com.pelreren.iehp.smart.shlib.http.util.GsonUtil
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import java.io.File

class MyCodeActivity:BaseActivity() {
    /**
     * This is the QR bitmap currently set on the image view. It is only replaced on the UI thread.
     */
    var bitmap:Bitmap?=null
    /**
     * The level starts at M and is changed only by the menu. Each `setCode` call reads it.
     */
    var errorCorrectionLevel = ErrorCorrectionLevel.M
    override fun getLayoutId(): Int {
        return R.layout.my_code_layout
    }

    override fun initView() {
        findViewById<TitleBar>(R.id.titlebar).setVisiable(R.id.leftImage)
        findViewById<TitleBar>(R.id.titlebar).setBackground(R.id.rightImage,R.drawable.more_black)
        findViewById<TitleBar>(R.id.titlebar).setTitle(getString(R.string.my_code))
        findViewById<TitleBar>(R.id.titlebar).setOnclick(object : TitleBar.onClickInterface{
            override fun Click(which: Int) {
                if(which == R.id.leftImage){
                    finish()
                }else if(which == R.id.rightImage){
                    initAlertDialog()
                }
            }
        })
    }

    override fun initData() {
        setCode()
        findViewById<TextView>(R.id.tv_user).text = userInfo.nick
        ImageLoader.with(this).url(userInfo.picPath).error(R.drawable.icon_default).into(findViewById<CircleImageView>(R.id.item_car_icon))
    }
    private fun setCode(){
        var addUserInformation = AddUserInformation(
            userInfo.userId,
            userInfo.picPath,
            userInfo.phone,
            userInfo.nick
        )
        // The level is captured before the thread starts, so the result can later be compared
        // against whatever level is current by then.
        val level = errorCorrectionLevel
        Thread(object :Runnable{
            override fun run() {
                try {
                    val json: String = GsonUtil.objToString(addUserInformation)
                    var code: String = Base64.encode(json.toByteArray())
                    // The target size is 1000 dp converted to pixels for this screen's density.
                    val newBitmap = CreateQRCode.createQRCode(code, DisplayUtil.dip2px(this@MyCodeActivity,1000f),level)
                    runOnUiThread(object : Runnable{
                        override fun run() {
                            // A null result leaves the previous code on screen.
                            if(newBitmap == null) return
                            // If the menu changed the level while this thread was running, this
                            // result is stale. It is freed, so only the bitmap for the newest
                            // level is ever shown.
                            if(level != errorCorrectionLevel){
                                newBitmap.recycle()
                                return
                            }
                            val old = bitmap
                            bitmap = newBitmap
                            findViewById<ImageView>(R.id.qr_code).setImageBitmap(newBitmap)
                            // The old bitmap is recycled only after the view holds the new one, so
                            // the view never draws a recycled bitmap.
                            if(old != null && old !== newBitmap && !old.isRecycled)
                                old.recycle()
                        }
                    })
                }
                catch (e:Exception) {
                    // If encoding or generation fails, the stack trace is printed and the
                    // displayed image stays unchanged.
                    e.printStackTrace()
                }

            }

        }).start()
    }
    private fun initAlertDialog(){
        val dialogFragment: CommonDialogFragment =
            CommonDialogFragment.newInstance(arrayOf(getString(R.string.label_save),getString(R.string.label_error)))
        dialogFragment.setWindowAnimations(R.style.AnimBottom)
        dialogFragment.setGravity(Gravity.BOTTOM)
        dialogFragment.setClickListener(object : CommonDialogFragment.onPopupClickListener{
            override fun onSelect(position: Int) {
                if(position == 0){
                    // The drawing cache captures the rendered `rl_code` layout, which is then
                    // compressed into a file under `SCREEN_SHOTS_PATH`.
                    findViewById<RelativeLayout>(R.id.rl_code).isDrawingCacheEnabled = true
                     findViewById<RelativeLayout>(R.id.rl_code).buildDrawingCache()
                    val bitmap =  findViewById<RelativeLayout>(R.id.rl_code).drawingCache
                    val file = File(ConstantUtil.SCREEN_SHOTS_PATH,getString(R.string.my_code_image_name))
                    FileUtil.compressBmpToFile(bitmap,file,this@MyCodeActivity)
                    // The media-scanner broadcast makes the saved file visible to gallery apps.
                    var intent =  Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                    var uri = Uri.fromFile(file)
                    intent.setData(uri)
                    sendBroadcast(intent)

                }else if(position == 1){
                    // cycles M -> L -> H -> Q -> M by the level's bit value
                    when (errorCorrectionLevel.bits) {
                        0 -> errorCorrectionLevel =
                            ErrorCorrectionLevel.L
                        1 -> errorCorrectionLevel =
                            ErrorCorrectionLevel.H
                        2 -> errorCorrectionLevel =
                            ErrorCorrectionLevel.Q
                        3 -> errorCorrectionLevel =
                            ErrorCorrectionLevel.M
                    }
                    // The code is rebuilt at the new level. Taps that arrive while a build is
                    // still running are resolved by the stale check above.
                    setCode()
                }
            }

        })
        dialogFragment.show(supportFragmentManager,dialogFragment::class.java.simpleName)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Recycling the last shown bitmap frees its pixel memory when the activity is destroyed.
        bitmap?.let {
            if (!it.isRecycled){
                it.recycle()
                bitmap = null
            }

        }

    }
}
