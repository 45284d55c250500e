/*
 * Lets the user pick one family from a server-fetched list, then downloads that family's
 * offline-control data, replaces the local database contents with it and opens
 * SetOfflineControlActivity. initData builds the adapter over familyInfoList before fetching, so
 * the fetch callback only has to refill that list and notify. selectPosition is the shared state:
 * the adapter highlights it, the login button checks that family's gateway id, and the offline
 * fetch and the family insert both read the family at that index. Writing always clears every
 * table first, then inserts family, floors with rooms and devices, scenes, automations and sensors
 * in that order.
 */
package com.pelreren.iehp.smart.shkit.activity.my.wlancontrol

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.pelreren.iehp.smart.shkit.R
import com.pelreren.iehp.smart.shkit.adapter.ComAdapter
import com.pelreren.iehp.smart.shkit.adapter.ComHolder
import com.pelreren.iehp.smart.shkit.base.BaseActivity
import com.pelreren.iehp.smart.shkit.database.db.DaoUtils
import com.pelreren.iehp.smart.shkit.database.entity.AutomationDataSheet
import com.pelreren.iehp.smart.shkit.database.entity.DeviceDataSheet
import com.pelreren.iehp.smart.shkit.database.entity.FamilyDataSheet
import com.pelreren.iehp.smart.shkit.database.entity.FloorDataSheet
import com.pelreren.iehp.smart.shkit.database.entity.RoomDataSheet
import com.pelreren.iehp.smart.shkit.database.entity.SceneDataSheet
import com.pelreren.iehp.smart.shkit.database.entity.SensorDataSheet
import com.pelreren.iehp.smart.shkit.util.AlertDialogUtil
import com.pelreren.iehp.smart.shkit.util.DialogUtil
import com.pelreren.iehp.smart.shkit.util.ToastUtils
import com.pelreren.iehp.smart.shkit.view.TitleBar
import com.pelreren.iehp.smart.shlib.bean.GatewayBean
import com.pelreren.iehp.smart.shlib.bean.HomePageFamilyListBean
import com.pelreren.iehp.smart.shlib.bean.OfflineFamilyRoomsBean
import com.pelreren.iehp.smart.shlib.callback.GetAllDeviceInfoCallBack
import com.pelreren.iehp.smart.shlib.callback.GetFamilyListCallBack
import com.pelreren.iehp.smart.shlib.http.util.GsonUtil
import com.pelreren.iehp.smart.shlib.service.DevicesService
import com.pelreren.iehp.smart.shlib.service.HomePageService

import kotlinx.android.synthetic.main.activity_select_family.*

/**
 * 选择家庭
 */
class SelectFamilyActivity : BaseActivity() {

    // Backing list handed to the adapter by reference; it is cleared and refilled in place so the
    // adapter keeps reading the same instance.
    private var familyInfoList: MutableList<HomePageFamilyListBean.DataBean.ListBean> = ArrayList()
    private var mAdapter: ComAdapter<HomePageFamilyListBean.DataBean.ListBean>? = null
    // Index into familyInfoList of the highlighted family; starting at 0 means the first row is
    // preselected when the list loads.
    var selectPosition = 0

    override fun getLayoutId(): Int {
        return R.layout.activity_select_family
    }

    override fun initView() {
        titlebar.setVisiable(R.id.title_back)
        titlebar.setTitle(getString(R.string.str_select_login_family))
        titlebar.setOnclick(object : TitleBar.onClickInterface {
            override fun Click(id: Int) {
                when (id) {
                    R.id.title_back -> finish()
                }
            }

        })
    }

    // The adapter must exist before the fetch so that the success callback's notifyDataSetChanged
    // has something to refresh.
    override fun initData() {
        setAdapter()
        getFamilyListData()
    }

    private fun setAdapter() {
        rv_select_family.layoutManager = LinearLayoutManager(this)
        mAdapter = object : ComAdapter<HomePageFamilyListBean.DataBean.ListBean>(this, R.layout.item_select_family, familyInfoList) {
            override fun convert(holder: ComHolder?, bean: HomePageFamilyListBean.DataBean.ListBean?) {
                holder!!.setText(R.id.tv_family_name, bean?.familyName)
                // Each row compares its current adapter position with selectPosition; with
                // selectPosition 2, the third row gets the pressed icon and all others the default
                // icon.
                if (selectPosition == holder.adapterPosition) {
                    holder.setImageView(R.id.iv_select, R.drawable.icon_choice_press)
                } else {
                    holder.setImageView(R.id.iv_select, R.drawable.icon_choice_def)
                }
                // A tap stores the row's position and redraws every row, which is what resets the
                // icon of the previously selected row.
                holder.setOnItemClickListener(View.OnClickListener {
                    selectPosition = holder.adapterPosition
                    notifyDataSetChanged()
                })
            }
        }
        rv_select_family.adapter = mAdapter
    }


