/*
 * Shows a gateway's MAC address and binding state from the GatewayApConfigBean passed in the
 * intent. initView reads the bean, and initData then uses it to format the MAC and switch the
 * background and the visibility of the label and button. For an unbound gateway the next button
 * passes the same bean on to GatewayNetworkConfigActivity.
 */
package com.pelreren.iehp.smart.shkit.activity.home.gateway;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.bean.GatewayApConfigBean;
import com.pelreren.iehp.smart.shkit.view.TitleBar;

public class GatewayDetailActivity extends BaseActivity {


    @BindView(R2.id.titlebar)
    TitleBar titlebar;
    @BindView(R2.id.img_bg)
    ImageView imgBg;
    @BindView(R2.id.tv_mac)
    TextView tvMac;
    @BindView(R2.id.tv_bind)
    TextView tvBind;
    @BindView(R2.id.next_btn)
    Button nextBtn;
    private GatewayApConfigBean gatewayApConfigBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_gateway_detali;
    }

    @Override
    public void initView() {
        titlebar.setVisiable(R.id.iv_back);
        titlebar.setTitle("网关详情");
        titlebar.setOnclick(id -> {
            if (id == R.id.iv_back) {
                finish();
            }
        });
        // initData reads this bean right away, so the intent must carry it.
        gatewayApConfigBean = (GatewayApConfigBean) getIntent().getSerializableExtra("gatewayApConfigBean");
    }

    @Override
    public void initData() {

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("MAC:  ");

        // Copies the MAC two characters at a time with a colon after each pair; the length must be
        // even, or the last append reaches past the end.
        for (int i = 0; i < gatewayApConfigBean.getMacAddress().length(); i += 2) {
            stringBuilder.append(gatewayApConfigBean.getMacAddress(), i, i + 2);
            stringBuilder.append(":");
        }


        // Removes the trailing colon: "AABBCCDDEEFF" becomes "MAC:  AA:BB:CC:DD:EE:FF".
        tvMac.setText(stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1));

        // A bound gateway shows the bound label and hides the next button, so only unbound
        // gateways can move on to network setup.
        if (gatewayApConfigBean.isGatewayBind()) {
            // 绑定
            tvBind.setVisibility(View.VISIBLE);
            nextBtn.setVisibility(View.GONE);
            imgBg.setBackgroundResource(R.mipmap.icon_gateway_bg_bind);
        } else {
            //未绑定
            tvBind.setVisibility(View.GONE);
            nextBtn.setVisibility(View.VISIBLE);

            imgBg.setBackgroundResource(R.mipmap.icon_gateway_bg_unbind);

        }
    }

    @OnClick({R2.id.next_btn})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.next_btn) {
            Intent intent = new Intent(GatewayDetailActivity.this, GatewayNetworkConfigActivity.class);
            intent.putExtra("gatewayApConfigBean", gatewayApConfigBean);
            startActivity(intent);
        }
    }


}
