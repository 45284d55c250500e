/*
 * Shows the intercom screen for the user's main house, with member, device and call-number lists
 * filled by one server query. Taps on device toggles and member icons come back through the two
 * adapter callbacks. Each one posts a request, and a success updates the matching item in the
 * shared memberList or equipmentList in place before it is handed back to the adapter. Every
 * request shows the loading dialog, and every result handler closes it first. A reply counts as a
 * success only when its code is 10000.
 */
package com.pelreren.client3.intercom;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelreren.base.BaseActivity;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.intercom.EquipmentAdapter.OnEquipmentClick;
import com.pelreren.client3.intercom.MemberAdapter.OnPersonnelClick;
import com.pelreren.client3.intercom.model.CloseDeviceResult;
import com.pelreren.client3.intercom.model.FindHouseUserInfosResult;
import com.pelreren.client3.intercom.model.FindHouseUserInfosResult.FindHouseUserInfos.CallNumbers;
import com.pelreren.client3.intercom.model.FindHouseUserInfosResult.FindHouseUserInfos.DeviceInfoVos;
import com.pelreren.client3.intercom.model.FindHouseUserInfosResult.FindHouseUserInfos.UserInfoVos;
import com.pelreren.client3.intercom.model.InTercomConfig;
import com.pelreren.client3.intercom.model.OpenDeviceResult;
import com.pelreren.client3.intercom.model.SetCallLevelResult;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.util.LogUtil;
import com.pelreren.lib3.view.CommonEmptyView;
import com.pelreren.lib3.view.NoSlideListView;
import com.pelreren.lib3.view.dialog.SweetAlertDialog;
import com.pelreren.lib3.view.dialog.SweetAlertDialog.OnSweetClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the callback for both MemberAdapter and EquipmentAdapter, so positions they report index
 * directly into memberList and equipmentList.
 */
public class IntercomListActivity extends BaseActivity implements OnPersonnelClick, OnEquipmentClick {

