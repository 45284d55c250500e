/*
 * Runs one door-opening attempt over Bluetooth: it checks the adapter, location service and
 * permissions, loads the keyed device list from cache or server, scans for SCAN_DURATION, then
 * opens the device the RSSI comparator ranks last through the strategy that recognised it. The
 * flags openDoorSuc, openDoorFailed and doorOpening gate each step, and initData resets them so an
 * attempt can run again with the same dialog. Failures go through dealFailed, which reports if the
 * type asks, then closes the screen or shows the error in the dialog.
 */
package com.pelreren.client3.door.bluetooth.open

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.clj.fastble.BleManager
import com.pelreren.base.BaseCoroutineActivity
import com.pelreren.base.extensions.makeParams
import com.pelreren.base.extensions.obs
import com.pelreren.base.extensions.putValue
import com.pelreren.client3.SelletorApplication
import com.pelreren.client3.door.bluetooth.open.strategy.CustomOpen
import com.pelreren.client3.door.bluetooth.open.strategy.LfOpen
import com.pelreren.client3.door.bluetooth.open.strategy.NpdOpen
import com.pelreren.client3.door.bluetooth.open.strategy.OpenStrategy
import com.pelreren.client3.door.dialog.OpenDoorDialog
import com.pelreren.client3.door.model.BlueToothDeviceModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import java.util.Locale

/**
 * 一键开门：扫描附近蓝牙门禁，在有钥匙的设备中选信号最强的一个开门，结果显示在开门弹窗并上报开门记录
 */
class BlueToothDoorQuickOpenActivity : BaseCoroutineActivity() {

    /**
     * Where the screen was opened from; only OtherPage can offer the jump to my keys after a
     * failure.
     */
    var fromPage = FromPage.OtherPage
    private var fromType = FromType.OneKeyOpen
    /**
     * Null means any keyed device may be opened; otherwise only these MACs, matched ignoring case.
     */
    private var targetMacs: List<String>? = null

    var cacheDeviceList: ArrayList<BlueToothDeviceModel>? = null
    /**
     * Working list of keyed devices for this attempt; dealDeviceList narrows it to targetMacs and
     * tryMatchDevice looks scanned MACs up in it.
     */
    val curDeviceList = arrayListOf<BlueToothDeviceModel>()

    var openDoorSuc = false
    var openDoorFailed = false
    var doorOpening = false
    var reTryTimes = 0
    /**
     * Set by dealFailed and read by showJumpToMyKeys; cleared at the start of each attempt.
     */
    private var lastFailedType: ReportType? = null

    var curOpenDeviceMode: BlueToothDeviceModel? = null
    var curOpenDevice: BluetoothDevice? = null
    private var curOpenRssi = 0
    private var curStrategy: OpenStrategy? = null

    lateinit var openDoorDialog: OpenDoorDialog

    private val bleManager: BleManager by lazy {
        BleManager.getInstance().apply { init(SelletorApplication.Instance()) }
    }

    // 扫描到的、有钥匙的门禁
    private val maybeDoorDevices = hashMapOf<String, MaybeDoorDeviceInfo>()
    /**
     * Scan result per MAC, written together with maybeDoorDevices under the same uppercase key, so
     * chooseAndOpen can look the winner up.
     */
    private val scanDevices = hashMapOf<String, ScanBlueToothDeviceInfo>()
    /**
     * Timer that ends the scan window; cancelled on failure and before a new window starts.
     */
    private var scanJob: Job? = null

    /**
     * Built once on first access; tryMatchDevice asks them in the order Lf, Npd, Custom, and the
     * first one that claims a device wins.
     */
    private val strategies: List<OpenStrategy> by lazy {
        val failedCb: (DoorDeviceType?, ReportType, Int) -> Unit = { _, reportType, code ->
            doorOpening = false
            handleOpenDoorFailed(reportType, code)
        }
        val successCb: () -> Unit = {
            doorOpening = false
            openDoorSuc = true
            handleOpenSuccess()
        }
        listOf(
            LfOpen(this, bleManager, failedCb, successCb),
            NpdOpen(this, bleManager, failedCb, successCb),
            CustomOpen(this, bleManager, failedCb, successCb)
        ).onEach { it.init() }
    }

    override fun initView() {
        fromPage = intent.getSerializableExtra(KEY_FROM_PAGE) as? FromPage ?: FromPage.OtherPage
        fromType = intent.getSerializableExtra(KEY_FROM_TYPE) as? FromType ?: FromType.OneKeyOpen
        targetMacs = intent.getStringArrayListExtra(KEY_MAC_LIST)
    }

