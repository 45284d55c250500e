/*
 * Plugin process service subclass whose only added behavior is logging an error-level message
 * whenever it is constructed.
 */
package com.syvito.base;

import com.pelreren.iehp.smart.shlib.http.util.LogUtil;
import com.tencent.shadow.dynamic.host.PluginProcessService;

public class AppPluginProcessPPS extends PluginProcessService {
    public AppPluginProcessPPS() {
        LogUtil.e("f pps create ");
    }



}
