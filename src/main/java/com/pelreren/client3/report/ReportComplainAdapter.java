/*
 * Shows complaint types as rows with a check mark on the one chosen row, and keeps the chosen
 * index that the complaint screen reads and sets.
 */
package com.pelreren.client3.report;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.pelreren.client3.R;
import com.pelreren.client3.user.model.BasePropertiesResult.BasePropertiesModel;

import java.util.List;

public class ReportComplainAdapter extends BaseAdapter {

    private Context context;
    private List<BasePropertiesModel> dataList;
    /**
     * Holds -1 while nothing is chosen, otherwise the position of the chosen row.
     */
    private int choosedIndex;

    public ReportComplainAdapter(Context context, List<BasePropertiesModel> dataList) {
        this.context = context;
        this.dataList = dataList;
        this.choosedIndex = -1;
    }

    /**
     * Every change redraws the list so that only the new row shows its check mark; passing -1
     * hides them all.
     */
    public void setChoosed(int index) {
        this.choosedIndex = index;
        notifyDataSetChanged();
    }

    public int getChoosedIndex() {
        return choosedIndex;
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        // Unlike getCount, this assumes dataList is not null.
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;
        // Rows are inflated once and reused; the holder kept in the tag saves looking up the child
        // views again.
        if (convertView == null) {
            mViewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_complain_report, null);
            mViewHolder.tvContent = (TextView) convertView.findViewById(R.id.tv_reoprt_title);
            mViewHolder.ibTag = (ImageButton) convertView.findViewById(R.id.ib_tag);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }

        BasePropertiesModel model = dataList.get(position);
        mViewHolder.tvContent.setText(model.getConfigName());
        // Visibility is set on every bind, because a reused row may still show the mark from an
        // earlier position.
        mViewHolder.ibTag.setVisibility(position == choosedIndex ? View.VISIBLE : View.GONE);
        return convertView;
    }

    private class ViewHolder {
        TextView tvContent;
        ImageButton ibTag;
    }

}
