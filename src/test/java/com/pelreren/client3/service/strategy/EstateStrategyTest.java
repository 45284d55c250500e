/*
 * Builds a fully set-up MainActivity for the seeded user and calls ServiceContext.jump with a
 * ServiceJumpBean for code ET9989. It then checks the Intent that the jump starts: the target
 * activity class, a url extra that ends in the estate page path, and the KEY_TITLE extra. The user
 * and the disabled guide must be in place before MainActivity is built.
 */
package com.pelreren.client3.service.strategy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.pelreren.client3.LoginSession;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.h5.PelreRenH5Activity;
import com.pelreren.client3.main.MainActivity;
import com.pelreren.client3.service.model.ServiceJumpBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The estate (developer) service page: the home page's card ET9989 reads my estate page from my
 * user info and opens it as a web page titled with my community.
 */
@RunWith(RobolectricTestRunner.class)
public class EstateStrategyTest {

    @Test
    public void theEstateCardOpensMyEstatePage() {
        LoginSession.seededUser();
        SelletorApplication.disableNeedGuide();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Setup can start activities of its own, so the queue is emptied here and the Intent read
        // below can only come from the jump.
        shadowOf(home).clearNextStartedActivities();
        new ServiceContext().jump(new ServiceJumpBean(home, "地产服务", "ET9989", "ET9989", "00", ""));
        // The page does not start at once, so the test polls with peek, which leaves the Intent
        // queued for getNextStartedActivity on the next line.
        LoginSession.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(PelreRenH5Activity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url"), page.getStringExtra("url").endsWith("h5/estate/index.html"));
        assertEquals("示范花园", page.getStringExtra("KEY_TITLE"));
    }
}
