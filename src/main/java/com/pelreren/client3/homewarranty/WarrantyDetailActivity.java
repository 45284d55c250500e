/*
 * Shows one warranty's details, fetched by the houseWarrantyNo intent extra, and offers a cancel
 * or evaluate action depending on its status. getDetailData posts to the detail endpoint, and
 * setDetailData fills each section from the stored mDetail: the process steps, the type and times,
 * the contact, the content with an image grid, and the bottom operation bar. Pull-to-refresh, a
 * successful cancel and a received WarrantyEvent all call getDetailData again. A successful cancel
 * also posts WarrantyEvent so registered lists reload, and the activity itself registers for
 * events only after opening the evaluation screen.
 */
package com.pelreren.client3.homewarranty;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelreren.base.BaseMiniProgramActivity;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.homewarranty.adapter.WarrantyImageAdapter;
import com.pelreren.client3.homewarranty.adapter.WarrantyProcessListAdapter;
import com.pelreren.client3.homewarranty.model.HomeWarrantyConfig;
import com.pelreren.client3.homewarranty.model.WarrantyDetailResult;
import com.pelreren.client3.homewarranty.model.WarrantyEvent;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.model.BaseResultModel;
import com.pelreren.lib3.util.DensityUtil;
import com.pelreren.lib3.util.DialogUtil;
import com.pelreren.lib3.util.StringUtil;
import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter;
import com.pelreren.lib3.view.picselect.PicShowActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WarrantyDetailActivity extends BaseMiniProgramActivity implements OnRefreshListener {

    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_show_all)
    RelativeLayout rl_show_all;

    @BindView(R.id.tv_warranty_type)
    TextView tv_warranty_type;
    @BindView(R.id.tv_appointment_check_time)
    TextView tv_appointment_check_time;
    @BindView(R.id.tv_finish_time_desc)
    TextView tv_finish_time_desc;
    @BindView(R.id.tv_finish_time)
    TextView tv_finish_time;
    @BindView(R.id.rv_images)
    RecyclerView rv_images;

    @BindView(R.id.tv_contact_name)
    TextView tv_contact_name;
    @BindView(R.id.tv_phone_num)
    TextView tv_phone_num;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_submit_time)
    TextView tv_submit_time;
    @BindView(R.id.tv_content)
    TextView tv_content;

    @BindView(R.id.rl_shadow)
    RelativeLayout rl_shadow;
    @BindView(R.id.tv_operation)
    TextView tv_operation;

    /**
     * Created for the first non-empty step list and reused after that through setNewData.
     */
    private WarrantyProcessListAdapter mProcessListAdapter;
    private WarrantyImageAdapter mImageAdapter;
    /**
     * Last successful detail; read by every section setter and by the operation button handlers.
     */
    private WarrantyDetailResult.WarrantyDetail mDetail;
    /**
     * Steps shown now: either the first two of mTempProcessList or all of it.
     */
    private List<WarrantyDetailResult.WarrantyDetail.ProcessList> mProcessList;
    /**
     * Full step list from the latest response, kept so the show-all click can display it.
     */
    private List<WarrantyDetailResult.WarrantyDetail.ProcessList> mTempProcessList;

    /**
     * Puts houseWarrantyNo under the key that getDetailData reads back on every fetch.
     */
    public static void actionStart(Activity activity, String houseWarrantyNo) {
        Intent intent = new Intent(activity, WarrantyDetailActivity.class);
        intent.putExtra("houseWarrantyNo", houseWarrantyNo);
        activity.startActivity(intent);
    }


    @Override
    public int getLayoutResID() {
        return R.layout.activity_warranty_detail;
    }


    @Override
    public void initView() {
        setTitle("保修详情");
    }

    @Override
    public void initListener() {
        // Only pull-to-refresh is used, since the detail has no further pages.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void initData() {

        // The dialog appears only on the first load. setDetailData closes it, and so do a failed
        // detail request and a failed cancel.
        loadingDialog.showDialog();
        getDetailData();
    }

    private void getDetailData() {
        // The number is read from the intent on each call, so refreshes and event reloads fetch
        // the same warranty.
        String houseWarrantyNo = getIntent().getStringExtra("houseWarrantyNo");
        HashMap<String, Object> map = new HashMap<>();
        map.put("houseWarrantyNo", houseWarrantyNo);
        map.put("userType", "01");
        HttpClient.post(HomeWarrantyConfig.HOUSE_WARRANTY_DETAIL, map, new SimpleHttpListener<WarrantyDetailResult>() {
            @Override
            public void onSucceed(final WarrantyDetailResult result) {
                setDetailData(result);
            }

            @Override
            public void onFailed(WarrantyDetailResult result) {
                // Closes the dialog and stops the refresh spinner before the toast, so a failed
                // first load does not leave the dialog open.
                loadingDialog.closeDialog();
                refreshLayout.finishRefresh();
                showToast(result.getDesc(), result.getCode());
            }
        });
    }

    private void setDetailData(WarrantyDetailResult result) {
        // The dialog and the spinner are stopped before the code check, so they also stop when the
        // response carries an error code.
        loadingDialog.closeDialog();
        refreshLayout.finishRefresh();
        // Only code 10000 updates mDetail and the screen; any other code keeps the earlier content
        // and shows the message.
        if (result.getCode() == 10000) {
            mDetail = result.getResult();

            setProcessList();
            setContent1();
            setContent2();
            setContent3();
            setOperationButton();

        } else {
            showToast(result.getDesc(), result.getCode());
        }
    }

    private void setProcessList() {

        mTempProcessList = mDetail.getProcessList();
        // A null or empty step list hides the list and returns before the show-all panel or the
        // adapter is touched.
        if (mTempProcessList == null || mTempProcessList.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            return;
        }
        recyclerView.setVisibility(View.VISIBLE);

        if (mProcessListAdapter == null) {
            // Vertical scrolling is turned off in the manager, so the steps lay out in full and
            // the outer NestedScrollView does the scrolling.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            recyclerView.setLayoutManager(linearLayoutManager);
            // With more than two steps, only the first two are shown and the show-all panel
            // appears; e.g. five steps show two, while two steps show both with the panel hidden.
            // subList is a view over mTempProcessList, not a copy.
            if (mTempProcessList != null && mTempProcessList.size() > 2) {
                rl_show_all.setVisibility(View.VISIBLE);
                mProcessList = mTempProcessList.subList(0, 2);
            } else {
                rl_show_all.setVisibility(View.GONE);
                mProcessList = mTempProcessList;
            }
            mProcessListAdapter = new WarrantyProcessListAdapter(R.layout.item_warranty_process, mProcessList);
            recyclerView.setAdapter(mProcessListAdapter);
        } else {
            // Same split as on first creation, handed to the existing adapter.
            if (mTempProcessList != null && mTempProcessList.size() > 2) {
                rl_show_all.setVisibility(View.VISIBLE);
                mProcessList = mTempProcessList.subList(0, 2);
            } else {
                rl_show_all.setVisibility(View.GONE);
                mProcessList = mTempProcessList;
            }
            mProcessListAdapter.setNewData(mProcessList);
        }

    }

    /**
     * Swaps in the full step list and hides the panel.
     */
    @OnClick({R.id.rl_show_all})
    public void onShowAllClick() {
        rl_show_all.setVisibility(View.GONE);
        mProcessList = mTempProcessList;
        mProcessListAdapter.setNewData(mProcessList);
    }

    private void setContent1() {
        // Sections one to three each skip their views when the detail has no houseWarranty, so the
        // previous text stays in place.
        if (mDetail.getHouseWarranty() == null) {
            return;
        }

        tv_warranty_type.setText(mDetail.getHouseWarranty().getWarrantyTypeName());
        tv_appointment_check_time.setText(mDetail.getHouseWarranty().getAppointmentVisitTime());

        // The estimated finish label and its value are shown together only when a finish time is
        // present; otherwise both are gone.
        if (!TextUtils.isEmpty(mDetail.getHouseWarranty().getEstimatedFinishTime())) {
            tv_finish_time_desc.setVisibility(View.VISIBLE);
            tv_finish_time.setVisibility(View.VISIBLE);
            tv_finish_time.setText(mDetail.getHouseWarranty().getEstimatedFinishTime());
        } else {
            tv_finish_time_desc.setVisibility(View.GONE);
            tv_finish_time.setVisibility(View.GONE);
        }

    }

    private void setContent2() {
        if (mDetail.getHouseWarranty() == null) {
            return;
        }

        tv_contact_name.setText(mDetail.getHouseWarranty().getContactor());
        tv_phone_num.setText(mDetail.getHouseWarranty().getContactMobile());
        tv_address.setText(mDetail.getHouseWarranty().getAddress());

    }

    private void setContent3() {
        if (mDetail.getHouseWarranty() == null) {
            return;
        }

        tv_content.setText(mDetail.getHouseWarranty().getContent());
        tv_submit_time.setText("提交时间：" + mDetail.getHouseWarranty().getCreateDate());

        // Three-column grid that does not scroll on its own, for the same reason as the step list;
        // a new manager is set on every call.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3) {

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rv_images.setLayoutManager(gridLayoutManager);

        // Image URLs are split out of the comma-separated imgUrl string, and a null or empty
        // result hides the grid.
        final ArrayList imgList = StringUtil.stringToHttpImgsArrayList(mDetail.getHouseWarranty().getImgUrl(), ",");
        if (imgList != null && imgList.size() > 0) {
            rv_images.setVisibility(View.VISIBLE);
        } else {
            rv_images.setVisibility(View.GONE);
        }

        // The adapter is created once and refreshed with setNewData afterwards.
        if (mImageAdapter == null) {
            mImageAdapter = new WarrantyImageAdapter(R.layout.item_evaluation_pic, imgList);
            rv_images.setAdapter(mImageAdapter);

        } else {
            mImageAdapter.setNewData(imgList);
        }

        /**
         * 图片点击事件
         */
        mImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener is set again on each call, so it captures the newest imgList; the
                // viewer gets the whole list and the tapped index.
                Intent intent = new Intent(WarrantyDetailActivity.this, PicShowActivity.class);
                intent.putExtra("picList", imgList);
                intent.putExtra("index", position);
                startActivity(intent);
            }
        });

    }

    private void setOperationButton() {
        // Statuses 01 and 02 get a cancel button and 07 an evaluate button; any other or empty
        // status hides the bar.
        String status = mDetail.getHouseWarranty().getStatus();
        if (TextUtils.isEmpty(status) || !("01".equals(status) || "02".equals(status) || "07".equals(status))) {
            rl_shadow.setVisibility(View.GONE);
            // Without the bar, the scroll content gets 8dp top and 15dp bottom padding; when the
            // bar is shown, the bottom padding grows to 90dp.
            scrollView.setPadding(0, DensityUtil.dip2px(WarrantyDetailActivity.this, 8), 0, DensityUtil.dip2px(WarrantyDetailActivity.this, 15));
            return;
        }

        rl_shadow.setVisibility(View.VISIBLE);

        if ("01".equals(status) || "02".equals(status)) {
            tv_operation.setText("取消");
        } else if ("07".equals(status)) {
            tv_operation.setText("评价");
        }

        scrollView.setPadding(0, DensityUtil.dip2px(WarrantyDetailActivity.this, 8), 0, DensityUtil.dip2px(WarrantyDetailActivity.this, 90));
    }

    @OnClick({R.id.tv_operation})
    public void onOperationClick() {
        String status = mDetail.getHouseWarranty().getStatus();
        // Repeats the status check of setOperationButton, so a click with any other status does
        // nothing.
        if (TextUtils.isEmpty(status) || !("01".equals(status) || "02".equals(status) || "07".equals(status))) {
            return;
        }

        rl_shadow.setVisibility(View.VISIBLE);

        if ("01".equals(status) || "02".equals(status)) {
            // 取消
            toCancel();
        } else if ("07".equals(status)) {
            // 评价
            EvaluationWarrantyActivity.actionStart(this, mDetail.getHouseWarranty().getHouseWarrantyId(), mDetail.getHouseWarranty().getHouseWarrantyNo());
            // Within this class, registration happens only here; from then on any WarrantyEvent
            // reloads the detail.
            registerEventBus();
        }
    }

    private void toCancel() {
        // Confirmation dialog; only the confirm button calls callCancle.
        DialogUtil.showDialog(WarrantyDetailActivity.this, "是否确认取消？", "暂不取消", "确认取消", new DialogUtil.OnShowDialogListener() {
            @Override
            public void onConfirmClick() {
                callCancle();
            }

            @Override
            public void onCancelClick() {
            }
        });
    }

    /**
     * Sends the same cancel action as the bill list (type 00, user profile from the application
     * singleton) for this detail's warranty id and number.
     */
    private void callCancle() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", "00");
        map.put("userType", "01");
        map.put("userId", SelletorApplication.Instance().getUserInfo().getUserId());
        map.put("userName", SelletorApplication.Instance().getUserInfo().getUserName());
        map.put("userMobile", SelletorApplication.Instance().getUserInfo().getMobile());
        map.put("userImg", SelletorApplication.Instance().getUserInfo().getHeadImgUrl());
        map.put("houseWarrantyId", mDetail.getHouseWarranty().getHouseWarrantyId());
        map.put("houseWarrantyNo", mDetail.getHouseWarranty().getHouseWarrantyNo());

        HttpClient.post(HomeWarrantyConfig.HOUSE_WARRANTY_DEAL, map, new SimpleHttpListener<BaseResultModel>() {
            @Override
            public void onSucceed(final BaseResultModel model) {
                // On code 10000 the detail is fetched again and WarrantyEvent is posted so
                // registered lists reload; any other code shows nothing.
                if (model != null && model.getCode() == 10000) {
                    getDetailData();

                    EventBus.getDefault().post(new WarrantyEvent());
                }
            }

            @Override
            public void onFailed(BaseResultModel model) {
                loadingDialog.closeDialog();
            }
        });
    }

    public void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messsageEventBus(WarrantyEvent warrantyEvent) {
        // Delivered on the main thread; reloads this detail for any WarrantyEvent, including one
        // this activity posts itself once registered.
        if (null != warrantyEvent) {
            getDetailData();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refetches the whole detail; setDetailData stops the spinner.
        getDetailData();
    }

    @Override
    public void onDestroy() {
        // Unregisters before super, so no event reloads a destroyed screen.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