    private MemberAdapter memberAdapter;
    private EquipmentAdapter equipmentAdapter;
    /**
     * These lists are the same instances the adapters display, so the result handlers can edit
     * items here and pass the list back.
     */
    private List<DeviceInfoVos> equipmentList;
    private List<UserInfoVos> memberList;
    private NoSlideListView equipment_listview,member_call_listview,member_listview;
    private RelativeLayout emptyview;
    private TextView tv_no_data_des;
    private CommonEmptyView empty_view_bg;
    private NumberListAdapter numberAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate. Keep that order, because initView looks up
        // views in this layout and this class never calls initView itself.
        setContentView(R.layout.ac_intercom_list);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        member_listview = (NoSlideListView) findViewById(R.id.member_listview);
        emptyview = (RelativeLayout) findViewById(R.id.empty_view);
        tv_no_data_des = (TextView) findViewById(R.id.tv_no_data_des);
        empty_view_bg = (CommonEmptyView) findViewById(R.id.empty_view_bg);
        equipment_listview = (NoSlideListView) findViewById(R.id.equipment_listview);
        member_call_listview = (NoSlideListView) findViewById(R.id.member_call_listview);
        // The call-number adapter starts with no data and reports zero rows until the house query
        // fills it.
        numberAdapter = new NumberListAdapter(this);
        member_call_listview.setAdapter(numberAdapter);
        tv_no_data_des.setText("暂无对讲设备");
        empty_view_bg.setEmptyInfo("暂无对讲设备", "computer.json");
    }

    @Override
    public void initData() {
        setTitle("远程开门");
        GetData();
    }

    /**
     * Loads members, devices and call numbers for the user's main building and house, keyed also
     * by the user's mobile number.
     */
    private void GetData() {
        loadingDialog.showDialog();
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("buildingCode", SelletorApplication.Instance().getUserInfo().getMainBuildingCode());
        params.put("houseCode", SelletorApplication.Instance().getUserInfo().getMainHouseCode());
        params.put("userPhone", SelletorApplication.Instance().getUserInfo().getMobile());
        HttpClient.post(InTercomConfig.FING_USER_HOUSE_INFOS_URL, params, new SimpleHttpListener<FindHouseUserInfosResult>() {

            @Override
            public void onSucceed(FindHouseUserInfosResult result) {
                initFindHouseUserInfosData(result);
            }

            @Override
            public void onFailed(FindHouseUserInfosResult result) {
                loadingDialog.closeDialog();
                showToast(result.getDesc(), result.getCode());
            }
        });
    }

    /**
     * Sends the open request for the device at the given position, using its intercom device id as
     * machineID. The position is carried through to the success handler.
     */
    private void openDevice(final List<DeviceInfoVos> deviceInfo, final int position) {
        loadingDialog.showDialog();
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("userPhone", SelletorApplication.Instance().getUserInfo().getMobile());
        params.put("machineID", deviceInfo.get(position).getIntercomDeviceId());
        params.put("houseCode", SelletorApplication.Instance().getUserInfo().getMainHouseCode());
        HttpClient.post(InTercomConfig.SET_OPEN_DEVICE_URL, params, new SimpleHttpListener<OpenDeviceResult>() {

            @Override
            public void onSucceed(OpenDeviceResult result) {
                initOpenDeviceResult(result, position);
            }

            @Override
            public void onFailed(OpenDeviceResult result) {
                loadingDialog.closeDialog();
                showToast(result.getDesc(), result.getCode());
            }
        });
    }

    /**
     * The caller passes the device id as a string. The position is used only to update the local
     * item once the request succeeds.
     */
    private void closeDevice(String deviceId, final int position) {
        loadingDialog.showDialog();
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("userPhone", SelletorApplication.Instance().getUserInfo().getMobile());
        params.put("machineID", deviceId);
        params.put("houseCode", SelletorApplication.Instance().getUserInfo().getMainHouseCode());
        HttpClient.post(InTercomConfig.SET_CLOSE_DEVICE_URL, params, new SimpleHttpListener<CloseDeviceResult>() {

            @Override
            public void onSucceed(CloseDeviceResult result) {
                initCloseDeviceResult(result, position);
            }

            @Override
            public void onFailed(CloseDeviceResult result) {
                loadingDialog.closeDialog();
                showToast(result.getDesc(), result.getCode());
            }
        });
    }

    /**
     * Makes the member with the given phone the call target for the main house. On success that
     * position becomes the only selected member.
     */
    private void setCallLevel(String userPhone, final int position) {
        loadingDialog.showDialog();
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("userPhone", userPhone);
        params.put("houseCode", SelletorApplication.Instance().getUserInfo().getMainHouseCode());
        HttpClient.post(InTercomConfig.SET_CLAS_LEVEL_URL, params, new SimpleHttpListener<SetCallLevelResult>() {

            @Override
            public void onSucceed(SetCallLevelResult result) {
                initSetCallLevel(result, position);
            }

            @Override
            public void onFailed(SetCallLevelResult result) {
                loadingDialog.closeDialog();
                showToast(result.getDesc(), result.getCode());
            }
        });
    }

    /**
     * Rebuilds all three lists from a house query reply. A successful reply with no result body
     * shows the device empty view and leaves the current lists untouched.
     */
    private void initFindHouseUserInfosData(FindHouseUserInfosResult findHouseUserInfosResult) {
        loadingDialog.closeDialog();
        if (findHouseUserInfosResult.getCode() == 10000) {
            if (findHouseUserInfosResult.getResult() == null) {
                emptyview.setVisibility(View.VISIBLE);
                return;
            }
            // On the first load the adapters are created around the reply's lists. On later loads
            // the fields are swapped to the new lists and handed to the existing adapters, so the
            // fields and the adapters always point at the same lists.
            if (memberAdapter == null) {
                memberList = new ArrayList<FindHouseUserInfosResult.FindHouseUserInfos.UserInfoVos>();
                memberList = findHouseUserInfosResult.getResult().getUserInfoVos();
                // Members can be switched only when the user's main relation type is "01".
                // MemberAdapter receives this as its isOwner flag.
                memberAdapter = new MemberAdapter(this, memberList, this, SelletorApplication.Instance().getUserInfo().getMainRelationType().equals("01"));
                member_listview.setAdapter(memberAdapter);
            } else {
                List<UserInfoVos> memberList = findHouseUserInfosResult.getResult().getUserInfoVos();
                this.memberList = memberList;
                memberAdapter.setData(memberList);
            }
            if (equipmentAdapter == null) {
                equipmentList = new ArrayList<FindHouseUserInfosResult.FindHouseUserInfos.DeviceInfoVos>();
                equipmentList = findHouseUserInfosResult.getResult().getDeviceInfoVos();
                equipmentAdapter = new EquipmentAdapter(this, equipmentList, this);
                equipment_listview.setAdapter(equipmentAdapter);
            } else {
                List<DeviceInfoVos> equipmentList = findHouseUserInfosResult.getResult().getDeviceInfoVos();
                this.equipmentList = equipmentList;
                equipmentAdapter.setData(equipmentList);
            }
            List<CallNumbers> callNumbers = findHouseUserInfosResult.getResult().getGhomeCloudInterCallNumInfo().getCallNumbers();
            numberAdapter.setData(callNumbers);
            // The device empty view depends only on the device list. An empty device list shows it
            // even when members or call numbers exist.
            if (equipmentList != null && equipmentList.size() > 0) {
                emptyview.setVisibility(View.GONE);
            } else {
                emptyview.setVisibility(View.VISIBLE);
            }
            // The general empty state replaces the divider only when all three lists are null or
            // empty. If any one has rows, the divider shows and the empty state is hidden.
            if((memberList == null || memberList.size() < 1) && (equipmentList == null || equipmentList.size() < 1) 
                    && (callNumbers == null || callNumbers.size() < 1)){
                findViewById(R.id.line_2).setVisibility(View.GONE);
                findViewById(R.id.empty_view_bg).setVisibility(View.VISIBLE);
            }else{
                findViewById(R.id.line_2).setVisibility(View.VISIBLE);
                findViewById(R.id.empty_view_bg).setVisibility(View.GONE);
            }
        } else {
            // A failed query is only logged. Unlike the other requests, no toast is shown.
            LogUtil.e("刷新个人信息失败:" + findHouseUserInfosResult.getDesc());
        }
    }

    @Override
    public void onPersonnelSetState(int posion) {
        // The member is identified to the server by mobile number, not by position.
        setCallLevel(memberList.get(posion).getMobile(), posion);
    }

    @Override
    public void onSetEquipmentState(int position) {
        // A device with status "01" is on, so the user must confirm before it is closed. Any other
        // status opens it right away without asking.
        if("01".equals(equipmentList.get(position).getDeviceStatus())){
            showAlertDialog(position);
        }else{
            openDevice(equipmentList, position);
        }
    }

    private void initSetCallLevel(SetCallLevelResult setCallLevelResult, int posion) {
        loadingDialog.closeDialog();
        if (setCallLevelResult.getCode() == 10000) {
            // Only one member can be selected: with three members and position 1, the statuses
            // become "00", "01", "00". The list is updated locally rather than fetched again.
            for (int i = 0; i < memberList.size(); i++) {
                if(posion == i){
                    memberList.get(i).setStatus("01");
                }else{
                    memberList.get(i).setStatus("00");
                }
            }
            memberAdapter.setData(memberList);
        } else {
            showToast(setCallLevelResult.getDesc(), setCallLevelResult.getCode());
        }
    }

    private void initCloseDeviceResult(CloseDeviceResult closeDeviceResult, int position) {
        loadingDialog.closeDialog();
        if (closeDeviceResult.getCode() == 10000) {
            // The new state is set on the local item instead of reloading. Status "00" shows the
            // toggle as off at the next redraw.
            equipmentList.get(position).setDeviceStatus("00");
            equipmentAdapter.setData(equipmentList);
        } else {
            showToast(closeDeviceResult.getDesc(), closeDeviceResult.getCode());
        }
    }

    private void initOpenDeviceResult(OpenDeviceResult openDeviceResult, int position) {
        loadingDialog.closeDialog();
        if (openDeviceResult.getCode() == 10000) {
            // Status "01" turns the toggle on and makes the next tap on this row ask to close the
            // device.
            equipmentList.get(position).setDeviceStatus("01");
            equipmentAdapter.setData(equipmentList);
        } else {
            showToast(openDeviceResult.getDesc(), openDeviceResult.getCode());
        }
    }
    /**
     * Asks the user to confirm closing cloud intercom for the device at the given position.
     * Confirm sends the close request using the device id as a string. Cancel only dismisses the
     * dialog, and the toggle still shows on because the adapter already redrew it from the
     * unchanged status.
     */
    private void showAlertDialog(final int position){
        new SweetAlertDialog(this).setContentText("是否关闭云对讲，关闭后需要重新开启才能使用云对讲功能？").setConfirmText("确定")
        .setConfirmClickListener(new OnSweetClickListener() {
            
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                closeDevice(equipmentList.get(position).getIntercomDeviceId() + "", position);
                sweetAlertDialog.dismiss();
            }
        }).setCancelText("取消").setCancelClickListener(new OnSweetClickListener() {
            
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
            }
        }).show();
        
    }
}
