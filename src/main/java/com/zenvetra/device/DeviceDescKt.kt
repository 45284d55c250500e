/*
 * Package-level constants shared by device descriptions and the state joiner.
 */
@file:JvmName("DeviceDescKt")

package com.zenvetra.device

/**
 * 未设置状态索引时的默认值
 */
internal const val EMPTY = -1

internal const val STATE_OPEN = "开"

internal const val STATE_CLOSE = "关"
