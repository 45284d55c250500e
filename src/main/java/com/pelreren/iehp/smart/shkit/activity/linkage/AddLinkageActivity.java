/*
 * Builds, edits, shows read-only, or activates from a template an automation made of trigger
 * conditions, optional conditions, an optional timer row and a list of scene or device tasks, and
 * then saves it to the server. initData reads the mode and any existing AutomationBean from the
 * intent, then sets up three swipe lists over mandatoryBeans, optionalBeans and tasksBeans. It
 * fills those lists from the bean, from the template device list, or leaves them empty. Child
 * screens send their selections back as EventBus events, and the handleEvent overloads rewrite the
 * shared lists and device lists and then redraw. Saving turns the lists into JSON content, gets a
 * file id for it, uploads the file and then adds or updates the rule. When editing, fid.txt is
 * kept as a _temp copy so a failed update can put the old content back.
 */
package com.pelreren.iehp.smart.shkit.activity.linkage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.garrozo.iehp.pelreren.iehp.util.FileUtil;
import com.garrozo.iehp.pelreren.iehp.util.StringTool;
import com.android.pelreren.iehp.imageloader.loader.ImageLoader;
import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.syvito.calback.ManagerRefreshCallBack;
import com.syvito.utils.CommonHelper;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.SHUIKitImpl;
import com.pelreren.iehp.smart.shkit.activity.home.DeviceExtAttribute;
import com.pelreren.iehp.smart.shkit.activity.home.DeviceSortActivity;
import com.pelreren.iehp.smart.shkit.activity.home.JumpToDevice;
import com.pelreren.iehp.smart.shkit.activity.infrared.InfraredAirSetting;
import com.pelreren.iehp.smart.shkit.adapter.ComAdapter;
import com.pelreren.iehp.smart.shkit.adapter.ComHolder;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.bean.AutoEventBean;
import com.pelreren.iehp.smart.shkit.bean.ConditionBean;
import com.pelreren.iehp.smart.shkit.bean.DeviceParam;
import com.pelreren.iehp.smart.shkit.bean.DeviceTypeIconBean;
import com.pelreren.iehp.smart.shkit.bean.MotionBean;
import com.pelreren.iehp.smart.shkit.bean.TimeEventMsgBean;
import com.pelreren.iehp.smart.shkit.constant.ConstantUtil;
import com.pelreren.iehp.smart.shkit.eventbus.DeviceEventMsg;
import com.pelreren.iehp.smart.shkit.eventbus.DeviceSettingEvent;
import com.pelreren.iehp.smart.shkit.eventbus.MotionEventMsg;
import com.pelreren.iehp.smart.shkit.eventbus.linkage.LinkageListRefreshEvent;
import com.pelreren.iehp.smart.shkit.util.AlertDialogUtil;
import com.pelreren.iehp.smart.shkit.util.DateTimeUtil;
import com.pelreren.iehp.smart.shkit.util.DialogUtil;
import com.pelreren.iehp.smart.shkit.util.SerializableToList;
import com.pelreren.iehp.smart.shkit.util.TimeUtil;
import com.pelreren.iehp.smart.shkit.util.ToastUtils;
import com.pelreren.iehp.smart.shkit.view.CommonEditDialogFragment;
import com.pelreren.iehp.smart.shkit.view.TitleBar;
import com.pelreren.iehp.smart.shkit.view.swipeRecyclerView.SwipeMenuBridge;
import com.pelreren.iehp.smart.shkit.view.swipeRecyclerView.SwipeMenuCreator;
import com.pelreren.iehp.smart.shkit.view.swipeRecyclerView.SwipeMenuItem;
import com.pelreren.iehp.smart.shkit.view.swipeRecyclerView.SwipeMenuRecyclerView;
import com.pelreren.iehp.smart.shlib.bean.ActionBean;
import com.pelreren.iehp.smart.shlib.bean.AutoConditionBean;
import com.pelreren.iehp.smart.shlib.bean.AutoTplDeviceListBean;
import com.pelreren.iehp.smart.shlib.bean.AutomationBean;
import com.pelreren.iehp.smart.shlib.bean.BaseBean;
import com.pelreren.iehp.smart.shlib.bean.CommonIntegerDataBean;
import com.pelreren.iehp.smart.shlib.bean.Device;
import com.pelreren.iehp.smart.shlib.bean.DevicesMsgListBean;
import com.pelreren.iehp.smart.shlib.bean.ExtsBean;
import com.pelreren.iehp.smart.shlib.bean.FileFidBean;
import com.pelreren.iehp.smart.shlib.callback.BaseCallBack;
import com.pelreren.iehp.smart.shlib.callback.CommonIntegerDataCallBack;
import com.pelreren.iehp.smart.shlib.callback.DevicesMsgListCallBack;
import com.pelreren.iehp.smart.shlib.callback.FileFidCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetAutoTplDeviceListCallBack;
import com.pelreren.iehp.smart.shlib.constants.DeviceType;
import com.pelreren.iehp.smart.shlib.http.util.GsonUtil;
import com.pelreren.iehp.smart.shlib.http.util.MD5Util;
import com.pelreren.iehp.smart.shlib.service.AutomationService;
import com.pelreren.iehp.smart.shlib.service.CommonService;
import com.pelreren.iehp.smart.shlib.service.SceneService;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 联动 推荐联动 自定义联动
 * 联动_推荐联动
 * ld_tjld,联动_自定义联动
 * ld_zdyld,联动_保存联动
 * ld_bcld,联动_修改联动
 * ld_xgld
 */

public class AddLinkageActivity extends BaseActivity implements TitleBar.onClickInterface {

    /**
     * Mode values compared with TYPE. ADD has no initializer, so it is 0. That is also what
     * getIntExtra returns when the caller sends no "type" extra, so a missing extra opens add
     * mode.
     */
    public static int LOOK = 2, EDIT = 1, ADD;        //编辑 or 添加联动 标志
    /**
     * Template activation mode, which reads the template bean from the "AutoTplBean" extra.
     */
    public static int MODEL = 3;
    /**
     * EXECUTE is passed to DeviceExtAttribute when default attributes are filled in for task
     * devices.
     */
    public static int EXECUTE = 2, EFF_TIME = 1;    //设置执行 或 生效 时间
    /**
     * MANDATORY and EXE_TIME are both 0 by default, and OPTIONAL is 1. A timer bean built with
     * EXE_TIME therefore matches the MANDATORY checks. In a DeviceEventMsg, any value other than
     * these two is treated as the task list.
     */
    public static int MANDATORY, OPTIONAL = 1, EXE_TIME;        //必要条件、任意条件 标志

    @BindView(R2.id.titlebar)
    TitleBar titlebar;
    @BindView(R2.id.et_auto_name)
    TextView etAutoName;
    @BindView(R2.id.rv_mandatory)
    SwipeMenuRecyclerView rvMandatory;
    @BindView(R2.id.rv_optional)
    SwipeMenuRecyclerView rvOptional;
    @BindView(R2.id.rv_task)
    SwipeMenuRecyclerView rvTask;
    /**
     * Shows either "全天" or "start-end", with "(第二天)" appended when setValidTime decides the end
     * falls on the next day.
     */
    @BindView(R2.id.tv_valid)

    TextView tvValid;
    /**
     * In template mode these three lists are handed to LinkageSetModel.setAdapter rather than to
     * this class's adapters.
     */
    @BindView(R2.id.rv_noDataMandatory)
    RecyclerView rvNoDataMandatory;
    @BindView(R2.id.rv_noDataOptional)
    RecyclerView rvNoDataOptional;
    @BindView(R2.id.rv_noDataTask)
    RecyclerView rvNoDataTask;
    /**
     * Enabled and dimmed by disableOptional, depending on whether a timer condition exists.
     */
    @BindView(R2.id.ll_addOptional)
    LinearLayout llAddOptional;
    /**
     * ivSort and tvSort are only switched on by refreshDeviceAction, for family managers with more
     * than one task.
     */
    @BindView(R2.id.imgView_right)
    ImageView ivSort;
    @BindView(R2.id.tv_sort)
    TextView tvSort;

