/*
 * Queries a camera's storage card state through EZOpenSDK and, based on the first reported storage
 * entry, does one of four things: it opens the record list, reports an uninitialised card, offers
 * to format the card, or shows formatting progress. Every SDK call runs on a new thread, and each
 * UI change is posted back with runOnUiThread. Reading storageStatus starts the flow. Confirming
 * the format prompt leads to formatStorage. Both that path and an in-progress status start a
 * one-shot Timer, which re-queries every five seconds while the status stays 3. The status list,
 * the last status code and the timer are mutable fields written on background threads and read on
 * the UI thread.
 */
package com.pelreren.iehp.smart.shkit.activity.home.camera

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import com.pelreren.iehp.smart.shkit.R
import com.pelreren.iehp.smart.shkit.SHUIKitImpl
import com.pelreren.iehp.smart.shkit.bean.CameraInfoBean
import com.pelreren.iehp.smart.shkit.util.AlertDialogUtil
import com.pelreren.iehp.smart.shkit.util.DialogUtil
import com.pelreren.iehp.smart.shkit.util.ToastUtils
import com.videogo.exception.BaseException
import com.videogo.openapi.EZOpenSDK
import com.videogo.openapi.bean.EZStorageStatus
import java.io.Serializable
import java.util.Timer
import java.util.TimerTask

/**
 * 摄像头存储卡状态查询与格式化
 *
 */
