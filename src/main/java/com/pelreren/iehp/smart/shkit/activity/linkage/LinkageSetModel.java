/*
 * Holds the state for building a linkage automation from a template. setData splits the template's
 * required triggers, optional triggers and actions into those that match a mounted device and
 * those that do not. Matched ones become ConditionBean or MotionBean entries appended to the
 * caller's lists given to setAllBean. Unmatched ones collect in three internal lists, which
 * setAdapter shows in three RecyclerViews whose rows open AddDeviceActivity. A time trigger is not
 * listed as a device; it sets the week and time fields instead. The instance is a lazily created
 * static singleton, so init and setAllBean must be called before setData and setAdapter.
 */
package com.pelreren.iehp.smart.shkit.activity.linkage;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.pelreren.iehp.imageloader.loader.ImageLoader;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.activity.home.AddDeviceActivity;
import com.pelreren.iehp.smart.shkit.adapter.ComAdapter;
import com.pelreren.iehp.smart.shkit.adapter.ComHolder;
import com.pelreren.iehp.smart.shkit.bean.ConditionBean;
import com.pelreren.iehp.smart.shkit.bean.MotionBean;
import com.pelreren.iehp.smart.shkit.bean.TimeEventMsgBean;
import com.pelreren.iehp.smart.shkit.util.DateTimeUtil;
import com.pelreren.iehp.smart.shlib.bean.AutoConditionBean;
import com.pelreren.iehp.smart.shlib.bean.AutoTplDeviceListBean.DataBean;
import com.pelreren.iehp.smart.shlib.bean.AutomationBean;
import com.pelreren.iehp.smart.shlib.bean.Device;

import java.util.ArrayList;
import java.util.List;

public class LinkageSetModel {
    /**
     * Adapters for the three RecyclerViews, created by setAdapter over reqTriggerList,
     * optTriggerList and actionList respectively.
     */
    private ComAdapter<AutoConditionBean> mModelAdapter;
    private ComAdapter<AutoConditionBean> oModelAdapter;
    private ComAdapter<Device> tModelAdapter;
    /**
     * Action device types from the template with no matching mounted device. Nothing on this
     * instance clears it, so a second setData call appends the same types again.
     */
    private ArrayList<Device> actionList = new ArrayList<>();//t
    /**
     * Required trigger types left unmatched, plus every required trigger when the template reports
     * no mounted required devices.
     */
    private ArrayList<AutoConditionBean> reqTriggerList = new ArrayList<>();//m
    /**
     * Optional trigger types left unmatched, plus every optional trigger when the template reports
     * no mounted optional devices.
     */
    private ArrayList<AutoConditionBean> optTriggerList = new ArrayList<>();//o

    /**
     * Shared instance, created by getInstance and dropped only by clearAll.
     */
    private static LinkageSetModel linkageSetModel;
    /**
     * Caller-owned lists stored by setAllBean, which the process methods append matched entries
     * to; they must be non-null before setData runs.
     */
    private List<ConditionBean> mandatoryBeans;
    private List<ConditionBean> optionalBeans;
    private List<MotionBean> tasksBeans;
    /**
     * Set by init; used as the context for the adapters, image loading and the click intents.
     */
    private Activity activity;
    /**
     * Repeat pattern and time of the time condition. They keep these defaults unless setData meets
     * a trigger with a week or timer value.
     */
    private String week = "1111111";
    private String time = "00:00";
    /**
     * Which group held the time condition: 0 for none, 1 for the required list, 2 for the optional
     * list.
     */
    private int conditionTimeExistIndex = 0;

    public int getConditionTimeIndex() {
        return conditionTimeExistIndex;
    }

    /**
     * Wraps the current week and time with the EXE_TIME tag. Before any time trigger is processed
     * this gives "1111111" and "00:00".
     */
    public TimeEventMsgBean getTimeEventMsgBean() {
        return new TimeEventMsgBean(week, time, AddLinkageActivity.EXE_TIME);
    }

    /**
     * Creates the instance on the first call, and again on the first call after clearAll.
     */
    public static LinkageSetModel getInstance() {
        if (linkageSetModel == null) {
            linkageSetModel = new LinkageSetModel();
        }
        return linkageSetModel;
    }

