/*
 * Splits one home's device and scenario data into per-room buckets and publishes a load state
 * through LiveData. load() posts LOADING. setHomeDeviceData() rebuilds the room map and the
 * sub-gateway list, then posts COMPLETE with the given floor id. getDeviceData() and
 * getSubGwSnList() therefore reflect only the most recent set call.
 */
package com.pelreren.iehp.smart.shkit.activity.main.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelreren.iehp.smart.shlib.bean.RoomDeviceNScenarioBean.DataBean

class HomeDeviceDataViewModel : ViewModel() {

    private val deviceDataStateLiveData by lazy { MutableLiveData<DeviceDataState>() }
    private var deviceData: DataBean? = null
    /**
     * Keyed by room id, plus ID_ALL_ROOM for the whole device list and ID_COMMON_ROOM for the
     * common devices and scenarios. It is cleared and rebuilt on every set call.
     */
    private val finalDeviceData = HashMap<Long, DataBean>()
    private val subGWList = mutableListOf<String>()

    fun load() {
        deviceDataStateLiveData.value=DeviceDataState(LoadState.LOADING,ID_ALL_ROOM,ID_ALL_ROOM,"")
    }

    fun setHomeDeviceData(data: DataBean, floorId: Long) {
        deviceData = data
        finalDeviceData.clear()
        DataBean().let {
            it.devices = data.commonBo?.devices
            it.scenarios = data.commonBo?.scenarios
            finalDeviceData[ID_COMMON_ROOM] = it
        }

        DataBean().let {
            it.devices = data.devices
            finalDeviceData[ID_ALL_ROOM] = it
        }
        subGWList.clear()
        subGWList.addAll(data.subGWSNList)
        // Groups devices by roomId and creates a bucket the first time a room is seen. For
        // example, devices in rooms 5, 5 and 7 give bucket 5 with two devices and bucket 7 with
        // one.
        for (device in data.devices) {
            if (finalDeviceData[device.roomId] == null) {
                finalDeviceData[device.roomId] = DataBean().apply {
                    this.devices = mutableListOf()
                }
            }
            finalDeviceData[device.roomId]!!.devices!!.add(device)
        }
        deviceDataStateLiveData.value=DeviceDataState(LoadState.COMPLETE,ID_ALL_ROOM,floorId,"")
    }

    fun getDeviceData(roomId: Long): DataBean? = finalDeviceData[roomId]

    fun getDeviceDataLiveData(): LiveData<DeviceDataState> = deviceDataStateLiveData

    fun getSubGwSnList(): List<String> = subGWList

    companion object {
        const val ID_ALL_ROOM = -1L
        const val ID_COMMON_ROOM = -2L
    }
}
