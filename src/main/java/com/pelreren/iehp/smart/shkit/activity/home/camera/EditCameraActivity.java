/*
 * Shows one camera device and either finishes adding it or edits an existing one, depending on the
 * isAddCamera intent extra. initView reads the CameraInfoBean from the intent and fills the views.
 * initData then loads the firmware version, the family's floors and rooms, and an EZOpenSDK access
 * token. The title's Finish button checks the name and room, then calls addDevice or updateDevice,
 * first going through getAccessToken when no token is set. getAccessToken's int argument names the
 * operation to resume once the token arrives. floorList, floorNameList and roomNameList are kept
 * index-aligned so currFloorPos and currRoomPos select from all three.
 */
package com.pelreren.iehp.smart.shkit.activity.home.camera;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.SHUIKitImpl;
import com.pelreren.iehp.smart.shkit.activity.MainKitActivity;
import com.pelreren.iehp.smart.shkit.activity.home.AddDeviceActivity;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.bean.CameraInfoBean;
import com.pelreren.iehp.smart.shkit.eventbus.MsgEventBean;
import com.pelreren.iehp.smart.shkit.eventbus.RefreshDeviceEventMsg;
import com.pelreren.iehp.smart.shkit.eventbus.SelectHomePageEvent;
import com.pelreren.iehp.smart.shkit.eventbus.device.HomeDeviceRefreshEvent;
import com.pelreren.iehp.smart.shkit.util.AlertDialogUtil;
import com.pelreren.iehp.smart.shkit.util.ToastUtils;
import com.pelreren.iehp.smart.shkit.view.AddDeviceSucDialog;
import com.pelreren.iehp.smart.shkit.view.SwitchButton;
import com.pelreren.iehp.smart.shkit.view.TitleBar;
import com.pelreren.iehp.smart.shlib.bean.AppInfoBean;
import com.pelreren.iehp.smart.shlib.bean.BaseBean;
import com.pelreren.iehp.smart.shlib.bean.DeviceInfo;
import com.pelreren.iehp.smart.shlib.bean.FloorBean;
import com.pelreren.iehp.smart.shlib.bean.FloorRoomBean;
import com.pelreren.iehp.smart.shlib.bean.RoomBean;
import com.pelreren.iehp.smart.shlib.callback.BaseCallBack;
import com.pelreren.iehp.smart.shlib.callback.FloorsCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetAccessTokenCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetDeviceInfoCallBack;
import com.pelreren.iehp.smart.shlib.service.DevicesService;
import com.pelreren.iehp.smart.shlib.service.EZOpenService;
import com.pelreren.iehp.smart.shlib.service.RoomManagementService;
import com.umeng.analytics.MobclickAgent;
import com.videogo.exception.BaseException;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.bean.EZDeviceVersion;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EditCameraActivity extends BaseActivity {

    @BindView(R2.id.titlebar)
    TitleBar titlebar;

    @BindView(R2.id.et_device)
    TextView etDevice;

    @BindView(R2.id.tv_type)
    TextView tvType;
    @BindView(R2.id.tv_sn)
    TextView tvSn;
    @BindView(R2.id.tv_clause)
    TextView tvClause;
    @BindView(R2.id.tv_factory)
    TextView tvFactory;

    @BindView(R2.id.tv_room)
    TextView tvRoom;
    @BindView(R2.id.room_arrow)
    ImageView roomArrow;

    @BindView(R2.id.rl_room)
    RelativeLayout rlRoom;

    @BindView(R2.id.rl_monitoring)
    RelativeLayout rlMonitoring;

    @BindView(R2.id.switch_common_device)
    SwitchButton switch_common_device;

    @BindView(R2.id.monitor_status)
    TextView monitorStatus;


    @BindView(R2.id.tv_delete)
    TextView tvDelete;


    @BindView(R2.id.tv_version)
    TextView tvVersion;


    /**
     * Comes from the intent and is changed in place as the version, token and chosen room change.
     * After a successful update it is sent back to the caller as the activity result.
     */
    private CameraInfoBean cameraInfoBean;
    /**
     * Index into floorList and floorNameList, with currRoomPos indexing the matching inner room
     * list. In edit mode setFloorsAndRooms sets both to the camera's current placement. Otherwise
     * they stay 0 until the picker writes them.
     */
    private int currFloorPos = 0;
    private int currRoomPos = 0;
    /**
     * Server floors after setFloorsAndRooms has removed those without rooms, so entry i here
     * matches entry i of floorNameList and roomNameList.
     */
    private List<FloorBean> floorList;
    private ArrayList<String> floorNameList;
    /**
     * One list of room names per kept floor; this is the picker's second column.
     */
    private ArrayList<ArrayList<String>> roomNameList;

    /**
     * Chooses addDevice over updateDevice on Finish and hides the delete row. It also makes the
     * common-device switch a local toggle that is applied only after the add succeeds.
     */
    private boolean isAddCamera = false;
    /**
     * When true, a successful delete only posts a refresh and finishes, instead of reopening
     * MainKitActivity.
     */
    private boolean deviceMangerEnter = false;
    /**
     * Operation codes for getAccessToken. After a token is stored they pick addDevice,
     * updateDevice or deleteDevice to resume; NO_OPERATION_TYPE resumes nothing.
     */
    private static final int NO_OPERATION_TYPE = 0;
    private static final int ADD_DEVICE_TYPE = 1;
    private static final int UPDATE_DEVICE_TYPE = 2;
    private static final int DELETE_DEVICE_TYPE = 3;


    /**
     * Sets up the title bar, reads the intent extras and fills the static fields; data loading is
     * left to initData.
     */
    @Override
    public void initView() {
        SHUIKitImpl.getInstance().waitForEZInit();
        titlebar.setTitle(getString(R.string.device_detail_title));
        titlebar.setVisiable(R.id.iv_back);
        titlebar.setRightText(getString(R.string.finish));
        // Finish checks run in order: empty name, then empty room text, then the SDK token. The
        // room text is only filled by setFloorsAndRooms or the picker, so an unchosen room blocks
        // saving.
        titlebar.setOnclick(id -> {
            if (id == R.id.iv_back) {
                showBackTip();
            } else if (id == R.id.tv_right) {
                if (TextUtils.isEmpty(etDevice.getText().toString())) {
                    ToastUtils.showToast(this, R.string.check_device_name);
                    return;
                }
                hideSoftInput();
                if (TextUtils.isEmpty(tvRoom.getText().toString())) {
                    ToastUtils.showToast(this, R.string.choice_please);
                    return;
                }
                // Without a token, the operation is deferred through getAccessToken with the
                // matching type code. For example, in edit mode this calls getAccessToken(2), and
                // its onSuccess then calls updateDevice.
                if (null == EZOpenSDK.getInstance().getEZAccessToken() || TextUtils.isEmpty(EZOpenSDK.getInstance().getEZAccessToken().getAccessToken())) {
                    getAccessToken(isAddCamera ? ADD_DEVICE_TYPE : UPDATE_DEVICE_TYPE);
                } else {
                    if (isAddCamera) {
                        addDevice();
                    } else {
                        updateDevice();
                    }
                }
            }
        });

        // Every branch below dereferences the bean, so the intent must carry a CameraInfoBean
        // under this key.
        cameraInfoBean = (CameraInfoBean) getIntent().getSerializableExtra("cameraInfoBean");
        isAddCamera = getIntent().getBooleanExtra("isAddCamera", false);
        deviceMangerEnter = getIntent().getBooleanExtra("deviceMangerEnter", false);

        // Edit mode shows the stored name, the monitor status and the delete row, then fetches the
        // common-device flag through getDeviceInfo.
        if (!isAddCamera) {
            MobclickAgent.onEvent(this, "device_xqdevice", "设备_设备详情");
            etDevice.setText(cameraInfoBean.getIpcName());
            rlMonitoring.setVisibility(View.GONE);
            monitorStatus.setText(cameraInfoBean.isMonitorStatus() ? R.string.on : R.string.off);
            tvDelete.setVisibility(View.VISIBLE);
            getDeviceInfo();
        } else {
            rlMonitoring.setVisibility(View.GONE);
            tvDelete.setVisibility(View.GONE);
        }

        tvType.setText(cameraInfoBean.getHardModel());
        tvSn.setText(cameraInfoBean.getDeviceSerial());
        // Empty protocol or manufacturer values fall back to localized default strings.
        tvClause.setText(TextUtils.isEmpty(cameraInfoBean.getAgreementType()) ? getString(R.string.device_other) : cameraInfoBean.getAgreementType());
        tvFactory.setText(TextUtils.isEmpty(cameraInfoBean.getManufacturer()) ? getString(R.string.device_third) : cameraInfoBean.getManufacturer());

    }

    /**
     * Starts three independent asynchronous loads. getAccessToken(NO_OPERATION_TYPE) only stores a
     * token, so later Finish or delete taps can skip the fetch.
     */
    @Override
    public void initData() {
        getDeviceVersion();
        getFloorsAndRooms();
        getAccessToken(NO_OPERATION_TYPE);
    }


    /**
     * Edits the device name through AlertDialogUtil's input dialog, passing the clicked TextView
     * and its tag.
     */
    @OnClick({R2.id.et_device})
    public void onEditClick(View view) {
        AlertDialogUtil.getInstance().showInputDialog((TextView) view, (String) view.getTag());
    }


    /**
     * Calls the SDK on a new worker thread and posts view changes back with runOnUiThread, because
     * Android views may only be touched on the UI thread.
     */
    private void getDeviceVersion() {
        new Thread(() -> {
            try {
                EZDeviceVersion ezDeviceVersion = EZOpenSDK.getInstance().getDeviceVersion(cameraInfoBean.getDeviceSerial());
                // The bean is written from the worker thread before the UI post; updateDevice
                // later sends this stored version.
                cameraInfoBean.setDeviceVersion(ezDeviceVersion.getCurrentVersion());
                runOnUiThread(() -> {
                    if (!TextUtils.isEmpty(cameraInfoBean.getDeviceVersion())) {
                        tvVersion.setText(cameraInfoBean.getDeviceVersion());
                        // A non-empty version is also reported to the server through
                        // updateIpcFirmwareVersion.
                        updateIpcFirmwareVersion(cameraInfoBean.getDeviceSerial(), cameraInfoBean.getDeviceVersion());
                    } else {
                        tvVersion.setText("");
                    }
                });
            } catch (BaseException e) {
                // On an SDK exception the stored version is cleared, so a later updateDevice sends
                // an empty string.
                cameraInfoBean.setDeviceVersion("");
                runOnUiThread(() -> tvVersion.setText(""));
            }
        }).start();
    }

    /**
     * Reports the firmware version to the server; all three callbacks ignore the outcome.
     */
    private void updateIpcFirmwareVersion(String deviceSerial, String deviceVersion) {
        EZOpenService.getInstance().updateIpcFirmwareVersion(deviceSerial, deviceVersion, new BaseCallBack() {
            @Override
            public void onSuccess(BaseBean object) {

            }

            @Override
            public void onError(Context context, BaseBean baseBean) {

            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    /**
     * Fetches the current family's floors under a loading dialog and hands them to
     * setFloorsAndRooms.
     */
    private void getFloorsAndRooms() {
        showLoadingDialog();
        RoomManagementService.getInstance().getFloors(userInfo.getCurrentFamilyId(), new FloorsCallBack() {
            @Override
            public void onSuccess(FloorRoomBean object) {
                dismissLoadingDialog();
                // A response without data or floors leaves the lists null. addDevice and
                // updateDevice then refuse to run, and tapping the room row fetches again.
                if (null != object.getData() && null != object.getData().getFloors()) {
                    floorList = object.getData().getFloors();
                    setFloorsAndRooms();
                }
            }

            @Override
            public void onError(Context context, FloorRoomBean baseBean) {
                ToastUtils.showToastLong(context, baseBean.getMsg());
                dismissLoadingDialog();
                // On error the room text falls back to the bean's floor name followed by its room
                // name.
                tvRoom.setText(cameraInfoBean.getFloorName().concat(cameraInfoBean.getRoomName()));
            }

            @Override
            public void onFailure(int code, String msg) {
                // Code 100 shows a network-error toast and codes 29 and 117 go to signOutView;
                // each onFailure below uses the same split.
                if (code == 100) {
                    ToastUtils.showToastLong(context, getString(R.string.network_error));
                } else if (code == 29 || code == 117) {
                    signOutView(msg);
                }
                dismissLoadingDialog();
                tvRoom.setText(cameraInfoBean.getFloorName().concat(cameraInfoBean.getRoomName()));
            }
        });
    }

    /**
     * Builds the picker columns from floorList and, in edit mode, finds the camera's floor and
     * room indices by matching ids.
     */
    private void setFloorsAndRooms() {
        floorNameList = new ArrayList<>();
        roomNameList = new ArrayList<>();
        // Floors without rooms are removed and i is stepped back so the next floor is not skipped.
        // For example, with floors [A (no rooms), B (2 rooms)], i=0 removes A, i becomes -1 then
        // 0, and B at index 0 gives floorNameList [B].
        for (int i = 0; i < floorList.size(); i++) {
            List<RoomBean> rooms = floorList.get(i).getRooms();
            if (null != rooms && !rooms.isEmpty()) {
                floorNameList.add(floorList.get(i).getFloorName());
                // The stored index points into the pruned list, which is the list addDevice and
                // updateDevice index with.
                if (!isAddCamera && cameraInfoBean.getFloorId() == floorList.get(i).getFloorId()) {
                    currFloorPos = i;
                }
                ArrayList<String> roomName = new ArrayList<>();
                for (int j = 0; j < rooms.size(); j++) {
                    roomName.add(rooms.get(j).getRoomName());
                    if (!isAddCamera && cameraInfoBean.getRoomId() == rooms.get(j).getRoomId()) {
                        currRoomPos = j;
                    }
                }
                roomNameList.add(roomName);
            } else {
                floorList.remove(i);
                i--;
            }
        }
        // If no floor has rooms, the selectors stay unset. In add mode tvRoom stays empty, so
        // Finish is blocked.
        if (null == floorNameList || floorNameList.isEmpty()) {
            ToastUtils.showToast(this, R.string.room_remind);
            return;
        }
        // With exactly one floor holding one room there is nothing to choose, so the arrow is
        // hidden. selectFloorRoom also returns early in this case.
        if (floorNameList.size() == 1 && roomNameList.get(0).size() == 1) {
            roomArrow.setVisibility(View.GONE);
        } else {
            roomArrow.setVisibility(View.VISIBLE);
            // Otherwise tvRoom is re-laid out vertically centred and right-aligned with a 90-pixel
            // right margin.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(tvRoom.getLayoutParams());
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            layoutParams.setMargins(0, 0, 90, 0);
            tvRoom.setLayoutParams(layoutParams);
        }
        // Edit mode shows only the room name when there is a single floor, and floor name plus
        // room name when there are several.
        if (!isAddCamera) {
            if (floorNameList.size() == 1) {
                tvRoom.setText(cameraInfoBean.getRoomName());
            } else if (floorNameList.size() > 1) {
                tvRoom.setText(String.format("%s%s", cameraInfoBean.getFloorName(), cameraInfoBean.getRoomName()));

            }
        } else {
            // Add mode auto-fills only a family with a single room; otherwise the user must pick
            // before Finish passes.
            if (floorNameList.size() == 1 && roomNameList.get(0).size() == 1) {
                tvRoom.setText(roomNameList.get(0).get(0));
            }
        }
    }

    /**
     * Fetches a token from the service, installs it in EZOpenSDK and the bean, then resumes the
     * operation named by deviceType.
     */
    private void getAccessToken(int deviceType) {
        showLoadingDialog();
        EZOpenService.getInstance().getAccessToken("YOUR_EZOPEN_APP_KEY", new GetAccessTokenCallBack() {
            @Override
            public void onSuccess(AppInfoBean object) {
                dismissLoadingDialog();
                if (EZOpenSDK.getInstance() != null) {
                    EZOpenSDK.getInstance().setAccessToken(object.getData().getAccessToken());
                    cameraInfoBean.setAccessToken(object.getData().getAccessToken());
                }
                // The token is read back from the SDK rather than from the response, so a token
                // that did not take effect reports failure instead of resuming.
                if (EZOpenSDK.getInstance().getEZAccessToken() == null || TextUtils.isEmpty(EZOpenSDK.getInstance().getEZAccessToken().getAccessToken())) {
                    ToastUtils.showToast(EditCameraActivity.this, R.string.get_token_failed);
                } else {
                    hideSoftInput();
                    if (deviceType == ADD_DEVICE_TYPE) {
                        addDevice();
                    } else if (deviceType == UPDATE_DEVICE_TYPE) {
                        updateDevice();
                    } else if (deviceType == DELETE_DEVICE_TYPE) {
                        deleteDevice();
                    }
                }
            }

            @Override
            public void onError(Context context, AppInfoBean baseBean) {
                dismissLoadingDialog();
                ToastUtils.showToast(EditCameraActivity.this, R.string.app_token_error);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (code == 100) {
                    ToastUtils.showToastLong(context, getString(R.string.network_error));
                } else if (code == 29 || code == 117) {
                    signOutView(msg);
                }
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Checks the token again because the retry paths can reach here without one. A missing token
     * triggers a fetch with no follow-up, so the user must tap Finish again.
     */
    private void addDevice() {
        if (EZOpenSDK.getInstance().getEZAccessToken() == null || TextUtils.isEmpty(EZOpenSDK.getInstance().getEZAccessToken().getAccessToken())) {
            ToastUtils.showToast(this, R.string.get_token_failed);
            getAccessToken(NO_OPERATION_TYPE);
            return;
        }
        // Needs the floor and room lists from setFloorsAndRooms before the picker positions can be
        // used.
        if (null == floorNameList || floorNameList.isEmpty() || null == roomNameList || roomNameList.isEmpty()) {
            ToastUtils.showToast(this, R.string.add_device_room);
            return;
        }
        // The room id comes from the pruned floorList at the selected positions. For example,
        // currFloorPos 1 and currRoomPos 0 take the first room of the second kept floor.
        long roomId = floorList.get(currFloorPos).getRooms().get(currRoomPos).getRoomId();
        showLoadingDialog();
        EZOpenService.getInstance().addDevice(userInfo.getCurrentFamilyId(), EZOpenSDK.getInstance().getEZAccessToken().getAccessToken(),
                etDevice.getText().toString(), cameraInfoBean.getModelName(),
                cameraInfoBean.getDeviceModel(), cameraInfoBean.getDeviceSerial(), cameraInfoBean.getValidateCode(), roomId, cameraInfoBean.getSsid(), new BaseCallBack() {
                    @Override
                    public void onSuccess(BaseBean object) {
                        dismissLoadingDialog();
                        MobclickAgent.onEvent(EditCameraActivity.this, "device_tjdevice", "设备_添加设备");
                        // With the switch on, the common-device flag is set first and
                        // setCommonDevice then shows the success dialog; otherwise the dialog is
                        // shown at once.
                        if (switch_common_device.isOpened()) {
                            setCommonDevice(1);
                        } else {
                            showSuccessDialog();
                        }

                    }

                    @Override
                    public void onError(Context context, BaseBean baseBean) {
                        dismissLoadingDialog();
                        // Error code 10002 refreshes the token and retries the add through
                        // getAccessToken(ADD_DEVICE_TYPE); any other error offers a retry dialog.
                        if (baseBean.getCode() == 10002) {
                            getAccessToken(ADD_DEVICE_TYPE);
                        } else {
                            showFailDialog();
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (code == 100) {
                            ToastUtils.showToastLong(context, getString(R.string.network_error));
                        } else if (code == 29 || code == 117) {
                            signOutView(msg);
                        }
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * Success dialog that cannot be cancelled. Its listener posts an enterRoom event carrying the
     * bean's room id, then opens MainKitActivity for choice 0 or AddDeviceActivity otherwise, both
     * with CLEAR_TOP, and finishes.
     */
    private void showSuccessDialog() {
        AddDeviceSucDialog dialog = new AddDeviceSucDialog(this, 1);
        dialog.setCancelable(false);
        dialog.setClickListener(integer -> {
            EventBus.getDefault().post(new MsgEventBean("enterRoom:" + cameraInfoBean.getRoomId()));
            if (integer == 0) {
                EventBus.getDefault().post(new SelectHomePageEvent(0));
                Intent intent = new Intent(this, MainKitActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, AddDeviceActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
            finish();
        });
        dialog.show();
    }

    /**
     * Failure dialog: choice 1 calls addDevice again, and any other choice only dismisses it.
     */
    private void showFailDialog() {
        AddDeviceSucDialog dialog = new AddDeviceSucDialog(this, 0);
        dialog.setCancelable(false);
        dialog.setClickListener(integer -> {
            dialog.dismiss();
            if (integer == 1) {
                addDevice();
            }
        });
        dialog.show();
    }


    /**
     * Same token and list preconditions as addDevice, but it sends the name, serial, chosen room
     * and stored firmware version for an existing device.
     */
    private void updateDevice() {
        if (EZOpenSDK.getInstance().getEZAccessToken() == null || TextUtils.isEmpty(EZOpenSDK.getInstance().getEZAccessToken().getAccessToken())) {
            ToastUtils.showToast(this, R.string.get_token_failed);
            getAccessToken(NO_OPERATION_TYPE);
            return;
        }
        if (null == floorNameList || floorNameList.isEmpty() || null == roomNameList || roomNameList.isEmpty()) {
            ToastUtils.showToast(this, R.string.add_device_room);
            return;
        }
        long roomId = floorList.get(currFloorPos).getRooms().get(currRoomPos).getRoomId();
        showLoadingDialog();
        EZOpenService.getInstance().updateDevice(userInfo.getCurrentFamilyId(), EZOpenSDK.getInstance().getEZAccessToken().getAccessToken(),
                etDevice.getText().toString(), cameraInfoBean.getDeviceSerial(), roomId, cameraInfoBean.getDeviceVersion(), new BaseCallBack() {
                    @Override
                    public void onSuccess(BaseBean object) {
                        dismissLoadingDialog();
                        // Posts enterRoom:-1 when the screen was entered from the all-rooms view,
                        // otherwise the bean's room id, followed by a device-list refresh.
                        EventBus.getDefault().post(new MsgEventBean("enterRoom:" + (cameraInfoBean.isAllRoomEnter() ? -1L : cameraInfoBean.getRoomId())));
                        EventBus.getDefault().post(new RefreshDeviceEventMsg());
                        ToastUtils.showToastLong(context, R.string.update_suc, R.mipmap.mf_ico_ccg);

                        // Copies the chosen name, floor and room into the bean and returns it with
                        // RESULT_OK so the caller sees the new values.
                        cameraInfoBean.setIpcName(etDevice.getText().toString());
                        cameraInfoBean.setFloorName(floorNameList.get(currFloorPos));
                        cameraInfoBean.setFloorId(floorList.get(currFloorPos).getFloorId());
                        cameraInfoBean.setRoomId(roomId);
                        cameraInfoBean.setRoomName(roomNameList.get(currFloorPos).get(currRoomPos));
                        Intent intent = new Intent();
                        intent.putExtra("cameraInfoBean", cameraInfoBean);
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public void onError(Context context, BaseBean baseBean) {
                        dismissLoadingDialog();
                        // Error code 10002 refreshes the token and retries through
                        // getAccessToken(UPDATE_DEVICE_TYPE); other errors show the server
                        // message.
                        if (baseBean.getCode() == 10002) {
                            getAccessToken(UPDATE_DEVICE_TYPE);
                        } else {
                            ToastUtils.showToastLong(context, baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (code == 100) {
                            ToastUtils.showToastLong(context, getString(R.string.network_error));
                        } else if (code == 29 || code == 117) {
                            signOutView(msg);
                        }
                        dismissLoadingDialog();
                    }
                });
    }


    /**
     * Loads the device record only to set the common-device switch, which is on when commonStatus
     * is 1.
     */
    private void getDeviceInfo() {
        DevicesService.getInstance().getDeviceInfo(userInfo.getCurrentFamilyId(), cameraInfoBean.getAgreementId(), cameraInfoBean.getManufacturerId(), cameraInfoBean.getIpcId(), new GetDeviceInfoCallBack() {
            @Override
            public void onSuccess(DeviceInfo object) {
                switch_common_device.setOpened(object.getData().getCommonStatus() == 1);
            }

            @Override
            public void onError(Context context, DeviceInfo baseBean) {
                showToast(baseBean.getMsg());
            }

            @Override
            public void onFailure(int code, String msg) {
                showToast(msg);
            }
        });
    }

    /**
     * Runs after the delete confirmation or after a token refresh. A missing token triggers a
     * fetch with no follow-up.
     */
    private void deleteDevice() {

        if (EZOpenSDK.getInstance().getEZAccessToken() == null || TextUtils.isEmpty(EZOpenSDK.getInstance().getEZAccessToken().getAccessToken())) {
            ToastUtils.showToast(this, R.string.get_token_failed);
            getAccessToken(NO_OPERATION_TYPE);
            return;
        }
        showLoadingDialog();
        EZOpenService.getInstance().deleteDevice(EZOpenSDK.getInstance().getEZAccessToken().getAccessToken(), cameraInfoBean.getDeviceSerial(), cameraInfoBean.getIpcId(), new BaseCallBack() {
            @Override
            public void onSuccess(BaseBean object) {
                MobclickAgent.onEvent(EditCameraActivity.this, "device_scdevice", "设备_删除设备");
                dismissLoadingDialog();
                ToastUtils.showToastLong(context, R.string.delete_device_suc, R.mipmap.mf_ico_ccg);
                // Opened from device management, the screen only refreshes and closes. Otherwise
                // it posts the room event and returns to MainKitActivity with CLEAR_TOP.
                if (deviceMangerEnter) {
                    EventBus.getDefault().post(new RefreshDeviceEventMsg());
                    finish();
                } else {
                    EventBus.getDefault().post(new MsgEventBean("enterRoom:" + (cameraInfoBean.isAllRoomEnter() ? -1L : cameraInfoBean.getRoomId())));
                    Intent intent = new Intent(EditCameraActivity.this, MainKitActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onError(Context context, BaseBean baseBean) {
                dismissLoadingDialog();
                // Error code 10002 refreshes the token and retries the delete through
                // getAccessToken(DELETE_DEVICE_TYPE).
                if (baseBean.getCode() == 10002) {
                    getAccessToken(DELETE_DEVICE_TYPE);
                } else {
                    ToastUtils.showToastLong(context, baseBean.getMsg());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (code == 100) {
                    ToastUtils.showToastLong(context, getString(R.string.network_error));
                } else if (code == 29 || code == 117) {
                    signOutView(msg);
                }
                dismissLoadingDialog();
            }
        });
    }


    @OnClick({R2.id.rl_room, R2.id.rl_monitoring, R2.id.tv_delete, R2.id.switch_common_device})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.rl_room) {
            hideSoftInput();
            selectFloorRoom(currFloorPos, currRoomPos);
        } else if (id == R.id.rl_monitoring) {
            // Request code 1 is matched in onActivityResult to update the monitor status text.
            CameraMonitorActivity.start(this, cameraInfoBean, 1);
        } else if (id == R.id.tv_delete) {
            // Deletion happens only after the two-button confirmation dialog.
            AlertDialogUtil.getInstance().showDeleteSecondButtonDialog(this, getString(R.string.delete_device), () -> deleteDevice());
        } else if (id == R.id.switch_common_device) {
            // While adding, the switch only flips locally and addDevice applies it later. In edit
            // mode the opposite of the current state is sent, and the switch flips only in
            // setCommonDevice's onSuccess.
            if (isAddCamera) {
                switch_common_device.setOpened(!switch_common_device.isOpened());
            } else {
                setCommonDevice(switch_common_device.isOpened() ? 0 : 1);
            }
        }
    }

    /**
     * Sends the common-device flag. In add mode the device already exists, so success, error and
     * failure all end at showSuccessDialog.
     */
    private void setCommonDevice(int commonStatus) {
        showLoadingDialog();
        DevicesService.getInstance().setCommonDevice(userInfo.getCurrentFamilyId(), cameraInfoBean.getDeviceSerial(), commonStatus, cameraInfoBean.getAgreementId(), new BaseCallBack() {
            @Override
            public void onSuccess(BaseBean object) {
                dismissLoadingDialog();
                EventBus.getDefault().post(new HomeDeviceRefreshEvent());
                if (isAddCamera) {
                    showSuccessDialog();
                } else {
                    // In edit mode the switch is flipped here, after the server accepts the
                    // change, and a toast reports the new state.
                    switch_common_device.setOpened(!switch_common_device.isOpened());
                    if (switch_common_device.isOpened()) {
                        showToastSuc("已推荐成功");
                    } else {
                        showToastSuc("已取消推荐");
                    }
                }

            }

            @Override
            public void onError(Context context, BaseBean baseBean) {
                dismissLoadingDialog();
                showToast(baseBean.getMsg());
                if (isAddCamera) {
                    EventBus.getDefault().post(new HomeDeviceRefreshEvent());
                    showSuccessDialog();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                dismissLoadingDialog();
                showToast(msg);
                if (isAddCamera) {
                    EventBus.getDefault().post(new HomeDeviceRefreshEvent());
                    showSuccessDialog();
                }
            }
        });
    }

    /**
     * The parameters shadow the fields and only seed the picker's initial selection; the listener
     * writes the fields through EditCameraActivity.this.
     */
    private void selectFloorRoom(int currFloorPos, int currRoomPos) {
        // With no lists yet, the rooms are fetched again instead of opening the picker.
        if (null == floorNameList || floorNameList.isEmpty()) {
            getFloorsAndRooms();
            return;
        }
        if (floorNameList.size() == 1 && roomNameList.get(0).size() == 1) {
            return;
        }
        OptionsPickerView pvOptions = new OptionsPickerView(this);
        // One kept floor gives a one-column room picker; several floors give a linked two-column
        // picker.
        if (floorNameList.size() <= 1) {
            pvOptions.setPicker(roomNameList.get(0));
            pvOptions.setSelectOptions(currRoomPos);
        } else {
            pvOptions.setPicker(floorNameList, roomNameList, true);
            pvOptions.setSelectOptions(currFloorPos, currRoomPos);
        }
        pvOptions.setCancelable(true);
        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int floorPos, int roomPos, int optionsType) {
                // with a single floor the picker only lists rooms, so the first index is the room
                if (floorNameList.size() <= 1) {
                    cameraInfoBean.setRoomId(floorList.get(0).getRooms().get(floorPos).getRoomId());
                    tvRoom.setText(roomNameList.get(0).get(floorPos));
                    EditCameraActivity.this.currFloorPos = 0;
                    EditCameraActivity.this.currRoomPos = floorPos;
                } else {
                    // For example, with floors [F1, F2] and rooms [[A], [B, C]], choosing (1, 1)
                    // stores C's id, shows "F2" followed by "C", and sets the positions to 1 and
                    // 1.
                    cameraInfoBean.setRoomId(floorList.get(floorPos).getRooms().get(roomPos).getRoomId());
                    tvRoom.setText(floorNameList.get(floorPos).concat(roomNameList.get(floorPos).get(roomPos)));
                    EditCameraActivity.this.currFloorPos = floorPos;
                    EditCameraActivity.this.currRoomPos = roomPos;
                }
            }

            @Override
            public void onReset() {

            }
        });
        pvOptions.show();
    }

    /**
     * Request code 1 comes from CameraMonitorActivity; a RESULT_OK result carries the new monitor
     * switch state for the status text.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && resultCode == RESULT_OK) {
            boolean status = data.getBooleanExtra("switchButtonStatus", false);
            monitorStatus.setText(status ? R.string.on : R.string.off);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_cameras;
    }

    /**
     * In add mode, leaving asks for confirmation first because it abandons the add flow; in edit
     * mode it closes at once.
     */
    private void showBackTip() {
        if (isAddCamera) {
            AlertDialogUtil.getInstance().showSureSecondButtonDialog(this, "离开当前页面将退出添加设备流程,确认退出吗?", () -> finish());
        } else {
            finish();
        }
    }

    /**
     * The system back key uses the same confirmation as the title bar's back icon.
     */
    @Override
    public void onBackPressed() {
        showBackTip();
    }
}
