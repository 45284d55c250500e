/*
 * Chooses the native ABI name once: arm64-v8a if the device lists it among its supported ABIs on
 * an API level above Lollipop, and armeabi-v7a in every other case.
 */
package com.zenvetra.utils

import android.os.Build

object AbiHelper {

    private const val ABI_ARM64_V8A = "arm64-v8a"
    private const val ABI_ARM_V7A = "armeabi-v7a"

    /**
     * Computed on first access and then cached.
     */
    val ABI: String by lazy {
        val myABI =
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                val abis = Build.SUPPORTED_ABIS
                var isArm64 = false
                var i = 0
                // The whole array is scanned, so arm64-v8a counts at any position.
                while (i < abis.size) {
                    if (abis[i] == ABI_ARM64_V8A) {
                        isArm64 = true
                    }
                    i++
                }
                if (isArm64) ABI_ARM64_V8A else ABI_ARM_V7A
            } else {
                ABI_ARM_V7A
            }
        myABI
    }
}
