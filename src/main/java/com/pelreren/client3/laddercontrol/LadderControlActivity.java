/*
 * Shows the user's elevator list and sends a tapped floor command to the lift controller over
 * Bluetooth through InitLopeSdk. loadData first displays the list cached in SharedPreferences,
 * then fetches a fresh one and caches it. A tap stores the floor and elevator in static fields,
 * then runs checkBuletooth, checkPermission, onPermissionGranted and the LadderDiglog listener in
 * that order. Only that listener calls lightLift. Each outcome is added to a per-user pending log
 * kept in SharedPreferences, and the whole pending log is uploaded. Entries are removed from it
 * only after the server answers with code 10000.
 */
package com.pelreren.client3.laddercontrol;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.base.BaseActivity;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.door.bluetooth.InitLopeSdk;
import com.pelreren.client3.laddercontrol.adapter.LadderControlAdapter;
import com.pelreren.client3.laddercontrol.model.LadderConfig;
import com.pelreren.client3.laddercontrol.model.LadderControlDataResult;
import com.pelreren.client3.laddercontrol.model.LadderControlLogModel;
import com.pelreren.client3.laddercontrol.view.LadderDiglog;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.model.BaseResultModel;
import com.pelreren.lib3.util.DialogUtil;
import com.pelreren.lib3.util.GsonUtil;
import com.pelreren.lib3.util.LogUtil;
import com.pelreren.lib3.util.PermissionUtils;
import com.pelreren.lib3.util.SPUtil;
import com.pelreren.lib3.util.StringUtil;
import com.pelreren.lib3.util.TimeUtil;
import com.lope.smartlife.sdk.ILightLiftListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LadderControlActivity extends BaseActivity implements OnRefreshListener, PermissionUtils.PermissionCallback {

    private RecyclerView rv_iadder_control;
    private SmartRefreshLayout srf_iadder_control;
    private LadderControlAdapter iadderControlAdapter;
    /**
     * Static, so every instance of the activity shares it and it keeps the last tapped value. It
     * is set in CallButtonItem before the Bluetooth checks, and the lift callbacks read it later.
     */
    private static LadderControlDataResult.ElevatorListInfo elevatorItem;
    private static LadderControlDataResult.FloorList items;
    private LinearLayoutManager linearLayoutManager;
    private LadderDiglog iadderDiglog;
    /**
     * The pending log list last built by saveLogToLocal. After a call it is the same list object
     * that was returned and uploaded.
     */
    private List<LadderControlLogModel> modelList;
    /**
     * Filled once in initView. addOpenLog reads it only when it has exactly three entries.
     */
    private String[] data;

    @Override
    public void initView() {
        setContentView(R.layout.activity_iadder_control);
        rv_iadder_control = (RecyclerView) findViewById(R.id.rv_iadder_control);
        srf_iadder_control = (SmartRefreshLayout) findViewById(R.id.srf_iadder_control);
        // Load-more stays off. Pull-to-refresh stays off until the first successful load turns it
        // on in loadData.
        srf_iadder_control.setEnableLoadMore(false);
        srf_iadder_control.setEnableRefresh(false);
        srf_iadder_control.setOnRefreshListener(this);
        iadderControlAdapter = new LadderControlAdapter(R.layout.item_ladder_control);
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_iadder_control.setLayoutManager(linearLayoutManager);
        rv_iadder_control.setAdapter(iadderControlAdapter);
        iadderControlAdapter.setControlLister(new LadderControlAdapter.IadderControlLister() {
            @Override
            public void CallIadderControlLister(int pos) {
                //数据的滚动
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // SNAP_TO_START makes item pos finish aligned with the top of the list
                        // instead of stopping as soon as it becomes visible.
                        TopSmoothScroller topSmoothScroller = new TopSmoothScroller(LadderControlActivity.this);
                        topSmoothScroller.setTargetPosition(pos);
                        linearLayoutManager.startSmoothScroll(topSmoothScroller);
                    }
                });
            }

            @Override
            public void CallButtonItem(LadderControlDataResult.FloorList floorLists, LadderControlDataResult.ElevatorListInfo elevatorListInfo) {
                //点击按钮进行数据的传输
                items = floorLists;
                elevatorItem = elevatorListInfo;
                checkBuletooth();
            }
        });
        // The Lope SDK is started here, before any floor tap can reach InitLopeSdk.lightLift.
        SelletorApplication.Instance().startLopeLockSdk();
        data = initDeviceInfo();
    }

    @Override
    public void initData() {
        setTitle("我的电梯");
        loadData();
    }

    public void checkBuletooth() {
        // JELLY_BEAN_MR1 is API 17. On an older device a toast is shown and the whole activity
        // closes.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            showToast("你的手机蓝牙版本不支持此功能");
            finish();
            return;
        }
        final BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // A null default adapter means the device has no Bluetooth, so the activity closes without
        // a message.
        if (mBluetoothAdapter == null) {
            finish();
            return;
        }
        if (!mBluetoothAdapter.isEnabled()) {
            // On confirm, the permission request is made before enable() is called. On cancel, the
            // activity closes.
            DialogUtil.showDialog(this,
                    "您还未开启蓝牙设备，是否开启蓝牙",
                    "否",
                    "是",
                    new DialogUtil.OnShowDialogListener() {
                        @Override
                        public void onConfirmClick() {
                            LadderControlActivity.this.checkPermission();
                            mBluetoothAdapter.enable();
                        }

                        @Override
                        public void onCancelClick() {
                            LadderControlActivity.this.finish();
                        }
                    });

        } else {
            checkPermission();
        }

    }

    private void checkPermission() {
        // From Android 12 (S) onward the Bluetooth runtime permissions are requested. Earlier
        // versions need the location permissions for Bluetooth LE scanning. Both branches use
        // request code 10002.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PermissionUtils.with(this).addRequestCode(10002).permissions(SelletorApplication.PERMISSION_BLUE_TOOTH_ANDROID_12).rationale("获取蓝牙所需权限").request();
        } else {
            PermissionUtils.with(this).addRequestCode(10002).permissions(SelletorApplication.PERMISSIONS_LOCATION).rationale("获取蓝牙所需权限").request();
        }
    }

    @Override
    public void onPermissionGranted(int requestCode, List<String> deniedPermissions) {
        // Each grant builds a new dialog. The lift command is sent only when the dialog's window
        // listener fires, not at the moment of the grant.
        LadderDiglog diglog = LadderDiglog.newInstance();

        diglog.setWinDowListener(new LadderDiglog.WinListener() {
            @Override
            public void winListener() {
                try {
                    // Integer.valueOf throws for a non-numeric ioIndex. The empty catch swallows
                    // that and any other exception, so the user sees no toast and no log entry is
                    // made.
                    InitLopeSdk.lightLift(elevatorItem.getCtrlMac(), Integer.valueOf(items.getIoIndex()), new ILightLiftListener() {
                        @Override
                        public void onLightLiftSuccess() {
                            // The action is chosen from the floor label. A label containing 开 is
                            // an open-door action, otherwise one containing 关 is a close-door
                            // action, otherwise it is a floor call. A label holding both
                            // characters counts as open. Status "01" marks success and "00" marks
                            // failure.
                            if (items.getFloor().contains("开")) {
                                //电梯门进行开关门
                                showToast("开电梯门成功");
                                //请求数据进行上传
                                addOpenLog(items.getFloorId(), "01","开电梯门成功");
                            } else if (items.getFloor().contains("关")) {
                                showToast("关电梯门成功");
                                addOpenLog(items.getFloorId(), "01","关电梯门成功");
                            } else {
                                showToast("呼梯成功");
                                addOpenLog(items.getFloorId(), "01","呼梯成功");
                            }
                        }
                        @Override
                        public void onLightLiftFail(int i) {
                            LogUtil.e("***********code:"+ i);

                            if (items.getFloor().contains("开")) {
                                //电梯门进行开关门
                                showToast("开电梯门失败，请重试");
                                // The logged message comes from showToastCall(i), so an unmapped
                                // failure code is logged with an empty message.
                                addOpenLog(items.getFloorId(), "00",showToastCall(i));
                            } else if (items.getFloor().contains("关")) {
                                showToast("关电梯门失败，请重试");
                                addOpenLog(items.getFloorId(), "00",showToastCall(i));
                            } else {
                                showToast("呼梯失败，请重试");
                                addOpenLog(items.getFloorId(), "00",showToastCall(i));
                            }
                        }
                    });
                } catch (Exception e) {
                }
            }
        });
        diglog.show(getSupportFragmentManager(), "LadderDiglog");
    }

    @Override
    public void onPermissionDenied(int requestCode, List<String> deniedPermissions) {
        // Any denial closes the activity, so no lift command is sent.
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards the system result to PermissionUtils so the request made in checkPermission can
        // complete.
        PermissionUtils.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        // The PermissionUtils cancel listener is removed before the activity is torn down.
        PermissionUtils.removeOnCancelClickListener();
        super.onDestroy();
    }

    private void loadData() {

        // The cache key is the main house code, then the mobile number, then "LadderJson". The
        // cached list is shown first so the screen is filled while the request runs. A parse
        // failure is ignored, and the network request is still made.
        if (!TextUtils.isEmpty(SPUtil.getString(SelletorApplication.Instance(), SelletorApplication.Instance().getUserInfo().getMainHouseCode() + SelletorApplication.Instance().getUserInfo().getMobile() + "LadderJson"))) {
            try {
                LadderControlDataResult.LadderControlInfo ladderControlInfo = GsonUtil.jsonToObj(SPUtil.getString(SelletorApplication.Instance(), SelletorApplication.Instance().getUserInfo().getMainHouseCode() + SelletorApplication.Instance().getUserInfo().getMobile() + "LadderJson"), LadderControlDataResult.LadderControlInfo.class);
                iadderControlAdapter.setNewData(ladderControlInfo.getElevatorList());
            } catch (Exception e) {

            }
        }
        // Both callbacks close this dialog, so it never stays open after a reply.
        loadingDialog.showDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("buildingCode", SelletorApplication.Instance().getUserInfo().getMainBuildingCode());
        map.put("projectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());
        map.put("houseCode", SelletorApplication.Instance().getUserInfo().getMainHouseCode());
        HttpClient.post(LadderConfig.LADDER_DATA, map, new SimpleHttpListener<LadderControlDataResult>() {
            @Override
            public void onSucceed(LadderControlDataResult result) {
                // The first successful reply turns on pull-to-refresh, which onRefresh then uses
                // to call loadData again.
                srf_iadder_control.setEnableRefresh(true);
                srf_iadder_control.finishRefresh();
                setLadderData(result);
                loadingDialog.closeDialog();
            }

            @Override
            public void onFailed(LadderControlDataResult result) {
                srf_iadder_control.finishRefresh();
                loadingDialog.closeDialog();
                // showToast is given both the description and the code of the failed reply.
                showToast(result.getDesc(), result.getCode());
            }
        });
    }

    /**
     * 上传电梯的操作记录
     *
     * @param floorId
     * @param status
     * @param message
     */
    private void addOpenLog(String floorId, String status,String message) {
        // Without user info nothing is stored or uploaded, because the log key depends on the
        // house code and mobile number.
        if (SelletorApplication.Instance().getUserInfo() == null) return;
        Map<String, Object> map = new HashMap<>();
        map.put("houseCode", SelletorApplication.Instance().getUserInfo().getMainHouseCode());
        map.put("mobileOs", "01");
        if (data != null && data.length == 3) {
            // The three entries are joined in reverse order. For example, data {"a","b","c"}
            // becomes "c|b|a".
            map.put("mobileVersion", data[2] + "|" + data[1] + "|" + data[0]);
        }
        // The list holds every entry still pending plus the new one, so entries from earlier
        // failed uploads are resent here.
        final List<LadderControlLogModel> sentList = saveLogToLocal(floorId, status,message);
        map.put("logList", sentList);
        HttpClient.post(LadderConfig.ADD_LADDER_DATA_LOG, map, new SimpleHttpListener<BaseResultModel>() {
            @Override
            public void onSucceed(BaseResultModel baseResultModel) {
                // Only code 10000 removes the uploaded entries from the pending log. On any other
                // result the entries stay and are resent with the next operation.
                if (baseResultModel.getCode() == 10000) {
                    String key = SelletorApplication.Instance().getUserInfo().getMainHouseCode() + SelletorApplication.Instance().getUserInfo().getMobile() + "LadderControlLog";
                    // The stored log is read again instead of clearing it, because entries added
                    // after this upload started must survive.
                    String s = SPUtil.getString(SelletorApplication.Instance(), key);
                    List<LadderControlLogModel> rest = TextUtils.isEmpty(s) ? new ArrayList<LadderControlLogModel>() : StringUtil.stringToModelList(s, LadderControlLogModel.class);
                    List<String> sent = new ArrayList<>();
                    for (LadderControlLogModel m : sentList) {
                        // Entries are matched by their JSON text. The sent list acts as a
                        // multiset, and each remove takes out one occurrence. For example, stored
                        // [A,A,B] and sent [A,B] leave [A].
                        sent.add(GsonUtil.objToString(m));
                    }
                    List<LadderControlLogModel> keep = new ArrayList<>();
                    if (rest != null) {
                        for (LadderControlLogModel m : rest) {
                            if (!sent.remove(GsonUtil.objToString(m))) {
                                keep.add(m);
                            }
                        }
                    }
                    // An empty result is stored as "", which saveLogToLocal and this method read
                    // as no pending log.
                    SPUtil.putString(SelletorApplication.Instance(), key, keep.isEmpty() ? "" : GsonUtil.objToString(keep));
                }
            }

            // On failure the pending log is left as it is, and its entries go out with the next
            // upload.
            @Override
            public void onFailed(BaseResultModel baseResultModel) {

            }
        });
    }


    /**
     * 把需要上报的数据暂时保存到本地
     *
     * @param floorId
     * @param status
     * @param message
     * @return
     */
    private List<LadderControlLogModel> saveLogToLocal(String floorId, String status, String message) {
        // The pending log is stored under the house code, then the mobile number, then
        // "LadderControlLog".
        String s = SPUtil.getString(SelletorApplication.Instance(), SelletorApplication.Instance().getUserInfo().getMainHouseCode() + SelletorApplication.Instance().getUserInfo().getMobile() + "LadderControlLog");
        if (!TextUtils.isEmpty(s)) {
            modelList = new ArrayList<>();
            modelList = StringUtil.stringToModelList(s, LadderControlLogModel.class);
        } else {
            modelList = new ArrayList<>();
        }
        LadderControlLogModel model = new LadderControlLogModel();
        model.setFloorId(floorId);
        model.setStatus(status);
        model.setMessage(message);
        // A creation time is added to each entry, so two otherwise identical operations usually
        // get different JSON and are matched separately on removal.
        model.setCreateDate(TimeUtil.dateTimeNow());
        modelList.add(model);
        // The entry is saved before the upload, so it is kept even if the request fails or the
        // activity closes.
        SPUtil.putString(SelletorApplication.Instance(), SelletorApplication.Instance().getUserInfo().getMainHouseCode() + SelletorApplication.Instance().getUserInfo().getMobile() + "LadderControlLog", GsonUtil.objToString(modelList));
        return modelList;
    }

    /**
     * 数据的展示
     *
     * @param result
     */
    private void setLadderData(LadderControlDataResult result) {
        // Only code 10000 updates the cache and the list. Any other code shows its description and
        // leaves both as they were.
        if (result.getCode() == 10000) {
            if (result.getResult() == null) {
                // A null result clears the cache, but the adapter keeps whatever list it was
                // already showing.
                SPUtil.putString(SelletorApplication.Instance(), SelletorApplication.Instance().getUserInfo().getMainHouseCode() + SelletorApplication.Instance().getUserInfo().getMobile() + "LadderJson", "");
                return;
            }
            // The payload is cached as JSON under the same key loadData reads, so the next visit
            // shows it before the network replies.
            SPUtil.putString(SelletorApplication.Instance(), SelletorApplication.Instance().getUserInfo().getMainHouseCode() + SelletorApplication.Instance().getUserInfo().getMobile() + "LadderJson", GsonUtil.objToString(result.getResult()));
            iadderControlAdapter.setNewData(result.getResult().getElevatorList());
        } else {
            showToast(result.getDesc());
        }
    }


    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        loadData();
    }

    /**
     * Aligns the target item with the start of the list on both axes instead of using the default
     * minimal scroll.
     */
    public static class TopSmoothScroller extends LinearSmoothScroller {
        TopSmoothScroller(Context context) {
            super(context);
        }

        @Override
        protected int getHorizontalSnapPreference() {
            return SNAP_TO_START;
        }

        @Override
        protected int getVerticalSnapPreference() {
            return SNAP_TO_START;
        }
    }

    /**
     * Turns an SDK failure code into the text written to the log. Only codes 1, 2 and 4 have a
     * message, so code 3, for example, returns "".
     */
    private String showToastCall(int code) {
        if (code == 1) {
            return "蓝牙未开启";
        } else if (code == 2) {
            return "系统安卓版本不支持，必须为android5.0+(lollipop)";
        } else if (code == 4) {
            return "发送数据格式不正确，mac格式不合法或者ioIndex不合法";
        }else {
            return "";
        }
    }
}