    /**
     * Drops the shared instance, so the next getInstance starts with empty lists, default week and
     * time, and index 0. A caller that still holds the old reference keeps using the old state.
     */
    public static void clearAll() {
        linkageSetModel = null;
    }

    public void init(Activity activity) {
        this.activity = activity;
    }

    /**
     * Stores the caller's lists by reference, so entries the process methods add are seen directly
     * by the caller.
     */
    public void setAllBean(List<ConditionBean> mandatoryBeans,
                           List<ConditionBean> optionalBeans,
                           List<MotionBean> tasksBeans) {
        this.mandatoryBeans = mandatoryBeans;
        this.optionalBeans = optionalBeans;
        this.tasksBeans = tasksBeans;
    }

    /**
     * @param dataBean     包含了可用的trigger及action
     * @param automationBean 包含了所有的trigger及action
     */
    public void setData(DataBean dataBean, AutomationBean automationBean) {

        // Order matters: optProcess runs after reqProcess, so an optional time trigger overwrites
        // the week, time and index set by a required one.
        reqProcess(dataBean, automationBean);

        optProcess(dataBean, automationBean);

        actionProcess(dataBean, automationBean);
    }

    private void actionProcess(DataBean dataBean, AutomationBean automationBean) {
        // With no actions there is nothing to match. Only the first action entry's device types
        // are read below; any further entries are ignored.
        if (automationBean.getActionList() == null || automationBean.getActionList().size() == 0) {
            //没有action直接跳过处理
            return;
        }

        for (Device action : automationBean.getActionList().get(0).getDeviceTypes()) {
            //当前挂载的设备列表为空,添加（只要是t就会加入到tModelAdapter中）
            if (dataBean.getActionDeviceList() == null) {
                // When no mounted action devices are reported, every type goes to actionList to be
                // shown as still needing a device.
                actionList.add(action);
                continue;
            }
            // Stays true until a mounted device of the same type is found. One type can match
            // several devices, and each match adds its own MotionBean.
            boolean isHave = true;
            for (Device deviceBean : dataBean.getActionDeviceList()) {
                //当前添加的设备类型与返回的一致，允许添加
                if (deviceBean.getDeviceType() == action.getDeviceType()) {
                    isHave = false;
                    // Identity fields come from the mounted device and exts from the template
                    // action, so the task applies the template's settings to that real device.
                    MotionBean motionBean = new MotionBean(deviceBean.getDeviceName(),
                            deviceBean.getDeviceId(),
                            2,
                            action.getExts(),
                            deviceBean.getDeviceType(),
                            deviceBean.getDeviceSn(), 1L, deviceBean.getDeviceModel(), deviceBean.getHomePageIcon(),
                            deviceBean.getValidateCode(), deviceBean.getDisturbState(), deviceBean.getManufacturerId(),
                            deviceBean.getAgreementId(), deviceBean.getRemoteId());
                    //当前添加的设备类型与返回的一致，添加到这个bean中，t的list是根据这个bean的
                    tasksBeans.add(motionBean);
                }
            }
            //没有此类型，添加
            if (isHave && action != null) {
                actionList.add(action);
            }
        }
    }

