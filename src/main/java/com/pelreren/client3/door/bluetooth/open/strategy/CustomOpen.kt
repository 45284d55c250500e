/*
 * Opens a door over Bluetooth LE by sending a text key and reading a text reply. isThisType
 * matches a scan record to a MAC through its manufacturer data. openDoor picks the key, either
 * locally or from a server call, stores it in ttKey and passes the MAC to connectTT. connectTT
 * connects, checks for the fff0 service with its fff1 notify and fff2 write characteristics,
 * enables notifications, writes the key and starts a one-second timer that the first notification
 * cancels. Every outcome goes out through the failedCb or successCb given to OpenStrategy.
 */
package com.pelreren.client3.door.bluetooth.open.strategy

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleGattCallback
import com.clj.fastble.callback.BleNotifyCallback
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.clj.fastble.utils.HexUtil
import com.pelreren.base.BaseCoroutineActivity
import com.pelreren.base.extensions.httpPost
import com.pelreren.base.extensions.makeParams
import com.pelreren.base.extensions.obs
import com.pelreren.base.extensions.putValue
import com.pelreren.base.extensions.tryBugly
import com.pelreren.client3.SelletorApplication
import com.pelreren.client3.door.bluetooth.open.DoorDeviceType
import com.pelreren.client3.door.bluetooth.open.ReportType
import com.pelreren.client3.door.model.BlueToothDeviceModel
import com.pelreren.client3.door.model.CodeResult
import com.pelreren.lib3.util.LogUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Locale
import java.util.UUID

/**
 * These are the service, notify and write characteristic UUIDs. connectTT repeats the same values
 * as string literals, so a change must be made in both places.
 */
private const val TT_SERVICE_UUID = "0000fff0-0000-1000-8000-00805f9b34fb"
private const val TT_NOTIFY_UUID = "0000fff1-0000-1000-8000-00805f9b34fb"
private const val TT_WRITE_UUID = "0000fff2-0000-1000-8000-00805f9b34fb"
private const val OPEN_DURATION = 1000L

/**
 * 自定义开锁
 *
 * @param act BaseCoroutineActivity
 * @param bleManager BleManager
 * @param failedCb Function3<[@kotlin.ParameterName] DoorDeviceType, [@kotlin.ParameterName] ReportType, [@kotlin.ParameterName] Int, Unit>
 * @param successCb Function0<Unit>
 */
