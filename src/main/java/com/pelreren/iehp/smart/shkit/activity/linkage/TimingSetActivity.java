/*
 * Edits the time and repeat days of a timed linkage condition. Two wheels choose the hour and
 * minute, and seven check boxes show the days. Done asks Activitystack to finish
 * AddConditionActivity, posts a TimeEventMsgBean with the week string and the displayed time, then
 * closes this page. Week and time arrive as intent extras. A repeat pattern posted as an
 * EventTimeMsg replaces the week field while this page is registered, from initData until
 * onDestroy.
 */
package com.pelreren.iehp.smart.shkit.activity.linkage;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.bean.TimeEventMsgBean;
import com.pelreren.iehp.smart.shkit.eventbus.EventTimeMsg;
import com.pelreren.iehp.smart.shkit.util.Activitystack;
import com.pelreren.iehp.smart.shkit.util.DateTimeUtil;
import com.pelreren.iehp.smart.shkit.view.TitleBar;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TimingSetActivity extends BaseActivity {

    @BindView(R2.id.titlebar)
    TitleBar titlebar;
    @BindView(R2.id.tv_time)
    TextView tvTime;
    @BindView(R2.id.wv_minute)
    WheelView wvMinute;
    @BindView(R2.id.wv_hour)
    WheelView wvHour;
    @BindView(R2.id.cb_f1)
    CheckBox cb1;
    @BindView(R2.id.cb_f2)
    CheckBox cb2;
    @BindView(R2.id.cb_f3)
    CheckBox cb3;
    @BindView(R2.id.cb_f4)
    CheckBox cb4;
    @BindView(R2.id.cb_f5)
    CheckBox cb5;
    @BindView(R2.id.cb_f6)
    CheckBox cb6;
    @BindView(R2.id.cb_f7)
    CheckBox cb7;


    ArrayList<String> hours;
    ArrayList<String> minutes;
    /**
     * Selected wheel positions. Each position equals the hour or minute value, because both lists
     * are zero-padded and start at 0.
     */
    private int hindex = 0;
    private int mindex = 0;

    /**
     * Seven '0'/'1' chars; char i drives the i-th box in the order cb6, cb5, cb4, cb3, cb2, cb1,
     * cb7.
     */
    private String week = "0000000";

    @Override
    public int getLayoutId() {
        return R.layout.activity_timing_set;
    }

    @Override
    public void initView() {
        titlebar.setVisiable(R.id.tv_right);
        titlebar.setVisiable(R.id.iv_back);
        titlebar.setRightText(this.getString(R.string.text_done));
        titlebar.setTitle(this.getString(R.string.text_timing_set));
        titlebar.setOnclick(clickedId -> {
            if (clickedId == R.id.iv_back) {
                finish();
            } else if (clickedId == R.id.tv_right) {
                Activitystack.finishActvtity("AddConditionActivity");
                EventBus.getDefault().post(new TimeEventMsgBean(getWeekString(), tvTime.getText().toString()
                        , AddLinkageActivity.EXE_TIME));
                finish();
            }
        });
        initTime();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        week = intent.getStringExtra("week");

        // Normalized by DateTimeUtil.weekString; setWeekState then needs a non-null string of at
        // most seven chars.
        week = DateTimeUtil.weekString(week);
        setWeekState();

        String time = intent.getStringExtra("time");
        // A missing extra falls back to "00:00". The time must be "HH:mm". Example: "07:05" splits
        // into 7 and 5, which select "07" and "05" on the wheels.
        time = time == null ? "00:00" : time;
        tvTime.setText(time);
        String[] ts = time.split(":");
        hindex = Integer.parseInt(ts[0]);
        mindex = Integer.parseInt(ts[1]);
        wvHour.setCurrentItem(hindex);
        wvMinute.setCurrentItem(mindex);

        // EventBus throws when the same subscriber registers twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Builds "00".."23" and "00".."59", and refreshes the label whenever either wheel selects a
     * new index.
     */
    private void initTime() {
        hours = new ArrayList<>();
        minutes = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            if (i <= 9) {
                hours.add("0" + i);
            } else {
                hours.add("" + i);
            }
        }
        for (int i = 0; i < 60; i++) {
            if (i <= 9) {
                minutes.add("0" + i);
            } else {
                minutes.add("" + i);
            }
        }
        wvHour.setAdapter(new ArrayWheelAdapter(hours));
        wvMinute.setAdapter(new ArrayWheelAdapter(minutes));

        wvMinute.setOnItemSelectedListener(index -> {
            mindex = index;
            refreshTime();
        });

        wvHour.setOnItemSelectedListener(index -> {
            hindex = index;
            refreshTime();
        });
    }

    private void refreshTime() {
        // Example: hindex 7 and mindex 5 give "07:05".
        String t = hours.get(hindex) + ":" + minutes.get(mindex);
        tvTime.setText(t);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventTimeMsg ms) {
        // Replaces week with the pattern posted by the repeat page.
        week = ms.getTimes();
    }

    private void setWeekState() {
        char[] chars = week.toCharArray();
        // Box order here must match getWeekString, so that reading and writing the week string are
        // inverse to each other.
        CheckBox[] cbs = new CheckBox[]{cb6, cb5, cb4, cb3, cb2, cb1, cb7};
        for (int i = 0; i < chars.length; i++) {
            cbs[i].setChecked(String.valueOf(chars[i]).equals("1") ? true : false);
        }

    }

    private String getWeekString() {
        StringBuffer sb = new StringBuffer();
        sb.append(cb6.isChecked() ? "1" : "0")
                .append(cb5.isChecked() ? "1" : "0")
                .append(cb4.isChecked() ? "1" : "0")
                .append(cb3.isChecked() ? "1" : "0")
                .append(cb2.isChecked() ? "1" : "0")
                .append(cb1.isChecked() ? "1" : "0")
                .append(cb7.isChecked() ? "1" : "0");

        return sb.toString();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check skips unregistering a subscriber that is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
