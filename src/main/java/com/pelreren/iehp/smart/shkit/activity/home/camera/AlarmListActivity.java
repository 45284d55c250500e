/*
 * Shows a paged list of one camera's alarm messages, grouped by calendar day, and lets the user
 * mark them read, delete them, filter by a single day, and open details or the collection screen.
 * getAlarmList fetches pages of MAX_PAGE_SIZE through EZOpenService into ezAlarmInfos, the list
 * every handler works on and the one handed to the adapter. It uses alarmTime of the last row as
 * the start of the next page and startCalendar/endCalendar as an optional day filter. In edit
 * mode, selection is kept in two places that must agree: per-row flags and editAlarmIdList. Each
 * row has a singleSelect flag, and the first row of each day carries a moreSelect flag that acts
 * as that day's select-all. editAlarmIdList holds the IDs that the read and delete calls send.
 * Results from the detail and collection screens come back through onActivityResult and patch rows
 * by alarm ID.
 */
package com.pelreren.iehp.smart.shkit.activity.home.camera;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.adapter.AlarmListAdapter;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.bean.CameraInfoBean;
import com.pelreren.iehp.smart.shkit.util.AlertDialogUtil;
import com.pelreren.iehp.smart.shkit.util.DateUtil;
import com.pelreren.iehp.smart.shkit.util.SerializableToList;
import com.pelreren.iehp.smart.shkit.util.ToastUtils;
import com.pelreren.iehp.smart.shkit.view.TitleBar;
import com.pelreren.iehp.smart.shkit.view.swipeRecyclerView.SwipeMenuRecyclerView;
import com.pelreren.iehp.smart.shlib.bean.BaseBean;
import com.pelreren.iehp.smart.shlib.bean.IPCAlarmDetailBean;
import com.pelreren.iehp.smart.shlib.bean.IPCAlarmInfoVo;
import com.pelreren.iehp.smart.shlib.callback.BaseCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetAlarmListCallBack;
import com.pelreren.iehp.smart.shlib.service.EZOpenService;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * Receives pull-to-refresh and load-more gestures from refreshLayout, and row, day-header and
 * checkbox taps from AlarmListAdapter, through the two interfaces it implements.
 */
public class AlarmListActivity extends BaseActivity implements OnRefreshLoadMoreListener, AlarmListAdapter.OnRecyclerViewItemListener {
    @BindView(R2.id.titlebar)
    TitleBar titlebar;
    @BindView(R2.id.recyclerview)
    SwipeMenuRecyclerView recyclerview;
    @BindView(R2.id.recycler_empty)
    RelativeLayout recyclerEmpty;
    @BindView(R2.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R2.id.empty_img)
    ImageView empty_img;
    private AlarmListAdapter alarmListAdapter;
    /**
     * Page size sent with every getAlarmList request; a page that comes back empty turns load-more
     * off until the next pull-to-refresh re-enables it.
     */
    private static final int MAX_PAGE_SIZE = 20;
    /**
     * The four request types steer onSuccess and completeRefresh: NO_REFERSH_TYPE and
     * RESET_LOAD_TYPE replace the list without finishing any gesture, FINISH_REFERSH_TYPE replaces
     * it and ends the refresh animation, and FINISH_LOAD_TYPE appends and ends load-more.
     */
    private static final int NO_REFERSH_TYPE = 0;
    private static final int FINISH_REFERSH_TYPE = 1;
    private static final int FINISH_LOAD_TYPE = 2;
    private static final int RESET_LOAD_TYPE = 3;
    /**
     * Read from the intent in initData with default 1; it picks the title, the alarm type string
     * sent to the service, and the empty-view texts.
     */
    private int alarmType;
    /**
     * The grouping code treats the rows of one day as a contiguous run and takes the first row of
     * each run as that day's header; the whole list is also sent to AlarmDetailActivity.
     */
    private List<IPCAlarmDetailBean> ezAlarmInfos = new ArrayList<>();
    /**
     * Alarm time of the last loaded row, set after each successful load and passed as startTime by
     * onLoadMore; the refresh, reset and picker paths pass 0 instead.
     */
    private long alarmTime = 0;
    @BindView(R2.id.empty_title)
    TextView emptyTitle;
    @BindView(R2.id.empty_time)
    TextView emptyTime;
    @BindView(R2.id.rl_status_bar)
    RelativeLayout rlStatusBar;
    @BindView(R2.id.all_select)
    CheckBox allSelect;
    @BindView(R2.id.btn_read)
    TextView btnRead;
    @BindView(R2.id.btn_delete)
    TextView btnDel;
    @BindView(R2.id.myCollection_layout)
    RelativeLayout myCollectionLayout;
    @BindView(R2.id.reset_alarm)
    TextView resetAlarm;
    //按时间筛选对相应的calendar
    private Calendar startCalendar = null;
    /**
     * Set together with startCalendar by onTimeSelect to 00:00:00 and 23:59:59 of the picked day,
     * and cleared together; getAlarmList sends both with every page, load-more included, and the
     * empty view shows the date only when both are set.
     */
    private Calendar endCalendar = null;
    private CameraInfoBean cameraInfoBean;
    /**
     * Alarm IDs selected in edit mode, sent as they are to checkedAlarm and deleteAlarm;
     * changeButtonStatus compares its size with ezAlarmInfos.size() to drive the select-all box.
     */
    private List<String> editAlarmIdList = new ArrayList<>();
    /**
     * Kept in step with adapter.setIsEditStatus; it decides whether a row tap toggles selection or
     * opens details, what back does, and which branch setAlarmStatus takes on success.
     */
    private boolean isEditStatus = false;
    /**
     * Flag values stored through setSingleSelect and setMoreSelelct; each row of a newly arrived
     * page starts at NOT_SELECT_STATUS in both flags.
     */
    public static final int SELECT_STATUS = 100;
    public static final int NOT_SELECT_STATUS = 200;

