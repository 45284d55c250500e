/*
 * Phases of a data load, carried in DeviceDataState to observers.
 */
package com.pelreren.iehp.smart.shkit.activity.main.vm

enum class LoadState {
    LOADING, COMPLETE, ERR
}
