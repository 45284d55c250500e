package com.pelreren.client3.newcommunity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.pelreren.client3.LoginSession;
import com.pelreren.client3.MainScreen;
import com.pelreren.client3.R;
import com.pelreren.client3.StandInData;
import com.pelreren.client3.service.SignedInUser;
import com.pelreren.lib3.config.SystemConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Publishing an idle item: it needs a description, a price and a picture; a price under 0.01 is
 * refused ("最小价格为0.01"); with a picture chosen the item is sent as an idle post (type 03) with its
 * price, its flags and the uploaded picture, and the page closes.
 */
@RunWith(RobolectricTestRunner.class)
public class LeaveUnusedPublicActivityTest {

    @Test
    public void anIdleItemWithAPictureIsPublished() throws Exception {
        LoginSession.resetBackend();
        SignedInUser.signIn();
        LeaveUnusedPublicActivity page = Robolectric.buildActivity(LeaveUnusedPublicActivity.class).setup().get();
        MainScreen.pickPicture(page, R.id.gv_images, "bike");

        ((EditText) page.findViewById(R.id.et_content)).setText("八成新婴儿推车");
        ((EditText) page.findViewById(R.id.et_pirce)).setText("0.001");
        LoginSession.click(page.findViewById(R.id.tv_send_button));
        assertEquals("最小价格为0.01", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());

        ((EditText) page.findViewById(R.id.et_pirce)).setText("120");
        LoginSession.click(page.findViewById(R.id.iv_type_chose));
        LoginSession.click(page.findViewById(R.id.tv_send_button));
        SignedInUser.await(page::isFinishing);
        JsonObject item = StandInData.item("posts", "content", "八成新婴儿推车");
        assertEquals("03", item.get("type").getAsString());
        assertEquals("120.0", item.get("ldlePrice").getAsString());
        assertEquals("01", item.get("isBrandNew").getAsString());
        assertEquals("00", item.get("isNoBargaining").getAsString());
        assertTrue(item.get("imgUrl").getAsString().startsWith(SystemConfig.IMG_SERVER));
        LoginSession.resetBackend();
    }
}
