/*
 * Lets the user pick which sound a camera device uses for alarms, and sends that choice to the EZ
 * open service. A caller opens the page through startForResult with a CameraInfoBean and the
 * device's current voice type. initData builds the option rows, getAdapter binds them to the
 * RecyclerView, and a row tap or the title bar's right tip calls setAlarmSoundMode. Only when the
 * service reports success does the page update voiceType, the bean and the check marks, and set an
 * OK result that carries the updated bean.
 */
package com.pelreren.iehp.smart.shkit.activity.home.camera

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelreren.iehp.smart.shkit.R
import com.pelreren.iehp.smart.shkit.SHUIKitImpl
import com.pelreren.iehp.smart.shkit.activity.home.camera.cat_eye.CatEyeCommonSettingActivity
import com.pelreren.iehp.smart.shkit.adapter.ComAdapter
import com.pelreren.iehp.smart.shkit.adapter.ComHolder
import com.pelreren.iehp.smart.shkit.base.BaseActivity
import com.pelreren.iehp.smart.shkit.bean.CameraInfoBean
import com.pelreren.iehp.smart.shkit.bean.CameraSelectVoice
import com.pelreren.iehp.smart.shkit.util.CustomClickListener
import com.pelreren.iehp.smart.shkit.util.ToastUtils
import com.pelreren.iehp.smart.shkit.view.TitleBar
import com.pelreren.iehp.smart.shlib.bean.BaseBean
import com.pelreren.iehp.smart.shlib.callback.BaseCallBack
import com.pelreren.iehp.smart.shlib.service.EZOpenService
import com.videogo.openapi.EZOpenSDK

class SelectVoiceActivity : BaseActivity() {

    companion object {
        private const val KEY_DEVICE = "KEY_DEVICE"
        private const val KEY_VOICE_TYPE = "KEY_VOICE_TYPE"
        private const val KEY_RESULT = "KEY_RESULT"

        /**
         * 启动当前页面（带返回值）
         */
        @JvmStatic
        fun startForResult(activity: Activity, cameraInfoBean: CameraInfoBean, voiceType: Int, requestCode: Int) {
            val intent = Intent(activity, SelectVoiceActivity::class.java)
            // The bean goes in as a Serializable extra and is read back by the lazy
            // cameraInfoBean. If the voice type extra is missing, initView falls back to -1.
            intent.putExtra(KEY_DEVICE, cameraInfoBean)
            intent.putExtra(KEY_VOICE_TYPE, voiceType)
            activity.startActivityForResult(intent, requestCode)
        }
        @JvmStatic
        fun getStringByVoiceType(context: Context, voiceType: Int) : String{
            // For example, 2 gives gsh_no_voice, while -1 or 3 fall through to gsh_no_support.
            return when (voiceType) {
                0 -> {
                    context.getString(R.string.gsh_tip_voice)
                }
                1 -> {
                    context.getString(R.string.gsh_alarm_voice)
                }
                2 -> {
                    context.getString(R.string.gsh_no_voice)
                }
                else -> {
                    context.getString(R.string.gsh_no_support)
                }
            }
        }
    }

    private val cameraInfoBean: CameraInfoBean by lazy {
        // If the extra is missing, the cast of null to a non-null type throws on first access
        // rather than giving null.
        intent?.getSerializableExtra(KEY_DEVICE) as CameraInfoBean
    }

    /**
     * Holds the rows in display order. The same list object is handed to the adapter, so rows
     * added here are the rows it binds.
     */
    val cameraSelectVoices = ArrayList<CameraSelectVoice>()

    override fun getLayoutId(): Int {
        return R.layout.activity_selectvoice
    }

    override fun initView() {
        // Runs before the rest of setup, since setAlarmSoundMode later reads the EZOpenSDK access
        // token.
        SHUIKitImpl.getInstance().waitForEZInit()
        // With -1, no row's type matches, so no check mark is shown until a change succeeds.
        voiceType = intent?.getIntExtra(KEY_VOICE_TYPE, -1) ?: -1

        findViewById<TitleBar>(R.id.titlebar).setVisiable(R.id.back)
        findViewById<TitleBar>(R.id.titlebar).setTitle(getString(R.string.str_msg_voice))
        findViewById<TitleBar>(R.id.titlebar)
            .setOnclick(object : TitleBar.onClickInterface {
                override fun Click(id: Int) {
                    if (R.id.back == id) {
                        finish()
                    } else if (R.id.right_tip == id) {
                        // Sends the type the page currently holds again, not a row's type.
                        setAlarmSoundMode(voiceType)
                    }
                }
            })
        getAdapter()
    }

