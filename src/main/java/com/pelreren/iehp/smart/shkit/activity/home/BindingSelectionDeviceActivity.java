/*
 * Lets the user pick a device room by room and hands it, with the bind data from the intent, to
 * SelectDeviceDetailsActivity. initData reads the extras and calls getFloors. getFloors keeps only
 * floors that have rooms, builds floorBean and roomBean at matching indexes, sets the title and
 * loads the first room through getDevices. Tapping the title opens SelectFloorRoomPopupwindow,
 * whose choice updates currFloorPos and currRoomPos and reloads devices. A result code of 88 from
 * a child screen is passed back to this activity's caller.
 */
package com.pelreren.iehp.smart.shkit.activity.home;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.pelreren.iehp.imageloader.loader.ImageLoader;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.adapter.ComAdapter;
import com.pelreren.iehp.smart.shkit.adapter.ComHolder;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.bean.FloorBean;
import com.pelreren.iehp.smart.shkit.bean.RoomBean;
import com.pelreren.iehp.smart.shkit.util.Activitystack;
import com.pelreren.iehp.smart.shkit.util.ToastUtils;
import com.pelreren.iehp.smart.shkit.view.SelectFloorRoomPopupwindow;
import com.pelreren.iehp.smart.shkit.view.TitleBar;
import com.pelreren.iehp.smart.shlib.bean.FloorRoomBean;
import com.pelreren.iehp.smart.shlib.bean.GetDeviceBindResult;
import com.pelreren.iehp.smart.shlib.bean.RoomSwitchBean;
import com.pelreren.iehp.smart.shlib.callback.FloorsCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetRoomSwitchCallBack;
import com.pelreren.iehp.smart.shlib.service.DevicesService;
import com.pelreren.iehp.smart.shlib.service.RoomManagementService;

import java.util.ArrayList;
import java.util.List;

/**
 * 按楼层房间选择要绑定的设备
 */
public class BindingSelectionDeviceActivity extends BaseActivity {

    @BindView(R2.id.titlebar)
    TitleBar titlebar;
    @BindView(R2.id.rv_device)
    RecyclerView rvDevice;

    private ComAdapter<RoomSwitchBean.DataBean> adapter;
    private List<RoomSwitchBean.DataBean> list = new ArrayList<>();
    /**
     * floorBean.getFloorName().get(i) and roomBean.getRoomName().get(i) describe the same floor.
     * Index i counts only floors with at least one room, not the server's floor order.
     */
    private FloorBean floorBean = new FloorBean();
    private RoomBean roomBean = new RoomBean();
    /**
     * Title child view that shows the current floor and room with an arrow; tapping it opens the
     * floor and room picker.
     */
    private TextView tvTitle;
    /**
     * Indexes into floorBean and roomBean for the room shown; both start at 0, the first room of
     * the first kept floor.
     */
    private int currFloorPos = 0;
    private int currRoomPos = 0;

