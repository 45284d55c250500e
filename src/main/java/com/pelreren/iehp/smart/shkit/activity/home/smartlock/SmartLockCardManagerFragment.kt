/*
 * Specializes the shared lock-credential manager fragment to cards by returning TYPE_CARD from
 * secretType, and builds instances that carry the device serial as an argument.
 */
package com.pelreren.iehp.smart.shkit.activity.home.smartlock

import android.os.Bundle
import com.pelreren.iehp.smart.shlib.bean.smartlock.SmartLockSecretType

class SmartLockCardManagerFragment : SmartLockManagerFragment() {
    override fun secretType(): SmartLockSecretType {
        return SmartLockSecretType.TYPE_CARD
    }

    companion object {

        private const val TAG_DEVICE_SN = "deviceSn"

        /**
         * 创建SmartLockCardManagerFragment实例，并通过参数传入设备序列号
         *
         * @param deviceSn 设备序列号
         * @return SmartLockCardManagerFragment实例
         */
        fun newInstance(deviceSn: String?): SmartLockCardManagerFragment {
            // The serial, possibly null, goes into the arguments Bundle under "deviceSn", so it
            // stays attached to the fragment instance.
            val fragment = SmartLockCardManagerFragment()
            val args = Bundle()
            args.putString(TAG_DEVICE_SN, deviceSn)
            fragment.arguments = args
            return fragment
        }
    }
}
