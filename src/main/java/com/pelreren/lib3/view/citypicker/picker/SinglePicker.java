/*
 * Single-wheel picker over a caller's list; each item is shown through String.valueOf, and on
 * submit the index under the wheel and its item are reported.
 */
package com.pelreren.lib3.view.citypicker.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.pelreren.lib3.view.report_date.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * 单列选择框，项的文字是 toString()
 */
public class SinglePicker<T> extends WheelPicker {
    private final List<T> items;
    private int selectedIndex = 0;
    private WheelView wheelView;
    private OnItemPickListener<T> onItemPickListener;

    public SinglePicker(Activity activity, List<T> items) {
        super(activity);
        this.items = items;
    }

    public void setSelectedIndex(int index) {
        // Out-of-range indexes are ignored, so the previous selection stays.
        if (index >= 0 && index < items.size()) {
            selectedIndex = index;
        }
    }

    public void setOnItemPickListener(OnItemPickListener<T> listener) {
        this.onItemPickListener = listener;
    }

    @Override
    protected View makeCenterView() {
        LinearLayout layout = new LinearLayout(activity);
        List<String> texts = new ArrayList<>();
        for (T item : items) {
            // A null item is shown as "null".
            texts.add(String.valueOf(item));
        }
        wheelView = addWheel(layout, texts, selectedIndex, 1);
        return layout;
    }

    @Override
    protected void onSubmit() {
        // An empty list gives no callback; the index comes from the wheel at submit time, not from
        // selectedIndex.
        if (onItemPickListener != null && !items.isEmpty()) {
            int index = wheelView.getCurrentItem();
            onItemPickListener.onItemPicked(index, items.get(index));
        }
    }

    public interface OnItemPickListener<T> {
        void onItemPicked(int index, T item);
    }
}
