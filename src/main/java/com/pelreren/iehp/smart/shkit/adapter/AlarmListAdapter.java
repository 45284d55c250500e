/*
 * Shows camera alarm records in a RecyclerView, with a day heading on each row that starts a new
 * calendar day. getItemViewType compares each alarm's date with the previous alarm's and returns 2
 * for a row that opens a day and 1 otherwise. onBindViewHolder shows or hides the heading from
 * that type and fills the row from the alarm, the camera info and alarmType. Headings appear
 * wherever the date changes, so alarms of one day need to be adjacent to share one heading; row
 * and check box taps go to OnRecyclerViewItemListener with the alarm's date.
 */
package com.pelreren.iehp.smart.shkit.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.android.pelreren.iehp.imageloader.loader.ImageLoader;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.bean.CameraInfoBean;
import com.pelreren.iehp.smart.shkit.util.DateUtil;
import com.pelreren.iehp.smart.shkit.util.EZUtils;
import com.pelreren.iehp.smart.shlib.bean.IPCAlarmDetailBean;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

public class AlarmListAdapter extends RecyclerView.Adapter<AlarmListAdapter.ViewHolder> {

    /**
     * Match the values 2 and 1 that getItemViewType returns and onBindViewHolder tests as
     * literals.
     */
    private static final int TITLE_TYPE = 2;
    private static final int CONTENT_TYPE = 1;
    /**
     * When true, bound rows show both check boxes; setIsEditStatus does not redraw, so rows must
     * be refreshed after changing it.
     */
    private boolean isEditStatus;
    /**
     * Selects the per-type extras: 1 and 4 show where the alarm came from, 2 hides that, and 3
     * hides it and shows a picked badge.
     */
    private int alarmType;

    private Context mContext;
    private LayoutInflater inf;
    /**
     * Layout inflated for every row; both view types share it and differ only in heading
     * visibility.
     */
    private int layout;
    private List<IPCAlarmDetailBean> ezAlarmInfos;
    private CameraInfoBean cameraInfoBean;

    private OnRecyclerViewItemListener mOnRecyclerViewItemListener;



    public void setOnRecyclerViewItemListener(OnRecyclerViewItemListener onRecyclerViewItemListener) {
        this.mOnRecyclerViewItemListener = onRecyclerViewItemListener;
    }


    public AlarmListAdapter(Context context, int layout, List<IPCAlarmDetailBean> ezAlarmInfos,CameraInfoBean cameraInfoBean,int alarmType) {
        this.mContext = context;
        this.layout = layout;
        this.ezAlarmInfos = ezAlarmInfos;
        this.cameraInfoBean = cameraInfoBean;
        this.alarmType = alarmType;
        this.inf = LayoutInflater.from(context);
    }

    public void setIsEditStatus(boolean isEditStatus){
        this.isEditStatus = isEditStatus;
    }