    /**
     * Rebuilt on each add by initAddAutoCallBack, so it holds the FileFidBean needed to delete the
     * uploaded file if the add fails.
     */
    CommonIntegerDataCallBack addAutomationCallBack;

    /**
     * Created in initView and destroyed in onDestroy. It opens the attribute screen for a
     * condition device or a task device.
     */
    JumpToDevice jumpToDevice;

    /**
     * The three adapters are built in newAllAdapter over mandatoryBeans, optionalBeans and
     * tasksBeans. The code edits those list objects in place and then notifies.
     */
    private ComAdapter<ConditionBean> mandatoryAdapter;   //触发条件适配器
    private ComAdapter<ConditionBean> optionalAdapter;    //任意条件适配器
    private ComAdapter<MotionBean> taskAdapter;    //联动任务适配器

    /**
     * Static, so every instance of this activity shares it and sees the last value written by
     * initData.
     */
    private static int TYPE;                    //添加或编辑联动类型标志
    /**
     * Sent as trigger.relationType in the content and with the add and update requests.
     */
    private int relationType = 0;               //条件关系类型
    /**
     * Non-null means a timer condition exists. While it is set, adding an optional condition is
     * disabled, the effective time is forced to all day, and updateMandatoryTime keeps a
     * "time-week" row at index 0 of mandatoryBeans.
     */
    private TimeEventMsgBean mdy_time;          //修改或添加的定时时间bean
    /**
     * Holds the week string and the start and end times as "HH:mm" text. getEncapsulatedField
     * turns these into a byte and millis when saving.
     */
    private TimeEventMsgBean eff_time = new TimeEventMsgBean();          //生效时间bean
    private AutomationBean autoBean;            //自动化bean
    private AutomationBean tplBean;            //推荐模板bean

    //勾选列表的设备list
    private ArrayList<Device> mandatoryDeviceList = new ArrayList<>();      //触发设备List
    private ArrayList<Device> optionalDeviceList = new ArrayList<>();       //任意（定时器）设备List
    private ArrayList<Device> taskDeviceList = new ArrayList<>();           //执行设备List

    /**
     * Filled by checkConditionsOrTaskUpdate for the server check. Each taskDeviceIds entry has the
     * form "agreementId-deviceId".
     */
    private List<Long> sceneIds = new ArrayList<>();                          //检测存在联动
    private List<Long> deviceIds = new ArrayList<>();
    private List<String> taskDeviceIds = new ArrayList<>();                          //检测存在联动
    /**
     * setHomePageIcon returns without doing anything while this is null.
     */
    private List<DeviceTypeIconBean> deviceTypeIconBeans;
    /**
     * Task rows: type 0 is a scene, type 2 is a device.
     */
    private List<MotionBean> tasksBeans = new ArrayList<>();               //联动的list数据
    /**
     * Condition rows: type 1 is a device condition, type 0 is the timer row.
     */
    private List<ConditionBean> optionalBeans = new ArrayList<>();         //任意条件数据的list
    private List<ConditionBean> mandatoryBeans = new ArrayList<>();        //触发条件数据的list


    /**
     * Title bar callback. Back closes the screen, and the right-hand "save" text runs rightClick.
     */
    @Override
    public void Click(int viewId) {
        if (viewId == R.id.imgView_back) {
            finish();
        } else if (viewId == R.id.tv_title_right) {
            rightClick();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_addlinkage;
    }


    /**
     * Registered in initView and removed in onDestroy. When the manager refreshes, the status text
     * of every row is rebuilt and all three lists are redrawn.
     */
    private ManagerRefreshCallBack managerRefreshCallBack = new ManagerRefreshCallBack() {
        @Override
        public void onRefreshing() {

        }

        @Override
        public void onRefresh() {
            setDeviceStatusString();
        }

        @Override
        public void onRefreshFailed(String reason) {

        }
    };

    /**
     * Shows the back button and a right-hand text set to the save label, and routes both through
     * Click.
     */
    @Override
    public void initView() {
        CommonHelper.registerOnManagerRefreshCallBack(managerRefreshCallBack);
        titlebar.setVisiable(R.id.imgView_back);
        titlebar.setVisiable(R.id.tv_title_right);
        titlebar.setRightText(getString(R.string.save));
        titlebar.setOnclick(this);
        jumpToDevice = new JumpToDevice();
    }


    /**
     * EventBus throws if the same subscriber registers twice, so the isRegistered check allows
     * this to run again safely.
     */
    @Override
    public void initData() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // TYPE must be read before addAllItemMenu, because that method returns early for LOOK and
        // so leaves read-only lists without swipe menus.
        TYPE = getIntent().getIntExtra("type",0);
        autoBean = (AutomationBean) getIntent().getSerializableExtra("auto");
        newAllAdapter();
        addAllItemMenu();
        setAllAdapter();
        String str = "";
        // Add mode starts with all lists empty, and only the title and an analytics event are set.
        if (TYPE == ADD) {  //添加联动
            /**
             * 联动_自定义联动
             */
            MobclickAgent.onEvent(context, "ld_zdyld", "联动_自定义联动");
            str = getString(R.string.add_linkage);
        } else if(TYPE == MODEL){
            tplBean = (AutomationBean) getIntent().getSerializableExtra("AutoTplBean");
            MobclickAgent.onEvent(context, "ld_tjld", "联动_推荐激活联动");
            str = getString(R.string.activite_linkage);
            LinkageSetModel.clearAll();
            etAutoName.setText(tplBean.getTplName());
            LinkageSetModel.getInstance().init(this);
            getAutoTplDeviceList();
        }else {              //编辑联动或查看联动详情
            updateUI(autoBean);
            checkConditionsOrTaskUpdate();
            str = getString(R.string.activite_linkage);
        }
        titlebar.setTitle(str);
    }

    private void newAllAdapter() {
        mandatoryAdapter = new ComAdapter<ConditionBean>(this, R.layout.adapter_item_linkage, mandatoryBeans) {
            @Override
            public void convert(ComHolder holder, ConditionBean bean) {
                holder.getView(R.id.iv_action).setFocusable(false);
                holder.getView(R.id.iv_action).setFocusableInTouchMode(false);
                setAdapterHolder(holder, bean, MANDATORY);
            }
        };

        optionalAdapter = new ComAdapter<ConditionBean>(this, R.layout.adapter_item_linkage, optionalBeans) {
            @Override
            public void convert(ComHolder holder, ConditionBean bean) {
                setAdapterHolder(holder, bean, OPTIONAL);
            }
        };

        // For task rows, type 2 (device) shows status text and a loaded icon. Type 0 shows the
        // scene icon, and any other type shows the device icon.
        taskAdapter = new ComAdapter<MotionBean>(this, R.layout.adapter_item_task, tasksBeans) {
            @Override
            public void convert(ComHolder holder, MotionBean bean) {
                ImageView im = holder.itemView.findViewById(R.id.iv_icon);
                holder.setText(R.id.tv_name, bean.getName());
                boolean isDeviceType = bean.getType() == 2;
                holder.setVisiable(R.id.tv_status, isDeviceType ? View.VISIBLE : View.GONE);
                //禁用状态
                holder.setVisiable(R.id.iv_state, bean.getDeviceType() == DeviceType.INFRARED ? View.GONE : View.VISIBLE);
                if (isDeviceType) {
                    holder.setText(R.id.tv_status, bean.getDeviceStatus());
                    // A missing icon is looked up by device type and model and written into the
                    // list element before loading. If no match is found, ImageLoader shows
                    // device_default.
                    if (TextUtils.isEmpty(bean.getHomePageIcon())) {
                        setHomePageIcon(bean.getDeviceType(), bean.getDeviceModel(), null, tasksBeans.get(holder.getAdapterPosition()));
                    }
                    ImageLoader.with(mContext).url(bean.getHomePageIcon()).placeholder(R.drawable.device_default)
                            .error(R.drawable.device_default).into(im);
                } else {
                    im.setImageResource(bean.getType() == 0 ? R.drawable.scene_icon : R.drawable.device_icon);
                }
                // Device tasks can be edited only outside LOOK mode and only when they are not
                // infrared. Scene rows do nothing on click.
                holder.setOnItemClickListener(view -> {
                    if (TYPE != LOOK && bean.getType() == 2 && bean.getDeviceType() != DeviceType.INFRARED) {
                        jumpToDevice.linkageToFragment(context, getSupportFragmentManager(), tasksBeans.get(holder.getAdapterPosition()));
                    }
                });
            }
        };
    }