    override fun initData() {
        openDoorSuc = false
        openDoorFailed = false
        doorOpening = false
        reTryTimes = 0
        lastFailedType = null
        // The dialog is created and shown once; later runs only reload it. It must exist before
        // the checks below, since dealFailed may use it.
        if (!::openDoorDialog.isInitialized) {
            openDoorDialog = OpenDoorDialog.newInstance(fromType == FromType.OneKeyOpen)
            openDoorDialog.setLister(OpenDoorDialogListener(this, openDoorDialog))
            openDoorDialog.show(supportFragmentManager, "OpenDoorDialog")
        } else {
            openDoorDialog.reloadFunction()
        }

        // Checks run in order and stop at the first failure: no adapter, adapter off, location
        // service off, missing permission.
        val adapter = BluetoothAdapter.getDefaultAdapter()
        if (adapter == null) {
            dealFailed(ReportType.ERROR_PHONE_NO_SUPPORT)
            return
        }
        if (!adapter.isEnabled) {
            dealFailed(ReportType.ERROR_BLUE_TOOTH_CLOSE)
            return
        }
        if (!isLocationServiceOpen(this)) {
            dealFailed(ReportType.ERROR_LOC_CLOSE)
            return
        }
        // From API 31 scanning needs BLUETOOTH_SCAN and BLUETOOTH_CONNECT; older versions need
        // fine location instead.
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        else arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
        if (permissions.any { ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED }) {
            dealFailed(ReportType.ERROR_LOC_PERMISSION_MISS)
            return
        }

        cacheDeviceList = BlueToothDoorDeviceListActivity.getCurCacheBlueToothDeviceList()?.let { ArrayList(it) }
        // Empty cache: the server list is fetched and KeyListCacheObserver takes over; otherwise
        // scanning starts at once from the cache.
        if (cacheDeviceList.isNullOrEmpty()) {
            launch {
                BlueToothDoorDeviceListActivity.getBlueToothDeviceList() obs KeyListCacheObserver(this@BlueToothDoorQuickOpenActivity)
            }
        } else {
            curDeviceList.clear()
            curDeviceList.addAll(cacheDeviceList!!)
            dealDeviceList()
        }
    }

    /**
     * 只保留指定的门禁（按 MAC 开门时），然后开始扫描
     */
    fun dealDeviceList() {
        // Example: targetMacs [aa:bb:cc:dd:ee:ff] keeps a model whose macAddress is
        // AA:BB:CC:DD:EE:FF, since the match ignores case.
        targetMacs?.let { macs ->
            curDeviceList.retainAll { model -> macs.any { it.equals(model.macAddress, true) } }
        }
        if (curDeviceList.isEmpty()) {
            dealFailed(ReportType.ERROR_NO_KEY_LIST)
            return
        }
        // Touching strategies forces the lazy list, so each strategy's init runs before the scan
        // reports any device.
        strategies
        maybeDoorDevices.clear()
        scanDevices.clear()
        bleManager.scan(QuickOpenBleScanCallback(this, WeakReference(this)))
        // Cancels any earlier window so only one chooseAndOpen is pending; tryMatchDevice collects
        // devices until the delay ends.
        scanJob?.cancel()
        scanJob = launch {
            delay(SCAN_DURATION)
            chooseAndOpen()
        }
    }

    /**
     * 扫描到一个设备：有钥匙且能识别门禁类型的，记下（同一设备取最新信号）
     */
    fun tryMatchDevice(rssi: Int, device: BluetoothDevice, scanRecord: ByteArray) {
        val mac = device.address.uppercase(Locale.getDefault())
        val model = curDeviceList.firstOrNull { mac.equals(it.macAddress, true) } ?: return
        // Strategies get the MAC with colons removed, e.g. AA:BB:CC:DD:EE:FF becomes AABBCCDDEEFF,
        // plus the raw advertisement bytes; no match means NO_DOOR.
        val type = strategies.firstOrNull { it.isThisType(mac.replace(":", ""), scanRecord) }?.doorDeviceType
            ?: DoorDeviceType.NO_DOOR
        if (type == DoorDeviceType.NO_DOOR) {
            return
        }
        maybeDoorDevices[mac] = MaybeDoorDeviceInfo(rssi, mac, type)
        scanDevices[mac] = ScanBlueToothDeviceInfo(rssi, device, model)
    }

    private fun chooseAndOpen() {
        // Runs only for a fresh attempt; a success, a failure or an open in progress makes the
        // timer's call a no-op.
        if (openDoorSuc || openDoorFailed || doorOpening) {
            return
        }
        // 信号最强的门禁
        val best = maybeDoorDevices.values.sortedWith(MaybeDoorDeviceRssiComparator<MaybeDoorDeviceInfo>()).lastOrNull()
        // Nothing matched: without targetMacs this is ERROR_NO_DEVICE, with them
        // ERROR_DEVICE_NO_FOUND; both make showJumpToMyKeys return true.
        if (best == null) {
            dealFailed(if (targetMacs == null) ReportType.ERROR_NO_DEVICE else ReportType.ERROR_DEVICE_NO_FOUND)
            return
        }
        // Each key put in maybeDoorDevices is put in scanDevices at the same time, which the !!
        // relies on.
        val info = scanDevices[best.deviceMac]!!
        curOpenDevice = info.device
        curOpenDeviceMode = info.blueToothDeviceModel
        curOpenRssi = info.rssiInfo
        // first finds a match because best.type came from a strategy's own doorDeviceType in
        // tryMatchDevice.
        curStrategy = strategies.first { it.doorDeviceType == best.type }
        doOpenDoor()
    }

