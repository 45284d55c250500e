/*
 * Backs a single-choice list with two modes chosen by `type`. "01" lists customer names from
 * `typeOneResult`. Any other type lists account-book names with their balances from
 * `typeTwoResult`. `number` marks the selected row, which shows the check image, and
 * `setItemImage` moves the selection and redraws. Row data is read through `getItemTopOne` or
 * `getItemtTopTow`, since `getItem` returns null.
 */
package com.pelreren.client3.property.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelreren.client3.R;
import com.pelreren.client3.property.model.sip.SipRechargePageResult;
import com.pelreren.client3.property.model.sip.SipRechargeUsedResult;

import java.text.DecimalFormat;
import java.util.List;

public class SipRechargeSelectUsageListAdapter extends BaseAdapter {
    private Context context;
    /**
     * -1 matches no position, so no row is marked until `setItemImage` is called.
     */
    private int number = -1;
    private String type;
    private List<SipRechargePageResult.HomeInfo> typeOneResult;
    private List<SipRechargeUsedResult.RechargeUsed> typeTwoResult;

    /**
     * Mode for customer names. `type` must be "01` for `typeOneResult` to be read.
     */
    public SipRechargeSelectUsageListAdapter(Context context, String type,List<SipRechargePageResult.HomeInfo> typeOneResult) {
        this.context = context;
        this.type = type;
        this.typeOneResult = typeOneResult;
    }

    /**
     * Mode for account books. `type` must be anything other than "01" for `typeTwoResult` to be
     * read.
     */
    public SipRechargeSelectUsageListAdapter(Context context, String type, List<SipRechargeUsedResult.RechargeUsed> typeTwoResult, int num) {
        this.context = context;
        this.type = type;
        this.typeTwoResult = typeTwoResult;
    }

    @Override
    public int getCount() {
        // Only the list for the current mode is counted. The other list may be null. A null or
        // empty list gives 0.
        if ("01".equals(type)) {
            if (typeOneResult != null && typeOneResult.size()>0){
                return typeOneResult.size();
            }
        } else {
            if (typeTwoResult != null && typeTwoResult.size()>0){
                return typeTwoResult.size();
            }
        }
        return 0;
    }

    /**
     * Pass a position to mark that row, or -1 to clear the mark.
     */
    public void setItemImage(int number){
        this.number = number;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0.
        return 0;
    }

    public SipRechargePageResult.HomeInfo getItemTopOne(int position) {
        return typeOneResult.get(position);
    }

    public SipRechargeUsedResult.RechargeUsed getItemtTopTow(int position) {
        return typeTwoResult.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.sip_recharge_select_usage_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both states are set explicitly because a recycled view may still show the mark from
        // another position.
        if (number == position){
            holder.iv_image_select.setVisibility(View.VISIBLE);
        }else {
            holder.iv_image_select.setVisibility(View.GONE);
        }
        if ("01".equals(type)){
            // Mode "01" has no second line, so it is hidden.
            holder.tv_top_tow.setVisibility(View.GONE);
            holder.tv_top_one.setText(typeOneResult.get(position).getCustName());
        }else {
            // A total of 100 shows as "余额100.00元".
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            holder.tv_top_one.setText(typeTwoResult.get(position).getAccBookName());
            holder.tv_top_tow.setText("余额"+decimalFormat.format(typeTwoResult.get(position).getTotal())+"元");
            // Made visible again because the recycled view may have come from a hidden state.
            holder.tv_top_tow.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    @Override
    public Object getItem(int i) {
        // Callers use the typed getters above instead.
        return null;
    }

    class ViewHolder{
        TextView tv_top_one,tv_top_tow;
        ImageView  iv_image_select;
        public ViewHolder(View view) {
            tv_top_one = (TextView) view.findViewById(R.id.tv_top_one);
            tv_top_tow = (TextView) view.findViewById(R.id.tv_top_tow);
            iv_image_select = (ImageView) view.findViewById(R.id.iv_image_select);
        }
    }
}
