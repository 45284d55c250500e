/*
 * Lets the user set a weekly validity window for a linkage: seven checkboxes for the days, an
 * all-day switch, and start and end times picked from a time picker. initData reads the "time",
 * "week" and "isLook" intent extras, turns the interval into hour and minute indexes, and fills
 * the views. Each time pick is checked against those indexes before it is accepted. The title
 * bar's right button posts a TimeEventMsgBean on EventBus with the week string and "start-end"
 * text, then closes the screen. The activity registers on EventBus in initData and unregisters in
 * onDestroy.
 */
package com.pelreren.iehp.smart.shkit.activity.linkage;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.bean.TimeEventMsgBean;
import com.pelreren.iehp.smart.shkit.eventbus.EventTimeMsg;
import com.pelreren.iehp.smart.shkit.util.ToastUtils;
import com.pelreren.iehp.smart.shkit.view.SwitchButton;
import com.pelreren.iehp.smart.shkit.view.TitleBar;
import com.pelreren.iehp.smart.shlib.http.util.LogUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ValidTimeActivity extends BaseActivity {
    @BindView(R2.id.titlebar)
    TitleBar titlebar;

    @BindView(R2.id.iv_switch)//开关控制
    SwitchButton ivSwitch;

    @BindView(R2.id.tv_start)
    TextView tvStart;
    @BindView(R2.id.rl_start)
    RelativeLayout rlStart;
    @BindView(R2.id.tv_end)
    TextView tvEnd;
    @BindView(R2.id.view_line)
    View viewLine;
    @BindView(R2.id.tv_lable_start)
    TextView tvLableStart;
    @BindView(R2.id.tv_lable_end)
    TextView tvLableEnd;
    @BindView(R2.id.rl_end)
    RelativeLayout rlEnd;


    @BindView(R2.id.cb_1)
    CheckBox cb1;
    @BindView(R2.id.cb_2)
    CheckBox cb2;
    @BindView(R2.id.cb_3)
    CheckBox cb3;
    @BindView(R2.id.cb_4)
    CheckBox cb4;
    @BindView(R2.id.cb_5)
    CheckBox cb5;
    @BindView(R2.id.cb_6)
    CheckBox cb6;
    @BindView(R2.id.cb_7)
    CheckBox cb7;

    /**
     * Read only by the options picker listener built in initTime; nothing here assigns it, so it
     * stays 0 and that listener writes the start time.
     */
    private int currentChoice = 0;//0代表开始时间为当前选中的时间，1代表结束时间为选中的时间
    /**
     * One character per checkbox, in the order cb6, cb5, cb4, cb3, cb2, cb1, cb7; "1" means
     * checked. initData replaces this default with the "week" extra.
     */
    private String week = "1111111";//星期的选中状态
    /**
     * Kept as "HH:mm"; together with endTime, "00:00" on both sides is what the all-day switch
     * stores.
     */
    private String startTime = "00:00";//联动的开始时间
    private String endTime = "00:00";//联动的结束时间

    //开始时间和结束时间小时数和分钟数
    private int startHourIndex = 0;
    private int startMinIndex = 0;
    /**
     * Can go past 23 when the end falls on the next day, e.g. 22:00-06:00 stores 30, so start and
     * end compare on one rising scale in showTimePicker.
     */
    private int endHourIndex = 0;
    private int endMinIndex = 0;

    /**
     * Read-only mode: checkboxes and rows are disabled, the confirm button is hidden, and switch
     * clicks are ignored.
     */
    private boolean isLook; //是否是查看状态，如果是，则不可操作


    @Override
    public int getLayoutId() {
        return R.layout.activity_valid_time;
    }


    @Override
    public void initView() {
        titlebar.setVisiable(R.id.id_title_left);
        titlebar.setVisiable(R.id.id_title_right);
        titlebar.setRightText(getString(R.string.confirm_set));//右侧文字
        titlebar.setRightTextColor(getResources().getColor(R.color.colorPrimary));//右侧文字颜色
        titlebar.setTitle(getString(R.string.valid_time));//中间标题
        titlebar.setOnclick(id -> {
            if (id == R.id.id_title_left) {
                finish();
            } else if (id == R.id.id_title_right) {
                // Reads as: switch closed and (both times "00:00", or either empty). With the
                // switch open, the event is always posted. With it closed, 00:00-00:00 is refused,
                // but 08:00-08:00 passes.
                if (!ivSwitch.isOpened() && (startTime.equals("00:00") && endTime.equals("00:00") || startTime.equals("") || endTime.equals(""))) {//处于关闭状态
                    ToastUtils.showToast(ValidTimeActivity.this, "请选择生效时间！");
                } else {
                    // With the switch open, both times are "00:00" here, so an all-day choice is
                    // sent as "00:00-00:00".
                    EventBus.getDefault().post(new TimeEventMsgBean(getWeekString(), startTime + "-" + endTime, AddLinkageActivity.EFF_TIME));
                    finish();
                }
            }
        });

        initTime();
    }

    /**
     * Builds an hour/minute options picker (hours 00-23 and one shared minute list 00-59) whose
     * listener writes the chosen "HH:mm" into the start or end fields.
     */
    private void initTime() {
        OptionsPickerView<String> pvOptions = new OptionsPickerView<>(this);
        pvOptions.setSureText(getResources().getString(R.string.confirm_set));

        final ArrayList<String> options1Items = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                options1Items.add("0" + i);
            } else {
                options1Items.add("" + i);
            }
        }

        // Only one minute list is added, so the listener always reads index 0 of this outer list,
        // whatever hour is picked.
        final ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
        ArrayList<String> options2ItemOfZero = new ArrayList<>();
        for (int j = 0; j < 60; j++) {
            if (j < 10) {
                options2ItemOfZero.add("0" + j);
            } else {
                options2ItemOfZero.add("" + j);
            }
        }
        options2Items.add(options2ItemOfZero);

        pvOptions.setPicker(options1Items, options2Items, false);
        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3) {
                LogUtil.e("options1:" + options1);
                // E.g. options1 7 and options2 5 give "07:05".
                String time = options1Items.get(options1) + ":" + options2Items.get(0).get(options2);
                if (currentChoice == 0) {//当前选中的联动开始的时间
                    tvStart.setText(time);
                    startTime = time;
                } else {//结束时间
                    tvEnd.setText(time);
                    endTime = time;
                }
            }

            @Override
            public void onReset() {

            }
        });
    }

    @Override
    public void initData() {
        // Guarded because registering the same subscriber twice makes EventBus throw.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // "time" is either "全天" or "HH:mm-HH:mm", where the end may carry a "(第二天)" suffix.
        String timeInterval = getIntent().getStringExtra("time");
        week = getIntent().getStringExtra("week");
        isLook = getIntent().getBooleanExtra("isLook", false);
        setWeekState();//设置星期状态
        if (isLook) {
            inoperableView();//不可编辑
        }

        // All-day case: open the switch and hide the rows; startTime and endTime keep their
        // "00:00" defaults.
        if (timeInterval.equals("全天")) {
            ivSwitch.setOpened(true);
            refreshUI();
        } else {
            if(timeInterval.contains("第二天")){
                startTime = timeInterval.split("-")[0];
                // substring(0,5) cuts the suffix, so "22:00-06:00(第二天)" gives end "06:00".
                endTime = timeInterval.split("-")[1].substring(0,5);
            }else {
                startTime = timeInterval.split("-")[0];
                endTime = timeInterval.split("-")[1];
            }
            String[] s = startTime.split(":");
            startHourIndex = Integer.parseInt(s[0]);
            startMinIndex = Integer.parseInt(s[1]);
            String[] s1 = endTime.split(":");
            endHourIndex = Integer.parseInt(s1[0]);
            endMinIndex = Integer.parseInt(s1[1]);
            // Shift an end that falls before the start onto the next day. 22:00-06:00 makes
            // endHourIndex 30 and shows "06:00(第二天)". With equal hours, 08:30-08:10 is next day,
            // 08:10-08:30 is same day, and 08:00-08:00 stays same day.
            if (endHourIndex < startHourIndex) {//结束时间为次日
                endHourIndex = endHourIndex + 24;
                tvEnd.setText(endTime + "(第二天)");
            } else if (endHourIndex == startHourIndex) {//当小时数是相同的情况下
                if (endMinIndex < startMinIndex) {//当分钟数小于开始时间分钟数时
                    endHourIndex = endHourIndex + 24;
                    tvEnd.setText(endTime + "(第二天)");
                } else {
                    tvEnd.setText(endTime);
                }
            } else {
                tvEnd.setText(endTime);
            }
            tvStart.setText(startTime);
        }

    }


    /**
     * 无法操作此布局，查看详情用
     */
    private void inoperableView() {
        // The switch is not disabled here; onViewClicked returns early for it when isLook is set.
        cb1.setEnabled(false);
        cb2.setEnabled(false);
        cb3.setEnabled(false);
        cb4.setEnabled(false);
        cb5.setEnabled(false);
        cb6.setEnabled(false);
        cb7.setEnabled(false);
        rlStart.setEnabled(false);
        rlEnd.setEnabled(false);
        if (isLook) {
            titlebar.setGone(R.id.id_title_right);
        }
    }

    @OnClick({R2.id.iv_switch, R2.id.rl_start, R2.id.rl_end})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_switch) {//开关
            if (isLook) {
                return;
            }
            // The switch is toggled first so refreshUI and the branch below see the new state.
            // Opening it resets both times to "00:00"; closing it takes them back from the text
            // views.
            ivSwitch.setOpened(!ivSwitch.isOpened());
            refreshUI();//刷新UI
            if (ivSwitch.isOpened()) {//打开状态
                startTime = "00:00";
                endTime = "00:00";
            } else {
                startTime = tvStart.getText().toString();
                endTime = tvEnd.getText().toString();
            }
        } else if (id == R.id.rl_start) {
            // The picker wheels start at the stored indexes; only the end picker gets true as its
            // last argument.
            showTimePicker(true, startHourIndex, startMinIndex, false);
        } else if (id == R.id.rl_end) {
            // For this picker, the hour passed to the listener can be 24 or more, which the
            // listener treats as the next day.
            showTimePicker(false, endHourIndex, endMinIndex, true);
        }
    }

    private void refreshUI() {
        // All-day hides both time rows and the divider between them.
        if (ivSwitch.isOpened()) {//开启状态
            rlEnd.setVisibility(View.GONE);
            rlStart.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        } else {
            rlEnd.setVisibility(View.VISIBLE);
            rlStart.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventTimeMsg event) {//接收事件，刷新星期
        week = event.getTimes();
    }


    /**
     * start chooses which side is edited. The startTime and minIndex parameters are the initial
     * hour and minute, and they hide the fields of the same name. In the listener, startTime is
     * the chosen hour and minLength the chosen minute.
     */
    private void showTimePicker(final boolean start, int startTime, int minIndex, boolean isEnd) {
        final TimePickerView pvTime = new TimePickerView(this, TimePickerView.Type.HOURS_MINS, isEnd);
        pvTime.setCyclic(false);
        pvTime.setShowLable(true);
        pvTime.setTime(startTime, minIndex);
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
            }

            @Override
            public void onTimeSelect(Date date, int startTime, int minLength, int lengthSecond) {
                Calendar c = Calendar.getInstance();
                c.setTime(date);
                if (start) {
                    // Validation runs only when the end text is set and isn't the no_set string;
                    // otherwise the start is taken as it is.
                    if (!TextUtils.isEmpty(tvEnd.getText().toString()) && !tvEnd.getText().toString().equalsIgnoreCase(getString(R.string.no_set))) {
                        // Start must be strictly before end on the 0-47 scale. With an end of
                        // 30:00 (06:00 next day), a start of 23:00 passes. With an end of 08:10, a
                        // start of 08:10 is refused.
                        if (startTime >= endHourIndex) {
                            if (startTime == endHourIndex) {
                                if (minLength >= endMinIndex) {
                                    ToastUtils.showToast(ValidTimeActivity.this, R.string.start_end_time_invalid);
                                    return;
                                }
                            } else {
                                ToastUtils.showToast(ValidTimeActivity.this, R.string.start_end_time_invalid);
                                return;
                            }
                        }
                        // The span may be at most 24 hours. End 30:00 with start 06:00 is exactly
                        // 24 and passes; end 30:30 with start 06:00 fails.
                        if (endHourIndex - startTime > 24 ||
                                (endHourIndex - startTime == 24 && endMinIndex > minLength)) {//差24个小时
                            ToastUtils.showToast(ValidTimeActivity.this, R.string.between_start_end_time_cant_than_24hour);
                            return;
                        }
                        tvStart.setText(String.format("%02d:%02d", c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE)));
                        startHourIndex = startTime;
                        startMinIndex = minLength;
                    } else {
                        tvStart.setText(String.format("%02d:%02d", c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE)));
                        startHourIndex = startTime;
                        startMinIndex = minLength;
                    }
                    // Qualified with this because the listener parameter hides the field; the
                    // first five characters keep "HH:mm".
                    ValidTimeActivity.this.startTime = tvStart.getText().toString().substring(0, 5);
                } else {
                    if (!TextUtils.isEmpty(tvStart.getText().toString()) && !tvStart.getText().toString().equalsIgnoreCase(getString(R.string.no_set))) {
                        // Mirror of the start check: the end must be strictly after the start, so
                        // 08:10 against a start of 08:10 is refused.
                        if (startTime <= startHourIndex) {
                            if (startTime == startHourIndex) {
                                if (minLength <= startMinIndex) {
                                    ToastUtils.showToast(ValidTimeActivity.this, R.string.end_time_cant_small_than_start_time);
                                    return;
                                }
                            } else {
                                ToastUtils.showToast(ValidTimeActivity.this, R.string.end_time_cant_small_than_start_time);
                                return;
                            }
                        }

                        if (startTime - startHourIndex > 24 ||
                                (startTime - startHourIndex == 24 && minLength > startMinIndex)) {//差24个小时
                            ToastUtils.showToast(ValidTimeActivity.this, R.string.between_start_end_time_cant_than_24hour);
                            return;
                        }

                        // An hour of 24 or more adds the "(第二天)" suffix. The shown clock time
                        // always comes from the Date via Calendar.
                        if (startTime >= 24) {//小时数超过24表示第二天

                            tvEnd.setText(String.format("%02d:%02d(第二天)", c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE)));
                        } else {
                            tvEnd.setText(String.format("%02d:%02d", c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE)));
                        }

                        endHourIndex = startTime;
                        endMinIndex = minLength;
                    } else {
                        if (startTime >= 24) {//小时数超过24表示第二天

                            tvEnd.setText(String.format("%02d:%02d(第二天)", c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE)));
                        } else {
                            tvEnd.setText(String.format("%02d:%02d", c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE)));
                        }

                        // The raw hour (possibly 24 or more) is stored, so later picks compare on
                        // the shifted scale.
                        endHourIndex = startTime;
                        endMinIndex = minLength;
                    }
                    // Cuts the suffix so endTime stays plain "HH:mm".
                    endTime = tvEnd.getText().toString().substring(0, 5);
                }
            }

            @Override
            public void onReset() {

            }
        });
        pvTime.show();
    }


    /**
     * 初始化星期的状态
     */
    private void setWeekState() {
        // Maps characters to checkboxes in the same order getWeekString writes them, so reading
        // and saving round-trip. A string longer than seven overruns cbs. A shorter one leaves the
        // remaining boxes as they were.
        char[] chars = week.toCharArray();
        CheckBox[] cbs = new CheckBox[7];
        cbs[0] = cb6;
        cbs[1] = cb5;
        cbs[2] = cb4;
        cbs[3] = cb3;
        cbs[4] = cb2;
        cbs[5] = cb1;
        cbs[6] = cb7;
        for (int i = 0; i < chars.length; i++) {
            cbs[i].setChecked(String.valueOf(chars[i]).equals("1") ? true : false);
        }
    }


    /**
     * 获取星期的选中状态
     */
    private String getWeekString() {
        // E.g. only cb1 checked gives "0000010".
        String s1 = cb6.isChecked() ? "1" : "0";
        String s2 = cb5.isChecked() ? "1" : "0";
        String s3 = cb4.isChecked() ? "1" : "0";
        String s4 = cb3.isChecked() ? "1" : "0";
        String s5 = cb2.isChecked() ? "1" : "0";
        String s6 = cb1.isChecked() ? "1" : "0";
        String s7 = cb7.isChecked() ? "1" : "0";
        return s1 + s2 + s3 + s4 + s5 + s6 + s7;
    }
}
