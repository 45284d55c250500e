/*
 * Drives the mine tab of the main screen into the activity list, checks each of its two pages by
 * the rows they render, and follows one row into the activity detail. The helper list finds a
 * page's RecyclerView by the type argument its fragment was created with, so the check does not
 * depend on which page is currently shown. The detail check reads the intent the list started and
 * builds that activity by hand from it, because Robolectric records started activities instead of
 * launching them.
 */
package com.pelreren.client3.newcommunity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.client3.LoginSession;
import com.pelreren.client3.MainScreen;
import com.pelreren.client3.R;
import com.pelreren.client3.Rows;
import com.pelreren.client3.main.MainActivity;
import com.pelreren.client3.service.SignedInUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * My activities (the mine tab's 我的活动): the activity I signed up for is shown under
 * "我参与的活动", the one I liked is listed under "我觉得赞的活动", and one opens its detail page.
 */
@RunWith(RobolectricTestRunner.class)
public class MyActivityListActivityTest {

    /**
     * Matches on the fragment's "type" argument rather than on its position. The first match wins,
     * and if no fragment matches, an AssertionError names the missing type.
     */
    private static RecyclerView list(MyActivityListActivity mine, String type) {
        for (Fragment page : mine.getSupportFragmentManager().getFragments()) {
            if (type.equals(page.getArguments().getString("type"))) {
                return page.getView().findViewById(R.id.rv_all_activity_list);
            }
        }
        throw new AssertionError("no page " + type);
    }

    @Test
    public void myActivitiesAreListedAndOneOpens() {
        MainActivity main = MainScreen.open();
        LoginSession.click(main.findViewById(R.id.rb_main_mine));
        LoginSession.waitFor(() -> MainScreen.seen(main, "我的活动"));
        LoginSession.click(main.findViewById(R.id.cl_mine_activity));
        MyActivityListActivity mineList = MainScreen.next(main);
        assertTrue(MainScreen.seen(mineList, "我参与的活动"));
        LoginSession.waitFor(() -> MainScreen.seen(mineList, "周末读书分享会"));
        assertEquals("[周末读书分享会]", Rows.texts(list(mineList, MyActivityListFragment.ATTEND_ACTIVITY), R.id.mTxtName).toString());
        RecyclerView liked = list(mineList, MyActivityListFragment.INTEREST_ACTIVITY);
        // The liked page fills on its own, so its rows are awaited separately before they are
        // read.
        LoginSession.waitFor(() -> !Rows.texts(liked, R.id.mTxtName).isEmpty());
        assertEquals("[社区亲子运动会]", Rows.texts(liked, R.id.mTxtName).toString());

        MainScreen.tap(mineList, "周末读书分享会");
        Intent detail = shadowOf(mineList).getNextStartedActivity();
        assertEquals("A2", detail.getStringExtra("id"));
        assertEquals("activity", detail.getStringExtra("type"));
        TopicCommonUsedActivity activity = Robolectric.buildActivity(TopicCommonUsedActivity.class, detail).setup().get();
        WebView page = activity.findViewById(R.id.wv_detail);
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("h5/activity/a2.html"));
        SignedInUser.settle();
    }
}
