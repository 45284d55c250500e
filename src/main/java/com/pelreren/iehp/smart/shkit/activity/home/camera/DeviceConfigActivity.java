/*
 * Shows a setup or reset tip screen for the camera passed in the "cameraInfoBean" intent extra,
 * then sends the user on to the next configuration screen. initView reads the bean, and initData
 * picks one tip from its device type and flags. Each tip sets the title, the button text, whether
 * the underlined hint is visible, and a guide image chosen by index from the bean's pipe-separated
 * picture list. For device type 15, the image is refreshed from a remote IPC info lookup, and the
 * button probes the device on a background thread before opening the edit screen. The single
 * cameraInfoBean is the shared state that every step reads, updates and forwards.
 */
package com.pelreren.iehp.smart.shkit.activity.home.camera;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.pelreren.iehp.imageloader.loader.ImageLoader;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.SHUIKitImpl;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.bean.CameraInfoBean;
import com.pelreren.iehp.smart.shkit.util.DialogUtil;
import com.pelreren.iehp.smart.shkit.util.ToastUtils;
import com.pelreren.iehp.smart.shkit.view.TitleBar;
import com.pelreren.iehp.smart.shlib.bean.IPCInfoVoBean;
import com.pelreren.iehp.smart.shlib.callback.GetIPCInfoCallBack;
import com.pelreren.iehp.smart.shlib.service.EZOpenService;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.bean.EZProbeDeviceInfoResult;

public class DeviceConfigActivity extends BaseActivity {
    @BindView(R2.id.titlebar)
    TitleBar titlebar;
    @BindView(R2.id.indicator_light)
    TextView indicatorLight;
    @BindView(R2.id.device_config_img)
    ImageView deviceConfigImg;
    @BindView(R2.id.indicator_light_btn)
    Button indicatorLightBtn;

    /**
     * Set once in initView and read by every later step; initData and the click handler
     * dereference it without a null check, so the extra must be present.
     */
    private CameraInfoBean cameraInfoBean;

    @Override
    public void initView() {
        SHUIKitImpl.getInstance().waitForEZInit();
        titlebar.setVisiable(R.id.rl_left);
        // The title bar reports clicks by view id; only the left area is handled, and it closes
        // the screen.
        titlebar.setOnclick(id -> {
            if (id == R.id.rl_left) {
                finish();
            }
        });
        cameraInfoBean = (CameraInfoBean) getIntent().getSerializableExtra("cameraInfoBean");

    }

    @Override
    public void initData() {
        // Branch order matters: sound wave support is tested before any AP flag, and every
        // non-reset case is tested before the reset ones. Example: sound wave false, first-choice
        // AP true, reset false gives firstChoiceApConfigTip. Device types other than 15, 16 and 17
        // leave the layout as inflated.
        if (cameraInfoBean.getDeviceType() == 16 || cameraInfoBean.getDeviceType() == 17) {
            if (cameraInfoBean.isSupportSoundWave() && !cameraInfoBean.isReset()) {
                //声波
                soundWaveTip();
            } else if (cameraInfoBean.isSupportSoundWave() && cameraInfoBean.isReset()) {
                //声波重置
                soundWaveResetTip();
            } else if (cameraInfoBean.isFirstChoiceAPConfig() && !cameraInfoBean.isReset()) {
                firstChoiceApConfigTip();
            } else if (cameraInfoBean.isApConfig() && !cameraInfoBean.isReset()) {
                //AP模式配置
                apConfigTip();
            } else if (!cameraInfoBean.isApConfig() && !cameraInfoBean.isReset()) {
                //一键配置，wifi配置
                wifiConfigTip();
            } else if (cameraInfoBean.isFirstChoiceAPConfig() && cameraInfoBean.isReset()) {
                firstChoiceApConfigResetDeviceTip();
            } else if (cameraInfoBean.isApConfig() && cameraInfoBean.isReset()) {
                //AP模式重置
                apResetTip();
            } else if (!cameraInfoBean.isApConfig() && cameraInfoBean.isReset()) {
                //一键配置，重置
                wifiConfigResetDeviceTip();
            }
        } else if (cameraInfoBean.getDeviceType() == 15) {
            setCatEyeDeviceImg();
            // The image is drawn first from whatever picture list the bean already carries, then
            // redrawn if the lookup returns a non-empty one.
            getIPCInfo();
        }

    }

    /**
     * 声波配网提示
     */
    private void soundWaveTip() {
        titlebar.setTitle(R.string.sound_transmission_config);
        selectDeviceImg(0);
        indicatorLightBtn.setText(R.string.text_next);
        indicatorLight.setVisibility(View.INVISIBLE);
    }

