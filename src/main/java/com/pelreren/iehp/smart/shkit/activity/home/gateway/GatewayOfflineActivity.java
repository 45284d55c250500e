/*
 * Explains what to do when a gateway is missing or a sub-gateway is offline. subGwFlag from the
 * intent chooses the title, the tip text and which gateway model list the add button opens.
 */
package com.pelreren.iehp.smart.shkit.activity.home.gateway;

import android.widget.Button;
import android.widget.TextView;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.view.TitleBar;

/**
 * 网关未添加/子网关离线时的提示页：说明处理办法，并进入网关型号选择重新添加
 */
public class GatewayOfflineActivity extends BaseActivity {

    //是否子网关离线（来自离线子网关列表）
    private boolean subGwFlag;

    @Override
    public int getLayoutId() {
        return R.layout.activity_gateway_offline;
    }

    @Override
    public void initView() {
        // Defaults to false, the main-gateway case, when the extra is absent.
        subGwFlag = getIntent().getBooleanExtra("subGwFlag", false);
        TitleBar titlebar = findViewById(R.id.titlebar);
        titlebar.setVisiable(R.id.iv_back);
        titlebar.setTitle(subGwFlag ? getString(R.string.str_sub_gateway_offline) : getString(R.string.str_add_gateway));
        titlebar.setOnclick(id -> {
            if (id == R.id.iv_back) {
                finish();
            }
        });
        TextView tvTip = findViewById(R.id.tv_tip);
        tvTip.setText(subGwFlag ? R.string.gateway_offline_sub_tip : R.string.gateway_offline_tip);
        Button btnAdd = findViewById(R.id.btn_add_gateway);
        btnAdd.setOnClickListener(v -> {
            // true opens SUB_GATEWAY_LIST_TYPE, false opens MAIN_GATEWAY_LIST_TYPE.
            SelectGatewayModelActivity.actionStart(this, subGwFlag
                    ? SelectGatewayModelActivity.SUB_GATEWAY_LIST_TYPE
                    : SelectGatewayModelActivity.MAIN_GATEWAY_LIST_TYPE);
            // Closes this tip so that back from model selection skips it.
            finish();
        });
    }

    @Override
    public void initData() {
    }
}
