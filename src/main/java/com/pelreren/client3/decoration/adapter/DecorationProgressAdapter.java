/*
 * Feeds a list view a progress timeline of status entries, which can be cut to the first N
 * entries. setData copies the chosen entries into the adapter's own list and refreshes the view.
 * getView then styles each maintenance_item row by position: it emphasises the first row, grays
 * the later ones and trims the connector lines at both ends. Each row's status text comes from
 * DecorationUlit.getDecorateCase, using the entry's status and type.
 */
package com.pelreren.client3.decoration.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelreren.client3.R;
import com.pelreren.client3.decoration.mode.DecorationCaseDetailResult;
import com.pelreren.client3.decoration.mode.DecorationUlit;

import java.util.ArrayList;
import java.util.List;

/**
 * 装修施工状况
 */
public class DecorationProgressAdapter extends BaseAdapter {
    private Context context;
    /**
     * Owned by the adapter and never null, because setData clears and refills it rather than
     * replacing it.
     */
    private List<DecorationCaseDetailResult.statusListData> statusList = new ArrayList<>();


    public DecorationProgressAdapter(Context context) {
        this.context = context;
    }

    /**
     * A situation of 0 shows every entry, and any other value keeps only that many entries from
     * the start. For example, 5 entries with situation 2 show rows 0 and 1. situation must lie
     * between 0 and the list size, or subList throws IndexOutOfBoundsException.
     */
    public void setData(List<DecorationCaseDetailResult.statusListData> statusList, int situation) {
        if (this.statusList != null && this.statusList.size() > 0)
            this.statusList.clear();
        // A null input list skips the cut and leaves the adapter empty.
        List<DecorationCaseDetailResult.statusListData> statusData = situation != 0 && statusList != null ? statusList.subList(0, situation) : statusList;//situation不为0，代表不显示全部进度
        // The entries are copied, so later changes to the caller's list do not show until setData
        // runs again.
        if (statusData != null)
            this.statusList.addAll(statusData);
        // Refreshes the list view right away, so callers need no further call after setData.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (statusList != null && statusList.size() >= 1) return statusList.size();
        return 0;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.maintenance_item, null, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every branch sets all styled properties because rows are recycled. The first row gets
        // black text and the dark dot with no top connector, and the other rows get gray text and
        // a light dot.
        if (position == 0) {
            // On the first row, status "03" or "07" switches the state label to a fixed highlight
            // colour.
            if ("03".equals(statusList.get(position).getStatus()) || "07".equals(statusList.get(position).getStatus())) {
                holder.tv_detail_item_state.setTextColor(Color.parseColor("#FFFE5858"));
            } else {
                holder.tv_detail_item_state.setTextColor(context.getResources().getColor(R.color.color_black));
            }
            holder.view_line_top.setVisibility(View.GONE);
            holder.v_maintenance_item_circle.setBackgroundResource(R.drawable.circle_bg_cer);
            holder.tv_detail_item_content.setTextColor(context.getResources().getColor(R.color.color_black));
        } else {
            holder.view_line_top.setVisibility(View.VISIBLE);
            holder.v_maintenance_item_circle.setBackgroundResource(R.drawable.cicle_bg_light);
            holder.tv_detail_item_state.setTextColor(context.getResources().getColor(R.color.color_gray));
            holder.tv_detail_item_content.setTextColor(context.getResources().getColor(R.color.color_gray));
        }
        // The last row hides both lower connectors, so the line ends at its dot. With a single
        // entry, no lines show at all.
        if (position == statusList.size() - 1) {
            holder.view_line.setVisibility(View.GONE);
            holder.last_view_line.setVisibility(View.GONE);
        } else {
            holder.view_line.setVisibility(View.VISIBLE);
            holder.last_view_line.setVisibility(View.VISIBLE);
        }
        holder.tv_detail_item_state.setText(DecorationUlit.getDecorateCase(statusList.get(position).getStatus(), statusList.get(position).getType()));
        holder.tv_detail_item_time.setText(statusList.get(position).getCreateTime());
        holder.tv_detail_item_content.setText(statusList.get(position).getContent());
        return convertView;
    }

    class ViewHolder {
        private TextView tv_detail_item_state;//进度状态
        private TextView tv_detail_item_content;//进度内容
        private TextView tv_detail_item_time;//时间
        private View view_line;
        private View last_view_line;
        private View view_line_top;
        private View v_maintenance_item_circle;

        public ViewHolder(View view) {
            tv_detail_item_state = view.findViewById(R.id.tv_detail_item_state);
            tv_detail_item_content = view.findViewById(R.id.tv_detail_item_content);
            tv_detail_item_time = view.findViewById(R.id.tv_detail_item_time);
            view_line = view.findViewById(R.id.view_line);
            last_view_line = view.findViewById(R.id.last_view_line);
            view_line_top = view.findViewById(R.id.view_line_top);
            v_maintenance_item_circle = view.findViewById(R.id.v_maintenance_item_circle);
        }
    }
}
