/* Stand-in for Tencent Shadow's PluginManagerImpl: the plug-in manager's own implementation, with its lifecycle (not the real Shadow). */
package com.tencent.shadow.dynamic.host;

import android.os.Bundle;

public interface PluginManagerImpl extends PluginManager {
    void onCreate(Bundle bundle);

    void onSaveInstanceState(Bundle bundle);

    void onDestroy();
}
