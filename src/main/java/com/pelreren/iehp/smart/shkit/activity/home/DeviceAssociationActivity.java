/*
 * Shows each switch function point of one device with the devices bound to it, and lets the user
 * add or remove bindings. initData reads deviceId and posts a delayed message. The handler answers
 * it by calling getBindDevData, which fetches the bind info from DevicesService and rebuilds the
 * adapter. Each row holds a nested list whose remove button calls unbindMultControl. A successful
 * unbind and a child result of 88 both post the same delayed message, so every change ends in a
 * fresh fetch. dataBean is shared by the outer adapter, the inner adapters and all click handlers.
 */
package com.pelreren.iehp.smart.shkit.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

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
import com.pelreren.iehp.smart.shlib.bean.AttributeBean;
import com.pelreren.iehp.smart.shlib.bean.BaseBean;
import com.pelreren.iehp.smart.shlib.bean.GetDeviceBindResult;
import com.pelreren.iehp.smart.shlib.callback.BaseCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetDeviceBindInfoCallBack;
import com.pelreren.iehp.smart.shlib.service.DevicesService;

public class DeviceAssociationActivity extends BaseActivity {


    @BindView(R2.id.titlebar)
    TitleBar titlebar;
    @BindView(R2.id.rv_binding)
    RecyclerView rvBingding;
    /**
     * The message's what value is never checked: any message triggers a full reload through
     * getBindDevData. Every caller here sends it with a 500 ms delay.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            getBindDevData();
        }
    };
    /**
     * 0 when the intent has no deviceId extra; it is passed to getDeviceBindInfo as is.
     */
    private long deviceId;
    /**
     * Replaced only by a fetch result with at least one switch point. getAdapter and every click
     * handler read it, so it must be set before getAdapter runs.
     */
    public GetDeviceBindResult.DataBean dataBean;

    @Override
    public void initView() {
        titlebar.setVisiable(R.id.iv_back);
        titlebar.setTitle(getString(R.string.dev05));
        titlebar.setOnclick(id -> {
            if (id == R.id.iv_back) {
                finish();
            } else if (id == R.id.tv_right) {
                finish();
            }
        });


    }

    @Override
    public void initData() {
        deviceId = getIntent().getLongExtra("deviceId", 0);
        // The first fetch goes through the handler after 500 ms rather than being called directly.
        handler.sendEmptyMessageDelayed(1, 500);
    }

    ComAdapter<GetDeviceBindResult.DataBean.SwitchMeteBindInfoModelsBean> adapter;

    /**
     * Builds a new adapter over dataBean's switch list and sets a new layout manager.
     * getBindDevData calls it after each successful fetch, so no earlier adapter is reused.
     */
    private void getAdapter() {
        //设置LinearLayoutManager
        rvBingding.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ComAdapter<GetDeviceBindResult.DataBean.SwitchMeteBindInfoModelsBean>(DeviceAssociationActivity.this, R.layout.item_device_binding, dataBean.getSwitchMeteBindInfoModels()) {
            @Override
            public void convert(ComHolder holder, GetDeviceBindResult.DataBean.SwitchMeteBindInfoModelsBean switchMeteBindInfoModelsBean) {
                boolean canBinding;
                // A switch point takes more bindings only while it has fewer than four. For
                // example, 3 bound gives canBinding true, green styling and the picker on tap; 4
                // bound gives false, grey colors and a toast on tap instead.
                if (switchMeteBindInfoModelsBean.getMeteBindedInfoList().size() < 4) {
                    canBinding = true;
                } else {
                    canBinding = false;
                }
                int endint = holder.getAdapterPosition();
                // The label joins the device name with what AttributeBean.getMeteNameProcess
                // returns for the row position, so labels follow list order.
                holder.setText(R.id.tv_name, dataBean.getDeviceName() + " - " + AttributeBean.getMeteNameProcess(endint));
                holder.setBackgroundColor(R.id.tv_binding, canBinding ? context.getResources().getColor(R.color.greb2b) : context.getResources().getColor(R.color.greb66));
                holder.setTextColor(R.id.tv_binding_text, canBinding ? context.getResources().getColor(R.color.white) : context.getResources().getColor(R.color.greb333));

                holder.setOnClickListener(R.id.tv_binding, view -> {
                    if (canBinding) {
                        // The picker receives this switch point's data and the whole dataBean. Its
                        // result comes back under request code 66 and is handled in
                        // onActivityResult.
                        Intent intent = new Intent(DeviceAssociationActivity.this, BindingSelectionDeviceActivity.class);
                        intent.putExtra("deviceId", dataBean.getDeviceId());
                        intent.putExtra("deviceSn", dataBean.getDeviceSn());
                        intent.putExtra("basMeteId", switchMeteBindInfoModelsBean.getBasMeteId());
                        intent.putExtra("CurrentSwitchBindData", switchMeteBindInfoModelsBean);
                        intent.putExtra("AllSwitchBindData", dataBean);
                        startActivityForResult(intent, 66);
                    } else {
                        showToast("最多只可以绑定4个,请解绑以后在绑定");
                    }
                });
                RecyclerView rvDevList = holder.getView(R.id.rv_dev_list);
                rvDevList.setLayoutManager(new LinearLayoutManager(DeviceAssociationActivity.this));
                // Each time an outer row is bound, it builds a fresh inner adapter over its own
                // list of bound devices.
                ComAdapter devAdapter = new ComAdapter<GetDeviceBindResult.DataBean.SwitchMeteBindInfoModelsBean.MeteBindedInfoListBean>(DeviceAssociationActivity.this, R.layout.item_device_bindings, switchMeteBindInfoModelsBean.getMeteBindedInfoList()) {

                    @Override
                    public void convert(ComHolder holder, GetDeviceBindResult.DataBean.SwitchMeteBindInfoModelsBean.MeteBindedInfoListBean meteBindedInfoListBean) {
                        // Null entries get no text and no remove listener.
                        if (meteBindedInfoListBean != null) {
                            holder.setText(R.id.tv_four, meteBindedInfoListBean.getMeteName());
                            holder.setText(R.id.tv_four_not, meteBindedInfoListBean.getDeviceName());
                            holder.setOnClickListener(R.id.iv_right, view -> {
                                // The main side is the viewed device and this row's switch point;
                                // the sub side is the bound entry being removed.
                                getDelBindData(dataBean.getDeviceId(), dataBean.getDeviceSn(), switchMeteBindInfoModelsBean.getBasMeteId(), meteBindedInfoListBean.getDeviceId(), meteBindedInfoListBean.getDeviceSn(), meteBindedInfoListBean.getBasMeteId());
                            });
                        }
                    }
                };
                rvDevList.setAdapter(devAdapter);

            }
        };

    }

