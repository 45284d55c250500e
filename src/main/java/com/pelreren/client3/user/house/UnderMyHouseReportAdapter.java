/*
 * Binds a list of report records to rows of the item_order layout. Each getView call reuses or
 * inflates a row, then processData fills the content, service name, status label, amount and
 * selection icon, and processDealBtn chooses at most one action button and routes its click to
 * ReortItemOnClickListener. Each record's status string drives both the label and the action. In
 * edit mode the selection icon is visible; tapping it flips that record's chose flag, recounts the
 * chosen records for OnItemChoseListener and redraws the list. Callers share mDatas through the
 * constructor, setResult and getResult.
 */
package com.pelreren.client3.user.house;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelreren.base.BaseActivity;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.user.model.ReportForMeResult;

import java.util.ArrayList;
import java.util.List;

public class UnderMyHouseReportAdapter extends BaseAdapter {

    private static final String TAG = UnderMyHouseReportAdapter.class.getName();
    private BaseActivity mContext;
    /**
     * Backing list, held by reference, so getResult returns this same object. It may be null,
     * which getCount reads as an empty list.
     */
    private ArrayList<ReportForMeResult.ReportForMeInfo> mDatas;
    private ReortItemOnClickListener mReortItemOnClickListener;

    private OnItemChoseListener onItemChoseListener;
    /**
     * When true, every bound row shows img_chose; processData reads this flag on each bind.
     */
    private boolean isEdit;

    public void setOnItemChoseListener(OnItemChoseListener onItemChoseListener) {
        this.onItemChoseListener = onItemChoseListener;
    }

    /**
     * Redraws all rows so the selection icons appear or hide at once.
     */
    public void setIsEdit(boolean isEdit) {
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }

    public boolean isEdit() {
        return isEdit;
    }


