/*
 * Lets the user pick which gateway a new device should pair through: either the main gateway or
 * one of its sub-gateways. The static start method packs the device identifiers, the gateway bean,
 * the add type and an optional serial into the intent. Lazy properties read these back on first
 * use. The gateway bean is flattened into GateWayBean rows that the adapter shows in rv_content.
 * Tapping an enabled row calls gotoPair, which opens either a plugin pairing screen or
 * SearchActivity and then closes this screen.
 */
package com.pelreren.iehp.smart.shkit.activity.home.pair

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.android.pelreren.iehp.imageloader.loader.ImageLoader
import com.syvito.base.PluginLoadActivity
import com.syvito.utils.CommonHelper
import com.pelreren.iehp.smart.shkit.R
import com.pelreren.iehp.smart.shkit.activity.home.SearchActivity
import com.pelreren.iehp.smart.shkit.adapter.ComAdapter
import com.pelreren.iehp.smart.shkit.adapter.ComHolder
import com.pelreren.iehp.smart.shkit.base.BaseActivity
import com.pelreren.iehp.smart.shkit.view.TitleBar
import com.pelreren.iehp.smart.shlib.bean.Device
import com.pelreren.iehp.smart.shlib.bean.FamilyDeviceListBean
import com.pelreren.iehp.smart.shlib.constants.DeviceType

import kotlinx.android.synthetic.main.activity_gateway_chose.*

class AddDeviceGateWayChoseActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_gateway_chose
    }

    private val deviceType: Int by lazy {
        intent.getIntExtra(KEY_DEVICE_TYPE, 0)
    }

    private val deviceModel: Int by lazy {
        intent.getIntExtra(KEY_DEVICE_MODEL, 0)
    }

    // Unlike deviceType and deviceModel, which default to 0, manufacturerId and agreementId
    // default to 1 when the extra is absent.
    private val manufacturerId: Int by lazy {
        intent.getIntExtra(KEY_MANUFACTURER_ID, 1)
    }

    private val agreementId: Int by lazy {
        intent.getIntExtra(KEY_AGREEMENT, 1)
    }

    // start always puts this extra. Without it the cast fails on first access, which happens when
    // initView attaches the adapter and gateWayList is built.
    private val gatewayBean: FamilyDeviceListBean.DataBean.GatewayInfoBean by lazy {
        intent.getSerializableExtra(KEY_GATEWAY_BEAN) as FamilyDeviceListBean.DataBean.GatewayInfoBean
    }

    private val deviceName: String by lazy {
        intent.getStringExtra(KEY_DEVICE_NAME) ?: ""
    }

    private val introPic: String by lazy {
        intent.getStringExtra(KEY_INTRO_PIC) ?: ""
    }

    private val deviceSn: String by lazy {
        intent.getStringExtra(KEY_DEVICE_SN) ?: ""
    }

    private val addType: Int by lazy {
        intent.getIntExtra(KEY_ADD_TYPE, 0)
    }

    // The main gateway is always the first row, followed by each sub-gateway in subGWList order. A
    // null subGWList gives a single row; a main gateway with two sub-gateways gives three rows.
    internal val gateWayList: List<GateWayBean> by lazy {
        val list = mutableListOf<GateWayBean>()
        with(gatewayBean) {
            list.add(GateWayBean(gatewayName, deviceType, deviceSN, homePageIcon, gatewayState))
        }
        gatewayBean.subGWList?.forEach {
            list.add(GateWayBean(it.gatewayName, it.deviceType, it.deviceSN, it.homePageIcon, it.gatewayState))
        }
        list
    }

    private val adapter: ComAdapter<GateWayBean> by lazy {
        val adapter = object : ComAdapter<GateWayBean>(this, R.layout.item_select_gateway, gateWayList) {
            override fun convert(holder: ComHolder, bean: GateWayBean) {
                //不可点击，透明度改变
                holder.itemView.isEnabled = bean.gatewayState == 2
                holder.itemView.alpha = if (bean.gatewayState == 2) 1f else 0.3f
                with(holder) {
                    setText(R.id.tv_gate_way_name, bean.gateWayName)
                    ImageLoader.with(this@AddDeviceGateWayChoseActivity)
                            .url(bean.icon)
                            .into(getView(R.id.iv_gate_way)as ImageView)
                    // The bean is kept in the tag because one shared listener serves all rows and
                    // reads the tapped row back from the view.
                    itemView.tag = bean
                    itemView.setOnClickListener(itemClickListener)
                }
            }
        }
        adapter
    }

    internal val itemClickListener: View.OnClickListener by lazy {
        object : View.OnClickListener {
            override fun onClick(view: View) {
                val bean = view.tag as GateWayBean
                gotoPair(bean)
                finish()
            }
        }
    }

    override fun initView() {
        titleBar.setTitle(R.string.dch_login_11)
        titleBar.setVisiable(R.id.iv_back)
        titleBar.setOnclick(object : TitleBar.onClickInterface {
            override fun Click(pos: Int) {
                finish()
            }
        })

        // Both of the properties read here are lazy, so touching the adapter is what first reads
        // the gateway extra and builds the list.
        rv_content.setHasFixedSize(true)
        rv_content.adapter = adapter
    }

    internal fun gotoPair(bean: GateWayBean) {
        // The plugin-or-search decision depends only on the four device identifiers from the
        // intent. The chosen gateway matters only in the SearchActivity branch.
        val id = CommonHelper.makeTarget(deviceType, deviceModel, manufacturerId,
                agreementId)
        if (CommonHelper.isPlugin(CommonHelper.ENTER_ID_PAIR, id)) {
            val bundle = Bundle()
            // The Device sent to the plugin carries type, model, ids, name and picture, but no
            // gateway or serial data.
            val device = Device()
            device.deviceType = deviceType
            device.deviceModel = deviceModel
            device.agreementId = agreementId
            device.manufacturerId = manufacturerId
            device.deviceName = deviceName
            device.introPic = introPic
            bundle.putSerializable("GSH_KEY_DEVICE_BEAN", device)
            PluginLoadActivity.startPlugin(this, CommonHelper.ENTER_ID_PAIR, id, bundle)
        } else {
            val intent = Intent(this, SearchActivity::class.java)
            intent.putExtra("type", addType)
            // A serial is passed only when the chosen row's type is DeviceType.SUBGATEWAY.
            // Choosing the main gateway row sends an empty string instead.
            intent.putExtra("KEY_GATEWAY_DEVICE_SN", if (bean.deviceType == DeviceType.SUBGATEWAY) bean.gatewayDeviceSn else "")
            // When deviceSn is empty the extra is left out entirely rather than sent as an empty
            // value.
            if (!TextUtils.isEmpty(deviceSn)) {
                intent.putExtra("deviceSn", deviceSn)
            }
            startActivity(intent)
        }
        finish()
    }

    companion object {
        private const val KEY_DEVICE_TYPE = "deviceType"
        private const val KEY_DEVICE_MODEL = "deviceModel"
        private const val KEY_MANUFACTURER_ID = "manufacturerId"
        private const val KEY_AGREEMENT = "agreementId"
        /*** 网关Bean**/
        private const val KEY_GATEWAY_BEAN = "gateWayBean"
        /*** 设备名称**/
        private const val KEY_DEVICE_NAME = "deviceName"
        private const val KEY_INTRO_PIC = "introPic"
        /*** 设备SN**/
        private const val KEY_DEVICE_SN = "deviceSn"
        private const val KEY_ADD_TYPE = "addType"

        /**
         * pic and deviceSn may be null. In that case their extras are not put, and introPic and
         * deviceSn read back as empty strings.
         */
        @JvmStatic
        fun start(
                context: Context,
                deviceType: Int,
                deviceModel: Int,
                maunufactuer: Int,
                agreementId: Int,
                deviceName: String,
                pic: String?,
                gateWayBean: FamilyDeviceListBean.DataBean.GatewayInfoBean,
                addType: Int,
                deviceSn: String?
        ) {
            val intent = Intent(context, AddDeviceGateWayChoseActivity::class.java)
            intent.putExtra(KEY_DEVICE_TYPE, deviceType)
            intent.putExtra(KEY_DEVICE_MODEL, deviceModel)
            intent.putExtra(KEY_MANUFACTURER_ID, maunufactuer)
            intent.putExtra(KEY_AGREEMENT, agreementId)
            intent.putExtra(KEY_DEVICE_NAME, deviceName)
            pic?.apply {
                intent.putExtra(KEY_INTRO_PIC, this)
            }
            intent.putExtra(KEY_GATEWAY_BEAN, gateWayBean)
            intent.putExtra(KEY_ADD_TYPE, addType)
            deviceSn?.apply { intent.putExtra(KEY_DEVICE_SN, deviceSn) }
            context.startActivity(intent)
        }
    }
}
