/*
 * Shows the common settings screen for the one camera passed in the intent and keeps its switches
 * in step with the EZ cloud service. initView chooses which sections to show from the device type
 * and model, and wires three switches so that each flip sends its new value at once. initData
 * makes sure an access token exists, fetching one first if needed, and then loads the device
 * status to fill in the switches and labels. cameraInfoBean and voiceType are shared state,
 * updated by the status load and by results from the motion and voice sub-screens. Every failure
 * handler follows one pattern: code 100 shows a network toast, and 29 or 117 sign the user out.
 */
package com.pelreren.iehp.smart.shkit.activity.home.camera

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View

import com.pelreren.iehp.smart.shkit.R
import com.pelreren.iehp.smart.shkit.SHUIKitImpl
import com.pelreren.iehp.smart.shkit.activity.home.camera.cat_eye.CatEyeCommonSettingActivity
import com.pelreren.iehp.smart.shkit.base.BaseActivity
import com.pelreren.iehp.smart.shkit.bean.CameraInfoBean
import com.pelreren.iehp.smart.shkit.util.ToastUtils
import com.pelreren.iehp.smart.shkit.view.SwitchButton
import com.pelreren.iehp.smart.shlib.bean.AppInfoBean
import com.pelreren.iehp.smart.shlib.bean.BaseBean
import com.pelreren.iehp.smart.shlib.bean.IPCInfoVoBean
import com.pelreren.iehp.smart.shlib.callback.BaseCallBack
import com.pelreren.iehp.smart.shlib.callback.GetAccessTokenCallBack
import com.pelreren.iehp.smart.shlib.callback.GetIPCStatusCallBack
import com.pelreren.iehp.smart.shlib.service.EZOpenService
import com.videogo.openapi.EZOpenSDK
import kotlinx.android.synthetic.main.activity_setting_common.*

class CommonSettingActivity : BaseActivity() {

    private var voiceType = -1 //报警声音, -1为无报警铃声, 0为简单铃声, 1为持续单音, 2为间歇…单音

    // Read lazily from the intent on first use, which is in initView. If the extra is absent or of
    // another type, the non-null cast throws at that point.
    private val cameraInfoBean by lazy {
        intent.getSerializableExtra("cameraInfoBean") as CameraInfoBean
    }

    override fun initView() {
        // Runs before any view setup and before initData, which reads the EZOpenSDK token.
        SHUIKitImpl.getInstance().waitForEZInit()
        titlebar.setVisiable(R.id.iv_back)
        titlebar.setTitle(getString(R.string.share_setting))
        titlebar.setOnclick { finish() }

        //家庭管理可配置设备推送
        if (cameraInfoBean.deviceType == 16 || cameraInfoBean.deviceType == 17) {
            // 367 here and 0x016f in getIPCStatus are the same value. So the model that shows the
            // baby-cry switch is also the only one whose switch is filled from alarmPush.
            if (cameraInfoBean.deviceModel == 367){
                camera_layout.visibility = View.GONE
                rl_babycry.visibility = View.VISIBLE
                tv_babycry_tip.visibility = View.VISIBLE
            } else {
                // For the other models of these two types, the camera section is shown only to a
                // family manager.
                if (SHUIKitImpl.getInstance().isFamilyManager) {
                    camera_layout.visibility = View.VISIBLE
                } else {
                    camera_layout.visibility = View.GONE
                }
            }
        } else {
            // Every other device type gets only the doorbell push switch and its tip.
            camera_layout.visibility = View.GONE
            doorbell_layout.visibility = View.VISIBLE
            doorbell_tip_tv.visibility = View.VISIBLE
        }
        // Each listener stores the new state on the switch before it sends the request. The
        // failure callbacks can then undo the change by negating isOpened.
        track_switch_button.setOnCheckedChangeListener(object : SwitchButton.OnCheckedChangeListener {
            override fun onCheckedChanged(switchButton: SwitchButton, isChecked: Boolean) {
                track_switch_button.isOpened = isChecked
                setDeviceMobileStatus(if (isChecked) 1 else 0)
            }
        })
        babycry_sb.setOnCheckedChangeListener(object : SwitchButton.OnCheckedChangeListener {
            override fun onCheckedChanged(switchButton: SwitchButton, isChecked: Boolean) {
                babycry_sb.isOpened = isChecked
                setAlarmPushConfig(if (isChecked) 1 else 0)
            }
        })
        doorbell_switch_button.setOnCheckedChangeListener(object : SwitchButton.OnCheckedChangeListener {
            override fun onCheckedChanged(switchButton: SwitchButton, isChecked: Boolean) {
                doorbell_switch_button.isOpened = isChecked
                setCallingPushConfig(if (isChecked) 1 else 0)
            }
        })
    }

