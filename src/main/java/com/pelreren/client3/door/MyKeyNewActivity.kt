/*
 * Shows the user's door keys: loading sends an add-pass request, and a reply with code 10000 and a
 * non-null result grants visitor permission and keeps the pass data for QR codes. showView then
 * picks the Bluetooth door list, the QR code panel or a no-permission notice, and the Bluetooth
 * branches fetch the key list from the server. mVistorNewKeys holds that list for one-key opening,
 * item taps and saving a custom order, which do nothing useful until the list has loaded.
 * mGenerateQRCodeBean feeds QR drawing on a worker thread.
 */
package com.pelreren.client3.door

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.pelreren.base.BaseCoroutineActivity
import com.pelreren.client3.SelletorApplication
import com.pelreren.client3.R
import com.pelreren.client3.door.adapter.OpenDoorListAdapter
import com.pelreren.client3.door.bluetooth.InitLopeSdk
import com.pelreren.client3.door.bluetooth.OpenDoorUtil
import com.pelreren.client3.door.bluetooth.open.BlueToothDoorQuickOpenActivity
import com.pelreren.client3.door.bluetooth.open.FromPage
import com.pelreren.client3.door.bluetooth.open.FromType
import com.pelreren.client3.door.drag.ItemTouchHelperListener
import com.pelreren.client3.door.drag.MyItemTouchHelperCallBack
import com.pelreren.client3.door.drag.StartDragListener
import com.pelreren.client3.door.model.MySharePreferencesForBluetooth
import com.pelreren.client3.door.model.OrderNumBean
import com.pelreren.client3.door.model.VisitorAddResult
import com.pelreren.client3.door.model.VisitorAddResult.GenerateResult
import com.pelreren.client3.door.model.VistorNewGetBlueToothResult
import com.pelreren.client3.door.model.VistorNewGetBlueToothResult.VistorNewKeys
import com.pelreren.lib3.http.HttpClient
import com.pelreren.lib3.http.SimpleHttpListener
import com.pelreren.lib3.model.BaseResultModel
import com.pelreren.lib3.util.DensityUtil
import com.pelreren.lib3.util.SPUtil
import com.pelreren.lib3.util.ToastUtil
import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter
import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter.OnItemClickListener
import com.king.zxing.util.CodeUtils
import kotlinx.android.synthetic.main.activity_my_key_new.*

/**
 * 我的钥匙(新版)
 * Status:
 * 使用说明
 * 二维码
 * 蓝牙
 * 二维码失败
 */
class MyKeyNewActivity : BaseCoroutineActivity(), StartDragListener, OnItemClickListener {

    // Toggled by onOrderClick; each change from true back to false posts the current key order to
    // the server.
    private var isDragOrder = false // 标记是否是手动排序
    private var mGenerateQRCodeBean: GenerateResult? = null // 二维码生成数据
    // Starts true and flips on every tap of the switch button; showView never resets it.
    private var currentShowBlueTooth = true // 标记当前显示蓝牙功能还是二维码功能
    // Set only when a first-load add-pass reply has code 10000 and a non-null result; reload calls
    // never change it.
    private var haveVistorPermission = false // 是否有访客权限 true:有 false:没有

    // Both are created in setAllDoors; mHelper must exist before onStartDrag runs or its !!
    // throws.
    private var mAdapter: OpenDoorListAdapter? = null
    private var mHelper: ItemTouchHelper? = null

    /** 点击的item数据 */
    private var mKeys: VistorNewKeys? = null
    // Null until getKeys succeeds, then a list that may be empty; saveDragOrder takes the order
    // numbers from this list's order.
    private var mVistorNewKeys: List<VistorNewKeys>? = null

    override fun initView() {
        setContentView(R.layout.activity_my_key_new)
        setTitle("我的钥匙")
        // The tip stays hidden once onCloseOpenDoorTipClick has stored this flag as true.
        if (!SPUtil.getBoolean(this, "one_key_open_door_tip")) {
            findViewById<LinearLayout>(R.id.ll_my_key_opendoor_tip).visibility = View.VISIBLE
        }
        findViewById<LottieAnimationView>(R.id.sv_start).imageAssetsFolder = "images/"
        findViewById<LottieAnimationView>(R.id.sv_start).setOnClickListener {
            onStartClick()
        }
        findViewById<TextView>(R.id.tv_use_direction).setOnClickListener {
            onUseDirectionClick()
        }
        findViewById<TextView>(R.id.tv_switch_qrcode_or_bluetooth).setOnClickListener {
            onSwitchQRCodeOrBlueToothFunctionClick()
        }
        findViewById<TextView>(R.id.tv_reload_qrcode).setOnClickListener {
            onReloadGenerateQRCodeClic()
        }
        findViewById<ImageView>(R.id.iv_close_one_key_open_tip).setOnClickListener {
            onCloseOpenDoorTipClick()
        }
        findViewById<TextView>(R.id.tv_order).setOnClickListener {
            onOrderClick()
        }
        findViewById<ImageView>(R.id.iv_close_drag_ordertip).setOnClickListener {
            onCloseDragOrderTipClick()
        }
    }

