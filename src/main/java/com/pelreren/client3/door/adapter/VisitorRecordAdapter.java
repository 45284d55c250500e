/*
 * Binds visit records to RecyclerView rows, showing the visitor name, the visit date formatted by
 * TimeUtil.getTimeYMDData followed by " 到访", and an icon chosen by key type. The base adapter
 * handles inflating and recycling, and convert only fills in the views.
 */
package com.pelreren.client3.door.adapter;

import android.widget.ImageView;

import com.pelreren.client3.R;
import com.pelreren.client3.door.model.VisitorListResult;
import com.pelreren.lib3.util.TimeUtil;
import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter;
import com.pelreren.lib3.view.baserecyclerview.BaseViewHolder;

import java.util.List;

public class VisitorRecordAdapter extends BaseQuickAdapter<VisitorListResult.VisitorModel, BaseViewHolder> {

    public VisitorRecordAdapter(int layoutResId, List<VisitorListResult.VisitorModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, VisitorListResult.VisitorModel item) {
        // setText returns the holder, which lets both text fields be set in one chain.
        holder.setText(R.id.tv_visitor_name, item.getName())
                .setText(R.id.tv_record_time, TimeUtil.getTimeYMDData(item.getVisitDate()) + " 到访");
        ImageView iv_icon = holder.getView(R.id.iv_key_type);
        // Key type "01" and "00" each pick an icon. Any other type clears the icon.
        if ("01".equals(item.getKeyType())) {
            iv_icon.setImageResource(R.drawable.ic_visitor_record);
        } else if ("00".equals(item.getKeyType())) {
            iv_icon.setImageResource(R.drawable.ic_visitor_time);
        } else {
            // Clearing is needed because a recycled holder would otherwise keep the icon of the
            // row it showed before.
            iv_icon.setImageDrawable(null);
        }
    }
}
