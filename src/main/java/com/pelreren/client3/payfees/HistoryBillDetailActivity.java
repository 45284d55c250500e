/*
 * Shows the detail of one past fee payment: on each resume it reads orderNo and houseCode from the
 * launching intent, posts them to the history-detail endpoint and fills the header fields, the
 * coupon row, the receipt bar and a list of billing months. Each month row holds a nested list of
 * fee items; items flagged "01" can be expanded. The first expansion of an item posts its feeType
 * and relatedCode to the item-detail endpoint, turns the response into display rows and caches
 * them on that item. The list field backs the outer adapter, and both requests close the loading
 * dialog before they touch any view. The submit bar opens a web receipt page for the same order
 * and house.
 */
package com.pelreren.client3.payfees;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelreren.base.BaseActivity;
import com.pelreren.base.adapter.ComAdapter;
import com.pelreren.base.adapter.ComHolder;
import com.pelreren.client3.h5.PelreRenH5Activity;
import com.pelreren.client3.payfees.adapter.DetailItemAdapter;
import com.pelreren.client3.payfees.model.HistoryDetailBillTimeResult;
import com.pelreren.client3.payfees.model.HistoryItemDetailResult;
import com.pelreren.client3.utils.MoneyFormatUtil;
import com.pelreren.lib3.config.CommonLibConfig;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 缴费单
 */
public class HistoryBillDetailActivity extends BaseActivity {

    /**
     * Backing list of the outer adapter, one entry per billing month; showView refills it in place
     * so the adapter keeps seeing the same instance, and getItemDetail indexes into it by row
     * position.
     */
    private List<HistoryDetailBillTimeResult.ResultBean.AccListBean> list = new ArrayList<>();

