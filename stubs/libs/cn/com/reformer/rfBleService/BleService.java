/*
 * Stand-in for the Reformer ("LiFang") BLE door SDK's BleService (not the real SDK). No scanning
 * of its own: the door readers in range are the ones in the key's device map (field "aI", which
 * callers fill by reflection). Opening a reader in that map with a key succeeds and is reported
 * to the OnCompletedListener on the main thread; any other open is refused with code 1.
 */
package cn.com.reformer.rfBleService;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class BleService extends Service {

    private final RfBleKey rfBleKey = new RfBleKey();

    public class LocalBinder extends Binder {
        public BleService getService() {
            return BleService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new LocalBinder();
    }

    public RfBleKey getRfBleKey() {
        return rfBleKey;
    }

    public static class RfBleKey {

        private final HashMap<String, BleDevContext> aI = new HashMap<>();
        private boolean al;
        private final Handler main = new Handler(Looper.getMainLooper());
        private OnCompletedListener listener;

        public void init(String filter) {
            al = true;
        }

        public void setOnCompletedListener(OnCompletedListener listener) {
            this.listener = listener;
        }

        public synchronized ArrayList<BleDevContext> getDiscoveredDevices() {
            return new ArrayList<>(aI.values());
        }

        /** 0 when the command went out; the outcome comes to the OnCompletedListener. */
        public synchronized int openDoor(byte[] mac, int outputTime, String key) {
            if (!al || key == null || key.isEmpty() || !inRange(mac)) {
                return 1;
            }
            main.post(() -> {
                if (listener != null) {
                    listener.OnCompleted(mac, 0);
                }
            });
            return 0;
        }

        private boolean inRange(byte[] mac) {
            for (BleDevContext device : aI.values()) {
                if (Arrays.equals(device.mac, mac)) {
                    return true;
                }
            }
            return false;
        }

        public void free() {
            al = false;
        }
    }
}
