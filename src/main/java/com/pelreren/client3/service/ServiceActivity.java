/*
 * Lists all services as a category column beside a three-column grid. The server result is
 * flattened into one list in which each category title row is followed by its services. Each
 * category records the position of its title row in that list. Tapping a category scrolls the grid
 * to that title. Scrolling the grid highlights the category that ItemHeaderDecoration reports. The
 * isScrooll flag stops the scroll listener from overriding a tapped selection until the next
 * scroll-state change. Blank filler cells let the last category's title scroll to the top.
 */
package com.pelreren.client3.service;

import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.base.BaseActivity;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.service.adapter.CustomGridLayoutManager;
import com.pelreren.client3.service.adapter.ItemHeaderDecoration;
import com.pelreren.client3.service.adapter.OnRecelyItemClickListener;
import com.pelreren.client3.service.adapter.ServiceItemAdapter;
import com.pelreren.client3.service.adapter.ServiceSortAdapter;
import com.pelreren.client3.service.model.ProjectServiceBySortResult;
import com.pelreren.client3.service.model.ServiceConfig;
import com.pelreren.client3.service.model.ServiceUtils;
import com.pelreren.client3.service.model.SortItemModel;
import com.pelreren.client3.user.model.GetUserInfoResult;
import com.pelreren.client3.user.model.UserConfig;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.util.LogUtil;
import com.pelreren.lib3.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceActivity extends BaseActivity {
    //定义常量为3，方便维护
    private static final int COLUMNS_NUM = 3;
    private RecyclerView lv_service_sort;
    private RecyclerView lv_service_items;

    private ArrayList<SortItemModel> allSorts;
    private List<ProjectServiceBySortResult.ProjectServiceModel> allItems;
    private ServiceItemAdapter serviceItemAdapter;
    private ServiceSortAdapter serviceSortAdapter;
    private ServiceUtils serviceUtils;
    private ItemHeaderDecoration itemHeaderDecoration;
    private CustomGridLayoutManager mLayoutManager;
    //计算右侧列表显示的最大item数量，用户填补最后sort空白区域
    private int maxShowNum = 0;

    /**
     * Set when a category is tapped, so the scroll callbacks that follow the jump keep the tapped
     * selection; cleared on any scroll-state change.
     */
    private boolean isScrooll = false;

    @Override
    public void initView() {
        setContentView(R.layout.fragment_service2);
        setTitle("全部");
        lv_service_items = findViewById(R.id.lv_service_items);
        lv_service_sort = findViewById(R.id.lv_service_sort);
        LinearLayoutManager layout = new LinearLayoutManager(this);
        lv_service_sort.setLayoutManager(layout);
        mLayoutManager = new CustomGridLayoutManager(this, COLUMNS_NUM);
        mLayoutManager.setSpeedRatio(1.0);
        // Reads allItems, so it must be the same list the grid adapter holds; titles fill all
        // three columns and every other cell fills one.
        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                //如果是标题占用3col
                if (allItems.get(position).isTitle())
                    return COLUMNS_NUM;
                else
                    return 1;
            }
        });
        lv_service_items.setLayoutManager(mLayoutManager);
        lv_service_items.addOnScrollListener(scrollListener);
        // Runs before any data loads, because initListViewData uses maxShowNum to size the
        // padding.
        countMaxShowItems();
    }

    @Override
    public void initData() {
        serviceUtils = new ServiceUtils();
        initDataFromServer();
    }

    /**
     * 计算列表中最大显示item，用于设置填补行时候需要添加的空白item占位数量
     * 计算方式：((屏幕高度-75dp) / item高度，向上取整)*3
     */
    private void countMaxShowItems() {
        // Computes how many cells fill one screen. The item layout is measured without
        // constraints, the row count is rounded up, and the result is multiplied by the column
        // count. For example, 1800px available and 250px items give 7.2, rounded to 8 rows, so
        // maxShowNum is 24.
        WindowManager wm = this.getWindowManager();
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        // 可用高度 = 屏幕高度 - 75dp
        int height = metrics.heightPixels - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50 + 25, getResources().getDisplayMetrics());
        final View inflate = LayoutInflater.from(this).inflate(R.layout.recyclerview_item_service, lv_service_sort, false);
        inflate.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int itemHeight = inflate.getMeasuredHeight();
        maxShowNum = height / itemHeight;
        if (height % itemHeight != 0) {
            maxShowNum = maxShowNum + 1;
        }
        maxShowNum = 3 * maxShowNum;
        LogUtil.i("计算屏幕可显示item最大数量为：" + maxShowNum);
    }

    private void initDataByCache() {
        ProjectServiceBySortResult projectServiceBySortResult = ServiceUtils.getCacheServiceData(this);
        if (projectServiceBySortResult != null) {
            initListViewData(projectServiceBySortResult);
        }
    }

    private void initDataFromServer() {
        //获取服务列表
        Map<String, Object> params = new HashMap<>();
        params.put("projectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());
        HttpClient.post(ServiceConfig.GET_PROJECT_SERVICE_LIST_URL, params, new SimpleHttpListener<ProjectServiceBySortResult>() {
            @Override
            public void onSucceed(ProjectServiceBySortResult result) {
                initResult(result);
            }

            @Override
            public void onFailed(ProjectServiceBySortResult result) {
                loadingDialog.closeDialog();
                showToast(result.getDesc(), result.getCode());
            }
        });
    }

    /**
     * Builds both lists. sortIndex counts only the categories that are kept, so it always equals
     * the new category's index in allSorts and can be used at once with allSorts.get.
     */
    private void initListViewData(ProjectServiceBySortResult result) {
        allSorts = new ArrayList<>();
        allItems = new ArrayList<>();
        int sortIndex = 0;
        for (ProjectServiceBySortResult.ProjectServiceBySortModel model : result.getResult()) {
            //如果当前分类下没有业务，则跳过这个分类
            if (model.getService() != null && model.getService().size() > 0) {
                allSorts.add(new SortItemModel(model.getName(), sortIndex));
                allItems.add(new ProjectServiceBySortResult.ProjectServiceModel(true, model.getName(), sortIndex));
                // Stores the position of this category's title row in the grid list; both the
                // category tap and the padding calculation depend on it.
                allSorts.get(sortIndex).setRightSortIndex(allItems.size() - 1);
                //业务分类下面的业务key加入索引
                for (ProjectServiceBySortResult.ProjectServiceModel service : model.getService()) {
                    //业务key按照指定格式存入分类index
                    service.setSortName(model.getName());
                    // Each service carries the index of its category.
                    service.setSection(sortIndex);
                    service.setName(service.getName());
                    allItems.add(service);
                }
                sortIndex++;
            }
        }

        // allItems is non-empty only when at least one category was kept, so sortIndex - 1 is a
        // valid index here.
        if (allItems != null && allItems.size() > 0) {
            //最后一项分类标题开始位置下标值与总item结束总数之间需要填补的空白item数量
            if (allItems.size() - allSorts.get(sortIndex - 1).getRightSortIndex() < maxShowNum) {
                int num = maxShowNum - (allItems.size() - allSorts.get(sortIndex - 1).getRightSortIndex() - 1);
                for (int i = 0; i < num; i++) {
                    allItems.add(new ProjectServiceBySortResult.ProjectServiceModel(""));
                }
            }
        }

        serviceSortAdapter = new ServiceSortAdapter(allSorts, this, new OnRecelyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The highlight is set, the grid is jumped so that title sits at the top, and the
                // flag is raised so that the onScrolled call from this jump does not change the
                // highlight.
                serviceSortAdapter.setSelectItem(position);
                mLayoutManager.scrollToPositionWithOffset(allSorts.get(position).getRightSortIndex(), 0);
                isScrooll = true;

            }
        });
        lv_service_sort.setAdapter(serviceSortAdapter);

        serviceItemAdapter = new ServiceItemAdapter(allItems, this, new OnRecelyItemClickListener() {
            @Override
            public void onItemClick(View view, int p) {
                //当前的点击是标题，不予处理
                ProjectServiceBySortResult.ProjectServiceModel model = allItems.get(p);
                // Title rows and blank filler cells, which have empty names, do nothing when
                // tapped.
                if (model.isTitle() || StringUtil.isEmpty(model.getName())) {
                    return;
                }
                serviceUtils.startFunctionPageActivity(model.getName(), model.getFunctionUrl(),
                        model.getCode(), model.getNeedVerify(), model.getAndroidMinVersion(), ServiceActivity.this, view);
            }
        });

        itemHeaderDecoration = new ItemHeaderDecoration(this, allItems);
        lv_service_items.addItemDecoration(itemHeaderDecoration);
        lv_service_items.setAdapter(serviceItemAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getUserInfo();
    }

    /**
     * Refreshes the application's user info on every resume, but only when it is not in browsed
     * state; failures and error codes are ignored.
     */
    private void getUserInfo() {
        HttpClient.post(UserConfig.GET_USER_INFO_URL, new SimpleHttpListener<GetUserInfoResult>() {
            @Override
            public void onSucceed(GetUserInfoResult result) {
                if (result.getCode() == 10000) {
                    if (!SelletorApplication.Instance().getUserInfo().isBrowsed()) {
                        SelletorApplication.Instance().getUserInfo().setInfo(result.getResult());
                    }
                }
            }

            @Override
            public void onFailed(GetUserInfoResult result) {
            }
        });
    }

    /**
     * Only code 10000 fills the lists; any other code is shown as a toast.
     */
    private void initResult(ProjectServiceBySortResult result) {
        loadingDialog.closeDialog();
        if (result.getCode() == 10000) {
            initListViewData(result);
        } else {
            showToast(result.getDesc(), result.getCode());
        }
    }

    /**
     * Keeps the category column in step with the grid. When the decoration's category differs from
     * the highlighted one and no tap-driven jump is pending, the category list scrolls to it and
     * highlights it.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            isScrooll = false;
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (itemHeaderDecoration.getSortIndex() != serviceSortAdapter.getSelectIndex()
                    && !isScrooll) {
                ((LinearLayoutManager) lv_service_sort.getLayoutManager()).scrollToPositionWithOffset(
                        itemHeaderDecoration.getSortIndex(), 0);
                serviceSortAdapter.setSelectItem(itemHeaderDecoration.getSortIndex());
                isScrooll = false;

            }
        }
    };
}