    // The loading dialog is shown here and again in queryVisitorHavePermission; whichever callback
    // runs first closes it.
    override fun initData() {
        loadingDialog.showDialog()
        queryVisitorHavePermission(false)
    }

    /**
     * 查询新的访客权限
     * */
    private fun queryVisitorHavePermission(isCode: Boolean) {
        // Without user info no request is sent, so no panel is ever chosen.
        SelletorApplication.Instance().userInfo ?: return
        loadingDialog.showDialog()

        val map = HashMap<String, Any?>()
        map["name"] = SelletorApplication.Instance().userInfo.userName
        // A null sex is sent as an empty string rather than null.
        map["sex"] = SelletorApplication.Instance().userInfo.sex ?: ""
        map["type"] = "02"
        map["keyType"] = "00"
        map["notifyFlag"] = "00"
        map["houseCode"] = SelletorApplication.Instance().userInfo.mainHouseCode
        map["mobile"] = SelletorApplication.Instance().userInfo.mobile
        map["projectCode"] = SelletorApplication.Instance().userInfo.mainProjectCode
        map["buildingCode"] = SelletorApplication.Instance().userInfo.mainBuildingCode
        // The three names are joined with no separator, so "A", "B" and "C" give "ABC".
        map["houseName"] = SelletorApplication.Instance().userInfo.mainProjectName +
                SelletorApplication.Instance().userInfo.mainBuildingName +
                SelletorApplication.Instance().userInfo.mainHouseName

        // The success callback passes to setVisitorResult with the same isCode; failures only
        // close the dialog and show the server message.
        HttpClient.post("ghome/pass/addPass.do", map, object : SimpleHttpListener<VisitorAddResult>() {
            override fun onSucceed(result: VisitorAddResult) {
                setVisitorResult(result, isCode)
            }

            override fun onFailed(result: VisitorAddResult) {
                loadingDialog.closeDialog()
                showToast(result.desc, result.code)
            }
        })
    }

    // With isCode true the pass data is only replaced and redrawn; permission and panels stay as
    // they were. Any other code than 10000 still calls showView with permission unchanged, which
    // on first load means false. A 10000 reply with a null result returns without showing
    // anything.
    private fun setVisitorResult(result: VisitorAddResult?, isCode: Boolean) {
        loadingDialog.closeDialog()
        if (result != null && result.code == 10000) {
            result.result ?: return
            if (isCode) {
                mGenerateQRCodeBean = result.result
                toGenerateQrCode()
                return
            }
            haveVistorPermission = true
            mGenerateQRCodeBean = result.result
            showView()
        } else {
            showView()
        }
    }

    // Cases are tried in order. Permission true, Bluetooth allowed and only LiFang gives the first
    // branch. Permission true, Bluetooth not allowed and no NuoPuDun gives the QR panel.
    // Permission false with Bluetooth and NuoPuDun gives the third branch. Permission true,
    // Bluetooth not allowed but NuoPuDun set falls through to the notice.
    private fun showView() {
        if (haveVistorPermission && InitLopeSdk.checkBluePermission() && (MySharePreferencesForBluetooth.checkNuoPuDunPermission() || MySharePreferencesForBluetooth.checkLiFangPermission())) {
            this.cl_bluetooth.visibility = View.VISIBLE
            this.tv_switch_qrcode_or_bluetooth.visibility = View.VISIBLE //切换二维码或蓝牙
            getAllDoorsByKey()
        } else if (haveVistorPermission && !InitLopeSdk.checkBluePermission() && !MySharePreferencesForBluetooth.checkNuoPuDunPermission()) {
            this.cl_qrcode.visibility = View.VISIBLE
            this.cl_bluetooth.visibility = View.GONE
            generateQrCode()
        } else if (InitLopeSdk.checkBluePermission() && MySharePreferencesForBluetooth.checkNuoPuDunPermission() || InitLopeSdk.checkBluePermission() && MySharePreferencesForBluetooth.checkLiFangPermission()) {
            this.cl_bluetooth.visibility = View.VISIBLE
            this.cl_qrcode.visibility = View.GONE
            getAllDoorsByKey()
        } else {
            // Hides the whole content area, not only one panel.
            this.nsv_all.visibility = View.GONE
            this.ll_has_no_permission.visibility = View.VISIBLE
            this.tv_switch_qrcode_or_bluetooth.visibility = View.GONE
            ToastUtil.showCustomToastToCenter(this, "你所在小区暂未开通，如需开通请与服务中心联系。")
        }
    }

