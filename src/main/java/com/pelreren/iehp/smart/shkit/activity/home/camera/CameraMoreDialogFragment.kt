/*
 * Shows a bottom menu of camera actions for one device: edit, common settings, firmware upgrade
 * check and video flip. The caller creates it with newInstance and must call initCamera before the
 * view is built, because initData reads the lateinit bean and activity straight away. initData
 * picks which rows are visible from the family-manager flag and the bean's fields, then wires the
 * click handlers. Each handler starts its work through activity and dismisses the menu, so later
 * results are shown as toasts or dialogs on activity. Upgrade checks run on a background thread,
 * and flip requests go through EZOpenService callbacks.
 */
package com.pelreren.iehp.smart.shkit.activity.home.camera

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import com.pelreren.iehp.smart.shkit.R
import com.pelreren.iehp.smart.shkit.SHUIKitImpl
import com.pelreren.iehp.smart.shkit.activity.home.camera.cat_eye.CatEyeCommonSettingActivity
import com.pelreren.iehp.smart.shkit.base.BaseDialogFragment
import com.pelreren.iehp.smart.shkit.bean.CameraInfoBean
import com.pelreren.iehp.smart.shkit.util.AlertDialogUtil
import com.pelreren.iehp.smart.shkit.util.DialogUtil
import com.pelreren.iehp.smart.shkit.util.ToastUtils
import com.pelreren.iehp.smart.shlib.bean.BaseBean
import com.pelreren.iehp.smart.shlib.callback.BaseCallBack
import com.pelreren.iehp.smart.shlib.service.EZOpenService
import com.videogo.exception.BaseException
import com.videogo.openapi.EZOpenSDK

class CameraMoreDialogFragment : BaseDialogFragment() {
    /**
     * These five nullable views belong to the host screen and are only passed on to DeviceUpgrade,
     * which needs them all non-null once the user confirms an upgrade.
     */
    private var progressText: TextView? = null
    private var progress: ProgressBar? = null
    private var upgradwLayout: RelativeLayout? = null
    private var moreView: View? = null
    private var editView: View? = null
    /**
     * Set only by initCamera; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var cameraInfoBean: CameraInfoBean
    private lateinit var activity: Activity

    /**
     * Stores references only and touches no views, so it can be called before the fragment is
     * shown; it must come before initData runs.
     */
    fun initCamera(
        activity: Activity,
        cameraInfoBean: CameraInfoBean,
        upgradw_layout: RelativeLayout?,
        progress_text: TextView?,
        progress: ProgressBar?,
        moreView: View?,
        editView: View?
    ) {
        this.activity = activity
        this.cameraInfoBean = cameraInfoBean
        this.upgradwLayout = upgradw_layout
        this.progressText = progress_text
        this.progress = progress
        this.moreView = moreView
        this.editView = editView
    }

    override fun getLayoutResID(): Int {
        return R.layout.camera_more_layout
    }

