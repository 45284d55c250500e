/*
 * Lists community history entries as text rows and marks at most the first row with a check icon.
 * The mark appears only when that row's name and code both match the browsed community stored in
 * the application's user info.
 */
package com.pelreren.client3.user.house;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.user.model.GetHistoryListResult;

import java.util.List;

public class CommunityAdapter extends BaseAdapter {

    private List<GetHistoryListResult.GetHistoryList> result;
    private Context context;
    private int selectIndex=-1;

    public CommunityAdapter(Context context, List<GetHistoryListResult.GetHistoryList> result) {
        this.context=context;
        this.result=result;
    }

    @Override
    public int getCount() {
        // A null list and an empty list both give zero rows, so the list never asks getView for a
        // row of a null list.
        if(result==null || result.size()<1){
            return 0;
        }
        return result.size();
    }

    /**
     * Stores the index and calls notifyDataSetChanged so that visible rows are bound again.
     */
    public void setSelectIndex(int index){
        this.selectIndex=index;
        notifyDataSetChanged();
    }


    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // Inflates a row and caches its two child views in a ViewHolder only when no recycled view
        // is offered; recycled rows reuse the cached views.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_community, null);
            holder = new ViewHolder();
            holder.tv_content = (TextView) convertView
                    .findViewById(R.id.tv_content);
            holder.iv_select = (ImageView) convertView.findViewById(R.id.iv_select);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_content.setText(result.get(i).getCommunityName());
        // Only position 0 can be marked. The browsed name must be non-empty and equal to the row's
        // name, and the browsed code must equal the row's code as well.
        if (i == 0 && !TextUtils.isEmpty(SelletorApplication.Instance().getUserInfo().getBrowsedCommunityName())
                && SelletorApplication.Instance().getUserInfo().getBrowsedCommunityName().equals(result.get(i).getCommunityName())
                && SelletorApplication.Instance().getUserInfo().getBrowsedCommunityCode().equals(result.get(i).getCommunityCode())) {
            holder.iv_select.setVisibility(View.VISIBLE);
            holder.iv_select.setImageResource(R.drawable.my_house_icon_select);
        } else {
            // INVISIBLE keeps the icon's space so text lines up across rows, and it clears a mark
            // left on a recycled row.
            holder.iv_select.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }


    static class ViewHolder {
        TextView tv_content;
        ImageView iv_select;
    }

}
