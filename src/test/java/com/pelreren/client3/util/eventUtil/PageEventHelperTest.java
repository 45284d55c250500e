package com.pelreren.client3.util.eventUtil;

import static org.junit.Assert.assertTrue;

import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.user.AboutUsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Page analytics, started after the privacy consent: leaving a page reports its event ("ghome_page" to Umeng) with the time it
 * was shown and how long it stayed.
 */
@RunWith(RobolectricTestRunner.class)
public class PageEventHelperTest {

    @Test
    public void leavingAPageReportsItsVisit() {
        SelletorApplication.Instance().init();
        ActivityController<AboutUsActivity> about = Robolectric.buildActivity(AboutUsActivity.class).setup();
        ShadowLog.clear();

        about.pause();

        String report = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MobclickAgent")) {
            if (item.msg.startsWith("ghome_page") && item.msg.contains("eventId=p_about")) {
                report = item.msg;
            }
        }
        assertTrue(String.valueOf(ShadowLog.getLogsForTag("MobclickAgent")), report != null);
        assertTrue(report, report.contains("stayTime=") && report.contains("st=") && report.contains("jump="));
    }
}
