/*
 * Lets the user grant a family member access per floor, room and device, using the floor, room and
 * device tree passed in the FamilyBean extra. Device permission states are the source of truth.
 * After every change, setFloorPermission folds them upward into room states, floor states and the
 * check-all icon, and the nested list adapters are refreshed to draw them. Floor toggles, room
 * toggles and the check-all row write device states before rebuilding, while a room edited in the
 * device screen is swapped in whole before rebuilding. The complete button sends the floors to the
 * family service, which adds a new member or updates an existing one depending on the edit flag.
 */
package com.pelreren.iehp.smart.shkit.activity.my.family;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.adapter.ComAdapter;
import com.pelreren.iehp.smart.shkit.adapter.ComHolder;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.eventbus.BackRefreshPageEvent;
import com.pelreren.iehp.smart.shkit.util.AlertDialogUtil;
import com.pelreren.iehp.smart.shkit.util.ToastUtils;
import com.pelreren.iehp.smart.shkit.view.TitleBar;
import com.pelreren.iehp.smart.shlib.bean.AddChildUserBean;
import com.pelreren.iehp.smart.shlib.callback.SetChildFamilyCallBack;
import com.pelreren.iehp.smart.shlib.callback.UpdateChildFamilyCallBack;
import com.pelreren.iehp.smart.shlib.service.FamilyMangerService;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * description: 授权设置
 */
public class PermissionSetActivity extends BaseActivity {
    @BindView(R2.id.titlebar)
    TitleBar titlebar;
    @BindView(R2.id.rv)
    RecyclerView rv;
    /**
     * Check-all row. Clicks toggle every floor, room and device at once through onCheckAll.
     */
    @BindView(R2.id.rl_check_all)
    RelativeLayout rl_check_all;
    @BindView(R2.id.iv_check_all)
    ImageView iv_check_all;
    @BindView(R2.id.btn_complete)
    Button btn_complete;
    /**
     * Outer list adapter over the floors. Each floor row builds its own inner adapter for rooms.
     * It is created only when the intent carries family data.
     */
    private ComAdapter<AddChildUserBean.FloorBean> roomAdapter;
    /**
     * Marks rooms with no devices and floors with no rooms. A floor marked this way ignores
     * clicks, and bulk setters leave rooms marked this way unchanged.
     */
    private int isUnauthorized = -1;//未授权
    /**
     * The values 1, 0 and 2 match the literals tested in setDevicePermission and
     * setPermissionState, so changing one side alone breaks the aggregation.
     */
    private int isCheck = 1;//已授权
    private int isNoCheck = 0;//未授权
    private int isHalfCheck = 2;//部分授权
    private AddChildUserBean familyBean;
    /**
     * True only when all floors aggregate to fully checked. It decides whether the check-all row
     * selects everything or clears everything.
     */
    private boolean isCheckAll = false;//判断是否全部选中
    /**
     * Taken from the is_edit_user extra. When true, completion updates an existing member; when
     * false, completion adds a new member after a confirmation dialog. It is also forwarded to the
     * device screen.
     */
    private boolean isModifyData;

    @Override
    public int getLayoutId() {
        return R.layout.activity_permission_set_view;
    }

