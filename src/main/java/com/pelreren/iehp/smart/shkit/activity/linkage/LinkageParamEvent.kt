/*
 * Carries one DeviceParam over EventBus; LinkageEventHelper subscribes to it.
 */
package com.pelreren.iehp.smart.shkit.activity.linkage

import com.pelreren.iehp.smart.shkit.bean.DeviceParam

class LinkageParamEvent(val deviceParam: DeviceParam){}
