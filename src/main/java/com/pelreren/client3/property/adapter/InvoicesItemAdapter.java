/*
 * Lists the bill items of one invoice group, each as a checkbox labelled with the item name and
 * its amount beside it. This adapter never changes selection itself. A click reports the item's
 * group index and row index to the OnCheckedListener (InvoicesAdapter in this package), which
 * flips the flag and refreshes. The group index comes from the constructor, which stamps it onto
 * every item.
 */
package com.pelreren.client3.property.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.pelreren.client3.R;
import com.pelreren.client3.property.model.invoices.InvoicesListBean;

import java.text.DecimalFormat;
import java.util.List;

public class InvoicesItemAdapter extends BaseAdapter {

    private Context context;

    /**
     * This is the same list object as the group's items, so flag changes made by the listener
     * appear on the next bind.
     */
    private List<InvoicesListBean.BillItem> items;

    private OnCheckedListener onCheckedListener;

    public InvoicesItemAdapter(Context context, List<InvoicesListBean.BillItem> items, int position, OnCheckedListener onCheckedListener){
        this.context=context;
        this.items=items;
        this.onCheckedListener=onCheckedListener;
        // Null or empty lists are skipped. Each item records its parent position, so a click on a
        // recycled view still reports the right group.
        if(items!=null && items.size()>0){
            for(int i=0;i<items.size();i++){
                items.get(i).setParentPosition(position);
            }
        }
    }


    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if(convertView==null){
            convertView= LayoutInflater.from(context).inflate(R.layout.item_property3_item_fragment_item_item,null);
            holder=new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder) convertView.getTag();
        }

        // The checked state is reset from the model on every bind because rows are recycled.
        holder.cb_bill_detail_item_name.setChecked(items.get(position).isItemChecked());
        holder.cb_bill_detail_item_name.setText(items.get(position).getBillDetailItemName());
        // The amount always shows two decimals; for example, 5 becomes "5.00元".
        holder.tv_bill_detail_item_amount.setText(new DecimalFormat("#0.00").format(items.get(position).getBillDetailItemAmount())+"元");
        holder.cb_bill_detail_item_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, a click only toggles the checkbox view. The model stays
                // unchanged, and the next bind resets the view.
                if(onCheckedListener!=null){
                    onCheckedListener.setOnCheckedListener(items.get(position).getParentPosition(),position);
                }
            }
        });
        return convertView;
    }

    class ViewHolder {
        private CheckBox cb_bill_detail_item_name;
        private TextView tv_bill_detail_item_amount;

        public ViewHolder(View inflate) {
            cb_bill_detail_item_name=(CheckBox) inflate.findViewById(R.id.cb_bill_detail_item_name);
            tv_bill_detail_item_amount=(TextView)inflate.findViewById(R.id.tv_bill_detail_item_amount);
        }

    }

    /**
     * Receives the group index first and the item index second.
     */
    public interface OnCheckedListener {
        void setOnCheckedListener(int position, int chidPosition);
    }
}