    /**
     * LOOK gets no swipe menus, so its rows cannot be deleted. Each menu holds one delete item,
     * which is position 0 in the listeners below.
     */
    private void addAllItemMenu() {
        if (TYPE == LOOK) {
            return;
        }

        rvMandatory.setSwipeMenuCreator(swipeMenuCreator);
        rvOptional.setSwipeMenuCreator(swipeMenuCreator);
        rvTask.setSwipeMenuCreator(swipeMenuCreator);

        rvMandatory.setNestedScrollingEnabled(false);
        rvOptional.setNestedScrollingEnabled(false);
        rvTask.setNestedScrollingEnabled(false);

        rvMandatory.setSwipeMenuItemClickListener(bridge -> {
            if (bridge.getPosition() == 0) {
                deleteCondition(bridge, rvMandatory, mandatoryBeans, mandatoryDeviceList, mandatoryAdapter);
            }
        });
        rvOptional.setSwipeMenuItemClickListener(bridge -> {
            if (bridge.getPosition() == 0) {
                deleteCondition(bridge, rvOptional, optionalBeans, optionalDeviceList, optionalAdapter);
            }
        });
        // The task's device is removed from taskDeviceList before the row is removed, so the
        // selection screen no longer shows it as chosen. refreshDeviceAction then updates the sort
        // controls for the new size.
        rvTask.setSwipeMenuItemClickListener(bridge -> {
            if (bridge.getPosition() == 0) {
                rvTask.smoothCloseMenu();
                LinkageDataProcess.delSelectListDevice(tasksBeans.get(bridge.getAdapterPosition()).getId(), taskDeviceList);
                tasksBeans.remove(bridge.getAdapterPosition());
                refreshDeviceAction();
            }
        });
    }

    private void setAllAdapter() {
        rvMandatory.setLayoutManager(new LinearLayoutManager(this));
        rvMandatory.setAdapter(mandatoryAdapter);
        rvOptional.setLayoutManager(new LinearLayoutManager(this));
        rvOptional.setAdapter(optionalAdapter);
        rvTask.setLayoutManager(new LinearLayoutManager(this));
        rvTask.setAdapter(taskAdapter);
    }

    /**
     * A type 0 row with a value is the timer. Its value "time-week" is split on "-": for
     * "07:30-w", tv_timeSetting becomes "定时 07:30" and the repeat text comes from
     * DateTimeUtil.getRepeat("w"). Every other row shows device status and icon.
     */
    private void setAdapterHolder(ComHolder holder, ConditionBean bean, int type) {
        holder.setText(R.id.tv_conditionName, bean.getName());
        if (bean.getType() == 0 && !TextUtils.isEmpty(bean.getValue())) {
            String time[] = bean.getValue().split("-");
            holder.setText(R.id.tv_timeSetting, "定时 " + time[0]);
            holder.setText(R.id.tv_repeat, DateTimeUtil.getRepeat(time[1]));
            holder.setVisiable(R.id.ll_timeLayout, View.VISIBLE);
            holder.setVisiable(R.id.iv_action, View.GONE);
        } else {
            holder.setText(R.id.tv_status, bean.getDeviceStatus());
            holder.setVisiable(R.id.ll_timeLayout, View.GONE);
            holder.setVisiable(R.id.iv_action, View.VISIBLE);
            if (TextUtils.isEmpty(bean.getHomePageIcon())) {
                // The icon is written into the element at the holder's position in the list
                // matching type, so the next bind finds it already set.
                setHomePageIcon(bean.getDeviceType(), bean.getDeviceModel(), type == OPTIONAL ? optionalBeans.get(holder.getAdapterPosition()) : mandatoryBeans.get(holder.getAdapterPosition()), null);
            }
            ImageView iv = holder.itemView.findViewById(R.id.iv_icon);
            ImageLoader.with(this).url(bean.getHomePageIcon()).placeholder(R.drawable.device_default).error(R.drawable.device_default).into(iv);
        }
        // Outside LOOK, a device condition (type 1) opens attribute setting with its list type.
        // Any other row opens TimingSetActivity with the row's time and week, and the result comes
        // back as a TimeEventMsgBean event.
        holder.setOnItemClickListener(view -> {
            if (TYPE != LOOK) {
                if (bean.getType() == 1) {
                    jumpToDevice.linkageToFragment(context, getSupportFragmentManager(), bean, type);
                } else {
                    Intent intent = new Intent(this, TimingSetActivity.class);
                    intent.putExtra("type", type);
                    intent.putExtra("week", bean.getValue().split("-")[1]);
                    intent.putExtra("time", bean.getValue().split("-")[0]);
                    startActivity(intent);
                }
            }
        });

    }

    /**
     * Every row gets the same single red full-height delete item on the right.
     */
    private SwipeMenuCreator swipeMenuCreator = (leftMenu, rightMenu, position) -> {
        SwipeMenuItem item = new SwipeMenuItem(AddLinkageActivity.this)
                .setTextSize((int) getResources().getDimension(R.dimen.font_large))
                .setWidth((int) getResources().getDimension(R.dimen.width_sum))
                .setText(getString(R.string.title_delete)).setTextColor(Color.WHITE)
                .setHeight(-1)
                .setBackgroundColor(getResources().getColor(R.color.delete_red));
        rightMenu.addMenuItem(item);
    };

    /**
     * Order matters here. The condition device lists are loaded and turned into rows first. A
     * timer found in either condition list sets mdy_time, and updateMandatoryTime then puts its
     * row at index 0 of mandatoryBeans. Tasks and status text come last.
     */
    private void updateUI(AutomationBean autoBean) {
        etAutoName.setText(autoBean.getName());
        eff_time.setWeek(StringTool.ByteToBinaryString(autoBean.getWeek()));
        setValidTime(autoBean.getStartTime(), autoBean.getEndTime());
        initFileData(autoBean.getTrigger().getConditionList(), mandatoryDeviceList);
        updateCondition(MANDATORY);
        initFileData(autoBean.getTrigger().getOptionalConditionList(), optionalDeviceList);
        updateCondition(OPTIONAL);
        updateMandatoryTime(mandatoryBeans);
        initFileData(autoBean.getActionList());
        setDeviceStatusString();
    }

    /**
     * Deleting the timer row (type 0) clears mdy_time through disableOptional(false) and
     * re-enables adding optional conditions. The open menu is closed first, then the device is
     * removed from the selection list and the row from the list.
     */
    private void deleteCondition(SwipeMenuBridge bridge, SwipeMenuRecyclerView rvView, List<ConditionBean> conditionBeans, ArrayList<Device> deviceList, ComAdapter<ConditionBean> adapter) {
        rvView.smoothCloseMenu();
        if (conditionBeans.get(bridge.getAdapterPosition()).getType() == 0) {
            disableOptional(false);
        }
        LinkageDataProcess.delSelectListDevice(conditionBeans.get(bridge.getAdapterPosition()).getDeviceId(), deviceList);
        conditionBeans.remove(bridge.getAdapterPosition());
        adapter.notifyDataSetChanged();
    }

    /**
     * Checks every icon entry of the matching device type and copies the icon of each matching
     * model, so the last match wins. bean takes priority, and motionBean is used only when bean is
     * null. If nothing matches, the icon is left empty.
     */
    private void setHomePageIcon(int deviceType, int deviecModel, ConditionBean bean, MotionBean motionBean) {
        if (deviceTypeIconBeans == null) {
            return;
        }
        for (DeviceTypeIconBean iconBean : deviceTypeIconBeans) {
            if (deviceType == iconBean.getDeviceType()) {
                List<DeviceTypeIconBean.ModelsBean> modelsBeans = iconBean.getModels();
                for (DeviceTypeIconBean.ModelsBean modelsBean : modelsBeans) {
                    //检测设备的型号跟缓存中的机型对比
                    if (deviecModel == modelsBean.getDeviceModel()) {
                        if (bean != null) {
                            bean.setHomePageIcon(modelsBean.getHomePageIcon());
                        } else {
                            motionBean.setHomePageIcon(modelsBean.getHomePageIcon());
                        }
                    }
                }
            }
        }
    }

