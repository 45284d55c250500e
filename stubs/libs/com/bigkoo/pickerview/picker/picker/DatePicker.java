/*
 * Stand-in for the AndroidPicker-style DatePicker the project's PickerView fork carries: year, month and
 * day wheels in a bottom dialog, kept inside a range of days; confirm reports the day as "yyyy", "MM",
 * "dd" strings. Not the real library.
 */
package com.bigkoo.pickerview.picker.picker;

import android.app.Activity;
import android.util.TypedValue;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.view.BasePickerView;
import com.bigkoo.pickerview.view.DateWheels;

/**
 * Puts three labelled wheels in the base dialog and lets DateWheels keep them within the range;
 * the setters restyle every wheel, and confirm passes the year as it stands and the month and day
 * zero-padded to two digits, while cancel only calls onCancel.
 */
public class DatePicker extends BasePickerView {

    public abstract static class OnYearMonthDayPickListener {
        public abstract void onDatePicked(String year, String month, String day);

        public void onCancel() {
        }
    }

    private final DateWheels dateWheels;
    private OnYearMonthDayPickListener listener;

    public DatePicker(Activity activity) {
        super(activity);
        dateWheels = new DateWheels(addWheel(), addWheel(), addWheel());
        setLabel(0, "年");
        setLabel(1, "月");
        setLabel(2, "日");
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
    }

    /** With weight the wheels share the width equally, else each takes what it needs. */
    public void setUseWeight(boolean useWeight) {
        for (WheelView wheel : wheels) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) ((LinearLayout) wheel.getParent()).getLayoutParams();
            lp.width = useWeight ? 0 : LinearLayout.LayoutParams.WRAP_CONTENT;
            lp.weight = useWeight ? 1 : 0;
        }
    }

    public void setPadding(int padding) {
        wheelsRow.setPadding(padding, wheelsRow.getPaddingTop(), padding, wheelsRow.getPaddingBottom());
    }

    public void setTextSize(int sp) {
        for (WheelView wheel : wheels) {
            wheel.setTextSize(sp);
        }
    }

    public void setTopHeight(int dp) {
        topBar.getLayoutParams().height = dp(dp);
    }

    public void setSubmitText(String text) {
        btnSubmit.setText(text);
    }

    public void setSubmitTextSize(int sp) {
        btnSubmit.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    public void setCancelTextSize(int sp) {
        btnCancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    public void setDividerVisible(boolean visible) {
        for (WheelView wheel : wheels) {
            wheel.setDividerVisible(visible);
        }
    }

    public void setRangeStart(int year, int month, int day) {
        dateWheels.setStart(year, month, day);
    }

    public void setRangeEnd(int year, int month, int day) {
        dateWheels.setEnd(year, month, day);
    }

    public void setSelectedItem(int year, int month, int day) {
        dateWheels.setSelected(year, month, day);
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSubmitClicked() {
        if (listener != null) {
            listener.onDatePicked(String.valueOf(dateWheels.getYear()),
                    String.format("%02d", dateWheels.getMonth()), String.format("%02d", dateWheels.getDay()));
        }
    }

    @Override
    protected void onCancelClicked() {
        if (listener != null) {
            listener.onCancel();
        }
    }
}