    private void getBindDevData() {
        showLoadingDialog();
        DevicesService.getInstance().getDeviceBindInfo(deviceId, new GetDeviceBindInfoCallBack() {
            @Override
            public void onSuccess(GetDeviceBindResult bean) {
                dismissLoadingDialog();
                // Only a result with at least one switch point replaces dataBean and the adapter.
                // A null or empty result leaves the previous list on screen and shows no message.
                if (bean.getData() != null && bean.getData().getSwitchMeteBindInfoModels() != null && bean.getData().getSwitchMeteBindInfoModels().size() > 0) {
                    dataBean = bean.getData();
                    getAdapter();
                    rvBingding.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onError(Context context, GetDeviceBindResult bean) {
                dismissLoadingDialog();
                // Shows the server's message from the result bean for a long toast duration.
                ToastUtils.showToastLong(context, bean.getMsg());
            }

            @Override
            public void onFailure(int msg, String ex) {
                // Codes 29 and 117 pass ex to signOutView, and 100 shows the hot03 string. Any
                // other code shows nothing. The loading dialog is dismissed in every case.
                if (msg == 29 || msg == 117) {
                    DeviceAssociationActivity.this.signOutView(ex);
                } else if(msg==100) {
                    ToastUtils.showToastLong(DeviceAssociationActivity.this.context, DeviceAssociationActivity.this.getString(R.string.hot03));

                }
                dismissLoadingDialog();
            }
        });
    }

    /**
     * @param mainDeviceId  主设备id
     * @param mainDeviceSn  主设备sn
     * @param mainBasMeteId 主设备功能点id
     * @param subDeviceId   被绑定设备id
     * @param subDeviceSn   被绑定设备sn
     * @param subBasMeteId  被绑定设备功能点id
     */
    private void getDelBindData(long mainDeviceId, String mainDeviceSn, String mainBasMeteId, long subDeviceId, String subDeviceSn, String subBasMeteId) {
        showLoadingDialog();
        DevicesService.getInstance().unbindMultControl(mainDeviceId, mainDeviceSn, mainBasMeteId, subDeviceId, subDeviceSn, subBasMeteId, new BaseCallBack() {
            @Override
            public void onSuccess(BaseBean bean) {
                dismissLoadingDialog();
                // After a successful unbind, the list is refetched through the delayed handler
                // message instead of being edited in place.
                handler.sendEmptyMessageDelayed(1, 500);

            }

            @Override
            public void onError(Context context, BaseBean bean) {
                dismissLoadingDialog();
                ToastUtils.showToastLong(context, bean.getMsg());
            }

            @Override
            public void onFailure(int msg, String ex) {
                // Uses the same code handling as getBindDevData: 29 and 117 sign out, 100 shows
                // hot03, and the dialog is always dismissed.
                if (msg == 29 || msg == 117) {
                    DeviceAssociationActivity.this.signOutView(ex);
                } else if(msg==100) {
                    ToastUtils.showToastLong(DeviceAssociationActivity.this.context, DeviceAssociationActivity.this.getString(R.string.hot03));

                }
                dismissLoadingDialog();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_association;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 88 triggers a reload, whatever the request code; any other result keeps
        // the current list.
        if (resultCode == 88) {
            handler.sendEmptyMessageDelayed(1, 500);
        }
    }
}