    @Override
    public void initView() {
        setSwipeBackEnable(false);
        isModifyData = getIntent().getBooleanExtra("is_edit_user", false);
        titlebar.setVisiable(R.id.iv_titlebar_back);
        titlebar.setTitle(getString(R.string.permission_setting));
        rl_check_all.setVisibility(View.VISIBLE);
        // Only the back icon is handled, and it closes the screen without sending any edits to the
        // service.
        titlebar.setOnclick(id -> {
            if (id == R.id.iv_titlebar_back) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        initListData();
    }

    private void initListData() {
        rv.setLayoutManager(new LinearLayoutManager(this));
        familyBean = (AddChildUserBean) getIntent().getSerializableExtra("FamilyBean");
        // With no bean or no data the method stops here, so no adapter is set and the list stays
        // empty.
        if (familyBean == null || familyBean.getData() == null) {
            return;
        }
        // Room and floor states must be derived from device states before the adapter first draws
        // them.
        setFloorPermission();
        initRoomAdapter();
        rv.setAdapter(roomAdapter);
    }

    private void initRoomAdapter() {
        rv.setLayoutManager(new LinearLayoutManager(this));
        //一级目录
        roomAdapter = new ComAdapter<AddChildUserBean.FloorBean>(this, R.layout.item_permission_layout, familyBean.getData().getFloors()) {
            @Override
            public void convert(ComHolder holder, AddChildUserBean.FloorBean floorBean) {
                // The floor header and its checkbox appear only when there are two or more floors.
                // With a single floor, only its rooms are listed.
                if (familyBean.getData().getFloors().size() > 1) {
                    holder.setVisiable(R.id.rl_family_head, View.VISIBLE);
                    holder.setText(R.id.tv_floor_name, floorBean.getFloorName());
                    // Icon choice: 1 shows chosen, 2 shows the partial icon, and anything else (0
                    // or -1) shows unchosen.
                    int floorPermission = floorBean.getFloorPermission();
                    if (floorPermission == isCheck) {
                        holder.setImageView(R.id.iv_select, R.drawable.icon_choose);
                    } else if (floorPermission == isHalfCheck) {
                        holder.setImageView(R.id.iv_select, R.drawable.smartlock_shared_choosetwo);
                    } else {
                        holder.setImageView(R.id.iv_select, R.drawable.icon_unchoose);
                    }
                    // floorPermission is captured when the row is bound and only guards the -1
                    // case. The toggle itself reads the current state: 0 becomes checked, and 1 or
                    // 2 becomes unchecked. For example, a floor at 2 is cleared on click.
                    holder.setOnClickListener(R.id.iv_select, view -> {
                        if (floorPermission == isUnauthorized) {
                            return;
                        } else if (floorBean.getFloorPermission() == isNoCheck) {
                            setFloorCheck(isCheck, floorBean.getFloorId());
                        } else {
                            setFloorCheck(isNoCheck, floorBean.getFloorId());
                        }
                        // Rebinding the outer list recreates each floor's inner room adapter, so
                        // room icons below the toggled floor are redrawn as well.
                        roomAdapter.notifyDataSetChanged();
                    });
                } else {
                    holder.setVisiable(R.id.rl_family_head, View.GONE);
                }
                //二级目录
                RecyclerView secondaryList = (RecyclerView) holder.getView(R.id.secondary_list);
                secondaryList.setLayoutManager(new LinearLayoutManager(PermissionSetActivity.this));
                // A new inner adapter over this floor's room list is created every time a floor
                // row is bound.
                ComAdapter<AddChildUserBean.RoomBean> secondaryAdapter = new ComAdapter<AddChildUserBean.RoomBean>(PermissionSetActivity.this,
                        R.layout.item_secondary_view, floorBean.getRoom()) {
                    @Override
                    public void convert(ComHolder holder, AddChildUserBean.RoomBean roomBean) {
                        int roopPermission = roomBean.getRoomPermission();
                        holder.setText(R.id.tv_room_name, roomBean.getRoomName());
                        if (roopPermission == isCheck) {
                            holder.setImageView(R.id.iv_select, R.drawable.icon_choose);
                        } else if (roopPermission == isHalfCheck) {
                            holder.setImageView(R.id.iv_select, R.drawable.smartlock_shared_choosetwo);
                        } else {
                            holder.setImageView(R.id.iv_select, R.drawable.icon_unchoose);
                        }

                        // Rooms without devices get the default white background and the default
                        // title text color.
                        if ((roomBean.getDevices() == null || roomBean.getDevices().size() == 0)) {
                            holder.setBackgroundColor(R.id.rl_family_head,getResources().getColor(R.color.colorWhiteDefault));
                            holder.setTextColor(R.id.tv_room_name,getResources().getColor(R.color.colorTextTitleDefault));
                        }
                        // Tapping a room opens its device list only if it has devices; otherwise a
                        // toast is shown.
                        holder.setOnItemClickListener(view -> {
                            if (roomBean.getDevices() == null || roomBean.getDevices().size() == 0) {
                                showToast("房间下无设备，无法进入详情");
                            } else {
                                startSecondary(roomBean);
                            }
                        });
                        holder.setOnClickListener(R.id.iv_select, view -> {
                            if (roomBean.getDevices() == null || roomBean.getDevices().size() == 0) {
                                showToast("房间下无设备，无法授权");
                            } else {

                                // Unchecked (0) becomes checked, and any other state (1 or 2)
                                // becomes unchecked. The choice is written to every device of the
                                // room and then folded upward.
                                if (roomBean.getRoomPermission() == isNoCheck) {
                                    setRoomCheck(roomBean,  isCheck);
                                } else {
                                    setRoomCheck(roomBean, isNoCheck);
                                }
                                // The outer adapter is notified rather than the inner one, because
                                // the floor header state may change too.
                                roomAdapter.notifyDataSetChanged();
                            }

                        });
                        // Hides the divider under the last room of the floor.
                        holder.setVisiable(R.id.v_line,holder.getAdapterPosition() == floorBean.getRoom().size() - 1 ? View.GONE : View.VISIBLE );
                    }
                };
                secondaryList.setAdapter(secondaryAdapter);
            }
        };
    }

    /**
     * Rebuilds derived states bottom-up. A floor with rooms takes the aggregate of its rooms, and
     * a floor without rooms gets -1. The floor states are then aggregated once more to set
     * isCheckAll and the check-all icon. Room and floor states written elsewhere last only until
     * this runs.
     */
    private void setFloorPermission() {
        List<Integer> reqPermission = new ArrayList<>();//取出所有楼层状态
        List<AddChildUserBean.FloorBean> floors = familyBean.getData().getFloors();
        // With a null or empty floor list nothing is collected. An empty list aggregates to 0, so
        // the check-all icon shows unchosen.
        if (floors != null && familyBean.getData().getFloors().size() > 0) {//楼层列表是否为空
            for (int i = 0; i < familyBean.getData().getFloors().size(); i++) {
                if (familyBean.getData().getFloors().get(i).getRoom() != null && familyBean.getData().getFloors().get(i).getRoom().size() > 0) {
                    familyBean.getData().getFloors().get(i).setFloorPermission(setRoomPermission(familyBean.getData().getFloors().get(i).getRoom()));
                    reqPermission.add(familyBean.getData().getFloors().get(i).getFloorPermission());
                } else {
                    familyBean.getData().getFloors().get(i).setFloorPermission(isUnauthorized);
                    reqPermission.add(isUnauthorized);
                }
            }
        }
        // The icon is chosen only for an aggregate of 1. A partial aggregate of 2 shows unchosen,
        // so the next tap on the row selects everything.
        int permissionState = setPermissionState(reqPermission);
        isCheckAll = permissionState == isCheck;
        iv_check_all.setImageResource(isCheckAll ? R.drawable.icon_choose : R.drawable.icon_unchoose);
    }

    /**
     * Sets each room's state from its devices, or -1 when it has none, and returns the aggregate
     * of the rooms as the floor state. Example: room states [1, -1] give 1, so a floor whose only
     * equipped room is fully granted counts as fully granted.
     */
    private int setRoomPermission(List<AddChildUserBean.RoomBean> rooms) {
        List<Integer> reqPermission = new ArrayList<>();
        for (AddChildUserBean.RoomBean roomBean : rooms) {
            if (roomBean.getDevices() == null || roomBean.getDevices().isEmpty()) {
                roomBean.setRoomPermission(isUnauthorized);
                reqPermission.add(isUnauthorized);
            } else {
                roomBean.setRoomPermission(setDevicePermission(roomBean.getDevices()));
                reqPermission.add(roomBean.getRoomPermission());
            }
        }
        return setPermissionState(reqPermission);
    }

    /**
     * Both 0 and 1 present gives 2, only 0 gives 0, and only 1 gives 1. If neither 0 nor 1 occurs,
     * as with an empty list or other values, the result is 0.
     */
    private int setDevicePermission(List<AddChildUserBean.SelectDeviceItem> devices) {
        List<Integer> permissionState = new ArrayList<>();
        for (AddChildUserBean.SelectDeviceItem selectDeviceItem : devices) {
            permissionState.add(selectDeviceItem.getPermissionState());
        }
        if (permissionState.contains(0) && permissionState.contains(1)) {
            return isHalfCheck;
        } else if (permissionState.contains(0) && !permissionState.contains(1)) {
            return isNoCheck;
        } else if (!permissionState.contains(0) && permissionState.contains(1)) {
            return isCheck;
        } else {
            return isNoCheck;
        }
    }

    /**
     * A 2, or a mix of 0 and 1, gives 2. A 0 without 1 gives 0, even next to -1. A 1 without 0 or
     * 2 gives 1, even next to -1. Only -1 entries give -1, and an empty list gives 0. Examples:
     * [1, 0, -1] gives 2, [0, -1] gives 0, [-1, -1] gives -1.
     */
    private int setPermissionState(List<Integer> permissionList) {
        if ((permissionList.contains(0) && permissionList.contains(1)) || permissionList.contains(2)) {
            return isHalfCheck;
        } else if (permissionList.contains(0) && !permissionList.contains(1)) {
            return isNoCheck;
        } else if (!permissionList.contains(0) && !permissionList.contains(2) && permissionList.contains(1)) {
            return isCheck;
        } else if (permissionList.contains(-1) && !permissionList.contains(0) && !permissionList.contains(1) && !permissionList.contains(2)) {
            return isUnauthorized;
        } else {
            return isNoCheck;
        }
    }

    /**
     * Applies one state to the floor with the given id: the floor itself, every room not marked
     * -1, and every device below it. Floors without rooms are skipped. The final
     * setFloorPermission recomputes all rooms and floors from the devices, so only the device
     * writes persist.
     */
    private void setFloorCheck(int permission, long floorId) {
        if (familyBean.getData().getFloors() == null || familyBean.getData().getFloors().size() <= 0) {
            return;
        }
        for (int i = 0; i < familyBean.getData().getFloors().size(); i++) {
            AddChildUserBean.FloorBean floorBean = familyBean.getData().getFloors().get(i);
            if (floorId != floorBean.getFloorId()) {
                continue;
            }
            if (floorBean.getRoom() == null || floorBean.getRoom().size() <= 0) {
                continue;
            }
            floorBean.setFloorPermission(permission);
            for (int j = 0; j < floorBean.getRoom().size(); j++) {
                AddChildUserBean.RoomBean roomBean = floorBean.getRoom().get(j);
                // Rooms marked -1 had no devices when states were last derived, so they keep that
                // marker.
                if (roomBean.getRoomPermission()!=isUnauthorized){
                    roomBean.setRoomPermission(permission);//修改房间所有状态
                }
                if (roomBean.getDevices() == null || roomBean.getDevices().size() <= 0) {
                    continue;
                }
                for (int m = 0; m < roomBean.getDevices().size(); m++) {
                    roomBean.getDevices().get(m).setPermissionState(permission);//修改设备所有状态
                }
            }
        }
        setFloorPermission();
    }

    /**
     * Sets every device of the room to the given state, then recomputes all derived states. A room
     * without devices is left untouched.
     */
    private void setRoomCheck(AddChildUserBean.RoomBean roomBean, int permission) {
        if (roomBean.getDevices() == null || roomBean.getDevices().size() == 0) {
            return;
        }
        for (AddChildUserBean.SelectDeviceItem deviceItem : roomBean.getDevices()) {
            deviceItem.setPermissionState(permission);
        }
        setFloorPermission();
    }

    /**
     * Opens the device screen for one room with request code 100. The edited room comes back
     * through onActivityResult.
     */
    public void startSecondary(AddChildUserBean.RoomBean roomData) {
        Intent intent = new Intent(PermissionSetActivity.this, PermissionSetDeviceActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("roomData", roomData);
        intent.putExtra("is_edit_user", isModifyData);

        startActivityForResult(intent, 100);
    }

    /**
     * 全不选 / 全选
     */
    @OnClick(R2.id.rl_check_all)
    public void onCheckAll() {
        // Does nothing when no family data was loaded.
        if (familyBean == null || familyBean.getData() == null || familyBean.getData().getFloors() == null) {
            return;
        }
        // Clears everything when fully granted. Otherwise it grants everything, including when the
        // current aggregate is partial.
        setCheckAll(isCheckAll ? isNoCheck : isCheck);
    }

    /**
     * Works like setFloorCheck but for every floor. Floors without rooms are set too, and the
     * following setFloorPermission resets them to -1.
     */
    private void setCheckAll(int permission) {
        if (familyBean.getData().getFloors() == null || familyBean.getData().getFloors().size() <= 0) return;
        for (int i = 0; i < familyBean.getData().getFloors().size(); i++) {
            AddChildUserBean.FloorBean floorBean = familyBean.getData().getFloors().get(i);
            floorBean.setFloorPermission(permission);
            for (int j = 0; floorBean.getRoom() != null && j < floorBean.getRoom().size(); j++) {
                AddChildUserBean.RoomBean roomBean = floorBean.getRoom().get(j);
                if (roomBean.getRoomPermission()!=isUnauthorized){
                    roomBean.setRoomPermission(permission);//修改房间所有状态
                }
                if (roomBean.getDevices() == null || roomBean.getDevices().size() <= 0) {
                    continue;
                }
                for (int m = 0; m < roomBean.getDevices().size(); m++) {
                    roomBean.getDevices().get(m).setPermissionState(permission);//修改设备所有状态
                }
            }
        }
        setFloorPermission();
        // Unlike setFloorCheck, this method refreshes the list itself.
        roomAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 100 is acted on; the request code is not checked. The returned room
        // replaces the room with the same id, then all states are recomputed.
        if (resultCode == 100) {
            AddChildUserBean.RoomBean roomBean = (AddChildUserBean.RoomBean) data.getSerializableExtra("roomData");
            for (int i = 0; i < familyBean.getData().getFloors().size(); i++) {
                for (int j = 0; familyBean.getData().getFloors().get(i).getRoom() != null && j < familyBean.getData().getFloors().get(i).getRoom().size(); j++) {
                    // The inner loop stops at the first matching room in each floor, while the
                    // outer loop still scans every floor.
                    if (familyBean.getData().getFloors().get(i).getRoom().get(j).getRoomId() == roomBean.getRoomId()) {
                        familyBean.getData().getFloors().get(i).getRoom().set(j, roomBean);
                        break;
                    }
                }
            }
            setFloorPermission();
        }
        // The list is redrawn for any result, including one that is not handled above.
        roomAdapter.notifyDataSetChanged();

    }

    /**
     * 完成按钮
     */
    @OnClick(R2.id.btn_complete)
    public void onCompleteClick() {
        // Both ids default to 0 when the extras are missing.
        long familyId = getIntent().getLongExtra("familyId", 0);//家庭id
        long userId = getIntent().getLongExtra("childUserId", 0);//用户id
        // Adding a member first asks for confirmation showing the phone number; an update is sent
        // right away.
        if (!isModifyData) {
            String phoneNo = getIntent().getStringExtra("phone_number");
            AlertDialogUtil.getInstance().showSureSecondButtonDialog(this, "确认添加" + phoneNo + "为家庭成员？", () ->
                    addMember(familyId, userId));

        } else {
            updateChildFamily(familyId, userId);
        }
    }

    /**
     * 添加子用户
     *
     * @param familyId 家庭id
     * @param userId   用户id
     */
    private void addMember(long familyId, long userId) {
        showLoadingDialog();
        // Sends the current floor tree, with every room and device state edited on this screen, as
        // the child user's permissions.
        FamilyMangerService.getInstance().setChildFamily(familyId, userId, familyBean.getData().getFloors(), new SetChildFamilyCallBack() {
            @Override
            public void onSuccess(AddChildUserBean dataBean) {
                // On success: record an analytics event, post a refresh event for listening pages,
                // then open FamilyDataActivity.
                dismissLoadingDialog();
                MobclickAgent.onEvent(PermissionSetActivity.this, "wdhome_tjcy", "家庭_添加成员");
                EventBus.getDefault().post(new BackRefreshPageEvent(BackRefreshPageEvent.AddMemerDataRefresh));
                start(FamilyDataActivity.class);
            }

            @Override
            public void onError(Context context, AddChildUserBean dataBean) {
                dismissLoadingDialog();
                showToast(dataBean.getMsg());
            }

            @Override
            public void onFailure(int code, String msg) {
                // Codes 29 and 117 call signOutView with the message, and 100 shows the network
                // error toast; other codes show nothing. The loading dialog is closed in every
                // case.
                switch (code) {
                    case 29:
                    case 117:
                        signOutView(msg);
                        break;
                    case 100:
                        ToastUtils.showToastLong(context, getString(R.string.str_err_net_connect));
                        break;
                    default:
                        break;
                }
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Same request flow as addMember, but through updateChildFamily, with no confirmation dialog
     * and no analytics event.
     */
    private void updateChildFamily(long familyId, long userId) {
        showLoadingDialog();
        FamilyMangerService.getInstance().updateChildFamily(familyId, userId, familyBean.getData().getFloors(), new UpdateChildFamilyCallBack() {
            @Override
            public void onSuccess(AddChildUserBean dataBean) {
                EventBus.getDefault().post(new BackRefreshPageEvent(BackRefreshPageEvent.AddMemerDataRefresh));
                dismissLoadingDialog();
                start(FamilyDataActivity.class);
            }

            @Override
            public void onError(Context context, AddChildUserBean dataBean) {
                dismissLoadingDialog();
                showToast(dataBean.getMsg());
            }

            @Override
            public void onFailure(int code, String msg) {
                switch (code) {
                    case 29:
                    case 117:
                        signOutView(msg);
                        break;
                    case 100:
                        ToastUtils.showToastLong(context, getString(R.string.str_err_net_connect));
                        break;
                    default:
                        break;
                }
                dismissLoadingDialog();
            }
        });
    }

}
