/*
 * Renders ReportInfo work orders as list rows, reusing inflated rows through a ViewHolder kept in
 * each view's tag. Each bind fills the content, service name, a status label mapped from the
 * two-digit status code and the message, and shows an amount only for status "18". It also sets an
 * action button whose label depends on the status. A tap on that button is routed by its label to
 * the ReortItemOnClickListener given to the constructor. The list is held by reference, so callers
 * that edit it must call notifyDataSetChanged.
 */
package com.pelreren.client3.report;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelreren.client3.R;
import com.pelreren.client3.report.model.ReportInfo;

import java.util.ArrayList;

public class ReportOrderAdater extends BaseAdapter {
    private Context context;
    /**
     * Backing list shared with the caller. null yields zero rows.
     */
    private ArrayList<ReportInfo> result;

    public ArrayList<ReportInfo> getResult() {
        return result;
    }
    private  ReortItemOnClickListener  mReortItemOnClickListener;


    public ReportOrderAdater(Context context, ArrayList<ReportInfo> result,  ReortItemOnClickListener mReortItemOnClickListener) {
        this.context = context;
        this.result = result;
        this.mReortItemOnClickListener = mReortItemOnClickListener;
    }

    public void setResult(ArrayList<ReportInfo> result) {
        this.result = result;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return result == null ? 0 : result.size();
    }

    @Override
    public Object getItem(int position) {
        return result.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids change when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_resport_order, null);
            holder = new ViewHolder(convertView);
            // Storing the holder in the tag lets recycled rows skip the findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Both steps run on every bind, because a recycled row still carries the previous item's
        // text and visibility.
        processData(position, holder);
        processDealBtn(position, holder);

        return convertView;
    }

    private void processDealBtn(final int position, final ViewHolder holder) {
        String status = result.get(position).getStatus();
        // Hiding first means every status without an action, including unknown codes, leaves the
        // button hidden. For example, "08" shows it with the review label, while "05" leaves it
        // hidden.
        holder.tv_order_deal.setVisibility(View.GONE);
        if ("00".equals(status)||"01".equals(status)) {// 00:已取消 01:待接单，无操作按钮
        } else if ("02".equals(status) || "03".equals(status)) {// 02/03:待接单
            holder.tv_order_deal.setText("取消报事");
            holder.tv_order_deal.setVisibility(View.VISIBLE);
        } else if ("05".equals(status)
                || "06".equals(status)
                || "07".equals(status)) {//05:已接单 06:处理中 07:暂停中，无操作按钮
        } else if ("08".equals(status)
                || "09".equals(status)) {//08/09:待评价
            holder.tv_order_deal.setText("去评价");
            holder.tv_order_deal.setVisibility(View.VISIBLE);
        } else if("10".equals(status)){
            // 10:已评价，无操作按钮
        }

        // Replaced on every bind, so the captured position always belongs to the row now shown.
        // The action is chosen by the button's text, so the labels set above must match these case
        // strings exactly.
        holder.tv_order_deal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String action = holder.tv_order_deal.getText().toString();

                // Nothing is dispatched when the list is null or empty.
                if (null != result && result.size() >= 1) {
                    switch (action) {
                        case "去评价":
                            mReortItemOnClickListener.setCommentOnClick(result.get(position));
                            break;
                        case "取消报事":
                            // Cancel also passes the position, so the receiver can find the row.
                            mReortItemOnClickListener.setOrderCancelOnClick(position, result.get(position));
                            break;
                        case "去支付":
                            mReortItemOnClickListener.setPayForOnClick(result.get(position));
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }


    private void processData(int position, final ViewHolder holder) {
        ReportInfo itemInfo = result.get(position);
        holder.tv_report_content.setText(itemInfo.getContent());
        holder.tv_title_view.setText(itemInfo.getServiceName());

        holder.tv_title_mark.setText(getStatusString(itemInfo.getStatus()));
        holder.tv_hitn_text.setText(itemInfo.getMsg());
        // Only status "18" shows the amount. For example, a confirmPrice of 120 gives "工单金额 ￥120";
        // every other status hides the field.
        if("18".equals(itemInfo.getStatus())){
            holder.money_num.setText("工单金额 ￥"+itemInfo.getConfirmPrice() );
            holder.money_num.setVisibility(View.VISIBLE);
        }else {
            holder.money_num.setVisibility(View.GONE);
        }
        // Cancelled and reviewed orders use text_color_three, and every other status uses
        // text_color_five.
        if ("00".equals(itemInfo.getStatus())||"10".equals(itemInfo.getStatus())) {//00：已取消 10：已评价
            holder.tv_title_mark.setTextColor(context.getResources().getColor(R.color.text_color_three));
        } else {
            holder.tv_title_mark.setTextColor(context.getResources().getColor(R.color.text_color_five));
        }
    }


    /**
     * Calls equals on the literal, so a null status falls through to "未知" like any unlisted code.
     * "01", "02" and "03" all map to the same label.
     */
    private String getStatusString(String status) {
        if ("00".equals(status)) {
            return "已取消";
        } else if ("01".equals(status)) {
            return "待接单";

        } else if ("02".equals(status) || "03".equals(status)) {
            return "待接单";

        } else if ("05".equals(status)) {
            return "已接单";

        } else if ("06".equals(status)) {
            return "处理中";

        } else if ("07".equals(status)) {
           return "暂停中";

        } else if ("08".equals(status) || "09".equals(status)) {
            return "待评价";

        }else if ("18".equals(status)) {
            return "待付款";

        }else if ("10".equals(status)) {
            return "已评价";
        }else {
            return "未知";
        }
    }
    static class ViewHolder {
        TextView tv_report_content;
        TextView tv_title_view;
        TextView tv_title_mark;
        TextView money_num;
        TextView tv_hitn_text;
        TextView tv_order_deal;

        ViewHolder(View view) {
            this.tv_report_content = (TextView) view.findViewById(R.id.tv_report_content);
            this.tv_title_view = (TextView) view.findViewById(R.id.tv_title_view);
            this.tv_title_mark = (TextView) view.findViewById(R.id.tv_title_mark);
            this.money_num = (TextView) view.findViewById(R.id.money_num);
            this.tv_hitn_text = (TextView) view.findViewById(R.id.tv_hitn_text);
            this.tv_order_deal = (TextView) view.findViewById(R.id.tv_order_deal);
        }
    }

    /**
     * Returns the version name, the UMENG_CHANNEL metadata value, and "model|release". If the
     * package lookup throws, the exception is caught and the slots not yet filled stay null.
     */
    protected String[] initDeviceInfo() {
        String[] info = new String[3];
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            info[0] = packageInfo.versionName;
            ApplicationInfo appInfo = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            info[1] = appInfo.metaData.getString("UMENG_CHANNEL");
            info[2] = Build.MODEL + "|" + Build.VERSION.RELEASE;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return info;

    }


    /**
     * The three row actions the hosting screen must handle. Pay, comment and cancel each receive
     * the row's ReportInfo.
     */
    interface  ReortItemOnClickListener{

        void  setPayForOnClick(ReportInfo data);

        void setCommentOnClick(ReportInfo data);


        void setOrderCancelOnClick(int posion, ReportInfo data);

    }


}
