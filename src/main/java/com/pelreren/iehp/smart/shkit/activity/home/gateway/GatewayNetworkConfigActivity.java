/*
 * Collects the home Wi-Fi name and password for gateway network setup. initData fills the fields
 * from the GatewayApConfigBean in the intent. If that bean has no SSID and the phone is on Wi-Fi,
 * it uses the connected network's name instead. The next button writes the trimmed SSID and the
 * raw password into that bean and passes it to GatewayAPConfigTipActivity under the same
 * gatewayApConfigBean key.
 */
package com.pelreren.iehp.smart.shkit.activity.home.gateway;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import com.garrozo.iehp.pelreren.iehp.util.ToolUtils;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.bean.GatewayApConfigBean;
import com.pelreren.iehp.smart.shkit.util.WifiUtils;
import com.pelreren.iehp.smart.shkit.view.TitleBar;

/**
 * 网关配网：输入网关要连接的家庭wifi名称和密码，写入配网数据后进入AP配网提示
 */
public class GatewayNetworkConfigActivity extends BaseActivity {

    /**
     * Comes from the intent in initData and must be present there, because it is dereferenced
     * straight away.
     */
    private GatewayApConfigBean gatewayApConfigBean;
    private EditText etWifiName;
    private EditText etWifiPwd;

    @Override
    public int getLayoutId() {
        return R.layout.activity_gateway_network_config;
    }

    @Override
    public void initView() {
        TitleBar titlebar = findViewById(R.id.titlebar);
        titlebar.setVisiable(R.id.iv_back);
        titlebar.setTitle("网关配网");
        titlebar.setOnclick(id -> {
            if (id == R.id.iv_back) {
                finish();
            }
        });
        etWifiName = findViewById(R.id.et_wifi_name);
        etWifiPwd = findViewById(R.id.et_wifi_psw);
        Button nextBtn = findViewById(R.id.next_btn);
        nextBtn.setOnClickListener(v -> onNextClick());
        // Set up here so that initData can call WifiUtils.getInstance() afterwards.
        WifiUtils.init(this);
    }

    @Override
    public void initData() {
        // Uses etWifiName and etWifiPwd, so it relies on initView having run first.
        gatewayApConfigBean = (GatewayApConfigBean) getIntent().getSerializableExtra("gatewayApConfigBean");
        //配网失败返回时保留已输入的wifi信息
        if (!TextUtils.isEmpty(gatewayApConfigBean.getWifiSsid())) {
            etWifiName.setText(gatewayApConfigBean.getWifiSsid());
            etWifiPwd.setText(gatewayApConfigBean.getWifiPwd());
        } else if (ToolUtils.getNetWorkType(this) == ToolUtils.NetWorkType.NETWORK_WIFI) {
            etWifiName.setText(WifiUtils.getInstance().getConnectedSSID(this));
        }
    }

    private void onNextClick() {
        String ssid = etWifiName.getText().toString().trim();
        if (TextUtils.isEmpty(ssid)) {
            // An empty or blank name shows the field's hint as the message and stops. The password
            // may be empty.
            showToast(etWifiName.getHint().toString());
            return;
        }
        gatewayApConfigBean.setWifiSsid(ssid);
        // Not trimmed, unlike the SSID, so leading or trailing spaces in the password are kept.
        gatewayApConfigBean.setWifiPwd(etWifiPwd.getText().toString());
        Intent intent = new Intent(this, GatewayAPConfigTipActivity.class);
        intent.putExtra("gatewayApConfigBean", gatewayApConfigBean);
        startActivity(intent);
    }
}
