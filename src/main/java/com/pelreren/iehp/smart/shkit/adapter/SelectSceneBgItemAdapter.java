/*
 * Shows scene background images in a RecyclerView and marks one row as selected. The constructor
 * stores the list, the layout and the selected index. onCreateViewHolder inflates the layout, and
 * ViewHolder looks up the two image views. onBindViewHolder loads each picture, shows the check
 * image only on the row whose position equals selectPosition, and attaches click and long-click
 * callbacks when a listener is set.
 */
package com.pelreren.iehp.smart.shkit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.pelreren.iehp.imageloader.loader.ImageLoader;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shlib.bean.ScenarioBgImgBean;

import java.util.ArrayList;
import java.util.List;

public class SelectSceneBgItemAdapter extends RecyclerView.Adapter<SelectSceneBgItemAdapter.ViewHolder>{

    private List<ScenarioBgImgBean.DataBean.ListBean> listBeans = new ArrayList<>();

    private Context mContext;

    private int layout;

    private LayoutInflater inf;

    private  OnRecyclerViewItemListener mOnRecyclerViewItemListener;

    /**
     * Index of the row that shows scene_select_img. setSelectPosition changes only this field, so
     * rows already on screen keep their old mark until the adapter is notified and rebinds them.
     */
    private int selectPosition;

    public void setOnRecyclerViewItemListener(OnRecyclerViewItemListener mOnRecyclerViewItemListener)
    {
        this.mOnRecyclerViewItemListener = mOnRecyclerViewItemListener;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    public interface OnRecyclerViewItemListener {
        void onItemClickListener(ViewHolder view, int position);

        void onItemLongClickListener(RecyclerView.ViewHolder viewHolder, int position);
    }

    public SelectSceneBgItemAdapter(Context context, int layout, List<ScenarioBgImgBean.DataBean.ListBean> list,int selectPosition ){

        this.mContext = context;
        this.layout = layout;
        this.listBeans = list;
        this.selectPosition = selectPosition;
        inf = LayoutInflater.from(context);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inf.inflate(layout,parent,false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (holder == null) return;

        // Handlers are attached only if the listener was set before this row was bound; rows bound
        // while it is null get no click handling.
        if(mOnRecyclerViewItemListener != null) {
            itemOnClick(holder);
            itemOnLongClick(holder);
        }

        // The same placeholder image covers both the loading state and a failed load.
        ImageLoader.with(mContext).url(listBeans.get(position).getPicUrl())
                .placeholder(R.mipmap.gsh_scene_bg_placeholder)
                .error(R.mipmap.gsh_scene_bg_placeholder).into(holder.scene_img);

        // GONE is set explicitly because holders are recycled: with selectPosition 2, a holder
        // that showed row 2 and is rebound to row 5 must drop its check mark.
        if(selectPosition == position){
            holder.scene_select_img.setVisibility(View.VISIBLE);
        }else{
            holder.scene_select_img.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {

        // A null list and an empty list both report 0 rows, so binding never reads from a null
        // list.
        return (listBeans!= null && listBeans.size()>0)?listBeans.size():0;
    }

    private void itemOnClick(ViewHolder holder){
        holder.itemView.setOnClickListener(v->{
            // The position is read when the click happens rather than captured at bind time, so it
            // reflects any move since the row was bound.
            int position = holder.getLayoutPosition();
            mOnRecyclerViewItemListener.onItemClickListener(holder, position);
        });
    }

    private void itemOnLongClick(RecyclerView.ViewHolder holder){
        holder.itemView.setOnLongClickListener(v->{
            int position = holder.getLayoutPosition();
            mOnRecyclerViewItemListener.onItemLongClickListener(holder, position);
            //true 表示消耗了事件
            return true;
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        private ImageView scene_img;

        private ImageView scene_select_img;

        private ViewHolder(View itemView) {
            super(itemView);
            scene_img = (ImageView) itemView.findViewById(R.id.scene_img);

            scene_select_img = (ImageView) itemView.findViewById(R.id.scene_select_img);
        }
    }
}
