package com.pelreren.client3.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.pelreren.client3.LoginSession;
import com.pelreren.client3.R;
import com.pelreren.client3.h5.PelreRenH5Activity;
import com.pelreren.client3.service.SignedInUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The bank wallet from the mine tab: the wallet's account is authorised for the user and
 * its page opens in the app browser.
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
}
