/*
 * Lets the user name a scanned Wi-Fi device, pick a room and bind it to the current family. The
 * screen is opened through start(), and initView finishes at once unless the Device and uuid
 * extras are present. initData loads the family's floors, then the model details. setFloorData
 * fills the three parallel floor and room lists that drive the picker and the default roomId.
 * Saving checks the name and room, then calls addWifiDevice. If the switch is on, setCommonDevice
 * runs next. Every path after a successful add ends in showSuccessDialog, which posts events and
 * returns to MainKitActivity.
 */
package com.pelreren.iehp.smart.shkit.activity.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.ams.common.util.StringUtil;
import com.bigkoo.pickerview.OptionsPickerView;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.activity.MainKitActivity;
import com.pelreren.iehp.smart.shkit.activity.home.sbk.SbkAddErrorActivity;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.eventbus.MsgEventBean;
import com.pelreren.iehp.smart.shkit.eventbus.SelectHomePageEvent;
import com.pelreren.iehp.smart.shkit.eventbus.device.AddWifiDeviceErrorAndQuitEvent;
import com.pelreren.iehp.smart.shkit.util.AlertDialogUtil;
import com.pelreren.iehp.smart.shkit.util.DeviceResetUtil;
import com.pelreren.iehp.smart.shkit.util.ToastUtils;
import com.pelreren.iehp.smart.shkit.view.AddDeviceSucDialog;
import com.pelreren.iehp.smart.shkit.view.SwitchButton;
import com.pelreren.iehp.smart.shkit.view.TitleBar;
import com.pelreren.iehp.smart.shlib.bean.BaseBean;
import com.pelreren.iehp.smart.shlib.bean.Device;
import com.pelreren.iehp.smart.shlib.bean.FloorListBean;
import com.pelreren.iehp.smart.shlib.bean.RoomBean;
import com.pelreren.iehp.smart.shlib.bean.WifiDevice;
import com.pelreren.iehp.smart.shlib.bean.WifiDeviceInfo;
import com.pelreren.iehp.smart.shlib.callback.BaseCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetIndexRoomManagementCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetModelDeviceInfoCallBack;
import com.pelreren.iehp.smart.shlib.constants.DeviceType;
import com.pelreren.iehp.smart.shlib.service.DevicesService;
import com.pelreren.iehp.smart.shlib.service.HomePageService;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class AddWifiDeviceActivity extends BaseActivity {

    private  static final String UUID_TAG = "uuid_tag";
    private  static final String DATA_TAG = "data_tag";
    private  static final String VERSION_TAG = "version_tag";
    @BindView(R2.id.titlebar)
    TitleBar titlebar;
    @BindView(R2.id.et_device)
    EditText etDevice;
    @BindView(R2.id.tv_room)
    TextView tvRoom;
    @BindView(R2.id.rl_room)
    RelativeLayout rlRoom;
    @BindView(R2.id.tv_type)
    TextView tvType;
    @BindView(R2.id.tv_sn)
    TextView tvSn;
    @BindView(R2.id.tv_clause)
    TextView tvClause;
    @BindView(R2.id.tv_factory)
    TextView tvFactory;
    @BindView(R2.id.tv_firmwareVersion)
    TextView tv_firmwareVersion;
    @BindView(R2.id.tv_relation)
    TextView tv_relation;
    @BindView(R2.id.rl_common_device)
    RelativeLayout rl_common_device;
    @BindView(R2.id.switch_common_device)
    SwitchButton switch_common_device;
    @BindView(R2.id.rl_module_firmware_version)
    RelativeLayout rl_module_firmware_version;
    @BindView(R2.id.tv_module_firmware_version)
    TextView tv_module_firmware_version;

    /**
     * Zero means no room is chosen: setFloorData leaves it at zero when no floor has rooms, and
     * the save button refuses to proceed while it is zero.
     */
    private long roomId = 0;
    private int deviceType;
    /**
     * Stays null until getDeviceModelInfo succeeds; addWifiDevice refuses to send anything while
     * it is null.
     */
    private WifiDevice wifiDevice;
    private Device deviceModelListBean;
    private OptionsPickerView<String> optionsPickerView;
    /**
     * The row index is the position in floorList, not the server's floor order, because floors
     * without rooms are skipped; roomIdList has the same shape, so the same two indexes give a
     * room's name and its id.
     */
    final ArrayList<ArrayList<String>> roomNameList = new ArrayList<>();  //房间二级数据
    final ArrayList<ArrayList<Long>> roomIdList = new ArrayList<>();
    final ArrayList<String> floorList = new ArrayList<>();
    private String uuid;
    private int deviceModel; //条码的设备型号

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_wifi_device;
    }

    @Override
    public void initView() {
        // Both the Device and the uuid are required, because every later request uses them; the
        // version extra is optional and may be absent.
        if (getIntent().hasExtra(DATA_TAG) && getIntent().hasExtra(UUID_TAG)){
            deviceModelListBean = (Device) getIntent().getSerializableExtra(DATA_TAG);
            uuid = getIntent().getStringExtra(UUID_TAG);
            deviceModel = deviceModelListBean.getDeviceModel();
            deviceType = deviceModelListBean.getDeviceType();
        }else {
            finish();
            return;
        }
        titlebar.setTitle(getString(R.string.device_bundling));
        titlebar.setVisiable(R.id.iv_back);
        titlebar.setVisiable(R.id.tv_right);
        titlebar.setRightText(getString(R.string.save));
        // The back icon goes through onBackPressed, so it also asks for confirmation before
        // closing.
        titlebar.setOnclick(id -> {
            if (id == R.id.iv_back) {  //返回
                onBackPressed();
            }else if (id == R.id.tv_right){  //保存
                if (StringUtil.isEmpty(etDevice.getText().toString())){
                    showToast("设备名称不能为空");
                }else if (0 == roomId){
                    showToast("请选择房间");
                }else{
                    addWifiDevice();
                }
            }


        });
        // These are provisional values from the passed Device; getDeviceModelInfo overwrites the
        // name, type, clause and factory once the model details arrive.
        etDevice.setText(deviceModelListBean.getKindName());
        etDevice.setSelection(etDevice.getText().length());
        tvType.setText(deviceModelListBean.getDeviceModelStr());
        tvSn.setText(uuid);
        tvClause.setText("");
        tvFactory.setText(deviceModelListBean.getHardModel());

        optionsPickerView = new OptionsPickerView<String>(this);
        // The module firmware row is shown only for a non-null, non-empty value; otherwise it
        // keeps the visibility set in the layout.
        if (deviceModelListBean.getModuleFirmwareVersion()!=null && !deviceModelListBean.getModuleFirmwareVersion().equals("")){
            rl_module_firmware_version.setVisibility(View.VISIBLE);
            tv_module_firmware_version.setText(deviceModelListBean.getModuleFirmwareVersion());
        }
        tv_firmwareVersion.setText(getIntent().getStringExtra(VERSION_TAG));
    }

    @Override
    public void initData() {
        getFloorInfo();
    }

    /**
     * 获取楼层信息
     */
    private void getFloorInfo() {
        showLoadingDialog();
        HomePageService.getInstance().getRoomManagement(userInfo.getCurrentFamilyId(), 0, new GetIndexRoomManagementCallBack() {

            @Override
            public void onSuccess(FloorListBean floorListBean) {
                if (floorListBean.getData() == null){
                    dismissLoadingDialog();
                    ToastUtils.showToastLong(getBaseContext(), floorListBean.getMsg());
                } else {
                    getDeviceModelInfo();
                    setFloorData(floorListBean);
                }
            }

            @Override
            public void onError(Context mContext, FloorListBean data) {
                dismissLoadingDialog();
            }

            @Override
            public void onFailure(int code, String message) {
                dismissLoadingDialog();
                // Codes 29 and 117 sign the user out, code 100 shows a generic server error, and
                // any other failure code only closes the loading dialog.
                if (code == 29 || code == 117) {
                    signOutView(message);
                } else if (code == 100) {
                    ToastUtils.showToastLong(context,getString(R.string.serve_error));
                }
            }
        });
    }
    /**
     * Runs only after the floor list loads, and looks up details by the model number taken from
     * the Device; it is the step that closes the loading dialog opened by getFloorInfo.
     */
    private void getDeviceModelInfo() {
        DevicesService.getInstance().getDeviceModelInfo(deviceModel, new GetModelDeviceInfoCallBack() {
            @Override
            public void onSuccess(WifiDeviceInfo data) {
                dismissLoadingDialog();
                if (data.getData()==null){
                    showToast("获取设备信息失败");
                }else {
                    wifiDevice = data.getData();
                    etDevice.setText(wifiDevice.getViewName());
                    etDevice.setSelection(etDevice.getText().length());
                    tvType.setText(wifiDevice.getModelName());
                    tvClause.setText(wifiDevice.getAgreementName());
                    tvFactory.setText(wifiDevice.getManufacturerName());
                }
            }

            @Override
            public void onError(Context mContext, WifiDeviceInfo data) {
                dismissLoadingDialog();
                // Code 92 hands off to DeviceResetUtil with this device's uuid; any other error
                // code only closes the loading dialog.
                if (data.getCode()== 92) {
                    DeviceResetUtil.getInstance().DeviceNotExist(AddWifiDeviceActivity.this,uuid);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                if (code == 29 || code == 117) {
                    signOutView(message);
                } else if (code == 100) {
                    ToastUtils.showToastLong(context,getString(R.string.serve_error));
                }
                dismissLoadingDialog();
            }
        });
    }
    /**
     * 处理楼层数据
     */
    private void setFloorData(FloorListBean data) {
        // Floors with no rooms are skipped, so the lists stay aligned with each other. For
        // example, floors A(r1, r2), B() and C(r3) give floorList [A, C], roomNameList [[r1, r2],
        // [r3]] and matching ids.
        for (int i = 0; i < data.getData().getFloor().size(); i++) {
            if (data.getData().getFloor().get(i).getRooms().size() > 0) {
                //添加第一级数据 - 楼层信息
                floorList.add(data.getData().getFloor().get(i).getFloorName());

                //添加第二级数据 - 房间信息   *** 定义两个对应的二维，,对房间名称  和  roomID 进行存储  ****
                roomNameList.add(new ArrayList<>());  //第一个数据是楼层序号，第二个是房间的名称
                roomIdList.add(new ArrayList<>());  //第一个数据是楼层序号，第二个是房间的ID
                for (RoomBean roomBean : data.getData().getFloor().get(i).getRooms()) {
                    roomNameList.get(roomNameList.size() - 1).add(roomBean.getRoomName());
                    roomIdList.get(roomIdList.size() - 1).add(roomBean.getRoomId());
                }
            }
        }
        //设置数据
        if(floorList.size()<=1){   ////判断是否有两层楼,如果是一层,那么这仍创建一级列表
            optionsPickerView.setPicker(!roomNameList.isEmpty() && roomNameList.get(0)!=null ? roomNameList.get(0) : new ArrayList<>());
        }else{
            optionsPickerView.setPicker(floorList, roomNameList, true);
        }

        // The default choice is the first room of the first usable floor.
        if(roomIdList.size()>0&&roomIdList.get(0).size()>0)
            roomId = roomIdList.get(0).get(0);

        // A non-zero roomId here means roomNameList.get(0) has at least one entry, so the
        // get(0).get(0) calls below cannot go out of range.
        if(roomId==0){
            showToast("没有房间无法添加设备");
            return;
        }

        //默认显示第一个房间
        if(floorList.size()<=1 && !StringUtil.isEmpty(roomNameList.get(0).get(0))){   ////判断是否有两层楼, 如果是一层
            tvRoom.setText(roomNameList.get(0).get(0));
        }else if(floorList.size()>1 && !StringUtil.isEmpty(roomNameList.get(0).get(0))){  //判断是否有两层楼, 如果是两层
            // The floor name and room name are joined with no separator, for example "A" and "r1"
            // give "Ar1"; onOptionsSelect builds the label the same way.
            tvRoom.setText(floorList.get(0)+roomNameList.get(0).get(0));  //设置第一个楼层第一个房间
        }
    }
    /**
     * Sends the user-edited name and the firmware text shown on screen, plus the model name from
     * wifiDevice and the manufacturer and module version from the passed Device.
     */
    private void addWifiDevice(){
        if (wifiDevice == null) {
            showToast("获取设备信息失败");
            return;
        }
        showLoadingDialog();
        DevicesService.getInstance().addWifiDevice(userInfo.getCurrentFamilyId(), roomId,
                uuid, deviceType, deviceModel,
                wifiDevice.getModelName(), tv_firmwareVersion.getText().toString(),
                etDevice.getText().toString(), deviceModelListBean.getManufacturerId(),
                deviceModelListBean.getModuleFirmwareVersion(),
                new BaseCallBack() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        dismissLoadingDialog();
                        // With the switch on, setCommonDevice becomes the step that shows the
                        // success dialog.
                        if (switch_common_device.isOpened()) {
                           setCommonDevice(1);
                        }else {
                            showSuccessDialog();
                        }
                    }

                    @Override
                    public void onError(Context mContext, BaseBean data) {
                        dismissLoadingDialog();
                        // Code 92 resets the room selection to 0 through an event and hands off
                        // with an empty uuid. Code 145 shows the message and closes the screen.
                        // For other codes, SBK devices move to a dedicated error screen and
                        // finish, while other device types only show the message and stay open.
                        if(data.getCode()== 92){
                            EventBus.getDefault().post(new MsgEventBean("enterRoom:" + 0));
                            DeviceResetUtil.getInstance().DeviceNotExist(AddWifiDeviceActivity.this,"");
                        }else if (data.getCode() == 145) {
                            ToastUtils.showToastLong(mContext, data.getMsg());
                            finish();
                        } else {
                            if (deviceType == DeviceType.SBK){
                                EventBus.getDefault().post(new AddWifiDeviceErrorAndQuitEvent());
                                SbkAddErrorActivity.start(AddWifiDeviceActivity.this,data.getMsg());
                                finish();
                            }else {
                                ToastUtils.showToastLong(mContext, data.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        if (code == 29 || code == 117) {
                            signOutView(message);
                        } else if (code == 100) {
                            ToastUtils.showToastLong(context,getString(R.string.serve_error));
                        }
                        dismissLoadingDialog();
                    }
                });

    }

    /**
     * The operType argument is passed through, and the value 2 is fixed. The device is already
     * added by this point, so success, error and failure all end in showSuccessDialog; errors also
     * toast the message first.
     */
    private void setCommonDevice(int operType) {
        DevicesService.getInstance().setCommonDevice(userInfo.getCurrentFamilyId(), uuid,
                operType, 2, new BaseCallBack() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        showSuccessDialog();
                    }

                    @Override
                    public void onError(Context mContext, BaseBean data) {
                        dismissLoadingDialog();
                        showToast(data.getMsg());
                        showSuccessDialog();
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        dismissLoadingDialog();
                        showToast(message);
                        showSuccessDialog();
                    }
                });

    }
    /**
     * Tapping the dialog posts the chosen roomId and a home-page selection, then goes back to
     * MainKitActivity. FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing
     * MainKitActivity in the task.
     */
    private void showSuccessDialog(){
        AddDeviceSucDialog addDeviceSucDialog = new AddDeviceSucDialog(this, 1);
        addDeviceSucDialog.setClickListener(id -> {
            EventBus.getDefault().post(new MsgEventBean("enterRoom:" + roomId));
            EventBus.getDefault().post(new SelectHomePageEvent(0));
            Intent intent = new Intent(AddWifiDeviceActivity.this, MainKitActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        });
        // A network callback can arrive after the screen has begun finishing, and the dialog is
        // not shown on a window that is going away.
        if (!isFinishing()) {
            addDeviceSucDialog.show();
        }
    }

    @OnClick({R2.id.rl_room, R2.id.switch_common_device})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.rl_room) {  //房间选择框
                // Does nothing when no floor has rooms. One usable floor still gives floorList a
                // size of 1, so the picker opens.
                if(floorList.size()<=0)
                    return;
                optionsPickerView.setCancelable(true);
                // The listener is replaced on each tap; it only captures the lists and the view,
                // so replacing it is harmless.
                optionsPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int option3) {
                        String floor = null;
                        if(roomNameList.size()<=0){
                            showToast("当前无房间，请先添加房间");
                            return;
                        }
                        // With several floors, options1 picks the floor and option2 picks the
                        // room. With one floor, the picker is flat, so options1 alone indexes the
                        // rooms of floor 0 and option2 is ignored.
                        if(floorList.size()>1) {  //判断是否有两层楼, 如果是两层
                            floor = floorList.get(options1) + roomNameList.get(options1).get(option2);
                            roomId = roomIdList.get(options1).get(option2);
                        }else{  //加载一层楼
                            floor = roomNameList.get(0).get(options1);
                            roomId = roomIdList.get(0).get(options1);
                        }
                        tvRoom.setText(floor);
                    }

                    @Override
                    public void onReset() {

                    }
                });

                optionsPickerView.show();
        } else if (id == R.id.switch_common_device) { //是否常用设备
                // The switch state is flipped here by hand on each click routed to onViewClicked.
                // addWifiDevice reads that state after a successful add.
                switch_common_device.setOpened(!switch_common_device.isOpened());
        }
    }

    @Override
    public void onBackPressed() {
        // Leaving the screen always needs confirmation; the activity finishes only when the user
        // accepts the dialog.
        AlertDialogUtil.getInstance().showSureSecondButtonDialog(this, getString(R.string.hint_exist_device), () -> {
            finish();
        });
    }

    /**
     * Builds the intent with the three extras that initView reads. The Device travels as a
     * Serializable, and initView reads it back with getSerializableExtra.
     */
    public static void start(Context mContext, Device deviceModelListBean, String uuid, String firmwareVersion){
        Intent intent = new Intent(mContext,AddWifiDeviceActivity.class);
        intent.putExtra(DATA_TAG,deviceModelListBean);
        intent.putExtra(UUID_TAG,uuid);
        intent.putExtra(VERSION_TAG,firmwareVersion);
        mContext.startActivity(intent);
    }
}
