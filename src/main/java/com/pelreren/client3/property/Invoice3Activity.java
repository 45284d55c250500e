/*
 * Shows the electronic-invoice tab of a two-tab property screen and routes the user from there.
 * Checking the payment tab replaces this activity with Property3Activity. onInvoiceClick opens the
 * invoice list. onHistoryClick builds an encoded query string from the user's main house code and
 * opens it in an H5 page. The tab bar is the one Property3Activity sets up, but here the invoice
 * tab is pre-checked and drawn larger.
 */
package com.pelreren.client3.property;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.pelreren.base.BaseActivity;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.h5.PelreRenH5Activity;
import com.pelreren.client3.property.invoices.InvoicesListActivity;
import com.pelreren.client3.property.model.PropertyConfig;
import com.pelreren.lib3.http.rsa.Des3_g;
import com.pelreren.lib3.http.rsa.HttpUtil;

public class Invoice3Activity extends BaseActivity {
    @Override
    public void initView() {
        setContentView(R.layout.activity_invoice3);
        this.findViewById(R.id.tv_history).setVisibility(View.GONE);
        RadioGroup radioGroup = (RadioGroup) findViewById(R.id.rg_property);
        RadioButton rb_property = (RadioButton) findViewById(R.id.rb_property);
        RadioButton rb_invoice = (RadioButton) findViewById(R.id.rb_invoice);
        rb_property.setText("我要缴费");
        rb_invoice.setText("电子发票");
        // The tab is checked before the listener is attached on the next lines, so this initial
        // selection does not trigger the navigation below.
        rb_invoice.setChecked(true);
        rb_property.setTextSize(18f);
        rb_invoice.setTextSize(25f);
        radioGroup.setVisibility(View.VISIBLE);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_property) {//跳转到物业缴费
                    Intent intent = new Intent();
                    intent.setClass(Invoice3Activity.this, Property3Activity.class);
                    startActivity(intent);
                    // Finishing here makes the two tab activities replace each other instead of
                    // stacking on the back stack.
                    finish();
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    public void onInvoiceClick(View view) {
        Intent intent = new Intent();
        intent.setClass(this, InvoicesListActivity.class);
        startActivity(intent);
    }

    public void onHistoryClick(View v) {
        // Only the first element of the device info array is used, as the tail of the v parameter.
        String[] deviceInfo = initDeviceInfo();
        String tmpData = null;

        StringBuilder stringBuilder = new StringBuilder();
        String url = null;
        try {
            StringBuilder shopCarBuilder = new StringBuilder();
            shopCarBuilder.append("{");
            // Produces text such as {houseCode:"H1"}, with the key left unquoted, from the main
            // house code of the current user.
            shopCarBuilder.append("houseCode:").append("\"").append(SelletorApplication.Instance().getUserInfo().getMainHouseCode()).append("\"}");
            // The payload is encoded with Des3_g and HttpUtil.DES_KEY, and the result is sent as
            // the p query parameter.
            tmpData = Des3_g.encode(shopCarBuilder.toString(), HttpUtil.DES_KEY);
            stringBuilder.append("p=").append(tmpData);
            stringBuilder.append("&v=enjoy_link|ghome|").append(deviceInfo[0]);
            stringBuilder.append("&shareType=").append("pelreren_share");
            // For example, this gives
            // ELECTRONIC_INVOICES?p=<encoded>&v=enjoy_link|ghome|<device>&shareType=pelreren_share.
            url = PropertyConfig.ELECTRONIC_INVOICES + "?" + stringBuilder.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        PelreRenH5Activity.startH5Activity(this, url, false, true);
    }

}
