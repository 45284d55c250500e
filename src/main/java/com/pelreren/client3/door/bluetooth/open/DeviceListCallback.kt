package com.pelreren.client3.door.bluetooth.open

import com.pelreren.base.extensions.BaseResult
import com.pelreren.base.extensions.HttpCallBack
import com.pelreren.client3.door.model.BlueToothDeviceModel

/**
 * Hides the loading dialog on finish, after either success or failure.
 */
fun deviceListCallback(activity: BlueToothDoorDeviceListActivity): (HttpCallBack<BaseResult<MutableList<BlueToothDeviceModel>>>) -> Unit =
    { obs ->
        obs.onSuccess {
            // Success empties the displayed list and redraws the whole adapter.
            activity.deviceList.clear()
            activity.getAdapter().notifyDataSetChanged()
        }

        obs.onFailed { errMsg, _ ->
            activity.showToast(errMsg)
        }

        obs.onFinish { activity.hideLoadingDialog() }
    }

@JvmName("deviceListCallbackOf")
fun BlueToothDoorDeviceListActivity.deviceListCallback() = deviceListCallback(this)
