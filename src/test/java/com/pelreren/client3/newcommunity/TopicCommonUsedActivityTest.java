/*
 * Drives the topic list, the community tab's activity page and the all-activities list through the
 * app, and checks results both on screen and in the backend data read with StandInData. Tests that
 * open a screen directly sign in first, while the ones starting from the main screen go through
 * MainScreen.open and move on with MainScreen.next. keepOnly replaces a whole collection with one
 * item until resetBackend undoes it, so the test that uses it resets at both ends. The enrolment
 * test raises server counts and resets at the end, so later tests start from the original data.
 */
package com.pelreren.client3.newcommunity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.client3.LoginSession;
import com.pelreren.client3.MainScreen;
import com.pelreren.client3.R;
import com.pelreren.client3.Rows;
import com.pelreren.client3.StandInData;
import com.pelreren.client3.main.MainActivity;
import com.pelreren.client3.service.SignedInUser;
import com.pelreren.lib3.config.CommonLibConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Activities and topics: the community tab's 活动 page shows the activities and hot topics;
 * the topic list opens a topic, whose detail shows its paragraphs in order; 全部活动 (from the community
 * tab) lists the activities, and one that needs signing up opens with "立即报名", which enrols me once
 * (a second 立即报名 is refused); its discussion may be a picture alone.
 */
@RunWith(RobolectricTestRunner.class)
public class TopicCommonUsedActivityTest {

    @Test
    public void aTopicOfTheListOpensWithItsText() {
        LoginSession.resetBackend();
        SignedInUser.signIn();
        AllTopicActivity topics = Robolectric.buildActivity(AllTopicActivity.class).setup().get();
        RecyclerView list = topics.findViewById(R.id.rv_all_topic_list);
        // Rows are read only after this title arrives, since the list fills from a server answer.
        SignedInUser.await(() -> Rows.texts(list, R.id.tv_community_topic_title).contains("邻里美食节"));

        // indexOf gives the adapter position, which is then used as a child index; this holds
        // while the rows up to it are laid out from the top.
        int row = Rows.texts(list, R.id.tv_community_topic_title).indexOf("邻里美食节");
        LoginSession.click(list.getChildAt(row));
        Intent next = shadowOf(topics).getNextStartedActivity();
        assertEquals("topic", next.getStringExtra("type"));
        TopicCommonUsedActivity topic = Robolectric.buildActivity(TopicCommonUsedActivity.class, next).setup().get();
        LinearLayout content = topic.findViewById(R.id.ll_content);
        // Exactly two child views are awaited, and the first one is read below, so the order of
        // the paragraphs is checked by position.
        SignedInUser.await(() -> content.getChildCount() == 2);
        assertEquals("周六下午在中心花园举办邻里美食节，欢迎报名。", ((TextView) content.getChildAt(0)).getText().toString());
    }

    @Test
    public void aSingleTopicIsListedAndOpens() throws IOException {
        LoginSession.resetBackend();
        SignedInUser.signIn();
        // Item E1 is read from the collection as it stands and then made its only member, so the
        // list shows one topic at row 0.
        keepOnly("essences", StandInData.item("essences", "essenceId", "E1").toString());
        AllTopicActivity topics = Robolectric.buildActivity(AllTopicActivity.class).setup().get();
        RecyclerView list = topics.findViewById(R.id.rv_all_topic_list);
        SignedInUser.await(() -> Rows.texts(list, R.id.tv_community_topic_title).contains("邻里美食节"));

        LoginSession.click(list.getChildAt(0));
        assertEquals("E1", shadowOf(topics).getNextStartedActivity().getStringExtra("id"));
        LoginSession.resetBackend();
    }

    /** The collection holds only this item from now on (POST stub/data/collection), until stub/reset. */
    private static void keepOnly(String collection, String item) throws IOException {
        HttpURLConnection post = (HttpURLConnection) new URL(CommonLibConfig.SERVER_SETTING + "stub/data/" + collection).openConnection();
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        try (OutputStream out = post.getOutputStream()) {
            out.write(("[" + item + "]").getBytes(StandardCharsets.UTF_8));
        }
        // Opening the input stream sends the request and waits for the answer. An error status
        // makes HttpURLConnection throw IOException, which fails the test.
        post.getInputStream().close();
    }

