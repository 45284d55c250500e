/*
 * Lists the work orders filed under one house, fetched in pages of 20 from
 * ReportConfig.REPORT_FOR_ME. The request uses the project and house codes from the intent and
 * lastId as a cursor. An edit mode adds a bottom bar for selecting rows and deleting the chosen
 * ones through ReportConfig.DELETE_REPORT; a successful delete reloads from the first page. Each
 * row's chose flag, held by UnderMyHouseReportAdapter, is the selection state that the select-all
 * icon, the selected count and the delete request are all derived from. Pay, comment and cancel
 * actions arrive from the adapter through ReortItemOnClickListener.
 */
package com.pelreren.client3.user.house;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelreren.base.BaseActivity;
import com.pelreren.client3.R;
import com.pelreren.client3.pay.PayActivity;
import com.pelreren.client3.report.ReportCommentActivity;
import com.pelreren.client3.report.ReportConfig;
import com.pelreren.client3.report.ReportOrderDetailActivity2;
import com.pelreren.client3.report.model.OrderCancelResult;
import com.pelreren.client3.user.model.GetUserHousesResult;
import com.pelreren.client3.user.model.ReportForMeResult;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.util.DialogUtil;
import com.pelreren.lib3.view.CommonEmptyView;
import com.pelreren.lib3.view.dialog.SweetAlertDialog;
import com.pelreren.lib3.view.pullrefresh.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 房下报事界面
 */
public class UnderMyHouseReportActivity extends BaseActivity implements AdapterView.OnItemClickListener, XListView.IXListViewListener, UnderMyHouseReportAdapter.ReortItemOnClickListener {

    private XListView mlist;
    private UnderMyHouseReportAdapter madapter;
    private CommonEmptyView emptyView;
    /**
     * This is the paging cursor. "0" asks for the first page. After each non-empty page it holds
     * the report id of that page's last row, which the next request sends as "id".
     */
    private String lastId = "0";
    private TextView tv_address, tv_count,//房下报事统计
            tv_edit,//编辑
            tv_delete,//底部操作删除
            tv_select_count,//底部操作已经选择
            tv_all_chose;
    private ConstraintLayout cl_chose;//底部操作栏
    private ImageView img_chose;
    private View shadow;
    /**
     * Holds the row chosen for cancelling from the moment the dialog opens. initCancelOrderResult
     * removes that row and then resets this to -1.
     */
    private int mCurrentConfirmPos;
    private List<GetUserHousesResult.UserHousesResult> houseEventList = new ArrayList<>();
    /**
     * While this is 0, initTotal copies the total from the first returned row into tv_count and
     * sets it to 1. Refresh, load-more and a successful delete all reset it to 0, so every fetch
     * that returns rows rewrites the count.
     */
    private int mFirst = 0;
    //传递进来的
    public static final String projectCode = "projectCode";
    public static final String houseCode = "houseCode";

