/*
 * Lists states with a message each, and tests for INVALID and PREPARE.
 */
package com.pelreren.client3.main

enum class SoState(val msg: String) {
    INVALID("不支持的设备类型"),
    UN_DOWNLOAD("未下载"),
    UN_UNZIP("未解压"),
    PREPARE("");

    fun isValid() = this != INVALID

    fun isPrepare() = this == PREPARE
}
