/* Stand-in for Tencent Shadow's PluginManagerUpdater: where the plug-in manager's package comes from (not the real Shadow). */
package com.tencent.shadow.dynamic.host;

import java.io.File;
import java.util.concurrent.Future;

public interface PluginManagerUpdater {
    boolean wasUpdating();

    Future<File> update();

    File getLatest();

    Future<Boolean> isAvailable(File file);
}
