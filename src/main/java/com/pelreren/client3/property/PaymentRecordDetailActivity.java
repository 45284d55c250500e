/*
 * Displays one paid bill. It reads the title, billType and payId extras that PaymentRecordActivity
 * passes on an item click. It posts billType and payId to getPaidBillInfo.do. On success it fills
 * the amount, month, address, payment channel, date and order number views, plus a non-scrolling
 * list of line items. If either id is empty, the activity closes without sending a request.
 */
package com.pelreren.client3.property;

import android.widget.TextView;

import com.pelreren.base.BaseActivity;
import com.pelreren.client3.R;
import com.pelreren.client3.property.adapter.Property3DetailItemAdapter;
import com.pelreren.client3.property.model.Property3HistoryDetailResult;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.util.StringUtil;
import com.pelreren.lib3.view.NoScrollListView;

import java.util.HashMap;
import java.util.Map;

public class PaymentRecordDetailActivity extends BaseActivity {
    @Override
    public void initView() {
        setContentView(R.layout.activity_record_detail);
    }

    @Override
    public void initData() {
        // The title is applied before validation, so it is set even if the activity then finishes.
        setTitle(getIntent().getStringExtra("title"));
        String billType = getIntent().getStringExtra("billType");
        String payId = getIntent().getStringExtra("payId");
        // Both ids are needed for the request, and the return stops the request from being sent
        // after finish.
        if (StringUtil.isEmpty(billType) || StringUtil.isEmpty(payId)) {
            finish();
            return;
        }
        loadingDialog.showDialog();

        Map<String, Object> param = new HashMap<>();
        param.put("billType", billType);
        param.put("payId", payId);
        HttpClient.post("payment/house/getPaidBillInfo.do", param, new
                SimpleHttpListener<Property3HistoryDetailResult>() {
            @Override
            public void onSucceed(Property3HistoryDetailResult result) {
                setDetailData(result);


            }

            @Override
            public void onFailed(Property3HistoryDetailResult result) {
                loadingDialog.closeDialog();
                showToast(result.getDesc(), result.getCode());

            }
        });


    }

    private void setDetailData(Property3HistoryDetailResult result) {
        loadingDialog.closeDialog();
        // Only code 10000 counts as success. A null result body only shows a toast and leaves the
        // layout's default text in place.
        if (result.getCode() == 10000) {
            if (result.getResult() == null) {
                showToast("缴费详情为空");
                return;
            }
            ((TextView) findViewById(R.id.tv_amount)).setText(result.getResult().getAmount());
            ((TextView) findViewById(R.id.tv_month)).setText("(" + result.getResult().getAppBillDate() + ")");
            ((TextView) findViewById(R.id.tv_address)).setText(result.getResult().getHouseName());
            ((TextView) findViewById(R.id.tv_pay_type)).setText("支付方式：" + result.getResult().getChineseChannel());
            ((TextView) findViewById(R.id.tv_pay_date)).setText("支付时间：" + result.getResult().getPayDate());
            ((TextView) findViewById(R.id.tv_pay_order_no)).setText(result.getResult().getChannelOrderNo());
            ((NoScrollListView) findViewById(R.id.lv_item)).setAdapter(new Property3DetailItemAdapter(this, result.getResult().getItemList()));

        } else {
            showToast(result.getDesc(), result.getCode());

        }
    }
}
