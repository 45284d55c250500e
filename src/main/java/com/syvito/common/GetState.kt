/*
 * Computes a device's state string from its type, parameters and request source.
 */
package com.syvito.common

import com.pelreren.iehp.smart.shkit.bean.FromType
import com.pelreren.iehp.smart.shlib.bean.ParamsBean
import java.util.ArrayList

interface GetState {
    fun getState(deviceType: Int, params: ArrayList<ParamsBean>, fromType: FromType): String
}
