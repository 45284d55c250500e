/*
 * Shows the bill detail for one month picked from a list handed in by the caller, and lets the
 * user step to the previous or next month. initData wires two RecyclerViews to adapters built over
 * the list and records fields, then selectItem sets the navigation labels and calls getItemDetail.
 * getItemDetail posts a request and, on success, rebuilds list from the response and refills
 * records through setPayItem. Both lists are given to their adapters once and afterwards only
 * cleared and refilled, never reassigned, before notifyDataSetChanged. pos is the only cursor into
 * results and only the last and next clicks change it.
 */
package com.pelreren.client3.payfees.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pelreren.base.BaseDialogFragment;
import com.pelreren.base.adapter.ComAdapter;
import com.pelreren.base.adapter.ComHolder;
import com.pelreren.client3.R;
import com.pelreren.client3.payfees.adapter.DetailItemAdapterV2;
import com.pelreren.client3.payfees.model.HistoryDetailBillMonthResult;
import com.pelreren.client3.payfees.model.HistoryItemMonthDetailResult;
import com.pelreren.client3.utils.MoneyFormatUtil;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillDetailDialog extends BaseDialogFragment {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.rv_pay)
    RecyclerView rvPay;
    @BindView(R.id.tv_pay_status)
    TextView tvPayStatus;
    @BindView(R.id.ll_pay_status)
    LinearLayout llPayStatus;
    @BindView(R.id.tv_last)
    TextView tvLast;
    @BindView(R.id.v_divider)
    View vDivider;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.rl_card)
    RelativeLayout rlCard;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.v_gap)
    View vGap;
    Unbinder unbinder;

    //底部列表
    private DetailItemAdapterV2 adapter;
    /**
     * Rows for rvList. Every onSucceed clears it, even when the response code is not a success.
     */
    private List<HistoryItemMonthDetailResult.ResultBean.PriceConfigBean> list = new ArrayList<>();

    //缴纳列表
    private ComAdapter<HistoryItemMonthDetailResult.ResultBean.PaymentRecordBean> payAdapter;
    /**
     * Payment rows for rvPay. Only setPayItem replaces its content.
     */
    private List<HistoryItemMonthDetailResult.ResultBean.PaymentRecordBean> records = new ArrayList<>();

    //上级数据
    private List<HistoryDetailBillMonthResult.ResultBean> results;
    private int pos;//点击的哪个月

    /**
     * The caller's list is kept as is. pos must be a valid index into results, because selectItem
     * calls results.get(pos) directly.
     */
    public BillDetailDialog(List<HistoryDetailBillMonthResult.ResultBean> results, int pos) {
        this.results = results;
        this.pos = pos;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.dialog_bill_detail;
    }

    @Override
    public int setWindowAnimations() {
        return R.style.BottomDialog;
    }

    @Override
    public void initData() {
        // Each RecyclerView gets its own layout manager before its adapter is attached.
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvPay.setLayoutManager(new LinearLayoutManager(getActivity()));

        // This must run before the setAdapter calls, since adapter and payAdapter are null until
        // it does.
        getAdapter();
        rvList.setAdapter(adapter);
        rvPay.setAdapter(payAdapter);

        // First load, for the month the caller picked.
        selectItem(pos);
    }

    private void getAdapter() {
        adapter = new DetailItemAdapterV2(getActivity(), list);
        // Each payment record row shows its occur date, payment way name and amount, with the
        // amount formatted with a currency symbol by MoneyFormatUtil.
        payAdapter = new ComAdapter<HistoryItemMonthDetailResult.ResultBean.PaymentRecordBean>(getActivity(), R.layout.item_pay_bill_v2, records) {
            @Override
            public void convert(ComHolder holder, HistoryItemMonthDetailResult.ResultBean.PaymentRecordBean bean) {
                holder.setText(R.id.tv_time, bean.getOccurDateX());
                holder.setText(R.id.tv_type, bean.getPaymentWayName());
                holder.setText(R.id.tv_money, MoneyFormatUtil.formatWithSymbol(bean.getAmt()));
            }
        };
    }


    @OnClick({R.id.tv_last, R.id.tv_next, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            // Stepping back stops at index 0 and stepping forward stops at results.size() - 1. At
            // either end the click does nothing, so pos never leaves the range of results.
            case R.id.tv_last:
                if (pos > 0) {
                    pos--;
                    selectItem(pos);
                }
                break;
            case R.id.tv_next:
                if (pos < results.size() - 1) {
                    pos++;
                    selectItem(pos);
                }
                break;
        }
    }


    /**
     * Four cases by position. A single item, which is both first and last, shows only tvLast,
     * disabled, with the end-of-list text. The first of several hides tvLast and shows tvNext. The
     * last of several shows the disabled end text and hides tvNext. Any middle one shows both,
     * with tvLast enabled and labelled 上一张. Example: with 3 results, 0 shows only next, 1 shows
     * both, and 2 shows only the disabled label.
     */
    private void selectItem(int position) {
        if (position == 0 && position == results.size() - 1) {
            tvLast.setVisibility(View.VISIBLE);
            tvNext.setVisibility(View.GONE);
            tvLast.setText("最后一条明细");
            tvLast.setEnabled(false);
        } else if (position == 0) {
            tvLast.setVisibility(View.GONE);
            tvNext.setVisibility(View.VISIBLE);
        } else if (position == results.size() - 1) {
            tvLast.setVisibility(View.VISIBLE);
            tvNext.setVisibility(View.GONE);
            tvLast.setText("最后一条明细");
            tvLast.setEnabled(false);
        } else {
            tvLast.setVisibility(View.VISIBLE);
            tvNext.setVisibility(View.VISIBLE);
            tvLast.setText("上一张");
            tvLast.setEnabled(true);
        }

        // Then it loads the chosen month's detail from that entry's fee type, related code, pay
        // status, status and pull flag.
        getItemDetail(results.get(position).getFeeType(), results.get(position).getRelatedCode()
                , results.get(position).getPayStatus(), results.get(position).getStatus(),
                results.get(position).getPullFlag());
    }


    /**
     * Only feeType, relatedCode and payStatus go into the request. pullFlag and payStatus decide
     * how the response is turned into rows.
     */
    private void getItemDetail(String feeType, String relatedCode, String payStatus, String status, String pullFlag) {
        // Both onSucceed and onFailed close this dialog again.
        loadingDialog.showDialog();

        Map<String, Object> map = new HashMap<>();
        map.put("feeType", feeType);
        map.put("relatedCode", relatedCode);
        map.put("payStatus", payStatus);
        // The anonymous listener captures this call's payStatus, status and pullFlag, so each
        // response is rendered with the arguments of the request that produced it.
        HttpClient.post("sip/ghome/getItemDetailByMonth.do", map, new SimpleHttpListener<HistoryItemMonthDetailResult>() {
            @Override
            public void onSucceed(HistoryItemMonthDetailResult result) {
                loadingDialog.closeDialog();
                // Clearing happens before the code check, so a response with any code other than
                // 10000 leaves the detail list empty.
                list.clear();

                if (result != null && result.getCode() == 10000) {
                    List<HistoryItemMonthDetailResult.ResultBean.PriceConfigBean> list2 = new ArrayList<>();

                    // Detail rows are built only when pullFlag is "01". For any other flag the
                    // list stays empty and only payment records are refreshed.
                    if ("01".equals(pullFlag)) {
                        // A null unit becomes "" and every "/" is removed, e.g. "/kWh" becomes
                        // "kWh", so the unit can be appended straight after a number.
                        String unit = result.getResult().getUnit() != null ? result.getResult().getUnit() : "";
                        if (unit != null && unit.contains("/")) {
                            unit = unit.replace("/", "");
                        }
                        // has records whether any meter row was added. The quantity row below is
                        // added only when none was.
                        boolean has = false;
                        // Meter rows appear only when showMeterData is "00", and each appears only
                        // when its value is non-zero. The usage row passes "bold" as its first
                        // argument.
                        if (result.getResult().getShowMeterData() != null && result.getResult().getShowMeterData().equals("00")) {
                            if (result.getResult().getCurrUsedQty() != 0) {
                                list2.add(new HistoryItemMonthDetailResult.ResultBean.PriceConfigBean("bold", "本期用量：" + result.getResult().getCurrUsedQty() + unit, true));
                                has = true;
                            }
                            if (result.getResult().getCurrReading() != 0) {
                                list2.add(new HistoryItemMonthDetailResult.ResultBean.PriceConfigBean("本期读数", result.getResult().getCurrReading() + unit, true));
                                has = true;
                            }
                            if (result.getResult().getPrevReading() != 0) {
                                list2.add(new HistoryItemMonthDetailResult.ResultBean.PriceConfigBean("上期读数", result.getResult().getPrevReading() + unit, true));
                                has = true;
                            }
                        }

                        // With a positive subscriberNum and no meter rows, this adds a 数量 row:
                        // formatSmart(subscriberNum) followed by the unit.
                        if (result.getResult().getSubscriberNum() > 0) {
                            if (has == false) {
                                String num = MoneyFormatUtil.formatSmart(result.getResult().getSubscriberNum()) + unit;
                                list2.add(new HistoryItemMonthDetailResult.ResultBean.PriceConfigBean("数量", num, true));
                            }
                        }

                        if (("02".equals(payStatus) ? result.getResult().getLatefeePaidAmt() : result.getResult().getLatefeeUnPaidAmt()) > 0) {

                            // With payStatus "01" the unpaid late fee is shown. With "02" the paid
                            // amount is shown. Each only when that amount is above 0. Other
                            // statuses add no line.
                            if (payStatus.equals("01")) {
                                list2.add(new HistoryItemMonthDetailResult.ResultBean.PriceConfigBean("违约金", MoneyFormatUtil.formatWithSymbol(result.getResult().getLatefeeUnPaidAmt()), true));
                            } else if (payStatus.equals("02")) {
                                list2.add(new HistoryItemMonthDetailResult.ResultBean.PriceConfigBean("违约金", MoneyFormatUtil.formatWithSymbol(result.getResult().getLatefeePaidAmt()), true));
                            }
                        }

                        // Skipped when priceConfig is null or empty. The "line" and "desc" rows
                        // pass these markers as the first constructor argument, where the other
                        // rows pass a label. Any price model other than "01", "02" or "04" appends
                        // all entries unchanged.
                        if (result.getResult().getPriceConfig() != null && result.getResult().getPriceConfig().size() > 0) {
                            //模板价格展示，阶梯计费加线条\固定价格只取第一个单位价格
                            if ("02".equals(result.getResult().getPriceModel())) {
                                ///阶梯计费加线条
                                list2.add(new HistoryItemMonthDetailResult.ResultBean.PriceConfigBean("line", "", true));
                                list2.addAll(result.getResult().getPriceConfig());
                                list2.add(new HistoryItemMonthDetailResult.ResultBean.PriceConfigBean("desc", "*以上阶梯计价表", true));

                            } else if ("01".equals(result.getResult().getPriceModel()) || "04".equals(result.getResult().getPriceModel())) {
                                //只取第一个单位价格
                                HistoryItemMonthDetailResult.ResultBean.PriceConfigBean bean = result.getResult().getPriceConfig().get(0);
                                list2.add(new HistoryItemMonthDetailResult.ResultBean.PriceConfigBean("单价", bean.getPriceName(), true));

                            } else {
                                list2.addAll(result.getResult().getPriceConfig());
                            }
                        }

                        // list2 is built apart from list and appended in one step.
                        list.addAll(list2);
                    }

                    // Payment records are refreshed for every response with code 10000, whatever
                    // pullFlag is.
                    setPayItem(result.getResult(), payStatus, status);
                }
                // Runs on every onSucceed, so a non-success response still shows the emptied list.
                adapter.notifyDataSetChanged();
            }


            @Override
            public void onFailed(HistoryItemMonthDetailResult result) {
                // On failure only the loading dialog closes. list, records and both adapters keep
                // the previous month's content.
                loadingDialog.closeDialog();
            }
        });

    }

    /**
     * Each call hides the pay-status row and shows rvPay. It copies in the response's payment
     * records, adding none when that list is null or empty, and shows vGap only when at least one
     * record exists.
     */
    private void setPayItem(HistoryItemMonthDetailResult.ResultBean bean, String payStatus, String status) {
        llPayStatus.setVisibility(View.GONE);
        rvPay.setVisibility(View.VISIBLE);
        records.clear();
        if (bean.getPaymentRecord() != null && bean.getPaymentRecord().size() > 0) {
            records.addAll(bean.getPaymentRecord());
        }
        vGap.setVisibility(records.size() != 0 ? View.VISIBLE : View.GONE);
        payAdapter.notifyDataSetChanged();
    }
}
