/*
 * Lists paid bills for the user's main house in a pull-to-refresh XListView, paging with a cursor.
 * getRecordData posts lastId, a page size of 20 and the house code. initAdapter merges each
 * successful page into mDatas, the list the adapter shares, and then moves lastId to the payId of
 * the last record. onRefresh resets lastId to "0" so the next success replaces the list, while
 * onLoadMore sends the current lastId to append. Tapping a row opens PaymentRecordDetailActivity
 * with that record's date, payId and billType.
 */
package com.pelreren.client3.property;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelreren.base.BaseActivity;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.property.adapter.PaymentRecordAdapter;
import com.pelreren.client3.property.model.Property3HistoryResult;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.util.DensityUtil;
import com.pelreren.lib3.view.pullrefresh.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PaymentRecordActivity extends BaseActivity implements XListView.IXListViewListener {

    @BindView(R.id.xl_list)
    XListView xl_list;

    @BindView(R.id.rl_empty_view)
    RelativeLayout rl_empty_view;
    @BindView(R.id.iv_no_data)
    ImageView iv_no_data;
    @BindView(R.id.tv_tip_content)
    TextView tv_tip_content;

    private PaymentRecordAdapter mAdapter;
    private List<Property3HistoryResult.Property3HistoryDetail> mDatas = new ArrayList<>();
    /**
     * The value "0" marks the first page: initAdapter clears mDatas when lastId still equals it.
     */
    private String lastId = "0";


    public static void actionStart(Activity activity) {
        Intent intent = new Intent(activity, PaymentRecordActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_payment_record);
        ButterKnife.bind(this);
        xl_list.setXListViewListener(this);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv_no_data.getLayoutParams();
        // Converts 140dp to pixels, so the no-data image sits lower in the empty view.
        layoutParams.topMargin = DensityUtil.dip2px(this, 140);
        xl_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // List positions include header rows, so they are shifted to data indexes; with
                // one header view, position 1 maps to index 0.
                int index = position - xl_list.getHeaderViewsCount();
                // Rejects header and footer rows, for example a footer row whose index equals the
                // adapter count.
                if (index < 0 || index >= mAdapter.getCount()) {
                    return;
                }
                Property3HistoryResult.Property3HistoryDetail historyDetail = mDatas.get(index);
                Intent intent = new Intent();
                intent.setClass(PaymentRecordActivity.this, PaymentRecordDetailActivity.class);
                intent.putExtra("title", historyDetail.getAppBillDate());
                intent.putExtra("payId", historyDetail.getPayId());
                intent.putExtra("billType", historyDetail.getBillType());
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        setTitle("已缴账单");
        // The dialog is closed by initAdapter on success or by onFailed.
        loadingDialog.showDialog();
        getRecordData();


    }

    private void getRecordData() {
        Map<String, Object> param = new HashMap<>();
        param.put("lastId", lastId);
        // The page size must match the 20 used in initAdapter to decide whether load-more stays
        // enabled.
        param.put("pageSize", 20);
        param.put("houseCode", SelletorApplication.Instance().getUserInfo().getMainHouseCode());
        HttpClient.post("payment/house/getPaidBillList.do", param, new
                SimpleHttpListener<Property3HistoryResult>() {
            @Override
            public void onSucceed(Property3HistoryResult result) {
                initAdapter(result);


            }

            @Override
            public void onFailed(Property3HistoryResult result) {
                loadingDialog.closeDialog();
                // Both indicators are stopped because the same request serves both refresh and
                // load-more.
                xl_list.stopRefresh();
                xl_list.stopLoadMore();
                showToast(result.getDesc(), result.getCode());

            }
        });

    }

    private void initAdapter(Property3HistoryResult result) {
        loadingDialog.closeDialog();
        xl_list.stopRefresh();
        xl_list.stopLoadMore();
        // Only code 10000 is treated as success; any other code shows the server's message
        // instead.
        if (result.getCode() == 10000) {
            // After onRefresh, lastId is "0", so the new page replaces the old records. Otherwise
            // the page is appended after them.
            if ("0".equals(lastId)) {
                mDatas.clear();
            }
            mDatas.addAll(result.getResult());
            // The adapter is created once over mDatas itself, so later pages only need
            // notifyDataSetChanged.
            if (mAdapter == null) {
                mAdapter = new PaymentRecordAdapter(this, mDatas);
                xl_list.setAdapter(mAdapter);
            } else {
                mAdapter.notifyDataSetChanged();
            }
            // The cursor becomes the payId of the last record held. For example, after a first
            // page of 20 records it is the payId of the 20th. It only advances when more than one
            // record is held.
            if (mDatas != null && mDatas.size() > 1) {
                lastId = mDatas.get(mDatas.size() - 1).getPayId();
            }
            // Load-more is enabled only when the returned page is full (20 records). A shorter page
            // means all records are loaded.
            xl_list.setPullLoadEnable(result.getResult().size() >= 20);
            initEmptyView();
        } else {
            showToast(result.getDesc(), result.getCode());
            // The empty view is still evaluated on an error code, so it appears only if no earlier
            // records are held.
            initEmptyView();
        }
    }

    private void initEmptyView() {
        if (mDatas == null || mDatas.size() < 1) {
            rl_empty_view.setVisibility(View.VISIBLE);
            tv_tip_content.setText("当前没有缴费记录哦");
        } else {
            rl_empty_view.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadMore() {
        // Keeps the current lastId, so the request fetches the page after the last loaded record.
        getRecordData();

    }

    @Override
    public void onRefresh() {
        lastId = "0";
        getRecordData();
    }
}
