/*
 * Feeds a list-style view with activity rows. Each row shows a cover image, a title, a status row
 * whose remaining-days text depends on the activity type and status codes, and a divider whose
 * margins depend on whether the row is last. Rows are recycled through a ViewHolder stored in the
 * view tag. setData replaces the whole list and redraws it. getLastActivityId reads the id of the
 * last loaded item.
 */
package com.pelreren.client3.newcommunity.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelreren.client3.R;
import com.pelreren.client3.newcommunity.model.ActivityListInfo;
import com.pelreren.lib3.util.DensityUtil;
import com.pelreren.lib3.view.imageloader.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ActivityListAdapter extends BaseAdapter {

    /**
     * Starts as an empty list, so getCount works when the constructor is given null.
     */
    private List<ActivityListInfo.ActivityInfo> mDatas=new ArrayList<>();
    private Context mContext;

    public ActivityListAdapter(Context context,List<ActivityListInfo.ActivityInfo> datas){
        this.mContext=context;
        if(datas!=null){
            this.mDatas=datas;
        }
    }

    /**
     * Keeps the caller's list reference rather than a copy, then asks the attached view to redraw
     * every row.
     */
    public void setData(List<ActivityListInfo.ActivityInfo> datas){
        this.mDatas=datas;
        notifyDataSetChanged();
    }

    /**
     * 获取最后一个活动的id
     */
    public String getLastActivityId(){
        // Returns "0" when the list is null or empty. Otherwise it returns the last item's id;
        // with three items, that is the id at index 2.
        return mDatas==null||mDatas.isEmpty()?"0":mDatas.get(mDatas.size()-1).getActivityId();
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as its id, so ids are not stable across setData calls.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder=null;
        // A row is inflated only once. After that the holder is read back from the recycled view's
        // tag, so every branch below must set each view's state again instead of relying on
        // defaults.
        if(convertView==null){
            convertView=LayoutInflater.from(mContext).inflate(R.layout.item_activity_list,null);
            holder=new ViewHolder(convertView);
            convertView.setTag(holder);

        }else{
            holder= (ViewHolder) convertView.getTag();
        }

        ActivityListInfo.ActivityInfo mInfo=mDatas.get(position);
        holder.tv_activity_title.setText(mDatas.get(position).getTitle());
        ImageLoader.with(mContext)
                .url(mInfo.getCoverImgurl())
                .placeholder(R.drawable.ic_empty_img_shape)
                .error(R.drawable.ic_empty_img_shape)
                .dontAnimate()
                .into(holder.iv_activity_icon);

        // For type "01", only statuses 05, 04 and 06 keep the status row. Any other status hides
        // the whole row, not just the days text.
        if("01".equals(mInfo.getActivityType())){
            holder.rl_status.setVisibility(View.VISIBLE);
            if("05".equals(mInfo.getStatus())||"04".equals(mInfo.getStatus())){
                //显示距离活动结束的剩余天数
                holder.tv_remain_days.setText(Html.fromHtml("距离活动结束还有 <font color=\"#FF604C\">"+mInfo.getActivityRemainDay()+"</font> 天"));
                holder.tv_remain_days.setVisibility(View.VISIBLE);
            }else if("06".equals(mInfo.getStatus())){
                //不显示剩余天数
                holder.tv_remain_days.setVisibility(View.GONE);
            }else{
               holder.rl_status.setVisibility(View.GONE);
            }


        }else{
            // Other types always show the status row: 02 shows the days left to enroll, 05 or 04
            // the days left in the activity, and 06 or 03 hide the days. Any other status also
            // hides the days.
            holder.rl_status.setVisibility(View.VISIBLE);
            if("02".equals(mInfo.getStatus())){
                //显示距离报名结束的剩余天数
                holder.tv_remain_days.setText(Html.fromHtml("距离报名结束还有 <font color=\"#FF604C\">"+mInfo.getEnrollRemainDay()+"</font> 天"));
                holder.tv_remain_days.setVisibility(View.VISIBLE);
            }else if("05".equals(mInfo.getStatus())||"04".equals(mInfo.getStatus())){
                //显示距离活动结束的剩余天数
                holder.tv_remain_days.setText(Html.fromHtml("距离活动结束还有 <font color=\"#FF604C\">"+mInfo.getActivityRemainDay()+"</font> 天"));
                holder.tv_remain_days.setVisibility(View.VISIBLE);
            }else if("06".equals(mInfo.getStatus())||"03".equals(mInfo.getStatus())){
                //不显示剩余天数
                holder.tv_remain_days.setVisibility(View.GONE);
            }else{
                holder.tv_remain_days.setVisibility(View.GONE);
            }
        }
        // Assumes view_line's parent gives it MarginLayoutParams, or the cast throws. Margins are
        // set on every bind because recycled rows keep those of their previous position.
        ViewGroup.MarginLayoutParams marginLayoutParams= (ViewGroup.MarginLayoutParams) holder.view_line.getLayoutParams();
        if(position==mDatas.size()-1){
            //最后一项的分割线不留边距
            marginLayoutParams.leftMargin=0;
            marginLayoutParams.rightMargin=0;
        }else{
            // 15 dp on each side is converted to pixels for the current screen density.
            marginLayoutParams.leftMargin= DensityUtil.dip2px(mContext,15);
            marginLayoutParams.rightMargin=DensityUtil.dip2px(mContext,15);
        }
        return convertView;
    }

    /**
     * Its fields are filled by ButterKnife.bind through the generated
     * ActivityListAdapter$ViewHolder_ViewBinding.
     */
    class ViewHolder {
        @BindView(R.id.iv_activity_icon)
        ImageView iv_activity_icon;

        @BindView(R.id.tv_activity_title)
        TextView tv_activity_title;

        @BindView(R.id.tv_activity_status)
        TextView tv_activity_status;

        @BindView(R.id.tv_remain_days)
        TextView tv_remain_days;

        @BindView(R.id.rl_status)
        RelativeLayout rl_status;

        @BindView(R.id.view_line)
        View view_line;


        public ViewHolder(View convertView){
            ButterKnife.bind(this,convertView);
        }
    }
}