    @Override
    public int getLayoutId() {
        return R.layout.activity_alarm_list;
    }

    @Override
    public void initView() {
        titlebar.setVisiable(R.id.title_back);
        titlebar.setBackground(R.id.title_right_text, R.drawable.btn_title_bar);
        titlebar.setBackground(R.id.title_time, R.drawable.shape_title_alarm_rect);
        // title_right_text enters edit mode and tv_right leaves it; leaving runs the same steps as
        // onBackPressed, so both exits reset every row flag and the ID list alike.
        titlebar.setOnclick(clickedViewId -> {
            if (clickedViewId == R.id.title_back) {
                finish();
            } else if (clickedViewId == R.id.title_right_text) {
                // Entering edit mode hides the back, right-text and time buttons and the
                // collection entry, and shows rlStatusBar; setRightText puts the finish label on
                // the bar, and the exit branch below listens for tv_right.
                titlebar.setGone(R.id.title_back);
                titlebar.setGone(R.id.title_right_text);
                titlebar.setGone(R.id.title_time);
                myCollectionLayout.setVisibility(View.GONE);
                titlebar.setRightText(getString(R.string.txt_finish));
                rlStatusBar.setVisibility(View.VISIBLE);
                alarmListAdapter.setIsEditStatus(true);
                isEditStatus = true;
                alarmListAdapter.notifyDataSetChanged();
            } else if (clickedViewId == R.id.title_time) {
                showTimePicker();
            } else if (clickedViewId == R.id.tv_right) {
                titlebar.setVisiable(R.id.title_back);
                titlebar.setBackground(R.id.title_right_text, R.drawable.btn_title_bar);
                titlebar.setBackground(R.id.title_time, R.drawable.shape_title_alarm_rect);
                titlebar.setGone(R.id.tv_right);
                rlStatusBar.setVisibility(View.GONE);
                myCollectionLayout.setVisibility(View.VISIBLE);
                alarmListAdapter.setIsEditStatus(false);
                isEditStatus = false;
                // allSelect.setChecked sits inside the loop, so an empty list leaves the box
                // untouched here; changeButtonStatus with the emptied ID list unchecks it anyway.
                for (int i = 0; i < ezAlarmInfos.size(); i++) {
                    ezAlarmInfos.get(i).setMoreSelelct(NOT_SELECT_STATUS);
                    ezAlarmInfos.get(i).setSingleSelect(NOT_SELECT_STATUS);
                    allSelect.setChecked(false);
                }
                editAlarmIdList.clear();
                changeButtonStatus(editAlarmIdList);
                alarmListAdapter.notifyDataSetChanged();
            }
        });
        // The activity itself handles both gestures through onRefresh and onLoadMore.
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void initData() {
        // getAlarmList calls getDeviceSerial and getDeviceModel on this bean, so the extra has to
        // be present; it is also passed on to the adapter and to both child screens.
        cameraInfoBean = (CameraInfoBean) getIntent().getSerializableExtra("cameraInfoBean");
        alarmType = getIntent().getIntExtra("alarmType", 1);
        // Types 1 and 2 and any unknown value get the alarm title; only type 3 gets the door
        // record title.
        if (alarmType == 1 || alarmType == 2) {
            titlebar.setTitle(R.string.txt_alarm);
        } else if (alarmType == 3) {
            titlebar.setTitle(R.string.txt_door_record);
        } else {
            titlebar.setTitle(R.string.txt_alarm);
        }
        // The adapter is built before the first request because onSuccess notifies it.
        getAlarmListAdapter();
        getAlarmList(NO_REFERSH_TYPE, 0);
    }

    /**
     * 初始化Adapter
     */
    private void getAlarmListAdapter() {
        // The adapter receives the same ezAlarmInfos reference that the handlers below modify, and
        // this activity as its item listener.
        alarmListAdapter = new AlarmListAdapter(this, R.layout.item_alarm_list, ezAlarmInfos, cameraInfoBean, alarmType);
        alarmListAdapter.setIsEditStatus(false);
        recyclerview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        alarmListAdapter.setOnRecyclerViewItemListener(this);
        ((DefaultItemAnimator) Objects.requireNonNull(recyclerview.getItemAnimator())).setSupportsChangeAnimations(false);
        recyclerview.setAdapter(alarmListAdapter);
    }

    /**
     * Row tap. In edit mode the row is toggled against its box's current state, so a checked box
     * means deselect, and the day's select-all flag is recomputed. Outside edit mode, an unread
     * row (isChecked 0) is first marked read on the server. Then the whole list and the position
     * open AlarmDetailActivity under request code 2, whose result onActivityResult applies.
     */
    @Override
    public void onItemClickListener(AlarmListAdapter.ViewHolder viewHolder, Date date, int position) {
        if (isEditStatus) {
            if (viewHolder.select.isChecked()) {
                ezAlarmInfos.get(position).setSingleSelect(NOT_SELECT_STATUS);
                editAlarmIdList.remove(ezAlarmInfos.get(position).getAlarmId());
                changeButtonStatus(editAlarmIdList);
            } else {
                ezAlarmInfos.get(position).setSingleSelect(SELECT_STATUS);
                editAlarmIdList.add(ezAlarmInfos.get(position).getAlarmId());
                changeButtonStatus(editAlarmIdList);
            }
            changeMoreSelectStatus(date);
            alarmListAdapter.notifyDataSetChanged();
        } else {
            // The read request is asynchronous; its success sets isChecked to 1 for this position
            // later, after the detail screen has already been started.
            if (ezAlarmInfos.get(position).getIsChecked() == 0) {
                List<String> checkedIdList = new ArrayList<>();
                checkedIdList.add(ezAlarmInfos.get(position).getAlarmId());
                setAlarmStatus(checkedIdList, position);
            }
            Intent intent = new Intent(this, AlarmDetailActivity.class);
            // ezAlarmInfos is created as an ArrayList, so the cast to Serializable holds and the
            // list travels whole in the intent.
            intent.putExtra("ezAlarmInfos", (Serializable) ezAlarmInfos);
            intent.putExtra("cameraInfoBean", cameraInfoBean);
            intent.putExtra("alarmType", alarmType);
            intent.putExtra("position", position);
            startActivityForResult(intent, 2);
        }

    }

    /**
     * Day-header checkbox. Every row whose day equals date takes the checkbox's current state in
     * both flags. Selecting skips IDs already in editAlarmIdList, so a row picked singly is not
     * listed twice; deselecting removes one occurrence of each ID.
     */
    @Override
    public void onItemMoreSelectClickListener(AlarmListAdapter.ViewHolder viewHolder, Date date) {
        for (int i = ezAlarmInfos.size() - 1; i >= 0; i--) {
            // A row's day is found by formatting its alarm time with seconds and parsing it back
            // with a day-only pattern; changeMoreSelectStatus and onSuccess compare days the same
            // way.
            if (date.equals(DateUtil.stringToDate(DateUtil.longToString(ezAlarmInfos.get(i).getAlarmTime(), "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd"))) {
                if (viewHolder.more_select.isChecked()) {
                    ezAlarmInfos.get(i).setMoreSelelct(SELECT_STATUS);
                    ezAlarmInfos.get(i).setSingleSelect(SELECT_STATUS);
                    if (!editAlarmIdList.contains(ezAlarmInfos.get(i).getAlarmId())) {
                        editAlarmIdList.add(ezAlarmInfos.get(i).getAlarmId());
                    }
                } else {
                    ezAlarmInfos.get(i).setMoreSelelct(NOT_SELECT_STATUS);
                    ezAlarmInfos.get(i).setSingleSelect(NOT_SELECT_STATUS);
                    editAlarmIdList.remove(ezAlarmInfos.get(i).getAlarmId());
                }
            }
        }
        changeButtonStatus(editAlarmIdList);
        alarmListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemSingleSelectClickListener(AlarmListAdapter.ViewHolder viewHolder, Date date, int position) {
        // Row checkbox. Unlike a row tap, the box's state is taken as the new state: checked
        // selects and adds the ID, unchecked deselects and removes it. Then the day's header flag
        // is recomputed.
        if (viewHolder.select.isChecked()) {
            ezAlarmInfos.get(position).setSingleSelect(SELECT_STATUS);
            editAlarmIdList.add(ezAlarmInfos.get(position).getAlarmId());
            changeButtonStatus(editAlarmIdList);
        } else {
            ezAlarmInfos.get(position).setSingleSelect(NOT_SELECT_STATUS);
            editAlarmIdList.remove(ezAlarmInfos.get(position).getAlarmId());
            changeButtonStatus(editAlarmIdList);
        }
        changeMoreSelectStatus(date);
        alarmListAdapter.notifyDataSetChanged();
    }


    /**
     * 获取报警消息列表
     */
    private void getAlarmList(final int type, long startTime) {
        // Maps alarmType to the service's type string: 1 gives motiondetect; 2 gives
        // intelligentDetection for device model 452 and pir otherwise; 3 gives calling; 4 gives
        // babycry. Any other value leaves the string empty.
        String alarmTypes = "";
        if (alarmType == 1) {
            alarmTypes = "motiondetect";
        } else if (alarmType == 2) {
            if (cameraInfoBean.getDeviceModel() == 452) {
                alarmTypes = "intelligentDetection";
            } else {
                alarmTypes = "pir";
            }
        } else if (alarmType == 3) {
            alarmTypes = "calling";
        } else if (alarmType == 4) {
            alarmTypes = "babycry";
        }
        // Each callback path dismisses this dialog, onSuccess directly and onError and onFailure
        // through loadFail.
        showLoadingDialog();
        // The arguments are the camera serial, the page start time, the page size, and the day
        // bounds, which are null when no day is filtered.
        EZOpenService.getInstance().getAlarmList(cameraInfoBean.getDeviceSerial(), startTime, MAX_PAGE_SIZE, startCalendar, endCalendar, alarmTypes,
                new GetAlarmListCallBack() {
                    @Override
                    public void onSuccess(IPCAlarmInfoVo alarmListVO) {
                        dismissLoadingDialog();
                        // Only load-more keeps the existing rows and appends; every other type
                        // replaces them.
                        if (type != FINISH_LOAD_TYPE) {
                            ezAlarmInfos.clear();
                        }
                        if (alarmListVO != null && alarmListVO.getData() != null && alarmListVO.getData().size() > 0) {
                            // Incoming rows start unselected in both flags, and the select-all box
                            // is unchecked because the list now holds rows that are not selected.
                            for (int i = 0; i < alarmListVO.getData().size(); i++) {
                                alarmListVO.getData().get(i).setMoreSelelct(NOT_SELECT_STATUS);
                                alarmListVO.getData().get(i).setSingleSelect(NOT_SELECT_STATUS);

                            }
                            allSelect.setChecked(false);
                            if (ezAlarmInfos.size() > 0) {
                                // When a load-more page starts on the same day the list now ends
                                // with, its rows join that day's group unselected, so the day's
                                // select-all flag, carried by the group's first row, is cleared.
                                // The loop walks back from the second-to-last row to the last row
                                // of an earlier day, or to -1 when there is none; the row after
                                // it, i + 1, is the group's first row.
                                if (DateUtil.stringToDate(DateUtil.longToString(alarmListVO.getData().get(0).getAlarmTime(), "yyyy-MM-dd HH:mm:ss"),
                                        "yyyy-MM-dd").equals(DateUtil.stringToDate(DateUtil.longToString(ezAlarmInfos.get(ezAlarmInfos.size() - 1).getAlarmTime(), "yyyy-MM-dd HH:mm:ss"),
                                        "yyyy-MM-dd"))) {
                                    // Example: for days [D1, D2, D2] and a page starting on D2, i
                                    // starts at 1 (D2), moves to 0 (D1), which differs, so row 1
                                    // loses its flag; for [D2, D2], i reaches -1 and row 0 is
                                    // cleared.
                                    for (int i = ezAlarmInfos.size() - 2; i >= -1; i--) {
                                        if (i < 0 || !DateUtil.stringToDate(DateUtil.longToString(alarmListVO.getData().get(0).getAlarmTime(), "yyyy-MM-dd HH:mm:ss"),
                                                "yyyy-MM-dd").equals(DateUtil.stringToDate(DateUtil.longToString(ezAlarmInfos.get(i).getAlarmTime(), "yyyy-MM-dd HH:mm:ss"),
                                                "yyyy-MM-dd"))) {
                                            ezAlarmInfos.get(i + 1).setMoreSelelct(NOT_SELECT_STATUS);
                                            break;
                                        }
                                    }
                                }
                            }
                            ezAlarmInfos.addAll(alarmListVO.getData());
                        } else {
                            // A null or empty page turns load-more off; only onRefresh turns it
                            // back on.
                            refreshLayout.setEnableLoadMore(false);
                        }
                        // Ends only the gesture that matches type; requests not started by a
                        // gesture pass through untouched.
                        completeRefresh(type);
                        if (ezAlarmInfos.size() > 0) {
                            // The last row's time becomes the start of the next onLoadMore page.
                            alarmTime = ezAlarmInfos.get(ezAlarmInfos.size() - 1).getAlarmTime();
                            refreshLayout.setVisibility(View.VISIBLE);
                            recyclerEmpty.setVisibility(View.GONE);
                            alarmListAdapter.notifyDataSetChanged();
                        } else {
                            refreshLayout.setVisibility(View.GONE);
                            recyclerEmpty.setVisibility(View.VISIBLE);
                            // With a day filter, the empty view shows the date and a reset-list
                            // button, and type 3 gets its own image and door text; without a
                            // filter, the date and button are hidden.
                            if (startCalendar != null && endCalendar != null) {
                                emptyTime.setVisibility(View.VISIBLE);
                                // Formats startCalendar with a date pattern that ends in the full
                                // weekday name (EEEE).
                                emptyTime.setText(DateUtil.calendarToString(startCalendar, "yyyy\u5e74MM\u6708dd\u65e5 EEEE"));
                                resetAlarm.setVisibility(View.VISIBLE);
                                resetAlarm.setText(R.string.title_reset_list);
                                if (alarmType == 3) {
                                    empty_img.setBackgroundResource(R.drawable.no_talk_day);
                                    emptyTitle.setText(R.string.txt_no_door_message);
                                } else {
                                    emptyTitle.setText(R.string.txt_no_alarm);
                                }
                            } else {
                                emptyTime.setVisibility(View.GONE);
                                resetAlarm.setVisibility(View.GONE);
                                if (alarmType == 3) {
                                    emptyTitle.setText(R.string.txt_no_doorbell);

                                } else {
                                    emptyTitle.setText(R.string.txt_no_message_alert);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Context context, IPCAlarmInfoVo info) {
                        // A server-level error takes the same failure view as a transport failure.
                        loadFail(type);
                    }

                    @Override
                    public void onFailure(int errorCode, String message) {
                        // Codes 29 and 117 hand the message to signOutView, and 100 shows the
                        // error_net toast; every failure then falls through to loadFail.
                        if (errorCode == 29 || errorCode == 117) {
                            signOutView(message);
                        } else if (errorCode == 100) {
                            ToastUtils.showToastLong(context, getString(R.string.error_net));
                        }
                        loadFail(type);
                    }
                });
    }

    /**
     * 报警列表加载失败界面
     */
    private void loadFail(int type) {
        // Shared failure view: it ends the matching gesture, hides the list, and reuses
        // reset_alarm as a retry button. That button's click handler clears the day filter and
        // reloads from 0, so retrying after a failed filtered load brings back the unfiltered
        // list.
        dismissLoadingDialog();
        completeRefresh(type);
        refreshLayout.setVisibility(View.GONE);
        recyclerEmpty.setVisibility(View.VISIBLE);
        emptyTime.setVisibility(View.GONE);
        resetAlarm.setVisibility(View.VISIBLE);
        resetAlarm.setText(R.string.txt_retry);
        emptyTitle.setText(R.string.txt_message_fail);
    }

    /**
     * 标记报警状态
     */
    private void setAlarmStatus(final List<String> alarmIdList, int position) {
        // Marks the given IDs read on the server. On success, edit mode (the btn_read path)
        // updates every selected row through changeReadItemStatus and ignores position. Outside
        // edit mode, only the row at position gets isChecked 1 and a single-row refresh.
        // isEditStatus is read when the reply arrives, not when the call is made.
        showLoadingDialog();
        EZOpenService.getInstance().checkedAlarm(alarmIdList, new BaseCallBack() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                dismissLoadingDialog();
                if (isEditStatus) {
                    changeReadItemStatus();
                } else {
                    ezAlarmInfos.get(position).setIsChecked(1);
                    alarmListAdapter.notifyItemChanged(position);
                }
            }

            @Override
            public void onError(Context context, BaseBean baseBean) {
                dismissLoadingDialog();
                // Errors only show the server message; rows and selection stay unchanged.
                ToastUtils.showToast(AlarmListActivity.this, baseBean.getMsg());

            }

            @Override
            public void onFailure(int errorCode, String message) {
                if (errorCode == 29 || errorCode == 117) {
                    signOutView(message);
                } else if (errorCode == 100) {
                    ToastUtils.showToastLong(context, getString(R.string.error_net));
                }
                dismissLoadingDialog();
            }
        });
    }

    /**
     * 删除报警消息
     */
    private void deleteAlarm() {
        showLoadingDialog();
        // Sends the editAlarmIdList field itself; on success changeDeleteItemStatus updates the
        // rows and clears the selection, while on error or failure the selection stays for another
        // try.
        EZOpenService.getInstance().deleteAlarm(editAlarmIdList, 1, new BaseCallBack() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                dismissLoadingDialog();
                changeDeleteItemStatus();
            }

            @Override
            public void onError(Context context, BaseBean baseBean) {
                dismissLoadingDialog();
                ToastUtils.showToast(AlarmListActivity.this, baseBean.getMsg());
            }

            @Override
            public void onFailure(int errorCode, String message) {
                if (errorCode == 29 || errorCode == 117) {
                    signOutView(message);
                } else if (errorCode == 100) {
                    ToastUtils.showToastLong(context, getString(R.string.error_net));
                }
                dismissLoadingDialog();
            }
        });
    }

    /**
     * 改变编辑状态下选择条目状态
     */
    private void changeMoreSelectStatus(Date date) {
        //从后往前找到这一天在列表中的最后一条
        int end = -1;
        for (int i = ezAlarmInfos.size() - 1; i >= 0; i--) {
            if (date.equals(DateUtil.stringToDate(DateUtil.longToString(ezAlarmInfos.get(i).getAlarmTime(), "yyyy-MM-dd HH:mm:ss"),
                    "yyyy-MM-dd"))) {
                end = i;
                break;
            }
        }

        //从后往前遍历，在原列表中应该是，越来靠前，时间就越大
        //这里的索引，在原列表中应该是此条的上面一条
        int begin = -1;
        // begin stays -1 when the day's run reaches the top of the list, so begin + 1 is then row
        // 0. Example: for days [D1, D1, D2, D2, D2, D3] and date D2, end is 4 and begin is 1, so
        // rows 4, 3 and 2 are checked and row 2 carries the flag.
        for (int i = end; i >= 0; i--) {
            if (!date.equals(DateUtil.stringToDate(DateUtil.longToString(ezAlarmInfos.get(i).getAlarmTime(), "yyyy-MM-dd HH:mm:ss"),
                    "yyyy-MM-dd"))) {
                begin = i;
                break;
            }
        }

        //这一天，全选按钮是否选中
        boolean isFull = true;
        //这里从大的，逐标减少
        for (int i = end; i > begin; i--) {
            if (date.equals(DateUtil.stringToDate(DateUtil.longToString(ezAlarmInfos.get(i).getAlarmTime(), "yyyy-MM-dd HH:mm:ss"),
                    "yyyy-MM-dd"))) {
                if (ezAlarmInfos.get(i).getSingleSelect() == NOT_SELECT_STATUS) {
                    isFull = false;
                    break;
                }
            }
        }

        //这一天的第一条承载全选按钮
        if (isFull) {
            // A day counts as full only when no row in its run has NOT_SELECT_STATUS; one
            // unselected row clears the header.
            ezAlarmInfos.get(begin + 1).setMoreSelelct(SELECT_STATUS);
        } else {
            ezAlarmInfos.get(begin + 1).setMoreSelelct(NOT_SELECT_STATUS);
        }


    }

    /**
     * 改变操作按钮状态
     */
    private void changeButtonStatus(List<String> editAlarmIdList) {
        // Both buttons follow whether anything is selected, and the select-all box is checked only
        // when the count of selected IDs equals the row count; for example, 3 of 3 checks it and 2
        // of 3 unchecks it.
        if (editAlarmIdList != null && editAlarmIdList.size() > 0) {
            btnRead.setEnabled(true);
            btnDel.setEnabled(true);
            btnRead.setTextColor(getResources().getColor(R.color.blue_42A5FF));
            btnDel.setTextColor(getResources().getColor(R.color.red_FF6767));
            if (editAlarmIdList.size() == ezAlarmInfos.size()) {
                allSelect.setChecked(true);
            } else {
                allSelect.setChecked(false);
            }
        } else {
            btnRead.setEnabled(false);
            btnDel.setEnabled(false);
            btnRead.setTextColor(getResources().getColor(R.color.gray_B7B7B7));
            btnDel.setTextColor(getResources().getColor(R.color.gray_B7B7B7));
            allSelect.setChecked(false);
        }
    }

    /**
     * 改变已读列表中条目状态
     */
    private void changeReadItemStatus() {
        // Every selected row becomes read (isChecked 1) and unselected; emptying the ID list then
        // greys out the buttons through changeButtonStatus.
        if (isEditStatus) {
            for (int i = ezAlarmInfos.size() - 1; i >= 0; i--) {
                if (editAlarmIdList.contains(ezAlarmInfos.get(i).getAlarmId())) {
                    ezAlarmInfos.get(i).setMoreSelelct(NOT_SELECT_STATUS);
                    ezAlarmInfos.get(i).setSingleSelect(NOT_SELECT_STATUS);
                    allSelect.setChecked(false);
                    ezAlarmInfos.get(i).setIsChecked(1);
                }
            }
            editAlarmIdList.clear();
            changeButtonStatus(editAlarmIdList);
            alarmListAdapter.notifyDataSetChanged();
        }

    }

    /**
     * 改变删除列表中条目状态
     */
    private void changeDeleteItemStatus() {
        // Walks backwards so remove(i) does not shift rows that are still to be visited. Selected
        // rows with collectState 0 are removed, while selected collected rows stay, only
        // unselected; for example, a selection {a, b} with b collected leaves b in the list.
        for (int i = ezAlarmInfos.size() - 1; i >= 0; i--) {
            if (editAlarmIdList.contains(ezAlarmInfos.get(i).getAlarmId())) {
                ezAlarmInfos.get(i).setMoreSelelct(NOT_SELECT_STATUS);
                ezAlarmInfos.get(i).setSingleSelect(NOT_SELECT_STATUS);
                allSelect.setChecked(false);
                if (ezAlarmInfos.get(i).getCollectState() == 0) {
                    ezAlarmInfos.remove(i);
                }
            }
        }
        editAlarmIdList.clear();
        changeButtonStatus(editAlarmIdList);
        alarmListAdapter.notifyDataSetChanged();
    }


    /**
     * 全选
     */
    private void selectAllItem() {
        // Applies the select-all box's current state, which the click has already toggled, to
        // every row. Selecting skips IDs already listed, so afterwards each row's ID appears in
        // the list.
        for (int i = ezAlarmInfos.size() - 1; i >= 0; i--) {
            if (allSelect.isChecked()) {
                ezAlarmInfos.get(i).setMoreSelelct(SELECT_STATUS);
                ezAlarmInfos.get(i).setSingleSelect(SELECT_STATUS);
                if (!editAlarmIdList.contains(ezAlarmInfos.get(i).getAlarmId())) {
                    editAlarmIdList.add(ezAlarmInfos.get(i).getAlarmId());
                }
            } else {
                ezAlarmInfos.get(i).setMoreSelelct(NOT_SELECT_STATUS);
                ezAlarmInfos.get(i).setSingleSelect(NOT_SELECT_STATUS);
                editAlarmIdList.remove(ezAlarmInfos.get(i).getAlarmId());
            }

        }
        changeButtonStatus(editAlarmIdList);
        alarmListAdapter.notifyDataSetChanged();
    }

    /**
     * 完成刷新和加载
     */
    private void completeRefresh(int refershOrLoadAction) {
        // NO_REFERSH_TYPE and RESET_LOAD_TYPE reach neither branch, as those loads come from
        // initData, the picker or the reset button rather than a gesture; the null checks guard a
        // layout that is not bound.
        if (refershOrLoadAction == FINISH_REFERSH_TYPE) {
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
        } else if (refershOrLoadAction == FINISH_LOAD_TYPE) {
            if (refreshLayout != null) {
                refreshLayout.finishLoadMore();
            }
        }
    }

    /**
     * 展示时间选择器
     */
    private void showTimePicker() {
        // Day-only picker limited to last year through the current year, opened on today, with the
        // cancel text set to the reset-time label.
        final TimePickerView pickerView = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY, false);
        Calendar calendar = Calendar.getInstance();
        pickerView.setRange(calendar.get(Calendar.YEAR) - 1, calendar.get(Calendar.YEAR));
        pickerView.setCyclic(false);
        pickerView.setShowLable(true);
        pickerView.setCancelText(getString(R.string.txt_reset_time));
        pickerView.setTime(new Date());
        pickerView.setCancelable(true);
        pickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {

            // This screen acts on onTimeSelect(Date) and onReset; the four-argument callback is
            // left empty.
            @Override
            public void onTimeSelect(Date date, int alarmType, int startId, int endId) {

            }

            @Override
            public void onTimeSelect(Date date) {
                // Builds the picked day's bounds as 00:00:00 and 23:59:59, then replaces the list
                // with RESET_LOAD_TYPE from 0; alarmTime is overwritten once the new page arrives.
                String dataString = DateUtil.dateToString(date, "yyyy-MM-dd");
                String startTime = dataString + " " + "00:00:00";
                String endTime = dataString + " " + "23:59:59";
                startCalendar = DateUtil.stringToCalendar(startTime, "yyyy-MM-dd HH:mm:ss");
                endCalendar = DateUtil.stringToCalendar(endTime, "yyyy-MM-dd HH:mm:ss");
                getAlarmList(RESET_LOAD_TYPE, 0);
            }

            @Override
            public void onReset() {
                // Clears the day filter and the paging position and reloads the unfiltered list.
                alarmTime = 0;
                startCalendar = null;
                endCalendar = null;
                getAlarmList(NO_REFERSH_TYPE, 0);
            }
        });
        pickerView.show();
    }