    private ComAdapter<HistoryDetailBillTimeResult.ResultBean.AccListBean> adapter;
    @BindView(R.id.tv_pay_order)
    TextView tvPayOrder;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_pay_way)
    TextView tvPayWay;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.rv_bill)
    RecyclerView rvBill;
    @BindView(R.id.ll_coupon_money)
    LinearLayout ll_coupon_money;
    @BindView(R.id.tv_coupon_money)
    TextView tv_coupon_money;

    private TextView tv_submit;

    /**
     * Both come from intent extras in onResume and feed the detail request and the receipt link.
     */
    private String orderNo, houseCode;

    @Override
    public void initView() {
        setContentView(R.layout.activity_history_bill_detail);
        tv_submit = findViewById(R.id.tv_submit);
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the order number and house code as query parameters of the receipt page;
                // they hold whatever onResume last read.
                PelreRenH5Activity.startH5Activity(HistoryBillDetailActivity.this, CommonLibConfig.H5_URL + "receipt/index.html#/?id=" + orderNo + "&houseCode=" + houseCode);
            }
        });
        // Binding must follow setContentView, since the bound views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        setTitle("缴费单详情");
        rvBill.setLayoutManager(new LinearLayoutManager(this));
        // Builds the adapter over the still-empty list before it is attached; rows appear only
        // after showView fills the list.
        getAdapter();
        rvBill.setAdapter(adapter);
    }

    private void getAdapter() {
        adapter = new ComAdapter<HistoryDetailBillTimeResult.ResultBean.AccListBean>(this, R.layout.item_history_bill_month, list) {
            @Override
            public void convert(ComHolder holder, HistoryDetailBillTimeResult.ResultBean.AccListBean accListBean) {
                // The period must contain a hyphen with the year before it and the month after it;
                // the title joins the two parts into a year-month bill heading.
                String[] ts = accListBean.getAccountPeriod().split("-");
                holder.setText(R.id.tv_month_title, ts[0] + "年" + ts[1] + "月账单");
                RecyclerView rvContent = holder.getView(R.id.rv_month_content);
                rvContent.setLayoutManager(new LinearLayoutManager(HistoryBillDetailActivity.this));
                // A new inner adapter over that month's details is built on every bind of a month
                // row.
                rvContent.setAdapter(new ComAdapter<HistoryDetailBillTimeResult.ResultBean.AccListBean.DetailsBean>(HistoryBillDetailActivity.this, R.layout.item_history_bill_product, accListBean.getDetails()) {
                    @Override
                    public void convert(ComHolder itemHolder, HistoryDetailBillTimeResult.ResultBean.AccListBean.DetailsBean detailsBean) {
                        itemHolder.setText(R.id.tv_product_name, detailsBean.getProductName());
                        itemHolder.setText(R.id.tv_price, MoneyFormatUtil.formatWithSymbol((detailsBean.getAmt())));
                        ImageView imaDown = itemHolder.getView(R.id.iv_arrow);
                        // Only items flagged "01" show the arrow and react to taps; the arrow
                        // direction follows the stored expand state.
                        if ("01".equals(detailsBean.getPullFlag())) {
                            imaDown.setVisibility(View.VISIBLE);
                            itemHolder.setImageView(R.id.iv_arrow, detailsBean.isExpand() ? R.drawable.icon_arrow_up : R.drawable.icon_arrow_down);
                            itemHolder.setOnItemClickListener(v -> {
                                detailsBean.setExpand(!detailsBean.isExpand());
                                if (detailsBean.isExpand()) {
                                    // The first expansion has no cached rows, so it asks the
                                    // server; the outer holder gives the month index and the inner
                                    // holder gives the item index.
                                    if (detailsBean.getPriceConfigBeans() == null) {
                                        getItemDetail(holder.getAdapterPosition(), itemHolder.getAdapterPosition(), detailsBean.getFeeType(), detailsBean.getRelatedCode());
                                    } else {
                                        notifyItemChanged(itemHolder.getAdapterPosition());
                                    }

                                } else {
                                    notifyItemChanged(itemHolder.getAdapterPosition());
                                }
                            });
                        } else {
                            imaDown.setVisibility(View.GONE);
                            // Clears any listener left on a recycled holder so a non-expandable
                            // item does not react to taps.
                            itemHolder.setOnItemClickListener(null);
                        }
                        RecyclerView rvDetail = itemHolder.getView(R.id.rv_product_detail);
                        rvDetail.setLayoutManager(new LinearLayoutManager(HistoryBillDetailActivity.this));
                        if (detailsBean.getPriceConfigBeans() != null)
                            rvDetail.setAdapter(new DetailItemAdapter(HistoryBillDetailActivity.this, detailsBean.getPriceConfigBeans()));
                        // Detail rows show only while the item is expanded; collapsing keeps the
                        // cached rows for the next expansion.
                        rvDetail.setVisibility(detailsBean.isExpand() ? View.VISIBLE : View.GONE);
                    }
                });
            }
        };
    }


    @Override
    public void initData() {

    }

    /**
     * position is the month index in list and itemposition is the item index in that month's
     * details; both are read back when the response arrives.
     */
    private void getItemDetail(int position, int itemposition, String feeType, String relatedCode) {
        loadingDialog.showDialog();
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("feeType", feeType);
        hashMap.put("relatedCode", relatedCode);
        HttpClient.post("sip/ghome/getItemDetailByTime.do", hashMap, new SimpleHttpListener<HistoryItemDetailResult>() {
            @Override
            public void onSucceed(HistoryItemDetailResult result) {
                loadingDialog.closeDialog();
                if (result != null && result.getCode() == 10000) {
                    List<HistoryItemDetailResult.ResultBean.PriceConfigBean> priceConfig = new ArrayList<>();
                    boolean hasData = false;
                    // A missing unit becomes an empty suffix, and every slash is removed, so a
                    // unit written "a/b" would print as "ab".
                    String unitName = result.getResult().getUnit() == null ? "" : result.getResult().getUnit();
                    if (unitName != null && unitName.contains("/")) {
                        unitName = unitName.replace("/", "");
                    }

                    // Meter rows are built only when showMeterData is "00", and each of usage,
                    // current reading and previous reading is added only if nonzero; the usage row
                    // carries the "bold" marker.
                    if (result.getResult().getShowMeterData() != null && result.getResult().getShowMeterData().equals("00")) {
                        if (result.getResult().getCurrUsedQty() != 0) {
                            hasData = true;
                            priceConfig.add(new HistoryItemDetailResult.ResultBean.PriceConfigBean("bold", "本期用量：" + result.getResult().getCurrUsedQty() + unitName, true));
                        }
                        if (result.getResult().getCurrReading() != 0) {
                            hasData = true;
                            priceConfig.add(new HistoryItemDetailResult.ResultBean.PriceConfigBean("本期读数", result.getResult().getCurrReading() + unitName, true));
                        }
                        if (result.getResult().getPrevReading() != 0) {
                            hasData = true;
                            priceConfig.add(new HistoryItemDetailResult.ResultBean.PriceConfigBean("上期读数", result.getResult().getPrevReading() + unitName, true));
                        }
                    }

                    // The quantity row is a fallback used only when no meter row was added; its
                    // value is formatSmart's text of the count with the unit appended.
                    if (result.getResult().getSubscriberNum() > 0 && !hasData) {
                        String s = MoneyFormatUtil.formatSmart(result.getResult().getSubscriberNum()) + unitName;
                        priceConfig.add(new HistoryItemDetailResult.ResultBean.PriceConfigBean("数量", s, true));
                    }
                    // A late fee row is added only when the amount it shows is above zero. Status
                    // "01" shows the unpaid amount and "02" shows the paid amount; any other
                    // status adds nothing.
                    if (("02".equals(result.getResult().getPayStatus()) ? result.getResult().getLatePaidAmt() : result.getResult().getLatefeeUnPaidAmt()) > 0) {
                        if (result.getResult().getPayStatus().equals("01")) {
                            priceConfig.add(new HistoryItemDetailResult.ResultBean.PriceConfigBean("违约金", MoneyFormatUtil.formatWithSymbol(result.getResult().getLatefeeUnPaidAmt()), true));
                        } else if (result.getResult().getPayStatus().equals("02")) {
                            priceConfig.add(new HistoryItemDetailResult.ResultBean.PriceConfigBean("违约金", MoneyFormatUtil.formatWithSymbol(result.getResult().getLatePaidAmt()), true));
                        }
                    }
                    if (result.getResult().getPriceConfig() != null && result.getResult().getPriceConfig().size() > 0) {
                        // Price model "02" is a tiered table, framed by a "line" separator row
                        // before it and a "desc" note row after it.
                        if ("02".equals(result.getResult().getPriceModel())) {
                            priceConfig.add(new HistoryItemDetailResult.ResultBean.PriceConfigBean("line", "", true));
                            priceConfig.addAll(result.getResult().getPriceConfig());
                            priceConfig.add(new HistoryItemDetailResult.ResultBean.PriceConfigBean("desc", "*以上阶梯计价表", true));
                        } else if ("01".equals(result.getResult().getPriceModel()) || "04".equals(result.getResult().getPriceModel())) {
                            HistoryItemDetailResult.ResultBean.PriceConfigBean priceConfigBean = result.getResult().getPriceConfig().get(0);
                            priceConfig.add(new HistoryItemDetailResult.ResultBean.PriceConfigBean("单价", priceConfigBean.getPriceName(), true));
                        } else {
                            priceConfig.addAll(result.getResult().getPriceConfig());
                        }

                    }
                    // Caches the built rows on the item and rebinds the whole month row, whose
                    // fresh inner adapter then shows the rows because the item is still expanded.
                    list.get(position).getDetails().get(itemposition).setPriceConfigBeans(priceConfig);
                    adapter.notifyItemChanged(position);
                } else {
                    // A code other than 10000 collapses the item again; its rows stay null, so the
                    // next tap retries the request.
                    list.get(position).getDetails().get(itemposition).setExpand(false);
                    adapter.notifyItemChanged(position);
                }
            }

            @Override
            public void onFailed(HistoryItemDetailResult result) {
                loadingDialog.closeDialog();
                // Same rollback as a bad code, plus a toast with the server's message and code.
                list.get(position).getDetails().get(itemposition).setExpand(false);
                adapter.notifyItemChanged(position);
                showToast(result.getDesc(), result.getCode());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Extras are reread and the detail is refetched on every resume, so returning from the
        // receipt page reloads the order.
        orderNo = getIntent().getStringExtra("orderNo");
        houseCode = getIntent().getStringExtra("houseCode");
        getDetail(orderNo);

    }

    private void getDetail(String orderNo) {
        loadingDialog.showDialog();
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("houseCode", houseCode);
        hashMap.put("orderNo", orderNo);
        HttpClient.post("sip/ghome/getHistoryDetailByTime.do", hashMap, new SimpleHttpListener<HistoryDetailBillTimeResult>() {
            @Override
            public void onSucceed(HistoryDetailBillTimeResult result) {
                loadingDialog.closeDialog();
                // Only code 10000 updates the screen; any other code leaves the current content as
                // it is and shows nothing.
                if (result != null && result.getCode() == 10000) {
                    showView(result.getResult());
                }
            }

            @Override
            public void onFailed(HistoryDetailBillTimeResult result) {
                loadingDialog.closeDialog();
                showToast(result.getDesc(), result.getCode());
            }
        });
    }

    private void showView(HistoryDetailBillTimeResult.ResultBean resultBean) {
        if (resultBean == null) return;
        // Clearing before addAll keeps repeated loads on resume from duplicating months.
        if (list.size() > 0) {
            list.clear();
        }
        tvPayMoney.setText(MoneyFormatUtil.formatWithSymbol(resultBean.getTotAmt()));
        tvPayTime.setText(resultBean.getOccurDate());
        tvPayOrder.setText(resultBean.getMerchantOrderNo());
        tvPayWay.setText(resultBean.getPaymentWayName());
        // The coupon row is shown only for a nonzero coupon total.
        if (resultBean.getTotCouponAmt() != 0) {
            ll_coupon_money.setVisibility(View.VISIBLE);
            tv_coupon_money.setText(MoneyFormatUtil.formatWithSymbol(resultBean.getTotCouponAmt()));
        } else {
            ll_coupon_money.setVisibility(View.GONE);
        }

        if (resultBean.getAccList() != null) {
            list.addAll(resultBean.getAccList());
        }
        // Notifies after the list is refilled, including when the new account list is null and the
        // list stays empty.
        adapter.notifyDataSetChanged();
        // Status "00" hides the receipt bar, "01" offers to view the receipt and "02" offers to
        // issue one; any other status leaves the bar and its text as they were.
        if (TextUtils.equals(resultBean.getStatus(), "00")) {
            findViewById(R.id.rl_shadow).setVisibility(View.GONE);
        } else if (TextUtils.equals(resultBean.getStatus(), "01")) {
            tv_submit.setText("查看电子收款单");
            findViewById(R.id.rl_shadow).setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(resultBean.getStatus(), "02")) {
            tv_submit.setText("开具电子收款单");
            findViewById(R.id.rl_shadow).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Maps "5" to the WeChat Pay label and "4" to the Alipay label; anything else, null included,
     * gives the generic "other" label.
     */
    private String getPayStatus(String payType) {
        if (TextUtils.equals("5", payType)) {
            return "微信支付";
        } else if (TextUtils.equals("4", payType)) {
            return "支付宝";
        } else {
            return "其他";
        }
    }
}
