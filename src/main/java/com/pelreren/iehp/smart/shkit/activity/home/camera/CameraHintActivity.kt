/*
 * Shows a camera help page whose title, question and answer text depend on the "questionType"
 * intent extra, which can be "light", "router" or "help". For "help", the CameraInfoBean from the
 * intent picks one of two layouts. Device type 15 with model 15 or 17 hides the text block and
 * loads an intro picture fetched by serial. Any other device gets an answer text with a link that
 * opens the config init screen in reset mode. Separately, initData starts a background probe that
 * writes the bean's AP-config flags while a dialog is shown.
 */
package com.pelreren.iehp.smart.shkit.activity.home.camera

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.pelreren.iehp.imageloader.loader.ImageLoader
import com.pelreren.iehp.smart.shkit.R
import com.pelreren.iehp.smart.shkit.SHUIKitImpl
import com.pelreren.iehp.smart.shkit.activity.home.camera.config.CameraConfigInitActivity
import com.pelreren.iehp.smart.shkit.base.BaseActivity
import com.pelreren.iehp.smart.shkit.bean.CameraInfoBean
import com.pelreren.iehp.smart.shkit.util.DialogUtil
import com.pelreren.iehp.smart.shkit.util.TextViewLinkUtil
import com.pelreren.iehp.smart.shkit.util.ToastUtils
import com.pelreren.iehp.smart.shkit.view.TitleBar
import com.pelreren.iehp.smart.shlib.bean.IPCInfoVoBean
import com.pelreren.iehp.smart.shlib.callback.GetIPCInfoCallBack
import com.pelreren.iehp.smart.shlib.service.EZOpenService
import com.videogo.openapi.EZOpenSDK

/**
 * 摄像头页面帮助引导
 */
class CameraHintActivity : BaseActivity() {
    /**
     * Set only in the "help" branch; the other question types leave it null, and the probe then
     * updates nothing because it reaches the bean only through safe calls.
     */
    private var cameraInfoBean: CameraInfoBean? = null
//   接收参数
    private val questionType: String? by lazy{
        // Read once, on first access; it is null when the extra is absent.
        intent.getStringExtra("questionType");
    }
    
