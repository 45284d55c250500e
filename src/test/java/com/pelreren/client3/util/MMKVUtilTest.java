/*
 * Writes a string, an int and a Bundle through MMKVUtil, then replaces MMKVUtil's shared
 * defaultMMKV handle with a freshly fetched default instance. It reads each value back with a
 * fallback that differs from the stored one, so a pass shows the values came from the store and
 * not from the fallback.
 */
package com.pelreren.client3.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's store as SelletorApplication sets it up: what is put stays, also for a fresh handle on it. */
@RunWith(RobolectricTestRunner.class)
public class MMKVUtilTest {

    @Test
    public void keepsWhatIsPut() {
        MMKVUtil.setString("LoginAccount", "13800000000");
        MMKVUtil.setInt("CUR_ENVIRONMENT_MODE", 3);
        Bundle user = new Bundle();
        user.putString("name", "x");
        MMKVUtil.encodeParcel("user", user);

        // Swapping the static handle before reading means the reads go through a new handle, so
        // values held only by the old handle object would not pass.
        MMKVUtil.defaultMMKV = MMKV.defaultMMKV();
        assertEquals("13800000000", MMKVUtil.getString("LoginAccount", null));
        // The fallback 2 differs from the stored 3, so a lost write fails here.
        assertEquals(3, MMKVUtil.getInt("CUR_ENVIRONMENT_MODE", 2));
        assertEquals("x", MMKVUtil.decodeParcelable("user", Bundle.class).getString("name"));
        assertTrue(MMKVUtil.containsKey("user"));
        // The account key must be absent from the store opened with this ID, so the write went
        // only to the default store.
        assertFalse(MMKV.mmkvWithID("MULTI_PROCESS_MMKV_ID").containsKey("LoginAccount"));
    }
}
