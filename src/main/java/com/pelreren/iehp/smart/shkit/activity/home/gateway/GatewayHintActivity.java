/*
 * Shows a hint screen shown before adding a gateway, driven by an int "type" and a serialized
 * Device taken from the launching Intent. initData chooses the title, picture and tip visibility
 * from those extras. The click handlers later reuse the same device, so they depend on initData
 * having run and on the extra being present. The title bar's right action either scans a serial
 * with the camera or opens GatewayDetailActivity. The Next button hands type, icon and model on to
 * SearchActivity.
 */
package com.pelreren.iehp.smart.shkit.activity.home.gateway;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.pelreren.iehp.imageloader.config.SingleConfig;
import com.android.pelreren.iehp.imageloader.loader.ImageLoader;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.activity.home.SearchActivity;
import com.pelreren.iehp.smart.shkit.activity.scan.MipcaCaptureActivity;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.bean.GatewayApConfigBean;
import com.pelreren.iehp.smart.shkit.view.TitleBar;
import com.pelreren.iehp.smart.shlib.bean.Device;

public class GatewayHintActivity extends BaseActivity {


    @BindView(R2.id.titlebar)
    TitleBar titlebar;
    @BindView(R2.id.btnNext)
    Button btnNext;
    @BindView(R2.id.deviceImg)
    ImageView deviceImg;


    @BindView(R2.id.textTip)
    TextView textTip;

    /**
     * Zero selects the device-specific presentation in initData, and any other value selects the
     * generic gateway one; it is passed on unchanged to SearchActivity.
     */
    private int type = 0;
    /**
     * Set from the "device" extra; initData and both click handlers dereference it without a null
     * check.
     */
    private Device device;


    @Override
    public int getLayoutId() {
        return R.layout.activity_gateway_hint;
    }

    @Override
    public void initView() {
        titlebar.setVisiable(R.id.ivCancel);
        titlebar.setOnclick(new TitleBar.OnclickInterface() {
            @Override
            public void onClick(int id) {
                if (id == R.id.ivCancel) {
                    finish();
                } else if (id == R.id.tv_right) {


                    // A null or empty serial counts as unknown; the camera permission result
                    // arrives later through onLocPermissionGranted.
                    if (TextUtils.isEmpty(device.getDeviceSn())) {
                        // no serial known yet: scan it with the camera
                        requestLocPermission("摄像头", new String[]{Manifest.permission.CAMERA});

                    } else {
                        Intent intent = new Intent(GatewayHintActivity.this, GatewayDetailActivity.class);


                        GatewayApConfigBean gatewayApConfigBean = new GatewayApConfigBean();
                        // The device serial is carried as the MAC address of the AP configuration
                        // bean for the detail screen.
                        gatewayApConfigBean.setMacAddress(device.getDeviceSn());
                        intent.putExtra("gatewayApConfigBean", gatewayApConfigBean);


                        startActivity(intent);
                    }

                }

            }
        });


    }

    /**
     * Called back by the base class once the camera permission requested above is granted; it
     * opens the scanner in its add-gateway mode.
     */
    @Override
    protected void onLocPermissionGranted(int requestCode) {
        Intent intent = new Intent(this, MipcaCaptureActivity.class);
        intent.putExtra("PageType", MipcaCaptureActivity.ADD_GATEWAY);
        startActivity(intent);
    }

    @Override
    public void initData() {
        // A missing extra yields 0, the device-specific branch.
        type = getIntent().getIntExtra("type", 0);
        device = (Device) getIntent().getSerializableExtra("device");


        if (type == 0) {
            // An empty model description falls back to the generic gateway title string.
            if (TextUtils.isEmpty(device.getModelNameDesc())) {
                titlebar.setTitle(getString(R.string.gateway));
            } else {
                titlebar.setTitle(device.getModelNameDesc());
            }
            // Only this model string, compared ignoring case, gets the right-side text action; for
            // every other model the right view is hidden, so its click branch cannot fire.
            if (device.getDeviceModelStr().equalsIgnoreCase("GEM_GATEWAY_V2.0")) {
                titlebar.setRightText("使用ap配网");
            } else {
                titlebar.setGone(R.id.tv_right);
            }

            textTip.setVisibility(View.GONE);


            // A null or empty picture URL shows the static camera image as background; otherwise
            // the same image serves as placeholder and error image while loading.
            if (!TextUtils.isEmpty(device.getIntroPic())) {
                ImageLoader.with(this).url(device.getIntroPic()).placeholder(R.mipmap.camera2).error(R.mipmap.camera2)
                        .into(deviceImg, new SingleConfig.ImageLoaderListener() {
                            @Override
                            public void onResourceReady(Drawable resource, GlideAnimation<? super Drawable> animation) {
                                int width = resource.getIntrinsicWidth();
                                int height = resource.getIntrinsicHeight();

                            }

                            @Override
                            public void onLoadStarted(Drawable placeholderDrawable) {
                            }

                            @Override
                            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            }
                        });
            } else {
                deviceImg.setBackgroundResource(R.mipmap.camera2);
            }

        } else {
            // The generic branch ignores the device's description and picture, and shows the tip
            // text that the device branch hides.
            titlebar.setTitle(getString(R.string.gateway));

            textTip.setVisibility(View.VISIBLE);
            deviceImg.setBackgroundResource(R.mipmap.gateway_show_img_new);
        }


    }

    @OnClick(R2.id.btnNext)
    public void onViewClicked(View view) {
        // The id check matters only if the method is bound to more views; for now the binding
        // attaches it to btnNext alone.
        if (view.getId() == R.id.btnNext) {
            Intent intent = new Intent(this, SearchActivity.class);
            intent.putExtra("type", type);
            // Icon path and model name come from the device, so Next also requires the device
            // extra.
            intent.putExtra("gwIconPath", device.getHomePageIcon());
            intent.putExtra("gwDeviceModelName", device.getDeviceModelStr());
            startActivity(intent);

        }
    }
}
