/*
 * Binds each unpaid bill row: the product name with an optional status suffix, the formatted
 * unpaid amount, and a collapsible nested list of detail lines. Rows whose pull flag is "01" get
 * an arrow and a tap handler that flips the item's expand flag. The first expansion calls
 * getItemDetail, which turns the HTTP response into display rows, stores them on the item and
 * redraws the row; later toggles only redraw. convert rebuilds the nested list from the rows
 * stored on the bean at every bind, so all state lives on the data items, not on the recycled
 * views.
 */
package com.pelreren.client3.payfees.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.client3.R;
import com.pelreren.client3.payfees.model.HistoryItemDetailResult;
import com.pelreren.client3.payfees.model.PayfeesUnpaidDetailResult;
import com.pelreren.client3.utils.MoneyFormatUtil;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.util.LogUtil;
import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter;
import com.pelreren.lib3.view.baserecyclerview.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PendingPropertyItemAdapter extends BaseQuickAdapter<PayfeesUnpaidDetailResult.ResultBean.TypeListBean.AccListBean.BillListBean, BaseViewHolder> {

    public PendingPropertyItemAdapter(int layoutResId, @Nullable List<PayfeesUnpaidDetailResult.ResultBean.TypeListBean.AccListBean.BillListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, PayfeesUnpaidDetailResult.ResultBean.TypeListBean.AccListBean.BillListBean item) {
        // getStatus returns "" for "01", for any unrecognized code and for null, so those rows
        // show only the product name; codes "02" and "03" get a " - " separator followed by the
        // status text.
        if (TextUtils.isEmpty(getStatus(item.getStatus())))
            holder.setText(R.id.tv_name, item.getProductName()).setText(R.id.tv_item_status, "");
        else
            holder.setText(R.id.tv_name, item.getProductName() + " - ")
                    .setText(R.id.tv_item_status, getStatus(item.getStatus()));
        holder.setText(R.id.tv_price, MoneyFormatUtil.formatWithSymbol(item.getTotUnpaidAmt()));
        ImageView ivArrow = holder.getView(R.id.iv_arrow);
        // Only pull flag "01" makes a row expandable. For any other value the arrow is hidden but
        // keeps its space (INVISIBLE), and the click listener is cleared because a recycled holder
        // may still carry one from an earlier row.
        if ("01".equals(item.getPullFlag())) {
            ivArrow.setVisibility(View.VISIBLE);
            // The arrow is rotated 270 degrees while expanded and 90 while collapsed.
            ivArrow.setRotation(item.isExpand() ? 270 : 90);
            holder.getView(R.id.rl).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.setExpand(!item.isExpand());//切换展开/关闭
                    // When expanding, a null detail list means nothing has been loaded yet, so a
                    // request is sent and the row is redrawn only when the response arrives. An
                    // already loaded list, or a collapse, only redraws the row so that convert
                    // applies the new visibility.
                    if (item.isExpand())
                        if (item.getPriceConfigBeans() == null) {
                            getItemDetail(holder.getAdapterPosition(), item.getDataType(), item.getCodeX());
                        } else
                            notifyItemChanged(holder.getAdapterPosition());
                    else
                        notifyItemChanged(holder.getAdapterPosition());
                }
            });
        } else {
            ivArrow.setVisibility(View.INVISIBLE);
            holder.getView(R.id.rl).setOnClickListener(null);
        }
        // Every bind sets a fresh layout manager and, when details exist, a new DetailItemAdapter.
        // Setting the adapter to null otherwise stops a recycled holder from showing another
        // bill's details.
        RecyclerView rv = holder.getView(R.id.rv_detail);
        DetailItemAdapter adapter;
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        if (item.getPriceConfigBeans() != null) {
            adapter = new DetailItemAdapter(mContext, item.getPriceConfigBeans());
            rv.setAdapter(adapter);
        } else {
            rv.setAdapter(null);
        }
        // Visibility follows the expand flag alone; both failure paths of getItemDetail reset that
        // flag, so a load that did not succeed leaves the row collapsed.
        rv.setVisibility(item.isExpand() ? View.VISIBLE : View.GONE);
    }

    /**
     * Posts the bill's data type as feeType and its code as relatedCode, then builds an ordered
     * list of detail rows. The result is applied to the item at the position captured when the row
     * was tapped, read again from getData() when the response arrives.
     */
    private void getItemDetail(int adapterPosition, String dataType, String codeX) {
        Map<String, Object> params = new HashMap<>();
        params.put("feeType", dataType);
        params.put("relatedCode", codeX);
        HttpClient.post("sip/ghome/getItemDetailByTime.do", params, new SimpleHttpListener<HistoryItemDetailResult>() {
            @Override
            public void onSucceed(HistoryItemDetailResult data) {
                //处理详情数据
                if (data != null && data.getCode() == 10000) {
                    // Only result code 10000 counts as success; any other code, or a null body,
                    // goes to the else branch, which collapses the row.
                    List<HistoryItemDetailResult.ResultBean.PriceConfigBean> result = new ArrayList<>();
                    // A null unit becomes "", and every "/" is then removed, so a unit written
                    // "a/b" is appended as "ab".
                    String unit = data.getResult().getUnit() == null ? "" : data.getResult().getUnit();
                    if (unit != null && unit.contains("/")) {
                        unit = unit.replace("/", "");
                    }
                    // hasMeterData records whether any meter row was added; the quantity row
                    // further down is skipped when it is set.
                    boolean hasMeterData = false;
                    // Meter rows are built only when showMeterData is "00", and each of usage,
                    // current reading and previous reading is added only when non-zero. The usage
                    // row uses "bold" as its label and puts its caption in the value text.
                    if (data.getResult().getShowMeterData() != null && data.getResult().getShowMeterData().equals("00")) {//仪表数据
                        if (data.getResult().getCurrUsedQty() != 0) {
                            hasMeterData = true;
                            result.add(new HistoryItemDetailResult.ResultBean.PriceConfigBean("bold", "本期用量：" + data.getResult().getCurrUsedQty() + unit, true));
                        }
                        if (data.getResult().getCurrReading() != 0) {
                            hasMeterData = true;
                            result.add(new HistoryItemDetailResult.ResultBean.PriceConfigBean("本期读数", data.getResult().getCurrReading() + unit, true));
                        }
                        if (data.getResult().getPrevReading() != 0) {
                            hasMeterData = true;
                            result.add(new HistoryItemDetailResult.ResultBean.PriceConfigBean("上期读数", data.getResult().getPrevReading() + unit, true));
                        }
                    }
                    // The subscriber count becomes a quantity row only when it is positive and no
                    // meter row was added; for example, a count of 3 with all readings zero gives
                    // formatSmart(3) followed by the unit.
                    if (data.getResult().getSubscriberNum() > 0 && !hasMeterData) {//用户数量
                        String str = MoneyFormatUtil.formatSmart(data.getResult().getSubscriberNum()) + unit;//用户数量
                        result.add(new HistoryItemDetailResult.ResultBean.PriceConfigBean("数量", str, true));
                    }
                    // A late-fee row appears only when the unpaid late fee is positive. Pay status
                    // "01" shows the unpaid late fee, "02" shows the paid late fee, and any other
                    // status adds nothing.
                    if (data.getResult().getLatefeeUnPaidAmt() > 0) {//滞纳金（违约金）
                        if (data.getResult().getPayStatus().equals("01")) {
                            result.add(new HistoryItemDetailResult.ResultBean.PriceConfigBean("违约金", MoneyFormatUtil.formatWithSymbol(data.getResult().getLatefeeUnPaidAmt()), true));

                        } else if (data.getResult().getPayStatus().equals("02")) {
                            result.add(new HistoryItemDetailResult.ResultBean.PriceConfigBean("违约金", MoneyFormatUtil.formatWithSymbol(data.getResult().getLatePaidAmt()), true));

                        }
                    }
                    // Price model "02" wraps all price entries between a "line" marker row and a
                    // "desc" footnote row. Models "01" and "04" show only the first entry's price
                    // name as a single unit-price row, and any other model appends all entries
                    // unchanged. A null or empty price list adds nothing.
                    if (data.getResult().getPriceConfig() != null && data.getResult().getPriceConfig().size() > 0) {
                        if ("02".equals(data.getResult().getPriceModel())) {//阶梯计价
                            result.add(new HistoryItemDetailResult.ResultBean.PriceConfigBean("line", "", true));
                            result.addAll(data.getResult().getPriceConfig());
                            result.add(new HistoryItemDetailResult.ResultBean.PriceConfigBean("desc", "*以上阶梯计价表", true));
                        } else if ("01".equals(data.getResult().getPriceModel()) || "04".equals(data.getResult().getPriceModel())) {
                            HistoryItemDetailResult.ResultBean.PriceConfigBean first = data.getResult().getPriceConfig().get(0);
                            result.add(new HistoryItemDetailResult.ResultBean.PriceConfigBean("单价", first.getPriceName(), true));
                        } else {
                            result.addAll(data.getResult().getPriceConfig());
                        }
                    }
                    // Storing the list makes later expand taps skip the request; even an empty
                    // list counts as loaded, because only null triggers a fetch.
                    getData().get(adapterPosition).setPriceConfigBeans(result);
                    notifyItemChanged(adapterPosition);
                } else {
                    getData().get(adapterPosition).setExpand(false);
                    notifyItemChanged(adapterPosition);
                }
            }

            @Override
            public void onFailed(HistoryItemDetailResult model) {
                // A failure logs and collapses the row again, so the next tap sends a new request.
                LogUtil.d(model.getDesc() + model.getCode());
                getData().get(adapterPosition).setExpand(false);
                notifyItemChanged(adapterPosition);
            }
        });
    }

    /**
     * Maps "02" to the bank-collection text and "03" to the suspended text; "01", null and any
     * other code give "".
     */
    private String getStatus(String status) {
        String statusStr = "";
        if ("01".equals(status)) {
            statusStr = "";
        } else if ("02".equals(status)) {
            statusStr = "银行托收中";
        } else if ("03".equals(status)) {
            statusStr = "已挂起";
        }
        return statusStr;
    }


}
