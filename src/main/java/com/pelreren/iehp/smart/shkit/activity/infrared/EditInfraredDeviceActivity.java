/*
 * Edits the settings of an infrared remote-control device attached to a parent infrared
 * controller, or finishes adding a new one. The caller passes an InfraredInfoBean through start(),
 * and its isAddInfrared flag picks the mode. In add mode, saving goes through KKService and then a
 * success dialog that either returns home or starts another add. In edit mode, saving goes through
 * DevicesService.updateDevice, and the screen also offers delete and the "common device" switch.
 * Once loaded, the floor/room table from getFloors feeds the room picker and the room id that gets
 * saved; both modes share the bean, the table and the current floor/room positions.
 */
package com.pelreren.iehp.smart.shkit.activity.infrared;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.ams.common.util.StringUtil;
import com.garrozo.iehp.pelreren.iehp.util.DeviceFileUtil;
import com.bigkoo.pickerview.OptionsPickerView;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.activity.MainKitActivity;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.bean.FloorBean;
import com.pelreren.iehp.smart.shkit.bean.RoomBean;
import com.pelreren.iehp.smart.shkit.eventbus.MsgEventBean;
import com.pelreren.iehp.smart.shkit.eventbus.RefreshDeviceEventMsg;
import com.pelreren.iehp.smart.shkit.eventbus.SelectHomePageEvent;
import com.pelreren.iehp.smart.shkit.eventbus.UpdateScanDeviceEvent;
import com.pelreren.iehp.smart.shkit.util.AlertDialogUtil;
import com.pelreren.iehp.smart.shkit.util.DeviceResetUtil;
import com.pelreren.iehp.smart.shkit.util.ToastUtils;
import com.pelreren.iehp.smart.shkit.view.AddDeviceSucDialog;
import com.pelreren.iehp.smart.shkit.view.SwitchButton;
import com.pelreren.iehp.smart.shkit.view.TitleBar;
import com.pelreren.iehp.smart.shlib.bean.BaseBean;
import com.pelreren.iehp.smart.shlib.bean.DeviceInfo;
import com.pelreren.iehp.smart.shlib.bean.FloorRoomBean;
import com.pelreren.iehp.smart.shlib.bean.InfraredInfoBean;
import com.pelreren.iehp.smart.shlib.bean.base.StringBaseBean;
import com.pelreren.iehp.smart.shlib.callback.BaseCallBack;
import com.pelreren.iehp.smart.shlib.callback.FloorsCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetDeviceInfoCallBack;
import com.pelreren.iehp.smart.shlib.callback.SaveInfraredDeviceCallBack;
import com.pelreren.iehp.smart.shlib.service.DevicesService;
import com.pelreren.iehp.smart.shlib.service.KKService;
import com.pelreren.iehp.smart.shlib.service.RoomManagementService;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import xiaofei.library.hermeseventbus.HermesEventBus;

/**
 * Screen activity whose views are bound by ButterKnife through R2 ids; the layout comes from
 * getLayoutId and the base class calls initView and initData.
 */
public class EditInfraredDeviceActivity extends BaseActivity {

    @BindView(R2.id.titlebar)
    TitleBar titlebar;
    @BindView(R2.id.etDevice)
    TextView etDevice;
    @BindView(R2.id.roomArrow)
    ImageView roomArrow;
    @BindView(R2.id.tvRoom)
    TextView tvRoom;
    @BindView(R2.id.tvInfrared)
    TextView tvInfrared;
    @BindView(R2.id.tvType)
    TextView tvType;
    @BindView(R2.id.tvSn)
    TextView tvSn;
    @BindView(R2.id.rl_common_device)
    RelativeLayout rl_common_device;
    @BindView(R2.id.switch_common_device)
    SwitchButton switch_common_device;
    @BindView(R2.id.tvDelete)
    TextView tvDelete;
    /**
     * Device state shared by every step; it is read from the intent in initView, and the room
     * picker, getFloors and the save callbacks all update it.
     */
    private InfraredInfoBean infraredInfoBean;

