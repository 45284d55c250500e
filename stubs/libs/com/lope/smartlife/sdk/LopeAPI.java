/*
 * Stand-in for the Lope BLE lock and elevator SDK's LopeAPI (not the real SDK). No lock is in
 * range of a scan and no advertisement is recognised as a Lope lock; a lock the app already found
 * opens when given a key, and an elevator controller lights the floor asked for. Callbacks come on
 * the main thread.
 */
package com.lope.smartlife.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class LopeAPI {

    /** Scan ended without a lock in range. */
    private static final int SCAN_NOTHING_FOUND = 1;
    private static final int OPEN_NO_KEY = 2;

    private static LopeAPI instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private ILopeStateListener listener;

    public static void create(Context context, boolean debug) {
        if (instance == null) {
            instance = new LopeAPI();
        }
    }

    public static LopeAPI get() {
        return instance;
    }

    public void setListener(ILopeStateListener listener) {
        this.listener = listener;
    }

    public void init(String appKey) {
        main.post(() -> {
            if (listener != null) {
                listener.onInitSuccess();
            }
        });
    }

    public void startScan(int times, boolean reportMode) {
        main.post(() -> {
            if (listener != null) {
                listener.onScanning();
                listener.onScanFail(SCAN_NOTHING_FOUND);
            }
        });
    }

    public void stopScan() {
    }

    public Object parseAdvertisementData(byte[] scanRecord) {
        return null;
    }

    public void openLock(String mac, String key, int fwVersion) {
        main.post(() -> {
            if (listener == null) {
                return;
            }
            if (key == null || key.isEmpty()) {
                listener.onOpenFailed(OPEN_NO_KEY);
                return;
            }
            listener.onConnected();
            listener.onOpenSuccess();
            listener.onDisconnected();
        });
    }

    public void lightLift(String mac, int num, ILightLiftListener lightLiftListener) {
        main.post(lightLiftListener::onLightLiftSuccess);
    }
}
