/*
 * Builds TagFlowLayouts with an adapter that makes one TextView per tag, and checks tag selection.
 * With a maximum of 1, tag 0 is preselected after setAdapter; a click on tag 2 then moves the
 * single selection to 2 and still reaches the click listener. With -1 as the maximum, clicks
 * toggle tags freely and the selected set comes back in ascending position order.
 */
package com.pelreren.lib3.view.flowlayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TagFlowLayoutTest {

    /**
     * Each call makes a fresh activity for the layout's context and sets the selection limit
     * before any adapter is attached.
     */
    private TagFlowLayout layout(List<String> tags, int max) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TagFlowLayout layout = new TagFlowLayout(activity);
        layout.setMaxSelectCount(max);
        return layout;
    }

    /**
     * Each tag becomes a plain TextView. The layout's children are TagViews whose getTagView
     * returns that TextView, as the test's casts rely on.
     */
    private static TagAdapter<String> adapter(List<String> tags) {
        return new TagAdapter<String>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = new TextView(parent.getContext());
                tv.setText(s);
                return tv;
            }
        };
    }

    @Test
    public void preselectedTagThenSingleChoiceSwitches() {
        List<String> tags = Arrays.asList("水电", "门窗", "其他");
        TagFlowLayout layout = layout(tags, 1);
        TagAdapter<String> adapter = adapter(tags);
        layout.setAdapter(adapter);
        // callers preselect after setAdapter (e.g. report type 0)
        adapter.setSelectedList(0);
        assertEquals(Collections.singleton(0), layout.getSelectedList());
        assertTrue(((TagView) layout.getChildAt(0)).isChecked());

        final int[] clicked = {-1};
        layout.setOnTagClickListener((view, position, parent) -> {
            clicked[0] = position;
            // The listener returns false, and the test expects the selection still to move to 2,
            // so the click both reports and selects.
            return false;
        });
        layout.getChildAt(2).performClick();
        assertEquals(2, clicked[0]);
        // With at most one selected, choosing tag 2 replaces tag 0 instead of being refused.
        assertEquals(Collections.singleton(2), layout.getSelectedList());
        assertEquals("其他", ((TextView) ((TagView) layout.getChildAt(2)).getTagView()).getText());
    }

    @Test
    public void multiChoiceTogglesAndKeepsOrder() {
        List<String> tags = Arrays.asList("a", "b", "c");
        TagFlowLayout layout = layout(tags, -1);
        layout.setAdapter(adapter(tags));
        layout.getChildAt(2).performClick();
        layout.getChildAt(0).performClick();
        layout.getChildAt(1).performClick();
        layout.getChildAt(1).performClick();
        // Clicks go 2, 0, 1, 1, and the second click on 1 deselects it, leaving {0, 2}. That set
        // is listed in ascending order even though 2 was clicked first.
        assertEquals(Arrays.asList(0, 2), new java.util.ArrayList<>(layout.getSelectedList()));
    }
}
