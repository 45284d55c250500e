/* Stand-in for Tencent Shadow's DynamicRuntime: no runtime package is ever loaded into this process, so there is none to recover (not the real Shadow). */
package com.tencent.shadow.dynamic.host;

import android.content.Context;

public class DynamicRuntime {

    public static boolean recoveryRuntime(Context context) {
        return false;
    }
}
