/*
 * Lists the devices carried in the launching intent's SearchDeviceBean and sends the user on to
 * set up each one. initView registers with EventBus, reads the bean and the type extra, and sets
 * the titles by type. initData then builds the list adapter, so initView must run first because
 * the adapter reads searchDeviceBean and type. Tapping a row opens GatewayInfoActivity or
 * EditDeviceActivity with request code 999. An UpdateScanDeviceEvent removes the device with the
 * matching serial, the screen closes once the list is empty, and a 999 result from either child
 * screen also closes it.
 */
package com.pelreren.iehp.smart.shkit.activity.home;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.pelreren.iehp.imageloader.loader.ImageLoader;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.activity.home.gateway.GatewayInfoActivity;
import com.pelreren.iehp.smart.shkit.adapter.ComAdapter;
import com.pelreren.iehp.smart.shkit.adapter.ComHolder;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.eventbus.UpdateScanDeviceEvent;
import com.pelreren.iehp.smart.shkit.util.AlertDialogUtil;
import com.pelreren.iehp.smart.shkit.view.TitleBar;
import com.pelreren.iehp.smart.shlib.bean.Device;
import com.pelreren.iehp.smart.shlib.bean.SearchDeviceBean;
import com.pelreren.iehp.smart.shlib.constants.DeviceType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChooseDeviceActivity extends BaseActivity {
    @BindView(R2.id.titlebar)
    TitleBar titlebar;

    @BindView(R2.id.tv_excute)
    TextView tvExcute;
    @BindView(R2.id.rv_device)
    RecyclerView rvDevice;

    private SearchDeviceBean searchDeviceBean;
    private ComAdapter<Device> adapter;
    /**
     * Type from the intent, 0 when the extra is absent. Types 0 and 2 share the gateway path:
     * gateway titles, the gateway id as the row name, and the gateway screen on tap. Any other
     * value uses the device-name path.
     */
    private int type = 0;

    @Override
    public void initView() {
        // The check stops a repeated initView from registering the same subscriber twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        titlebar.setVisiable(R.id.iv_back);
        titlebar.setVisiable(R.id.tv_right);
        titlebar.setRightText(getString(R.string.home07));
        titlebar.setOnclick(id -> {
            if (id == R.id.iv_back) {
                finish();
            } else if (id == R.id.tv_right) {
                showAlertDialog();
            }
        });
        // Must be read here, before initData, because getAdapter reads the device list from this
        // bean directly.
        searchDeviceBean = (SearchDeviceBean) getIntent().getSerializableExtra("searchDeviceBean");
        type = getIntent().getIntExtra("type", 0);
        if (type == 0 || type == 2) {
            titlebar.setTitle(getString(R.string.home18));
            tvExcute.setText(R.string.home05);
        } else {
            titlebar.setTitle(getString(R.string.home26));
            tvExcute.setText(R.string.home04);
        }
    }

    @Override
    public void initData() {
        getAdapter();
        rvDevice.setLayoutManager(new LinearLayoutManager((this)));
        rvDevice.setAdapter(adapter);
    }

    private void getAdapter() {
        // handleEvent removes entries from the list returned by getDeviceMsgList and then notifies
        // this adapter to redraw.
        adapter = new ComAdapter<Device>(ChooseDeviceActivity.this, R.layout.item_device_choose, searchDeviceBean.getData().getDeviceMsgList()) {
            @Override
            public void convert(ComHolder holder, Device deviceBean) {
                // For types 0 and 2 the row shows the numeric gateway id as text; for any other
                // type it shows the device name.
                if (type == 0 || type == 2) {
                    //设备码

                    holder.setText(R.id.tv_name, String.valueOf(deviceBean.getGatewayId()));

                } else {
                    holder.setText(R.id.tv_name, deviceBean.getDeviceName());

                }
                ImageView imageView = holder.itemView.findViewById(R.id.iv_icon);
                // A device with an icon URL loads it, using default_device as both placeholder and
                // error image. Without a URL, the image is cleared and the zwd mipmap is set as
                // the background.
                if (!TextUtils.isEmpty(deviceBean.getHomePageIcon())) {
                    ImageLoader.with(mContext).url(deviceBean.getHomePageIcon()).placeholder(R.drawable.default_device).error(R.drawable.default_device).into(imageView);
                } else {
                    imageView.setImageDrawable(null);
                    imageView.setBackgroundResource(R.mipmap.zwd);
                }
                // Hides the divider only on the last row. For example, with three devices,
                // position 2 equals 3 - 1, so iv_line is GONE, while positions 0 and 1 show it.
                // The else branch is needed because holders are reused.
                if (holder.getAdapterPosition() == searchDeviceBean.getData().getDeviceMsgList().size() - 1) {
                    holder.setVisiable(R.id.iv_line, View.GONE);
                } else {
                    holder.setVisiable(R.id.iv_line, View.VISIBLE);
                }
                holder.setOnItemClickListener(view -> {
//                    选过来的网关或者来自配网
                    if (type == 0 || type == 2 || deviceBean.getDeviceType() == DeviceType.SUBGATEWAY) {
                        Intent i = new Intent(ChooseDeviceActivity.this, GatewayInfoActivity.class);
                        i.putExtra("gatewayId", deviceBean.getGatewayId());
                        i.putExtra("deviceSn", deviceBean.getDeviceSn());
                        i.putExtra("deviceId", deviceBean.getDeviceId());
                        i.putExtra("deviceModel", deviceBean.getDeviceModel());
                        // A sub-gateway is sent with type 3 whatever this screen's type is. Other
                        // devices pass the type through unchanged, so that branch only ever
                        // forwards 0 or 2.
                        if (deviceBean.getDeviceType() == DeviceType.SUBGATEWAY) {
                            i.putExtra("type", 3);
                        } else {
                            i.putExtra("type", type);
                        }
                        i.putExtra("addGateway", true);
                        i.putExtra("subGWFlag", deviceBean.getDeviceType() == DeviceType.SUBGATEWAY);
                        startActivityForResult(i, 999);
                    } else {
                        // Every other device goes to EditDeviceActivity, with type fixed at 0 and
                        // its name passed under DEBUG_TEST_DEVICE_NAME.
                        Intent intent = new Intent(ChooseDeviceActivity.this, EditDeviceActivity.class);
                        intent.putExtra("deviceId", deviceBean.getDeviceId());
                        intent.putExtra("deviceSn", deviceBean.getDeviceSn());
                        intent.putExtra("agreementId", deviceBean.getAgreementId());
                        intent.putExtra("manufacturerId", deviceBean.getManufacturerId());
                        intent.putExtra("deviceType", deviceBean.getDeviceType());
                        intent.putExtra("type", 0);
                        intent.putExtra("DEBUG_TEST_DEVICE_NAME", deviceBean.getDeviceName());
                        startActivityForResult(intent, 999);
                    }
                });

            }
        };
    }

    /**
     * Picks the confirmation text by type; confirming the dialog finishes this screen.
     */
    private void showAlertDialog() {
        int str = 0;
        if (type == 0 || type == 2) {
            str = R.string.config44;
        } else {
            str = R.string.config43;
        }
        AlertDialogUtil.getInstance().showSureSecondButtonDialog(this, getString(str), () -> {
            finish();
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_device;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(UpdateScanDeviceEvent updateScanDeviceEvent) {
        // Only the first device with a matching serial is removed. The break right after remove
        // ends the for-each before its iterator advances again, which keeps the removal from
        // throwing ConcurrentModificationException.
        for (Device device : searchDeviceBean.getData().getDeviceMsgList()) {
            if (device.getDeviceSn().equals(updateScanDeviceEvent.getSn())) {
                searchDeviceBean.getData().getDeviceMsgList().remove(device);
                adapter.notifyDataSetChanged();
                // Once the last device is removed, nothing is left to choose, so the screen
                // closes.
                if (searchDeviceBean.getData().getDeviceMsgList().size() <= 0) {
                    finish();
                }
                break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must be 999. Any other result leaves this
        // screen open with its list as it was.
        if (requestCode == 999 && resultCode == 999) {
            finish();
        }
    }

}
