package com.pelreren.client3.property;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pelreren.client3.LoginSession;
import com.pelreren.client3.R;
import com.pelreren.client3.pay.PayActivity;
import com.pelreren.client3.service.SignedInUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Property fees of fee system v3 (PY12), opened as its service strategy opens it: the house's
 * unpaid months and their total go to the cashier; the paid records open from the same page (in a
 * project without e-invoices; with them the page has the 电子发票 tab instead, see InvoicesListActivityTest).
 */
@RunWith(RobolectricTestRunner.class)
public class Property3ActivityTest {

    @Test
    public void theUnpaidTotalGoesToTheCashierAndTheRecordsOpen() {
        LoginSession.resetBackend();
        // a project without e-invoices (the 8th control flag off): the page keeps its records link
        SignedInUser.signIn().setMainControlFlag("00000000");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Property3Activity.actionStart(from);
        Property3Activity fees = Robolectric.buildActivity(Property3Activity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        SignedInUser.await(() -> fees.findViewById(R.id.tips_layout).getVisibility() == View.VISIBLE);
        assertEquals("300.00", ((TextView) fees.findViewById(R.id.tv_amount)).getText().toString());
        assertEquals("示范花园1栋101", ((TextView) fees.findViewById(R.id.tv_address)).getText().toString());

        LoginSession.click(fees.findViewById(R.id.btn_pay));
        Intent cashier = shadowOf(fees).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), cashier.getComponent().getClassName());
        assertEquals(6, cashier.getIntExtra("tradeType", 0));
        assertEquals("300.00", cashier.getStringExtra("payCount"));

        LoginSession.click(fees.findViewById(R.id.tv_history));
        assertEquals(PaymentRecordActivity.class.getName(), shadowOf(fees).getNextStartedActivity().getComponent().getClassName());
    }
}
