/*
 * Remote-control dialog for an infrared fan. Each control button's tag is the key string sent
 * through KKService.remoteControl. initView chooses which views are active from remoteType:
 * container layouts plus one toggle switch when it is 0, and separate icons with on/off buttons
 * otherwise. All of them are dimmed and disabled when offline. initData then limits the buttons to
 * learned keys, either from the bean or after reloading device info when opened from home. Clicks
 * send the tag, but for learned remotes only if that key is in keyIds.
 */
package com.pelreren.iehp.smart.shkit.activity.infrared;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.SHUIKitImpl;
import com.pelreren.iehp.smart.shkit.util.ToastUtils;
import com.pelreren.iehp.smart.shlib.bean.BaseBean;
import com.pelreren.iehp.smart.shlib.bean.DeviceInfo;
import com.pelreren.iehp.smart.shlib.bean.InfraredInfoBean;
import com.pelreren.iehp.smart.shlib.callback.BaseCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetDeviceInfoCallBack;
import com.pelreren.iehp.smart.shlib.http.util.GsonUtil;
import com.pelreren.iehp.smart.shlib.service.DevicesService;
import com.pelreren.iehp.smart.shlib.service.KKService;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 电风扇
 */
public class InfraredElectricFanDialogFragment extends BaseInfraredControlDialogFragment {
    /**
     * For a non-learned remote whose manufacturerId is not 1, switchBtn's tag flips between these
     * two values after each press, so presses alternate the key sent.
     */
    private static final String SWITCH_ON = "1";
    private static final String SWITCH_OFF = "9999";
    @BindView(R2.id.switch_btn)
    ImageButton switchBtn;
    @BindView(R2.id.iv_swing_wind)
    ImageButton ivSwingWind;
    @BindView(R2.id.ll_swing_wind)
    LinearLayout llSwingWind;
    @BindView(R2.id.iv_wind_speed)
    ImageButton ivWindSpeed;
    @BindView(R2.id.ll_wind_speed)
    LinearLayout llWindSpeed;
    @BindView(R2.id.iv_mode)
    ImageButton ivMode;
    @BindView(R2.id.ll_mode)
    LinearLayout llMode;
    @BindView(R2.id.iv_timing)
    ImageButton ivTiming;
    @BindView(R2.id.ll_timing)
    LinearLayout llTiming;
    @BindView(R2.id.iv_anion)
    ImageButton ivAnion;
    @BindView(R2.id.ll_anion)
    LinearLayout llAnion;
    @BindView(R2.id.iv_sleep)
    ImageButton ivSleep;
    @BindView(R2.id.ll_sleep)
    LinearLayout llSleep;
    @BindView(R2.id.switch_on_btn)
    ImageButton switchOnBtn;
    @BindView(R2.id.switch_off_btn)
    ImageButton switchOffBtn;
    @BindView(R2.id.switch_layout)
    LinearLayout switchLayout;

    /**
     * Control views for the current remote type; setButtonStatus matches their tags against the
     * learned keys.
     */
    private View[] views;
    /**
     * Learned keys parsed from JSON; null until a non-empty key string arrives, and while null
     * every click on a learned remote is refused.
     */
    private List<String> keyIds;

    public static InfraredElectricFanDialogFragment newInstance(InfraredInfoBean bean) {
        InfraredElectricFanDialogFragment fragmentDialog = new InfraredElectricFanDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("infraredInfoBean", bean);
        fragmentDialog.setArguments(bundle);
        return fragmentDialog;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.dialog_fragment_infrared_electricfan;
    }

    @Override
    public void initView() {
        // The wait finishes before super.initView runs the base set-up.
        SHUIKitImpl.getInstance().waitForKooKongInit();
        super.initView();
        switchBtn.setVisibility(infraredInfoBean.getRemoteType() == 0 ? View.VISIBLE : View.GONE);
        switchLayout.setVisibility(infraredInfoBean.getRemoteType() == 0 ? View.GONE : View.VISIBLE);
        if (infraredInfoBean.getRemoteType() == 0) {
            views = new View[]{switchBtn, llSwingWind, llWindSpeed, llMode, llTiming, llAnion, llSleep};
        } else {
            views = new View[]{switchOnBtn, switchOffBtn, ivSwingWind, ivWindSpeed, ivMode, ivTiming, ivAnion, ivSleep};
        }
        for (View view : views) {
            // Offline views get 0.3 alpha and are disabled; setButtonStatus later dims more views
            // but never re-enables any.
            view.setAlpha(onlineStatus ? 1f : 0.3f);
            view.setEnabled(onlineStatus);
        }
    }

    @Override
    public void initData() {
        // Home entry reloads device info; otherwise only a learned remote (type 1) applies
        // learnKeys, and a regular remote keeps every online button enabled.
        if (infraredInfoBean.isHomeEnter()) {
            getInfraredDevicesByPId();
        } else {
            if (infraredInfoBean.getRemoteType() == 1) {//学习型
                setButtonStatus(infraredInfoBean.getLearnKeys());
            }
        }
    }