    @OnClick({R2.id.myCollection_layout, R2.id.reset_alarm, R2.id.all_select, R2.id.btn_read, R2.id.btn_delete})
    public void onViewClicked(View view) {
        // Dispatches the bound views: collection entry, reset or retry, select-all, read and
        // delete.
        int id = view.getId();
        if (id == R.id.myCollection_layout) {
            Intent myCollection = new Intent(this, MyCollectionActivity.class);
            myCollection.putExtra("cameraInfoBean", cameraInfoBean);
            myCollection.putExtra("alarmType", alarmType);
            // The collection screen uses request code 1, and the IDs it deleted come back through
            // onActivityResult.
            startActivityForResult(myCollection, 1);
        } else if (id == R.id.reset_alarm) {
            // The same button serves as reset-list under a day filter and as retry after loadFail;
            // both clear the filter and start from 0.
            alarmTime = 0;
            startCalendar = null;
            endCalendar = null;
            getAlarmList(NO_REFERSH_TYPE, 0);
        } else if (id == R.id.all_select) {
            //全选的状态，在上一级时，就已经赋反了，所以这里不需要赋反，直接就是期望执行的状态值
            selectAllItem();
        } else if (id == R.id.btn_read) {
            //直接标记已读，不需要去筛选，即使选中的包含已收藏的消息，标记已读后还是已收藏状态
            setAlarmStatus(editAlarmIdList, -1);
        } else if (id == R.id.btn_delete) {
            //在删除时，需要先判断，有没有收藏消息，若是有收藏消息，
            //则提示不能删除收藏夹中的报警消息，如果没有则这删除编辑列表中的所有消息、
            boolean isExist = false;
            // Checks whether any selected row is collected; this only chooses the dialog title,
            // and confirming either dialog calls deleteAlarm with the same selection.
            for (int i = 0; i < ezAlarmInfos.size(); i++) {
                if (editAlarmIdList.contains(ezAlarmInfos.get(i).getAlarmId()) && ezAlarmInfos.get(i).getCollectState() == 1) {
                    isExist = true;
                    break;
                }
            }
            if (isExist) {
                AlertDialogUtil.getInstance().showDeleteSecondButtonDialog(AlarmListActivity.this, getString(R.string.alarm_exist_collectiontitle),
                        this::deleteAlarm);
            } else {
                AlertDialogUtil.getInstance().showDeleteSecondButtonDialog(AlarmListActivity.this, getString(R.string.alarm_exist_uncollectiontitle),
                        this::deleteAlarm);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Outside edit mode back closes the screen; in edit mode it leaves edit mode with the same
        // steps as the tv_right click.
        if (!isEditStatus) {
            finish();
        } else {
            titlebar.setVisiable(R.id.title_back);
            titlebar.setBackground(R.id.title_right_text, R.drawable.btn_title_bar);
            titlebar.setBackground(R.id.title_time, R.drawable.shape_title_alarm_rect);
            titlebar.setGone(R.id.tv_right);
            rlStatusBar.setVisibility(View.GONE);
            myCollectionLayout.setVisibility(View.VISIBLE);
            alarmListAdapter.setIsEditStatus(false);
            isEditStatus = false;
            for (int i = 0; i < ezAlarmInfos.size(); i++) {
                ezAlarmInfos.get(i).setMoreSelelct(NOT_SELECT_STATUS);
                ezAlarmInfos.get(i).setSingleSelect(NOT_SELECT_STATUS);
                allSelect.setChecked(false);
            }
            editAlarmIdList.clear();
            changeButtonStatus(editAlarmIdList);
            alarmListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Request 1 comes from the collection screen: rows whose IDs are in deleteAlarmIdList are
        // removed, walking backwards so remove(i) does not skip the next row.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                List<String> deleteAlarmIdList = SerializableToList.castList(data, "deleteAlarmIdList", String.class);
                for (int i = ezAlarmInfos.size() - 1; i >= 0; i--) {
                    if (deleteAlarmIdList != null && deleteAlarmIdList.size() > 0) {
                        if (deleteAlarmIdList.contains(ezAlarmInfos.get(i).getAlarmId())) {
                            ezAlarmInfos.remove(i);
                        }
                    }
                }
                alarmListAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                // Request 2 comes from the detail screen: the lists are applied to each row in the
                // order read, collect, uncollect, so an ID in both collection lists ends with
                // collectState 0, and a null or empty list is skipped.
                List<String> checkAlarmIdList = SerializableToList.castList(data, "checkAlarmIdList", String.class);
                List<String> unCollectionAlarmIdList = SerializableToList.castList(data, "unCollectionAlarmIdList", String.class);
                List<String> collectionAlarmIdList = SerializableToList.castList(data, "collectionAlarmIdList", String.class);
                for (int i = 0; i < ezAlarmInfos.size(); i++) {
                    if (checkAlarmIdList != null && checkAlarmIdList.size() > 0) {
                        if (checkAlarmIdList.contains(ezAlarmInfos.get(i).getAlarmId())) {
                            ezAlarmInfos.get(i).setIsChecked(1);
                        }
                    }
                    if (collectionAlarmIdList != null && collectionAlarmIdList.size() > 0) {
                        if (collectionAlarmIdList.contains(ezAlarmInfos.get(i).getAlarmId())) {
                            ezAlarmInfos.get(i).setCollectState(1);
                        }
                    }
                    if (unCollectionAlarmIdList != null && unCollectionAlarmIdList.size() > 0) {
                        if (unCollectionAlarmIdList.contains(ezAlarmInfos.get(i).getAlarmId())) {
                            ezAlarmInfos.get(i).setCollectState(0);
                        }
                    }
                }
                alarmListAdapter.notifyDataSetChanged();
            }
        }
        // The base class receives the result after this screen has applied it.
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        setIsNeedShowLoadingDialog(false);
        // Continues after the last loaded row's time and appends, keeping the current day filter.
        getAlarmList(FINISH_LOAD_TYPE, alarmTime);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Re-enables the load-more that an empty page turned off, drops the selected IDs, and
        // reloads from 0, so the replaced rows arrive unselected.
        refreshlayout.setEnableLoadMore(true);
        editAlarmIdList.clear();
        setIsNeedShowLoadingDialog(false);
        alarmTime = 0;
        getAlarmList(FINISH_REFERSH_TYPE, 0);
    }
}
