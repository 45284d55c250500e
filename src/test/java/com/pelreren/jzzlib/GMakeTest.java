/*
 * Starts a TCP Wi-Fi pairing through the GMake singleton with a network name and password, then
 * pumps the main looper until a callback writes its answer. Success must come with code 0 and a
 * JSON message holding a non-empty mac. A failure is turned into a string starting with "failed",
 * so the assertion message shows its code.
 */
package com.pelreren.jzzlib;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Wi-Fi pairing of the Jzz module: the device's AP address comes from the server setting. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GMakeTest {

    @Test
    public void tcpPairingSendsTheWifiAndGetsTheMac() throws Exception {
        // A one-element array lets the anonymous callback hand its answer out. It stays null until
        // a callback runs, which is what the wait loop polls.
        final String[] answer = {null};
        GMake.INSTANCE.startPairing(new PairParam(PairType.TCP, "home-wifi", "12345678"), new PairCallBack() {
            @Override
            public void pairSuccess(int code, String msg) {
                answer[0] = code + " " + msg;
            }

            @Override
            public void pairFailed(int code, String msg) {
                answer[0] = "failed " + code;
            }
        });
        long end = System.currentTimeMillis() + 10000;
        while (answer[0] == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(String.valueOf(answer[0]), answer[0] != null && answer[0].startsWith("0 "));
        // substring(2) drops the "0 " prefix built in pairSuccess, leaving only the JSON message.
        assertTrue(new JSONObject(answer[0].substring(2)).getString("mac").length() > 0);
    }
}
