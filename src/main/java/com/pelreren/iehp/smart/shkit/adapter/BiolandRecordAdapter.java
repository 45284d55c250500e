/*
 * Lists readings, each row showing its creation time and its value followed by the unit given at
 * construction, with the divider hidden on the last row.
 */
package com.pelreren.iehp.smart.shkit.adapter;

import android.content.Context;
import android.view.View;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shlib.bean.BiolandRecord;

import java.util.List;

public class BiolandRecordAdapter extends ComAdapter<BiolandRecord> {

    private String unit;

    public BiolandRecordAdapter(Context context, int layoutId, List<BiolandRecord> datas,String unit) {
        super(context, layoutId, datas);
        this.unit = unit;
    }

    @Override
    public void convert(ComHolder holder, BiolandRecord b) {
        holder.setText(R.id.time,b.getCreateTime());
        holder.setText(R.id.content,b.getValue() + " " + unit);
        // Compares the holder's adapter position with the last index of mData, so only the final
        // row drops its divider view.
        if (holder.getAdapterPosition() == mData.size() - 1) {
            holder.setVisiable(R.id.view,View.GONE);
        } else {
            holder.setVisiable(R.id.view,View.VISIBLE);
        }
    }
}
