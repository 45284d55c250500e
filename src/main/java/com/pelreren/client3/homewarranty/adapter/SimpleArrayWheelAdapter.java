/*
 * Feeds a wheel picker with time-range entries, showing each entry's getShow() text. The row at
 * currentIndex is drawn at 22sp in the current-step color, and every other row is drawn at 14sp in
 * the past-text color. setCurrentItem stores the new index and fires a data-changed event so the
 * wheel redraws its rows with the moved highlight.
 */
package com.pelreren.client3.homewarranty.adapter;

import com.pelreren.client3.R;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelreren.client3.homewarranty.model.AppointmentTimeResult;
import com.pelreren.lib3.view.report_date.adapter.AbstractWheelTextAdapter;

import java.util.ArrayList;
import java.util.List;

public class SimpleArrayWheelAdapter extends AbstractWheelTextAdapter {

    /**
     * 滑轮数据集合
     */
    private List<AppointmentTimeResult.AppointmentTime.TimeRangeBean> mDatas = new ArrayList<>();

    /**
     * 当前选择的索引
     */
    private int currentIndex = 0;

    /**
     * A null list keeps the empty default, so getItemsCount returns 0. A non-null list is held by
     * the same reference, so later changes to it show up in the wheel.
     */
    public SimpleArrayWheelAdapter(Context context, List<AppointmentTimeResult.AppointmentTime.TimeRangeBean> strings) {
        super(context);
        if (strings != null)
            mDatas = strings;
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        // Out-of-range indexes return null before getItemText runs, because mDatas.get would throw
        // for them.
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        View view;
        if (convertView == null) {
            view = getView(itemResourceId, parent);
        } else {
            view = convertView;
        }
        TextView textView = getTextView(view, itemTextResourceId);
        if (textView != null) {
            CharSequence text = getItemText(index);
            // A null label becomes empty text so that a reused convertView does not keep showing
            // an earlier row's text.
            if (text == null) {
                text = "";
            }
            textView.setText(text);
            // -1: item is a plain text view created by the adapter
            if (itemResourceId == -1) {
                configureTextView(textView);
            }
            // Example: after setCurrentItem(2), index 2 is drawn at 22sp in the current color, and
            // indexes 0, 1 and 3 are drawn at 14sp in the past color.
            if (currentIndex == index) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                textView.setTextColor(context.getResources().getColor(R.color.color_step_current));
            } else {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                textView.setTextColor(context.getResources().getColor(R.color.color_process_text_past));
            }
        }
        return view;
    }

    @Override
    public CharSequence getItemText(int index) {
        return mDatas.get(index).getShow();
    }

    @Override
    public int getItemsCount() {
        return mDatas.size();
    }

    /**
     * Only records the index; the highlight changes once the wheel asks for its items again after
     * the data-changed event.
     */
    @Override
    public void setCurrentItem(int currentIndex) {
        this.currentIndex = currentIndex;
        notifyDataChangedEvent();
    }
}
