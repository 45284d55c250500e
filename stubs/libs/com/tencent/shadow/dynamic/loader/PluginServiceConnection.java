/* Stand-in for Tencent Shadow's PluginServiceConnection: a connection to a service of a plug-in (not the real Shadow). */
package com.tencent.shadow.dynamic.loader;

import android.content.ComponentName;
import android.os.IBinder;

public interface PluginServiceConnection {
    void onServiceConnected(ComponentName name, IBinder service);

    void onServiceDisconnected(ComponentName name);
}
