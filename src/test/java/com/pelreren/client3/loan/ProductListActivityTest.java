/*
 * Drives the consumer-credit flow end to end under Robolectric: it signs in, builds the product
 * list and waits for its two products, then follows the right-title tap into the user's loan list
 * and a loan row into its progress page. Each step builds the next activity from the Intent the
 * previous one recorded as started, so the steps must run in this order. The two helpers count
 * data rows and lay the list out so that its row views exist.
 */
package com.pelreren.client3.loan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.pelreren.client3.R;
import com.pelreren.client3.service.SignedInUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Consumer credit: the loan products are listed; "我的" shows the user's loans, and a loan
 * shows how far its application has got.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductListActivityTest {

    @Test
    public void productsThenMyLoansThenTheLoansProgress() {
        SignedInUser.signIn();
        ProductListActivity products = Robolectric.buildActivity(ProductListActivity.class).setup().get();
        ListView productList = products.findViewById(R.id.lv_product_list);
        // The list fills asynchronously, so await polls until the adapter reports two data rows,
        // not counting header and footer views.
        SignedInUser.await(() -> rows(productList) == 2);
        TextView limit = row(productList, 0).findViewById(R.id.tv_limit);
        assertEquals("5 - 50万", limit.getText().toString());

        products.findViewById(R.id.tv_right_title).performClick();
        Intent mine = shadowOf(products).getNextStartedActivity();
        BrushLoanListActivity loans = Robolectric.buildActivity(BrushLoanListActivity.class, mine).setup().get();
        ListView loanList = loans.findViewById(R.id.lv_loan_list);
        SignedInUser.await(() -> rows(loanList) == 1);

        // Item positions include header rows, so passing getHeaderViewsCount() selects the first
        // data row.
        loanList.performItemClick(null, loanList.getHeaderViewsCount(), 0);
        Intent progressIntent = shadowOf(loans).getNextStartedActivity();
        assertEquals("LN2024050101", progressIntent.getStringExtra("orderNo"));
        LoanProgressActivity progress = Robolectric.buildActivity(LoanProgressActivity.class, progressIntent).setup().get();
        TextView state = progress.findViewById(R.id.tv_audit_status);
        SignedInUser.await(() -> "风控审批中".contentEquals(state.getText()));
    }

    private static int rows(ListView list) {
        // With no adapter yet the list has no rows; otherwise headers and footers are subtracted,
        // e.g. 3 adapter items with one header give 2.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    private static android.view.View row(ListView list, int index) {
        // A ListView creates child views only when it is measured and laid out; getChildAt then
        // counts from the first child, so headers are skipped by adding their count.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list.getChildAt(list.getHeaderViewsCount() + index);
    }
}
