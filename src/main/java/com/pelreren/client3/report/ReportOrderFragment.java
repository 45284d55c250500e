/*
 * Shows one type of the user's report orders in a paged pull-to-refresh list, with an empty view
 * when there are none. The type comes from the arguments set by newInstance. initView builds the
 * list, empty view, loading dialog and adapter, and initData then clears the rows and requests the
 * first page. Each request sends the last shown report id as a cursor, which is empty for the
 * first page; replies are appended and the cursor moves to the new last row. Item taps open the
 * detail screen, adapter callbacks start payment, evaluation or cancellation, and a ReportEvent or
 * a return from payment reloads from the first page.
 */
package com.pelreren.client3.report;

import com.pelreren.client3.R;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.pelreren.base.BaseFragment;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.pay.PayActivity;
import com.pelreren.client3.report.model.OrderCancelResult;
import com.pelreren.client3.report.model.ReportEvent;
import com.pelreren.client3.report.model.ReportForMeResult;
import com.pelreren.client3.report.model.ReportInfo;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.util.DialogUtil;
import com.pelreren.lib3.view.CommonEmptyView;
import com.pelreren.lib3.view.dialog.LoadingDialog;
import com.pelreren.lib3.view.pullrefresh.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReportOrderFragment extends com.pelreren.base.BaseFragment implements XListView.IXListViewListener,
    AdapterView.OnItemClickListener, ReportOrderAdater.ReortItemOnClickListener {
    /**
     * Rows the adapter displays; getCurrentData returns this same list object.
     */
    private ArrayList<ReportInfo> reportInfoList = new ArrayList<>();

    private ReportOrderAdater adapter;
    private XListView xListView;
    private LoadingDialog loadingDialog;
    private String type = "";

    /**
     * An empty string marks the next reply as a first page: initAdapter then drops the old rows,
     * and initEmptyView may show the empty view.
     */
    private String mLastID = "";//加载中选取最后一条数据的ID
    private CommonEmptyView emptyView;

    public static ReportOrderFragment newInstance(String type) {
        ReportOrderFragment fragment = new ReportOrderFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Loads whenever the base class's loaded flag is false, then resets innerJump.
        if (innerJump && !loaded || !loaded) {
            initData();
            innerJump = false;
        }

    }

    @Override
    public View initView() {
        // The inflated root is reused across view re-creation; if it is still attached to an old
        // parent, it is detached below so it can be returned again.
        if (mRootView == null) {
            mRootView = View.inflate(mContext, R.layout.fragment_report_order, null);
        }

        Bundle bundle = getArguments();
        type = bundle.getString("type");

        ViewGroup p = (ViewGroup) mRootView.getParent();
        if (p != null) {
            p.removeView(mRootView);
        }
        // 显示可见
        onFirstUserVisible();
        return mRootView;
    }

    /**
     * Runs from initView on every view creation, so each time it finds the views again and builds
     * a new dialog and adapter over the same reportInfoList.
     */
    public void onFirstUserVisible() {
        loadingDialog = new LoadingDialog(getActivity(), R.style.ReportOrderLoadingDialog);
        loadingDialog.setCancelable(false);

        xListView = (XListView) mRootView.findViewById(R.id.xlv_report_order);
        xListView.setXListViewListener(this);
        xListView.setOnItemClickListener(this);
        // Stays hidden until a non-empty page arrives; initEmptyView then shows it.
        xListView.setVisibility(View.GONE);

        emptyView = (CommonEmptyView) mRootView.findViewById(R.id.cev_report_order);
        emptyView.setEmptyInfo("没有任何工单噢～", "empty_community_interaction.json");
        emptyView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Tapping the empty view retries from the first page.
                onRefresh();
            }
        });
        adapter = new ReportOrderAdater(mContext, reportInfoList, this);
        xListView.setAdapter(adapter);
    }


    @Override
    public void initData() {

        if (reportInfoList != null) {
            reportInfoList.clear();
        }

        mLastID = "";

        initDataByPageIndex();
        // registerEventBus checks before registering, so repeated initData calls register once.
        registerEventBus();
    }

    @Override
    public void onLoadMore() {
        initDataByPageIndex();
    }

    @Override
    public void onRefresh() {
        mLastID = "";
        initDataByPageIndex();
    }

    private void initDataByPageIndex() {
        // Without user info no request is sent, because the project code is read from it.
        if (SelletorApplication.Instance().getUserInfo() == null) return;
        HashMap<String, Object> dataMap = new HashMap<>();
        // The last row's report id is the paging cursor; an empty value asks for the first page.
        dataMap.put("id", mLastID);
        dataMap.put("userType", "01");
        dataMap.put("pageSize", ReportConfig.PAGE_SIZE);
        dataMap.put("type", type);
        dataMap.put("projectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());

        HttpClient.post(ReportConfig.REPORT_FOR_ME, dataMap, new SimpleHttpListener<ReportForMeResult>() {
            @Override
            public void onSucceed(ReportForMeResult result) {
                initReportForMeResult(result);
            }

            @Override
            public void onFailed(ReportForMeResult result) {
                xListView.stopRefresh();
                xListView.stopLoadMore();
                // The reply is still passed through on failure, so its text and code go into the
                // toast.
                showToast(result.toString(), result.getCode());
            }
        });
    }

    /**
     * 处理所有工单列表返回
     *
     * @param result
     */
    private void initReportForMeResult(ReportForMeResult result) {
        xListView.stopRefresh();
        xListView.stopLoadMore();

        // 10000 is the success code; any other code only shows a toast and leaves the current rows
        // as they are.
        if (result.getCode() == 10000) {
            // Runs before initAdapter so it still sees the old cursor: an empty first page shows
            // the empty view, while an empty later page keeps the list visible.
            initEmptyView(result.getResult());
            initAdapter(result.getResult());
        } else {
            showToast(result.getDesc(), result.getCode());
        }
    }

    /**
     * 加载数据
     *
     * @param list
     */
    private void initAdapter(ArrayList<ReportInfo> list) {
        // A blank cursor means this reply is a first page, so rows from the previous load or
        // refresh are dropped before appending.
        if (mLastID.equals("")) {
            reportInfoList.clear();
        }
        int beginIndex = 0;

        if (null != list) {
            beginIndex = list.size();
            reportInfoList.addAll(list);
        }

        adapter.notifyDataSetChanged();
        // Load-more stays on only when exactly 20 rows came back; for example, 20 rows keeps it
        // on, while 7 rows or a null list turns it off.
        xListView.setPullLoadEnable(beginIndex == 20);
        // The cursor moves to the last row's id; if no rows remain, it resets, so the next request
        // is a first page.
        int size = reportInfoList.size() - 1;//最后一条index
        if (size >= 0) {
            mLastID = reportInfoList.get(size).getReportId();
        } else {
            mLastID = "";
        }
    }

    public void initEmptyView(List<ReportInfo> dataList) {
        if (dataList != null && dataList.size() > 0) {
            xListView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            if ("".equals(mLastID)) {
                xListView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // XListView positions count header rows, so they are shifted; with one header, tapping the
        // first item gives 1 - 1 = 0.
        position = position - xListView.getHeaderViewsCount();

        // Skips header taps, which become negative, and the position one past the last item.
        if (position >= 0 && position != adapter.getCount()) {
            ReportInfo reportInfo = (ReportInfo) adapter.getItem(position);
            Intent intent = new Intent(getActivity(), ReportOrderDetailActivity2.class);
            intent.putExtra("id", reportInfo.getReportId());
            startActivity(intent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is the request code that dealPay uses, and it reloads only when the pay screen
        // returns an intent; 1000 reloads whether or not data came back.
        if (data != null && requestCode == 1001) {
            onRefresh();
        }
        if (requestCode == 1000) {
            onRefresh();
        }

    }

    /**
     * 支付
     */
    @Override
    public void setPayForOnClick(ReportInfo report) {
        dealPay(report);
    }

    @Override
    public void setCommentOnClick(ReportInfo report) {

        if (report != null) {
            // The evaluation dialog goes into the child fragment manager and gets the report, work
            // order id and work order number.
            ReportEvaluateDialogFragment reportEvaluateDialogFragment = ReportEvaluateDialogFragment.
                    newInstance(report.getReportId(), report.getWorkorderId(), report.getWorkorderNo());
            reportEvaluateDialogFragment.show(getChildFragmentManager(), "ReportEvaluateDialogFragment");
        } else {
            showToast("工单信息为空.");
        }
    }

    @Override
    public void setOrderCancelOnClick(final int pos, final ReportInfo info) {
        // Cancellation is posted only after the user confirms; the cancel button does nothing.
        DialogUtil.showDialog(mContext, "是否确定取消报事", "取消", "确认", new DialogUtil.OnShowDialogListener() {
            @Override
            public void onConfirmClick() {
                HashMap<String, Object> dataMap = new HashMap<>();
                dataMap.put("reportId", info.getReportId());

                HttpClient.post(ReportConfig.REPORT_CANCLE, dataMap, new SimpleHttpListener<OrderCancelResult>() {
                    @Override
                    public void onSucceed(OrderCancelResult result) {
                        // A successful cancel reloads the whole list from the first page.
                        initCancelOrderResult(result, pos);//刷新
                    }

                    @Override
                    public void onFailed(OrderCancelResult result) {
                        showToast(result.getDesc(), result.getCode());
                    }
                });
            }

            @Override
            public void onCancelClick() {

            }
        });

    }

    public void registerEventBus() {
        // EventBus throws when an already registered subscriber registers again, so this checks
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /***
     * 收到eventbus消息
     *
     * @param reportEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(ReportEvent reportEvent) {
        // Any ReportEvent, whatever its content, reloads from the first page on the main thread.
        onRefresh();
    }

    private void initCancelOrderResult(OrderCancelResult result, int pos) {
        if (result.getCode() == 10000) {
            onRefresh();
        } else {
            showToast(result.getDesc(), result.getCode());
        }
    }

    /**
     * 发起支付请求
     *
     * @param info
     */
    private void dealPay(ReportInfo info) {
        // Started for a result with code 1001 so that onActivityResult can reload afterward; the
        // service code is sent both as business type and as service code, and trade type is fixed
        // at 2.
        Intent intent = new Intent(getActivity(), PayActivity.class);
        intent.putExtra("payCount", info.getConfirmPrice());
        intent.putExtra("businessType", info.getServiceCode());
        intent.putExtra("objectID", info.getWorkorderId());
        intent.putExtra("tradeType", 2);
        intent.putExtra("serviceCode", info.getServiceCode());
        intent.putExtra("projectCode", info.getProjectCode());
        startActivityForResult(intent, 1001);
    }

    public ArrayList<ReportInfo> getCurrentData() {
        return reportInfoList;
    }

    public ReportOrderAdater getAdapter() {
        return adapter;
    }

    @Override
    public void onDestroyView() {
        // Unregisters together with the view, so a destroyed view gets no more refresh events.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
