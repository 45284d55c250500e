/*
 * Shows a two-column grid of sensor types fetched from SensorService and lets the user pick
 * exactly one before moving on to EditSensorTypeInfoActivity. initData reads the device extras and
 * starts the request. The success callback fills list together with a parallel checks list, which
 * convert reads to show the tick mark. A click clears every flag, sets the tapped one and records
 * deviceType and deviceTypeStr. The title bar's right button then forwards those values with the
 * received extras, or shows a toast while deviceType is still 0.
 */
package com.pelreren.iehp.smart.shkit.activity.home;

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
import com.pelreren.iehp.smart.shkit.adapter.ComAdapter;
import com.pelreren.iehp.smart.shkit.adapter.ComHolder;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.util.CustomClickListener;
import com.pelreren.iehp.smart.shkit.util.ToastUtils;
import com.pelreren.iehp.smart.shkit.view.TitleBar;
import com.pelreren.iehp.smart.shlib.bean.SensorTypeBean;
import com.pelreren.iehp.smart.shlib.callback.GetSensorTypesCallBack;
import com.pelreren.iehp.smart.shlib.service.SensorService;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择要绑定的传感器类型
 */
public class BindSensorActivity extends BaseActivity {
    @BindView(R2.id.titlebar)
    TitleBar titlebar;
    @BindView(R2.id.rv_bind)
    RecyclerView rvBind;


    /**
     * Built once in getadapter around list, so items added to list later appear after
     * notifyDataSetChanged without replacing the adapter.
     */
    private ComAdapter<SensorTypeBean.DataBean.ListBean> adapter;
    private List<SensorTypeBean.DataBean.ListBean> list = new ArrayList<>();
    /**
     * checks.get(i) is the selection flag for list.get(i); convert indexes checks by adapter
     * position, so the two lists must grow together or convert reads past the end of checks.
     */
    private List<Boolean> checks = new ArrayList<>();

    /**
     * Copied from the incoming intent in initData and passed on unchanged to the next screen.
     */
    private String deviceSn;
    /**
     * Stays 0 until an item is clicked; the next button treats 0 as no choice made.
     */
    private int deviceType;
    private String deviceTypeStr;
    private long deviceId;
    private String manufacture;
    private String agreement;


    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_sensor;
    }

    @Override
    public void initView() {
        titlebar.setTitle(getString(R.string.smarthome_mine_device_bind));
        titlebar.setVisiable(R.id.titlebar_leftbtn);
        titlebar.setVisiable(R.id.tv_right);
        titlebar.setRightText(getString(R.string.next));
        // Left button closes this screen; the right button, labelled with R.string.next, opens the
        // next step.
        titlebar.setOnclick((viewId) -> {
            if (viewId == R.id.titlebar_leftbtn) {
                finish();
            } else if (viewId == R.id.tv_right) {
                if (deviceType == 0) {
                    ToastUtils.showToast(BindSensorActivity.this, "请选择设备类型");
                } else {
                    // The extra keys here must match the ones EditSensorTypeInfoActivity reads;
                    // deviceType and deviceTypeStr come from the tapped item, the rest from this
                    // screen's own intent.
                    Intent intent = new Intent(BindSensorActivity.this, EditSensorTypeInfoActivity.class);
                    intent.putExtra("deviceId", deviceId);
                    intent.putExtra("deviceType", deviceType);
                    intent.putExtra("deviceTypeStr", deviceTypeStr);
                    intent.putExtra("deviceSn", deviceSn);
                    intent.putExtra("deviceManufacture", manufacture);
                    intent.putExtra("deviceAgreement", agreement);

                    startActivity(intent);
                }
            }
        });
        // The adapter must exist before it is attached; it starts over the empty list and is
        // filled later by getSensorType.
        getadapter();
        rvBind.setAdapter(adapter);
        rvBind.setLayoutManager(new GridLayoutManager(this, 2));
    }


    private void getadapter() {
        adapter = new ComAdapter<SensorTypeBean.DataBean.ListBean>(this, R.layout.item_sensor_lay, list) {

            @Override
            public void convert(ComHolder holder, SensorTypeBean.DataBean.ListBean bean) {
                holder.setText(R.id.tv_device_name, bean.getDeviceTypeStr());
                ImageView viewById = holder.itemView.findViewById(R.id.iv_icon);
                ImageLoader.with(mContext).url(bean.getPicPath()).placeholder(R.drawable.img_default_1).error(R.drawable.img_default_1).into(viewById);

                // Rebinding after notifyDataSetChanged redraws every tick from checks, so only the
                // flagged item shows iv_choose.
                if (checks.get(holder.getAdapterPosition())) {
                    holder.setVisiable(R.id.iv_choose, View.VISIBLE);
                } else {
                    holder.setVisiable(R.id.iv_choose, View.GONE);
                }
                holder.setOnItemClickListener(new CustomClickListener() {
                    @Override
                    protected void onFastClick() {

                    }

                    @Override
                    protected void onSingleClick() {
                        // Single choice: with three types and item 0 ticked, tapping item 1 turns
                        // checks from [true,false,false] into [false,true,false], and the full
                        // refresh removes the old tick.
                        for (int i = 0; i < checks.size(); i++) {
                            checks.set(i, false);
                        }
                        // The position is read when the click happens, not when the row was bound.
                        checks.set(holder.getAdapterPosition(), true);
                        notifyDataSetChanged();
                        deviceType = bean.getDeviceType();
                        deviceTypeStr = bean.getDeviceTypeStr();
                    }
                });
            }
        };
    }

    @Override
    public void initData() {
        // deviceId falls back to 0 when the extra is absent.
        deviceId = getIntent().getLongExtra("deviceId", 0);
        deviceSn = getIntent().getStringExtra("deviceSn");
        manufacture = getIntent().getStringExtra("deviceManufacture");
        agreement = getIntent().getStringExtra("deviceAgreement");

        // The success callback notifies the adapter created in initView, so that adapter must
        // exist before the response arrives.
        getSensorType();
    }

    private void getSensorType() {
        // Every callback branch dismisses this loading dialog.
        showLoadingDialog();
        SensorService.getInstance().getSensorTypes(new GetSensorTypesCallBack() {
            @Override
            public void onSuccess(SensorTypeBean sensorTypeBean) {
                dismissLoadingDialog();
                // A missing body, data or list leaves the grid empty without an error view.
                if (sensorTypeBean == null || sensorTypeBean.getData() == null || sensorTypeBean.getData().getList() == null) {
                    return;
                }
                list.addAll(sensorTypeBean.getData().getList());
                // One false flag per new item keeps checks the same length as list.
                for (int i = 0; i < sensorTypeBean.getData().getList().size(); i++) {
                    checks.add(false);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Context context, SensorTypeBean sensorTypeBean) {
                dismissLoadingDialog();
                // Shows the empty state with a retry action that repeats the request and hides the
                // empty state again.
                setEmpty(true, 9, () -> {
                    getSensorType();
                    setEmpty(false, 0, null);
                });
            }

            @Override
            public void onFailure(int error, String msg) {
                // Codes 29 and 117 go to signOutView and 100 shows a toast; any other code only
                // closes the dialog.
                if (error == 29 || error == 117) {
                    signOutView(msg);
                } else if (error == 100) {
                    ToastUtils.showToastLong(context, getString(R.string.request_fail));
                }
                dismissLoadingDialog();
            }
        });
    }
}