    private void getInfraredDevicesByPId() {
        showLoadingDialog();
        DevicesService.getInstance().getDeviceInfo(userInfo.getCurrentFamilyId(), infraredInfoBean.getAgreementId(), infraredInfoBean.getManufacturerId(), infraredInfoBean.getDeviceId(), new GetDeviceInfoCallBack() {
            @Override
            public void onSuccess(DeviceInfo deviceInfo) {
                dismissLoadingDialog();
                // The bean from the response replaces the current one, but the existing deviceId
                // is carried over onto it.
                long deviceId = infraredInfoBean.getDeviceId();
                infraredInfoBean = deviceInfo.getData().toInfraredInfoBean();
                infraredInfoBean.setDeviceModelStr("");
                infraredInfoBean.setDeviceId(deviceId);
                infraredInfoBean.setWhatDevice(2);
                infraredInfoBean.setDeviceMangerEnter(false);
                // On this path the key filter runs for either remote type, unlike the bean-based
                // path in initData.
                setButtonStatus(infraredInfoBean.getLearnKeys());
            }

            @Override
            public void onError(Context context, DeviceInfo deviceInfo) {
                dismissLoadingDialog();
                ToastUtils.showToast(getActivity(), deviceInfo.getMsg());
            }

            @Override
            public void onFailure(int i, String s) {
                if (i == 100) {
                    ToastUtils.showToastLong(getActivity(), getString(R.string.error_http_connet));
                }
                dismissLoadingDialog();
            }
        });
    }

    private void remoteControl(final int kk_device_type, String control_key, String bindDeviceId) {
        MobclickAgent.onEvent(getActivity(), "device_kzdevice", "设备_设备控制");
        // Passes 1 as the mode for a regular remote and 3 otherwise; no loading dialog is shown
        // here, but every outcome dismisses one.
        KKService.getInstance().remoteControl(userInfo.getCurrentFamilyId(), infraredInfoBean.getParentDeviceSn(), kk_device_type, infraredInfoBean.getAgreementId(), infraredInfoBean.getManufacturerId(), (infraredInfoBean.getRemoteType() == 0 ? 1 : 3), bindDeviceId, "", control_key, "", new BaseCallBack() {
            @Override
            public void onSuccess(BaseBean bean) {
                dismissLoadingDialog();
            }

            @Override
            public void onError(Context context, BaseBean bean) {
                dismissLoadingDialog();
                // Any error response shows the same fixed message, not the server's.
                ToastUtils.showToast(getActivity(), "遥控器不支持");
            }

            @Override
            public void onFailure(int i, String s) {
                if (i == 100) {
                    ToastUtils.showToastLong(getActivity(), getString(R.string.error_http_connet));
                }
                dismissLoadingDialog();
            }
        });
    }

    private void setButtonStatus(String keys) {
        // Empty or null keys leave every view and keyIds as they were.
        if (TextUtils.isEmpty(keys)) {
            return;
        }
        keyIds = GsonUtil.jsonToList(keys, new TypeToken<List<String>>() {
        }.getType());
        for (View view : views) {
            // Tags are compared as strings; with keys ["1","2"], every view whose tag is neither
            // "1" nor "2" is disabled and dimmed.
            if (!keyIds.contains(String.valueOf(view.getTag()))) {
                view.setEnabled(false);
                view.setAlpha(0.3f);
            }
        }
    }

    @OnClick({R2.id.switch_btn, R2.id.switch_on_btn, R2.id.switch_off_btn, R2.id.iv_swing_wind, R2.id.iv_wind_speed, R2.id.iv_mode, R2.id.iv_timing, R2.id.iv_anion, R2.id.iv_sleep})
    public void onViewClicked(View view) {
        // A regular remote always sends the tapped tag; a learned remote sends only tags found in
        // keyIds and otherwise shows a toast.
        if (infraredInfoBean.getRemoteType() == 0) {
            remoteControl(infraredInfoBean.getKkDeviceType(), String.valueOf(view.getTag()), infraredInfoBean.getRemoteId());
            // The key is sent before the tag flips: a tag of "1" sends "1" and then becomes
            // SWITCH_OFF, so the next press sends that value; with manufacturerId 1 the tag never
            // changes.
            if (infraredInfoBean.getManufacturerId() != 1) {
                if (view == switchBtn) {
                    if (view.getTag().equals(SWITCH_ON)) {
                        view.setTag(SWITCH_OFF);
                    } else {
                        view.setTag(SWITCH_ON);
                    }
                }
            }
        } else {
            if (keyIds != null && keyIds.contains(String.valueOf(view.getTag()))) {
                remoteControl(infraredInfoBean.getKkDeviceType(), String.valueOf(view.getTag()), infraredInfoBean.getRemoteId());
            } else {
                ToastUtils.showToast(getActivity(), "该控制键未学习!");
            }
        }
    }

}
