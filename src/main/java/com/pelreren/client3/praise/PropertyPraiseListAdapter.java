/*
 * Feeds praise entries to a list view, one row per entry showing its text and the first ten
 * characters of its creation date. Inflated rows are reused through a holder kept in each view's
 * tag. The list passed in is held by reference, and setData swaps it and redraws the list.
 */
package com.pelreren.client3.praise;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelreren.client3.R;
import com.pelreren.client3.praise.model.PraiseListResult;

import java.util.List;

public class PropertyPraiseListAdapter extends BaseAdapter {

    private List<PraiseListResult.ResultBean.PraiseListBean> mData;
    private Context mContext;

    public void setData(List<PraiseListResult.ResultBean.PraiseListBean> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    public PropertyPraiseListAdapter(Context context, List<PraiseListResult.ResultBean.PraiseListBean> data) {
        this.mContext = context;
        this.mData = data;
    }

    @Override
    public int getCount() {
        // mData must not be null; the constructor and setData keep whatever list they are given.
        return mData.size();
    }

    @Override
    public PraiseListResult.ResultBean.PraiseListBean getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PraiseListViewHolder holder;

        // A new row is inflated only when no recycled view is offered; otherwise its holder comes
        // back from the tag.
        if (convertView == null) {
            holder = new PraiseListViewHolder();

            convertView = View.inflate(mContext, R.layout.item_praise_list, null);
            holder.mText = convertView.findViewById(R.id.tv_praise_text);
            holder.mDataTime = convertView.findViewById(R.id.tv_data_time);

            convertView.setTag(holder);
        } else {
            holder = (PraiseListViewHolder) convertView.getTag();
        }

        // Null or empty content shows as blank text.
        holder.mText.setText(TextUtils.isEmpty(mData.get(position).content) ? "" : mData.get(position).content);
        // substring(0, 10) keeps the leading date part of a value such as yyyy-MM-dd HH:mm:ss,
        // giving yyyy-MM-dd; a non-empty date must therefore be at least 10 characters long.
        holder.mDataTime.setText(!TextUtils.isEmpty(mData.get(position).createDate) ? mData.get(position).createDate.substring(0, 10) : "");
        return convertView;
    }

    /**
     * Same lookup as getItem; callers convert list positions to indexes first.
     */
    public PraiseListResult.ResultBean.PraiseListBean getData(int position) {
        return mData.get(position);
    }

    static class PraiseListViewHolder {
        TextView mText;
        TextView mDataTime;
    }
}
