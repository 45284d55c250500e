package wendu.dsbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DWebViewTest {

    public static class Api {
        @JavascriptInterface
        public void call(Object arg, CompletionHandler<String> handler) {
            handler.complete("hello " + ((JSONObject) arg).optString("funName"));
        }
    }

    @Test
    public void answersCallsBothWays() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DWebView webView = new DWebView(activity);
        webView.addJavascriptObject(new Api(), null);
        DWebView.Bridge bridge = (DWebView.Bridge) shadowOf(webView).getJavascriptInterface("_dsbridge");

        // the page calls the native "call" with an object and a callback
        String sync = bridge.call("call", "{\"data\":{\"funName\":\"getUserInfo\"},\"_dscbstub\":\"dscb0\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, new JSONObject(sync).getInt("code"));
        String js = shadowOf(webView).getLastEvaluatedJavascript();
        assertTrue(js, js.contains("dscb0({\"code\":0,\"data\":\"hello getUserInfo\"}.data)"));

        // native calls the page's handler, the page returns a value
        StringBuilder got = new StringBuilder();
        webView.callHandler("clickNavRightBut", (OnReturnValue<Object>) got::append);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(webView).getLastEvaluatedJavascript().contains("\"method\":\"clickNavRightBut\""));
        bridge.call("_dsb.returnValue", "{\"data\":{\"id\":0,\"data\":\"saved\",\"complete\":true}}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("saved", got.toString());
    }
}
