/*
 * Renders the account periods of one fee group as collapsible rows, each holding a nested list of
 * bills, and some bills expand further into a detail list loaded from the server. Open and expand
 * state live on the model beans (each period's open flag and each bill's expand flag), so
 * rebinding a row after notifyItemChanged rebuilds its nested views from that state. Tapping a
 * period flips its flag and rebinds it. Tapping an expandable bill either rebinds the bill from
 * cached details or calls getItemDetail, which stores the built rows on the bill and rebinds the
 * whole period row so a fresh inner adapter picks them up.
 */
package com.pelreren.client3.payfees.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.base.adapter.ComAdapter;
import com.pelreren.base.adapter.ComHolder;
import com.pelreren.client3.R;
import com.pelreren.client3.payfees.model.HistoryItemDetailResult;
import com.pelreren.client3.payfees.model.PayfeesUnpaidDetailResult;
import com.pelreren.client3.utils.MoneyFormatUtil;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PayItemListAdapter extends ComAdapter<PayfeesUnpaidDetailResult.ResultBean.TypeListBean.AccListBean> {

    private Context context;
    private String type;

    public PayItemListAdapter(Context context, int mLayoutId, List<PayfeesUnpaidDetailResult.ResultBean.TypeListBean.AccListBean> mData,String type) {
        super(context, mLayoutId, mData);
        this.context = context;
        this.type = type;
    }

    @Override
    public void convert(ComHolder holder, PayfeesUnpaidDetailResult.ResultBean.TypeListBean.AccListBean bean) {
        // The divider view is hidden only above the first period, so no line sits at the top of
        // the list.
        holder.setVisiable(R.id.view,holder.getAdapterPosition()==0?View.INVISIBLE:View.VISIBLE);
        holder.setText(R.id.itemEnd,bean.getAccountPeriod());
        holder.setText(R.id.tvUnpaidAmount,MoneyFormatUtil.formatWithSymbol(bean.getTotAmt()));

        // The open flag is kept on the bean, not the holder, so it survives view recycling;
        // notifyItemChanged makes convert run again, and setOpen then redraws the arrow and nested
        // list from the new value.
        holder.itemView.setOnClickListener(v -> {
            bean.open=!bean.open;
            notifyItemChanged(holder.getAdapterPosition());
        });

        setOpen(holder,bean.open,bean);
    }

    /**
     * An open row turns the arrow to 270 degrees, shows the nested list and gives it a new bill
     * adapter built from bean.getBillList() on every bind. A closed row turns the arrow to 90 and
     * hides the list, leaving any earlier adapter attached but unseen.
     */
    private void setOpen(ComHolder holder,boolean open,PayfeesUnpaidDetailResult.ResultBean.TypeListBean.AccListBean bean){
        ImageView imageView = holder.getView(R.id.openImg);
        RecyclerView recyclerView = holder.getView(R.id.rvList);
        if (open) {
            imageView.setRotation(270);
            recyclerView.setVisibility(View.VISIBLE);
            RecyclerView rvBill = holder.getView(R.id.rvList);
            rvBill.setLayoutManager(new LinearLayoutManager(context));
            // Inside this anonymous adapter, an unqualified notifyItemChanged refers to the bill
            // adapter itself, so it refreshes one bill row; getItemDetail instead refreshes the
            // outer period row.
            ComAdapter<PayfeesUnpaidDetailResult.ResultBean.TypeListBean.AccListBean.BillListBean> adapter = new ComAdapter<PayfeesUnpaidDetailResult.ResultBean.TypeListBean.AccListBean.BillListBean>(context, R.layout.item_bill_layout, bean.getBillList()) {
                @Override
                public void convert(ComHolder billHolder, PayfeesUnpaidDetailResult.ResultBean.TypeListBean.AccListBean.BillListBean bill) {
                    billHolder.setText(R.id.payRange, bill.getProductName());
                    billHolder.setText(R.id.payfee, MoneyFormatUtil.formatWithSymbol(bill.getTotUnpaidAmt()));
                    // A status of "01" hides the label, "02" shows the bank-collection text, and
                    // any other status shows the suspended text.
                    billHolder.setText(R.id.status, bill.getStatus().equals("02") ? "银行托收中" : "已挂起");
                    billHolder.setVisiable(R.id.status, bill.getStatus().equals("01") ? View.GONE : View.VISIBLE);

                    ImageView ivExpand = (ImageView) billHolder.getView(R.id.ivExpand);
                    // Only bills whose pull flag is "01" can expand. For the rest the arrow is
                    // invisible but keeps its space, and the click listener is cleared so a
                    // recycled holder does not keep one set for an earlier expandable bill.
                    if ("01".equals(bill.getPullFlag())) {
                        ivExpand.setVisibility(View.VISIBLE);
                        // The bill arrow uses the same angles as the period arrow: 270 when
                        // expanded and 90 when collapsed.
                        ivExpand.setRotation(bill.isExpand() ? 270 : 90);
                        billHolder.setOnItemClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bill.setExpand(!bill.isExpand());
                                if (bill.isExpand()) {
                                    // 检查是否需要调用接口
                                    if (bill.getPriceConfigBeans() == null) {
                                        // On the first expand the details are not cached yet, so
                                        // the flag is set but nothing is redrawn here; the bill
                                        // shows as expanded only when the response handler rebinds
                                        // the period row. The period and bill positions are read
                                        // at tap time and used later as indexes into the data.
                                        getItemDetail(holder.getAdapterPosition(), billHolder.getAdapterPosition(), bill.getDataType(), bill.getCodeX());
                                    } else {
                                        // Once details are cached, expanding and collapsing only
                                        // rebinds this bill, with no request.
                                        notifyItemChanged(billHolder.getAdapterPosition());
                                    }
                                } else {
                                    notifyItemChanged(billHolder.getAdapterPosition());
                                }
                            }
                        });
                    } else {
                        ivExpand.setVisibility(View.INVISIBLE);
                        billHolder.setOnItemClickListener(null);
                    }

                    // 处理明细列表的显示/隐藏

                    RecyclerView rvItemDetail = billHolder.getView(R.id.data_type_item_detail_list);
                    // The detail adapter is attached only when details exist, and its visibility
                    // follows the expand flag. A collapsed bill therefore keeps its cached details
                    // and shows them again at once when reopened.
                    rvItemDetail.setLayoutManager(new LinearLayoutManager(context));
                    if (bill.getPriceConfigBeans() != null) {
                        rvItemDetail.setAdapter(new DetailItemAdapter(context, bill.getPriceConfigBeans()));
                    }
                    rvItemDetail.setVisibility(bill.isExpand() ? View.VISIBLE : View.GONE);

                }
            };
            rvBill.setAdapter(adapter);
        } else {
            imageView.setRotation(90);
            recyclerView.setVisibility(View.GONE);
        }

    }

    /**
     * Sends the bill's data type as feeType and its code as relatedCode, then turns the response
     * into an ordered list of detail rows: meter rows, then quantity, then late fee, then pricing.
     * A result code of 10000 counts as success. Any other code, like onFailed, clears the bill's
     * expand flag and leaves its details null, so the next tap requests them again.
     */
    private void getItemDetail(int position, int position1, String productCode, String businessCode) {

        Map<String, Object> params = new HashMap<>();
        params.put("feeType", productCode);//费用类别(dataType)
        params.put("relatedCode", businessCode);//业务编码
        HttpClient.post("sip/ghome/getItemDetailByTime.do", params, new SimpleHttpListener<HistoryItemDetailResult>() {
            @Override
            public void onSucceed(HistoryItemDetailResult result) {

                if (result != null && result.getCode() == 10000) {
                    List<HistoryItemDetailResult.ResultBean.PriceConfigBean> itemBeans = new ArrayList<>();
                    // A null unit becomes empty and every slash is removed, so a unit of "a/b" is
                    // appended to numbers as "ab".
                    String unit = result.getResult().getUnit();
                    if (unit == null) {
                        unit = "";
                    }
                    if (unit != null && unit.contains("/")) {
                        unit = unit.replace("/", "");
                    }
                    boolean haveMeterData = false;
                    // Meter rows appear only when showMeterData is "00". Current usage, current
                    // reading and previous reading are each added only if nonzero; the usage row
                    // uses the "bold" label and carries its caption inside the value text.
                    if (result.getResult().getShowMeterData() != null && result.getResult().getShowMeterData().equals("00")) {
                        HistoryItemDetailResult.ResultBean.PriceConfigBean temp;
                        if (result.getResult().getCurrUsedQty() != 0) {
                            temp = new HistoryItemDetailResult.ResultBean.PriceConfigBean("bold", "本期用量：" + result.getResult().getCurrUsedQty() + unit, true);
                            itemBeans.add(temp);
                            haveMeterData = true;
                        }
                        if (result.getResult().getCurrReading() != 0) {
                            temp = new HistoryItemDetailResult.ResultBean.PriceConfigBean("本期读数", result.getResult().getCurrReading() + unit, true);
                            itemBeans.add(temp);
                            haveMeterData = true;
                        }
                        if (result.getResult().getPrevReading() != 0) {
                            HistoryItemDetailResult.ResultBean.PriceConfigBean temp1 = new HistoryItemDetailResult.ResultBean.PriceConfigBean("上期读数", result.getResult().getPrevReading() + unit, true);
                            itemBeans.add(temp1);
                            haveMeterData = true;
                        }
                    }
                    // The quantity row is a fallback, added only when no meter row was added and
                    // the subscriber count is positive. For example, showMeterData "00" with all
                    // three readings at 0 and a count of 3 gives one quantity row: 3 formatted by
                    // formatSmart, followed by the unit.
                    if (result.getResult().getSubscriberNum() > 0 && !haveMeterData) {
                        String str = MoneyFormatUtil.formatSmart(result.getResult().getSubscriberNum()) + unit;
                        HistoryItemDetailResult.ResultBean.PriceConfigBean temp = new HistoryItemDetailResult.ResultBean.PriceConfigBean("数量", str, true);
                        itemBeans.add(temp);
                    }

                    // The late fee row shows the unpaid late fee when the pay status is "01" and
                    // the paid late fee when it is "02". With any other status no row is added,
                    // even though the unpaid amount is positive.
                    if (result.getResult().getLatefeeUnPaidAmt() > 0) {
                        HistoryItemDetailResult.ResultBean.PriceConfigBean temp;
                        if (result.getResult().getPayStatus().equals("01")) {
                            temp = new HistoryItemDetailResult.ResultBean.PriceConfigBean("违约金", MoneyFormatUtil.formatWithSymbol(result.getResult().getLatefeeUnPaidAmt()), true);
                            itemBeans.add(temp);
                        } else if (result.getResult().getPayStatus().equals("02")) {
                            temp = new HistoryItemDetailResult.ResultBean.PriceConfigBean("违约金", MoneyFormatUtil.formatWithSymbol(result.getResult().getLatePaidAmt()), true);
                            itemBeans.add(temp);
                        }
                    }
                    if (result.getResult().getPriceConfig() != null && result.getResult().getPriceConfig().size() > 0) {
                        // 阶梯计价
                        if ("02".equals(result.getResult().getPriceModel())) {
                            itemBeans.add(new HistoryItemDetailResult.ResultBean.PriceConfigBean("line", "", true));
                            itemBeans.addAll(result.getResult().getPriceConfig());
                            itemBeans.add(new HistoryItemDetailResult.ResultBean.PriceConfigBean("desc", "*以上阶梯计价表", true));
                        } else if ("01".equals(result.getResult().getPriceModel()) || "04".equals(result.getResult().getPriceModel())) {
                            HistoryItemDetailResult.ResultBean.PriceConfigBean config = result.getResult().getPriceConfig().get(0);
                            itemBeans.add(new HistoryItemDetailResult.ResultBean.PriceConfigBean("单价", config.getPriceName(), true));
                        } else {
                            itemBeans.addAll(result.getResult().getPriceConfig());
                        }
                    }
                    // 找到对应的账单对象并更新明细数据
                    PayfeesUnpaidDetailResult.ResultBean.TypeListBean.AccListBean accListBean = getData().get(position);
                    PayfeesUnpaidDetailResult.ResultBean.TypeListBean.AccListBean.BillListBean bill = accListBean.getBillList().get(position1);
                    bill.setPriceConfigBeans(itemBeans);
                    notifyItemChanged(position);
                } else {
                    PayfeesUnpaidDetailResult.ResultBean.TypeListBean.AccListBean accListBean = getData().get(position);
                    PayfeesUnpaidDetailResult.ResultBean.TypeListBean.AccListBean.BillListBean bill = accListBean.getBillList().get(position1);
                    // Rebinding the period after clearing the flag turns the bill arrow back and
                    // hides its detail list.
                    bill.setExpand(false); // 重置展开状态
                    notifyItemChanged(position);
                }
            }

            @Override
            public void onFailed(HistoryItemDetailResult result) {
                // Failure logs and resets the expand flag, so the next expand requests the details
                // again.
                LogUtil.d(result.getDesc() + result.getCode());
                PayfeesUnpaidDetailResult.ResultBean.TypeListBean.AccListBean accListBean = getData().get(position);
                PayfeesUnpaidDetailResult.ResultBean.TypeListBean.AccListBean.BillListBean bill = accListBean.getBillList().get(position1);
                bill.setExpand(false); // 重置展开状态
                notifyItemChanged(position);
            }
        });
    }

    public interface onItemInterface {
        void select(int position, boolean isSelect);
    }

    private onItemInterface onItemInterface;

    public PayItemListAdapter.onItemInterface getOnItemInterface() {
        return onItemInterface;
    }

    public void setOnItemInterface(PayItemListAdapter.onItemInterface onItemInterface) {
        this.onItemInterface = onItemInterface;
    }
}