class CustomOpen(
    act: BaseCoroutineActivity,
    bleManager: BleManager,
    failedCb: (DoorDeviceType?, ReportType, Int) -> Unit,
    successCb: () -> Unit,
) : OpenStrategy(act, bleManager, failedCb, successCb) {

    /**
     * This tag is passed as the first argument of every failedCb call in this class.
     */
    override val doorDeviceType = DoorDeviceType.HQ

    /**
     * This is the key written to the lock. openDoor must set it before calling connectTT, because
     * it is read later in onNotifySuccess.
     */
    private var ttKey: String = ""

    /**
     * Holds the pending open timer. A successful write starts it, and any notification or a new
     * countDownTimeOut call cancels it.
     */
    private var countOpenDownTimeOutJob: Job? = null

    /**
     * 开锁倒计时
     *
     */
    private fun countDownTimeOut() {
        // Cancelling first keeps at most one timer alive, so repeated write-success callbacks only
        // restart the one-second wait.
        countOpenDownTimeOutJob?.cancel()
        countOpenDownTimeOutJob = act.launch {
            delay(1000)
            // This runs only if no notification arrives within one second of the last successful
            // write.
            failedCb.invoke(doorDeviceType, ReportType.ERROR_OPEN_TIME_OUT, -1008611)
        }
    }

    override fun isThisType(deviceMac: String, scanRecord: ByteArray): Boolean {
        var isThisType = false
        tryBugly {
            if (scanRecord.isEmpty().not()) {
                var index = 0
                // Walks the record as length-type-value blocks. Stopping before the last byte
                // keeps index + 1 in bounds when the type is read.
                while (index < scanRecord.size - 1) {
                    // The hex round trip reads the byte as unsigned, so 0xFF gives 255 rather than
                    // -1.
                    val len = Integer.parseInt(HexUtil.encodeHexStr(byteArrayOf(scanRecord[index])), 16)
                    val type = Integer
                        .parseInt(HexUtil.encodeHexStr(byteArrayOf(scanRecord[index + 1])), 16)
                    if (type == 0xff) {
                        // len counts the type byte plus the data, so the data starts at index + 2
                        // and is len - 1 bytes long. For example, record 02 01 06 09 FF followed
                        // by 8 bytes: the first block has len 2 and moves index to 3, and the
                        // second block has type 0xFF and yields those 8 bytes.
                        val manufacturerSpecificData = scanRecord.copyOfRange(index + 2, index + 1 + len)
                        // The last 12 hex digits are the final 6 bytes, uppercased for comparison
                        // with deviceMac. Shorter data gives null, which never matches.
                        val realDeviceMac = HexUtil.formatHexString(manufacturerSpecificData).run {
                            //设备Mac地址取厂商数据的最后12位
                            if (length >= 12) substring(length - 12).uppercase(Locale.getDefault()) else null
                        }
                        isThisType = deviceMac == realDeviceMac
                        // Only the first manufacturer-data block is checked, whether or not it
                        // matches.
                        break
                    }
                    // Skips the length byte plus len bytes. A zero length still moves on by one
                    // byte.
                    index += len + 1
                }
            }
        }
        return isThisType
    }

    override fun openDoor(
        device: BluetoothDevice,
        blueToothDeviceModel: BlueToothDeviceModel,
        rssiInfo: Int,
    ) {
        act.launch {
            // These suppliers and providers use a key derived locally, while all others fetch one
            // from the server.
            if (blueToothDeviceModel.supplierType == "3"
                || blueToothDeviceModel.providerId == "12"
                || blueToothDeviceModel.providerId == "9"
                || blueToothDeviceModel.providerId == "17"
            ) {
                // Provider 17 uses the model's secretKey. The others use the MAC without colons,
                // so AA:BB:CC:DD:EE:FF gives AABBCCDDEEFF.
                val key = if (blueToothDeviceModel.providerId == "17") blueToothDeviceModel.secretKey
                else device.address.replace(":", "")
                ttKey = key
                connectTT(device.address)
                return@launch
            }
            // The server request is keyed by the user's main project code and house code plus the
            // model's deviceId.
            val param = makeParams()
                .putValue("projectCode", SelletorApplication.Instance().userInfo.mainProjectCode)
                .putValue("houseCode", SelletorApplication.Instance().userInfo.mainHouseCode)
                .putValue("deviceId", blueToothDeviceModel.deviceId)
            val result = httpPost<CodeResult.ResultBean>(
                "app/ghome/openDoor/bluetoothCode.do",
                param
            )
            result.obs {
                onSuccess {
                    // On success, codeX becomes the key and the connection starts. On failure, no
                    // connection is attempted.
                    ttKey = it.result.codeX
                    connectTT(device.address)
                }
                onFailed { _, _ ->
                    failedCb(
                        doorDeviceType,
                        ReportType.ERROR_GET_OPEN_KEY_FAILED,
                        -1008611
                    )
                }
            }
        }
    }

    /**
     * 连接并开锁
     *
     * @param connectMac String
     */
    private fun connectTT(connectMac: String) {
        LogUtil.e("f connectTT $connectMac")
        bleManager.connect(
            connectMac,
            object : BleGattCallback() {
                override fun onStartConnect() {
                    LogUtil.e("f start connectTT ")
                }

                override fun onConnectFail(bleDevice: BleDevice, exception: BleException) {
                    LogUtil.e("f connectTT onConnectFail")
                    // Exception code 100 is reported as a connect timeout, and any other code as a
                    // plain connect failure.
                    failedCb(
                        doorDeviceType,
                        if (exception.code == 100) {
                            ReportType.ERROR_CONNECT_TIME_OUT
                        } else {
                            ReportType.ERROR_CONNECT_FAILED
                        },
                        -1008611
                    )
                }

                override fun onConnectSuccess(
                    bleDevice: BleDevice,
                    gatt: BluetoothGatt,
                    status: Int
                ) {
                    LogUtil.e("f connectTT onConnectSuccess")
                    var service = false
                    var notify = false
                    // The fff0 service must contain both characteristics. If the service is absent
                    // or either characteristic is missing, the device is reported as unsupported
                    // and nothing is written.
                    gatt.services.forEach {
                        if (it.uuid.toString().lowercase() == "0000fff0-0000-1000-8000-00805f9b34fb") {
                            val chaService =
                                it.getCharacteristic(UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb"))
                            val chaNotify =
                                it.getCharacteristic(UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb"))
                            service = chaService != null
                            notify = chaNotify != null
                            // This return only skips to the next service and does not stop the
                            // loop.
                            return@forEach
                        }
                    }
                    if (service.not() || notify.not()) {
                        failedCb(doorDeviceType, ReportType.ERROR_BLUE_TOOTH_NO_SUPPORT, -1008611)
                        return
                    }
                    act.launch {
                        bleManager.notify(
                            bleDevice,
                            "0000fff0-0000-1000-8000-00805f9b34fb",
                            "0000fff1-0000-1000-8000-00805f9b34fb",
                            false,
                            object : BleNotifyCallback() {
                                override fun onNotifySuccess() {
                                    LogUtil.e("f connectTT onNotifySuccess")
                                    // Writing only after notify succeeds means the reply
                                    // characteristic is already subscribed when the key is sent.
                                    bleManager.write(bleDevice,
                                        "0000fff0-0000-1000-8000-00805f9b34fb",
                                        "0000fff2-0000-1000-8000-00805f9b34fb",
                                        ttKey.toByteArray(),
                                        object : BleWriteCallback() {
                                            override fun onWriteSuccess(
                                                current: Int,
                                                total: Int,
                                                justWrite: ByteArray
                                            ) {
                                                countDownTimeOut()
                                            }

                                            override fun onWriteFailure(exception: BleException) {
                                                failedCb(
                                                    doorDeviceType,
                                                    ReportType.ERROR_OPEN_CMD_SEND_FAILED,
                                                    -1008611
                                                )
                                            }
                                        })
                                }

                                override fun onNotifyFailure(exception: BleException) {
                                    LogUtil.e("f connectTT onNotifyFailure, code= ${exception.code}, msg= ${exception.description}")
                                    failedCb(
                                        doorDeviceType,
                                        ReportType.ERROR_OPEN_CMD_SEND_FAILED,
                                        -1008611
                                    )
                                }

                                override fun onCharacteristicChanged(data: ByteArray) {
                                    // Any notification stops the timer, whether or not its text is
                                    // recognised.
                                    countOpenDownTimeOutJob?.cancel()
                                    val strValue = String(data)
                                    LogUtil.e("f connectTT onCharacteristicChanged, strValue=$strValue")
                                    // BLUE:00 means the door opened. Any other BLUE:0x reply fails
                                    // with its last character as the code: BLUE:03 gives 3, and a
                                    // non-digit gives -1. Other text triggers no callback.
                                    if (strValue == "BLUE:00") {
                                        successCb.invoke()
                                    } else if (strValue.startsWith("BLUE:0")) {
                                        failedCb.invoke(
                                            doorDeviceType,
                                            ReportType.ERROR_OPEN_FAILED,
                                            strValue.substring(strValue.length - 1).toIntOrNull() ?: -1
                                        )
                                    }
                                }

                            })
                    }
                }

                // A disconnect reports nothing here. After a successful write, the pending timer
                // still reports ERROR_OPEN_TIME_OUT.
                override fun onDisConnected(
                    isActiveDisConnected: Boolean,
                    device: BleDevice,
                    gatt: BluetoothGatt,
                    status: Int
                ) {
                }

            })
    }

    override fun onInit() {
    }

    override fun onDestroy() {
    }
}
