/*
 * Shows one house's payment history in two tabs: individual payments listed by time, and monthly
 * bills. initData reads the house code from the launching intent and sends two independent POST
 * requests. Each successful response is appended to the list behind one adapter, and that adapter
 * is then refreshed. The radio group only switches which RecyclerView is visible, so both lists
 * are loaded up front and not when the tab changes. Tapping a row opens a detail screen and passes
 * along the shared houseCode together with that row's order number or bill amounts.
 */
package com.pelreren.client3.payfees;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelreren.base.BaseActivity;
import com.pelreren.base.adapter.ComAdapter;
import com.pelreren.base.adapter.ComHolder;
import com.pelreren.client3.R;
import com.pelreren.client3.payfees.model.HistoryBillsMonthResult;
import com.pelreren.client3.payfees.model.HistoryBillsTimeResult;
import com.pelreren.client3.payfees.model.PayFeesRelationDataResult;
import com.pelreren.client3.utils.MoneyFormatUtil;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.view.ImageTextCenterRadioButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HistoryBillActivity extends BaseActivity {

    @BindView(R.id.rb_time)
    ImageTextCenterRadioButton rbTime;
    @BindView(R.id.rb_month)
    ImageTextCenterRadioButton rbMonth;
    @BindView(R.id.rg_tab)
    RadioGroup rgTab;

    @BindView(R.id.rv_time)
    RecyclerView rvTime;
    @BindView(R.id.rv_month)
    RecyclerView rvMonth;


    /**
     * Read from the intent in initData; only its result's house code is used here.
     */
    private PayFeesRelationDataResult payFeesRelationDataResult;

    private String type;
    /**
     * Set in initData only when the parcel and its result are both non-null; both requests and
     * both detail screens use it.
     */
    private String houseCode;

    private ComAdapter<HistoryBillsTimeResult.ResultBean> timeAdapter;
    private ComAdapter<HistoryBillsMonthResult.ResultBean> monthAdapter;

    /**
     * Given to timeAdapter at construction; rows appear only through addTimeList appending here
     * and then notifying the adapter. list2 plays the same role for monthAdapter.
     */
    private List<HistoryBillsTimeResult.ResultBean> list = new ArrayList<>();
    private List<HistoryBillsMonthResult.ResultBean> list2 = new ArrayList<>();

    /**
     * The cast selects the Parcelable overload of putExtra, so dataResult must implement
     * Parcelable or a ClassCastException is thrown. initData reads both extras back under these
     * same keys.
     */
    public static void actionStart(Activity activity, PayFeesRelationDataResult dataResult, String type) {
        Intent intent = new Intent(activity, HistoryBillActivity.class);
        intent.putExtra("payFeesRelationDataResult", (android.os.Parcelable) dataResult);
        intent.putExtra("type", type);

        activity.startActivity(intent);
    }


    @Override
    public void initView() {
        // The layout must be set before ButterKnife.bind, because the binding looks up every view
        // in the window's decor view.
        setContentView(R.layout.activity_history_bill);
        ButterKnife.bind(this);

        setTitle(getString(R.string.history_bill));

        rvTime.setLayoutManager(new LinearLayoutManager(this));
        rvMonth.setLayoutManager(new LinearLayoutManager(this));

        // Both adapters have to exist before setAdapter below, so they are built here first.
        getAdapter();

        rvTime.setAdapter(timeAdapter);
        rvMonth.setAdapter(monthAdapter);

        // Only visibility and choice change on a tab switch; no data is reloaded.
        rgTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_time:
                        choice = 0;
                        rvTime.setVisibility(View.VISIBLE);
                        rvMonth.setVisibility(View.GONE);

                        break;
                    case R.id.rb_month:
                        choice = 1;
                        rvTime.setVisibility(View.GONE);
                        rvMonth.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });

    }

    private int choice = 0;

    /**
     * Builds both adapters around list and list2; each convert fills one row from one bean and
     * installs that row's click handler.
     */
    private void getAdapter() {
        timeAdapter = new ComAdapter<HistoryBillsTimeResult.ResultBean>(this, R.layout.item_rv_history_bill_time, list) {
            @Override
            public void convert(ComHolder holder, final HistoryBillsTimeResult.ResultBean bean) {

                holder.setText(R.id.tv_amount, MoneyFormatUtil.formatWithSymbol(bean.getTotAmt()));
                holder.setText(R.id.tv_time, bean.getOccurDate());
                // The label is the prefix plus getTyep's text, so an unknown status shows the
                // prefix alone.
                holder.setText(R.id.tv_type, "开票状态：" + getTyep(bean.getReceiptStatus()));
                holder.setText(R.id.tv_status, bean.getPaymentWayName());
                // Text colour and background are picked from the same paymentWay code, so
                // getPayTextColor and getPayTextBac must keep matching branches.
                holder.setTextColor(R.id.tv_status, getPayTextColor(bean.getPaymentWay()));
                holder.setBackground(R.id.tv_status, getPayTextBac(bean.getPaymentWay()));

                // bean is final so this listener captures the bean for this row; the detail screen
                // receives its merchant order number and the current houseCode.
                holder.setOnItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent(HistoryBillActivity.this, HistoryBillDetailActivity.class);
                        intent.putExtra("orderNo", bean.getMerchantOrderNo());
                        intent.putExtra("houseCode", houseCode);
                        startActivity(intent);

                    }
                });


            }
        };

        monthAdapter = new ComAdapter<HistoryBillsMonthResult.ResultBean>(this, R.layout.item_bill, list2) {
            @Override
            public void convert(ComHolder holder, final HistoryBillsMonthResult.ResultBean bean) {

                holder.setText(R.id.tv_amount, MoneyFormatUtil.formatWithSymbol(bean.getAllPayAmt()));
                // tv_time is set only when the period contains "-". For example, "yyyy-MM" splits
                // into a year part and a month part, which become the year, 年, the month, then
                // 月账单.
                if (bean.getAccountPeriod() != null) {
                    if (bean.getAccountPeriod().contains("-")) {
                        String[] times = bean.getAccountPeriod().split("-");
                        holder.setText(R.id.tv_time, times[0] + "年" + times[1] + "月账单");
                    }
                }
                // TextUtils.equals treats null as unequal, so only a payStatus of exactly "02"
                // shows the paid icon; any other value, including null, shows the unpaid one.
                holder.setImageView(R.id.iv_payStatus, (TextUtils.equals(bean.getPayStatus(), "02") ? R.drawable.ic_bill_paid : R.drawable.ic_bill_unpay));

                holder.setOnItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Unlike the time list, the monthly detail screen gets its amounts
                        // straight from this bean rather than looking them up by order number.
                        Intent intent = new Intent(HistoryBillActivity.this, BillDetailActivity.class);
                        intent.putExtra("period", bean.getAccountPeriod());
                        intent.putExtra("houseCode", houseCode);
                        intent.putExtra("allpay", bean.getAllPayAmt());
                        intent.putExtra("unpay", bean.getAllUnpaidAmt());
                        intent.putExtra("coupon", bean.getCouponAmt());
                        intent.putExtra("collect", bean.getCollectionAmt());
                        intent.putExtra("handup", bean.getHoldUpAmt());
                        intent.putExtra("handupName", bean.getHoldUpAmtName());
                        intent.putExtra("collectName", bean.getCollectAmtName());
                        startActivity(intent);
                    }
                });


            }
        };


    }

    /**
     * Maps the codes "00", "01" and "02" to their labels; any other value, including null, returns
     * an empty string.
     */
    private String getTyep(String receiptStatus) {
        return TextUtils.equals(receiptStatus, "00") ? "未开收据" :
                TextUtils.equals(receiptStatus, "01") ? "已开线下收据" :
                        TextUtils.equals(receiptStatus, "02") ? "已开电子收据" : "";
    }

    @Override
    public void initData() {
        // These keys must match the ones written in actionStart.
        payFeesRelationDataResult = getIntent().getParcelableExtra("payFeesRelationDataResult");
        type = getIntent().getStringExtra("type");
        // Without a parcel and result, no request is sent and both lists stay empty.
        if (payFeesRelationDataResult != null && payFeesRelationDataResult.getResult() != null) {
            houseCode = payFeesRelationDataResult.getResult().getHouseCode();

            // The two requests run concurrently and only the time request opens and closes the
            // loading dialog, so the dialog may close before the month data arrives.
            getHistoryBillsByTime();
            getHistoryBillsByMonth();

        }
    }

    private void getHistoryBillsByMonth() {

        Map<String, Object> map = new HashMap<>();
        map.put("houseCode", houseCode);
        map.put("periodType", "02");

        HttpClient.post("sip/ghome/getHistoryListByMonth.do", map, new SimpleHttpListener<HistoryBillsMonthResult>() {
            @Override
            public void onSucceed(HistoryBillsMonthResult historyBillsMonthResult) {
                // Rows are appended only when the response code equals 10000; other codes on the
                // success path are ignored without a message.
                if (historyBillsMonthResult != null && historyBillsMonthResult.getCode() == 10000) {
                    addMonthList(historyBillsMonthResult.getResult());
                }
            }

            @Override
            public void onFailed(HistoryBillsMonthResult historyBillsMonthResult) {
                showToast(historyBillsMonthResult.getDesc(), historyBillsMonthResult.getCode());
            }
        });

    }

    private void getHistoryBillsByTime() {
        // The dialog opened here is closed in both onSucceed and onFailed.
        loadingDialog.showDialog();

        Map<String, Object> map = new HashMap<>();
        map.put("houseCode", houseCode);

        HttpClient.post("sip/ghome/getHistoryListByTime.do", map, new SimpleHttpListener<HistoryBillsTimeResult>() {
            @Override
            public void onSucceed(HistoryBillsTimeResult historyBillsTimeResult) {
                loadingDialog.closeDialog();

                if (historyBillsTimeResult != null && historyBillsTimeResult.getCode() == 10000) {
                    addTimeList(historyBillsTimeResult.getResult());
                }
            }

            @Override
            public void onFailed(HistoryBillsTimeResult historyBillsTimeResult) {
                loadingDialog.closeDialog();
                showToast(historyBillsTimeResult.getDesc(), historyBillsTimeResult.getCode());
            }
        });

    }

    /**
     * Appends non-empty results after any rows already present, without replacing them; the
     * adapter is notified even when nothing was added.
     */
    private void addTimeList(List<HistoryBillsTimeResult.ResultBean> resultBeanList) {
        if (resultBeanList != null && resultBeanList.size() > 0) {
            list.addAll(resultBeanList);
        }
        timeAdapter.notifyDataSetChanged();
    }

    private void addMonthList(List<HistoryBillsMonthResult.ResultBean> resultBeanList) {
        if (resultBeanList != null && resultBeanList.size() > 0) {
            list2.addAll(resultBeanList);
        }
        monthAdapter.notifyDataSetChanged();
    }

    /**
     * Codes "5", "4" and "18" get fixed ARGB colours; any other code, or null, falls back to the
     * text_color resource.
     */
    private int getPayTextColor(String paymentWay) {
        if (TextUtils.equals("5", paymentWay)) {
            return 0xff22bdb0;
        } else if (TextUtils.equals("4", paymentWay)) {
            return 0xff2890ff;
        } else if (TextUtils.equals("18", paymentWay)) {
            return 0xffcc3e3c;
        }


        return getResources().getColor(R.color.text_color);

    }

    /**
     * Uses the same three codes as getPayTextColor; anything else gets the shape_text_qita
     * background.
     */
    private int getPayTextBac(String paymentWay) {
        if (TextUtils.equals("5", paymentWay)) {
            return R.drawable.shape_text_quan;
        } else if (TextUtils.equals("4", paymentWay)) {
            return R.drawable.shape_text_wechat;
        } else if (TextUtils.equals("18", paymentWay)) {

            return R.drawable.shape_text_alipay;
        }

        return R.drawable.shape_text_qita;

    }
}