    public UnderMyHouseReportAdapter(BaseActivity mContext, ArrayList<ReportForMeResult.ReportForMeInfo> mDatas, ReortItemOnClickListener mReortItemOnClickListener) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        this.mReortItemOnClickListener = mReortItemOnClickListener;
    }

    /**
     * Swaps in the given list rather than copying it; passing null leaves the adapter empty.
     */
    public void setResult(ArrayList<ReportForMeResult.ReportForMeInfo> list) {
        this.mDatas = list;
        this.notifyDataSetChanged();
    }

    /**
     * Appends to the current list, so mDatas must be non-null when this is called.
     */
    public void addDatas(List<ReportForMeResult.ReportForMeInfo> mDatas) {
        this.mDatas.addAll(mDatas);
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public ReportForMeResult.ReportForMeInfo getItem(int position) {
        return mDatas == null ? null : mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position; the record is only logged.
        if (mDatas != null) {
            Log.i(TAG, "getItemId: " + mDatas.get(position));
        }
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // View-holder reuse: a new row inflates item_order and stores its holder in the tag, while
        // a recycled row reads the holder back from that tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_order, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both steps rewrite the row's views, because a recycled row still carries the previous
        // record's text, visibility and listeners.
        processData(position, holder);
        processDealBtn(position, holder);
        return convertView;
    }

    /**
     * Caches the row's child views, so findViewById runs only once per inflated row.
     */
    static class ViewHolder {
        public TextView tv_report_content;//保修内容
        public TextView tv_title_view;
        public TextView tv_title_mark;
        public TextView tv_order_deal;
        public View v_line;
        public ImageView img_chose;
        //金额
        public TextView money_num;

        ViewHolder(View view) {
            tv_report_content = view.findViewById(R.id.tv_report_content);
            tv_title_view = view.findViewById(R.id.tv_title_view);
            tv_title_mark = view.findViewById(R.id.tv_title_mark);
            money_num = view.findViewById(R.id.money_num);
            tv_order_deal = view.findViewById(R.id.tv_order_deal);
            v_line = view.findViewById(R.id.v_line);
            img_chose = view.findViewById(R.id.img_chose);
        }
    }

    private void processData(final int position, ViewHolder holder) {
        holder.img_chose.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        ReportForMeResult.ReportForMeInfo reportForMeInfo = mDatas.get(position);
        holder.tv_report_content.setText(reportForMeInfo.getContent());
        holder.tv_title_view.setText(reportForMeInfo.getServiceName());
        holder.tv_title_mark.setText(getStatusString(reportForMeInfo.getStatus()));
        // Only status "18" shows the amount line. For example, a confirm price of 50 is shown
        // after the label text; every other status hides the line, so a recycled row keeps no old
        // amount.
        if ("18".equals(reportForMeInfo.getStatus())) {
            holder.money_num.setText("工单金额 ￥" + reportForMeInfo.getConfirmPrice());
            holder.money_num.setVisibility(View.VISIBLE);
        } else {
            holder.money_num.setVisibility(View.GONE);
        }
        // Statuses "00" and "10" get the grey color_999 label; all others get colorPrimary.
        if ("00".equals(reportForMeInfo.getStatus()) || "10".equals(reportForMeInfo.getStatus())) {
            holder.tv_title_mark.setTextColor(mContext.getResources().getColor(R.color.color_999));
        } else {
            holder.tv_title_mark.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
        }

        // The listener is replaced on each bind and captures the position, so it acts on the
        // record this row shows now. After the flip it counts chosen flags across the whole list.
        // For example, with two rows already chosen, tapping a third reports 3. The redraw then
        // updates the icon below.
        holder.img_chose.setOnClickListener(v -> {
            mDatas.get(position).chose = !mDatas.get(position).chose;
            if (onItemChoseListener != null) {
                int count = 0;
                for (int i = 0; i < mDatas.size(); i++) {
                    if (mDatas.get(i).chose) {
                        count++;
                    }
                }
                onItemChoseListener.OnItemChose(count);
            }
            notifyDataSetChanged();
        });
        // The icon follows the record's chose flag, so a selection survives scrolling and row
        // recycling.
        holder.img_chose.setImageResource(mDatas.get(position).chose ?
                R.mipmap.icon_addr_selected : R.mipmap.icon_addr_unselected);
    }


    /**
     * Returns the live list, chose flags included, so a caller can pick out the selected records.
     */
    public ArrayList<ReportForMeResult.ReportForMeInfo> getResult() {
        return mDatas;
    }

    /**
     * Status codes "01" to "03" share one label, and "08" and "09" share another. Any code not
     * listed, including "04" or null, gets the fallback label.
     */
    private String getStatusString(String status) {

        if ("00".equals(status)) {
            return "已取消";
        } else if ("01".equals(status)) {
            return "待接单";
        } else if ("02".equals(status)) {
            return "待接单";
        } else if ("03".equals(status)) {
            return "待接单";
        } else if ("05".equals(status)) {
            return "已接单";
        } else if ("06".equals(status)) {
            return "处理中";
        } else if ("07".equals(status)) {
            return "暂停中";
        } else if ("08".equals(status)) {
            return "待评价";
        } else if ("09".equals(status)) {
            return "待评价";
        } else if ("18".equals(status)) {
            return "待付款";
        } else if ("10".equals(status)) {
            return "已评价";
        } else {
            return "未知";
        }
    }

    /**
     * The action is offered only when the current user reported the record, or when the reporter
     * type is "03" and the record's userId equals the current user. The current user id is turned
     * into a string with + "" before it is compared.
     */
    private void processDealBtn(final int position, final ViewHolder holder) {
        ReportForMeResult.ReportForMeInfo reportForMeInfo = mDatas.get(position);
        if (mDatas.get(position).getReportUserId().equals(SelletorApplication.Instance().getUserInfo().getUserId() + "") ||
                ("03".equals(mDatas.get(position).getReportUserType()) && mDatas.get(position).getUserId() != null && mDatas.get(position).getUserId().equals(SelletorApplication.Instance().getUserInfo().getUserId() + ""))) {
            // "02" and "03" offer cancelling, "08" and "09" offer commenting, and "18" offers
            // paying. Every other status hides the button.
            switch (reportForMeInfo.getStatus()) {
                case "00":
                    holder.tv_order_deal.setVisibility(View.GONE);
                    break;
                case "01":
                    holder.tv_order_deal.setVisibility(View.GONE);
                    break;
                case "02":
                    holder.tv_order_deal.setText("取消报事");
                    holder.tv_order_deal.setVisibility(View.VISIBLE);
                    break;
                case "03":
                    holder.tv_order_deal.setText("取消报事");
                    holder.tv_order_deal.setVisibility(View.VISIBLE);
                    break;
                case "04":
                    holder.tv_order_deal.setVisibility(View.GONE);
                    break;
                case "05":
                    holder.tv_order_deal.setVisibility(View.GONE);
                    break;
                case "06":
                    holder.tv_order_deal.setVisibility(View.GONE);
                    break;
                case "07":
                    holder.tv_order_deal.setVisibility(View.GONE);
                    break;
                case "08":
                    holder.tv_order_deal.setText("去评价");
                    holder.tv_order_deal.setVisibility(View.VISIBLE);
                    break;
                case "09":
                    holder.tv_order_deal.setText("去评价");
                    holder.tv_order_deal.setVisibility(View.VISIBLE);
                    break;
                case "10":
                    holder.tv_order_deal.setVisibility(View.GONE);
                    break;
                case "18":
                    holder.tv_order_deal.setText("去支付");
                    holder.tv_order_deal.setVisibility(View.VISIBLE);
                    break;
                default:
                    holder.tv_order_deal.setVisibility(View.GONE);
                    break;
            }
            // The divider follows the button, so a hidden button leaves no stray line.
            if (holder.tv_order_deal.getVisibility() == View.GONE) {
                holder.v_line.setVisibility(View.GONE);
            } else {
                holder.v_line.setVisibility(View.VISIBLE);
            }

        } else {
            holder.tv_order_deal.setVisibility(View.GONE);
        }

        // The click is routed by the button's current text, so the labels set above and these
        // cases must match exactly. Any other text does nothing.
        holder.tv_order_deal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String dealText = holder.tv_order_deal.getText().toString();
                switch (dealText) {
                    case "取消报事":
                        // Only the cancel callback also receives the row position.
                        mReortItemOnClickListener.setOrderCancelOnClick(position, mDatas.get(position));
                        break;
                    case "去评价":
                        mReortItemOnClickListener.setCommentOnClick(mDatas.get(position));
                        break;
                    case "去支付":
                        mReortItemOnClickListener.setPayForOnClick(mDatas.get(position));
                        break;
                }
            }
        });
    }

    /**
     * Callbacks for the three row actions. They are called without a null check, so the
     * constructor must be given a listener.
     */
    interface ReortItemOnClickListener {
        void setPayForOnClick(ReportForMeResult.ReportForMeInfo reportForMeInfo);

        void setCommentOnClick(ReportForMeResult.ReportForMeInfo reportForMeInfo);

        void setOrderCancelOnClick(int position, ReportForMeResult.ReportForMeInfo reportForMeInfo);
    }

    /**
     * Receives the number of chosen records after each toggle.
     */
    interface OnItemChoseListener {
        void OnItemChose(int size);
    }
}
