/*
 * Guides the user to join the gateway's own Wi-Fi network before AP configuration. It derives the
 * network name and password from the MAC address passed in the intent and shows them. Each time
 * the screen resumes it asks for location permission, then compares the connected SSID with the
 * expected name and sets the button text to match. The next button either opens
 * GatewayAPConfigActivity when connected, or copies the password and opens the system Wi-Fi
 * settings.
 */
package com.pelreren.iehp.smart.shkit.activity.home.gateway;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrozo.iehp.pelreren.iehp.util.ToolUtils;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.bean.GatewayApConfigBean;
import com.pelreren.iehp.smart.shkit.util.WifiUtils;
import com.pelreren.iehp.smart.shkit.view.TitleBar;

public class GatewayConnectWifiActivity extends BaseActivity {


    @BindView(R2.id.titlebar)
    TitleBar titlebar;
    @BindView(R2.id.device_wifi_name_tv)
    TextView deviceWifiNameTv;
    @BindView(R2.id.device_wifi_pwd_tv)
    TextView deviceWifiPwdTv;
    @BindView(R2.id.next_btn)
    Button nextBtn;
    private GatewayApConfigBean gatewayApConfigBean;
    /**
     * Starts empty, so until the permission callback reads an SSID the button takes the
     * copy-and-connect path.
     */
    private String wifiName = "";


    @Override
    public int getLayoutId() {
        return R.layout.activity_gateway_connect_wifi;
    }

    @Override
    public void initView() {
        titlebar.setVisiable(R.id.iv_back);
        titlebar.setTitle("连接到网关wifi");
        titlebar.setOnclick(id -> {
            if (id == R.id.iv_back) {
                finish();
            }
        });
        gatewayApConfigBean = (GatewayApConfigBean) getIntent().getSerializableExtra("gatewayApConfigBean");
        // Both strings keep the MAC from index 8 on: for a 12-character MAC "AABBCCDDEEFF" that is
        // "EEFF", added to a fixed prefix.
        deviceWifiNameTv.setText("Selletor_Gw".concat(gatewayApConfigBean.getMacAddress().substring(8)));
        deviceWifiPwdTv.setText("Selletor".concat(gatewayApConfigBean.getMacAddress().substring(8)));
        WifiUtils.init(this);

    }

    @Override
    public void initData() {
        nextBtn.setText("复制密码,去连接网关wifi");

    }

    @Override
    protected void onResume() {
         //连接到wifi  需要定位权限
        String[] PERMISSIONS = {
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        };
        // Asked on every resume, so the connection check can run again when the user comes back
        // from the Wi-Fi settings.
        requestLocPermission("定位", PERMISSIONS);


        super.onResume();
    }

    @OnClick(R2.id.next_btn)
    public void onViewClicked() {

        // wifiName is only set by the permission callback, so the check uses the state seen at the
        // last resume.
        if (wifiName.equals(deviceWifiNameTv.getText().toString())) {
            Intent intent = new Intent(GatewayConnectWifiActivity.this, GatewayAPConfigActivity.class);
            intent.putExtra("gatewayApConfigBean", gatewayApConfigBean);
            startActivity(intent);
        } else {
            //复制到剪切板

            ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

            // Copying the password lets the user paste it in the system Wi-Fi screen that opens
            // next.
            cmb.setPrimaryClip(ClipData.newPlainText("Label", deviceWifiPwdTv.getText().toString()));

            startActivity(new Intent(
                    android.provider.Settings.ACTION_WIFI_SETTINGS));
        }


    }


    @Override
    protected void onLocPermissionGranted(int requestCode) {

        // Without a Wi-Fi connection the SSID is reset, so a later click will not move on to AP
        // configuration.
        if (ToolUtils.getNetWorkType(this) != ToolUtils.NetWorkType.NETWORK_WIFI) {
            wifiName = "";
            nextBtn.setText("复制密码,去连接网关wifi");
        } else {

            // The SSID returned by WifiUtils must match the shown name exactly, including case, to
            // count as connected.
            wifiName = WifiUtils.getInstance().getConnectedSSID(this);
            if (wifiName.equals(deviceWifiNameTv.getText().toString())) {
                nextBtn.setText("已连接网关wifi");
            } else {

                nextBtn.setText("复制密码,去连接网关wifi");
            }
        }
    }
}