    /**
     * Holds the names and ids of floors that have at least one room, in server order; a floor with
     * no rooms is left out, so indexes here are not the server's floor indexes.
     */
    private FloorBean hasRoomFloorBean = new FloorBean();
    /**
     * Per-floor room names and ids, as nested lists whose outer index matches hasRoomFloorBean;
     * for example, floors A(r1,r2), B(), C(r3) give floor names [A,C] and room names
     * [[r1,r2],[r3]].
     */
    private RoomBean roomBean = new RoomBean();
    /**
     * Index into hasRoomFloorBean of the selected floor; updateInfraredDevice uses it with
     * currRoomPos to pick the room id it sends.
     */
    private int currFloorPos = 0;
    /**
     * Index of the selected room within the room list of floor currFloorPos, not across all rooms.
     */
    private int currRoomPos = 0;

    /**
     * Passes the bean as a Serializable extra under the key that initView reads back, so the two
     * keys must stay equal.
     */
    public static void start(Context context,InfraredInfoBean infraredInfoBean){
        Intent intent = new Intent(context,EditInfraredDeviceActivity.class);
        intent.putExtra("infraredInfoBean",infraredInfoBean);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_infrared_device;
    }

    @Override
    public void initView() {
        titlebar.setTitle(getString(R.string.controller_settings));
        titlebar.setVisiable(R.id.tvBack);
        titlebar.setVisiable(R.id.tv_right);
        titlebar.setRightText(getString(R.string.save));

        // The clicked id decides the action: back shows the same exit check as the system back
        // key, and the right "save" text first checks the name and the room before saving.
        titlebar.setOnclick((fag) -> {
            if (fag == R.id.tvBack) {
                showBackTip();
            } else if (fag == R.id.tv_right) {
                if (StringUtil.isEmpty(etDevice.getText().toString())){
                    ToastUtils.showToast(this, getString(R.string.add_device_name_error2));
                    return;
                }
                // A room id of 0 or less means no room is chosen; add mode starts at 0, and only
                // getFloors or the picker set a real id.
                if (infraredInfoBean.getRoomId() <= 0){
                    ToastUtils.showToast(this,getString(R.string.editmic_no_select_room));
                    return;
                }
                // The same button creates the device in add mode and updates it in edit mode.
                if (infraredInfoBean.isAddInfrared()){
                    saveInfraredDevice();
                }else {
                    updateInfraredDevice();
                }
            }
        });

        // The bean is read after the title listener is set; this works because the listener only
        // runs on a later click.
        infraredInfoBean = (InfraredInfoBean) getIntent().getSerializableExtra("infraredInfoBean");
        // Edit mode shows the saved name and the delete button, then fetches live details; add
        // mode clears the room id so the user, or getFloors, must supply one before saving.
        if (!infraredInfoBean.isAddInfrared()){
            MobclickAgent.onEvent(this, "device_xqdevice", "设备_设备详情");
            etDevice.setText(infraredInfoBean.getDeviceName());
            tvDelete.setVisibility(View.VISIBLE);
            getDeviceInfo();
        }else {
            infraredInfoBean.setRoomId(0L);
            tvDelete.setVisibility(View.GONE);
        }

        tvInfrared.setText(infraredInfoBean.getParentDeviceName());
        // Missing model and serial values fall back to placeholder strings rather than showing
        // blank fields.
        if (TextUtils.isEmpty(infraredInfoBean.getDeviceModelStr())){
            tvType.setText(getString(R.string.add_device_other_type));
        }else {
            tvType.setText(infraredInfoBean.getDeviceModelStr());
        }
        if (TextUtils.isEmpty(infraredInfoBean.getDeviceSn())){
            tvSn.setText(getString(R.string.add_device_DSN));
        }else {
            tvSn.setText(infraredInfoBean.getDeviceSn());
        }
    }

    /**
     * 获取设备详情
     */
    private void getDeviceInfo() {
        // Fetches the current device record so the parent name and common switch show the server's
        // values, not the ones passed in the intent.
        DevicesService.getInstance().getDeviceInfo(userInfo.getCurrentFamilyId(), infraredInfoBean.getAgreementId(), infraredInfoBean.getManufacturerId(),
                infraredInfoBean.getDeviceId(),
                new GetDeviceInfoCallBack() {
                    @Override
                    public void onSuccess(DeviceInfo responseBody) {
                        tvInfrared.setText(responseBody.getData().getParentDeviceName());
                        // A commonStatus of exactly 1 turns the switch on; any other value leaves
                        // it off.
                        switch_common_device.setOpened(responseBody.getData().getCommonStatus() == 1);
                    }

                    @Override
                    public void onError(Context context, DeviceInfo responseBody) {
                        showToastErr(responseBody.getMsg());
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        showToastErr(msg);
                    }
                });
    }

