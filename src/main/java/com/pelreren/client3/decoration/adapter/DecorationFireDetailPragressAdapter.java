/*
 * Renders a vertical progress timeline of status entries for the detail screen, with one
 * maintenance_item row per entry. The activity hands in the list through setData, and getView then
 * styles each row by its position. The first row is emphasised and the rest are grayed. The
 * connector lines are cut at both ends, so the timeline starts and stops at the outer dots. The
 * status text comes from DecorationUlit.getDecorateCase, using the entry's status and type codes.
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
import com.pelreren.client3.decoration.DecorationFireDetailActivity;
import com.pelreren.client3.decoration.mode.DecorationFireDetailResult;
import com.pelreren.client3.decoration.mode.DecorationUlit;

import java.util.List;

/**
 * 动火申请详情进度适配器
 */
public class DecorationFireDetailPragressAdapter extends BaseAdapter {
    private Context context;
    /**
     * Null until setData runs, and getCount treats that as no rows.
     */
    private List<DecorationFireDetailResult.statusListData> statusList;

    public DecorationFireDetailPragressAdapter(DecorationFireDetailActivity context) {
        this.context = context;
    }

    /**
     * Stores the caller's list itself, not a copy, and does not notify the view. The caller must
     * refresh the list view or set the adapter afterwards for the new entries to appear.
     */
    public void setData(List<DecorationFireDetailResult.statusListData> statusList) {
        this.statusList = statusList;
    }

    @Override
    public int getCount() {
        if (statusList != null && statusList.size() >= 1) return statusList.size();
        else return 0;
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
        // Both branches set every styled property because rows are recycled. A view that was once
        // the first row must lose its black text and dark dot when it is reused further down.
        if (position == 0) {
            // On the first row only, status "03" or "07" turns the state label to a fixed
            // highlight colour, and any other status stays black.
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
        // With three entries, row 0 hides the top connector, row 2 hides both lower connectors,
        // and row 1 shows all of them. A single entry hides every line, since it is both first and
        // last.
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

    /**
     * Caches the row's views so that findViewById runs only when a row is first inflated.
     */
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
            view_line =  view.findViewById(R.id.view_line);
            last_view_line = view.findViewById(R.id.last_view_line);
            view_line_top = view.findViewById(R.id.view_line_top);
            v_maintenance_item_circle = view.findViewById(R.id.v_maintenance_item_circle);
        }
    }
}
