/*
 * Handles the key-list request result: on success it saves the list, makes it the activity's cache
 * and current device list, then has the activity process it; on failure it reports a key-list
 * error.
 */
package com.pelreren.client3.door.bluetooth.open

import com.pelreren.base.extensions.BaseResult
import com.pelreren.base.extensions.HttpCallBack
import com.pelreren.client3.door.model.BlueToothDeviceModel

class KeyListCacheObserver(private val activity: BlueToothDoorQuickOpenActivity) :
    Function1<HttpCallBack<BaseResult<List<BlueToothDeviceModel>>>, Unit> {
    override fun invoke(obs: HttpCallBack<BaseResult<List<BlueToothDeviceModel>>>) {
        obs.onSuccess {
            // A null result is treated as an empty list here and below.
            BlueToothDoorDeviceListActivity.saveBlueToothDeviceList(it.result ?: arrayListOf())
            activity.cacheDeviceList = ArrayList()
            activity.cacheDeviceList?.addAll(
                it.result ?: arrayListOf()
            )
            activity.curDeviceList.clear()
            activity.curDeviceList.addAll(activity.cacheDeviceList!!)
            // Runs only after curDeviceList holds the fresh copy.
            activity.dealDeviceList()
        }
        obs.onFailed { _, _ ->
            activity.dealFailed(ReportType.ERROR_GET_KEY_LIST_FAILED)
        }
    }
}
