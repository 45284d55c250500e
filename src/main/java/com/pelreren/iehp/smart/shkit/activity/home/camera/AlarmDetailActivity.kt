/*
 * Shows the detail of one camera alarm out of a list passed in through the intent. The user can
 * swipe between alarms, collect or uncollect them, save the alarm picture and open a device
 * recording. The index `position` is the shared cursor: initData reads it from the intent, the
 * swipe listener moves it, and loadData redraws every view from ezAlarmInfos[position] and starts
 * a background search for recordings. Network and search callbacks capture the index when the
 * request is made and redraw only if that alarm is still shown. IDs that were collected,
 * uncollected or marked as viewed gather in three lists, which go back to the caller as the
 * activity result when the title bar or back is pressed.
 */
package com.pelreren.iehp.smart.shkit.activity.home.camera

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Environment
import android.os.Parcelable
import android.provider.MediaStore
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.android.pelreren.iehp.imageloader.loader.ImageLoader
import com.pelreren.iehp.smart.shkit.R
import com.pelreren.iehp.smart.shkit.SHUIKitImpl
import com.pelreren.iehp.smart.shkit.base.BaseActivity
import com.pelreren.iehp.smart.shkit.bean.CameraInfoBean
import com.pelreren.iehp.smart.shkit.util.BitmapUtil
import com.pelreren.iehp.smart.shkit.util.DateUtil
import com.pelreren.iehp.smart.shkit.util.EZUtils
import com.pelreren.iehp.smart.shkit.util.SerializableToList
import com.pelreren.iehp.smart.shkit.util.ToastUtils
import com.pelreren.iehp.smart.shkit.view.TitleBar
import com.pelreren.iehp.smart.shlib.bean.BaseBean
import com.pelreren.iehp.smart.shlib.bean.FileFidBean
import com.pelreren.iehp.smart.shlib.bean.IPCAlarmDetailBean
import com.pelreren.iehp.smart.shlib.callback.BaseCallBack
import com.pelreren.iehp.smart.shlib.callback.FileFidCallBack
import com.pelreren.iehp.smart.shlib.service.CommonService
import com.pelreren.iehp.smart.shlib.service.EZOpenService
import com.videogo.exception.BaseException
import com.videogo.openapi.EZOpenSDK
import com.videogo.openapi.bean.EZDeviceRecordFile
import com.videogo.util.MediaScanner
import java.io.File
import java.io.FileNotFoundException
import java.io.Serializable

/**
 * 摄像头告警详情
 */
class AlarmDetailActivity : BaseActivity() {

    /**
     * 当前告警在列表中的位置
     */
    private var position = 0

    /**
     * 摄像头录像文件列表
     */

    var ezDeviceRecordFiles: MutableList<EZDeviceRecordFile>? = mutableListOf()
    /**
     * 需标记为已查看警告id
     */
    private val checkAlarmIdList = mutableListOf<String>()

    /**
     * 需要收藏的id列表
     */
    private val collectionAlarmIdList = mutableListOf<String>()

    /**
     * 需要取消收藏的id列表
     */
    private val unCollectionAlarmIdList = mutableListOf<String>()

    /**
     * 摄像头的信息
     */
    internal val cameraInfoBean by lazy {
        // Lazily cast from the intent on first use, so a missing or wrongly typed extra fails at
        // the first read, not at creation.
        intent.getSerializableExtra("cameraInfoBean") as CameraInfoBean
    }

    internal val ezAlarmInfos by lazy {
        // The alarm list that `position` indexes. Every read and write of alarm state
        // (collectState, alarmId, picture URL) goes through this list, and its size bounds the
        // swipe paging.
        SerializableToList.castList(intent, "ezAlarmInfos", IPCAlarmDetailBean::class.java)
    }

    /**
     * 警告类型
     */
    private val alarmType by lazy {
        // Defaults to 1 when the extra is absent, which picks the title and layout branch that
        // shows the camera location.
        intent.getIntExtra("alarmType", 1)
    }

