/*
 * Shows the detail of one report, identified by the "id" intent extra, and lets its reporter act
 * on it. On start, or on pull-to-refresh, the report id is posted to the detail endpoint, and a
 * successful reply fills four parts of the screen in order: the process timeline, the title and
 * image strip, the address and contact block, and the operation button. The loaded detail and the
 * process lists live in fields that the click handlers read later. Cancelling, commenting or
 * returning from a child screen triggers the same reload and posts a ReportEvent on the default
 * EventBus.
 */
package com.pelreren.client3.report;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelreren.base.BaseMiniProgramActivity;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.pay.PayActivity;
import com.pelreren.client3.report.model.ReportDetailInfo;
import com.pelreren.client3.report.model.ReportDetailResult;
import com.pelreren.client3.report.model.ReportEvent;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.model.BaseResultModel;
import com.pelreren.lib3.util.DialogUtil;
import com.pelreren.lib3.util.StringUtil;
import com.pelreren.lib3.util.TimeUtil;
import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter;
import com.pelreren.lib3.view.picselect.PicShowActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as its own refresh listener, so onRefresh is wired to the SmartRefreshLayout in
 * initListener.
 */
public class ReportOrderDetailActivity extends BaseMiniProgramActivity implements OnRefreshListener {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_show_all)
    RelativeLayout    rl_show_all;
    @BindView(R.id.recyclerView)
    RecyclerView      recyclerView;
    @BindView(R.id.ll_address)
    LinearLayout      ll_address;
    @BindView(R.id.rl_shadow)
    RelativeLayout    rl_shadow;
    @BindView(R.id.tv_report_title)
    TextView          tv_report_title;
    @BindView(R.id.rv_img_list)
    RecyclerView      rv_img_list;
    @BindView(R.id.tv_create_time)
    TextView          tv_create_time;
    @BindView(R.id.tv_address)
    TextView          tv_address;
    @BindView(R.id.tv_appointment_time)
    TextView          tv_appointment_time;
    @BindView(R.id.tv_repoter)
    TextView          tv_repoter;
    @BindView(R.id.tv_phone)
    TextView          tv_phone;
    @BindView(R.id.tv_operation)
    TextView          tv_operation;


    /**
     * Taken once from the intent in initData and reused by every request and by the comment
     * screen.
     */
    private String mReportId;
    /**
     * The last successful detail; null until the first load succeeds, and the click handlers read
     * it.
     */
    private ReportDetailInfo mDetailInfo;
    private ReportProcessListAdapter mReportProcessListAdapter;
    /**
     * mTempDatas is the full filtered timeline; mDatas is what the adapter currently shows, either
     * the first two entries of mTempDatas or all of it.
     */
    private List<ReportDetailInfo.ProcessInfo> mTempDatas, mDatas;
    private ReportDetailImageAdapter mImageAdapter;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_report_order_detail;
    }

    @Override
    public void initView() {
        setTitle("报事详情");
    }


    @Override
    public void initListener() {
        // Only pull-to-refresh is enabled; the detail is a single page, so load-more stays off.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void initData() {
        // An empty or missing id closes the screen at once, so no request is ever sent with a
        // blank reportId.
        mReportId = getIntent().getStringExtra("id");
        if (TextUtils.isEmpty(mReportId)) {
            showToast(getString(R.string.toast_no_report));
            finish();
            return;
        }
        // The dialog is closed in both the success path (setReportDetail) and the failure path.
        loadingDialog.showDialog();
        getReportDetailData();
    }

    private void getReportDetailData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("reportId", mReportId);
        // The same request serves the first load, pull-to-refresh, the reload after a cancel and
        // the reload after a child screen returns.
        HttpClient.post(ReportConfig.REPORT_DETAIL, params, new SimpleHttpListener<ReportDetailResult>() {
            @Override
            public void onSucceed(ReportDetailResult result) {
                setReportDetail(result);
            }

            @Override
            public void onFailed(ReportDetailResult result) {
                // Both the loading dialog and the refresh spinner are stopped here too, so a
                // failed request does not leave either one running.
                loadingDialog.closeDialog();
                refreshLayout.finishRefresh();
                showToast(result.getDesc(), result.getCode());
            }
        });

    }

    private void setReportDetail(ReportDetailResult result) {
        loadingDialog.closeDialog();
        refreshLayout.finishRefresh();

        // A result code of 10000 counts as success; any other code has its description shown in a
        // toast and leaves the current screen as it is.
        if (result.getCode() == 10000) {
            mDetailInfo = result.getResult();
            // A reply without a report body is rejected before any setter runs, because each of
            // them dereferences getReport().
            if (mDetailInfo == null || mDetailInfo.getReport() == null) {
                showToast(getString(R.string.toast_get_report_detail_fail));
                return;
            }
            // The order matters only in that each setter reads mDetailInfo, which must already be
            // assigned above.
            setProcessList();
            setFooterContent1();
            setFooterContent2();
            setOperationButton();
        } else {
            showToast(result.getDesc(), result.getCode());
        }
    }

    private void setProcessList() {
        // The filter removes entries from the list held inside mDetailInfo itself, not from a
        // copy.
        mTempDatas = filterDataViaServiceCode(mDetailInfo.getProcessList(), mDetailInfo.getReport().getServiceCode());
        if (mTempDatas == null || mTempDatas.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
        }
        // The layout manager and adapter are built only once; later reloads just swap in new data.
        if (mReportProcessListAdapter == null) {
            // Vertical scrolling is turned off so the list grows inside the outer refresh layout
            // instead of scrolling by itself.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            recyclerView.setLayoutManager(linearLayoutManager);
            // Collapses long timelines. For example, with 5 entries the show-all row appears and
            // mDatas becomes a subList view of entries 0 and 1; with 2 or fewer the full list is
            // shown.
            if (mTempDatas != null && mTempDatas.size() > 2) {
                rl_show_all.setVisibility(View.VISIBLE);
                mDatas = mTempDatas.subList(0, 2);
            } else {
                mDatas = mTempDatas;
            }
            mReportProcessListAdapter = new ReportProcessListAdapter(R.layout.item_report_process_list, mDatas);
            recyclerView.setAdapter(mReportProcessListAdapter);
        } else {
            // Same collapse rule on reload. A reload resets to the collapsed view even after the
            // user has expanded it.
            if (mTempDatas != null && mTempDatas.size() > 2) {
                rl_show_all.setVisibility(View.VISIBLE);
                mDatas = mTempDatas.subList(0, 2);
            } else {
                mDatas = mTempDatas;
            }
            mReportProcessListAdapter.setNewData(mDatas);
        }
    }

    /**
     * Expands the timeline to the full filtered list and hides the trigger row.
     */
    @OnClick(R.id.rl_show_all)
    public void onShowAllClick() {
        rl_show_all.setVisibility(View.GONE);
        mDatas = mTempDatas;
        mReportProcessListAdapter.setNewData(mDatas);
    }

    /**
     * 对指定业务编码，去除状态为"08"的节点数据（最后一个节点除外）
     */
    private List<ReportDetailInfo.ProcessInfo> filterDataViaServiceCode(List<ReportDetailInfo.ProcessInfo> datas,
                                                                        String serviceCode) {
        // A null list is passed straight through, and setProcessList then hides the RecyclerView.
        if (datas == null) {
            return datas;
        }
        // Only these two service codes are filtered; every other code keeps all of its entries.
        if (serviceCode.equals("ET010108") || serviceCode.equals("ET020107")) {
            // The bound of size() - 1 keeps the last entry whatever its status. For example, with
            // statuses [01, 08, 05, 08]: i=1 removes the 08, i is stepped back to 1 and checks 05,
            // and the loop stops at the bound, giving [01, 05, 08].
            for (int i = 0; i < datas.size() - 1; i++) {
                if (datas.get(i).getStatus().equals("08")) {
                    datas.remove(i);
                    // After a removal the next element shifts into index i, so i is stepped back
                    // to recheck that same slot.
                    i--;
                }
            }
        }
        return datas;
    }

    /**
     * When a service name is present, the title is that name in brackets followed by the content.
     */
    private void setFooterContent1() {
        if (!TextUtils.isEmpty(mDetailInfo.getReport().getServiceName())) {
            tv_report_title.setText("【" + mDetailInfo.getReport().getServiceName() + "】 " + mDetailInfo.getReport()
                .getContent());
        } else {
            tv_report_title.setText(mDetailInfo.getReport().getContent());
        }
        // Image URLs arrive as one comma-separated string and are split into a list.
        final ArrayList<String> imgList = StringUtil
            .stringToHttpImgsArrayList(mDetailInfo.getReport().getImgUrl(), ",");
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rv_img_list.setLayoutManager(linearLayoutManager1);
        if (mImageAdapter == null) {
            mImageAdapter = new ReportDetailImageAdapter(R.layout.item_report_detail_image, imgList);
            rv_img_list.setAdapter(mImageAdapter);
        } else {
            mImageAdapter.setNewData(imgList);
        }
        // The listener captures this load's imgList, so the preview screen opens with the current
        // images at the tapped position.
        mImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(ReportOrderDetailActivity.this, PicShowActivity.class);
                intent.putExtra("picList", imgList);
                intent.putExtra("index", position);
                startActivity(intent);
            }
        });
        if (!TextUtils.isEmpty(mDetailInfo.getReport().getCreateDate())) {
            tv_create_time.setText("创建于 " + mDetailInfo.getReport().getCreateDate());
        } else {
            tv_create_time.setText("");
        }
    }

    /**
     * The address row is hidden entirely when the address is empty.
     */
    private void setFooterContent2() {
        if (!TextUtils.isEmpty(mDetailInfo.getReport().getAddress())) {
            ll_address.setVisibility(View.VISIBLE);
            tv_address.setText(mDetailInfo.getReport().getAddress());
        } else {
            ll_address.setVisibility(View.GONE);
        }
        // An empty begin time leaves whatever text tv_appointment_time already had.
        if (!TextUtils.isEmpty(mDetailInfo.getReport().getAppointmentBeginTime())) {
            // Equal begin and end times show a single time; otherwise TimeUtil formats the two as
            // a range.
            if (mDetailInfo.getReport().getAppointmentBeginTime().equals(mDetailInfo.getReport()
                .getAppointmentEndTime())) {
                tv_appointment_time.setText(mDetailInfo.getReport().getAppointmentEndTime());
            } else {
                tv_appointment_time.setText(TimeUtil.parseChineseBetweenTime(mDetailInfo.getReport()
                                                                                 .getAppointmentBeginTime(), mDetailInfo
                                                                                 .getReport()
                                                                                 .getAppointmentEndTime()));
            }
        }
        tv_repoter.setText(mDetailInfo.getReport().getContactor());
        // The phone number goes through StringUtil.getPhoneEncryption before display and is not
        // shown in its raw form.
        tv_phone.setText(StringUtil.getPhoneEncryption(mDetailInfo.getReport().getContactMobile()));

    }

    /**
     * The button is shown only to the reporter, and only for status 02 or 03 (cancel label) or 08
     * or 09 (comment label); every other case hides it.
     */
    private void setOperationButton() {
        // The user id is turned into a String because reportUserId is compared as a String.
        if (!String.valueOf(SelletorApplication.Instance().getUserInfo().getUserId()).equals(mDetailInfo.getReport()
                                                                                               .getReportUserId())) {
            rl_shadow.setVisibility(View.GONE);
        } else {
            String status = mDetailInfo.getReport().getStatus();
            if ("02".equals(status) || "03".equals(status)) {   //取消报事
                tv_operation.setText("取消报事");
                rl_shadow.setVisibility(View.VISIBLE);
            } else if ("08".equals(status) || "09".equals(status)) {
                tv_operation.setText("去评价");
                rl_shadow.setVisibility(View.VISIBLE);
            } else {
                rl_shadow.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The status is read again at click time, so the action always matches the label set from the
     * same loaded detail.
     */
    @OnClick(R.id.tv_operation)
    public void onOperateClick() {
        String status = mDetailInfo.getReport().getStatus();
        if ("02".equals(status) || "03".equals(status)) {   //取消报事
            toCancelReport();
        } else if ("08".equals(status) || "09".equals(status)) {
            toComment();
        } else if ("18".equals(status)) {
            //状态18暂不处理
        }
    }

    private void toCancelReport() {
        // The cancel request is sent only from the dialog's confirm callback; the other button
        // does nothing.
        DialogUtil.showDialog(this, "是否确定取消报事", "取消", "确定", new DialogUtil.OnShowDialogListener() {
            @Override
            public void onConfirmClick() {
                loadingDialog.showDialog();
                HashMap<String, Object> params = new HashMap<>();
                params.put("reportId", mReportId);
                HttpClient.post(ReportConfig.REPORT_CANCLE, params, new SimpleHttpListener<BaseResultModel>() {
                    @Override
                    public void onSucceed(BaseResultModel result) {
                        setCancelReport(result);
                    }

                    @Override
                    public void onFailed(BaseResultModel result) {
                        loadingDialog.closeDialog();
                        showToast(result.getDesc(), result.getCode());
                    }
                });

            }

            @Override
            public void onCancelClick() {
            }
        });

    }

    /**
     * On success the detail is reloaded so the status and button reflect the cancellation.
     */
    private void setCancelReport(BaseResultModel result) {
        loadingDialog.closeDialog();
        if (result.getCode() == 10000) {
            showToast(getString(R.string.toast_cancle_report_success));
            getReportDetailData();
            // Posted after the reload has been started, so EventBus subscribers learn that this
            // report changed.
            EventBus.getDefault().post(new ReportEvent(""));
        } else {
            showToast(result.getDesc(), result.getCode());

        }
    }


    /**
     * Opens the comment screen with request code 1000; onActivityResult reloads when it returns.
     */
    private void toComment() {
        Intent intent = new Intent();
        intent.setClass(this, ReportCommentActivity.class);
        intent.putExtra(ReportCommentActivity.reportId, mReportId);
        startActivityForResult(intent, 1000);
    }


    private void toPay() {
        Intent intent = new Intent();
        intent.setClass(this, PayActivity.class);
        intent.putExtra("payCount", mDetailInfo.getReport().getConfirmPrice());   //支付金额
        intent.putExtra("businessType", mDetailInfo.getReport().getServiceCode());   //业务编码
        intent.putExtra("objectID", mDetailInfo.getReport().getWorkorderId());   //工单ID
        intent.putExtra("tradeType", 2);    //交易类型
        intent.putExtra("serviceCode", mDetailInfo.getReport().getServiceCode());   //业务编码
        intent.putExtra("projectCode", mDetailInfo.getReport().getProjectCode());   //项目编码

        startActivityForResult(intent, 1001);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The detail is reloaded for request codes 1000 and 1001 whatever resultCode is, so
        // backing out of the child screen also triggers a reload and an event.
        if (requestCode == 1001 || requestCode == 1000) {
            getReportDetailData();
            EventBus.getDefault().post(new ReportEvent(""));
        }
    }

    /**
     * Pull-to-refresh reuses the detail request, and finishRefresh is called in both of its
     * outcomes.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getReportDetailData();
    }
}
