/*
 * Shows the user's score total and a two-column staggered grid of score products, paged from the
 * server with pull-to-refresh and load-more. getData posts the lastId cursor with a page size of
 * 10. initProductList then either builds the adapter from the first page or appends to
 * scoreProductList, advances lastId from the last row's row number, and turns load-more off when a
 * page comes back short. Refresh resets the cursor to "0" and also reloads the total, which
 * onResume reloads too. Item taps and the order-list button open H5 pages whose p parameter is a
 * Des3_g-encoded JSON string carrying the ids.
 */
package com.pelreren.client3.user.integral;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelreren.base.BaseMiniProgramActivity;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.h5.PelreRenH5Activity;
import com.pelreren.client3.user.model.GetScoreProductListResult;
import com.pelreren.client3.user.model.GetUserScoreLogResult;
import com.pelreren.client3.user.model.UserConfig;
import com.pelreren.client3.user.view.RecycleViewDivider;
import com.pelreren.lib3.config.CommonLibConfig;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.http.rsa.Des3_g;
import com.pelreren.lib3.http.rsa.HttpUtil;
import com.pelreren.lib3.view.OnItemRecyclerViewClickListener;
import com.pelreren.lib3.view.SmartRecyclerAdapter;
import com.pelreren.lib3.view.ultraPullToRefresh.PtrClassicFrameLayout;
import com.pelreren.lib3.view.ultraPullToRefresh.PtrDefaultHandler2;
import com.pelreren.lib3.view.ultraPullToRefresh.PtrFrameLayout;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;

public class UserIntegralActivity extends BaseMiniProgramActivity implements OnItemRecyclerViewClickListener {

