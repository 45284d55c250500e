/*
 * Screen for naming a newly added combined sensor and choosing its room before saving it to the
 * current family. initData reads the device details from the Intent, shows them, and loads the
 * family's floors and rooms. The floors and rooms are copied into three index-aligned lists that
 * feed a one-column or two-column picker; the first room is preselected. Tapping the room row
 * reopens the picker at the last choice, and the title bar's save action sends the name, room and
 * type, then closes this screen and the bind screen.
 */
package com.pelreren.iehp.smart.shkit.activity.home;

import com.pelreren.iehp.smart.shkit.R;
import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.ams.common.util.StringUtil;
import com.bigkoo.pickerview.OptionsPickerView;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.util.Activitystack;
import com.pelreren.iehp.smart.shkit.util.ToastUtils;
import com.pelreren.iehp.smart.shkit.view.TitleBar;
import com.pelreren.iehp.smart.shlib.bean.BaseBean;
import com.pelreren.iehp.smart.shlib.bean.FloorListBean;
import com.pelreren.iehp.smart.shlib.bean.RoomBean;
import com.pelreren.iehp.smart.shlib.callback.BaseCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetIndexRoomManagementCallBack;
import com.pelreren.iehp.smart.shlib.service.HomePageService;
import com.pelreren.iehp.smart.shlib.service.SensorService;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 编辑 该设备编辑界面指的是新建单品设备，而不是已经有的设备的编辑
 */

public class EditSensorTypeInfoActivity extends BaseActivity {

  @BindView(R2.id.titlebar)
  TitleBar titlebar;
  @BindView(R2.id.et_device)
  EditText etDevice;
  @BindView(R2.id.tv_room)
  TextView tvRoom;
  @BindView(R2.id.rl_room)
  RelativeLayout rlRoom;
  @BindView(R2.id.tv_type)
  TextView tvType;
  @BindView(R2.id.tv_sn)
  TextView tvSn;
  @BindView(R2.id.tv_clause)
  TextView tvClause;
  @BindView(R2.id.tv_factory)
  TextView tvFactory;
  /**
   * Device details from the Intent; only deviceId, deviceType and the entered name are sent on
   * save, and the rest are displayed.
   */
  private String deviceSn;
  private int deviceType;
  private String deviceTypeStr;
  private long deviceId;
  /**
   * Stays 0 until rooms load or a room is picked, and save is refused while it is 0.
   */
  private long roomId = 0;
  private String manufacture;
  private String agreement;
  private OptionsPickerView<String> optionsPickerView;
  /**
   * roomNameList.get(f).get(r) and roomIdList.get(f).get(r) describe the same room on floor
   * floorList.get(f); every floor kept has at least one room.
   */
  private ArrayList<ArrayList<String>> roomNameList = new ArrayList<>();//房间名称
  private ArrayList<String> floorList = new ArrayList<>();//楼层名称
  private ArrayList<ArrayList<Long>> roomIdList = new ArrayList<>();//房间id
  /**
   * Last picker selection, used to reopen the picker where the user left it. With one floor only
   * currRoomPos matters.
   */
  private int currFloorPos = 0;
  private int currRoomPos = 0;

  @Override
  public int getLayoutId() {
    return R.layout.activity_edit_sensor_type_info;
  }

  @Override
  public void initView() {
    titlebar.setTitle(getString(R.string.device_info_title));
    titlebar.setVisiable(R.id.iv_back);
    titlebar.setVisiable(R.id.tv_right);
    titlebar.setRightText(getString(R.string.title_save));
    // Back closes the screen without saving; the right-hand text is the save action.
    titlebar.setOnclick(resId -> {
      if (resId == R.id.iv_back) {
        finish();
      } else if (resId == R.id.tv_right) {
        // Room is checked before name, so with neither set only the room prompt is shown.
        if (roomId == 0) {
          ToastUtils.showToast(this, "请选择房间");
          return;
        }
        if (TextUtils.isEmpty(etDevice.getText().toString())) {
          ToastUtils.showToast(this, "请输入设备名称");
          return;
        }
        updateCombineSensor();
      }
    });
    // Created here so it exists before getFloorInfo's callback calls setPicker.
    optionsPickerView = new OptionsPickerView(this);
  }

  private void updateCombineSensor() {
    // The loading dialog is dismissed in each of the three callbacks, so it never stays open after
    // the request returns.
    showLoadingDialog();
    SensorService.getInstance()
        .updateCombinedSensor(userInfo.getCurrentFamilyId(), deviceId, roomId, deviceType,
            etDevice.getText().toString(), new BaseCallBack() {
              @Override
              public void onSuccess(BaseBean bean) {
                dismissLoadingDialog();
                //友盟统计数据
                MobclickAgent.onEvent(EditSensorTypeInfoActivity.this, "device_tjdevice",
                    "设备_添加设备");
                // Closes the bind screen that led here as well as this one, so the user does not
                // return to the binding flow.
                Activitystack.finishActvtity("BindSensorActivity");
                finish();
              }

              @Override
              public void onError(Context context, BaseBean bean) {
                dismissLoadingDialog();
                ToastUtils.showToastLong(EditSensorTypeInfoActivity.this, "绑定失败，请重试...");
              }

              @Override
              public void onFailure(int code, String failMessage) {
                // Codes 29 and 117 call signOutView, 100 shows the gsh_request_timeout text, and
                // any other code only closes the loading dialog with no message.
                if (code == 29 || code == 117) {
                  signOutView(failMessage);
                } else if (code == 100) {
                  ToastUtils.showToastLong(context,
                      EditSensorTypeInfoActivity.this.getString(R.string.gsh_request_timeout));
                }
                dismissLoadingDialog();
              }
            });
  }

