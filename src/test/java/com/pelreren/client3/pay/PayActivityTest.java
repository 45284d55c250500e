package com.pelreren.client3.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.pelreren.client3.LoginSession;
import com.pelreren.client3.R;
import com.pelreren.client3.payfees.FeesHome;
import com.pelreren.client3.payfees.PayfeesHomeActivity;
import com.pelreren.client3.service.SignedInUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The cashier, opened as the fees home opens it for the house's order left unpaid ("继续缴费"):
 * the project's channels, Alipay chosen first; the Alipay stand-in answers unpaid, and the page
 * reports the failure and stays open for another try.
 */
@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {

    @Test
    public void anUnpaidAlipayAnswerIsReportedAndThePageStays() {
        PayfeesHomeActivity home = FeesHome.open();
        DialogFragment unpaid = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("UnpayDialogFragment");
        LoginSession.click(unpaid.getDialog().findViewById(R.id.tv_agree));
        PayActivity cashier = Robolectric.buildActivity(PayActivity.class, FeesHome.next(home)).setup().get();
        SignedInUser.await(() -> cashier.findViewById(R.id.rl_zfb_pay) != null
                && cashier.findViewById(R.id.rl_zfb_pay).getVisibility() == View.VISIBLE);
        assertEquals("300.0元", ((TextView) cashier.findViewById(R.id.tv_pay_money)).getText().toString());
        assertEquals(View.VISIBLE, cashier.findViewById(R.id.iv_zhi_chek).getVisibility());

        LoginSession.click(cashier.findViewById(R.id.btn_submit));
        String failed = cashier.getString(R.string.pay_pay_failed);
        SignedInUser.await(() -> ShadowToast.showedToast(failed));
        assertFalse(cashier.isFinishing());
    }
}