    override fun initData() {
        val cameraSelectVoice = CameraSelectVoice().also {
            it.voiceType = 1
            it.voiceTitle = getString(R.string.gsh_alarm_voice)
            it.voiceTip = getString(R.string.str_msg_voice_xiaquan_tip)
        }
        // When deviceModel is 452, the alarm row is left out, so the list has two rows (types 0
        // and 2) instead of three.
        if (cameraInfoBean.deviceModel != 452) {
            cameraSelectVoices.add(cameraSelectVoice)
        }

        val cameraSelectVoice1 = CameraSelectVoice().also {
            it.voiceType = 0
            it.voiceTitle = getString(R.string.gsh_tip_voice)
            it.voiceTip = getString(R.string.str_msg_voice_custom_tip)
        }
        cameraSelectVoices.add(cameraSelectVoice1)

        val cameraSelectVoice2 = CameraSelectVoice().also {
            it.voiceType = 2
            it.voiceTitle = getString(R.string.gsh_no_voice)
            // An empty tip makes convert hide the tip view for this row.
            it.voiceTip = ""
        }
        cameraSelectVoices.add(cameraSelectVoice2)

    }


    private var adapter : ComAdapter<CameraSelectVoice>? = null
    /**
     * This is the type the device is known to use. It changes only in setAlarmSoundMode's success
     * callback, and each row compares against it to place its check mark.
     */
    var voiceType = -1

    private fun getAdapter() {
        findViewById<RecyclerView>(R.id.rv_voice).layoutManager =
            LinearLayoutManager(this@SelectVoiceActivity)

        adapter = object :
            ComAdapter<CameraSelectVoice>(
                this@SelectVoiceActivity,
                R.layout.camera_selectvoice_item,
                cameraSelectVoices
            ) {
            override fun convert(holder: ComHolder, bean: CameraSelectVoice) {

                with(holder.itemView){
                    val tvSelectVoiceTitle = findViewById<TextView>(R.id.voice_text)
                    tvSelectVoiceTitle.text = bean.voiceTitle

                    if (TextUtils.isEmpty(bean.voiceTip)) {
                        findViewById<TextView>(R.id.voice_tip)
                            .visibility = View.GONE

                    } else {
                        findViewById<TextView>(R.id.voice_tip)
                            .visibility = View.VISIBLE
                        findViewById<TextView>(R.id.voice_tip).text = bean.voiceTip
                    }
                    val selectImage = findViewById<ImageView>(R.id.img_select)
                    // For example, with voiceType 0, only the row bound with type 0 shows the
                    // check. After a successful change to 2, notifyDataSetChanged rebinds every
                    // row, so the check moves.
                    selectImage.visibility = if (voiceType == bean.voiceType) View.VISIBLE else View.GONE

                    holder.setOnItemClickListener(object : CustomClickListener(){
                        override fun onSingleClick() {
                            // The type comes from the bean this row was bound with, so it does
                            // not depend on the row's current place in the list.
                            setAlarmSoundMode(bean.voiceType)
                        }

                        override fun onFastClick() {

                        }

                    })
                }

            }
        }
        findViewById<RecyclerView>(R.id.rv_voice).adapter = adapter
    }

    /**
     * 设置设备的声波报警音类型，声波报警音类型
     * @param type1
     */
    fun setAlarmSoundMode(type1: Int) {
        // Each of the three callbacks dismisses this dialog, so it is closed on success, error and
        // failure alike.
        showLoadingDialog()
        EZOpenService.getInstance()
            .setAlarmSoundMode(EZOpenSDK.getInstance().ezAccessToken.accessToken, cameraInfoBean.deviceSerial, type1,
                object : BaseCallBack() {
                    override fun onSuccess(bean: BaseBean) {
                        dismissLoadingDialog()
                        voiceType = type1
                        // The bean is updated in place, so the result intent below carries the new
                        // type.
                        cameraInfoBean.voiceType = voiceType
                        adapter?.notifyDataSetChanged()
                        // This is set again on each success, so the caller gets the last
                        // successful type. If nothing succeeds, the activity's default canceled
                        // result stands.
                        setResult(Activity.RESULT_OK, CatEyeCommonSettingActivity.wrapCameraInfoBeanToIntent(cameraInfoBean))
                    }

                    override fun onError(context: Context, bean: BaseBean) {
                        dismissLoadingDialog()
                        ToastUtils.showToast(this@SelectVoiceActivity, bean.msg)
                    }

                    override fun onFailure(errorCode: Int, msg: String) {
                        dismissLoadingDialog()
                        // Codes 29 and 117 hand msg to signOutView, and 100 shows the
                        // service-exception text. Any other code only closes the dialog.
                        when (errorCode) {
                            29,
                            117->{ signOutView(msg) }
                            100 -> {
                                ToastUtils.showToastLong(this@SelectVoiceActivity.context,
                                    getString(R.string.str_service_exception))
                            }
                        }

                    }
                })
    }
}
