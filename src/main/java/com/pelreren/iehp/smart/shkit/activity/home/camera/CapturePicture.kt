/*
 * Grabs a frame from an EZPlayer on a new worker thread, shows it on the UI thread in the
 * ImageView that matches the screen orientation, and at the same time saves it as a JPEG and
 * registers it with the gallery. The UI step and the saving step both use the same local bitmap,
 * so they can overlap in time. The shared field bmp holds the most recent capture, and the
 * thumbnail's delayed cleanup clears it only when no newer capture has replaced it. The storage
 * checks run on the calling thread, before any thread starts.
 */
package com.pelreren.iehp.smart.shkit.activity.home.camera

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.pelreren.iehp.smart.shkit.R
import com.pelreren.iehp.smart.shkit.constant.ConstantUtil
import com.pelreren.iehp.smart.shkit.util.DisplayUtil
import com.pelreren.iehp.smart.shkit.util.EZUtils
import com.pelreren.iehp.smart.shkit.util.ToastUtils
import com.videogo.exception.InnerException
import com.videogo.openapi.EZPlayer
import com.videogo.util.MediaScanner
import com.videogo.util.SDCardUtil
import java.io.File
import java.io.FileNotFoundException
import java.util.Date

/**
 * Captures a frame from the player, shows it as a shrinking thumbnail and saves it to storage.
 */
object CapturePicture {
    /**
     * Latest captured bitmap, shared by every call because this is an object. The worker thread
     * sets it, and it is cleared either by the delayed cleanup or when the file name is empty.
     */
    private var bmp: Bitmap? = null

    @JvmStatic
    fun onCapturePicBtnClick(activity: Activity, mEZPlayer: EZPlayer, captureImg: ImageView, landscapeCaptureImg: ImageView) {
        //存储卡不可用
        if (!SDCardUtil.isSDCardUseable()) {
            ToastUtils.showToast(activity, R.string.remind_sdcard_not_use)
            return
        }
        //存储卡容量不足（10MB）
        if (SDCardUtil.getSDCardRemainSize() < 10485760L) {
            // 10485760 bytes is 10 × 1024 × 1024, the 10 MB limit in the comment above.
            ToastUtils.showToast(activity, R.string.remind_sd_card_capacity_not_enough)
            return
        }
        var tempView: ImageView = captureImg
        // Only a landscape orientation switches to landscapeCaptureImg; portrait and any other
        // value keep captureImg.
        if (activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            tempView = landscapeCaptureImg
        }
        // A read-only copy, so the thread and its nested listeners all refer to the single view
        // chosen here.
        val imageView: ImageView = tempView
        object : Thread() {
            override fun run() {
                // The frame is grabbed off the UI thread; the thumbnail, the save and the delayed
                // cleanup all use this capture's own bitmap, which is also kept in bmp.
                val picture = mEZPlayer.capturePicture()
                bmp = picture
                activity.runOnUiThread(object : Runnable {
                    override fun run() {
                        // With no frame, nothing is shown and no animation or cleanup is
                        // scheduled.
                        if (picture == null) {
                            return
                        }
                        imageView.visibility = View.VISIBLE
                        imageView.setImageBitmap(picture)
                        // Tapping the thumbnail hides it and opens an ACTION_PICK chooser over
                        // external images so the user can browse the saved picture.
                        imageView.setOnClickListener(object : View.OnClickListener{
                            override fun onClick(v: View?) {
                                imageView?.visibility = View.GONE
                                val intent = Intent(
                                    Intent.ACTION_PICK,
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                                )
                                activity?.startActivity(intent)
                            }
                        })
                        //组合动画
                        val pvhX = PropertyValuesHolder.ofFloat("scaleX", 1.0f, 0.3f)
                        val pvhY = PropertyValuesHolder.ofFloat("scaleY", 1.0f, 0.3f)
                        // The pivot is on the left edge, vertically at the screen height in
                        // landscape or 35% of it in portrait, e.g. 1920 px gives pivotY 672.
                        imageView.pivotX = 0f
                        if (activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            imageView.pivotY = DisplayUtil.getScreenHeight(activity).toFloat()
                        } else {
                            imageView.pivotY = (DisplayUtil.getScreenHeight(activity) * 0.35).toFloat()
                        }
                        // Scales both axes from 1.0 to 0.3 over the 1000 ms set when the animation
                        // starts.
                        val animator = ObjectAnimator.ofPropertyValuesHolder(imageView, pvhX, pvhY)
                        animator.addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                ToastUtils.showToast(activity, R.string.capture_pic_successed)
                                // Handler() binds to the current thread's looper, and
                                // onAnimationEnd runs on the UI thread, so the hide-and-recycle
                                // step runs there 5000 ms after the animation ends.
                                val handler = Handler()
                                handler.postDelayed(Runnable {
                                    imageView.visibility = View.GONE
                                    //5秒后隐藏缩略图并销毁bitmap
                                    picture.recycle()
                                    // The identity check leaves bmp alone if another capture
                                    // replaced it during those seconds, so a newer bitmap is not
                                    // dropped.
                                    if(bmp === picture) {
                                        bmp = null
                                    }
                                }, 5000)
                            }
                        })
                        animator.setDuration(1000).start()
                    }
                })
                // A null capture skips saving, and the posted thumbnail step skips itself too.
                if(picture == null) {
                    return
                }
                try {
                    //截屏成功后需保存图片到SDK卡指定文件夹中
                    val pictureDate = Date()
                    // The folder name is the base path plus the four-digit year, two-digit month
                    // and two-digit day with no separators, ending in "/".
                    val captureFileDir = ConstantUtil.CAMERA_CAPTUREPICTURE_PATH + String.format(
                        "%tY",
                        pictureDate
                    ) + String.format(
                        "%tm",
                        pictureDate
                    ) + String.format("%td", pictureDate) + "/"
                    // Hours, minutes, seconds and milliseconds, e.g. 14:05:09.042 gives
                    // "140509042.jpg".
                    val capturePictureName = String.format(
                        "%tH",
                        pictureDate
                    ) + String.format("%tM", pictureDate) + String.format(
                        "%tS",
                        pictureDate
                    ) + String.format("%tL", pictureDate) + ".jpg"
                    val fileName = captureFileDir + capturePictureName
                    if (TextUtils.isEmpty(fileName)) {
                        if (bmp != null) {
                            bmp?.recycle()
                            bmp = null
                        }
                        return
                    }
                    // If this throws InnerException, the gallery updates below are skipped and the
                    // outer catch only logs the error.
                    EZUtils.saveCapturePictrue(
                        fileName,
                        picture
                    )
                    //截屏成功后更新图库
                    val mMediaScanner = MediaScanner(activity)
                    mMediaScanner.scanFile(fileName, "jpg")
                    try {
                        // A FileNotFoundException from the insert is only logged, and the
                        // broadcast below is still sent.
                        MediaStore.Images.Media.insertImage(
                            activity.contentResolver,
                            fileName,
                            File(fileName).name,
                            null
                        )
                    } catch (e: FileNotFoundException) {
                        e.printStackTrace()
                    }
                    activity.sendBroadcast(
                        Intent(
                            Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.fromFile(
                                File(
                                    fileName
                                )
                            )
                        )
                    )
                } catch (e: InnerException) {
                    e.printStackTrace()
                }
            }
        }.start()



    }
}
