/*
 * Lets the user pick a defence time window and hands it back to the caller as start and end
 * strings. initData reads a title and an encoded time string from the launching intent. It maps
 * that string onto two switches (closed, all day) or onto a decoded start/end pair. setViewStatus
 * then works out, from the switch states, which rows are visible and what mStartTime and mEndTime
 * hold. The start and end rows open a half-hour picker whose end choices are cut to those after
 * the chosen start, and confirming requires both values to be non-empty before returning them with
 * result code 100.
 */
package com.pelreren.iehp.smart.shkit.activity.my.defence;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.util.ToastUtils;
import com.pelreren.iehp.smart.shkit.view.SwitchButton;
import com.pelreren.iehp.smart.shkit.view.TitleBar;

import java.util.ArrayList;

public class SelectDefenceTimeActivity extends BaseActivity {

    @BindView(R2.id.titleBar)
    TitleBar titleBar;
    @BindView(R2.id.sb_close_time)
    SwitchButton sb_close_time;
    @BindView(R2.id.rl_all_day)
    RelativeLayout rl_all_day;
    @BindView(R2.id.sb_all_day)
    SwitchButton sb_all_day;
    @BindView(R2.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R2.id.ll_start_time)
    LinearLayout ll_start_time;
    @BindView(R2.id.view_line)
    View view_line;
    @BindView(R2.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R2.id.ll_end_time)
    LinearLayout ll_end_time;

    /**
     * Current start value: "off_time" when closed, "00:00" for all day, "HH:mm" once chosen, or
     * empty while the user still has to pick; an empty value blocks confirmation.
     */
    private String mStartTime;
    /**
     * Current end value, kept in step with mStartTime by setViewStatus and cleared whenever a new
     * start is picked.
     */
    private String mEndTime;


    @Override
    public int getLayoutId() {
        return R.layout.activity_defence_time;
    }

    @Override
    public void initView() {
        titleBar.setVisiable(R.id.title_left);
        titleBar.setRightText("确定");
        titleBar.setOnclick((v) -> {
            if (v == R.id.title_left) {
                finish();
            } else if (v == R.id.title_right) {
                // Both checks pass in closed and all-day modes, because setViewStatus fills both
                // fields with fixed values there.
                if (TextUtils.isEmpty(mStartTime)) {
                    ToastUtils.showToast(this, "请选择开始时间");
                    return;
                }
                if (TextUtils.isEmpty(mEndTime)) {
                    ToastUtils.showToast(this, "请选择结束时间");
                    return;
                }
                // Reuses the launching intent, so the caller's own extras travel back with the
                // result.
                Intent intent = getIntent();
                intent.putExtra("startTimeStr", mStartTime);
                intent.putExtra("endTimeStr", mEndTime);
                setResult(100, intent);
                finish();
            }
        });
    }

    @Override
    public void initData() {
        String title = getIntent().getStringExtra("title");
        String time = getIntent().getStringExtra("time");
        titleBar.setTitle(title);
        computerTime(time);
    }

    /**
     * Only the exact all-ones string selects all day and only the exact all-zeros string selects
     * closed; any other string is decoded by DefenceTimeUtil into a start/end array read at
     * indexes 0 and 1.
     */
    private void computerTime(String time) {
        if ("111111111111111111111111111111111111111111111111".equals(time)) {
            sb_all_day.setOpened(true);
        } else if ("000000000000000000000000000000000000000000000000".equals(time)) {
            sb_close_time.setOpened(true);
        } else {
            sb_all_day.setOpened(false);
            String[] result = DefenceTimeUtil.binaryStrToTimeStr(time);
            mStartTime = result[0];
            mEndTime = result[1];
        }
        // Passing false keeps the decoded times and shows them in the text rows instead of
        // resetting them to the prompt.
        setViewStatus(false);
    }

    @OnClick(R2.id.sb_close_time)
    public void onSwitchCloseTimeClicked() {
        sb_close_time.setOpened(!sb_close_time.isOpened());
        // Turning closed off lands on all day rather than on an empty custom range, so the confirm
        // checks still pass without any picking.
        if (!sb_close_time.isOpened()){
            sb_all_day.setOpened(true);
        }
        setViewStatus(true);

    }

    @OnClick(R2.id.sb_all_day)
    public void onSwitchAllDayClicked() {
        sb_all_day.setOpened(!sb_all_day.isOpened());
        setViewStatus(true);
    }

