/*
 * Robolectric tests that parse step lists from JSON with Gson, pass them to
 * ReportProcessStepDialogFragment with setList before show, and idle the main looper so the
 * dialog's view exists. They then measure and lay out its RecyclerView by hand and read each row's
 * views. The first test checks three rows for status text, minute-trimmed date, rating bar and
 * payment line; the second scrolls a longer list in a 600-pixel viewport so rows are recycled,
 * then checks that none shows an amount.
 */
package com.pelreren.client3.report;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelreren.client3.R;
import com.pelreren.client3.report.model.ReportDetailInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * A work order's progress: each step is named by its state code, an evaluated step shows
 * its stars, a step awaiting payment its amount to pay (and no other step an amount, as the list
 * scrolls), and times are cut to the minute.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportProcessStepDialogFragmentTest {

    @Test
    public void stepsAreNamedByTheirStateWithStarsAndAmountToPay() {
        // Three steps, newest first: status 10 with score 4, status 18 with price 120, and status
        // 01; the rows are expected in this order.
        List<ReportDetailInfo.ProcessInfo> steps = new Gson().fromJson("["
                + "{\"status\":\"10\",\"description\":\"服务很好\",\"score\":\"4\",\"createDate\":\"2024-05-08 10:00:30\",\"price\":\"0\"},"
                + "{\"status\":\"18\",\"description\":\"维修完成\",\"createDate\":\"2024-05-07 16:00:00\",\"price\":\"120\"},"
                + "{\"status\":\"01\",\"description\":\"已提交\",\"createDate\":\"2024-05-06 09:30:00\",\"price\":\"0\"}]",
                new TypeToken<List<ReportDetailInfo.ProcessInfo>>() { }.getType());
        FragmentActivity detail = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ReportProcessStepDialogFragment dialog = ReportProcessStepDialogFragment.newInstance();
        // setList comes before show, so the list is in place when the dialog's view is created.
        dialog.setList(steps);
        dialog.show(detail.getSupportFragmentManager(), "ReportProcessStepDialogFragment");
        // Runs the pending fragment transaction; without it requireView below would throw.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = dialog.requireView().findViewById(R.id.rv_process);
        // Robolectric does no layout on its own; a 3000-pixel-tall layout leaves room for all
        // three rows to be bound as children 0 to 2.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 3000);
        View evaluated = list.getChildAt(0);
        assertEquals("已评价", text(evaluated, R.id.tv_status));
        // The createDate has seconds; the shown date must stop at the minute.
        assertEquals("2024-05-08 10:00", text(evaluated, R.id.tv_date));
        assertEquals(View.VISIBLE, evaluated.findViewById(R.id.rating_bar).getVisibility());
        View toPay = list.getChildAt(1);
        assertEquals("待支付", text(toPay, R.id.tv_status));
        // Price 120 on the status 18 step is expected in the payment line.
        assertEquals("工单金额: 120元，请支付", text(toPay, R.id.tv_pay_money));
        assertEquals(View.GONE, toPay.findViewById(R.id.rating_bar).getVisibility());
        // Status 01 must be shown as 待确认.
        assertEquals("待确认", text(list.getChildAt(2), R.id.tv_status));
    }

    @Test
    public void aStepWithoutPriceShowsNoAmountWhenTheListIsScrolled() {
        // One priced step at position 0 followed by eleven unpriced status 06 steps named 处理中1 to
        // 处理中11, twelve in all.
        StringBuilder json = new StringBuilder("[{\"status\":\"18\",\"description\":\"维修完成\",\"createDate\":\"2024-05-07 16:00:00\",\"price\":\"120\"}");
        for (int i = 1; i < 12; i++) {
            json.append(",{\"status\":\"06\",\"description\":\"处理中").append(i).append("\",\"createDate\":\"2024-05-07 09:00:00\",\"price\":\"0\"}");
        }
        List<ReportDetailInfo.ProcessInfo> steps = new Gson().fromJson(json.append("]").toString(),
                new TypeToken<List<ReportDetailInfo.ProcessInfo>>() { }.getType());
        FragmentActivity detail = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ReportProcessStepDialogFragment dialog = ReportProcessStepDialogFragment.newInstance();
        dialog.setList(steps);
        dialog.show(detail.getSupportFragmentManager(), "ReportProcessStepDialogFragment");
        shadowOf(Looper.getMainLooper()).idle();

        // a bottom sheet showing a few steps at a time, scrolled down to the first steps taken
        RecyclerView list = dialog.requireView().findViewById(R.id.rv_process);
        // Exact 1080 by 600 specs let the list show only a few rows, so scrolling reuses row
        // views, including the one first bound to the priced step.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 600);
        // Twenty scrolls of 300 pixels (6000 in all) are enough to reach the end; laying out after
        // each one binds the rows that come into view.
        for (int i = 0; i < 20; i++) {
            list.scrollBy(0, 300);
            list.layout(0, 0, 1080, 600);
        }
        // The last visible row must be the last step, which shows the list was scrolled to its
        // end.
        assertEquals("处理中11", text(list.getChildAt(list.getChildCount() - 1), R.id.tv_desc));
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // The row's description is the failure message, naming a row that still shows an
            // amount.
            assertEquals(text(row, R.id.tv_desc), View.GONE, row.findViewById(R.id.tv_pay_money).getVisibility());
        }
    }

    private static String text(View row, int id) {
        // Reads the text of one view inside a row; the id must belong to a TextView.
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
