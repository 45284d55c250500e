/*
 * Shows the user's parking payment history as a pull-to-refresh list that pages by the id of the
 * last record loaded. initData posts the project code and lastId. setData either rebuilds the
 * list, when lastId is "0", or appends to it, and then stores the last record's pay id for the
 * next page. onRefresh resets lastId before loading, while onLoadMore loads with it unchanged.
 * Tapping a row opens a detail screen chosen by the record's car type.
 */
package com.pelreren.client3.parking;

import com.pelreren.client3.R;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.pelreren.base.BaseActivity;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.parking.adapter.PayHistoryAdapter;
import com.pelreren.client3.parking.model.ParkConfig;
import com.pelreren.client3.parking.model.PayHistory;
import com.pelreren.client3.parking.model.PayHistoryResult;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.view.CommonEmptyView;
import com.pelreren.lib3.view.pullrefresh.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 充值缴费 -> 历史记录
 */
public class PayHistoryActivity extends BaseActivity implements XListView.IXListViewListener {

    /**
     * Extra key under which the tapped record's pay id goes to the detail screens, which read it
     * back through this same constant.
     */
    public static final String EXTRA_DATA_PAY_ID = "PAY_ID";

    private View common_top;
    private TextView btnRight;

    private CommonEmptyView emptyView;
    private XListView lv_history;

    private PayHistoryAdapter mAdapter;
    private List<PayHistory> mDatas = new ArrayList<PayHistory>();

    /**
     * Paging cursor: "0" asks for the first page; any other value is the pay id of the last record
     * shown.
     */
    private String lastId = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pay_history);
        super.onCreate(savedInstanceState);
    }


    @Override
    public void initView() {
        setTitle("历史记录");
        common_top = findViewById(R.id.common_top);
        btnRight = (TextView) common_top.findViewById(R.id.btn_edit);
        // The button is set up to open the invoice screen, but it starts hidden.
        btnRight.setVisibility(View.GONE);
        btnRight.setText("开发票");
        btnRight.setTextColor(getResources().getColor(R.color.color_00cca4));
        emptyView = (CommonEmptyView) findViewById(R.id.emptyView);
        lv_history = (XListView) findViewById(R.id.lv_history);
        lv_history.setXListViewListener(this);
        lv_history.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The list may hold header views ahead of the data rows, so the header count is
                // taken off the position to index into mDatas.
                int index = position - lv_history.getHeaderViewsCount();
                PayHistory bean = mDatas.get(index);
                // Car type "1" opens ChargeDetailActivity, and "4" or a missing type opens
                // PaymentDetailActivity; any other value only shows a toast.
                if (bean != null && "1".equals(bean.getCarType())) {
                    Intent intent = new Intent(PayHistoryActivity.this,
                            ChargeDetailActivity.class);
                    intent.putExtra(EXTRA_DATA_PAY_ID, bean.getPayId());
                    startActivity(intent);
                } else if (bean != null
                        && ("4".equals(bean.getCarType())
                        || bean.getCarType() == null)) {
                    Intent intent = new Intent(PayHistoryActivity.this,
                            PaymentDetailActivity.class);
                    intent.putExtra(EXTRA_DATA_PAY_ID, bean.getPayId());
                    startActivity(intent);
                } else {
                    showToast("缴费信息异常");
                }
            }

        });

        emptyView.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {
                // Tapping the empty view hides it and retries with the current lastId.
                emptyView.setVisibility(View.GONE);
                initData();
            }
        });
        btnRight.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PayHistoryActivity.this, OpenInvoiceActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        // Without a logged-in user nothing is requested and the dialog is not shown.
        if (SelletorApplication.Instance().getUserInfo() == null) {

            return;
        }
        loadingDialog.showDialog();

        Map<String, Object> paramRequest = new HashMap<>();
        paramRequest.put("projectCode", SelletorApplication.Instance()
                .getUserInfo().getMainProjectCode());
        paramRequest.put("id", lastId);
        HttpClient.post(ParkConfig.PARKING_HISTORY_ORDER,
                paramRequest, new SimpleHttpListener<PayHistoryResult>() {
                    @Override
                    public void onSucceed(PayHistoryResult result) {
                        setData(result);
                    }

                    @Override
                    public void onFailed(PayHistoryResult result) {
                        loadingDialog.closeDialog();
                        // Both pull indicators are stopped on failure, so the list does not stay
                        // in a loading state.
                        lv_history.stopRefresh();
                        lv_history.stopLoadMore();
                        showToast(result.getDesc(), result.getCode());
                    }
                });
    }

    private void setData(PayHistoryResult result) {
        loadingDialog.closeDialog();
        lv_history.stopRefresh();
        lv_history.stopLoadMore();

        // Only code 10000 changes the list; any other code shows the server's message and keeps
        // the current data.
        if (result.getCode() == 10000) {
            // A first page, or having no adapter yet, replaces both the list and the adapter; a
            // null result becomes an empty list here.
            if (mAdapter == null || "0".equals(lastId)) {
                mDatas = result.getResult() != null ? result.getResult() : new ArrayList<PayHistory>();
                mAdapter = new PayHistoryAdapter(this, mDatas);
                lv_history.setAdapter(mAdapter);
            } else {
                mDatas.addAll(result.getResult());
                mAdapter.notifyDataSetChanged();
            }

            // More pages are offered only while the total is a multiple of 20: after 20 or 40 rows
            // load-more stays on, and after 35 it turns off.
            lv_history.setPullLoadEnable(mDatas.size() % 20 == 0);

            if (mDatas == null || mDatas.isEmpty()) {
                initEmptyView();
                lv_history.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.GONE);
                lv_history.setVisibility(View.VISIBLE);

                // The last record's pay id becomes the cursor for the next onLoadMore.
                lastId = mDatas.get(mDatas.size() - 1).getPayId();
            }
        } else {
            showToast(result.getDesc(), result.getCode());
        }
    }

    @Override
    public void onLoadMore() {
        initData();
    }


    @Override
    public void onRefresh() {
        lastId = "0";
        initData();
    }

    private void initEmptyView() {
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setContent("暂无数据");
        emptyView.showSlow();
    }
}
