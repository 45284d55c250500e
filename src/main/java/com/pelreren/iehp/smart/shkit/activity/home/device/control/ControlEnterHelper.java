/*
 * Opens the right control screen when a device is tapped. `enterControl` first runs entry checks
 * for some devices and stops with a toast in two cases: the device is offline, or a listed gateway
 * that is the device's bound gateway reads 0 on a certain node. It then builds a target string and
 * asks `CommonHelper.isPlugin` whether a plugin handles that target. If so, `startPlugin` launches
 * `PluginLoadActivity` with the device in a `Bundle`. Otherwise `enter` picks a built-in dialog
 * fragment or activity by device type, and falls back to `startPlugin` when nothing was opened.
 * Every method is static and no state is kept between calls.
 */
package com.pelreren.iehp.smart.shkit.activity.home.device.control;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.garrozo.iehp.pelreren.iehp.util.DeviceFileUtil;
import com.garrozo.iehp.pelreren.iehp.util.ParseProtoBufDataBean;
import com.syvito.base.PluginLoadActivity;
import com.syvito.utils.CommonHelper;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.SHUIKitImpl;
import com.pelreren.iehp.smart.shkit.activity.home.bioland.BiolandActivity;
import com.pelreren.iehp.smart.shkit.activity.home.camera.CameraPlayActivity;
import com.pelreren.iehp.smart.shkit.activity.home.device.control.smartlock.SmartLockControlDialogFragment;
import com.pelreren.iehp.smart.shkit.activity.home.device.control.smartmirror.SmartMirrorControlDialogFragment;
import com.pelreren.iehp.smart.shkit.activity.infrared.BaseInfraredControlDialogFragment;
import com.pelreren.iehp.smart.shkit.activity.infrared.InfraredAirDialogFragment;
import com.pelreren.iehp.smart.shkit.activity.infrared.InfraredDeviceActivity;
import com.pelreren.iehp.smart.shkit.activity.infrared.InfraredElectricFanDialogFragment;
import com.pelreren.iehp.smart.shkit.activity.infrared.InfraredStudyAirDialogFragment;
import com.pelreren.iehp.smart.shkit.activity.infrared.InfraredTvBoxDialogFragment;
import com.pelreren.iehp.smart.shkit.base.BaseOfflineHelpActivity;
import com.pelreren.iehp.smart.shkit.bean.CameraInfoBean;
import com.pelreren.iehp.smart.shkit.bean.DeviceParam;
import com.pelreren.iehp.smart.shkit.util.DeviceTypeUtils;
import com.pelreren.iehp.smart.shkit.util.ToastUtils;
import com.pelreren.iehp.smart.shlib.bean.Device;
import com.pelreren.iehp.smart.shlib.bean.InfraredInfoBean;
import com.pelreren.iehp.smart.shlib.constants.DeviceType;

import java.util.List;

/**
 * 进入设备控制界面的帮助类（封装）
 *
 */
public class ControlEnterHelper {