    @Override
    public void initData() {
        // Loads the floor/room table as soon as the screen starts, so the picker and the default
        // room are ready before the user saves.
        getFloors();
    }

    /**
     * Builds the floor/room table from the server and then picks what the room row shows and, in
     * add mode or when there is only one room, the room id.
     */
    private void getFloors() {
        showLoadingDialog();
        RoomManagementService.getInstance().getFloors(userInfo.getCurrentFamilyId(),
                new FloorsCallBack() {
                    @Override
                    public void onSuccess(FloorRoomBean floorRoomBean) {
                        dismissLoadingDialog();
                        // With no data or no floor list, the old table and the room text stay as
                        // they were.
                        if (floorRoomBean.getData() == null || floorRoomBean.getData().getFloors() == null) {
                            return;
                        }
                        // The lists are replaced on every call, so a retry from selectFloorRoom
                        // starts fresh instead of appending to the last table.
                        hasRoomFloorBean.setFloorName(new ArrayList<>());
                        hasRoomFloorBean.setFloorId(new ArrayList<>());
                        roomBean.setRoomName(new ArrayList<>());
                        roomBean.setRoomId(new ArrayList<>());
                        for (int i = 0; i < floorRoomBean.getData().getFloors().size(); i++) {
                            if (floorRoomBean.getData().getFloors().get(i).getRooms().size() > 0) {
                                hasRoomFloorBean.getFloorName().add(floorRoomBean.getData().getFloors().get(i).getFloorName());
                                hasRoomFloorBean.getFloorId().add(floorRoomBean.getData().getFloors().get(i).getFloorId());

                                // The inner lists are added only for floors that have rooms, and
                                // size()-1 targets the list just added, which keeps roomBean
                                // aligned with hasRoomFloorBean.
                                roomBean.getRoomName().add(new ArrayList<String>());
                                roomBean.getRoomId().add(new ArrayList<Long>());
                                for (int j = 0; j < floorRoomBean.getData().getFloors().get(i).getRooms().size(); j++) {
                                    roomBean.getRoomName().get(roomBean.getRoomName().size()-1).add(floorRoomBean.getData().getFloors().get(i).getRooms().get(j).getRoomName());
                                    roomBean.getRoomId().get(roomBean.getRoomId().size()-1).add(floorRoomBean.getData().getFloors().get(i).getRooms().get(j).getRoomId());
                                    // In edit mode, the room matching the saved room id gives
                                    // currRoomPos as its index within its own floor; a later floor
                                    // with the same room id would overwrite it.
                                    if (!infraredInfoBean.isAddInfrared() && infraredInfoBean.getRoomId() == floorRoomBean.getData().getFloors().get(i).getRooms().get(j).getRoomId()) {
                                        currRoomPos = j;
                                    }
                                }
                            }
                        }
                        // A second pass maps the saved floor id to its index among floors with
                        // rooms; with no match, currFloorPos keeps its old value.
                        for (int i = 0; i < hasRoomFloorBean.getFloorId().size(); i++) {
                            if (!infraredInfoBean.isAddInfrared() && infraredInfoBean.getFloorId() == hasRoomFloorBean.getFloorId().get(i)) {
                                currFloorPos = i;
                            }
                        }
                        if (hasRoomFloorBean.getFloorName() != null && hasRoomFloorBean.getFloorName().size() > 0) {
                            // With exactly one floor holding exactly one room, the room is fixed:
                            // the arrow is hidden, both positions reset to 0, and that room's id
                            // is stored even in edit mode.
                            if (hasRoomFloorBean.getFloorName().size() == 1 && roomBean.getRoomName().get(0).size() == 1) {
                                roomArrow.setVisibility(View.GONE);
                                currFloorPos = 0;
                                currRoomPos = 0;
                                infraredInfoBean.setRoomId(roomBean.getRoomId().get(currFloorPos).get(currRoomPos));
                            } else {
                                roomArrow.setVisibility(View.VISIBLE);
                                // When the arrow is shown, the room text is placed right-aligned
                                // and vertically centred with a 10-pixel right margin.
                                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(tvRoom.getLayoutParams());
                                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                                layoutParams.setMargins(0,0,10,0);
                                tvRoom.setLayoutParams(layoutParams);
                            }
                            // Edit mode shows the saved names (the room alone for one floor, floor
                            // name plus room name for several); add mode shows and selects the
                            // first room of the first floor.
                            if (!infraredInfoBean.isAddInfrared()) {
                                if (hasRoomFloorBean.getFloorName().size() ==1) {
                                    tvRoom.setText(infraredInfoBean.getRoomName());
                                }else if (hasRoomFloorBean.getFloorName().size() > 1){
                                    tvRoom.setText(infraredInfoBean.getFloorName().concat(infraredInfoBean.getRoomName()));
                                }
                            } else {
                                if (hasRoomFloorBean.getFloorName().size() == 1) {
                                    tvRoom.setText(roomBean.getRoomName().get(0).get(0));
                                    infraredInfoBean.setRoomId(roomBean.getRoomId().get(0).get(0));
                                } else if (hasRoomFloorBean.getFloorName().size() > 1) {
                                    tvRoom.setText(hasRoomFloorBean.getFloorName().get(0).concat(roomBean.getRoomName().get(0).get(0)));
                                    infraredInfoBean.setRoomId(roomBean.getRoomId().get(0).get(0));
                                }
                            }
                        } else {
                            // No floor has a room, so add mode keeps room id 0 and save stays
                            // blocked until a room exists.
                            ToastUtils.showToast(EditInfraredDeviceActivity.this,R.string.setting_create_room);
                        }
                    }

                    @Override
                    public void onError(Context context, FloorRoomBean floorRoomBean) {
                        dismissLoadingDialog();
                        ToastUtils.showToastLong(context, floorRoomBean.getMsg());
                        // On a server error the room row falls back to the names carried in the
                        // bean.
                        tvRoom.setText(infraredInfoBean.getFloorName().concat(infraredInfoBean.getRoomName()));
                    }

                    @Override
                    public void onFailure(int code, String error) {
                        // Codes 29 and 117 sign the user out with the message, code 100 shows the
                        // network failure text, and any other code only closes the loading dialog;
                        // the save, update and delete callbacks handle codes the same way.
                        if (code == 29 || code == 117) {
                            signOutView(error);
                        } else if (code == 100) {
                            ToastUtils.showToastLong(context, getString(R.string.internet_fail));
                        }
                        dismissLoadingDialog();
                        tvRoom.setText(infraredInfoBean.getFloorName().concat(infraredInfoBean.getRoomName()));
                    }
                });
    }