    @NonNull
    @Override
    public AlarmListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inf.inflate(layout, parent, false);
        return new AlarmListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AlarmListAdapter.ViewHolder holder, int position) {
        // Click listeners are reattached on every bind and only when a listener is already set, so
        // one set later takes effect as rows are rebound.
        if (mOnRecyclerViewItemListener != null) {
            itemOnClick(holder);
            moreSelectItemOnClick(holder);
            singleSelectitemOnClick(holder);
        }
        IPCAlarmDetailBean ezAlarmInfo = ezAlarmInfos.get(holder.getLayoutPosition());
        if (holder.getItemViewType() == 1){
            holder.alarm_title_time_layout.setVisibility(View.GONE);
        }else if (holder.getItemViewType() == 2){
            holder.alarm_title_time_layout.setVisibility(View.VISIBLE);
        }
        // The ComparisonDate result is read as a day offset: 0 pairs with the today string, -1
        // with yestoday and -2 with beforetoday, each followed by the weekday; any other value
        // shows the full date with the weekday. On ParseException the heading keeps whatever text
        // the view already had.
        try {
            int i = DateUtil.ComparisonDate(DateUtil.longToString(ezAlarmInfo.getAlarmTime(), "yyyy-MM-dd HH:mm:ss"));
            if (i == 0){
                holder.alarm_title_time.setText(mContext.getString(R.string.today).concat(DateUtil.longToString(ezAlarmInfo.getAlarmTime(), "EEEE")));
            }else if (i == -1){
                holder.alarm_title_time.setText(mContext.getString(R.string.yestoday).concat(DateUtil.longToString(ezAlarmInfo.getAlarmTime(), "EEEE")));
            }else if (i == -2){
                holder.alarm_title_time.setText(mContext.getString(R.string.beforetoday).concat(DateUtil.longToString(ezAlarmInfo.getAlarmTime(), "EEEE")));
            }else {
                holder.alarm_title_time.setText(DateUtil.longToString(ezAlarmInfo.getAlarmTime(), "yyyy年MM月dd日 EEEE"));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (isEditStatus){
            holder.more_select.setVisibility(View.VISIBLE);
            holder.select.setVisibility(View.VISIBLE);
        }else {
            holder.more_select.setVisibility(View.GONE);
            holder.select.setVisibility(View.GONE);
        }

        // An IsChecked value of 0 marks an unread alarm with a red dot and a black title; any
        // other value hides the dot and greys the title.
        if (ezAlarmInfo.getIsChecked() == 0){
            holder.red_hot.setVisibility(View.VISIBLE);
            holder.alarm_title.setTextColor(mContext.getResources().getColor(R.color.black));
        }else {
            holder.red_hot.setVisibility(View.GONE);
            holder.alarm_title.setTextColor(mContext.getResources().getColor(R.color.darkGray));
        }

        if (ezAlarmInfo.getCollectState() == 1){
            holder.collection_img.setVisibility(View.VISIBLE);
        }else {
            holder.collection_img.setVisibility(View.GONE);
        }

        // Encrypted picture URLs go through EZUtils with the camera's validate code; others load
        // directly, with a test drawable as placeholder and error image.
        if (EZUtils.isEncrypt(ezAlarmInfo.getAlarmPicUrl())) {
            EZUtils.loadImage(mContext, holder.alarm_img, ezAlarmInfo.getAlarmPicUrl(), cameraInfoBean.getValidateCode(),null);
        }else {
            ImageLoader.with(mContext).url(ezAlarmInfo.getAlarmPicUrl()).placeholder(R.drawable.ic_test).error(R.drawable.ic_test).into(holder.alarm_img);
        }

        holder.alarm_title.setText(ezAlarmInfo.getAlarmName());

        // The source is floor plus room on multi-floor cameras, needing both names, or the room
        // alone otherwise; a missing name shows home_alarm_from_null. For example, floor 1F and
        // room Hall give 1FHall, with no separator.
        if (alarmType == 1 || alarmType == 4){
            holder.alarm_from.setVisibility(View.VISIBLE);
            if (cameraInfoBean.isMoreFloor()){
                if (TextUtils.isEmpty(ezAlarmInfo.getFloorName()) || TextUtils.isEmpty(ezAlarmInfo.getRoomName())){
                    holder.alarm_from.setText(R.string.home_alarm_from_null);
                }else {
                    holder.alarm_from.setText(ezAlarmInfo.getFloorName().concat(ezAlarmInfo.getRoomName()));
                }
            }else {
                if (TextUtils.isEmpty(ezAlarmInfo.getRoomName())){
                    holder.alarm_from.setText(R.string.home_alarm_from_null);
                }else {
                    holder.alarm_from.setText(ezAlarmInfo.getRoomName());
                }
            }
        }else if (alarmType == 2){
           holder.alarm_from.setVisibility(View.GONE);
        }else if (alarmType == 3){
            holder.alarm_from.setVisibility(View.GONE);
            // IsPicked 1 gives the blue yishou badge; any other value gives the orange weishou
            // badge.
            if (ezAlarmInfo.getIsPicked() == 1){
                holder.alarm_picke.setBackgroundResource(R.drawable.shape_oval_blue_bg);
                holder.alarm_picke.setText(mContext.getResources().getString(R.string.yishou));
            }else {
                holder.alarm_picke.setBackgroundResource(R.drawable.shape_oval_orange_bg);
                holder.alarm_picke.setText(mContext.getResources().getString(R.string.weishou));
            }
        }

        holder.alarm_time.setText(DateUtil.longToString(ezAlarmInfo.getAlarmTime(), "HH:mm:ss"));

        // Selection flags use 100 for checked, and any other value unchecks the box, so the model
        // decides the box state on every bind.
        holder.more_select.setChecked(ezAlarmInfo.getMoreSelelct() == 100);
        holder.select.setChecked(ezAlarmInfo.getSingleSelect() == 100);

    }




    @Override
    public int getItemCount() {
        // A null or empty list gives 0 rows.
        return ezAlarmInfos != null && ezAlarmInfos.size() > 0 ? ezAlarmInfos.size():0;
    }

    @Override
    public int getItemViewType(int position) {
        //根据不同情况返回的int值，来绑定下面onBindViewHolder的条件
        IPCAlarmDetailBean bean = null;
        // Position 0 has no predecessor, so it is always a title.
        boolean isTitle = true;
        if (position > 0){
            bean = ezAlarmInfos.get(position - 1);
        }
        IPCAlarmDetailBean bean1 = ezAlarmInfos.get(position);

        if (bean != null){
            // Each time is formatted to a full timestamp and passed to DateUtil.stringToDate with
            // a yyyy-MM-dd pattern; the two Dates are compared with equals, and the row is a title
            // (2) when they differ.
            Date time1 = DateUtil.stringToDate(DateUtil.longToString(bean.getAlarmTime(), "yyyy-MM-dd HH:mm:ss"),
                    "yyyy-MM-dd");
            Date time2 = DateUtil.stringToDate(DateUtil.longToString(bean1.getAlarmTime(), "yyyy-MM-dd HH:mm:ss"),
                    "yyyy-MM-dd");
            isTitle = !(time1.equals(time2));
        }
        if (isTitle){
            return 2;
        }else {
            return 1;
        }

    }

    /**
     * Reports a multi-select tap with the holder and the alarm's date, built by formatting and
     * reparsing the time with a year-month-day-weekday pattern; unlike the other two callbacks, no
     * position is passed.
     */
    private void moreSelectItemOnClick(final AlarmListAdapter.ViewHolder holder){
        holder.more_select.setOnClickListener( v -> {
            int position = holder.getLayoutPosition();
            Date date = DateUtil.stringToDate(DateUtil.longToString(ezAlarmInfos.get(position).getAlarmTime(), "yyyy年MM月dd日 EEEE"),"yyyy年MM月dd日 EEEE");
            mOnRecyclerViewItemListener.onItemMoreSelectClickListener(holder,date);
        });
    }

    /**
     * Row taps send the holder, the date and the layout position at tap time.
     */
    private void itemOnClick(final AlarmListAdapter.ViewHolder holder){
        holder.rl_layout.setOnClickListener((v) -> {
                int position = holder.getLayoutPosition();
                Date date = DateUtil.stringToDate(DateUtil.longToString(ezAlarmInfos.get(position).getAlarmTime(), "yyyy年MM月dd日 EEEE"),"yyyy年MM月dd日 EEEE");
                mOnRecyclerViewItemListener.onItemClickListener(holder,date,position);
        });
    }

    /**
     * Single-select taps send the same arguments as row taps.
     */
    private void singleSelectitemOnClick(final AlarmListAdapter.ViewHolder holder){
        holder.select.setOnClickListener(v -> {
                int position = holder.getLayoutPosition();
                Date date = DateUtil.stringToDate(DateUtil.longToString(ezAlarmInfos.get(position).getAlarmTime(), "yyyy年MM月dd日 EEEE"),"yyyy年MM月dd日 EEEE");
                mOnRecyclerViewItemListener.onItemSingleSelectClickListener(holder,date,position);
        });
    }



    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView alarm_img;
        private ImageView red_hot;
        private ImageView collection_img;
        /**
         * Public, so code handed the holder through the listener can read or toggle the check
         * boxes.
         */
        public CheckBox more_select;
        public CheckBox select;
        private TextView alarm_title;
        private TextView alarm_picke;
        private TextView alarm_from;
        private TextView alarm_time;
        private LinearLayout alarm_title_time_layout;
        private TextView alarm_title_time;
        private ConstraintLayout rl_layout;
        private ViewHolder(View view) {
            super(view);
            alarm_img = view.findViewById(R.id.alarm_img);
            red_hot = view.findViewById(R.id.red_hot);
            collection_img = view.findViewById(R.id.collection_img);
            alarm_title = view.findViewById(R.id.alarm_title);
            alarm_picke = view.findViewById(R.id.alarm_picke);
            alarm_from = view.findViewById(R.id.alarm_from);
            alarm_time = view.findViewById(R.id.alarm_time);
            alarm_title_time_layout = view.findViewById(R.id.alarm_title_time_layout);
            alarm_title_time = view.findViewById(R.id.alarm_title_time);
            rl_layout = view.findViewById(R.id.rl_layout);
            more_select = view.findViewById(R.id.more_select);
            select = view.findViewById(R.id.select);
        }
    }



    /**
     * Each callback gets the tapped holder and a date built from the alarm time; the click and
     * single-select callbacks also get the layout position.
     */
    public interface OnRecyclerViewItemListener {
        void onItemClickListener(AlarmListAdapter.ViewHolder viewHolder, Date date,int position);
        void onItemMoreSelectClickListener(AlarmListAdapter.ViewHolder viewHolder, Date date);
        void onItemSingleSelectClickListener(AlarmListAdapter.ViewHolder viewHolder, Date date,int position);
    }


}