    /**
     * 查询所有门禁放入数据源
     * */
    private fun getAllDoorsByKey() {
        val map = HashMap<String, Any?>()
        // The key list is asked for the main house only.
        map["houseCode"] = SelletorApplication.Instance().userInfo.mainHouseCode

        HttpClient.post("ghome/bluetoothDevice/getKeys.do", map, object : SimpleHttpListener<VistorNewGetBlueToothResult>() {
            override fun onSucceed(result: VistorNewGetBlueToothResult) {
                setAllDoors(result)
            }

            override fun onFailed(result: VistorNewGetBlueToothResult) {
                loadingDialog.closeDialog()
                showToast(result.desc, result.code)
            }
        })
    }

    private fun setAllDoors(result: VistorNewGetBlueToothResult?) {
        loadingDialog.closeDialog()
        if (result != null && result.code == 10000) {
            // The list never scrolls vertically itself, so scrolling is left to its parent.
            val manager = object : LinearLayoutManager(this@MyKeyNewActivity, VERTICAL, false) {
                override fun canScrollVertically() = false
            }
            rv_bluetooth_doors_list.layoutManager = manager
            mVistorNewKeys = result.result.keys
            // A missing key list becomes empty, so onStartClick then reports no devices instead of
            // data still loading.
            if (mVistorNewKeys == null) mVistorNewKeys = ArrayList()
            // The activity is passed as the adapter's StartDragListener so drag handles reach
            // onStartDrag.
            mAdapter = OpenDoorListAdapter(R.layout.item_open_door, mVistorNewKeys, this)
            rv_bluetooth_doors_list.adapter = mAdapter
            mAdapter!!.setOnItemClickListener(this)

            // 实现ItemTouchHelper拖动效果
            val back = MyItemTouchHelperCallBack(mAdapter as ItemTouchHelperListener)
            mHelper = ItemTouchHelper(back)
            mHelper!!.attachToRecyclerView(rv_bluetooth_doors_list)
        } else {
            showToast(result!!.desc, result.code)
        }
    }

    fun onStartClick() {
        // When the location check fails nothing further happens here.
        if (OpenDoorUtil.checkLocationService(this)) {
            val allDoors =
                mVistorNewKeys ?: run {
                    showToast("门禁数据获取中")
                    return
                }
            sv_start.playAnimation()

            // Only keys with a device add a MAC: three keys with one lacking a device give two
            // MACs.
            val macs = mutableListOf<String>()
            for (i in allDoors.indices) {
                allDoors[i].blueToothDeviceVo?.let { macs.add(it.macAddress)
                }
            }
            if (macs.isEmpty()) {
                showToast("暂无蓝牙门禁设备可以使用")
            } else {
                BlueToothDoorQuickOpenActivity.openByDeviceMacList(this@MyKeyNewActivity, macs)
            }
        }
    }

    fun onUseDirectionClick() {
        UseDirectorForOpenDoorDialogFragment.newInstance().show(supportFragmentManager, "UseDirectorForOpenDoorDialogFragment")
    }

    fun onSwitchQRCodeOrBlueToothFunctionClick() {
        // Restored because a failed QR attempt hides this view.
        tv_use_direction.visibility = View.VISIBLE
        currentShowBlueTooth = !currentShowBlueTooth
        if (!currentShowBlueTooth) {
            // 显示二维码
            tv_switch_qrcode_or_bluetooth.text = "切换蓝牙"
            cl_bluetooth.visibility = View.GONE
            cl_qrcode.visibility = View.VISIBLE
            // Drawn again from the stored pass data each time the QR panel is shown.
            generateQrCode()
        } else {
            //显示蓝牙功能
            tv_switch_qrcode_or_bluetooth.text = "切换二维码"
            cl_bluetooth.visibility = View.VISIBLE
            cl_qrcode.visibility = View.GONE
        }
    }

    private fun generateQrCode() {
        // Without pass data a placeholder and the error text are shown and the reload button is
        // hidden.
        if (mGenerateQRCodeBean != null) {
            toGenerateQrCode()
        } else {
            iv_qrcode.setImageResource(R.drawable.ic_default_long_scan)
            tv_use_direction.visibility = View.INVISIBLE
            tv_reload_qrcode.visibility = View.GONE
            tv_errorMessage.visibility = View.VISIBLE
        }
    }

