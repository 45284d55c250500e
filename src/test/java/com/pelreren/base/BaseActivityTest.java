/*
 * Drives BaseActivity's post-and-report path with a minimal screen. An answer is fetched through
 * doPost and compared with what the screen then shows. One test passes a business error to
 * showToast itself. The other lets an expired session trigger the logout handling without help.
 */
package com.pelreren.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.NewHttpListener;
import com.pelreren.lib3.http.rsa.HttpUtil;
import com.pelreren.lib3.model.BaseParamtersModel;
import com.pelreren.lib3.model.BaseResultModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

/** How a screen built on BaseActivity reports an answer: its desc as a toast, -10001 logs out. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /**
     * The smallest concrete screen: it only sets a layout, so the tests see BaseActivity's own
     * behaviour.
     */
    public static class Screen extends BaseActivity {
        @Override
        public void initView() {
            setContentView(R.layout.activity_forum_base);
        }

        @Override
        public void initData() {
        }
    }

    private Application app;
    private Screen screen;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        HttpClient.init(app);
        // A user and a session are set before the activity is built, so requests carry them.
        HttpUtil.USER_ID = "10001";
        HttpUtil.SESSION_ID = "session-10001";
        screen = Robolectric.buildActivity(Screen.class).setup().get();
    }

    @Test
    public void errorCodeIsShownAsItsDesc() {
        // The coupon exchange answers with code 20001. The test hands the desc to showToast
        // itself, so it checks only how the desc is displayed.
        BaseResultModel result = doPost("ghome/coupon/couponExchange.do");
        assertEquals(20001, result.getCode());
        screen.showToast(result.getDesc(), result.getCode());
        assertEquals("兑换码无效", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void expiredSessionLogsOut() {
        // Swapping in this session id makes the next request answer -10001, as the assertion below
        // checks.
        HttpUtil.SESSION_ID = "session-expired";
        BaseResultModel result = doPost("ghome/user/getUserInfo.do");
        assertEquals(-10001, result.getCode());
        // Runs any main-thread work posted with the answer before the toast and the started
        // activity are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(screen.getString(R.string.token_exception), ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals("com.pelreren.client3.user.login.LoginActivity", next.getComponent().getClassName());
    }

    private BaseResultModel doPost(String url) {
        AtomicReference<BaseResultModel> ref = new AtomicReference<>();
        // Both failure and success store the model because the test inspects the code either way.
        screen.doPost(url, new BaseParamtersModel(), false, BaseResultModel.class, new NewHttpListener<BaseResultModel>(BaseResultModel.class) {
            @Override
            public void onFailed(BaseResultModel data) {
                ref.set(data);
            }

            @Override
            public void onSucceed(BaseResultModel data) {
                ref.set(data);
            }
        });
        // Polls for up to 10 seconds. Each round idles the main looper so that posted callbacks
        // are delivered, then sleeps briefly so the request can progress.
        long end = System.currentTimeMillis() + 10000;
        while (ref.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // If neither callback arrived in time, the test fails here instead of returning null.
        assertTrue("no answer", ref.get() != null);
        return ref.get();
    }
}