  @Override
  public void initData() {
    // Missing extras give deviceId and deviceType 0 and the text fields null.
    deviceId = getIntent().getLongExtra("deviceId", 0);
    deviceType = getIntent().getIntExtra("deviceType", 0);
    deviceTypeStr = getIntent().getStringExtra("deviceTypeStr");
    deviceSn = getIntent().getStringExtra("deviceSn");
    manufacture = getIntent().getStringExtra("deviceManufacture");
    agreement = getIntent().getStringExtra("deviceAgreement");
    setView();
    getFloorInfo();
  }

  private void setView() {
    tvClause.setText(agreement);
    tvFactory.setText(manufacture);
    tvSn.setText(deviceSn);
    tvType.setText(deviceTypeStr);
  }

  @OnClick(R2.id.rl_room)
  public void onViewClicked() {
    // Nothing to pick before rooms load or when the family has no rooms, so the tap is ignored.
    if (floorList.size() <= 0) {
      return;
    }
    // With one floor the picker has a single room column, so only the room position is restored.
    if (floorList.size() <= 1) {
      //仅仅一个楼层便不显示楼层
      optionsPickerView.setSelectOptions(currRoomPos);
    } else {
      optionsPickerView.setSelectOptions(currFloorPos, currRoomPos);
    }
    optionsPickerView.setCancelable(true);
    optionsPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
      @Override
      public void onOptionsSelect(int floorPos, int roomPos, int twoPos) {
        String roomString;
        // For two floors with rooms [r1, r2] and [r3], picking floorPos 1, roomPos 0 shows the
        // floor name plus r3 and stores the id of r3.
        if (floorList.size() > 1) {
          roomString = floorList.get(floorPos) + roomNameList.get(floorPos).get(roomPos);
          roomId = roomIdList.get(floorPos).get(roomPos);
        } else {
          // In the one-column picker the chosen room index comes in the first argument, so
          // floorPos is used as the room index on floor 0.
          roomString = roomNameList.get(0).get(floorPos);
          roomId = roomIdList.get(0).get(floorPos);
        }
        tvRoom.setText(roomString);
        currFloorPos = floorPos;
        // Keeps the room index in currRoomPos in both layouts so setSelectOptions restores it on
        // the next opening.
        currRoomPos = floorList.size() > 1 ? roomPos : floorPos;
      }

      @Override
      public void onReset() {

      }
    });
    optionsPickerView.show();
  }

  /**
   * 获取楼层信息
   */
  private void getFloorInfo() {
    HomePageService.getInstance().getRoomManagement(userInfo.getCurrentFamilyId(), 0,
        new GetIndexRoomManagementCallBack() {
          @Override
          public void onSuccess(FloorListBean bean) {
            // A null data body shows the server message and leaves roomId at 0, which blocks
            // saving.
            if (bean.getData() == null) {
              ToastUtils.showToastLong(EditSensorTypeInfoActivity.this.getBaseContext(),
                  bean.getMsg());
              return;
            }

            setFloorData(bean);

            // The first room of the first kept floor is preselected; with several floors the floor
            // name is prefixed, as the picker does.
            if (floorList.size() <= 1 && !roomNameList.isEmpty()
                && !StringUtil.isEmpty(roomNameList.get(0).get(0))) {
              //如果家中楼层数量小于等于1
              tvRoom.setText(roomNameList.get(0).get(0));
            } else if (floorList.size() > 1 && !StringUtil.isEmpty(roomNameList.get(0).get(0))) {
              tvRoom.setText(floorList.get(0).concat(roomNameList.get(0).get(0)));
            } else {
              // Returns before roomId is set, so save stays blocked when there is no room.
              EditSensorTypeInfoActivity.this.showToast("没有房间无法添加设备");
              return;
            }
            // Safe to index [0][0] here because both earlier branches need a non-empty first room
            // list.
            roomId = roomIdList.get(0).get(0);
          }

          @Override
          public void onFailure(int code, String failMessage) {
            if (code == 29 || code == 117) {
              signOutView(failMessage);
            } else if (code == 100) {
              ToastUtils.showToastLong(context,
                  EditSensorTypeInfoActivity.this.getString(R.string.gsh_request_timeout));
            }
          }

          @Override
          public void onError(Context context, FloorListBean bean) {

          }
        });
  }

  /**
   * Floors with no rooms are skipped, so picker positions match list indices and every kept floor
   * offers a room.
   */
  private void setFloorData(FloorListBean bean) {
    for (int i = 0; i < bean.getData().getFloor().size(); i++) {
      if (bean.getData().getFloor().get(i).getRooms().size() > 0) {
        floorList.add(bean.getData().getFloor().get(i).getFloorName());
        roomNameList.add(new ArrayList<>());
        roomIdList.add(new ArrayList<>());
        for (RoomBean roomBean : bean.getData().getFloor().get(i).getRooms()) {
          roomNameList.get(roomNameList.size() - 1).add(roomBean.getRoomName());
          roomIdList.get(roomIdList.size() - 1).add(roomBean.getRoomId());
        }
      }
    }
    // Two or more floors use the linked two-column picker (floor, then its rooms); otherwise only
    // the first floor's rooms are shown, or an empty list if there are none.
    if (bean.getData() != null && bean.getData().getFloor() != null && floorList.size()
        > 1) {
      optionsPickerView.setPicker(floorList, roomNameList, true);
    } else {
      //只有一个楼层，只显示房间
      optionsPickerView
          .setPicker(roomNameList.isEmpty() || roomNameList.get(0) == null ? new ArrayList<String>() : roomNameList.get(0));
    }
  }
}
