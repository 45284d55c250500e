package com.pelreren.iehp.smart.shkit.base;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.SHUIKitImpl;
import com.pelreren.iehp.smart.shkit.activity.home.DeviceHintActivity;
import com.pelreren.iehp.smart.shkit.activity.home.EditDeviceActivity;
import com.pelreren.iehp.smart.shkit.activity.home.camera.config.CameraConfigInitActivity;
import com.pelreren.iehp.smart.shkit.bean.CameraInfoBean;
import com.pelreren.iehp.smart.shkit.util.OfflineDialogUtil;
import com.pelreren.iehp.smart.shkit.util.TextViewLinkUtil;
import com.pelreren.iehp.smart.shkit.util.ToastUtils;
import com.pelreren.iehp.smart.shkit.view.TitleBar;
import com.pelreren.iehp.smart.shlib.bean.Device;
import com.pelreren.iehp.smart.shlib.bean.DeviceInfo;
import com.pelreren.iehp.smart.shlib.callback.GetDeviceInfoCallBack;
import com.pelreren.iehp.smart.shlib.service.DevicesService;

/**
 * Shows a device-offline help screen and, for family managers, a link inside the tip text that
 * leads either to a device hint page or to a camera re-pair flow. The start overloads pack the
 * serial number, ids, name, virtual flag and device id into the intent. initView reads them back,
 * then picks the tip text by role and by agreement or manufacturer. initData fetches device info
 * by serial number, or through the parent device for a virtual device, and the fetched intro
 * picture, name and ids replace the values from the intent. showLoading marks a fetch started from
 * the link: that fetch shows a loading dialog and navigates on success, while any other fetch only
 * stores the data for a later tap.
 */
public class BaseOfflineHelpActivity extends BaseActivity {

    private int agreementId;
    private int manufacturerId;
    private int deviceType;
    private int deviceModel;
    private String deviceName;
    /**
     * Empty until a fetch succeeds; when the link is tapped, its emptiness decides between
     * navigating at once and fetching first.
     */
    private String introPic;
    @BindView(3831)
    TitleBar titlebar;
    @BindView(4168)
    TextView tvTip1;
    @BindView(3027)
    ImageView img_setting;


    private static final String KEY_AGREEMENT_ID = "KEY_AGREEMENT_ID";
    private static final String KEY_MANUFACTURER_ID = "KEY_MANUFACTURER_ID";
    private static final String KEY_DEVICE_SN = "KEY_DEVICE_SN";
    private static final String KEY_IS_VIRTUAL_DEVICE = "KEY_IS_VIRTUAL_DEVICE";
    private static final String KEY_DEVICE_NAME = "KEY_DEVICE_NAME";
    private static final String KEY_DEVICE_ID = "KEY_DEVICE_ID";
    private String deviceSn;
    private boolean isVirtualDevice;
    private long deviceId;

    /**
     * Passes an empty name, a non-virtual device and device id 0.
     */
    @Deprecated
    public static void start(Context context, String deviceSn, int manufactureId, int agreementId) {
        start(context, deviceSn, manufactureId, agreementId, "", false, 0);
    }

    /**
     * Same as the full overload with isVirtualDevice set to false.
     */
    public static void start(Context context, String deviceSn, int manufactureId, int agreementId, String name, long deviceId) {
        start(context, deviceSn, manufactureId, agreementId, name, false, deviceId);
    }

