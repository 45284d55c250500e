/*
 * Builds a timeline of camera alarm records in which the first record of each calendar day carries
 * a date header. getItemViewType compares each record's day with the day of the record before it
 * and picks the header or plain type. onBindViewHolder reads that type to show or hide the header
 * section, which is part of one shared layout. The alarmType given at construction decides whether
 * a row shows its location or its picked status. Pictures load through EZUtils with the camera's
 * validate code when they are encrypted, and through ImageLoader otherwise.
 */
package com.pelreren.iehp.smart.shkit.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.pelreren.iehp.imageloader.loader.ImageLoader;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.bean.CameraInfoBean;
import com.pelreren.iehp.smart.shkit.util.DateUtil;
import com.pelreren.iehp.smart.shkit.util.EZUtils;
import com.pelreren.iehp.smart.shlib.bean.IPCAlarmDetailBean;

import java.util.Date;
import java.util.List;

/**
 * 我的关注。时间轴
 */
public class MyCollectionAdapter extends RecyclerView.Adapter<MyCollectionAdapter.ViewHolder> {

    /**
     * The two types inflate the same layout and differ only in header visibility. Keeping them as
     * separate types still gives each its own recycled-holder pool.
     */
    private static final int TITLE_TYPE =2;
    private static final int CONTENT_TYPE =1;


    private Context mContext;
    private int layout;
    private LayoutInflater inf;
    /**
     * Held by reference. Headers depend on the list order, because only neighbouring records are
     * compared.
     */
    private List<IPCAlarmDetailBean> ezAlarmInfos;
    /**
     * Dereferenced during binding for encrypted pictures and whenever alarmType is 1 or 4, so it
     * must be non-null for those rows.
     */
    private CameraInfoBean cameraInfoBean;
    /**
     * The value 1 or 4 fills the location. The value 2 hides the location. The value 3 hides the
     * location and fills the picked status. Any other value leaves both views as they were.
     */
    private int alarmType;

    //接口类型实例
    private OnRecyclerViewItemListener mOnRecyclerViewItemListener;

    public void setOnRecyclerViewItemListener(OnRecyclerViewItemListener listener) {
        mOnRecyclerViewItemListener = listener;
    }


    public MyCollectionAdapter(Context context, int layout, List<IPCAlarmDetailBean> ezAlarmInfos, CameraInfoBean cameraInfoBean, int alarmType) {
        mContext = context;
        this.layout = layout;
        this.ezAlarmInfos = ezAlarmInfos;
        this.cameraInfoBean = cameraInfoBean;
        this.alarmType = alarmType;
        inf = LayoutInflater.from(mContext);
    }

