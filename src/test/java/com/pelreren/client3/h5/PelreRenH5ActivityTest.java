/*
 * Builds PelreRenH5Activity from the intents it is given and checks what its WebView and title bar
 * show. The first test goes through startH5Activity with a title. The second builds the intent
 * itself, with only a url whose query holds __fs=1.
 */
package com.pelreren.client3.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelreren.client3.R;
import com.pelreren.lib3.config.CommonLibConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app browser: a page of the H5 server opens in PelreRenH5Activity, with a cache-busting
 * query value, under the title it was opened with; once loaded, the page gets the JS bridge.
 */
@RunWith(RobolectricTestRunner.class)
public class PelreRenH5ActivityTest {

    @Test
    public void aWebPageOpensInTheAppBrowser() {
        String page = CommonLibConfig.H5_URL + "activitiestopics/html/activityDetail.html?id=1";
        AppCompatActivity from = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PelreRenH5Activity.startH5Activity(from, page, "活动详情");
        Intent opened = shadowOf(from).getNextStartedActivity();

        PelreRenH5Activity browser = Robolectric.buildActivity(PelreRenH5Activity.class, opened).setup().get();
        WebView web = browser.findViewById(R.id.wv_detail);
        String loaded = shadowOf(web).getLastLoadedUrl();
        // The page already has a query, so the added value follows an '&'. For example,
        // "...activityDetail.html?id=1" loads as "...?id=1&0." plus more characters, and only that
        // prefix is fixed.
        assertTrue(loaded, loaded.startsWith(page + "&0."));
        assertEquals("活动详情", ((TextView) browser.findViewById(R.id.tv_toptitle)).getText().toString());

        // Robolectric's WebView loads nothing, so the test calls the client's start and finish
        // callbacks itself and then reads the last script the page was given.
        shadowOf(web).getWebViewClient().onPageStarted(web, loaded, null);
        shadowOf(web).getWebViewClient().onPageFinished(web, loaded);
        String js = shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(js, js.contains("LDJSBridgeServiceReady"));
    }

    @Test
    public void aPageAskingForFullScreenOpensWithoutTheTitleBar() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PelreRenH5Activity.class)
                .putExtra("url", CommonLibConfig.H5_URL + "game/index.html?a=1&__fs=1");
        PelreRenH5Activity browser = Robolectric.buildActivity(PelreRenH5Activity.class, open).setup().get();
        // No title extra is passed here, and the whole bar is checked as GONE, not just left
        // blank.
        assertEquals(View.GONE, browser.findViewById(R.id.include_actionbar).getVisibility());
    }
}