    public static void start(Context context, String deviceSn, int manufactureId, int agreementId, String name, boolean isVirtualDevice, long deviceId) {
        Intent intent = new Intent(context, BaseOfflineHelpActivity.class);
        intent.putExtra(KEY_MANUFACTURER_ID, manufactureId);
        intent.putExtra(KEY_AGREEMENT_ID, agreementId);
        intent.putExtra(KEY_DEVICE_SN, deviceSn);
        intent.putExtra(KEY_IS_VIRTUAL_DEVICE, isVirtualDevice);
        intent.putExtra(KEY_DEVICE_NAME, name);
        intent.putExtra(KEY_DEVICE_ID, deviceId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_offline_help;
    }

    @Override
    public void initView() {
        titlebar.setVisiable(R.id.fl_back);
        titlebar.setTitle("设备离线帮助");
        titlebar.setOnclick(clickId -> {
            if (clickId == R.id.fl_back) {
                finish();
            }
        });
        // Missing extras become -1 for the two ids, 0 for deviceId, false for the virtual flag and
        // null for the strings.
        agreementId = getIntent().getIntExtra(KEY_AGREEMENT_ID, -1);
        manufacturerId = getIntent().getIntExtra(KEY_MANUFACTURER_ID, -1);
        deviceSn = getIntent().getStringExtra(KEY_DEVICE_SN);
        deviceName = getIntent().getStringExtra(KEY_DEVICE_NAME);
        isVirtualDevice = getIntent().getBooleanExtra(KEY_IS_VIRTUAL_DEVICE, false);
        deviceId = getIntent().getLongExtra(KEY_DEVICE_ID, 0);
        // Only family managers get a clickable link; members get plain text and, because initData
        // returns early for them, no fetch.
        if (SHUIKitImpl.getInstance().isFamilyManager()) {
            // Agreement 2 or manufacturer 17 uses the device tip text; everything else uses the
            // gateway tip text.
            if (agreementId == 2 || manufacturerId == 17) {
                TextViewLinkUtil.getInstance().setTextviewLink(this, tvTip1, getString(R.string.gsh_offline_help_tip_device), 61, 72, new TextViewLinkUtil.LinkCallback() {
                    @Override
                    public void onLinkCallback() {
                        if (!TextUtils.isEmpty(introPic)) {
                            // Manufacturer 17 goes to gotoPairJzz, which closes this screen; other
                            // devices open DeviceHintActivity and stay on the back stack.
                            if (manufacturerId == 17) {
                                gotoPairJzz();
                            } else {
                                DeviceHintActivity.start(BaseOfflineHelpActivity.this, deviceType, deviceModel, agreementId, manufacturerId, deviceName, "", introPic, true);
                            }
                        } else {
                            // No intro picture yet, so the flag is set and the fetch runs again;
                            // onSuccess then does the navigation.
                            showLoading = true;
                            initData();
                        }
                    }
                });
            } else {
                TextViewLinkUtil.getInstance().setTextviewLink(this, tvTip1, getString(R.string.gsh_offline_help_tip_gateway), 63, 74, () -> {
                    if (!TextUtils.isEmpty(introPic)) {
                        DeviceHintActivity.start(BaseOfflineHelpActivity.this, deviceType, deviceModel, agreementId, manufacturerId, deviceName, "", introPic, true);
                    } else {
                        showLoading = true;
                        initData();
                    }
                });
            }
        } else {
            // The member branch checks only agreementId, so manufacturer 17 with another agreement
            // gets the gateway member text.
            if (agreementId == 2) {
                tvTip1.setText(getString(R.string.gsh_offline_help_tip_device_member));
            } else {
                tvTip1.setText(getString(R.string.gsh_offline_help_tip_gateway_member));
            }
        }

        // Opens the device edit screen with the current ids and serial number, then closes this
        // screen.
        img_setting.setOnClickListener(v -> {
            EditDeviceActivity.start(BaseOfflineHelpActivity.this, 1, agreementId, manufacturerId, deviceType, deviceId, deviceSn, false, false);
            finish();
        });
    }

    /**
     * True only while a fetch started from the link is pending; every callback path sets it back
     * to false.
     */
    private boolean showLoading = false;

    @Override
    public void initData() {
        if (!SHUIKitImpl.getInstance().isFamilyManager()) {
            return;
        }
        if (showLoading) {
            showLoadingDialog();
        }
        // Every callback path dismisses the loading dialog first, whether or not one was shown.
        GetDeviceInfoCallBack callBack = new GetDeviceInfoCallBack() {
            @Override
            public void onSuccess(DeviceInfo deviceInfo) {
                dismissLoadingDialog();
                // A reply with no data clears the flag without navigating, so a later tap fetches
                // again.
                if (deviceInfo.getData() == null) {
                    showLoading = false;
                    return;
                }
                // Overwriting the fields means later link taps and the settings button use the
                // server's values, not the intent's.
                introPic = deviceInfo.getData().getIntroPic();
                deviceName = deviceInfo.getData().getModelNameDesc();
                deviceType = deviceInfo.getData().getDeviceType();
                deviceModel = deviceInfo.getData().getDeviceModel();
                agreementId = deviceInfo.getData().getAgreementId();
                manufacturerId = deviceInfo.getData().getManufacturerId();
                deviceId = deviceInfo.getData().getDeviceId();
                // Here the route depends on the fetched manufacturerId, so even the gateway link
                // can lead to gotoPairJzz.
                if (showLoading) {
                    if (manufacturerId == 17) {
                        gotoPairJzz();
                    } else {
                        DeviceHintActivity.start(BaseOfflineHelpActivity.this, deviceType, deviceModel, agreementId, manufacturerId, deviceName, "", introPic, true);
                    }
                }
                showLoading = false;
            }

            @Override
            public void onError(Context context, DeviceInfo deviceInfo) {
                dismissLoadingDialog();
                showLoading = false;
                // Shows the server's message, using the context handed to the callback.
                ToastUtils.showToastLong(context, deviceInfo.getMsg());
            }

            @Override
            public void onFailure(int errorCode, String message) {
                dismissLoadingDialog();
                showLoading = false;
                // Code 100 shows the request-timeout message, 29 and 117 show an alert with the
                // server message, and any other code fails silently.
                if (errorCode == 100) {
                    ToastUtils.showToastLong(BaseOfflineHelpActivity.this, getString(R.string.gsh_request_timeout));//超时
                } else if (errorCode == 29 || errorCode == 117) {
                    OfflineDialogUtil.showAlertTipStatic(message, BaseOfflineHelpActivity.this);
                }
            }
        };
        // A virtual device is looked up through its parent device using the child's serial number;
        // both lookups are scoped to the user's current family.
        if (isVirtualDevice) {
            DevicesService.getInstance().getInfraredParentDeviceInfoByChildDevice(
                    userInfo.getCurrentFamilyId(),
                    agreementId, manufacturerId,
                    deviceSn, callBack);
        } else {
            DevicesService.getInstance().getDeviceInfoBySn(userInfo.getCurrentFamilyId(), agreementId, manufacturerId, deviceSn, callBack);
        }
    }

    /**
     * Builds a Device from the current fields, converts it to a CameraInfoBean marked for reset,
     * starts the camera config flow and finishes this screen.
     */
    private void gotoPairJzz() {
        Device device = new Device();
        device.setDeviceType(deviceType);
        device.setDeviceModel(deviceModel);
        device.setManufacturerId(manufacturerId);
        device.setAgreementId(agreementId);
        device.setIntroPic(introPic);
        device.setDeviceName(deviceName);
        CameraInfoBean cameraInfoBean = CameraInfoBean.fromDevice(device);
        cameraInfoBean.setReset(true);
        CameraConfigInitActivity.start(this, cameraInfoBean);
        finish();
    }
}
