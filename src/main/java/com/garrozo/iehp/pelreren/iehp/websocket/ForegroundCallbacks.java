/*
 * Counts started activities to tell listeners when the app moves between foreground and
 * background. init registers one shared instance with the Application. Listeners are notified only
 * when the count changes between zero and one.
 */
package com.garrozo.iehp.pelreren.iehp.websocket;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 监听应用切到前台/后台（按已启动的 Activity 计数）
 */
public class ForegroundCallbacks implements Application.ActivityLifecycleCallbacks {

    public interface Listener {
        void onBecameForeground();

        void onBecameBackground();
    }

    private static ForegroundCallbacks instance;
    /**
     * Copy-on-write, so a listener added while events are being dispatched does not break the
     * loop.
     */
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Counts activities that have started but not yet stopped. For example: A starts (0 to 1,
     * foreground), B starts (1 to 2), A stops (2 to 1, no event), B stops (1 to 0, background).
     */
    private int started;

    public static ForegroundCallbacks init(Application application) {
        // Only the first call registers. Later calls return the same instance and ignore their
        // application argument.
        if (instance == null) {
            instance = new ForegroundCallbacks();
            application.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (started++ == 0) {
            for (Listener l : listeners) {
                l.onBecameForeground();
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // On rotation the old activity stops before the new one starts. The count briefly reaches
        // zero, so listeners see background and then foreground.
        if (--started == 0) {
            for (Listener l : listeners) {
                l.onBecameBackground();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
