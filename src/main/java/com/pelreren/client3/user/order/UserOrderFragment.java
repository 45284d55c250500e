/*
 * Shows one paged, pull-to-refresh list of the user's orders, filtered by a type set at creation,
 * and carries out the per-order actions that the row adapter calls back into. Loading starts in
 * onRefresh or onLoadMore, goes through initDataByPageIndex, and ends in initReportListResult,
 * which replaces or extends reportInfoList, the list the adapter shows. Delete, confirm-receipt
 * and cancel each ask for confirmation, post to the server and finish in a matching result
 * handler; pay fetches signed payment data and opens PayActivity for a result. currentOrderNo and
 * mCurrentConfirmPos carry the chosen order from the click to its handler, and successful confirm,
 * cancel and pay steps are passed to the hosting UserOrderActivity through changeStatus.
 */
package com.pelreren.client3.user.order;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelreren.base.BaseFragment;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.h5.PelreRenH5Activity;
import com.pelreren.client3.pay.PayActivity;
import com.pelreren.client3.user.model.CommonFragmentViewPagerAdapter;
import com.pelreren.client3.user.model.PayForResult;
import com.pelreren.client3.user.model.ReportSearchResult;
import com.pelreren.client3.user.model.ShopOrderInfo;
import com.pelreren.client3.user.model.UserConfig;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.http.rsa.Des3_g;
import com.pelreren.lib3.http.rsa.HttpUtil;
import com.pelreren.lib3.model.BaseResultModel;
import com.pelreren.lib3.view.CommonEmptyView;
import com.pelreren.lib3.view.dialog.LoadingDialog;
import com.pelreren.lib3.view.dialog.SweetAlertDialog;
import com.pelreren.lib3.view.pullrefresh.XListView;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Implements the adapter's click callbacks itself, so every row button ends up in one of the
 * set...OnClick methods below.
 */
