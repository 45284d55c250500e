/*
 * Lets the user name a room and either add it to a family or, when launched with any non-zero
 * type, rename it, move it to another floor or delete it, all through RoomManagementService.
 * initView reads the intent extras that choose the mode. In edit mode it also fills the floor
 * picker from the passed RoomManagerBean. initData shows six preset names in a grid, and tapping
 * one copies it into the name field. floorId is shared state: it starts from the intent, is
 * replaced when a floor is picked, and is sent by every server call. Each successful add, update
 * or delete finishes the screen and posts an "updateRoom:<familyId>" event on the default
 * EventBus.
 */
package com.pelreren.iehp.smart.shkit.activity.my.family;

import com.pelreren.iehp.smart.shkit.R;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.pelreren.iehp.smart.shkit.adapter.ComAdapter;
import com.pelreren.iehp.smart.shkit.adapter.ComHolder;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.eventbus.MsgEventBean;
import com.pelreren.iehp.smart.shkit.util.AlertDialogUtil;
import com.pelreren.iehp.smart.shkit.util.ToastUtils;
import com.pelreren.iehp.smart.shkit.view.TitleBar;
import com.pelreren.iehp.smart.shlib.bean.BaseBean;
import com.pelreren.iehp.smart.shlib.bean.FloorBean;
import com.pelreren.iehp.smart.shlib.bean.RoomManagerBean;
import com.pelreren.iehp.smart.shlib.callback.BaseCallBack;
import com.pelreren.iehp.smart.shlib.service.RoomManagementService;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddRoomActivity extends BaseActivity {
    @BindView(3831)
    TitleBar titlebar;
    @BindView(2828)
    EditText etName;
    @BindView(3608)
    RecyclerView rvRecommend;
    @BindView(3935)
    TextView tvDel;
    @BindView(3986)
    TextView tvFloor;

    /**
     * Preset room names offered as suggestions; filled in initData and used directly as the
     * adapter's backing list.
     */
    private List<String> list = new ArrayList<>();

    private long floorId;//管理拖过来的传递过来的楼层信息
    private long familyId;//家庭id
    /**
     * Room background index sent on add and update; it stays 0 when adding and comes from the
     * roomBac extra when editing.
     */
    private int chooseBg = 0;
    private ComAdapter<String> adapter;
    /**
     * Only 0 takes the add path; any other value takes the edit path.
     */
    private int type = 0;//0是添加，1是编辑
    /**
     * Read from the intent only in edit mode; update and delete send it, and in add mode it stays
     * 0.
     */
    private long roomId;
    /**
     * Checked after the delete confirmation: the room is deleted only when this is 0 or less.
     */
    private int deviceCount = 0;//当前房间下设备数
    @BindView(3486)
    RelativeLayout rlBind;//楼层和房间绑定
    private OptionsPickerView<String> optionsPickerView;//楼层选择器
    /**
     * Edit-mode data whose floor list both fills the picker and maps a picked index back to a
     * floor id, so both uses rely on the same list order.
     */
    private RoomManagerBean roomManagerBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_room;
    }

    @Override
    public void initView() {
        titlebar.setVisiable(R.id.iv_back);
        titlebar.setRightText(getString(R.string.title_save));
        titlebar.setVisiable(R.id.tv_right);

        titlebar.setOnclick(id -> {
            if (id == R.id.iv_back) {
                finish();
            } else if (id == R.id.tv_right) {
                addOrUpdateRoom();
            }
        });
        // Defaults to 0 when the extra is missing; addRoom sends this value unchanged.
        floorId = getIntent().getLongExtra("floorId", 0);//管理拖过来的传递过来的楼层信息
        familyId = getIntent().getLongExtra("familyId", 0);
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {//0是添加，1是编辑
            titlebar.setTitle(getString(R.string.room_add_title));
        } else {
            titlebar.setTitle(getString(R.string.room_edit_title));
            tvDel.setVisibility(View.VISIBLE);
            rlBind.setVisibility(View.VISIBLE);
            // These extras are read only when editing; the floor label starts from the familyName
            // extra rather than a floor name.
            roomId = getIntent().getLongExtra("roomId", 0);
            chooseBg = getIntent().getIntExtra("roomBac", 0);
            deviceCount = getIntent().getIntExtra("deviceCount", 0);
            String familyName = getIntent().getStringExtra("familyName");
            tvFloor.setText(familyName);
            etName.setText(getIntent().getStringExtra("roomName"));
            // Puts the cursor after the prefilled name.
            etName.setSelection(etName.getText().length());
            roomManagerBean = (RoomManagerBean) getIntent().getSerializableExtra("roomManagentData");
            // The picker exists only in edit mode; initListener and the rlBind click both use it.
            optionsPickerView = new OptionsPickerView<>(this);//拖动选择器
            getFloors();
        }
    }

    /***
     * 把家庭的楼层名称填入楼层选择器
     */
    private void getFloors() {
        // Names are added in the order of getFloors(), so picker index i corresponds to floor i
        // when onOptionsSelect looks it up again.
        ArrayList<String> floorNames=new ArrayList<>();
        for (FloorBean floors : roomManagerBean.getData().getFloors()) {
            floorNames.add(floors.getFloorName());
        }
        optionsPickerView.setPicker(floorNames);
    }

    private void addOrUpdateRoom() {
        // An empty name stops here with a toast and sends no request; TextUtils.isEmpty checks
        // only for null or zero length, so a name of spaces passes.
        if (TextUtils.isEmpty(etName.getText())) {
            ToastUtils.showToast(this, getString(R.string.room_name_empty));
            return;
        }
        if (type == 0) {
            // Every callback branch below dismisses this dialog.
            showLoadingDialog();
            RoomManagementService.getInstance().addRoom(familyId, etName.getText().toString(), chooseBg, floorId, new BaseCallBack() {
                @Override
                public void onSuccess(BaseBean response) {
                    //成功业务逻辑
                    dismissLoadingDialog();
                    // A null success response leaves the screen open with no toast or event.
                    if (response == null) return;
                    ToastUtils.showToastLong(AddRoomActivity.this, getString(R.string.room_add_success), R.mipmap.gsh_toast_success);
                    // The screen finishes before the event is posted; for familyId 42 the event
                    // text is "updateRoom:42".
                    finish();
                    //把家庭id传回去
                    EventBus.getDefault().post(new MsgEventBean("updateRoom" + ":" + familyId));
                }

                @Override
                public void onError(Context context, BaseBean response) {
                    //服务器反馈错误信息
                    dismissLoadingDialog();
                    ToastUtils.showToastLong(context, response.getMsg());

                }

                // errorCode 29 or 117 calls signOutView with the message, and 100 shows the
                // timeout toast. Any other code shows nothing, and the dialog is dismissed in
                // every case.
                @Override
                public void onFailure(int errorCode, String errorMessage) {
                    //服务器连接失败或没网逻辑
                    if (errorCode == 29 || errorCode == 117) {
                        signOutView(errorMessage);
                    } else if (errorCode == 100) {
                        ToastUtils.showToastLong(AddRoomActivity.this.context, getString(R.string.gsh_request_timeout));

                    }
                    dismissLoadingDialog();
                }
            });
        } else {
            showLoadingDialog();
            // Sends the same fields as add plus roomId; floorId is the last picked floor, or the
            // intent value if nothing was picked.
            RoomManagementService.getInstance().updateRoomMessage(familyId, etName.getText().toString(), chooseBg, roomId, floorId, new BaseCallBack() {
                @Override
                public void onSuccess(BaseBean response) {
                    //成功业务逻辑
                    dismissLoadingDialog();
                    if (response == null) return;
                    ToastUtils.showToastLong(AddRoomActivity.this, getString(R.string.room_update_success), R.mipmap.gsh_toast_success);
                    finish();
                    //把家庭id传回去
                    EventBus.getDefault().post(new MsgEventBean("updateRoom" + ":" + familyId));
                }

                @Override
                public void onError(Context context, BaseBean response) {
                    //服务器反馈错误信息
                    dismissLoadingDialog();
                    ToastUtils.showToastLong(context, response.getMsg());

                }

                // Failure handling is the same as in the add branch.
                @Override
                public void onFailure(int errorCode, String errorMessage) {
                    //服务器连接失败或没网逻辑
                    if (errorCode == 29 || errorCode == 117) {
                        signOutView(errorMessage);
                    } else if (errorCode == 100) {
                        ToastUtils.showToastLong(AddRoomActivity.this.context, getString(R.string.gsh_request_timeout));

                    }
                    dismissLoadingDialog();
                }
            });
        }

    }


    @Override
    public void initData() {
        list.add("客厅");
        list.add("主卧");
        list.add("次卧");
        list.add("餐厅");
        list.add("厨房");
        list.add("儿童房");
        getAdapter();
        // Three columns over the six preset names give two rows.
        rvRecommend.setLayoutManager(new GridLayoutManager(this, 3));
        rvRecommend.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        // No picker means no listener. initView creates a picker only for a non-zero type.
        if (optionsPickerView == null) return;
        optionsPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // options1 indexes the same floor list that getFloors used, so the label and
                // floorId change together and the next save moves the room to that floor.
                String tx = roomManagerBean.getData().getFloors().get(options1).getFloorName();
                tvFloor.setText(tx);
                floorId = roomManagerBean.getData().getFloors().get(options1).getFloorId();
            }

            @Override
            public void onReset() {

            }
        });
    }


    /**
     * Tapping a suggestion only replaces the name text and moves the cursor to its end; nothing is
     * saved until the title bar's save is pressed.
     */
    private void getAdapter() {
        adapter = new ComAdapter<String>(this, R.layout.item_room_name, list) {

            @Override
            public void convert(ComHolder holder, String o) {
                holder.setText(R.id.tv_name, o);
                holder.setOnItemClickListener(v -> {
                    etName.setText(o);
                    etName.setSelection(etName.getText().length());
                });
            }
        };
    }


    /**
     * Handles the delete label and the floor row. initView sets both visible in edit mode, the
     * same mode that creates the picker shown by the rlBind case.
     */
    @OnClick({3935, 3486})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvDel:
                AlertDialogUtil.getInstance().showDeleteSecondButtonDialog(this, "确认删除当前房间吗?", () -> {
                    // The device check runs only after the user confirms, so a room with devices
                    // still shows the confirmation first.
                    if (deviceCount > 0) {
                        ToastUtils.showToast(AddRoomActivity.this, "该房间还有设备绑定，请先解绑设备");
                    } else {
                        delRoom();
                    }
                });

                break;
            case R.id.rlBind:
                optionsPickerView.show();
                break;
        }
    }

    /**
     * Sends a one-element room id array together with floorId; the callbacks mirror
     * addOrUpdateRoom, including the updateRoom event on success.
     */
    private void delRoom() {
        showLoadingDialog();
        RoomManagementService.getInstance().deleteRoom(familyId, new Long[]{roomId}, floorId, new BaseCallBack() {
            @Override
            public void onSuccess(BaseBean response) {
                //成功业务逻辑
                dismissLoadingDialog();
                if (response == null) return;
                ToastUtils.showToastLong(AddRoomActivity.this, getString(R.string.room_delete_success), R.mipmap.gsh_toast_success);
                finish();
                //把家庭id传回去
                EventBus.getDefault().post(new MsgEventBean("updateRoom" + ":" + familyId));
            }

            @Override
            public void onError(Context context, BaseBean response) {
                //服务器反馈错误信息
                dismissLoadingDialog();
                ToastUtils.showToastLong(context, response.getMsg());

            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                //服务器连接失败或没网逻辑
                if (errorCode == 29 || errorCode == 117) {
                    signOutView(errorMessage);
                } else if (errorCode == 100) {
                    ToastUtils.showToastLong(AddRoomActivity.this.context, getString(R.string.gsh_request_timeout));

                }
                dismissLoadingDialog();
            }
        });
    }

}
