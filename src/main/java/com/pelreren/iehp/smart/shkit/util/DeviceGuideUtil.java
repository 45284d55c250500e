/*
 * Routes a chosen device into the matching add-device flow. One shared instance keeps the activity
 * (weakly) and the device fields set by enterDeviceGuide, and the later steps read those fields:
 * enterDevice opens the hint page, startMipcaCaptureActivity passes the stored device, and the
 * sub-gateway server check calls enterDevice from its callback. enterDeviceGuide first gates
 * non-WiFi devices on WiFi state and gateway type, then tries a plugin entry, then a
 * manufacturer-specific camera page, and finally switches on the device type.
 */
package com.pelreren.iehp.smart.shkit.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

import com.syvito.base.PluginLoadActivity;
import com.syvito.utils.CommonHelper;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.SHUIKitImpl;
import com.pelreren.iehp.smart.shkit.activity.home.DeviceHintActivity;
import com.pelreren.iehp.smart.shkit.activity.home.camera.config.CameraConfigInitActivity;
import com.pelreren.iehp.smart.shkit.activity.home.gateway.GatewayHintActivity;
import com.pelreren.iehp.smart.shkit.activity.home.gateway.SelectGatewayModelActivity;
import com.pelreren.iehp.smart.shkit.activity.scan.MipcaCaptureActivity;
import com.pelreren.iehp.smart.shkit.bean.CameraInfoBean;
import com.pelreren.iehp.smart.shlib.bean.BaseBean;
import com.pelreren.iehp.smart.shlib.bean.Device;
import com.pelreren.iehp.smart.shlib.callback.BaseCallBack;
import com.pelreren.iehp.smart.shlib.constants.DeviceType;
import com.pelreren.iehp.smart.shlib.service.GatewayService;

import java.lang.ref.WeakReference;

public class DeviceGuideUtil {
    /**
     * Created on the first getInstance call and never cleared here, so later calls ignore their
     * activity argument.
     */
    private static DeviceGuideUtil mInstance;
    private String introPic; //设备介绍图片
    private String deviceName; //设备名字
    private int agreementId = 0;//添加设备协议id
    private int manufacturerId = 0;//添加设备厂商id
    private int deviceType = 0;
    private int deviceModel = 0;  //设备型号码
    /**
     * Held weakly so this long-lived instance does not keep the activity; the dialog, hint and
     * callback paths check it before use.
     */
    private WeakReference<Activity> activity;
    private Device device;
    private String deviceSn;

    /**
     * Only the first caller's activity reaches the constructor, which initializes WifiUtils with
     * it.
     */
    public static DeviceGuideUtil getInstance(Activity activity) {
        if (mInstance == null) {
            synchronized (DeviceGuideUtil.class) {
                mInstance = new DeviceGuideUtil(activity);
            }
        }
        return mInstance;
    }

    private DeviceGuideUtil(Activity activity) {
        WifiUtils.init(activity);
    }

    public int getDeviceType() {
        return deviceType;
    }

