/*
 * Feeds a wheel picker with appointment days. The base class inflates item_warranty_day and writes
 * getItemText into item_date_day. getItem then sets that text again to getDateShow and sizes and
 * colors both the day view and the day-of-week view by whether the index equals currentIndex.
 * setCurrentItem updates the index and notifies the wheel so that rows are restyled.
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

public class SimpleDayArrayAdapter extends AbstractWheelTextAdapter {

    /**
     * 滑轮数据集合
     */
    private List<AppointmentTimeResult.AppointmentTime> mDatas = new ArrayList<>();

    /**
     * 当前选择的索引
     */
    private int currentIndex = 0;

    /**
     * The layout id and the text resource id tell the base class which layout to inflate and which
     * child to write the item text into. A null list leaves the list empty.
     */
    public SimpleDayArrayAdapter(Context context, List<AppointmentTimeResult.AppointmentTime> strings) {
        super(context, R.layout.item_warranty_day, 0);
        setItemTextResource(R.id.item_date_day);
        if (strings != null)
            mDatas = strings;
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        View view = super.getItem(index, convertView, parent);
        // The day-of-week view gets no text in this adapter; only its size and color change here.
        TextView item_date_day_of_week = (TextView) view.findViewById(R.id.item_date_day_of_week);
        TextView item_date_day = (TextView) view.findViewById(R.id.item_date_day);
        item_date_day.setText(mDatas.get(index).getDateShow());
        // Both views get the same size so the day and weekday stay in step: 22sp for the selected
        // index and 14sp otherwise, for example 22sp at index 0 when currentIndex is 0.
        if (currentIndex == index) {
            item_date_day.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            item_date_day_of_week.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            item_date_day.setTextColor(context.getResources().getColor(R.color.color_step_current));
            item_date_day_of_week.setTextColor(context.getResources().getColor(R.color.color_step_current));
        } else {
            item_date_day.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            item_date_day_of_week.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            item_date_day.setTextColor(context.getResources().getColor(R.color.color_process_text_past));
            item_date_day_of_week.setTextColor(context.getResources().getColor(R.color.color_process_text_past));
        }
        return view;
    }

    @Override
    public int getItemsCount() {
        return mDatas.size();
    }

    @Override
    public CharSequence getItemText(int index) {
        return mDatas.get(index).getDateShow();
    }

    /**
     * Stores the index and then fires the data-changed event; without the event, the previously
     * selected row would keep its large style.
     */
    @Override
    public void setCurrentItem(int currentIndex) {
        this.currentIndex = currentIndex;
        notifyDataChangedEvent();
    }
}
