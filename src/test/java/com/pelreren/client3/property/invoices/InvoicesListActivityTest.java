package com.pelreren.client3.property.invoices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import com.pelreren.client3.LoginSession;
import com.pelreren.client3.MainScreen;
import com.pelreren.client3.R;
import com.pelreren.client3.property.Invoice3Activity;
import com.pelreren.client3.property.Property3Activity;
import com.pelreren.client3.property.Property3ActivityTest;
import com.pelreren.client3.service.SignedInUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Property e-invoices, from the fees page's 电子发票 tab (the main house's project has it on): the
 * paid, not yet invoiced items are listed by month, each item a row; the chosen ones are totalled,
 * confirmed on the invoice page and the request is sent; the items applied for are then no longer listed.
 */
@RunWith(RobolectricTestRunner.class)
public class InvoicesListActivityTest {

    @Test
    public void chosenItemsAreTotalledAndTheInvoiceIsRequested() {
        Invoice3Activity invoice = openInvoice();
        InvoicesListActivity invoices = apply(invoice, "2024-03");
        // the month's two items, each a row shown
        assertTrue(MainScreen.seen(invoices, "物业管理费"));
        assertTrue(MainScreen.seen(invoices, "公摊水电费"));
        assertTrue(MainScreen.seen(invoices, "20.50元"));
        CheckBox all = invoices.findViewById(R.id.cb_check_all);
        all.performClick();
        assertEquals("已选金额 170.50 元", ((TextView) invoices.findViewById(R.id.tv_total_meony)).getText().toString());

        invoices.nextOnClick(null);
        Intent next = shadowOf(invoices).getNextStartedActivityForResult().intent;
        InvoidcesDetailAcitvity detail = Robolectric.buildActivity(InvoidcesDetailAcitvity.class, next).setup().get();
        assertEquals("170.50", ((TextView) detail.findViewById(R.id.tv_money)).getText().toString());

        detail.onCommentClick(null);
        SignedInUser.await(detail::isFinishing);
        assertEquals(InvoidesSuccessActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        // applied for, the items are no longer listed: nothing is left to invoice
        InvoicesListActivity again = apply(invoice, "暂无可开票账单");
        assertFalse(MainScreen.seen(again, "物业管理费"));
    }

    @Test
    public void unticklingOneItemClearsItsMonthAndSelectAllAndLowersTheTotal() {
        InvoicesListActivity invoices = apply(openInvoice(), "2024-03");
        CheckBox all = invoices.findViewById(R.id.cb_check_all);
        all.performClick();
        MainScreen.tap(invoices, "公摊水电费");

        assertEquals("已选金额 150.00 元", ((TextView) invoices.findViewById(R.id.tv_total_meony)).getText().toString());
        assertFalse(all.isChecked());
        assertEquals("全选", all.getText().toString());
    }

    /** The fees page of fee system v3 from the main screen (Property3ActivityTest.open), then its 电子发票 tab. */
    private static Invoice3Activity openInvoice() {
        Property3Activity fees = Property3ActivityTest.open(MainScreen.open());
        RadioButton invoiceTab = fees.findViewById(R.id.rb_invoice);
        assertTrue(invoiceTab.isShown());
        assertEquals("电子发票", invoiceTab.getText().toString());
        LoginSession.click(invoiceTab);
        return MainScreen.next(fees);
    }

    /** 申请开票, once the list shows the text. */
    private static InvoicesListActivity apply(Invoice3Activity invoice, String shown) {
        MainScreen.tap(invoice, "申请开票");
        InvoicesListActivity invoices = MainScreen.next(invoice);
        LoginSession.waitFor(() -> MainScreen.seen(invoices, shown));
        return invoices;
    }
}
