package com.pelreren.client3.newcommunity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.pelreren.client3.LoginSession;
import com.pelreren.client3.MainScreen;
import com.pelreren.client3.R;
import com.pelreren.client3.main.MainActivity;
import com.pelreren.client3.service.SignedInUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * My activities (CS07, the mine tab's 我的活动 of HM15): the activities I take part in are shown
 * under their tab, and one opens its detail page.
 */
@RunWith(RobolectricTestRunner.class)
public class MyActivityListActivityTest {

    @Test
    public void myActivitiesAreListedAndOneOpens() {
        MainActivity main = MainScreen.open();
        LoginSession.click(main.findViewById(R.id.rb_main_mine));
        LoginSession.waitFor(() -> MainScreen.seen(main, "我的活动"));
        LoginSession.click(main.findViewById(R.id.cl_mine_activity));
        MyActivityListActivity mineList = MainScreen.next(main);
        assertTrue(MainScreen.seen(mineList, "我参与的活动"));
        LoginSession.waitFor(() -> MainScreen.seen(mineList, "社区亲子运动会"));

        MainScreen.tap(mineList, "社区亲子运动会");
        Intent detail = shadowOf(mineList).getNextStartedActivity();
        assertEquals("A1", detail.getStringExtra("id"));
        assertEquals("activity", detail.getStringExtra("type"));
        TopicCommonUsedActivity activity = Robolectric.buildActivity(TopicCommonUsedActivity.class, detail).setup().get();
        WebView page = activity.findViewById(R.id.wv_detail);
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("h5/activity/a1.html"));
        SignedInUser.settle();
    }
}
