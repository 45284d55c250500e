/*
 * Lists EZDeviceRecordFile recordings in a RecyclerView, with start and stop times shown as
 * HH:mm:ss, and groups recordings from the same calendar day under a date header. For each
 * position, getItemViewType decides whether the row starts a new day (TITLE_TYPE) or continues the
 * previous day (CONTENT_TYPE). onBindViewHolder shows or hides the header layout according to that
 * type. The header text is computed on every bind but is visible only on title rows. Clicks on
 * rl_layout go to an optional listener along with the current layout position.
 */
package com.pelreren.iehp.smart.shkit.adapter;

import com.pelreren.iehp.smart.shkit.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.iehp.smart.shkit.util.DateUtil;
import com.videogo.openapi.bean.EZDeviceRecordFile;

import java.text.ParseException;
import java.util.List;

public class RecordListAdapter  extends RecyclerView.Adapter<RecordListAdapter.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType; both types inflate the same layout and differ
     * only in whether the header is visible.
     */
    private static final int TITLE_TYPE = 2 ;
    private static final int CONTENT_TYPE = 1 ;

    private Context mContext ;
    private LayoutInflater inflater ;
    private int layout;
    private List<EZDeviceRecordFile> ezAlarmInfos ;
    private OnRecyclerViewItemListener mOnRecyclerViewItemListener;

    public void setOnRecyclerViewItemListener(OnRecyclerViewItemListener mOnRecyclerViewItemListener) {
        this.mOnRecyclerViewItemListener = mOnRecyclerViewItemListener;
    }
    public RecordListAdapter(Context mContext, int layout, List<EZDeviceRecordFile > ezAlarmInfos) {
        this.mContext = mContext;
        this.layout = layout;
        this.ezAlarmInfos = ezAlarmInfos ;
        inflater = LayoutInflater.from(mContext);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout rl_layout ;
        private TextView alarm_title_time ;
        private TextView record_end_time ;
        private TextView record_start_time ;
        private LinearLayout alarm_title_time_layout ;

        private ViewHolder(View view) {
            super(view);
            this.rl_layout = view.findViewById(R.id.rl_layout) ;
            this.record_start_time = view.findViewById(R.id.record_start_time);
            this.record_end_time = view.findViewById(R.id.record_end_time);
            this.alarm_title_time_layout  = view.findViewById(R.id.alarm_title_time_layout);
            this.alarm_title_time  = view.findViewById(R.id.alarm_title_time);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored because header visibility is switched at bind time instead.
        View view = inflater.inflate(layout, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The listener must be set before binding, because the click handler is attached only when
        // one is present.
        if (mOnRecyclerViewItemListener != null) {
            itemOnClick(holder);
        }
        EZDeviceRecordFile ezDeviceRecordFile = ezAlarmInfos.get(holder.getLayoutPosition());
        if(holder.getItemViewType() == CONTENT_TYPE){
            holder.alarm_title_time_layout.setVisibility(View.GONE);
        }else if(holder.getItemViewType() == TITLE_TYPE){
            holder.alarm_title_time_layout.setVisibility(View.VISIBLE);
        }
        try {
            // DateUtil.ComparisonDate receives the formatted start time. A result of 0, -1 or -2
            // selects the str_todayTime, str_yesterday or str_DayBeforeYesterday prefix placed
            // before the weekday name. Any other result shows the full date with the weekday.
            int nCompare = DateUtil.ComparisonDate( DateUtil.calendarToString(ezDeviceRecordFile.getStartTime() , "yyyy-MM-dd HH:mm:ss"));
            if (nCompare == 0){
                holder.alarm_title_time.setText(mContext.getString(R.string.str_todayTime) + DateUtil.calendarToString(ezDeviceRecordFile.getStartTime(),"EEEE"));
            }else if(nCompare == -1){
                holder.alarm_title_time.setText(mContext.getString(R.string.str_yesterday) +  DateUtil.calendarToString(ezDeviceRecordFile.getStartTime(),"EEEE"));
            }else if(nCompare == -2){
                holder.alarm_title_time.setText(mContext.getString(R.string.str_DayBeforeYesterday) +DateUtil.calendarToString(ezDeviceRecordFile.getStartTime(),"EEEE"));
            }else {
                holder.alarm_title_time.setText(DateUtil.calendarToString(ezDeviceRecordFile.getStartTime(),"yyyy年MM月dd日 EEEE"));
            }
        } catch (ParseException e) {
            // If parsing fails, the header keeps the text from the holder's previous binding, and
            // binding still goes on to set the time fields.
            e.printStackTrace();
        }
        holder.record_start_time.setText( DateUtil.calendarToString(ezDeviceRecordFile.getStartTime() , "HH:mm:ss"));
        holder.record_end_time.setText( DateUtil.calendarToString(ezDeviceRecordFile.getStopTime() , "HH:mm:ss"));
    }


    @Override
    public int getItemCount() {
        if (ezAlarmInfos != null && ezAlarmInfos.size() > 0) {
            return ezAlarmInfos.size();
        }
        return 0;
    }
    @Override
    public int getItemViewType(int position) {
        EZDeviceRecordFile ezDeviceRecordFile = null;
        // Position 0 has no earlier row, so the previous record stays null and that row is always
        // a title.
        if(position > 0){
           ezDeviceRecordFile =  ezAlarmInfos.get(position - 1);
        }
        EZDeviceRecordFile ezDeviceRecordFile1 = ezAlarmInfos.get(position) ;
        // Both start times are formatted with seconds and parsed again with the date-only pattern,
        // then compared with equals. For example, recordings at 09:00 and 08:30 on the same day
        // make the second one a content row, while the first recording of a different day becomes
        // a title. Only adjacent rows are compared, so a day gets a single header only when its
        // recordings are next to each other.
        if(ezDeviceRecordFile != null && DateUtil.stringToDate(DateUtil.calendarToString(ezDeviceRecordFile.getStartTime() , "yyyy-MM-dd HH:mm:ss") , "yyyy-MM-dd").equals(DateUtil.stringToDate(DateUtil.calendarToString(ezDeviceRecordFile1.getStartTime() , "yyyy-MM-dd HH:mm:ss") , "yyyy-MM-dd"))){
            return CONTENT_TYPE ;
        }else {
            return TITLE_TYPE ;
        }
    }
    private void itemOnClick(final ViewHolder holder) {
        holder.rl_layout.setOnClickListener(v -> {
            int position = holder.getLayoutPosition();
            mOnRecyclerViewItemListener.onItemClickListener(holder, position);
        });
    }

    public interface OnRecyclerViewItemListener {

        void onItemClickListener(ViewHolder holder, int position);
    }
}
