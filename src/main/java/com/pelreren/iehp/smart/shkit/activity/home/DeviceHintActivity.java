/*
 * Shows a device-initialization hint screen with the device picture and an optional serial number,
 * then routes the user into pairing when Next is pressed. start() packs the device attributes into
 * intent extras, and initView and initData read them back into fields. A device with agreementId 1
 * that is not a sub-gateway first fetches the family's sub-gateway list. A non-empty list sends
 * the user to the gateway chooser; otherwise gotoPair runs. gotoPair opens either SearchActivity
 * or a pairing plugin carrying a Device bean built from these fields, and every route finishes
 * this screen.
 */
package com.pelreren.iehp.smart.shkit.activity.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.pelreren.iehp.imageloader.config.SingleConfig;
import com.android.pelreren.iehp.imageloader.loader.ImageLoader;
import com.syvito.base.PluginLoadActivity;
import com.syvito.utils.CommonHelper;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.activity.home.pair.AddDeviceGateWayChoseActivity;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.view.TitleBar;
import com.pelreren.iehp.smart.shlib.bean.Device;
import com.pelreren.iehp.smart.shlib.bean.GetFamilySubGwListBean;
import com.pelreren.iehp.smart.shlib.callback.GetFamilySubGwListCallBack;
import com.pelreren.iehp.smart.shlib.constants.DeviceType;
import com.pelreren.iehp.smart.shlib.service.GatewayService;

public class DeviceHintActivity extends BaseActivity {
    @BindView(R2.id.titlebar)
    TitleBar titlebar;
    @BindView(R2.id.device_img)
    ImageView deviceImg;
    @BindView(R2.id.tv_sn)
    TextView tvSn;
    @BindView(R2.id.next_btn)
    Button next_btn;
    @BindView(R2.id.cb_ok)
    CheckBox cb_ok;
    @BindView(R2.id.tv_ok_tip)
    TextView tv_ok_tip;
    String deviceName;
    String introPic;
    private int deviceType;
    private int deviceModel;
    private int agreementId;
    private int manufacturerId;
    private int type;
    /**
     * initData overwrites this with the extra, which may be null; each use goes through
     * TextUtils.isEmpty, so null and empty are treated alike.
     */
    private String deviceSn="";

    /**
     * Each shorter overload forwards to the full one, defaulting type to 0 and isReset to false.
     */
    public static void start(Context context, int deviceType, int deviceModel, int agreementId, int manufacturerId, String deviceName, String deviceSn, String introPic) {
        start(context, deviceType, deviceModel, agreementId, manufacturerId, deviceName, deviceSn, introPic, 0, false);
    }

    public static void start(Context context, int deviceType, int deviceModel, int agreementId, int manufacturerId, String deviceName, String deviceSn, String introPic, boolean isReset) {
        start(context, deviceType, deviceModel, agreementId, manufacturerId, deviceName, deviceSn, introPic, 0, isReset);
    }

    public static void start(Context context, int deviceType, int deviceModel, int agreementId, int manufacturerId, String deviceName, String deviceSn, String introPic, int type) {
        start(context, deviceType, deviceModel, agreementId, manufacturerId, deviceName, deviceSn, introPic, type, false);
    }

    public static void start(Context context, int deviceType, int deviceModel, int agreementId, int manufacturerId, String deviceName, String deviceSn, String introPic, int type, boolean isReset) {
        Intent starter = new Intent(context, DeviceHintActivity.class);
        starter.putExtra("deviceType", deviceType);
        starter.putExtra("deviceModel", deviceModel);
        starter.putExtra("deviceName", deviceName);
        starter.putExtra("agreementId", agreementId);
        starter.putExtra("manufacturerId", manufacturerId);
        starter.putExtra("isReset", isReset);
        starter.putExtra("deviceSn", deviceSn);
        // An empty introPic is left out of the intent, so initView reads null and shows the
        // default image.
        if (!TextUtils.isEmpty(introPic))
            starter.putExtra("introPic", introPic);
        // Only type 1 is put in the intent; for any other value the extra is absent and initView's
        // default of 1 applies.
        if (type == 1) {
            starter.putExtra("type", type);
        }
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_device_hint;
    }

