/*
 * Shows one smart-home device's details and saves edits to its name, channel names, room and
 * common-device flag, in either add mode or edit mode. It can also toggle the device's channels
 * and delete the device, or enable and disable it for the three-way type. initData reads the
 * launch extras and hides rows that do not apply, then getFloorInfo loads floors and rooms into
 * three parallel lists. Only after that succeeds does getDeviceData fill deviceInfo, the views and
 * the current room. Saving goes through setDeviceData. Channel switch state arrives through
 * syncUi, from the cached node list or from EventBus list events. A failed control uses
 * deviceIndex to flip the matching switch back.
 */
package com.pelreren.iehp.smart.shkit.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.ams.common.util.StringUtil;
import com.garrozo.iehp.pelreren.iehp.util.DeviceFileUtil;
import com.garrozo.iehp.pelreren.iehp.util.ParseProtoBufDataBean;
import com.syvito.base.PluginLoadActivity;
import com.syvito.utils.CommonHelper;
import com.bigkoo.pickerview.OptionsPickerView;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.activity.MainKitActivity;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.bean.DeviceParam;
import com.pelreren.iehp.smart.shkit.eventbus.MsgEventBean;
import com.pelreren.iehp.smart.shkit.eventbus.RefreshDeviceEventMsg;
import com.pelreren.iehp.smart.shkit.eventbus.SelectHomePageEvent;
import com.pelreren.iehp.smart.shkit.eventbus.UpdateScanDeviceEvent;
import com.pelreren.iehp.smart.shkit.eventbus.device.DeviceDeleteEvent;
import com.pelreren.iehp.smart.shkit.eventbus.device.DeviceEditEvent;
import com.pelreren.iehp.smart.shkit.eventbus.device.DeviceNoExistEvent;
import com.pelreren.iehp.smart.shkit.eventbus.device.EditDeviceEvent;
import com.pelreren.iehp.smart.shkit.eventbus.device.HomeDeviceRefreshEvent;
import com.pelreren.iehp.smart.shkit.eventbus.device.JustSwitchResultEvent;
import com.pelreren.iehp.smart.shkit.util.AlertDialogUtil;
import com.pelreren.iehp.smart.shkit.util.DeviceRequestDispatcher;
import com.pelreren.iehp.smart.shkit.util.DeviceResetUtil;
import com.pelreren.iehp.smart.shkit.util.ToastUtils;
import com.pelreren.iehp.smart.shkit.view.AddDeviceSucDialog;
import com.pelreren.iehp.smart.shkit.view.SwitchButton;
import com.pelreren.iehp.smart.shkit.view.TitleBar;
import com.pelreren.iehp.smart.shlib.bean.AttributeBean;
import com.pelreren.iehp.smart.shlib.bean.BaseBean;
import com.pelreren.iehp.smart.shlib.bean.Device;
import com.pelreren.iehp.smart.shlib.bean.DeviceInfo;
import com.pelreren.iehp.smart.shlib.bean.FloorListBean;
import com.pelreren.iehp.smart.shlib.bean.RoomBean;
import com.pelreren.iehp.smart.shlib.callback.BaseCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetDeviceInfoCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetIndexRoomManagementCallBack;
import com.pelreren.iehp.smart.shlib.constants.DeviceType;
import com.pelreren.iehp.smart.shlib.service.DevicesService;
import com.pelreren.iehp.smart.shlib.service.HomePageService;
import com.pelreren.iehp.smart.shlib.service.SensorService;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xiaofei.library.hermeseventbus.HermesEventBus;

/**
 * Activity whose behaviour splits on the type field (ADD_DEVICE_TYPE or EDIT_DEVICE_TYPE). It
 * relies on deviceInfo being filled by getDeviceData before save, delete or switch control can
 * send anything.
 */
public class EditDeviceActivity extends BaseActivity {

    @BindView(R2.id.etDevice)
    TextView etDevice;
    @BindView(R2.id.tvType)
    TextView tvType;
    @BindView(R2.id.tv_firmwareVersion)
    TextView tv_firmwareVersion;
    @BindView(R2.id.tvClause)
    TextView tvClause;
    @BindView(R2.id.tvFactory)
    TextView tvFactory;
    @BindView(R2.id.tvSn)
    TextView tvSn;
    @BindView(R2.id.etOne)
    TextView etOne;
    @BindView(R2.id.etTwo)
    TextView etTwo;
    @BindView(R2.id.etThree)
    TextView etThree;
    @BindView(R2.id.rl_common_device)
    RelativeLayout rl_common_device;//是否是通用设备的布局
    @BindView(R2.id.switch_common_device)
    SwitchButton switch_common_device;
    @BindView(R2.id.tv_common_device_tip)
    TextView tv_common_device_tip;
    @BindView(R2.id.switchOne)
    SwitchButton switchOne;
    @BindView(R2.id.switchTwo)
    SwitchButton switchTwo;
    @BindView(R2.id.switchThree)
    SwitchButton switchThree;
    @BindView(R2.id.tvRoom)
    TextView tvRoom;
    @BindView(R2.id.tv_relation)
    TextView tv_relation;
    @BindView(R2.id.tv_delete)
    TextView tv_delete;
    @BindView(R2.id.rlRoom)
    RelativeLayout rlRoom;
    @BindView(R2.id.rlOne)
    RelativeLayout rlOne;
    @BindView(R2.id.rlTwo)
    RelativeLayout rlTwo;
    @BindView(R2.id.rlThree)
    RelativeLayout rlThree;
    @BindView(R2.id.title_bar)
    TitleBar titlebar;
    @BindView(R2.id.tvOneTitle)
    TextView tvOneTitle;

    @BindView(R2.id.rlModuleFirmwareVersion)
    RelativeLayout rlModuleFirmwareVersion;//模组固件版本号的布局
    @BindView(R2.id.tvModuleFirmwareVersion)
    TextView tvModuleFirmwareVersion;//模组固件版本号


    /**
     * Values for the type extra; initData falls back to ADD_DEVICE_TYPE when the extra is absent.
     */
    public static final int ADD_DEVICE_TYPE = 0;
    public static final int EDIT_DEVICE_TYPE = 1;

    private int type;
    /**
     * Both ids come from the intent, defaulting to 1, and are passed to both getDeviceInfo
     * requests; delete and save use the values in deviceInfo instead.
     */
    private int agreementId;
    private int manufacturerId;
    /**
     * Assigned only from the server data in getDeviceData, so it stays 0 until then; deleteDevice
     * picks the combined-sensor unbind path when it is -2 and deviceSn contains an underscore.
     */
    private int deviceModel;
    /**
     * Derived once in initData from the intent's deviceType and passed unchanged to the delete
     * dispatcher, even if getDeviceData later replaces deviceType.
     */
    private DevicesService.DEVICE_SIGN_TYPE deviceSign;
    private String debugTestDeviceName;
    //是否是主页跳转来的
    private boolean isMainGoTo;
    private boolean allRoomEnter;//是否设备全部进入

