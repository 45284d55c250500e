/*
 * Bottom dialog for choosing a visit date from today through the end of the second following
 * month, with a list of year-month labels on one side and a two-column grid of that month's days
 * on the other. initData builds the three months with getRecentThreeMonth, and, when a preset date
 * was passed, it works out the labels that should start highlighted. Highlighting is done by
 * string-comparing each item's label with currYearMonth and currDayWeek. Binding the highlighted
 * month fills the day grid through setDayWeek. Tapping a day stores its yyyy-MM-dd date, reports
 * it to OnSelectDateListener and closes the dialog.
 */
package com.pelreren.client3.door;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelreren.base.BaseDialogFragment;
import com.pelreren.base.adapter.ComAdapter;
import com.pelreren.base.adapter.ComHolder;
import com.pelreren.client3.R;
import com.pelreren.client3.door.model.DateBean;
import com.pelreren.lib3.util.DateTimeUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/**
 * 点击邀请访客-》设置访问时间 弹框
 * 选择结果通过接口OnSelectDateListener返回
 */
public class InvitingVisitorSelectDateDialogFragment extends BaseDialogFragment {

    @BindView(R.id.rv_year_month)
    RecyclerView rv_year_month;
    @BindView(R.id.rv_day)
    RecyclerView rv_day;
    private OnSelectDateListener onSelectDateListener;
    private int mYearMonthPosition = 0;  //选择了第几个年月条件
    private Integer mDayWeekPosition = null;  //选择了第几个日期星期几条件
    /**
     * The chosen date as yyyy-MM-dd, the form passed to the listener.
     */
    private String mVisitDate;  //访问时间
    private List<DateBean> mDateList;  //年月集合
    /**
     * Both labels stay empty until a preset date or a tap sets them. While empty, no month is
     * highlighted and the day grid stays unfilled.
     */
    private String currYearMonth = "";   //当前年月
    private String currDayWeek = "";   //当前天星期

    public static InvitingVisitorSelectDateDialogFragment newInstance(String visitDate) {
        Bundle bundle = new Bundle();
        InvitingVisitorSelectDateDialogFragment fragment = new InvitingVisitorSelectDateDialogFragment();
        bundle.putString("mVisitDate", visitDate);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.dialog_invitingvisitor_selectdate;
    }

    @Override
    public int setGravity() {
        return Gravity.BOTTOM; //显示在屏幕底部
    }

    @Override
    public int setWindowAnimations() {
        return R.style.FragmentDialogVerticalAnimation;
    }

    @Override
    public void initData() {
        // A preset date turns into labels in the same GMT+8 format used by the list. For example,
        // the 5th of the third month gives "…年3月" and "5日(weekday)". They match a list item only
        // if that date falls within the three listed months.
        mVisitDate = getArguments().getString("mVisitDate");
        if (!TextUtils.isEmpty(mVisitDate)) {
            Calendar curr = Calendar.getInstance();
            curr.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
            curr.setTime(DateTimeUtil.parseDate(mVisitDate, DateTimeUtil.YYYY_MM_DD));
            currYearMonth = curr.get(Calendar.YEAR) + "年" + (curr.get(Calendar.MONTH) + 1) + "月";
            currDayWeek = curr.get(Calendar.DAY_OF_MONTH) + "日(" + DateTimeUtil.getWeekDay(curr.get(Calendar.DAY_OF_WEEK)) + ")";
        }
        //获取近3个月的日期
        getRecentThreeMonth(null);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rv_year_month.setLayoutManager(manager);
        rv_year_month.setAdapter(new ComAdapter<DateBean>(mContext, R.layout.layout_listitem_selectdate, mDateList) {
            @Override
            public void convert(ComHolder holder, DateBean data) {
                holder.setText(R.id.tv_item_name, data.getYearMonth());
                // Each time the matching month row binds, it rebuilds the day grid, so the grid
                // follows whichever month is highlighted.
                if (data.getYearMonth().equals(currYearMonth)) {
                    holder.setBackgroundColor(R.id.ll_item, getResources().getColor(R.color.ghome_red));
                    setDayWeek(data.getDayWeek());
                } else {
                    holder.setBackgroundColor(R.id.ll_item, getResources().getColor(R.color.color_black_17));
                }
                // Clearing currDayWeek drops the day highlight when the month changes.
                // notifyDataSetChanged then rebinds every row so that the highlight moves to the
                // tapped month.
                holder.setOnItemClickListener(view -> {
                    currDayWeek = "";
                    currYearMonth = data.getYearMonth();
                    setDayWeek(mDateList.get(holder.getAdapterPosition()).getDayWeek());
                    notifyDataSetChanged();
                });

            }
        });
    }