class StorageCard(
    private val activity: Activity,
    private val cameraInfoBean: CameraInfoBean,
    private val upgradw_layout: RelativeLayout,
    private val progress_text: TextView,
    private val progress: ProgressBar,
    updateTextTip: TextView
) {
    /**
     * The pending poll timer. startTimer cancels any previous one before scheduling, so that path
     * leaves a single timer armed.
     */
    private var mTimer: Timer? = null
    /**
     * The most recent list returned by getStorageStatus, replaced by each query. Progress updates
     * read only its first element.
     */
    private var ezStorageStatuses: List<EZStorageStatus>? = ArrayList()
    /**
     * The status of the first storage entry from the latest poll, or -1 when the list is null or
     * empty. -1 matches no branch in the poll handler, so polling stops.
     */
    private var mStatus: Int? = -1

    /**
     * Waits for SDK initialisation before any storage call can run, then resets the progress UI to
     * hidden with 0 of 100.
     */
    init {
        SHUIKitImpl.getInstance().waitForEZInit()
        upgradw_layout.visibility = View.GONE
        progress_text.text = activity.getString(R.string.camera_storage_formatting, "0")
        updateTextTip.text = activity.getString(R.string.upgrade_text)
        progress.progress = 0
        progress.max = 100
    }

    /**
     * A Unit property whose getter does the work. Each read shows a loading dialog and starts
     * another query thread, so reading it twice issues two queries.
     */
    val storageStatus: Unit
        get() {
            DialogUtil.openDialog(activity, activity.getString(R.string.camera_storage_get_status))
            object : Thread() {
                override fun run() {
                    try {
                        //获取设备存储状态
                        ezStorageStatuses =
                            EZOpenSDK.getInstance().getStorageStatus(cameraInfoBean.deviceSerial)
                        // The result is examined on the UI thread. A null or empty list falls
                        // through to the load-error toast.
                        activity.runOnUiThread(Runnable {
                            if (ezStorageStatuses != null && ezStorageStatuses!!.size > 0) {
                                when (ezStorageStatuses!![0].status) {
                                    0 -> {
                                        cancelDialog()
                                        val intent = Intent(activity, RecordListActivity::class.java)
                                        intent.putExtra("cameraInfoBean", cameraInfoBean as Serializable)
                                        activity.startActivity(intent)
                                    }
                                    1 -> {
                                        cancelDialog()
                                        ToastUtils.showToast(
                                            activity,
                                            activity.resources.getString(R.string.camrea_settings_storage_uninit)
                                        )
                                    }
                                    // For status 2 the loading dialog is left open while the
                                    // prompt shows. Confirm formats the first entry's index, and
                                    // cancel closes the dialog.
                                    2 -> AlertDialogUtil.getInstance()
                                        .showSureSecondButtonDialog(
                                            activity,
                                            activity.resources.getString(R.string.camrea_settings_storage_format_go_on),
                                            object : AlertDialogUtil.SecondDialogCallback {
                                                override fun confirmCallback() {
                                                    formatStorage(ezStorageStatuses!![0].index)
                                                }

                                                override fun cancelCallback() {
                                                    cancelDialog()
                                                }
                                            })
                                    // Formatting is already under way. For example, a formatRate
                                    // of 40 sets the bar to 40 of 100 and puts "40" in the text,
                                    // then polling begins.
                                    3 -> {
                                        cancelDialog()
                                        upgradw_layout.visibility = View.VISIBLE
                                        progress_text.text =
                                            activity.getString(
                                                R.string.camera_storage_formatting,
                                                ezStorageStatuses!![0].formatRate.toString()
                                            )
                                        progress.progress = ezStorageStatuses!![0].formatRate
                                        startTimer()
                                    }
                                }
                            } else {
                                cancelDialog()
                                ToastUtils.showToast(
                                    activity,
                                    activity.resources.getString(R.string.camera_list_load_error)
                                )
                            }
                        })
                    } catch (e: BaseException) {
                        // An SDK failure closes the dialog and shows the same load-error toast as
                        // an empty result.
                        e.printStackTrace()
                        activity.runOnUiThread {
                            ToastUtils.showToast(
                                activity,
                                activity.resources.getString(R.string.camera_list_load_error)
                            )
                            cancelDialog()
                        }
                    }
                }
            }.start()
        }


    /**
     * Runs the format call off the UI thread. A true result shows progress and starts polling. A
     * false result or an exception shows the format-failed toast. The loading dialog opened by
     * storageStatus is closed in every case.
     */
    private fun formatStorage(index: Int) {
        object : Thread() {
            override fun run() {
                try {
                    //格式化设备存储
                    val isOk =
                        EZOpenSDK.getInstance().formatStorage(cameraInfoBean.deviceSerial, index)
                    activity.runOnUiThread {
                        cancelDialog()
                        if (!isOk)
                            ToastUtils.showToast(
                                activity,
                                activity.resources.getString(R.string.camera_settings_wifi_ty_format)
                            )
                        else {
                            // The initial progress is taken from the cached list of the earlier
                            // status query, not from a fresh one. Later polls replace it.
                            upgradw_layout.visibility = View.VISIBLE
                            progress_text.text =
                                activity.getString(
                                    R.string.camera_storage_formatting,
                                    ezStorageStatuses!![0].formatRate.toString()
                                )
                            progress.progress = ezStorageStatuses!![0].formatRate
                            startTimer()
                        }
                    }
                } catch (e: BaseException) {
                    e.printStackTrace()
                    activity.runOnUiThread {
                        ToastUtils.showToast(
                            activity,
                            activity.resources.getString(R.string.camera_settings_wifi_ty_format)
                        )
                        cancelDialog()
                    }
                }


            }
        }.start()
    }

    /**
     * Schedules a single run after TIMER_PERIODS milliseconds, not a repeating task. Repetition
     * comes from checkStorageStatusPeriodical scheduling the next run itself.
     */
    private fun startTimer() {
        if (mTimer != null) {
            mTimer!!.cancel()
            mTimer = null
        }
        mTimer = Timer()
        mTimer!!.schedule(object : TimerTask() {
            override fun run() {
                checkStorageStatusPeriodical()
            }
        }, TIMER_PERIODS.toLong())
    }

    /**
     * Refreshes the status list and mStatus on a background thread, then applies runit on the UI
     * thread.
     */
    private fun checkStorageStatusPeriodical() {
        val runit = Runnable {
            // Statuses 0 and 1 show a toast and hide the progress layout, ending polling. Status 3
            // updates progress and schedules another poll. Any other value, including 2 and -1,
            // does nothing and also ends polling.
            when (mStatus) {
                0 -> {
                    ToastUtils.showToast(
                        activity,
                        activity.resources.getString(R.string.camrea_disable)
                    )
                    upgradw_layout.visibility = View.GONE
                }
                1 -> {
                    ToastUtils.showToast(
                        activity,
                        activity.resources.getString(R.string.camrea_settings_storage_uninit)
                    )
                    upgradw_layout.visibility = View.GONE
                }
                3 -> {
                    progress_text.text =
                        activity.getString(
                            R.string.camera_storage_formatting,
                            ezStorageStatuses!![0].formatRate.toString()
                        )
                    progress.progress = ezStorageStatuses!![0].formatRate
                    // Cancelling ends the old Timer's thread, so a new Timer is created for the
                    // next poll. The isFinishing check stops the chain once the activity is
                    // closing.
                    mTimer?.cancel()
                    if (activity.isFinishing) return@Runnable
                    mTimer = Timer()
                    mTimer!!.schedule(object : TimerTask() {
                        override fun run() {
                            checkStorageStatusPeriodical()
                        }
                    }, TIMER_PERIODS.toLong())
                }
                else -> {
                }
            }
        }
        object : Thread() {
            override fun run() {
                try {
                    ezStorageStatuses =
                        EZOpenSDK.getInstance().getStorageStatus(cameraInfoBean.deviceSerial)
                    // firstOrNull with an elvis default maps a null or empty list to -1 instead of
                    // throwing.
                    mStatus = ezStorageStatuses?.firstOrNull()?.status ?: -1
                } catch (e: BaseException) {
                    // The exception's attached error info supplies the description shown in the
                    // toast.
                    val errorInfo = e.`object`
                    activity.runOnUiThread {
                        ToastUtils.showToast(activity, errorInfo.description)
                        upgradw_layout.visibility = View.GONE
                    }
                }
                // Posted even after an exception. In that case mStatus keeps its previous value,
                // so a prior 3 reschedules with the old list.
                activity.runOnUiThread(runit)
            }
        }.start()
    }

    /**
     * Posts the dismissal to the UI thread, so it can be called from the worker threads as well as
     * from UI callbacks.
     */
    private fun cancelDialog() {
        activity.runOnUiThread { DialogUtil.cancelDialog() }
    }

    companion object {
        /**
         * Delay in milliseconds before each storage poll.
         */
        private const val TIMER_PERIODS = 5000
    }
}