    // Each outcome closes the loading dialog: the non-empty success path closes it directly, and
    // every other path closes it through setNoData.
    private fun getFamilyListData() {
        showLoadingDialog()
        HomePageService.getInstance().getFamilyList(object : GetFamilyListCallBack{
            override fun onSuccess(bean: HomePageFamilyListBean?) {
                // Three success outcomes: a non-empty list fills the adapter, an empty list shows
                // the empty-list tip, and a missing data or list field shows the fetch-failure
                // tip.
                if (bean!!.data != null && bean.data.list != null) {
                    if (bean.data.list.size <= 0) {
                        val res = resources
                        setNoData(res.getString(R.string.gsh_family_list_empty))
                        return
                    }
                    // Shows the list container and hides the empty layout, reversing whatever
                    // setNoData did on an earlier attempt.
                    has_data.visibility = View.VISIBLE
                    ll_empty.visibility = View.GONE
                    familyInfoList.clear()
                    familyInfoList.addAll(bean.data.list)
                    mAdapter?.notifyDataSetChanged()
                } else {
                    val res = resources
                    setNoData(res.getString(R.string.gsh_get_family_fail))
                    return
                }
                dismissLoadingDialog()
            }

            override fun onError(context: Context?, bean: HomePageFamilyListBean?) {
                val res = resources
                setNoData(res.getString(R.string.gsh_get_family_fail))
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                // Codes 29 and 117 go to signOutView and 100 shows the no-network toast; any code,
                // listed or not, then shows the failure tip.
                when (errorCode) {
                    29, 117 -> signOutView(msg)
                    100 -> ToastUtils.showToastLong(context, getString(R.string.string_no_network))
                }
                val res = resources
                setNoData(res.getString(R.string.gsh_get_family_fail))
            }

        })
    }

    // Common exit for the empty and failure cases: hides the list, puts the message in the empty
    // layout and closes the loading dialog.
    private fun setNoData(text: String) {
        has_data.visibility = View.GONE
        tv_empty_tip.text = text
        ll_empty.visibility = View.VISIBLE
        dismissLoadingDialog()
    }

