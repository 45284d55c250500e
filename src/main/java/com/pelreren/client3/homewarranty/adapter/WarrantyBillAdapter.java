/*
 * Binds warranty bill rows. convert fills the type, content and appointment time, then maps the
 * two-digit status code to a label and a color. An operate button is set up only for statuses 01,
 * 02 and 07. A click on it calls the listener set through setOnOperateListener to cancel (01, 02)
 * or to evaluate (07), passing the holder's adapter position so the host can find the item.
 */
package com.pelreren.client3.homewarranty.adapter;

import com.pelreren.client3.R;
import android.view.View;
import android.widget.TextView;

import com.pelreren.client3.homewarranty.model.WarrantyBillResult;
import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter;
import com.pelreren.lib3.view.baserecyclerview.BaseViewHolder;

import java.util.List;

public class WarrantyBillAdapter extends BaseQuickAdapter<WarrantyBillResult.WarrantyBillInfo, BaseViewHolder> {

    /**
     * May be null; operate clicks do nothing until a listener is set.
     */
    private OnOperateListener mOnOperateListener;

    public WarrantyBillAdapter(int layoutResId, List<WarrantyBillResult.WarrantyBillInfo> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(final BaseViewHolder holder, final WarrantyBillResult.WarrantyBillInfo item) {
        // The type name is appended to a fixed prefix label.
        holder.setText(R.id.tv_warranty_type, "\u4fdd\u4fee\u7c7b\u578b\uff1a" + item.getWarrantyTypeName())
                .setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_time, item.getAppointmentVisitTime());
        TextView tv_order_status = holder.getView(R.id.tv_order_status);
        tv_order_status.setText(getStrFormStatus(item.getStatus()));
        // Statuses 01, 02, 03 and 07 use the theme color; 08, 09, 00, null and any other code use
        // the past-text color.
        if ("01".equals(item.getStatus()) || "02".equals(item.getStatus()) || "03".equals(item.getStatus()) || "07".equals(item.getStatus())) {
            tv_order_status.setTextColor(mContext.getResources().getColor(R.color.color_theme));
        } else {
            tv_order_status.setTextColor(mContext.getResources().getColor(R.color.color_process_text_past));
        }
        // Only 01, 02 and 07 reach this branch; for example, status 03 gets a theme-colored label
        // but takes the other branch for ll_operate.
        if ("01".equals(item.getStatus()) || "02".equals(item.getStatus()) || "07".equals(item.getStatus())) {
            holder.setGone(R.id.ll_operate, true);
            TextView tv_operation = holder.getView(R.id.tv_operate);
            // Cancel style for 01 and 02 and evaluate style for 07; text, color and background are
            // all reset so a recycled row does not keep the other style.
            if ("01".equals(item.getStatus()) || "02".equals(item.getStatus())) {
                tv_operation.setText("\u53d6\u6d88\u7533\u8bf7");
                tv_operation.setTextColor(mContext.getResources().getColor(R.color.color_process_text_past));
                tv_operation.setBackgroundResource(R.drawable.bg_warranty_operate_cancel);
            } else {
                tv_operation.setText("\u7acb\u5373\u8bc4\u4ef7");
                tv_operation.setTextColor(mContext.getResources().getColor(R.color.color_theme));
                tv_operation.setBackgroundResource(R.drawable.bg_warranty_operate_evaluate);
            }
            // A fresh listener is attached on every bind because rows are reused. It re-reads the
            // status and takes getAdapterPosition at click time, so the position reflects the list
            // as it is when tapped.
            tv_operation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if ("01".equals(item.getStatus()) || "02".equals(item.getStatus())) {
                        if (mOnOperateListener != null) {
                            mOnOperateListener.onCancelClick(holder.getAdapterPosition());
                        }
                    } else {
                        if (mOnOperateListener != null) {
                            mOnOperateListener.onEvaluateClick(holder.getAdapterPosition());
                        }
                    }
                }
            });
        } else {
            holder.setGone(R.id.ll_operate, false);
        }
    }

    public void setOnOperateListener(OnOperateListener onOperateListener) {
        mOnOperateListener = onOperateListener;
    }

    /**
     * 01 and 02 return the same label, and any unlisted code, including null, falls through to the
     * final label.
     */
    private String getStrFormStatus(String status) {
        if ("01".equals(status)) {
            return "\u5f85\u63a5\u5355";
        } else if ("02".equals(status)) {
            return "\u5f85\u63a5\u5355";
        } else if ("03".equals(status)) {
            return "\u5904\u7406\u4e2d";
        } else if ("07".equals(status)) {
            return "\u5f85\u8bc4\u4ef7";
        } else if ("08".equals(status)) {
            return "\u5df2\u5b8c\u6210";
        } else if ("09".equals(status)) {
            return "\u5df2\u5173\u95ed";
        } else if ("00".equals(status)) {
            return "\u5df2\u53d6\u6d88";
        }
        return "\u672a\u77e5";
    }

    public interface OnOperateListener {
        void onCancelClick(int pos);

        void onEvaluateClick(int pos);
    }
}
