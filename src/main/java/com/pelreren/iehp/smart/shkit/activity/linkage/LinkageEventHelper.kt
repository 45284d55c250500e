/*
 * Singleton that registers itself with the default EventBus on first access; calling init() just
 * triggers that registration.
 */
package com.pelreren.iehp.smart.shkit.activity.linkage

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

object  LinkageEventHelper{

    init {
        EventBus.getDefault().register(this)
    }

    /**
     * 空方法  只用作 EventBus注册
     */
    fun init(){

    }

    @Subscribe
    fun onLinkageParamReceive(param: LinkageParamEvent){

    }

}
