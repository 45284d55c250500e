/*
 * A vertical linear layout for the device list that always refuses vertical scrolling.
 */
package com.pelreren.client3.door.bluetooth.open

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * 禁止列表滑动
 */
class BlueToothDoorDeviceListLayoutManager(private val activity: BlueToothDoorDeviceListActivity):LinearLayoutManager(activity,VERTICAL,false) {
    override fun canScrollVertically(): Boolean {
        return false
    }
}