    /**
     * Must run before any step below, since it stores the fields they read; each call overwrites
     * the previous device and activity.
     */
    public void enterDeviceGuide(Activity activity, Long subGwId, Device device) {
        this.activity = new WeakReference<>(activity);
        this.device = device;
        this.deviceName = device.getModelNameDesc();
        this.deviceSn = device.getDeviceSn();
        this.introPic = device.getIntroPic();
        this.agreementId = device.getAgreementId();
        this.deviceType = device.getDeviceType();
        this.deviceModel = device.getDeviceModel();
        this.manufacturerId = device.getManufacturerId();
        // WiFi devices skip this block; for others with no sub-gateway id (null or 0), WiFi must
        // be enabled, a sub-gateway goes to the add-main-gateway dialog, and any type that is not
        // a main gateway gets a toast, so only main gateways continue.
        if (!DeviceTypeUtils.Companion.isWifiDevice(device)) {
            if (subGwId == null || subGwId == 0) { //非子网关检查主网关
                if (!((WifiUtils.getInstance().isWifiEnabled()))) {
                    ToastUtils.showToastLong(activity, activity.getString(R.string.msg_bt_open_location));
                    return;
                }
                if (device.getDeviceType() == DeviceType.SUBGATEWAY) { //子网关, 判断是否有主网关
                    // 0L is passed as the sub-gateway id because none was given.
                    showAddMainGatewayTip(0L, device.getDeviceModel());
                    return;
                } else if (!DeviceType.isMainGateWay(device.getDeviceType())) {
                    ToastUtils.showToast(activity, activity.getString(R.string.add_main_gw_tip));
                    return;
                }
            }
        }

        // The target built from type, model, manufacturer and agreement ids selects a plugin; when
        // one is registered for direct pairing, the plugin page opens with the device and native
        // routing stops.
        String deviceTarget = CommonHelper.makeTarget(deviceType, deviceModel, manufacturerId, agreementId);

        if (CommonHelper.isPlugin(CommonHelper.getENTER_ID_PAIR_WITHOUT_TIP(), deviceTarget)) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("GSH_KEY_DEVICE_BEAN", device);
            PluginLoadActivity.startPlugin(activity, CommonHelper.getENTER_ID_PAIR_WITHOUT_TIP(), deviceTarget, bundle);
            return;
        }