    /**
     * @param isTure: 是否可限制添加定时
     */
    private void disableOptional(boolean isTure) {
        if (!isTure) {              //清除定时时间条件
            mdy_time = null;
        }
        // true disables the optional add button at 30% alpha. false re-enables it at full alpha
        // after clearing mdy_time.
        llAddOptional.setEnabled(!isTure);
        llAddOptional.setAlpha(isTure ? (float) 0.3 : (float) 1);
    }

  /**
     * 保存自动化
     */
    private void rightClick() {
        // Checks run in this order, and the first failure shows a toast and stops the save: name,
        // attributes on mandatory conditions and tasks, attributes on each optional condition,
        // then non-empty trigger and task lists.
        if (TextUtils.isEmpty(etAutoName.getText())) {
            showToast("请输入联动名称");
            return;
        }

        if (!LinkageDataProcess.checkExts(mandatoryBeans, tasksBeans)) {
            showToast("请添加属性！");
            return;
        }

        if(!optionalBeans.isEmpty()){
            for (int i = 0; i < optionalBeans.size(); i++) {
                if(optionalBeans.get(i).getExts() == null || optionalBeans.get(i).getExts().isEmpty()){
                    ToastUtils.showToast(this,getString(R.string.linkage_please_add_optional_attribute,optionalBeans.get(i).getName()));
                    return;
                }
            }
        }

        // When both lists are empty, the trigger message wins, because the ternary tests
        // mandatoryBeans first.
        if (mandatoryBeans.isEmpty() || tasksBeans.isEmpty()) {
            showToast(getString(mandatoryBeans.isEmpty() ? R.string.please_add_trigger : R.string.perform_device_empty));
            return;
        }
        // New and template automations always create a new content file. Edits go through
        // getUpdateFileUrl, which can reuse the old file when nothing changed.
        if (ADD == TYPE || MODEL == TYPE) {
            getFidBean();
        } else {
            // Before the upload, fid.txt is backed up to fid_temp.txt so updateAutoFailure can put
            // the old content back. If the copy throws, the update still goes ahead without a
            // backup.
            try {//修改时先将原本的东西复制到xxxx_temp.txt，防止添加失败时数据错乱
                FileUtil.copyFile(new File(ConstantUtil.AUTOPATH + autoBean.getFid() + ".txt"), ConstantUtil.AUTOPATH + autoBean.getFid() + "_temp.txt");
            } catch (Exception e) {
            }
            getUpdateFileUrl(false);
        }
    }

    /**
     * The three row lists are handed to LinkageSetModel before the request so it can fill them
     * when the template device list arrives.
     */
    private void getAutoTplDeviceList() {
        showLoadingDialog();
        LinkageSetModel.getInstance().setAllBean(mandatoryBeans,optionalBeans,tasksBeans);
        AutomationService.getInstance().getAutoTplDeviceList(userInfo.getCurrentFamilyId(), tplBean.getTplId(), new GetAutoTplDeviceListCallBack() {
            @Override
            public void onSuccess(AutoTplDeviceListBean body) {
                dismissLoadingDialog();
                //设置adapter
                LinkageSetModel.getInstance().setData(body.getData(),tplBean);

                LinkageSetModel.getInstance().setAdapter(rvNoDataMandatory,rvNoDataOptional,rvNoDataTask);
                // A non-zero time index means the template holds a timer. That timer becomes
                // mdy_time, optional adding is locked, and the timer row is inserted at index 0.
                if(LinkageSetModel.getInstance().getConditionTimeIndex() != 0){
                    disableOptional(true);
                    mdy_time = LinkageSetModel.getInstance().getTimeEventMsgBean();
                    updateMandatoryTime(mandatoryBeans);
                }
                setDeviceStatusString();
                // The selection device lists are filled from the template only after the rows are
                // drawn, so later selection screens start from the template devices.
                LinkageSetModel.getInstance().initModelAllItemData(body.getData(), mandatoryDeviceList,optionalDeviceList,taskDeviceList);
            }

            @Override
            public void onFailure(int code, String message) {
                dismissLoadingDialog();
                // Codes 29 and 117 end the session through signOutView, and 100 shows a server
                // error toast. Other codes only close the dialog. The same mapping is used in
                // every callback below.
                switch (code) {
                    case 29:
                    case 117:
                        signOutView(message);
                        break;
                    case 100:
                        ToastUtils.showToastLong(context, getString(R.string.err55_http_server_error));
                        break;
                }
            }

            @Override
            public void onGetErrorCode(Context context, AutoTplDeviceListBean bean) {
                dismissLoadingDialog();
                ToastUtils.showToastLong(context, getString(R.string.err55_http_server_error));
            }
        });

    }

    /**
     * Serializes the fields with Gson, then re-parses them with fastjson to strip unused keys from
     * each action's device and each mandatory condition's device. If any step throws, the catch
     * keeps content as the full Gson string and the upload goes ahead.
     */
    private void getFidBean() {
        HashMap<String, Object> params = new HashMap<>();
        params = getEncapsulatedField(params);
        String content = GsonUtil.objToString(params);

        try {
            JSONObject contentObj = JSONObject.parseObject(content);
            JSONArray actionListObj = contentObj.getJSONArray("actionList");
            for (int i = 0; i < actionListObj.size(); i++) {
                JSONObject actionObj = actionListObj.getJSONObject(i);
                JSONObject deviceObj = actionObj.getJSONObject("device");
                removeUnUseField(deviceObj);
            }
            JSONObject triggerObj = contentObj.getJSONObject("trigger");
            JSONArray conditionList = triggerObj.getJSONArray("conditionList");
            for (int i = 0; i < conditionList.size(); i++) {
                JSONObject conditionObj = conditionList.getJSONObject(i);
                JSONObject deviceObj = conditionObj.getJSONObject("device");
                removeUnUseField(deviceObj);
            }
            content = contentObj.toJSONString();
        } catch (Exception ignored) {
        }

        // This progress dialog stays open through the fid, upload and add chain. The callbacks at
        // each failure or finish point close it.
        DialogUtil.openDialog(this, getString(R.string.saved_automation_list));
        CommonService.getInstance().getFileFidWithContent(content, ConstantUtil.AUTOPATH, new FileFidCallBack() {
            @Override
            public void onSuccess(FileFidBean body) {
                fileUpload(body, true, false);
            }

            @Override
            public void onError(Context context, Exception e) {
                DialogUtil.cancelDialog();
            }

            @Override
            public void onError(Context context, String message) {
                DialogUtil.cancelDialog();
            }

            @Override
            public void onFailure(int code, String message) {
                switch (code) {
                    case 29:
                    case 117:
                        signOutView(message);
                        break;
                    case 100:
                        ToastUtils.showToastLong(context, getString(R.string.err55_http_server_error));
                        break;
                }
                DialogUtil.cancelDialog();
            }
        });
    }

    /**
     * Removes local-only device keys from the uploaded content. Keys that are not present are
     * simply skipped by the map removal.
     */
    private void removeUnUseField(JSONObject deviceObj) {
        deviceObj.remove("defence");
        deviceObj.remove("check");
        deviceObj.remove("bindFlag");
        deviceObj.remove("bindRemoteType");
        deviceObj.remove("deviceOnline");
        deviceObj.remove("familyId");
        deviceObj.remove("floorId");
        deviceObj.remove("gatewayId");
        deviceObj.remove("indexType");
        deviceObj.remove("itemViewType");
        deviceObj.remove("kkDeviceType");
        deviceObj.remove("launchtime");
        deviceObj.remove("number");
        deviceObj.remove("onlineState");
        deviceObj.remove("onlineStatus");
        deviceObj.remove("permissionState");
        deviceObj.remove("recommendRank");
        deviceObj.remove("recommendState");
        deviceObj.remove("remoteType");
        deviceObj.remove("roomId");
    }

