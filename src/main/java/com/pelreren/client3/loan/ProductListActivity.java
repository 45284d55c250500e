/*
 * Shows a pull-to-refresh, paged product list with a footer and an empty view, and opens each
 * product's web page on tap. getProductListInfo posts the cursor id, a page size of 20 and the
 * user's main project code. Both success and failure go through initLoanListResult, which stops
 * the refresh and load-more spinners and hands a successful page to initAdapter. The id field is
 * the shared paging cursor: empty means the first page, and after each non-empty page it holds the
 * last product's id, so onLoadMore continues from there. onRefresh and the empty view reset the
 * cursor; the title-bar and notice handlers open other screens.
 */
package com.pelreren.client3.loan;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.TextView;

import com.pelreren.base.BaseActivity;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.h5.PelreRenH5Activity;
import com.pelreren.client3.loan.model.LoanConfig;
import com.pelreren.client3.loan.model.QueryProductListResult;
import com.pelreren.client3.loan.model.QueryProductListResult.ProductInfo;
import com.pelreren.lib3.config.CommonLibConfig;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.util.LogUtil;
import com.pelreren.lib3.view.CommonEmptyView;
import com.pelreren.lib3.view.pullrefresh.XListView;
import com.pelreren.lib3.view.pullrefresh.XListView.IXListViewListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 金主贷
 */
public class ProductListActivity extends BaseActivity implements IXListViewListener, OnItemClickListener {

