package com.pelreren.client3.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.pelreren.client3.LoginSession;
import com.pelreren.client3.R;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.h5.PelreRenH5Activity;
import com.pelreren.client3.service.SignedInUser;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The bank wallet from the mine tab: the wallet's account is authorised for the user and
 * its page opens in the app browser. A closed main screen lets go of its mine and community tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class NewMineFragmentTest {

    @Test
    public void theWalletPageOpensOnceAuthorised() {
        LoginSession.resetBackend();
        SignedInUser.signIn();
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        NewMineFragment mine = new NewMineFragment(main);
        LoginSession.click(mine.getView().findViewById(R.id.cl_mine_wallet));
        Intent[] wallet = {null};
        SignedInUser.await(() -> (wallet[0] = shadowOf(main).peekNextStartedActivity()) != null);
        assertEquals(PelreRenH5Activity.class.getName(), wallet[0].getComponent().getClassName());
        assertTrue(wallet[0].getStringExtra("url").endsWith("h5/cgb/wallet.html"));
    }

    /** The main screen closed: the event bus no longer holds its mine and community tabs (and through them the screen). */
    @Test
    public void aClosedMainScreenIsNoLongerHeldByTheEventBus() {
        LoginSession.seededUser();
        SelletorApplication.disableNeedGuide();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        LoginSession.click(main.findViewById(R.id.rb_main_community));
        LoginSession.click(main.findViewById(R.id.rb_main_mine));
        LoginSession.waitFor(() -> LoginSession.shows(main, "小张"));
        Object mine = page(main.findViewById(R.id.cl_qr_code));
        Object community = page(main.findViewById(R.id.rv_neighbour));
        controller.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(mine));
        assertFalse(EventBus.getDefault().isRegistered(community));
    }

    /** The tab page whose view holds the given view. */
    private static Object page(View view) {
        while (view.getTag(R.id.id_page_event) == null) {
            view = (View) view.getParent();
        }
        return view.getTag(R.id.id_page_event);
    }
}