    /**
     * With next true, a successful upload goes on to add or update depending on TYPE. With next
     * false, as after restoring a backup, success only closes the dialog. Every failure closes the
     * dialog with an upload failure toast.
     */
    private void fileUpload(FileFidBean body, boolean next, boolean isSycn) {
        CommonService.getInstance().uploadFile(context, body, new FileFidCallBack() {
            @Override
            public void onSuccess(FileFidBean body) {
                if (next) {
                    if (ADD == TYPE || MODEL == TYPE) {
                        addAuto(body);
                    } else {
                        updateAuto(body, isSycn);
                    }
                } else {
                    DialogUtil.cancelDialog();
                }
            }

            @Override
            public void onError(Context context, Exception e) {
                fileUploadFailed();
            }

            @Override
            public void onError(Context context, String message) {
                fileUploadFailed();
            }

            @Override
            public void onFailure(int code, String message) {
                switch (code) {
                    case 29:
                    case 117:
                        signOutView(message);
                        break;
                    case 100:
                        ToastUtils.showToastLong(context, getString(R.string.err55_http_server_error));
                        break;
                }
                fileUploadFailed();
            }
        });
    }

    /**
     * Fills the given map in place and returns it, so getUpdateFileUrl can put ruleId in first.
     * The week string becomes a byte and the effective times become millis. The same map both
     * forms the uploaded content and feeds the md5 compared against autoBean.
     */
    private HashMap<String, Object> getEncapsulatedField(HashMap<String, Object> params) {
        params.put("status", 1);
        params.put("type", LinkageDataProcess.getConditionType(mandatoryBeans, optionalBeans));
        params.put("userId", userInfo.getUserId());
        params.put("sessionId", userInfo.getSessionId());
        params.put("name", etAutoName.getText().toString());
        params.put("familyId", userInfo.getCurrentFamilyId());
        params.put("week", StringTool.BinaryStringToByte(eff_time.getWeek()));
        params.put("startTime", TimeUtil.getDateTimeMillis(eff_time.getStartTime()));
        params.put("endTime", TimeUtil.getDateTimeMillis(eff_time.getEndTime()));

        HashMap<String, Object> trigger = new HashMap<>();
        trigger.put("name", "我的条件");
        trigger.put("relationType", relationType);                  //条件关系
        trigger.put("conditionList", LinkageDataProcess.encapsulatedConditionData(mandatoryBeans));     //触发条件
        trigger.put("optionalConditionList", LinkageDataProcess.encapsulatedConditionData(optionalBeans));     //定时条件

        params.put("trigger", trigger);
        params.put("actionList", LinkageDataProcess.encapsulatedActionData(tasksBeans));   //执行联动的设备

        return params;
    }

    /**
     * The callback is built first because both request branches share it. Template activation also
     * sends the template id through addAutoRecommend.
     */
    private void addAuto(FileFidBean body) {
        initAddAutoCallBack(body);
        //获取联动条件类型
        int conditionType = LinkageDataProcess.getConditionType(mandatoryBeans, optionalBeans);
        if (TYPE == MODEL) {
            AutomationService.getInstance().addAutoRecommend(userInfo.getCurrentFamilyId(), tplBean.getTplId(),
                    etAutoName.getText().toString(), conditionType, relationType, body.getFid(), body.getMd5(), addAutomationCallBack);
        } else {
            AutomationService.getInstance().addAutomation(userInfo.getCurrentFamilyId(), etAutoName.getText().toString(), conditionType, relationType, body.getFid(),
                    body.getMd5(), addAutomationCallBack);
        }
    }

    /**
     * On success, the new rule id is posted in an AutoEventBean with the last flag false, the
     * dialog is closed, result code 88 is set, and the screen finishes. On error or failure, the
     * just-uploaded file is deleted through delFile, which also closes the dialog.
     */
    private void initAddAutoCallBack(FileFidBean head) {
        addAutomationCallBack = new CommonIntegerDataCallBack() {
            @Override
            public void onSuccess(CommonIntegerDataBean body) {
                EventBus.getDefault().post(new AutoEventBean("auto", body.getData(), relationType, head.getFid(), head.getMd5(), false));
                /**
                 * 联动_保存联动
                 */
                MobclickAgent.onEvent(AddLinkageActivity.this, "ld_bcld", "联动_保存联动");
                ToastUtils.showToastLongSuc(AddLinkageActivity.this, "添加成功");
                DialogUtil.cancelDialog();
                setResult(88);
                finish();
            }

            @Override
            public void onError(Context context, CommonIntegerDataBean body) {
                ToastUtils.showToastLong(context, body.getMsg());
                delFile(head);
            }

            @Override
            public void onFailure(int code, String message) {
                switch (code) {
                    case 29:
                    case 117:
                        signOutView(message);
                        break;
                    case 100:
                        ToastUtils.showToastLong(context, getString(R.string.err55_http_server_error));
                        break;
                }
                delFile(head);
            }
        };
    }

    /**
     * Each outcome of the delete request closes the progress dialog, whether it succeeds or not.
     */
    private void delFile(FileFidBean head) {
        CommonService.getInstance().deleteFile(head.getUrl(), head.getFilePath(), new BaseCallBack() {
            @Override
            public void onSuccess(BaseBean body) {
                DialogUtil.cancelDialog();
            }

            @Override
            public void onError(Context context, BaseBean body) {
                DialogUtil.cancelDialog();
            }

            @Override
            public void onFailure(int code, String message) {
                switch (code) {
                    case 29:
                    case 117:
                        signOutView(message);
                        break;
                    case 100:
                        ToastUtils.showToastLong(context, getString(R.string.err55_http_server_error));
                        break;
                }
                DialogUtil.cancelDialog();
            }
        });
    }

    /**
     * With isSycn true, success only closes the dialog and the screen stays open. Otherwise the
     * _temp backup is deleted, the screen finishes, and a list refresh plus an AutoEventBean with
     * the last flag true are posted. Errors and failures go to updateAutoFailure.
     */
    private void updateAuto(FileFidBean fidBean, boolean isSycn) {
        int conditionType = LinkageDataProcess.getConditionType(mandatoryBeans, optionalBeans);        //获取联动条件类型

        AutomationService.getInstance().updateAutomation(userInfo.getCurrentFamilyId(), etAutoName.getText().toString(),
                conditionType, relationType, autoBean.getRuleId(), fidBean.getFid(), fidBean.getMd5(), new CommonIntegerDataCallBack() {
                    @Override
                    public void onSuccess(CommonIntegerDataBean body) {
                        DialogUtil.cancelDialog();
                        if (isSycn) {
                            return;
                        }

                        /**
                         * 联动_修改联动
                         */
                        MobclickAgent.onEvent(AddLinkageActivity.this, "ld_xgld", "联动_修改联动");
                        FileUtil.deleteFile(new File(ConstantUtil.AUTOPATH + autoBean.getFid() + "_temp.txt"));
                        ToastUtils.showToastLongSuc(AddLinkageActivity.this, "编辑成功");
                        finish();
                        EventBus.getDefault().post(new LinkageListRefreshEvent());
                        EventBus.getDefault().post(new AutoEventBean("auto", body.getData(), relationType, fidBean.getFid(), fidBean.getMd5(), true));    //通知接收
                    }

                    @Override
                    public void onError(Context context, CommonIntegerDataBean body) {
                        ToastUtils.showToastLong(context, body.getMsg());
                        updateAutoFailure(fidBean, R.string.update_fail);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        switch (code) {
                            case 29:
                            case 117:
                                signOutView(message);
                                break;
                            case 100:
                                ToastUtils.showToastLong(context, getString(R.string.err55_http_server_error));
                                break;
                        }
                        updateAutoFailure(fidBean, R.string.update_fail);

                    }
                });
    }

