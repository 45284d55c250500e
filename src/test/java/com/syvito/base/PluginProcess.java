package com.syvito.base;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Instrumentation;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;

import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowInstrumentation;

import java.lang.reflect.Method;

/**
 * Test helper. Robolectric binds no service by itself: this answers the plug-in managers' binding of
 * the plug-in process service (AppPluginProcessPPS) with one service for the whole JVM, as one process
 * would, and reads the activities that process started (plug-in screens).
 */
public final class PluginProcess {
    private static IBinder binder;
    private static Instrumentation instrumentation;

    public static void bind(Application app) {
        if (binder == null) {
            binder = Robolectric.setupService(AppPluginProcessPPS.class).onBind(new Intent());
            instrumentation = ShadowInstrumentation.getInstrumentation();
        }
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AppPluginProcessPPS.class), binder);
    }

    public static Intent nextStartedActivity() throws Exception {
        Method next = ShadowInstrumentation.class.getDeclaredMethod("getNextStartedActivity");
        next.setAccessible(true);
        return (Intent) next.invoke(Shadow.extract(instrumentation));
    }
}
