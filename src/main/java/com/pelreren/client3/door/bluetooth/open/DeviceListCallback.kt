/*
 * Builds the reply handler for the device-list request. On success it refills the activity's list,
 * on failure it toasts the error message, and on finish it hides the loading dialog. The extension
 * form passes its receiver as the activity.
 */
package com.pelreren.client3.door.bluetooth.open

import com.pelreren.base.extensions.BaseResult
import com.pelreren.base.extensions.HttpCallBack
import com.pelreren.client3.door.model.BlueToothDeviceModel

fun deviceListCallback(activity: BlueToothDoorDeviceListActivity): (HttpCallBack<BaseResult<MutableList<BlueToothDeviceModel>>>) -> Unit =
    { obs ->
        obs.onSuccess {
            // Success replaces the displayed list with the fetched devices and redraws the whole
            // adapter.
            activity.deviceList.clear()
            // A null result becomes an empty list, so the old rows are still cleared.
            activity.deviceList.addAll(it.result ?: arrayListOf())
            activity.getAdapter().notifyDataSetChanged()
        }

        obs.onFailed { errMsg, _ ->
            activity.showToast(errMsg)
        }

        obs.onFinish { activity.hideLoadingDialog() }
    }

/**
 * Without a distinct JVM name, this extension and the function above would share one JVM
 * signature.
 */
@JvmName("deviceListCallbackOf")
fun BlueToothDoorDeviceListActivity.deviceListCallback() = deviceListCallback(this)
