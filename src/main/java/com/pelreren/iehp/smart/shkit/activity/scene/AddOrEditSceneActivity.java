/*
 * Builds a smart-home scene (a name, a background and a list of device actions) and saves it to
 * the server, for three entry modes chosen by the sceneType extra. In edit mode the scene arrives
 * ready-made in the intent and its devices are checked against the server. In template mode the
 * scene is filled from a template detail request. In the other mode it starts empty. The device
 * list changes through four routes: the add footer or sort screen (request code 3),
 * swipe-to-delete, and per-device settings that return as a DeviceSettingEvent. Saving runs
 * validate, then getFileFid, fileUpload and setScenario or updateScenario in sequence, all reading
 * the shared sceneBean.
 */
package com.pelreren.iehp.smart.shkit.activity.scene;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrozo.iehp.pelreren.iehp.util.FileUtil;
import com.android.pelreren.iehp.imageloader.loader.ImageLoader;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.activity.home.AddDeviceActivity;
import com.pelreren.iehp.smart.shkit.activity.home.DeviceExtAttribute;
import com.pelreren.iehp.smart.shkit.activity.home.DeviceSortActivity;
import com.pelreren.iehp.smart.shkit.activity.home.JumpToDevice;
import com.pelreren.iehp.smart.shkit.activity.infrared.InfraredAirSetting;
import com.pelreren.iehp.smart.shkit.adapter.DeviceAdapter;
import com.pelreren.iehp.smart.shkit.adapter.NoDeviceAdapter;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.bean.DeviceParam;
import com.pelreren.iehp.smart.shkit.bean.FloorBean;
import com.pelreren.iehp.smart.shkit.bean.RoomBean;
import com.pelreren.iehp.smart.shkit.bean.SceneNoDeviceBean;
import com.pelreren.iehp.smart.shkit.constant.ConstantUtil;
import com.pelreren.iehp.smart.shkit.eventbus.DeviceSettingEvent;
import com.pelreren.iehp.smart.shkit.eventbus.MsgEventBean;
import com.pelreren.iehp.smart.shkit.eventbus.scene.SceneListRefreshEvent;
import com.pelreren.iehp.smart.shkit.util.AlertDialogUtil;
import com.pelreren.iehp.smart.shkit.util.DialogUtil;
import com.pelreren.iehp.smart.shkit.util.SerializableToList;
import com.pelreren.iehp.smart.shkit.util.ToastUtils;
import com.pelreren.iehp.smart.shkit.view.TitleBar;
import com.pelreren.iehp.smart.shkit.view.swipeRecyclerView.SwipeMenuBridge;
import com.pelreren.iehp.smart.shkit.view.swipeRecyclerView.SwipeMenuCreator;
import com.pelreren.iehp.smart.shkit.view.swipeRecyclerView.SwipeMenuItem;
import com.pelreren.iehp.smart.shkit.view.swipeRecyclerView.SwipeMenuItemClickListener;
import com.pelreren.iehp.smart.shkit.view.swipeRecyclerView.SwipeMenuRecyclerView;
import com.pelreren.iehp.smart.shlib.bean.BaseBean;
import com.pelreren.iehp.smart.shlib.bean.CommonIntegerDataBean;
import com.pelreren.iehp.smart.shlib.bean.Device;
import com.pelreren.iehp.smart.shlib.bean.DevicesMsgListBean;
import com.pelreren.iehp.smart.shlib.bean.ExtsBean;
import com.pelreren.iehp.smart.shlib.bean.FileFidBean;
import com.pelreren.iehp.smart.shlib.bean.FloorRoomBean;
import com.pelreren.iehp.smart.shlib.bean.ParamsBean;
import com.pelreren.iehp.smart.shlib.bean.ScenarioTplDetailBean;
import com.pelreren.iehp.smart.shlib.bean.ScenariosBean;
import com.pelreren.iehp.smart.shlib.callback.BaseCallBack;
import com.pelreren.iehp.smart.shlib.callback.CommonIntegerDataCallBack;
import com.pelreren.iehp.smart.shlib.callback.DevicesMsgListCallBack;
import com.pelreren.iehp.smart.shlib.callback.FileFidCallBack;
import com.pelreren.iehp.smart.shlib.callback.FloorsCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetRecommendSceneDetailCallBack;
import com.pelreren.iehp.smart.shlib.callback.UpdateScenarioCallBack;
import com.pelreren.iehp.smart.shlib.constants.DeviceType;
import com.pelreren.iehp.smart.shlib.device.DeviceTypeManager;
import com.pelreren.iehp.smart.shlib.service.CommonService;
import com.pelreren.iehp.smart.shlib.service.RoomManagementService;
import com.pelreren.iehp.smart.shlib.service.SceneService;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Relies on inherited BaseActivity members: userInfo for family, user and session ids, context,
 * showLoadingDialog/dismissLoadingDialog, hideSoftInput and signOutView. Every network callback
 * below reports through these.
 */
public class AddOrEditSceneActivity extends BaseActivity {

    @BindView(R2.id.titlebar)
    TitleBar titlebar;
    @BindView(R2.id.iv_sort)
    ImageView iv_sort;
    @BindView(R2.id.scene_info)
    RelativeLayout scene_info;
    @BindView(R2.id.sceneName)
    TextView sceneName;
    @BindView(R2.id.rv_no_device_action)
    RecyclerView rvNoDeviceAction;
    @BindView(R2.id.rv_action)
    SwipeMenuRecyclerView rvAction;
    @BindView(R2.id.select_bg)
    ImageView selectBg;
    @BindView(R2.id.tv_sort)
    TextView tv_sort;
    /**
     * Built over sceneBean's device list. Wherever sceneBean or its list is replaced, the code
     * calls setDevicesBeans so the adapter follows the new list rather than the old one.
     */
    private DeviceAdapter deviceActionAdapter;
    private NoDeviceAdapter noDeviceAdapter;
    /**
     * Holds only floors that have at least one room, in server order, filled by getFloors. It is
     * passed to AddSceneDeviceActivity together with roomBean.
     */
    private FloorBean hasRoomFloorBean = new FloorBean();
    /**
     * Nested lists parallel to hasRoomFloorBean: roomName.get(i) and roomId.get(i) hold the rooms
     * of the floor at hasRoomFloorBean index i.
     */
    private RoomBean roomBean = new RoomBean();
    /**
     * Index of the scene's floor within hasRoomFloorBean, and of its room within that floor's room
     * list. Both stay 0 when nothing matches.
     */
    private int currFloorPos = 0;
    private int currRoomPos = 0;
    /**
     * The scene being built and the single source of truth for every save step. In edit mode it is
     * replaced by the intent extra, and after SceneInfoActivity returns it is replaced by that
     * screen's result.
     */
    private ScenariosBean sceneBean = new ScenariosBean();
    /**
     * Template device types that have no matching device. noDeviceAdapter is built over this same
     * list, so items added here show after notifyDataSetChanged.
     */
    private List<SceneNoDeviceBean> sceneNoDeviceBeans = new ArrayList<>();
    private int sceneType = 0;//0:创建，1:编辑；2：激活
    /**
     * Set on a device row click and read by handleEvent to know which device the incoming settings
     * belong to. handleEvent resets it so each click accepts one event.
     */
    private int selectDevicePosition = -1;//当前选中设备项
    /**
     * Set true by checkDevicesOrOperations when a device name changed or a device was dropped. The
     * save click clears it. updateScenario returns a result and finishes only while it is false.
     */
    private boolean modifyFlag=false;//场景内设备是否有改动