    /**
     * Handles each required trigger. When the template lists no mounted required devices, the
     * trigger goes straight to reqTriggerList, even a time trigger, which then leaves week and
     * time untouched. Otherwise a trigger with a week or timer value becomes the time condition,
     * and any other trigger is matched by device type.
     */
    private void reqProcess(DataBean dataBean, AutomationBean automationBean) {
        //m
        for (AutoConditionBean trigger : automationBean.getTrigger().getConditionList()) {
            //接口返回的必备条件设备列表为空，直接添加
            if (dataBean.getReqTriggerDeviceList() == null) {
                reqTriggerList.add(trigger);
                continue;
            }
            if (!TextUtils.isEmpty(trigger.getDatetimer())
                    || !TextUtils.isEmpty(trigger.getWeek())) {
                // Marks the time condition as required. An empty week becomes "0000000", and the
                // timer is converted by DateTimeUtil.getSecondTurn.
                conditionTimeExistIndex = 1;
                //时间设备
                week = TextUtils.isEmpty(trigger.getWeek()) ? "0000000" : trigger.getWeek();
                time = DateTimeUtil.getSecondTurn(trigger.getDatetimer());
            } else {
                boolean isHave = true;
                for (Device deviceBean : dataBean.getReqTriggerDeviceList()) {
                    // Compares the mounted device type with the trigger's template type; each
                    // match adds one ConditionBean to mandatoryBeans.
                    if (deviceBean.getDeviceType() == trigger.getDeviceTypeModel().getDeviceType()) {
                        // Device fields come from the mounted device and exts from the template
                        // trigger. The remote id is passed through unchanged here.
                        ConditionBean conditionBean = new ConditionBean(1,
                                deviceBean.getDeviceName(),
                                 "",
                                deviceBean.getDeviceSn(),
                                deviceBean.getDeviceId(),
                                deviceBean.getDeviceType(),
                                trigger.getDeviceTypeModel().getExts(),
                                deviceBean.getDeviceModel(), deviceBean.getHomePageIcon(), deviceBean.getManufacturerId()
                                , deviceBean.getAgreementId(), deviceBean.getRemoteId(), deviceBean.getParentDeviceSn());
                        isHave = false;
                        mandatoryBeans.add(conditionBean);
                    }
                }
                //没有此类型，添加
                if (isHave && trigger != null) {
                    reqTriggerList.add(trigger);
                }
            }
        }
    }

    /**
     * Same flow as reqProcess, applied to the optional list. It writes to optTriggerList and
     * optionalBeans and sets the time index to 2.
     */
    private void optProcess(DataBean dataBean, AutomationBean automationBean) {
        //o
        for (AutoConditionBean trigger : automationBean.getTrigger().getOptionalConditionList()) {
            //当前自动化返回的列表为空，直接添加
            if (dataBean.getOptTriggerDeviceList() == null) {
                optTriggerList.add(trigger);
                continue;
            }
            if (!TextUtils.isEmpty(trigger.getDatetimer())
                    || !TextUtils.isEmpty(trigger.getWeek())) {
                conditionTimeExistIndex = 2;
                //时间设备
                week = TextUtils.isEmpty(trigger.getWeek()) ? "0000000" : trigger.getWeek();
                time = DateTimeUtil.getSecondTurn(trigger.getDatetimer());
            } else {
                boolean isAdd = true;
                for (Device deviceBean : dataBean.getOptTriggerDeviceList()) {
                    if (deviceBean.getDeviceType() == trigger.getDeviceTypeModel().getDeviceType()) {
                        isAdd = false;
                        // Unlike reqProcess, an empty remote id is replaced by the device's
                        // validate code.
                        ConditionBean conditionBean = new ConditionBean(1,
                                deviceBean.getDeviceName(),
                                 "",
                                deviceBean.getDeviceSn(),
                                deviceBean.getDeviceId(),
                                deviceBean.getDeviceType(),
                                trigger.getDeviceTypeModel().getExts(),
                                deviceBean.getDeviceModel(),
                                deviceBean.getHomePageIcon(),
                                deviceBean.getManufacturerId(),
                                deviceBean.getAgreementId(),
                                TextUtils.isEmpty(deviceBean.getRemoteId()) ? deviceBean.getValidateCode() : deviceBean.getRemoteId(),
                                deviceBean.getParentDeviceSn()
                        );
                        optionalBeans.add(conditionBean);
                    }
                }
                //没有此类型，添加
                if (isAdd && trigger != null) {
                    optTriggerList.add(trigger);
                }
            }
        }
    }