    /**
     * 设置当前日期星期
     */
    private void setDayWeek(List<DateBean.DayWeek> dayWeek) {
        // Null or empty lists leave the grid's current adapter as it is.
        if (null == dayWeek || dayWeek.isEmpty()) {
            return;
        }
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        rv_day.setLayoutManager(manager);
        rv_day.setAdapter(new ComAdapter<DateBean.DayWeek>(mContext, R.layout.layout_listitem_selectdate, dayWeek) {
            @Override
            public void convert(ComHolder holder, DateBean.DayWeek data) {
                holder.setText(R.id.tv_item_name, data.getDayWeek());
                holder.setVisiable(R.id.tv_mark, View.VISIBLE);
                if (data.getDayWeek().equals(currDayWeek)) {
                    holder.setTextColor(R.id.tv_item_name, getResources().getColor(R.color.white));
                } else {
                    holder.setTextColor(R.id.tv_item_name, getResources().getColor(R.color.color_6d));
                }
                // The dialog closes only inside the listener check. Without a listener, a tap
                // changes only the highlight and mVisitDate.
                holder.setOnItemClickListener(view -> {
                    currDayWeek = data.getDayWeek();
                    mVisitDate = dayWeek.get(holder.getAdapterPosition()).getFullDate();
                    notifyDataSetChanged();
                    if (onSelectDateListener != null) {
                        onSelectDateListener.onSelectDateClick(mVisitDate);
                        dismiss();
                    }
                });
            }
        });

    }

    /**
     * Builds three DateBean months in GMT+8. The first runs from today's day of month to that
     * month's end, and the next two are full months. For example, on the 20th of a 30-day month,
     * the first entry holds days 20 to 30, which is 11 items. A non-empty argument replaces today
     * as the starting point.
     */
    private void getRecentThreeMonth(String visitDate) {
        // 设置初始化日期
        Calendar curr = Calendar.getInstance(); //获取当前日历
        curr.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        if (!TextUtils.isEmpty(visitDate)) {
            curr.setTime(DateTimeUtil.parseDate(visitDate, DateTimeUtil.YYYY_MM_DD));
        }
        mDateList = new ArrayList<>();
        for (int i = 0; i < 3; i++) {

            int date = curr.get(Calendar.DAY_OF_MONTH);
            // After the inner loop, curr sits on the last day of its month. Adding one month lands
            // on the next month, with the day clamped by Calendar (the 31st becomes the 30th where
            // needed), and then the start day is reset to 1.
            if (i != 0) {
                curr.add(Calendar.MONTH, 1);
                date = 1;
            }
            DateBean month = new DateBean();
            month.setYearMonth(curr.get(Calendar.YEAR) + "年" + (curr.get(Calendar.MONTH) + 1) + "月");
            //获取某月最大天数
            List<DateBean.DayWeek> list = new ArrayList<>();
            // Measuring the month length before the loop changes the day means it uses the month
            // being built.
            int lastDay = curr.getActualMaximum(Calendar.DATE);
            for (int j = date; j <= lastDay; j++) {
                curr.set(Calendar.DAY_OF_MONTH, j);
                DateBean.DayWeek dayWeek = new DateBean.DayWeek();
                // Month and day are zero-padded to two digits so that fullDate keeps the
                // yyyy-MM-dd pattern, for example 3 becomes "03".
                String month1 = (curr.get(Calendar.MONTH) + 1) < 10 ? "0" + (curr.get(Calendar.MONTH) + 1) : String.valueOf((curr.get(Calendar.MONTH) + 1));
                String day = (curr.get(Calendar.DAY_OF_MONTH)) < 10 ? "0" + (curr.get(Calendar.DAY_OF_MONTH)) : String.valueOf((curr.get(Calendar.DAY_OF_MONTH)));
                dayWeek.setFullDate(curr.get(Calendar.YEAR) + "-" + month1 + "-" + day);
                dayWeek.setDayWeek(curr.get(Calendar.DAY_OF_MONTH) + "日(" + DateTimeUtil.getWeekDay(curr.get(Calendar.DAY_OF_WEEK)) + ")");

                list.add(dayWeek);
            }
            month.setDayWeek(list);

            mDateList.add(month);
        }
        // The default choice becomes the first listed day, which is today here. This replaces any
        // preset value read in initData.
        mVisitDate = mDateList.get(0).getDayWeek().get(0).getFullDate();

    }

    @OnClick({R.id.tv_close})
    public void onCloseClick() {
        dismiss();
    }

    public void setOnSelectDateListener(InvitingVisitorSelectDateDialogFragment.OnSelectDateListener onSelectDateListener) {
        this.onSelectDateListener = onSelectDateListener;
    }

    public interface OnSelectDateListener {
        //点击返回选择的访问时间
        void onSelectDateClick(String visitDate);
    }


}
