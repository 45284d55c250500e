package com.pelreren.client3.newcommunity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.client3.LoginSession;
import com.pelreren.client3.R;
import com.pelreren.client3.Rows;
import com.pelreren.client3.StandInData;
import com.pelreren.client3.service.SignedInUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Activities and topics (CS06, CS07): the topic list opens a topic, whose detail shows its paragraphs in
 * order; an activity that needs signing up offers "报名", and signing up enrols me once.
 */
@RunWith(RobolectricTestRunner.class)
public class TopicCommonUsedActivityTest {

    @Test
    public void aTopicOfTheListOpensWithItsText() {
        LoginSession.resetBackend();
        SignedInUser.signIn();
        AllTopicActivity topics = Robolectric.buildActivity(AllTopicActivity.class).setup().get();
        RecyclerView list = topics.findViewById(R.id.rv_all_topic_list);
        SignedInUser.await(() -> Rows.texts(list, R.id.tv_community_topic_title).contains("邻里美食节"));

        int row = Rows.texts(list, R.id.tv_community_topic_title).indexOf("邻里美食节");
        LoginSession.click(list.getChildAt(row));
        Intent next = shadowOf(topics).getNextStartedActivity();
        assertEquals("topic", next.getStringExtra("type"));
        TopicCommonUsedActivity topic = Robolectric.buildActivity(TopicCommonUsedActivity.class, next).setup().get();
        LinearLayout content = topic.findViewById(R.id.ll_content);
        SignedInUser.await(() -> content.getChildCount() == 2);
        assertEquals("周六下午在中心花园举办邻里美食节，欢迎报名。", ((TextView) content.getChildAt(0)).getText().toString());
    }

    @Test
    public void signingUpForAnActivityEnrolsMe() {
        LoginSession.resetBackend();
        SignedInUser.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopicCommonUsedActivity.class)
                .putExtra("id", "A1").putExtra("type", "activity");
        TopicCommonUsedActivity activity = Robolectric.buildActivity(TopicCommonUsedActivity.class, intent).setup().get();
        TextView enroll = activity.findViewById(R.id.tv_enroll);
        SignedInUser.await(() -> enroll.getVisibility() == View.VISIBLE);

        LoginSession.click(enroll);
        SignedInUser.await(() -> enroll.getVisibility() == View.GONE);
        assertEquals(13, StandInData.item("activities", "activityId", "A1").get("enrollCount").getAsInt());
        assertTrue(StandInData.item("activityEnrolls", "activityId", "A1").get("userId").getAsString().contains("10001"));
        LoginSession.resetBackend();
    }
}
