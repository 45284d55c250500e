package com.pelreren.client3.newcommunity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.pelreren.client3.LoginSession;
import com.pelreren.client3.R;
import com.pelreren.client3.StandInData;
import com.pelreren.client3.service.SignedInUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Publishing a neighbourhood post: with nothing typed and no picture the send button does nothing;
 * a text post is sent as a neighbourhood post (type 01) of my project and the page closes.
 */
@RunWith(RobolectricTestRunner.class)
public class SendPublicTrendsActivityTest {

    @Test
    public void aTextPostIsPublishedToMyCommunity() {
        LoginSession.resetBackend();
        SignedInUser.signIn();
        SendPublicTrendsActivity page = Robolectric.buildActivity(SendPublicTrendsActivity.class).setup().get();
        LoginSession.click(page.findViewById(R.id.tv_send_button));
        assertFalse(page.isFinishing());

        ((EditText) page.findViewById(R.id.et_content)).setText("楼下的桂花开了");
        LoginSession.click(page.findViewById(R.id.tv_send_button));
        SignedInUser.await(page::isFinishing);
        JsonObject post = StandInData.item("posts", "content", "楼下的桂花开了");
        assertEquals("01", post.get("type").getAsString());
        assertEquals("P001", post.get("projectCode").getAsString());
        LoginSession.resetBackend();
    }
}