    /**
     * Does nothing until chooseAndOpen has chosen a device; doorOpening stays true until a
     * strategy callback clears it.
     */
    fun doOpenDoor() {
        val device = curOpenDevice ?: return
        val model = curOpenDeviceMode ?: return
        doorOpening = true
        curStrategy?.openDoor(device, model, curOpenRssi)
    }

    fun disconnectDevice() {
        curOpenDevice?.let { bleManager.disconnect(it.address) }
    }

    /**
     * code defaults to -1 and shows in the text only for types with hasCode, e.g. desc X and code
     * 5 give X(5).
     */
    fun dealFailed(failedType: ReportType, code: Int = -1) {
        openDoorFailed = true
        doorOpening = false
        lastFailedType = failedType
        scanJob?.cancel()
        if (failedType.report) {
            reportOpenDoorRecord(failedType, code)
        }
        // Fatal types end the screen with a toast and skip the dialog and the disconnect.
        if (failedType.finish) {
            showToast(failedType.desc)
            finish()
            return
        }
        openDoorDialog.failFunction(
            fromPage == FromPage.OtherPage && showJumpToMyKeys(),
            if (failedType.hasCode) "${failedType.desc}($code)" else failedType.desc
        )
        disconnectDevice()
    }

    /**
     * 没找到门禁时，可去我的钥匙选择门禁开门
     */
    fun showJumpToMyKeys(): Boolean =
        lastFailedType == ReportType.ERROR_NO_DEVICE || lastFailedType == ReportType.ERROR_DEVICE_NO_FOUND

    /**
     * Sends one open record in the background; returns without sending when no user is logged in.
     */
    fun reportOpenDoorRecord(reportType: ReportType, code: Int = -1) {
        val userInfo = SelletorApplication.Instance().userInfo ?: return
        // Null when the failure came before a device was chosen, so deviceId and macAddress go out
        // as null; status is 01 only for SUCCESS, else 00.
        val model = curOpenDeviceMode
        val params = makeParams()
            .putValue("houseCode", userInfo.mainHouseCode)
            .putValue("projectCode", userInfo.mainProjectCode)
            .putValue("deviceId", model?.deviceId)
            .putValue("macAddress", model?.macAddress)
            .putValue("status", if (reportType == ReportType.SUCCESS) "01" else "00")
            .putValue("type", reportType.type)
            .putValue("message", if (reportType.hasCode) "${reportType.desc}($code)" else reportType.desc)
            .putValue("rssi", curOpenRssi)
            .putValue("fromType", fromType.type)
            .putValue("mobileOs", "01")
        launch { postDoorRecord(params) }
    }

    companion object {
        private const val KEY_FROM_PAGE = "KEY_FROM_PAGE"
        private const val KEY_FROM_TYPE = "KEY_FROM_TYPE"
        private const val KEY_MAC_LIST = "KEY_MAC_LIST"
        private const val SCAN_DURATION = 3000L

        @JvmStatic
        fun quickOpen(context: Context, fromPage: FromPage) {
            context.startActivity(
                Intent(context, BlueToothDoorQuickOpenActivity::class.java)
                    .putExtra(KEY_FROM_PAGE, fromPage)
                    .putExtra(KEY_FROM_TYPE, FromType.OneKeyOpen)
            )
        }

        @JvmStatic
        fun openByMac(context: Context, mac: String, fromType: FromType, fromPage: FromPage) {
            context.startActivity(
                Intent(context, BlueToothDoorQuickOpenActivity::class.java)
                    .putExtra(KEY_FROM_PAGE, fromPage)
                    .putExtra(KEY_FROM_TYPE, fromType)
                    .putStringArrayListExtra(KEY_MAC_LIST, arrayListOf(mac))
            )
        }

        @JvmStatic
        fun openByDeviceMacList(context: Context, macs: List<String>) {
            context.startActivity(
                Intent(context, BlueToothDoorQuickOpenActivity::class.java)
                    .putExtra(KEY_FROM_PAGE, FromPage.MyKeyPage)
                    .putExtra(KEY_FROM_TYPE, FromType.OneKeyOpen)
                    .putStringArrayListExtra(KEY_MAC_LIST, ArrayList(macs))
            )
        }

        @JvmStatic
        fun isLocationServiceOpen(context: Context): Boolean {
            val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return false
            // Either GPS or network location being on counts; a missing LocationManager counts as
            // off.
            return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        }
    }
}
