/*
 * Shows a device's lock history as a paged list with pull-to-refresh and load-more. Both gestures
 * call getData with the current page index. The raw records from every page are kept in
 * sourceData, and on each response the display models are rebuilt from all of them. After a
 * refresh, the first few models are also posted on EventBus as SmartLockMomentDataReceiveEvent.
 */
package com.pelreren.iehp.smart.shkit.activity.home.smartlock;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.activity.home.device.control.smartlock.adapter.SmartLockRecordAdapter;
import com.pelreren.iehp.smart.shkit.activity.home.device.control.smartlock.model.SmartLockRecordModel;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.eventbus.smartlock.SmartLockMomentDataReceiveEvent;
import com.pelreren.iehp.smart.shkit.util.ToastUtils;
import com.pelreren.iehp.smart.shkit.view.TitleBar;
import com.pelreren.iehp.smart.shlib.bean.smartlock.SmartLockMomentsBean;
import com.pelreren.iehp.smart.shlib.callback.SmartLockMomentsCallBack;
import com.pelreren.iehp.smart.shlib.service.DevicesService;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SmartLockRecordActivity extends BaseActivity {

    @BindView(R2.id.titlebar)
    TitleBar titlebar;
    @BindView(R2.id.rv_record)
    RecyclerView rv_record;
    @BindView(R2.id.rl_content)
    SmartRefreshLayout rl_content;

    /**
     * Uses a different key string from the other smart-lock screens, so only start may put this
     * extra.
     */
    private static final String TAG_DEVICE_SN = "tag_device_sn";

    private String deviceSn;
    private static final int PAGE_SIZE = 20;
    /**
     * Pages are numbered from 1; curPageIndex is the next page to request and is reset here on
     * every refresh.
     */
    private static final int PAGE_INDEX_START = 1;
    private int curPageIndex = PAGE_INDEX_START;
    /**
     * Tells the shared success callback whether the response answers a refresh (replace) or a
     * load-more (append).
     */
    private boolean isRefreshing=false;

    private ArrayList<SmartLockRecordModel> smartLockRecordModels = new ArrayList<>();
    private SmartLockRecordAdapter smartLockRecordAdapter;
    /**
     * Holds the raw records of every page fetched since the last refresh; smartLockRecordModels is
     * derived from it.
     */
    private List<SmartLockMomentsBean.SmartLockMomentBean> sourceData = new ArrayList<>();

    public static void start(Context context, String deviceSn) {
        Intent starter = new Intent(context, SmartLockRecordActivity.class);
        starter.putExtra(TAG_DEVICE_SN, deviceSn);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_smart_lock_record;
    }

    @Override
    public void initView() {

        deviceSn = getIntent().getStringExtra(TAG_DEVICE_SN);
        titlebar.setTitle(R.string.g_lock_record);
        titlebar.setVisiable(R.id.titlebar_back_image);
        titlebar.setOnclick(new TitleBar.onClickInterface() {
            @Override
            public void Click(int id) {
                SmartLockRecordActivity.this.finish();
            }
        });

        smartLockRecordAdapter = new SmartLockRecordAdapter(this, smartLockRecordModels);
        rv_record.setHasFixedSize(true);
        rv_record.setAdapter(smartLockRecordAdapter);
        // Sets the flag and rewinds the page index before fetching, so a refresh always requests
        // page 1.
        rl_content.setOnRefreshListener((refreshLayout) -> {
            isRefreshing=true;
            curPageIndex = PAGE_INDEX_START;
            SmartLockRecordActivity.this.getData();
        });
        // Keeps the current page index, which the previous success already advanced to the next
        // page.
        rl_content.setOnLoadMoreListener((refreshLayout) -> {
            isRefreshing=false;
            SmartLockRecordActivity.this.getData();
        });
        rl_content.setEnableLoadMore(true);
        rl_content.autoRefresh();
    }

    private void getData() {
        DevicesService.getInstance().getSmartLockMomentRecord(deviceSn, curPageIndex, PAGE_SIZE, new SmartLockMomentsCallBack() {
            @Override
            public void onSuccess(SmartLockMomentsBean smartLockMomentsBean) {
                rl_content.finishRefresh();
                rl_content.finishLoadMore();
                // A short page marks the end. With a page size of 20, a page of 20 leaves
                // load-more enabled; a page of 7 disables it until the next refresh.
                if (smartLockMomentsBean.getData().size() < PAGE_SIZE) {
                    rl_content.setEnableLoadMore(false);
                } else {
                    rl_content.setEnableLoadMore(true);
                }
                // Only a load-more that returns nothing shows the "no more" toast; an empty
                // refresh stays silent.
                if (smartLockMomentsBean.getData().isEmpty() && !isRefreshing) {
                    showToast("没有更多了");
                }


                // Models are rebuilt from the full accumulated source list each time, rather than
                // appending the new page's models alone.
                smartLockRecordModels.clear();
                if (isRefreshing) {
                    sourceData.clear();
                }
                // Advanced only on success, so a failed load-more retries the same page.
                curPageIndex++;
                sourceData.addAll(smartLockMomentsBean.getData());
                smartLockRecordModels.addAll(SmartLockRecordModel.convertDataToModels(sourceData));
                smartLockRecordAdapter.notifyDataSetChanged();
                if (isRefreshing) {
                    // after a refresh, post the first three records
                    ArrayList<SmartLockRecordModel> messages=new ArrayList<>(6);
                    // Stops at index 2, so fewer are posted when the list is shorter.
                    for (int i=0;i<smartLockRecordModels.size();i++){
                        messages.add(smartLockRecordModels.get(i));
                        if(i==2){
                            break;
                        }
                    }
                    EventBus.getDefault().post(new SmartLockMomentDataReceiveEvent(messages));
                }
            }

            @Override
            public void onError(Context context, SmartLockMomentsBean smartLockMomentsBean) {
                rl_content.finishRefresh();
                rl_content.finishLoadMore();
                // Clears the flag so the next response is not treated as a refresh unless the user
                // pulls again.
                isRefreshing = false;
                ToastUtils.showToastLong(SmartLockRecordActivity.this, smartLockMomentsBean.getMsg());
            }

            @Override
            public void onFailure(int i, String s) {
                rl_content.finishRefresh();
                rl_content.finishLoadMore();
                isRefreshing=false;
                if (i == 29 || i == 117) {
                    signOutView(s);
                } else if (i == 100) {
                    ToastUtils.showToastLong(context, getString(R.string.g_connect_fail_tip));
                }
            }
        });
    }
}