    /**
     * 声波重置提示
     */
    private void soundWaveResetTip() {
        titlebar.setTitle(R.string.sound_wave_reset);
        selectDeviceImg(1);
        indicatorLightBtn.setText(R.string.text_ok);
        indicatorLight.setVisibility(View.INVISIBLE);
    }

    /**
     * 首选AP配置的提示
     */
    private void firstChoiceApConfigTip() {
        // Same layout as wifiConfigTip: guide image 0 with the visible underlined hint.
        titlebar.setTitle(R.string.quick_config);
        selectDeviceImg(0);
        indicatorLightBtn.setText(R.string.switch_ap_config);
        indicatorLight.setVisibility(View.VISIBLE);
        // The hint is rendered as underlined HTML; its text is later compared in onViewClicked to
        // decide what a tap on it does.
        indicatorLight.setText(Html.fromHtml("<u>指示灯没有快速闪烁?</u>"));
    }

    /**
     * 首选AP配置时的重置设备提示
     */
    private void firstChoiceApConfigResetDeviceTip() {
        titlebar.setTitle(R.string.sound_wave_reset);
        selectDeviceImg(1);
        indicatorLight.setVisibility(View.INVISIBLE);
        indicatorLightBtn.setText(R.string.text_ok);
    }

    /**
     * AP配置的提示
     */
    private void apConfigTip() {
        titlebar.setTitle(R.string.ap_config_camera);
        selectDeviceImg(2);
        indicatorLight.setVisibility(View.INVISIBLE);
        indicatorLightBtn.setText(R.string.next_step);
    }

    /**
     * AP模式重置提示
     */
    private void apResetTip() {
        titlebar.setTitle(R.string.sound_wave_reset);
        selectDeviceImg(2);
        indicatorLight.setVisibility(View.INVISIBLE);
        indicatorLightBtn.setText(R.string.text_ok);
    }

    /**
     * 一键配置提示
     */
    private void wifiConfigTip() {
        titlebar.setTitle(R.string.quick_config);
        selectDeviceImg(0);
        indicatorLightBtn.setText(R.string.switch_ap_config);
        indicatorLight.setVisibility(View.VISIBLE);
        indicatorLight.setText(Html.fromHtml("<u>指示灯没有快速闪烁?</u>"));
    }

    /**
     * 一键配置重置提示
     */
    private void wifiConfigResetDeviceTip() {
        titlebar.setTitle(R.string.sound_wave_reset);
        selectDeviceImg(1);
        indicatorLight.setVisibility(View.INVISIBLE);
        indicatorLightBtn.setText(R.string.text_ok);
    }

    /**
     * 设置猫眼显示图片
     */
    private void setCatEyeDeviceImg() {
        // Runs once from initData and again after getIPCInfo stores a new picture list, so it
        // rebuilds the whole layout from the bean alone.
        indicatorLight.setVisibility(View.INVISIBLE);
        if (cameraInfoBean.isReset()) {
            titlebar.setTitle(R.string.camera_reset);
            selectDeviceImg(1);
            // The button stays visible so the user can continue from the reset screen.
            indicatorLightBtn.setVisibility(View.VISIBLE);
            indicatorLightBtn.setText(R.string.text_ok);
        } else {
            titlebar.setTitle(R.string.cateye_setting);
            selectDeviceImg(0);
            indicatorLightBtn.setVisibility(View.VISIBLE);
            indicatorLightBtn.setText(getString(R.string.done));
        }
    }

    /**
     * 显示配置摄像头的图片
     *
     * @param index 第几步的图片 从0开始 0的说明是第一步 以此类推
     */
    private void selectDeviceImg(int index) {
        // With no picture list at all, the bundled drawable is used for every index.
        if (TextUtils.isEmpty(cameraInfoBean.getIntroPic())) {
            deviceConfigImg.setBackgroundResource(R.drawable.chuanjian);
            return;
        }
        // The list holds one image URL per step separated by '|', escaped because split takes a
        // regex; Java's split also drops trailing empty entries. Example: "a|b" with index 1 loads
        // "b", while index 2 fails the length check and falls back; "a||" has length 1.
        String[] introPic = cameraInfoBean.getIntroPic().split("\\|");
        if (introPic.length > index && !TextUtils.isEmpty(introPic[index])) {
            // Placeholder and error images match the fallback drawable, so loading, failure and
            // missing entries all show the same default.
            ImageLoader.with(this).url(introPic[index]).placeholder(R.drawable.chuanjian).error(R.drawable.chuanjian).into(deviceConfigImg);
        } else {
            deviceConfigImg.setBackgroundResource(R.drawable.chuanjian);
        }
    }