    /**
     * Intent extra key read into debugTestDeviceName in initData; start does not put this extra.
     */
    public static final String DEBUG_TEST_DEVICE_NAME="DEBUG_TEST_DEVICE_NAME";

    /**
     * Starts as the intent value, which drives refreshUI and the common-device row, then is
     * overwritten by the server value in getDeviceData.
     */
    private int deviceType;
    private String deviceSn;
    /**
     * Zero means no room is chosen, and the save handler refuses to continue until getDeviceData
     * or the room picker sets a real id.
     */
    private long roomId = 0;
    /**
     * A value of 0, the default when the extra is missing, makes initData finish the activity
     * before any floor or device request.
     */
    private long deviceId;
    /**
     * Channel (1 to 3) of the switch last tapped; the error callbacks and handleJustSwitch read it
     * to know which switch to flip back, and -1 matches none of them.
     */
    private int deviceIndex = -1;
    /**
     * Null until getDeviceData succeeds with data; setSwitchDeviceData, deleteDevice and
     * setDeviceData check it before sending anything.
     */
    private DeviceInfo deviceInfo;

    /**
     * Parallel lists filled by setFloorData: entry i of floorList is a floor whose room names and
     * ids sit at index i of roomNameList and roomIdList, in the same order. For example, floors
     * "1F" with rooms A and B and "2F" with room C give floorList [1F, 2F], names [[A, B], [C]]
     * and ids with the same shape.
     */
    final ArrayList<ArrayList<String>> roomNameList = new ArrayList<>();
    final ArrayList<ArrayList<Long>> roomIdList = new ArrayList<>();
    final ArrayList<String> floorList = new ArrayList<>();
    /**
     * Created in initView and filled by setFloorData; it is one-level or two-level depending on
     * how many floors have rooms.
     */
    private OptionsPickerView<String> optionsPickerView;

    /**
     * Last picked picker position, handed back to setSelectOptions so the picker reopens there; in
     * edit mode getDeviceData seeds it from the device's current room.
     */
    private int currFloorPos = 0;
    private int currRoomPos = 0;