    /**
     * 创建新视图（由布局管理器调用）
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type inflates this same layout.
        View v = inf.inflate(layout, parent, false);
        return new ViewHolder(v);
    }

    /**
     * 替换视图的内容(被布局管理器调用)
     * 接下来获取一个元素，并用该元素中的数据更新视图的内容
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Handlers are reattached on each bind. Rows bound before a listener is set get none until
        // they are rebound.
        if (mOnRecyclerViewItemListener != null) {
            itemOnClick(holder);
            itemOnLongClick(holder);
        }

        IPCAlarmDetailBean ezAlarmInfo = ezAlarmInfos.get(holder.getLayoutPosition());

        // The type comes from getItemViewType. A plain row hides the header, and a header row
        // shows it with the record's date.
        if (holder.getItemViewType() == CONTENT_TYPE) {
            //正常布局图片展示
            holder.alarm_title_time_layout.setVisibility(View.GONE);


        } else if (holder.getItemViewType() == TITLE_TYPE) {
            //首部时间布局
            holder.alarm_title_time_layout.setVisibility(View.VISIBLE);
            // "EEEE" adds the full weekday name in the default locale after the date.
            holder.alarm_title_time.setText(DateUtil.longToString(ezAlarmInfo.getAlarmTime(), "yyyy年MM月dd日 EEEE"));

        }

        // Encrypted pictures need the camera's validate code to be decoded, which is why they go
        // through EZUtils instead of the plain loader.
        if (EZUtils.isEncrypt(ezAlarmInfo.getAlarmPicUrl())) {//判断图片是否加密
            EZUtils.loadImage(mContext, holder.alarm_img, ezAlarmInfo.getAlarmPicUrl(), cameraInfoBean.getValidateCode(), null);
        } else {
            // The same placeholder shows while the picture loads and again if loading fails.
            ImageLoader.with(mContext).url(ezAlarmInfo.getAlarmPicUrl()).placeholder(R.mipmap.gsh_alarm_placeholder).error(R.mipmap.gsh_alarm_placeholder).into(holder.alarm_img);
        }

        holder.alarm_title.setText(ezAlarmInfo.getAlarmName());


        if (alarmType == 1 || alarmType == 4) {
            //入侵、离家告警
            holder.alarm_from.setVisibility(View.VISIBLE);

            // On multi-floor cameras the floor and room names are joined with no separator, so
            // "1F" and "Kitchen" become "1FKitchen". If either name is empty, the unknown-location
            // text is shown instead.
            if (cameraInfoBean.isMoreFloor()) {
                //多楼层
                if (!TextUtils.isEmpty(ezAlarmInfo.getFloorName()) && !TextUtils.isEmpty(ezAlarmInfo.getRoomName())) {
                    holder.alarm_from.setText(ezAlarmInfo.getFloorName().concat(ezAlarmInfo.getRoomName()));
                } else {
                    holder.alarm_from.setText(R.string.gsh_unknown_location);
                }
            } else {
                //单楼层
                if (!TextUtils.isEmpty(ezAlarmInfo.getRoomName())) {
                    // 判断房间名称是否为空
                    holder.alarm_from.setText(ezAlarmInfo.getRoomName());
                } else {
                    // On single-floor cameras only the room name is shown, or the unknown-location
                    // text when the room name is empty.
                    holder.alarm_from.setText(R.string.gsh_unknown_location);
                }
            }


        } else if (alarmType == 2) {
            //报修告警
            holder.alarm_from.setVisibility(View.GONE);


        } else if (alarmType == 3) {
            //紧急告警
            holder.alarm_from.setVisibility(View.GONE);
            // Only the value 1 counts as picked. Any other value, including 0, gets the unpicked
            // style and text.
            if (ezAlarmInfo.getIsPicked() == 1) {
                holder.alarm_picke.setBackgroundResource(R.drawable.gsh_bg_picked);
                holder.alarm_picke.setText(mContext.getResources().getString(R.string.gsh_picked));

            } else {
                holder.alarm_picke.setBackgroundResource(R.drawable.gsh_bg_unpicked);
                holder.alarm_picke.setText(mContext.getResources().getString(R.string.gsh_unpicked));
            }

        }

        // The full timestamp is shown under every row, whether or not it has a header.
        holder.alarm_time.setText(DateUtil.longToString(ezAlarmInfo.getAlarmTime(), "yyyy-MM-dd HH:mm:ss"));
    }


    @Override
    public int getItemCount() {
        //返回数据集合大小，以便于布局管理器知道什么时候停止查看
        return (ezAlarmInfos != null && ezAlarmInfos.size() > 0) ? ezAlarmInfos.size() : 0;
    }


    /**
     * Position 0 always gets a header. For later positions, both alarm times are formatted and
     * then parsed back through DateUtil with a day-only pattern, and the resulting dates are
     * compared. For example, 09:15 and 21:40 on the same day give CONTENT_TYPE, while 23:59
     * followed by 00:01 on the next day gives TITLE_TYPE.
     */
    @Override
    public int getItemViewType(int position) {
        IPCAlarmDetailBean infoPre = null;
        if (position > 0) {
            infoPre = ezAlarmInfos.get(position - 1);
        }

        IPCAlarmDetailBean info = ezAlarmInfos.get(position);

        if (infoPre != null) {

            Date pre_date = DateUtil.stringToDate(DateUtil.longToString(infoPre.getAlarmTime(), "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd");

            Date current_date = DateUtil.stringToDate(DateUtil.longToString(info.getAlarmTime(), "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd");

            // Date.equals compares millisecond values, so two records match only when they reduce
            // to the same day.
            if (pre_date.equals(current_date)) {
                return CONTENT_TYPE;
            }
        }


        // Reached for the first row and for every row whose day differs from the row before it.
        return TITLE_TYPE;

    }

    /**
     * 点击事件
     */
    private void itemOnClick(final ViewHolder viewHolder) {
        viewHolder.itemView.setOnClickListener(v -> {
            // The position is read at tap time, so it reflects any moves made since binding.
            int layoutPosition = viewHolder.getLayoutPosition();
            mOnRecyclerViewItemListener.onItemClickListener(viewHolder, layoutPosition);
        });
    }

    /**
     * 长按事件
     */
    private void itemOnLongClick(final RecyclerView.ViewHolder viewHolder) {
        viewHolder.itemView.setOnLongClickListener(v -> {
            int layoutPosition = viewHolder.getLayoutPosition();
            mOnRecyclerViewItemListener.onItemLongClickListener(viewHolder, layoutPosition);
            // Returning true consumes the long press, so no ordinary click follows it.
            return true;
        });
    }


    /**
     * Static, so holders keep no reference to the adapter.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView alarm_img;
        private TextView alarm_title;
        private TextView alarm_from;
        private TextView alarm_time;
        private TextView alarm_picke;

        private LinearLayout alarm_title_time_layout;
        private TextView alarm_title_time;

        //findViewById获取布局元素
        private ViewHolder(View view) {

            super(view);
            alarm_img = (ImageView) view.findViewById(R.id.iv_alarm_image);
            alarm_title = (TextView) view.findViewById(R.id.tv_alarm_title);
            alarm_from = (TextView) view.findViewById(R.id.tv_alarm_from);
            alarm_time = (TextView) view.findViewById(R.id.tv_alarm_time);
            alarm_picke = (TextView) view.findViewById(R.id.tv_alarm_picked_status);

            // The header section is part of every row and is switched on or off by visibility.
            alarm_title_time_layout = (LinearLayout) view.findViewById(R.id.ll_alarm_title_time_layout);
            alarm_title_time = (TextView) view.findViewById(R.id.tv_alarm_title_time);

        }

    }

    /**
     * 自定义监听
     */
    public interface OnRecyclerViewItemListener {

        /**
         * A click passes the typed holder, while a long click passes only the base RecyclerView
         * holder.
         */
        void onItemClickListener(ViewHolder viewHolder, int position);

        void onItemLongClickListener(RecyclerView.ViewHolder viewHolder, int position);
    }
}
