/*
 * Shows the user's item release applications as a paged, pull-to-refresh list, and opens their
 * details, a new application or the handling notice. getDatasList posts the paging cursor mLastId
 * with a page size of 20. initDataListResult stops the list's loading states and passes a
 * non-empty page to initAdapter, which starts or extends the list and then moves mLastId to the
 * last item's id. A refresh, whether pulled or caused by a FirstEvent, resets mLastId to "0" so
 * that the next response is handled as a first page.
 */
package com.pelreren.client3.articlerelease;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.pelreren.base.BaseActivity;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.articlerelease.adapter.ArticleReleaseHomeAdapter;
import com.pelreren.client3.articlerelease.model.ArticleConfig;
import com.pelreren.client3.articlerelease.model.OnLineWorkListResult;
import com.pelreren.client3.parking.view.FirstEvent;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.view.CommonEmptyView;
import com.pelreren.lib3.view.pullrefresh.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ArticleReleaseHomeActivity extends BaseActivity implements AdapterView.OnItemClickListener, XListView.IXListViewListener{
    private XListView lv_xlist_view;
        private CommonEmptyView emptyview;
        //总数据
        private ArrayList<OnLineWorkListResult.OnLineWorkModel> mDatas;
        private ArticleReleaseHomeAdapter mAdapter;

        /**
         * Paging cursor. "0" means the first page; otherwise it holds the online work id of the
         * last item received, which is sent as id to fetch the next page.
         */
        private String mLastId = "0";//最后一个
    @Override
    public void initView() {
        setContentView(R.layout.activity_article_release_home);
        lv_xlist_view = (XListView) findViewById(R.id.lv_xlist_view);
        emptyview = (CommonEmptyView) findViewById(R.id.emptyview);
        lv_xlist_view.setOnItemClickListener(this);
        lv_xlist_view.setXListViewListener(this);
        findViewById(R.id.tv_right).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.tv_right)).setText("办理须知");
        ((TextView) findViewById(R.id.tv_right)).setTextColor(getResources().getColor(R.color.text_blue));

        findViewById(R.id.tv_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRightClick();
            }
        });


    }

    @Override
    public void initData() {
        registerEventBus();
        setTitle("物品放行");
        getDatasList();
    }
        /**
         * Shows the loading dialog, then closes it and sends nothing when no user is logged in,
         * because projectCode comes from the user info.
         */
        private void getDatasList() {

            loadingDialog.showDialog();
            if (SelletorApplication.Instance().getUserInfo() == null) {
                loadingDialog.closeDialog();
                return;
            }
            Map<String, Object> map = new HashMap<>();
            map.put("id", mLastId);
            map.put("projectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());
            map.put("userType","01");
            // Matches the 20 that initAdapter uses to decide whether another page may exist.
            map.put("pageSize",20);
            HttpClient.post(ArticleConfig.ONLINE_WORK_LIST_URL, map, new SimpleHttpListener<OnLineWorkListResult>() {
                @Override
                public void onSucceed(OnLineWorkListResult s) {
                    initDataListResult(s);
                }

                @Override
                public void onFailed(OnLineWorkListResult s) {
                    // Both stop calls are made because either a refresh or a load-more may have
                    // started this request.
                    loadingDialog.closeDialog();
                    lv_xlist_view.stopLoadMore();
                    lv_xlist_view.stopRefresh();
                    showToast(s.getDesc(),s.getCode());
                }
            });
        }
        /**
         * 处理返回结果
         */
        protected void initDataListResult(OnLineWorkListResult result) {
            loadingDialog.dismiss();
            lv_xlist_view.stopLoadMore();
            lv_xlist_view.stopRefresh();

            if (result.getCode() == 10000) {
                // A null or empty later page leaves the list, the adapter and mLastId as they were;
                // a null or empty first page shows the empty view.
                if(result.getResult()!=null && result.getResult().size()>0){
                    initAdapter(result.getResult());
                } else if ("0".equals(mLastId)) {
                    emptyview.setVisibility(View.VISIBLE);
                    lv_xlist_view.setVisibility(View.GONE);
                }
            } else {
                showToast(result.getDesc(),result.getCode());
            }
        }

        /**
         * Inside this method mDatas is the page just received, because the parameter hides the
         * field. On a first page the field takes that same list; later pages are appended to it.
         */
        private void initAdapter(ArrayList<OnLineWorkListResult.OnLineWorkModel> mDatas) {
            if (mLastId=="0") {//第一次加载
                this.mDatas = mDatas;
                mAdapter = new ArticleReleaseHomeAdapter(this,this.mDatas);
                lv_xlist_view.setAdapter(mAdapter);
            } else {
                this.mDatas.addAll(mDatas);
            }
            if (mDatas == null || mDatas.size() == 0) {
                emptyview.setVisibility(View.VISIBLE);
                lv_xlist_view.setVisibility(View.GONE);
            } else {
                emptyview.setVisibility(View.GONE);
                lv_xlist_view.setVisibility(View.VISIBLE);
            }
            mAdapter.notifyDataSetChanged();
            //是否允许加载更多
            lv_xlist_view.setPullLoadEnable(mDatas.size() >= 20 ? true : false);
            //将相关id返回用于加载更多
            mLastId = mDatas.get(mDatas.size() - 1).getOnlineWorkId();
        }


    public void onTakeClick(View view){
        startActivity(new Intent(this,ArticleReleaseInPutActivity.class));
    }

    public void onRightClick(){
            Intent intent = new Intent();
            // Targets the web view screen by its class name string and passes the title and the
            // notice URL as extras.
            intent.setClassName(this, "com.pelreren.client3.user.base.CommonWebViewActivity");
            intent.putExtra("title", "办理须知");
            intent.putExtra("url", ArticleConfig.ONLINE_GOODS_NOTICE);
            startActivity(intent);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Converts the list position to a data index by removing header rows. With one header,
        // position 3 gives index 2, and a tap on the header gives -1, which is ignored.
        int finalPos = position - lv_xlist_view.getHeaderViewsCount();
        if (finalPos < 0) {
            return;
        }
        Intent intent = new Intent(this,AritcleReleaseParticularsActivity.class);
        intent.putExtra("id",mAdapter.getWorkId(finalPos));
        startActivity(intent);

    }

    @Override
    public void onLoadMore() {
        getDatasList();
    }

    @Override
    public void onRefresh() {
            mLastId = "0";
            getDatasList();
    }

    public void registerEventBus() {
        // EventBus rejects a second registration of the same subscriber, so this check keeps
        // repeated calls harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }



    @Override
    protected void onDestroy() {
        // Unregisters before the activity is destroyed so that EventBus no longer delivers
        // FirstEvent to it.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
    /**
     * Runs on the main thread because onRefresh shows the loading dialog and updates the list.
     * Each FirstEvent reloads from the first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messsageEventBus(FirstEvent event)
    {
        onRefresh();
    }
}