        // Manufacturer 17 goes to camera configuration whatever the device type.
        switch (device.getManufacturerId()) {
            case 17:
                CameraConfigInitActivity.start(activity, CameraInfoBean.fromDevice(device));
                return;
            default:
                break;
        }
        // Types 15, 16, 17 and the health type open the scanner, passing the type so the scanner
        // page picks its mode.
        switch (device.getDeviceType()) {
            case 15:
                startActivity(activity, 15);
                break;
            case 16:
                startActivity(activity, 16);
                break;
            case 17:
                startActivity(activity, 17);
                break;
            case DeviceType.BIOLADN://健康设备
                startActivity(activity, DeviceType.BIOLADN);
                break;
            case DeviceType.MAINGATEWAY_CC:
            case 32767:
                // With a nonzero sub-gateway id the add-sub-gateway dialog opens; without one, the
                // gateway hint page opens with type 0 only while WiFi is enabled.
                if (subGwId != null && subGwId != 0) {
                    showAddSubGatewayTip(subGwId, device.getDeviceModel());
                } else {
                    if (WifiUtils.getInstance().isWifiEnabled()) {
                        Intent intentWifi = new Intent(activity, GatewayHintActivity.class);
                        intentWifi.putExtra("type", 0);
                        intentWifi.putExtra("device", device);
                        activity.startActivity(intentWifi);
                    } else {
                        ToastUtils.showToastLong(activity, activity.getString(R.string.msg_bt_open_location));
                        return;
                    }
                }
                break;
            case DeviceType.SUBGATEWAY: //检查子网关是否可添加
                // Navigation continues only after the server check succeeds. onFailure and
                // onError only show a toast.
                checkSubGWAddable(String.valueOf(subGwId), device.getDeviceModel());
                break;
            default:
                // Any other type goes to the generic hint page built from the stored fields.
                enterDevice();
                break;
        }
    }

    /**
     * On API 23 and above without camera permission this only requests it with request code 16 and
     * opens nothing in this call; exceptions are printed and swallowed.
     */
    public void startActivity(Activity activity, int deviceType) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    //先判断有没有权限 ，没有就在这里进行权限的申请 否则直接跳转到相机界面
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA},
                            16);
                } else {
                    startMipcaCaptureActivity(activity, deviceType);
                }
            } else {
                startMipcaCaptureActivity(activity, deviceType);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A type of -1 selects ADD_OTHER with the current family id, the health type selects
     * ADD_HEALTH_DEVICE and also carries the device stored by enterDeviceGuide, and any other
     * value selects ADD_CAMERA.
     */
    private void startMipcaCaptureActivity(Activity activity, int deviceType) {
        Intent intentWifi = new Intent(activity, MipcaCaptureActivity.class);
        if (deviceType == -1) {
            intentWifi.putExtra("PageType", MipcaCaptureActivity.ADD_OTHER);
            intentWifi.putExtra("familyId", SHUIKitImpl.getInstance().getAppUserInfo().getCurrentFamilyId());
        } else if (deviceType == DeviceType.BIOLADN) {
            intentWifi.putExtra("PageType", MipcaCaptureActivity.ADD_HEALTH_DEVICE);
            intentWifi.putExtra("deviceType", deviceType);
            intentWifi.putExtra("device", device);
        } else {
            intentWifi.putExtra("PageType", MipcaCaptureActivity.ADD_CAMERA);
            intentWifi.putExtra("deviceType", deviceType);
        }
        activity.startActivity(intentWifi);
    }

    /**
     * 检查子网关是否可加入
     */
    private void checkSubGWAddable(String id, int modelNo) {
        // enterDevice reads the instance fields when the reply arrives, so a newer
        // enterDeviceGuide call made meanwhile changes which device the hint page shows.
        GatewayService.getInstance().checkSubGWAddable(id, modelNo, new BaseCallBack() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                enterDevice();
            }

            @Override
            public void onFailure(int i, String s) {
                // The activity may be gone by the time the reply arrives; the toast is then
                // dropped.
                if (DeviceGuideUtil.this.activity != null && DeviceGuideUtil.this.activity.get() != null) {
                    ToastUtils.showToastLong(DeviceGuideUtil.this.activity.get(), s);
                }
            }

            @Override
            public void onError(Context context, BaseBean baseBean) {
                if (DeviceGuideUtil.this.activity != null && DeviceGuideUtil.this.activity.get() != null) {
                    ToastUtils.showToastLong(DeviceGuideUtil.this.activity.get(), baseBean.getMsg());
                }
            }
        });
    }

    /**
     * Confirming opens gateway model selection in mode 2 with the given sub-gateway id and model;
     * nothing is shown once the activity is gone.
     */
    private void showAddSubGatewayTip(Long subGwId, int deviceModel) {
        if (activity != null && activity.get() != null) {
            AlertDialogUtil.getInstance().showSecondButtonDialog(activity.get(), false,
                    "\u5f53\u524d\u5bb6\u5ead\u5df2\u6dfb\u52a0\u7f51\u5173",
                    "\u652f\u6301\u914d\u7f6e\u5b50\u7f51\u5173",
                    "\u6dfb\u52a0\u5b50\u7f51\u5173",
                    () -> SelectGatewayModelActivity.actionStart(activity.get(),
                            2, subGwId, deviceModel)
            );
        }
    }

    /**
     * Used when a sub-gateway is added with no sub-gateway id; confirming opens gateway model
     * selection in mode 1.
     */
    private void showAddMainGatewayTip(Long subGwId, int deviceModel) {
        if (activity != null && activity.get() != null) {
            AlertDialogUtil.getInstance().showSecondButtonDialog(activity.get(), false,
                    "",
                    "\u6682\u4e0d\u80fd\u6dfb\u52a0\u8be5\u8bbe\u5907\uff0c\u8bf7\u5148\u6dfb\u52a0\u76f8\u5bf9\u5e94\u7684\u7f51\u5173",
                    "\u6dfb\u52a0\u7f51\u5173",
                    () -> SelectGatewayModelActivity.actionStart(activity.get(),
                            1, subGwId, deviceModel));
        }
    }

    /**
     * Opens the hint page from the fields stored by enterDeviceGuide, with a final argument of 1;
     * nothing happens if the activity was collected.
     */
    private void enterDevice() {
        if (activity != null && activity.get() != null) {
            DeviceHintActivity.start(activity.get(), deviceType, deviceModel, agreementId, manufacturerId,
                    deviceName, deviceSn, introPic, 1);
        }
    }

}