    @Override
    public void initView() {
        //先获取
        String housename = getIntent().getStringExtra("housename");

        setContentView(R.layout.activity_under_house_report);
        setTitle("房下报事");
        tv_title.setBackgroundColor(getResources().getColor(R.color.common_bg_color));

        mlist = (XListView) findViewById(R.id.underHouseReportList);
        mlist.setOnItemClickListener(this);
        mlist.setXListViewListener(this);

        emptyView = (CommonEmptyView) findViewById(R.id.underHouseReportEmptyView);
        emptyView.setEmptyInfo("没有任何工单哟～", "empty_community_interaction.json");
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getReportList();
            }
        });

        tv_address = (TextView) findViewById(R.id.tv_address);
        tv_address.setText(housename);
        tv_count = (TextView) findViewById(R.id.tv_under__house_count);
        tv_edit = (TextView) findViewById(R.id.tv_under_house_report_edit);
        tv_delete = (TextView) findViewById(R.id.tv_under_house_report_delete);
        tv_select_count = (TextView) findViewById(R.id.tv_under_house_select_count);
        tv_all_chose = (TextView) findViewById(R.id.tv_under_house_chose_all);

        cl_chose = (ConstraintLayout) findViewById(R.id.under_house_report_chose);
        img_chose = (ImageView) findViewById(R.id.img_under_house_chose);
        shadow = (View) findViewById(R.id.shadow);

        //编辑
        tv_edit.setOnClickListener(v -> {
            // The tag records the mode: "0" means browsing and "1" means editing. It must already
            // hold a String on the first click, or this cast fails. Each click flips the tag, the
            // label, the adapter's edit flag, the bottom bar and the shadow together.
            if (((String) v.getTag()).equals("0")) {
                tv_edit.setText("完成");
                tv_edit.setTag("1");
                // With no adapter yet, only the bar and label change. initAdapter later carries
                // the edit flag into a new adapter only when an old one existed.
                if (madapter!=null){
                    madapter.setIsEdit(true);
                }
                cl_chose.setVisibility(View.VISIBLE);
                shadow.setVisibility(View.VISIBLE);
            } else {
                tv_edit.setText("编辑");
                tv_edit.setTag("0");
                if (madapter!=null) {
                    madapter.setIsEdit(false);
                }
                cl_chose.setVisibility(View.GONE);
                shadow.setVisibility(View.GONE);
            }

        });
        //底部操作

        View.OnClickListener choseAllOnClick = v -> {
            // This is shared by the select-all text and its icon. If any row is unchecked, every
            // row becomes checked; if all are checked, every row is cleared. For example, with 3
            // rows and 2 checked, one click checks all 3, and a second click clears all 3.
            if (madapter != null) {
                //判断 一旦有没勾选的就改变为全部选中状态

                boolean isChoseAll = true;
                //判断是否全部选中,一个没选就是false
                for (int i = 0; i < madapter.getResult().size(); i++) {
                    if (!madapter.getResult().get(i).chose) {
                        isChoseAll = false;
                        break;
                    }
                }
                //如果全部已勾选，那就取消全部勾选，
                for (int i = 0; i < madapter.getResult().size(); i++) {
                    madapter.getResult().get(i).chose = !isChoseAll;
                }
                madapter.notifyDataSetChanged();

            }
            // These run even with no adapter, so the icon and count fall back to unchecked and 0.
            setAllChoseImgSrc();
            setChoseAmount();

        };

        tv_all_chose.setOnClickListener(choseAllOnClick);
        img_chose.setOnClickListener(choseAllOnClick);

        //删除
        tv_delete.setOnClickListener(v -> {
            // With nothing chosen, only a toast shows and no request is sent.
            if(getChoseAmount()==0){
                showToast("请选择要删除的报事单");
                return;
            }
            // The dialog states the number of chosen rows. Only confirming runs deleteReport;
            // cancelling does nothing.
            DialogUtil.showDialog(this, "确定要删除" + getChoseAmount() + "条工单?",
                    "取消", "确定删除",new DialogUtil.OnShowDialogListener() {
                        @Override
                        public void onConfirmClick() {
                            deleteReport();
                        }

                        @Override
                        public void onCancelClick() {

                        }
                    });
        });
    }

    /**
     * 删除工单
     */
    final void deleteReport() {
        showLoadingDialog();
        List<String> reportIds = new ArrayList<>();
        // Collects the report ids of every row whose chose flag is set and posts them as the list
        // "reportIds".
        for (int i = 0; i < madapter.getResult().size(); i++) {
            if(madapter.getResult().get(i).chose){
                reportIds.add(madapter.getResult().get(i).getReportId());
            }
        }
        showLoadingDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("reportIds", reportIds);
        HttpClient.post(ReportConfig.DELETE_REPORT, params, new SimpleHttpListener<ReportForMeResult>() {
            @Override
            public void onSucceed(ReportForMeResult result) {
                hideLoadingDialog();
                showToast("删除成功");
                //重新获取
                mFirst=0;
                showLoadingDialog();
                onRefresh();

            }

            @Override
            public void onFailed(ReportForMeResult result) {
                hideLoadingDialog();
                showToast(result.getDesc());
            }
        });

    }

    //设置全选图标
    private void setAllChoseImgSrc() {
        int amount = getChoseAmount();
        // The icon shows checked only when at least one row is chosen and every row is chosen. For
        // example, 3 of 3 is checked, while 2 of 3 or 0 of 0 is unchecked. When amount is 0 the ||
        // stops early, so a null madapter is never read here.
        boolean isChoseAll = !(amount == 0 || amount != madapter.getResult().size());
        if (isChoseAll) {
            img_chose.setImageResource(R.mipmap.ic_checked);
        } else {
            img_chose.setImageResource(R.mipmap.ic_unchecked);
        }
    }

    //获取选中的数量
    private int getChoseAmount() {
        // Walks the adapter's rows and counts those whose chose flag is true. Returns 0 when there
        // is no adapter.
        int choseCount = 0;
        if (madapter != null) {
            for (int i = 0; i < madapter.getResult().size(); i++) {
                if (madapter.getResult().get(i).chose) {
                    choseCount++;
                }
            }
        }
        return choseCount;
    }

    @Override
    public void initData() {
        // The first load is the first page, because lastId starts at "0".
        loadingDialog.showDialog();
        getReportList();

    }

    public void getReportList() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", lastId);
        params.put("projectCode", getIntent().getStringExtra(projectCode));
        params.put("houseCode", getIntent().getStringExtra(houseCode));
        // Each request asks for 20 rows. initAdapter compares the page size against this same 20
        // to decide whether more pages exist.
        params.put("userType", "01");
        params.put("pageSize", 20);
        HttpClient.post(ReportConfig.REPORT_FOR_ME, params, new SimpleHttpListener<ReportForMeResult>() {
            @Override
            public void onSucceed(ReportForMeResult result) {
                hideLoadingDialog();
                dealReportList(result);
                // The count and icon are refreshed after dealReportList, so they match the adapter
                // just built or extended.
                setChoseAmount();
                setAllChoseImgSrc();
            }

            @Override
            public void onFailed(ReportForMeResult result) {
                hideLoadingDialog();
                mlist.stopLoadMore();
                mlist.stopRefresh();
                showToast(result.getDesc());
            }
        });
    }

    public void dealReportList(ReportForMeResult result) {
        mlist.stopLoadMore();
        mlist.stopRefresh();

        loadingDialog.closeDialog();
        // 10000 is the success code; any other code only shows its message.
        if (result.getCode() == 10000) {
            // An empty later page means the end of the list has been reached. Load-more is
            // switched off, and the rows already shown, the count and the cursor are all left
            // unchanged.
            if ((result.getResult() == null || result.getResult().isEmpty()) && !"0".equals(lastId)) {
                mlist.setPullLoadEnable(false);
                return;
            }

            initTotal(result.getResult());
            initAdapter(result.getResult());
            initEmptyView(result.getResult());
        } else {
            showToast(result.getDesc(), result.getCode());
        }
    }

    //初始化统计量
    private void initTotal(ArrayList<ReportForMeResult.ReportForMeInfo> result) {
        // An empty result always shows 0. A non-empty one writes the total only while mFirst is 0,
        // and a blank or null total also shows 0.
        if (result == null || result.isEmpty()) {
            tv_count.setText("0");
        } else if (mFirst == 0) {
            String total = result.get(0).getTotal();
            if (total != null && !total.isEmpty()) {
                tv_count.setText(total);
            } else {
                tv_count.setText("0");
            }
            mFirst = 1;
        }
    }

    private void initAdapter(ArrayList<ReportForMeResult.ReportForMeInfo> result) {
        //空数据
        if (result == null || result.size() < 1) {
            tv_count.setText("0");
            tv_select_count.setText("0");
            // Dropping the adapter makes getChoseAmount return 0 and makes edit-mode clicks touch
            // only the bar. The next non-empty first page builds a new adapter.
            madapter = null;

        } else {
            //重置
            if ("0".equals(lastId)) {
                // A first page replaces the adapter but keeps its edit mode. Row choices are not
                // carried over, because the new rows start with whatever chose values the result
                // holds.
                boolean isEdit = madapter != null && madapter.isEdit();
                madapter = new UnderMyHouseReportAdapter(this, result, this);
                // Each row toggle in the adapter updates the bottom count and the select-all icon.
                madapter.setOnItemChoseListener(position -> {
                    //底部回调
                    setChoseAmount();
                    setAllChoseImgSrc();
                });
                madapter.setIsEdit(isEdit);
                mlist.setAdapter(madapter);
            } else {
                madapter.addDatas(result);
            }

            // The cursor moves to the last row of this page, whether the page replaced the rows or
            // was appended to them.
            lastId = result.get(result.size() - 1).getReportId();

            // A full page of 20 leaves load-more on. Fewer rows means this was the last page, so
            // it is switched off.
            mlist.setPullLoadEnable(!(result.size() < 20));
            setAllChoseImgSrc();
        }

    }

    @SuppressLint("SetTextI18n")
    private void setChoseAmount() {
        tv_select_count.setText(String.valueOf(getChoseAmount()));
    }

    private void initEmptyView(List<ReportForMeResult.ReportForMeInfo> result) {
        if (result == null || result.size() < 1) {
            emptyView.setVisibility(View.VISIBLE);
            mlist.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            mlist.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list's positions include its header views, so they are shifted to adapter indexes. A
        // negative index means a header, and an index equal to getCount means the row past the
        // data, so neither opens a detail screen.
        position = position - mlist.getHeaderViewsCount();
        if (position < 0||position==madapter.getCount()) {
            return;
        }
        ReportForMeResult.ReportForMeInfo data = madapter.getItem(position);
        Intent i = new Intent();
        // The detail screen receives the report id and its source.
        i.putExtra("id", data.getReportId());
        i.putExtra("source", data.getSource());
        i.setClass(this, ReportOrderDetailActivity2.class);
        startActivity(i);
    }


    @Override
    public void onLoadMore() {
        // Load-more keeps lastId, so the request continues after the last row shown. Resetting
        // this flag lets initTotal write the returned total again.
        mFirst=0;
        getReportList();
    }

    @Override
    public void onRefresh() {
        // Resetting the cursor makes initAdapter build a fresh adapter instead of appending.
        lastId = "0";
        mFirst = 0;
        getReportList();
    }

    @Override
    public void setPayForOnClick(ReportForMeResult.ReportForMeInfo info) {
        dealPay(info);
    }

    @Override
    public void setCommentOnClick(ReportForMeResult.ReportForMeInfo info) {
        if (info != null) {
            Intent i = new Intent();
            i.setClass(this, ReportCommentActivity.class);
            i.putExtra(ReportCommentActivity.reportId, info.getReportId());
            // The comment screen is started with request code 1001, the same code dealPay uses.
            startActivityForResult(i, 1001);
        } else {
            showToast("工单信息为空.");
        }
    }

    @Override
    public void setOrderCancelOnClick(final int pos, final ReportForMeResult.ReportForMeInfo info) {
        // The position is stored before the dialog opens. The request is sent only after confirm,
        // with the report id fixed at this moment.
        mCurrentConfirmPos = pos;
        final Map<String, Object> params = new HashMap<>();
        params.put("reportId", info.getReportId());

        SweetAlertDialog dialog = new SweetAlertDialog(UnderMyHouseReportActivity.this);
        dialog.setContentText("是否确认取消工单");
        dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
                loadingDialog.showDialog();

                HttpClient.post(ReportConfig.REPORT_CANCLE, params, new SimpleHttpListener<OrderCancelResult>() {
                    @Override
                    public void onSucceed(OrderCancelResult result) {
                        initCancelOrderResult(result, pos);
                    }

                    @Override
                    public void onFailed(OrderCancelResult result) {
                        // A failed call only closes the loading dialog and shows the message, so
                        // the row stays in the list.
                        loadingDialog.closeDialog();
                        showToast(result.getDesc(), result.getCode());
                    }
                });
            }
        }).setCancelText("取消").setConfirmText("确认").show();
    }

    private void initCancelOrderResult(OrderCancelResult result, int pos) {
        loadingDialog.closeDialog();
        if (result.getCode() == 10000) {
            // On success the row at the stored position is removed from the adapter's list in
            // place and the list scrolls to that index. Other rows, the total and the cursor are
            // not reloaded.
            ArrayList<ReportForMeResult.ReportForMeInfo> datas = madapter.getResult();
            datas.remove(mCurrentConfirmPos);
            madapter.setResult(datas);
            mlist.setSelection(mCurrentConfirmPos);
        } else {
            showToast(result.getDesc(), result.getCode());
        }
        mCurrentConfirmPos = -1;
    }

    private void dealPay(ReportForMeResult.ReportForMeInfo info) {
        Intent i = new Intent();
        i.setClass(this, PayActivity.class);
        // The payment screen receives the confirmed price and the service code, both as
        // businessType and as serviceCode, with tradeType fixed at 2.
        i.putExtra("payCount", info.getConfirmPrice());
        i.putExtra("businessType", info.getServiceCode());
        i.putExtra("tradeType", 2);
        i.putExtra("serviceCode", info.getServiceCode());

        startActivityForResult(i, 1001);
    }
}
