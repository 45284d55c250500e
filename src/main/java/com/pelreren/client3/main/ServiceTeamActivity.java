/*
 * Shows a pull-to-refresh list of team members for the user's main project, fetched page by page,
 * and lets the user post an evaluation on any row. initData runs the first fetch. onRefresh resets
 * the page counter to 1 and onLoadMore advances it, and both go through getDataFromNet, whose
 * success path hands the result to showView. showView either replaces or extends the shared mDatas
 * list, depending on current, and uses its size to decide whether load-more stays on. Row taps
 * come back through the adapter callback into evalFunction, which updates the tapped item in place
 * and redraws only that row.
 */
package com.pelreren.client3.main;

import com.pelreren.client3.R;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.base.BaseActivity;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.main.adapter.ServiceTeamAdapter;
import com.pelreren.client3.main.model.MainConfig;
import com.pelreren.client3.main.model.ServiceTeamActivityResult;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.model.BaseResultModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceTeamActivity extends BaseActivity implements OnRefreshLoadMoreListener, ServiceTeamAdapter.ServiceTeamAdapterLister {
    private RecyclerView rv_service_team;
    private ServiceTeamAdapter serviceTeamAdapter;
    private SmartRefreshLayout sf_refresh;

    /**
     * 当前页
     */
    private int current = 1;
    /**
     * Rows shown so far. A page-1 response replaces it with that response's records, later pages
     * append to it, and the adapter is handed this same list.
     */
    private List<ServiceTeamActivityResult.RecordsInfo> mDatas;

    @Override
    public void initView() {
        setContentView(R.layout.activity_service_team);
        showBlackView();
        rv_service_team = findViewById(R.id.rv_service_team);
        sf_refresh = findViewById(R.id.sf_refresh);
        // Load-more starts off and is switched on only by showView once a full page has arrived.
        sf_refresh.setEnableLoadMore(false);
        sf_refresh.setEnableRefresh(true);
        sf_refresh.setOnRefreshLoadMoreListener(this);
        rv_service_team.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        serviceTeamAdapter = new ServiceTeamAdapter(R.layout.item_service_team);
        // Routes the adapter's evaluation taps back to serviceTeamAdapterLister.
        serviceTeamAdapter.setUserEvalFunction(this);
        rv_service_team.setAdapter(serviceTeamAdapter);
    }

    @Override
    public void initData() {
        setTitle("服务团队");
        // The dialog is shown only for this first load; both callbacks in getDataFromNet close it.
        loadingDialog.showDialog();
        getDataFromNet();
    }

    private void getDataFromNet() {
        Map<String, Object> map = new HashMap<>();
        map.put("projectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());
        map.put("evalType", "01");
        map.put("current", current);
        // Page size is 20, and showView's load-more check divides by the same 20, so the two
        // numbers must change together.
        map.put("size", 20);
        HttpClient.post(MainConfig.POST_SERVICE_TEAM_URL, map, new SimpleHttpListener<ServiceTeamActivityResult>() {
            @Override
            public void onSucceed(ServiceTeamActivityResult result) {
                // Both finish calls run no matter which gesture started the request, so any
                // running spinner is stopped.
                sf_refresh.finishRefresh();
                sf_refresh.finishLoadMore();
                loadingDialog.closeDialog();
                closeBlackView();
                if (result.getCode() == 10000) {
                    showView(result);
                } else {
                    // Undoes the increment from onLoadMore so the next load-more asks for the same
                    // page again; page 1 is never pushed below 1.
                    if (current > 1) current--;
                    showToast(result.getDesc(),result.getCode());
                }
            }

            @Override
            public void onFailed(ServiceTeamActivityResult result) {
                closeBlackView();
                loadingDialog.closeDialog();
                sf_refresh.finishRefresh();
                sf_refresh.finishLoadMore();
                if (current > 1) current--;
                showToast(result.getDesc(),result.getCode());
            }
        });
    }

    private void showView(ServiceTeamActivityResult result) {
        // Any page after the first appends its records to mDatas; page 1, from the initial load or
        // a pull-to-refresh, replaces the list instead.
        if (serviceTeamAdapter != null && current != 1) {
            if (result != null) {
                mDatas.addAll(result.getResult().getRecords());
                serviceTeamAdapter.setNewData(mDatas);
            }
        } else {//刷新
            if (result != null) {
                mDatas = result.getResult().getRecords();
            }
            serviceTeamAdapter.setNewData(mDatas);
        }
        // More pages are assumed only when the total is a non-zero multiple of 20: 40 rows keeps
        // load-more on, while 37 rows or 0 rows turns it off.
        sf_refresh.setEnableLoadMore(mDatas != null && mDatas.size() % 20 == 0 && !mDatas.isEmpty());
        // A null or empty list swaps the refresh layout for the empty view; otherwise the list is
        // shown and the empty view is hidden.
        if (mDatas == null || mDatas.isEmpty()) {
            sf_refresh.setVisibility(View.GONE);
            findViewById(R.id.empty_view).setVisibility(View.VISIBLE);
        } else {
            sf_refresh.setVisibility(View.VISIBLE);
            findViewById(R.id.empty_view).setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advances the page before fetching; a failed fetch or a response with a code other than
        // 10000 rolls it back.
        current++;
        getDataFromNet();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Going back to page 1 makes showView replace the list instead of appending to it.
        current = 1;
        getDataFromNet();
    }

    @Override
    public void serviceTeamAdapterLister(String type, ServiceTeamActivityResult.RecordsInfo item, int posion) {
        loadingDialog.showDialog();
        evalFunction(type, item, posion);

    }

    /**
     * Posts the chosen evaluation type for the item's employee. Only on code 10000 does it change
     * the item's counts and evalResult in memory, and in every case it redraws just that row.
     */
    private void evalFunction(String type, ServiceTeamActivityResult.RecordsInfo item, int posion) {
        Map<String, Object> map = new HashMap<>();
        map.put("projectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());
        map.put("evalType", "01");
        map.put("evalResult", type);
        map.put("employeeId", item.getEmployeeId());
        HttpClient.post(MainConfig.POST_USEREVAL_TEAM_URL, map, new SimpleHttpListener<BaseResultModel>() {
            @Override
            public void onSucceed(BaseResultModel model) {
                loadingDialog.closeDialog();
                if (model.getCode() == 10000) {
                    // "01" adds one to the praise count and "02" adds one to the bad count, with
                    // an empty count read as 0, so a praise count of "4" becomes "5". Any other
                    // type changes only evalResult.
                    if (TextUtils.equals("01", type)) {
                        int evalResultNum = 0;
                        if (!TextUtils.isEmpty(item.getPraiseCount())) {
                            evalResultNum = Integer.parseInt(item.getPraiseCount());
                        }
                        evalResultNum = evalResultNum + 1;
                        item.setPraiseCount(evalResultNum + "");
                    } else if (TextUtils.equals("02", type)) {
                        int evalResultNum = 0;
                        if (!TextUtils.isEmpty(item.getBadCount())) {
                            evalResultNum = Integer.parseInt(item.getBadCount());
                        }
                        evalResultNum = evalResultNum + 1;
                        item.setBadCount(evalResultNum + "");
                    }
                    item.setEvalResult(type);
                } else {
                    showToast(model.getDesc(),model.getCode());
                }
                // Runs after both the success and the error branch, so the row at posion is
                // rebound from the item's current fields.
                serviceTeamAdapter.notifyItemChanged(posion);
            }

            @Override
            public void onFailed(BaseResultModel model) {
                loadingDialog.closeDialog();
                showToast(model.getDesc(),model.getCode());
                // Rebinds the row on failure too, so its shown state matches the unchanged item.
                serviceTeamAdapter.notifyItemChanged(posion);
            }
        });
    }
}