    override fun initListener() {
        btn_login.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // Continues only when the list is non-empty and the selected family has a gateway
                // id above zero; otherwise a toast is shown and nothing is fetched.
                if (familyInfoList.size > 0&& familyInfoList[selectPosition].getGatewayId() != null && familyInfoList[selectPosition].getGatewayId() > 0) {
                    getOfflineFamilyData()
                } else {
                    ToastUtils.showToastLong(this@SelectFamilyActivity, R.string.string_not_bind_gateway,R.drawable.shape_rectangle_gradient_7f_no_radius)
                }
            }
        })
        // The empty-layout control reruns the whole family-list fetch, including its loading
        // dialog.
        tv_no_data.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                getFamilyListData()
            }

        })
    }

    /**
     * 获取离线控制需要的网关下的数据
     */
    private fun getOfflineFamilyData() {
        // This dialog is closed either just before the data is written on success or by
        // setSwitchFamilyFail on any failure.
        DialogUtil.openDialog(this, getString(R.string.string_switch_family))
        DevicesService.getInstance().getAllDeviceInfoV2(familyInfoList[selectPosition].getFamilyId(), object : GetAllDeviceInfoCallBack {
            override fun onSuccess(bean: OfflineFamilyRoomsBean?) {
                // A response without data is treated like onError and onFailure: close the dialog
                // and offer a retry.
                if (bean?.data == null) {
                    setSwitchFamilyFail()
                    return
                }
                DialogUtil.cancelDialog()
                // The database is rewritten before the next screen is started, so
                // SetOfflineControlActivity opens with the selected family's data already stored.
                insertAllData(bean!!.data!!)
                start(SetOfflineControlActivity::class.java)
            }

            override fun onError(context: Context?, bean: OfflineFamilyRoomsBean?) {
                setSwitchFamilyFail()
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                // Same error-code handling as the family list fetch, but every case ends in the
                // retry dialog instead of the empty tip.
                when (errorCode) {
                    29, 117 -> signOutView(msg)
                    100 -> ToastUtils.showToastLong(context, getString(R.string.string_no_network))
                }
                setSwitchFamilyFail()
            }
        })
    }

    /**
     * 切换家庭失败
     */
    private fun setSwitchFamilyFail() {
        DialogUtil.cancelDialog()
        // The confirm button calls getOfflineFamilyData again, so a retry refetches for whatever
        // family selectPosition points at.
        AlertDialogUtil.getInstance().showSecondButtonDialog(this, false, "", getString(R.string.string_switch_family_fail),
                getString(R.string.string_re_switch), object : AlertDialogUtil.DialogCallback {
            override fun callback() {
                getOfflineFamilyData()
            }

        })
    }

    /**
     * 数据库插入所需数据
     */
    private fun insertAllData(data: OfflineFamilyRoomsBean.DataBean) {
        // Clearing first keeps rows from a previously selected family from mixing with the new
        // family's rows.
        deleteAllData()
        insertFamilyData(data.getSubGWList())
        insertFloorRoomDeviceData(data.getOfflineFamilyRoomsBo())
        insertScenariosData(data.getScenarioRank())
        insertAutoData(data.getAutomations())
        insertSensorData(data.getSensorList())
    }

    /**
     * 清除所以数据
     */
    private fun deleteAllData() {
        // Seven tables are emptied here, the same seven that the insert methods below write to.
        DaoUtils.getRoomInstance(this).deleteAll()
        DaoUtils.getFloorInstance(this).deleteAll()
        DaoUtils.getSceneInstance(this).deleteAll()
        DaoUtils.getDeviceInstance(this).deleteAll()
        DaoUtils.getSensorInstance(this).deleteAll()
        DaoUtils.getFamilyInstance(this).deleteAll()
        DaoUtils.getAutomationyInstance(this).deleteAll()
    }

    /**
     * 插入家庭数据
     */
    private fun insertFamilyData(subGWList: List<GatewayBean.DataBean>) {
        // The family row is built from the selected list entry, not from the offline response;
        // only the sub-gateway serials come from the response.
        val familyDataSheet = FamilyDataSheet()
        familyDataSheet.setFamilyId(familyInfoList[selectPosition].getFamilyId())
        familyDataSheet.setFamilyName(familyInfoList[selectPosition].getFamilyName())
        familyDataSheet.setGatewayId(familyInfoList[selectPosition].getGatewayId())
        familyDataSheet.setPermissions(familyInfoList[selectPosition].getPermissions())
        familyDataSheet.setPicPath(familyInfoList[selectPosition].getPicPath())
        val list: MutableList<String> = ArrayList()
        // Collects one serial per sub-gateway; two sub-gateways in the response give a list of two
        // serial strings.
        for (dataBean in subGWList) {
            val sn = dataBean.deviceSN
            list.add(sn)
        }
        // With no sub-gateways, subGWList on the sheet is left at whatever FamilyDataSheet sets by
        // default.
        if (list.size > 0) {
            familyDataSheet.subGWList = list
        }
        DaoUtils.getFamilyInstance(this).insertObject(familyDataSheet)
    }

    /**
     * 插入楼层，房间，设备数据
     */
    private fun insertFloorRoomDeviceData(offlineFamilyRoomsBo: OfflineFamilyRoomsBean.DataBean.OfflineFamilyRoomsBoBean) {
        // Flattens floors, rooms and devices into three tables: each room row carries its floor
        // id, and each device row carries both floor and room ids so it can be traced back to its
        // parents.
        for (floorBean in offlineFamilyRoomsBo.getFloors()) {
            val floorDataSheet = FloorDataSheet()
            floorDataSheet.setFloorId(floorBean.getFloorId())
            floorDataSheet.setFloorName(floorBean.getFloorName())
            DaoUtils.getFloorInstance(this).insertObject(floorDataSheet)
            for (roomBean in floorBean.getRooms()) {
                val roomDataSheet = RoomDataSheet()
                roomDataSheet.setFloorId(floorBean.getFloorId())
                roomDataSheet.setRoomId(roomBean.getRoomId())
                roomDataSheet.setRoomName(roomBean.getRoomName())
                roomDataSheet.setBackgroundId(roomBean.getBackgroundId())
                DaoUtils.getRoomInstance(this).insertObject(roomDataSheet)
                for (deviceBean in roomBean.getDevices()) {
                    val deviceDataSheet = DeviceDataSheet()
                    deviceDataSheet.setDeviceId(deviceBean.getDeviceId())
                    deviceDataSheet.setDeviceSn(deviceBean.getDeviceSn())
                    deviceDataSheet.setDeviceName(deviceBean.getDeviceName())
                    deviceDataSheet.setDeviceType(deviceBean.getDeviceType())
                    deviceDataSheet.setHomePageIcon(deviceBean.getHomePageIcon())
                    deviceDataSheet.setControlPicPath(deviceBean.getControlPicPath())
                    // Launch time is stored in its string form.
                    deviceDataSheet.setLaunchtime(deviceBean.getLaunchtime().toString())
                    deviceDataSheet.setFloorId(floorBean.getFloorId())
                    deviceDataSheet.setRoomId(roomBean.getRoomId())
                    // The device attribute object is stored as a JSON string via GsonUtil; when it
                    // is null, the attribute list column is not set.
                    if (deviceBean.getAttribute() != null) {
                        deviceDataSheet.setAttributeList(GsonUtil.objToString(deviceBean.getAttribute()))
                    }
                    DaoUtils.getDeviceInstance(this).insertObject(deviceDataSheet)
                }
            }
        }
    }


    /**
     * 插入场景数据
     */
    private fun insertScenariosData(scenarioRank: OfflineFamilyRoomsBean.DataBean.ScenarioRankBean) {
        // One scene row per scenario; the scenario's id field is stored as scenarioId, alongside
        // its room, floor and background details.
        for (bean in scenarioRank.getScenarios()) {
            val sceneDataSheet = SceneDataSheet()
            sceneDataSheet.setRoomId(bean.getRoomId())
            sceneDataSheet.setBackgroundId(bean.getBackgroundId())
            sceneDataSheet.setBackgroundUrl(bean.getBackgroundUrl())
            sceneDataSheet.setFamilyId(bean.getFamilyId())
            sceneDataSheet.setFloorName(bean.getFloorName())
            sceneDataSheet.setRoomName(bean.getRoomName())
            sceneDataSheet.setScenarioId(bean.getId())
            sceneDataSheet.setScenarioName(bean.getScenarioName())
            DaoUtils.getSceneInstance(this).insertObject(sceneDataSheet)
        }
    }

    /**
     * 插入自动化数据
     */
    private fun insertAutoData(automations: OfflineFamilyRoomsBean.DataBean.AutomationsBean) {
        // One automation row per entry, with family, name, relation type, rule id, status and type
        // copied as they come.
        for (bean in automations.getAutomationList()) {
            val sheet = AutomationDataSheet()
            sheet.setFamilyId(bean.getFamilyId())
            sheet.setName(bean.getName())
            sheet.setRelationType(bean.getRelationType())
            sheet.setRuleId(bean.getRuleId())
            sheet.setStatus(bean.getStatus())
            sheet.setType(bean.getType())
            DaoUtils.getAutomationyInstance(this).insertObject(sheet)
        }
    }

    /**
     * 插入传感器数据
     */
    private fun insertSensorData(sensorList: List<OfflineFamilyRoomsBean.DataBean.SensorListBean>) {
        // One sensor row per entry, with location and device fields copied directly and the
        // attribute list stored as a JSON string via GsonUtil.
        for (bean in sensorList) {
            val sensorDatasheet = SensorDataSheet()
            sensorDatasheet.setFamilyId(bean.getFamilyId())
            sensorDatasheet.setDeviceId(bean.getDeviceId())
            sensorDatasheet.setDeviceType(bean.getDeviceType())
            sensorDatasheet.setDeviceModel(bean.getDeviceModel())
            sensorDatasheet.setDeviceSn(bean.getDeviceSn())
            sensorDatasheet.setDeviceName(bean.getDeviceName())
            sensorDatasheet.setRoomId(bean.getRoomId())
            sensorDatasheet.setRoomName(bean.getRoomName())
            sensorDatasheet.setFloorId(bean.getFloorId())
            sensorDatasheet.setFloorName(bean.getFloorName())
            sensorDatasheet.setLaunchTime(bean.getLaunchTime())
            sensorDatasheet.setIndexType(bean.getIndexType())
            sensorDatasheet.setAttributeList(GsonUtil.objToString(bean.getAttributeList()))
            DaoUtils.getSensorInstance(this).insertObject(sensorDatasheet)
        }
    }
}
