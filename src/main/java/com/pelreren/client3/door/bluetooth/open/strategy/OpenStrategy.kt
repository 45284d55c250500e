/*
 * Base class for Bluetooth door-opening strategies, holding the activity, the BLE manager and the
 * failure and success callbacks. init registers an observer that calls this strategy's onDestroy
 * when the activity is destroyed, then calls onInit.
 */
package com.pelreren.client3.door.bluetooth.open.strategy

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.clj.fastble.BleManager
import com.pelreren.base.BaseCoroutineActivity
import com.pelreren.client3.door.bluetooth.open.DoorDeviceType
import com.pelreren.client3.door.bluetooth.open.ReportType

abstract class OpenStrategy(
    val act: BaseCoroutineActivity,
    val bleManager: BleManager,
    /** deviceType, reportType, rssi  */
    val failedCb: (deviceType: DoorDeviceType?, reportType: ReportType, rssi: Int) -> Unit,
    val successCb: () -> Unit
) : OpenDoorStrategy {

    fun init() {
        //页面销毁 的时候会主动销毁当前页面的控制 蓝牙开门的强联
        act.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                // The observer unregisters itself before it calls the strategy's teardown, so that
                // teardown runs only once.
                act.lifecycle.removeObserver(this)
                super.onDestroy(owner)
                this@OpenStrategy.onDestroy()
            }
        })
        onInit()
    }
}
