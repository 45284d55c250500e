/*
 * Draws a vertical timeline of warranty processing steps. The row at position 0 gets the current
 * dot and current colors and no upper line, and later rows get the past style. The last row hides
 * the divider and the lower line. Each row shows its status label, its creation date and, only
 * when present, its deal log. Styling depends on the position in mData, so the first element of
 * the list is drawn as the current step.
 */
package com.pelreren.client3.homewarranty.adapter;

import com.pelreren.client3.R;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pelreren.client3.homewarranty.model.WarrantyDetailResult;
import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter;
import com.pelreren.lib3.view.baserecyclerview.BaseViewHolder;

import java.util.List;

public class WarrantyProcessListAdapter extends BaseQuickAdapter<WarrantyDetailResult.WarrantyDetail.ProcessList, BaseViewHolder> {


    public WarrantyProcessListAdapter(int layoutResId, List<WarrantyDetailResult.WarrantyDetail.ProcessList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final WarrantyDetailResult.WarrantyDetail.ProcessList processList) {
        // Both branches set the dot, both text colors and the upper line, so a recycled holder
        // never keeps the style of its previous position.
        if (holder.getAdapterPosition() == 0) {
            holder.setBackgroundRes(R.id.v_process_dot, R.drawable.bg_process_dot_current);
            holder.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.color_step_current));
            holder.setTextColor(R.id.tv_content, mContext.getResources().getColor(R.color.color_step_current));
            holder.setVisible(R.id.v_process_line_up, false);
        } else {
            holder.setBackgroundRes(R.id.v_process_dot, R.drawable.bg_process_dot_past);
            holder.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.color_process_text_past));
            holder.setTextColor(R.id.tv_content, mContext.getResources().getColor(R.color.color_process_text_past));
            holder.setVisible(R.id.v_process_line_up, true);
        }
        // Example: with three steps, only position 2 (size 3 minus 1) drops the divider and lower
        // line. With one step, position 0 is both first and last, so it shows neither connecting
        // line.
        if (holder.getAdapterPosition() == mData.size() - 1) {
            holder.setVisible(R.id.v_process_divider, false);
            holder.setGone(R.id.v_process_line_down, false);
        } else {
            holder.setVisible(R.id.v_process_divider, true);
            holder.setGone(R.id.v_process_line_down, true);
        }
        TextView tv_content = holder.getView(R.id.tv_content);
        // 有处理记录时才显示内容
        if (!TextUtils.isEmpty(processList.getDealLog())) {
            tv_content.setVisibility(View.VISIBLE);
            tv_content.setText(processList.getDealLog());
        } else {
            // TextUtils.isEmpty treats null and "" alike, and GONE removes the view's space so
            // rows without a log stay compact.
            tv_content.setVisibility(View.GONE);
        }
        holder.setText(R.id.tv_status, getStrFormStatus(processList.getStatus())).setText(R.id.tv_process_time, processList.getCreateDate());
    }


    /**
     * Same code-to-label mapping as in WarrantyBillAdapter; a null or unlisted status gets the
     * fallback label.
     */
    private String getStrFormStatus(String status) {
        if ("01".equals(status)) {
            return "\u5f85\u63a5\u5355";
        } else if ("02".equals(status)) {
            return "\u5f85\u63a5\u5355";
        } else if ("03".equals(status)) {
            return "\u5904\u7406\u4e2d";
        } else if ("07".equals(status)) {
            return "\u5f85\u8bc4\u4ef7";
        } else if ("08".equals(status)) {
            return "\u5df2\u5b8c\u6210";
        } else if ("09".equals(status)) {
            return "\u5df2\u5173\u95ed";
        } else if ("00".equals(status)) {
            return "\u5df2\u53d6\u6d88";
        }
        return "\u672a\u77e5";
    }
}
