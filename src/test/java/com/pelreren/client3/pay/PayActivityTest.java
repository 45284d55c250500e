package com.pelreren.client3.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pelreren.client3.LoginSession;
import com.pelreren.client3.R;
import com.pelreren.client3.service.SignedInUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The cashier (PY08), opened as the fees home opens it for a locked property bill (tradeType 10):
 * the project's channels, Alipay chosen first; the Alipay stand-in answers unpaid, and the page
 * reports the failure and stays open for another try.
 */
@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {

    @Test
    public void anUnpaidAlipayAnswerIsReportedAndThePageStays() {
        SignedInUser.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayActivity.class)
                .putExtra("thirdPayData", "{\"systemCode\":\"SIP\",\"source\":\"payment\",\"orderNo\":\"SIP2024051001\"}")
                .putExtra("payCount", "300.0")
                .putExtra("tradeType", 10);
        PayActivity cashier = Robolectric.buildActivity(PayActivity.class, intent).setup().get();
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
