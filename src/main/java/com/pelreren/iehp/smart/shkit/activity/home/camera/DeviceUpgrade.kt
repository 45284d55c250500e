/*
 * Drives a device firmware upgrade through the EZOpenSDK and mirrors its progress in an on-screen
 * layout. startUpgrade asks the SDK to upgrade on a background thread, then arms a one-shot timer
 * that calls checkUpgradeStatusPeriodical. Each check reads the status off the main thread into
 * mUpgradeStatus and mStatus. It then posts a UI runnable that either shows progress and re-arms
 * the timer, or ends the flow. Every ending path, SDK exceptions included, calls
 * hideUpgradwLayout(true).
 */
package com.pelreren.iehp.smart.shkit.activity.home.camera

import android.app.Activity
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import com.pelreren.iehp.smart.shkit.R
import com.pelreren.iehp.smart.shkit.SHUIKitImpl
import com.pelreren.iehp.smart.shkit.util.ToastUtils
import com.videogo.exception.BaseException
import com.videogo.openapi.EZOpenSDK
import com.videogo.openapi.bean.EZDeviceUpgradeStatus
import java.util.Timer
import java.util.TimerTask

class DeviceUpgrade(internal val activity: Activity, internal val deviceSerial: String, private val upgradw_layout: RelativeLayout, internal val progress_text: TextView,
                    internal val progress: ProgressBar , private val moreView: View, private val editView: View) {

    /**
     * Shared by startUpgrade, the background threads and the UI runnable; each scheduling replaces
     * it, so only the newest one-shot timer keeps polling.
     */
    internal var mTimer: Timer? = null
    internal var mUpgradeStatus: EZDeviceUpgradeStatus? = null
    /**
     * Last upgradeStatus read from the SDK; it starts at -2, so if the first query returns null
     * the check falls to the else branch and reports an error.
     */
    internal var mStatus = -2

    init {
        hideUpgradwLayout(false)
        progress_text.text = activity.getString(R.string.not_know, "0")
        progress.progress = 0
        progress.max = 100
        SHUIKitImpl.getInstance().waitForEZInit()
    }
    fun startUpgrade() {
        // Cancelling an earlier timer keeps a repeated start from leaving two polling chains
        // running.
        if (mTimer != null) {
            mTimer!!.cancel()
            mTimer = null
        }

        val thread = Thread(Runnable {
            try {
                EZOpenSDK.getInstance().upgradeDevice(deviceSerial)

                // The timer is armed only after upgradeDevice returns without throwing; schedule
                // with a single delay runs the task once, 5000 ms later.
                mTimer = Timer()
                mTimer!!.schedule(object : TimerTask() {
                    override fun run() {
                        checkUpgradeStatusPeriodical()
                    }
                }, TIMER_PERIODS.toLong())
            } catch (e: BaseException) {
                val info = e.`object`
                activity.runOnUiThread {
                    ToastUtils.showToast(activity, info.description)
                    hideUpgradwLayout(true)
                }
            }
        })

        thread.start()
    }

    internal fun checkUpgradeStatusPeriodical() {
        val runit = Runnable {
            // Runs on the UI thread because every branch touches views or shows toasts.
            when (mStatus) {
                0 ->
                    // 升级中
                {
                    if (progress != null) {
                        progress_text.text = activity.getString(R.string.not_know, "" + mUpgradeStatus!!.upgradeProgress)
                        progress.progress = mUpgradeStatus!!.upgradeProgress
                    }
                    // schedule fires only once, so each in-progress result arms a fresh timer to
                    // keep polling every 5 s.
                    mTimer?.cancel()
                    mTimer = Timer()
                    mTimer!!.schedule(object : TimerTask() {
                        override fun run() {
                            checkUpgradeStatusPeriodical()
                        }
                    }, TIMER_PERIODS.toLong())
                }
                1 -> {
                    if (mUpgradeStatus == null) {
                        return@Runnable
                    }
                    // 升级成功
                    if (mUpgradeStatus!!.upgradeProgress == 100) {
                        // Status 1 ends the flow only at 100 percent; with any other progress
                        // nothing is shown and no timer is re-armed.
                        if (progress != null) {
                            progress_text.text = activity.getString(R.string.not_know, "" + mUpgradeStatus!!.upgradeProgress)
                            progress.progress = mUpgradeStatus!!.upgradeProgress
                        }
                        hideUpgradwLayout(true)
                        ToastUtils.showToast(activity, R.string.upgrade_success)
                    }
                }
                2 -> {
                    // 升级失败
                    ToastUtils.showToast(activity, R.string.upgrade_fail)
                    hideUpgradwLayout(true)
                }
                3 -> { ToastUtils.showToast(activity, R.string.upgrade_error); hideUpgradwLayout(true) }
                else -> { ToastUtils.showToast(activity, R.string.upgrade_error); hideUpgradwLayout(true) }
            }
        }

        val thread = Thread(Runnable {
            try {
                mUpgradeStatus = EZOpenSDK.getInstance().getDeviceUpgradeStatus(deviceSerial)
                // A null result leaves mStatus at its previous value, which the UI runnable then
                // acts on.
                mUpgradeStatus?.let {
                    mStatus = mUpgradeStatus!!.upgradeStatus
                }

            } catch (e: BaseException) {
                val info = e.`object`
                activity.runOnUiThread {
                    ToastUtils.showToast(activity, info.description)
                    hideUpgradwLayout(true)
                }
                return@Runnable
            }

            // This is posted only when the query did not throw.
            activity.runOnUiThread(runit)
        })

        thread.start()
    }

    internal fun hideUpgradwLayout(hide: Boolean) {
        // Example: hide = false shows the layout and disables the more and edit views; hide = true
        // hides it and enables them again.
        upgradw_layout.visibility = if (hide) View.GONE else View.VISIBLE
        moreView.isEnabled = hide
        editView.isEnabled = hide
    }

    companion object {

        private val TIMER_PERIODS = 5000// 5s 检查一次升级状态
    }
}