    /**
     * p is the string resource to show when no backup exists. An empty upload url shows a generic
     * retry toast and stops. Otherwise the _temp backup is copied over fid.txt, the backup is
     * deleted, and fileUpload runs with next false, so success only closes the dialog.
     */
    private void updateAutoFailure(FileFidBean body, int p) {
        if (TextUtils.isEmpty(body.getUrl())) {
            ToastUtils.showToastLong(this, "更新失败，请稍后重试");
            DialogUtil.cancelDialog();
            return;
        }
        if (!new File(ConstantUtil.AUTOPATH + autoBean.getFid() + "_temp.txt").exists()) {
            ToastUtils.showToastLong(this, p);
            DialogUtil.cancelDialog();
            return;
        }
        // An IOException while restoring is ignored, and the re-upload still runs.
        try {//修改失败时，复制原有数据，方便下次进行修改。
            FileUtil.copyFile(new File(ConstantUtil.AUTOPATH + autoBean.getFid() + "_temp.txt"), ConstantUtil.AUTOPATH + autoBean.getFid() + ".txt");
            FileUtil.deleteFile(new File(ConstantUtil.AUTOPATH + autoBean.getFid() + "_temp.txt"));
        } catch (IOException e) {
        }
        fileUpload(body, false, false);
    }

    private void fileUploadFailed() {
        DialogUtil.cancelDialog();
        ToastUtils.showToast(context, "文件上传失败");
    }

    /**
     * 检查设备、场景更新
     */
    private void checkConditionsOrTaskUpdate() {
        for (ConditionBean conditionBean : mandatoryBeans) {
            if (conditionBean.getType() == 1 && !deviceIds.contains(conditionBean.getDeviceId())) {
                deviceIds.add(conditionBean.getDeviceId());
                // The agreement id is paired with the device id through idSpecialTreatment. With
                // agreementId 0 and id 42, the entry is "1-42".
                taskDeviceIds.add(idSpecialTreatment(conditionBean.getAgreementId(),conditionBean.getDeviceId()));
            }
        }
        for (ConditionBean conditionBean : optionalBeans) {
            if (conditionBean.getType() == 1 && !deviceIds.contains(conditionBean.getDeviceId())) {
                deviceIds.add(conditionBean.getDeviceId());
                taskDeviceIds.add(idSpecialTreatment(conditionBean.getAgreementId(),conditionBean.getDeviceId()));
            }
        }
        for (MotionBean motionBean : tasksBeans) {
            if (motionBean.getType() == 0) {
                sceneIds.add(motionBean.getBusinessId());
            } else {
                deviceIds.add(motionBean.getId());
                taskDeviceIds.add(idSpecialTreatment(motionBean.getAgreementId(),motionBean.getId()));
            }
        }
        // The second id array is sent empty. Scene ids go in the first array and the device
        // strings in the third.
        SceneService.getInstance().checkDevicesOrOperationsV3_1(userInfo.getCurrentFamilyId(), sceneIds.toArray(), new String[0],
                taskDeviceIds.toArray(new String[taskDeviceIds.size()]),
                new DevicesMsgListCallBack() {
                    @Override
                    public void onSuccess(DevicesMsgListBean body) {
                        // Only a response with data updates the rows, locks the view in LOOK mode,
                        // and backs up fid.txt to _temp. That backup is what updateAutoFailure
                        // later restores.
                        if (body != null && body.getData() != null) {
                            updateDeviceList(body);
                            updateAllAdapter();
                            inoperableView();
                            try {//验证联动无误后，复制原有数据。
                                FileUtil.copyFile(new File(ConstantUtil.AUTOPATH + autoBean.getFid() + ".txt"), ConstantUtil.AUTOPATH + autoBean.getFid() + "_temp.txt");
                            } catch (IOException ignored) {
                            }
                        }
                    }

                    @Override
                    public void onError(Context context, DevicesMsgListBean body) {
                        ToastUtils.showToastLong(context, body.getMsg());
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        switch (code) {
                            case 29:
                            case 117:
                                signOutView(message);
                                break;
                            case 100:
                                ToastUtils.showToastLong(context, getString(R.string.err55_http_server_error));
                                break;
                        }
                    }
                });
    }

    /**
     * The task list is redrawn through refreshDeviceAction so that the sort controls also follow
     * its size.
     */
    private void updateAllAdapter() {
        mandatoryAdapter.notifyDataSetChanged();
        optionalAdapter.notifyDataSetChanged();
        refreshDeviceAction();
    }

