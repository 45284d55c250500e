/*
 * Lets the user set a cat-eye camera's day/night switching sensitivity (1, 2 or 3), building on
 * SensitivitySettingActivity. A tap sends the chosen level together with the bean's current mode
 * through EZOpenService. On success the bean is updated, initChose redraws the check marks, and
 * save reads the level back from those marks before calling the base save. Errors and failures
 * only dismiss the loading dialog and show a toast.
 */
package com.pelreren.iehp.smart.shkit.activity.home.camera.cat_eye

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View

import com.pelreren.iehp.smart.shkit.bean.CameraInfoBean
import com.pelreren.iehp.smart.shlib.bean.BaseBean
import com.pelreren.iehp.smart.shlib.callback.BaseCallBack
import com.pelreren.iehp.smart.shlib.service.EZOpenService
import com.videogo.openapi.EZOpenSDK
import kotlinx.android.synthetic.main.activity_sensitivity_setting.*

class DayNightChangeSensitivityActivity : SensitivitySettingActivity() {

    override fun initView() {
        super.initView()
        title_view.setTitle("日夜切换灵敏度")
        tv_middle.visibility = View.VISIBLE
        tv_tip.visibility = View.GONE
        // Sensitivity levels: 1 low, 2 middle, 3 high
        tv_middle.setOnClickListener {
            doSave(2)
        }
        tv_auto.setOnClickListener {
            doSave(3)
        }
        tv_low.setOnClickListener {
            doSave(1)
        }

    }

    // Only 3 and 2 have their own branch; any other value, for example 0, marks the low row.
    override fun initChose() {
        if (cameraInfoBean.dayNightChangeSensitivity == 3) {
            img_high_chose.visibility = View.VISIBLE
            img_middle_chose.visibility = View.GONE
            img_low_chose.visibility = View.GONE

        } else if (cameraInfoBean.dayNightChangeSensitivity == 2) {
            img_high_chose.visibility = View.GONE
            img_middle_chose.visibility = View.VISIBLE
            img_low_chose.visibility = View.GONE
        } else {
            img_high_chose.visibility = View.GONE
            img_middle_chose.visibility = View.GONE
            img_low_chose.visibility = View.VISIBLE
        }
    }

    override fun doSave(chose: Int) {
        showLoadingDialog()
        // The mode comes from the bean unchanged, so this request alters only the sensitivity.
        EZOpenService.getInstance().setDayNightMode(userInfo.currentFamilyId, cameraInfoBean.deviceSerial, cameraInfoBean.dayNightChangeMode, chose, EZOpenSDK.getInstance().ezAccessToken.accessToken, object : BaseCallBack() {
            override fun onSuccess(bean: BaseBean) {
                dismissLoadingDialog()
                cameraInfoBean.dayNightChangeSensitivity = chose
                // initChose must run before save, because save derives the level from which check
                // mark is visible.
                initChose()
                // The qualifier sends the call to the activity's save from inside the callback
                // object.
                this@DayNightChangeSensitivityActivity.save()
            }

            override fun onError(context: Context, bean: BaseBean) {
                dismissLoadingDialog()
                showToast(bean.msg)
            }

            override fun onFailure(errorCode: Int, msg: String) {
                dismissLoadingDialog()
                showToast(msg)
            }
        })
    }

    override fun save() {
        val bean = cameraInfoBean
        // Derive the stored level from whichever check mark is shown
        bean.dayNightChangeSensitivity = when {
            img_high_chose.visibility == View.VISIBLE -> {
                3
            }
            img_middle_chose.visibility == View.VISIBLE -> {
                2
            }
            else -> {
                1
            }
        }
        super.save()
    }
    companion object {
        private const val KEY_DEVICE = "KEY_DEVICE"
        @JvmStatic
        fun startForResult(activity: Activity, cameraInfoBean: CameraInfoBean, requestCode: Int) {
            val intent = Intent(activity, DayNightChangeSensitivityActivity::class.java).apply {
                putExtra(KEY_DEVICE, cameraInfoBean)
            }
            activity.startActivityForResult(intent, requestCode)
        }
    }

}
