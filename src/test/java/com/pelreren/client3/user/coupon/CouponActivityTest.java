package com.pelreren.client3.user.coupon;

import static com.pelreren.client3.LoginSession.click;
import static com.pelreren.client3.LoginSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;

import com.pelreren.client3.LoginSession;
import com.pelreren.client3.R;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.main.MainActivity;
import com.pelreren.client3.service.SignedInUser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Coupons, from the mine tab's coupon link: the property coupons with their threshold and
 * validity; the shop-coupon tab offers the exchange of a code: an empty code is asked for, a valid one
 * adds its coupon to the list, a code used up is refused with the server's word.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponActivityTest {

    @After
    public void settle() {
        SignedInUser.settle();
        LoginSession.resetBackend();
    }

    @Test
    public void aCodeIsExchangedOnceForItsCoupon() {
        LoginSession.seededUser();
        SelletorApplication.disableNeedGuide();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.rb_main_mine));
        waitFor(() -> LoginSession.shows(main, "小张"));
        click(main.findViewById(R.id.tv_my_coupon));
        CouponActivity coupons = Robolectric.buildActivity(CouponActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        waitFor(() -> LoginSession.shows(coupons, "物业费抵扣券"));
        assertTrue(LoginSession.shows(coupons, "满100.0元可用"));
        assertTrue(LoginSession.shows(coupons, "有效期至2099-12-31"));

        click(coupons.findViewById(R.id.tv_tab4));
        waitFor(() -> coupons.findViewById(R.id.exchange).isShown() && LoginSession.shows(coupons, "满50元可用"));
        assertEquals(coupons.getString(R.string.toast_coupon_hint), exchange(coupons, ""));
        assertEquals(coupons.getString(R.string.exchange_success), exchange(coupons, "GH2024"));
        waitFor(() -> LoginSession.shows(coupons, "满100元可用"));
        assertEquals("兑换码无效", exchange(coupons, "GH2024"));
    }

    /** The exchange button, the code typed into its dialog and confirmed; the toast it ends with. */
    private static String exchange(CouponActivity coupons, String code) {
        ShadowToast.reset();
        click(coupons.findViewById(R.id.exchange));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_dialog_content)).setText(code);
        click(dialog.findViewById(R.id.tv_dialog_sure));
        waitFor(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }
}
