/*
 * Lists the recordings stored on one camera for a single day and lets the user turn all-day
 * recording on or off. On startup, initData calls requestRecordFiles, which sets the startTime and
 * endTime fields to the day's bounds. getDeviceRecordFiles then runs the blocking SDK search on a
 * background thread and posts the list or empty-view updates back to the UI thread. With
 * fullDayRecordFlag set, reconfirmData adjusts each returned file and cuts long ones into
 * hour-aligned pieces before the list is reversed and shown. Tapping an item hands the whole list
 * to AlarmRecordActivity through a binder.
 */
package com.pelreren.iehp.smart.shkit.activity.home.camera

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.bigkoo.pickerview.TimePickerView
import com.pelreren.iehp.smart.shkit.R
import com.pelreren.iehp.smart.shkit.SHUIKitImpl
import com.pelreren.iehp.smart.shkit.adapter.RecordListAdapter
import com.pelreren.iehp.smart.shkit.base.BaseActivity
import com.pelreren.iehp.smart.shkit.bean.CameraInfoBean
import com.pelreren.iehp.smart.shkit.util.AlertDialogUtil
import com.pelreren.iehp.smart.shkit.util.DateUtil
import com.pelreren.iehp.smart.shkit.util.DialogUtil
import com.pelreren.iehp.smart.shkit.util.ParcelHelper
import com.pelreren.iehp.smart.shkit.util.ToastUtils
import com.pelreren.iehp.smart.shkit.view.TitleBar
import com.pelreren.iehp.smart.shlib.bean.BaseBean
import com.pelreren.iehp.smart.shlib.callback.BaseCallBack
import com.pelreren.iehp.smart.shlib.service.EZOpenService
import com.videogo.exception.BaseException
import com.videogo.openapi.EZOpenSDK
import com.videogo.openapi.bean.EZDeviceRecordFile
import kotlinx.android.synthetic.main.recordlist_activity_.*
import java.io.Serializable
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

class RecordListActivity : BaseActivity() {
    /**
     * Read lazily from the launching intent on first use; the cast throws if the extra is missing
     * or of another type.
     */
    internal val cameraInfoBean: CameraInfoBean by lazy { intent.getSerializableExtra("cameraInfoBean") as CameraInfoBean }
    /**
     * Created in initView; it must exist before any load posts results, because every path calls
     * notifyDataSetChanged on it.
     */
    internal lateinit var recordListAdapter: RecordListAdapter
    /**
     * The same list instance the adapter displays and that item clicks pass on, so it is only
     * cleared and refilled, never replaced.
     */
    internal val ezDeviceRecordFiles = ArrayList<EZDeviceRecordFile>()
    /**
     * Staging list for one raw search result; reconfirmData reads it and then clears it.
     */
    internal val tempEzDeviceRecordFiles = ArrayList<EZDeviceRecordFile>()
    /**
     * Constant true, so results always go through reconfirmData and the plain reverse-and-show
     * branch is not reached.
     */
    internal val fullDayRecordFlag = true // 客户端是否开启了全天录制的功能
    /**
     * Set by requestRecordFiles before each search; read by the search thread, the empty-view
     * heading and reconfirmData.
     */
    internal var startTime: Calendar? = null
    internal var endTime: Calendar? = null

    override fun getLayoutId(): Int {
        return R.layout.recordlist_activity_
    }

