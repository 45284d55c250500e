/*
 * Lists report reasons for single selection. COUNTNUM holds the chosen index, or -1 for none.
 * setPosition changes it and refreshes, getView shows the selection button only on that row, and
 * getSelectedItem returns the chosen item or null. The divider under each row is inset 15dp on
 * both sides, except under the last row, where it spans the full width.
 */
package com.pelreren.client3.newcommunity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.pelreren.client3.R;
import com.pelreren.client3.newcommunity.model.ReportContentResult;
import com.pelreren.lib3.util.DensityUtil;

import java.util.List;

public class ReportPostAdapter extends BaseAdapter {

    private Context context;
    private List<ReportContentResult.ReportContent> mDatas;
    /**
     * Not checked against the list size. setPosition must receive an index inside mDatas, or
     * getSelectedItem will fail when it reads the item.
     */
    private int COUNTNUM;

    public ReportPostAdapter(Context context, List<ReportContentResult.ReportContent> mDatas) {
        this.context = context;
        this.mDatas = mDatas;
        COUNTNUM = -1;
    }

    @Override
    public int getCount() {
        int count = 0;
        count = mDatas == null ? 0 : mDatas.size();
        return count;
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        // A new row inflates its views once and caches them in the tag; a recycled row reads them
        // back from the tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_report_reason_view, null);
            viewHolder.tv_report_reason = (TextView) convertView
                    .findViewById(R.id.tv_report_reason);
            viewHolder.btn_report_selected = (ImageButton) convertView
                    .findViewById(R.id.btn_report_selected);
            viewHolder.view_line = convertView.findViewById(R.id.view_line);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        ReportContentResult.ReportContent info = mDatas.get(position);
        viewHolder.tv_report_reason.setText(info.getConfigName());
        // Visibility is set in both branches because a recycled row may have been the selected
        // one.
        if (COUNTNUM == position) {
            viewHolder.btn_report_selected.setVisibility(View.VISIBLE);
        } else {
            viewHolder.btn_report_selected.setVisibility(View.GONE);
        }
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) viewHolder.view_line.getLayoutParams();
        // Both margins are set in either case so a reused row drops its old inset. For example,
        // with 4 reasons only index 3 gets a zero margin.
        if (position == mDatas.size() - 1) {
            params.leftMargin = 0;
            params.rightMargin = 0;
        } else {
            params.leftMargin = DensityUtil.dip2px(context, 15);
            params.rightMargin = DensityUtil.dip2px(context, 15);
        }

        return convertView;
    }

    public ReportContentResult.ReportContent getSelectedItem() {
        if (COUNTNUM != -1 && mDatas != null) {
            return mDatas.get(COUNTNUM);
        }
        return null;
    }


    public void setPosition(int position) {
        COUNTNUM = position;
        this.notifyDataSetChanged();
    }


    class ViewHolder {
        TextView tv_report_reason;
        ImageButton btn_report_selected;
        View view_line;
    }

}
