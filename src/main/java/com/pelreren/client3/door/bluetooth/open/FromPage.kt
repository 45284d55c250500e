package com.pelreren.client3.door.bluetooth.open

// 进入页面来源
enum class FromPage {
    SmartKeyPage,// 智能客
    MyKeyPage,// 我的钥匙
    /**
     * Any other entry. A retry from here may jump to my keys.
     */
    OtherPage,
}