    @BindView(R.id.btn_right_1)
    TextView btn_right_1;
    @BindView(R.id.tv_integral)
    TextView tv_integral;
    @BindView(R.id.mPtrFrame)
    PtrClassicFrameLayout mPtrFrame;
    @BindView(R.id.integral_recyclerview)
    RecyclerView integral_recyclerview;
    private SmartRecyclerAdapter mSmartRecyclerAdapter;
    private UserIntegralAdapter adapter;
    private List<GetScoreProductListResult.ScoreProductList> scoreProductList;
    /**
     * Paging cursor sent as id. "0" requests the first page, and refresh restores it.
     */
    private String lastId = "0";
    /**
     * Tells initProductList whether to clear the old rows before adding the new page.
     */
    private boolean isRefresh;
    private float maxLocationY;
    private boolean isFirstGetLocationY = true;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_userintegral;
    }

    @Override
    public void initView() {
        setTitle("我的积分");
        btn_right_1.setVisibility(View.VISIBLE);
        btn_right_1.setText("积分规则");
        btn_right_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRightClick();
            }
        });
        mPtrFrame.setMode(PtrFrameLayout.Mode.BOTH);
        integral_recyclerview.setItemAnimator(new DefaultItemAnimator());
        integral_recyclerview.addItemDecoration(new RecycleViewDivider(this,
                0, 0, getResources().getColor(R.color.app_home_bgcolor)));
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        integral_recyclerview.setLayoutManager(manager);
        // mSmartRecyclerAdapter is still null at this point; initProductList sets the real adapter
        // when the first page arrives.
        integral_recyclerview.setAdapter(mSmartRecyclerAdapter);

    }

    @Override
    public void initListener() {
        // Pull-down reloads both the list and the total, while pull-up only fetches the next page
        // from the current lastId.
        mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                isRefresh = false;
                getData();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                isRefresh = true;
                lastId = "0";
                getData();
                getUserScoreData();
            }
        });

        integral_recyclerview.setOnScrollListener(new RecyclerView.OnScrollListener() {

            final int[] location = new int[2];

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (isFirstGetLocationY) {
                    maxLocationY = location[1];
                    isFirstGetLocationY = false;
                }

            }
        });
    }

    @Override
    public void initData() {
        // Loads only the first page, since lastId starts at "0"; the total is fetched by onResume.
        getData();
    }

    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", lastId);
        map.put("pageSize", 10);
        HttpClient.post(UserConfig.GET_SCORE_LIST_URL, map, new SimpleHttpListener<GetScoreProductListResult>() {
            @Override
            public void onSucceed(GetScoreProductListResult result) {
                initProductList(result);
            }

            @Override
            public void onFailed(GetScoreProductListResult result) {
                // Ends the pull gesture on failure as well, so the header stops spinning.
                loadingDialog.closeDialog();
                mPtrFrame.refreshComplete();
                showToast(result.getDesc(), result.getCode());
            }
        });

    }

    private void initProductList(GetScoreProductListResult result) {
        if (result.getCode() == 10000) {
            // Clears the list rather than replacing it, so scoreProductList stays the object that
            // was handed to the adapter.
            if (isRefresh) {
                if (scoreProductList != null) {
                    scoreProductList.clear();
                }
            }
            // A full page, meaning a non-zero multiple of 10, suggests more may follow, so
            // load-more stays on. For example, 10 rows keep BOTH, while 7 or 0 rows switch to
            // refresh-only.
            if (result.getResult().size() != 0 && result.getResult().size() % 10 == 0) {
                mPtrFrame.setMode(PtrFrameLayout.Mode.BOTH);
            } else {
                mPtrFrame.setMode(PtrFrameLayout.Mode.REFRESH);
            }
            // On the first page the result list becomes scoreProductList and goes to a new
            // UserIntegralAdapter wrapped in SmartRecyclerAdapter. Later pages are appended to it,
            // followed by notifyDataSetChanged.
            if (adapter == null) {
                scoreProductList = result.getResult();

                adapter = new UserIntegralAdapter(this, scoreProductList, this);
                mSmartRecyclerAdapter = new SmartRecyclerAdapter(adapter);
                integral_recyclerview.setAdapter(mSmartRecyclerAdapter);
            } else {
                scoreProductList.addAll(result.getResult());
                adapter.notifyDataSetChanged();
            }
            if (result.getResult() != null && result.getResult().size() > 0) {
                // The next request continues after the last row received, using that row's number
                // as the cursor.
                lastId = result.getResult().get(result.getResult().size() - 1).getRowNum();
            }

        } else {
            showToast(result.getDesc(), result.getCode());
        }
        // Ends the refresh or load-more gesture after both success and server error codes.
        mPtrFrame.refreshComplete();

    }

    private void getUserScoreData() {
        HashMap<String, Object> map = new HashMap<>();
        // Always asks for the first page of type "01" records; only the total is read from the
        // result.
        map.put("id", "0");
        map.put("type", "01");
        map.put("pageSize", 20);
        HttpClient.post(UserConfig.GET_USER_SCORE_URL, map, new SimpleHttpListener<GetUserScoreLogResult>() {
            @Override
            public void onSucceed(GetUserScoreLogResult result) {
                dealScore(result);
            }

            @Override
            public void onFailed(GetUserScoreLogResult result) {
                loadingDialog.closeDialog();
                showToast(result.getDesc(), result.getCode());
            }
        });

    }


    protected void dealScore(GetUserScoreLogResult result) {
        // 10000 is the success code this screen checks throughout; any other code shows the
        // server's description.
        if (result.getCode() == 10000) {
            tv_integral.setText(result.getResult().getTotalScore());
        } else {
            showToast(result.getDesc(), result.getCode());
        }
    }

    @Override
    public void onItemClick(int position) {
        String URL = null;
        try {
            // The product detail link carries a URL-encoded v value and a p value. p is a JSON
            // object with a product id from scoreProductList and the current user id, encoded by
            // Des3_g.encode with HttpUtil.DES_KEY.
            URL = CommonLibConfig.SERVER_URL + "gshop/score/queryScoreProductDetail.do?shareType="
                    + "pelreren_share" + "&v=" + URLEncoder.encode("enjoy_link" + "|ghome|" +
                    "6.4.4", "utf-8")
                    + "&p=" + Des3_g.encode("{" +
                    "\"productId\":" +
                    "\"" + scoreProductList.get(position + 1).getProductId() + "\",\"userId\":\"" +
                    SelletorApplication.Instance().getUserInfo().getUserId() + "\"" +
                    "}", HttpUtil.DES_KEY);
        } catch (Exception e) {
            e.printStackTrace();
        }
        PelreRenH5Activity.startH5Activity(this, URL, false, false);
    }

    public void onRightClick() {

        PelreRenH5Activity.startH5Activity(this, UserConfig.AGREEMENT_SCORE, false, false);
    }

    @OnClick({R.id.tv_integral, R.id.orderList})
    public void onViewClicked(View view) {
        // tv_integral opens UserScoreActivity with the shown total as the "score" extra. orderList
        // opens the order-list H5 page, whose p carries only the user id.
        switch (view.getId()) {
            case R.id.tv_integral: {
                Intent intent = new Intent(this, UserScoreActivity.class);
                intent.putExtra("score", tv_integral.getText().toString());
                startActivity(intent);
                break;
            }
            case R.id.orderList: {
                String URL = null;
                try {
                    URL = CommonLibConfig.SERVER_URL + "gshop/score/queryScoreOrderListByUserId.do?shareType="
                            + "pelreren_share" + "&v=" + URLEncoder.encode("enjoy_link" + "|ghome|" +
                            "6.4.4", "utf-8")
                            + "&p=" + Des3_g.encode("{" +
                            "\"userId\":\"" +
                            SelletorApplication.Instance().getUserInfo().getUserId() + "\"" +
                            "}", HttpUtil.DES_KEY);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                startH5Page(URL);
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        getUserScoreData();
    }


}
