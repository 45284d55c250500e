/*
 * Lets the user pick devices for a scene, one room at a time, and hands the picked devices back to
 * the caller as the activity result. initView reads the floor and room lists, the chosen indices
 * and any earlier selection from the intent, sets the title and wires the title bar and the list.
 * initData then loads the chosen room's devices through SceneService, unless no floor or room
 * exists. Tapping a device flips its recommend state and adds it to or removes it from
 * selectDeviceBeans. That list survives room switches made from the title popup, so devices picked
 * in several rooms are all returned on finish.
 */
package com.pelreren.iehp.smart.shkit.activity.scene;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.adapter.DeviceAdapter;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.bean.FloorBean;
import com.pelreren.iehp.smart.shkit.bean.RoomBean;
import com.pelreren.iehp.smart.shkit.util.SerializableToList;
import com.pelreren.iehp.smart.shkit.util.ToastUtils;
import com.pelreren.iehp.smart.shkit.view.SelectFloorRoomPopupwindow;
import com.pelreren.iehp.smart.shkit.view.TitleBar;
import com.pelreren.iehp.smart.shlib.bean.Device;
import com.pelreren.iehp.smart.shlib.bean.ScenarioDeviceBean;
import com.pelreren.iehp.smart.shlib.callback.ScenarioDeviceCallBack;
import com.pelreren.iehp.smart.shlib.service.SceneService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AddSceneDeviceActivity extends BaseActivity {

    @BindView(R2.id.titlebar)
    TitleBar titlebar;
    @BindView(R2.id.rv_addAction)
    RecyclerView rvAddAction;

    private TextView tvTitle;
    private TextView tv_right;
    /**
     * Replaced in initView by the intent's "floorBean" extra; roomBean below is replaced the same
     * way, and every later read uses those replacements.
     */
    private FloorBean floorBean = new FloorBean();
    private RoomBean roomBean = new RoomBean();
    /**
     * Indexes the floor name and id lists and also the outer level of the room name and id lists;
     * selectRoomPosition indexes the inner list of that floor.
     */
    private int selectFloorPosition = 0;
    private int selectRoomPosition = 0;
    private DeviceAdapter deviceActionAdapter;
    /**
     * Backing list of the adapter; it is cleared and refilled in place on each load, so the
     * adapter keeps the same list reference.
     */
    private List<Device> devicesBeans = new ArrayList<>();
    /**
     * Devices picked so far across every room viewed; they are matched against freshly loaded
     * devices by device id, not by object.
     */
    private List<Device> selectDeviceBeans = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.activity_addscene;
    }

    @Override
    public void initView() {
        titlebar.setVisiable(TitleBar.LEFT);
        titlebar.setRightText(getString(R.string.finish));
        tvTitle = titlebar.findViewById(R.id.tv_title);
        tv_right = titlebar.findViewById(R.id.tv_right);
        // The callback receives a value identifying the tapped part: the left button closes, the
        // title opens the floor/room popup, and the right text returns the selection as the
        // "deviceBeans" extra with RESULT_OK.
        titlebar.setOnclick(v -> {
            if (v == TitleBar.LEFT) {
                finish();
            } else if (v == R.id.tv_title) {
                showFloorRoomPopupwindow();
            } else if (v == R.id.tv_right) {
                Intent intent = new Intent();
                intent.putExtra("deviceBeans", (Serializable) selectDeviceBeans);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

        //有选中的设备 选中
        if (getIntent().hasExtra("deviceBeans")) {
            // Restores an earlier selection, so those devices show as picked once the room's list
            // arrives.
            selectDeviceBeans = SerializableToList.castList(getIntent(), "deviceBeans", Device.class);
        }
        floorBean = (FloorBean) getIntent().getSerializableExtra("floorBean");
        roomBean = (RoomBean) getIntent().getSerializableExtra("roomBean");
        selectFloorPosition = getIntent().getIntExtra("selectFloorPosition", 0);
        selectRoomPosition = getIntent().getIntExtra("selectRoomPosition", 0);
        // With no floors or no rooms, the title cannot open the popup, and initData shows the
        // empty state instead of loading.
        if (floorBean.getFloorName() == null || floorBean.getFloorName().size() <= 0 || roomBean.getRoomName() == null || roomBean.getRoomName().size() <= 0) {
            tvTitle.setText("选择房间");
            tvTitle.setClickable(false);
        } else {
            //只有一个楼层和房间，不能点击
            if (floorBean.getFloorName().size() <= 1 && roomBean.getRoomName().get(0).size() <= 1) {
                tvTitle.setText(roomBean.getRoomName().get(selectFloorPosition).get(selectRoomPosition));
                tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            } else if (floorBean.getFloorName().size() <= 1 && roomBean.getRoomName().get(0).size() > 1) {
                tvTitle.setText(roomBean.getRoomName().get(selectFloorPosition).get(selectRoomPosition));
                tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_home_arrow_down), null);
            } else {
                // With several floors, the title joins the floor and room names with nothing
                // between them, e.g. "F2" and "Study" give "F2Study".
                tvTitle.setText(floorBean.getFloorName().get(selectFloorPosition).concat(roomBean.getRoomName().get(selectFloorPosition).get(selectRoomPosition)));
                tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_home_arrow_down), null);
            }
            tvTitle.setClickable(true);
        }

        //添加设备列表
        deviceActionAdapter = new DeviceAdapter(this, R.layout.item_action_adddevice, devicesBeans, 2);
        rvAddAction.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvAddAction.setAdapter(deviceActionAdapter);
        deviceActionAdapter.setOnRecyclerViewItemListener(new DeviceAdapter.OnRecyclerViewItemListener() {
            @Override
            public void onItemClickListener(DeviceAdapter.ViewHolder viewHolder, int position) {
                //是否在线
                if (devicesBeans.get(position).getOnlineState() == 0) {
                    if (devicesBeans.get(position).getRecommendState() == 0) {
                        devicesBeans.get(position).setRecommendState(1);
                        selectDeviceBeans.add(devicesBeans.get(position));
                    } else {
                        devicesBeans.get(position).setRecommendState(0);
                        for (int i = 0; i < selectDeviceBeans.size(); i++) {
                            if (selectDeviceBeans.get(i).getDeviceId() == devicesBeans.get(position).getDeviceId()) {
                                selectDeviceBeans.remove(i);
                                break;
                            }
                        }
                    }
                    // Redraws just this row, so its picked mark follows the new state.
                    deviceActionAdapter.notifyItemChanged(position);
                }
            }

            @Override
            public void onItemLongClickListener(RecyclerView.ViewHolder viewHolder, int position) {
            }
        });
    }

    @Override
    public void initData() {
        //请求设备列表
        if (floorBean.getFloorName() == null || floorBean.getFloorName().size() <= 0 || roomBean.getRoomName() == null || roomBean.getRoomName().size() <= 0) {
            rvAddAction.setVisibility(View.GONE);
            setEmpty(true, 3, null, false);
        } else {
            getScenarioDevice();
        }
    }


    /**
     * 同步数据
     */
    private void getScenarioDevice() {
        showLoadingDialog();
        // The room id list is nested per floor, so the request uses the floor index and then the
        // room index, matching how the title was built.
        SceneService.getInstance().getScenarioDevice(userInfo.getCurrentFamilyId(), floorBean.getFloorId().get(selectFloorPosition), roomBean.getRoomId().get(selectFloorPosition).get(selectRoomPosition), new ScenarioDeviceCallBack() {
            @Override
            public void onSuccess(ScenarioDeviceBean scenarioDeviceBean) {
                dismissLoadingDialog();
                // Cleared before the null check, so an empty response leaves no rows from the
                // previous room.
                devicesBeans.clear();
                if (scenarioDeviceBean.getData().getDevices() != null && scenarioDeviceBean.getData().getDevices().size() > 0) {
                    devicesBeans.addAll(scenarioDeviceBean.getData().getDevices());

                    // Re-marks devices from an earlier selection: for each selected device, the
                    // first loaded device with the same id gets recommend state 1. This keeps a
                    // selection visible after a reload or on returning to a room.
                    if (selectDeviceBeans.size() > 0) {
                        for (int i = 0; i < selectDeviceBeans.size(); i++) {
                            for (int j = 0; j < devicesBeans.size(); j++) {
                                //判断是否存在已选的设备
                                if (selectDeviceBeans.get(i).getDeviceId() == devicesBeans.get(j).getDeviceId()) {
                                    devicesBeans.get(j).setRecommendState(1);
                                    break;
                                }
                            }

                        }
                    }
                    if (devicesBeans.size() > 0) {
                        rvAddAction.setVisibility(View.VISIBLE);
                        setEmpty(false, 0, null);
                        deviceActionAdapter.notifyDataSetChanged();
                    } else {
                        rvAddAction.setVisibility(View.GONE);
                        setEmpty(true, 5, null);
                    }

                } else {
                    rvAddAction.setVisibility(View.GONE);
                    setEmpty(true, 5, null);
                }

            }

            @Override
            public void onError(Context context, ScenarioDeviceBean scenarioDeviceBean) {
                dismissLoadingDialog();
                // The retry action reloads the same room and hides the empty view.
                setEmpty(true, 0, () -> {
                    getScenarioDevice();
                    setEmpty(false, 0, null);
                });
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // Codes 29 and 117 go to signOutView, and 100 shows a long network error toast;
                // every failure then closes the loading dialog and shows the network failure
                // toast.
                switch (errorCode) {
                    case 29:
                    case 117:
                        signOutView(msg);
                        break;
                    case 100:
                        ToastUtils.showToastLong(context, getString(R.string.network_error));
                        break;
                }
                dismissLoadingDialog();
                showNetFailToast();
            }
        });
    }


    /**
     * 选择楼层和房间
     */
    private void showFloorRoomPopupwindow() {
        // Returns early when there is nothing to choose, including the single-floor, single-room
        // case that initView shows without an arrow.
        if (floorBean == null || roomBean == null || floorBean.getFloorName() == null || roomBean.getRoomName() == null) {
            return;
        }
        if (floorBean.getFloorName().size() <= 1 && roomBean.getRoomName().get(0).size() <= 1) {
            return;
        }
        // While the popup is open, the finish text is greyed and the arrow points up; the listener
        // restores the text colour on every callback.
        tv_right.setTextColor(getResources().getColor(R.color.gray));
        tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_home_arrow_up), null);
        SelectFloorRoomPopupwindow popupwindow = new SelectFloorRoomPopupwindow();
        popupwindow.show(this, titlebar, selectFloorPosition, floorBean.getFloorName(), selectRoomPosition, roomBean.getRoomName());
        //点击事件回调
        popupwindow.setOnSelectListener((selectFloorPosition, floorName, selectRoomPosition, roomName) -> {
            tv_right.setTextColor(getResources().getColor(R.color.hui_999999));
            if (selectFloorPosition == -1 && selectRoomPosition == -1 && TextUtils.isEmpty(floorName) && TextUtils.isEmpty(roomName)) {
                tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_home_arrow_down), null);
            }
            if (!TextUtils.isEmpty(floorName) && !TextUtils.isEmpty(roomName)) {
                this.selectFloorPosition = selectFloorPosition;
                this.selectRoomPosition = selectRoomPosition;
                if (floorBean.getFloorName().size() <= 1) {
                    tvTitle.setText(roomName);
                } else {
                    tvTitle.setText(floorName.concat(roomName));
                }
                //同步数据
                getScenarioDevice();
            }
        });
    }
}
