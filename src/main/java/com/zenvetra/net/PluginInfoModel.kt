/*
 * Response bean extending BaseBean that carries one plugin config, which may be null.
 */
package com.zenvetra.net

import com.base.baselib.model.PluginConfigModel
import com.pelreren.iehp.smart.shlib.bean.BaseBean

data class PluginInfoModel(val data: PluginConfigModel?) : BaseBean()