    /**
     * The closed switch takes priority over all day, and custom time rows show only when both are
     * off. isChangeSwitch is true for user toggles, which clear any custom times so a fresh pair
     * must be picked. It is false on first load, which displays the values decoded by
     * computerTime.
     */
    private void setViewStatus(boolean isChangeSwitch) {
        if (sb_close_time.isOpened()) {
            /**
             * 关闭
             */
            rl_all_day.setVisibility(View.GONE);
            ll_start_time.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);
            ll_end_time.setVisibility(View.GONE);
            mStartTime = "off_time";
            mEndTime = "off_time";
        } else if (sb_all_day.isOpened()) {
            /**
             * 全天
             */
            rl_all_day.setVisibility(View.VISIBLE);
            ll_start_time.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);
            ll_end_time.setVisibility(View.GONE);
            mStartTime = "00:00";
            mEndTime = "24:00";
        } else {
            /**
             * 选择时间
             */
            ll_start_time.setVisibility(View.VISIBLE);
            view_line.setVisibility(View.VISIBLE);
            ll_end_time.setVisibility(View.VISIBLE);
            if (isChangeSwitch) {
                tv_start_time.setText("请选择");
                tv_end_time.setText("请选择");
                mStartTime = "";
                mEndTime = "";
            } else {
                tv_start_time.setText(mStartTime);
                tv_end_time.setText(mEndTime);
            }
        }
    }

    @OnClick(R2.id.ll_start_time)
    public void onStartTimeClicked() {
        showOptionsPickerView(true);
    }

    @OnClick(R2.id.ll_end_time)
    public void onEndTimeClicked() {
        showOptionsPickerView(false);
    }


    /**
     * Builds a two-column picker in which each hour has its own minute list, and preselects the
     * current value. For a start time the hours run 00 to 23; for an end time they run 00 to 24,
     * with 24 offering only "00".
     */
    private void showOptionsPickerView(boolean isStartTime) {
        String startTimeStr[] = null;
        String endTimeStr[] = null;
        if (!TextUtils.isEmpty(mStartTime)) {
            startTimeStr = mStartTime.split(":");
        }
        if (!TextUtils.isEmpty(mEndTime)) {
            endTimeStr = mEndTime.split(":");
        }

        final ArrayList<String> hours = new ArrayList<>();
        final ArrayList<ArrayList<String>> ms = new ArrayList<>();
        int timeSelectPosition = 0;
        int minuteSelectPosition = 0;
        // Hours below 10 are zero-padded so they compare equal to the "HH" part of stored times.
        for (int i = 0; i <= 24; i++) {
            String timeIndex = "";
            if (i < 10) {
                timeIndex = "0" + i;
            } else if (isStartTime && i == 24) {
                break;
            } else {
                timeIndex = "" + i;
            }
            hours.add(timeIndex);
            ArrayList<String> minutes = new ArrayList<>();
            minutes.add("00");
            if (i != 24){
                minutes.add("30");
            }
            ms.add(minutes);

            // Start picker: the index of the hour matching the stored start hour and the stored
            // minute ("00" gives 0, anything else 1) become the preselection, but only when an end
            // value also exists.
            if (endTimeStr != null && isStartTime) {
                if (startTimeStr != null) {
                    minuteSelectPosition = "00".equals(startTimeStr[1]) ? 0 : 1;
                    timeSelectPosition = hours.get(i).equals(startTimeStr[0]) ? i : timeSelectPosition;
                }
            }
            // End picker: choices before the start are dropped. On reaching the start hour, a
            // ":00" start keeps that hour with only "30", while a ":30" start clears everything so
            // the list begins at the next hour. Example: start "08:00" leaves 08 (30 only), 09, 10
            // and so on, and an end of "10:30" is then found at index 2 with minute index 1.
            if (!isStartTime && startTimeStr != null) {
                if (hours.get(hours.size() - 1).equals(startTimeStr[0])) {
                    if ("00".equals(startTimeStr[1])) {
                        minutes.remove(0);
                        hours.clear();
                        ms.clear();
                        hours.add(timeIndex);
                        ms.add(minutes);
                    } else {
                        hours.clear();
                        ms.clear();
                    }
                } else {
                    if (endTimeStr != null) {
                        minuteSelectPosition = "00".equals(endTimeStr[1]) ? 0 : 1;
                        // Uses the index in the trimmed list, not i, because earlier hours may
                        // have been removed.
                        timeSelectPosition = hours.get(hours.size() - 1).equals(endTimeStr[0]) ? hours.size() - 1 : timeSelectPosition;
                    }
                }
            }
        }
        OptionsPickerView pvOptions = new OptionsPickerView(this);
        pvOptions.setPicker(hours, ms, true);
        pvOptions.setLabelRights("时","分钟");
        pvOptions.setSelectOptions(timeSelectPosition, minuteSelectPosition);
        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3) {
                // options1 indexes the hour and options2 indexes that hour's own minute list, so
                // index 0 means "30" in a trimmed first hour.
                if (isStartTime) {
                    mStartTime = hours.get(options1) + ":" + ms.get(options1).get(options2);
                    tv_start_time.setText(mStartTime);
                    // A new start invalidates the end, because the end list depends on the start.
                    tv_end_time.setText("请选择");
                    mEndTime = "";
                } else {
                    mEndTime = hours.get(options1) + ":" + ms.get(options1).get(options2);
                    tv_end_time.setText(mEndTime);
                }
            }

            @Override
            public void onReset() {

            }
        });
        pvOptions.show();

    }
}