    /**
     * Needs init to have set activity first. All three adapters use one row layout and differ only
     * in their source list. While an icon loads or fails, the row shows the default home-page
     * image. Tapping a row opens AddDeviceActivity with that row's DeviceKind.
     */
    public void setAdapter(RecyclerView modelRecyclerView, RecyclerView optionalRecyclerView, RecyclerView actionRecyclerView) {
        mModelAdapter = new ComAdapter<AutoConditionBean>(activity, R.layout.item_add_linkage_m_t, reqTriggerList) {
            @Override
            public void convert(ComHolder holder, AutoConditionBean bean) {
                holder.setText(R.id.tv_has, bean.getDeviceTypeModel().getDeviceTypeStr());
                ImageView ivContent = holder.itemView.findViewById(R.id.iv_content);
                ImageLoader.with(activity).url(bean.getDeviceTypeModel().getPicPath()).placeholder(R.mipmap
                        .icon_device_default_home_page).error(R.mipmap.icon_device_default_home_page).into(ivContent);
                holder.setOnClickListener(R.id.ll_content, new View.OnClickListener() {
                    @Override
                    //进入添加设备页面，点击item事件
                    public void onClick(View view) {
                        Intent intent = new Intent(activity, AddDeviceActivity.class);
                        intent.putExtra("DeviceKind", bean.getDeviceTypeModel().getDeviceKind());
                        activity.startActivity(intent);
                    }
                });
            }
        };
        modelRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        modelRecyclerView.setAdapter(mModelAdapter);

        oModelAdapter = new ComAdapter<AutoConditionBean>(activity, R.layout.item_add_linkage_m_t, optTriggerList) {
            @Override
            public void convert(ComHolder holder, AutoConditionBean bean) {
                holder.setText(R.id.tv_has, bean.getDeviceTypeModel().getDeviceTypeStr());
                ImageView ivContent = holder.itemView.findViewById(R.id.iv_content);
                ImageLoader.with(activity).url(bean.getDeviceTypeModel().getPicPath()).placeholder(R.mipmap
                        .icon_device_default_home_page).error(R.mipmap.icon_device_default_home_page).into(ivContent);
                holder.setOnClickListener(R.id.ll_content, new View.OnClickListener() {
                    @Override
                    //进入添加设备页面，点击item事件
                    public void onClick(View view) {
                        Intent intent = new Intent(activity, AddDeviceActivity.class);
                        intent.putExtra("DeviceKind", bean.getDeviceTypeModel().getDeviceKind());
                        activity.startActivity(intent);
                    }
                });
            }
        };
        optionalRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        optionalRecyclerView.setAdapter(oModelAdapter);

        // Action rows read the type name, picture and kind from the Device itself rather than from
        // a nested type model.
        tModelAdapter = new ComAdapter<Device>(activity, R.layout.item_add_linkage_m_t, actionList) {
            @Override
            public void convert(ComHolder holder, Device bean) {
                //当前execute
                holder.setText(R.id.tv_has, bean.getDeviceTypeStr());
                ImageView ivContent = holder.itemView.findViewById(R.id.iv_content);
                ImageLoader.with(activity).url(bean.getPicPath()).placeholder(R.mipmap.icon_device_default_home_page).error(R.mipmap.icon_device_default_home_page).into(ivContent);
                holder.setOnClickListener(R.id.ll_content, v -> {
                    //进入添加设备页面，点击事件
                    Intent intent = new Intent(activity, AddDeviceActivity.class);
                    intent.putExtra("DeviceKind", bean.getDeviceKind());
                    activity.startActivity(intent);
                });
            }
        };
        actionRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        actionRecyclerView.setAdapter(tModelAdapter);
    }

    //初始化已经存在于列表中的数据,添加item的时候免得还要额外去做添加了
    public void initModelAllItemData(DataBean dataBean,
                                     ArrayList<Device> deviceBeanArrayList,
                                     List<Device> deviceBeanList,
                                     ArrayList<Device> deviceBeanArrayList1) {
        //必备条件
        if (dataBean.getReqTriggerDeviceList() != null)
            deviceBeanArrayList.addAll(dataBean.getReqTriggerDeviceList());
        //可选条件
        if (dataBean.getOptTriggerDeviceList() != null)
            deviceBeanList.addAll(dataBean.getOptTriggerDeviceList());
        //执行动作
        if (dataBean.getActionDeviceList() != null)
            deviceBeanArrayList1.addAll(dataBean.getActionDeviceList());
    }

}
