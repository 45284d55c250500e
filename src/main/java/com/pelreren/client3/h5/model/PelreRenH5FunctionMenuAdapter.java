/*
 * Binds each function-menu entry to a list row, showing its icon in the image view and a label in
 * the text view.
 */
package com.pelreren.client3.h5.model;

import android.content.Context;

import com.pelreren.base.adapter.BaseHolder;
import com.pelreren.base.adapter.BaseListViewAdapter;
import com.pelreren.client3.R;

import java.util.List;

public class PelreRenH5FunctionMenuAdapter extends BaseListViewAdapter<FunctionMenu> {


    public PelreRenH5FunctionMenuAdapter(Context context, List<FunctionMenu> datas, int itemLayoutId) {
        super(context, datas, itemLayoutId);
    }

    @Override
    public void setDatas(BaseHolder holder, FunctionMenu item, int position) {
        // The label comes from the entry at this position in mDatas, not from item; type 1 is the
        // share entry, which always shows "分享", and every other type shows its own title.
        if (1 == mDatas.get(position).getType()) { //分享
            holder.setImageSource(R.id.ivFunctionIcon, mDatas.get(position).getIcon()).setText(R.id.tvFunctionName, "分享");
        } else {
            holder.setImageSource(R.id.ivFunctionIcon, mDatas.get(position).getIcon()).setText(R.id.tvFunctionName, mDatas.get(position).getTitle());
        }
    }

}
