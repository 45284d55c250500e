/*
 * Shows a setup tip with a title bar and a next button. The intent's bean is passed on unchanged
 * to GatewayConnectWifiActivity when next is tapped, and back just finishes.
 */
package com.pelreren.iehp.smart.shkit.activity.home.gateway;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.bean.GatewayApConfigBean;
import com.pelreren.iehp.smart.shkit.view.TitleBar;

public class GatewayAPConfigTipActivity extends BaseActivity {

    @BindView(R2.id.titlebar)
    TitleBar titlebar;
    /**
     * Read in initData and only forwarded; it is null if the extra is absent.
     */
    private GatewayApConfigBean gatewayApConfigBean;
    @Override
    public void initView() {
        titlebar.setVisiable(R.id.backLayout);
        titlebar.setTitle("添加网关");
        titlebar.setOnclick((resId) -> {
            if (resId == R.id.backLayout) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        gatewayApConfigBean = (GatewayApConfigBean) getIntent().getSerializableExtra("gatewayApConfigBean");
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_gateway_ap_config_tip;
    }

    @OnClick(R2.id.nextBtn)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.nextBtn) {
            // This screen is not finished, so back from the next screen returns here.
            Intent intent = new Intent(this, GatewayConnectWifiActivity.class);
            intent.putExtra("gatewayApConfigBean", gatewayApConfigBean);
            startActivity(intent);
        }
    }
}