    private XListView lv_product_list;
    /**
     * Stays null until the first non-empty page arrives, which is why the empty checks test for
     * null.
     */
    private ArrayList<ProductInfo> mDatas;//请求到的产品数据
    private ProductListAdapter mAdapter;
    private View mFootView;//列表底部视图
    /**
     * The paging cursor sent as the request's id. It is empty for the first page or a refresh, and
     * otherwise holds the product id of the last row loaded.
     */
    private String id = "";
    private CommonEmptyView emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so it is already in place when the base class's
        // onCreate runs.
        setContentView(R.layout.activity_product_list);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        lv_product_list = (XListView) findViewById(R.id.lv_product_list);
        lv_product_list.setXListViewListener(this);
        lv_product_list.setOnItemClickListener(this);
        mFootView = LayoutInflater.from(this).inflate(R.layout.abc_layout_foot, null);
        // The footer is added here, before initAdapter ever calls setAdapter, which older ListView
        // versions require.
        lv_product_list.addFooterView(mFootView);
        emptyView = (CommonEmptyView) findViewById(R.id.empty_view);
        // Tapping the empty view hides it, shows the loading dialog and reloads from the first
        // page through onRefresh.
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
        setTitle("金主贷");
        findViewById(R.id.tv_right_title).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.tv_right_title)).setText("我的");
        ((TextView) findViewById(R.id.tv_right_title)).setTextColor(Color.parseColor("#2E2223"));
        findViewById(R.id.tv_right_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRightClick();
            }
        });
        ((TextView) findViewById(R.id.tv_foot_string)).setText(getString());
        ((TextView) findViewById(R.id.tv_foot_string)).setMovementMethod(LinkMovementMethod.getInstance());
        getProductListInfo();
        // The request is asynchronous, so this closes the dialog right after sending;
        // initLoanListResult closes it again when a response arrives.
        loadingDialog.closeDialog();
    }

    private void getProductListInfo() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("id", id);
        params.put("pageSize", 20);
        params.put("projectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());
        HttpClient.post(LoanConfig.LOAN_PRODUCT_LIST_URL, params, new SimpleHttpListener<QueryProductListResult>() {

            @Override
            public void onSucceed(QueryProductListResult result) {
                initLoanListResult(result);
            }

            @Override
            public void onFailed(QueryProductListResult result) {
                LogUtil.e("获取金主贷失败:" + result.getDesc());
                initLoanListResult(result);
                initEmptyView();
            }
        });
    }

    /**
     * 处理金主贷结果
     */
    private void initLoanListResult(QueryProductListResult result) {
        lv_product_list.stopLoadMore();
        lv_product_list.stopRefresh();
        loadingDialog.closeDialog();
        // Only code 10000 counts as success. Any other code just toasts its description and leaves
        // the current list and cursor untouched.
        if (result.getCode() == 10000) {//成功
            initAdapter(result.getResult());
            initEmptyView();
        } else {
            showToast(result.getDesc(), result.getCode());
        }
    }

    /**
     * 初始化适配器
     */
    private void initAdapter(ArrayList<ProductInfo> result) {
        // An empty or null page turns load-more off and returns here, leaving the cursor unchanged.
        // On a first load or refresh it also clears the products shown.
        if (result == null || result.size() < 1) {
            if (TextUtils.isEmpty(id) && mDatas != null) {
                mDatas.clear();
                mAdapter.notifyDataSetChanged();
            }
            lv_product_list.setPullLoadEnable(false);
            return;
        }
        if (TextUtils.isEmpty(id)) {// 首次show ，刷新
            // A first page or a refresh replaces both the list and the adapter, so rows from an
            // earlier cursor are dropped.
            mDatas = new ArrayList<ProductInfo>();
            mAdapter = new ProductListAdapter(this, mDatas);
            lv_product_list.setAdapter(mAdapter);
        }
        mDatas.addAll(result);
        // For example, a page of 20 keeps load-more on and moves id to the 20th product. A
        // following page of 7 makes 27 rows and turns load-more off.
        lv_product_list.setPullLoadEnable(result.size() >= 20);
        id = mDatas.get(mDatas.size() - 1).getProductId();// 设置本次请求的ID产品号，如果一页请求不够，向下提拉到底部时 ，按照本次ID继续向下请求
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the no-orders message only when no product is loaded; a non-empty list leaves the
     * empty view as it is.
     */
    private void initEmptyView() {
        if (mDatas == null || mDatas.size() == 0) {
            emptyView.setContent("暂无订单");
            emptyView.showSlow();
        }
    }

    @Override
    public void onLoadMore() {
        // Keeps the current id cursor, so the request asks for the page after the last product
        // loaded.
        getProductListInfo();
    }

    @Override
    public void onRefresh() {
        id = "";
        getProductListInfo();
    }

    /**
     * 本服务由金诚信提供
     */
    private SpannableStringBuilder getString() {
        SpannableStringBuilder builder = new SpannableStringBuilder("本服务由金诚信提供");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.light_blue));
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(View widget) {
                PelreRenH5Activity.startH5Activity(ProductListActivity.this, LoanConfig.LOAN_COMPANY_INTRODUCE_URL, false, false);
            }
        };
        // The span covers indices 4 to 6 of the nine-character text, so only those three
        // characters are tinted, underlined and clickable. The LinkMovementMethod set in initData
        // is what delivers the click.
        builder.setSpan(clickableSpan, 4, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * 标题栏右侧按钮点击
     */
    public void onRightClick() {
        startActivity(new Intent(this, BrushLoanListActivity.class));
    }

    /**
     * 贷款须知
     */
    public void onBorrowNoticeClick(View v) {
        PelreRenH5Activity.startH5Activity(this, LoanConfig.LOAN_BORROW_NOTICE_URL, false, false);
    }

    /**
     * 常见问题
     */
    public void onCommonProblemClick(View v) {
        PelreRenH5Activity.startH5Activity(this, LoanConfig.LOAN_COMMON_PROBLEM_URL, false, false);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // XListView positions count header rows, so those are subtracted first. A click that then
        // falls outside the data is ignored; the footer, for example, lands exactly at
        // mDatas.size().
        position -= lv_product_list.getHeaderViewsCount();
        if (position<0 || mDatas == null || position >= mDatas.size()) {
            return;
        }
        // Rows of apply type 06 open their pages only through the two buttons that
        // ProductListAdapter wires, so a whole-row tap does nothing.
        if ("06".equals(mDatas.get(position).getApplyType())) {
            return;
        }
        // The product's URL is appended to the server base URL before the web page opens.
        PelreRenH5Activity.startH5Activity(this, CommonLibConfig.SERVER_URL + mDatas.get(position).getProductUrl(), false, false);
    }
}
