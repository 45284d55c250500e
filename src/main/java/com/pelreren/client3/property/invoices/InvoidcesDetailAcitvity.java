/*
 * Shows the total and title of the charges chosen on the list screen, which arrive as a
 * Serializable "InvoicesInfo" extra. When the user confirms, it posts the house code and the
 * chosen item ids to the open endpoint. If the response code is 10000, it sets result 100, starts
 * the success screen and finishes; otherwise it shows the server's message.
 */
package com.pelreren.client3.property.invoices;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import com.pelreren.base.BaseActivity;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.property.model.invoices.InvoicesInfo;
import com.pelreren.client3.property.model.invoices.InvoidceDetailResult;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * @Title: InvoidcesDetailAcitvity
 * @Description: 填写发票信息
 */
public class InvoidcesDetailAcitvity extends BaseActivity {

    //文本显示
    private TextView  tv_money;
    private TextView  tv_hint_other;
    private TextView  tv_invoideces_title;
    /**
     * Built from a string resource; no spans are added here.
     */
    private SpannableString msp;
    //金额
    private double totalMoney;
    //传递过来的发票信息
    private InvoicesInfo info;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_open_invoices_info);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        tv_money = (TextView)findViewById(R.id.tv_money);
        tv_hint_other = (TextView)findViewById(R.id.tv_hint_other);
        tv_invoideces_title = (TextView)findViewById(R.id.tv_invoideces_title);
        msp = new SpannableString(getString(R.string.invoides_msp));
        tv_hint_other.setText(msp);
    }

    @Override
    public void initData() {
        setTitle("开票信息");
        // If the extra is missing, info stays null and the money and title views keep their layout
        // defaults.
        info = (InvoicesInfo)getIntent().getSerializableExtra("InvoicesInfo");
        if (info != null) {
            totalMoney =info.getTotalMoney();
            // The "#0.00" pattern always gives two decimals and at least one integer digit, e.g. 5
            // becomes "5.00" and 0.5 becomes "0.50".
            tv_money.setText(String.valueOf(new DecimalFormat("#0.00").format(totalMoney)));
            tv_invoideces_title.setText(info.getTitle());
        }
    }

    /**
     * 确定
     *
     * @param view
     */
    public void onCommentClick(View view) {

        loadingDialog.showDialog();
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("houseCode", SelletorApplication.Instance().getUserInfo().getMainHouseCode());
        // The item ids are the selection made on the list screen.
        param.put("items", info.getItemIds());
        HttpClient.post("ghome/invoice/open.do", param, new SimpleHttpListener<InvoidceDetailResult>() {
            @Override
            public void onSucceed(InvoidceDetailResult result) {
                optionData(result);
            }

            @Override
            public void onFailed(InvoidceDetailResult result) {
                loadingDialog.closeDialog();
                showToast(result.getDesc(), result.getCode());
            }
        });
    }

    /**
     * 处理开票结果
     *
     * @param result
     */
    private void optionData(InvoidceDetailResult result) {
        loadingDialog.closeDialog();
        if (result.getCode() == 10000) {
            Intent intent = new Intent();
            intent.setClass(InvoidcesDetailAcitvity.this, InvoidesSuccessActivity.class);
            // The result is set before finishing, so the list screen receives 100 and closes too.
            setResult(100);
            startActivity(intent);
            finish();
        } else {
            showToast(result.getDesc(), result.getCode());
        }
    }
}
