/*
 * Opens a door through a BLE key SDK whose service is bound on demand. openDoor stores the device,
 * model and rssi, then either binds BleService or, if it is already bound, calls open() directly.
 * onServiceConnected takes the SDK's key object, attaches a completion listener and then calls
 * open(). open() seeds private SDK fields by reflection before requesting the open, and release()
 * unbinds and clears all the shared state.
 */
package com.pelreren.client3.door.bluetooth.open.strategy

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder

import cn.com.reformer.rfBleService.BleDevContext
import cn.com.reformer.rfBleService.BleService
import cn.com.reformer.rfBleService.util.RomUtils

import com.clj.fastble.BleManager
import com.clj.fastble.utils.HexUtil
import com.pelreren.base.BaseCoroutineActivity
import com.pelreren.base.extensions.tryBugly
import com.pelreren.client3.door.bluetooth.InitLiFangSdk
import com.pelreren.client3.door.bluetooth.open.DoorDeviceType
import com.pelreren.client3.door.bluetooth.open.ReportType
import com.pelreren.client3.door.model.BlueToothDeviceModel
import com.pelreren.lib3.util.LogUtil

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Code reported when open() finds no stored device, no stored model or no SDK key object.
 */
private const val ERROR_CODE_INIT_FAILED = -111

internal class LfOpen(
    act: BaseCoroutineActivity,
    bleManager: BleManager,
    failedCb: (DoorDeviceType?, ReportType, Int) -> Unit,
    successCb: () -> Unit
) : OpenStrategy(act, bleManager, failedCb, successCb) {

    private var rfBleKey: BleService.RfBleKey? = null
    /**
     * Detaches the listener and frees the key first. It unbinds only if bindService returned true,
     * because unbinding an unregistered connection throws. It then nulls the references so that
     * the next openDoor binds again.
     */
    private fun release() {
        rfBleKey?.setOnCompletedListener(null)
        rfBleKey?.free()
        if (isBound) {
            act.unbindService(mServiceConnection)
            isBound = false
        }
        rfBleKey = null
        mService = null
    }

    override fun onInit() {
    }

    /**
     * deviceMac is ignored; only the advertisement bytes decide.
     */
    override fun isThisType(deviceMac: String, scanRecord: ByteArray): Boolean {
        return getLfKeyOrNull(scanRecord) != null
    }

    private var mService: BleService? = null
    private var isBound = false
    private var device: BluetoothDevice? = null
    private var blueToothDeviceModel: BlueToothDeviceModel? = null
    private var rssiInfo: Int = 0
    private val mServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, rawBinder: IBinder) {
            LogUtil.e("f onServiceConnected ")
            mService = (rawBinder as BleService.LocalBinder).service
            rfBleKey = mService?.rfBleKey
            // Command 0 means success; any other value goes to failedCb as the error code.
            rfBleKey?.setOnCompletedListener { _, command ->
                //命令完成回调
                if (command == 0) {
                    successCb()
                } else {
                    failedCb(DoorDeviceType.LF, ReportType.ERROR_SDK_OPEN_FAILED, command)
                }
            }
            open()
        }

        override fun onServiceDisconnected(classname: ComponentName) {
            mService = null
        }
    }

    override val doorDeviceType: DoorDeviceType = DoorDeviceType.LF

    override fun onDestroy() {
        release()
    }

    /**
     * Walks the advertisement as length-prefixed structures and reads each byte as an unsigned
     * value via its hex text. Only the first record of type 0xff is checked. Example: bytes 05 FF
     * 88 88 12 34 give length 5, type 0xff and record 88 88 12 34; if its hex text is 88881234,
     * the result is 1234. Any exception, such as a range past the array end, is printed and gives
     * null.
     */
    fun getLfKeyOrNull(scanRecord: ByteArray): String? {
        try {
            if (scanRecord.isNotEmpty()) {
                var index = 0
                while (index < scanRecord.size - 1) {
                    val lngth: Int =
                        HexUtil.encodeHexStr(scanRecord[index].run { byteArrayOf(this) }).toInt(16)
                    if (HexUtil.encodeHexStr(scanRecord[index + 1].run { byteArrayOf(this) })
                            .toInt(16) == 0xff
                    ) {
                        // The end index + 1 + lngth is exclusive, so the copy keeps the lngth - 1
                        // data bytes after the type byte.
                        val record: ByteArray =
                            scanRecord.copyOfRange(index + 2, index + 1 + lngth)
                        val hex = HexUtil.formatHexString(record)
                        if (hex.startsWith("8888")) {
                            return hex.substring(4).replace(":", "")
                        }
                        // only the first manufacturer-specific record is examined
                        break
                    }
                    // Skips the length byte plus lngth bytes to reach the next structure; a zero
                    // length advances by one.
                    index += lngth + 1
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Fields are set first because open() may run later, from onServiceConnected.
     */
    override fun openDoor(
        device: BluetoothDevice,
        blueToothDeviceModel: BlueToothDeviceModel,
        rssiInfo: Int
    ) {
        this.device = device
        this.blueToothDeviceModel = blueToothDeviceModel
        this.rssiInfo = rssiInfo
        act.launch {
            val key = blueToothDeviceModel.secretKey
            if (key.isNullOrEmpty()) {
                failedCb(doorDeviceType, ReportType.ERROR_OPEN_KEY_EMPTY, -1008611)
                return@launch
            }
            // Null means the service was never bound or has disconnected, so open() waits for
            // onServiceConnected.
            if (mService == null) {
                Intent(act, BleService::class.java).let {
                    isBound = act.bindService(it, mServiceConnection, Context.BIND_AUTO_CREATE)
                }
            } else {
                open()
            }
        }
    }

    /**
     * Needs the fields set by openDoor and a key object. If any of them is missing, it releases,
     * waits 100 ms, then reports ERROR_CODE_INIT_FAILED.
     */
    @SuppressLint("SoonBlockedPrivateApi")
    private fun open() {
        //开门
        if (device != null && blueToothDeviceModel != null) {
            if (rfBleKey != null) {
                // seed the SDK's internal device cache and flags via reflection
                tryBugly {
                    BleService.RfBleKey::class.java.getDeclaredField("aI").run {
                        isAccessible = true
                        val map = get(rfBleKey) as HashMap<String, BleDevContext>
                        val bleDevContext = BleDevContext(
                            device!!.name,
                            device!!.address,
                            rssiInfo,
                            InitLiFangSdk.stringToBytes(blueToothDeviceModel!!.macAddress),
                            System.currentTimeMillis()
                        )
                        map[blueToothDeviceModel!!.macAddress] = bleDevContext
                    }
                    BleService.RfBleKey::class.java.getDeclaredField("al").run {
                        isAccessible = true
                        setBoolean(rfBleKey, true)
                    }
                    RomUtils::class.java.getDeclaredField("bd").run {
                        isAccessible = true
                        set(null, "sys_oppo")
                    }
                }
                // The result comes back through the listener attached in onServiceConnected.
                rfBleKey?.init(null)
                rfBleKey?.openDoor(
                    InitLiFangSdk.stringToBytes(blueToothDeviceModel!!.macAddress),
                    13,
                    blueToothDeviceModel!!.secretKey
                )
            } else {
                act.launch {
                    release()
                    delay(100)
                    failedCb(doorDeviceType, ReportType.ERROR_SDK_OPEN_FAILED, ERROR_CODE_INIT_FAILED)
                }
            }
        } else {
            act.launch {
                release()
                delay(100)
                failedCb(doorDeviceType, ReportType.ERROR_SDK_OPEN_FAILED, ERROR_CODE_INIT_FAILED)
            }
        }
    }

}