    /**
     * 进入控制界面
     *
     * @param selectRoomId  首页 roomId传-1 设备页面传选择的房间id
     * @param bdMeshGateway 百灵 蓝牙网关id
     */
    public static void enterControl(Device deviceBean, long selectRoomId,
                                    final List<String> bdMeshGateway, Activity activity, FragmentManager manager) {
        // The offline and gateway checks run only when the type is none of 15, 16, 17, `SBK` or
        // `BIOLADN`, the manufacturer id is below 2 and the agreement id is not 2. Any other
        // device goes straight to target resolution with no checks.
        if (deviceBean.getDeviceType() != 16 && deviceBean.getDeviceType() != 17 &&
                deviceBean.getDeviceType() != 15 && deviceBean.getDeviceType() != DeviceType.SBK
        && deviceBean.getDeviceType() != DeviceType.BIOLADN &&
                deviceBean.getManufacturerId() < 2 && deviceBean.getAgreementId() != 2) {//百灵设备不处理
            //离线
            if (deviceBean.getOnlineStatus() != null && deviceBean.getOnlineStatus() == 2) {
                // An online status of exactly 2 stops entry here. A null status is not treated as
                // offline and passes on to the gateway scan.
                ToastUtils.showToast(activity, activity.getString(R.string.sh_home_device_offline));
                return;
            }
            // A null or empty gateway list skips the scan. Otherwise each gateway id's layer nodes
            // are loaded from `DeviceFileUtil`, and a null or empty node list for one gateway just
            // moves on to the next.
            if (bdMeshGateway != null && !bdMeshGateway.isEmpty()) {
                for (String gatewayId : bdMeshGateway) {
                    List<ParseProtoBufDataBean.FirstLayerNode.SecondLayerNode.ThirdLayerNode> thirdLayerNodes = DeviceFileUtil.getDeviceLayerNode(gatewayId);
                    if (thirdLayerNodes != null && thirdLayerNodes.size() > 0) {
                        for (int i = 0; i < thirdLayerNodes.size(); i++) {
                            // The constant comes first in `equals`, so a node whose map has no
                            // "id" entry simply does not match instead of throwing.
                            if ("026FFF00DE0001".equals(thirdLayerNodes.get(i).getHashMap().get("id"))) {
                                // `Integer.parseInt` throws `NumberFormatException` if the
                                // matching node's "value" is missing or not numeric. Any non-zero
                                // value lets this node pass.
                                if (Integer.parseInt(thirdLayerNodes.get(i).getHashMap().get("value")) != 0) {
                                    continue;
                                }
                                // A zero reading blocks entry only on the device's own bound
                                // gateway. For example, with gateways [A, B] and the device bound
                                // to B: a zero on A is ignored, while a zero on B shows B's name
                                // plus the message and returns.
                                if (gatewayId.equals(deviceBean.getBindGatewayId())) {
                                    // `%s%s` joins the bound gateway's name directly in front of
                                    // the localized message, with no separator.
                                    ToastUtils.showToast(activity, String.format("%s%s", deviceBean.getBindGatewayName(),
                                            activity.getString(com.pelreren.iehp.smart.shkit.R.string.sh_bluetooth_gateway_not_standby)));
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }

        //目标地址返回值
        String target = CommonHelper.makeTarget(deviceBean.getDeviceType(), deviceBean.getDeviceModel(), deviceBean.getManufacturerId()
                                , deviceBean.getAgreementId());

        //加载插件进入控制（有插件就使用插件，没有就使用宿主内置的控制界面）
        if (CommonHelper.isPlugin(CommonHelper.getENTER_ID_CONTROL(), target, deviceBean)) {
            // The target from `makeTarget` (type, model, manufacturer id, agreement id) is passed
            // on to both branches. When the plugin check says no, `enter` still carries the target
            // so it can fall back to the same plugin launch.
            startPlugin(activity, deviceBean, selectRoomId, target);
        } else {
            enter(deviceBean, selectRoomId, activity, manager, target);
        }

    }

    /**
     * Fills one `DeviceParam` used by all fragment-based types, then a single if/else chain on
     * device type chooses exactly one path. Either it sets `fragment`, which is shown at the end,
     * or it launches an activity or dialog itself and sets `enterSuccess`. A type matching no
     * branch leaves `enterSuccess` false, and so does an infrared main device whose model maps to
     * no dialog. Both end in the plugin fallback.
     */
    private static void enter(Device deviceBean, long selectRoomId, Activity activity, FragmentManager manager, String target) {
        // Stays false unless some branch actually opens a screen; it decides between flushing the
        // fragment transactions and starting the plugin.
        boolean enterSuccess = false;
        BaseControlDialogFragment fragment = null;
        DeviceParam param = null;

        // Computed from the model sign before branching. For `INFRARED`, a model above 0 takes the
        // child path. Zero or negative models take the main-device path, which uses the absolute
        // value, so -5 becomes 5.
        boolean isChildDevice = deviceBean.getDeviceType() == DeviceType.INFRARED && deviceBean.getDeviceModel() > 0;
        param = new DeviceParam();
        param.setCommonStatus(deviceBean.getCommonStatus());
        param.setOnlineStatus(deviceBean.getOnlineStatus());
        // Manufacturer and agreement ids of 0 are stored as 1 in the fragment param. The camera
        // and infrared beans below receive the raw values instead.
        param.setManufacturerId(deviceBean.getManufacturerId() == 0 ? 1 : deviceBean.getManufacturerId());
        param.setAgreementId(deviceBean.getAgreementId() == 0 ? 1 : deviceBean.getAgreementId());
        param.setDeviceType(deviceBean.getDeviceType());
        param.setDeviceId(deviceBean.getDeviceId());//设备id
        param.setDeviceSn(deviceBean.getDeviceSn());
        param.setDeviceName(deviceBean.getDeviceName());//设备名
        // Per the javadoc, -1 means entry from the home page. Any other room id makes this false.
        param.setAllRoomEnter(selectRoomId == -1);
        param.setDeviceModelStr(deviceBean.getDeviceModelStr());
        param.setDeviceModel(deviceBean.getDeviceModel());

        // The device's validate code is what fragments receive as the parent device serial.
        param.setParentDeviceSn(deviceBean.getValidateCode());

        // Types 0, 1, 2 and the three-way switch all share the switch fragment.
        if (deviceBean.getDeviceType() == 0 || deviceBean.getDeviceType() == 1
        || deviceBean.getDeviceType() == 2 || deviceBean.getDeviceType() == DeviceType.THREE_WAY_SWITCH_FROM_CC) {//开关、互联总控开关
            fragment = SwitchControlDialogFragment.newInstance(param);
        } else if (deviceBean.getDeviceType() == DeviceType.CURTAINMOTOR || deviceBean.getDeviceType() == DeviceType.ONE_CURTAIN) {//幕帘
            fragment = CurtainControlDialogFragment.newInstance(param);
        } else if (deviceBean.getDeviceType() == DeviceType.TWO_CURTAIN) {//双路窗帘
            fragment = DoubleCurtainControlDialogFragment.newInstance(param);
        } else if (deviceBean.getDeviceType() == DeviceType.AIRCONDITION) {//空调
            fragment = AirConditionControlDialogFragment.newInstance(param);
        } else if (deviceBean.getDeviceType() == DeviceType.SMART_LOCK) {//智能门锁
            fragment = SmartLockControlDialogFragment.newInstance(param);
        } else if (deviceBean.getDeviceType() == DeviceType.FLOORHEATING) {//地热
            fragment = FloorHeatingControlDialogFragment.newInstance(param);
        } else if (deviceBean.getDeviceType() == DeviceType.OUTLET || deviceBean.getDeviceType() == DeviceType.OUTLET_NO_USB) {//插座
            fragment = OutletControlDialogFragment.newInstance(param);
        } else if (deviceBean.getDeviceType() == DeviceType.NEWWIND) {//新风系统
            fragment = NewWindControlDialogFragment.newInstance(param);
        } else if (DeviceTypeUtils.Companion.isCameraDevice(deviceBean.getDeviceType())) {//摄像头
            // Cameras do not use `DeviceParam`. They get their own bean copied from the device and
            // go straight to `CameraPlayActivity`.
            CameraInfoBean cameraInfoBean = new CameraInfoBean();
            cameraInfoBean.setIpcName(deviceBean.getDeviceName());
            cameraInfoBean.setDeviceSerial(deviceBean.getDeviceSn());
            cameraInfoBean.setDeviceModel(deviceBean.getDeviceModel());
            cameraInfoBean.setCommonStatus(deviceBean.getCommonStatus());
            cameraInfoBean.setHardModel(deviceBean.getHardModel());
            cameraInfoBean.setDeviceType(deviceBean.getDeviceType());
            cameraInfoBean.setModelName(deviceBean.getDeviceModelStr());
            cameraInfoBean.setHardModel(deviceBean.getHardModel());
            cameraInfoBean.setManufacturer(deviceBean.getManufacturer());
            cameraInfoBean.setAgreementType(deviceBean.getAgreementType());
            cameraInfoBean.setDeviceModel(deviceBean.getDeviceModel());
            cameraInfoBean.setIpcId(deviceBean.getDeviceId());
            cameraInfoBean.setValidateCode(deviceBean.getValidateCode());
            cameraInfoBean.setFloorName(deviceBean.getFloorName());
            cameraInfoBean.setFloorId(deviceBean.getFloorId());
            cameraInfoBean.setRoomName(deviceBean.getRoomName());
            cameraInfoBean.setRoomId(deviceBean.getRoomId());
            cameraInfoBean.setAllRoomEnter(selectRoomId == -1);

            cameraInfoBean.setAgreementId(deviceBean.getAgreementId());
            cameraInfoBean.setManufacturerId(deviceBean.getManufacturerId());
            //打开当前摄像头设备
            Intent intent = new Intent(activity, CameraPlayActivity.class);
            intent.putExtra("cameraInfoBean", cameraInfoBean);
            activity.startActivity(intent);
            // Marks success so the plugin fallback is skipped for cameras.
            enterSuccess = true;
        } else if (deviceBean.getDeviceType() == DeviceType.SIX_SCENE_PANEL
                || deviceBean.getDeviceType() == DeviceType.FOUR_SCENE_PANEL) {//六键情景面板
            fragment = SixScenePanelControlDialogFragment.newInstance(param);
        } else if (deviceBean.getDeviceType() == DeviceType.COMBINESENSOR) {//组合型传感器
            // In local mode, combine sensors only get a "not supported" toast. Online mode is
            // required to open anything.
            if (SHUIKitImpl.getInstance().getOnlineModeFlag()) {
                // Only status 1 opens the sensor screen. Null or any other value opens the offline
                // help screen.
                if (deviceBean.getOnlineStatus() != null && deviceBean.getOnlineStatus() == 1) {
                    CombineSensorActivity.start(activity, deviceBean.getDeviceId(), deviceBean.getDeviceSn(), deviceBean.getAgreementId(), deviceBean.getManufacturerId(),
                            selectRoomId == -1);
                } else {
                    BaseOfflineHelpActivity.start(activity, deviceBean.getDeviceSn(), deviceBean.getManufacturerId(), deviceBean.getAgreementId(), deviceBean.getDeviceName(), deviceBean.getDeviceId());
                }
            } else {
                ToastUtils.showToast(activity, activity.getString(R.string.sh_local_mode_unsupported));
            }
            // Set on every combine-sensor path, including the toast-only one, so the plugin is
            // never tried for this type.
            enterSuccess = true;
        } else if (deviceBean.getDeviceType() == DeviceType.INFRARED) {

            // One `InfraredInfoBean` is filled here for both the child and main infrared paths.
            // Each path then adds its own parent and device-kind fields.
            InfraredInfoBean infraredInfoBean = new InfraredInfoBean();
            infraredInfoBean.setOnlineStatus(deviceBean.getOnlineStatus());
            infraredInfoBean.setDeviceName(deviceBean.getDeviceName());
            infraredInfoBean.setDeviceSn(deviceBean.getDeviceSn());
            infraredInfoBean.setDeviceModelStr(deviceBean.getDeviceModelStr());
            infraredInfoBean.setDeviceId(deviceBean.getDeviceId());
            infraredInfoBean.setFloorName(deviceBean.getFloorName());
            infraredInfoBean.setFloorId(deviceBean.getFloorId());
            infraredInfoBean.setCommonStatus(deviceBean.getCommonStatus());
            infraredInfoBean.setRoomName(deviceBean.getRoomName());
            infraredInfoBean.setRoomId(deviceBean.getRoomId());
            infraredInfoBean.setDeviceMangerEnter(false);
            infraredInfoBean.setAgreementId(deviceBean.getAgreementId());
            infraredInfoBean.setManufacturerId(deviceBean.getManufacturerId());
            infraredInfoBean.setAllRoomEnter(selectRoomId == -1);//是否是全部房间进入
            infraredInfoBean.setHomeEnter(true);//是否是首页进入

            //家电设备 或者 家电子设备（红外）
            if (isChildDevice) {
                // Child devices need status exactly 1. Otherwise the offline help screen opens,
                // and both outcomes count as success.
                if (deviceBean.getOnlineStatus() != null && deviceBean.getOnlineStatus() == 1) {
                    infraredInfoBean.setParentDeviceName(deviceBean.getDeviceName());
                    infraredInfoBean.setParentDeviceSn(deviceBean.getDeviceSn());
                    infraredInfoBean.setParentDeviceId(deviceBean.getDeviceId());
                    infraredInfoBean.setKkDeviceType(deviceBean.getDeviceModel());
                    Intent intent = new Intent(activity, InfraredDeviceActivity.class);
                    intent.putExtra("infraredInfoBean", infraredInfoBean);
                    activity.startActivity(intent);
                } else {
                    BaseOfflineHelpActivity.start(activity, deviceBean.getDeviceSn(), deviceBean.getManufacturerId(), deviceBean.getAgreementId(),
                            deviceBean.getDeviceName(), deviceBean.getDeviceId());
                }
                enterSuccess = true;
            } else {//家电主设备（中控）
                //离线判断
                if (deviceBean.getOnlineStatus() != null && deviceBean.getOnlineStatus() != 0) {
                    // The main device counts as online for any non-null, non-zero status, unlike
                    // the child path, which needs exactly 1. Its disturb state is passed on as the
                    // remote type.
                    infraredInfoBean.setRemoteType(deviceBean.getDisturbState());
                    // Taking the absolute value lets a negative model select the same dialog as
                    // the positive one, for example -8 and 8 both give the fan dialog.
                    infraredInfoBean.setKkDeviceType(Math.abs(deviceBean.getDeviceModel()));
                    infraredInfoBean.setParentDeviceSn(deviceBean.getValidateCode());
                    BaseInfraredControlDialogFragment infraredControlDialogFragment = null;
                    // Kinds 1 and 2 open the TV box dialog, 5 opens an air dialog, and 8 opens the
                    // fan dialog. Any other kind leaves the fragment null, so `enterSuccess` stays
                    // false and the plugin is started.
                    if (infraredInfoBean.getKkDeviceType() == 2 || infraredInfoBean.getKkDeviceType() == 1) {
                        infraredControlDialogFragment = InfraredTvBoxDialogFragment.newInstance(infraredInfoBean);
                    } else if (infraredInfoBean.getKkDeviceType() == 5) {
                        // For kind 5, a disturb state of 0 picks the standard air dialog and any
                        // other value picks the study variant.
                        if (deviceBean.getDisturbState() == 0) {
                            infraredControlDialogFragment = InfraredAirDialogFragment.newInstance(infraredInfoBean);
                        } else {
                            infraredControlDialogFragment = InfraredStudyAirDialogFragment.newInstance(infraredInfoBean);
                        }
                    } else if (infraredInfoBean.getKkDeviceType() == 8) {
                        infraredControlDialogFragment = InfraredElectricFanDialogFragment.newInstance(infraredInfoBean);
                    }
                    if (null != infraredControlDialogFragment) {
                        // Uses the class name as the fragment tag, the same convention as the
                        // shared show below.
                        infraredControlDialogFragment.show(manager, infraredControlDialogFragment.getClass().getName());
                        enterSuccess = true;
                    }
                } else {
                    BaseOfflineHelpActivity.start(activity, deviceBean.getDeviceSn(), deviceBean.getManufacturerId(), deviceBean.getAgreementId(),
                            deviceBean.getDeviceName(), deviceBean.getDeviceId());
                    // Returning here skips both `executePendingTransactions` and the plugin
                    // fallback after the offline help screen starts.
                    return;
                }
            }
        } else if (deviceBean.getDeviceType() == DeviceType.ACOUSTO_OPTIC_ALARM) {//声光
            fragment = AcoustoOpticControlDialogFragment.newInstance(param);
        } else if (deviceBean.getDeviceType() == DeviceType.DIMMER) {//集中式调光器
            fragment = DimmerControlDialogFragment.newInstance(param);
        } else if (deviceBean.getDeviceType() == DeviceType.SMART_MIRROR) {//智能镜
            fragment = SmartMirrorControlDialogFragment.newInstance(param);
        } else if (deviceBean.getDeviceType() == DeviceType.BIOLADN) {//百灵设备
            // `BIOLADN` skips the entry checks in `enterControl`, so this screen opens regardless
            // of online status.
            BiolandActivity.start(activity, deviceBean);
            enterSuccess = true;
        }

        // The common exit for every fragment-based type: show it under its class name and mark
        // success.
        if (fragment != null) {
            fragment.show(manager, fragment.getClass().getName());
            enterSuccess = true;
        }

        // On success, the else branch flushes pending transactions so a just-shown dialog is
        // attached before the method returns. It also runs on activity-only paths, where nothing
        // may be pending.
        if (!enterSuccess) {//进入控制失败，使用插件进行
            // The fallback reuses the target computed in `enterControl`, so it opens the same
            // plugin that the earlier plugin check looked up.
            startPlugin(activity, deviceBean, selectRoomId, target);
        }else{
            //通知完成事务
            manager.executePendingTransactions();
        }
    }

    /**
     * 通过插件进入控制界面
     */
    private static void startPlugin(Context context, Device deviceBean, long roomId, String target) {
        //进入插件控制页面
        Bundle bundle = new Bundle();
        // The whole `Device` travels as a `Serializable`. The home-enter flag is always true here,
        // whatever the caller's room id.
        bundle.putSerializable("GSH_KEY_DEVICE_BEAN", deviceBean);
        bundle.putBoolean("GSH_KEY_IS_HOME_ENTER", true);
        // The room id is passed as given, so home-page entries carry -1.
        bundle.putLong("GSH_KEY_ROOM_ID", roomId);
        // Launches through `PluginLoadActivity` with the control entry id and the device's target.
        PluginLoadActivity.startPlugin(context, CommonHelper.getENTER_ID_CONTROL(), target, bundle);
    }
}
