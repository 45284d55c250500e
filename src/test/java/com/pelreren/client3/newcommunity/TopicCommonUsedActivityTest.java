package com.pelreren.client3.newcommunity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pelreren.client3.LoginSession;
import com.pelreren.client3.R;
import com.pelreren.client3.StandInData;
import com.pelreren.client3.service.SignedInUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Activities (CS07): an activity that needs signing up offers "报名", and signing up enrols me once.
 */
@RunWith(RobolectricTestRunner.class)
public class TopicCommonUsedActivityTest {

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
