/*
 * Shows a confirmation screen for a cat-eye camera. The confirm button is enabled only while the
 * checkbox is ticked. Pressing it opens EditCameraActivity in add mode with the camera bean that
 * start passed in, then closes this screen.
 */
package com.pelreren.iehp.smart.shkit.activity.home.camera.cat_eye

import android.content.Context
import android.content.Intent

import com.pelreren.iehp.smart.shkit.R
import com.pelreren.iehp.smart.shkit.activity.home.camera.EditCameraActivity
import com.pelreren.iehp.smart.shkit.base.BaseActivity
import com.pelreren.iehp.smart.shkit.bean.CameraInfoBean
import com.pelreren.iehp.smart.shkit.view.TitleBar
import kotlinx.android.synthetic.main.activity_add_camera_1_2.*

class CatEyeRelateDoorBellActivity : BaseActivity() {
    // Lazy, so the extra is read only on first access, which is the confirm click; the cast needs
    // start to have put a CameraInfoBean under KEY_DEVICE.
    private val cameraInfoBean: CameraInfoBean by lazy {
        intent.getSerializableExtra(KEY_DEVICE) as CameraInfoBean
    }

    override fun initView() {
        super.initView()
        title_view.setTitle(getString(R.string.relate_device))
        title_view.showBackIcon()
        title_view.setOnclick(object : TitleBar.onClickInterface {
            override fun Click(id: Int) {
                finish()
            }
        })
        // Confirm stays disabled until the checkbox is ticked
        tv_confirm.isEnabled = false
        cb_ok.setOnCheckedChangeListener { buttonView, isChecked ->
            tv_confirm.isEnabled = cb_ok.isChecked
        }
        tv_confirm.setOnClickListener {
            startActivity(Intent(this, EditCameraActivity::class.java).apply {
                putExtra("cameraInfoBean", cameraInfoBean)
                putExtra("isAddCamera", true)
            })
            // Finishing right after the launch takes this screen off the back stack, so backing
            // out of the edit screen skips it.
            finish()
        }
    }

    companion object {
        private const val KEY_DEVICE = "KEY_DEVICE"

        @JvmStatic
        fun start(context: Context, bean: CameraInfoBean) {
            val intent = Intent(context, CatEyeRelateDoorBellActivity::class.java).apply {
                putExtra(KEY_DEVICE, bean)
            }
            context.startActivity(intent)
        }

    }


    override fun getLayoutId(): Int = R.layout.activity_add_camera_1_2
}
