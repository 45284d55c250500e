package com.tencent.mmkv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MMKVTest {

    @Test
    public void keepsValuesPerMmapId() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        MMKV.defaultMMKV().putString("gateway_ip", "a").putInt("n", 3);
        MMKV.mmkvWithID("MULTI_PROCESS_MMKV_ID", MMKV.MULTI_PROCESS_MODE).putString("gateway_ip", "b");

        assertEquals("a", MMKV.defaultMMKV().getString("gateway_ip", ""));
        assertEquals(3, MMKV.defaultMMKV().getInt("n", 0));
        assertEquals("b", MMKV.mmkvWithID("MULTI_PROCESS_MMKV_ID", MMKV.MULTI_PROCESS_MODE).getString("gateway_ip", ""));
        assertFalse(MMKV.mmkvWithID("other").containsKey("gateway_ip"));

        Bundle user = new Bundle();
        user.putString("name", "x");
        MMKV.defaultMMKV().encode("user", user);
        assertEquals("x", MMKV.defaultMMKV().decodeParcelable("user", Bundle.class).getString("name"));
        MMKV.defaultMMKV().remove("user");
        assertTrue(MMKV.defaultMMKV().containsKey("n"));
        assertNull(MMKV.defaultMMKV().decodeParcelable("user", Bundle.class));
    }
}
