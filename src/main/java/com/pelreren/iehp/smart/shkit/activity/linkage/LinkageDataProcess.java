/*
 * Static helpers that prepare a linkage rule's condition list (ConditionBean) and action list
 * (MotionBean) for display and for building request objects. The update and delete helpers
 * reconcile these lists in place against server device and scene data or a list of surviving
 * devices. Several of them also remove the matching entry from a separate selected-devices list so
 * the two lists stay in step. The encapsulate methods turn the lists into TriggerCondition and
 * AutoAction objects, and the status helpers build display text from each item's extension
 * attributes. In conditions, type 0 is a timer and any other type is treated as a device.
 */
package com.pelreren.iehp.smart.shkit.activity.linkage;

import android.text.TextUtils;

import com.garrozo.iehp.pelreren.iehp.util.StringTool;
import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.syvito.utils.CommonHelper;
import com.pelreren.iehp.smart.shkit.activity.home.DeviceExtAttribute;
import com.pelreren.iehp.smart.shkit.adapter.ComAdapter;
import com.pelreren.iehp.smart.shkit.bean.AutoAction;
import com.pelreren.iehp.smart.shkit.bean.ConditionBean;
import com.pelreren.iehp.smart.shkit.bean.MotionBean;
import com.pelreren.iehp.smart.shkit.bean.TriggerCondition;
import com.pelreren.iehp.smart.shkit.util.TimeUtil;
import com.pelreren.iehp.smart.shlib.bean.Device;
import com.pelreren.iehp.smart.shlib.bean.DevicesMsgListBean;
import com.pelreren.iehp.smart.shlib.bean.ExtsBean;
import com.pelreren.iehp.smart.shlib.bean.ParamsBean;
import com.pelreren.iehp.smart.shlib.bean.ScenariosBean;
import com.pelreren.iehp.smart.shlib.constants.DeviceType;
import com.pelreren.iehp.smart.shlib.device.DeviceTypeManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class LinkageDataProcess {


    /**
     * 检查不满足的拓展属性
     */
    public static boolean checkExts(List<ConditionBean> conditionData, List<MotionBean> actionData) {
        // Returns false at the first device condition (model above 0 and type 1) or device action
        // (type 2) whose extension list is null or empty, and true otherwise; empty lists give
        // true.
        for (ConditionBean item : conditionData) {
            if (item.getDeviceModel() > 0 && item.getType() == 1 && (item.getExts() == null || item.getExts().size() == 0)) {
                return false;
            }
        }
        for (MotionBean item : actionData) {
            if ((item.getExts() == null || item.getExts().size() == 0) && item.getType() == 2) {
                return false;
            }
        }
        return true;
    }

    /**
     * 删除已选设备
     */
    public static void delSelectListDevice(long deviceId, List<Device> selectedDevices) {

        // An id of 0 is skipped, so items that carry no device id never remove anything.
        if (deviceId == 0) {
            return;
        }

        // Only the first matching device is removed, and the loop breaks right after the removal
        // so the for-each iterator is not advanced past it.
        for (Device item : selectedDevices) {
            if (deviceId == item.getDeviceId()) {
                selectedDevices.remove(item);
                break;
            }
        }
    }

    /**
     * 更新服务器条件
     */
    public static void updateServerConditionDevice(
            List<ConditionBean> localDevices,
            List<Device> selectedDevices,
            List<DevicesMsgListBean.DeviceMsgsBean> serverDevices) {

        // Maps each server device id to its current name, which is used for lookups below.
        Map<Long, String> deviceMap =
                Stream.of(serverDevices).collect(Collectors.toMap(DevicesMsgListBean.DeviceMsgsBean::getId, DevicesMsgListBean.DeviceMsgsBean::getName));

        Iterator<ConditionBean> it = localDevices.iterator();
        while (it.hasNext()) {

            ConditionBean item = it.next();

            // Items found on the server get their name refreshed. Missing items with a non-zero
            // device id are dropped from both lists, and items with id 0 are kept. Example: local
            // ids {5, 0, 9} with server {5: "Lamp"} gives 5 renamed to "Lamp", 0 kept, and 9
            // removed.
            if (deviceMap.containsKey(item.getDeviceId())) {
                item.setName(deviceMap.get(item.getDeviceId()));
            } else {
                if (item.getDeviceId() != 0) {
                    delSelectListDevice(item.getDeviceId(), selectedDevices);
                    // Removal goes through the iterator because the list is being walked.
                    it.remove();
                }
            }
        }
    }

    /**
     * 更新服务器执行
     */
    public static void updateServerExecuteDevice(
            List<MotionBean> localDevices,
            List<Device> selectedDevices,
            DevicesMsgListBean.DataBean serverBean) {

        // Device and scene names share one id map; on a clash putAll lets the scene name overwrite
        // the device name.
        Map<Long, String> deviceMap =
                Stream.of(serverBean.getDeviceMsgs()).collect(Collectors.toMap(DevicesMsgListBean.DeviceMsgsBean::getId, DevicesMsgListBean.DeviceMsgsBean::getName));

        if (serverBean.getScenarios() != null && serverBean.getScenarios().size() > 0) {

            Map<Long, String> sceneMap =
                    Stream.of(serverBean.getScenarios()).collect(Collectors.toMap(ScenariosBean::getId, ScenariosBean::getName));
            deviceMap.putAll(sceneMap);
        }


        Iterator<MotionBean> it = localDevices.iterator();
        while (it.hasNext()) {

            MotionBean item = it.next();

            // Only type 0 and type 2 actions are checked; type 1 and other types pass through
            // untouched. Type 0 is matched on its businessId and type 2 on its id.
            if (item.getType() == 0 || item.getType() == 2) {
                Long id;
                if (item.getType() == 0) {
                    id = item.getBusinessId();
                } else {
                    id = item.getId();
                }
                if (deviceMap.containsKey(id)) {
                    item.setName(deviceMap.get(id));
                } else {
                    // The selected-devices list is cleaned by getId for both types, while the
                    // lookup above used businessId for type 0.
                    delSelectListDevice(item.getId(), selectedDevices);
                    it.remove();
                }
            }
        }
    }

    /**
     * 添加条件中还没有的设备
     */
    public static void addNewDevice(ArrayList<Device> list, List<ConditionBean> conditionData) {

        // With nothing to add, the method returns before building the lookup map.
        if (list.isEmpty()) {
            return;
        }

        Iterator<Device> it = list.iterator();

        // Condition device ids already present, ignoring id 0; when ids repeat, the merge keeps
        // the first serial number.
        Map<Long, String> map = Stream.of(conditionData).filter(value -> value.getDeviceId() != 0).collect(
                Collectors.toMap(ConditionBean::getDeviceId, ConditionBean::getDeviceSn, (s, s2) -> s));

        while (it.hasNext()) {

            Device item = it.next();
            // Each device not yet in the conditions is appended as a type 1 condition built from
            // its fields. The map is not updated inside the loop, so a device listed twice in the
            // input is appended twice.
            if (map.isEmpty() || !map.containsKey(item.getDeviceId())) {
                conditionData.add(new ConditionBean(1,
                        item.getDeviceName(),
                        "",
                        item.getDeviceSn(),
                        item.getDeviceId(),
                        item.getDeviceType(),
                        item.getExts(),
                        item.getDeviceModel(),
                        item.getHomePageIcon(),
                        item.getManufacturerId(),
                        item.getAgreementId(),
                        item.getValidateCode(),
                        item.getParentDeviceSn()
                ));
            }
        }
    }

    /**
     * 删除没有的设备
     */
    public static void delDevice(ArrayList<Device> survivalDevices, List<ConditionBean> localDevices) {
        // Builds the set of surviving device ids; only type 1 conditions whose device is absent
        // from it are removed.
        Map<Long, String> survivalMap =
                Stream.of(survivalDevices).collect(Collectors.toMap(Device::getDeviceId, Device::getDeviceName));
        Iterator<ConditionBean> it = localDevices.iterator();

        while (it.hasNext()) {
            ConditionBean item = it.next();

            if (item.getType() == 1 && !survivalMap.containsKey(item.getDeviceId())) {
                it.remove();
            }
        }
    }

    /**
     * 初始化属性
     */
    public static void initItemData(int type, List<ConditionBean> localDevices, ComAdapter<ConditionBean> adapter) {

        // Items with a non-negative device type and no extension attributes get them filled in for
        // the given type. The adapter is notified once after the loop, so the whole list redraws
        // together.
        for (ConditionBean item : localDevices) {
            if (item.getDeviceType() >= 0 && (item.getExts() == null || item.getExts().size() <= 0)) {
                DeviceExtAttribute
                        .init()
                        .getLinkageDeviceExts(type, item);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 封装条件数据
     */
    public static List<TriggerCondition> encapsulatedConditionData(List<ConditionBean> localData) {

        List<TriggerCondition> conditionList = new ArrayList<>();

        for (ConditionBean item : localData) {

            TriggerCondition condition = new TriggerCondition();

            if (item.getType() == 0) {

                // A timer value is read as "<time>-<week>": the time part becomes milliseconds via
                // TimeUtil. A value with no '-' makes timerData[1] throw
                // ArrayIndexOutOfBoundsException.
                String[] timerData = item.getValue().split("-");
                condition.setDatetimer(TimeUtil.getDateTimeMillis(timerData[0]));

                // A week part shorter than 7 characters is stored as is, for example "31". A part
                // of 7 or more characters, for example "1111100", is treated as a binary string
                // and stored as the string form of StringTool.BinaryStringToByte's result.
                if (timerData[1].length() < 7) {
                    condition.setWeek(timerData[1]);
                } else {
                    condition.setWeek(String.valueOf(StringTool.BinaryStringToByte(timerData[1])));
                }
            } else {
                Device device = new Device();
                device.setDeviceSn(item.getDeviceSn());
                device.setDeviceName(item.getName());
                device.setDeviceType(item.getDeviceType());
                device.setDeviceId(item.getDeviceId());
                device.setDeviceModel(item.getDeviceModel());
                device.setRemoteId(item.getRemoteId());
                device.setManufacturerId(item.getManufacturerId());
                device.setAgreementId(item.getAgreementId());
                device.setHomePageIcon(item.getHomePageIcon());
                // The parent device serial is copied into the validate code only when it is
                // non-empty.
                if (!TextUtils.isEmpty(item.getParentDeviceSn())) {
                    device.setValidateCode(item.getParentDeviceSn());
                }

                List<ExtsBean> extsBeans = new ArrayList<>();
                for (ExtsBean extItem : item.getExts()) {
                    // A serial containing "_" marks a group or virtual device; its second segment
                    // replaces the per-attribute id, and the explain text is dropped. Example:
                    // "abc_7" gives "7".
                    if (item.getDeviceSn().contains("_")) {
                        String groupId = item.getDeviceSn().split("_")[1];
                        extsBeans.add(new ExtsBean(groupId,
                                extItem.getOperator(),
                                extItem.getParam(),
                                extItem.getRightValue())
                        );
                    } else {
                        extsBeans.add(new ExtsBean(extItem.getBasMeteId(),
                                extItem.getOperator(),
                                extItem.getParam(),
                                extItem.getRightValue(),
                                extItem.getExplain()
                        ));
                    }
                }

                device.setExts(extsBeans);

                condition.setDevice(device);
            }
            conditionList.add(condition);
        }

        return conditionList;
    }

    /**
     * 封装执行数据
     */
    public static List<AutoAction> encapsulatedActionData(List<MotionBean> localData) {

        List<AutoAction> actions = new ArrayList<>();

        for (MotionBean item : localData) {

            AutoAction action;

            // Type 0 builds an action from id, name and businessId, and type 1 from id and name;
            // any other type becomes a device action.
            if (item.getType() == 0) {
                action = new AutoAction(item.getId(), item.getName(), item.getBusinessId());
            } else if (item.getType() == 1) {
                action = new AutoAction(item.getId(), item.getName());
            } else {
                Device device = new Device();
                action = new AutoAction(device);
                device.setDeviceSn(item.getDeviceSn());
                device.setDeviceName(item.getName());
                device.setDeviceType(item.getDeviceType());
                device.setDeviceModel(item.getDeviceModel());
                device.setDisturbState(item.getDisturbState());
                device.setValidateCode(item.getValidateCode());
                device.setManufacturerId(item.getManufacturerId());
                device.setAgreementId(item.getAgreementId());
                // The action's own id is used as the device id.
                device.setDeviceId(item.getId());
                device.setRemoteId(item.getRemoteId());
                device.setHomePageIcon(item.getHomePageIcon());
                List<ExtsBean> extsBeans = new ArrayList<>();
                for (ExtsBean extItem : item.getExts()) {
                    if (item.getDeviceSn().contains("_")) {
                        // Same group-serial rule as for conditions, but ordinary device attributes
                        // also keep their delay time and delay time type.
                        String groupId = item.getDeviceSn().split("_")[1];

                        extsBeans.add(new ExtsBean(groupId,
                                extItem.getOperator(),
                                extItem.getParam(),
                                extItem.getRightValue())
                        );
                    } else {

                        extsBeans.add(new ExtsBean(extItem.getBasMeteId(),
                                extItem.getOperator(),
                                extItem.getParam(),
                                extItem.getRightValue(),
                                extItem.getExplain(),
                                extItem.getDelayTime(),
                                extItem.getDelayTimeType()
                        ));
                    }
                }

                device.setExts(extsBeans);
                action.setDevice(device);
            }
            actions.add(action);

        }

        return actions;
    }

    /**
     * 当前条件的类型
     */
    public static int getConditionType(List<ConditionBean> conditionData, List<ConditionBean> actionData) {

        // The three flags per list are "starts with a device" (non-empty with a first item that is
        // not type 0), "only a timer" (exactly one item, of type 0) and "starts with a timer"
        // (more than one item, the first of type 0).
        boolean ruleStartWithDevice_conditionList =
                conditionData.size() > 0 && conditionData.get(0).getType() != 0;

        boolean ruleOnlyTimer_conditionList =
                conditionData.size() == 1 && conditionData.get(0).getType() == 0;

        boolean ruleStartWithTimer_conditionList =
                conditionData.size() > 1 && conditionData.get(0).getType() == 0;


        boolean ruleStartWithDevice_actionList =
                actionData.size() > 0 && actionData.get(0).getType() != 0;

        boolean ruleOnlyTimer_actionList =
                actionData.size() == 1 && actionData.get(0).getType() == 0;

        boolean ruleStartWithTimer_actionList =
                actionData.size() > 1 && actionData.get(0).getType() == 0;

        // Branches are tested in order and the first match wins. Examples: conditions [timer] with
        // no actions gives 1; conditions [device, timer] with actions [timer] gives 4. An empty
        // condition list or conditions [timer, device] with actions [device] both fall through to
        // 7.
        if (ruleStartWithDevice_conditionList && actionData.size() <= 0) {
            //设备条件，没有执行
            return 0;
        } else if (ruleOnlyTimer_conditionList && actionData.size() <= 0) {
            //单个定时条件，没有执行
            return 1;
        } else if (ruleStartWithTimer_conditionList && actionData.size() <= 0) {
            //多个条件中首个定时条件，没有执行
            return 2;
        } else if (ruleStartWithDevice_conditionList && ruleStartWithDevice_actionList) {
            //设备条件，设备执行
            return 3;
        } else if (ruleStartWithDevice_conditionList && ruleOnlyTimer_actionList) {
            //设备条件，单个定时执行
            return 4;
        } else if (ruleStartWithDevice_conditionList && ruleStartWithTimer_actionList) {
            //设备条件，多个执行，其中首个为定时
            return 5;
        } else if (ruleOnlyTimer_conditionList && ruleStartWithDevice_actionList) {
            //单个定时条件，设备执行
            return 6;
        } else {
            return 7;
        }
    }


    //虚拟设备采用默认的虚拟拓展属性
    public static void setVirtualExts(Device device, List<ExtsBean> extsBeans, ExtsBean extsBean) {


        // Serials containing "_" get a new attribute built from the type's default virtual string
        // plus the given bean's cmd, mete, operator, param and right value. Nothing is added when
        // no default exists; other devices have the given bean appended unchanged.
        if (device.getDeviceSn().contains("_")) {
            String basCdComXml = CommonHelper.getDefaultVirtualExt(device.getDeviceType());

            if (!TextUtils.isEmpty(basCdComXml)) {
                extsBeans.add(new ExtsBean(
                        basCdComXml,
                        extsBean.getCmdId(),
                        extsBean.getMeteId(),
                        extsBean.getOperator(),
                        extsBean.getParam(),
                        extsBean.getRightValue()
                ));
            }

        } else {
            extsBeans.add(extsBean);
        }
    }

    /**
     * 把返回的状态转换成string
     */
    public static void statusToString(List<ConditionBean> localDevices) {

        // Only non-timer conditions get a status. Attributes with an empty right value are
        // skipped, and a non-numeric right value makes Integer.parseInt throw
        // NumberFormatException.
        for (ConditionBean item : localDevices) {

            if (item.getType() != 0) {

                ArrayList<ParamsBean> params = new ArrayList<>();
                for (ExtsBean extItem : item.getExts()) {

                    if (!TextUtils.isEmpty(extItem.getRightValue())) {
                        params.add(new ParamsBean(
                                extItem.getBasMeteId(),
                                Integer.parseInt(extItem.getRightValue()),
                                extItem.getOperator()
                        ));
                    }
                }
                // DeviceTypeManager turns the device type and collected params into the
                // condition's status text.
                item.setDeviceStatus(DeviceTypeManager.getConditionDeviceState(item.getDeviceType(), params));
            }
        }
    }

    /**
     * 把返回的状态转换成string
     */
    public static void tasksStatusToString(List<MotionBean> localDevices) {

        for (MotionBean item : localDevices) {

            if (item.getType() == 2) {

                // Infrared actions are described by joining the attributes' explain texts rather
                // than by their values.
                if (item.getDeviceType() == DeviceType.INFRARED) {

                    StringBuilder sb = new StringBuilder();

                    for (ExtsBean extItem : item.getExts()) {

                        if (!TextUtils.isEmpty(extItem.getExplain())) {
                            sb.append(extItem.getExplain());
                            sb.append(" | ");
                        }
                    }
                    if (!TextUtils.isEmpty(sb)) {
                        // The last 3 characters are the trailing " | " separator. Example: "On",
                        // "Cool" builds "On | Cool | ", which is trimmed to "On | Cool".
                        item.setDeviceStatus(sb.substring(0, sb.length() - 3));
                    } else {
                        // With no explain text at all, the status is set to an empty string rather
                        // than left as it was.
                        item.setDeviceStatus("");
                    }

                } else {

                    // Other device actions follow the same parameter rules as conditions but are
                    // described through getExecuteDeviceState.
                    ArrayList<ParamsBean> params = new ArrayList<>();
                    for (ExtsBean extItem : item.getExts()) {

                        if (!TextUtils.isEmpty(extItem.getRightValue())) {
                            params.add(new ParamsBean(
                                    extItem.getBasMeteId(),
                                    Integer.parseInt(extItem.getRightValue()),
                                    extItem.getOperator()
                            ));
                        }
                    }
                    item.setDeviceStatus(DeviceTypeManager.getExecuteDeviceState(item.getDeviceType(), params));
                }
            }
        }
    }

}