    /**
     * Creates the remote on the server from the bean's parent device, brand and key data, with the
     * typed name and the chosen room id.
     */
    private void saveInfraredDevice(){
        showLoadingDialog();
        KKService.getInstance().saveInfraredDevice(userInfo.getCurrentFamilyId(), infraredInfoBean.getParentDeviceId(), infraredInfoBean.getParentDeviceSn(),
                infraredInfoBean.getKkDeviceType(), infraredInfoBean.getAgreementId(), infraredInfoBean.getManufacturerId(), infraredInfoBean.getBrandId(),
                infraredInfoBean.getRoomId(), infraredInfoBean.getRemoteId(), etDevice.getText().toString(), infraredInfoBean.getRemoteParam(), infraredInfoBean.getRemoteType(),
                infraredInfoBean.getRemoteKeyValues(), new SaveInfraredDeviceCallBack() {
                    @Override
                    public void onSuccess(StringBaseBean stringBaseBean) {
                        dismissLoadingDialog();
                        // The returned data becomes the device serial; setCommonDevice and the
                        // success dialog use it, so it must be stored before either is called.
                        infraredInfoBean.setDeviceSn(stringBaseBean.getData());
                        if (infraredInfoBean.isAddInfrared()){
                            MobclickAgent.onEvent(EditInfraredDeviceActivity.this, "device_tjdevice", "设备_添加设备");
                            // If the user turned the common switch on during the add, the device
                            // is marked on the server first, and setCommonDevice then shows the
                            // success dialog.
                            if (switch_common_device.isOpened()){
                                setCommonDevice(1);
                            }else {
                                showSuccessDialog();
                            }
                        }else {
                            // The enterRoom event carries -1 when the screen was opened from the
                            // all-rooms view, otherwise the room id.
                            EventBus.getDefault().post(new MsgEventBean("enterRoom:" + (infraredInfoBean.isAllRoomEnter() ? -1L : infraredInfoBean.getRoomId())));
                            EventBus.getDefault().post(new MsgEventBean("updatedevicename:" + etDevice.getText().toString()));
                            HermesEventBus.getDefault().post(new RefreshDeviceEventMsg());
                            finish();
                        }
                    }

                    @Override
                    public void onError(Context context, StringBaseBean stringBaseBean) {
                        dismissLoadingDialog();
                        // For code 92, an enterRoom:0 event is posted and the device-not-exist
                        // handling runs before the message is shown.
                        if (stringBaseBean.getCode() == 92) {
                            EventBus.getDefault().post(new MsgEventBean("enterRoom:0"));
                            DeviceResetUtil.getInstance().DeviceNotExist(EditInfraredDeviceActivity.this, "");
                        }
                        ToastUtils.showToastLong(context, stringBaseBean.getMsg());
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (code == 29 || code == 117) {
                            signOutView(msg);
                        } else if (code == 100) {
                            ToastUtils.showToastLong(context, getString(R.string.internet_fail));
                        }
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * Returns quietly when the room table never loaded, because the room id below is read from
     * that table.
     */
    private void updateInfraredDevice() {
        if (roomBean.getRoomId() == null || roomBean.getRoomId().size() <= 0) {
            return;
        }
        showLoadingDialog();
        // The room id sent is taken from roomBean at currFloorPos/currRoomPos, which the picker
        // and getFloors keep in step with the bean's room id.
        DevicesService.getInstance().updateDevice(userInfo.getCurrentFamilyId(), infraredInfoBean.getAgreementId(),infraredInfoBean.getManufacturerId(),
                roomBean.getRoomId().get(currFloorPos).get(currRoomPos), infraredInfoBean.getDeviceId(), infraredInfoBean.getDeviceSn(), infraredInfoBean.getKkDeviceType(),
                etDevice.getText().toString(), null, "", new BaseCallBack() {

                    @Override
                    public void onSuccess(BaseBean responseBody) {
                        dismissLoadingDialog();

                        // Tells listeners which room to show and the new name, then posts a
                        // cross-process refresh before closing.
                        EventBus.getDefault().post(new MsgEventBean("enterRoom:"
                                + (infraredInfoBean.isAllRoomEnter() ? -1L : infraredInfoBean.getRoomId())));
                        EventBus.getDefault().post(new MsgEventBean("updatedevicename:" + etDevice.getText().toString()));
                        HermesEventBus.getDefault().post(new RefreshDeviceEventMsg(etDevice.getText().toString(), false));
                        finish();


                    }

                    @Override
                    public void onError(Context context, BaseBean errorInfo) {
                        dismissLoadingDialog();
                        ToastUtils.showToastLong(context,errorInfo.getMsg());

                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (code == 29 || code == 117) {
                            signOutView(msg);
                        } else if (code == 100) {
                            ToastUtils.showToastLong(context, getString(R.string.internet_fail));
                        }

                        dismissLoadingDialog();
                    }

                });

    }

    /**
     * Runs only after the user confirms the delete dialog from onViewClicked.
     */
    private void deleteInfraredDevice() {
        showLoadingDialog();
        DevicesService.getInstance().deleteDevice(userInfo.getCurrentFamilyId(), infraredInfoBean.getAgreementId(),infraredInfoBean.getManufacturerId(),
                infraredInfoBean.getDeviceId(), infraredInfoBean.getKkDeviceType(), infraredInfoBean.getDeviceSn(), infraredInfoBean.getDeviceModel(),
                new BaseCallBack() {
                    @Override
                    public void onSuccess(BaseBean responseBody) {
                        MobclickAgent.onEvent(EditInfraredDeviceActivity.this, "device_scdevice", "设备_删除设备");
                        dismissLoadingDialog();

                        EventBus.getDefault().post(new MsgEventBean("enterRoom:"
                                + (infraredInfoBean.isAllRoomEnter() ? -1L : infraredInfoBean.getRoomId())));
                        ToastUtils.showToastLong(context, R.string.status_good, R.mipmap.gsh_toast_success);
                        // After the server delete, the local layer node stored under this serial
                        // is removed as well.
                        DeviceFileUtil.deleteDeviceLayerNode(infraredInfoBean.getDeviceSn());
                        // Opened from outside the device manager, the flow clears back to the main
                        // activity; opened from the device manager, it posts a refresh and just
                        // closes.
                        if (!infraredInfoBean.isDeviceMangerEnter()) {
                            Intent intent = new Intent(EditInfraredDeviceActivity.this, MainKitActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        } else {
                            HermesEventBus.getDefault().post(new RefreshDeviceEventMsg(true));
                            finish();
                        }
                    }

                    @Override
                    public void onError(Context context, BaseBean errorInfo) {
                        dismissLoadingDialog();
                        ToastUtils.showToastLong(context, errorInfo.getMsg());
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (code == 29 || code == 117) {
                            signOutView(msg);
                        } else if (code == 100) {
                            ToastUtils.showToastLong(context, getString(R.string.internet_fail));
                        }

                        dismissLoadingDialog();
                    }

                });
    }

    /**
     * Opens a floor/room picker starting at the given positions, or reloads the table when it is
     * empty.
     */
    private void selectFloorRoom(int floorPos, int roomPos) {
        if (hasRoomFloorBean.getFloorName() == null || hasRoomFloorBean.getFloorName().size() <= 0) {
            getFloors();
            return;
        }
        // A single floor with a single room has nothing to choose, so no picker is shown.
        if (hasRoomFloorBean.getFloorName().size() == 1 && roomBean.getRoomName().get(0).size() == 1){
            return;
        }
        OptionsPickerView optionsPickerView = new OptionsPickerView(EditInfraredDeviceActivity.this);
        // One floor gives a one-column picker of its rooms; more floors give two columns with each
        // floor's room list.
        if (hasRoomFloorBean.getFloorName().size() <= 1) {
            optionsPickerView.setPicker(roomBean.getRoomName().get(0));
            optionsPickerView.setSelectOptions(roomPos);
        } else {
            optionsPickerView.setPicker(hasRoomFloorBean.getFloorName(), roomBean.getRoomName(), true);

            optionsPickerView.setSelectOptions(floorPos, roomPos);
        }
        optionsPickerView.setCancelable(true);
        optionsPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3) {
                // In the one-column case options1 is the room index; with one floor currFloorPos
                // can only be 0, so reading it before the reset is harmless.
                if (hasRoomFloorBean.getFloorName().size() <= 1) {
                    tvRoom.setText(roomBean.getRoomName().get(currFloorPos).get(options1));
                    currFloorPos = 0;
                    currRoomPos = options1;

                    infraredInfoBean.setRoomId(roomBean.getRoomId().get(currFloorPos).get(options1));
                } else {
                    // In the two-column case options1 is the floor index and options2 the room
                    // index within that floor, and both become the current positions and the
                    // bean's room id.
                    tvRoom.setText(hasRoomFloorBean.getFloorName().get(options1).concat(roomBean.getRoomName().get(options1).get(options2)));

                    currFloorPos = options1;
                    currRoomPos = options2;

                    infraredInfoBean.setRoomId(roomBean.getRoomId().get(options1).get(options2));
                }
            }

            @Override
            public void onReset() {
            }
        });
        optionsPickerView.show();
    }

    /**
     * Shown after a successful add; both choices post enterRoom for the new room and close this
     * screen.
     */
    private void showSuccessDialog() {
        AddDeviceSucDialog addDeviceSucDialog = new AddDeviceSucDialog(this, 1);
        addDeviceSucDialog.setClickListener((int tag) -> {
            EventBus.getDefault().post(new MsgEventBean("enterRoom:"+infraredInfoBean.getRoomId()));
            // Tag 0 selects home page 0 and clears back to the main activity; any other tag starts
            // another add on the same parent controller.
            if (tag == 0){
                EventBus.getDefault().post(new SelectHomePageEvent(0));
                Intent intent = new Intent(EditInfraredDeviceActivity.this,MainKitActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }else {
                // The serial is set back to the parent's serial and the brand is cleared, so the
                // type screen starts a fresh add for the same infrared controller.
                infraredInfoBean.setDeviceSn(infraredInfoBean.getParentDeviceSn());
                infraredInfoBean.setBrandId(0);
                EventBus.getDefault().post(new UpdateScanDeviceEvent(String.valueOf(infraredInfoBean.getDeviceSn())));
                HermesEventBus.getDefault().post(new RefreshDeviceEventMsg());
                Intent intent = new Intent(EditInfraredDeviceActivity.this,InfraredTypeActivity.class);
                intent.putExtra("infraredInfoBean",infraredInfoBean);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
            finish();
        });
        // Skips showing the dialog when the activity is already finishing, so it is not attached
        // to a window that is going away.
        if (!isFinishing())
            addDeviceSucDialog.show();
    }


    /**
     * Handles the room row, delete, common switch and name field clicks bound through R2 ids,
     * matching each by its view id.
     */
    @OnClick({R2.id.rl_room, R2.id.tvDelete,R2.id.switch_common_device,R2.id.etDevice})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.rl_room) {
            hideSoftInput();
            selectFloorRoom(currFloorPos, currRoomPos);

        } else if (i == R.id.tv_delete) {
            AlertDialogUtil.getInstance().showDeleteSecondButtonDialog(this, getString(R.string.dialog_content_device), this::deleteInfraredDevice);
        } else if (i == R.id.switch_common_device){
            // During an add the switch only flips locally and is applied after the save; in edit
            // mode the server is asked for the opposite state.
            if (infraredInfoBean.isAddInfrared()){
                switch_common_device.setOpened(!switch_common_device.isOpened());
            }else {
                // Sends 0 to clear the mark when the switch is on and 1 to set it when it is off;
                // the switch itself flips only in onSuccess.
                setCommonDevice(switch_common_device.isOpened()? 0:1);
            }
        }else if (i == R.id.etDevice) {
            // Opens an input dialog that edits the name field, using the view's tag as the second
            // argument.
            AlertDialogUtil.getInstance().showInputDialog((TextView)view, (String) view.getTag());
        }
    }

    /**
     * Sets the device's common status on the server by serial, with the fixed value 3 as the
     * fourth argument.
     */
    private void setCommonDevice(int status) {
        DevicesService.getInstance().setCommonDevice(userInfo.getCurrentFamilyId(), infraredInfoBean.getDeviceSn(),
                status,3, new BaseCallBack() {
                    @Override
                    public void onSuccess(BaseBean responseBody) {
                        // In add mode every outcome (success, error or failure) leads to the
                        // success dialog, so a failed mark never blocks finishing the add.
                        if (infraredInfoBean.isAddInfrared()){
                            showSuccessDialog();
                        }else {
                            // The switch is flipped only after the server accepts, and its new
                            // state chooses which toast is shown.
                            switch_common_device.setOpened(!switch_common_device.isOpened());
                            if (switch_common_device.isOpened()) {
                                showToastSuc("已推荐成功");
                            } else {
                                showToastSuc("已取消推荐");
                            }
                        }
                    }

                    @Override
                    public void onError(Context context, BaseBean errorInfo) {
                        dismissLoadingDialog();
                        showToast(errorInfo.getMsg());
                        if (infraredInfoBean.isAddInfrared()){
                            showSuccessDialog();
                        }

                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        dismissLoadingDialog();
                        showToast(msg);

                        if (infraredInfoBean.isAddInfrared()){
                            showSuccessDialog();
                        }
                    }
                });
    }

    /**
     * Leaving mid-add needs confirmation because it ends the add flow; edit mode closes at once.
     */
    private void showBackTip(){
        if (infraredInfoBean.isAddInfrared()){
            AlertDialogUtil.getInstance().showSureSecondButtonDialog(this,"离开当前页面将退出添加设备流程,确认退出吗?", () -> {
                finish();
            });
        }else {
            finish();
        }
    }

    /**
     * The system back key goes through the same check as the title bar's back button.
     */
    @Override
    public void onBackPressed() {
        showBackTip();
    }
}
