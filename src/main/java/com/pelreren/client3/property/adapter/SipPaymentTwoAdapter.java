/*
 * Lists the entries of one group of `mDatas`, with the group chosen by `number`. Each row shows
 * the entry's product name and its unpaid amount, formatted to two decimals with a yuan suffix.
 * When the group is open and the entry has fee items, the row also shows a nested
 * `SipPaymentThreeAdapter` list of those items. Callers must call `setData` before rows are
 * created, and must set `number` to a valid group index before the list is laid out. All nested
 * lists share the `RecycledViewPool` built in `setData`.
 */
package com.pelreren.client3.property.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.property.model.sip.SipHistoryPayMentResult;

import java.text.DecimalFormat;
import java.util.List;

public class SipPaymentTwoAdapter extends RecyclerView.Adapter<SipPaymentTwoAdapter.ViewHolder> {

    private List<SipHistoryPayMentResult.HistoryPayMentInfo> mDatas;
    // Index of the group in mDatas whose entries are listed
    private int number = -1;
    private LayoutInflater mIflater;
    private boolean isSwitch = false;
    private String type;
    private RecyclerView.RecycledViewPool viewPool;
    private Context context;
    private DecimalFormat decimalFormat;


    public void setData(List<SipHistoryPayMentResult.HistoryPayMentInfo> datas){
        this.mDatas = datas;
        // A new pool is made for each data set, and `onCreateViewHolder` hands it to every nested
        // list, so fee-item row views can move between rows.
        viewPool = new RecyclerView.RecycledViewPool();
    }

    public void setNumber(int number){
        this.number = number;
    }

    /**
     * Selects the group and redraws every row. `isOpen` is stored inverted in `isSwitch`, but
     * whether rows expand is decided by the group's own `isOpen()`.
     */
    public void setAdatpterData(int number ,boolean isOpen){
        isSwitch = !isOpen;
        this.number = number;
        notifyDataSetChanged();
    }

    public SipPaymentTwoAdapter(Context context) {
        this.context = context;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ViewHolder  holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_sip_recharge_payment_item_tow,viewGroup,false));
        // Must run after `setData`, because the pool is created there.
        holder.lv_tow_lsit.setRecycledViewPool(viewPool);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // Expansion follows the selected group's `isOpen()` flag, so every row of a group is
        // expanded or collapsed together.
        if (mDatas.get(number).isOpen()){
            if (mDatas.get(number).getData().get(i).getBillItemDetail() != null) {
                // The nested adapter is refilled on every bind because holders are recycled. If
                // the detail is null, the old list stays inside the nested adapter but is hidden
                // by the branch below.
                viewHolder.adapter.setData(mDatas.get(number).getData().get(i).getBillItemDetail().getFeeItems());
                viewHolder.adapter.notifyDataSetChanged();
            }
            if (mDatas.get(number).getData().get(i).getBillItemDetail() != null && mDatas.get(number).getData().get(i).getBillItemDetail().getFeeItems() != null && mDatas.get(number).getData().get(i).getBillItemDetail().getFeeItems().size()>0){
                viewHolder.lv_tow_lsit.setVisibility(View.VISIBLE);
              // The divider appears under every entry except the last. With 3 entries, rows 0 and
              // 1 get a line and row 2 does not.
              if (i != mDatas.get(number).getData().size()-1){
                  viewHolder. view_line.setVisibility(View.VISIBLE);
              }else {
                  viewHolder. view_line.setVisibility(View.GONE);
              }
            }else {
                viewHolder.lv_tow_lsit.setVisibility(View.GONE);
                viewHolder. view_line.setVisibility(View.GONE);
            }
        }else {
            viewHolder.lv_tow_lsit.setVisibility(View.GONE);
            viewHolder. view_line.setVisibility(View.GONE);
        }
        viewHolder.tv_tow_name.setText(mDatas.get(number).getData().get(i).getProductName());
        // The formatter is created once and reused. The "0.00" pattern turns 12.5 into "12.50".
        if (decimalFormat == null){
            decimalFormat = new DecimalFormat("0.00");
        }
        viewHolder.tv_tow_item.setText(decimalFormat.format(mDatas.get(number).getData().get(i).getAllUnpaidAmt())+"元");
    }

    @Override
    public int getItemCount() {
        // The count is the size of the selected group, not of `mDatas`. It needs `number` to be a
        // valid index whenever `mDatas` is non-empty.
        if (mDatas != null && mDatas.size()>=1){
            return mDatas.get(number).getData().size();
        }
        return  0;
    }


    /**
     * Same as `setNumber`, but it also redraws the list.
     */
    public void setItemImage(int number) {
        this.number = number;
        notifyDataSetChanged();

    }


    @Override
    public long getItemId(int i) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public int getItemViewType(int i) {
        // Each position gets its own view type, so a holder is only reused at the same position.
        return i;
    }

    /**
     * Each holder builds its own nested list in the constructor. That list has a vertical
     * `LinearLayoutManager` and a `SipPaymentThreeAdapter` created with the application context.
     */
    class ViewHolder extends RecyclerView.ViewHolder{

        RecyclerView lv_tow_lsit;
        TextView tv_tow_item,tv_tow_name;
        SipPaymentThreeAdapter adapter;
        private View view_line;


        public ViewHolder(View view) {
            super(view);
            lv_tow_lsit = (RecyclerView) view.findViewById(R.id.lv_tow_lsit);
            tv_tow_item = (TextView) view.findViewById(R.id.tv_tow_item);
            tv_tow_name = (TextView) view.findViewById(R.id.tv_tow_name);
            view_line = view.findViewById(R.id.view_line);
            adapter = new SipPaymentThreeAdapter(SelletorApplication.Instance().getApplicationContext());
            lv_tow_lsit.setLayoutManager(new LinearLayoutManager(context));
            lv_tow_lsit.setAdapter(adapter);

        }
    }
}
