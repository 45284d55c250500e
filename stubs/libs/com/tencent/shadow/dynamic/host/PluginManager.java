/* Stand-in for Tencent Shadow's PluginManager: the host's one way into the plug-in manager (not the real Shadow). */
package com.tencent.shadow.dynamic.host;

import android.content.Context;
import android.os.Bundle;

public interface PluginManager {
    void enter(Context context, long fromId, Bundle bundle, EnterCallback callback);
}
