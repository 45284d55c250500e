/*
 * RecyclerView adapter for a single-selection list of sort categories. The row at selectIndex is
 * drawn highlighted and all others are drawn plain. A click only reports its position to the
 * listener, and the highlight moves when the caller passes that position to setSelectItem, which
 * rebinds every row.
 */
package com.pelreren.client3.service.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.client3.R;
import com.pelreren.client3.service.model.SortItemModel;

import java.util.ArrayList;

public class ServiceSortAdapter extends RecyclerView.Adapter<ServiceSortAdapter.ViewHolder> {

    private Context context;
    private ArrayList<SortItemModel> mDatas;
    private OnRecelyItemClickListener listener;

    /**
     * Index of the highlighted row. It starts at 0, so the first category is selected, and a value
     * outside 0 to count-1 highlights nothing.
     */
    private int selectIndex = 0;

    public ServiceSortAdapter(ArrayList<SortItemModel> mDatas, Context context,
                              OnRecelyItemClickListener listener) {
        this.context = context;
        this.mDatas = mDatas;
        this.listener = listener;
    }

    @Override
    public ServiceSortAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(this.context).inflate(
                R.layout.pull_to_refresh_list_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        viewHolder.tv_content.setText(mDatas.get(position).getName());
        // Each branch sets the background, indicator, bold flag and text size, because a recycled
        // holder may still carry the other state. The selected row gets white with bold 16sp text,
        // and the others get transparent with normal 14sp text.
        if (selectIndex == position) {
            viewHolder.rl_root.setBackgroundColor(context.getResources().getColor(R.color.white));
            viewHolder.iv_select.setVisibility(View.VISIBLE);
            viewHolder.tv_content.getPaint().setFakeBoldText(true);
            viewHolder.tv_content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        } else {
            viewHolder.rl_root.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            viewHolder.iv_select.setVisibility(View.INVISIBLE);
            viewHolder.tv_content.getPaint().setFakeBoldText(false);
            viewHolder.tv_content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        }
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_content;
        View iv_select;
        View rl_root;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            iv_select = itemView.findViewById(R.id.iv_select);
            rl_root = itemView.findViewById(R.id.rl_root);
            // The whole row is the click target, not only the text.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    public void setSelectItem(int index) {
        this.selectIndex = index;
        // Rebinds every row, so the old highlight is cleared in the same pass that draws the new
        // one.
        notifyDataSetChanged();
    }

    public int getSelectIndex() {
        return selectIndex;
    }


}