    override fun initData() {
        // Both a non-null token object and a non-empty token string are needed. Otherwise a fresh
        // token is fetched, and getIPCStatus runs from its success callback, so the status is only
        // loaded once a token is set.
        if (EZOpenSDK.getInstance().ezAccessToken != null && !TextUtils.isEmpty(EZOpenSDK.getInstance().ezAccessToken.accessToken)) {
            getIPCStatus()
        } else {
            getAccessToken()
        }
        // The two rows open sub-screens that are given 1 and 2. Those are the request codes that
        // onActivityResult checks.
        rl_setting_check_motion.setOnClickListener {
            CameraMonitorActivity.start(this, cameraInfoBean, 1)
        }
        rl_config_alarm_voice.setOnClickListener {
            // The current voiceType is passed so that the picker can start from it. It stays -1
            // until getIPCStatus has set it.
            SelectVoiceActivity.startForResult(this, cameraInfoBean, voiceType, 2)
        }
    }

    /**
     * 获取授权码
     */
    private fun getAccessToken() {
        EZOpenService.getInstance()
            .getAccessToken("YOUR_EZOPEN_APP_KEY", object : GetAccessTokenCallBack() {
                override fun onSuccess(bean: AppInfoBean) {
                    // The token is stored in the SDK, where getIPCStatus and setDeviceMobileStatus
                    // read it, and also on cameraInfoBean.
                    if (EZOpenSDK.getInstance() != null) {
                        EZOpenSDK.getInstance().setAccessToken(bean.data.accessToken)
                        cameraInfoBean.accessToken = bean.data.accessToken
                        getIPCStatus()
                    }
                }

                // Without a token the status cannot be loaded, so the screen closes after the
                // toast.
                override fun onError(context: Context, bean: AppInfoBean) {
                    ToastUtils.showToast(this@CommonSettingActivity, R.string.get_auth_failed)
                    finish()
                }

                override fun onFailure(errorCode: Int, msg: String) {
                    when (errorCode) {
                        100 -> ToastUtils.showToastLong(
                            context,
                            getString(R.string.net_error)
                        )
                        29, 117 -> {
                            signOutView(msg)
                        }
                    }
                    // The screen closes after every failure code, including codes that show no
                    // message.
                    finish()
                }
            })
    }

    /**
     * 获取摄像头设备信息
     */
    private fun getIPCStatus() {
        // All three callbacks below dismiss this dialog, so it never stays open after a reply.
        showLoadingDialog()
        EZOpenService.getInstance()
            .getIPCStatus(EZOpenSDK.getInstance().ezAccessToken.accessToken,
                cameraInfoBean.deviceSerial,
                object : GetIPCStatusCallBack() {
                    override fun onSuccess(bean: IPCInfoVoBean) {
                        dismissLoadingDialog()
                        // This uses the same type test as initView, so only the sections that
                        // initView made visible are filled.
                        if (cameraInfoBean.deviceType == 16 || cameraInfoBean.deviceType == 17) {
                            // Only isDefence equal to 1 counts as monitoring on. Any other value
                            // shows the motion label as closed.
                            cameraInfoBean.isMonitorStatus = bean.data.isDefence == 1
                            if (cameraInfoBean.deviceModel == 0x016f) {
                                // A null alarmPush gives null == 1, which is false, so the switch
                                // shows off.
                                babycry_sb.isOpened = bean.data.alarmPush?.toInt() == 1
                            }
                            if (!cameraInfoBean.isMonitorStatus) {
                                monitor_status.text = getString(R.string.check_motion_close)
                            } else {
                                monitor_status.text = getString(R.string.check_motion_open)
                            }
                            when (bean.data.alarmSoundMode) { //报警声音, -1为无报警铃声, 0为简单铃声, 1为持续单音, 2为间歇…单音
                                -1 -> tip_voice.text = getString(R.string.switch_no_voice)
                                0 -> tip_voice.text =
                                    getString(R.string.alarm_prompt_tone)
                                1 -> tip_voice.text = getString(R.string.continuous_tone)
                                2 -> tip_voice.text = getString(R.string.interval_tone)
                            }
                            // voiceType takes the value even when it matches none of the four
                            // cases above. In that case tip_voice keeps its previous text.
                            voiceType = bean.data.alarmSoundMode
                            // A null mobileStatus hides the tracking row and its text. Any value
                            // shows them, and only 1 turns the switch on.
                            if (bean.data.mobileStatus == null) {
                                mobile_track_layout.visibility = View.GONE
                                mobile_track_text.visibility = View.GONE
                            } else {
                                mobile_track_layout.visibility = View.VISIBLE
                                mobile_track_text.visibility = View.VISIBLE
                                track_switch_button.isOpened = bean.data.mobileStatus?.toInt() == 1
                            }
                        } else {
                            doorbell_switch_button.isOpened = bean.data.callingPush?.toInt() == 1
                        }
                    }

                    // On a service error the switches and labels keep whatever state they already
                    // had.
                    override fun onError(context: Context, bean: IPCInfoVoBean) {
                        dismissLoadingDialog()
                    }

                    override fun onFailure(errorCode: Int, msg: String) {
                        dismissLoadingDialog()
                        when (errorCode) {
                            100 -> ToastUtils.showToastLong(
                                context,
                                getString(R.string.net_error)
                            )
                            29, 117 -> {
                                signOutView(msg)
                            }
                        }
                    }
                })
    }

