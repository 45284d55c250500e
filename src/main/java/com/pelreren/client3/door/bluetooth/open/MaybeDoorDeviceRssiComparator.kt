/*
 * Orders candidates by ascending rssi, so -80 sorts before -50.
 */
package com.pelreren.client3.door.bluetooth.open

import java.util.Comparator

class MaybeDoorDeviceRssiComparator<T> : Comparator<MaybeDoorDeviceInfo> {
    override fun compare(o1: MaybeDoorDeviceInfo, o2: MaybeDoorDeviceInfo) =
        compareValues(o1.rssi, o2.rssi)
}
