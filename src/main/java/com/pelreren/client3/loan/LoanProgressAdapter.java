/*
 * Binds a list of LoanProgressItem steps to rows of abc_item_progress, filling each row's three
 * text views with the item's deal note, process tip and create date. The row at position 0 is
 * styled as the current step: it gets a 24dp top margin, red text and an icon from
 * getDrawableCurrentIcon. Every later row gets the default colours and an icon from
 * getDrawableIcon. Both icon methods key on the same deal status codes. A dashed connector is
 * shown under every row except the last.
 */
package com.pelreren.client3.loan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelreren.client3.R;
import com.pelreren.client3.loan.model.LoanProgressItem;
import com.pelreren.lib3.util.DensityUtil;
import com.pelreren.lib3.view.DashView;

import java.util.List;

public class LoanProgressAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * The caller's list is kept by reference, and getCount and getView read it on every call, so
     * changes appear once the list view is told the data changed.
     */
    private List<LoanProgressItem> mDatas;

    public LoanProgressAdapter(Context context, List<LoanProgressItem> datas) {
        this.mContext = context;
        this.mDatas = datas;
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
        // Row ids are just positions, so they say nothing stable about an item once the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and its child lookups are cached in a ViewHolder tag; a recycled
        // convertView reuses that holder without any findViewById calls.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.abc_item_progress, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_audit_status.setText(mDatas.get(position).getDealNote());
        holder.tv_audit_info.setText(mDatas.get(position).getDealProcessTip());
        holder.tv_audit_date.setText(mDatas.get(position).getCreateDate());
        // The root's margin params are edited in place. Because rows are recycled, both branches
        // must set topMargin, all three colours and the icon, or a row reused from position 0
        // would keep the red style and the 24dp gap.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.ll_root.getLayoutParams();
        if (position == 0) {
            layoutParams.topMargin=DensityUtil.dip2px(mContext,24f);
            holder.tv_audit_status.setTextColor(mContext.getResources().getColor(R.color.default_red_color));
            holder.tv_audit_info.setTextColor(mContext.getResources().getColor(R.color.default_red_color));
            holder.tv_audit_date.setTextColor(mContext.getResources().getColor(R.color.default_red_color));
            holder.iv_item_icon.setImageResource(getDrawableCurrentIcon(mDatas.get(position).getDealStatus()));
        } else {
            layoutParams.topMargin=DensityUtil.dip2px(mContext,0f);
            holder.tv_audit_status.setTextColor(mContext.getResources().getColor(R.color.default_text_color));
            holder.tv_audit_info.setTextColor(mContext.getResources().getColor(R.color.default_text_sub_color));
            holder.tv_audit_date.setTextColor(mContext.getResources().getColor(R.color.default_text_sub_color));
            holder.iv_item_icon.setImageResource(getDrawableIcon(mDatas.get(position).getDealStatus()));
        }
        // With a single item, position 0 is also the last, so that row is styled as current and
        // shows no dash line.
        if (position==mDatas.size()-1) {
            holder.dashline.setVisibility(View.GONE);
        }else{
            holder.dashline.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /**
     * Maps a deal status code to the icon for a past step. A null status makes the String switch
     * throw NullPointerException, and any code not listed returns 0 rather than a drawable id.
     */
    private int getDrawableIcon(String status) {
        switch (status) {
            case "00"://起始状态   没有
                return R.drawable.abc_icon_step_nornal;
            case "01"://初审提交   时钟
                return R.drawable.abc_icon_step_shenhe;
            case "02"://风控审批   审核
                return R.drawable.abc_icon_step_shenpi;
            case "03"://风控拒绝   ×
                return R.drawable.abc_icon_step_refuse;
            case "04"://风控同意   ✓
                return R.drawable.abc_icon_step_sucess;
            case "05"://额度确认   ￥
                return R.drawable.abc_icon_step_nornal;
            case "06"://实例化    ￥
                return R.drawable.abc_icon_step_nornal;
            case "07"://未实例化   ✓
                return R.drawable.abc_icon_step_sucess;
            case "08"://已撤销     ✓
                return R.drawable.abc_icon_step_sucess;
            case "09"://重新提交   重试
                return R.drawable.abc_icon_step_reApply;
            default:
                return 0;
        }
    }
    /**
     * Uses the same codes as getDrawableIcon but for the current step. Codes 01 to 04, 07 and 08
     * get the current-variant icons, while 00, 05, 06 and 09 return the same drawables as the
     * past-step map.
     */
    private int getDrawableCurrentIcon(String status) {
        switch (status) {
            case "00"://起始状态   没有
                return R.drawable.abc_icon_step_nornal;
            case "01"://初审提交   时钟
                return R.drawable.abc_icon_step_current_suspend;
            case "02"://风控审批   审核
                return R.drawable.abc_icon_step_current_shenhe;
            case "03"://风控拒绝   ×
                return R.drawable.abc_icon_step_current_refuse;
            case "04"://风控同意   ✓
                return R.drawable.abc_icon_step_current_sucess;
            case "05"://额度确认   ￥
                return R.drawable.abc_icon_step_nornal;
            case "06"://实例化    ￥
                return R.drawable.abc_icon_step_nornal;
            case "07"://未实例化   ✓
                return R.drawable.abc_icon_step_current_sucess;
            case "08"://已撤销     ✓
                return R.drawable.abc_icon_step_current_sucess;
            case "09"://重新提交   重试
                return R.drawable.abc_icon_step_reApply;
            default:
                return 0;
        }
    }

    /**
     * Caches the six child views found once per inflated row, so binding a recycled row only sets
     * values.
     */
    static class ViewHolder {
        LinearLayout ll_root;
        ImageView iv_item_icon;
        TextView tv_audit_status;
        TextView tv_audit_info;
        TextView tv_audit_date;
        DashView dashline;

        public ViewHolder(View view) {
            ll_root = (LinearLayout) view.findViewById(R.id.ll_root);
            dashline = (DashView) view.findViewById(R.id.dash_line);
            iv_item_icon = (ImageView) view.findViewById(R.id.iv_item_icon);
            tv_audit_status = (TextView) view.findViewById(R.id.tv_audit_status);
            tv_audit_info = (TextView) view.findViewById(R.id.tv_audit_info);
            tv_audit_date = (TextView) view.findViewById(R.id.tv_audit_date);
        }
    }
}
