/*
 * Shows a popup listing the video quality levels a camera reports, and applies the chosen level to
 * the device through EZOpenSDK on a background thread. show inflates a fresh view, reveals the
 * buttons for the supported levels, marks the current level and stores the caller's handler. A
 * click closes the popup, opens a progress dialog and runs setQualityMode. That method reports
 * back through the handler with what 105 on success or 106 on failure, passing the level as obj,
 * so show must receive a non-null handler before any click.
 */
package com.pelreren.iehp.smart.shkit.activity.home.camera

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.pelreren.iehp.smart.shkit.R
import com.pelreren.iehp.smart.shkit.SHUIKitImpl
import com.pelreren.iehp.smart.shkit.bean.CameraInfoBean
import com.pelreren.iehp.smart.shkit.util.DialogUtil
import com.videogo.exception.BaseException
import com.videogo.openapi.EZConstants
import com.videogo.openapi.EZOpenSDK
import com.videogo.openapi.bean.EZCameraInfo
import com.videogo.util.Utils

class QualityPopupWindow {
    private var qualityHdBtn: TextView? = null
    private var qualityBalancedBtn: TextView? = null
    private var qualityFlunetBtn: TextView? = null
    private var qualitySuperHdBtn: TextView? = null
    private var popupWindowView: PopupWindow? = null
    private var mHandler: Handler? = null

