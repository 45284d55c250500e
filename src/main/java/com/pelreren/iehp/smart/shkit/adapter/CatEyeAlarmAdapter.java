/*
 * Binds alarm records to RecyclerView rows that show an alarm picture, a title, a time, a
 * picked/unpicked badge, a collection icon and an unread marker. When the list is not empty, one
 * extra row follows the last record and shows only more_text. Pictures whose URL EZUtils.isEncrypt
 * accepts are loaded through EZUtils.loadImage together with the validateCode given to the
 * constructor. Other pictures go through ImageLoader with a fallback drawable. Click and
 * long-click events reach an optional OnRecyclerViewItemListener, which is attached while each row
 * is bound.
 */
package com.pelreren.iehp.smart.shkit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.pelreren.iehp.imageloader.loader.ImageLoader;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.util.DateUtil;
import com.pelreren.iehp.smart.shkit.util.EZUtils;
import com.pelreren.iehp.smart.shlib.bean.IPCAlarmDetailBean;

import java.util.List;

public class CatEyeAlarmAdapter extends RecyclerView.Adapter <CatEyeAlarmAdapter.ViewHolder>{
    private int layout;
    private Context mContext;
    /**
     * This is passed unchanged to EZUtils.loadImage for every URL that EZUtils.isEncrypt accepts,
     * and it is not used otherwise.
     */
    private String validateCode;
    private List<IPCAlarmDetailBean> ezAlarmInfos;
    private LayoutInflater layoutInflater;
    /**
     * This is read on each bind, so it has to be set before rows are bound for them to respond to
     * clicks.
     */
    private OnRecyclerViewItemListener mOnRecyclerViewItemListener;

    public void setOnRecyclerViewItemListener(OnRecyclerViewItemListener onRecyclerViewItemListener){
        mOnRecyclerViewItemListener=onRecyclerViewItemListener;
    }

    public CatEyeAlarmAdapter(Context context, int layout, List<IPCAlarmDetailBean> ezAlarmInfos,String validateCode) {
        this.mContext=context;
        this.layout=layout;
        this.ezAlarmInfos=ezAlarmInfos;
        this.validateCode=validateCode;
        layoutInflater=LayoutInflater.from(context);
    }
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = layoutInflater.inflate(layout, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        if(mOnRecyclerViewItemListener!=null){
            itemOnClick(holder);
            itemOnLongClick(holder);
        }
        // The extra row is at index size. With 2 alarms there are 3 rows and position 2 hides
        // rl_layout and shows more_text. Record rows do the reverse, because holders are reused
        // between the two kinds of row.
        if(position==ezAlarmInfos.size()){
            holder.rl_layout.setVisibility(View.GONE);
            holder.more_text.setVisibility(View.VISIBLE);
        }else{
            holder.rl_layout.setVisibility(View.VISIBLE);
            holder.more_text.setVisibility(View.GONE);
            IPCAlarmDetailBean ezAlarmInfo = ezAlarmInfos.get(holder.getLayoutPosition());
            // An isChecked of 0 shows the red_hot marker and a black title. Any other value hides
            // the marker and uses textColor_meddle. Both branches set both properties so that a
            // reused holder does not keep the other state.
            if(ezAlarmInfo.getIsChecked() == 0){
                holder.red_hot.setVisibility(View.VISIBLE);
                holder.alarm_title.setTextColor(mContext.getResources().getColor(R.color.textColor_black));
            }else {
                holder.red_hot.setVisibility(View.GONE);
                holder.alarm_title.setTextColor(mContext.getResources().getColor(R.color.textColor_meddle));
            }
            if(ezAlarmInfo.getCollectState()==1){
                holder.collection_img.setVisibility(View.VISIBLE);
            }else{
                holder.collection_img.setVisibility(View.GONE);
            }
            // Only a value of exactly 1 gets the pick_btn background and the pick text. Every
            // other value, including 0, gets the unpick pair.
            if (ezAlarmInfo.getIsPicked()==1){
                holder.alarm_picke.setBackgroundResource(R.drawable.pick_btn);
                holder.alarm_picke.setText(mContext.getResources().getString(R.string.pick));
            }else{
                holder.alarm_picke.setBackgroundResource(R.drawable.unpick_btn);
                holder.alarm_picke.setText(mContext.getResources().getString(R.string.unpick));
            }
            String alarmPicUrl = ezAlarmInfo.getAlarmPicUrl();
            // The URL decides which loader fills alarm_img. The ImageLoader branch shows
            // monitor_image_no_loaded both while the image loads and if it fails to load.
            if (EZUtils.isEncrypt(alarmPicUrl)){
                EZUtils.loadImage(mContext,holder.alarm_img,ezAlarmInfo.getAlarmPicUrl(),validateCode,null);
            }else {
                ImageLoader.with(mContext)
                        .url(ezAlarmInfo.getAlarmPicUrl())
                        .placeholder(R.drawable.monitor_image_no_loaded)
                        .error(R.drawable.monitor_image_no_loaded)
                        .into(holder.alarm_img);
            }
            holder.alarm_title.setText(ezAlarmInfo.getAlarmName());
            // alarm_from is hidden on every record row, and the time always uses the full
            // date-time pattern, with no relative form.
            holder.alarm_from.setVisibility(View.GONE);
            holder.alarm_time.setText(DateUtil.longToString(ezAlarmInfo.getAlarmTime(),"yyyy-MM-dd HH:mm:ss"));

        }
    }
    @Override
    public int getItemCount() {
        // Null or empty data gives 0 rows, with no extra row. Otherwise the count is the record
        // count plus one.
        if (ezAlarmInfos!=null && ezAlarmInfos.size()>0){
            return ezAlarmInfos.size()+1;
        }else{
            return  0;
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        private TextView alarm_title,alarm_from,alarm_time;
        private TextView more_text,alarm_picke;
        private ImageView alarm_img,collection_img,red_hot;
        private RelativeLayout rl_layout;
        private ViewHolder(View itemView) {
            super(itemView);
            alarm_title = itemView.findViewById(R.id.alarm_title);
            alarm_from = itemView.findViewById(R.id.alarm_from);
            alarm_time = itemView.findViewById(R.id.alarm_time);
            more_text=itemView.findViewById(R.id.more_text);
            alarm_img=itemView.findViewById(R.id.alarm_img);
            collection_img=itemView.findViewById(R.id.collection_img);
            red_hot=itemView.findViewById(R.id.red_hot);
            alarm_picke=itemView.findViewById(R.id.alarm_picke);
            rl_layout=itemView.findViewById(R.id.rl_layout);

        }
    }
    public interface OnRecyclerViewItemListener{
        void onItemClickListener(ViewHolder viewHolder, int layoutPosition);
        void onItemLongClickListener(RecyclerView.ViewHolder viewHolder, int layoutPosition);
    }
    private void itemOnClick(final ViewHolder holder){
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time, so it reflects the current layout rather than
            // the position at bind time.
            int layoutPosition = holder.getLayoutPosition();
            mOnRecyclerViewItemListener.onItemClickListener(holder,layoutPosition);
        });
    }
    private void itemOnLongClick(final RecyclerView.ViewHolder holder){
        holder.itemView.setOnLongClickListener(v -> {
            int layoutPosition = holder.getLayoutPosition();
            mOnRecyclerViewItemListener.onItemLongClickListener(holder,layoutPosition);
            // Returning true consumes the long press, so the plain click listener is not also
            // triggered.
            return true;
        });
    }
}