    override fun initData() {
        SHUIKitImpl.getInstance().waitForEZInit()
        // Visibility table: a family manager with deviceStatus 1 sees enter, settings and upgrade
        // rows; a manager with any other status sees only the enter row; a non-manager sees only
        // the settings row. The flip row can appear only in the first case.
        if (SHUIKitImpl.getInstance().isFamilyManager) {
            if (cameraInfoBean.deviceStatus == 1) {
                requireView().findViewById<RelativeLayout>(R.id.enter_device_layout).visibility = View.VISIBLE
                requireView().findViewById<RelativeLayout>(R.id.common_setting_layout).visibility = View.VISIBLE
                requireView().findViewById<RelativeLayout>(R.id.update_device_layout).visibility = View.VISIBLE
                // deviceType 15 hides flip whatever the support flags are; otherwise any non-zero
                // flag shows it, e.g. supportCenter 0, supportLeftRight 0, supportTopBottom 2
                // still shows the flip row.
                if ((cameraInfoBean.deviceType == 15)) {
                    requireView().findViewById<TextView>(R.id.tv_flip).visibility = View.GONE
                } else {
                    if (cameraInfoBean.supportCenter != 0) {
                        requireView().findViewById<TextView>(R.id.tv_flip).visibility = View.VISIBLE
                    } else if (cameraInfoBean.supportLeftRight != 0) {
                        requireView().findViewById<TextView>(R.id.tv_flip).visibility = View.VISIBLE
                    } else if ((cameraInfoBean.supportTopBottom != 0)) {
                        requireView().findViewById<TextView>(R.id.tv_flip).visibility = View.VISIBLE
                    } else {
                        requireView().findViewById<TextView>(R.id.tv_flip).visibility = View.GONE
                    }
                }

            } else {
                requireView().findViewById<RelativeLayout>(R.id.enter_device_layout).visibility = View.VISIBLE
                requireView().findViewById<RelativeLayout>(R.id.common_setting_layout).visibility = View.GONE
                requireView().findViewById<RelativeLayout>(R.id.update_device_layout).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tv_flip).visibility = View.GONE
            }
        } else {
            requireView().findViewById<RelativeLayout>(R.id.enter_device_layout).visibility = View.GONE
            requireView().findViewById<RelativeLayout>(R.id.common_setting_layout).visibility = View.VISIBLE
            requireView().findViewById<RelativeLayout>(R.id.update_device_layout).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_flip).visibility = View.GONE
        }
        // The edit result goes back to activity's onActivityResult with request code 1, because
        // this fragment is dismissed at once.
        requireView().findViewById<TextView>(R.id.edit_btn).setOnClickListener {
            val intent = Intent(activity, EditCameraActivity::class.java)
            intent.putExtra("cameraInfoBean", cameraInfoBean  )
            intent.putExtra("isAddCamera", false)
            activity.startActivityForResult(intent, 1)
            dismiss()
        }
        requireView().findViewById<TextView>(R.id.set_btn).setOnClickListener {
            // 猫眼设备型号
            if (cameraInfoBean.deviceModel == 452) {
                CatEyeCommonSettingActivity.start(activity, cameraInfoBean)
            } else {
                val intent = Intent(activity, CommonSettingActivity::class.java)
                intent.putExtra("cameraInfoBean", cameraInfoBean  )
                activity.startActivity(intent)
            }
            dismiss()
        }
        requireView().findViewById<TextView>(R.id.upgradw_btn).setOnClickListener {
            // The loading dialog opened here is closed by getVersionInfo on both the success and
            // the BaseException path.
            DialogUtil.openDialog(activity, activity.resources.getString(R.string.iemp_loading))
            getVersionInfo()
            dismiss()
        }
        requireView().findViewById<TextView>(R.id.tv_flip).setOnClickListener {
            controlVideoFlip()
            dismiss()
        }
        requireView().findViewById<TextView>(R.id.cancel_btn).setOnClickListener {
            dismiss()
        }
    }

    private fun getVersionInfo() {
        // getDeviceVersion is called on a new thread; UI work is posted back through
        // activity.runOnUiThread, which keeps working after this fragment has been dismissed.
        Thread {
            try {
                val deviceVersion = EZOpenSDK.getInstance().getDeviceVersion(cameraInfoBean.deviceSerial)
                activity.runOnUiThread {
                    DialogUtil.cancelDialog()
                    // Only isNeedUpgrade equal to 0 counts as up to date; any other value leads to
                    // the confirm dialog.
                    if (deviceVersion.isNeedUpgrade == 0) {
                        ToastUtils.showToast(activity, R.string.iemp_equipment_version_is_the_latest_version)
                    } else {
                        AlertDialogUtil
                             .getInstance()
                             .showTitleSureSecondButtonDialog(
                                 activity,
                                 activity.getString(R.string.iemp_prompt),
                                 activity.getString(R.string.iemp_whether_upgraded)
                             ) {
                                 // Runs only when the user confirms in the dialog, and hands the
                                 // device serial and the host views to DeviceUpgrade to drive the
                                 // progress display.
                                 DeviceUpgrade(
                                    activity, cameraInfoBean.deviceSerial, upgradwLayout!!,
                                    progressText!!, progress!!,moreView!!,editView!!
                                ).startUpgrade()
                            }
                    }
                }
            } catch (e: BaseException) {
                // Only BaseException is caught here; the failure toast is posted to the UI thread.
                DialogUtil.cancelDialog()
                activity.runOnUiThread {
                    ToastUtils.showToast(activity, R.string.iemp_get_version_fail)
                }
            }
        }.start()
    }

    /*
    *   0 垂直 上下
        1 水平 左右
        2 垂直+水平 中间
     */
    private fun controlVideoFlip() {
        // Flags are checked in the order centre, top-bottom, left-right, and the first one equal
        // to 1 wins. For example, supportCenter 0, supportTopBottom 1, supportLeftRight 1 gives
        // type 0. If none equals 1, type stays -1 and is still sent.
        var type = -1
        if (cameraInfoBean.supportCenter == 1) {
            type = 2
        } else if (cameraInfoBean.supportTopBottom == 1) {
            type = 0
        } else if (cameraInfoBean.supportLeftRight == 1) {
            type = 1
        }

        DialogUtil.openDialog(activity, activity.resources.getString(R.string.iemp_set_parameters))
        // The access token is read from the EZOpenSDK instance at call time and sent with the
        // serial and the chosen type.
        EZOpenService.getInstance().setPtzMirror(
            EZOpenSDK.getInstance().ezAccessToken.accessToken,
            cameraInfoBean.deviceSerial, type, object : BaseCallBack() {
                override fun onSuccess(bean: BaseBean) {
                    DialogUtil.cancelDialog()
                    ToastUtils.showToastLong(
                        activity,
                        R.string.iemp_set_parameters_success,
                        R.drawable.public_icon_toast_smile
                    )
                }

                // onError shows the server's msg using the context the callback passes in, not
                // activity.
                override fun onError(context: Context, bean: BaseBean) {
                    DialogUtil.cancelDialog()
                    ToastUtils.showToast(context, bean.msg)
                }

                // onFailure only closes the progress dialog and shows no message.
                override fun onFailure(errorCode: Int, msg: String) {
                    DialogUtil.cancelDialog()
                }


            }
        )
    }

    /**
     * Takes no arguments, so initCamera is the only way this fragment gets its data.
     */
    companion object {
        @JvmStatic
        fun newInstance(): CameraMoreDialogFragment {
            return CameraMoreDialogFragment()
        }
    }

}