    /**
     * 实例化布局
     */
    override fun getLayoutId(): Int {
        return R.layout.shkit_activity_smartcamera_alarm_detail
    }

    /**
     * Returns false, so the base class's swipe layout is not used; horizontal swipes on the top
     * layout page between alarms instead.
     */
    override fun useSwipeLayout(): Boolean {
        return false
    }

    /**
     * 初始化控件
     */
    override fun initView() {
        // Called before any listener is wired, and so ahead of the recording search that loadData
        // starts through EZOpenSDK.
        SHUIKitImpl.getInstance().waitForEZInit()
        findViewById<TitleBar>(R.id.title).setVisiable(R.id.iv_back)
        // Every title-bar click, whatever its type, ends the activity through getbachData, the
        // same path as the back key.
        findViewById<TitleBar>(R.id.title).setOnclick(object : TitleBar.onClickInterface {
            override fun Click(type: Int) {
                getbachData()
            }
        })
        findViewById<Button>(R.id.record_btn).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                jumpAlarmRecord()
            }
        })
        findViewById<TextView>(R.id.alarm_download).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The URL is read when the button is clicked, so it always belongs to the alarm
                // shown at that moment, even after swipes.
                val alarmPicUrl = ezAlarmInfos[position].alarmPicUrl
                downloadImage(alarmPicUrl)
            }
        })
        findViewById<TextView>(R.id.collection_text).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val ipcAlarmDetailBean = ezAlarmInfos[position]
                // A state of 1 means collected. changeCollectionImg treats 0 as not collected and
                // any other value as collected. For example, a state of 2 shows the uncollect
                // label, yet a click here calls collectAlarm.
                if (ipcAlarmDetailBean.collectState == 1) {
                    val alarmId = ezAlarmInfos[position].alarmId
                    unCollectAlarm(alarmId!!)
                } else {
                    val alarmId = ezAlarmInfos[position].alarmId
                    collectAlarm(alarmId!!)

                }

            }
        })
    }

    /**
     * 初始化数据
     */
    override fun initData() {

        // Must be set before loadData, which indexes ezAlarmInfos with it; the default is 0, the
        // first alarm.
        position = intent.getIntExtra("position", 0)

        // Types 1, 2 and 4, and any unknown value, all get the same title; only type 3 gets the
        // pick title.
        when (alarmType) {
            1 -> findViewById<TitleBar>(R.id.title).setTitle(R.string.ez_open_alarm_type_move_detect)
            4 -> findViewById<TitleBar>(R.id.title).setTitle(R.string.ez_open_alarm_type_move_detect)
            2 -> findViewById<TitleBar>(R.id.title).setTitle(R.string.ez_open_alarm_type_move_detect)
            3 -> findViewById<TitleBar>(R.id.title).setTitle(R.string.ez_open_alarm_pick)
            else -> {
                findViewById<TitleBar>(R.id.title).setTitle(R.string.ez_open_alarm_type_move_detect)
            }
        }
        // This listener is the only way to page between alarms; it changes `position` and calls
        // loadData again.
        findViewById<RelativeLayout>(R.id.alarm_top_layout).setOnTouchListener(mOnTouchListener)
        //加载当前告警详情
        loadData()
    }

    /**
     * 显示详情，获取告警录像文件
     */
    private fun loadData() {
        // Clears the previous alarm's recordings, so jumpAlarmRecord finds nothing until the new
        // search for this alarm fills the list.
        ezDeviceRecordFiles?.clear()
        //加载基本信息
        val alarmTitle = findViewById<TextView>(R.id.alarm_title)
        val ezAlarmInfo = ezAlarmInfos[position]
        alarmTitle.setText(ezAlarmInfo.alarmName)
        // Types 1 and 4 show the location, type 2 hides both labels, and type 3 shows the pick
        // label. Any other type matches no branch, so both views keep whatever visibility they had
        // before.
        when (alarmType) {
            1, 4 -> {
                //设置摄像头位置
                val fromPosition = findViewById<TextView>(R.id.from_position)
                fromPosition.visibility = View.VISIBLE
                val alarmPicke = findViewById<TextView>(R.id.alarm_picke)
                alarmPicke.visibility = View.GONE
                //支持几楼类型
                if (cameraInfoBean.isMoreFloor) {
                    // On multi-floor cameras the floor and room are joined with no separator, and
                    // only when both are non-empty. For example, floor "2F" and room "A" give
                    // "2FA" in the format string; if either is empty, the room_empty text is used.
                    if (!android.text.TextUtils.isEmpty(ezAlarmInfo.floorName)) {
                        if (!android.text.TextUtils.isEmpty(ezAlarmInfo.roomName)) {
                            fromPosition.text = getString(R.string.ezsearch_camera_roomName,
                                    ezAlarmInfo.floorName + ezAlarmInfo.roomName)
                        } else {
                            fromPosition.text = getString(R.string.ezsearch_camera_roomName, getString(R.string.room_empty))
                        }

                    } else {
                        fromPosition.text = getString(R.string.ezsearch_camera_roomName, getString(R.string.room_empty))
                    }
                } else {
                    if (!android.text.TextUtils.isEmpty(ezAlarmInfo.roomName)) {
                        fromPosition.text = getString(R.string.ezsearch_camera_roomName, ezAlarmInfo.roomName)
                    } else {
                        fromPosition.text = getString(R.string.ezsearch_camera_roomName, getString(R.string.room_empty))
                    }
                }
            }
            2 -> {
                //不显示摄像头位置
                val fromPosition = findViewById<TextView>(R.id.from_position)
                fromPosition.visibility = View.GONE
                val alarmPicke = findViewById<TextView>(R.id.alarm_picke)
                alarmPicke.visibility = View.GONE
            }
            3 -> {
                val fromPosition = findViewById<TextView>(R.id.from_position)
                fromPosition.visibility = View.GONE
                val alarmPicke = findViewById<TextView>(R.id.alarm_picke)
                alarmPicke.visibility = View.VISIBLE
                // Only isPicked == 1 gets the white style and the picked text; every other value
                // gets the red one.
                if (ezAlarmInfo.isPicked == 1) {
                    alarmPicke.background = resources.getDrawable(R.drawable.shkit_btn_corners_white_20dp)
                    alarmPicke.text = getString(R.string.alarm_is_pick)
                } else {
                    alarmPicke.background = resources.getDrawable(R.drawable.shkit_btn_corners_red_20dp)
                    alarmPicke.text = getString(R.string.alarm_un_pick)
                }
            }
        }

        val alarmTime = findViewById<TextView>(R.id.alarm_time)
        alarmTime.text = DateUtil.longToString(ezAlarmInfo.alarmTime, "yyyy-MM-dd HH:mm:ss")
        //加载图片
        val alarmImg = findViewById<ImageView>(R.id.alarm_img)
        // downloadImage treats a null tag as a picture that is still loading. Clearing the tag
        // here keeps a tag from the alarm shown before from counting for this one.
        alarmImg.tag = null
        // Encrypted URLs load through EZUtils with the camera's validateCode. Plain URLs go
        // through ImageLoader, with the default camera icon as both placeholder and error image.
        if (com.pelreren.iehp.smart.shkit.util.EZUtils.isEncrypt(ezAlarmInfo.alarmPicUrl)) {
            com.pelreren.iehp.smart.shkit.util.EZUtils.loadImage(this, alarmImg, ezAlarmInfo.alarmPicUrl, cameraInfoBean.validateCode, null)
        } else {
            ImageLoader.with(this)
                    .url(ezAlarmInfo.alarmPicUrl)
                    .placeholder(R.drawable.shkit_ipccamera_icon_default)
                    .error(R.drawable.shkit_ipccamera_icon_default)
                    .into(alarmImg)
        }
        //加载收藏的图片
        changeCollectionImg(ezAlarmInfo.collectState)
        val recordBtn = findViewById<Button>(R.id.record_btn)
        // The button stays hidden until the background search finds at least one file for this
        // alarm and reveals it.
        recordBtn.visibility = View.GONE
        //先获取是否有回放
        if (alarmType == 1
                || alarmType == 2
                || alarmType == 3
                || alarmType == 4) {
            // Only types 1 to 4 search for recordings; for any other type the record button stays
            // hidden.
            getDeviceRecordFiles()
        }
    }

    /**
     * 收藏和取消收藏切换图片
     *
     * @param collectState
     */
    private fun changeCollectionImg(collectState: Int) {
        var drawableTop: Drawable
        // Only 0 counts as not collected; every other value shows the selected icon and the
        // uncollect text.
        if (collectState == 0) {
            drawableTop = resources.getDrawable(R.drawable.alarm_detail_icon_collect_normal)
            val collectionText = findViewById<TextView>(R.id.collection_text)
            collectionText.text = getString(R.string.collection)
        } else {
            drawableTop = resources.getDrawable(R.drawable.alarm_detail_icon_collect_sel)
            val collectionText = findViewById<TextView>(R.id.collection_text)
            collectionText.text = getString(R.string.collection_un)
        }
        // Writes the state back into the list, so the next click on collection_text reads the new
        // state and switches action.
        ezAlarmInfos[position].collectState=collectState
        val alarmTime = findViewById<TextView>(R.id.collection_text)
        alarmTime.setCompoundDrawablesWithIntrinsicBounds(null, drawableTop, null, null)
    }

    /**
     *  收藏告警信息
     *
     * @param alarmId
     */
    private fun collectAlarm(alarmId: String) {
        // Captured so that a reply arriving after a swipe updates the alarm it was sent for, and
        // redraws only if that alarm is still on screen.
        val requestPosition = position
        showLoadingDialog()
        EZOpenService.getInstance().collectAlarm(alarmId, object : BaseCallBack() {

            override fun onSuccess(bean: BaseBean) {
                dismissLoadingDialog()
                // Adding to one list and removing from the other keeps an ID in at most the list
                // of its last action. For example, collect, uncollect, collect leaves it only in
                // collectionAlarmIdList.
                collectionAlarmIdList.add(alarmId)
                unCollectionAlarmIdList.remove(alarmId)
                ezAlarmInfos[requestPosition].collectState = 1
                if (requestPosition == position) {
                    changeCollectionImg(1)
                }
            }

            override fun onFailure(errorCode: Int, msg: String) {
                // Codes 29 and 117 sign the user out and 100 shows a network error. Any other code
                // only closes the dialog, with no message.
                when (errorCode) {
                    29,
                    117 -> signOutView(msg)
                    100 -> {
                        ToastUtils.showToastLong(context, getString(R.string.http_error_text))
                    }
                }
                dismissLoadingDialog()

            }

            override fun onError(context: Context?, bean: BaseBean) {
                dismissLoadingDialog()
                ToastUtils.showToast(this@AlarmDetailActivity, bean.msg)
            }
        })
    }

    /**
     * 取消收藏告警信息
     *
     * @param alarmId
     */
    private fun unCollectAlarm(alarmId: String) {
        val requestPosition = position
        showLoadingDialog()
        EZOpenService.getInstance().uncollectAlarm(alarmId, object : BaseCallBack() {
            override fun onSuccess(bean: BaseBean) {
                dismissLoadingDialog()
                // This mirrors collectAlarm: the ID moves into unCollectionAlarmIdList and out of
                // collectionAlarmIdList, and the icon is redrawn only if the alarm is still shown.
                unCollectionAlarmIdList.add(alarmId)
                collectionAlarmIdList.remove(alarmId)
                ezAlarmInfos[requestPosition].collectState = 0
                if (requestPosition == position) {
                    changeCollectionImg(0)
                }
            }

            override fun onFailure(errorCode: Int, msg: String) {
                when (errorCode) {
                    29,
                    117 -> signOutView(msg)
                    100 -> {
                        ToastUtils.showToastLong(context, getString(R.string.http_error_text))
                    }
                }
                dismissLoadingDialog()

            }

            override fun onError(context: Context?, bean: BaseBean) {
                dismissLoadingDialog()
                ToastUtils.showToast(this@AlarmDetailActivity, bean.msg)
            }
        })
    }

    /**
     * 标记告警信息已读
     *
     * @param alarmidList
     */
    private fun setAlarmStatus(alarmidList: List<String>, position: Int) {
        // The `position` parameter shadows the field. The success path uses the index passed in,
        // so the ID recorded is the alarm the request was sent for, even if the user has swiped
        // again since.
        showLoadingDialog()
        EZOpenService.getInstance().checkedAlarm(alarmidList, object : BaseCallBack() {
            override fun onSuccess(bean: BaseBean) {
                dismissLoadingDialog()
                checkAlarmIdList.add(ezAlarmInfos[position].alarmId!!)
            }

            override fun onFailure(errorCode: Int, msg: String) {
                when (errorCode) {
                    29,
                    117 -> signOutView(msg)
                    100 -> {
                        ToastUtils.showToastLong(context, getString(R.string.http_error_text))
                    }
                }
                dismissLoadingDialog()

            }

            override fun onError(context: Context?, bean: BaseBean) {
                dismissLoadingDialog()
                ToastUtils.showToast(this@AlarmDetailActivity, bean.msg)
            }
        })
    }

    /**
     * 下载图片
     *
     * @param url
     */
    private fun downloadImage(url: String) {
        // An empty URL ends at once with an error toast, before any dialog is shown.
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showToast(this, R.string.smartcamera_image_download_error)
            return
        }
        showLoadingDialog()
        // The files go under the app's external Pictures directory, named by the current time in
        // milliseconds. For example, 123456 ms gives 123456.jpg.
        val strFile = getSDPath() + "/smartHome/alarmImage/"
        val fileName = System.currentTimeMillis().toString() + ".jpg"

        val ezAlarmInfo = ezAlarmInfos[position]

        // Plain pictures are downloaded again from the URL. Encrypted pictures are saved from the
        // bitmap already shown in alarm_img, so they are never fetched a second time.
        if (!com.pelreren.iehp.smart.shkit.util.EZUtils.isEncrypt(ezAlarmInfo.alarmPicUrl)) {
            val fileFidBean = FileFidBean()
            fileFidBean.url = url
            fileFidBean.filePath = strFile
            fileFidBean.fileName = fileName
            CommonService.getInstance().downloadFile(this, fileFidBean, object : FileFidCallBack() {

                override fun onSuccess(bean: FileFidBean) {
                    dismissLoadingDialog()
                    // After the file is written it is scanned, inserted into MediaStore and
                    // announced by broadcast. A FileNotFoundException from insertImage is only
                    // logged, and the success toast still shows.
                    MediaScanner(context).scanFile(strFile + fileName, "jpg")
                    try {
                        MediaStore.Images.Media.insertImage(contentResolver, strFile + fileName, fileName, null)
                    } catch (e: FileNotFoundException) {
                        e.printStackTrace()
                    }

                    // 最后通知图库更新
                    sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(File(strFile + fileName))))
                    ToastUtils.showToast(this@AlarmDetailActivity, R.string.smartcamera_image_download_success)
                }

                override fun onError(context: Context?, e: Exception?) {
                    dismissLoadingDialog()
                    ToastUtils.showToast(this@AlarmDetailActivity, R.string.smartcamera_image_download_break)
                }

                override fun onError(context: Context?, msg: String?) {
                    dismissLoadingDialog()
                    ToastUtils.showToast(this@AlarmDetailActivity, R.string.smartcamera_image_download_break)
                }

                // Every failure code ends with the download-break toast. Codes 29, 117 and 100
                // first get their own handling, as in the other requests.
                override fun onFailure(errorCode: Int, msg: String) {
                    when (errorCode) {
                        29,
                        117 -> signOutView(msg)
                        100 -> {
                            ToastUtils.showToastLong(context, getString(R.string.http_error_text))
                        }
                    }
                    dismissLoadingDialog()
                    ToastUtils.showToast(this@AlarmDetailActivity, R.string.smartcamera_image_download_break)

                }

            })
        } else {
            // Both branches below close this dialog straight away, because saving the shown bitmap
            // happens in place on this thread.
            showLoadingDialog()
            val alarmImg = findViewById<ImageView>(R.id.alarm_img)
            // A null tag means the decrypted picture has not arrived yet, so nothing is saved.
            if (alarmImg.tag == null) {
                dismissLoadingDialog()
                showToast("图片加载中")
            } else {
                dismissLoadingDialog()
                val drawable = alarmImg.drawable
                // Only a BitmapDrawable has a bitmap to write. Any other drawable type, such as
                // one still holding a non-bitmap placeholder, ends with the save-failed toast.
                val bitmapDrawable = if (drawable is BitmapDrawable) {
                    drawable
                } else {
                    null
                }
                if (bitmapDrawable != null) {
                    val bitmap: Bitmap? = bitmapDrawable.bitmap
                    BitmapUtil.saveBitmapFile(bitmap, strFile + fileName)
                    MediaScanner(context).scanFile(strFile + fileName, "jpg")
                    try {
                        MediaStore.Images.Media.insertImage(contentResolver, strFile + fileName, fileName, null)
                    } catch (e: FileNotFoundException) {
                        e.printStackTrace()
                    }

                    // 最后通知图库更新
                    sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(File(strFile + fileName))))
                    ToastUtils.showToast(this, R.string.smartcamera_image_download_success)

                } else {
                    showToast("保存失败")
                }

            }
        }
    }

    /**
     * 获取告警录像回放
     */
    private fun getDeviceRecordFiles() {
        // The device search runs on a worker thread. The result and the button change are posted
        // back with runOnUiThread. Only BaseException is caught, so an out-of-range position is not caught
        // here.
        val requestPosition = position
        // A new thread starts on every loadData call, so quick swipes can have several searches
        // running at once.
        object : Thread() {
            override fun run() {
                try {
                    // position is read when the thread is started, not when it runs.
                    val ezAlarmInfo = ezAlarmInfos[requestPosition]
                    val alarmTime = ezAlarmInfo.alarmTime
                    val timeStr = DateUtil.longToString(alarmTime, "yyyy-MM-dd HH:mm:ss")
                    val calendar = DateUtil.addTimeToCalendar(timeStr, 10, "yyyy-MM-dd HH:mm:ss")
                    // If the alarm is still shown, the search result replaces the whole list.
                    // jumpAlarmRecord treats null and empty alike, showing nothing.
                    val files = EZOpenSDK.getInstance().searchRecordFileFromDevice(cameraInfoBean.deviceSerial, cameraInfoBean.channelNo,
                            DateUtil.longToCalendar(alarmTime), calendar)
                    this@AlarmDetailActivity.runOnUiThread {
                        if (requestPosition == position) {
                            ezDeviceRecordFiles = files
                            // A null or empty result leaves the button hidden, as loadData set it.
                            if (files != null && files.size > 0) {
                                val recordBtn = this@AlarmDetailActivity.findViewById<Button>(R.id.record_btn)
                                recordBtn.visibility = View.VISIBLE
                            }
                        }
                    }

                } catch (e: BaseException) {
                    e.printStackTrace()
                }
            }
        }.start()
    }

    /**
     * @return 应用外部存储的图片目录路径
     */
    private fun getSDPath(): String? {
        // getExternalFilesDir returns null when shared storage is not available; this method then
        // returns null.
        val sdDir: File? = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return sdDir?.absolutePath
    }

    /**
     * Only the first recording file is passed on, with recordType 1. A click before the search has
     * filled the list does nothing.
     */
    private fun jumpAlarmRecord() {
        if (ezDeviceRecordFiles != null && ezDeviceRecordFiles!!.size > 0) {
            val intent = Intent(this, AlarmRecordActivity::class.java)
            intent.putExtra("cameraInfoBean", cameraInfoBean as Serializable)
            intent.putExtra("recordType", 1)
            intent.putExtra("ezAlarmInfo", ezDeviceRecordFiles!![0] as Parcelable)
            startActivity(intent)

        }

    }

    /**
     * 向左向右滑动事件监听
     */
    private var x1 = 0f
    /**
     * x1 keeps the x coordinate from ACTION_DOWN until the matching ACTION_UP. Both values are in
     * pixels relative to the touched view.
     */
    private val mOnTouchListener = object : View.OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent): Boolean {
            when (event.action) { // 当屏幕检测到第一个触点按下之后就会触发到这个事件
                MotionEvent.ACTION_DOWN -> {
                    x1 = event.x
                }
                MotionEvent.ACTION_UP -> {    //当屏幕上唯一的触点松开时就会触发这个事件
                    val x2 = event.x
                    // A move of more than 100 pixels to the left goes to the next alarm, and more
                    // than 100 to the right goes to the previous one. For example, down at 400 and
                    // up at 250 is a move of 150 and pages forward; a move of 80 does nothing.
                    if (x1 - x2 > 100) {
                        // At the last index, a left swipe only shows a toast, and `position` stays
                        // in range.
                        if (position >= ezAlarmInfos!!.size - 1) {
                            ToastUtils.showToast(this@AlarmDetailActivity, R.string.ezsearch_no_more)
                        } else {
                            position += 1
                            val alarmInfo = ezAlarmInfos!![position]
                            // An alarm not yet viewed is marked read as it is reached, before
                            // loadData redraws it.
                            if (alarmInfo.isChecked == 0) {
                                val alarmidList = mutableListOf<String>(ezAlarmInfos!![position].alarmId!!)
                                setAlarmStatus(alarmidList, position)
                            }
                            loadData()

                        }
                    } else if (x2 - x1 > 100) {
                        // At index 0, a right swipe only shows a toast and does not move.
                        if (position <= 0) {
                            ToastUtils.showToast(this@AlarmDetailActivity, R.string.ezsearch_no_last)
                        } else {
                            position -= 1
                            val alarmInfo1 = ezAlarmInfos!![position]
                            if (alarmInfo1.isChecked == 0) {
                                val alarmidList = mutableListOf<String>(ezAlarmInfos!![position].alarmId!!)
                                setAlarmStatus(alarmidList, position)
                            }
                            loadData()
                        }
                    }

                }
                else -> {

                }
            }
            // Returning true consumes ACTION_DOWN, which the view needs in order to receive the
            // ACTION_UP that ends the swipe.
            return true
        }
    }

    private fun getbachData() {
        // RESULT_OK with all three lists is sent only if at least one list is non-empty; otherwise
        // RESULT_CANCELED is set with no data. Both cases finish the activity.
        if (unCollectionAlarmIdList.size > 0 || collectionAlarmIdList.size > 0 || checkAlarmIdList.size > 0) {
            val intent = Intent()
            intent.putExtra("unCollectionAlarmIdList", unCollectionAlarmIdList as Serializable)
            intent.putExtra("collectionAlarmIdList", collectionAlarmIdList as Serializable)
            intent.putExtra("checkAlarmIdList", checkAlarmIdList as Serializable)
            setResult(Activity.RESULT_OK, intent)
            finish()
        } else {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    /**
     * The default back handling is not called; back always goes through getbachData, which sets
     * the result before it finishes.
     */
    override fun onBackPressed() {
        getbachData()
    }

}
