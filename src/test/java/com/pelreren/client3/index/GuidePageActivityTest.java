/*
 * Robolectric tests of the guide shown on a new version's first start. Leaving the guide logs the
 * stored user in again: with a valid session the main screen opens, and with an ended session a
 * toast appears and the login page opens. Both tests start from LoginSession.seededUser.
 */
package com.pelreren.client3.index;

import static com.pelreren.client3.LoginSession.click;
import static com.pelreren.client3.LoginSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.pelreren.client3.LoginSession;
import com.pelreren.client3.R;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.main.MainActivity;
import com.pelreren.client3.user.login.LoginActivity;
import com.pelreren.lib3.http.rsa.HttpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The first start of a new version shows the guide; leaving it logs the stored user in again
 * with the stored session and opens the main screen; a stored session that has ended sends to the login page.
 */
@RunWith(RobolectricTestRunner.class)
public class GuidePageActivityTest {

    @Test
    public void leavingTheGuideLogsTheStoredUserInAgain() {
        LoginSession.seededUser();
        // The empty session id means the login done on leaving the guide must set it again; the
        // test later expects session-10001.
        HttpUtil.SESSION_ID = "";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // When the guide is needed, the main screen hands over to it before anything else.
        Intent guide = shadowOf(main).getNextStartedActivity();
        assertEquals(GuidePageActivity.class.getName(), guide.getComponent().getClassName());

        GuidePageActivity page = Robolectric.buildActivity(GuidePageActivity.class, guide).setup().get();
        click(page.findViewById(R.id.iv_start));
        waitFor(page::isFinishing);
        // Leaving the guide clears the need for it, so later starts skip it.
        assertFalse(SelletorApplication.isNeedGuide());
        assertEquals("session-10001", HttpUtil.SESSION_ID);
        assertEquals(MainActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anEndedSessionSendsToTheLoginPage() {
        LoginSession.seededUser();
        // The stored session id is one the backend treats as ended, so the login fails with the
        // token_exception message.
        SelletorApplication.saveSessionId("session-ended");
        GuidePageActivity page = Robolectric.buildActivity(GuidePageActivity.class).setup().get();
        click(page.findViewById(R.id.iv_start));
        waitFor(page::isFinishing);
        assertEquals(page.getString(R.string.token_exception), ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
