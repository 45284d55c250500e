/*
 * Records the stream of an EZPlayer to a local MP4, shows a running timer while it records, and
 * registers the finished file with the device media library. One click on the record button starts
 * recording and the next one stops it. While recording, a Timer polls the player's OSD time once a
 * second and updates the time label. On stop, a frame is grabbed and animated as a shrinking
 * thumbnail. One second later the file is added to MediaStore, copied through a content URI on
 * Android Q and later, or scanned and inserted by path on older versions. A single shared instance
 * keeps the views and session state between the start and stop calls.
 */
package com.pelreren.iehp.smart.shkit.activity.home.camera

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Activity
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.media.MediaScannerConnection
import android.media.MediaScannerConnection.MediaScannerConnectionClient
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.pelreren.iehp.smart.shkit.R
import com.pelreren.iehp.smart.shkit.constant.ConstantUtil
import com.pelreren.iehp.smart.shkit.util.DisplayUtil
import com.pelreren.iehp.smart.shkit.util.ToastUtils
import com.pelreren.iehp.smart.shlib.http.util.LogUtil
import com.videogo.openapi.EZPlayer
import com.videogo.util.MediaScanner
import com.videogo.util.SDCardUtil
import com.videogo.util.Utils

import java.io.File
import java.io.IOException
import java.util.Date
import java.util.Timer
import java.util.TimerTask

import okio.buffer
import okio.sink
import okio.source

/**
 * Holds the six views given when the instance is first built; the start and stop paths both swap
 * the button backgrounds and toggle the time layout.
 */
