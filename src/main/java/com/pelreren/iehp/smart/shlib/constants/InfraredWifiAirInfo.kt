/*
 * Groups fixed string key ids for power, mode, fan speed and temperature commands as compile-time
 * constants in a companion object, so callers read them as InfraredWifiAirInfo.KEY_ID_*; the
 * values are opaque ids, not quantities to compute with.
 */
package com.pelreren.iehp.smart.shlib.constants

class InfraredWifiAirInfo {

    companion object {
        const val KEY_ID_POWER_ON = "1"
        const val KEY_ID_POWER_OFF = "9999"
        const val KEY_ID_MODE_REFRIGERATION = "9402"
        const val KEY_ID_MODE_SEND_WIND = "602"
        const val KEY_ID_MODE_DEHUMIDIFIER = "9422"
        const val KEY_ID_MODE_HEATING = "9407"
        const val KEY_ID_WIND_SPEED_HEIGHT = "9482"
        const val KEY_ID_WIND_SPEED_MIDDLE = "9477"
        const val KEY_ID_WIND_SPEED_LOW = "1121"
        const val KEY_ID_TEMP = "9467"
        const val KEY_ID_TEMP_ADD = "3"
        const val KEY_ID_TEMP_MINUS = "4"
    }
}