    @Test
    public void theActivityPageOfTheCommunityTabShowsActivitiesAndTopics() {
        MainActivity main = MainScreen.open();
        LoginSession.click(main.findViewById(R.id.rb_main_community));
        LoginSession.waitFor(() -> MainScreen.seen(main, "全部活动"));
        // Tapping 活动 starts a CommunityActivity, which MainScreen.next picks up from the main
        // activity.
        MainScreen.tap(main, "活动");
        CommunityActivity page = MainScreen.next(main);
        LoginSession.waitFor(() -> MainScreen.seen(page, "社区亲子运动会"));
        assertTrue(MainScreen.seen(page, "邻里美食节"));
        // The empty-list text must not show once the activities have arrived.
        assertFalse(MainScreen.seen(page, "这里什么也没有"));
        // Both the names and their order in rv_activity_list are checked.
        assertEquals("[社区亲子运动会, 周末读书分享会]", Rows.texts(page.findViewById(R.id.rv_activity_list), R.id.tv_topic_title).toString());
    }

    /** An activity's detail loads its discussion (none yet for this one) under the text. */
    @Test
    public void anActivityOfAllActivitiesOpensWithItsDiscussion() {
        MainActivity main = MainScreen.open();
        LoginSession.click(main.findViewById(R.id.rb_main_community));
        LoginSession.waitFor(() -> MainScreen.seen(main, "全部活动"));
        MainScreen.tap(main, "全部活动");
        AllActivityInActivity activities = MainScreen.next(main);
        LoginSession.waitFor(() -> MainScreen.seen(activities, "社区亲子运动会"));

        MainScreen.tap(activities, "社区亲子运动会");
        TopicCommonUsedActivity activity = MainScreen.next(activities);
        LoginSession.waitFor(() -> MainScreen.seen(activity, "暂无活动讨论"));
    }

    /** A discussion of an activity may be a picture alone, with nothing typed. */
    @Test
    public void aDiscussionOfOnlyAPictureIsSent() {
        MainActivity main = MainScreen.open();
        LoginSession.click(main.findViewById(R.id.rb_main_community));
        LoginSession.waitFor(() -> MainScreen.seen(main, "全部活动"));
        MainScreen.tap(main, "全部活动");
        AllActivityInActivity activities = MainScreen.next(main);
        LoginSession.waitFor(() -> MainScreen.seen(activities, "社区亲子运动会"));
        MainScreen.tap(activities, "社区亲子运动会");
        TopicCommonUsedActivity activity = MainScreen.next(activities);
        LoginSession.click(activity.findViewById(R.id.tv_publish));
        TopicPublicCommonActivity discussion = MainScreen.next(activity);

        // Only a picture is chosen and nothing is typed. The page finishing shows that the send
        // still went through.
        MainScreen.pickPicture(discussion, R.id.gridview, "discussion");
        LoginSession.click(discussion.findViewById(R.id._evt_tv_topic_send));
        LoginSession.waitFor(discussion::isFinishing);
    }

    @Test
    public void signingUpForAnActivityOfAllActivitiesEnrolsMe() {
        MainActivity main = MainScreen.open();
        LoginSession.click(main.findViewById(R.id.rb_main_community));
        LoginSession.waitFor(() -> MainScreen.seen(main, "全部活动"));
        MainScreen.tap(main, "全部活动");
        AllActivityInActivity activities = MainScreen.next(main);
        LoginSession.waitFor(() -> MainScreen.seen(activities, "社区亲子运动会"));
        // The counts before signing up: 12 enrolled, which becomes 13 after.
        assertTrue(MainScreen.seen(activities, "12人报名 | 3人关注 | 20人觉得赞"));

        MainScreen.tap(activities, "社区亲子运动会");
        TopicCommonUsedActivity activity = MainScreen.next(activities);
        LoginSession.waitFor(() -> MainScreen.seen(activity, "立即报名"));
        MainScreen.tap(activity, "立即报名");
        LoginSession.waitFor(() -> "报名成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(MainScreen.seen(activity, "立即报名"));
        // enrollCount rises from 12 to 13 on the server, and an enrol record for activity A1 holds
        // user id 10001.
        assertEquals(13, StandInData.item("activities", "activityId", "A1").get("enrollCount").getAsInt());
        assertTrue(StandInData.item("activityEnrolls", "activityId", "A1").get("userId").getAsString().contains("10001"));

        // opened again, its 立即报名 is refused: I am enrolled once
        MainScreen.tap(activities, "社区亲子运动会");
        TopicCommonUsedActivity again = MainScreen.next(activities);
        // The fresh detail page offers 立即报名 again; the refusal shows only as the toast awaited
        // below.
        LoginSession.waitFor(() -> MainScreen.seen(again, "立即报名"));
        MainScreen.tap(again, "立即报名");
        LoginSession.waitFor(() -> "您已报名该活动".equals(ShadowToast.getTextOfLatestToast()));
        // The count stays at 13 because the refused attempt adds no enrolment.
        assertEquals(13, StandInData.item("activities", "activityId", "A1").get("enrollCount").getAsInt());
        // Resets so the raised count and the enrol record do not reach other tests.
        LoginSession.resetBackend();
    }
}
