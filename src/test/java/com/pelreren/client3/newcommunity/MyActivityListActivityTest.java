package com.pelreren.client3.newcommunity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.client3.LoginSession;
import com.pelreren.client3.R;
import com.pelreren.client3.Rows;
import com.pelreren.client3.main.NewMineFragment;
import com.pelreren.client3.service.SignedInUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * My activities (CS07) from the mine tab: the activities I take part in are listed, and one opens
 * its detail page.
 */
@RunWith(RobolectricTestRunner.class)
public class MyActivityListActivityTest {

    @Test
    public void myActivitiesAreListedAndOneOpens() throws Exception {
        LoginSession.resetBackend();
        SignedInUser.signIn();
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        NewMineFragment mine = new NewMineFragment(main);
        LoginSession.click(mine.getView().findViewById(R.id.cl_mine_activity));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MyActivityListActivity.class.getName(), next.getComponent().getClassName());

        MyActivityListActivity mineList = Robolectric.buildActivity(MyActivityListActivity.class, next).setup().get();
        View attended = null;
        for (Fragment page : mineList.getSupportFragmentManager().getFragments()) {
            if (MyActivityListFragment.ATTEND_ACTIVITY.equals(page.getArguments().getString("type"))) {
                attended = page.getView();
            }
        }
        RecyclerView list = attended.findViewById(R.id.rv_all_activity_list);
        SignedInUser.await(() -> Rows.texts(list, R.id.mTxtName).contains("社区亲子运动会"));

        LoginSession.click(list.getChildAt(Rows.texts(list, R.id.mTxtName).indexOf("社区亲子运动会")));
        Intent detail = shadowOf(mineList).getNextStartedActivity();
        assertEquals("A1", detail.getStringExtra("id"));
        assertEquals("activity", detail.getStringExtra("type"));
        TopicCommonUsedActivity activity = Robolectric.buildActivity(TopicCommonUsedActivity.class, detail).setup().get();
        WebView page = activity.findViewById(R.id.wv_detail);
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("h5/activity/a1.html"));
        SignedInUser.settle();
    }
}
