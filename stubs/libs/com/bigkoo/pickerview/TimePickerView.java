/*
 * Stand-in for Android-PickerView's TimePickerView (the fork the project uses): a bottom dialog with
 * wheels for a day (year, month, day) or a time (hours and minutes, hours to seconds, or minutes and
 * seconds). With nextDay the hour wheel runs on into the next day (24..47). Confirm reports the date,
 * or for a time the date plus the hour, minute and second chosen; cancel asks the listener to reset.
 * Not the real library.
 */
package com.bigkoo.pickerview;

import android.content.Context;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.view.BasePickerView;
import com.bigkoo.pickerview.view.DateWheels;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimePickerView extends BasePickerView {

    public enum Type {
        YEAR_MONTH_DAY, HOURS_MINS, HOUR_MIN_SECOND, MIN_SECOND
    }

    public interface OnTimeSelectListener {
        /** The day chosen (YEAR_MONTH_DAY). */
        void onTimeSelect(Date date);

        /** The time chosen (the other types): today at that time, and the hour, minute and second. */
        void onTimeSelect(Date date, int hour, int minute, int second);

        void onReset();
    }

    private final Type type;
    private final boolean nextDay;
    private DateWheels dateWheels;
    private WheelView hourWheel;
    private WheelView minuteWheel;
    private WheelView secondWheel;
    private int hourLabelIndex = -1;
    private int minHour = 0;
    private OnTimeSelectListener listener;

    public TimePickerView(Context context, Type type, boolean nextDay) {
        super(context);
        this.type = type;
        this.nextDay = nextDay;
        if (type == Type.YEAR_MONTH_DAY) {
            dateWheels = new DateWheels(addWheel(), addWheel(), addWheel());
            return;
        }
        if (type != Type.MIN_SECOND) {
            hourLabelIndex = wheels.size();
            hourWheel = addWheel();
            setRangeHour(0, nextDay ? 47 : 23);
        }
        minuteWheel = addWheel();
        minuteWheel.setAdapter(new ArrayWheelAdapter<>(numbers(0, 59)));
        if (type != Type.HOURS_MINS) {
            secondWheel = addWheel();
            secondWheel.setAdapter(new ArrayWheelAdapter<>(numbers(0, 59)));
        }
    }

    private List<String> numbers(int from, int to) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(i >= 24 && nextDay ? String.format("次日%02d", i - 24) : String.format("%02d", i));
        }
        return list;
    }

    public void setRange(int startYear, int endYear) {
        if (dateWheels != null) {
            dateWheels.setStart(startYear, 1, 1);
            dateWheels.setEnd(endYear, 12, 31);
        }
    }

    public void setRangeHour(int startHour, int endHour) {
        if (hourWheel != null) {
            minHour = startHour;
            hourWheel.setAdapter(new ArrayWheelAdapter<>(numbers(startHour, endHour)));
        }
    }

    /** The wheels here never wrap around; the project only asks for that. */
    public void setCyclic(boolean cyclic) {
    }

    public void setShowLable(boolean show) {
        String[] names = type == Type.YEAR_MONTH_DAY ? new String[]{"年", "月", "日"}
                : type == Type.HOURS_MINS ? new String[]{"时", "分"}
                : type == Type.HOUR_MIN_SECOND ? new String[]{"时", "分", "秒"}
                : new String[]{"分", "秒"};
        for (int i = 0; i < names.length; i++) {
            setLabel(i, show ? names[i] : null);
        }
    }

    public void setHourShowLable(boolean show) {
        if (hourLabelIndex >= 0) {
            setLabel(hourLabelIndex, show ? "时" : null);
        }
    }

    public void setTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        if (dateWheels != null) {
            dateWheels.setSelected(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        } else {
            setTime(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
        }
    }

    /** Selects an hour and a minute; for MIN_SECOND, a minute and a second. */
    public void setTime(int hour, int minute) {
        if (hourWheel != null) {
            hourWheel.setCurrentItem(hour - minHour);
            minuteWheel.setCurrentItem(minute);
        } else if (minuteWheel != null) {
            minuteWheel.setCurrentItem(hour);
            secondWheel.setCurrentItem(minute);
        }
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSubmitClicked() {
        if (listener == null) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        if (dateWheels != null) {
            calendar.clear();
            calendar.set(dateWheels.getYear(), dateWheels.getMonth() - 1, dateWheels.getDay());
            listener.onTimeSelect(calendar.getTime());
            return;
        }
        int hour = hourWheel != null ? minHour + hourWheel.getCurrentItem() : 0;
        int minute = minuteWheel.getCurrentItem();
        int second = secondWheel != null ? secondWheel.getCurrentItem() : 0;
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);
        calendar.set(Calendar.MILLISECOND, 0);
        listener.onTimeSelect(calendar.getTime(), hour, minute, second);
    }

    @Override
    protected void onCancelClicked() {
        if (listener != null) {
            listener.onReset();
        }
    }
}