    override fun initView() {
        SHUIKitImpl.getInstance().waitForEZInit()
        titlebar.setVisiable(R.id.Left)
        titlebar.title = getString(R.string.RecordVideo)
        titlebar.setBackground(R.id.screen_title, R.mipmap.icon_calendar)
        // The left button closes the screen; the screen_title button, given the calendar icon
        // above, opens the date picker.
        titlebar!!.setOnclick(TitleBar.onClickInterface { id ->
            if (id == R.id.Left) {
                finish()
            } else if (id == R.id.screen_title) {
                showTimePicker()
            }
        })
        // Assigned before the adapter and layout manager are built, since both take it.
        context = this
        recordListAdapter = RecordListAdapter(context, R.layout.recordlist_item, ezDeviceRecordFiles)
        val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recycler_view!!.layoutManager = linearLayoutManager
        recordListAdapter.setOnRecyclerViewItemListener(object : RecordListAdapter.OnRecyclerViewItemListener {
            override fun onItemClickListener(holder: RecordListAdapter.ViewHolder, i: Int) {
                // The detail screen gets record type 0, the camera, the tapped index and the full
                // list, which travels as a binder in the bundle.
                val intent = Intent(this@RecordListActivity, AlarmRecordActivity::class.java)
                val bundle = Bundle()
                intent.putExtra("recordType", 0)
                intent.putExtra("cameraInfoBean", cameraInfoBean as Serializable)
                intent.putExtra("position", i)
                bundle.putBinder("binder", AlarmRecordActivity.ParcelObjBinder(ezDeviceRecordFiles))
                intent.putExtras(bundle)
                startActivity(intent)
            }
        })
        (recycler_view!!.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        recycler_view!!.adapter = recordListAdapter
        // Both pull gestures are disabled, so the refresh listener below only runs if refresh is
        // enabled elsewhere; it would reload today and then stop the refresh indicator.
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setEnableRefresh(false)
        refreshLayout.setOnRefreshListener { requestRecordFiles(Date(), FINISH_REFERSH_TYPE) }
        // Status 1 means on: the switch starts on and the tip is hidden; any other value shows the
        // tip.
        fullday_switch_button.isOpened = cameraInfoBean.fulldaySwitchStatus == 1
        if (cameraInfoBean.fulldaySwitchStatus == 1) {
            record_tip.visibility = View.GONE
        } else {
            record_tip!!.visibility = View.VISIBLE
        }
        // Turning on needs confirmation, and cancelling resets the switch; turning off takes
        // effect at once. Both paths call setFulldaySwitchStatus, which flips the switch back if
        // the request fails.
        fullday_switch_button.setOnCheckedChangeListener { view, isChecked ->
            if (isChecked) {
                val instance = AlertDialogUtil.getInstance()
                instance.showSureSecondButtonDialog(this@RecordListActivity, getString(R.string.whether_open_fullday_record),
                        object : AlertDialogUtil.SecondDialogCallback {
                            override fun confirmCallback() {
                                fullday_switch_button.setOpened(true)
                                record_tip.visibility = View.GONE
                                setFulldaySwitchStatus(1)
                            }

                            override fun cancelCallback() {
                                fullday_switch_button.setOpened(false)
                            }
                        })
            } else {
                fullday_switch_button.setOpened(false)
                record_tip.visibility = View.VISIBLE
                setFulldaySwitchStatus(0)
            }
        }
        if (cameraInfoBean.deviceModel == 452) {
            rl_record_all_day.visibility = View.GONE
        }
    }

    override fun initData() {
        requestRecordFiles(Date(), NO_REFERSH_TYPE)
        // The reset button reloads today with the loading dialog.
        reset_alarm.setOnClickListener { v -> requestRecordFiles(Date(), NO_REFERSH_TYPE) }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    // 以所选日期的 00:00:00 到 23:59:59 为查询范围
    private fun requestRecordFiles(date: Date, type: Int) {
        // Only the date part is kept, so a Date at 15:42 still gives a range from 00:00:00 to
        // 23:59:59 of that day.
        val day = DateUtil.dateToString(date, "yyyy-MM-dd")
        startTime = DateUtil.stringToCalendar("$day 00:00:00", "yyyy-MM-dd HH:mm:ss")
        endTime = DateUtil.stringToCalendar("$day 23:59:59", "yyyy-MM-dd HH:mm:ss")
        getDeviceRecordFiles(type)
    }

    private fun getDeviceRecordFiles(type: Int) {
        // The blocking dialog is shown only for first loads and date-picker loads; pull loads use
        // the refresh layout's own indicator.
        if (type == NO_REFERSH_TYPE || type == RESET_LOAD_TYPE) {
            DialogUtil.openDialog(this, getString(R.string.record_loading))
        }
        object : Thread() {
            override fun run() {
                try {
                    val ezDeviceRecordFileList = EZOpenSDK.getInstance().searchRecordFileFromDevice(cameraInfoBean.deviceSerial,
                            cameraInfoBean.channelNo, startTime, endTime)
                    DialogUtil.cancelDialog()
                    completeRefresh(type)
                    if (ezDeviceRecordFileList != null && ezDeviceRecordFileList.size > 0) {
                        runOnUiThread {
                            tempEzDeviceRecordFiles.clear()
                            // A load-more result is added to the existing list; every other type
                            // replaces it.
                            if (type != FINISH_LOAD_TYPE) {
                                ezDeviceRecordFiles.clear()
                            }
                            if (fullDayRecordFlag) {
                                tempEzDeviceRecordFiles.addAll(ezDeviceRecordFileList)
                                reconfirmData()
                            } else {
                                ezDeviceRecordFileList.reverse()
                                ezDeviceRecordFiles.addAll(ezDeviceRecordFileList)
                                refreshLayout.visibility = View.VISIBLE
                                recycler_empty.visibility = View.GONE
                                recordListAdapter.notifyDataSetChanged()
                            }
                        }
                    } else {
                        // A null or empty result shows the empty view headed by the queried day.
                        // The reset button, shown only after a date-picker load, offers a way back
                        // to today's records.
                        runOnUiThread {
                            refreshLayout.visibility = View.GONE
                            recycler_empty.visibility = View.VISIBLE
                            empty_time.text = DateUtil.calendarToString(startTime, "yyyy年MM月dd日 EEEE")
                            empty_time.append("\n" + getString(R.string.dui_not_search_any_record))
                            if (type == RESET_LOAD_TYPE) {
                                reset_alarm.visibility = View.VISIBLE
                                reset_alarm.setText(R.string.show_nowdays_record)
                            } else {
                                reset_alarm.visibility = View.GONE
                            }
                        }
                    }
                } catch (e: BaseException) {
                    e.printStackTrace()
                    runOnUiThread {
                        DialogUtil.cancelDialog()
                        completeRefresh(type)
                        refreshLayout.visibility = View.GONE
                        recycler_empty.visibility = View.VISIBLE
                        empty_time.text = DateUtil.calendarToString(startTime, "yyyy年MM月dd日 EEEE")
                        empty_time.append("\n" + getString(R.string.dui_not_search_any_record))
                        if (type == RESET_LOAD_TYPE) {
                            reset_alarm.visibility = View.VISIBLE
                            reset_alarm.setText(R.string.show_nowdays_record)
                        } else {
                            reset_alarm.visibility = View.GONE
                        }
                    }
                }
            }
        }.start()

    }

    /**
     * Runs on the UI thread with tempEzDeviceRecordFiles filled. Wherever DateUtil.ComparisonDate
     * gives a non-zero result, it replaces a file's start with startTime or its stop with endTime.
     * DateUtil.compareDate2 then yields a count for the file. A negative count drops the file, 0
     * or 1 keeps it whole, and a larger count cuts it into that many pieces.
     */
    internal fun reconfirmData() {
        val size = tempEzDeviceRecordFiles.size
        for (i in 0 until size) {
            try {
                if (DateUtil.ComparisonDate(startTime, tempEzDeviceRecordFiles!![i].startTime) != 0) {
                    tempEzDeviceRecordFiles!![i].startTime = startTime
                }
                if (DateUtil.ComparisonDate(endTime, tempEzDeviceRecordFiles!![i].stopTime) != 0) {
                    tempEzDeviceRecordFiles!![i].stopTime = endTime
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            val count = DateUtil.compareDate2(tempEzDeviceRecordFiles!![i].startTime,
                    tempEzDeviceRecordFiles!![i].stopTime, INTERVAL_TIME, 3)
            if (count >= 0) {
                if (count == 0 || count == 1) {
                    ezDeviceRecordFiles.add(tempEzDeviceRecordFiles[i])
                } else {
                    // firstIntervalTime is the number of seconds from the file's start to the next
                    // whole hour, or a full hour when the start is exactly on the hour. For
                    // example, 10:25:40 gives 20 + (60-25-1)*60 = 2060 s, which ends at 11:00:00;
                    // 10:25:00 gives 35*60 = 2100; 10:00:15 gives 3585.
                    val minute = tempEzDeviceRecordFiles!![i].startTime[Calendar.MINUTE]
                    val second = tempEzDeviceRecordFiles!![i].startTime[Calendar.SECOND]
                    val firstIntervalTime: Int
                    // 第一段录影从开始时间到下一个整点的秒数
                    if (minute == 0) {
                        firstIntervalTime = if (second == 0) INTERVAL_TIME else INTERVAL_TIME - second
                    } else {
                        if (second == 0) {
                            firstIntervalTime = (60 - minute) * 60
                        } else {
                            firstIntervalTime = 60 - second + (60 - minute - 1) * 60
                        }
                    }
                    // With start 10:25:40 and count 3, the pieces are 10:25:40–11:00:00,
                    // 11:00:00–12:00:00 and 12:00:00 to the file's own stop time. These local
                    // startTime and endTime hide the class fields of the same name.
                    for (j in 0 until count) {
                        // Each piece's times are set on the object ParcelHelper.copy returns, not
                        // on the source entry.
                        val cloneEZDeviceRecordFile = ParcelHelper.copy(tempEzDeviceRecordFiles!![i]) as EZDeviceRecordFile
                        val startTime: Calendar
                        val endTime: Calendar
                        if (j == 0) {
                            startTime = tempEzDeviceRecordFiles!![i].startTime
                            // The time arithmetic goes through "yyyy-MM-dd HH:mm:ss" strings, so
                            // the pieces' bounds are whole seconds.
                            endTime = DateUtil.addTimeToCalendar(DateUtil.calendarToString(tempEzDeviceRecordFiles!![i].startTime,
                                    "yyyy-MM-dd HH:mm:ss"), firstIntervalTime, "yyyy-MM-dd HH:mm:ss")
                        } else {// 容器里第一条录影资料为一个时间范围，集合内容为多个以一个小时单位分割的时间范围
                            if (j < count - 1) {
                                startTime = DateUtil.addTimeToCalendar(DateUtil.calendarToString(tempEzDeviceRecordFiles!![i].startTime,
                                        "yyyy-MM-dd HH:mm:ss"), firstIntervalTime + (j - 1) * INTERVAL_TIME, "yyyy-MM-dd HH:mm:ss")
                                endTime = DateUtil.addTimeToCalendar(DateUtil.calendarToString(tempEzDeviceRecordFiles!![i].startTime,
                                        "yyyy-MM-dd HH:mm:ss"), firstIntervalTime + j * INTERVAL_TIME, "yyyy-MM-dd HH:mm:ss")
                            } else {
                                startTime = DateUtil.addTimeToCalendar(DateUtil.calendarToString(tempEzDeviceRecordFiles!![i].startTime,
                                        "yyyy-MM-dd HH:mm:ss"), firstIntervalTime + (j - 1) * INTERVAL_TIME, "yyyy-MM-dd HH:mm:ss")
                                endTime = tempEzDeviceRecordFiles!![i].stopTime
                            }
                        }
                        cloneEZDeviceRecordFile.startTime = startTime
                        cloneEZDeviceRecordFile.stopTime = endTime
                        ezDeviceRecordFiles.add(cloneEZDeviceRecordFile)
                    }
                }
            }
        }
        tempEzDeviceRecordFiles.clear()
        // Reversing the list as a whole also reverses the order of pieces within a split file, so
        // its last hourly piece is listed first.
        ezDeviceRecordFiles.reverse()
        refreshLayout.visibility = View.VISIBLE
        recycler_empty.visibility = View.GONE
        recordListAdapter.notifyDataSetChanged()
    }

    /**
     * Sends 1 or 0 with the SDK access token. The switch has already been changed on screen, so
     * onError and onFailure flip it back and onSuccess leaves it.
     */
    internal fun setFulldaySwitchStatus(isOpen: Int) {
        val instance = EZOpenService.getInstance()
        instance.setFulldaySwitchStatus(EZOpenSDK.getInstance().ezAccessToken.accessToken, cameraInfoBean.deviceSerial, isOpen, object : BaseCallBack() {

            override fun onError(context: Context, bean: BaseBean) {
                fullday_switch_button.setOpened(!fullday_switch_button.isOpened)
                com.pelreren.iehp.smart.shkit.util.ToastUtils.showToast(this@RecordListActivity, bean.msg)
            }

            override fun onFailure(errorCode: Int, msg: String) {
                // Error codes 29 and 117 lead to signOutView and code 100 to the phone_full toast;
                // the switch is reverted in every case.
                if (errorCode == 29 || errorCode == 117) {
                    signOutView(msg)
                } else if (errorCode == 100) {
                    ToastUtils.showToastLong(context, getString(R.string.phone_full))
                }
                fullday_switch_button.setOpened(!fullday_switch_button.isOpened)
            }

            override fun onSuccess(bean: BaseBean) {}
        })
    }

    /**
     * Only the two pull-gesture types need their indicator stopped; other types leave the refresh
     * layout alone.
     */
    internal fun completeRefresh(type: Int) {
        if (type == FINISH_REFERSH_TYPE) {
            if (refreshLayout != null) {
                refreshLayout!!.finishRefresh()
            }
        } else if (type == FINISH_LOAD_TYPE) {
            if (refreshLayout != null) {
                refreshLayout!!.finishLoadMore()
            }
        }
    }

    private fun showTimePicker() {
        // Years are limited to last year and this year, and the picker opens on today. Choosing a
        // day loads it as RESET_LOAD_TYPE, so an empty day offers the way back. The cancel button,
        // labelled reset, reloads today through onReset.
        val view = TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY, false)
        val instance = Calendar.getInstance()
        view.setRange(instance.get(Calendar.YEAR) - 1, instance.get(Calendar.YEAR)) //设置选择时间范围的年份区间
        view.setCyclic(false)
        view.setShowLable(true)
        view.setCancelText(getString(R.string.reset)) //设置重置按钮名称
        view.setTime(Date())
        view.setCancelable(true)
        view.setOnTimeSelectListener(object : TimePickerView.OnTimeSelectListener {
            override fun onTimeSelect(date: Date) {
                requestRecordFiles(date, RESET_LOAD_TYPE)
            }

            override fun onTimeSelect(date: Date, hourIndex: Int, minIndex: Int, s: Int) {}

            override fun onReset() {
                requestRecordFiles(Date(), NO_REFERSH_TYPE)
            }
        })
        view.show()
    }

    /**
     * The first four values record what started a load, and the code above uses them to choose the
     * dialog, the indicator handling and whether to append. INTERVAL_TIME is one hour in seconds
     * and sets the length of each split piece.
     */
    companion object {
        private const val NO_REFERSH_TYPE = 0x00
        private const val FINISH_REFERSH_TYPE = 0x01
        private const val FINISH_LOAD_TYPE = 0x02
        private const val RESET_LOAD_TYPE = 0x03
        private const val INTERVAL_TIME = 3600
    }

}
