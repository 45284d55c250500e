package com.pelreren.client3.payfees

/**
 * 显示信息数据结构体
 */
internal data class InfoItem(
    val name: String?,
    val value: String?
)
