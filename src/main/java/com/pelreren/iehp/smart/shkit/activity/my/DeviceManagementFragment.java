/*
 * Shows one page of devices as an expandable list grouped by room, with an optional gateway group
 * first, and routes a child click to the matching editor. newInstance stores the gateway info and
 * the room list as arguments. initView reads them back, builds the group list rooms and the
 * parallel child list deviceListBeans, and hands both to ExpandableListViewAdapter. Click handling
 * indexes deviceListBeans with the adapter's group and child positions, so the two lists must stay
 * in the same order.
 */
package com.pelreren.iehp.smart.shkit.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.BindView;

import com.syvito.base.PluginLoadActivity;
import com.syvito.utils.CommonHelper;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.SHUIKitImpl;
import com.pelreren.iehp.smart.shkit.activity.home.EditDeviceActivity;
import com.pelreren.iehp.smart.shkit.activity.home.camera.EditCameraActivity;
import com.pelreren.iehp.smart.shkit.activity.home.gateway.GatewayInfoActivity;
import com.pelreren.iehp.smart.shkit.activity.infrared.EditInfraredDeviceActivity;
import com.pelreren.iehp.smart.shkit.adapter.ExpandableListViewAdapter;
import com.pelreren.iehp.smart.shkit.base.BaseFragment;
import com.pelreren.iehp.smart.shkit.bean.CameraInfoBean;
import com.pelreren.iehp.smart.shkit.util.SerializableToList;
import com.pelreren.iehp.smart.shkit.util.ToastUtils;
import com.pelreren.iehp.smart.shlib.bean.Device;
import com.pelreren.iehp.smart.shlib.bean.FamilyDeviceListBean;
import com.pelreren.iehp.smart.shlib.bean.InfraredInfoBean;
import com.pelreren.iehp.smart.shlib.bean.RoomBean;
import com.pelreren.iehp.smart.shlib.constants.DeviceType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @description: 设备 fragment
 */
public class DeviceManagementFragment extends BaseFragment {
    @BindView(R2.id.expandable_listView)
    ExpandableListView expandableListView;

    /**
     * Child rows per group, kept in the same order as the room list passed to the adapter. Index 0
     * is the gateway group whenever gateway info is present.
     */
    private List<List<Device>> deviceListBeans = new ArrayList<>();

