/*
 * Gives each key-fetch source its string code "1", "2" or "3".
 */
package com.pelreren.client3.door.bluetooth.open

// "取钥匙来源：1：一键开门;2:我的钥匙（钥匙详情）;3:智能客")
enum class FromType(val type: String) {
    OneKeyOpen("1"), MyKey("2"), SmartKey("3"),
}
