/*
 * Shows and edits one device type's defence configuration for the current family: the alarm report
 * level, the chosen defence plan with its weekly time ranges, and which alarm items are armed.
 * initData reads the device type, fills seven weekday rows and starts getAlarmListData, whose
 * success callback fills the shared fields and redraws both lists. Picker screens answer through
 * onActivityResult under request codes 1001 to 1003, and any returned data sets isModify. Leaving
 * by the back key or the title bar goes through showAlertDialog, which saves through
 * setDefenceConfig only when isModify is set. The screen registers with EventBus in initData and
 * unregisters in onDestroy.
 */
package com.pelreren.iehp.smart.shkit.activity.my.defence;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.adapter.ComAdapter;
import com.pelreren.iehp.smart.shkit.adapter.ComHolder;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.eventbus.EventCustomDefencePlan;
import com.pelreren.iehp.smart.shkit.util.AlertDialogUtil;
import com.pelreren.iehp.smart.shkit.util.ToastUtils;
import com.pelreren.iehp.smart.shkit.view.TimeLineView;
import com.pelreren.iehp.smart.shkit.view.TitleBar;
import com.pelreren.iehp.smart.shlib.bean.BaseBean;
import com.pelreren.iehp.smart.shlib.bean.DefenceConfigResult;
import com.pelreren.iehp.smart.shlib.bean.DefenceTimetplListResult;
import com.pelreren.iehp.smart.shlib.callback.BaseCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetDefenceConfigCallBack;
import com.pelreren.iehp.smart.shlib.constants.DeviceType;
import com.pelreren.iehp.smart.shlib.service.DefenceService;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DefenceSettingsActivity extends BaseActivity {
    @BindView(R2.id.titlebar)
    TitleBar titlebar;
    @BindView(R2.id.rv_timeView)
    RecyclerView rvTimeView;
    @BindView(R2.id.rl_alarm)
    RelativeLayout rlAlarm;
    @BindView(R2.id.rc_allAlarm)
    RecyclerView rcAllAlarm;
    @BindView(R2.id.rl_defensePlan)
    RelativeLayout rlDefensePlan;
    @BindView(R2.id.tv_planName)
    TextView tvPlanName;
    @BindView(R2.id.tv_alarmLevel)
    TextView tvAlarmLevel;
    /**
     * Weekday timeline adapter over deviceMsgList; setTimes calls notifyDataSetChanged on it, so
     * getadapter must have run before any setTimes call.
     */
    private ComAdapter<String> adapter;
    /**
     * Current alarm report level, passed to the level picker and sent as is by setDefenceConfig; a
     * level result without the extra sets it to 1.
     */
    private int reportLevel;
    private int deviceType;
    private String reportName;
    /**
     * Alarm items backing alarmAdapter; onSuccess clears and refills this same list, and only
     * status 1 counts as armed when saving.
     */
    private List<DefenceConfigResult.DataBean.DeviceMeteListBean> meteListBeansist = new ArrayList<>();
    private ComAdapter<DefenceConfigResult.DataBean.DeviceMeteListBean> alarmAdapter;
    /**
     * Chosen plan id; a null or 0 value blocks saving in setDefenceConfig.
     */
    private Long templateId;
    /**
     * Weekday labels Monday to Sunday; their order decides which of the seven time arrays rows 0
     * to 6 draw.
     */
    private List<String> deviceMsgList = new ArrayList<>();
    private String mTitle = "";
    /**
     * Adapter position of the alarm row tapped last, read back when request 1003 returns.
     */
    private int currentPosition;
    /**
     * Set by any picker that returns data and never cleared here; decides whether leaving asks to
     * save.
     */
    private boolean isModify;
    private int stateId;

    /**
     * Start and end time per weekday, index 0 the start and 1 the end; 00:00 to 00:00 is also what
     * DefenceTimeUtil gives for a day with no armed slot.
     */
    private String[] mMonTimes = {"00:00", "00:00"};
    private String[] mTurTimes = {"00:00", "00:00"};
    private String[] mWedTimes = {"00:00", "00:00"};
    private String[] mThuTimes = {"00:00", "00:00"};
    private String[] mFriTimes = {"00:00", "00:00"};
    private String[] mSauTimes = {"00:00", "00:00"};
    private String[] mSunTimes = {"00:00", "00:00"};

    @Override
    public int getLayoutId() {
        return R.layout.activity_defence_settings;
    }

    @Override
    public void initView() {
        titlebar.setVisiable(R.id.titlebar_constraintlayout);
        titlebar.setTitle(getResources().getString(R.string.defence_plan_settings));
        titlebar.setVisiable(R.id.titlebar_back);
        titlebar.setImage(R.id.titlebar_back, R.mipmap.ic_defense_message);
        // Tapping the title area runs the same save prompt as the back key, while the back icon,
        // swapped for a message icon, opens the defence message list for this device type.
        titlebar.setOnclick((int id) -> {
            if (id == R.id.titlebar_constraintlayout) {
                showAlertDialog();
            } else if (id == R.id.titlebar_back) {
                // 设防信息
                Intent intent = new Intent(this, DefenceMessageListActivity.class);
                intent.putExtra("DeviceType", deviceType);
                intent.putExtra("Title", mTitle);
                startActivity(intent);
            }
        });

    }

    @Override
    public void initData() {
        // A missing extra gives device type 0 and a null title.
        deviceType = getIntent().getIntExtra("DeviceType", 0);
        mTitle = getIntent().getStringExtra("Title");
        deviceMsgList.add("周一");
        deviceMsgList.add("周二");
        deviceMsgList.add("周三");
        deviceMsgList.add("周四");
        deviceMsgList.add("周五");
        deviceMsgList.add("周六");
        deviceMsgList.add("周日");

        // setTimes, reached from the fetch's success callback, notifies adapter, which getadapter
        // creates on the next line; that callback must therefore not run before getadapter
        // returns.
        getAlarmListData();
        getadapter();

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Smart locks and bidirectional infrared curtains get no plan row, so their plan can't be
        // changed here, yet saving still needs a non-zero templateId.
        if (deviceType == DeviceType.SMART_LOCK || deviceType == DeviceType.BIDIRECTIONAL_INFRARED_CURTAIN) {
            rlDefensePlan.setVisibility(View.GONE);
        } else {
            rlDefensePlan.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取全部告警配置数据和告警状态配置信息和防御计划
     */
    private void getAlarmListData() {
        DefenceService.getInstance().getDefenceConfig(userInfo.getCurrentFamilyId(), deviceType, new GetDefenceConfigCallBack() {

            @Override
            public void onSuccess(DefenceConfigResult defenceConfigResult) {
                // A null result or an empty alarm list leaves every field and list untouched, so
                // the screen keeps its earlier or default values.
                if (defenceConfigResult != null && defenceConfigResult.getData().getDeviceMeteList().size() != 0) {
                    DefenceConfigResult.DataBean data = defenceConfigResult.getData();
                    tvAlarmLevel.setText(data.getReportName());
                    reportLevel = data.getReportLevel();
                    tvPlanName.setText(data.getTemplateName());
                    templateId = data.getTemplateId();
                    // Clearing first keeps a refetch from appending duplicate items to the list.
                    meteListBeansist.clear();
                    meteListBeansist.addAll(data.getDeviceMeteList());
                    getAlarmAdapter(meteListBeansist);
                    // Days whose strings are empty keep their previous times, because setTimes
                    // skips them.
                    setTimes(data.getMonTime(), data.getTueTime(), data.getWedTime(), data.getThuTime(), data.getFriTime(), data.getSauTime(), data.getSunTime());

                }
            }

            @Override
            public void onError(Context context, DefenceConfigResult defenceConfigResult) {
                dismissLoadingDialog();
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                // Codes 29 and 117 sign the user out and 100 shows a network message; every
                // failure then dismisses the loading dialog.
                if (errorCode == 29 || errorCode == 117) {
                    signOutView(errorMsg);
                } else if (errorCode == 100) {
                    ToastUtils.showToastLong(DefenceSettingsActivity.this.context, getString(R.string.home_net));
                }
                dismissLoadingDialog();
            }
        });
    }

    /**
     * 配置告警状态适配器
     */
    private void getAlarmAdapter(List<DefenceConfigResult.DataBean.DeviceMeteListBean> mDeviceMeteListBeanList) {
        // A new adapter is built on each successful fetch and replaces the previous one on
        // rcAllAlarm.
        alarmAdapter = new ComAdapter<DefenceConfigResult.DataBean.DeviceMeteListBean>(this, R.layout.item_alarmlist, mDeviceMeteListBeanList) {
            @Override
            public void convert(ComHolder holder, DefenceConfigResult.DataBean.DeviceMeteListBean item) {
                holder.setText(R.id.tv_alarmName, item.getMeteName());
                // Status 0 shows as disarmed and any other value as armed, while setDefenceConfig
                // sends only items with status 1.
                holder.setText(R.id.tv_alarmState, item.getStatus() == 0 ? "撤防" : "布防");
                holder.setOnItemClickListener(v -> {
                    // 点击item选择状态
                    Intent intent = new Intent(DefenceSettingsActivity.this, SelectOpenStateActivity.class);
                    // The position is stored at tap time because the picker returns only the new
                    // status, and onActivityResult uses this position to find the row.
                    currentPosition = holder.getAdapterPosition();
                    intent.putExtra("Status", item.getStatus());
                    intent.putExtra("TitleName", item.getMeteName());
                    startActivityForResult(intent, 1003);
                });
            }
        };
        rcAllAlarm.setLayoutManager(new LinearLayoutManager(this));
        rcAllAlarm.setAdapter(alarmAdapter);

    }


    private void getadapter() {

        // Builds the seven-row weekly timeline, each row drawing its day's start and end from the
        // matching time array.
        adapter = new ComAdapter<String>(this, R.layout.item_showtime, deviceMsgList) {
            @Override
            public void convert(final ComHolder holder, String item) {
                holder.setText(R.id.tv_showtime, item);
                TimeLineView mTimeLine = (TimeLineView) holder.getView(R.id.timeline);
                Context context = DefenceSettingsActivity.this.context;
                // Rows are matched to days by adapter position, not by label, so positions 0 to 6
                // must stay Monday to Sunday; a position of -1 or above 6 draws nothing.
                if (holder.getAdapterPosition() == 0) {
                    mTimeLine.setProgressSata(mTimeLine, context, mMonTimes[0], mMonTimes[1]);
                } else if (holder.getAdapterPosition() == 1) {
                    mTimeLine.setProgressSata(mTimeLine, context, mTurTimes[0], mTurTimes[1]);
                } else if (holder.getAdapterPosition() == 2) {
                    mTimeLine.setProgressSata(mTimeLine, context, mWedTimes[0], mWedTimes[1]);
                } else if (holder.getAdapterPosition() == 3) {
                    mTimeLine.setProgressSata(mTimeLine, context, mThuTimes[0], mThuTimes[1]);
                } else if (holder.getAdapterPosition() == 4) {
                    mTimeLine.setProgressSata(mTimeLine, context, mFriTimes[0], mFriTimes[1]);
                } else if (holder.getAdapterPosition() == 5) {
                    mTimeLine.setProgressSata(mTimeLine, context, mSauTimes[0], mSauTimes[1]);
                } else if (holder.getAdapterPosition() == 6) {
                    mTimeLine.setProgressSata(mTimeLine, context, mSunTimes[0], mSunTimes[1]);
                }

            }
        };

        rvTimeView.setLayoutManager(new LinearLayoutManager(this));
        rvTimeView.setAdapter(adapter);
    }

    @OnClick({R2.id.rl_alarm, R2.id.rl_defensePlan})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.rl_alarm) {
            Intent intent = new Intent(this, SelectAlarmLevelActivity.class);
            // The level picker gets the current level and answers under request code 1001.
            intent.putExtra("reportLevel", reportLevel);
            startActivityForResult(intent, 1001);
        } else if (id == R.id.rl_defensePlan) {
            Intent defencePlanIntent = new Intent(this, SelectDefencePlanActivity.class);
            // The plan picker gets the current plan id and answers under request code 1002 with a
            // serialized plan.
            defencePlanIntent.putExtra("templateId", templateId);
            startActivityForResult(defencePlanIntent, 1002);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // resultCode is not checked; any non-null data marks the screen modified, even if the user
        // picked the value already shown.
        if (data != null) {
            isModify = true;
            if (requestCode == 1001) { // 选择设备告警级别返回
                reportName = data.getStringExtra("reportName");
                reportLevel = data.getIntExtra("reportLevel", 1);
                tvAlarmLevel.setText(reportName);
            } else if (requestCode == 1002) {// 选择防御计划返回
                String templateName = "";
                DefenceTimetplListResult.DefenceTimetp defenceTimetp = (DefenceTimetplListResult.DefenceTimetp) data.getSerializableExtra("defenceTimetp");
                // If no plan comes back, the name is cleared to empty while templateId and the day
                // times keep their old values.
                if (defenceTimetp != null) {
                    templateName = defenceTimetp.getTemplateName(); // 防御计划名称
                    templateId = defenceTimetp.getTemplateId();
                    setTimes(defenceTimetp.getMonTime(), defenceTimetp.getTueTime(), defenceTimetp.getWedTime(), defenceTimetp.getThuTime(), defenceTimetp.getFriTime(), defenceTimetp.getSauTime(), defenceTimetp.getSunTime());
                }
                tvPlanName.setText(templateName);
            } else if (requestCode == 1003) { // 选择状态返回
                data.getStringExtra("stateName");
                stateId = data.getIntExtra("stateId", 0);
                // Writes the chosen status into the row saved in currentPosition, e.g. stateId 1
                // for row 2 arms that item; a missing extra gives 0.
                meteListBeansist.get(currentPosition).setStatus(stateId);
                alarmAdapter.notifyDataSetChanged();

            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 配置防御计划的时间
     */
    private void setTimes(String monTime, String tueTime, String wedTime, String thuTime, String friTime, String sauTime, String sunTime) {
        // 将各天的二进制时段转换成起止时间，并刷新时间轴
        if (!TextUtils.isEmpty(monTime)) {
            // Each day's string holds 48 half-hour slots, e.g. ones at indices 16 to 35 give
            // {"08:00", "18:00"}.
            mMonTimes = DefenceTimeUtil.binaryStrToTimeStr(monTime);
        }
        if (!TextUtils.isEmpty(tueTime)) {
            mTurTimes = DefenceTimeUtil.binaryStrToTimeStr(tueTime);
        }
        if (!TextUtils.isEmpty(wedTime)) {
            mWedTimes = DefenceTimeUtil.binaryStrToTimeStr(wedTime);
        }
        if (!TextUtils.isEmpty(thuTime)) {
            mThuTimes = DefenceTimeUtil.binaryStrToTimeStr(thuTime);
        }
        if (!TextUtils.isEmpty(friTime)) {
            mFriTimes = DefenceTimeUtil.binaryStrToTimeStr(friTime);
        }
        if (!TextUtils.isEmpty(sauTime)) {
            mSauTimes = DefenceTimeUtil.binaryStrToTimeStr(sauTime);
        }
        if (!TextUtils.isEmpty(sunTime)) {
            mSunTimes = DefenceTimeUtil.binaryStrToTimeStr(sunTime);
        }
        // Redraws all seven timeline rows from the updated arrays.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // Back never closes the screen directly; it always goes through the save prompt.
        showAlertDialog();
    }

    /**
     * 弹框设置提示框
     */
    private void showAlertDialog() {
        // With changes pending, confirming closes only once the server accepts the save, while
        // cancelling closes and drops the changes.
        if (isModify) {
            AlertDialogUtil.getInstance().showSureSecondButtonDialog(this, "是否保存已做的修改？", new AlertDialogUtil.SecondDialogCallback() {
                @Override
                public void confirmCallback() {
                    setDefenceConfig();
                }

                @Override
                public void cancelCallback() {
                    finish();
                }
            });
        } else {
            finish();
        }
    }


    /**
     * 设置防御配置信息
     */
    private void setDefenceConfig() {
        List<String> alarmList = new ArrayList<>();
        // 取出布防状态的告警，并将结果添加到列表
        for (int i = 0; i < meteListBeansist.size(); i++) {
            // Only items with status exactly 1 are sent, by basMeteId; e.g. statuses 1, 0, 1 send
            // the first and third ids.
            if (1 == meteListBeansist.get(i).getStatus()) {
                alarmList.add(meteListBeansist.get(i).getBasMeteId());
            }
        }
        // The checks run in this order, so with no armed item and no plan only the first message
        // shows and nothing is sent.
        if (alarmList.size() <= 0) {
            ToastUtils.showToast(this, "请至少设置一个告警项");
            return;
        }

        if (templateId == null || templateId == 0) {
            ToastUtils.showToast(this, "请选择防御计划");
            return;
        }

        DefenceService.getInstance().setDefenceConfig(userInfo.getCurrentFamilyId(), deviceType,
                reportLevel, templateId, alarmList, new BaseCallBack() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        // The screen closes only on success; an error or failure leaves it open so
                        // the user can try again.
                        finish();
                    }

                    @Override
                    public void onError(Context context, BaseBean baseBean) {
                        ToastUtils.showToastLong(context, baseBean.getMsg());
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        if (errorCode == 29 || errorCode == 117) {
                            signOutView(errorMsg);
                        } else if (errorCode == 100) {
                            ToastUtils.showToastLong(DefenceSettingsActivity.this.context, getString(R.string.home_net));
                        }
                        // errorMsg is shown on every failure after any sign-out or network
                        // handling, so code 100 shows two toasts.
                        ToastUtils.showToastLong(DefenceSettingsActivity.this.context, errorMsg);
                    }
                });
    }

    /**
     * 自定义防御计划更新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventCustomDefencePlan event) {
        // A custom plan change reloads the whole configuration, which can overwrite unsaved picks
        // on screen while isModify keeps its value.
        if ("customDefencePlan".equals(event.getMsg())) {
            getAlarmListData();
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in initData so the bus keeps no reference to a destroyed
        // screen.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

}
