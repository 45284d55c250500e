/*
 * Shows the project's remote door positions, each with a nested list of devices, and opens a
 * device's door when its row is tapped. initView binds the views and attaches an adapter over the
 * shared list. initData then fetches the positions and appends them to that same list before
 * notifying the adapter. A tap posts the position and device ids to the remote-open endpoint; on
 * success a toast is shown and the activity finishes.
 */
package com.pelreren.client3.door;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelreren.base.BaseActivity;
import com.pelreren.base.adapter.ComAdapter;
import com.pelreren.base.adapter.ComHolder;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.door.model.OnlyProjectCodeParam;
import com.pelreren.client3.door.model.OpenDoorParam;
import com.pelreren.client3.door.model.RemoteOpenListResult;
import com.pelreren.lib3.http.NewHttpListener;
import com.pelreren.lib3.model.BaseResultModel;
import com.pelreren.lib3.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class RemoteOpenDoorActivity extends BaseActivity {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private ComAdapter<RemoteOpenListResult.ResultBean> adapter;
    /**
     * The outer adapter holds this list by reference, so results are added to it in place rather
     * than replacing it.
     */
    private List<RemoteOpenListResult.ResultBean> list = new ArrayList<>();

    @Override
    public void initView() {
        setContentView(R.layout.activity_remote_open);
        ButterKnife.bind(this);
        setTitle("网络开门");
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter must exist before setAdapter below; getAdapter only assigns the field.
        getAdapter();
        rvList.setAdapter(adapter);
    }

    private void getAdapter() {
        adapter = new ComAdapter<RemoteOpenListResult.ResultBean>(this, R.layout.item_remote_open, list) {
            @Override
            public void convert(ComHolder holder, RemoteOpenListResult.ResultBean bean) {
                holder.setText(R.id.tv_entrance_gate, bean.getPositionName());
                // A position with no device list shows only its name, and its nested list is
                // cleared of what the row showed before.
                if (bean.getDeviceList() == null) {
                    ((RecyclerView) holder.getView(R.id.rv_devices)).setAdapter(null);
                    return;
                }
                RecyclerView rvDevice = (RecyclerView) holder.getView(R.id.rv_devices);
                // Each bind gives the nested RecyclerView a new layout manager and a new device
                // adapter for this position's devices.
                rvDevice.setLayoutManager(new LinearLayoutManager(RemoteOpenDoorActivity.this));
                rvDevice.setAdapter(new ComAdapter<RemoteOpenListResult.ResultBean.DeviceListBean>(RemoteOpenDoorActivity.this,
                        R.layout.item_gate_device, bean.getDeviceList()) {
                    @Override
                    public void convert(ComHolder holder, final RemoteOpenListResult.ResultBean.DeviceListBean bean1) {
                        holder.setText(R.id.tv_device_name, bean1.getDeviceName());
                        // Usage status "00" hides both status labels. Any other status shows one
                        // of the two labels depending on name length: an 11-character name shows
                        // label 1, and a 12-character name shows label 2.
                        if (TextUtils.equals("00", bean1.getUsedStatus())) {
                            holder.setVisiable(R.id.tv_device_status_1, View.GONE);
                            holder.setVisiable(R.id.tv_device_status_2, View.GONE);
                        } else {
                            holder.setVisiable(R.id.tv_device_status_1, (bean1.getDeviceName().length() < 12) ? View.VISIBLE : View.GONE);
                            holder.setVisiable(R.id.tv_device_status_2, (bean1.getDeviceName().length() >= 12) ? View.VISIBLE : View.GONE);
                        }
                        holder.setOnClickListener(R.id.ll_item, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The click captures both the outer position and this device, so
                                // each row opens its own device at its own position.
                                openDoor(bean.getPositionId(), bean1.getDeviceId());
                            }
                        });
                    }
                });
            }
        };

    }

    //开门功能
    private void openDoor(String positionId, String deviceId) {
        OpenDoorParam param = new OpenDoorParam();
        param.setProjectCode(SelletorApplication.Instance().getUserInfo().getMainProjectCode());
        // Every open request carries source code "01" and the user's main project code.
        param.setSource("01");
        param.setDeviceId(deviceId);
        param.setPositionId(positionId);
        doPost("app/ghome/openDoor/remoteOpen.do", param, true,
                BaseResultModel.class, new NewHttpListener<BaseResultModel>(BaseResultModel.class) {
                    @Override
                    public void onSucceed(BaseResultModel baseResultModel) {
                        ToastUtil.showToastToCenter(RemoteOpenDoorActivity.this, "开门成功");
                        // Finishing after a successful open closes the list, so opening another
                        // door means reopening this screen.
                        finish();
                    }

                    @Override
                    public void onFailed(BaseResultModel baseResultModel) {

                    }
                });

    }

    @Override
    public void initData() {
        getDevices();
    }

    private void getDevices() {
        OnlyProjectCodeParam param = new OnlyProjectCodeParam();
        param.setProjectCode(SelletorApplication.Instance().getUserInfo().getMainProjectCode());
        doPost("app/ghome/openDoor/getRemoteOpenList.do", param, true, RemoteOpenListResult.class, new NewHttpListener<RemoteOpenListResult>(RemoteOpenListResult.class) {
            @Override
            public void onSucceed(RemoteOpenListResult remoteOpenListResult) {
                // A response with no result leaves the list unchanged. Otherwise the positions are
                // appended to whatever the list already holds.
                if (remoteOpenListResult.getResult() == null)
                    return;
                list.addAll(remoteOpenListResult.getResult());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(RemoteOpenListResult remoteOpenListResult) {

            }
        });
    }
}
