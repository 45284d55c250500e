/*
 * Drives a two-level invoice selection list. Each group row has a checkbox for a billing month and
 * a nested ListView of bill items fed by an InvoicesItemAdapter, while the select-all checkbox and
 * the total label come from the caller. Selection lives in the model flags (the group's
 * isCheckedAllItem and each item's isItemChecked), not in the views. Every click edits those
 * flags, then re-syncs the select-all box and recomputes the total. Child clicks return through
 * the OnCheckedListener callback with group and item indexes, and displayTotalMoney rebuilds the
 * InvoicesInfo that getInvoicesInfo returns.
 */
package com.pelreren.client3.property.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.pelreren.client3.R;
import com.pelreren.client3.property.model.invoices.InvoicesInfo;
import com.pelreren.client3.property.model.invoices.InvoicesListBean;
import com.pelreren.lib3.view.util.DisplayUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class InvoicesAdapter extends BaseAdapter implements InvoicesItemAdapter.OnCheckedListener{

    private Context context;

    /**
     * Each group's item list is handed to its child adapter as the same object, so flags set here
     * or there are seen by both.
     */
    private List<InvoicesListBean.DataBean> datas;

    /**
     * Belongs to the caller's layout; this adapter sets its click listener, checked state and
     * label.
     */
    private CheckBox cb_check_all;

    private TextView tv_total_meony;

    /**
     * Stays null until displayTotalMoney first runs and is replaced by a new object on every
     * recompute.
     */
    private InvoicesInfo invoicesInfo;


    public InvoicesAdapter(Context context, List<InvoicesListBean.DataBean> datas, CheckBox cb_check_all, TextView tv_total_meony){
        this.context=context;
        this.datas=datas;
        this.cb_check_all=cb_check_all;
        this.tv_total_meony=tv_total_meony;
        // A CheckBox toggles itself before onClick runs, so its new state is the user's choice and
        // is pushed down to every group and item.
        cb_check_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean is_checked=cb_check_all.isChecked();
                checkedAllOrNone(is_checked);
                displayTotalMoney();
            }
        });
    }

    /**
     * Sets every group flag and every item flag to is_checked, so each group's getItems() must be
     * non-null. With no data, the select-all box is forced back to unchecked, undoing the click.
     */
    private void checkedAllOrNone(boolean is_checked) {
        // 遍历数据，改变每一个父item和子item的状态
        if (datas != null && datas.size() > 0) {
            for (int i = 0; i < datas.size(); i++) {
                datas.get(i).setCheckedAllItem(is_checked);
                List<InvoicesListBean.BillItem> items = datas.get(i).getItems();
                for (int j = 0; j < items.size(); j++) {
                    items.get(j).setItemChecked(is_checked);
                }
                // This runs once per group, but every group received the same value. The final
                // label is therefore "反选" when checking and "全选" when clearing.
                cb_check_all.setChecked(is_checked);
                if (!datas.get(i).isCheckedAllItem()) {
                    cb_check_all.setText("全选");
                } else {
                    cb_check_all.setText("反选");
                }
            }
        } else {
            cb_check_all.setChecked(false);
        }
        // Rebinding every group row creates fresh child adapters, which show the new item flags.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder itemHolder;
        if(convertView==null){
            convertView=View.inflate(context, R.layout.item_property3_fragment_item,null);
            itemHolder=new ViewHolder(convertView);
            convertView.setTag(itemHolder);
        }else{
            itemHolder=(ViewHolder)convertView.getTag();
        }

        // Group state comes from the model on every bind, because convertView may be a recycled
        // row from another group.
        itemHolder.cb_check_all_item.setChecked(datas.get(position).isCheckedAllItem());
        itemHolder.cb_check_all_item.setText(datas.get(position).getBillYearAndMonth());
        // A new child adapter is built on each bind. Passing position stamps the group index onto
        // each item, so child clicks report the right group.
        final InvoicesItemAdapter invoicesItemAdapter=new InvoicesItemAdapter(context, datas.get(position).getItems(),position,this);
        itemHolder.lv_item.setAdapter(invoicesItemAdapter);
        itemHolder.cb_check_all_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InvoicesListBean.DataBean bean = datas.get(position);
                // 切换该项的全选状态，子项check状态与父项保持一致
                boolean isAllChecked = bean.isCheckedAllItem();
                // Toggles from the model flag, not the view, and then forces the view to match.
                // For example, a group whose flag is false becomes checked along with all of its
                // items.
                itemHolder.cb_check_all_item.setChecked(!isAllChecked);
                for (int j = 0; j < bean.getItems().size(); j++) {
                    bean.getItems().get(j).setItemChecked(!isAllChecked);
                }
                // Only the nested list is redrawn here; the outer rows are not rebound.
                invoicesItemAdapter.notifyDataSetChanged();

                bean.setCheckedAllItem(!isAllChecked);

                // 设置全选
                updateCheckAllBox();

                displayTotalMoney();
            }
        });
        return convertView;
    }

    /**
     * The select-all box ends checked only if every group flag is true, because the loop clears it
     * and stops at the first unchecked group. Null or empty data leaves the box untouched.
     */
    private void updateCheckAllBox() {
        // 判断各项是否全部选中
        if (datas != null && datas.size() > 0) {
            for (int i = 0; i < datas.size(); i++) {
                if (!datas.get(i).isCheckedAllItem()) {
                    cb_check_all.setText("全选");
                    cb_check_all.setChecked(false);
                    break;
                } else {
                    cb_check_all.setText("反选");
                    cb_check_all.setChecked(true);
                }
            }
        }

    }

    /**
     * Sums getBillDetailItemAmount over the checked items of all groups and collects their ids
     * into a new InvoicesInfo. For example, checked amounts 100.0 and 23.456 give 123.456, shown
     * as "已选金额 123.46 元".
     */
    public void displayTotalMoney() {
        invoicesInfo=new InvoicesInfo();
        List<InvoicesInfo.InvoicesItemID> itemIds=new ArrayList<>();
        double totalMoney=0.0;
        if(datas!=null && datas.size()>0){
            for(int i=0;i<datas.size();i++){
                List<InvoicesListBean.BillItem> items=datas.get(i).getItems();
                for(int j=0;j<items.size();j++){
                    if(items.get(j).isItemChecked()){
                        InvoicesInfo.InvoicesItemID id=new InvoicesInfo.InvoicesItemID();
                        totalMoney+=items.get(j).getBillDetailItemAmount();
                        id.setId(items.get(j).getBillDetailItemId());
                        itemIds.add(id);
                    }
                }
            }
        }
        invoicesInfo.setTotalMoney(totalMoney);
        invoicesInfo.setItemIds(itemIds);
        String strings;
        // A zero total prints without decimals as "已选金额 0 元"; any positive total gets two
        // decimals.
        if(totalMoney>0.0){
            strings="已选金额 "+new DecimalFormat("#0.00").format(totalMoney)+" 元";
        }else{
            strings="已选金额 "+new DecimalFormat("#0").format(totalMoney)+" 元";
        }
        SpannableString spannableString=new SpannableString(strings);
        AbsoluteSizeSpan absoluteSizeSpan=new AbsoluteSizeSpan(DisplayUtil.sp2px(context,19));
        // The span starts at index 4, the space after the four-character prefix, and ends at
        // length-1, just before the final 元. For the 13-character "已选金额 123.46 元" it covers "
        // 123.46 ", which is enlarged to 19sp and darkened.
        spannableString.setSpan(absoluteSizeSpan,4,strings.length()-1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#222222")),4,strings.length()-1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_total_meony.setText(spannableString);
    }

    /**
     * Returns null before the first displayTotalMoney call.
     */
    public InvoicesInfo getInvoicesInfo(){
        return invoicesInfo;
    }

    class ViewHolder {
        private CheckBox cb_check_all_item;
        private ListView lv_item;
        public ViewHolder(View inflate) {
            cb_check_all_item=(CheckBox)inflate.findViewById(R.id.cb_check_all_item);
            lv_item=(ListView)inflate.findViewById(R.id.lv_item);
        }
    }

    // 子item被选中的回调
    @Override
    public void setOnCheckedListener(int groupPosition, int position) {
        // Flips the item's flag in the model; the CheckBox view has already flipped itself.
        List<InvoicesListBean.BillItem> billItems = datas.get(groupPosition).getItems();
        boolean isItemChecked = billItems.get(position).isItemChecked();
        // 设置子项的状态
        billItems.get(position).setItemChecked(!isItemChecked);
        // 判断一级项是否全部选中
        for (int i = 0; i < billItems.size(); i++) {
            // The group flag becomes false at the first unchecked item and stays true only if
            // every item is checked.
            if (!billItems.get(i).isItemChecked()) {
                datas.get(groupPosition).setCheckedAllItem(false);
                break;
            } else {
                datas.get(groupPosition).setCheckedAllItem(true);
            }
        }
        // Notifying the outer adapter rebinds the group rows and rebuilds the child adapters. The
        // select-all box and the total then follow the new flags.
        notifyDataSetChanged();
        updateCheckAllBox();
        displayTotalMoney();
    }
}
