/*
 * Exercises MainActivity's community tab and the pages it opens: the tab's three lists, a post's
 * detail Intent, publishing a post and seeing it only after a pull to refresh, and the
 * neighbourhood page with its follow buttons. Rows are read by view id through Rows.texts, and
 * asynchronous loads are awaited with LoginSession.waitFor. Tests that change backend data call
 * LoginSession.resetBackend at their end, and the follow test adds a second post by the same user
 * before opening the tab.
 */
package com.pelreren.client3.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.client3.LoginSession;
import com.pelreren.client3.MainScreen;
import com.pelreren.client3.R;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.StandInData;
import com.pelreren.client3.newcommunity.CommunityActivity;
import com.pelreren.client3.newcommunity.NeighbourhoodDetailActivity;
import com.pelreren.client3.Rows;
import com.pelreren.client3.newcommunity.SendPublicTrendsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The community tab: it shows my community's neighbour posts, activities and idle goods; a post
 * opens in its detail; a post published from the tab's publish button shows once the tab is pulled to
 * refresh; its 晒家 opens the neighbourhood's posts, where following a neighbour shows on all their posts.
 * Its 全部活动: TopicCommonUsedActivityTest.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityFragmentTest {

    @Test
    public void theCommunityTabShowsPostsActivitiesAndIdleGoods() {
        // Both calls run before buildActivity, so the main screen is created with the seeded user
        // and this setting.
        LoginSession.seededUser();
        SelletorApplication.disableNeedGuide();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LoginSession.click(main.findViewById(R.id.rb_main_community));
        RecyclerView posts = main.findViewById(R.id.rv_neighbour);
        // Posts arrive asynchronously; the test waits until this text is among the rows'
        // tv_context texts.
        LoginSession.waitFor(() -> Rows.texts(posts, R.id.tv_context).contains("周末小区里的花开得真好！"));
        // two activities: each card shows its title in the compact line
        assertTrue(Rows.texts(main.findViewById(R.id.rv_activity), R.id.tv_content2).toString().contains("社区亲子运动会"));
        // The idle-goods list must hold exactly this one title, since the whole list is compared.
        assertEquals("[九成新儿童自行车]", Rows.texts(main.findViewById(R.id.rv_idle), R.id.tv_title).toString());

        // The index of the matching text in the texts list is used as the child index of the row
        // to tap.
        LoginSession.click(posts.getChildAt(Rows.texts(posts, R.id.tv_context).indexOf("周末小区里的花开得真好！")));
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(NeighbourhoodDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail page receives the tapped post's id in the extra "id".
        assertEquals("T1", detail.getStringExtra("id"));

        // publishing from the tab, then pulling the tab down re-reads it with my new post
        LoginSession.click(main.findViewById(R.id.tv_publish));
        // The compose page starts only after both taps, tv_publish and then ll_share_activity.
        LoginSession.click(main.findViewById(R.id.ll_share_activity));
        Intent compose = shadowOf(main).getNextStartedActivity();
        assertEquals(SendPublicTrendsActivity.class.getName(), compose.getComponent().getClassName());
        SendPublicTrendsActivity page = Robolectric.buildActivity(SendPublicTrendsActivity.class, compose).setup().get();
        ((EditText) page.findViewById(R.id.et_content)).setText("周六一起打羽毛球");
        LoginSession.click(page.findViewById(R.id.tv_send_button));
        // Sending finishes the compose page, so waiting for isFinishing means the send has gone
        // through before the tab is checked.
        LoginSession.waitFor(page::isFinishing);
        // The new post must not appear yet; this shows that the refresh below is what brings it
        // in.
        assertFalse(Rows.texts(posts, R.id.tv_context).contains("周六一起打羽毛球"));
        ((SmartRefreshLayout) main.findViewById(R.id.maintab_refresh_Layout)).autoRefresh();
        LoginSession.waitFor(() -> Rows.texts(posts, R.id.tv_context).contains("周六一起打羽毛球"));
        // Resetting removes the published post so that later tests see only the seeded posts.
        LoginSession.resetBackend();
    }

    @Test
    public void theNeighbourhoodPageShowsThePosts() {
        // MainScreen.next gives the activity that the main screen started from the neighbourhood
        // tap.
        MainActivity main = MainScreen.open();
        LoginSession.click(main.findViewById(R.id.rb_main_community));
        LoginSession.click(main.findViewById(R.id.community_text_neighbourhood));
        CommunityActivity neighbourhood = MainScreen.next(main);
        LoginSession.waitFor(() -> MainScreen.seen(neighbourhood, "周末小区里的花开得真好！"));
        assertTrue(MainScreen.seen(neighbourhood, "李四"));
    }

    @Test
    public void followingANeighbourShowsOnAllTheirPosts() {
        MainActivity main = MainScreen.open();
        // The added post has the same userId as the seeded post and isFollow "0", so the
        // neighbourhood page lists two posts by one user, neither followed.
        StandInData.add("posts", "{\"topicId\": \"T2\", \"objectId\": \"T2\", \"userId\": \"10002\", \"nickName\": \"李四\", "
                + "\"userName\": \"李四\", \"headImgUrl\": \"avatar/10002.png\", \"content\": \"楼下新开了一家面包店\", \"type\": \"01\", "
                + "\"businessType\": \"01\", \"createDate\": \"2024-05-09 09:00:00\", \"belaudCount\": 0, \"commentCount\": 0, "
                + "\"isBelaud\": \"00\", \"isFollow\": \"0\", \"follow\": \"0\", \"projectCode\": \"P001\", \"status\": \"01\", "
                + "\"commentList\": [], \"newCommentList\": [], \"newBelaudUserList\": []}");
        LoginSession.click(main.findViewById(R.id.rb_main_community));
        LoginSession.click(main.findViewById(R.id.community_text_neighbourhood));
        CommunityActivity neighbourhood = MainScreen.next(main);
        RecyclerView posts = neighbourhood.findViewById(R.id.rv_neighbourhood_data);
        // The test waits until both posts' follow buttons are shown before reading their texts.
        LoginSession.waitFor(() -> Rows.texts(posts, R.id.attention_man).size() == 2);
        assertEquals("[关注, 关注]", Rows.texts(posts, R.id.attention_man).toString());

        // following 李四 on one post: both of his posts show it
        Rows.tap(posts, "关注");
        // Both buttons change because following is per user, not per post; the test waits for the
        // first change and then expects both.
        LoginSession.waitFor(() -> Rows.texts(posts, R.id.attention_man).contains("取消关注"));
        assertEquals("[取消关注, 取消关注]", Rows.texts(posts, R.id.attention_man).toString());
        // The reset drops the added post and the follow so later tests start from seeded data.
        LoginSession.resetBackend();
    }

}