class RecordVideo private constructor(
    private val recordLayout: LinearLayout,
    private val recordTime: TextView,
    private val cutvideoImg: ImageView,
    private val landscapeCutvideoImg: ImageView,
    private val captureImg: ImageView,
    private val landscapeCaptureImg: ImageView
) {
    /**
     * Path of the current recording, set when recording starts and read again by the delayed
     * media-library step after stop.
     */
    private var strRecordFile: String? = null

    private var mEZPlayer: EZPlayer? = null
    /**
     * Decides what a record click means: when true the click stops recording; the timer task also
     * checks it before counting.
     */
    private var mIsRecording = false
    private var mUpdateTimer: Timer? = null
    private var mUpdateTimerTask: TimerTask? = null
    private var activity: Activity? = null
    /**
     * Counts changes of the OSD time seen by the timer, not wall-clock seconds.
     */
    private var mRecordSecond = 0
    /**
     * Last OSD time string seen, compared on each tick to detect a new second.
     */
    private var mRecordTime: String? = null
    private var bmp: Bitmap? = null
    private val VIDEO_BASE_URI = "content://media/external/video/media"

    companion object {

        /**
         * Shared instance; stopRealPlayRecord sets it back to null.
         */
        var instance: RecordVideo? = null
        /**
         * Builds the object only when no instance exists, so views passed on later calls are
         * ignored until a stop clears the instance.
         */
        fun getInstance(
            recordLayout: LinearLayout,
            recordTime: TextView,
            cutvideoImg: ImageView,
            landscapeCutvideoImg: ImageView,
            captureImg: ImageView,
            landscapeCaptureImg: ImageView
        ): RecordVideo? {
            if (instance == null) {
                instance =
                    RecordVideo(
                        recordLayout,
                        recordTime,
                        cutvideoImg,
                        landscapeCutvideoImg,
                        captureImg,
                        landscapeCaptureImg
                    )
            }
            return instance
        }
    }

    //录像事件
    fun onRecordBtnClick(activity: Activity?, ezPlayer: EZPlayer?) {

        // Player and activity are replaced on every click, so the stop path works with the player
        // passed on the latest click.
        this.mEZPlayer = ezPlayer
        this.activity = activity;
        if (mIsRecording) {
            //录像进行中
            stopRealPlayRecord()
            return
        }

        // 录像在开始之前，先判断内存的大小
        if (!SDCardUtil.isSDCardUseable()) {
            ToastUtils.showToast(this.activity, R.string.remoteplayback_SDCard_disable_use)
            return
        }
        // at least 10 MB must be free
        if (SDCardUtil.getSDCardRemainSize() < 10485760L) {
            ToastUtils.showToast(this.activity, R.string.remoteplayback_record_no_space)
            return
        }

        // With a null player, nothing happens after the storage checks and no message is shown.
        ezPlayer?.let {
            //录像开始

            val date = Date()
            // 设置当前录像的路径
            val filePath: String = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                ConstantUtil.CAMERA_RECORDS_PATH_LOW_THAN_Q
            } else {
                ConstantUtil.CAMERA_RECORDS_PATH
            }

            // Each part is zero-padded by its format, giving root + YYYYMMDD/ + HHMMSSmmm.mp4; a
            // start at 09:05:07.042 names the file 090507042.mp4 inside that day's folder.
            val year = String.format("%tY", date)
            val month = String.format("%tm", date)
            val day = String.format("%td", date)
            val hour = String.format("%tH", date)
            val minute = String.format("%tM", date)
            val second = String.format("%tS", date)
            val millisecond = String.format("%tL", date)

            strRecordFile =
                filePath.plus(year).plus(month).plus(day).plus("/").plus(hour).plus(minute).plus(
                    second
                ).plus(millisecond).plus(".mp4")
            // Creates the day folder and an empty file before the player is asked to write to that
            // path.
            File(strRecordFile).parentFile.mkdirs()
            File(strRecordFile).createNewFile()
            val bSuccess = ezPlayer.startLocalRecordWithFile(strRecordFile)
            // On success the buttons switch to their stop look, the counter resets to 0 and
            // polling starts.
            if (bSuccess) {
                cutvideoImg.setBackgroundResource(R.drawable.cutvideo_stop_selector)
                landscapeCutvideoImg.setBackgroundResource(R.drawable.landscape_cutvideo_stop_selector)
                mIsRecording = true
                recordLayout.visibility = View.VISIBLE
                recordTime.text = "00:00:00"
                mRecordSecond = 0
                startUpdateTimer()
            } else {
                //录像失败提示需要，需要提示失败信,关闭录像后台线程
                ToastUtils.showToast(this.activity, R.string.remoteplayback_record_fail)
                if (mIsRecording) {
                    stopRealPlayRecord()
                }
            }

        }

    }

    /**
     * Does nothing unless a player is set and a recording is running.
     */
    fun stopRealPlayRecord() {
        if (mEZPlayer != null && mIsRecording) {

            //录像停止
            cutvideoImg.setBackgroundResource(R.drawable.cutvideo_selector)
            landscapeCutvideoImg.setBackgroundResource(R.drawable.landscape_cutvideo_selector)
            // The thumbnail is requested before stopLocalRecord, while mEZPlayer is still set;
            // capturePic grabs the frame at once, before the player is stopped.
            capturePic(activity)
            mEZPlayer?.stopLocalRecord();
            stopUpdateTimer();
            recordLayout.visibility = View.GONE
            mIsRecording = false
            // After this, getInstance builds a fresh object, while this one still runs its delayed
            // media step below.
            instance = null

            // Waits 1000 ms on the main thread before registering the file with the media library.
            Handler(Looper.getMainLooper()).postDelayed({
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // Copies the path and activity into locals so the worker thread uses these
                    // values rather than reading the fields later.
                    val recordPath = strRecordFile!!
                    val recordContext = activity!!
                    Thread { insertVideo(recordPath, recordContext) }.start()
                } else {
                    // On older versions the file is scanned by path, a MediaStore row holding only
                    // DATA is inserted, and a scan broadcast is sent for that row.
                    val mMs = MediaScanner(activity)
                    mMs.scanFile(strRecordFile, "video/mp4")
                    var conn: MediaScannerConnection? = null
                    // 放人媒体库
                    val client: MediaScannerConnectionClient = object : MediaScannerConnectionClient {
                        // The scan can only be requested once the connection reports it is
                        // connected.
                        override fun onMediaScannerConnected() {
                            LogUtil.e("f onMediaScannerConnected " + File(strRecordFile).absolutePath + " " + File(strRecordFile).exists() + " " + File(strRecordFile).length())
                            conn?.scanFile(strRecordFile, "mp4")
                        }

                        // Disconnects once the scan finishes, so the connection is used for one
                        // file only.
                        override fun onScanCompleted(path: String?, uri: Uri?) {
                            LogUtil.e("f onScanCompleted $path $uri")
                            if (conn != null) {
                                conn!!.disconnect()
                            }
                        }
                    }
                    conn = MediaScannerConnection(activity!!, client)
                    conn.connect()

                    val values = ContentValues()
                    values.put(MediaStore.Video.Media.DATA, strRecordFile)
                    val uri =
                        this.activity!!.contentResolver.insert(
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                            values
                        )
                    activity!!.sendBroadcast(
                        Intent(
                            Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            uri
                        )
                    )
                    ToastUtils.showToast(this.activity, R.string.remoteplayback_record_success)
                }
            }, 1000)

        }
    }

    /**
     * Reads width, height and duration from the file itself, inserts a MediaStore row with them,
     * then copies the bytes into that row through writeFile.
     */
    fun insertVideo(imagePath: String, context: Context) {
        val metaRetriever = MediaMetadataRetriever()
        metaRetriever.setDataSource(imagePath)
        val videoWidth = metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
        // get the video height(高)
        val videoWidths = metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
        //时长
        val videoTimeMillis = metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
        metaRetriever.release()
        // A missing metadata key makes the !! throw, and the row is not inserted.
        val height = videoWidths!!.toInt()
        val width = videoWidth!!.toInt()
        val duration = videoTimeMillis!!.toInt()
        val dateTaken = System.currentTimeMillis()
        val fileName = File(imagePath).name
        val displayName = File(imagePath).name
        val values = ContentValues(9)
        values.put(MediaStore.Video.Media.TITLE, fileName)
        values.put(MediaStore.Video.Media.DISPLAY_NAME, displayName)
        values.put(MediaStore.Video.Media.DATE_TAKEN, dateTaken)
        // DATE_TAKEN stays in milliseconds while DATE_MODIFIED is stored in seconds; 5000 ms
        // becomes 5.
        values.put(MediaStore.Video.Media.DATE_MODIFIED, dateTaken / 1000)
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
        values.put(MediaStore.Video.Media.DATA, imagePath)
        values.put(MediaStore.Video.Media.WIDTH, width)
        values.put(MediaStore.Video.Media.HEIGHT, height)
        // Written as width x height, for example 1920x1080.
        values.put(MediaStore.Video.Media.RESOLUTION, "${width}x$height")
        values.put(MediaStore.Video.Media.SIZE, File(imagePath).length())
        values.put(MediaStore.Video.Media.DURATION, duration)
        val resolver = context.contentResolver
        val uri: Uri = resolver.insert(Uri.parse(VIDEO_BASE_URI), values)!!
        writeFile(imagePath, values, resolver, uri, context)

    }

    /**
     * Opens the inserted row for writing, streams the local file into it with okio, then updates
     * the row.
     */
    private fun writeFile(
        imagePath: String,
        values: ContentValues,
        resolver: ContentResolver,
        item: Uri,
        context: Context
    ) {
        try {
            resolver.openOutputStream(item, "rw").use { os ->
                val sink = os.sink()
                File(imagePath).source().buffer().use { buffer ->
                    // write file
                    buffer.readAll(sink)
                }
                // update the status
                values.put(MediaStore.Video.Media.IS_PENDING, 0)
                // notify album to update
                resolver.update(item, values, null, null)
                // On O and later, the row is queried back only to log how many rows match.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val query = context.contentResolver.query(item, null, null, null)!!
                    if (query != null) {
                        LogUtil.e("f writeFile result :" + query.count)
                        query.close()
                    }
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }


    /**
     * Cancels any earlier timer first, so only one task ever updates the label; the task runs at
     * once and then every 1000 ms.
     */
    private fun startUpdateTimer() {
        stopUpdateTimer()

        this.mUpdateTimer = Timer()
        mUpdateTimerTask = object : TimerTask() {
            override fun run() {
                // The counter grows only when the OSD time text changes, so a stalled stream stops
                // the count.
                if (mEZPlayer != null && mIsRecording) {
                    val time = mEZPlayer!!.osdTime

                    if (time != null) {
                        val recordTime = Utils.OSD2Time(time)
                        if (!TextUtils.equals(recordTime, mRecordTime)) {
                            mRecordSecond++
                            mRecordTime = recordTime
                        }
                    }
                }

                // TimerTask runs on the timer's own thread, so the label is changed on the UI
                // thread.
                activity?.runOnUiThread {
                    updateRecordTime()
                }
            }
        }

        this.mUpdateTimer?.schedule(mUpdateTimerTask, 0, 1000)
    }

    /**
     * Cancels both the timer and its task and clears them, so a later start begins from nothing.
     */
    private fun stopUpdateTimer() {
        if (mUpdateTimer != null) {
            mUpdateTimer!!.cancel()
            mUpdateTimer = null
        }
        if (mUpdateTimerTask != null) {
            mUpdateTimerTask!!.cancel()
            mUpdateTimerTask = null
        }
    }

    /**
     * Splits the counter into hours, minutes and seconds; 3725 gives 125 remaining seconds and 1
     * hour, so the label shows 01:02:05.
     */
    fun updateRecordTime() {
        val second = mRecordSecond % 3600
        val hour = mRecordSecond / 3600
        val minute = second / 60
        val second_ = second % 60
        val timeString = String.format("%02d:%02d:%02d", hour, minute, second_)

        recordTime.text = timeString
    }

    /**
     * Picks the thumbnail view for the current orientation, grabs a frame synchronously, then runs
     * the animation on the UI thread.
     */
    private fun capturePic(activity: Activity?) {
        //capture data, start animation
        val imageView =
            if (activity!!.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                landscapeCaptureImg
            } else {
                captureImg
            }

        // The frame is grabbed here, before the caller stops the player. bmp is a shared field,
        // and a second capture before the recycle below replaces it.
        bmp = mEZPlayer!!.capturePicture()
        object : Thread() {
            override fun run() {
                activity.runOnUiThread(object : Runnable {
                    override fun run() {

                        imageView.visibility = View.VISIBLE
                        imageView.setImageBitmap(bmp)
                        // Tapping the thumbnail hides it and opens a system picker for video
                        // content.
                        imageView.setOnClickListener {
                            imageView.visibility = View.GONE
                            val intent = Intent()
                            intent.type = "video/*";
                            intent.action = Intent.ACTION_GET_CONTENT;
                            activity.startActivity(
                                intent
                            )
                        }

                        // Shrinks the thumbnail to 30% around a pivot on its left edge.
                        val holder1 = PropertyValuesHolder.ofFloat("scaleX", 1.0f, 0.3f)
                        val holder2 = PropertyValuesHolder.ofFloat("scaleY", 1.0f, 0.3f)
                        imageView.pivotX = 0f
                        if (activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            // The pivot sits at the full screen height in landscape or 35% of it
                            // in portrait; a 2000 px screen gives 700 px.
                            imageView.pivotY = (DisplayUtil.getScreenHeight(activity).toFloat())
                        } else {
                            imageView.pivotY =
                                (DisplayUtil.getScreenHeight(activity) * 0.35).toFloat()
                        }

                        val alphaAnimation =
                            ObjectAnimator.ofPropertyValuesHolder(imageView, holder1, holder2);
                        // After the 1-second shrink, the thumbnail stays visible for 5000 ms, then
                        // it is hidden and the shared bitmap is recycled and cleared.
                        alphaAnimation.addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                Handler().postDelayed({
                                    imageView.visibility = View.GONE
                                    if (bmp != null) {
                                        bmp!!.recycle();
                                        bmp = null;
                                    }
                                }, 5000)
                            }
                        });
                        alphaAnimation.setDuration(1000).start();
                    }
                })
            }
        }.start()
    }


}
