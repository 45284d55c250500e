/*
 * Supplies one fixed plugin-manager APK: it never reports or starts an update, returns null
 * futures, and getLatest always returns the constructor's file.
 */
package com.syvito.manager

import com.tencent.shadow.dynamic.host.PluginManagerUpdater
import java.io.File
import java.util.concurrent.Future

class FixedPathPmUpdater(var apk: File) : PluginManagerUpdater {

    override fun wasUpdating(): Boolean {
        return false
    }

    override fun update(): Future<File>? {
        return null
    }

    override fun getLatest(): File {
        return apk
    }

    override fun isAvailable(file: File): Future<Boolean>? {
        return null;
    }

}
