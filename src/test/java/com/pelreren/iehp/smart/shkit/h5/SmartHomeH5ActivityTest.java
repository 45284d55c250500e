/*
 * Opens SmartHomeH5Activity on ConstantAPI.URL_H5 and plays the page's side of the bridge: two
 * JSON messages go straight to the object registered under _dsbridge. One sets the title to 一键回家
 * and one asks for native page type 2 with sceneTplId 1. The next started intent must then name
 * AddOrEditSceneActivity and carry that id.
 */
package com.pelreren.iehp.smart.shkit.h5;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.pelreren.iehp.smart.shkit.KitSession;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.activity.scene.AddOrEditSceneActivity;
import com.pelreren.iehp.smart.shlib.constants.ConstantAPI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

import wendu.dsbridge.DWebView;

/** The kit's H5 pages: the page names its title and opens a scene template through the native bridge. */
@RunWith(RobolectricTestRunner.class)
public class SmartHomeH5ActivityTest {

    @Test
    public void thePageSetsItsTitleAndOpensASceneTemplate() throws Exception {
        KitSession.start();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SmartHomeH5Activity.class)
                .putExtra("url", ConstantAPI.URL_H5);
        SmartHomeH5Activity page = Robolectric.buildActivity(SmartHomeH5Activity.class, open).setup().get();
        DWebView web = page.findViewById(R.id.dwebview);

        // funName inside data picks the native action; the other keys of data are its arguments.
        pageCalls(web, "{\"data\":{\"funName\":\"setTopTitle\",\"title\":\"一键回家\"}}");
        KitSession.await(() -> "一键回家".contentEquals(((TextView) page.findViewById(R.id.tv_title)).getText()));
        pageCalls(web, "{\"data\":{\"funName\":\"openNativePage\",\"type\":2,\"param\":{\"sceneTplId\":1}}}");
        Intent template = shadowOf(page).getNextStartedActivity();
        assertEquals(AddOrEditSceneActivity.class.getName(), template.getComponent().getClassName());
        // The default 0 differs from the sent 1, so a missing extra fails this check.
        assertEquals(1, template.getIntExtra("sceneTplId", 0));
    }

    /** What the page's script does: window._dsbridge.call("call", json). */
    private static void pageCalls(DWebView web, String json) throws Exception {
        // The interface object is found on the web view's shadow by name, and its call(String,
        // String) is invoked by reflection with "call" and the message.
        Object bridge = shadowOf(web).getJavascriptInterface("_dsbridge");
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        call.invoke(bridge, "call", json);
    }
}
