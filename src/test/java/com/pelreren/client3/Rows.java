package com.pelreren.client3;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Test helper: the texts a list shows in the views of one id, after laying it out on a phone-sized
 * screen; a tap on the row (or cell) showing a text.
 */
public final class Rows {
    private Rows() {
    }

    private static void layOut(ViewGroup list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 5000);
    }

    public static List<String> texts(ViewGroup list, int id) {
        layOut(list);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View text = list.getChildAt(i).findViewById(id);
            if (text instanceof TextView && text.isShown()) {
                texts.add(((TextView) text).getText().toString());
            }
        }
        return texts;
    }

    /** Waits until the list shows the text, then taps the row or cell that shows it. */
    public static void tap(ViewGroup list, String text) {
        View[] row = new View[1];
        LoginSession.waitFor(() -> (row[0] = showing(list, text)) != null);
        if (!row[0].hasOnClickListeners() && list instanceof AdapterView) {
            // a row of a ListView takes the tap as an item click
            AdapterView<?> rows = (AdapterView<?>) list;
            rows.performItemClick(row[0], rows.getPositionForView(row[0]), 0);
            shadowOf(Looper.getMainLooper()).idle();
        } else {
            LoginSession.click(row[0]);
        }
    }

    /** The view taking the taps around a shown text of the list (else its row), or null. */
    private static View showing(ViewGroup list, String text) {
        layOut(list);
        ArrayList<View> found = new ArrayList<>();
        list.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view.isShown() && text.contentEquals(((TextView) view).getText())) {
                while (!view.hasOnClickListeners() && view.getParent() != list) {
                    view = (View) view.getParent();
                }
                return view;
            }
        }
        return null;
    }
}
