package com.pelreren.client3.user.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.pelreren.client3.LoginSession;
import com.pelreren.client3.R;
import com.pelreren.client3.service.SignedInUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Coupons (PY14), opened on the shop-coupon tab as the mine tab's link opens it: the tab offers the
 * exchange of a code; an empty code is asked for, an unknown one is refused with the server's word.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponActivityTest {

    @Test
    public void anExchangeCodeIsAskedForAndAnUnknownOneRefused() {
        LoginSession.resetBackend();
        SignedInUser.signIn();
        Activity mine = Robolectric.buildActivity(Activity.class).setup().get();
        CouponActivity.start(mine, 3);
        CouponActivity coupons = Robolectric.buildActivity(CouponActivity.class, shadowOf(mine).getNextStartedActivity()).setup().get();
        assertEquals(View.VISIBLE, coupons.findViewById(R.id.exchange).getVisibility());

        coupons.onDoCouponPayClick("");
        assertTrue(ShadowToast.showedToast(coupons.getString(R.string.toast_coupon_hint)));
        coupons.onDoCouponPayClick("ABC123");
        SignedInUser.await(() -> ShadowToast.showedToast("兑换码无效"));
    }
}
