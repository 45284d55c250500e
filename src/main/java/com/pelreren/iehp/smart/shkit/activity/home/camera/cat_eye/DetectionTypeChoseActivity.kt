/*
 * Lets the user pick body or face detection for a camera and saves the choice to the remote
 * service before reporting it back. Tapping a row or Save calls save, which shows a loading dialog
 * and sends the type string together with the family id, the device serial and the SDK access
 * token. The bean, the check marks and this screen's result change only on success, so a failure
 * leaves the caller's copy unchanged.
 */
package com.pelreren.iehp.smart.shkit.activity.home.camera.cat_eye

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import com.pelreren.iehp.smart.shkit.R
import com.pelreren.iehp.smart.shkit.base.BaseActivity
import com.pelreren.iehp.smart.shkit.bean.CameraInfoBean
import com.pelreren.iehp.smart.shlib.bean.BaseBean
import com.pelreren.iehp.smart.shlib.callback.BaseCallBack
import com.pelreren.iehp.smart.shlib.service.EZOpenService
import com.videogo.openapi.EZOpenSDK
import kotlinx.android.synthetic.main.activity_detection_type_chose.*
import kotlin.jvm.JvmStatic

class DetectionTypeChoseActivity : BaseActivity() {

    /**
     * Read from the Intent on first use; this same instance is updated in onSuccess and handed
     * back as the result.
     */
    private val cameraInfoBean by lazy {
        intent.getSerializableExtra(KEY_DEVICE) as CameraInfoBean
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_detection_type_chose
    }

    override fun initView() {
        super.initView()

        title_view.setTitle(getString(R.string.detection_type))
        title_view.showBackIcon()
        title_view.setVisiable(R.id.tv_save)
        // i is the id of the tapped title view; Save re-sends whichever type is checked now, and
        // any other id closes the screen.
        title_view.setOnclick { i ->
            if (i == R.id.tv_save) {
                save(if (img_body_chose.visibility == View.VISIBLE) "pir" else "facedetection")
            } else {
                finish()
            }
        }

        tv_item1.setOnClickListener { save("pir") }
        tv_item2.setOnClickListener { save("facedetection") }

        setUI()

    }


    private fun setUI() {

        // 0 marks body detection, which save sends as "pir"; any other value shows face detection.
        if (cameraInfoBean.detectionType == 0) {
            // body (pir) detection
            img_face_chose.visibility = View.GONE
            img_body_chose.visibility = View.VISIBLE
        } else {
            // face detection
            img_face_chose.visibility = View.VISIBLE
            img_body_chose.visibility = View.GONE
        }
    }


    private fun save(detectType: String) {
        showLoadingDialog()
        EZOpenService.getInstance().updateDetectType(
                this.userInfo.currentFamilyId, cameraInfoBean.deviceSerial, detectType,
                EZOpenSDK.getInstance().ezAccessToken.accessToken,
                object : BaseCallBack() {
                    override fun onSuccess(bean: BaseBean) {
                        dismissLoadingDialog()
                        // The screen stays open after success, so the user can keep choosing, and
                        // the latest result is delivered when it finishes.
                        cameraInfoBean.setDetectionType(detectType)
                        setUI()
                        setResult(Activity.RESULT_OK, CatEyeCommonSettingActivity.wrapCameraInfoBeanToIntent(cameraInfoBean))
                    }

                    // Both failure paths close the dialog and show the message without touching
                    // the bean or the result.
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

    companion object {

        private const val KEY_DEVICE = "KEY_DEVICE"

        @JvmStatic
        fun startForResult(activity: Activity, bean: CameraInfoBean, requestCode: Int) {
            val intent = Intent(activity, DetectionTypeChoseActivity::class.java)
            intent.putExtra(KEY_DEVICE, bean)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
