/*
 * Shows a grid of services grouped under sticky section headers, fetched from the server for the
 * user's main project. The intent extra chooses the type, which sets the title and the request's
 * "type" parameter. The response is flattened into a single list of header and item entries. A
 * sticky-header container follows scrolling and shows the current group's name. Tapping an item
 * hands it to ServiceContext for navigation. Each time the screen resumes, the user info is
 * fetched again.
 */
package com.pelreren.client3.service;

import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelreren.base.BaseMiniProgramActivity;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.service.model.ServiceConfig;
import com.pelreren.client3.service.model.ServiceJumpBean;
import com.pelreren.client3.service.model.ServiceUtils;
import com.pelreren.client3.service.stickyhead.OnItemClickListener;
import com.pelreren.client3.service.stickyhead.ServiceItemAdapter;
import com.pelreren.client3.service.stickyhead.ServiceItemResult;
import com.pelreren.client3.service.stickyhead.StickyHeadEntity;
import com.pelreren.client3.service.strategy.ServiceContext;
import com.pelreren.client3.user.model.GetUserInfoResult;
import com.pelreren.client3.user.model.UserConfig;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.util.LogUtil;
import com.pelreren.lib3.util.StringUtil;
import com.pelreren.lib3.view.stickyitemdecoration.OnStickyChangeListener;
import com.pelreren.lib3.view.stickyitemdecoration.StickyHeadContainer;
import com.pelreren.lib3.view.stickyitemdecoration.StickyItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@Deprecated
public class AllServiceActivity extends BaseMiniProgramActivity {
    private ServiceItemAdapter mAdapter;
    @BindView(R.id.container)
    StickyHeadContainer container;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.tv_header_title)
    TextView tv_header_title;
    public static String TYPE_EXTRA_DATA = "type_extra_data";
    /**
     * Defaults to 1 when the intent carries no TYPE_EXTRA_DATA; 1 and 2 map to request types "01"
     * and "02".
     */
    private int mType = 1;
    private ServiceUtils serviceUtils;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_all_service;
    }

    @Override
    public void initView() {
        mType = getIntent().getIntExtra(TYPE_EXTRA_DATA, 1);
        setTitle(mType == 1 ? "全部服务" : "全部生活服务");
        excuteAnim();
    }

    @Override
    public void initData() {
        // The dialog opened here is closed on both the success and the failure path of the
        // service-list request.
        loadingDialog.showDialog();
        serviceUtils = new ServiceUtils();
        //获取服务列表
        initDataFromServer();
    }

    private void initDataFromServer() {
        Map<String, Object> params = new HashMap<>();
        params.put("projectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());
        // Any mType other than 1 or 2 sends no "type" parameter at all.
        if (mType == 1) {
            params.put("type", "01");
        } else if (mType == 2) {
            params.put("type", "02");
        }
        HttpClient.post(ServiceConfig.GET_PROJECT_SERVICE_LIST_URL, params, new SimpleHttpListener<ServiceItemResult>() {
            @Override
            public void onSucceed(ServiceItemResult result) {
                initResult(result);
            }

            @Override
            public void onFailed(ServiceItemResult result) {
                loadingDialog.closeDialog();
                showToast(result.getDesc(), result.getCode());
            }
        });
    }

    private void initResult(ServiceItemResult result) {
        loadingDialog.closeDialog();
        // Only code 10000 counts as success; any other code, even on a delivered response, is
        // shown as a toast instead of filling the list.
        if (result.getCode() == 10000) {
            initListViewData(result);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            }
        } else {
            showToast(result.getDesc(), result.getCode());
        }
    }

    /**
     * Flattens each group into one header entry of item type 2, followed by its services as type
     * 1, all tagged with the group name; groups A{a1,a2} and B{b1} become [A, a1, a2, B, b1], five
     * entries.
     */
    private void initListViewData(ServiceItemResult result) {
        ArrayList<StickyHeadEntity<ServiceItemResult.ServiceBean.ServiceItem>> allDatas = new ArrayList<>();
        for (ServiceItemResult.ServiceBean item : result.getResult()) {
            // The header is itself a ServiceItem built from the group name, so header and service
            // entries share one data type and the sticky callback can cast either one.
            ServiceItemResult.ServiceBean.ServiceItem header = new ServiceItemResult.ServiceBean.ServiceItem(item.getName(), 2);
            allDatas.add(new StickyHeadEntity(header, header.getItemType(), header.getName()));
            for (ServiceItemResult.ServiceBean.ServiceItem serviceItem : item.getService()) {
                allDatas.add(new StickyHeadEntity(serviceItem, 1, header.getName()));
            }
        }
        // pos indexes the adapter's flattened list; mAdapter is assigned further down and is only
        // read once the container calls back during scrolling.
        container.setDataCallback(new StickyHeadContainer.DataCallback() {
            @Override
            public void onDataChange(int pos) {
                ServiceItemResult.ServiceBean.ServiceItem item = (ServiceItemResult.ServiceBean.ServiceItem) ((StickyHeadEntity) mAdapter.getData().get(pos)).getData();
                tv_header_title.setText(item.getName());
            }
        });

        GridLayoutManager manager = new GridLayoutManager(this, 3);
        rv_list.setLayoutManager(manager);
        // Given 2, the same value used as the header entries' item type.
        StickyItemDecoration itemDecoration = new StickyItemDecoration(container, 2);
        itemDecoration.setOnStickyChangeListener(new OnStickyChangeListener() {
            @Override
            public void onScrollable(int sortIndex) {
                // While a header is being pushed, the pinned container is scrolled and kept
                // visible; when no header applies it is reset and hidden.
                container.scrollChild(sortIndex);
                container.setVisibility(View.VISIBLE);
            }

            @Override
            public void onInVisible() {
                container.reset();
                container.setVisibility(View.INVISIBLE);
            }

        });
        rv_list.addItemDecoration(itemDecoration);
        mAdapter = new ServiceItemAdapter(allDatas, this);
        mAdapter.setItemClickListener(new OnItemClickListener<ServiceItemResult.ServiceBean.ServiceItem>() {
            @Override
            public void onItemClick(View view, ServiceItemResult.ServiceBean.ServiceItem obj, int position) {
                // Entries with an empty name are ignored, so nothing is built or jumped to for
                // them.
                if (StringUtil.isEmpty(obj.getName())) {
                    return;
                }
                ServiceJumpBean jumpBean = new ServiceJumpBean(AllServiceActivity.this, obj.getName(), obj.getFunctionUrl(),
                        obj.getCode(), obj.getNeedVerify(), obj.getAndroidMinVersion());
                new ServiceContext().jump(jumpBean);
            }
        });
        rv_list.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getUserInfo();
    }

    private void getUserInfo() {
        HttpClient.post(UserConfig.GET_USER_INFO_URL, new SimpleHttpListener<GetUserInfoResult>() {
            @Override
            public void onSucceed(GetUserInfoResult result) {
                if (result.getCode() == 10000) {
                    // Server data replaces the application's user info only when it is not in
                    // browsed state; error codes and failures are only logged.
                    if (!SelletorApplication.Instance().getUserInfo().isBrowsed()) {
                        SelletorApplication.Instance().getUserInfo().setInfo(result.getResult());
                    }
                } else {
                    LogUtil.e(result.getDesc() + result.getCode());
                }
            }

            @Override
            public void onFailed(GetUserInfoResult result) {
                LogUtil.e(result.getDesc() + result.getCode());
            }
        });
    }

}
