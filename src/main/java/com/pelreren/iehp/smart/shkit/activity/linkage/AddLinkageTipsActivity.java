/*
 * Shows recommended automation templates for the current family and lets the user start a new
 * linkage either from scratch or from a template. initData fetches the list through
 * AutomationService. On success the adapter is rebuilt around the returned list, and on an error
 * code or failure the error panel may take the list's place. Pull-to-refresh and the refresh
 * button fetch again. Both ways into AddLinkageActivity use request code 88, and a result of 88
 * closes this screen as well.
 */
package com.pelreren.iehp.smart.shkit.activity.linkage;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.pelreren.iehp.imageloader.loader.ImageLoader;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.adapter.ComAdapter;
import com.pelreren.iehp.smart.shkit.adapter.ComHolder;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.view.TitleBar;
import com.pelreren.iehp.smart.shlib.bean.AutomationBean;
import com.pelreren.iehp.smart.shlib.bean.GetRecommendAutoTplListBean;
import com.pelreren.iehp.smart.shlib.callback.GetRecommendAutoTplListCallBack;
import com.pelreren.iehp.smart.shlib.service.AutomationService;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AddLinkageTipsActivity extends BaseActivity implements OnRefreshListener {

    /**
     * Replaced, not filled, by setRecommendData, so after each successful load this field and the
     * adapter point at the same list.
     */
    private List<AutomationBean> recommendList = new ArrayList<>();
    /**
     * Null until the first successful load, which is why onRefresh checks it.
     */
    private ComAdapter<AutomationBean> recommendAdapter;

    @BindView(R2.id.titlebar)
    TitleBar titlebar;
    @BindView(R2.id.recommend_rc)
    RecyclerView recommendRc;
    @BindView(R2.id.add_view)
    View addView;
    @BindView(R2.id.tv_recommend_title)
    TextView tvRecommendTitle;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R2.id.recommend_err)
    LinearLayout recommendErr;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_linkage_tips;
    }

    @Override
    public void initView() {
        titlebar.setVisiable(R.id.titlebar_left_ib);
        titlebar.setTitle(getString(R.string.motion_title_add_scene));
        refreshLayout.setOnRefreshListener(this);
        // Only pull-down refresh is used; load-more is turned off.
        refreshLayout.setEnableLoadMore(false);
        titlebar.setOnclick(v -> {
            if (v == R.id.titlebar_left_ib) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        getAutoTplDeviceList();

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clearing and notifying first empties the visible list while the new request runs.
        recommendList.clear();
        if (recommendAdapter != null) {
            recommendAdapter.notifyDataSetChanged();
        }
        getAutoTplDeviceList();
    }

    private void getRecommendAdapter() {
        // A new adapter is built on each load around whatever recommendList holds at that moment.
        recommendAdapter = new ComAdapter<AutomationBean>(this, R.layout.itme_recommend, recommendList) {
            @Override
            public void convert(ComHolder holder, AutomationBean autoTplDeviceBean) {
                // The placeholder image shows both while loading and when the picture fails to
                // load.
                ImageLoader.with(mContext)
                        .url(autoTplDeviceBean.getPicPath())
                        .placeholder(R.drawable.gsh_device_placeholder)
                        .error(R.drawable.gsh_device_placeholder)
                        .into(holder.getView(R.id.recommend_item_img));
                holder.setText(R.id.recommend_item_name, autoTplDeviceBean.getTplName());
                // The position is read from the holder when the click happens, not when the row is
                // bound, so it matches the row's current place in the list.
                holder.setOnItemClickListener(v -> {
                    Intent intent = new Intent(AddLinkageTipsActivity.this, AddLinkageActivity.class);
                    intent.putExtra("type", AddLinkageActivity.MODEL);
                    intent.putExtra("AutoTplBean", (Serializable) recommendList.get(holder.getAdapterPosition()));
                    intent.putExtra("TplId", recommendList.get(holder.getAdapterPosition()).getTplId());
                    // Request code 88 is checked in onActivityResult.
                    startActivityForResult(intent, 88);
                });
            }
        };
    }

    private void getAutoTplDeviceList() {
        // The callback may arrive after the views are unbound, so every branch checks for or
        // tolerates a cleared layout.
        AutomationService.getInstance().getRecommendAutoTplList(userInfo.getCurrentFamilyId(), 0, new GetRecommendAutoTplListCallBack() {
            @Override
            public void onSuccess(GetRecommendAutoTplListBean getRecommendAutoTplListBean) {
                // unbind sets refreshLayout to null, so a null here means the screen's views are
                // gone and the response is dropped.
                if (refreshLayout == null) {
                    return;
                }
                refreshLayout.finishRefresh();
                setRecommendData(getRecommendAutoTplListBean.getData());
                showErrView(false);
                // The section title is hidden for an empty list: 0 items give GONE and 3 items
                // give VISIBLE.
                tvRecommendTitle.setVisibility(getRecommendAutoTplListBean.getData().size() <= 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onGetErrorCode(Context context, GetRecommendAutoTplListBean bean) {
                // An error code always swaps the list for the error panel, even when earlier data
                // is shown.
                closeRefresh();
                showErrView(true);

            }

            @Override
            public void onFailure(int i, String s) {
                closeRefresh();
                showToast(getResources().getString(R.string.load_failed));
                // With data from an earlier load, a failure only shows the toast and keeps the
                // list; with no data, the error panel appears.
                if (recommendList == null || recommendList.size() <= 0) {
                    showErrView(true);
                }

            }
        });
    }

    /**
     * 停止刷新加载动效
     */
    private void closeRefresh() {
        // Guarded because callbacks can run after the views are unbound.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * 显示错误页面
     */
    private void showErrView(boolean isShow) {
        // The list and the error panel are always set to opposite visibilities, so only one shows.
        recommendRc.setVisibility(isShow ? View.GONE : View.VISIBLE);
        recommendErr.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    //设置推荐数据
    private void setRecommendData(List<AutomationBean> recommendList) {
        // The field is pointed at the returned list, and getRecommendAdapter then wraps that same
        // list.
        this.recommendList = recommendList;
        getRecommendAdapter();
        // A new layout manager is set together with each new adapter.
        recommendRc.setLayoutManager(new LinearLayoutManager(this));
        recommendRc.setAdapter(recommendAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must be 88; any other result leaves this
        // screen open.
        if (requestCode == 88 && resultCode == 88) {
            finish();
        }
    }

    @OnClick({R2.id.add_view, R2.id.tv_refresh})
    public void onViewClicked(View view) {
        // tv_refresh has no field; it is bound only for this click.
        int i = view.getId();
        if (i == R.id.add_view) {
            Intent intent = new Intent(this, AddLinkageActivity.class);
            startActivityForResult(intent, 88);

        } else if (i == R.id.tv_refresh) {
            getAutoTplDeviceList();
        }
    }
}
