/*
 * Offline-help dialog for a lock, built from a DeviceParam stored in its arguments. The underlined
 * tip link fetches the system device template and looks up this device's type and model in it; on
 * a match it closes the dialog and opens SmartLockGuideWhenOfflineActivity. The warning icon
 * instead opens BaseOfflineHelpActivity with the device's identifiers. A loading dialog covers the
 * template request and is dismissed in every callback.
 */
package com.pelreren.iehp.smart.shkit.activity.home.smartlock

import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.pelreren.iehp.smart.shkit.R
import com.pelreren.iehp.smart.shkit.activity.home.device.setting.BaseSettingDialogFragment
import com.pelreren.iehp.smart.shkit.base.BaseOfflineHelpActivity
import com.pelreren.iehp.smart.shkit.bean.DeviceParam
import com.pelreren.iehp.smart.shkit.util.DisplayUtil
import com.pelreren.iehp.smart.shkit.util.ToastUtils
import com.pelreren.iehp.smart.shlib.bean.DeviceTemplateBean
import com.pelreren.iehp.smart.shlib.callback.GetDeviceTemplateCallBack
import com.pelreren.iehp.smart.shlib.service.DevicesService

class SmartLockOfflineDialogFragment() : BaseSettingDialogFragment() {

    override fun initView() {
        super.initView()

        mRootView.findViewById<TextView>(R.id.tv_tip2_2).let {
            // Assigning the flags sets exactly underline and anti-aliasing, replacing any other
            // paint flags, so the tip reads as a link.
            it.paint.flags = Paint.UNDERLINE_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            it.setOnClickListener(object : View.OnClickListener {
                override fun onClick(Click: View?) {
                    getSystemDeviceTemplate()
                }
            })
        }

        // The deviceName view shows the offline guide string here instead of a device name.
        deviceName.setText(R.string.offline_guide)

        mRootView.findViewById<ImageView>(R.id.dialog_warnning).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                BaseOfflineHelpActivity.start(requireContext(), deviceParam.deviceSn, deviceParam.manufacturerId, deviceParam.agreementId, deviceParam.deviceName,deviceParam.deviceId)
                dismiss()
            }
        })


    }

    companion object {
        @JvmStatic
        fun newInstance(deviceParam: DeviceParam): SmartLockOfflineDialogFragment {
            val deviceDetailFragment = SmartLockOfflineDialogFragment()
            val bundle = Bundle()
            // The DeviceParam goes into the arguments Bundle as a Serializable under the key
            // "deviceParam".
            bundle.putSerializable("deviceParam", deviceParam)
            deviceDetailFragment.arguments = bundle
            return deviceDetailFragment
        }
    }


    private fun getSystemDeviceTemplate() {
        showLoadingDialog()
        DevicesService.getInstance().getSystemDeviceTemplate(object : GetDeviceTemplateCallBack() {
            override fun onSuccess(bean: DeviceTemplateBean) {
                dismissLoadingDialog()
                var deviceTypeListBean: DeviceTemplateBean.DataBean.DeviceKindListBean.DeviceTypeListBean? = null
                // 在第一个包含当前设备类型的设备种类中查找该设备类型
                bean.data?.deviceKindList?.find {
                    deviceTypeListBean = it.deviceTypeList?.find { typeBean -> typeBean.deviceType == deviceParam.deviceType }
                    // Each predicate call overwrites the outer variable, so if no kind matches, it
                    // ends null and the lookup stops silently with no toast.
                    deviceTypeListBean != null
                }
                deviceTypeListBean?.let {
                    // Here "it" is a model entry; the first entry whose deviceModel equals the
                    // device's own model is used.
                    val find = it.deviceModelList.find { deviceParam.deviceModel == it.deviceModel }
                    find?.let {
                        dismiss()
                        // The guide screen receives the template's deviceModelStr as its model and
                        // modelNameDesc as its title.
                        SmartLockGuideWhenOfflineActivity.start(activity!!, it.deviceModelStr, it.modelNameDesc)
                    }
                    if (find == null) {
                        showToast("暂无此设备")
                    }
                }


            }

            override fun onError(context: Context, bean: DeviceTemplateBean) {
                dismissLoadingDialog()
                ToastUtils.showToastLong(activity, bean.msg)
            }

            override fun onFailure(errorCode: Int, msg: String) {
                // Only error code 100 shows the network-error toast; other failure codes close the
                // loading dialog without any message.
                if (errorCode == 100) {
                    ToastUtils.showToastLong(context, getString(R.string.net_error))
                }
                dismissLoadingDialog()
            }
        })
    }

    override fun contentHeight(): Int {
        return DisplayUtil.dip2px(context, 456f)
    }

    override fun getLayoutResID(): Int {
        return R.layout.fragment_smartlock_offline_dialog
    }

    override fun initData() {

    }
}
