/*
 * Shows one room received through the intent as a two-level checklist: a room row with a
 * three-state check icon and, nested under it, a row per device with an on/off icon. Tapping the
 * room icon sets every device to selected or unselected, depending on the room's current state.
 * Tapping a device flips only that device. Either tap rebinds the outer list, so getDevPermission
 * recomputes the room icon. The edited room goes back to the caller under "roomData" with result
 * code 100.
 */
package com.pelreren.iehp.smart.shkit.activity.my.family;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.adapter.ComAdapter;
import com.pelreren.iehp.smart.shkit.adapter.ComHolder;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.view.TitleBar;
import com.pelreren.iehp.smart.shlib.bean.AddChildUserBean;

import java.util.ArrayList;
import java.util.List;

public class PermissionSetDeviceActivity extends BaseActivity {

	@BindView(R2.id.titlebar)
	TitleBar titlebar;
	@BindView(R2.id.rv)
	RecyclerView rv;

	private ComAdapter<AddChildUserBean.RoomBean> deviceAdapter;
	private List<AddChildUserBean.RoomBean> roomList = new ArrayList<>();
	private boolean isModifyData;

	/**
	 * These are the room-level states returned by getDevPermission; this screen only ever writes
	 * isCheck or isNoCheck into a device.
	 */
	private int isCheck = 1;  //全选
	private int isNoCheck = 0;//全不选
	private int isHalfCheck = 2;//半选

	@Override
	public int getLayoutId() {
		return R.layout.activity_permission_set_device;
	}

	@Override
	public void initView() {
		setSwipeBackEnable(false);
		isModifyData = getIntent().getBooleanExtra("is_edit_user", false);
        AddChildUserBean.RoomBean roomBeans = (AddChildUserBean.RoomBean) getIntent().getSerializableExtra("roomData");
        // The list holds just this one room, so the adapter shows a single row and returnParameter
        // can send back index 0.
        roomList.add(roomBeans);
		titlebar.setVisiable(R.id.iv_left);
		titlebar.setTitle(getString(R.string.permission_set));
		// The back arrow goes through returnParameter so that the edits are handed back rather
		// than dropped.
		titlebar.setOnclick((viewId) -> {
			if (viewId == R.id.iv_left) {
				returnParameter();
			}
		});
	}

	@Override
	public void initData() {
		initDeviceAdapter();
		rv.setAdapter(deviceAdapter);
	}

	private void initDeviceAdapter() {
		rv.setLayoutManager(new LinearLayoutManager(this));
		deviceAdapter = new ComAdapter<AddChildUserBean.RoomBean>(this, R.layout.item_permission_set, roomList) {
			@Override
			public void convert(ComHolder viewHolder, AddChildUserBean.RoomBean roomBean) {
                viewHolder.setVisiable(R.id.iv_permission_arrow,View.VISIBLE);
				viewHolder.setText(R.id.tv_permission_name, roomBean.getRoomName());
				// The state computed at bind time is captured by the click handler below; it stays
				// current because every tap triggers notifyDataSetChanged, which rebinds the row
				// and recomputes it.
				int type = getDevPermission(roomBean);
				if (type == isCheck) {
					viewHolder.setImageView(R.id.iv_select_permision,R.mipmap.modify_selected);
				} else if (type == isHalfCheck) {
					viewHolder.setImageView(R.id.iv_select_permision,R.mipmap.device_modify_selected);
				} else {
					viewHolder.setImageView(R.id.iv_select_permision,R.mipmap.modify_select);
				}
				viewHolder.setOnClickListener(R.id.iv_select_permision, (view) -> {
					if (roomBean.getDevices() != null && roomBean.getDevices().size() > 0) {
						for (AddChildUserBean.SelectDeviceItem device : roomBean.getDevices()) {
							// Only a room with no device selected becomes all selected; a
							// half-selected room is cleared. For example, with 3 devices and 1
							// selected, type is isHalfCheck, so the tap sets all three to
							// isNoCheck.
							device.setPermissionState(type == isNoCheck ? isCheck : isNoCheck);
						}
					}
					notifyDataSetChanged();
				});
				RecyclerView rvChindPermission = viewHolder.getView(R.id.rv_second_permision);
				rvChindPermission.setLayoutManager(new LinearLayoutManager(PermissionSetDeviceActivity.this));
				// The inner adapter wraps the room's own device list, so state changes made by the
				// room-level click show up when the row is rebound.
				ComAdapter<AddChildUserBean.SelectDeviceItem> childDeviceAdapter = new ComAdapter<AddChildUserBean.SelectDeviceItem>(
						PermissionSetDeviceActivity.this, R.layout.item_permission_second,
						roomBean.getDevices()) {
					@Override
					public void convert(ComHolder viewHolder, AddChildUserBean.SelectDeviceItem dev) {
						viewHolder.setText(R.id.tv_permission_second_name, dev.getDeviceName());
						viewHolder.setVisiable(R.id.iv_device_img,View.GONE);
						viewHolder.setImageView(R.id.iv_select_permision, dev.getPermissionState() ==
								isCheck ? R.mipmap.modify_selected : R.mipmap.modify_select);
						viewHolder.setOnClickListener(R.id.iv_select_permision, (view) -> {
							dev.setPermissionState(dev.getPermissionState() ==
									isCheck ? isNoCheck : isCheck);
							// This notifies the outer adapter, not the inner one, so the room row
							// is rebound and its three-state icon is recomputed from the changed
							// device.
							deviceAdapter.notifyDataSetChanged();
						});
						// The divider is hidden under the last device row only.
						viewHolder.setVisiable(R.id.tv_permission_line, viewHolder.getAdapterPosition()
								== (roomBean.getDevices().size() - 1) ? View.GONE : View.VISIBLE);
					}
				};
				rvChindPermission.setAdapter(childDeviceAdapter);
			}
		};
	}

	/**
	 * Counts devices whose state is 1, skipping null entries, and compares the count with the list
	 * size. For example, 4 devices with 2 selected gives isHalfCheck, 4 of 4 gives isCheck, and 0
	 * gives isNoCheck. A null entry counts toward the size but is never selected, so such a list
	 * cannot reach isCheck. A null or empty list gives isNoCheck.
	 */
	public int getDevPermission(AddChildUserBean.RoomBean roomBean) {
		if (roomBean.getDevices() == null || roomBean.getDevices().size() == 0) {
			return isNoCheck;
		}
		int type = 0;
		int selectCount = 0;
		for (AddChildUserBean.SelectDeviceItem dev : roomBean.getDevices()) {
			if (dev != null && dev.getPermissionState() == 1) {
				selectCount += 1;
			}
			type = (selectCount == roomBean.getDevices().size() && selectCount > 0) ?
					isCheck : ((selectCount < roomBean.getDevices().size() && selectCount > 0) ? isHalfCheck : isNoCheck);
		}
		return type;

	}

	public void returnParameter() {
		Intent intent = new Intent();
		intent.putExtra("roomData", roomList.get(0));
		// The caller receives the whole room, including each device's permission state, under
		// "roomData" with result code 100.
		setResult(100, intent);
		finish();
	}

	/**
	 * System back also returns the result instead of simply closing.
	 */
	@Override
	public void onBackPressed() {
		returnParameter();
	}
}
