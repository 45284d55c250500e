/*
 * Lets the user pick a cat-eye camera's day/night switching mode (0, 1 or 2) and opens a child
 * screen for its sensitivity. The camera bean arrives through startForResult, and its mode and
 * sensitivity are copied into fields that setUI draws from. A tap on a mode sends that mode with
 * the current sensitivity through EZOpenService. Fields, bean and UI change only on success. After
 * each successful change, made on this screen or the child screen, the updated bean is set as this
 * activity's result so the caller receives the latest values.
 */
package com.pelreren.iehp.smart.shkit.activity.home.camera.cat_eye

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View

import com.pelreren.iehp.smart.shkit.R
import com.pelreren.iehp.smart.shkit.base.BaseActivity
import com.pelreren.iehp.smart.shkit.bean.CameraInfoBean
import com.pelreren.iehp.smart.shkit.view.TitleBar
import com.pelreren.iehp.smart.shlib.bean.BaseBean
import com.pelreren.iehp.smart.shlib.callback.BaseCallBack
import com.pelreren.iehp.smart.shlib.service.EZOpenService
import com.videogo.openapi.EZOpenSDK
import kotlinx.android.synthetic.main.activity_setting_day_night_change.*

class DayNightChangeActivity : BaseActivity() {
    // These are only defaults; initView overwrites both from the bean before the first setUI.
    private var dayNightChangeMode = 0
    private var dayNightChangeSensitivity = 2
    private lateinit var cameraInfoBean: CameraInfoBean
    override fun getLayoutId(): Int {
        return R.layout.activity_setting_day_night_change
    }

    override fun initView() {
        super.initView()

        cameraInfoBean = intent.getSerializableExtra(KEY_DEVICE) as CameraInfoBean
        title_view.setTitle(getString(R.string.cat_eye_dayNightChangeMode))
        title_view.showBackIcon()
        title_view.setOnclick(object : TitleBar.onClickInterface {
            override fun Click(id: Int) {
                finish()
            }
        })
        ccl_auto.setOnClickListener {
            setDayNightChange(0)
        }
        ccl_full_color.setOnClickListener {
            setDayNightChange(1)
        }
        ccl_black_white.setOnClickListener {
            setDayNightChange(2)
        }
        cl_sensitivity.setOnClickListener {
            DayNightChangeSensitivityActivity.startForResult(this, cameraInfoBean, REQUEST_CODE_SENSITIVITY)
        }

        dayNightChangeMode = cameraInfoBean.dayNightChangeMode
        dayNightChangeSensitivity = cameraInfoBean.dayNightChangeSensitivity
        setUI()
    }


    // Hides every check mark and the sensitivity row, then shows the ones for the current mode.
    // Any mode other than 0 or 1, for example 5, falls into the else branch and marks the third
    // row.
    private fun setUI() {
        img_auto_chose.visibility = View.GONE
        img_day_chose.visibility = View.GONE
        img_night_chose.visibility = View.GONE
        cl_sensitivity.visibility = View.GONE
        // Mode 0 is automatic, the only mode with a sensitivity setting
        when (dayNightChangeMode) {
            0 -> {
                img_auto_chose.visibility = View.VISIBLE
                cl_sensitivity.visibility = View.VISIBLE
            }
            1 -> {
                img_day_chose.visibility = View.VISIBLE
            }
            else -> {
                img_night_chose.visibility = View.VISIBLE
            }
        }
        // The tip text is set from the bean whatever the mode, even while its row is hidden.
        tv_sensitivity_tip.text=cameraInfoBean.getDayNightSensitivityDisplayString()
    }

    private fun setDayNightChange(newMode: Int) {
        // Tapping the row that is already selected sends no request.
        if (newMode == this.dayNightChangeMode) return
        showLoadingDialog()
        EZOpenService.getInstance().setDayNightMode(userInfo.currentFamilyId, cameraInfoBean.getDeviceSerial(), newMode, dayNightChangeSensitivity, EZOpenSDK.getInstance().ezAccessToken.accessToken, object : BaseCallBack() {
            override fun onSuccess(bean: BaseBean) {
                dismissLoadingDialog()
                // The field changes only here, so an error or failure leaves the old row marked
                // and the old mode in the bean.
                dayNightChangeMode = newMode
                cameraInfoBean.setDayNightChangeMode(dayNightChangeMode)
                // Each success replaces the pending result, so the caller gets the bean from the
                // last change.
                setResult(Activity.RESULT_OK, CatEyeCommonSettingActivity.wrapCameraInfoBeanToIntent(cameraInfoBean))
                setUI()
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

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any RESULT_OK is handled whatever requestCode is; the sensitivity screen is the only one
        // this activity starts for a result.
        if (resultCode==Activity.RESULT_OK){
            cameraInfoBean=CatEyeCommonSettingActivity.getCameraInfoByResult(data!!)
            // Copying the returned sensitivity means later mode requests send the level picked on
            // that screen instead of the value loaded at startup.
            dayNightChangeSensitivity = cameraInfoBean.dayNightChangeSensitivity
            setResult(Activity.RESULT_OK, CatEyeCommonSettingActivity.wrapCameraInfoBeanToIntent(cameraInfoBean))
            setUI()
        }
    }


    companion object {
        private const val KEY_DEVICE = "KEY_DEVICE"
        private const val KEY_RESULT = "KEY_RESULT"
        private const val REQUEST_CODE_SENSITIVITY=222
        @JvmStatic
        fun startForResult(context: Activity, cameraInfoBean: CameraInfoBean, requestCode: Int) {
            val intent = Intent(context, DayNightChangeActivity::class.java).apply {
                putExtra(KEY_DEVICE, cameraInfoBean)
            }
            context.startActivityForResult(intent, requestCode)
        }

    }
}