public class UserOrderFragment extends BaseFragment implements
        XListView.IXListViewListener, AdapterView.OnItemClickListener, UserOrderAdater.DistributionOnClickListener {

    private XListView xListView;
    private CommonEmptyView emptyView;
    /**
     * Page number is 1-based: refresh resets it to 1 and load-more increments it before the
     * request is sent.
     */
    private int pageID = 1;
    private UserOrderAdater adapter;
    private CommonFragmentViewPagerAdapter fragment;

    /**
     * Tells initReportListResult whether a successful response replaces the list (refresh) or is
     * appended to it (load-more).
     */
    private boolean isRefresh;
    /**
     * Order number of the last pay, confirm or cancel action, kept so the later result or activity
     * result can name the order to changeStatus; it is cleared to an empty string after use.
     */
    private String currentOrderNo;
    LoadingDialog loadingDialog;
    /**
     * The same list instance is handed to the adapter, so clearing or appending here changes what
     * the list view shows.
     */
    private List<ShopOrderInfo> reportInfoList = new ArrayList<>();
    private String type = "";

    /**
     * Row index of the order under a confirm dialog; -1 means no row is selected.
     */
    private int mCurrentConfirmPos = -1;

    /**
     * Stores the filter type in the arguments bundle under "type", where initView reads it back;
     * arguments are kept when Android re-creates the fragment.
     */
    public static UserOrderFragment newInstance(String type) {
        UserOrderFragment userOrderFragment = new UserOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type",type);
        userOrderFragment.setArguments(bundle);
        return userOrderFragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The condition is true whenever loaded is false, so initData runs only before the
        // fragment counts as loaded.
        if (innerJump && !loaded || !loaded) {
            initData();
            innerJump = false;
        }
    }

    @Override
    public View initView() {
        // The root view is inflated once and reused when the view is rebuilt.
        if (null == mRootView) {
            mRootView = View.inflate(mContext, R.layout.fragment_user_order, null);
        }
        type = getArguments().getString("type");
        // A reused root view may still be attached to its old container, and Android refuses to
        // add a view that already has a parent, so it is detached first.
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (parent != null) {
            parent.removeView(mRootView);
        }
        // Must run before setAdapter below, because it is what assigns xListView.
        onFirstUserVisible();
        loadingDialog = new LoadingDialog(mContext,R.style.MyLoadingDialog);
        loadingDialog.setCancelable(false);
        adapter = new UserOrderAdater(mContext, reportInfoList, this);
        xListView.setAdapter(adapter);

        return mRootView;
    }

    /**
     * Looks up the list and empty views and wires their listeners; the list stays hidden until
     * isEmptyView finds rows. Tapping the empty view hides it and reloads from page 1.
     */
    public void onFirstUserVisible() {
        xListView = (XListView) mRootView.findViewById(R.id.xlv_ordinary_library);
        xListView.setXListViewListener(this);
        xListView.setOnItemClickListener(this);
        xListView.setVisibility(View.GONE);
        emptyView = (CommonEmptyView) mRootView.findViewById(R.id.emptyView);
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emptyView.setVisibility(View.GONE);
                onRefresh();
            }
        });
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        // Moves to the next page; if the request fails, onFailed steps the number back.
        pageID++;
        initDataByPageIndex();
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        pageID = 1;
        initDataByPageIndex();
    }

    @Override
    public void onResume() {
        // Every resume reloads from page 1, so changes made on other screens, such as after
        // payment, show up in the list.
        onRefresh();
        super.onResume();
    }

    private void initDataByPageIndex() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNo", pageID);
        params.put("pageSize", PAGE_SIZE);
        params.put("type", type);
        HttpClient.post(UserConfig.DISTRIBUTION_SEARCH_URL, params, new SimpleHttpListener<ReportSearchResult>() {
            @Override
            public void onSucceed(ReportSearchResult searchResult) {
                initReportListResult(searchResult);
            }

            @Override
            public void onFailed(ReportSearchResult errorModel) {
                xListView.stopRefresh();
                xListView.stopLoadMore();
                // Only a failed load-more rolls the page back. For example, if page 3 fails,
                // pageID returns to 2, and the next load-more asks for page 3 again.
                if (!isRefresh && pageID > 1) {
                    pageID--;
                }
                loadingDialog.closeDialog();
                showToast(errorModel.getDesc(), errorModel.getCode());
            }
        });
    }

    private void initReportListResult(ReportSearchResult searchResult) {
        xListView.stopRefresh();
        xListView.stopLoadMore();
        // The code treats 10000 as success; any other code only shows a toast and leaves the list
        // unchanged.
        if (searchResult.getCode() == 10000) {
            // Old rows are cleared only once a refresh succeeds, so a failed refresh keeps showing
            // the previous data.
            if (reportInfoList != null && isRefresh) {
                isRefresh = false;
                reportInfoList.clear();
            }
            if (searchResult.getResult() != null) {
                reportInfoList.addAll(searchResult.getResult());
                adapter.setResult(reportInfoList);
            }
            isEmptyView(reportInfoList);
            // Loading more stays on only while the row count is a whole multiple of 20: 40 rows
            // enables it and 35 disables it. An empty list (0 rows) also enables it.
            boolean canLoad = reportInfoList.size() % 20 == 0;
            xListView.setPullLoadEnable(canLoad);
        } else {
            showToast(searchResult.getDesc(), searchResult.getCode());
        }
    }

    /**
     * Shows the list when it has rows; otherwise it fills the empty view with its image and a "no
     * orders" message and shows that instead.
     */
    public void isEmptyView(List<ShopOrderInfo> list) {
        if (null != list && list.size() > 0) {
            xListView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            ImageView imageView = (ImageView) emptyView.findViewById(R.id.iv_show_text);
            imageView.setImageResource(R.mipmap.ic_empty_report);
            TextView textView = (TextView) emptyView.findViewById(R.id.tv_show_text);
            textView.setText("没有任何订单哦");
            textView.setTextSize(16);
            emptyView.setVisibility(View.VISIBLE);
            xListView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The position counts header rows, so they are subtracted to get the data index. With one
        // header, tapping position 1 opens item 0.
        i = i - xListView.getHeaderViewsCount();
        // A negative index is a header and an index equal to the count is the row after the data,
        // so neither opens a detail page.
        if(i >=0 && i != adapter.getCount()){
            onItemDetailClick(((ShopOrderInfo)adapter.getItem(i)).getOrderNo());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Checks the result code, not the request code; 1001 is also the code initGoPay starts
        // PayActivity with. On that result the list reloads and the host activity is given the
        // paid order and two status codes.
        if (resultCode == 1001) {
            onRefresh();
            ((UserOrderActivity) mContext).changeStatus(currentOrderNo, "01", "02");
            currentOrderNo = "";
        }
    }

    public void onItemDetailClick(String distributionCode) {
        initDeviceInfo();
        String url = null;
        try {
            // Builds a JSON object by hand, with the user id as a bare value and the order number
            // quoted, and then encrypts it into the p query parameter.
            StringBuilder sb = new StringBuilder();
            sb.append("");
            sb.append("{\"userId\":");
            sb.append(SelletorApplication.Instance().getUserInfo().getUserId());
            sb.append(",\"orderNo\":\"");
            sb.append(distributionCode);
            sb.append("\"}");
            String desJson = sb.toString();
            // Encrypts with HttpUtil.DES_KEY through Des3_g. If this or the URL encoding throws,
            // url stays null and is still passed to the H5 page below.
            String p = Des3_g.encode(desJson, HttpUtil.DES_KEY);
            url = UserConfig.DISTRIBUTION_DETILE
                    + "?p=" + p + "&v="
                    + URLEncoder.encode("enjoy_link|ghome|6.4.4", "utf-8") + "&shareType=pelreren_share";
        } catch (Exception e) {
            e.printStackTrace();
        }
        PelreRenH5Activity.startH5Activity(getActivity(), url, false, false);
    }

    @Override
    protected String[] initDeviceInfo() {
        // Returns the app's version name, the channel meta-data value, and the device model joined
        // to the OS release with "|". If the package lookup fails, the slots not yet filled stay
        // null.
        String[] params = new String[3];
        PackageManager manager = getActivity().getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(getActivity().getPackageName(), 0);
            params[0] = info.versionName;
            ApplicationInfo appInfo = manager.getApplicationInfo(getActivity().getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = appInfo.metaData;
            params[1] = bundle.getString("UMENG_CHANNEL");
            params[2] = Build.MODEL + "|" + Build.VERSION.RELEASE;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return params;
    }

    @Override
    public void setDeleteOnClick(int position, final ShopOrderInfo shopOrderInfo) {
        // The position is kept for initDeleteResult, which removes that row once the server
        // accepts the deletion.
        mCurrentConfirmPos = position;
        // The request parameters are built before the dialog opens, and the confirm listener posts
        // exactly these values.
        final HashMap<String, Object> params = new HashMap<>();
        params.put("orderNo", shopOrderInfo.getOrderNo());
        params.put("userId", SelletorApplication.Instance().getUserInfo().getUserId());
        SweetAlertDialog alertDialog = new SweetAlertDialog(getActivity());
        alertDialog.setContentText("是否确认删除订单")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        loadingDialog.showDialog();
                        HttpClient.post(UserConfig.DISTRIBUTION_DELETE_ORDER, params, new SimpleHttpListener<BaseResultModel>() {
                            @Override
                            public void onSucceed(BaseResultModel result) {
                                initDeleteResult(result);
                            }

                            @Override
                            public void onFailed(BaseResultModel errorModel) {
                                loadingDialog.closeDialog();
                                showToast(errorModel.getDesc(), errorModel.getCode());
                            }
                        });
                    }
                })
                .setCancelText("取消")
                .setConfirmText("确认")
                .show();

    }

    @Override
    public void setPayForOnClick(ShopOrderInfo shopOrderInfo) {
        // Remembered so that onActivityResult can report this order after PayActivity returns.
        currentOrderNo = shopOrderInfo.getOrderNo();
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderNo", shopOrderInfo.getOrderNo());
        params.put("userId", SelletorApplication.Instance().getUserInfo().getUserId());
        HttpClient.post(UserConfig.DISTRIBUTION_PAY_FOR, params, new SimpleHttpListener<PayForResult>() {
            @Override
            public void onSucceed(PayForResult result) {
                initPayForResult(result);
            }

            @Override
            public void onFailed(PayForResult errorModel) {
                loadingDialog.closeDialog();
                showToast(errorModel.getDesc(), errorModel.getCode());
            }
        });
    }

    @Override
    public void setEnSureInPutOnClick(int position, final ShopOrderInfo shopOrderInfo) {
        // Stores both the position and the order number; initEnSureResult uses the order number
        // and then resets the position to -1.
        mCurrentConfirmPos = position;
        currentOrderNo = shopOrderInfo.getOrderNo();
        final HashMap<String, Object> params = new HashMap<>();
        params.put("orderNo", shopOrderInfo.getOrderNo());
        params.put("status", shopOrderInfo.getStatus());
        params.put("userId", SelletorApplication.Instance().getUserInfo().getUserId());
        SweetAlertDialog alertDialog = new SweetAlertDialog(getActivity());
        alertDialog.setContentText("是否确认收到货品")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        loadingDialog.showDialog();
                        HttpClient.post(UserConfig.DISTRIBUTION_ENSURE_INPUT, params, new SimpleHttpListener<BaseResultModel>() {
                            @Override
                            public void onSucceed(BaseResultModel result) {
                                initEnSureResult(result);
                            }

                            @Override
                            public void onFailed(BaseResultModel errorModel) {
                                loadingDialog.closeDialog();
                                showToast(errorModel.getDesc(), errorModel.getCode());
                            }
                        });
                    }
                })
                .setCancelText("取消")
                .setConfirmText("确认")
                .show();

    }

    @Override
    public void setOrderCancelOnClick(int position, final ShopOrderInfo shopOrderInfo) {
        mCurrentConfirmPos = position;
        currentOrderNo = shopOrderInfo.getOrderNo();
        final HashMap<String, Object> params = new HashMap<>();
        params.put("orderNo", shopOrderInfo.getOrderNo());
        params.put("projectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());
        params.put("userId", SelletorApplication.Instance().getUserInfo().getUserId());
        SweetAlertDialog alertDialog = new SweetAlertDialog(getActivity());
        alertDialog.setContentText("是否确认取消订单")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        loadingDialog.showDialog();
                        HttpClient.post(UserConfig.DISTRIBUTION_ORDER_CANCEL_URL, params, new SimpleHttpListener<BaseResultModel>() {
                            @Override
                            public void onSucceed(BaseResultModel result) {
                                initCancelOrderResult(result);
                            }

                            @Override
                            public void onFailed(BaseResultModel errorModel) {
                                loadingDialog.closeDialog();
                                showToast(errorModel.getDesc(), errorModel.getCode());
                            }
                        });
                    }
                })
                .setCancelText("取消")
                .setConfirmText("确认")
                .show();

    }

    /**
     * On success, removes the row at mCurrentConfirmPos from the shared list and tells the adapter
     * to redraw; on failure, it shows the server's message.
     */
    private void initDeleteResult(BaseResultModel result) {
        loadingDialog.closeDialog();
        if (result.getCode() == 10000) {
            loadingDialog.closeDialog();
            reportInfoList.remove(mCurrentConfirmPos);
            adapter.notifyDataSetChanged();
        } else {
            showToast(result.getDesc(), result.getCode());
        }
    }

    private void initPayForResult(PayForResult result) {
        loadingDialog.closeDialog();
        if (result.getCode() == 10000) {
            initGoPay(result.getResult());
        } else {
            showToast(result.getDesc(), result.getCode());
        }
    }

    private void initEnSureResult(BaseResultModel result) {
        loadingDialog.closeDialog();
        if (result.getCode() == 10000) {
            ((UserOrderActivity)mContext).changeStatus(currentOrderNo, "03", "04");
            currentOrderNo = "";
        } else {
            showToast(result.getDesc(), result.getCode());
        }
        // Reset whether or not the request succeeded, so the next dialog starts with no row
        // selected.
        mCurrentConfirmPos = -1;

    }

    private void initCancelOrderResult(BaseResultModel result) {
        loadingDialog.closeDialog();
        if (result.getCode() == 10000) {
            ((UserOrderActivity)mContext).changeStatus(currentOrderNo, "01", "05");
            currentOrderNo = "";
        } else {
            showToast(result.getDesc(), result.getCode());
        }
        mCurrentConfirmPos = -1;
    }

    /**
     * Passes the server's signature, its raw data content and the amount taken from that content
     * to PayActivity. Trade type 4 and request code 1001 are fixed.
     */
    private void initGoPay(PayForResult.PayForModel payForModel) {
        Intent intent = new Intent(getActivity(), PayActivity.class);
        intent.putExtra("sign", payForModel.getSign());
        String dataContent = payForModel.getDataContent();
        intent.putExtra("thirdPayData", dataContent);
        intent.putExtra("payCount", getThirdPayAmount(payForModel.getDataContent()));
        intent.putExtra("tradeType", 4);
        startActivityForResult(intent, 1001);
    }

    /**
     * Reads the "amount" field as a string. For example, {"amount":"12.50"} gives "12.50", while
     * content without the field, or content that is not valid JSON, gives "".
     */
    private String getThirdPayAmount(String dataContent) {
        try {
            JSONObject jsonObject = new JSONObject(dataContent);
            if (jsonObject.has("amount")) {
                return jsonObject.getString("amount");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Returns the live list the adapter shows, not a copy, so changes made by callers affect the
     * rows on screen.
     */
    public List<ShopOrderInfo> getCurrentData() {
        return reportInfoList;
    }

    public UserOrderAdater getAdapter(){
        return adapter;
    }

    @Override
    public void initData(){

    }
}
