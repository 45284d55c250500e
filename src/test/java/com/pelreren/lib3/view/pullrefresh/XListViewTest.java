package com.pelreren.lib3.view.pullrefresh;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.pelreren.lib3.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class XListViewTest {

    @Test
    public void footerLoadsMoreOnceUntilStopped() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        XListView list = new XListView(activity);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, Arrays.asList("a", "b")));
        final int[] loads = {0};
        list.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                loads[0]++;
            }
        });
        // the refresh header is the list's one header: callers subtract it from click positions
        assertEquals(1, list.getHeaderViewsCount());
        assertEquals("a", list.getItemAtPosition(list.getHeaderViewsCount()));

        list.setPullLoadEnable(true);
        android.view.View footer = list.findViewById(R.id.xlistview_footer_hint_textview);
        ((android.view.View) footer.getParent()).performClick();
        ((android.view.View) footer.getParent()).performClick();
        assertEquals(1, loads[0]);
        list.stopLoadMore();
        assertEquals(activity.getString(R.string.xlistview_footer_hint_normal), ((TextView) footer).getText().toString());
        ((android.view.View) footer.getParent()).performClick();
        assertEquals(2, loads[0]);

        list.setPullLoadEnable(false);
        ((android.view.View) footer.getParent()).performClick();
        assertEquals(2, loads[0]);
    }
}
