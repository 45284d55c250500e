/*
 * Holds fixed version codes for comparison with the host's current code, which is read once,
 * lazily, by reflection on the VERSION_CODE field of BuildConfig.
 */
package com.zenvetra.hardcode

import com.pelreren.iehp.smart.shkit.BuildConfig

object VersionCode {
    //v3.4.0
    const val VERSION_3_4_0 = 24
    //v3.5.0
    const val VERSION_3_5_0 = 25
    //v3.6.0
    const val VERSION_3_6_0 = 27
    /**
     * 这个为当前版本
     */
    val HOST_VERSION by lazy { BuildConfig::class.java.getField("VERSION_CODE").getInt(BuildConfig::class.java) }
}
