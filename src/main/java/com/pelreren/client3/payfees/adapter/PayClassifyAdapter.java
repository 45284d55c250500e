/*
 * Binds park cards, each one third of the screen width minus 30dp, showing the park name and
 * arrears amount. Selected cards use the yellow background and red text, unselected cards gray.
 * Item clicks toggle select per card, so several can be selected at once, while the showDetail
 * button moves the single detail flag to its own card. An optional onItemInterface is told of both
 * changes.
 */
package com.pelreren.client3.payfees.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.pelreren.base.adapter.ComAdapter;
import com.pelreren.base.adapter.ComHolder;
import com.pelreren.client3.R;
import com.pelreren.client3.payfees.model.PayfeesUnpaidDetailResult;
import com.pelreren.lib3.util.DensityUtil;
import com.pelreren.lib3.util.DeviceUtils;

import java.util.List;

public class PayClassifyAdapter extends ComAdapter<PayfeesUnpaidDetailResult.ResultBean.TypeListBean.ParkListBean> {
  /**
   * Optional; when null, clicks only change the beans and redraw.
   */
  private onItemInterface onItemInterface;

  public PayClassifyAdapter(Context context, int layoutResId, List<PayfeesUnpaidDetailResult.ResultBean.TypeListBean.ParkListBean> data) {
    super(context, layoutResId, data);
  }

  @Override
  public void convert(ComHolder holder, PayfeesUnpaidDetailResult.ResultBean.TypeListBean.ParkListBean bean) {
    LinearLayout item = (LinearLayout) holder.getView(R.id.classifyItem);
    // E.g. a 1080px screen at density 3 gives 1080 - 90 = 990, so each card is 330px wide.
    int with = DeviceUtils.getScreenWidth(mContext)- DensityUtil.dip2px(mContext,30);
    ViewGroup.LayoutParams params = item.getLayoutParams();
    params.width = with/3;
    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    holder.setText(R.id.parkName, bean.getParkName());
    // Appending to "" prints the raw amount with no money formatting.
    holder.setText(R.id.totalMoney, bean.getArrearsAmt() + "");

    if (bean.isSelect()) {
      holder.setBackground(R.id.cardItem, R.mipmap.card_bg_yellow);
      holder.setTextColor(R.id.totalMoney, 0xFFFF604C);
      holder.setTextColor(R.id.yuan, 0xFFFF604C);
      holder.setTextColor(R.id.unit, 0xFFFF604C);
      holder.setTextColor(R.id.parkName, 0xFFFF604C);

      holder.setVisiable(R.id.selectImg, View.VISIBLE);
    } else {
      holder.setBackground(R.id.cardItem, R.mipmap.card_bg_gray);
      holder.setTextColor(R.id.totalMoney, 0xFF959BA6);
      holder.setTextColor(R.id.yuan, 0xFF959BA6);
      holder.setTextColor(R.id.unit, 0xFF959BA6);
      holder.setTextColor(R.id.parkName, 0xFF959BA6);

      holder.setVisiable(R.id.selectImg, View.INVISIBLE);
    }
    holder.setBackground(R.id.showDetail, bean.isDetail() ? R.mipmap.btn_bg_1 : R.mipmap.btn_bg_2);
    holder.setTextColor(R.id.showDetail, bean.isDetail() ? 0xFFFFFFFF : 0xFF959BA6);
    holder.setOnClickListener(R.id.showDetail, new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // A click on the card that already holds detail does nothing, so show is not sent again.
        if (bean.isDetail()) {
          return;
        }

        // Every card's detail flag is cleared before this one is set, so exactly one card holds
        // it; notifyDataSetChanged redraws all cards because two may have changed.
        for (PayfeesUnpaidDetailResult.ResultBean.TypeListBean.ParkListBean b : getData()
        ) {
          b.setDetail(false);
        }
        getData().get(holder.getAdapterPosition()).setDetail(true);
        if(onItemInterface!=null){
          onItemInterface.show(holder.getAdapterPosition());
        }
        notifyDataSetChanged();
      }
    });
    holder.setOnItemClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {


        // The listener receives the flag's new value after the toggle.
        bean.setSelect(!bean.isSelect());
        notifyItemChanged(holder.getAdapterPosition());
        if(onItemInterface!=null){
          onItemInterface.select(holder.getAdapterPosition(),bean.isSelect());
        }
      }
    });

  }

  public onItemInterface getOnItemInterface() {
    return onItemInterface;
  }

  public void setOnItemInterface(onItemInterface onItemInterface) {
    this.onItemInterface = onItemInterface;
  }

  /**
   * show gets the index of the card that took the detail flag; select gets the index and the new
   * select value.
   */
  public interface onItemInterface {
    void show(int index);
    void select(int index,boolean isSelect);
  }
}