    /**
     * 设置设备保持活动模式
     *
     * @param isOpen 0为关闭保持移动状态模式, 1为开启保持移动状态模式
     */
    private fun setDeviceMobileStatus(isOpen: Int) {
        // Reads the SDK token directly, so this call relies on initData having set one.
        EZOpenService.getInstance().setDeviceMobileStatus(
            EZOpenSDK.getInstance().ezAccessToken.accessToken,
            cameraInfoBean.deviceSerial,
            isOpen,
            object : BaseCallBack() {
                // Nothing to do here, because the switch already shows the new value.
                override fun onSuccess(bean: BaseBean) {

                }

                override fun onError(context: Context, bean: BaseBean) {
                    // Undoes the optimistic change: a switch just turned on (isOpened true) is set
                    // back to false.
                    track_switch_button.isOpened = !track_switch_button.isOpened
                    ToastUtils.showToast(this@CommonSettingActivity, bean.msg)
                }

                override fun onFailure(errorCode: Int, msg: String) {
                    when (errorCode) {
                        100 -> ToastUtils.showToastLong(
                            context,
                            getString(R.string.net_error)
                        )
                        29, 117 -> {
                            signOutView(msg)
                        }
                    }
                    track_switch_button.isOpened = !track_switch_button.isOpened
                }
            })
    }

    // Unlike setDeviceMobileStatus, this call is keyed by the current family id and does not use
    // the access token.
    private fun setAlarmPushConfig(isOpen: Int) {
        EZOpenService.getInstance().setAlarmPushConfig(
            userInfo.currentFamilyId,
            cameraInfoBean.deviceSerial,
            isOpen,
            object : BaseCallBack() {
                override fun onSuccess(bean: BaseBean) {

                }

                override fun onError(context: Context, bean: BaseBean) {
                    ToastUtils.showToast(this@CommonSettingActivity, bean.msg)
                }

                override fun onFailure(errorCode: Int, msg: String) {
                    when (errorCode) {
                        100 -> ToastUtils.showToastLong(
                            context,
                            getString(R.string.net_error)
                        )
                        29, 117 -> {
                            signOutView(msg)
                        }
                    }
                }
            })
    }

    // Also keyed by the family id, like setAlarmPushConfig. This one reverts the doorbell switch
    // on both error and failure.
    private fun setCallingPushConfig(isOpen: Int) {
        EZOpenService.getInstance().setCallingPushConfig(
            userInfo.currentFamilyId,
            cameraInfoBean.deviceSerial,
            isOpen,
            object : BaseCallBack() {
                override fun onSuccess(bean: BaseBean) {

                }

                override fun onError(context: Context, bean: BaseBean) {
                    doorbell_switch_button.isOpened = !doorbell_switch_button.isOpened
                    ToastUtils.showToast(this@CommonSettingActivity, bean.msg)
                }

                override fun onFailure(errorCode: Int, msg: String) {
                    when (errorCode) {
                        100 -> ToastUtils.showToastLong(
                            context,
                            getString(R.string.net_error)
                        )
                        29, 117 -> {
                            signOutView(msg)
                        }
                    }
                    // The revert runs after the message for every failure code.
                    doorbell_switch_button.isOpened = !doorbell_switch_button.isOpened
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Code 1 is the value that initData passes to CameraMonitorActivity.start.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // A missing extra counts as monitoring off.
            val flag = data!!.getBooleanExtra("monitorStatus", false)
            cameraInfoBean.isMonitorStatus = flag
            if (flag) {
                monitor_status.text = getString(R.string.check_motion_open)
            } else {
                monitor_status.text = getString(R.string.check_motion_close)
            }
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            // The picked mode is read back through CatEyeCommonSettingActivity's helper. It
            // updates both the bean and the field that the next picker launch will use.
            cameraInfoBean.voiceType =
                CatEyeCommonSettingActivity.getCameraInfoByResult(data!!).voiceType
            voiceType = cameraInfoBean.voiceType
            when (voiceType) { //报警声音, -1为无报警铃声, 0为简单铃声, 1为持续单音, 2为间歇…单音
                -1 -> tip_voice.text = getString(R.string.switch_no_voice)
                0 -> tip_voice.text = getString(R.string.alarm_prompt_tone)
                1 -> tip_voice.text = getString(R.string.continuous_tone)
                2 -> tip_voice.text = getString(R.string.interval_tone)
            }
        }
        // Called after both branches, so the base class sees every result, including ones not
        // handled here.
        super.onActivityResult(requestCode, resultCode, data)
    }

    // Supplies the layout whose synthetic view references the methods above use.
    override fun getLayoutId(): Int {
        return R.layout.activity_setting_common
    }
}