    /**
     * Launches this screen. The extra keys here must match those read in initData; a deviceId of 0
     * makes the screen close at once.
     */
    public static void start(Context context, int type, int agreementId, int manuId, int deviceType, long deviceId, String deviceSn, boolean isMainGoTo,boolean allRoomEnter) {
        Intent intent = new Intent(context, EditDeviceActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("deviceType", deviceType);
        intent.putExtra("deviceId", deviceId);
        intent.putExtra("deviceSn", deviceSn);
        intent.putExtra("agreementId", agreementId);
        intent.putExtra("manufacturerId", manuId);
        intent.putExtra("isMainGoTo", isMainGoTo);
        intent.putExtra("allRoomEnter", allRoomEnter);
        context.startActivity(intent);
    }


    @Override
    public void initView() {
        // EventBus throws if the same subscriber registers twice, so registration is guarded; the
        // subscriber methods are handleEvent and handleJustSwitch.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        titlebar.setTitle(getString(R.string.device_info_title));
        titlebar.setVisiable(R.id.left_img);
        titlebar.setVisiable(R.id.tv_right);
        titlebar.setRightText(getString(R.string.title_save));

        // Left icon goes through showBackTip, like the back key. The right "save" text runs the
        // checks below in order and stops at the first failure with a toast: device name, channel
        // names, then room.
        titlebar.setOnclick(viewId -> {
            if (viewId == R.id.left_img) {
                showBackTip();
            } else if (viewId == R.id.tv_right) {
                if (StringUtil.isEmpty(etDevice.getText().toString())) {
                    showToast("设备名称不能为空");
                    return;
                }
                // For these five single-toggle types setViewShowNumber hides the channel-name
                // field, so the channel names are not checked. For other types a name is required
                // only for rows refreshUI left visible; for example a one-channel switch checks
                // etOne only.
                if (deviceType != DeviceType.NEWWIND && deviceType != DeviceType.AIRCONDITION
                        && deviceType != DeviceType.FLOORHEATING && deviceType != DeviceType.OUTLET_NO_USB
                        && deviceType != DeviceType.OUTLET) {
                    if (StringUtil.isEmpty(etOne.getText().toString()) && rlOne.getVisibility() == View.VISIBLE) {
                        showToast("一路名称不能为空");
                        return;
                    }
                    if (StringUtil.isEmpty(etTwo.getText().toString()) && rlTwo.getVisibility() == View.VISIBLE) {
                        showToast("二路名称不能为空");
                        return;
                    }
                    if (StringUtil.isEmpty(etThree.getText().toString()) && rlThree.getVisibility() == View.VISIBLE) {
                        showToast("三路名称不能为空");
                        return;
                    }
                }
                // roomId is still 0 when the room list was empty or getDeviceData has not
                // finished, so save is blocked until a room is known.
                if (0 == roomId) {
                    showToast("请选择房间");
                    return;
                }
                setDeviceData();
            }
        });
        optionsPickerView = new OptionsPickerView<>(context);
    }

    /**
     * 获取设备的一些信息--是否是通用设备
     */
    private void getDeviceInfo() {
        // Called only outside add mode, from initData, and only for non-sensor or combined-sensor
        // types. It reads the common-device status (1 means on) into the switch and leaves the
        // deviceInfo field untouched.
        DevicesService.getInstance().getDeviceInfo( userInfo.getCurrentFamilyId (),agreementId, manufacturerId, deviceId, new GetDeviceInfoCallBack() {
            @Override
            public void onSuccess(DeviceInfo bean) {
                //是否是通用设备
                switch_common_device.setOpened(bean.getData().getCommonStatus() == 1);
            }

            @Override
            public void onError(Context context, DeviceInfo bean) {
                showToast(bean.getMsg());
            }

            @Override
            public void onFailure(int what, String error) {
                showToast(error);
            }
        });
    }

    /**
     * 展示成功的dialog
     */
    private void showSuccessDialog() {
        // Both dialog choices first post the enterRoom message with the chosen roomId and then
        // finish. Index 0 also selects home page 0 and brings MainKitActivity to the top with
        // CLEAR_TOP; any other index posts the scan-update and refresh events. deviceInfo is
        // already loaded here, because only the save path leads to this dialog.
        AddDeviceSucDialog dialog = new AddDeviceSucDialog(this, 1);
        dialog.setClickListener((index) -> {
            EventBus.getDefault().post(new MsgEventBean("enterRoom:" + roomId));
            if (index == 0) {
                EventBus.getDefault().post(new SelectHomePageEvent(0));
                Intent intent = new Intent(this, MainKitActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else {
                EventBus.getDefault().post(new UpdateScanDeviceEvent(String.valueOf(deviceInfo.getData().getDeviceSn())));
                EventBus.getDefault().post(new RefreshDeviceEventMsg());

            }
            finish();
        });
        // Skips showing a window for an activity that is already finishing, which Android rejects.
        if (!isFinishing()) {
            dialog.show();
        }
    }

    @Override
    public void initData() {
        // The defaults matter: a missing type means add mode, a missing deviceId means 0 and
        // closes the screen, and missing ids default to 1.
        deviceSn = getIntent().getStringExtra("deviceSn");
        type = getIntent().getIntExtra("type", ADD_DEVICE_TYPE);
        deviceId = getIntent().getLongExtra("deviceId", 0);
        deviceType = getIntent().getIntExtra("deviceType", 0);
        isMainGoTo = getIntent().getBooleanExtra("isMainGoTo", false);
        agreementId = getIntent().getIntExtra("agreementId", 1);
        manufacturerId = getIntent().getIntExtra("manufacturerId", 1);
        debugTestDeviceName=getIntent().getStringExtra(DEBUG_TEST_DEVICE_NAME);
        allRoomEnter = getIntent().getBooleanExtra("allRoomEnter", false);

        deviceSign = DeviceType.getDeviceSignType(deviceType);

        if (type == EDIT_DEVICE_TYPE) {
            MobclickAgent.onEvent(this, "device_xqdevice", "设备_设备详情");
        }

        // The common-device row appears for every non-sensor type and for the combined sensor;
        // only outside add mode is its current status fetched from the server.
        if (!CommonHelper.isSensorDevice(deviceType)||deviceType==DeviceType.COMBINESENSOR) {
            rl_common_device.setVisibility(View.VISIBLE);
            tv_common_device_tip.setVisibility(View.VISIBLE);
            if (type != ADD_DEVICE_TYPE) {
                getDeviceInfo();
            }
        }
        // Runs with the intent's deviceType before any server data arrives; getDeviceData later
        // fills names but does not call it again.
        refreshUI();//刷新不同设备路数的UI
        // This check comes after refreshUI and the optional getDeviceInfo call, so those have
        // already run when deviceId is 0.
        if (deviceId == 0) {
            finish();
            showToast("设备类型有误");
            return;
        }
        // Starts the chain: floors and rooms first, then device data from inside its success
        // callback.
        getFloorInfo();
        tv_delete.setVisibility(type == EDIT_DEVICE_TYPE ? View.VISIBLE : View.GONE);
        tv_delete.setText("删除设备");
        // For the three-way type the delete row and the relation, split and clause views are
        // hidden here. In edit mode getDeviceData shows the row again as an enable/disable toggle.
        if(deviceType==DeviceType.THREE_WAY_SWITCH_FROM_CC){
            tv_delete.setVisibility(View.GONE);
            findViewById(R.id.relation_layout).setVisibility(View.GONE);
            findViewById(R.id.view_split).setVisibility(View.GONE);
            findViewById(R.id.ll_clause).setVisibility(View.GONE);
        }
    }


    /**
     * Butter Knife routes these views here, and each branch compares the clicked view's id against
     * the resource ids.
     */
    @OnClick({R2.id.rlRoom, R2.id.tv_delete, R2.id.switchOne, R2.id.switchTwo, R2.id.switchThree, R2.id.switch_common_device})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.rl_room) {
            // With no floors loaded there is nothing to pick, so the picker is not opened.
            if (floorList.size() <= 0) {
                return;
            }
            optionsPickerView.setSelectOptions(currFloorPos, currRoomPos);
            optionsPickerView.setCancelable(true);
            optionsPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int option1, int option2, int option3) {
                    String roomName;
                    if (roomNameList.size() <= 0) {
                        showToast("房间获取失败");
                        return;
                    }
                    // With more than one floor, option1 is the floor and option2 the room, and the
                    // label joins them: for floors [1F, 2F], option1 1 and option2 0 it reads "2F"
                    // plus 2F's first room name. With one floor the picker is one-level, so
                    // option1 indexes that floor's rooms directly.
                    if (floorList.size() > 1) {
                        roomName = floorList.get(option1) + roomNameList.get(option1).get(option2);
                        roomId = roomIdList.get(option1).get(option2);
                    } else {
                        roomName = roomNameList.get(0).get(option1);
                        roomId = roomIdList.get(0).get(option1);
                    }
                    tvRoom.setText(roomName);
                    // Stored so the next opening of the picker preselects the same entries.
                    currFloorPos = option1;
                    currRoomPos = option2;
                }

                @Override
                public void onReset() {


                }
            });
            optionsPickerView.show();
        } else if (i == R.id.tv_delete) {
            // For the three-way type this row toggles the enabled state instead of deleting; for
            // every other type deletion waits for a confirm dialog.
            if(deviceType==DeviceType.THREE_WAY_SWITCH_FROM_CC){
                switchCCThreeWayEnable();
            }else {
                AlertDialogUtil.getInstance().showDeleteSecondButtonDialog(this, "确认删除设备吗?", () -> deleteDevice());
            }
        } else if (i == R.id.switch_one) {
            // deviceIndex is set before the request so the error and plugin-result handlers know
            // which switch to flip back.
            deviceIndex = 1;
            setSwitchDeviceData(switchOne);
        } else if (i == R.id.switch_two) {
            deviceIndex = 2;
            setSwitchDeviceData(switchTwo);
        } else if (i == R.id.switch_three) {
            deviceIndex = 3;
            setSwitchDeviceData(switchThree);
        } else if (i == R.id.switch_common_device) {
            // In add mode the flag is only flipped locally; setDeviceData sends it after a
            // successful save by calling setCommonDevice(1). Outside add mode the opposite of the
            // current state is sent at once, and the switch flips only in onSuccess.
            if (type == ADD_DEVICE_TYPE) {//添加过来的时候只是切换状态
                switch_common_device.setOpened(!switch_common_device.isOpened());
            } else {
                setCommonDevice(!switch_common_device.isOpened() ? 1 : 0);
            }
        }
    }

    /**
     * 设置通用设备
     *
     * @param status 1:通用设备 0：普通设备
     */
    private void setCommonDevice(int status) {
        // status is sent with the family id, deviceSn and agreementId. Every success posts
        // HomeDeviceRefreshEvent; add mode then shows the success dialog, other modes flip the
        // switch and toast the new state.
        DevicesService.getInstance().setCommonDevice( userInfo.getCurrentFamilyId (),deviceSn, status, agreementId, new BaseCallBack() {
            @Override
            public void onSuccess(BaseBean bean) {
                EventBus.getDefault().post(new HomeDeviceRefreshEvent());
                if (type == ADD_DEVICE_TYPE) {
                    showSuccessDialog();
                } else {
                    switch_common_device.setOpened(!switch_common_device.isOpened());
                    if (switch_common_device.isOpened()) {
                        showToastSuc("已推荐成功");
                    } else {
                        showToastSuc("已取消推荐");
                    }
                }
            }

            @Override
            public void onError(Context context, BaseBean bean) {
                dismissLoadingDialog();
                showToast(bean.getMsg());
                // In add mode this method is reached only after setDeviceData saved the device, so
                // the flow still ends at the success dialog after the error toast.
                if (type == ADD_DEVICE_TYPE) {
                    EventBus.getDefault().post(new HomeDeviceRefreshEvent());
                    showSuccessDialog(); //即使失败了也展示成功的
                }
            }

            @Override
            public void onFailure(int what, String error) {
                dismissLoadingDialog();
                showToast(error);
                if (type == ADD_DEVICE_TYPE) {
                    EventBus.getDefault().post(new HomeDeviceRefreshEvent());
                    showSuccessDialog(); //即使失败了也展示成功的
                }
            }
        });
    }

    /**
     * Opens an input dialog that edits the tapped TextView, passing along its tag; the cast means
     * each of these views must carry a String tag or none.
     */
    @OnClick({R2.id.etDevice, R2.id.etOne, R2.id.etTwo, R2.id.etThree})
    public void onEditClick(View view) {
        AlertDialogUtil.getInstance().showInputDialog((TextView) view, (String) view.getTag());
    }

    /**
     * Flips the switch first and then picks the attribute code and value from deviceType and
     * deviceIndex; an error callback undoes the flip. Most types send 1 for on and 0 for off.
     */
    private void setSwitchDeviceData(SwitchButton view) {
        view.setOpened(!view.isOpened());
        int value = 0;
        String sn = null;
        if (deviceType == 0) {
            value = view.isOpened() ? 1 : 0;
            sn = "04000000060001";//产品属性Code
        } else if (deviceType == 1) {
            // Type 1 has two channels: deviceIndex 1 picks the first code, and any other index,
            // such as 2, picks the second.
            sn = (deviceIndex == 1) ? "04000100060001" : "04000100060002";
            value = view.isOpened() ? 1 : 0;
        } else if (deviceType == 2) {
            if (deviceIndex == 1) {
                sn = "04000200060001";
            } else if (deviceIndex == 2) {
                sn = "04000200060002";
            } else {
                sn = "04000200060003";
            }
            value = view.isOpened() ? 1 : 0;
        } else if (deviceType == DeviceType.TWO_CURTAIN) {
            sn = (deviceIndex == 1) ? "04020501020001" : "04020501020002";
            // Inverted for TWO_CURTAIN: an opened switch sends 0, a closed one sends 1.
            value = view.isOpened() ? 0 : 1;
        } else if (deviceType == DeviceType.NEWWIND) {
            // NEWWIND sends 4 when on, and AIRCONDITION and FLOORHEATING send 10; syncUi compares
            // incoming values against the same numbers.
            value = view.isOpened() ? 4 : 0;
            sn = "040007000B0002";
        } else if (deviceType == DeviceType.AIRCONDITION) {
            value = view.isOpened() ? 10 : 0;
            sn = "04030000050002";
        } else if (deviceType == DeviceType.FLOORHEATING) {
            value = view.isOpened() ? 10 : 0;
            sn = "04020600060001";
        } else if (deviceType == DeviceType.OUTLET_NO_USB) {
            value = view.isOpened() ? 1 : 0;
            sn = "04005200060001";
        }else if (deviceType == DeviceType.OUTLET) {
            value = view.isOpened() ? 1 : 0;
            sn = "04005100060001";
        } else if (deviceType == DeviceType.THREE_WAY_SWITCH_FROM_CC) {//CCT
            if (deviceIndex == 1) {
                sn = "041a0b00060001";
            } else if (deviceIndex == 2) {
                sn = "041a0b00060002";
            } else {
                sn = "041a0b00060003";
            }
            value = view.isOpened() ? 1 : 0;
        }
        // Nothing is sent until deviceInfo and its data are loaded. When no branch above matched
        // deviceType, sn stays null and value 0.
        if(deviceInfo!=null){
            if (deviceInfo.getData() != null) {
                Device device = deviceInfo.getData();
                String target = CommonHelper.makeTarget( device.getDeviceType(),device.getDeviceModel(),device.getManufacturerId(), device.getAgreementId());
                // When the built target is a plugin for the just-switch entry, the plugin gets the
                // device and the new state. handleJustSwitch flips the switch back if a
                // JustSwitchResultEvent reports failure.
                if (CommonHelper.isPlugin(CommonHelper.getENTER_ID_JUST_SWITCH(),target)){
                    startPlugin(this, device, target, view.isOpened());
                }else {
                    setDeviceControl(deviceId, deviceInfo.getData().getDeviceSn(), sn, value);
                }
            }
        }
    }
    /**
     * Packs the device and the desired on/off state under the keys the plugin entry reads, then
     * starts it through PluginLoadActivity.
     */
    private static void startPlugin(Context context, Device room, String target, boolean isOnOff){
        Bundle bundle = new Bundle();
        bundle.putSerializable("GSH_KEY_DEVICE_BEAN",room);
        bundle.putBoolean("GSH_KEY_BOOLEAN", isOnOff);//设备状态;
        PluginLoadActivity.startPlugin(context,CommonHelper.getENTER_ID_JUST_SWITCH(),target,bundle);
    }


    /**
     * 设备控制
     */
    private void setDeviceControl(long sid, String deviceSn, final String attr, int value) {
        // The loading dialog opened here is closed in every callback.
        showLoadingDialog();
        DevicesService.getInstance().deviceControl( userInfo.getCurrentFamilyId (),sid, deviceSn, attr, value, new BaseCallBack() {
            @Override
            public void onSuccess(BaseBean bean) {
                dismissLoadingDialog();
            }

            @Override
            public void onError(Context context, BaseBean bean) {
                dismissLoadingDialog();
                ToastUtils.showToastLong(context, bean.getMsg());
                // Undoes the flip made in setSwitchDeviceData for the channel in deviceIndex; -1
                // leaves every switch alone.
                if (deviceIndex == 1) {
                    switchOne.setOpened(!switchOne.isOpened());
                } else if (deviceIndex == 2) {
                    switchTwo.setOpened(!switchTwo.isOpened());
                } else if (deviceIndex == 3) {
                    switchThree.setOpened(!switchThree.isOpened());
                }

                // Besides the revert, this code posts an enterRoom message with the device's room
                // and closes the screen.
                if(bean.getCode() == 0x5C){//设备不存在
                    EventBus.getDefault().post(new MsgEventBean("enterRoom:" + deviceInfo.getData().getRoomId()));
                    finish();
                }
            }

            @Override
            public void onFailure(int what, String error) {
                // Same failure handling as the other requests here: codes 29 and 117 go to
                // signOutView, 100 shows the timeout toast, and the switch is flipped back in
                // every case.
                if (what == 29 || what == 117) {
                    signOutView(error);
                } else if (what == 100) {
                    ToastUtils.showToastLong(context, getString(R.string.gsh_request_timeout));
                }
                dismissLoadingDialog();
                if (deviceIndex == 1) {
                    switchOne.setOpened(!switchOne.isOpened());
                } else if (deviceIndex == 2) {
                    switchTwo.setOpened(!switchTwo.isOpened());
                } else if (deviceIndex == 3) {
                    switchThree.setOpened(!switchThree.isOpened());
                }

            }
        });

    }

    /***
     * 接收protobuf中续电的消息并且对通道进行更新
     * @param hashMap
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(List<ParseProtoBufDataBean.FirstLayerNode.SecondLayerNode.ThirdLayerNode> hashMap) {
        // Receives switch updates posted as a List on the main thread. Null or empty lists are
        // ignored; generic element types are erased at runtime, so the element type is not checked
        // on delivery.
        if (hashMap != null) {
            if (hashMap.size() > 0) {
                syncUi(hashMap);
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleJustSwitch(JustSwitchResultEvent event) {
        // Only a failed result acts, flipping back the switch chosen by deviceIndex; a success
        // leaves the already flipped switch as it is.
        if(!event.getSuc()){
            if (deviceIndex == 1) {
                switchOne.setOpened(!switchOne.isOpened());
            } else if (deviceIndex == 2) {
                switchTwo.setOpened(!switchTwo.isOpened());
            } else if (deviceIndex == 3) {
                switchThree.setOpened(!switchThree.isOpened());
            }
        }
    }

    /****
     * 更新设备开关状态
     * @param list
     */
    private void syncUi(List<ParseProtoBufDataBean.FirstLayerNode.SecondLayerNode.ThirdLayerNode> list) {
        // Each node's map gives an "id" attribute code and a numeric "value". The code picks a
        // switch and the value sets it on when it equals 4, 10 or 1 depending on the code; for
        // example a value of 10 for either of the two 10-valued codes opens switchOne. Unknown ids
        // are skipped. A null id makes the String switch throw, and a non-numeric value makes
        // parseInt throw.
        for (int i = 0; i < list.size(); i++) {
            String key = list.get(i).getHashMap().get("id");
            switch (key) {
                case "040007000B0002":
                    switchOne.setOpened(Integer.parseInt(list.get(i).getHashMap().get("value")) == 4);
                    break;
                case "04000200060001":
                case "04005100060001":
                case "041a0b00060001":
                case "04000100060001":
                case "04005200060001":
                case "04000000060001":
                    switchOne.setOpened(Integer.parseInt(list.get(i).getHashMap().get("value")) == 1);
                    break;
                case "04000200060002":
                case "041a0b00060002":
                case "04000100060002":
                    switchTwo.setOpened(Integer.parseInt(list.get(i).getHashMap().get("value")) == 1);
                    break;
                case "04000200060003":
                case "041a0b00060003":
                    switchThree.setOpened(Integer.parseInt(list.get(i).getHashMap().get("value")) == 1);
                    break;
                case "04020600060001":
                case "04030000050002":
                    switchOne.setOpened(Integer.parseInt(list.get(i).getHashMap().get("value")) == 10);
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Does nothing but toast unless deviceInfo is loaded. It has two request paths, chosen by
     * deviceSn and deviceModel.
     */
    private void deleteDevice() {
        if (deviceInfo != null && deviceInfo.getData() != null) {
            // Path for a sensor bound to a module (sn containing "_" and model -2). On success it
            // clears the cached node list for this sn and posts a cross-process DeviceDeleteEvent
            // carrying an empty sn and the deviceId.
            if (deviceSn.contains("_") && deviceModel == -2) {//绑定过模组的传感器
                showLoadingDialog();
                SensorService.getInstance().unBindCombinedSensor( userInfo.getCurrentFamilyId (),deviceId, deviceModel, new BaseCallBack() {

                    @Override
                    public void onSuccess(BaseBean bean) {
                        MobclickAgent.onEvent(EditDeviceActivity.this, "device_scdevice", "设备_删除设备");
                        dismissLoadingDialog();
                        ToastUtils.showToastLong(context, R.string.edit_device_delete_success, R.mipmap.gsh_toast_success);
                        DeviceFileUtil.deleteDeviceLayerNode(deviceSn);
                        DeviceDeleteEvent deviceDeleteEvent = new DeviceDeleteEvent("",deviceId);
                        HermesEventBus.getDefault().post(deviceDeleteEvent);

                        if (isMainGoTo) {
                            // When launched from the main page, the room posted is -1 if
                            // allRoomEnter is set and the device's room otherwise, and then
                            // MainKitActivity is brought back with CLEAR_TOP.
                            EventBus.getDefault().post(new MsgEventBean("enterRoom:" + (allRoomEnter ? -1L : deviceInfo.getData().getRoomId())));
                            Intent intent = new Intent(EditDeviceActivity.this, MainKitActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        } else {
                            EventBus.getDefault().post(new RefreshDeviceEventMsg(true));
                            EventBus.getDefault().post(new MsgEventBean("updatesensor"));
                            finish();
                        }
                    }

                    @Override
                    public void onError(Context context, BaseBean bean) {
                        dismissLoadingDialog();
                        ToastUtils.showToastLong(context, bean.getMsg());

                    }

                    @Override
                    public void onFailure(int what, String error) {
                        if (what == 29 || what == 117) {
                            signOutView(error);
                        } else if (what == 100) {
                            ToastUtils.showToastLong(context, getString(R.string.gsh_request_timeout));
                        }
                        dismissLoadingDialog();
                    }
                });
            } else {
                showLoadingDialog();
                // General path: the dispatcher gets the server copy of agreement, manufacturer,
                // room, type and sn, along with deviceModel and the deviceSign from initData.
                DeviceRequestDispatcher.deleteDevice(userInfo.getCurrentFamilyId(),deviceInfo.getData().getAgreementId(),deviceInfo.getData().getManufacturerId(),deviceId, deviceInfo.getData().getRoomId(), deviceInfo.getData().getDeviceType(),deviceInfo.getData().getDeviceSn(),deviceModel, deviceSign, new BaseCallBack() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        MobclickAgent.onEvent(EditDeviceActivity.this, "device_scdevice", "设备_删除设备");
                        // This event carries the sn and 0 as the id, the reverse of the sensor
                        // path above.
                        HermesEventBus.getDefault().post(new DeviceDeleteEvent(deviceInfo.getData().getDeviceSn(),0L));
                        dismissLoadingDialog();
                        // Here the room posted is the screen's roomId, which may be a room picked
                        // but not saved, or -1 when allRoomEnter is set.
                        EventBus.getDefault().post(new MsgEventBean("enterRoom:" + (allRoomEnter ? -1L : roomId)));
                        ToastUtils.showToastLong(context, R.string.edit_device_delete_success, R.mipmap.gsh_toast_success);
                        if (isMainGoTo) {
                            Intent intent = new Intent(EditDeviceActivity.this, MainKitActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();
                        } else {
                            finish();
                            EventBus.getDefault().post(new RefreshDeviceEventMsg(true));
                        }
                    }

                    @Override
                    public void onError(Context context, BaseBean bean) {
                        dismissLoadingDialog();
                        ToastUtils.showToastLong(context, bean.getMsg());
                    }

                    @Override
                    public void onFailure(int what, String error) {
                        if (what == 29 || what == 117) {
                            signOutView(error);
                        } else if (what == 100) {
                            ToastUtils.showToastLong(context, getString(R.string.gsh_request_timeout));
                        }
                        dismissLoadingDialog();
                    }
                });
            }
        } else {
            showToast("设备信息有误，请稍后再试");
        }
    }

    /**
     * Opens DeviceAssociationActivity for this deviceId.
     */
    public void onRelationClick(View view){
        Intent intent = new Intent(this, DeviceAssociationActivity.class);
        intent.putExtra("deviceId", deviceId);
        startActivity(intent);
    }

    /**
     * Called only from getFloorInfo's success, because picking the default room and the room label
     * below read roomIdList and roomNameList.
     */
    private void getDeviceData() {
        showLoadingDialog();
        DevicesService.getInstance().getDeviceInfo( userInfo.getCurrentFamilyId (),agreementId, manufacturerId, deviceId, new GetDeviceInfoCallBack() {
            @Override
            public void onSuccess(DeviceInfo bean) {
                dismissLoadingDialog();
                if (bean.getData() == null) {
                    showToast("获取设备信息失败");
                    return;
                }
                // From here on, the server values replace the intent values of deviceType and
                // deviceSn, and give deviceModel its first value.
                deviceInfo = bean;

                deviceType = bean.getData().getDeviceType();
                deviceSn = bean.getData().getDeviceSn();
                deviceModel = bean.getData().getDeviceModel();

                setViewShowNumber(bean);//设置显示多路UI
                if (type == EDIT_DEVICE_TYPE) {
                    etDevice.setText(bean.getData().getDeviceName());
                    // For these switchable types in edit mode, switch states are seeded from the
                    // node list cached under the device's sn before any live update arrives.
                    if (deviceType == 0
                            || deviceType == 1
                            || deviceType == 2
                            || deviceType == DeviceType.NEWWIND
                            || deviceType == DeviceType.AIRCONDITION
                            || deviceType == DeviceType.FLOORHEATING
                            || deviceType == DeviceType.OUTLET_NO_USB
                            || deviceType == DeviceType.OUTLET
                            || deviceType == DeviceType.THREE_WAY_SWITCH_FROM_CC
                    ) {
                        List<ParseProtoBufDataBean.FirstLayerNode.SecondLayerNode.ThirdLayerNode> hashMap = DeviceFileUtil.getDeviceLayerNode(bean.getData().getDeviceSn());
                        if (hashMap != null) if (hashMap.size() > 0) syncUi(hashMap);
                    }
                    if(deviceType==DeviceType.THREE_WAY_SWITCH_FROM_CC){
                        tv_delete.setVisibility(View.VISIBLE);
                        tv_delete.setText(deviceInfo.getData().isEnableStatus() == 1 ? "停用设备" : "启用设备");
                    }
                }
                tvType.setText(bean.getData().getHardModel());
                tvSn.setText(bean.getData().getDeviceSn());
                tvClause.setText(bean.getData().getAgreementType());
                tv_firmwareVersion.setText(bean.getData().getFirmwareVersion());
                tvFactory.setText(bean.getData().getManufacturer());
                // The module firmware row stays hidden unless the server sends a non-null version.
                if(bean.getData().getModuleFirmwareVersion()!=null){
                    rlModuleFirmwareVersion.setVisibility(View.VISIBLE);
                    tvModuleFirmwareVersion.setText(bean.getData().getModuleFirmwareVersion());
                }

                // With no rooms at all, roomId stays 0, so save remains blocked by its room check.
                if (roomIdList.isEmpty()) {
                    showToast("没有房间无法添加设备");
                    return;
                }
                // Edit mode keeps the device's current room; add mode defaults to the first room
                // of the first listed floor. roomIdList is non-empty here and floors without rooms
                // were skipped, so get(0).get(0) exists.
                roomId = type == EDIT_DEVICE_TYPE ? bean.getData().getRoomId() : roomIdList.get(0).get(0);

                if(type == EDIT_DEVICE_TYPE){

                    // Finds the picker position of roomId. A scan without early exit means the
                    // last match wins, and an unmatched room leaves the previous positions.
                    for(int i = 0; i < roomIdList.size(); i++ ){
                        for(int j = 0; j < roomIdList.get(i).size() ; j++){
                            if(roomId == roomIdList.get(i).get(j)){
                                currFloorPos = i;
                                currRoomPos = j;
                            }
                        }
                    }
                }
                // First room name empty: toast and stop. More than one floor: show floor plus
                // room, for example "1F" plus the room name. Otherwise show the room name alone.
                // roomNameList mirrors roomIdList, so get(0) exists here too.
                if (floorList.size() > 1 || StringUtil.isEmpty(roomNameList.get(0).get(0))) {
                    if (floorList.size() <= 1 || StringUtil.isEmpty(roomNameList.get(0).get(0))) {
                        showToast("没有房间无法添加设备");
                        return;
                    }
                    tvRoom.setText(type == EDIT_DEVICE_TYPE ? bean.getData().getFloorName() + bean.getData().getRoomName() : floorList.get(0) + (roomNameList.get(0).get(0)));
                } else {
                    tvRoom.setText(type == EDIT_DEVICE_TYPE ? bean.getData().getRoomName() : roomNameList.get(0).get(0));
                }
            }

            @Override
            public void onError(Context context, DeviceInfo bean) {
                dismissLoadingDialog();
                // For this code the missing-device event is posted and the reset handling gets the
                // sn; other codes only show the server message.
                if(bean.getCode() == 0x5C){//设备不存在
                    EventBus.getDefault().post(new DeviceNoExistEvent(deviceId));
                    DeviceResetUtil.getInstance().DeviceNotExist(  EditDeviceActivity.this,deviceSn);
                }else {
                    ToastUtils.showToastLong(context, bean.getMsg());
                }
            }

            @Override
            public void onFailure(int what, String error) {
                if (what == 29 || what == 117) {
                    signOutView(error);
                } else if (what == 100) {
                    ToastUtils.showToastLong(context, getString(R.string.gsh_request_timeout));
                }
                dismissLoadingDialog();
            }
        });
    }

    //CCT三段切换使能开关
    private void switchCCThreeWayEnable() {
        // Sends the opposite of the locally stored enable status. On success the local copy is
        // flipped to match and the row label is refreshed.
        showLoadingDialog();
        DevicesService.switchCCThreeWayEnable(deviceId, deviceInfo.getData().isEnableStatus() == 1 ? 0 : 1, new BaseCallBack() {
            @Override
            public void onSuccess(BaseBean bean) {
                dismissLoadingDialog();
                deviceInfo.getData().setEnableStatus(deviceInfo.getData().isEnableStatus() == 1 ? 0 : 1);
                showToast("设置成功");
                setCCThreeWaySwitchEnableState();
                EventBus.getDefault().post(new HomeDeviceRefreshEvent());
            }

            @Override
            public void onError(Context context, BaseBean bean) {
                dismissLoadingDialog();
                showToast(bean.getMsg());
            }

            @Override
            public void onFailure(int what, String error) {
                dismissLoadingDialog();
                showToast(error);
            }
        });
    }

    /**
     * Status 1 shows the first label, any other status the second; getDeviceData uses the same
     * mapping.
     */
    private void setCCThreeWaySwitchEnableState() {
        tv_delete.setText(deviceInfo.getData().isEnableStatus() == 1 ? "停用设备" : "启用设备");
    }

    /**
     * 设置界面是否显示 路数
     */
    private void refreshUI(){
        // Relation row: shown only in edit mode for types 0, 1, 2 and the three-way type. Channel
        // rows: single-channel types keep only row one, type 1 and TWO_CURTAIN keep rows one and
        // two, types 2 and the three-way type keep all three. Every other type hides all three
        // rows and the relation row.
        if(deviceType == 0 || deviceType == 1
                || deviceType == 2 || deviceType == DeviceType.THREE_WAY_SWITCH_FROM_CC){
            tv_relation.setVisibility(type==EDIT_DEVICE_TYPE?View.VISIBLE:View.GONE);
        }
        if(deviceType == 0 || deviceType == DeviceType.NEWWIND
                || deviceType == DeviceType.AIRCONDITION || deviceType == DeviceType.FLOORHEATING
                || deviceType == DeviceType.OUTLET_NO_USB || deviceType == DeviceType.OUTLET){
            rlTwo.setVisibility(View.GONE);
            rlThree.setVisibility(View.GONE);
        }else if(deviceType == 1 || deviceType == DeviceType.TWO_CURTAIN){
            rlThree.setVisibility(View.GONE);
        } else if (deviceType != 2 && deviceType != DeviceType.THREE_WAY_SWITCH_FROM_CC){
            //不是三路的以及00/01/02设备类型
            tv_relation.setVisibility(View.GONE);
            rlOne.setVisibility(View.GONE);
            rlTwo.setVisibility(View.GONE);
            rlThree.setVisibility(View.GONE);
        }
    }

    private void getFloorInfo() {
        // On success with data it fills the room lists and then requests device data, so the
        // device fields load only after the floors do. onError does nothing, which leaves the
        // screen without device data.
        HomePageService.getInstance().getRoomManagement( userInfo.getCurrentFamilyId (),0, new GetIndexRoomManagementCallBack() {
            @Override
            public void onSuccess(FloorListBean bean) {
                if (bean.getData() == null) {
                    ToastUtils.showToastLong(getBaseContext(), bean.getMsg());
                    return;
                }
                setFloorData(bean);

                getDeviceData();
            }

            @Override
            public void onError(Context context, FloorListBean bean) {

            }

            @Override
            public void onFailure(int what, String error) {
                if (what == 29 || what == 117) {
                    signOutView(error);
                } else if (what == 100) {
                    ToastUtils.showToastLong(context, getString(R.string.gsh_request_timeout));
                }
            }
        });
    }

    /**
     * 设置楼层和房间的数据
     * @param bean
     */
    private void setFloorData(FloorListBean bean) {
        // Floors with no rooms are skipped so that one index lines up across all three lists. The
        // lists are appended to, not cleared, so each call adds to them.
        for (int i = 0; i < bean.getData().getFloor().size(); i++) {
            if (bean.getData().getFloor().get(i).getRooms().size() > 0) {
                floorList.add(bean.getData().getFloor().get(i).getFloorName());
                roomNameList.add(new ArrayList<>());
                roomIdList.add(new ArrayList<>());
                for (RoomBean room : bean.getData().getFloor().get(i).getRooms()) {
                    roomNameList.get(roomNameList.size() - 1).add(room.getRoomName());
                    roomIdList.get(roomIdList.size() - 1).add(room.getRoomId());
                }
            }
        }
        // The picker becomes two-level when more than one floor with rooms was kept above;
        // otherwise it lists the rooms of the first kept floor only.
        if(floorList.size() > 1){
            optionsPickerView.setPicker(floorList, roomNameList, true);
        }else{
            // With no floors that have rooms, the picker gets an empty list.
            optionsPickerView.setPicker(!roomNameList.isEmpty() ? roomNameList.get(0) : new ArrayList<>());
        }
    }

    /**
     * Builds the attribute list for the update from the loaded attributes. Channel codes take the
     * name typed into the matching row, and every other attribute keeps its server name; for
     * example a "04000100060002" attribute gets etTwo's text. If deviceInfo is not loaded, nothing
     * is sent and no message is shown.
     */
    private void setDeviceData() {
        List<AttributeBean> attrList = new ArrayList<>();

        if (deviceInfo != null && deviceInfo.getData() != null) {
            if(deviceInfo.getData().getAttribute() != null){
                for (AttributeBean attr : deviceInfo.getData().getAttribute()) {
                    String meteName;
                    switch (attr.getBasMeteId()) {
                        case "04000200060001":
                        case "04020501020001":
                        case "041a0b00060001":
                        case "04000100060001":
                        case "04000000060001":
                            meteName = etOne.getText().toString();
                            break;
                        case "04000200060002":
                        case "04020501020002":
                        case "041a0b00060002":
                        case "04000100060002":
                            meteName = etTwo.getText().toString();
                            break;
                        case "04000200060003":
                        case "041a0b00060003":
                            meteName = etThree.getText().toString();
                            break;
                        default:
                            meteName = attr.getMeteName();
                            break;
                    }
                    attrList.add(new AttributeBean(attr.getBasMeteId(), meteName, attr.getMeteKind()));
                }
            }
            showLoadingDialog();
            // Sends the chosen roomId, the edited device name, the firmware text shown on screen
            // and the common-device switch state as 1 or 0.
            DeviceRequestDispatcher.updateDeviceWithCommonDeviceSet(userInfo.getCurrentFamilyId(), deviceInfo.getData().getAgreementId(), deviceInfo.getData().getManufacturerId(), roomId,
                    deviceInfo.getData().getDeviceId(),null,deviceInfo.getData().getDeviceType(),
                    etDevice.getText().toString(), tv_firmwareVersion.getText().toString(), attrList, switch_common_device.isOpened() ? 1 : 0, new BaseCallBack() {
                        @Override
                        public void onSuccess(BaseBean bean) {
                            dismissLoadingDialog();

                            // Add mode clears the cached node list for the sn. If the
                            // common-device switch is on, setCommonDevice(1) runs and leads to the
                            // success dialog; otherwise the dialog opens directly.
                            if (type == ADD_DEVICE_TYPE) {
                                MobclickAgent.onEvent(EditDeviceActivity.this, "device_tjdevice", "设备_添加设备");
                                DeviceFileUtil.deleteDeviceLayerNode(deviceSn);
                                if (switch_common_device.isOpened()) {//通用设备则发送设置通用设备
                                    setCommonDevice(1);
                                } else {
                                    showSuccessDialog();
                                }
                            } else {
                                // Edit mode posts the room, name and refresh messages plus the
                                // cross-process edit event, then closes.
                                EventBus.getDefault().post(new MsgEventBean("enterRoom:" + (allRoomEnter ? -1L : roomId)));
                                EventBus.getDefault().post(new MsgEventBean("updatedevicename:" + etDevice.getText().toString()));
                                EventBus.getDefault().post(new MsgEventBean("updatesensor"));
                                EventBus.getDefault().post(new RefreshDeviceEventMsg(etDevice.getText().toString(), false));
                                EventBus.getDefault().post(new EditDeviceEvent(deviceInfo.getData().getDeviceSn(), etDevice.getText().toString(), roomId));
                                postDeviceEditEvent();
                                finish();
                            }
                        }

                        @Override
                        public void onError(Context context, BaseBean bean) {
                            dismissLoadingDialog();
                            // For this code the app posts enterRoom:0 and runs the reset handling
                            // with an empty sn; the server message is shown in every error case.
                            if(bean.getCode() == 0x5C){//设备不存在
                                EventBus.getDefault().post(new MsgEventBean("enterRoom:0"));
                                DeviceResetUtil.getInstance().DeviceNotExist(  EditDeviceActivity.this,"");
                            }
                            ToastUtils.showToastLong(context, bean.getMsg());
                        }

                        @Override
                        public void onFailure(int what, String error) {
                            if (what == 29 || what == 117) {
                                signOutView(error);
                            } else if (what == 100) {
                                ToastUtils.showToastLong(context, getString(R.string.gsh_request_timeout));
                            }
                            dismissLoadingDialog();
                        }
                    });
        }
    }

    /**
     * Posts the server sn and the edited name through HermesEventBus, which crosses process
     * boundaries.
     */
    protected void postDeviceEditEvent(){
        DeviceParam deviceParam = new DeviceParam();
        deviceParam.setDeviceSn(deviceInfo.getData().getDeviceSn());
        deviceParam.setDeviceName(etDevice.getText().toString());
        DeviceEditEvent event = new DeviceEditEvent(deviceParam);
        HermesEventBus.getDefault().post(event);
    }


    /**
     * For switch and curtain types, channel names are filled by meteIndex, and an index outside 1
     * to 3 is ignored. For the five single-toggle types, row one is retitled and its name field
     * hidden, which is why the save check skips channel names for them.
     */
    private void setViewShowNumber(DeviceInfo deviceInfo) {
        if (deviceInfo.getData().getDeviceType() == 0 || deviceInfo.getData().getDeviceType() == 1 || deviceInfo.getData().getDeviceType() == 2 || deviceInfo.getData().getDeviceType() == DeviceType.THREE_WAY_SWITCH_FROM_CC || deviceInfo.getData().getDeviceType() == DeviceType.TWO_CURTAIN) {
            if (deviceInfo.getData() != null && deviceInfo.getData().getAttribute() != null && deviceInfo.getData().getAttribute().size() > 0) {
                for (AttributeBean bean : deviceInfo.getData().getAttribute()) {
                    if (bean.getMeteIndex() == 1) {
                        etOne.setText(bean.getMeteName());
                    } else if (bean.getMeteIndex() == 2) {
                        etTwo.setText(bean.getMeteName());
                    } else if (bean.getMeteIndex() == 3) {
                        etThree.setText(bean.getMeteName());
                    }
                }
            }
        } else if (deviceInfo.getData().getDeviceType() == DeviceType.NEWWIND || deviceInfo.getData().getDeviceType() == DeviceType.AIRCONDITION || deviceInfo.getData().getDeviceType() == DeviceType.FLOORHEATING || deviceInfo.getData().getDeviceType() == DeviceType.OUTLET_NO_USB ||deviceInfo.getData().getDeviceType() == DeviceType.OUTLET) {
            tvOneTitle.setText("开关");
            etOne.setVisibility(View.GONE);
        }
    }

    /**
     * Add mode asks before abandoning the unsaved device; edit mode closes at once, dropping
     * unsaved edits.
     */
    private void showBackTip() {
        if (type == ADD_DEVICE_TYPE) {
            AlertDialogUtil.getInstance().showSureSecondButtonDialog(this, getString(R.string.edit_device_give_up_add), () -> finish());
        } else {
            finish();
        }
    }


    /**
     * Routes the back key through the same check as the title bar's back icon.
     */
    @Override
    public void onBackPressed() {
        showBackTip();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters in both modes, as initView registers in both.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_device;
    }
}
