/*
 * Shared open/close state labels and an EMPTY value; JvmName fixes the Java class name.
 */
@file:JvmName("DeviceDescKt")

package com.pelreren.iehp.smart.shlib.device

const val STATE_OPEN = "开"
const val STATE_CLOSE = "关"
const val EMPTY = -1
