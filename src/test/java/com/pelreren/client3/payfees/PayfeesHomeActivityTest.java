package com.pelreren.client3.payfees;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.pelreren.client3.LoginSession;
import com.pelreren.client3.MainScreen;
import com.pelreren.client3.R;
import com.pelreren.client3.StandInData;
import com.pelreren.client3.h5.PelreRenH5Activity;
import com.pelreren.client3.pay.PayActivity;
import com.pelreren.client3.payfees.model.PayfeesConfig;
import com.pelreren.client3.service.SignedInUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The fees home, opened as the service grid opens it: the house, its relation chooser, its
 * unpaid bills, the dialog of the order left unpaid, which goes on to the cashier; and its H5
 * pages.
 */
@RunWith(RobolectricTestRunner.class)
public class PayfeesHomeActivityTest {

    @Test
    public void theHouseBillsShowAndTheOrderLeftUnpaidGoesOnToTheCashier() {
        PayfeesHomeActivity home = FeesHome.open();
        assertEquals("示范花园1栋101", ((TextView) home.findViewById(R.id.tv_houseName)).getText().toString());
        LoginSession.click(dialog(home, "ChoseRelationTypeFragment").getDialog().findViewById(R.id.ll_owner));
        assertEquals("我是业主", ((TextView) home.findViewById(R.id.payfees_house_relation_type_tv)).getText().toString());

        LoginSession.click(dialog(home, "UnpayDialogFragment").getDialog().findViewById(R.id.tv_agree));
        Intent cashier = FeesHome.next(home);
        assertEquals(PayActivity.class.getName(), cashier.getComponent().getClassName());
        assertEquals("300.0", cashier.getStringExtra("payCount"));
        assertEquals(10, cashier.getIntExtra("tradeType", 0));
    }

    /** The invoice page of the house, the recharge page the house info names, the withholding agreement. */
    @Test
    public void theInvoiceRechargeAndWithholdingPagesOpenInTheBrowser() {
        PayfeesHomeActivity home = FeesHome.open();
        LoginSession.click(home.findViewById(R.id.tv_look_bill));
        assertTrue(url(FeesHome.next(home)).endsWith("H0101"));

        LoginSession.click(home.findViewById(R.id.tv_charge));
        assertTrue(url(FeesHome.next(home)).endsWith("h5/charge/index.html"));

        LoginSession.click(home.findViewById(R.id.rl_dk));
        assertEquals(PayfeesConfig.H5_URL_WITHHOLD_HOME, url(FeesHome.next(home)));
    }

    /** A house whose withholding agreement is signed shows the withholding entry, on the first visit after the app starts. */
    @Test
    public void aHouseSignedForWithholdingShowsItsEntry() {
        LoginSession.resetBackend();
        SignedInUser.signIn();
        StandInData.add("withholdAgreements", "{\"houseCode\": \"H0101\", \"openStatus\": \"01\", \"signStatus\": \"01\", \"couponAmt\": 5}");
        // no agreement read yet, as after the app starts
        PayfeesHomeActivity.openStatus = null;
        PayfeesHomeActivity home = FeesHome.jump();
        LoginSession.waitFor(() -> MainScreen.seen(home, "首次扣费成功立减5元"));
        LoginSession.resetBackend();
    }

    /** The rule prepaying rests on: no prepayment while the house still owes. */
    @Test
    public void prepayingIsRefusedWhileTheHouseOwes() {
        PayfeesHomeActivity home = FeesHome.open();
        LoginSession.click(home.findViewById(R.id.pay_all_combined));
        assertTrue(ShadowToast.showedToast("您有欠费尚未缴清，请缴清欠费后再操作"));
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    static DialogFragment dialog(PayfeesHomeActivity home, String tag) {
        return (DialogFragment) home.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static String url(Intent intent) {
        assertEquals(PelreRenH5Activity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("url");
    }
}
