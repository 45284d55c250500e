/*
 * Shows the signed-in user's door devices as a list with per-device Bluetooth and remote-open
 * buttons, or a door QR code, and lets the user reorder that list. On start, initData loads the
 * device list in a coroutine and asks for Bluetooth permission; the deviceFunc codes of the loaded
 * devices decide which of the door panel, the QR panel and the switch button are shown. The shared
 * devices list holds every kept device in display order, and initDeviceUi reorders it from a saved
 * id string before filling the adapter. codeInfo caches the server's code between getCodeInfo and
 * the QR rendering, which builds the bitmap off the main thread.
 */
package com.pelreren.client3.door

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.pelreren.base.BaseTransStatusBarActivity
import com.pelreren.base.adapter.ComAdapter
import com.pelreren.base.adapter.ComHolder
import com.pelreren.base.extensions.gone
import com.pelreren.base.extensions.httpPostLess
import com.pelreren.base.extensions.invisible
import com.pelreren.base.extensions.lazyUnLock
import com.pelreren.base.extensions.load
import com.pelreren.base.extensions.makeParams
import com.pelreren.base.extensions.obs
import com.pelreren.base.extensions.putValue
import com.pelreren.base.extensions.visible
import com.pelreren.client3.SelletorApplication
import com.pelreren.client3.R
import com.pelreren.client3.door.bluetooth.open.BlueToothDoorDeviceListActivity
import com.pelreren.client3.door.bluetooth.open.BlueToothDoorQuickOpenActivity
import com.pelreren.client3.door.bluetooth.open.FromPage
import com.pelreren.client3.door.bluetooth.open.FromType
import com.pelreren.client3.door.model.BlueToothDeviceModel
import com.pelreren.client3.door.model.CodeResult
import com.pelreren.client3.door.model.GenerateCodeParam
import com.pelreren.client3.door.model.GenerateCodeResult
import com.pelreren.client3.util.MMKVUtil
import com.pelreren.lib3.config.CommonLibConfig
import com.pelreren.lib3.http.NewHttpListener
import com.pelreren.lib3.util.DensityUtil
import com.pelreren.lib3.util.ToastUtil
import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter
import com.pelreren.lib3.view.baserecyclerview.BaseViewHolder
import com.king.zxing.util.CodeUtils
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class MyKeyTongTongActivity : BaseTransStatusBarActivity() {
    companion object {
        private const val PERMISSION_ID_CHECK_BLUE_TOOTH = 123
        /**
         * Request code for the system enable-Bluetooth prompt; onActivityResult tells this result
         * apart from the sort result by this value.
         */
        const val REQUEST_BLUETOOTH = 2000

        private const val KEY_BLUETOOTH_DEVICE_SORT_SAVE = "KEY_BLUETOOTH_DEVICE_SORT_SAVE_"

        @JvmStatic
        fun makeSaveKey(): String {
            return KEY_BLUETOOTH_DEVICE_SORT_SAVE + "${SelletorApplication.Instance().userInfo.mainProjectCode}_${SelletorApplication.Instance().userInfo.mainHouseCode}_${SelletorApplication.Instance().userInfo.userId}_v1"
        }

        @JvmStatic
        fun saveDeviceSort(deviceList: List<BlueToothDeviceModel>) {
            val value = buildString {
                deviceList.forEachIndexed { index, model ->
                    append(model.deviceId)
                    if (index != deviceList.size - 1) {
                        append(",")
                    }
                }
            }
            MMKVUtil.setString(makeSaveKey(), value)
        }

        @JvmStatic
        fun getDeviceSort(): String? {
            return MMKVUtil.getString(makeSaveKey(), "")
        }
    }

    /**
     * Every kept device in the current display order; initDeviceUi rewrites it in place, the sort
     * screen receives it, and getCodeInfo builds its id list from it.
     */
    val devices: ArrayList<BlueToothDeviceModel> = ArrayList()
    /**
     * Last code result from getCodeInfo; null until a request succeeds, and generateQrCode shows
     * the failure placeholder while it is null.
     */
    private var codeInfo: GenerateCodeResult.ResultBean? = null

    override fun layoutRes(): Int {
        return R.layout.activity_my_key_tong_tong
    }

    private val mAdapter: ComAdapter<BlDevice> by lazyUnLock {
        object : ComAdapter<BlDevice>(this@MyKeyTongTongActivity, R.layout.item_tong_tong_slot_device, blDeviceList) {
            override fun convert(holder: ComHolder, bean: BlDevice) {
                setItem(holder.getView(R.id.cl_top) as ConstraintLayout, bean.device1)
                setItem(holder.getView(R.id.cl_bottom) as ConstraintLayout, bean.device2)
            }
        }
    }

    private val adapter by lazyUnLock {
        // Adapter behind the RecyclerView set in initView; its rows come from initDeviceUi via
        // setNewData.
        object : BaseQuickAdapter<BlueToothDeviceModel, BaseViewHolder>(R.layout.item_tong_tong_slot_device1) {
            override fun convert(holder: BaseViewHolder, item: BlueToothDeviceModel) {
                holder.setText(R.id.deviceName, if (item.deviceName == null) item.guardName else item.deviceName)
                val content = holder.itemView
                // Both panels are hidden first because rows are recycled; without this, a row
                // bound earlier to a device with a panel would keep it visible.
                content.findViewById<ConstraintLayout>(R.id.cl_ble).gone()
                content.findViewById<ConstraintLayout>(R.id.cl_remote).gone()
                val funList = item.deviceFunc?.split(",") ?: mutableListOf()
                // Code "3" in the comma-separated deviceFunc shows the cl_ble panel and code "11"
                // shows cl_remote; a null deviceFunc shows neither.
                if (funList.contains("3")) {
                    content.findViewById<ConstraintLayout>(R.id.cl_ble).visible()
                }

                if (funList.contains("11")) {
                    content.findViewById<ConstraintLayout>(R.id.cl_remote).visible()
                }

                // Listeners are set again on every bind so each click uses the item currently
                // bound to that row.
                content.findViewById<ConstraintLayout>(R.id.cl_ble).setOnClickListener {
                    val macAddress = item.macAddress
                    if (macAddress.isNullOrEmpty()) {
                        showToast("设备MAC为空，请联系物业中心")
                        return@setOnClickListener
                    }
                    // The MAC and display name are kept on the activity before starting the
                    // quick-open screen; the name falls back to guardName, then to an empty
                    // string.
                    deviceMac = macAddress
                    curOpenDeviceName = item.deviceName ?: item.guardName ?: ""
                    BlueToothDoorQuickOpenActivity.openByMac(this@MyKeyTongTongActivity, deviceMac, FromType.SmartKey, FromPage.SmartKeyPage)
                }

                content.findViewById<ConstraintLayout>(R.id.cl_remote).setOnClickListener {
                    // Runs in the activity's coroutine scope; the loading dialog is closed in
                    // onFinish after either the success or the failure toast.
                    launch {
                        showLoadingDialog()
                        val params = makeParams()
                            .putValue("projectCode", SelletorApplication.Instance().userInfo.mainProjectCode)
                            .putValue("phone", SelletorApplication.Instance().userInfo.mobile)
                            .putValue("deviceID", item.deviceId)
                            .putValue("userId", SelletorApplication.Instance().userInfo.userId)
                            .putValue("houseCode", SelletorApplication.Instance().userInfo.mainHouseCode)
                        val result = httpPostLess("app/ghome/entrance/video/remoteOpen.do", params)
                        result.obs {
                            onFailed { it, _ ->
                                showToast(it)
                            }
                            onSuccess {
                                showToast("开门成功")
                            }
                            onFinish {
                                dismissLoadingDialog()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Wires the list adapter and the click handlers; the sort button does nothing while devices is
     * empty, so the sort screen never opens without devices.
     */
    override fun initView() {
        title = "我的钥匙"
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        findViewById<ConstraintLayout>(R.id.con).setOnClickListener { onStartClick() }
        findViewById<TextView>(R.id.tv_switch_function).setOnClickListener { onSwitchQRCodeOrBlueToothFunctionClick() }
        findViewById<TextView>(R.id.useDirection).setOnClickListener { onUseDirectionClick() }
        findViewById<TextView>(R.id.reloadGenerateQRCode).setOnClickListener { onReloadGenerateQRCodeClic() }
        findViewById<TextView>(R.id.sortDevice).setOnClickListener {
            if (devices.isNotEmpty()) {
                DoorDeviceSortActivity.start(this, devices)
            }
        }
        // The image base is SERVER_SETTING followed by "cdn/", or a fixed host when SERVER_SETTING
        // is null.
        findViewById<ImageView>(R.id.img_head_bg).load((CommonLibConfig.SERVER_SETTING?.let { it + "cdn/" } ?: "https://cdnpackages.example/") + "online/plugin/我的钥匙背景.png")
        setViewMarginTop(findViewById<ConstraintLayout>(R.id.cl_content))
    }

    /**
     * Binds one half of a two-device slot: a null device makes the half invisible, so it still
     * keeps its space, otherwise it gets the same "3"/"11" panel rules and click actions as the
     * list rows.
     */
    fun setItem(content: ConstraintLayout, device: BlueToothDeviceModel?) {
        if (device == null) {
            content.invisible()
        } else {
            content.visible()
            content.findViewById<TextView>(R.id.deviceName).text = if (device.deviceName == null) device.guardName else device.deviceName
            content.findViewById<ConstraintLayout>(R.id.cl_blue_open).gone()
            content.findViewById<ConstraintLayout>(R.id.cl_remote_open).gone()
            val funList = device.deviceFunc?.split(",") ?: mutableListOf()

            if (funList.contains("3")) {
                content.findViewById<ConstraintLayout>(R.id.cl_blue_open).visible()
            }

            if (funList.contains("11")) {
                content.findViewById<ConstraintLayout>(R.id.cl_remote_open).visible()
            }
            content.findViewById<ConstraintLayout>(R.id.cl_blue_open).setOnClickListener {
                val macAddress = device.macAddress
                if (macAddress.isNullOrEmpty()) {
                    showToast("设备MAC为空，请联系物业中心")
                    return@setOnClickListener
                }
                deviceMac = macAddress
                curOpenDeviceName = device.deviceName ?: device.guardName ?: ""
                BlueToothDoorQuickOpenActivity.openByMac(this@MyKeyTongTongActivity, deviceMac, FromType.SmartKey, FromPage.SmartKeyPage)
            }

            content.findViewById<ConstraintLayout>(R.id.cl_remote_open).setOnClickListener {
                launch {
                    showLoadingDialog()
                    val params = makeParams()
                        .putValue("projectCode", SelletorApplication.Instance().userInfo.mainProjectCode)
                        .putValue("phone", SelletorApplication.Instance().userInfo.mobile)
                        .putValue("deviceID", device.deviceId)
                        .putValue("userId", SelletorApplication.Instance().userInfo.userId)
                        .putValue("houseCode", SelletorApplication.Instance().userInfo.mainHouseCode)
                    val result = httpPostLess("app/ghome/entrance/video/remoteOpen.do", params)
                    result.obs {
                        onFailed { it, _ ->
                            showToast(it)
                        }
                        onSuccess {
                            showToast("开门成功")
                        }
                        onFinish {
                            dismissLoadingDialog()
                        }
                    }
                }
            }
        }
    }

    /**
     * The data request and the permission request start together; the Bluetooth-enable prompt
     * comes from onRequestBlueToothGranted once permission is granted.
     */
    override fun initData() {
        requestQrCodeAndBlueDeviceData()
        requestBlueToothPermission()
    }

    override fun onRequestBlueToothGranted(requestId: Int) {
        super.onRequestBlueToothGranted(requestId)

        // getDefaultAdapter can return null on a device without Bluetooth; the resulting
        // exception, like any other here, is printed and swallowed.
        val adapter = BluetoothAdapter.getDefaultAdapter()
        try {
            if (!adapter.isEnabled) {
                startActivityForResult(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_BLUETOOTH)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The enable-Bluetooth result only shows a toast; RESULT_OK and RESULT_CANCELED are the
        // only codes handled.
        if (requestCode == REQUEST_BLUETOOTH) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    showToast("蓝牙已打开")
                }

                Activity.RESULT_CANCELED -> {
                    showToast("未获取蓝牙权限")
                }
            }
        } else if (resultCode == Activity.RESULT_OK) {
            val result = DoorDeviceSortActivity.getSortResult(data)
            if (result != null) {
                devices.clear()
                devices.addAll(result)
                initDeviceUi()
            }
        }
    }

    /**
     * MAC of the device chosen last through a Bluetooth open button.
     */
    var deviceMac = ""

    private fun getBlueThoothKey(id: String) {
        loadingDialog.showDialog()
        val param = GenerateCodeParam()
        param.projectCode = SelletorApplication.Instance().userInfo.mainProjectCode
        param.houseCode = SelletorApplication.Instance().userInfo.mainHouseCode
        param.deviceId = id
        doPost<CodeResult>("app/ghome/openDoor/bluetoothCode.do", param, false, CodeResult::class.java, object : NewHttpListener<CodeResult>(CodeResult::class.java) {
            override fun onSucceed(result: CodeResult) {
                if (result.result == null) {
                    ToastUtil.showCustomToastToCenter(this@MyKeyTongTongActivity, "获取秘钥失败")
                    loadingDialog.closeDialog()
                    return
                }
                code = result.result.codeX
                requestBlueToothPermission(PERMISSION_ID_CHECK_BLUE_TOOTH)
            }

            override fun onFailed(result: CodeResult) {
                loadingDialog.closeDialog()
            }
        })
    }


    private fun getDevices() {
        BlueToothDoorDeviceListActivity.getBlueToothDeviceListWithCallback(this, object : BlueToothDoorDeviceListActivity.GetBlueToothDeviceListCallBack {
            override fun onSuccess(deviceList: List<BlueToothDeviceModel>) {
                devices.clear()
                if (deviceList.isEmpty()) {
                    findViewById<View>(R.id.emptyView).visibility = View.VISIBLE
                } else {
                    devices.addAll(deviceList)
                    initDeviceUi()
                    getCodeInfo(false)
                }
            }

            override fun onFailed(errMsg: String) {
                showToast(errMsg)
            }
        })
    }

    private val blDeviceList = ArrayList<BlDevice>()
    private var code: String? = null

    /**
     * Moves devices whose ids appear in the saved order to the front in that order and appends the
     * rest in their current order. For saved "B,A" and devices [A,B,C]: "B" moves B out, leaving
     * [A,C]; "A" moves A out, leaving [C]; the result is [B,A,C]. Saved ids with no match are
     * skipped, and a repeated id matches nothing the second time because the device was already
     * moved.
     */
    fun initDeviceUi() {
        val localSortList = ArrayList<BlueToothDeviceModel>()
        getDeviceSort()?.let {
            it.split(",").forEach { id ->
                run {
                    for (deviceIndex in devices.indices) {
                        if (devices[deviceIndex].deviceId == id) {
                            // removeAt shifts the later indices, so the loop must break right
                            // after removing; continuing would skip an element.
                            localSortList.add(devices.removeAt(deviceIndex))
                            break
                        }
                    }
                }
            }
        }

        localSortList.addAll(devices)
        devices.clear()
        devices.addAll(localSortList)

        blDeviceList.clear()
        // Only devices with code "3" or "11" go to the adapter, while devices keeps its full
        // contents for sorting and code requests.
        val data = devices.filter {
            val funPons = it.deviceFunc?.split(",") ?: mutableListOf()
            funPons.contains("3") || funPons.contains("11")
        }
        adapter.setNewData(data)
    }

    /**
     * Display name of the device chosen last through a Bluetooth open button, falling back to
     * guardName and then to an empty string.
     */
    var curOpenDeviceName = ""

    /**
     * Requests a code for all ids in devices joined by commas, like saveDeviceSort; root = true
     * renders the QR code as soon as the result arrives, while false only caches it in codeInfo
     * for a later switch to the QR panel.
     */
    private fun getCodeInfo(root: Boolean) {
        val param = GenerateCodeParam()
        param.projectCode = SelletorApplication.Instance().userInfo.mainProjectCode
        param.houseCode = SelletorApplication.Instance().userInfo.mainHouseCode

        val stringBuilder = StringBuilder()
        for (i in devices.indices) {
            val parent = devices[i]
            if (i < devices.size - 1) {
                stringBuilder.append(parent.deviceId + ",")
            } else {
                stringBuilder.append(parent.deviceId)
            }
        }

        param.deviceId = stringBuilder.toString()
        doPost<GenerateCodeResult>("app/ghome/openDoor/qrcodeMaster.do", param, true, GenerateCodeResult::class.java, object : NewHttpListener<GenerateCodeResult>(GenerateCodeResult::class.java) {
            override fun onSucceed(result: GenerateCodeResult) {
                codeInfo = result.result
                if (root) {
                    generateQrCode()
                }
            }

            // A failed request leaves codeInfo unchanged, so an earlier code stays usable.
            override fun onFailed(result: GenerateCodeResult) {

            }
        })
    }

    /**
     * Opens the quick-open screen without a MAC, unlike the per-device buttons.
     */
    private fun onStartClick() {
        BlueToothDoorQuickOpenActivity.quickOpen(this, FromPage.SmartKeyPage)
    }

    private fun onUseDirectionClick() {
        UseDirectorForOpenDoorDialogFragment.newInstance().show(supportFragmentManager, "UseDirectorForOpenDoorDialogFragment")
    }

    /**
     * Starts true to match the door panel shown by default; each press of the switch button flips
     * it.
     */
    private var currentShowBlueTooth = true

    private fun onSwitchQRCodeOrBlueToothFunctionClick() {
        currentShowBlueTooth = !currentShowBlueTooth
        // Switching to the QR panel renders at once from the cached codeInfo; it does not refetch.
        if (!currentShowBlueTooth) {
            findViewById<TextView>(R.id.tv_switch_function).text = "切换蓝牙"
            findViewById<ConstraintLayout>(R.id.cl_door).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.cl_qrcode).visibility = View.VISIBLE
            generateQrCode()
        } else {
            findViewById<TextView>(R.id.tv_switch_function).text = "切换二维码"
            findViewById<ConstraintLayout>(R.id.cl_door).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.cl_qrcode).visibility = View.GONE
        }
    }

    /**
     * async starts loading the device list before launch awaits it, inside the activity's
     * coroutine scope. Code "2" on any device sets blueToothPushUnLockResult; devices with "3" or
     * "11" are kept. A device that has only "2" sets the flag but is not added to devices.
     */
    private fun requestQrCodeAndBlueDeviceData() {
        showLoadingDialog()
        val deviceListRequest = async {
            BlueToothDoorDeviceListActivity.getBlueToothDeviceList()
        }
        launch {
            val result = deviceListRequest.await()
            var necessaryResult = false
            var blueToothPushUnLockResult = false
            hideLoadingDialog()
            val tempDevices = ArrayList<BlueToothDeviceModel>()
            if (result.isSuccess) {
                result.result?.forEach {
                    val funPons = it.deviceFunc?.split(",") ?: mutableListOf()
                    if (funPons.contains("2")) {
                        blueToothPushUnLockResult = true
                    }
                    if (funPons.contains("3") || funPons.contains("11")) {
                        tempDevices.add(it)
                    }
                }
                necessaryResult = tempDevices.isNotEmpty()
            }
            // Failure shows a toast and leaves both flags false, so every panel below stays
            // hidden.
            if (!result.isSuccess) {
                showToast("请求失败，请稍后再试")
            }
            // devices is replaced only when at least one device was kept, so an empty or failed
            // result leaves the earlier list in place.
            if (necessaryResult) {
                devices.clear()
                devices.addAll(tempDevices)
                initDeviceUi()
            }
            // Everything is hidden first, then chosen: with both flags, door panel plus switch
            // button and the code is fetched without rendering; with only code "2", the QR panel
            // and the code is fetched and rendered; with only door devices, the door panel alone;
            // with neither, nothing.
            findViewById<TextView>(R.id.tv_switch_function).invisible()
            findViewById<ConstraintLayout>(R.id.cl_door).gone()
            findViewById<ConstraintLayout>(R.id.cl_qrcode).gone()
            if (blueToothPushUnLockResult && necessaryResult) {
                findViewById<TextView>(R.id.tv_switch_function).visible()
                findViewById<ConstraintLayout>(R.id.cl_door).visible()
                getCodeInfo(false)
            } else if (blueToothPushUnLockResult) {
                findViewById<ConstraintLayout>(R.id.cl_qrcode).visible()
                getCodeInfo(true)
            } else if (necessaryResult) {
                findViewById<ConstraintLayout>(R.id.cl_door).visible()
            }
        }
    }

    /**
     * Without a cached code it shows the empty icon and the failure prompt and makes no request;
     * the reload button calls getCodeInfo(true) to fetch one.
     */
    private fun generateQrCode() {
        if (codeInfo != null) {
            toGenerateQrCode()
        } else {
            findViewById<ImageView>(R.id.qrCode).setImageResource(R.mipmap.door_code_empty_icon)
            findViewById<TextView>(R.id.qrCodeUpdatePrompt).visibility = View.GONE
            findViewById<TextView>(R.id.qrCodeFailedPrompt).visibility = View.VISIBLE
        }

    }

    /**
     * QR encoding runs on a plain thread so the main thread does not block; all view changes are
     * posted back with runOnUiThread.
     */
    private fun toGenerateQrCode() {
        loadingDialog.showDialog()
        Thread {
            // The field is read once into a local at the start of the thread, and that local is
            // what gets encoded.
            val codeInfo = codeInfo!!
            // The bitmap side is 190 dp converted to pixels for the current screen density.
            val qrBitmap = CodeUtils.createQRCode(codeInfo.codeX, DensityUtil.dip2px(this@MyKeyTongTongActivity, 190f))
            runOnUiThread {
                loadingDialog.closeDialog()
                // A null bitmap falls back to the same empty icon and failure prompt used when no
                // code is cached.
                if (qrBitmap != null) {
                    findViewById<ImageView>(R.id.qrCode).setImageBitmap(qrBitmap)
                    findViewById<TextView>(R.id.qrCodeUpdatePrompt).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.qrCodeFailedPrompt).visibility = View.GONE
                } else {
                    findViewById<ImageView>(R.id.qrCode).setImageResource(R.mipmap.door_code_empty_icon)
                    findViewById<TextView>(R.id.qrCodeUpdatePrompt).visibility = View.GONE
                    findViewById<TextView>(R.id.qrCodeFailedPrompt).visibility = View.VISIBLE
                }
            }
        }.start()
    }

    /**
     * Refetches the code and renders it on success; on failure the panel keeps whatever it showed
     * before.
     */
    private fun onReloadGenerateQRCodeClic() {
        getCodeInfo(true)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Called after super.onBackPressed so the custom exit animation applies to the finishing
        // activity.
        overridePendingTransition(R.anim.fabu_clev, R.anim.fabu_bottomout)
    }


}
