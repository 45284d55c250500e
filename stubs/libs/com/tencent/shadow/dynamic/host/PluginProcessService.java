/*
 * Stand-in for Tencent Shadow's PluginProcessService (not the real Shadow): the service of the
 * plug-in process. Binding it gives a binder that wrapBinder turns into the PpsController.
 */
package com.tencent.shadow.dynamic.host;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

public class PluginProcessService extends Service {

    private final PpsController controller = new PpsController(this);

    @Override
    public IBinder onBind(Intent intent) {
        return new PpsBinder(controller);
    }

    public static PpsController wrapBinder(IBinder binder) {
        return ((PpsBinder) binder).controller;
    }

    private static class PpsBinder extends Binder {
        final PpsController controller;

        PpsBinder(PpsController controller) {
            this.controller = controller;
        }
    }
}
