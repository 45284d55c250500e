/*
 * Binds billing-period rows whose state lives on the beans: a click on dvrItem flips the select
 * flag, and a click on the whole row flips open. Both rebind the row, and convert then redraws it
 * from the bean. An open row builds a nested bill list with an inline adapter, where bills with
 * pull flag "01" can expand to show detail rows. The first expand of a bill with no detail rows
 * calls getItemDetail, which posts fee type and related code and turns the reply into display
 * rows. Those rows are stored on the bill at the captured period and bill indexes; an error reply
 * or a failure collapses the bill instead.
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

public class PayCarItemListAdapter extends ComAdapter<PayfeesUnpaidDetailResult.ResultBean.TypeListBean.ParkListBean.AccListBeanX> {
  /**
   * Kept for building the layout managers and nested adapters in setOpen and the inline bill
   * adapter.
   */
  private  Context context;


  public PayCarItemListAdapter(Context context, int layoutResId, List<PayfeesUnpaidDetailResult.ResultBean.TypeListBean.ParkListBean.AccListBeanX> data) {
    super(context, layoutResId, data);
    this.context = context;
  }

  @Override
  public void convert(ComHolder holder, PayfeesUnpaidDetailResult.ResultBean.TypeListBean.ParkListBean.AccListBeanX bean) {

    holder.setVisiable(R.id.parkImg, View.VISIBLE);

    holder.setImageView(R.id.parkImg, bean.isSelect() ? R.mipmap.bill_select : R.mipmap.bill_unselect);
    // The first row hides its divider, so dividers only show between rows.
    if (holder.getAdapterPosition() == 0) {
      holder.setVisiable(R.id.dvr_1, View.INVISIBLE);
    } else {
      holder.setVisiable(R.id.dvr_1, View.VISIBLE);
    }
    holder.setText(R.id.billMonth, bean.getAccountPeriod());
    holder.setText(R.id.amountToPay, MoneyFormatUtil.formatWithSymbol(bean.getTotAmt()));
    holder.setVisiable(R.id.parkImg, View.GONE);
    // dvrItem toggles only the select flag, while a click elsewhere on the row (next listener)
    // toggles open; both notify so convert redraws from the bean.
    holder.setOnClickListener(R.id.dvrItem, new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        bean.setSelect(!bean.isSelect());
        notifyItemChanged(holder.getAdapterPosition());
      }
    });
    holder.itemView.setOnClickListener(view -> {
      bean.open = !bean.open;
      notifyItemChanged(holder.getAdapterPosition());
    });
    // Runs on every bind so a recycled holder always matches this bean's open flag.
    setOpen(holder, bean.open, bean);
  }

  /**
   * The arrow is 270 degrees when open and 90 when closed. While open, a new LinearLayoutManager
   * and adapter are attached on each bind, so the nested views are rebuilt from the bill beans
   * every time the row is rebound.
   */
  private void setOpen(ComHolder holder, boolean isOpen, PayfeesUnpaidDetailResult.ResultBean.TypeListBean.ParkListBean.AccListBeanX bean) {
    ImageView iv = (ImageView) holder.getView(R.id.iv_open);
    RecyclerView rv = (RecyclerView) holder.getView(R.id.rv_1);
    if (isOpen) {
      iv.setRotation(270);
      rv.setVisibility(View.VISIBLE);
      RecyclerView rv1 = (RecyclerView) holder.getView(R.id.rv_1);
      rv1.setLayoutManager(new LinearLayoutManager(context));
      rv1.setAdapter(new ComAdapter<PayfeesUnpaidDetailResult.ResultBean.TypeListBean.ParkListBean.AccListBeanX.BillListBeanX>(context, R.layout.list_bill_item, bean.getBillList()) {
        @Override
        public void convert(ComHolder holder1, PayfeesUnpaidDetailResult.ResultBean.TypeListBean.ParkListBean.AccListBeanX.BillListBeanX bill) {
          holder1.setText(R.id.projectName, bill.getProductName());
          holder1.setText(R.id.amountToPay, MoneyFormatUtil.formatWithSymbol(bill.getTotUnpaidAmt()));
          // Status "02" gets the first label and every other status the second; status "01" then
          // hides the label on the next line.
          holder1.setText(R.id.payState, bill.getStatus().equals("02") ? "银行托收中" : "已挂起");

          holder1.setVisiable(R.id.payState, bill.getStatus().equals("01") ? View.GONE : View.VISIBLE);
          ImageView expand = (ImageView) holder1.getView(R.id.iv_arrow);
          // Only pull flag "01" makes a bill expandable; other bills hide the arrow and clear the
          // listener, so a recycled holder keeps no old toggle.
          if ("01".equals(bill.getPullFlag())) {
            expand.setVisibility(View.VISIBLE);
            expand.setRotation(bill.isExpand() ? 270 : 90);
            holder1.setOnItemClickListener(new View.OnClickListener() {
                                             @Override
                                             public void onClick(View v) {
                                               bill.setExpand(!bill.isExpand());
                                               if (bill.isExpand()) {
                                                 // Details are fetched lazily: null rows trigger the
                                                 // request with the period row's and bill's
                                                 // positions, while cached rows only need the nested
                                                 // item rebound.
                                                 if (bill.getPriceConfigBeans() == null) {
                                                   //获取详情
                                                   getItemDetail(holder.getAdapterPosition(), holder1.getAdapterPosition(), bill.getDataType(), bill.getCodeX());
                                                 } else {
                                                   // Inside the anonymous adapter this resolves to the
                                                   // nested adapter, so only this bill's view is
                                                   // rebound.
                                                   int p = holder1.getAdapterPosition();
                                                   notifyItemChanged(p);
                                                 }

                                               } else {
                                                 int p = holder1.getAdapterPosition();
                                                 notifyItemChanged(p);
                                               }


                                             }
                                           }
            );
          } else {
            expand.setVisibility(View.INVISIBLE);
            holder1.setOnItemClickListener(null);
          }
          // rv_2 gets an adapter only once detail rows exist, while its visibility follows expand,
          // so a bill awaiting the reply shows an empty list.
          RecyclerView rv3 = (RecyclerView) holder1.getView(R.id.rv_2);
          rv3.setLayoutManager(new LinearLayoutManager(PayCarItemListAdapter.this.context));
          if (bill.getPriceConfigBeans() != null) {
            rv3.setAdapter(new DetailItemAdapter(PayCarItemListAdapter.this.context, bill.getPriceConfigBeans()));
          }
          rv3.setVisibility(bill.isExpand() ? View.VISIBLE : View.GONE);
        }
      });
    } else {
      iv.setRotation(90);
      rv.setVisibility(View.GONE);
    }
  }

  /**
   * position indexes the period in getData() and item indexes the bill in its bill list; both are
   * captured at click time and used by the callbacks to find the bill.
   */
  private void getItemDetail(int position, int item, String dataType, String code) {
    Map<String, Object> map = new HashMap<>();
    map.put("feeType", dataType);
    map.put("relatedCode", code);
    // 无缴费详情信息时访问接口
    HttpClient.post("sip/ghome/getItemDetailByTime.do", map, new SimpleHttpListener<HistoryItemDetailResult>() {


      @Override
      public void onSucceed(HistoryItemDetailResult result) {
        // Only code 10000 counts as success; a non-null reply with any other code collapses the
        // bill in the else branch.
        if (result != null && result.getCode() == 10000) {
          List<HistoryItemDetailResult.ResultBean.PriceConfigBean> beans = new ArrayList<>();
          // A null unit becomes "", and every "/" is removed, e.g. "/m3" becomes "m3". The result
          // is appended to the reading and quantity values.
          String symbol = result.getResult().getUnit() == null ? "" : result.getResult().getUnit();
          boolean isMeter = false;
          if (symbol != null && symbol.contains("/")) {
            symbol = symbol.replace("/", "");
          }
          // Meter rows appear only when showMeterData is "00", and each of usage, current reading
          // and previous reading is added only when nonzero. Any such row sets isMeter.
          if (result.getResult().getShowMeterData() != null && result.getResult().getShowMeterData().equals("00")) {
            if (result.getResult().getCurrUsedQty() != 0) {
              isMeter = true;
              HistoryItemDetailResult.ResultBean.PriceConfigBean bean = new HistoryItemDetailResult.ResultBean.PriceConfigBean("bold", "本期用量：" + result.getResult().getCurrUsedQty() + symbol, true);
              beans.add(bean);
            }
            if (result.getResult().getCurrReading() != 0) {
              isMeter = true;
              HistoryItemDetailResult.ResultBean.PriceConfigBean bean = new HistoryItemDetailResult.ResultBean.PriceConfigBean("本期读数", result.getResult().getCurrReading() + symbol, true);
              beans.add(bean);
            }
            if (result.getResult().getPrevReading() != 0) {
              isMeter = true;
              HistoryItemDetailResult.ResultBean.PriceConfigBean bean = new HistoryItemDetailResult.ResultBean.PriceConfigBean("上期读数", result.getResult().getPrevReading() + symbol, true);
              beans.add(bean);

            }
          }
          // The quantity row is added only when no meter row was, e.g. usage 5 with showMeterData
          // "00" suppresses it even if subscriberNum is 3.
          if (result.getResult().getSubscriberNum() > 0 && !isMeter) {
//                  加一个数量
            String num = MoneyFormatUtil.formatSmart(result.getResult().getSubscriberNum()) + symbol;
            HistoryItemDetailResult.ResultBean.PriceConfigBean bean = new HistoryItemDetailResult.ResultBean.PriceConfigBean("数量", num, true);
            beans.add(bean);
          }
          // With unpaid late fee above 0, pay status "01" shows the unpaid amount, "02" shows the
          // paid amount, and any other status adds no row.
          if (result.getResult().getLatefeeUnPaidAmt() > 0) {
            if (result.getResult().getPayStatus().equals("01")) {
              HistoryItemDetailResult.ResultBean.PriceConfigBean bean = new HistoryItemDetailResult.ResultBean.PriceConfigBean("违约金", MoneyFormatUtil.formatWithSymbol(result.getResult().getLatefeeUnPaidAmt()), true);
              beans.add(bean);
            } else if (result.getResult().getPayStatus().equals("02")) {
              HistoryItemDetailResult.ResultBean.PriceConfigBean bean = new HistoryItemDetailResult.ResultBean.PriceConfigBean("违约金", MoneyFormatUtil.formatWithSymbol(result.getResult().getLatePaidAmt()), true);
              beans.add(bean);
            }
          }
          // Price model "02" adds a separator row, all tiers and a note row; "01" and "04" add one
          // unit-price row from the first entry's name; any other model adds all entries as given.
          if (result.getResult().getPriceConfig() != null && result.getResult().getPriceConfig().size() > 0) {
            if ("02".equals(result.getResult().getPriceModel())) {
              HistoryItemDetailResult.ResultBean.PriceConfigBean lineBean = new HistoryItemDetailResult.ResultBean.PriceConfigBean("line", "", true);
              beans.add(lineBean);
              beans.addAll(result.getResult().getPriceConfig());
              HistoryItemDetailResult.ResultBean.PriceConfigBean bean = new HistoryItemDetailResult.ResultBean.PriceConfigBean("desc", "*以上阶梯计价表", true);
              beans.add(bean);
            } else if ("01".equals(result.getResult().getPriceModel()) || "04".equals(result.getResult().getPriceModel())) {
              HistoryItemDetailResult.ResultBean.PriceConfigBean p = result.getResult().getPriceConfig().get(0);
              HistoryItemDetailResult.ResultBean.PriceConfigBean priceConfigBean = new HistoryItemDetailResult.ResultBean.PriceConfigBean("单价", p.getPriceName(), true);
              beans.add(priceConfigBean);
            } else {
              beans.addAll(result.getResult().getPriceConfig());
            }

          }
          // Rebinding the period row rebuilds the nested adapter, and this bill's rv_2 then gets a
          // DetailItemAdapter with the stored rows.
          getData().get(position).getBillList().get(item).setPriceConfigBeans(beans);
          notifyItemChanged(position);

        } else {
          getData().get(position).getBillList().get(item).setExpand(false);
          notifyItemChanged(position);
        }
      }

      @Override
      public void onFailed(HistoryItemDetailResult result) {
        // Collapsing resets the bill's arrow instead of leaving it expanded with nothing to show.
        getData().get(position).getBillList().get(item).setExpand(false);
        notifyItemChanged(position);
        LogUtil.d(result.getDesc() + result.getCode());
      }
    });

  }
}
