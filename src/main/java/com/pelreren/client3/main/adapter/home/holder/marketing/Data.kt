/*
 * Holds one pager page: either a news module or a house list, with its VpType.
 */
package com.pelreren.client3.main.adapter.home.holder.marketing

import com.pelreren.client3.main.model.marketing.ModuleModel
import com.pelreren.client3.main.model.marketing.PropertyModel

internal data class Data(val msg: ModuleModel?, val house: List<PropertyModel>?, val type: VpType)
