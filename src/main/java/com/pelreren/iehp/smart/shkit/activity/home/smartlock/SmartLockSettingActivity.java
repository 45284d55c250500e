/*
 * Shows the settings screen for one smart lock, which start passes in as a serialized DeviceParam
 * extra. initView reads that parameter. When the lock's online status is null or 0, it hides the
 * disposable-password, manager and card rows and their dividers. Otherwise the card row and its
 * divider appear only for the one model string checked there. The click handlers for those rows
 * repeat the same offline check before opening the matching lock screen with the device serial
 * number, while the device row depends on the kit-wide online mode flag instead.
 */
package com.pelreren.iehp.smart.shkit.activity.home.smartlock;

import com.pelreren.iehp.smart.shkit.R;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelreren.iehp.smart.shkit.SHUIKitImpl;
import com.pelreren.iehp.smart.shkit.activity.home.EditDeviceActivity;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.bean.DeviceParam;
import com.pelreren.iehp.smart.shkit.util.ToastUtils;
import com.pelreren.iehp.smart.shkit.view.TitleBar;

public class SmartLockSettingActivity extends BaseActivity {

    @BindView(2760)
    View divider1;
    @BindView(3960)
    TextView tv_disposable_psw;
    @BindView(4027)
    TextView tv_manager;
    @BindView(3824)
    TitleBar titlebar;
    @BindView(3903)
    TextView tv_card;
    @BindView(2771)
    View divider2;
    @BindView(2773)
    View divider3;


    /**
     * Set once in initView and read by every click handler; initView calls methods on it directly,
     * so a launch without the extra fails there.
     */
    private DeviceParam deviceParam;

    /**
     * The "deviceParam" key here must match the key initView reads back with getSerializableExtra.
     */
    public static void start(Context context, DeviceParam deviceParam) {
        Intent starter = new Intent(context, SmartLockSettingActivity.class);
        starter.putExtra("deviceParam", deviceParam);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_smart_lock_setting;
    }

    @Override
    public void initView() {
        deviceParam = (DeviceParam) getIntent().getSerializableExtra("deviceParam");
        titlebar.setTitle(R.string.smart_lock_setting);
        titlebar.setVisiable(R.id.iv_back);
        titlebar.setOnclick(v -> finish());

        // A null status counts the same as 0, so a lock whose status is unknown also loses its
        // management rows and dividers.
        if (deviceParam.getOnlineStatus() == null || deviceParam.getOnlineStatus() == 0) {
            tv_disposable_psw.setVisibility(View.GONE);
            tv_manager.setVisibility(View.GONE);
            tv_card.setVisibility(View.GONE);
            divider1.setVisibility(View.GONE);
            divider2.setVisibility(View.GONE);
            divider3.setVisibility(View.GONE);
        } else {
            // Only an exact, case-sensitive match shows the card row; a null model string just
            // compares unequal because equals is called on the literal.
            tv_card.setVisibility("1203-RH8003".equals(deviceParam.getDeviceModelStr()) ? View.VISIBLE : View.GONE);
            divider3.setVisibility("1203-RH8003".equals(deviceParam.getDeviceModelStr()) ? View.VISIBLE : View.GONE);
        }
    }

    @OnClick(3960)
    public void onEnterDisposablePsw(View view) {
        // The status is read again from the same DeviceParam at click time, so a click that still
        // arrives while offline shows the toast instead of opening the screen.
        if (deviceParam.getOnlineStatus() == null || deviceParam.getOnlineStatus() == 0) {
            showToast(getString(R.string.device_offline_tip));
        } else {
            SmartLockDisposablePswActivity.start(this, deviceParam.getDeviceSn());
        }
    }

    @OnClick(4027)
    public void onEnterManager(View view) {
        if (deviceParam.getOnlineStatus() == null || deviceParam.getOnlineStatus() == 0) {
            showToast(getString(R.string.device_offline_tip));
        } else {
            SmartLockFingerPrintAndPswManagerActivity.start(this, deviceParam.getDeviceSn());
        }
    }

    @OnClick({4086})
    public void onEnterPushSetting(View view) {
    }

    @OnClick(3903)
    public void onEnterCard(View view) {
        if (deviceParam.getOnlineStatus() == null || deviceParam.getOnlineStatus() == 0) {
            showToast(getString(R.string.device_offline_tip));
        } else {
            SmartLockCardManagerActivity.start(this, deviceParam.getDeviceSn());
        }
    }

    @OnClick(3971)
    public void onEnterDevice(View view) {
        // This row checks the kit-wide online mode flag, not the lock's own status, so it can
        // still open for a lock reported offline.
        if (SHUIKitImpl.getInstance().getOnlineModeFlag()) {
            EditDeviceActivity.start(this, 1, deviceParam.getAgreementId(), deviceParam.getManufacturerId(), deviceParam.getDeviceType(), deviceParam.getDeviceId(), null, true, deviceParam.isAllRoomEnter());
        } else {
            ToastUtils.showToast(this, getString(R.string.offline_mode_unsupported));
        }
    }
}
