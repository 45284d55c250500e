/*
 * Lists the floors of one family, each with a three-column grid of its rooms plus a trailing
 * placeholder cell for adding a room. getRooms reloads the data on every onResume, so changes made
 * in AddFloorActivity, AddRoomActivity or RoomSortActivity appear on return. Each floor's menu
 * opens room sorting or a delete confirmation. A delete goes through FamilyMangerService, then
 * reloads, resets the current floor position to 0 and posts an "updateFloor:" event. The add
 * button is hidden at six or more floors, and an empty view replaces the list when the only floor
 * has no rooms or loading fails.
 */
package com.pelreren.iehp.smart.shkit.activity.my.family;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.SHUIKitImpl;
import com.pelreren.iehp.smart.shkit.adapter.ComAdapter;
import com.pelreren.iehp.smart.shkit.adapter.ComHolder;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.eventbus.MsgEventBean;
import com.pelreren.iehp.smart.shkit.util.AlertDialogUtil;
import com.pelreren.iehp.smart.shkit.util.PopupWindowUtils;
import com.pelreren.iehp.smart.shkit.util.ToastUtils;
import com.pelreren.iehp.smart.shkit.view.TitleBar;
import com.pelreren.iehp.smart.shlib.bean.BaseBean;
import com.pelreren.iehp.smart.shlib.bean.FloorBean;
import com.pelreren.iehp.smart.shlib.bean.RoomBean;
import com.pelreren.iehp.smart.shlib.bean.RoomManagerBean;
import com.pelreren.iehp.smart.shlib.callback.BaseCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetRoomManagementCallBack;
import com.pelreren.iehp.smart.shlib.service.FamilyMangerService;
import com.pelreren.iehp.smart.shlib.service.RoomManagementService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RoomManagerActivity extends BaseActivity {
    @BindView(R2.id.titlebar)
    TitleBar titlebar;
    @BindView(R2.id.rv_manager)
    RecyclerView rvManager;
    private ComAdapter<FloorBean> adapter;
    private List<FloorBean> list = new ArrayList<>();
    private PopupWindowUtils mPopupWindowUtils = new PopupWindowUtils();
    /**
     * Set from the intent in initData, defaulting to 0; the click handlers and getRooms read it
     * when they run.
     */
    private long familyId;
    /**
     * Holds the last successful response, passed whole to AddRoomActivity when an existing room is
     * opened.
     */
    private RoomManagerBean roomManagerBean;
    /**
     * Set only when the family has a single floor with no rooms, so the empty view's add action
     * knows which floor to use.
     */
    private long currentFloodId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_room_manager;
    }

    @Override
    public void initView() {
        titlebar.setVisiable(R.id.iv_left);
        titlebar.setTitle(getString(R.string.room_manger));
        titlebar.setRightText(getString(R.string.add));
        titlebar.setVisiable(R.id.tv_right);
        titlebar.setOnclick(new TitleBar.onClickInterface() {
            @Override
            public void Click(int viewId) {
                if (viewId == R.id.iv_left) {
                    finish();
                } else if (viewId == R.id.tv_right) {
                    Intent intent = new Intent(RoomManagerActivity.this, AddFloorActivity.class);
                    intent.putExtra("familyId", familyId);
                    // The names of the floors currently listed are handed to AddFloorActivity; the
                    // list is cast to Serializable, which ArrayList is.
                    List<String> floorList = new ArrayList<>();
                    for (FloorBean floorBean : list) {
                        floorList.add(floorBean.getFloorName());
                    }
                    intent.putExtra("floorlist", (Serializable) floorList);
                    startActivity(intent);
                }
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);

        rvManager.setLayoutManager(manager);
        // getAdapter assigns the adapter field, so it must run before setAdapter.
        getAdapter();
        rvManager.setAdapter(adapter);
    }

    @Override
    public void initData() {
        familyId = getIntent().getLongExtra("familyId", 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        hideSoftInput();
        // The room data is reloaded each time the screen returns to the front, not just on
        // creation.
        getRooms();
    }

    private void getAdapter() {
        //楼层
        adapter = new ComAdapter<FloorBean>(this, R.layout.item_room_manger, list) {
            @Override
            public void convert(ComHolder holder, FloorBean bean) {
                holder.setText(R.id.tv_cell_name, bean.getFloorName());
                //三个点
                holder.setOnClickListener(R.id.iv_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPopupWindowUtils.showRoomPopupWindow(holder.itemView.findViewById(R.id.iv_delete), RoomManagerActivity.this, true, new PopupWindowUtils.OnMenuItemClickListener() {
                            @Override
                            public void onMenuItemClick(int position) {
                                if (position == 0) { //房间排序
                                    // A floor with zero or one room gets a toast instead of the
                                    // sort screen.
                                    if (bean.getRooms().size() <= 1) {
                                        ToastUtils.showToastLong(RoomManagerActivity.this, "无房间或房间数无需排序");
                                        return;
                                    } else {
                                        Intent intent = new Intent(RoomManagerActivity.this, RoomSortActivity.class);
                                        intent.putExtra("floorBean", bean);
                                        startActivity(intent);
                                    }
                                } else if (position == 1) {//删除楼层
                                    // The room count is passed so that showDelDialog can refuse to
                                    // delete a floor that still has rooms.
                                    showDelDialog(bean.getFloorId(), bean.getRooms().size(), bean.getFloorName());
                                }
                            }
                        });
                    }
                });
                //房间
                RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.rv_floor);
                // Three columns; vertical scrolling is disabled so that only the outer floor list
                // scrolls.
                recyclerView.setLayoutManager(new GridLayoutManager(RoomManagerActivity.this, 3) {
                    @Override
                    public boolean canScrollVertically() {
                        //禁止嵌套引发滑动不流畅
                        return false;
                    }
                });
                // Copies the rooms so that the placeholder below is added to this grid's list, not
                // to the floor bean's own list. The placeholder is always the last item.
                List<RoomBean> roomBeans = new ArrayList<>(bean.getRooms());
                RoomBean roomBean = new RoomBean();
                roomBean.setRoomName("空房间");
                roomBeans.add(roomBean);
                recyclerView.setAdapter(new ComAdapter<RoomBean>(RoomManagerActivity.this, R.layout.item_room_manger_detial, roomBeans) {

                    @Override
                    public void convert(ComHolder viewHolder, RoomBean roomBean) {
                        // The last position is the placeholder, which swaps the visibility of the
                        // empty-room icon and the create label compared with real rooms.
                        if (viewHolder.getAdapterPosition() == roomBeans.size() - 1) {
                            viewHolder.setVisiable(R.id.iv_empty_room_create, View.GONE);
                            viewHolder.setVisiable(R.id.tv_room_create, View.VISIBLE);
                        } else {
                            viewHolder.setVisiable(R.id.iv_empty_room_create, View.VISIBLE);
                            viewHolder.setVisiable(R.id.tv_room_create, View.GONE);
                        }
                        viewHolder.setText(R.id.tv_detial_name, roomBean.getRoomName());
                        viewHolder.setOnItemClickListener((v) -> {
                            //添加
                            if (viewHolder.getAdapterPosition() == roomBeans.size() - 1) {
                                Intent intent = new Intent(RoomManagerActivity.this, AddRoomActivity.class);
                                intent.putExtra("familyId", familyId);           //传递家庭ID
                                intent.putExtra("type", 0);                            //传递类型
                                intent.putExtra("floorId", bean.getFloorId());              //传递楼层ID
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(RoomManagerActivity.this, AddRoomActivity.class);
                                intent.putExtra("familyId", familyId);           //传递家庭ID
                                intent.putExtra("type", 1);                            //传递类型
                                intent.putExtra("floorId", bean.getFloorId());              //传递楼层ID
                                intent.putExtra("roomId", roomBean.getRoomId());            //传递房间ID
                                intent.putExtra("roomName", roomBean.getRoomName());        //传递房间名称
                                intent.putExtra("roomBac", roomBean.getBackgroundId());     //传递房间背景
                                intent.putExtra("deviceCount", roomBean.getDeviceCount());  //传递设备数量
                                // The floor name is sent under the key "familyName".
                                intent.putExtra("familyName", bean.getFloorName());         //传递楼层名称
                                intent.putExtra("roomManagentData", roomManagerBean);                                       //传递房间数据
                                startActivity(intent);
                            }
                        });
                    }
                });
            }
        };
    }

    /**
     * On confirm, a delete request is sent only when size is 0. For example, a floor with 2 rooms
     * only gets the warning toast and stays.
     */
    private void showDelDialog(long floorId, int size, String name) {
        AlertDialogUtil.getInstance().showDeleteSecondButtonDialog(this, "确认删除" + name+  "吗？", () -> {
            if (size == 0) {
                delFloor(floorId);
            } else {
                ToastUtils.showToast(this, "该楼下还有绑定房间，请先删除房间");
            }
        });
    }

    private void delFloor(long floodId) {
        showLoadingDialog();
        // The single floor id is wrapped in the array the service expects.
        FamilyMangerService.getInstance().deleteFloorMessage(familyId, new Long[]{floodId}, new BaseCallBack() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                ToastUtils.showToastLong(RoomManagerActivity.this, getString(R.string.com_opt_success), R.mipmap.gsh_toast_success);
                // The loading dialog is not dismissed here; the getRooms callback dismisses it
                // after the reload.
                getRooms();
                //切换当前楼层为默认显示
                SHUIKitImpl.getInstance().setCurrentFloorPosition(0);
                EventBus.getDefault().post(new MsgEventBean("updateFloor:" + familyId));
            }

            @Override
            public void onError(Context context, BaseBean baseBean) {
                dismissLoadingDialog();
                ToastUtils.showToastLong(context, baseBean.getMsg());
            }

            @Override
            public void onFailure(int code, String errorInfo) {
                // Codes 29 and 117 sign the user out and code 100 shows a timeout message; any
                // other code only dismisses the loading dialog.
                if (code == 29 || code == 117) {
                    signOutView(errorInfo);
                } else if (code == 100) {
                    ToastUtils.showToastLong(context, getString(R.string.timeout));
                }
                dismissLoadingDialog();
            }
        });
    }


    private void getRooms() {
        RoomManagementService.getInstance().getRoomManagement(familyId, new GetRoomManagementCallBack() {
            @Override
            public void onSuccess(RoomManagerBean roomManagerBeans) {
                dismissLoadingDialog();
                // A null response or null data leaves both the list and the screen unchanged.
                if (roomManagerBeans != null && roomManagerBeans.getData() != null) {
                    roomManagerBean = roomManagerBeans;
                    list.clear();
                    if (roomManagerBeans.getData().getFloors() != null) {
                        list.addAll(roomManagerBeans.getData().getFloors());                                //更新房间列表数据
                    }
                    // For example, 6 floors hide the add button and 5 show it; either way the list
                    // itself stays visible.
                    if (list.size() >= 6) {
                        titlebar.setGone(R.id.tv_right);
                        setEmpty(false, 0, null);
                        rvManager.setVisibility(View.VISIBLE);
                    } else {
                        //如果楼层存在并且房间列表为空则在显示确实页面的时候不显示楼层 room
                        titlebar.setVisiable(R.id.tv_right);
                        // When the only floor has no rooms, the empty view is shown in mode 3 and
                        // its action adds a room. The handler reads currentFloodId when tapped, so
                        // setting it just after setEmpty still takes effect. The return skips
                        // notifyDataSetChanged because the list is hidden.
                        if (list.size() == 1) {
                            if (list.get(0).getRooms().size() == 0) {
                                setEmpty(true, 3, () -> {
                                    Intent intent = new Intent(RoomManagerActivity.this, AddRoomActivity.class);
                                    intent.putExtra("familyId", familyId);           //传递家庭ID
                                    intent.putExtra("type", 0);                            //传递类型
                                    intent.putExtra("floorId", currentFloodId);              //传递楼层ID
                                    startActivity(intent);
                                });
                                currentFloodId = list.get(0).getFloorId();
                                rvManager.setVisibility(View.GONE);
                                return;
                            } else {
                                setEmpty(false, 0, null);
                                rvManager.setVisibility(View.VISIBLE);
                            }
                        } else {
                            setEmpty(false, 0, null);
                            rvManager.setVisibility(View.VISIBLE);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Context context, RoomManagerBean roomManagerBeans) {
                dismissLoadingDialog();
                // After an error, the empty view's action retries the load and hides the empty
                // view again.
                setEmpty(true, 0, () -> {
                    getRooms();
                    setEmpty(false, 0, null);
                });
            }

            @Override
            public void onFailure(int code, String errorInfo) {
                // A failure shows no empty view, so the previous list, if any, stays on screen.
                if (code == 29 || code == 117) {
                    signOutView(errorInfo);
                } else if (code == 100) {
                    ToastUtils.showToastLong(context, getString(R.string.timeout));
                }
                dismissLoadingDialog();
            }
        });
    }
}