    /**
     * Used as the new scene's rank: as is in create mode, plus one in template mode.
     */
    private int sceneTotal;// 当前场景总数
    private int refreshHomeScene=0; //1:保存后刷新首页，0或者没传:不刷新首页
    /**
     * Assigned only in template mode from the intent. Otherwise it stays 0 and 0 is what
     * setScenario and updateScenario send.
     */
    private int sceneTplId;
    /**
     * Opens a device's settings UI from a row click. It is released in onDestroy.
     */
    private JumpToDevice jumpToDevice;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_or_edit_scene;
    }

    @Override
    public void initView() {
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        // Registration is needed for handleEvent to receive DeviceSettingEvent.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        // 返回按钮
        titlebar.setVisiable(R.id.iv_back);
        // The listener receives the clicked view id. The back id closes the screen and the right
        // text id starts the save chain.
        titlebar.setOnclick(v -> {
            if(v == R.id.iv_back) {
                finish();
            }else if(v == R.id.rtText) {
                // The save chain validates in order: non-empty name, then a chosen background.
                // Device and action checks follow later inside GetFidBean or getUpdateFileUrl.
                if(TextUtils.isEmpty(sceneName.getText().toString())) {
                    ToastUtils.showToast(this, R.string.scenename_cannot_be_empty);
                    return;
                }
                // A background id of -1 is set for new scenes in create mode, so a save is refused
                // until SceneInfoActivity returns a scene with a real background.
                if(sceneBean.getBackgroundId()==-1){
                    ToastUtils.showToast(this,"请选择场景背景图");
                    return;
                }
                // The typed name is copied into sceneBean here because the later steps read it
                // from sceneBean, not from the view.
                hideSoftInput();
                sceneBean.setScenarioName(sceneName.getText().toString());
                // Edit mode must go through getUpdateFileUrl because it also sends the scene id.
                // The other two modes create a new scene through GetFidBean.
                if(sceneType==1){
                    // Cleared before upload so that updateScenario's success branch returns the
                    // result and finishes.
                    modifyFlag=false;
                    getUpdateFileUrl();
                }else{
                    GetFidBean();
                }
            }
        });

        // Extras absent from the intent default to 0: no home refresh, zero scenes, and the create
        // mode.
        refreshHomeScene=getIntent().getIntExtra("refreshHomeScene",0);
        sceneTotal = getIntent().getIntExtra("sceneTotal", 0);
        sceneType = getIntent().getIntExtra("sceneType", 0);
        jumpToDevice = new JumpToDevice();

        if (sceneType == 0) {
            MobclickAgent.onEvent(this, "cj_zdycj", "场景_自定义创建场景");
            titlebar.setTitle("自定义场景");
            titlebar.setRightText(getString(R.string.save));
            // The new scene goes after the existing ones: with 3 existing scenes its rank is 3.
            sceneBean.setRank(sceneTotal);
            sceneBean.setBackgroundId(-1);

        } else if (sceneType == 1) {
            titlebar.setTitle("编辑场景");
            titlebar.setRightText(getString(R.string.save));
            // Replaces the default bean before the device adapter is built below, so the adapter
            // wraps the edited scene's device list.
            sceneBean = (ScenariosBean) getIntent().getSerializableExtra("sceneBean");

        } else if (sceneType == 2) {
            MobclickAgent.onEvent(this, "cj_cjjh", "场景_场景模板激活");
            titlebar.setTitle("激活场景");
            titlebar.setRightText(getString(R.string.save));
        }


        // Shares sceneNoDeviceBeans by reference; getScenarioTplDetail fills that list later and
        // only notifies this adapter.
        noDeviceAdapter = new NoDeviceAdapter(this, R.layout.item_nodevice_action, sceneNoDeviceBeans);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;//禁止垂直滚动
            }
        };
        rvNoDeviceAction.setLayoutManager(layoutManager);
        noDeviceAdapter.setOnRecyclerViewItemListener(new NoDeviceAdapter.OnRecyclerViewItemListener() {
            @Override
            public void onItemClickListener(NoDeviceAdapter.ViewHolder holder, int position) {

            }

            @Override
            public void onItemAddClickListener(SceneNoDeviceBean device) {
                Intent intent = new Intent(AddOrEditSceneActivity.this, AddDeviceActivity.class);
                intent.putExtra("DeviceKind", device.getDeviceKind());
                startActivity(intent);
            }

            @Override
            public void onItemLongClickListener(RecyclerView.ViewHolder holder, int position) {

            }
        });
        rvNoDeviceAction.setAdapter(noDeviceAdapter);


        // Created after sceneBean is settled for the mode. In edit mode the status texts and sort
        // controls are prepared immediately because the devices are already known.
        deviceActionAdapter = new DeviceAdapter(this, R.layout.item_room_device, sceneBean.getDevices(), 1);
        if (sceneType == 1) {
            setSceneInfo();
            refreshDeviceAction();
        }
        rvAction.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        deviceActionAdapter.setOnRecyclerViewItemListener(new DeviceAdapter.OnRecyclerViewItemListener() {
            @Override
            public void onItemClickListener(DeviceAdapter.ViewHolder holder, int position) {
                // Remembered so that the DeviceSettingEvent produced by the opened settings UI is
                // written back into this same device.
                selectDevicePosition = position;
                // Passes the device object from sceneBean itself, not a copy made here.
                jumpToDevice.sceneToFragment(context, sceneBean.getDevices().get(selectDevicePosition), getSupportFragmentManager());
            }


            @Override
            public void onItemLongClickListener(RecyclerView.ViewHolder holder, int position) {
            }

        });

        // Each row gets a right-side delete item, handled by mMenuItemClickListener.
        rvAction.setSwipeMenuCreator(swipeMenuCreator);
        rvAction.setSwipeMenuItemClickListener(mMenuItemClickListener);

        // The footer opens AddSceneDeviceActivity with the room-bearing floors, their rooms, the
        // current floor and room indexes and the devices already chosen. The devices extra is sent
        // only when there is at least one.
        View footerView = LayoutInflater.from(this).inflate(R.layout.add_action_view, null);
        footerView.setOnClickListener(view -> {
            Intent intent = new Intent(this, AddSceneDeviceActivity.class);
            intent.putExtra("floorBean", hasRoomFloorBean);
            intent.putExtra("roomBean", roomBean);
            intent.putExtra("selectFloorPosition", currFloorPos);
            intent.putExtra("selectRoomPosition", currRoomPos);
            if (sceneBean.getDevices() != null && sceneBean.getDevices().size() > 0) {
                intent.putExtra("deviceBeans", (Serializable) sceneBean.getDevices());
            }

            // Request code 3 is shared with the sort screen, and onActivityResult treats both
            // results the same way.
            startActivityForResult(intent, 3);
        });
        rvAction.addFooterView(footerView);
        rvAction.setAdapter(deviceActionAdapter);

    }

    @Override
    public void initData() {
        // Floors are loaded in every mode. Edit mode then checks its devices against the server,
        // and template mode loads the template's devices.
        getFloors();
        if (sceneType == 1) {
            checkDevicesOrOperations();
        } else if (sceneType == 2) {
            sceneTplId = getIntent().getIntExtra("sceneTplId", 0);
            getScenarioTplDetail(sceneTplId);
        }
    }


    /**
     * 场景修改时，检测场景信息是否存在
     *
     */
    private void checkDevicesOrOperations(){
        // Builds one key per device in the form agreementId-deviceId. An agreement id of 0 or
        // below is sent as 1, so agreementId 0 with deviceId 57 gives "1-57".
        String[] agreementDeviceIds=new String[sceneBean.getDevices().size()];

        for (int i = 0; i < sceneBean.getDevices().size(); i++) {
            int agreementId=sceneBean.getDevices().get(i).getAgreementId()<=0?1:sceneBean.getDevices().get(i).getAgreementId();
            agreementDeviceIds[i]=agreementId
                    +"-"+sceneBean.getDevices().get(i).getDeviceId() ;
        }
        // Only the device key array carries data; the two other arrays are sent empty.
        SceneService.getInstance().checkDevicesOrOperationsV3_1(userInfo.getCurrentFamilyId(), new Object[0], new Object[0], agreementDeviceIds,new DevicesMsgListCallBack() {
            @Override
            public void onSuccess(DevicesMsgListBean obj) {
                // A non-empty device message list is matched against the scene's devices. A null
                // or empty reply means none of the scene's devices were returned, and the else
                // branch empties the list.
                if(obj!=null && obj.getData()!=null && obj.getData().getDeviceMsgs()!=null && obj.getData().getDeviceMsgs().size()>0){
                    modifyFlag=false;
                    //    动作里边的设备有改动（设备名有修改）、设备去了另一个域、设备被删除了，都需要进行更新

                    for (int i = 0; i < sceneBean.getDevices().size(); i++) {
                        int j=0;
                        // Linear search by device id. When no message matches, j finishes equal to
                        // the message count, which the check below relies on.
                        for (;j < obj.getData().getDeviceMsgs().size(); j++) {
                            if(sceneBean.getDevices().get(i).getDeviceId()== obj.getData().getDeviceMsgs().get(j).getId()){
                                // 应该更新
                                if(!sceneBean.getDevices().get(i).getDeviceName().equals(obj.getData().getDeviceMsgs().get(j).getName())){
                                    sceneBean.getDevices().get(i).setDeviceName(obj.getData().getDeviceMsgs().get(j).getName());
                                    modifyFlag=true;
                                }

                                break;
                            }
                        }

                        // A scene device missing from the reply is removed. The index steps back
                        // so the element that shifted into this slot is not skipped. For example,
                        // with [A, B, C] and B missing, B is removed at 1, i becomes 0, and the
                        // next pass checks C at 1.
                        if(j>=obj.getData().getDeviceMsgs().size()){// 说明  动作中的 设备在另一个域
                            modifyFlag=true;
                            sceneBean.getDevices().remove(i);
                            i--;
                        }


                    }
                    // The list view is refreshed only when a name changed or a device was removed.
                    if(modifyFlag){
                        refreshDeviceAction();
                        syncSceneData();
                    }

                }else{
                    sceneBean.getDevices().clear();// 设备全部从另一个域移动走了
                    refreshDeviceAction();
                    syncSceneData();
                }

            }

            @Override
            public void onError(Context context, DevicesMsgListBean data) {
                ToastUtils.showToastLong(context, data.getMsg());
            }

            @Override
            public void onFailure(int code, String message) {
                // Failure handling shared by every request here: codes 29 and 117 go to
                // signOutView with the message, code 100 shows the network exception toast, and
                // any other code shows nothing.
                if (code != 29 && code != 117) {
                    if (code == 100) {
                        ToastUtils.showToastLong(context,getString(R.string.network_exception));
                    }
                } else {
                    signOutView(message);
                }

            }
        });
    }


    /**
     * 获取场景fid
     */
    private void GetFidBean() {
        // Creation needs at least one device, and every device needs a non-empty action list. The
        // first device without actions stops the save with a toast.
        if (sceneBean.getDevices() == null || sceneBean.getDevices().size() <= 0) {
            ToastUtils.showToast(this, R.string.no_devices_added);
            return;
        }
        for (int i = 0; i < sceneBean.getDevices().size(); i++) {//添加设备有动作信息
            if (sceneBean.getDevices().get(i).getExts() == null || sceneBean.getDevices().get(i).getExts().size() <= 0) {
                ToastUtils.showToast(this, R.string.message_willpopup);
                return;
            }

        }
        // Session identity plus the scene's fields are collected for getFileFid. Floor and room
        // keys are added only when a floor name is set, and voiceKeyword only when it is
        // non-empty.
        HashMap<String, Object> params = new HashMap<>();
        params.put("familyId", userInfo.getCurrentFamilyId());
        params.put("userId", userInfo.getUserId());
        params.put("sessionId", userInfo.getSessionId());
        params.put("scenarioName", sceneBean.getScenarioName());
        params.put("rank", sceneBean.getRank());
        params.put("backgroundId", sceneBean.getBackgroundId());
        params.put("picUrl",sceneBean.getBackgroundUrl());
        if (!TextUtils.isEmpty(sceneBean.getFloorName())) {
            params.put("floorId", sceneBean.getFloorId());
            params.put("floorName", sceneBean.getFloorName());
            params.put("roomId", sceneBean.getRoomId());
            params.put("roomName", sceneBean.getRoomName());
        }
        if (!TextUtils.isEmpty(sceneBean.getVoiceKeyword())){
            params.put("voiceKeyword",sceneBean.getVoiceKeyword());
        }
        if (sceneBean.getDevices() != null && sceneBean.getDevices().size() > 0) {
            params.put("devices", sceneBean.getDevices());
        }
        // This dialog stays open across getFileFid, fileUpload and setScenario. Each path that
        // ends the chain cancels it, on success or on failure.
        DialogUtil.openDialog(this, getString(R.string.loading));
        // The returned FileFidBean carries the url, fid, md5, filePath and fileName used by the
        // upload, the scenario call and any cleanup.
        CommonService.getInstance().getFileFid(params,ConstantUtil.SCENEPATH, new FileFidCallBack() {
            @Override
            public void onSuccess(FileFidBean obj) {
                fileUpload(obj, true);
            }

            @Override
            public void onError(Context context, Exception e) {
                DialogUtil.cancelDialog();
            }

            @Override
            public void onError(Context context, String e) {
                DialogUtil.cancelDialog();
                ToastUtils.showToast(AddOrEditSceneActivity.this, "文件上传失败");
            }

            @Override
            public void onFailure(int code, String message) {
                if (code != 29 && code != 117) {
                    if (code == 100) {
                        ToastUtils.showToastLong(context, getString(R.string.network_exception));
                    }
                } else {
                    signOutView(message);
                }
                DialogUtil.cancelDialog();
            }
        });
    }

    /**
     * 场景上传文件
     */
    private void fileUpload(FileFidBean obj, boolean next) {
        // Without an upload url the chain stops here, closing the dialog without creating or
        // updating a scenario.
        if (TextUtils.isEmpty(obj.getUrl())) {
            DialogUtil.cancelDialog();
            return;
        }
        // On success the uploaded file's fid and md5 arrive in data, and they are handed to the
        // scenario call.
        CommonService.getInstance().uploadFile(this, obj, new FileFidCallBack() {
            @Override
            public void onSuccess(FileFidBean data) {
                // Both callers pass true, so a successful upload always continues. Edit mode
                // updates the existing scenario and the other modes create one.
                if (next) {
                    if(sceneType==1){
                        updateScenario(data);
                    }else{
                        setScenario(data);
                    }
                } else {
                    DialogUtil.cancelDialog();
                }
            }

            @Override
            public void onError(Context context, Exception e) {
                DialogUtil.cancelDialog();
            }

            @Override
            public void onError(Context context, String data) {
                DialogUtil.cancelDialog();
            }

            @Override
            public void onFailure(int code, String message) {
                if (code != 29 && code != 117) {
                    if (code == 100) {
                        ToastUtils.showToastLong(context, getString(R.string.network_exception));
                    }
                } else {
                    signOutView(message);
                }
                DialogUtil.cancelDialog();
            }
        });
    }

    /**
     * 删除文件
     */
    private void delFile(String fileName, String s) {
        // Removes an uploaded scene file after setScenario fails. The path argument is filePath
        // plus fileName and s is the upload url. Every outcome cancels the loading dialog, which
        // setScenario's failure branches rely on.
        CommonService.getInstance().deleteFile(s, fileName, new BaseCallBack() {
            @Override
            public void onSuccess(BaseBean obj) {
                DialogUtil.cancelDialog();
            }

            @Override
            public void onError(Context context, BaseBean data) {
                DialogUtil.cancelDialog();
            }

            @Override
            public void onFailure(int code, String message) {
                if (code != 29 && code != 117) {
                    if (code == 100) {
                        ToastUtils.showToastLong(context, getString(R.string.network_exception));
                    }
                } else {
                    signOutView(message);
                }
                DialogUtil.cancelDialog();
            }
        });
    }

    /**
     * 上传场景
     */
    private void setScenario(FileFidBean fileFidBean) {
        // Registers the scene with the uploaded file's fid and md5. Rank, background and
        // sceneTplId come from sceneBean and the field, and sceneTplId is 0 outside template mode.
        SceneService.getInstance().setScenario(userInfo.getCurrentFamilyId(), sceneBean.getScenarioName(), sceneTplId,
                sceneBean.getRank(), sceneBean.getBackgroundId(), fileFidBean.getFid(), fileFidBean.getMd5(), sceneBean.getFloorName(),
                sceneBean.getFloorId(), sceneBean.getRoomName(), sceneBean.getRoomId(), sceneBean.getVoiceKeyword(), new CommonIntegerDataCallBack() {
                    @Override
                    public void onSuccess(CommonIntegerDataBean obj) {
                        MobclickAgent.onEvent(AddOrEditSceneActivity.this, "cj_bccj", "场景_保存/激活场景");
                        DialogUtil.cancelDialog();
                        // The MsgEventBean("scene") broadcast is sent only when the caller passed
                        // refreshHomeScene 1.
                        if(refreshHomeScene==1){
                            EventBus.getDefault().post(new MsgEventBean("scene"));

                        }
                        // The server's new id and the file's fid and md5 are stored on the bean
                        // before it is returned to the caller with RESULT_OK.
                        sceneBean.setId(obj.getData());
                        sceneBean.setFid(fileFidBean.getFid());
                        sceneBean.setMd5(fileFidBean.getMd5());

                        Intent intent = new Intent();
                        intent.putExtra("sceneBean", sceneBean);
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public void onError(Context context, CommonIntegerDataBean data) {
                        // Codes 71 and 74 show their own dialogs and any other code shows the
                        // server message. Every branch deletes the uploaded file, and that
                        // deletion also closes the loading dialog.
                        if (data.getCode() == 71) {
                            AlertDialogUtil.getInstance().showFirstButtonDialog(AddOrEditSceneActivity.this, R.string.devicecannotaddautomation);
                            delFile(fileFidBean.getFilePath() + fileFidBean.getFileName(), fileFidBean.getUrl());
                        } else if (data.getCode() == 74) {
                            AlertDialogUtil.getInstance().showFirstButtonDialog(AddOrEditSceneActivity.this, R.string.addupto32scenemsg);
                            delFile(fileFidBean.getFilePath() + fileFidBean.getFileName(), fileFidBean.getUrl());
                        }else {

                            ToastUtils.showToastLong(context, data.getMsg());
                            delFile(fileFidBean.getFilePath() + fileFidBean.getFileName(), fileFidBean.getUrl());

                        }


                    }

                    @Override
                    public void onFailure(int code, String message) {
                        if (code != 29 && code != 117) {
                            if (code == 100) {
                                ToastUtils.showToastLong(context,getString(R.string.network_exception));
                            }
                        } else {
                            signOutView(message);
                        }
                   // Network failures also delete the uploaded file, so the dialog is closed there
                   // rather than here.
                   delFile(fileFidBean.getFilePath() + fileFidBean.getFileName(), fileFidBean.getUrl());

                    }
                });
    }

    /**
     * 更新场景
     */
    private void updateScenario(FileFidBean fileFidBean) {
        // Same fields as setScenario plus the existing scene id, with the newly uploaded file's
        // fid and md5.
        SceneService.getInstance().updateScenario(userInfo.getCurrentFamilyId(), sceneBean.getId(), sceneBean.getScenarioName(), sceneTplId,
                sceneBean.getRank(), sceneBean.getBackgroundId(), fileFidBean.getFid(), fileFidBean.getMd5(), sceneBean.getFloorName(),
                sceneBean.getFloorId(), sceneBean.getRoomName(), sceneBean.getRoomId(), sceneBean.getVoiceKeyword(), new UpdateScenarioCallBack() {
                    @Override
                    public void onSuccess(ScenariosBean obj) {
                        MobclickAgent.onEvent(AddOrEditSceneActivity.this, "cj_xgcj", "场景_修改场景");
                        DialogUtil.cancelDialog();
                        sceneBean.setDevices(sceneBean.getDevices());
                        // While modifyFlag is false, the local file named by the old fid under
                        // SCENEPATH is deleted. The bean then takes the new fid and md5 and is
                        // returned with RESULT_OK before the screen finishes.
                        if(!modifyFlag){
                            FileUtil.deleteFile(new File(ConstantUtil.SCENEPATH + sceneBean.getFid() + ".txt"));
                            sceneBean.setFid(fileFidBean.getFid());
                            sceneBean.setMd5(fileFidBean.getMd5());
                            Intent intent = new Intent();
                            intent.putExtra("sceneBean", sceneBean);
                            setResult(RESULT_OK, intent);
                            finish();
                        }

                        // Posted after every successful update, including the one that finishes
                        // the screen.
                        EventBus.getDefault().post(new SceneListRefreshEvent());

                    }

                    @Override
                    public void onError(Context context, ScenariosBean data) {
                        // Error codes map to the same dialogs as in setScenario. No uploaded file
                        // is deleted on this path, so the dialog is cancelled directly.
                        if (data.getCode() == 71) {
                            AlertDialogUtil.getInstance().showFirstButtonDialog(AddOrEditSceneActivity.this, R.string.devicecannotaddautomation);
                        } else if (data.getCode() == 74) {
                            AlertDialogUtil.getInstance().showFirstButtonDialog(AddOrEditSceneActivity.this, R.string.addupto32scenemsg);
                        } else {
                            ToastUtils.showToastLong(context, data.getMsg());
                        }
                        DialogUtil.cancelDialog();
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        if (code != 29 && code != 117) {
                            if (code == 100) {
                                ToastUtils.showToastLong(context,getString(R.string.network_exception));
                            }
                        } else {
                            signOutView(message);
                        }
                        DialogUtil.cancelDialog();
                    }
                });
    }



    /**
     * 获取更新场景需要的fid
     */
    private void getUpdateFileUrl() {
        // Same validation as GetFidBean: at least one device, and no device whose exts are null or
        // empty.
        if (sceneBean.getDevices() == null || sceneBean.getDevices().size() <= 0) {
            ToastUtils.showToast(AddOrEditSceneActivity.this, R.string.no_devices_added);
            return;
        }

        for (int i = 0; i < sceneBean.getDevices().size(); i++) {//添加设备有动作信息
            if (sceneBean.getDevices().get(i).getExts() == null) {
                ToastUtils.showToast(this, R.string.message_willpopup);
                return;
            }else {
                if(sceneBean.getDevices().get(i).getExts().size() <= 0){
                    ToastUtils.showToast(this, R.string.message_willpopup);
                    return;
                }
            }

        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("familyId", userInfo.getCurrentFamilyId());
        params.put("userId", userInfo.getUserId());
        params.put("sessionId", userInfo.getSessionId());
        // The parameters match GetFidBean's except for the extra scene id, which identifies the
        // scene being updated.
        params.put("id", sceneBean.getId());
        params.put("scenarioName", sceneBean.getScenarioName());
        params.put("rank", sceneBean.getRank());
        params.put("backgroundId", sceneBean.getBackgroundId());
        params.put("picUrl",sceneBean.getBackgroundUrl());
        if (!TextUtils.isEmpty(sceneBean.getFloorName())) {
            params.put("floorId", sceneBean.getFloorId());
            params.put("floorName", sceneBean.getFloorName());
            params.put("roomId", sceneBean.getRoomId());
            params.put("roomName", sceneBean.getRoomName());
        }
        if (!TextUtils.isEmpty(sceneBean.getVoiceKeyword())){
            params.put("voiceKeyword",sceneBean.getVoiceKeyword());
        }
        if (sceneBean.getDevices() != null && sceneBean.getDevices().size() > 0) {
            params.put("devices", sceneBean.getDevices());
        }
        DialogUtil.openDialog(this, getString(R.string.loading));
        // The loading dialog opened above stays up through fileUpload and updateScenario until one
        // of them cancels it.
        CommonService.getInstance().getFileFid(params, ConstantUtil.SCENEPATH, new FileFidCallBack() {
            @Override
            public void onSuccess(FileFidBean data) {
                fileUpload(data, true);
            }

            @Override
            public void onError(Context context, Exception data) {
                DialogUtil.cancelDialog();
            }

            @Override
            public void onError(Context context, String data) {
                DialogUtil.cancelDialog();
                ToastUtils.showToast(AddOrEditSceneActivity.this, "文件上传失败");
            }

            @Override
            public void onFailure(int code, String message) {
                if (code != 29 && code != 117) {
                    if (code == 100) {
                        ToastUtils.showToastLong(context, getString(R.string.network_exception));
                    }
                } else {
                    signOutView(message);
                }
                DialogUtil.cancelDialog();
            }
        });
    }

    private void getFloors() {
        // The loaded floors only feed the add-device footer, so failure just leaves the empty
        // defaults in place.
        showLoadingDialog();
        RoomManagementService.getInstance().getFloors(userInfo.getCurrentFamilyId(), new FloorsCallBack() {

            @Override
            public void onSuccess(FloorRoomBean obj) {
                dismissLoadingDialog();
                if (obj.getData() != null && obj.getData().getFloors() != null) {
                    // The four lists are recreated on each success, so a repeated call does not
                    // append to old data.
                    hasRoomFloorBean.setFloorName(new ArrayList<>());
                    hasRoomFloorBean.setFloorId(new ArrayList<>());
                    roomBean.setRoomName(new ArrayList<>());
                    roomBean.setRoomId(new ArrayList<>());
                    for (int i = 0; i < obj.getData().getFloors().size(); i++) {
                        // Floors without rooms are skipped, so indexes here count only
                        // room-bearing floors. For example, floors [F1 with no rooms, F2 with
                        // rooms r1 and r2] give floorName [F2] and roomName [[r1, r2]].
                        if (obj.getData().getFloors().get(i).getRooms().size() > 0) {
                            hasRoomFloorBean.getFloorName().add(obj.getData().getFloors().get(i).getFloorName());
                            hasRoomFloorBean.getFloorId().add(obj.getData().getFloors().get(i).getFloorId());
                            roomBean.getRoomName().add(new ArrayList<>());
                            roomBean.getRoomId().add(new ArrayList<>());
                            for (int j = 0; j < obj.getData().getFloors().get(i).getRooms().size(); j++) {
                                // Appends to the last inner list, the one created just above for
                                // this floor.
                                roomBean.getRoomName().get(roomBean.getRoomName().size() - 1).add(obj.getData().getFloors().get(i).getRooms().get(j).getRoomName());
                                roomBean.getRoomId().get(roomBean.getRoomId().size() - 1).add(obj.getData().getFloors().get(i).getRooms().get(j).getRoomId());
                                // currRoomPos is the room's index within its own floor. If the
                                // same room id appears more than once, the last match wins.
                                if (obj.getData().getFloors().get(i).getRooms().get(j).getRoomId() == sceneBean.getRoomId()) {
                                    currRoomPos = j;
                                }
                            }
                        }
                    }

                    // The floor index is searched in the filtered list, so it lines up with
                    // roomBean's outer index. Without a match it keeps its previous value.
                    for (int i = 0; i < hasRoomFloorBean.getFloorId().size(); i++) {
                        if (hasRoomFloorBean.getFloorId().get(i) == sceneBean.getFloorId()) {
                            currFloorPos = i;
                        }
                    }
                }
            }

            @Override
            public void onError(Context context, FloorRoomBean data) {
                dismissLoadingDialog();
                ToastUtils.showToastLong(context, data.getMsg());
            }

            @Override
            public void onFailure(int code, String message) {

                if (code != 29 && code != 117) {
                    if (code == 100) {
                        ToastUtils.showToastLong(context, getString(R.string.network_exception));
                    }
                } else {
                    signOutView(message);
                }
                dismissLoadingDialog();
            }
        });
    }


    /**
     * 获取场景模板内设备信息
     *
     * @param sceneTplId 场景模板id
     */
    private void getScenarioTplDetail(int sceneTplId) {
        // Loading dialog opened for the template request.
        showLoadingDialog();
        SceneService.getInstance().getScenarioTplDetail(userInfo.getCurrentFamilyId(), sceneTplId, new GetRecommendSceneDetailCallBack() {
            @Override
            public void onSuccess(ScenarioTplDetailBean result) {
                dismissLoadingDialog();
                // Nothing changes unless the reply has device types. The template's name and
                // background are copied, and the rank goes after the existing scenes: with 3
                // scenes the rank is 4.
                if (result != null && result.getData() != null && result.getData().getDeviceTypes() != null) {
                    sceneBean.setScenarioName(result.getData().getName());
                    sceneBean.setBackgroundId(result.getData().getBgImgId());
                    sceneBean.setBackgroundUrl(result.getData().getBgImgUrl());
                    sceneBean.setRank(sceneTotal + 1);
                    sceneBean.setFamilyId(userInfo.getCurrentFamilyId());
                    List<Device> devices = new ArrayList<>();
                    for (int i = 0; i < result.getData().getDeviceTypes().size(); i++) {
                        // A device type with no devices becomes a prompt row in
                        // sceneNoDeviceBeans. Otherwise each of its devices becomes a Device
                        // carrying the type's device type and the device's own identifiers.
                        if (result.getData().getDeviceTypes().get(i).getDevices() == null || result.getData().getDeviceTypes().get(i).getDevices().size() <= 0) {
                            SceneNoDeviceBean bean = new SceneNoDeviceBean();
                            bean.setDeviceKind(result.getData().getDeviceTypes().get(i).getDeviceKind());
                            bean.setDeviceType(result.getData().getDeviceTypes().get(i).getDeviceType());
                            bean.setDeviceTypeStr(result.getData().getDeviceTypes().get(i).getDeviceTypeStr());
                            bean.setPicPath(result.getData().getDeviceTypes().get(i).getPicPath());
                            sceneNoDeviceBeans.add(bean);
                        } else {
                            for (int j = 0; j < result.getData().getDeviceTypes().get(i).getDevices().size(); j++) {
                                Device device = new Device();
                                device.setValidateCode(result.getData().getDeviceTypes().get(i).getDevices().get(j).getValidateCode());
                                device.setDeviceType(result.getData().getDeviceTypes().get(i).getDeviceType());
                                device.setDeviceId(result.getData().getDeviceTypes().get(i).getDevices().get(j).getDeviceId());
                                device.setDeviceSn(result.getData().getDeviceTypes().get(i).getDevices().get(j).getDeviceSn());
                                device.setDeviceName(result.getData().getDeviceTypes().get(i).getDevices().get(j).getDeviceName());
                                device.setDeviceModel(result.getData().getDeviceTypes().get(i).getDevices().get(j).getDeviceModel());
                                device.setHomePageIcon(result.getData().getDeviceTypes().get(i).getDevices().get(j).getHomePageIcon());
                                device.setAgreementId(result.getData().getDeviceTypes().get(i).getDevices().get(j).getAgreementId());
                                device.setManufacturerId(result.getData().getDeviceTypes().get(i).getDevices().get(j).getManufacturerId());
                                List<ExtsBean> list1 = new ArrayList<>();

                                // Only type-level actions with a non-empty right value are kept.
                                // Each device receives its own new ExtsBean copies, so later edits
                                // to one device's actions leave the other devices of that type
                                // untouched.
                                for (int k = 0; k < result.getData().getDeviceTypes().get(i).getExts().size(); k++) { //只取有动作值的属性

                                    if (!TextUtils.isEmpty(result.getData().getDeviceTypes().get(i).getExts().get(k).getRightValue())) {
                                        ExtsBean bean = new ExtsBean();
                                        bean.setParam(result.getData().getDeviceTypes().get(i).getExts().get(k).getParam());
                                        bean.setCmdId(result.getData().getDeviceTypes().get(i).getExts().get(k).getCmdId());
                                        bean.setOperator(result.getData().getDeviceTypes().get(i).getExts().get(k).getOperator());
                                        bean.setBasMeteId(result.getData().getDeviceTypes().get(i).getExts().get(k).getBasMeteId());
                                        bean.setMeteId(result.getData().getDeviceTypes().get(i).getExts().get(k).getMeteId());
                                        bean.setRightValue(result.getData().getDeviceTypes().get(i).getExts().get(k).getRightValue());
                                        list1.add(bean);
                                    }

                                }
                                device.setExts(list1);
                                devices.add(device);
                            }
                        }

                    }

                    // The new list replaces the bean's, and the adapter is pointed at it below.
                    sceneBean.setDevices(devices);

                    // Sets the name, background image and status text of each device before the
                    // lists are refreshed.
                    setSceneInfo();

                    // Notifies the prompt list only if the template had device types without
                    // devices.
                    if (sceneNoDeviceBeans.size() > 0) {
                        noDeviceAdapter.notifyDataSetChanged();
                    }
                    if (sceneBean.getDevices() != null && sceneBean.getDevices().size() > 0) {
                        deviceActionAdapter.setDevicesBeans(sceneBean.getDevices());
                        refreshDeviceAction();
                    }
                }
            }

            @Override
            public void onError(Context context, ScenarioTplDetailBean data) {
                // The loading dialog is dismissed after the server message is shown.
                ToastUtils.showToastLong(context, data.getMsg());
                dismissLoadingDialog();
            }

            @Override
            public void onFailure(int code, String message) {
                if (code != 29 && code != 117) {
                    if (code == 100) {
                        ToastUtils.showToastLong(AddOrEditSceneActivity.this, getString(R.string.network_exception));
                    }
                } else {
                    signOutView(message);
                }
                dismissLoadingDialog();
            }
        });
    }


    @OnClick({R2.id.scene_info, R2.id.iv_sort, R2.id.tv_sort})
    public void onViewClicked(View view) {
        int id = view.getId();
        // SceneInfoActivity edits a copy of sceneBean; request 1 replaces sceneBean with what it
        // returns.
        if (id == R.id.scene_info) {
            Intent intent = new Intent(this, SceneInfoActivity.class);
            intent.putExtra("sceneBean", sceneBean);
            startActivityForResult(intent, 1);
        } else if (id == R.id.iv_sort || id == R.id.tv_sort) {
            // Both sort controls open the sort screen with the current devices. Its result arrives
            // as request 3, like the add footer's.
            Intent intent = new Intent(this, DeviceSortActivity.class);
            intent.putExtra("deviceBeans", (Serializable) sceneBean.getDevices());
            intent.putExtra("sortType", 0);
            startActivityForResult(intent, 3);
        }
    }

    /**
     * 左滑删除
     */
    private SwipeMenuCreator swipeMenuCreator = (leftMenu, rightMenu, viewType) -> {
        // One delete item is added to the right side of every row, whatever its view type.
        rightMenu.addMenuItem(new SwipeMenuItem(AddOrEditSceneActivity.this)
                .setBackgroundColor(getResources().getColor(R.color.color_FF584A))
                .setText(getResources().getString(R.string.delete))
                .setTextColor(getResources().getColor(R.color.color_FFFFFF))
                .setTextSize((int) getResources().getDimension(R.dimen.txt_size_16))
                .setWidth((int) getResources().getDimension(R.dimen.d_55))
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT));
    };

    /**
     * Delete item.
     */
    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // The menu is closed and the device at the swiped position is removed from sceneBean's
            // list. The change stays local until the next save.
            menuBridge.closeMenu();
            int adapterPosition = menuBridge.getAdapterPosition();
            sceneBean.getDevices().remove(adapterPosition);
            refreshDeviceAction();
        }
    };

    private void refreshDeviceAction() {
        // Ordering needs at least two devices, so both sort controls are hidden when the list has
        // fewer. The device list must be non-null here.
        iv_sort.setVisibility(sceneBean.getDevices().size() > 1 ? View.VISIBLE : View.GONE);
        tv_sort.setVisibility(sceneBean.getDevices().size() > 1 ? View.VISIBLE : View.GONE);
        deviceActionAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 1 replaces the whole bean. The name view changes only when the new name is
        // non-empty, the background image is reloaded, and the adapter follows the new bean's
        // list.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            sceneBean = (ScenariosBean) data.getSerializableExtra("sceneBean");
            if (!TextUtils.isEmpty(sceneBean.getScenarioName())) {
                sceneName.setText(sceneBean.getScenarioName());
            }
            ImageLoader.with(this).url(sceneBean.getBackgroundUrl()).placeholder(R.mipmap.device_pic_default)
                    .error(R.mipmap.device_pic_default).into(selectBg);

            deviceActionAdapter.setDevicesBeans(sceneBean.getDevices());

        } else if (requestCode == 3 && resultCode == RESULT_OK) {
            // Request 3 comes from the add or sort screen. The returned list becomes the scene's
            // device list, and each device then gets actions if it has none that can be used.
            List<Device> deviceBeans = SerializableToList.castList(data, "deviceBeans", Device.class);
            if (sceneBean.getDevices() == null) {
                sceneBean.setDevices(deviceBeans);
            } else {
                sceneBean.getDevices().clear();
            }
            sceneBean.setDevices(deviceBeans);
            for (int i = 0; i < sceneBean.getDevices().size(); i++) {
                int deviceModel=sceneBean.getDevices().get(i).getDeviceModel();
                sceneBean.getDevices().get(i).getAgreementId();
                // A negative device model gets one power action: basMeteId from its remote id,
                // with param, operator and right value all "1". Its explain and status text are
                // the same label, and any exts it had are replaced.
                if(deviceModel < 0){
                    List<ExtsBean> extsBeans;
                    extsBeans = new ArrayList<>();
                    ExtsBean extsBean = new ExtsBean();
                    extsBean.setBasMeteId(String.valueOf(sceneBean.getDevices().get(i).getRemoteId()));
                    extsBean.setParam(String.valueOf(1));
                    extsBean.setExplain("电源");
                    extsBean.setOperator("1");
                    extsBean.setRightValue("1");


                    // For a device whose negated model equals 5 and whose disturb state is 0, air
                    // data is requested. The callback writes the returned value into the first
                    // action of every device whose serial number matches.
                    if(-deviceModel == 5 && sceneBean.getDevices().get(i).getDisturbState() == 0) {
                        new InfraredAirSetting().getInfraredAirData(context, sceneBean.getDevices().get(i), (deviceSn, rightValue) -> {
                            for (Device device : sceneBean.getDevices()) {
                                if(device.getDeviceSn()!=null &&
                                        device.getDeviceSn().equals(deviceSn)) {
                                    device.getExts().get(0).setRightValue(rightValue);
                                }
                            }
                        });
                    }
                    extsBeans.add(extsBean);
                    sceneBean.getDevices().get(i).setExts(extsBeans);
                    sceneBean.getDevices().get(i).setDeviceStatus("电源");

                }else if(sceneBean.getDevices().get(i).getDeviceType()>=0 && (sceneBean.getDevices().get(i).getExts()==null || sceneBean.getDevices().get(i).getExts().size()<=0)){
                    DeviceExtAttribute.init().getSceneDeviceExts(sceneBean.getDevices().get(i));
                }
            }

            // The adapter takes the new list and the sort controls are re-evaluated for its size.
            deviceActionAdapter.setDevicesBeans(sceneBean.getDevices());
            refreshDeviceAction();
        }
        // Delegated to the superclass after both request codes are handled.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Runs on the main thread because it changes adapter data and views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(DeviceSettingEvent deviceSettingEvent) {
        DeviceParam param = deviceSettingEvent.getDeviceParam();
        // Events arriving while no row is selected are dropped.
        if (selectDevicePosition == -1) {
            return;
        }
        Device device = sceneBean.getDevices().get(selectDevicePosition);
        // The device's actions are replaced by the settings screen's actions, and its status text
        // is rebuilt from them.
        device.setExts(param.getExts());
        if (device.getExts() != null && device.getExts().size() > 0) {
            // Infrared devices list each non-empty explain joined by " | ". Explains "On" and
            // "Cool" build "On | Cool | ", and cutting the last three characters leaves "On |
            // Cool". A non-empty parent serial number is stored as the validate code.
            if (device.getDeviceType() == DeviceType.INFRARED) {
                StringBuilder sb = new StringBuilder();
                for (ExtsBean item : device.getExts()) {
                    if (!TextUtils.isEmpty(item.getExplain())) {
                        sb.append(item.getExplain());
                        sb.append(" | ");
                        if (device.getDeviceType() == DeviceType.INFRARED && !TextUtils.isEmpty(param.getParentDeviceSn())) {
                            device.setValidateCode(param.getParentDeviceSn());
                        }
                    }
                }
                if (!TextUtils.isEmpty(sb)) {
                    device.setDeviceStatus(sb.substring(0, sb.length() - 3));
                }
            } else {
                // Other devices turn each action into a ParamsBean for DeviceTypeManager's status
                // text. Every right value must be an integer string, since Integer.parseInt throws
                // on anything else, including an empty value.
                ArrayList<ParamsBean> paramsBeans = new ArrayList<>();
                for (ExtsBean item : param.getExts()) {
                    ParamsBean paramsBean = new ParamsBean(item.getBasMeteId(), Integer.parseInt(item.getRightValue()), item.getOperator());
                    paramsBeans.add(paramsBean);
                }
                device.setDeviceStatus(
                        DeviceTypeManager.getExecuteDeviceState(device.getDeviceType(), paramsBeans)
                );
                deviceActionAdapter.setDevicesBeans(sceneBean.getDevices());
            }
        } else {
            // No actions means an empty status text.
            device.setDeviceStatus("");
        }
        refreshDeviceAction();
        // Reset so the next event is accepted only after another row click.
        selectDevicePosition = -1;
    }

    private void setSceneInfo() {
        // Fills the header and status texts from sceneBean; called in edit mode from initView and
        // in template mode after the template loads.
        sceneName.setText(sceneBean.getScenarioName());

        // The image is requested only for a non-empty background url, so the previous image stays
        // otherwise.
        if (!TextUtils.isEmpty(sceneBean.getBackgroundUrl())) {
            ImageLoader.with(this).url(sceneBean.getBackgroundUrl()).placeholder(R.mipmap.device_pic_default)
                    .error(R.mipmap.device_pic_default).into(selectBg);

        }

        // The null check sits in the loop condition, so a scene with no device list just skips the
        // loop.
        for (int i = 0; (sceneBean.getDevices() != null && i < sceneBean.getDevices().size()); i++) {
            Device device = sceneBean.getDevices().get(i);
            if(device.getExts()!=null && device.getExts().size()>0){
                // For non-infrared devices, actions with an empty right value are skipped before
                // parsing, and the rest must be integer strings.
                if (device.getDeviceType() != DeviceType.INFRARED) {
                    ArrayList<ParamsBean> paramsBeans = new ArrayList<>();
                    for (ExtsBean item : device.getExts()) {
                        if (!TextUtils.isEmpty(item.getRightValue())) {
                            ParamsBean paramsBean = new ParamsBean(item.getBasMeteId(), Integer.parseInt(item.getRightValue()), item.getOperator());
                            paramsBeans.add(paramsBean);
                        }

                    }
                    device.setDeviceStatus(DeviceTypeManager.getExecuteDeviceState(device.getDeviceType(), paramsBeans));
                } else {
                    // Infrared status text uses the same join-and-trim rule as handleEvent:
                    // explains joined by " | " with the trailing separator cut off.
                    StringBuilder sb = new StringBuilder();
                    for (ExtsBean item : device.getExts()) {
                        if (!TextUtils.isEmpty(item.getExplain())) {
                            sb.append(item.getExplain());
                            sb.append(" | ");
                        }
                    }
                    if (!TextUtils.isEmpty(sb)) {
                        device.setDeviceStatus(sb.substring(0, sb.length() - 3));
                    }
                }

                // Runs once per device that has actions, each time pointing the adapter at the
                // same list.
                deviceActionAdapter.setDevicesBeans(sceneBean.getDevices());
            }else{
                // Devices without actions show an empty status.
                device.setDeviceStatus("");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistered here so no further DeviceSettingEvent reaches this activity once it is
        // destroyed.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        jumpToDevice.destroy();
    }

    private void syncSceneData() {
    }
}
