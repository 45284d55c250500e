/*
 * Opens the parking history for a signed-in user and follows its records and its invoice flow,
 * building each next screen by hand from the intent the previous one started. Record rows are
 * clicked by adapter position offset by the list's header count, so the first two rows after any
 * headers are the monthly record and the temporary one. The invoice screens are driven by calling
 * their click handlers directly with a null view, and the car choice is fed back with
 * receiveResult as if the picker had answered. The helper next waits for a started intent, since
 * these screens start theirs after server answers.
 */
package com.pelreren.client3.parking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.pelreren.client3.LoginSession;
import com.pelreren.client3.R;
import com.pelreren.client3.service.SignedInUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Legacy parking history and invoices: the paid records (a monthly one opens its charge
 * detail, a temporary stay its payment detail, each with its way of payment); an invoice for a chosen
 * car's bills, all checked and totalled, is applied for.
 */
@RunWith(RobolectricTestRunner.class)
public class PayHistoryActivityTest {

    @Test
    public void aRecordOpensItsDetailAndACarsBillsAreInvoiced() {
        LoginSession.resetBackend();
        SignedInUser.signIn();
        PayHistoryActivity history = Robolectric.buildActivity(PayHistoryActivity.class).setup().get();
        ListView records = history.findViewById(R.id.lv_history);
        // More than two records are awaited so that both rows clicked below exist.
        SignedInUser.await(() -> records.getAdapter() != null && records.getAdapter().getCount() > 2);
        // performItemClick takes the list position, which counts header views, hence the offset;
        // the id argument is 0.
        records.performItemClick(null, records.getHeaderViewsCount(), 0);
        Intent detail = next(history);
        assertEquals(ChargeDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("PP2", detail.getStringExtra(PayHistoryActivity.EXTRA_DATA_PAY_ID));
        ChargeDetailActivity charge = Robolectric.buildActivity(ChargeDetailActivity.class, detail).setup().get();
        TextView chargeWay = charge.findViewById(R.id.tv_pay_method);
        SignedInUser.await(() -> chargeWay.length() > 0);
        assertEquals("月卡续费", ((TextView) charge.findViewById(R.id.tv_charge_sum)).getText().toString());
        assertEquals("微信", chargeWay.getText().toString());
        // the temporary stay opens its payment detail
        records.performItemClick(null, records.getHeaderViewsCount() + 1, 0);
        PaymentDetailActivity payment = Robolectric.buildActivity(PaymentDetailActivity.class, next(history)).setup().get();
        TextView paymentWay = payment.findViewById(R.id.tv_pay_method);
        SignedInUser.await(() -> paymentWay.length() > 0);
        assertEquals("10.00", ((TextView) payment.findViewById(R.id.tv_money2)).getText().toString());
        assertEquals("支付宝", paymentWay.getText().toString());

        LoginSession.click(history.findViewById(R.id.btn_edit));
        OpenInvoiceActivity invoice = Robolectric.buildActivity(OpenInvoiceActivity.class, next(history)).setup().get();
        invoice.onSelectButton(null);
        // Searching before a car is chosen is refused with a toast.
        assertTrue(ShadowToast.showedToast("请选择车辆"));
        invoice.onSelcetCarNumberClick(null);
        // The picker's answer is handed back with result code 2 and the plate under "Data".
        shadowOf(invoice).receiveResult(next(invoice), 2, new Intent().putExtra("Data", "粤B12345"));
        ((RadioGroup) invoice.findViewById(R.id.radioGroup)).check(R.id.radio0);
        invoice.onSelectButton(null);
        // The bill list's title becomes visible once the bills for that car have arrived.
        SignedInUser.await(() -> invoice.findViewById(R.id.tv_listview_title).getVisibility() == View.VISIBLE);
        LoginSession.click(invoice.findViewById(R.id.cb_check_all));
        // Checking all the bills totals them to 310.00.
        assertEquals("310.00", ((TextView) invoice.findViewById(R.id.tv_money_number)).getText().toString());

        invoice.onSelectNext(null);
        ApplyInvoiceActivity apply = Robolectric.buildActivity(ApplyInvoiceActivity.class, next(invoice)).setup().get();
        apply.onInvoiceClick(null);
        assertEquals(ApplyInvoiceSuccess.class.getName(), next(apply).getComponent().getClassName());
    }

    private static Intent next(Activity from) {
        // A one-element array lets the lambda store the intent it found.
        Intent[] next = {null};
        // The left side stops the poll once an intent is held, so a later check never takes a
        // second started activity off the queue.
        SignedInUser.await(() -> next[0] != null || (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }
}
