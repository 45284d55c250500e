/*
 * Confirmation screen shown after an invoice request. Its back action builds the
 * electronic-invoice page URL: the house code is packed into a small JSON-like string, encoded
 * with Des3_g and the shared key, and sent as the p parameter. The device info goes in the v
 * parameter, and the page opens in the H5 activity.
 */
package com.pelreren.client3.property.invoices;

import android.os.Bundle;
import android.view.View;

import com.pelreren.base.BaseActivity;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.h5.PelreRenH5Activity;
import com.pelreren.client3.property.model.PropertyConfig;
import com.pelreren.lib3.http.rsa.Des3_g;
import com.pelreren.lib3.http.rsa.HttpUtil;

/**
 * @Title: InvoidesSuccessActivity
 * @Description: 提交成功状态
 */
public class InvoidesSuccessActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_open_invoices_success);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("申请成功");
    }

    @Override
    public void initData() {

    }

    /**
     * 返回点击事件
     *
     * @param view
     */
    public void onInvoidesBackClick(View view){
        // Only the first device-info entry is used, in the v parameter.
        String[] deviceInfo = initDeviceInfo();
        String urlx = null;
        try {
            // The key in the JSON-like text is unquoted; only the house code value is quoted.
            String p = Des3_g.encode("{houseCode:\"" + SelletorApplication.Instance().getUserInfo().getMainHouseCode() + "\"}", HttpUtil.DES_KEY);
            urlx = PropertyConfig.ELECTRONIC_INVOICES+ "?p=" + p + "&v=enjoy_link|ghome|"+deviceInfo[0]+"&shareType=pelreren_share";
        } catch (Exception e) {
            e.printStackTrace();
        }
        PelreRenH5Activity.startH5Activity(this, urlx, false, true);
    }
}