    /**
     * 生成二维码
     * */
    private fun toGenerateQrCode() {
        loadingDialog.showDialog()
        // The QR bitmap is encoded off the main thread at 190dp converted to pixels.
        Thread {
            // Both callers set or check mGenerateQRCodeBean as non-null before calling.
            val codeData = mGenerateQRCodeBean!!.passCode
            val bitmap = CodeUtils.createQRCode(codeData, DensityUtil.dip2px(this, 190f))
            // View changes and closing the dialog go back to the UI thread.
            runOnUiThread {
                loadingDialog.closeDialog()
                bitmap?.let {
                    iv_qrcode.setImageBitmap(bitmap)
                    tv_reload_qrcode.visibility = View.VISIBLE
                    tv_errorMessage.visibility = View.GONE
                } ?: run {
                    iv_qrcode.setImageResource(R.drawable.ic_default_long_scan)
                    tv_use_direction.visibility = View.INVISIBLE
                    tv_reload_qrcode.visibility = View.GONE
                    tv_errorMessage.visibility = View.VISIBLE
                }
            }
        }.start()
    }

    fun onReloadGenerateQRCodeClic() {
        // Asks for a fresh pass with isCode true, so only the QR code is redrawn.
        queryVisitorHavePermission(true)
    }

    fun onCloseOpenDoorTipClick() {
        ll_my_key_opendoor_tip.visibility = View.GONE
        SPUtil.putBoolean(this, "one_key_open_door_tip", true)
    }

    fun onOrderClick() {
        isDragOrder = !isDragOrder
        // The tip appears only on entering drag mode and only until it has been dismissed once.
        if (isDragOrder && !SPUtil.getBoolean(this, "one_key_open_door_drag_ordertip")) {
            ll_my_key_drag_ordertip.visibility = View.VISIBLE
        } else {
            ll_my_key_drag_ordertip.visibility = View.GONE
        }
        tv_order.text = if (isDragOrder) "完成" else "自定义排序"
        mAdapter?.showDragOrder(isDragOrder)
        // Leaving drag mode with "完成" saves the order.
        if (!isDragOrder) saveDragOrder()
    }

    /**
     * 保存排序
     * */
    private fun saveDragOrder() {
        // Nothing is saved if the key list never loaded.
        val allDoors = mVistorNewKeys ?: return
        val orderNumBean = mutableListOf<OrderNumBean>()
        // Order numbers are list indices and keys without a device are skipped but still use an
        // index: keys A, none, B give A:0 and B:2.
        for (i in allDoors.indices) {
            allDoors[i].blueToothDeviceVo?.let {
                orderNumBean.add(OrderNumBean(it.deviceId, i))
            }
        }

        val map = HashMap<String, Any?>()
        map["orderNums"] = orderNumBean

        // The server reply is not used either way.
        HttpClient.post("ghome/bluetoothDevice/keySort.do", map, object : SimpleHttpListener<BaseResultModel>() {
            override fun onSucceed(result: BaseResultModel) {
            }

            override fun onFailed(result: BaseResultModel) {

            }
        })
    }

    fun onCloseDragOrderTipClick() {
        ll_my_key_drag_ordertip.visibility = View.GONE
        SPUtil.putBoolean(this, "one_key_open_door_drag_ordertip", true)
    }

    /**********************************  列表拖动排序 */
    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder) {
        // Starting a drag also dismisses the drag tip for good, under the same flag as its close
        // button.
        mHelper!!.startDrag(viewHolder)
        ll_my_key_drag_ordertip.visibility = View.GONE
        SPUtil.putBoolean(this, "one_key_open_door_drag_ordertip", true)
    }


    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        // position indexes mVistorNewKeys directly; taps on keys without a device do nothing.
        mKeys = mVistorNewKeys!![position]
        if (mKeys!!.blueToothDeviceVo != null) {
            val macAddress = mKeys!!.blueToothDeviceVo.macAddress
            BlueToothDoorQuickOpenActivity.openByMac(this, macAddress, FromType.MyKey, FromPage.MyKeyPage)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The fade transition is set after finishing so it applies to leaving this screen.
        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out_750)
    }

    companion object {
        /**
         * Starts this screen from any activity with a plain explicit intent and no extras.
         */
        fun actionStart(mActivity: Activity) {
            mActivity.startActivity(Intent(mActivity, MyKeyNewActivity::class.java))
        }
    }
}