    override fun initView() {
//      等待萤石初始化完成
        SHUIKitImpl.getInstance().waitForEZInit()
        findViewById<TitleBar>(R.id.titlebar).setVisiable(R.id.iv_back)
        findViewById<TitleBar>(R.id.titlebar).findViewById<TextView>(R.id.tv_title).typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        findViewById<TitleBar>(R.id.titlebar).setOnclick { finish() }
        // A null questionType equals none of the three strings, so no branch runs and the layout
        // keeps its own texts.
        if (questionType.equals("light")) {
            findViewById<TitleBar>(R.id.titlebar).title = getString(R.string.device_light_check)
            findViewById<TextView>(R.id.question).text = getString(R.string.device_light_check_hint)
            findViewById<TextView>(R.id.answer).text = getString(R.string.device_light_check_hint_content)
        } else if (questionType.equals("router")) {
            findViewById<TitleBar>(R.id.titlebar).title = getString(R.string.device_router_check)
            findViewById<TextView>(R.id.question).text = getString(R.string.device_router_check_hint)
            findViewById<TextView>(R.id.answer).text = getString(R.string.device_router_check_hint_content)
        } else if (questionType.equals("help")) {
            // The "help" case needs a CameraInfoBean extra, because the non-null cast fails when
            // it is absent.
            cameraInfoBean = intent.getSerializableExtra("cameraInfoBean") as CameraInfoBean
            findViewById<TitleBar>(R.id.titlebar).title = getString(R.string.device_question_rest_hint)
            findViewById<TextView>(R.id.question).text = getString(R.string.device_question_rest)
            // Only device type 15 with model 15 or 17 takes the picture layout; type 15 with model
            // 16, for example, gets the linked text below.
            if (cameraInfoBean!!.deviceType == 15 && (cameraInfoBean!!.deviceModel == 15||cameraInfoBean!!.deviceModel == 17 )){
//                特殊机型
                findViewById<LinearLayout>(R.id.ll_content1).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.cl_content_2).visibility = View.VISIBLE
                getModelInfo(cameraInfoBean!!.deviceModel)
            }else{
                // Tapping the link marks the bean as a reset and passes it to the config init
                // screen, then finishes this page so going back does not return here.
                TextViewLinkUtil.getInstance().setTextviewLink(this@CameraHintActivity, findViewById(R.id.answer), getString(R.string.device_question_rest_hint_content), 41, 56, object : TextViewLinkUtil.LinkCallback {
                    override fun onLinkCallback() {
                        cameraInfoBean?.isReset=true
                        CameraConfigInitActivity.start(this@CameraHintActivity, cameraInfoBean!!)
                        finish()
                    }

                })


            }
        }

    }

    override fun initData() {
//        查询设备是否支持AP配网
        checkAPConfigWifi()
    }

    /**
     * 获取设备介绍图
     */
    private fun getModelInfo(modelNumber:Int) {
        showLoadingDialog()
        // The device info is requested by the bean's serial, and each of the three callbacks first
        // dismisses the loading dialog opened above.
        EZOpenService.getInstance().getIPCInfo(this.cameraInfoBean!!.deviceSerial, object : GetIPCInfoCallBack(){
            override fun onError(context: Context, vo: IPCInfoVoBean) {
                dismissLoadingDialog()
                showToast(vo.msg)
            }

            override fun onFailure(errorCode: Int, msg: String) {
                dismissLoadingDialog()
                when (errorCode) {
                    // Codes 29 and 117 hand the message to signOutView, and 100 shows a network
                    // toast; any other code only closes the dialog.
                    29, 117 -> signOutView(msg)
                    100 ->
                        ToastUtils.showToastLong(
                            context,
                            getString(R.string.network_exception)
                        )
                }
            }

            override fun onSuccess(vo: IPCInfoVoBean) {
                dismissLoadingDialog()
                // The picture value is stored on the bean before it is checked, so an empty value
                // falls back to the default drawable.
                cameraInfoBean!!.introPic = vo.data.introPic
                if (TextUtils.isEmpty(cameraInfoBean!!.introPic)) {
                    findViewById<ImageView>(R.id.img_pic).setBackgroundResource(R.drawable.ic_intro_default)
                    return
                } else {
                    val pgUrl: String = cameraInfoBean!!.introPic
                    // introPic holds parts separated by "|", and only the first part is loaded.
                    // For example, "a.png|b.png" loads "a.png", and a plain "a.png" with no
                    // separator loads "a.png" as well.
                    val str = pgUrl.split("|").toTypedArray()
                    // A value such as "|b.png" yields an empty first part, so the default drawable
                    // is used.
                    if (str.isNotEmpty() && !TextUtils.isEmpty(str[0])) {
                        ImageLoader.with(this@CameraHintActivity)
                            .url(str[0])
                            .placeholder(R.drawable.ic_intro_default)
                            .error(R.drawable.ic_intro_default)
                            .into(findViewById<ImageView>(R.id.img_pic))
                    } else {
                        findViewById<ImageView>(R.id.img_pic).setBackgroundResource(R.drawable.ic_intro_default)
                    }
                }

            }
        })
    }
    /**
     * 探测设备是否支持AP配网
     */
    private fun checkAPConfigWifi() {

        DialogUtil.openDialog(this, getString(R.string.local_data_get))
        // The probe runs on its own thread, and the dialog opened above is cancelled from that
        // thread once both flags are written.
        Thread {
            var infoResult = EZOpenSDK.getInstance().probeDeviceInfo(cameraInfoBean?.deviceSerial, "")
            //查询数据为空
            if (infoResult == null || infoResult.ezProbeDeviceInfo == null) {
                cameraInfoBean?.isFirstChoiceAPConfig = true
                cameraInfoBean?.isApConfig = true
            } else {
                // Otherwise both flags are true only when supportAP equals 2, and any other value
                // sets both to false.
                cameraInfoBean?.isFirstChoiceAPConfig = infoResult.ezProbeDeviceInfo != null && infoResult.ezProbeDeviceInfo.supportAP == 2
                cameraInfoBean?.isApConfig = infoResult.ezProbeDeviceInfo.supportAP == 2
            }
            DialogUtil.cancelDialog()
        }.start()

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_camera_hint
    }

}
