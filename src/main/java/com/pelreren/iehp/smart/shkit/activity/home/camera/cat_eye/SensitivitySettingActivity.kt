/*
 * Lets the user set a camera's motion-detection sensitivity to high or low, sends the choice to
 * the server, and hands the updated camera bean back to the caller. startForResult puts the bean
 * in the intent, and cameraInfoBean reads it back on first use. initView maps each option to
 * doSave, whose success callback writes the new value into the bean. It then calls save to set the
 * result and initChose to move the check mark. The methods are open so a subclass can override
 * them.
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
import kotlinx.android.synthetic.main.activity_sensitivity_setting.*

open class SensitivitySettingActivity : BaseActivity() {

    companion object {
        private const val KEY_DEVICE = "KEY_DEVICE"

        @JvmStatic
        fun startForResult(activity: Activity, cameraInfoBean: CameraInfoBean, requestCode: Int) {
            val intent = Intent(activity, SensitivitySettingActivity::class.java)
            intent.putExtra(KEY_DEVICE, cameraInfoBean)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    // Read lazily from the extra written by startForResult; if the extra is missing, the non-null
    // cast throws an exception.
    protected val cameraInfoBean: CameraInfoBean by lazy { intent.getSerializableExtra(KEY_DEVICE) as CameraInfoBean }

    override fun getLayoutId(): Int = R.layout.activity_sensitivity_setting

    override fun initView() {
        super.initView()

        title_view.setTitle(getString(R.string.sensitivity_setting))
        title_view.showBackIcon()
        title_view.setVisiable(R.id.tv_right)
        // The res argument is ignored, so any click the title bar reports here closes the screen.
        title_view.setOnclick(object : TitleBar.onClickInterface {
            override fun Click(res: Int) {
                finish()
            }
        })

        // High sends 1 and low sends 0, which matches initChose treating only 1 as high.
        tv_high.setOnClickListener { doSave(1) }
        // The middle option is hidden and does nothing
        tv_middle.setOnClickListener { }
        tv_low.setOnClickListener { doSave(0) }

        tv_middle.visibility = View.GONE

        initChose()
    }

    open fun initChose() {
        // Any value other than 1, such as 0 or an unset default, marks low as chosen.
        if (cameraInfoBean.detectionSensitivity == 1) {
            img_high_chose.visibility = View.VISIBLE
            img_low_chose.visibility = View.GONE
        } else {
            img_low_chose.visibility = View.VISIBLE
            img_high_chose.visibility = View.GONE
        }
    }

    open fun save() {
        // The result is set only after a successful update, so leaving without one returns
        // Android's default canceled result.
        val intent = CatEyeCommonSettingActivity.wrapCameraInfoBeanToIntent(cameraInfoBean)
        setResult(Activity.RESULT_OK, intent)
    }

    // Shows a loading dialog, then sends the family id, the chosen value, the device serial and
    // the SDK's current access token; every callback dismisses the dialog.
    open fun doSave(chose: Int) {
        showLoadingDialog()
        EZOpenService.getInstance().updateDetectSensitivity(
            userInfo.currentFamilyId,
            chose,
            cameraInfoBean.deviceSerial,
            EZOpenSDK.getInstance().ezAccessToken.accessToken,
            object : BaseCallBack() {
                override fun onSuccess(baseBean: BaseBean) {
                    dismissLoadingDialog()
                    // The bean is updated first so that save returns the new value and initChose
                    // redraws the marks from it.
                    cameraInfoBean.detectionSensitivity = chose
                    save()
                    initChose()
                }

                override fun onFailure(errorCode: Int, msg: String) {
                    dismissLoadingDialog()
                    showToast(msg)
                }

                override fun onError(context: Context, baseBean: BaseBean) {
                    dismissLoadingDialog()
                    showToast(baseBean.msg)
                }
            })

    }
}
