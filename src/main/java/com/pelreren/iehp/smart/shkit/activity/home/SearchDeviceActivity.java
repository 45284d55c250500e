/*
 * Lets the user find a device kind by keyword. The device kinds passed in the starting intent are
 * kept, and every edit of the search box reruns PinyinUtils.searchDevice over them, then shows
 * either the result list or an empty view. Tapping a result hides the keyboard and hands that
 * device, with the user's gateway id, to DeviceGuideUtil to start its guide. The text watcher
 * replaces searchResultList, and the item click indexes into it, so the two must stay in step.
 */
package com.pelreren.iehp.smart.shkit.activity.home;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.adapter.SearchDeviceListAdapter;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.util.DeviceGuideUtil;
import com.pelreren.iehp.smart.shkit.util.PinyinUtils;
import com.pelreren.iehp.smart.shkit.util.SerializableToList;
import com.pelreren.iehp.smart.shlib.bean.Device;
import com.pelreren.iehp.smart.shlib.bean.DeviceTemplateBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 关键字搜索设备
 */
public class SearchDeviceActivity extends BaseActivity {

    @BindView(R2.id.et_search)
    EditText etSearch;
    @BindView(R2.id.recycler_search)
    RecyclerView recyclerSearch;
    @BindView(R2.id.empty_view)
    LinearLayout emptyView;//空布局
    /**
     * Replaced in initView by the list the intent carries under "deviceList"; the empty default
     * only holds until then.
     */
    private List<DeviceTemplateBean.DataBean.DeviceKindListBean> deviceModelListBeanList = new ArrayList<>();
    /**
     * Null until the first non-empty keyword; item positions index into this list, so it must be
     * the same data the adapter last received.
     */
    private List<Device> searchResultList = null;
    private SearchDeviceListAdapter searchDeviceListAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_device;
    }

    @Override
    public void initView() {
        //接收前一个页面传递的数据
        deviceModelListBeanList = SerializableToList.castList(getIntent(), "deviceList",
            DeviceTemplateBean.DataBean.DeviceKindListBean.class);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count,
                int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before,
                int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String keyword = editable.toString();
                // An empty box hides both the list and the empty view, so clearing the text shows
                // neither.
                if (!TextUtils.isEmpty(keyword)) {
                    searchResultList =
                        PinyinUtils.searchDevice(deviceModelListBeanList, keyword);
                    if (searchResultList != null && searchResultList.size() > 0) {
                        emptyView.setVisibility(View.GONE);
                        recyclerSearch.setVisibility(View.VISIBLE);
                        searchDeviceListAdapter.changeData(searchResultList, keyword);
                    } else {
                        // With no match the adapter keeps its previous rows; they are only hidden,
                        // not cleared.
                        emptyView.setVisibility(View.VISIBLE);
                        recyclerSearch.setVisibility(View.GONE);
                    }
                } else {
                    emptyView.setVisibility(View.GONE);
                    recyclerSearch.setVisibility(View.GONE);
                }
            }

        });
        // The adapter starts without data; rows appear only after the watcher calls changeData.
        searchDeviceListAdapter = new SearchDeviceListAdapter(this, R.layout.item_choose_gw, null);
        recyclerSearch.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        searchDeviceListAdapter.setOnRecyclerViewItemListener(
            new SearchDeviceListAdapter.OnRecyclerViewItemListener() {
                @Override
                public void onItemClickListener(SearchDeviceListAdapter.ViewHolder viewHolder,
                    int position) {
                    hideSoftInput();
                    // The clicked position is read from searchResultList, which matches the rows
                    // the adapter received in its last changeData call.
                    DeviceGuideUtil.getInstance(SearchDeviceActivity.this)
                        .enterDeviceGuide(SearchDeviceActivity.this, userInfo.getGatewayId(), searchResultList.get(position));
                }

                @Override
                public void onItemLongClickListener(RecyclerView.ViewHolder viewHolder,
                    int position) {

                }

            });
        recyclerSearch.setAdapter(searchDeviceListAdapter);
    }

    @OnClick({ R2.id.iv_addDev_close }) public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_close) {
            finish();
        }
    }
}
