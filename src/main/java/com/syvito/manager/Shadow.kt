/*
 * Builds a Shadow DynamicPluginManager from a given APK through FixedPathPmUpdater and logs the
 * file; a null apk throws NullPointerException.
 */
package com.syvito.manager

import android.util.Log
import com.tencent.shadow.dynamic.host.DynamicPluginManager
import com.tencent.shadow.dynamic.host.PluginManager
import java.io.File

object Shadow {

    @JvmStatic
    fun getPluginManager(apk: File?): PluginManager? {

        val updater = FixedPathPmUpdater(apk!!)
        val f = updater.getLatest()
        Log.e("touch", "f manager $f")
        return if (f != null) DynamicPluginManager(updater) else null
    }
}
