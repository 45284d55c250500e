/*
 * Binds three strings into a RecyclerView through a BaseQuickAdapter that has one header view. It
 * checks that the header takes adapter position 0 while the click listener receives positions into
 * the data list. It then replaces the data and removes the header, idling the main looper after
 * the changes so layout runs. Finally it checks that a click on the only row reports data position
 * 0.
 */
package com.pelreren.lib3.view.baserecyclerview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

/** List binding with a header: rows below the header, clicks report data positions. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseQuickAdapterTest {

    @Test
    public void headerComesFirstAndClicksReportDataPositions() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(
                android.R.layout.simple_list_item_1, new ArrayList<>(Arrays.asList("a", "b", "c"))) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                // Fills text1 of the platform's simple_list_item_1 row with the item, which is why
                // data rows can be read straight as TextViews.
                helper.setText(android.R.id.text1, item);
            }
        };
        TextView header = new TextView(activity);
        header.setText("header");
        adapter.addHeaderView(header);
        final int[] clicked = {-1};
        adapter.setOnItemClickListener((a, view, position) -> clicked[0] = position);
        recyclerView.setAdapter(adapter);
        activity.setContentView(recyclerView);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, adapter.getHeaderLayoutCount());
        // Data plus header: 3 + 1 = 4.
        assertEquals(4, adapter.getItemCount());
        // The header is placed inside a container row at position 0, so the test reaches it as
        // that ViewGroup's first child.
        assertSame(header, ((android.view.ViewGroup) recyclerView.getChildAt(0)).getChildAt(0));
        // Children in order are the header, then a, then b, so child 2 holds b.
        TextView second = (TextView) recyclerView.getChildAt(2);
        assertEquals("b", second.getText().toString());
        second.performClick();
        // Adapter position 2 minus the one header gives data position 1, and getItem(1) is b.
        assertEquals(1, clicked[0]);
        assertEquals("b", adapter.getItem(clicked[0]));

        adapter.setNewData(new ArrayList<>(Arrays.asList("x")));
        adapter.removeAllHeaderView();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, adapter.getItemCount());
        recyclerView.getChildAt(0).performClick();
        // With no header left, the first row's click reports position 0 directly.
        assertEquals(0, clicked[0]);
    }
}
