/*
 * Lets the user choose one channel of a switch device and bind it to the device that opened this
 * screen. initData reads the device and switch data from the intent and removes channels that are
 * already bound. It then lists the remaining channels. Tapping a row stores its position in select
 * and shows a check mark on that row. The right title action calls bindDevices only once a row is
 * chosen. On success the screen returns result code 88 and closes.
 */
package com.pelreren.iehp.smart.shkit.activity.home;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.adapter.ComAdapter;
import com.pelreren.iehp.smart.shkit.adapter.ComHolder;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.util.ToastUtils;
import com.pelreren.iehp.smart.shkit.view.TitleBar;
import com.pelreren.iehp.smart.shlib.bean.BaseBean;
import com.pelreren.iehp.smart.shlib.bean.GetDeviceBindResult;
import com.pelreren.iehp.smart.shlib.bean.RoomSwitchBean;
import com.pelreren.iehp.smart.shlib.callback.BaseCallBack;
import com.pelreren.iehp.smart.shlib.service.DevicesService;
import com.umeng.analytics.MobclickAgent;

public class SelectDeviceDetailsActivity extends BaseActivity {

  @BindView(R2.id.rv_sw)
  RecyclerView         rvSw;
  @BindView(R2.id.titlebar)
  TitleBar             titlebar;
  private String       deviceSn;
  private String       basMeteId;
  private RoomSwitchBean.DataBean        switchDate;
  private ComAdapter<RoomSwitchBean.DataBean.AttributeBean> adapter;
  private long deviceId;
  GetDeviceBindResult.DataBean allSwitchData;
  /**
   * Null until a row is tapped, then an adapter position into switchDate.getAttribute(); it is
   * shared by the row drawing, the click handler and bindDevices.
   */
  Integer select=null;

  @Override
  public int getLayoutId() {
    return R.layout.fast_activity_select_device_details;
  }

  @Override
  public void initView() {
    titlebar.setVisiable(R.id.title_left);
    titlebar.setRightText(getString(R.string.bandind));
    titlebar.setVisiable(R.id.tv_right);
    titlebar.setOnclick(id -> {
      if (id == R.id.title_left) {
        finish();
      }
      if (id == R.id.tv_right) {
        // Without this check, bindDevices would unbox a null select when it calls get(select).
        if (select != null) {
          bindDevices();
        } else {
          // Asks the user to pick a channel before binding.
          showToast("请选择一个绑定");
        }
      }
    });


  }

  @Override
  public void initData() {
    deviceSn = getIntent().getStringExtra("deviceSn");
    basMeteId = getIntent().getStringExtra("basMeteId");
    deviceId = getIntent().getLongExtra("deviceId",0);
    allSwitchData = (GetDeviceBindResult.DataBean) getIntent().getSerializableExtra("AllSwitchBindData");
    switchDate = (RoomSwitchBean.DataBean) getIntent().getSerializableExtra("Switch");
    // The "Switch" extra must be present, because its name is read here with no null check.
    titlebar.setTitle(switchDate.getDeviceName());

    // Drop the switch channels that are already bound
    if (allSwitchData !=null && allSwitchData.getSwitchMeteBindInfoModels()!=null){

      // For every bound record whose device id matches this switch, the first channel with the
      // same basMeteId is removed; for example, channels A, B, C with a bound record for B leave A
      // and C.
      for (GetDeviceBindResult.DataBean.SwitchMeteBindInfoModelsBean bindData:allSwitchData.getSwitchMeteBindInfoModels()
      ) {
        for(GetDeviceBindResult.DataBean.SwitchMeteBindInfoModelsBean.MeteBindedInfoListBean bindBean:bindData.getMeteBindedInfoList()
         ) {
          if (bindBean.getDeviceId() == switchDate.getDeviceId()){
            for (RoomSwitchBean.DataBean.AttributeBean attributeBean:switchDate.getAttribute()
                 ) {
              if (attributeBean.getBasMeteId().equals(bindBean.getBasMeteId())){
                switchDate.getAttribute().remove(attributeBean);
                // Stops the inner for-each right after the removal, so the loop never steps
                // forward over the list it just changed.
                break;
              }
            }
          }




        }
      }
    }


    // The adapter wraps the filtered attribute list, so the stored positions index only the
    // channels that are still unbound.
    getAdapter();
    rvSw.setAdapter(adapter);
    rvSw.setLayoutManager(new LinearLayoutManager(this));
  }

  private void getAdapter() {
    adapter = new ComAdapter<RoomSwitchBean.DataBean.AttributeBean>(this, R.layout.fast_item_sw, switchDate.getAttribute()) {
      @Override
      public void convert(ComHolder holder, RoomSwitchBean.DataBean.AttributeBean mData) {
        holder.setText(R.id.tv_sw_name,mData.getMeteName());
        // Only the row whose position equals select shows the check mark, so at most one channel
        // appears chosen.
        holder.setVisiable(R.id.iv_choose,select!=null&&holder.getAdapterPosition()==select? View.VISIBLE:View.GONE);
        holder.setOnItemClickListener((view -> {
          select=holder.getAdapterPosition();
          // Redraws every row so the mark moves off the previously chosen row.
          notifyDataSetChanged();
        }));

      }


    };
  }

  private void bindDevices() {
    showLoadingDialog();
    // Sends this screen's device (id, serial, basMeteId) together with the switch's id, its serial
    // and the chosen channel's basMeteId.
    DevicesService.getInstance().bindMultControl(deviceId,deviceSn, basMeteId,switchDate.getDeviceId(), switchDate.getDeviceSn(),  switchDate.getAttribute().get(select).getBasMeteId(), new BaseCallBack() {
      @Override
      public void onSuccess(BaseBean baseBean) {
        MobclickAgent.onEvent(SelectDeviceDetailsActivity.this,"device_gldevice","设备_关联设备");
        dismissLoadingDialog();
        // Result code 88 tells the calling screen that the binding succeeded.
        setResult(88);
        finish();
      }


      @Override
      public void onError(Context context, BaseBean resultData) {
        dismissLoadingDialog();
        ToastUtils.showToastLong(context, resultData.getMsg());
      }

      @Override
      public void onFailure(int code, String result) {
        // Codes 29 and 117 sign the user out, and code 100 shows a network error. After that,
        // every failure also hides the dialog and shows the generic failure toast.
        if (code == 29 || code == 117) {
          signOutView(result);
        } else if (code == 100) {
          ToastUtils.showToastLong(SelectDeviceDetailsActivity.this.context,getString(R.string.network_er));
        }
        dismissLoadingDialog();
        showNetFailToast();
      }
    });
  }
}
