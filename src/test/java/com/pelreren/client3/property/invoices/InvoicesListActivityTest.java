package com.pelreren.client3.property.invoices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.pelreren.client3.LoginSession;
import com.pelreren.client3.R;
import com.pelreren.client3.property.Invoice3Activity;
import com.pelreren.client3.property.Property3Activity;
import com.pelreren.client3.service.SignedInUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * Property e-invoices (PY13), from the fees page's 电子发票 tab (the user's project has it on): the paid,
 * not yet invoiced items are listed by month; the chosen ones are totalled, confirmed on the invoice page
 * and the request is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class InvoicesListActivityTest {

    @Test
    public void chosenItemsAreTotalledAndTheInvoiceIsRequested() {
        InvoicesListActivity invoices = openList();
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
    }

    @Test
    public void unticklingOneItemClearsItsMonthAndSelectAllAndLowersTheTotal() {
        InvoicesListActivity invoices = openList();
        CheckBox all = invoices.findViewById(R.id.cb_check_all);
        all.performClick();
        ListView months = invoices.findViewById(R.id.xl_list);
        months.measure(0, 0);
        months.layout(0, 0, 1080, 4000);
        View month = months.getChildAt(months.getHeaderViewsCount());
        ListView items = month.findViewById(R.id.lv_item);
        items.measure(0, 0);
        items.layout(0, 0, 1080, 2000);

        items.getChildAt(1).findViewById(R.id.cb_bill_detail_item_name).performClick();

        assertEquals("已选金额 150.00 元", ((TextView) invoices.findViewById(R.id.tv_total_meony)).getText().toString());
        assertFalse(all.isChecked());
        assertEquals("全选", all.getText().toString());
    }

    /** The fees page of fee system v3 as its service strategy opens it, its 电子发票 tab, then 申请开票. */
    private static InvoicesListActivity openList() {
        LoginSession.resetBackend();
        SignedInUser.signIn();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Property3Activity.actionStart(from);
        Property3Activity fees = Robolectric.buildActivity(Property3Activity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        RadioButton invoiceTab = fees.findViewById(R.id.rb_invoice);
        assertTrue(invoiceTab.isShown());
        assertEquals("电子发票", invoiceTab.getText().toString());
        LoginSession.click(invoiceTab);
        Invoice3Activity invoice = Robolectric.buildActivity(Invoice3Activity.class, shadowOf(fees).getNextStartedActivity()).setup().get();
        ArrayList<View> apply = new ArrayList<>();
        invoice.getWindow().getDecorView().findViewsWithText(apply, "申请开票", View.FIND_VIEWS_WITH_TEXT);
        LoginSession.click(apply.get(0));
        InvoicesListActivity invoices = Robolectric.buildActivity(InvoicesListActivity.class, shadowOf(invoice).getNextStartedActivity()).setup().get();
        ListView months = invoices.findViewById(R.id.xl_list);
        SignedInUser.await(() -> months.getAdapter() != null && months.getAdapter().getCount() > months.getHeaderViewsCount() + months.getFooterViewsCount());
        return invoices;
    }
}
