/*
 * Integer codes that select how a screen is entered, each code's purpose described beside it.
 */
package com.zenvetra.hardcode

object EnterId {
    //sdk-单独进入配网
    const val ENTER_ID_PAIR_WITHOUT_TIP = 5
    //跳转到扫描页面
    const val ENTER_ID_SCAN_RESULT = 6
    //跳转到设备编辑页面
    const val ENTER_ID_DEVICE_EDIT = 7
    //发送登录成功的msg
    const val ENTER_ID_MSG = 8
    //直接切换，不需要和x1相关的处理了。其他的处理消息是一样的
    const val ENTER_ID_JUST_SWITCH = 9
}
