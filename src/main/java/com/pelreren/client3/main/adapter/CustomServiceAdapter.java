/*
 * Drives a RecyclerView from a list of service shortcuts that the caller owns, with a public
 * showDelete flag that puts every row in normal mode or delete mode. In both modes a click reports
 * the row's position and bean to the TopServiceClickListener given at construction. In normal mode
 * the whole row is clickable; in delete mode only the delete icon is, and that icon is made
 * visible. Each bind also tags the row with ClickEventHelper filter values.
 */
package com.pelreren.client3.main.adapter;

import com.pelreren.client3.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.client3.main.model.NewHomePageResult;
import com.pelreren.client3.util.eventUtil.ClickEventHelper;
import com.pelreren.lib3.util.StringUtil;
import com.pelreren.lib3.view.imageloader.loader.ImageLoader;

import java.util.List;

public class CustomServiceAdapter extends RecyclerView.Adapter<CustomServiceAdapter.ViewHolder> {
    private Context mContext;
    private List<NewHomePageResult.SpreadServiceBean> list;
    private TextView textView;

    /**
     * 当前点击位置的item
     */
    private int selectIndex = -1;
    /**
     * Read on each bind, so after changing it the caller must have rows rebound before icons and
     * listeners switch mode.
     */
    public boolean showDelete;


    public CustomServiceAdapter(Context context, List<NewHomePageResult.SpreadServiceBean> list, TextView modify, TopServiceClickListener topServiceClickListener) {
        this.mContext = context;
        this.list = list;
        this.textView = modify;
        this.topServiceClickListener = topServiceClickListener;

    }
    public List<NewHomePageResult.SpreadServiceBean> getList() {
        return list;
    }

    /**
     * Only swaps the list reference and makes no notify call, so the caller has to refresh the
     * adapter.
     */
    public void setList(List<NewHomePageResult.SpreadServiceBean> list) {
        this.list = list;
    }


    private final TopServiceClickListener topServiceClickListener;

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.item_custom_service, parent, false);
        return new ViewHolder(view, mContext);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {


        final NewHomePageResult.SpreadServiceBean bean = list.get(position);
        // Tags the row view with type, code and functionCode for ClickEventHelper. This is redone
        // on every bind, so a recycled row carries the current bean's values.
        ClickEventHelper.putFilter(holder.itemView, "type", "ALL");
        ClickEventHelper.putFilter(holder.itemView, "code", bean.getFunctionUrl());
        ClickEventHelper.putFilter(holder.itemView, "functionCode", bean.getFunctionCode());
        holder.tv_content.setText(bean.getLimitFunctionName());
        ImageLoader.with(mContext)
                .url(StringUtil.checkUrlProfix(list.get(position).getCommendUrl()))
                .placeholder(R.drawable.ic_custom_service_default)
                .error(R.drawable.ic_custom_service_default)
                .dontAnimate()

                .into(holder.img_icon);


        //删除单个item
        if (showDelete) {

            // In delete mode the row's own click is cleared, so only the delete icon fires the
            // callback, passing the position and bean captured at this bind.
            holder.imgDelete.setOnClickListener(v -> {
                topServiceClickListener.onTopServiceClick(position, bean);
            });
            holder.itemView.setOnClickListener(null);
        } else {

            // In normal mode the whole row fires the same callback; the delete icon is hidden just
            // below.
            holder.itemView.setOnClickListener(v -> {

                topServiceClickListener.onTopServiceClick(position, bean);


            });

        }



        if (showDelete) {
            holder.imgDelete.setVisibility(View.VISIBLE);
        } else {

            holder.imgDelete.setVisibility(View.GONE);
        }


    }

    @Override
    public int getItemCount() {
        // Calls size() on list directly, so the constructor and setList must be given a non-null
        // list.
        return list.size();

    }

    /**
     * Looks up the name, icon and delete views once for each inflated row, so binds reuse them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_content;
        ImageView img_icon;
        ImageView imgDelete;

        public ViewHolder(View itemView, final Context mContext) {
            super(itemView);
            tv_content = itemView.findViewById(R.id.tv_name);
            img_icon = itemView.findViewById(R.id.iv);
            imgDelete = itemView.findViewById(R.id.iv_delete);


        }
    }

    public interface TopServiceClickListener {
        void onTopServiceClick(int position, NewHomePageResult.SpreadServiceBean bean);
    }

}
