/*
 * Declares the callback that receives an area selection: up to three optional levels and the final
 * chosen model.
 */
package com.pelreren.iehp.smart.shkit.activity.infrared

import com.pelreren.iehp.smart.shlib.bean.AreaModel

interface AreaInfoSelectListener {

    fun onAreaInfoSelect(
        province: AreaModel?,
        city: AreaModel?,
        area: AreaModel?,
        lastAreaModel: AreaModel
    )
}