    @Override
    public void initView() {
        titlebar.setVisiable(R.id.iv_titlebar_action_lef);
        titlebar.setOnclick(viewId -> {
            if (viewId == R.id.iv_titlebar_action_lef) {
                DeviceHintActivity.this.finish();
            }
        });
        // When the checkbox is visible, Next is enabled exactly while it is ticked.
        cb_ok.setOnCheckedChangeListener((buttonView, isChecked) -> {
            next_btn.setEnabled(cb_ok.isChecked());
        });

        deviceName = getIntent().getStringExtra("deviceName");
        introPic = getIntent().getStringExtra("introPic");
        deviceType = getIntent().getIntExtra("deviceType", 0);
        deviceModel = getIntent().getIntExtra("deviceModel", 0);
        // A missing agreementId or manufacturerId reads as 1, while deviceType and deviceModel
        // read as 0.
        agreementId = getIntent().getIntExtra("agreementId", 1);
        manufacturerId = getIntent().getIntExtra("manufacturerId", 1);

        this.type = getIntent().getIntExtra("type", 1);


        titlebar.setTitle("设备初始化");

        // For agreementId 2 the user must tick the confirmation box before Next works. Other
        // agreements hide the box and leave Next as the layout sets it.
        if (agreementId == 2) {
            next_btn.setEnabled(false);
            cb_ok.setVisibility(View.VISIBLE);
            tv_ok_tip.setVisibility(View.VISIBLE);
        } else {
            cb_ok.setVisibility(View.GONE);
            tv_ok_tip.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(introPic)) {
            deviceImg.setBackgroundResource(R.mipmap.ic_default_device);
        } else {
            // The placeholder and error drawables are both the default device image; the listener
            // callbacks do not change the view.
            ImageLoader
                    .with(this)
                    .url(introPic)
                    .placeholder(R.mipmap.ic_default_device)
                    .error(R.mipmap.ic_default_device)
                    .into(deviceImg, new SingleConfig.ImageLoaderListener() {
                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        }

                        @Override
                        public void onLoadStarted(Drawable placeholderDrawable) {
                        }

                        @Override
                        public void onResourceReady(Drawable resource, GlideAnimation<? super Drawable> glideAnimation) {
                            int intrinsicWidth = resource.getIntrinsicWidth();
                            int intrinsicHeight = resource.getIntrinsicHeight();

                        }
                    });

        }

    }

    @Override
    public void initData() {
        deviceSn = getIntent().getStringExtra("deviceSn");
        // The serial-number row is shown only when a serial number was passed in.
        if(!TextUtils.isEmpty(deviceSn)){
            tvSn.setVisibility(View.VISIBLE);
            tvSn.setText("设备Sn:"+deviceSn);
        }
    }

    @OnClick(R2.id.next_btn)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.next_btn) {
            // For example, agreementId 1 with a non-sub-gateway type checks sub-gateways first,
            // while agreementId 2, or a sub-gateway device itself, pairs directly.
            if (agreementId == 1 && deviceType != DeviceType.SUBGATEWAY) {
                checkSubGateWayCount();
            } else {
                gotoPair();
            }
        }
    }

    private void checkSubGateWayCount() {
        // Each of the three callbacks dismisses this dialog before acting.
        showLoadingDialog();
        GatewayService.getInstance().getFamilyGWList(userInfo.getCurrentFamilyId(), new GetFamilySubGwListCallBack() {
            @Override
            public void onSuccess(GetFamilySubGwListBean data) {
                dismissLoadingDialog();
                // A null payload, a null list or an empty list all mean there is no sub-gateway to
                // choose, so pairing starts directly.
                if (data.getData() == null || data.getData().getSubGWList() == null || data.getData().getSubGWList().isEmpty()) {
                    gotoPair();
                } else {
                    // The chooser receives the whole payload plus the device attributes, type and
                    // serial number, and this screen closes.
                    AddDeviceGateWayChoseActivity.start(DeviceHintActivity.this, deviceType, deviceModel, manufacturerId, agreementId, deviceName, introPic, data.getData(), type,deviceSn);
                    finish();
                }
            }

            @Override
            public void onError(Context context, GetFamilySubGwListBean data) {
                dismissLoadingDialog();
                showToastErr(data.getMsg());
            }

            @Override
            public void onFailure(int errCode, String err) {
                dismissLoadingDialog();
                showToastErr(err);
            }
        });
    }

    private void gotoPair() {
        // The target is built from the four device ids; isPlugin decides whether a pairing plugin
        // handles it or the built-in search screen does.
        final String makeTarget = CommonHelper
                .makeTarget(deviceType, deviceModel, manufacturerId, agreementId);

        if (!CommonHelper.isPlugin(CommonHelper
                .getENTER_ID_PAIR(), makeTarget)) {
            // The built-in search screen receives only type and, when present, the serial number.
            Intent intent = new Intent(this, SearchActivity.class);
            intent.putExtra("type", type);
            if(!TextUtils.isEmpty(deviceSn)){
                intent.putExtra("deviceSn",deviceSn);
            }
            startActivity(intent);
        } else {
            Bundle bundle = new Bundle();
            Device device = new Device();
            device.setDeviceType(deviceType);
            device.setDeviceModel(deviceModel);
            device.setAgreementId(agreementId);
            device.setManufacturerId(manufacturerId);
            device.setDeviceName(deviceName);
            device.setIntroPic(introPic);
            // isReset is kept in no field, so it is read from the launching intent here.
            device.setReConfigWifi(getIntent().getBooleanExtra("isReset", false));
            // The plugin reads the device from the bundle under this key, so the key must match on
            // the plugin side.
            bundle.putSerializable("GSH_KEY_DEVICE_BEAN", device);
            PluginLoadActivity.startPlugin(this, CommonHelper
                    .getENTER_ID_PAIR(), makeTarget, bundle);
        }
        // Runs after either branch, so going back does not return to this hint screen.
        finish();
    }
}
