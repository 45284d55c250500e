/*
 * Shows the members of a combined sensor as a two-column grid and lets the user bind, open or
 * unbind each slot. Intent extras carry the device ids into the fields. Every onResume reloads
 * both the device info, for the title, and the member list, so the grid reflects changes made on
 * other screens. The member list is shared with the adapter, and reloads replace its contents in
 * place. Each item shows either bound controls, which open a detail web page or unbind, or an
 * unbound control that opens the bind screen. A successful unbind reloads the list.
 */
package com.pelreren.iehp.smart.shkit.activity.home.device.control;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.pelreren.iehp.imageloader.loader.ImageLoader;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.SHUIKitImpl;
import com.pelreren.iehp.smart.shkit.activity.home.BindSensorActivity;
import com.pelreren.iehp.smart.shkit.activity.home.EditDeviceActivity;
import com.pelreren.iehp.smart.shkit.adapter.ComAdapter;
import com.pelreren.iehp.smart.shkit.adapter.ComHolder;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.eventbus.MsgEventBean;
import com.pelreren.iehp.smart.shkit.h5.SmartHomeH5Activity;
import com.pelreren.iehp.smart.shkit.util.AlertDialogUtil;
import com.pelreren.iehp.smart.shkit.util.CustomClickListener;
import com.pelreren.iehp.smart.shkit.util.ToastUtils;
import com.pelreren.iehp.smart.shkit.view.TitleBar;
import com.pelreren.iehp.smart.shlib.bean.BaseBean;
import com.pelreren.iehp.smart.shlib.bean.BindSensorBean;
import com.pelreren.iehp.smart.shlib.bean.Device;
import com.pelreren.iehp.smart.shlib.bean.DeviceInfo;
import com.pelreren.iehp.smart.shlib.callback.BaseCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetCombinedSensorMembersCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetDeviceInfoCallBack;
import com.pelreren.iehp.smart.shlib.constants.ConstantAPI;
import com.pelreren.iehp.smart.shlib.constants.DeviceType;
import com.pelreren.iehp.smart.shlib.service.DevicesService;
import com.pelreren.iehp.smart.shlib.service.SensorService;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CombineSensorActivity extends BaseActivity {

  @BindView(R2.id.titlebar)
  TitleBar       titlebar;
  @BindView(R2.id.rv_bind)
  RecyclerView   rvBind;
  /**
   * The same list instance is handed to the adapter. It must be cleared and refilled, not
   * reassigned, or the adapter keeps showing the old list.
   */
  private List<Device> list = new ArrayList<>();

  private long           deviceId;
  private int            agreementId;
  private int            manufacturerId;
  /**
   * Stored only to set the title from the device name.
   */
  private DeviceInfo     deviceInfo;
  private ComAdapter<Device> adapter;
  /**
   * Read from the intent and passed on unchanged to the edit screen.
   */
  private boolean allRoomEnter;

  public static void start(Context context, long deviceId, String deviceSn, int agreementId,
      int manufacturerId, boolean allRoomEnter) {
    Intent intent = new Intent(context, CombineSensorActivity.class);
    intent.putExtra("deviceId", deviceId);
    intent.putExtra("deviceSn", deviceSn);
    intent.putExtra("agreementId", agreementId);
    intent.putExtra("manufacturerId", manufacturerId);
    intent.putExtra("allRoomEnter",allRoomEnter);
    context.startActivity(intent);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_combine_sensor;
  }

  @Override
  public void initView() {
    titlebar.setTitle(getString(R.string.cell_title_control_sensor));
    titlebar.setVisiable(R.id.img_back);
    titlebar.setVisiable(R.id.img_right);
    titlebar.setRightText(getString(R.string.complete));
    // The back icon closes this screen. The right icon, labelled as complete, opens
    // EditDeviceActivity for this combined sensor.
    titlebar.setOnclick(id->{
      if (id == R.id.img_back){
        finish();
      }else if (id == R.id.img_right){
        Intent intent = new Intent(CombineSensorActivity.this, EditDeviceActivity.class);
        intent.putExtra("deviceId",deviceId);
        intent.putExtra("deviceType",DeviceType.COMBINESENSOR);
        intent.putExtra("type",1);
        intent.putExtra("isMainGoTo",true);
        intent.putExtra("allRoomEnter",allRoomEnter);
        startActivity(intent);
      }
    });
    // Creates the adapter field. This has to run before setAdapter, or a null adapter would be
    // set.
    getAdapter();
    rvBind.setAdapter(adapter);
    rvBind.setLayoutManager(new GridLayoutManager(this, 2));
  }

  private void getAdapter() {
    adapter = new ComAdapter<Device>(this, R.layout.ly_combine_id_item, list) {
      @Override
      public void convert(ComHolder holder, Device bean) {
        // Labels a slot by its position in the grid, from the first to the eighth. Other positions
        // get no label from this switch.
        switch (holder.getAdapterPosition()){
          case 0 :
            holder.setText(R.id.tv_sensor,"第一路");
            break;
          case 1:
            holder.setText(R.id.tv_sensor,"第二路");
            break;
          case 2:
            holder.setText(R.id.tv_sensor,"第三路");
            break;
          case 3:
            holder.setText(R.id.tv_sensor,"第四路");
            break;
          case 4:
            holder.setText(R.id.tv_sensor,"第五路");
            break;
          case 5:
            holder.setText(R.id.tv_sensor,"第六路");
            break;
          case 6:
            holder.setText(R.id.tv_sensor,"第七路");
            break;
          case 7:
            holder.setText(R.id.tv_sensor,"第八路");
            break;
        }
        ImageView viewById = holder.itemView.findViewById(R.id.iv_icon);
        ImageLoader.with(mContext).url(bean.getHomePageIcon())
            .error(R.drawable.ic_list_connected_sensor_default)
            .placeholder(R.drawable.ic_list_connected_sensor_default)
            .into(viewById);
        holder.setText(R.id.tv_device_name,bean.getDeviceName());
            // A deviceType of -2 marks an empty slot. Any other value is treated as a bound
            // sensor, which shows the state and unbind controls instead of the bind control.
            if (bean.getDeviceType()!=-2){
              //已绑定
              holder.setVisiable(R.id.tv_state, View.VISIBLE);
              holder.setVisiable(R.id.tv_unbind, View.VISIBLE);
              holder.setVisiable(R.id.tv_to_bind, View.GONE);
            }else {//未绑定
              holder.setVisiable(R.id.tv_state, View.GONE);
              holder.setVisiable(R.id.tv_to_bind, View.VISIBLE);
              holder.setVisiable(R.id.tv_unbind, View.GONE);
            }
        // Resets alpha on every bind, so a recycled item view always starts fully opaque.
        holder.setAlpha(R.id.ll_root,1.0f);
        holder.setOnItemClickListener(new CustomClickListener() {
          @Override
          protected void onSingleClick() {
            // Bound sensors open a web page whose URL is filled from the sensor's ids and the
            // family's id and permission. A manufacturer or agreement id of 0 is sent as 1, so
            // manufacturerId 0 with agreementId 3 gives 1 and 3 in the URL.
            if (bean.getDeviceType() != -2) {
              MobclickAgent.onEvent(CombineSensorActivity.this,"device_xqdevice","设备_设备详情");
              SmartHomeH5Activity.actionStart(CombineSensorActivity.this,
                String.format(ConstantAPI.URL_SENSOR, bean.getDeviceType(), bean.getDeviceId(),
                             bean.getDeviceSn(), userInfo.getCurrentFamilyId(),
                             SHUIKitImpl.getInstance().getFamilyPermission(), bean.getManufacturerId() == 0 ? 1 :
                             bean.getManufacturerId(),
                             bean.getAgreementId() == 0 ? 1 : bean.getAgreementId()), true);
            } else {
              // Empty slots open the bind screen with this slot's id, serial number, manufacturer
              // and agreement type.
              Intent intent = new Intent(CombineSensorActivity.this, BindSensorActivity.class);
              intent.putExtra("deviceId", bean.getDeviceId());
              intent.putExtra("deviceSn", bean.getDeviceSn());
              intent.putExtra("deviceManufacture", bean.getManufacturer());
              intent.putExtra("deviceAgreement", bean.getAgreementType());
              startActivity(intent);
            }
          }

          // Fast repeat taps are ignored, so one tap opens only one screen.
          @Override
          protected void onFastClick() {

          }
        });
        holder.setOnClickListener(R.id.tv_unbind, new CustomClickListener() {
          @Override
          protected void onSingleClick() {
           // Unbinding happens only after the user confirms in the second-button dialog.
           AlertDialogUtil.getInstance().showUnbindSecondButtonDialog(CombineSensorActivity.this,true, "确认解绑此传感器吗?", "解绑后传感器模块将删除此传感器",
             () -> unbindSensor(bean.getDeviceId()));
          }

          @Override
          protected void onFastClick() {

          }
        });
      }

    };
  }

  /**
   * Shows the loading dialog and sends the unbind request. On success it reloads the members, so
   * the grid reflects the removal.
   */
  private void unbindSensor(long deviceId) {
    showLoadingDialog();
    SensorService.getInstance().unBindCombinedSensor(userInfo.getCurrentFamilyId(), deviceId, new BaseCallBack() {
      @Override
      public void onSuccess(BaseBean bean) {
        MobclickAgent.onEvent(CombineSensorActivity.this,"device_scdevice","设备_删除设备");
        dismissLoadingDialog();
        getSensorMembers();
      }

      @Override
      public void onError(Context context, BaseBean bean) {
        dismissLoadingDialog();
        ToastUtils.showToastLong(CombineSensorActivity.this, bean.getMsg());
      }

      @Override
      public void onFailure(int stateCode, String msg) {
        // Codes 29 and 117 sign the user out with the server message, and code 100 shows the
        // network error toast. The loading dialog is closed for every failure code.
        switch (stateCode) {
          case 29:
          case 117:
            signOutView(msg);
            break;
          case 100:
            ToastUtils.showToastLong(context, getString(R.string.net_error_tip));
            break;
        }
        dismissLoadingDialog();
      }
    });
  }

  @Override
  public void initData() {
    // Missing extras default to a device id of 0, and to 1 for agreement and manufacturer ids.
    deviceId = getIntent().getLongExtra("deviceId",0);
    allRoomEnter = getIntent().getBooleanExtra("allRoomEnter", false);
    agreementId = getIntent().getIntExtra("agreementId", 1);
    manufacturerId = getIntent().getIntExtra("manufacturerId", 1);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Both requests run on every resume, including the return from the bind, edit or detail
    // screens. Each one shows and dismisses the loading dialog on its own.
    getDeviceData();
    getSensorMembers();
  }

  private void getSensorMembers() {
    showLoadingDialog();
    SensorService.getInstance().getCombinedSensorMembers(userInfo.getCurrentFamilyId(), deviceId, new GetCombinedSensorMembersCallBack() {
      @Override
      public void onSuccess(BindSensorBean bean) {
        dismissLoadingDialog();
        // The list is replaced only when the response, its data and its list are all non-null.
        // Otherwise the previous items stay on screen.
        if (bean!=null&&bean.getData()!=null&&bean.getData().getList()!=null){
          list.clear();
          list.addAll(bean.getData().getList());
          adapter.notifyDataSetChanged();
        }
      }

      @Override
      public void onError(Context context, BindSensorBean bean) {
        dismissLoadingDialog();
        // Shows the empty state with a retry action. Retrying fetches again and hides the empty
        // state straight away, before the new request completes.
        setEmpty(true, 9, () -> {
          getSensorMembers();
          setEmpty(false, 0, null);
        });
      }

      @Override
      public void onFailure(int stateCode, String msg) {
        switch (stateCode) {
          case 29:
          case 117:
            signOutView(msg);
            break;
          case 100:
            ToastUtils.showToastLong(context, getString(R.string.net_error_tip));
            break;
        }
        dismissLoadingDialog();
      }
    });
  }

  private void getDeviceData() {
    showLoadingDialog();
    DevicesService.getInstance()
        .getDeviceInfo(userInfo.getCurrentFamilyId(), agreementId, manufacturerId, deviceId, new GetDeviceInfoCallBack() {
          @Override
          public void onSuccess(DeviceInfo bean) {
            dismissLoadingDialog();
            deviceInfo = bean;
            if (deviceInfo != null && deviceInfo.getData() != null) {
              titlebar.setTitle(deviceInfo.getData().getDeviceName());
            }
          }

          @Override
          public void onError(Context context, DeviceInfo bean) {
            dismissLoadingDialog();
            ToastUtils.showToastLong(context, bean.getMsg());
            // For error code 92, an enterRoom:0 event is posted on the default EventBus and this
            // screen closes.
            if(bean.getCode() == 92) {
              EventBus.getDefault().post(new MsgEventBean("enterRoom:0"));
              finish();
            }
          }

          @Override
          public void onFailure(int stateCode, String msg) {
            // Any failure ends with the offline toast and finish(). Codes 29, 117 and 100 also get
            // their sign-out or network handling first.
            switch (stateCode) {
              case 29:
              case 117:
                signOutView(msg);
                break;
              case 100:
                ToastUtils.showToastLong(context, getString(R.string.net_error_tip));
                break;
            }
            dismissLoadingDialog();
            ToastUtils.showToast(CombineSensorActivity.this, getResources().getString(R.string.offline_cell_title));
            finish();
          }
        });
  }
}