    /**
     * Either argument may be null. The activity passes a gateway with null rooms for its gateway
     * tab, a null gateway for floor tabs, or both for a single-floor family.
     */
    public static DeviceManagementFragment newInstance(FamilyDeviceListBean.DataBean.GatewayInfoBean gatewayInfo, List<RoomBean> rooms) {
        DeviceManagementFragment fragment = new DeviceManagementFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("gatewayInfo", gatewayInfo);
        bundle.putSerializable("rooms", (Serializable) rooms);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        Bundle bundle = getArguments();
        FamilyDeviceListBean.DataBean.GatewayInfoBean gatewayInfo = (FamilyDeviceListBean.DataBean.GatewayInfoBean) bundle.getSerializable("gatewayInfo");
        // A null rooms result is treated below as having no rooms.
        List<RoomBean> rooms = SerializableToList.castList(bundle, "rooms", RoomBean.class);

        //没有网关,没有设备
        if (gatewayInfo == null && rooms == null) {
            // With neither gateway nor rooms, the empty state is shown, the refresh text and list
            // are hidden, and no adapter or click listener is set.
            setEmpty(true, 5, null);

            tvRefresh.setVisibility(View.GONE);
            expandableListView.setVisibility(View.GONE);
            return;
        }

        //设置设备列表
        for (int i = 0; rooms != null && i < rooms.size(); i++) {
            // Room device lists are collected before the gateway group is inserted, so after the
            // insert at index 0 below they still line up with rooms.
            deviceListBeans.add(rooms.get(i).getDevices());
        }

        if (rooms == null) {
            // A fresh list lets the gateway group be added when the page had no rooms.
            rooms = new ArrayList<>();
        }

        //网关地址处理
        if (gatewayInfo != null) {
            RoomBean roomBean = new RoomBean();
            if (gatewayInfo.getSubGWList() == null) {
                // The gateway group's count is the main gateway plus its sub-gateways; for
                // example, 2 sub-gateways give 3.
                roomBean.setDeviceCount(1);
            } else {
                roomBean.setDeviceCount(gatewayInfo.getSubGWList().size() + 1);
            }
            roomBean.setRoomName(getString(R.string.gateway_manage));
            // The gateway room goes to index 0 here, and its device list goes to index 0 of
            // deviceListBeans below, keeping group positions paired.
            rooms.add(0, roomBean);

            List<Device> gateways = new ArrayList<>();
            Device gateway = new Device();
            gateway.setDeviceName(gatewayInfo.getGatewayName());
            gateway.setGatewayId(gatewayInfo.getGatewayId());
            // The main gateway's serial is its gateway id as text, while each sub-gateway below
            // uses its own device SN.
            gateway.setDeviceSn(String.valueOf(gatewayInfo.getGatewayId()));
            gateway.setHomePageIcon(gatewayInfo.getHomePageIcon());
            gateway.setDeviceType(gatewayInfo.getDeviceType());
            gateway.setDeviceId(gatewayInfo.getDeviceId());
            gateway.setDeviceModel(gatewayInfo.getDeviceModel());
            gateways.add(gateway);

            for (int i = 0; gatewayInfo.getSubGWList() != null && i < gatewayInfo.getSubGWList().size(); i++) {
                Device subGateway = new Device();
                subGateway.setDeviceName(gatewayInfo.getSubGWList().get(i).getGatewayName());
                subGateway.setGatewayId(gatewayInfo.getSubGWList().get(i).getGatewayId());
                subGateway.setDeviceSn(gatewayInfo.getSubGWList().get(i).getDeviceSN());
                subGateway.setHomePageIcon(gatewayInfo.getSubGWList().get(i).getHomePageIcon());
                subGateway.setDeviceType(gatewayInfo.getSubGWList().get(i).getDeviceType());

                subGateway.setDeviceId(gatewayInfo.getSubGWList().get(i).getDeviceId());
                subGateway.setDeviceModel(gatewayInfo.getSubGWList().get(i).getDeviceModel());

                gateways.add(subGateway);
            }

            deviceListBeans.add(0, gateways);
        }

        //没有网关,没有设备
        if (rooms.size() <= 0) {
            // This is reached only when rooms was an empty list and no gateway was given. It
            // passes 3 to setEmpty rather than the 5 used above.
            setEmpty(true, 3, null);

            tvRefresh.setVisibility(View.GONE);
            expandableListView.setVisibility(View.GONE);
            return;
        }

        expandableListView.setVisibility(View.VISIBLE);

        expandableListView.setGroupIndicator(null);//去掉默认带的箭头
        ExpandableListViewAdapter expandableListViewAdapter = new ExpandableListViewAdapter(getActivity(), rooms, deviceListBeans);
        expandableListView.setAdapter(expandableListViewAdapter);

        expandableListView.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            // Non-managers get a permission toast and nothing opens. Returning true marks the
            // click as handled.
            if (!SHUIKitImpl.getInstance().isFamilyManager()) {
                ToastUtils.showToast(getActivity(), R.string.management_permissions);
                return true;
            }

            Device device = deviceListBeans.get(groupPosition).get(childPosition);
            int deviceType = device.getDeviceType();

            int deviceModel = device.getDeviceModel();
            int agreementId = device.getAgreementId();
            int manufacturerId = device.getManufacturerId();

            // The target built from type, model, manufacturer and agreement decides whether a
            // plugin editor handles this device. If it does, no built-in editor is opened.
            String target = CommonHelper.makeTarget(deviceType, deviceModel, manufacturerId, agreementId);

            if (CommonHelper.isPlugin(CommonHelper.getENTER_ID_EDIT_DEVICE(), target, device)) {
                startPlugin(target, device);

                return true;
            }

            // Built-in routing is by type: gateways go to GatewayInfoActivity, and types 15, 16
            // and 17 go to the camera editor. Infrared devices go to one of two editors, and
            // everything else goes to EditDeviceActivity.
            if (DeviceType.isGateWay(deviceType)) { //网关编辑
                Intent intent = new Intent(getActivity(), GatewayInfoActivity.class);
                intent.putExtra("gatewayId", deviceListBeans.get(groupPosition).get(childPosition).getGatewayId());
                intent.putExtra("deviceSn", deviceListBeans.get(groupPosition).get(childPosition).getDeviceSn());
                intent.putExtra("deviceId", deviceListBeans.get(groupPosition).get(childPosition).getDeviceId());

                // subGWFlag is true for any gateway type that DeviceType.isMainGateWay does not
                // accept.
                intent.putExtra("subGWFlag", !DeviceType.isMainGateWay(deviceType));
                intent.putExtra("addGateway", false);
                startActivity(intent);
            } else if (deviceType == 16 || deviceType == 17 || deviceType == 15) { //可视对讲设备编辑
                startCameraActivity(deviceListBeans.get(groupPosition).get(childPosition));
            } else if (deviceType == DeviceType.INFRARED) { //红外设备编辑
                // An infrared device with a model above 0 uses the general editor. A model of 0 or
                // below uses the infrared editor.
                if (deviceModel > 0) {
                    startEditDeviceActivity(deviceListBeans.get(groupPosition).get(childPosition));
                } else {
                    starteEditInfraredDeviceActivity(deviceListBeans.get(groupPosition).get(childPosition));
                }
            } else {
                startEditDeviceActivity(deviceListBeans.get(groupPosition).get(childPosition));
            }

            return true;
        });
    }

    /**
     * 跳转编辑可视设备
     */
    private void startCameraActivity(Device device) {
        // Copies the device's name, serial, model, manufacturer, agreement, location and status
        // fields into a CameraInfoBean for EditCameraActivity. isAddCamera is sent as false and
        // deviceMangerEnter as true alongside it.
        CameraInfoBean cameraInfoBean = new CameraInfoBean();
        cameraInfoBean.setIpcName(device.getDeviceName());
        cameraInfoBean.setDeviceSerial(device.getDeviceSn());
        cameraInfoBean.setDeviceType(device.getDeviceType());
        cameraInfoBean.setCommonStatus(device.getCommonStatus());
        cameraInfoBean.setModelName(device.getDeviceModelStr());
        cameraInfoBean.setManufacturer(device.getManufacturer());
        cameraInfoBean.setAgreementType(device.getAgreementType());
        cameraInfoBean.setDeviceModel(device.getDeviceModel());
        cameraInfoBean.setHardModel(device.getHardModel());
        cameraInfoBean.setIpcId(device.getDeviceId());
        cameraInfoBean.setValidateCode(device.getValidateCode());
        cameraInfoBean.setFloorName(device.getFloorName());
        cameraInfoBean.setFloorId(device.getFloorId());
        cameraInfoBean.setRoomName(device.getRoomName());
        cameraInfoBean.setRoomId(device.getRoomId());
        cameraInfoBean.setAgreementId(device.getAgreementId());
        cameraInfoBean.setManufacturerId(device.getManufacturerId());
        cameraInfoBean.setHardModel(device.getHardModel());

        Intent cameraIntent = new Intent(getActivity(), EditCameraActivity.class);
        cameraIntent.putExtra("cameraInfoBean", cameraInfoBean);
        cameraIntent.putExtra("isAddCamera", false);
        cameraIntent.putExtra("deviceMangerEnter", true);//是否设备管理入口

        startActivity(cameraIntent);
    }

    private void starteEditInfraredDeviceActivity(Device device) {
        // Builds the InfraredInfoBean from the device's own and its parent device's id, serial and
        // name, plus its room and floor. addInfrared and allRoomEnter are false, and
        // deviceMangerEnter is true.
        InfraredInfoBean infraredInfoBean = new InfraredInfoBean();
        infraredInfoBean.setAddInfrared(false);
        infraredInfoBean.setRoomName(device.getRoomName());
        infraredInfoBean.setCommonStatus(device.getCommonStatus());
        infraredInfoBean.setRoomId(device.getRoomId());
        infraredInfoBean.setFloorId(device.getFloorId());
        infraredInfoBean.setFloorName(device.getFloorName());
        infraredInfoBean.setDeviceName(device.getDeviceName());
        infraredInfoBean.setDeviceId(device.getDeviceId());
        infraredInfoBean.setDeviceSn(device.getDeviceSn());
        infraredInfoBean.setParentDeviceId(device.getParentDeviceId());
        infraredInfoBean.setParentDeviceSn(device.getParentDeviceSN());
        infraredInfoBean.setParentDeviceName(device.getParentDeviceName());

        infraredInfoBean.setManufacturerId(device.getManufacturerId());
        infraredInfoBean.setAgreementId(device.getAgreementId());
        infraredInfoBean.setAllRoomEnter(false);
        infraredInfoBean.setDeviceMangerEnter(true);

        EditInfraredDeviceActivity.start(getActivity(), infraredInfoBean);
    }

    /**
     * 跳转编辑设备
     */
    private void startEditDeviceActivity(Device device) {
        // Only agreement, manufacturer, type, id and serial are taken from the device. The leading
        // 1 and the two trailing false flags are fixed for this entry point.
        EditDeviceActivity.start(getActivity(), 1, device.getAgreementId(), device.getManufacturerId(),
                device.getDeviceType(), device.getDeviceId(), device.getDeviceSn(), false, false);
    }

    private void startPlugin(String target, Device device) {
        Bundle bundle = new Bundle();
        // The plugin receives the whole Device under GSH_KEY_DEVICE_BEAN with 100 as the edit-from
        // value. It opens under the same edit-device entry id used for the isPlugin check.
        bundle.putSerializable("GSH_KEY_DEVICE_BEAN", device);
        bundle.putInt("GSH_KEY_EDIT_DEVICE_FROM", 100);

        PluginLoadActivity.startPlugin(getContext(), CommonHelper.getENTER_ID_EDIT_DEVICE(), target, bundle);
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_device_management;
    }
}