    fun show(
        activity: Activity,
        parent: View,
        ezCameraInfo: EZCameraInfo,
        cameraInfoBean: CameraInfoBean,
        mHandler: Handler?
    ) {
        SHUIKitImpl.getInstance().waitForEZInit()
        this.mHandler = mHandler

        val list = ezCameraInfo.videoQualityInfos
        val view = LayoutInflater.from(activity).inflate(R.layout.module_shk_quality_popup_window, null)
        qualitySuperHdBtn = view.findViewById(R.id.quality_super_hd_btn)
        qualityHdBtn = view.findViewById(R.id.quality_hd_btn)
        qualityBalancedBtn = view.findViewById(R.id.quality_balanced_btn)
        qualityFlunetBtn = view.findViewById(R.id.quality_flunet_btn)

        // The popup height is the number of entries in videoQualityInfos times one item height, so
        // three reported levels give three item heights.
        val listHeight = list.size * activity.resources.getDimension(R.dimen.module_shk_ptz_popup_item_height).toInt()

        // Only show the quality levels the camera supports
        for (i in list.indices) {
            // A level value that matches none of the four constants leaves every button as it is.
            if (list[i].videoLevel == EZConstants.EZVideoLevel.VIDEO_LEVEL_FLUNET.videoLevel) {
                qualityFlunetBtn!!.visibility = View.VISIBLE
            } else if (list[i].videoLevel == EZConstants.EZVideoLevel.VIDEO_LEVEL_BALANCED.videoLevel) {
                qualityBalancedBtn!!.visibility = View.VISIBLE
            } else if (list[i].videoLevel == EZConstants.EZVideoLevel.VIDEO_LEVEL_HD.videoLevel) {
                qualityHdBtn!!.visibility = View.VISIBLE
            } else if (list[i].videoLevel == EZConstants.EZVideoLevel.VIDEO_LEVEL_SUPERCLEAR.videoLevel) {
                qualitySuperHdBtn!!.visibility = View.VISIBLE
            }
        }

        // Each listener passes a fixed level, so the SDK is always called with the level whose
        // button was tapped.
        qualitySuperHdBtn!!.setOnClickListener { setQualityMode(activity, cameraInfoBean, EZConstants.EZVideoLevel.VIDEO_LEVEL_SUPERCLEAR) }
        qualityHdBtn!!.setOnClickListener { setQualityMode(activity, cameraInfoBean, EZConstants.EZVideoLevel.VIDEO_LEVEL_HD) }
        qualityBalancedBtn!!.setOnClickListener { setQualityMode(activity, cameraInfoBean, EZConstants.EZVideoLevel.VIDEO_LEVEL_BALANCED) }
        qualityFlunetBtn!!.setOnClickListener { setQualityMode(activity, cameraInfoBean, EZConstants.EZVideoLevel.VIDEO_LEVEL_FLUNET) }

        val vipQualityMode = ezCameraInfo.videoLevel
        // The current level's button is disabled and turned blue, so it cannot be chosen again.
        setQualityBtn(activity, vipQualityMode)

        // The last argument makes the popup focusable, so it takes touch and key input while it is
        // shown.
        popupWindowView = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, listHeight, true)
        popupWindowView!!.setBackgroundDrawable(BitmapDrawable())
        popupWindowView!!.setOnDismissListener { dismissPopupWindow() }
        try {
            // The negative y offset lifts the popup above the anchor: with listHeight 300, parent
            // height 100 and 5dp as 15px, the offset is -415, so the popup's bottom sits 5dp above
            // the anchor's top.
            popupWindowView!!.showAsDropDown(
                parent, -10,
                -(listHeight + parent.height + Utils.dip2px(activity, 5f))
            )
        } catch (e: Exception) {
            e.printStackTrace()
            // If showing fails, the window is still dismissed and its reference cleared.
            dismissPopupWindow()
        }
    }

    private fun setQualityMode(activity: Activity, cameraInfoBean: CameraInfoBean, videoLevel: EZConstants.EZVideoLevel) {
        // The popup closes before the slow SDK call, and the progress dialog stays up until either
        // branch cancels it.
        dismissPopupWindow()
        DialogUtil.openDialog(activity, activity.getString(R.string.module_shk_set_video_level))
        Thread {
            try {
                EZOpenSDK.getInstance().setVideoLevel(
                    cameraInfoBean.deviceSerial,
                    cameraInfoBean.channelNo,
                    videoLevel.videoLevel
                )
                // Button views are changed only on the UI thread, while the handler message is
                // sent from the worker thread.
                activity.runOnUiThread { setQualityBtn(activity, videoLevel) }
                // 105: video level set successfully
                val message = Message.obtain()
                message.what = 105
                message.obj = videoLevel
                mHandler!!.sendMessage(message)
                DialogUtil.cancelDialog()
            } catch (e: BaseException) {
                // Only BaseException becomes message 106. The same level goes in obj, so the
                // receiver knows which request failed.
                e.printStackTrace()
                // 106: setting the video level failed
                val message = Message.obtain()
                message.what = 106
                message.obj = videoLevel
                mHandler!!.sendMessage(message)
                DialogUtil.cancelDialog()
            }
        }.start()
    }

    /**
     * Only disables and recolours the button for the given level and never re-enables the others.
     * Levels outside the four are ignored.
     */
    internal fun setQualityBtn(activity: Activity, vipQualityMode: EZConstants.EZVideoLevel) {
        when (vipQualityMode) {
            EZConstants.EZVideoLevel.VIDEO_LEVEL_FLUNET -> {
                qualityFlunetBtn!!.isEnabled = false
                qualityFlunetBtn!!.setTextColor(activity.resources.getColor(R.color.module_shk_primary_blue))
            }

            EZConstants.EZVideoLevel.VIDEO_LEVEL_BALANCED -> {
                qualityBalancedBtn!!.isEnabled = false
                qualityBalancedBtn!!.setTextColor(activity.resources.getColor(R.color.module_shk_primary_blue))
            }

            EZConstants.EZVideoLevel.VIDEO_LEVEL_HD -> {
                qualityHdBtn!!.isEnabled = false
                qualityHdBtn!!.setTextColor(activity.resources.getColor(R.color.module_shk_primary_blue))
            }

            EZConstants.EZVideoLevel.VIDEO_LEVEL_SUPERCLEAR -> {
                qualitySuperHdBtn!!.isEnabled = false
                qualitySuperHdBtn!!.setTextColor(activity.resources.getColor(R.color.module_shk_primary_blue))
            }

            else -> {}
        }
    }

    /**
     * Called directly and again from the dismiss listener. The null check and reset make calls
     * after the reference is cleared do nothing.
     */
    private fun dismissPopupWindow() {
        if (popupWindowView != null) {
            popupWindowView!!.dismiss()
            popupWindowView = null
        }
    }
}
