/*
 * Lets the user pick devices room by room for an automation and hands the picks back. initData
 * reads the mode and any earlier picks from the intent. getFloors then loads the family's floors
 * and rooms, sets the title and queries the first room's devices, and picking another room in the
 * title popup re-queries with the new positions. setSuccessData marks each fetched device checked
 * when its id is already in selectList, and row clicks add or remove devices there, so picks
 * survive room switches. Confirming posts the mode and selectList on EventBus and finishes this
 * screen together with the AddConditionActivity and AddMotionActivity screens.
 */
package com.pelreren.iehp.smart.shkit.activity.linkage;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.pelreren.iehp.imageloader.loader.ImageLoader;
import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.adapter.ComAdapter;
import com.pelreren.iehp.smart.shkit.adapter.ComHolder;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.bean.FloorBean;
import com.pelreren.iehp.smart.shkit.bean.RoomBean;
import com.pelreren.iehp.smart.shkit.eventbus.DeviceEventMsg;
import com.pelreren.iehp.smart.shkit.util.Activitystack;
import com.pelreren.iehp.smart.shkit.util.SerializableToList;
import com.pelreren.iehp.smart.shkit.util.ToastUtils;
import com.pelreren.iehp.smart.shkit.view.SelectFloorRoomPopupwindow;
import com.pelreren.iehp.smart.shkit.view.TitleBar;
import com.pelreren.iehp.smart.shlib.bean.Device;
import com.pelreren.iehp.smart.shlib.bean.DevicesListBean;
import com.pelreren.iehp.smart.shlib.bean.FloorRoomBean;
import com.pelreren.iehp.smart.shlib.callback.DeviceListCallBack;
import com.pelreren.iehp.smart.shlib.callback.FloorsCallBack;
import com.pelreren.iehp.smart.shlib.callback.OperatorDeviceCallBack;
import com.pelreren.iehp.smart.shlib.service.AutomationService;
import com.pelreren.iehp.smart.shlib.service.RoomManagementService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ChooseControledDeviceActivity extends BaseActivity {


    @BindView(R2.id.titlebar)
    TitleBar titlebar;
    @BindView(R2.id.rv_device)
    RecyclerView rvDevice;

    /**
     * Title and right-hand text views of the title bar, found by id in initView; the popup
     * recolours the right text and swaps the title's arrow.
     */
    private TextView tvTitle, tv_right;
    /**
     * Mode read from the intent extra "type", 0 when absent. Values 0 and 1 query condition
     * devices, any other value queries operable devices, and the value is posted back unchanged in
     * DeviceEventMsg.
     */
    private int type = 0;
    private List<Device> list = new ArrayList<>();   // 当前房间查询到的设备集合
    private ComAdapter<Device> adapter;
    /**
     * Devices picked so far across all rooms, seeded from the intent's "deviceList" extra; it is
     * the list posted on confirm and the source of each row's checked state.
     */
    ArrayList<Device> selectList = new ArrayList<>();

    /**
     * Filled by getFloors with floor names and ids by position, only for floors that have at least
     * one room. roomBean keeps one inner list per kept floor at the same position, so
     * roomBean.getRoomId().get(f).get(r) is room r of floor f.
     */
    private FloorBean floorBean = new FloorBean();
    private RoomBean roomBean = new RoomBean();

    /**
     * Positions into floorBean and roomBean of the room whose devices are shown. Both start at 0,
     * the first room of the first kept floor, and change only when the popup reports a choice.
     */
    private int currFloorPos = 0;
    private int currRoomPos = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_controled_device;
    }

    @Override
    public void initView() {

        // Shows the back button and the right text, which acts as the confirm action.
        titlebar.setVisiable(R.id.imgBtnLeft);
        titlebar.setVisiable(R.id.tv_right);
        titlebar.setTitle(getString(R.string.add_device));
        titlebar.setRightText(getString(R.string.confirmStr));

        tvTitle = (TextView) titlebar.findViewById(R.id.tv_title_name);
        tv_right = (TextView) titlebar.findViewById(R.id.tv_right);

        titlebar.setOnclick((viewId) -> {
            if (viewId == R.id.imgBtnLeft) {
                finish();
            } else if (viewId == R.id.tv_right) {
                // Posts the whole selectList, including picks from other rooms and those passed in
                // through the intent.
                EventBus.getDefault().post(new DeviceEventMsg(type, selectList));
                Activitystack.finishActvtity("AddConditionActivity");
                Activitystack.finishActvtity("AddMotionActivity");
                finish();
            } else if (viewId == R.id.tv_title_name) {
                showFloorRoomPopupwindow();
            }
        });

        // The adapter wraps the same list instance that setSuccessData clears and refills, so only
        // a notify is needed after each query.
        getAdapter();
        rvDevice.setAdapter(adapter);
        rvDevice.setLayoutManager(new LinearLayoutManager(this));
    }


    @Override
    public void initData() {

        type = getIntent().getIntExtra("type", 0);
        // The extra is optional; without it the selection starts empty.
        if (getIntent().getSerializableExtra("deviceList") != null)
            selectList.addAll(SerializableToList.castList(getIntent(), "deviceList", Device.class));
        getFloors();
    }

    /**
     * 获取楼层
     */
    private void getFloors() {
        showLoadingDialog();
        // The loading dialog is dismissed in every callback branch.
        RoomManagementService.getInstance().getFloors(userInfo.getCurrentFamilyId(), new FloorsCallBack() {
            @Override
            public void onSuccess(FloorRoomBean floorRoomBean) {
                dismissLoadingDialog();
                if (floorRoomBean.getData() == null || floorRoomBean.getData().getFloors() == null)
                    return;
                // The lists are replaced rather than appended to, so a repeated load does not
                // stack floors.
                floorBean.setFloorName(new ArrayList<>());
                floorBean.setFloorId(new ArrayList<>());
                roomBean.setRoomName(new ArrayList<>());
                roomBean.setRoomId(new ArrayList<>());
                for (com.pelreren.iehp.smart.shlib.bean.FloorBean floor : floorRoomBean.getData().getFloors()) {
                    // Floors without rooms are skipped, so a position here can differ from the
                    // floor's position in the response. For example, floors A (no rooms) and B
                    // (rooms b1, b2) give floor names [B] and room names [[b1, b2]].
                    if (floor.getRooms().size() > 0) {
                        floorBean.getFloorName().add(floor.getFloorName());
                        floorBean.getFloorId().add(floor.getFloorId());
                        roomBean.getRoomName().add(new ArrayList<>());
                        roomBean.getRoomId().add(new ArrayList<>());
                        for (com.pelreren.iehp.smart.shlib.bean.RoomBean room : floor.getRooms()) {
                            // Rooms go into the inner list just added for this floor, which is the
                            // last one.
                            roomBean.getRoomName().get(roomBean.getRoomName().size() - 1).add(room.getRoomName());
                            roomBean.getRoomId().get(roomBean.getRoomId().size() - 1).add(room.getRoomId());
                        }
                    }
                }

                // No floor with rooms: the title stays as it was and no device query runs.
                if (floorBean.getFloorName().isEmpty())
                    return;

                // 根据楼层和房间数量设置标题
                if (floorBean.getFloorName().size() <= 1 && roomBean.getRoomName().get(0).size() <= 1) {

                    // One floor with at most one room leaves nothing to switch to, so the title is
                    // the room name with no arrow; showFloorRoomPopupwindow returns early for the
                    // same case.
                    tvTitle.setText(roomBean.getRoomName().get(currFloorPos).get(currRoomPos));
                    tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                } else if (floorBean.getFloorName().size() <= 1 && roomBean.getRoomName().get(0).size() > 1) {

                    // One floor with several rooms shows the room name plus a down arrow that
                    // opens the chooser.
                    tvTitle.setText(roomBean.getRoomName().get(currFloorPos).get(currRoomPos));
                    tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.home_page_arrow_down_default_icon), null);
                } else {

                    // With several floors, the floor and room names are joined with no separator:
                    // "1F" and "Kitchen" give "1FKitchen". The popup listener builds the same
                    // format.
                    tvTitle.setText(floorBean.getFloorName().get(currFloorPos).concat(roomBean.getRoomName().get(currFloorPos).get(currRoomPos)));
                    tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.home_page_arrow_down_default_icon), null);
                }

                // 默认查询第一个房间的设备
                if (roomBean.getRoomId().size() > 0)
                    getDevices(roomBean.getRoomId().get(0).get(0));
            }

            @Override
            public void onError(Context context, FloorRoomBean floorRoomBean) {
                dismissLoadingDialog();
                ToastUtils.showToastLong(context, floorRoomBean.getMsg());
            }

            @Override
            public void onFailure(int code, String errMsg) {
                // 29、117 时退出登录，100 时提示网络错误
                if (code == 29 || code == 117) {
                    signOutView(errMsg);
                } else if (code == 100) {
                    ToastUtils.showToastLong(context, getString(R.string.net_error));
                }
                // After any code-specific handling above, the dialog is closed and
                // showNetFailToast still runs, unlike the failure branches of getDevices.
                dismissLoadingDialog();
                showNetFailToast();
            }
        });
    }


    /**
     * 查询设备
     */
    private void getDevices(long roomId) {

        // Success and error go through setSuccessData and setErrorData, which dismiss the dialog;
        // onFailure dismisses it itself.
        showLoadingDialog();
        if (type == 0 || type == 1) {
            AutomationService.getInstance().getConditionDevices(userInfo.getCurrentFamilyId(), roomId, new OperatorDeviceCallBack() {
                @Override
                public void onSuccess(DevicesListBean devicesListBean) {
                    setSuccessData(devicesListBean);
                }

                @Override
                public void onError(Context context, DevicesListBean devicesListBean) {
                    setErrorData();
                }

                @Override
                public void onFailure(int code, String errMsg) {
                    // 29、117 时退出登录，100 时提示网络错误
                    if (code == 29 || code == 117) {
                        signOutView(errMsg);
                    } else if (code == 100) {
                        ToastUtils.showToastLong(context, getString(R.string.net_error));
                    }
                    // Unlike an error, a failure here leaves the list and the empty view as they
                    // were and offers no retry.
                    dismissLoadingDialog();
                }
            });
        } else {
            AutomationService.getInstance().getOperatorDevice(userInfo.getCurrentFamilyId(), roomId, new DeviceListCallBack() {
                @Override
                public void onSuccess(DevicesListBean devicesListBean) {
                    setSuccessData(devicesListBean);
                }

                @Override
                public void onError(Context context, DevicesListBean devicesListBean) {
                    setErrorData();
                }

                @Override
                public void onFailure(int code, String errMsg) {
                    // 29、117 时退出登录，100 时提示网络错误
                    if (code == 29 || code == 117) {
                        signOutView(errMsg);
                    } else if (code == 100) {
                        ToastUtils.showToastLong(context, getString(R.string.net_error));
                    }
                    dismissLoadingDialog();
                }
            });
        }

    }


    private void setSuccessData(DevicesListBean bean) {

        dismissLoadingDialog();
        // Cleared first, so a null or device-less response shows the empty state rather than the
        // previous room's devices.
        list.clear();
        if (bean != null && bean.getData() != null && bean.getData().getDeviceList() != null) {
            // Selected ids are mapped for lookup; the merge function keeps the first entry when
            // selectList holds the same id twice.
            Map<Long, String> selectmap = Stream.of(selectList).collect(Collectors.toMap(Device::getDeviceId, Device::getDeviceSn, (t1, t2) -> t1));
            for (Device device : bean.getData().getDeviceList()) {
                // Checked state comes from the id alone, so a device picked on an earlier visit to
                // this room, or passed in, shows ticked even though it is a new object.
                device.setCheck(selectmap.containsKey(device.getDeviceId()));
                list.add(device);
            }
        }
        adapter.notifyDataSetChanged();

        // With no devices the list is hidden and the empty view is shown without a retry action.
        if (list.size() > 0) {
            rvDevice.setVisibility(View.VISIBLE);
            setEmpty(false, 0, null);
        } else {
            rvDevice.setVisibility(View.GONE);
            setEmpty(true, 5, null);
        }
    }

    private void setErrorData() {
        dismissLoadingDialog();
        rvDevice.setVisibility(View.GONE);
        // Retry re-queries the room at the current positions, which after a popup choice is the
        // chosen room, and hides the empty view at once.
        setEmpty(true, 0, () -> {
            getDevices(roomBean.getRoomId().get(currFloorPos).get(currRoomPos));
            setEmpty(false, 0, null);
        });

    }


    private void getAdapter() {

        adapter = new ComAdapter<Device>(this, R.layout.item_device, list) {
            @Override
            public void convert(ComHolder holder, Device device) {
                holder.setText(R.id.tv_device_name, device.getDeviceName());
                ImageView img = (ImageView) holder.itemView.findViewById(R.id.img_device_icon);
                // The default lamp icon is shown both while loading and when the device's icon
                // fails to load.
                ImageLoader.with(mContext).url(device.getHomePageIcon()).placeholder(R.drawable.classroom_lamplight_default_icon).error(R.drawable.classroom_lamplight_default_icon).into(img);
                holder.setImageView(R.id.img_check_state, device.isCheck() ? R.mipmap.home_page_edit_list_selected_icon : R.mipmap.home_page_edit_list_normal_icon);

                // A click flips the device's flag and mirrors it into selectList, then rebinds all
                // rows to redraw the check icon.
                holder.setOnItemClickListener((view) -> {
                    if (!device.isCheck()) {
                        device.setCheck(true);
                        selectList.add(device);
                    } else {
                        device.setCheck(false);
                        // ArrayList.remove matches by Device.equals, so an entry that came from
                        // the intent is removed only if it equals the fetched device.
                        selectList.remove(device);
                    }
                    notifyDataSetChanged();
                });
            }
        };

    }


    /**
     * 切换楼层房间
     */
    private void showFloorRoomPopupwindow() {
        if (floorBean == null || roomBean == null || floorBean.getFloorName() == null || roomBean.getRoomName() == null)
            return;
        // This is the same single-room case that gets a title without an arrow: there is nothing
        // to choose.
        if (floorBean.getFloorName().size() <= 1 && roomBean.getRoomName().get(0).size() <= 1) {
            return;
        }
        // While the popup is open the right text takes the open colour and the title arrow points
        // up; the listener restores the colour.
        tv_right.setTextColor(getResources().getColor(R.color.color_choose_room_open));
        tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.home_page_arrow_up_default_icon), null);

        SelectFloorRoomPopupwindow selectFloorRoomPopupwindow = new SelectFloorRoomPopupwindow();

        // The popup gets the current positions and the nested name lists, and reports positions
        // into the same lists.
        selectFloorRoomPopupwindow.show(this, titlebar, currFloorPos, floorBean.getFloorName(), currRoomPos, roomBean.getRoomName());

        selectFloorRoomPopupwindow.setOnSelectListener((floorPos, floorName, roomPos, roomName) -> {

            tv_right.setTextColor(getResources().getColor(R.color.text_default));

            // This all-empty report (-1 positions, empty names) is the only one that turns the
            // arrow back down, and it changes nothing else.
            if (floorPos == -1 && roomPos == -1 && TextUtils.isEmpty(floorName) && TextUtils.isEmpty(roomName))
                tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.home_page_arrow_down_default_icon), null);

            // Any report without both names keeps the current room.
            if (TextUtils.isEmpty(floorName) || TextUtils.isEmpty(roomName)) return;

            currFloorPos = floorPos;
            currRoomPos = roomPos;
            if (floorBean.getFloorName().size() <= 1) {
                tvTitle.setText(roomName);
            } else {
                tvTitle.setText(floorName.concat(roomName));
            }
            // Looks up the room id with the new positions, which the retry in setErrorData also
            // uses.
            getDevices(roomBean.getRoomId().get(currFloorPos).get(currRoomPos));
        });
    }


}
