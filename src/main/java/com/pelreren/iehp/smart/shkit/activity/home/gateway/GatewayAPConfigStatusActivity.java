/*
 * Shows the result of gateway Wi-Fi setup from the intent's bean. Status 0 shows the success image
 * and hides retry; any other status shows the failure image, the stored message and a retry
 * button. Retry reopens GatewayAPConfigTipActivity with the same bean. The title-bar back button
 * and the system back key share one handler, which goes to MainKitActivity on success and to
 * GatewayNetworkConfigActivity on failure. Every one of these navigations uses
 * FLAG_ACTIVITY_CLEAR_TOP and finishes this screen.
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
import com.pelreren.iehp.smart.shkit.activity.MainKitActivity;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.bean.GatewayApConfigBean;
import com.pelreren.iehp.smart.shkit.view.TitleBar;

public class GatewayAPConfigStatusActivity extends BaseActivity {

    @BindView(R2.id.titlebar)
    TitleBar titlebar;
    @BindView(R2.id.failText)
    TextView failText;
    @BindView(R2.id.statusImg)
    ImageView statusImg;
    @BindView(R2.id.retryBtn)
    Button retryBtn;
    /**
     * Arrives with status and errorMsg set; status decides both the view state and where back
     * leads.
     */
    private GatewayApConfigBean gatewayApConfigBean;

    @Override
    public void initView() {
        titlebar.setTitle(R.string.gh_black_status);
        titlebar.setVisiable(R.id.backLayout);
        titlebar.setOnclick((resId) -> {
            if (resId == R.id.backLayout) {
                backClick();
            }
        });

        gatewayApConfigBean = (GatewayApConfigBean) getIntent().getSerializableExtra("gatewayApConfigBean");
        // Also shown on success, where the message is the success text.
        failText.setText(gatewayApConfigBean.getErrorMsg());
        if (gatewayApConfigBean.getStatus() != 0) {
            statusImg.setBackgroundResource(R.mipmap.smarthome_router_failure);
            retryBtn.setVisibility(View.VISIBLE);
            retryBtn.setText(R.string.newparentCMT);
        } else {
            statusImg.setBackgroundResource(R.mipmap.smarthome_router_success);
            retryBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_gateway_fail;
    }


    @OnClick({R2.id.retryBtn})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.retryBtn) {
            // With FLAG_ACTIVITY_CLEAR_TOP, if the tip screen is already in the task, the screens
            // above it are closed instead of a new copy being stacked.
            Intent intent = new Intent(this, GatewayAPConfigTipActivity.class);
            intent.putExtra("gatewayApConfigBean", gatewayApConfigBean);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }


    @Override
    public void onBackPressed() {
        backClick();
    }


    private void backClick() {
        if (gatewayApConfigBean.getStatus() == 0) {
            Intent intent = new Intent(GatewayAPConfigStatusActivity.this, MainKitActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent(this, GatewayNetworkConfigActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("gatewayApConfigBean", gatewayApConfigBean);
            startActivity(intent);
            finish();
        }

    }
}
