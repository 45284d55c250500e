/*
 * Builds and shows a drop-down popup under a title view with a floor list and a room list, and
 * reports the chosen floor and room through OnSelectListener. Both lists use the same adapter
 * class with the same data, told apart by a last argument of 1 for floors and 2 for rooms. Picking
 * a floor switches the room list to that floor and resets its highlight to 0; picking a room
 * reports the choice and closes the popup. Every close, including one right after a selection,
 * also reports -1, "", -1, "".
 */
package com.pelreren.iehp.smart.shkit.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.iehp.smart.shkit.adapter.SelectFloorRoomPopupwindowAdapter;
import com.pelreren.iehp.smart.shkit.util.DeviceUtils;
import com.selletor.client.R;

import java.util.ArrayList;

public class SelectFloorRoomPopupwindow {
    private PopupWindowView popupWindowView;

    private OnSelectListener onSelectListener;

    /**
     * Seeded by show, changed by floor and room clicks, and read when a room is reported.
     */
    private int selectFloorPosition = 0;
    private int selectRoomPosition = 0;

    /**
     * 显示楼层房间
     */
    public void show(Activity activity, View mLlTitle, int selectFloorPosition, ArrayList<String> floorName, int selectRoomPosition, ArrayList<ArrayList<String>> roomName) {
        this.selectFloorPosition = selectFloorPosition;
        this.selectRoomPosition = selectRoomPosition;

        // Inflated without a parent because the popup window, not a view tree, hosts this layout.
        View view = LayoutInflater.from(activity).inflate(R.layout.popwindow_select_floor_room_layout, null);
        RecyclerView rcyFloor = view.findViewById(R.id.recycler_Floor);
        RecyclerView rcyRoom = view.findViewById(R.id.recycler_Room);

        // The room adapter is built first because the floor click handler also updates it.
        SelectFloorRoomPopupwindowAdapter roomAdapter = new SelectFloorRoomPopupwindowAdapter(activity, R.layout.item_popwindow_select_floor_room, floorName, this.selectFloorPosition, roomName, this.selectRoomPosition, 2);

        // With one floor or none, the floor list is hidden and the floor selection passed to show
        // cannot change.
        if (floorName.size() <= 1) {
            rcyFloor.setVisibility(View.GONE);
        } else {
            rcyFloor.setVisibility(View.VISIBLE);
            SelectFloorRoomPopupwindowAdapter floorAdapter = new SelectFloorRoomPopupwindowAdapter(activity, R.layout.item_popwindow_select_floor_room, floorName, this.selectFloorPosition, roomName, this.selectRoomPosition, 1);
            floorAdapter.setOnRecyclerViewItemListener(new SelectFloorRoomPopupwindowAdapter.OnRecyclerViewItemListener() {
                @Override
                public void onItemClickListener(View v, int position) {
                    // The field, the floor highlight and the room adapter's floor all move to the
                    // clicked floor, and the room highlight resets to 0. The room field keeps its
                    // old value until a room is clicked, which overwrites it before anything is
                    // reported.
                    SelectFloorRoomPopupwindow.this.selectFloorPosition = position;
                    floorAdapter.setSelectFloorPosition(position);
                    floorAdapter.notifyDataSetChanged();
                    roomAdapter.setSelectFloorPosition(position);
                    roomAdapter.setSelectRoomPosition(0);
                    roomAdapter.notifyDataSetChanged();
                }

                @Override
                public void onItemLongClickListener(RecyclerView.ViewHolder holder, int position) {

                }
            });
            rcyFloor.setLayoutManager(new LinearLayoutManager(activity));
            rcyFloor.setAdapter(floorAdapter);
        }

        roomAdapter.setOnRecyclerViewItemListener(new SelectFloorRoomPopupwindowAdapter.OnRecyclerViewItemListener() {
            @Override
            public void onItemClickListener(View v, int position) {
                SelectFloorRoomPopupwindow.this.selectRoomPosition = position;
                roomAdapter.setSelectRoomPosition(position);
                roomAdapter.notifyDataSetChanged();
                // Reports only when a listener is set and the popup exists. The room name comes
                // from the current floor's list, so floor 2, room 3 gives roomName.get(2).get(3).
                if (onSelectListener != null && popupWindowView != null) {
                    // With a single floor, index 0 and floorName.get(0) are reported, which needs
                    // a non-empty floor list. The room name still comes from selectFloorPosition.
                    if (floorName.size() <= 1) {
                        onSelectListener.onSelected(0, floorName.get(0), SelectFloorRoomPopupwindow.this.selectRoomPosition, roomName.get(SelectFloorRoomPopupwindow.this.selectFloorPosition).get(position));
                    } else {
                        onSelectListener.onSelected(SelectFloorRoomPopupwindow.this.selectFloorPosition, floorName.get(SelectFloorRoomPopupwindow.this.selectFloorPosition), SelectFloorRoomPopupwindow.this.selectRoomPosition, roomName.get(SelectFloorRoomPopupwindow.this.selectFloorPosition).get(position));
                    }
                    popupWindowView.dismissPopupWindow();
                }

            }

            @Override
            public void onItemLongClickListener(RecyclerView.ViewHolder holder, int position) {

            }
        });

        rcyRoom.setLayoutManager(new LinearLayoutManager(activity));
        rcyRoom.setAdapter(roomAdapter);

        // A new PopupWindowView is made on every show. It spans the full screen width and two
        // fifths of the height, so a 2000 px screen gives an 800 px popup.
        popupWindowView = new PopupWindowView();
        popupWindowView.initPopupWindow(activity, view);
        popupWindowView.setPopupWindowWidth(DeviceUtils.getScreenWidth(activity));
        popupWindowView.setPopupWindowHeight(DeviceUtils.getScreenHeight(activity) * 2 / 5);
        popupWindowView.setDimissInterface(new PopupWindowView.DimissInterface() {
            @Override
            public void onDismiss() {
                // Runs on every close, so after a room is picked the listener first gets the real
                // choice and then the -1 values. onSelectListener must be set before the popup can
                // close.
                onSelectListener.onSelected(-1, "", -1, "");
            }
        });
        // Shifted right by one twentieth of the screen width, for example 54 px on a 1080 px wide
        // screen.
        popupWindowView.showAsDropDownPopupWindow(mLlTitle, Gravity.START, DeviceUtils.getScreenWidth(activity) / 20, 0);
    }


    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public interface OnSelectListener {
        void onSelected(int selectFloorPosition, String selectFolorName, int selectRoomPosition, String selectRoomName);
    }


}
