/*
 * Shows the users that a given user follows, or the fans of that user. The intent's "type" extra
 * chooses the mode and the title, and "userId" names whose list to fetch; both extras are read
 * again on every load. initData shows the loading dialog and starts the first request, and
 * pull-to-refresh calls the same loader. A code-10000 response with items fills the adapter and
 * makes rows open that user's profile. An empty or missing result shows an empty view whose
 * message depends on the mode and on whether the list belongs to the signed-in user.
 */
package com.pelreren.client3.user.profile;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.base.BaseActivity;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.newcommunity.model.PasonaUserResult;
import com.pelreren.client3.user.model.FansAndFollowResult;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.view.CommonEmptyView;
import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.Map;

public class FansAndFollowActivity extends BaseActivity implements OnRefreshListener {
    private RecyclerView rv_fans_follow_data;
    private SmartRefreshLayout refreshlayout;
    private CommonEmptyView main_all_emptyview;
    private FansAndFolowAdapter fansAndFolowAdapter;

    @Override
    public void initView() {
        // The views are found by hand after the layout is set, so setContentView must come first
        // or findViewById returns null.
        setContentView(R.layout.activity_fans_and_follow_layout);
        fansAndFolowAdapter = new FansAndFolowAdapter(R.layout.item_main_user_follow_and_fans);
        rv_fans_follow_data = findViewById(R.id.rv_fans_follow_data);
        refreshlayout = findViewById(R.id.refreshlayout);
        main_all_emptyview = findViewById(R.id.main_all_emptyview);
        refreshlayout.setOnRefreshListener(this);
        // No paging parameters are sent and the whole list comes back in one response, so only
        // pull-to-refresh is enabled.
        refreshlayout.setEnableLoadMore(false);
        refreshlayout.setEnableRefresh(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_fans_follow_data.setLayoutManager(linearLayoutManager);

    }

    @Override
    public void initData() {
        // Only the first load shows the dialog; a refresh relies on the pull indicator, though
        // both callbacks close the dialog anyway.
        loadingDialog.showDialog();
        laodData();
    }

    private void laodData() {
        Map<String, Object> params = new HashMap<>();
        // type "00" lists the users being followed, anything else lists the fans
        if ("00".equals(getIntent().getStringExtra("type"))) {
            setTitle("正在关注");
            params.put("type", "follow");
        } else {
            setTitle("粉丝");
            params.put("type", "fans");

        }
        params.put("userId", getIntent().getStringExtra("userId"));
        HttpClient.post("ghome/userfollow/getUserFollowOrFansList.do", params, new SimpleHttpListener<FansAndFollowResult>() {
            @Override
            public void onSucceed(FansAndFollowResult model) {
                // Both callbacks end the refresh animation and close the dialog before reading the
                // result, so neither one is left running. A non-10000 code shows only a toast and
                // keeps the previous list and visibility.
                refreshlayout.finishRefresh();
                loadingDialog.closeDialog();
                if (model.getCode() == 10000) {
                    showView(model);
                } else {
                    showToast(model.getDesc());
                }
            }

            @Override
            public void onFailed(FansAndFollowResult model) {
                refreshlayout.finishRefresh();
                loadingDialog.closeDialog();
                showToast(model.getDesc(), model.getCode());
            }
        });
    }

    private void showView(FansAndFollowResult model) {
        // A null model, a null result and an empty list all go to the empty-view branch.
        if (model != null && model.getResult() != null && model.getResult().size() >= 1) {
            main_all_emptyview.setVisibility(View.GONE);
            refreshlayout.setVisibility(View.VISIBLE);
            // The same adapter instance receives new data, and it is reattached with a fresh click
            // listener on each successful load.
            fansAndFolowAdapter.setNewData(model.getResult());
            rv_fans_follow_data.setAdapter(fansAndFolowAdapter);
            fansAndFolowAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The row's user comes from the adapter's current data at the tapped position;
                    // its numeric id becomes a string through + "" for actionStart.
                    PasonaUserResult item = (PasonaUserResult) adapter.getData().get(position);
                    MainUserInfoActivity.actionStart(FansAndFollowActivity.this, item.getUserId() + "");
                }
            });
        } else {
            if ("00".equals(getIntent().getStringExtra("type"))) {
                // The signed-in user's id is turned into a string and compared with the userId
                // extra; a null extra never matches, so the generic message is shown.
                if ((SelletorApplication.Instance().getUserInfo().getUserId() + "").equals(getIntent().getStringExtra("userId"))) {
                    main_all_emptyview.setEmptyInfo("~您还没有关注任何人哦~\n去发现有趣的人吧", "empty_fun.json");
                } else {
                    main_all_emptyview.setEmptyInfo("~空空如也~", "empty_fun.json");

                }
            } else {
                if ((SelletorApplication.Instance().getUserInfo().getUserId() + "").equals(getIntent().getStringExtra("userId"))) {
                    main_all_emptyview.setEmptyInfo("~还没有人关注您哦~\n去结识新的朋友吧", "empty_fun.json");
                } else {
                    main_all_emptyview.setEmptyInfo("~空空如也~", "empty_fun.json");

                }

            }
            // The empty view and the refresh layout are shown one at a time; the success branch
            // reverses this.
            main_all_emptyview.setVisibility(View.VISIBLE);
            refreshlayout.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        laodData();
    }
}