    @OnClick({R2.id.indicator_light, R2.id.indicator_light_btn})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.indicator_light) {
            //指示灯按钮
            if (indicatorLight.getText().toString().equalsIgnoreCase(getString(R.string.wifi_config_useing))) {
                wifiConfigResetDeviceTip();
            } else if (indicatorLight.getText().toString().equalsIgnoreCase(getString(R.string.other_see))) {
                firstChoiceApConfigResetDeviceTip();
            }
        } else if (id == R.id.indicator_light_btn) {
            // Uses the same flag priority as the tips (sound wave, then AP, otherwise Wi-Fi
            // config) but ignores the reset flag, so reset and non-reset screens open the same
            // activity, each receiving the bean.
            if (cameraInfoBean.getDeviceType() == 16 || cameraInfoBean.getDeviceType() == 17) {
                if (cameraInfoBean.isSupportSoundWave()) {
                    Intent intent = new Intent(this, SoundWaveConfigActivity.class);
                    intent.putExtra("cameraInfoBean", cameraInfoBean);
                    startActivity(intent);
                } else if (cameraInfoBean.isApConfig()) {
                    Intent intent = new Intent(this, APConfigWifiActivity.class);
                    intent.putExtra("cameraInfoBean", cameraInfoBean);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, WifiConfigActivity.class);
                    intent.putExtra("cameraInfoBean", cameraInfoBean);
                    startActivity(intent);
                }
            } else if (cameraInfoBean.getDeviceType() == 15) {
                // The progress dialog opened here is closed by whichever runnable
                // checkCatEyeSettingStatus posts back.
                DialogUtil.openDialog(this, getString(R.string.add_device));
                checkCatEyeSettingStatus();
            }
        }
    }

    /**
     * 判断猫眼设置状态
     */
    private void checkCatEyeSettingStatus() {
        // Both runnables close the dialog and are only ever run on the UI thread via
        // runOnUiThread.
        Runnable addRun = () -> {
            DialogUtil.cancelDialog();
            Intent mIntent = new Intent(DeviceConfigActivity.this,
                    EditCameraActivity.class);
            mIntent.putExtra("cameraInfoBean", cameraInfoBean);
            // The edit screen receives the bean together with an add flag set to true.
            mIntent.putExtra("isAddCamera", true);
            startActivity(mIntent);
        };
        Runnable failRun = () -> {
            DialogUtil.cancelDialog();
            ToastUtils.showToast(this, R.string.probe_device_info_failed);
        };
        // probeDeviceInfo makes a blocking SDK call, so it runs on a plain thread and hands the
        // outcome back to the UI thread.
        new Thread(() -> {
            int errorCode = probeDeviceInfo(cameraInfoBean.getDeviceSerial());
            // Zero and the two listed error codes all lead to the edit screen; any other code
            // shows the failure toast.
            if (errorCode == 0 || errorCode == 120021 || errorCode == 120020) {
                runOnUiThread(addRun);
            } else {
                runOnUiThread(failRun);
            }
        }).start();
    }

    /**
     * 查询猫眼设备信息
     *
     * @param serial 设备序列号
     * @return 错误码，0 表示成功
     */
    private int probeDeviceInfo(String serial) {
        EZProbeDeviceInfoResult results = EZOpenSDK.getInstance().probeDeviceInfo(serial, "");
        // A result without a base exception counts as success and maps to 0; otherwise the SDK's
        // error code is returned unchanged.
        if (results.getBaseException() == null) {
            return 0;
        }
        return results.getBaseException().getErrorCode();
    }

    /**
     * 获取猫眼IPC信息
     */
    private void getIPCInfo() {
        // Each of the three callbacks closes this loading dialog.
        showLoadingDialog();
        EZOpenService.getInstance().getIPCInfo(cameraInfoBean.getDeviceSerial(), new GetIPCInfoCallBack() {
            @Override
            public void onSuccess(IPCInfoVoBean ipcInfo) {
                dismissLoadingDialog();
                // A missing data object or empty picture list keeps the image already shown.
                if (ipcInfo.getData() == null || TextUtils.isEmpty(ipcInfo.getData().getIntroPic())) {
                    return;
                }
                cameraInfoBean.setIntroPic(ipcInfo.getData().getIntroPic());
                setCatEyeDeviceImg();
            }

            @Override
            public void onError(Context context, IPCInfoVoBean ipcInfo) {
                dismissLoadingDialog();
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                // Codes 29 and 117 sign the user out with the server's message, 100 shows the
                // no-network toast, and any other code only closes the dialog.
                if (errorCode == 29 || errorCode == 117) {
                    signOutView(errorMsg);
                } else if (errorCode == 100) {
                    ToastUtils.showToastLong(DeviceConfigActivity.this.context, getString(R.string.null_net));
                }
                dismissLoadingDialog();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_config;
    }

    public static final int GUIDE_IMAGE_TYPE = 0;
    public static final int RESET_IMAGE_TYPE = 1;
    public static final int AP_CONFIG_IMAGE_TYPE = 2;
}
