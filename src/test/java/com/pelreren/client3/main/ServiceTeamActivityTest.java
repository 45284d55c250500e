package com.pelreren.client3.main;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.client3.R;
import com.pelreren.client3.service.SignedInUser;
import com.pelreren.lib3.config.CommonLibConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URL;

/** HM09: the property service team is listed and a member is praised once, as the server keeps it. */
@RunWith(RobolectricTestRunner.class)
public class ServiceTeamActivityTest {

    private static TextView likes(ServiceTeamActivity activity) {
        RecyclerView list = activity.findViewById(R.id.rv_service_team);
        SignedInUser.await(() -> list.getChildCount() > 0);
        return list.getChildAt(0).findViewById(R.id.tv_like);
    }

    @Test
    public void praiseTeamMember() throws Exception {
        new URL(CommonLibConfig.SERVER_SETTING + "stub/reset").openStream().close();
        SignedInUser.signIn();
        ServiceTeamActivity activity = Robolectric.buildActivity(ServiceTeamActivity.class).setup().get();
        TextView likes = likes(activity);
        assertEquals("3", likes.getText().toString());

        ((RecyclerView) activity.findViewById(R.id.rv_service_team)).getChildAt(0).findViewById(R.id.img_like).performClick();
        SignedInUser.await(() -> "4".equals(likes(activity).getText().toString()));
        // a second vote is refused once the member is rated
        ((RecyclerView) activity.findViewById(R.id.rv_service_team)).getChildAt(0).findViewById(R.id.img_dislike).performClick();
        SignedInUser.await(() -> true);
        assertEquals("0", ((TextView) ((RecyclerView) activity.findViewById(R.id.rv_service_team)).getChildAt(0)
                .findViewById(R.id.tv_dislike)).getText().toString());

        ServiceTeamActivity reopened = Robolectric.buildActivity(ServiceTeamActivity.class).setup().get();
        assertEquals("4", likes(reopened).getText().toString());
    }
}