    private String deviceSn;
    private String basMeteId;
    /**
     * Taken from the intent; allSwitchBindData is only forwarded to the details screen, while
     * currentSwitchBindData drives the filtering in getDevices.
     */
    GetDeviceBindResult.DataBean allSwitchBindData;
    GetDeviceBindResult.DataBean.SwitchMeteBindInfoModelsBean currentSwitchBindData;
    /**
     * Falls back to 0 when the extra is absent; getDevices hides the device with this id from the
     * list.
     */
    private long deviceId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_left_right_binding_selection;
    }

    @Override
    public void initView() {
        titlebar.setVisiable(R.id.titlebar_leftbtn);
        titlebar.setTitle(getString(R.string.tv_bind_device_selection));
        tvTitle = titlebar.findViewById(R.id.titlebar_child_child_title);
        titlebar.setOnclick((viewId) -> {
            if (viewId == R.id.titlebar_leftbtn) {
                finish();
            } else if (viewId == R.id.titlebar_rightText) {
                // Asks Activitystack to finish AddConditionActivity and AddMotionActivity by name,
                // then closes this screen as well.
                Activitystack.finishActvtity("AddConditionActivity");
                Activitystack.finishActvtity("AddMotionActivity");
                finish();
            } else if (viewId == R.id.titlebar_child_child_title) {
                //显示选择楼层房间弹窗
                showFloorRoomPopupwindow();
            }
        });
        // The adapter is created before it is attached; it starts over the empty list that
        // getDevices fills.
        getAdapter();
        rvDevice.setAdapter(adapter);
        rvDevice.setLayoutManager(new LinearLayoutManager(this));
    }


    @Override
    public void initData() {
        deviceSn = getIntent().getStringExtra("deviceSn");
        basMeteId = getIntent().getStringExtra("basMeteId");
        allSwitchBindData = (GetDeviceBindResult.DataBean) getIntent().getSerializableExtra("AllSwitchBindData");
        currentSwitchBindData = (GetDeviceBindResult.DataBean.SwitchMeteBindInfoModelsBean) getIntent().getSerializableExtra("CurrentSwitchBindData");
        deviceId = getIntent().getLongExtra("deviceId", 0);
        //从服务器获取楼层房间列表
        getFloors();
    }

    private void getAdapter() {
        adapter = new ComAdapter<RoomSwitchBean.DataBean>(this, R.layout.item_selection_device_lay, list) {
            @Override
            public void convert(ComHolder holder, RoomSwitchBean.DataBean data) {
                holder.setText(R.id.tv_device_name, data.getDeviceName());
                ImageView currentiv = holder.itemView.findViewById(R.id.iv_icon);
                ImageLoader.with(mContext).url(data.getHomePageIcon()).placeholder(R.drawable.img_default_1).error(R.drawable.img_default_1).into(currentiv);
                // Each row opens the details screen with the tapped device; onActivityResult
                // checks only the result code, not request code 66.
                holder.setOnItemClickListener(v -> {
                    Intent intent = new Intent(BindingSelectionDeviceActivity.this, SelectDeviceDetailsActivity.class);
                    intent.putExtra("Switch", data);
                    intent.putExtra("deviceId", deviceId);
                    intent.putExtra("deviceSn", deviceSn);
                    intent.putExtra("basMeteId", basMeteId);
                    intent.putExtra("AllSwitchBindData", allSwitchBindData);
                    startActivityForResult(intent, 66);
                });
            }
        };
    }

    /**
     * 获取楼层集合
     */
    private void getFloors() {
        showLoadingDialog();
        // Floors are requested for the family in userInfo.getCurrentFamilyId().
        RoomManagementService.getInstance().getFloors(userInfo.getCurrentFamilyId(), new FloorsCallBack() {
            @Override
            public void onSuccess(FloorRoomBean floorRoomBean) {
                dismissLoadingDialog();
                if (floorRoomBean.getData() == null || floorRoomBean.getData().getFloors() == null) {
                    return;
                }
                // Fresh lists on each success, so a repeated load never appends to earlier floors.
                floorBean.setFloorName(new ArrayList<>());
                floorBean.setFloorId(new ArrayList<>());
                roomBean.setRoomName(new ArrayList<>());
                roomBean.setRoomId(new ArrayList<>());
                for (int i = 0; i < floorRoomBean.getData().getFloors().size(); i++) {
                    // Floors without rooms are skipped. Server floors F1 (rooms r1, r2), F2 (none)
                    // and F3 (room r3) give floor names [F1, F3] and room names [[r1, r2], [r3]].
                    if (floorRoomBean.getData().getFloors().get(i).getRooms().size() > 0) {
                        floorBean.getFloorName().add(floorRoomBean.getData().getFloors().get(i).getFloorName());
                        floorBean.getFloorId().add(floorRoomBean.getData().getFloors().get(i).getFloorId());
                        roomBean.getRoomName().add(new ArrayList());
                        roomBean.getRoomId().add(new ArrayList());
                        for (int j = 0; j < floorRoomBean.getData().getFloors().get(i).getRooms().size(); j++) {
                            // Appends to the inner list added last, which belongs to the floor
                            // being read.
                            roomBean.getRoomName().get(roomBean.getRoomName().size() - 1).add(floorRoomBean.getData().getFloors().get(i).getRooms().get(j).getRoomName());
                            roomBean.getRoomId().get(roomBean.getRoomId().size() - 1).add(floorRoomBean.getData().getFloors().get(i).getRooms().get(j).getRoomId());
                        }
                    }
                }
                // With no room on any floor, the title stays as it was and no devices are
                // requested.
                if (roomBean.getRoomName().isEmpty()) {
                    return;
                }
                // One floor and one room shows the room name with no arrow; one floor with several
                // rooms shows the room name with a down arrow; several floors show the floor name
                // joined to the room name, also with the arrow.
                if (floorBean.getFloorName().size() <= 1 && roomBean.getRoomName().get(0).size() <= 1) {
                    //不显示箭头
                    tvTitle.setText(roomBean.getRoomName().get(currFloorPos).get(currRoomPos));
                    tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                } else if (floorBean.getFloorName().size() <= 1 && roomBean.getRoomName().get(0).size() > 1) {
                    //不显示楼层显示房间+向下箭头
                    tvTitle.setText(roomBean.getRoomName().get(currFloorPos).get(currRoomPos));
                    tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.arrow_down), null);
                } else {
                    //显示楼层+房间名称向下箭头
                    tvTitle.setText(floorBean.getFloorName().get(currFloorPos).concat(roomBean.getRoomName().get(currFloorPos).get(currRoomPos)));
                    tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.arrow_down), null);
                }
                // The first load always shows the devices of the first room on the first kept
                // floor.
                if (roomBean.getRoomId().size() > 0) {
                    getDevices(roomBean.getRoomId().get(0).get(0));
                }
            }

            @Override
            public void onError(Context context, FloorRoomBean floorRoomBean) {
                dismissLoadingDialog();
                // Shows the message carried in the error response.
                ToastUtils.showToastLong(context, floorRoomBean.getMsg());
            }

            @Override
            public void onFailure(int error, String msg) {
                if (error == 29 || error == 117) {
                    signOutView(msg);
                } else if (error == 100) {
                    ToastUtils.showToastLong(context, getString(R.string.request_fail));
                }
                dismissLoadingDialog();
                showNetFailToast();
            }
        });
    }

    /**
     * Clears list and refills it from the response, leaving out devices that must not be offered.
     * The loop walks the response list while removing from list, a separate ArrayList, so the
     * removals do not disturb the iteration.
     */
    private void getDevices(long roomid) {
        DevicesService.getInstance().getRoomSwitch(userInfo.getCurrentFamilyId(), roomid, new GetRoomSwitchCallBack() {
            @Override
            public void onSuccess(RoomSwitchBean roomSwitchBean) {
                list.clear();
                if (roomSwitchBean.getData() != null) {
                    list.addAll(roomSwitchBean.getData());
                    if (roomSwitchBean.getData() != null) {
                        for (RoomSwitchBean.DataBean roomSwitch : roomSwitchBean.getData()) {
                            //取出绑定的一级虚拟开关
                            if (0 < currentSwitchBindData.getMeteBindedInfoList().size()) {
                                //取出二级虚拟开关
                                for (GetDeviceBindResult.DataBean.SwitchMeteBindInfoModelsBean.MeteBindedInfoListBean meteInfo : currentSwitchBindData.getMeteBindedInfoList()) {
                                    // With bound entries present, a device is dropped when its id
                                    // matches any bound entry or equals deviceId. With bound ids
                                    // {5, 7} and deviceId 3, room devices [3, 5, 6, 7] become [6].
                                    // With no bound entries, only deviceId is removed, so [3, 5,
                                    // 6] becomes [5, 6].
                                    if (meteInfo.getDeviceId() == roomSwitch.getDeviceId() || roomSwitch.getDeviceId() == deviceId) {
                                        //判断二级虚拟开关数组中是否包含当前绑定虚拟开关
                                        list.remove(roomSwitch);
                                        break;
                                    }
                                }
                            } else {
                                if (roomSwitch.getDeviceId() == deviceId) {
                                    list.remove(roomSwitch);
                                }
                            }
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                // An empty room hides the list and shows empty state 5 instead.
                if (list.size() > 0) {
                    rvDevice.setVisibility(View.VISIBLE);
                    setEmpty(false, 0, null);
                } else {
                    rvDevice.setVisibility(View.GONE);
                    setEmpty(true, 5, null);
                }
            }

            @Override
            public void onError(Context context, RoomSwitchBean roomSwitchBean) {
                rvDevice.setVisibility(View.GONE);
                // The retry action repeats the request for the same room and hides the empty
                // state.
                setEmpty(true, 0, () -> {
                    getDevices(roomid);
                    setEmpty(false, 0, null);
                });
            }

            @Override
            public void onFailure(int error, String msg) {
                // getDevices shows no loading dialog, so this branch only signs out or shows
                // toasts.
                if (error == 29 || error == 117) {
                    signOutView(msg);
                } else if (error == 100) {
                    ToastUtils.showToastLong(context, getString(R.string.request_fail));
                }
                showNetFailToast();
            }
        });
    }

    /**
     * Does nothing until getFloors has built the lists with at least one floor.
     */
    private void showFloorRoomPopupwindow() {
        if (floorBean == null || roomBean == null || floorBean.getFloorName() == null || roomBean.getRoomName() == null || roomBean.getRoomName().isEmpty()) {
            return;
        }
        // The picker opens under the same condition that gives the title its arrow: more than one
        // floor, or more than one room on the first floor. The arrow points up while it is open.
        if ((floorBean.getFloorName().size() > 1) || (roomBean.getRoomName().get(0).size() > 1)) {
            //展示pop
            tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.arrow_up), null);
            SelectFloorRoomPopupwindow selectFloorRoomPopupwindow = new SelectFloorRoomPopupwindow();
            selectFloorRoomPopupwindow.show(this, titlebar, currFloorPos, floorBean.getFloorName(), currRoomPos, roomBean.getRoomName());
            selectFloorRoomPopupwindow.setOnSelectListener((floorPos, floorName, roomPos, roomName) -> {
                // A callback with both positions -1 and both names empty turns the arrow back
                // down.
                if (floorPos == -1 && roomPos == -1 && TextUtils.isEmpty(floorName) && TextUtils.isEmpty(roomName)) {
                    tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.arrow_down), null);
                }
                // An empty floor or room name keeps the current selection and makes no request.
                if (TextUtils.isEmpty(floorName) || TextUtils.isEmpty(roomName)) {
                    return;
                }
                currFloorPos = floorPos;
                currRoomPos = roomPos;
                // The title uses the same single-floor and multi-floor forms as getFloors.
                if (floorBean.getFloorName().size() <= 1) {
                    tvTitle.setText(roomName);
                } else {
                    tvTitle.setText(floorName.concat(roomName));
                }
                // The stored indexes select the room id from the inner list at the same positions
                // as the chosen names.
                getDevices(roomBean.getRoomId().get(currFloorPos).get(currRoomPos));
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 88 from a child screen is passed up with setResult and this screen closes,
        // so the chain of screens closes in turn.
        if (resultCode == 88) {
            setResult(88);
            finish();
        }
    }
}
