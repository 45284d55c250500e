/*
 * Binds a list of alarm records to RecyclerView rows and adds one extra row after the last record,
 * which shows the check_more_alarm text instead of an alarm. Each record row shows the alarm name,
 * a time whose form depends on how DateUtil.ComparisonDate rates the alarm date, and a collection
 * icon when the collect state is 1. Click and long-click events go to an optional
 * OnRecyclerViewItemListener. That listener is attached to a row only while the row is being
 * bound, so it has to be set before the rows are bound.
 */
package com.pelreren.iehp.smart.shkit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.util.DateUtil;
import com.pelreren.iehp.smart.shlib.bean.IPCAlarmDetailBean;

import java.text.ParseException;
import java.util.List;

public class CameraAlarmAdapter extends RecyclerView.Adapter <CameraAlarmAdapter.ViewHolder>{
    private int layout;
    private Context mContext;
    private List<IPCAlarmDetailBean> ezAlarmInfos;
    private LayoutInflater layoutInflater;
    private int deviceType;
    private OnRecyclerViewItemListener mOnRecyclerViewItemListener;

    /**
     * The listener is checked on each bind, so setting or replacing it changes only rows bound
     * after this call.
     */
    public void setOnRecyclerViewItemListener(OnRecyclerViewItemListener onRecyclerViewItemListener){
        mOnRecyclerViewItemListener=onRecyclerViewItemListener;
    }

    public CameraAlarmAdapter(Context context, int layout, List<IPCAlarmDetailBean> ezAlarmInfos, int deviceType) {
        this.mContext=context;
        this.layout=layout;
        this.ezAlarmInfos=ezAlarmInfos;
        this.deviceType=deviceType;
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

        // The extra row sits at index size. With 3 alarms, getItemCount returns 4 and position 3
        // takes this branch, so ezAlarmInfos.get is never called with an index past the end.
        if(position==ezAlarmInfos.size()){
            holder.alarm_text.setText(mContext.getResources().getString(R.string.check_more_alarm));
            holder.alarm_text.setTextColor(mContext.getResources().getColor(R.color.textColor_blue));
            holder.alarm_time.setText("");
            // Text, color, time and icon visibility are set in both branches because a holder can
            // be reused for either kind of row.
            holder.collection_img.setVisibility(View.GONE);

        }else{
            IPCAlarmDetailBean ezAlarmInfo = ezAlarmInfos.get(holder.getLayoutPosition());
            holder.alarm_text.setText(ezAlarmInfo.getAlarmName());
            // This resets the color, because this holder may last have shown the blue extra row.
            holder.alarm_text.setTextColor(mContext.getResources().getColor(R.color.textColor_black));
            try {
                // The alarm time is formatted as a full timestamp and compared with the current
                // date. A result of 0, -1 or -2 picks a prefix resource followed by HH:mm:ss. Any
                // other result shows the full yyyy-MM-dd HH:mm:ss text.
                int date = DateUtil.ComparisonDate(DateUtil.longToString(ezAlarmInfo.getAlarmTime(), "yyyy-MM-dd HH:mm:ss"));
                if (date==0){
                    holder.alarm_time.setText(mContext.getString(R.string.today_)+DateUtil.longToString(ezAlarmInfo.getAlarmTime(), "HH:mm:ss"));
                }else if (date==-1){
                    holder.alarm_time.setText(mContext.getString(R.string.yestoday_)+DateUtil.longToString(ezAlarmInfo.getAlarmTime(), "HH:mm:ss"));
                }else if (date==-2){
                    holder.alarm_time.setText(mContext.getString(R.string.born_alarm_time)+DateUtil.longToString(ezAlarmInfo.getAlarmTime(), "HH:mm:ss"));
                }else{
                    holder.alarm_time.setText(DateUtil.longToString(ezAlarmInfo.getAlarmTime(), "yyyy-MM-dd HH:mm:ss"));
                }
            } catch (ParseException e) {
                // If parsing fails, alarm_time keeps whatever text the reused view last held, and
                // only the collection icon below is updated.
                e.printStackTrace();
            }
            if(ezAlarmInfo.getCollectState()==1){
                holder.collection_img.setVisibility(View.VISIBLE);
            }else{
                holder.collection_img.setVisibility(View.GONE);
            }
        }

    }
    @Override
    public int getItemCount() {
        // Null or empty data gives 0 rows, so the extra row appears only when at least one alarm
        // exists. Otherwise one row is added for it.
        if (ezAlarmInfos!=null && ezAlarmInfos.size()>0){
            return ezAlarmInfos.size()+1;
        }else{
            return  0;
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        private TextView alarm_text,alarm_time;
        private ImageView collection_img;

        private ViewHolder(View itemView) {
            super(itemView);
            alarm_text = itemView.findViewById(R.id.alarm_text);
            alarm_time = itemView.findViewById(R.id.alarm_time);
            collection_img = itemView.findViewById(R.id.collection_img);
        }
    }
    public interface OnRecyclerViewItemListener{
        void onItemClickListener(ViewHolder viewHolder, int layoutPosition);
        void onItemLongClickListener(RecyclerView.ViewHolder viewHolder, int layoutPosition);
    }
    private void itemOnClick(final ViewHolder holder){
        holder.itemView.setOnClickListener(v -> {
            // The position is read when the click happens, not when the row is bound, so it
            // follows later inserts or moves.
            int layoutPosition = holder.getLayoutPosition();
            mOnRecyclerViewItemListener.onItemClickListener(holder,layoutPosition);
        });
    }
    private void itemOnLongClick(final RecyclerView.ViewHolder holder){
        holder.itemView.setOnLongClickListener(v -> {
            int layoutPosition = holder.getLayoutPosition();
            mOnRecyclerViewItemListener.onItemLongClickListener(holder,layoutPosition);
            // Returning true consumes the long press, so the plain click listener does not also
            // fire for the same touch.
            return true;
        });
    }


}