    /**
     * ruleId goes into params before the other fields, so it is part of both the uploaded content
     * and the md5.
     */
    private void getUpdateFileUrl(boolean isSycn) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("ruleId", autoBean.getRuleId());
        params = getEncapsulatedField(params);
        DialogUtil.openDialog(context, getString(R.string.saved_automation_list));
        String md5 = MD5Util.getMD5Str(GsonUtil.objToString(params));
        // When the md5 of the new params equals the stored md5, the content has not changed. The
        // upload is skipped and updateAuto runs with the old fid and md5, pointing at the existing
        // local file.
        if (autoBean.getMd5().equals(md5)) {
            FileFidBean head = new FileFidBean();
            head.setMd5(autoBean.getMd5());
            head.setFid(autoBean.getFid());
            head.setFilePath(ConstantUtil.AUTOPATH);
            head.setFileName(autoBean.getFid() + ".txt");
            updateAuto(head, isSycn);
        } else {
            CommonService.getInstance().getFileFidWithContent(GsonUtil.objToString(params), ConstantUtil.AUTOPATH, new FileFidCallBack() {
                @Override
                public void onSuccess(FileFidBean body) {
                    fileUpload(body, true, isSycn);
                }

                @Override
                public void onError(Context context, Exception e) {
                    DialogUtil.cancelDialog();
                }

                @Override
                public void onError(Context context, String message) {
                    DialogUtil.cancelDialog();
                }

                @Override
                public void onFailure(int code, String message) {
                    switch (code) {
                        case 29:
                        case 117:
                            signOutView(message);
                            break;
                        case 100:
                            ToastUtils.showToastLong(context, getString(R.string.err55_http_server_error));
                            break;
                    }
                    DialogUtil.cancelDialog();
                }
            });
        }
    }

    /**
     * Only LOOK mode is locked. The name can no longer be edited, and the save text, the add
     * buttons and the trigger picker button are hidden.
     */
    private void inoperableView() {
        if (TYPE != LOOK) return;
        etAutoName.setFocusable(false);
        titlebar.setGone(R.id.tv_title_right);
        llAddOptional.setVisibility(View.GONE);           //隐藏可选条件的添加
        findViewById(R.id.iv_addTask).setVisibility(View.GONE);
        findViewById(R.id.llayout_delete).setVisibility(View.GONE);
        findViewById(R.id.imEmpty).setVisibility(optionalBeans.size() > 0 ? View.VISIBLE : View.GONE);
        findViewById(R.id.iv_taskEmpty).setVisibility(tasksBeans.size() > 0 ? View.VISIBLE : View.GONE);
        etAutoName.setTextColor(getResources().getColor(R.color.text2));

    }

    /**
     * Skips the update when no device ids were collected, as for a scenes-only automation, or when
     * the response has no device messages.
     */
    private void updateDeviceList(DevicesMsgListBean body) {
        if (!deviceIds.isEmpty() && body.getData().getDeviceMsgs() != null) {
            LinkageDataProcess.updateServerConditionDevice(mandatoryBeans, mandatoryDeviceList, body.getData().getDeviceMsgs());
            LinkageDataProcess.updateServerConditionDevice(optionalBeans, optionalDeviceList, body.getData().getDeviceMsgs());
            LinkageDataProcess.updateServerExecuteDevice(tasksBeans, taskDeviceList, body.getData());
        }
    }

    /**
     * An agreementId of 0 is sent as 1. For example, (0, 42) gives "1-42" and (3, 42) gives
     * "3-42".
     */
    private String idSpecialTreatment(int agreementId,long id){
        return (agreementId == 0?1:agreementId)+"-"+id;
    }

    /**
     * When both values are 0, the label reads "全天" and eff_time's times are left unchanged.
     * Otherwise the start and end hours are compared. For 22:00 to 06:00, endH 6 is not above
     * startH 22, so the label becomes "22:00-06:00(第二天)".
     */
    private void setValidTime(Long start, Long end) {
        if (start == 0 && end == 0) {
            tvValid.setText("全天");
        } else {
            eff_time.setStartTime(TimeUtil.getTimeStringByTimeMillis(start));
            eff_time.setEndTime(TimeUtil.getTimeStringByTimeMillis(end));
            int startH, endH;
            String returnStr = "";
            startH = Integer.parseInt(eff_time.getStartTime().split(":")[0]);
            endH = Integer.parseInt(eff_time.getEndTime().split(":")[0]);
            if (endH <= startH) {		//时为第二天
                returnStr = "(第二天)";
            }
            tvValid.setText(eff_time.getStartTime() + "-" + eff_time.getEndTime() + returnStr);
        }
    }

    /**
     * An action with no device but a non-zero scenario id becomes a scene task (type 0). Every
     * other action is read as a device task (type 2) and is also added to taskDeviceList so the
     * picker shows it as selected.
     */
    private void initFileData(List<ActionBean> actionList) {
        for (ActionBean e : actionList) {
            if (e.getDevice() == null && e.getScenarioId()!=0) {
                tasksBeans.add(new MotionBean(e.getScenarioName(), e.getScenarioId(), 0,e.getBusinessId()));
            } else {
                taskDeviceList.add(e.getDevice());
                ArrayList<ExtsBean> virtualList = new ArrayList<>();
                for (ExtsBean exts : e.getDevice().getExts()) {
                    // An empty rightValue falls back to the param value before the virtual
                    // attribute list is built.
                    exts.setRightValue(TextUtils.isEmpty(exts.getRightValue()) ? exts.getParam() : exts.getRightValue());
                    LinkageDataProcess.setVirtualExts(e.getDevice(), virtualList, exts);
                }
                tasksBeans.add(new MotionBean(e.getDevice().getDeviceName(), e.getDevice().getDeviceId(), 2,
                        virtualList, e.getDevice().getDeviceType(), e.getDevice().getDeviceSn(),0L, e.getDevice().getDeviceModel(),
                        e.getDevice().getHomePageIcon(),e.getDevice().getValidateCode(),e.getDevice().getDisturbState(),e.getDevice().getManufacturerId()
                ,e.getDevice().getAgreementId(),e.getDevice().getRemoteId()));
            }
        }
    }

    /**
     * A null list is skipped. A condition with both a week and a time sets mdy_time as an EXE_TIME
     * timer and locks optional adding. A condition with a device has its exts replaced by the
     * virtual list and is added to the given device list, and one condition can do both.
     */
    private void initFileData(List<AutoConditionBean> auto, ArrayList<Device> deviceList) {
        if (auto != null)
            for (AutoConditionBean e : auto) {
                if (!TextUtils.isEmpty(e.getWeek()) && !TextUtils.isEmpty(e.getDatetimer())) {
                    String week = StringTool.ByteToBinaryString(Byte.parseByte(TextUtils.isEmpty(e.getWeek()) ? "0" : e.getWeek()));
                    String time = TimeUtil.getTimeStringByTimeMillis(Long.parseLong(TextUtils.isEmpty(e.getDatetimer()) ? "0" : e.getDatetimer()));
                    mdy_time = new TimeEventMsgBean(week, time, EXE_TIME);
                    disableOptional(true);
                }
                if (e.getDevice() != null) {
                    Device item = e.getDevice();
                    ArrayList<ExtsBean> virtualList = new ArrayList<>();
                    for (ExtsBean exts : item.getExts())
                        LinkageDataProcess.setVirtualExts(item, virtualList, exts);
                    item.setExts(virtualList);
                    deviceList.add(item);
                }
            }
    }

    /**
     * Picks the row list, adapter and device list for the type. Rows are then added for newly
     * selected devices, removed for devices no longer selected, and rebuilt through initItemData.
     */
    private void updateCondition(int type) {
        List<ConditionBean> itemBeans = type == MANDATORY ? mandatoryBeans : optionalBeans;
        ComAdapter<ConditionBean> adapter = type == MANDATORY ? mandatoryAdapter : optionalAdapter;
        ArrayList<Device> lists = type == MANDATORY ? mandatoryDeviceList : optionalDeviceList;
        LinkageDataProcess.addNewDevice(lists, itemBeans);                  //添加新的设备到ItemData中
        LinkageDataProcess.delDevice(lists, itemBeans);
        LinkageDataProcess.initItemData(type, itemBeans, adapter);
    }

    /**
     * Keeps at most one timer row, always at index 0. An existing type 0 row in first place is
     * replaced, and otherwise the row is inserted in front. The row value is "time-week", for
     * example "07:30-w".
     */
    private void updateMandatoryTime(List<ConditionBean> itemBeans) {
        if (mdy_time == null) return;
        ConditionBean config = new ConditionBean(mdy_time.getTime() + "-" + mdy_time.getWeek(), 0L);
        if (itemBeans.size() > 0 && itemBeans.get(0).getType() == 0) {
            itemBeans.set(0, config);           //原本有定时条件。
        } else {
            itemBeans.add(0, config);
        }
    }

    /**
     * Rebuilds the status text of all three lists from their attributes before redrawing.
     */
    private void setDeviceStatusString() {
        LinkageDataProcess.statusToString(mandatoryBeans);
        LinkageDataProcess.statusToString(optionalBeans);
        LinkageDataProcess.tasksStatusToString(tasksBeans);
        updateAllAdapter();
    }

    /**
     * A MANDATORY (timer) event stores the timer, places its row, locks optional adding, and
     * resets the effective time to a fresh all-day bean.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)     //时间设置的接收
    public void handleEvent(TimeEventMsgBean mdyTime) {
        if (mdyTime.getType() == MANDATORY) {
            mdy_time = mdyTime;
            updateMandatoryTime(mandatoryBeans);
            mandatoryAdapter.notifyDataSetChanged();
            disableOptional(true);
            tvValid.setText("全天");
            eff_time = new TimeEventMsgBean();
        } else {
            // Any other type is an effective time with getTime in the form "start-end". For
            // "22:00-06:00", the start is 22:00 and the end is 06:00. setValidTime then rewrites
            // the label from the millis, so the final text is decided there.
            eff_time.setWeek(mdyTime.getWeek());
            eff_time.setStartTime(mdyTime.getTime().split("-")[0]);
            eff_time.setEndTime(mdyTime.getTime().split("-")[1]);
            boolean flag = eff_time.getStartTime().equals("00:00") && eff_time.getEndTime().equals("00:00");
            tvValid.setText(!flag ? mdyTime.getTime() : "全天");
            setValidTime(TimeUtil.getDateTimeMillis(eff_time.getStartTime()), TimeUtil.getDateTimeMillis(eff_time.getEndTime()));
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(DeviceEventMsg event) {
        // Condition picks replace the matching device list and rebuild its rows through
        // updateCondition.
        if (event.getType() == MANDATORY || event.getType() == OPTIONAL) {
            if (event.getType() == MANDATORY) {
                mandatoryDeviceList = event.getList();
                updateCondition(MANDATORY);
            } else {
                optionalDeviceList = event.getList();
                updateCondition(OPTIONAL);
            }
        } else {
            // For tasks, a MotionBean is added for each picked device whose id is not already a
            // task.
            taskDeviceList = event.getList();
            boolean isRepeat;
            for (Device item : event.getList()) {
                isRepeat = false;
                for (MotionBean i : tasksBeans) {
                    if (i.getId() == item.getDeviceId()) {
                        isRepeat = true;
                        break;
                    }
                }
                if (!isRepeat) tasksBeans.add(new MotionBean(item.getDeviceName(), item.getDeviceId(), 2,
                        null, item.getDeviceType(), item.getDeviceSn(), 0L, item.getDeviceModel(), item.getHomePageIcon(),item.getValidateCode(),item.getDisturbState(),item.getManufacturerId(),item.getAgreementId(),item.getRemoteId()));
            }
            // Unpicked device tasks are collected first and removed afterwards, because removing
            // from tasksBeans while iterating it would throw ConcurrentModificationException.
            // Scene tasks are never removed here.
            List<MotionBean> deleteBeans = new ArrayList<>();
            for (MotionBean item : tasksBeans) {
                if (item.getType() == 2) {
                    boolean isDelete = true;
                    for (Device dIn : event.getList())
                        if (dIn.getDeviceId() == item.getId()) {
                            isDelete = false;
                            break;
                        }
                    if (isDelete) {
                        deleteBeans.add(item);
                    }
                }
            }
            tasksBeans.removeAll(deleteBeans);

            // Runs over every task on each task event. Tasks with model -5, -2, -1 or -8 get a
            // single "电源" attribute with param and right value "1", replacing any earlier
            // attributes.
            for(MotionBean i:tasksBeans){
                if(i.getDeviceModel() == -5||i.getDeviceModel() == -2||i.getDeviceModel() == -1||i.getDeviceModel()==-8){
                    List<ExtsBean> list = new ArrayList<>();
                    ExtsBean extsBean = new ExtsBean();
                    extsBean.setBasMeteId(String.valueOf(i.getRemoteId()));
                    extsBean.setParam("1");
                    extsBean.setOperator("1");
                    extsBean.setExplain("电源");
                    list.add(extsBean);
                    i.setExts(list);
                    i.setDeviceStatus("电源");
                    extsBean.setRightValue("1");
                    // Only model -5 with disturbState 0 fetches its current state. The reply may
                    // arrive later and sets the right value only on the task whose SN matches. The
                    // callback does not redraw the list.
                    if (-i.getDeviceModel() == 5&&i.getDisturbState() == 0) {
                        InfraredAirSetting ias = new InfraredAirSetting();
                        ias.getInfraredAirData(context, i, (deviceSN,status)->{
                            if(i.getDeviceSn().equals(deviceSN)){
                                i.getExts().get(0).setRightValue(status);
                            }
                        });
                    }
                }else if(i.getDeviceType() >= 0) {
                   if (i.getExts() == null || i.getExts().size() <= 0) {
                       DeviceExtAttribute.init().getLinkageDeviceExts(EXECUTE, i);
                   }
               }
            }
            refreshDeviceAction();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(MotionEventMsg event) {
        // Scene tasks are replaced by the event's list. Non-scene tasks are kept and placed after
        // the scenes.
        List<MotionBean> other = Stream.of(tasksBeans).filter(value -> value.getType() != 0).collect(Collectors.toList());
        tasksBeans.clear();
        tasksBeans.addAll(event.getList());
        tasksBeans.addAll(other);
        refreshDeviceAction();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(DeviceSettingEvent event) {
        DeviceParam deviceParam = event.getDeviceParam();
        // Condition results update the first device condition with that id in the matching list.
        // Task results update the first device task with that id. Infrared tasks also store the
        // parent device SN in validateCode.
        if (deviceParam.getAutoType() == OPTIONAL || deviceParam.getAutoType() == MANDATORY) {
            resultSetExts(deviceParam.getExts(), deviceParam.getAutoType() == MANDATORY ? mandatoryBeans : optionalBeans, deviceParam.getDeviceId());
        } else {
            for (MotionBean b : tasksBeans) {
                if (b.getType() == 2 && b.getId() == deviceParam.getDeviceId()) {
                    b.setExts(deviceParam.getExts());
                    if (b.getDeviceType() == DeviceType.INFRARED) {
                        b.setValidateCode(deviceParam.getParentDeviceSn());
                    }
                    break;
                }
            }
        }
        setDeviceStatusString();
    }

    private void resultSetExts(List<ExtsBean> exts, List<ConditionBean> itemDatas, long deviceId) {
        for (ConditionBean b : itemDatas) {
            if (b.getType() == 1 && deviceId == b.getDeviceId()) {
                b.setExts(exts);
                break;
            }
        }
    }

    /**
     * Opens the rename dialog, the pickers for conditions and tasks, the effective time screen, or
     * task sorting, depending on which view was tapped.
     */
    @OnClick({R2.id.llayout_delete, R2.id.ll_addOptional, R2.id.iv_addTask, R2.id.llayout_add, R2.id.imgView_right, R2.id.tv_sort, R2.id.et_auto_name})
    public void onViewClicked(View view) {
        Intent intent;
        int id = view.getId();
        if (id == R.id.et_auto_name) {
            CommonEditDialogFragment fragment = CommonEditDialogFragment.newInstance(1);
            fragment.setWidthPixels((int) getResources().getDimension(R.dimen.width_large));
            fragment.setTitle(getString(R.string.ids_auto_modify_name));
            fragment.setEditContent(etAutoName.getText().toString());
            fragment.setmOnCommonClickListener(text -> {
                fragment.dismiss();
                etAutoName.setText(text);
            });
            fragment.show(getSupportFragmentManager(), fragment.getClass().getName());
        } else if (id == R.id.llayout_delete) {   //选择触发设备的按钮
            startConditionActivity(MANDATORY);
        } else if (id == R.id.ll_addOptional) {   //选择定时按钮
            startConditionActivity(OPTIONAL);
        } else if (id == R.id.iv_addTask) {       //选择联动的任务操作
            startMotionActivity();
        } else if (id == R.id.llayout_add) {      //选择生效的按钮
            // While a timer exists, the effective time stays at all day, so a notice is shown in
            // place of the time screen.
            if (mdy_time != null) {
                AlertDialogUtil.getInstance().showFirstButtonDialog(this,
                        "已设置定时条件，生效时间默认全天");
                return;
            }
            startValidTime();
        } else if (id == R.id.imgView_right || id == R.id.tv_sort) {    //设备排序
            intent = new Intent(this, DeviceSortActivity.class);
            // tasksBeans is always an ArrayList, so the cast to Serializable succeeds. The sorted
            // list comes back under request code 3 in onActivityResult.
            intent.putExtra("tasksBeans", (Serializable) tasksBeans);
            intent.putExtra("sortType", 1);
            startActivityForResult(intent, 3);
        }
    }

    /**
     * Passes the current week, the LOOK flag and the label text shown in tvValid as the starting
     * values.
     */
    private void startValidTime() {
        Intent intent;
        intent = new Intent(this, ValidTimeActivity.class);
        intent.putExtra("week", eff_time.getWeek());
        intent.putExtra("isLook", TYPE == LOOK);
        intent.putExtra("time", tvValid.getText().toString());
        startActivity(intent);
    }

    private void startConditionActivity(int type) {
        Intent intent = new Intent(this, AddConditionActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("deviceList", type == MANDATORY ? mandatoryDeviceList : optionalDeviceList);
        // The timer option is offered only when picking trigger conditions while no optional
        // devices are chosen.
        intent.putExtra("isShowTiming", type == MANDATORY && optionalDeviceList.size() <= 0);      //设置是否显示定时器
        startActivity(intent);
    }

    private void startMotionActivity() {
        Intent intent = new Intent(this, AddMotionActivity.class);
        ArrayList<Integer> sceneIds = new ArrayList<>();
        for (MotionBean b : tasksBeans) {
            if (b.getType() == 0) {
                // Scene ids go through a String into an Integer, so an id outside int range would
                // throw NumberFormatException.
                sceneIds.add(Integer.valueOf(String.valueOf(b.getId())));
            } else {
                deviceIds.add(b.getId());
            }
        }
        intent.putExtra("deviceList", taskDeviceList);
        intent.putExtra("sceneIds", sceneIds);
        startActivity(intent);
    }

    private void refreshDeviceAction() {
        // For users who are not family managers, the sort controls' visibility is never changed
        // here.
        if (SHUIKitImpl.getInstance().isFamilyManager()) {
            //自己管理的家庭才能排序
            ivSort.setVisibility(tasksBeans.size() > 1 ? View.VISIBLE : View.GONE);
            tvSort.setVisibility(tasksBeans.size() > 1 ? View.VISIBLE : View.GONE);
        }
        taskAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            // The list is cleared and refilled in place, so the adapter keeps the same list
            // object. If castList returns null, requireNonNull throws.
            List<MotionBean> list = SerializableToList.castList(data, "tasksBeans", MotionBean.class);
            this.tasksBeans.clear();
            this.tasksBeans.addAll(Objects.requireNonNull(list));
            refreshDeviceAction();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Releases the dialog helper, the EventBus subscription and the manager refresh callback that
     * initView and initData set up.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        jumpToDevice.destroy();
        EventBus.getDefault().unregister(this);
        CommonHelper.unregisterOnManagerRefreshCallBack(managerRefreshCallBack);
    }
}
