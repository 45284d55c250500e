/*
 * Opens the bill history for house H0101 from a bare host activity and waits for one entry in both
 * the by-time and the by-month lists. It switches to the month view and follows the single month
 * into its detail page, checking the state group and its first bill. layout forces measure and
 * layout so list children exist to be read.
 */
package com.pelreren.client3.payfees;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.client3.LoginSession;
import com.pelreren.client3.R;
import com.pelreren.client3.payfees.model.PayFeesRelationDataResult;
import com.pelreren.client3.service.SignedInUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Paid bill history: the house's payments by time and its bills by month; a month opens its
 * bill detail, grouped by state.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryBillActivityTest {

    @Test
    public void aPaidMonthOpensItsDetail() {
        SignedInUser.signIn();
        // Only the house code is filled in; the rest of the relation info keeps its defaults.
        PayFeesRelationDataResult house = new PayFeesRelationDataResult(new PayFeesRelationDataResult.PayfeesRelationInfo());
        house.getResult().setHouseCode("H0101");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        HistoryBillActivity.actionStart(from, house, "01");
        Intent intent = shadowOf(from).getNextStartedActivity();
        HistoryBillActivity history = Robolectric.buildActivity(HistoryBillActivity.class, intent).setup().get();

        RecyclerView byTime = history.findViewById(R.id.rv_time);
        RecyclerView byMonth = history.findViewById(R.id.rv_month);
        // Both lists are waited on in one condition, since either could still be empty while the
        // other has loaded.
        SignedInUser.await(() -> byTime.getAdapter().getItemCount() == 1 && byMonth.getAdapter().getItemCount() == 1);
        LoginSession.click(history.findViewById(R.id.rb_month));
        // Tapping the month tab hides the by-time list.
        assertEquals(View.GONE, byTime.getVisibility());
        // A layout pass is forced so the month row exists before getChildAt(0) reads it.
        layout(byMonth);
        assertEquals("2024年03月账单", ((TextView) byMonth.getChildAt(0).findViewById(R.id.tv_time)).getText().toString());

        byMonth.getChildAt(0).performClick();
        Intent month = shadowOf(history).getNextStartedActivity();
        // The month row starts the detail with its period as year-month text.
        assertEquals("2024-03", month.getStringExtra("period"));
        BillDetailActivity detail = Robolectric.buildActivity(BillDetailActivity.class, month).setup().get();
        RecyclerView groups = detail.findViewById(R.id.rvBill);
        SignedInUser.await(() -> groups.getAdapter().getItemCount() == 1);
        layout(groups);
        assertEquals("已支付", ((TextView) groups.getChildAt(0).findViewById(R.id.tvState)).getText().toString());
        // Each state group holds its own nested bill list, which needs its own layout pass after
        // the outer one.
        RecyclerView items = groups.getChildAt(0).findViewById(R.id.rvChildBill);
        layout(items);
        assertEquals("物业管理费", ((TextView) items.getChildAt(0).findViewById(R.id.tvProject)).getText().toString());
    }

    private static void layout(View view) {
        // The exact width of 1080 with an AT_MOST height of 1920 lets wrap-content lists size to
        // their rows inside that box.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, 1920);
    }
}
