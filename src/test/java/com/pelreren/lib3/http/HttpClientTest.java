/*
 * Exercises the HTTP client's encrypted request flow. The first test fetches a 3DES key, checks it
 * against its MD5, installs it in HttpUtil.DES_KEY, then posts and reads the result. The second
 * test expects a post with no key to be refused with code -6, and the third checks that Des3_g
 * round-trips text. setUp points SERVER_URL at the server setting, initializes the client and
 * clears the key before each test. Results come back through Capture listeners, and await pumps
 * the main looper until one is set.
 */
package com.pelreren.lib3.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.pelreren.lib3.config.CommonLibConfig;
import com.pelreren.lib3.http.rsa.Des3_g;
import com.pelreren.lib3.http.rsa.HttpUtil;
import com.pelreren.lib3.model.BaseResultModel;
import com.pelreren.lib3.util.MD5Util;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/** The request protocol against the stand-in backend: key exchange, encrypted post, the -6 refusal. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpClientTest {

    public static class KeyResult extends BaseResultModel {
        String privateKey;
        String md5;
    }

    public static class NoticeResult extends BaseResultModel {
        List<Map<String, Object>> result;
    }

    @Before
    public void setUp() {
        CommonLibConfig.SERVER_URL = CommonLibConfig.SERVER_SETTING + "api/";
        HttpClient.init(RuntimeEnvironment.getApplication());
        // Cleared before every test so that a key installed by the exchange test cannot change the
        // outcome of the -6 test, whatever order they run in.
        HttpUtil.DES_KEY = "";
    }

    @Test
    public void keyExchangeThenEncryptedPostSucceeds() {
        Capture<KeyResult> key = new Capture<KeyResult>() {
        };
        HttpClient.get3desKey("code/getPrivateKey.do", key);
        KeyResult keyResult = await(key);
        assertEquals(0, keyResult.getCode());
        // Strips the first three and the last five characters. For example, a 32-character
        // privateKey yields a 24-character key, the same length as the key used in des3RoundTrip.
        String des = keyResult.privateKey.substring(3, keyResult.privateKey.length() - 5);
        assertTrue(MD5Util.getMD5Str(des).equalsIgnoreCase(keyResult.md5));
        // Installing the key here is what lets the next post go out encrypted. The -6 test posts
        // without it.
        HttpUtil.DES_KEY = des;

        Capture<NoticeResult> notices = new Capture<NoticeResult>() {
        };
        HttpClient.post("anno/annoListQuery.do", new HashMap<String, Object>(), notices);
        NoticeResult result = await(notices);
        // This endpoint reports success as 10000, unlike the 0 of the key call.
        assertEquals(10000, result.getCode());
        assertFalse(result.result.isEmpty());
        assertTrue(result.result.get(0).containsKey("title"));
    }

    @Test
    public void encryptedPostWithoutKeyIsRefusedWithMinus6() {
        Capture<BaseResultModel> failed = new Capture<BaseResultModel>() {
        };
        HttpClient.post("anno/annoListQuery.do", new HashMap<String, Object>(), failed);
        // The result is read without await, so the refusal has to reach onFailed during the post
        // call itself, or get() would return null and this line would throw.
        assertEquals(-6, failed.get().getCode());
        assertFalse(failed.succeeded);
    }

    @Test
    public void des3RoundTrip() throws Exception {
        String plain = "{\"userId\":\"9\",\"name\":\"张三\"}";
        String cipher = Des3_g.encode(plain, "standinstandinstandin24k");
        assertFalse(cipher.contains("张三"));
        assertEquals(plain, Des3_g.decode(cipher, "standinstandinstandin24k"));
    }

    /** Keeps what the request hands back; subclass it with the result type ({@code new Capture<X>() {}}). */
    static class Capture<T> extends SimpleHttpListener<T> {
        /**
         * Both callbacks set it, so a non-null value only means that an answer arrived, and
         * succeeded tells which branch it was. A callback given null data would look to await like
         * no answer at all.
         */
        final AtomicReference<T> value = new AtomicReference<>();
        boolean succeeded;

        @Override
        public void onFailed(T data) {
            value.set(data);
        }

        @Override
        public void onSucceed(T data) {
            succeeded = true;
            value.set(data);
        }

        T get() {
            return value.get();
        }
    }

    /** Callbacks arrive on the main looper, as on a device. */
    static <T> T await(Capture<T> ref) {
        // Polls for up to ten seconds in 10 ms steps. On timeout it returns null instead of
        // failing, so the caller's next dereference or assertion is what fails.
        long end = System.currentTimeMillis() + 10000;
        while (ref.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Rethrown as an AssertionError so the helper needs no throws clause.
                throw new AssertionError(e);
            }
        }
        return ref.get();
    }
}
