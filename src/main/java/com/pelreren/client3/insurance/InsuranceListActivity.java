/*
 * Shows the user's car-insurance orders in a pull-to-refresh list, paged from the server 20 rows
 * at a time. Paging uses a cursor: orderId starts empty for the first page and afterwards holds
 * the last loaded row's id, which is sent as "id" to request the next page. onRefresh resets the
 * cursor, and onLoadMore reuses it. Each response goes through initCarInsuranceListResult into
 * initAdapter, which either rebuilds or extends mDatas. Tapping a row opens its details in an H5
 * page, with the order id encoded into the URL.
 */
package com.pelreren.client3.insurance;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.pelreren.base.BaseActivity;
import com.pelreren.client3.R;
import com.pelreren.client3.h5.PelreRenH5Activity;
import com.pelreren.client3.insurance.model.FindCarOrderByInfosResult;
import com.pelreren.client3.insurance.model.InsuranceConfig;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.http.rsa.Des3_g;
import com.pelreren.lib3.http.rsa.HttpUtil;
import com.pelreren.lib3.view.CommonEmptyView;
import com.pelreren.lib3.view.pullrefresh.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class InsuranceListActivity extends BaseActivity implements
        XListView.IXListViewListener, AdapterView.OnItemClickListener {

    private XListView lv_insurance_list;
    private CommonEmptyView emptyView;
    private InsuranceListAdapter mAdapter;
    /**
     * Paging cursor shared by every request. It is empty before the first page, and initAdapter
     * advances it after each non-empty page.
     */
    private String orderId = "";

    //列表数据
    private ArrayList<FindCarOrderByInfosResult.InsuranceInfo> mDatas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so it is in place before the base class setup
        // runs.
        setContentView(R.layout.activity_insurance_list);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        lv_insurance_list = (XListView) findViewById(R.id.lv_insurance_list);
        lv_insurance_list.setXListViewListener(this);
        lv_insurance_list.setOnItemClickListener(this);
        emptyView = (CommonEmptyView) findViewById(R.id.xkemptyview);
        // A tap on the empty view hides it, shows the loading dialog and reloads from the first
        // page.
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emptyView.setVisibility(View.GONE);
                loadingDialog.showDialog();
                onRefresh();
            }
        });
    }

    @Override
    public void initData() {
        setTitle("我的订单");
    }

    private void getInsuranceListInfo() {
        Map<String, Object> param = new HashMap<>();
        param.put("id", orderId);
        // Must match the threshold in initAdapter that enables load-more; change both together.
        param.put("pageSize", 20);
        param.put("type", "01");
        HttpClient.post(InsuranceConfig.INSURANCE_LIST_URL, param,
                new SimpleHttpListener<FindCarOrderByInfosResult>() {
                    @Override
                    public void onSucceed(FindCarOrderByInfosResult data) {
                        initCarInsuranceListResult(data);
                    }

                    @Override
                    public void onFailed(FindCarOrderByInfosResult model) {
                        lv_insurance_list.stopLoadMore();
                        lv_insurance_list.stopRefresh();
                        loadingDialog.dismiss();
                        showToast(model.getDesc(), model.getCode());
                    }
                });
    }


    private void initCarInsuranceListResult(FindCarOrderByInfosResult data){
        lv_insurance_list.stopLoadMore();
        lv_insurance_list.stopRefresh();
        loadingDialog.closeDialog();
        // Only code 10000 updates the list; any other code shows a toast and leaves the current
        // rows and cursor untouched.
        if (data.getCode() == 10000) {
            initAdapter(data.getResult());
            initEmptyView();
        } else {
            showToast(data.getDesc(), data.getCode());
        }
    }

    //生成adapter，将数据填充至adapter中
    private void initAdapter(ArrayList<FindCarOrderByInfosResult.InsuranceInfo> result) {
        // An empty page turns pull-load off; an empty later page keeps mDatas and the cursor. An
        // empty first page clears the rows shown.
        if (result == null || result.size() < 1 ) {
            if (orderId == "" && mDatas != null) {
                mDatas.clear();
                mAdapter.notifyDataSetChanged();
            }
            lv_insurance_list.setPullLoadEnable(false);
            return;
        }

        //第一次
        if (orderId == "") {
            mDatas = new ArrayList<>();
            mAdapter = new InsuranceListAdapter(this, mDatas);
            lv_insurance_list.setAdapter(mAdapter);
        }

        mDatas.addAll(result);
        // A full page of 20 keeps load-more on, while a page of 7 turns it off. If the last page
        // holds exactly 20 rows, the next load comes back empty and hits the early return above.
        lv_insurance_list.setPullLoadEnable(result.size() >=20);
        // The cursor moves to the last row now held, so the next onLoadMore asks for the rows
        // after it.
        orderId = mDatas.get(mDatas.size()-1).getOrderId();
        mAdapter.notifyDataSetChanged();
    }

    private void initEmptyView() {
        if (mDatas == null || mDatas.size() == 0) {
            emptyView.setContent("暂无订单");
            emptyView.showSlow();
        }
    }

    @Override
    public void onLoadMore() {
        //最底部上拉，加载更多
        getInsuranceListInfo();
    }

    @Override
    public void onRefresh() {
        //下拉刷新
        orderId = "";
        getInsuranceListInfo();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        // The click position includes XListView header rows; subtracting them maps it to an index
        // in mDatas, and a negative result means a header was tapped.
        pos = (pos - lv_insurance_list.getHeaderViewsCount());
        if(pos < 0){
            return;
        }

        //跳转我的保单H5界面
        String myinsuranceUrl = null;
        try {
            // The order id is placed in a small JSON string, DES-encoded with HttpUtil.DES_KEY,
            // and appended as the p parameter. If encoding throws, the URL stays null and no page
            // is opened.
            myinsuranceUrl = InsuranceConfig.SERVER_INSURANCE_DETAIL
                    + "?shareType=pelreren_share&v=enjoy_link|ghome|6.4.4&p="
                    + Des3_g.encode("{\"orderId\":\"" + mDatas.get(pos).getOrderId()
                    + "\",\"isList\":1}", HttpUtil.DES_KEY);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (myinsuranceUrl == null) {
            return;
        }
        PelreRenH5Activity.startH5Activity(this, myinsuranceUrl, false, false);
    }

    @Override
    protected void onResume() {
        // Refreshes every time the screen becomes visible, including right after creation, so the
        // first load happens here rather than in initData.
        super.onResume();
        //界面刷新
        onRefresh();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
