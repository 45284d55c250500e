/*
 * Lists CommonBanner entries in a RecyclerView, each row showing a picture and a title. The
 * constructor keeps the given list and layout id. onCreateViewHolder inflates that layout, and the
 * static ViewHolder looks up voice_name and voice_img. onBindViewHolder fills them from the entry
 * at the row position. When a listener is set, it also attaches click and long-click handlers that
 * report the holder and its current layout position.
 */
package com.pelreren.iehp.smart.shkit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.pelreren.iehp.imageloader.loader.ImageLoader;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shlib.bean.CommonBanner;

import java.util.ArrayList;
import java.util.List;

public class VoiceItemAdapter extends RecyclerView.Adapter<VoiceItemAdapter.ViewHolder>{

    private List<CommonBanner> voiceDeviceListBeans = new ArrayList<>();

    private Context mContext;

    private int layout;

    private LayoutInflater inf;

    private OnRecyclerViewItemListener mOnRecyclerViewItemListener;

    public void setOnRecyclerViewItemListener(OnRecyclerViewItemListener mOnRecyclerViewItemListener) {
        this.mOnRecyclerViewItemListener = mOnRecyclerViewItemListener;
    }

    public interface OnRecyclerViewItemListener {
        void onItemClickListener(ViewHolder view, int position);

        void onItemLongClickListener(RecyclerView.ViewHolder viewHolder, int position);
    }

    public VoiceItemAdapter(Context context, int layout, List<CommonBanner> list ){

        this.mContext = context;
        this.layout = layout;
        // The list reference itself is kept, so later changes to that list show up once the
        // adapter is notified.
        this.voiceDeviceListBeans = list;
        inf = LayoutInflater.from(context);
    }


    @Override
    public VoiceItemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inf.inflate(layout,parent,false);
        VoiceItemAdapter.ViewHolder holder = new VoiceItemAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(VoiceItemAdapter.ViewHolder holder, int position) {
        // Handlers are attached only if the listener was set before this row was bound; setting it
        // later affects only rows bound afterwards.
        if(mOnRecyclerViewItemListener != null) {
            itemOnClick(holder);
            itemOnLongClick(holder);
        }

        // The alarm placeholder covers both the loading state and a failed load.
        ImageLoader.with(mContext).url(voiceDeviceListBeans.get(position).getPicUrl())
                .placeholder(R.mipmap.gsh_alarm_placeholder)
                .error(R.mipmap.gsh_alarm_placeholder).into(holder.voice_img);

        holder.voice_name.setText(voiceDeviceListBeans.get(position).getTitle());

    }

    @Override
    public int getItemCount() {

        // Null and empty lists both report 0 rows.
        return (voiceDeviceListBeans!= null && voiceDeviceListBeans.size()>0)?voiceDeviceListBeans.size():0;
    }

    private void itemOnClick(VoiceItemAdapter.ViewHolder holder){
        holder.itemView.setOnClickListener(v->{
            // getLayoutPosition is read at click time, so a row that has moved since binding
            // reports where it is now.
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

    public static class ViewHolder extends RecyclerView.ViewHolder{

        private TextView voice_name;
        private ImageView voice_img;

        private ViewHolder(View itemView) {
            super(itemView);
            voice_name = (TextView) itemView.findViewById(R.id.voice_name);
            voice_img = (ImageView) itemView.findViewById(R.id.voice_img);
        }
    }
}
