/*
 * Draws each step of a report's process timeline as a RecyclerView row. Position 0 is styled as
 * the current step and the other rows as past steps, and the connecting lines are trimmed at both
 * ends. Each row shows a status label mapped from the step's code, the description and a trimmed
 * timestamp. An avatar appears for every status except 01, a price line for 08, 16 and 18, a strip
 * of tappable images when URLs exist, and a rating for status 10.
 */
package com.pelreren.client3.report;

import com.pelreren.client3.R;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.client3.report.model.ReportDetailInfo;
import com.pelreren.lib3.util.StringUtil;
import com.pelreren.lib3.view.CircleImageView;
import com.pelreren.lib3.view.RatingBarView;
import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter;
import com.pelreren.lib3.view.baserecyclerview.BaseViewHolder;
import com.pelreren.lib3.view.imageloader.loader.ImageLoader;
import com.pelreren.lib3.view.picselect.PicShowActivity;

import java.util.ArrayList;
import java.util.List;

public class ReportProcessListAdapter extends BaseQuickAdapter<ReportDetailInfo.ProcessInfo, BaseViewHolder> {

    public ReportProcessListAdapter(int layoutResId, List<ReportDetailInfo.ProcessInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportDetailInfo.ProcessInfo item) {
        // The top row is the current step, so it gets the current color, the current dot and no
        // line above it. Every other row is set back to past styling because holders are reused.
        if (helper.getAdapterPosition() == 0) {
            helper.setBackgroundRes(R.id.v_process_dot, R.drawable.bg_process_dot_current)
                    .setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.color_step_current))
                    .setTextColor(R.id.tv_content, mContext.getResources().getColor(R.color.color_step_current))
                    .setTextColor(R.id.tv_pay_money, mContext.getResources().getColor(R.color.color_step_current))
                    .setVisible(R.id.v_process_line_up, false);
        } else {
            helper.setBackgroundRes(R.id.v_process_dot, R.drawable.bg_process_dot_past)
                    .setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.color_step_past))
                    .setTextColor(R.id.tv_content, mContext.getResources().getColor(R.color.color_step_past))
                    .setTextColor(R.id.tv_pay_money, mContext.getResources().getColor(R.color.color_step_past))
                    .setVisible(R.id.v_process_line_up, true);
        }

        // The last row hides its divider and the line below it, which ends the timeline; both
        // branches set these views so that a reused holder does not keep stale state.
        if (helper.getAdapterPosition() == getData().size() - 1) {
            helper.setVisible(R.id.v_process_divider, false)
                    .setGone(R.id.v_process_line_down, false);
        } else {
            helper.setVisible(R.id.v_process_divider, true)
                    .setGone(R.id.v_process_line_down, true);
        }

        // A timestamp longer than 16 characters keeps only its first 16, so a 19-character value
        // loses its last 3. Null or empty dates pass through unchanged.
        helper.setText(R.id.tv_status, getStatusDesc(item.getStatus()))
                .setText(R.id.tv_content, item.getDescription())
                .setText(R.id.tv_process_time, TextUtils.isEmpty(item.getCreateDate()) ? item.getCreateDate() : (item.getCreateDate().length() > 16 ? (item.getCreateDate().substring(0, 16)) : item.getCreateDate()));

        CircleImageView imgView = (CircleImageView) helper.getView(R.id.iv_user_img);
        // getStatus must not be null here; steps with status 01 show no avatar, and other steps
        // load one with the user picture as placeholder and error image.
        if (!item.getStatus().equals("01")) {
            imgView.setVisibility(View.VISIBLE);
            ImageLoader.with(mContext)
                    .url(StringUtil.checkUrlProfix(item.getUserImgUrl()))
                    .placeholder(R.mipmap.user_picture)
                    .error(R.mipmap.user_picture)
                    .into(imgView);
        } else {
            imgView.setVisibility(View.GONE);
        }

        //工单金额
        if (item.getStatus().equals("08") || item.getStatus().equals("18") || item.getStatus().equals("16")) {
            TextView price = (TextView) helper.getView(R.id.tv_pay_money);
            // The price must parse as a number, and a zero or negative price hides the line.
            // Statuses 08 and 16 show just the amount in yuan, while 18 adds a request to pay.
            if (Double.parseDouble(item.getPrice()) <= 0) {
                price.setVisibility(View.GONE);
            } else {
                price.setVisibility(View.VISIBLE);
                price.setText("工单金额: " + item.getPrice() + (item.getStatus().equals("08") || item.getStatus().equals("16") ? "元" : "元,请支付"));
            }
        } else {
            // setGone with false hides the view, so the price line stays hidden for every other
            // status.
            helper.setGone(R.id.tv_pay_money, false);
        }

        //图片处理
        RecyclerView imgRecyclerView = (RecyclerView) helper.getView(R.id.rv_img_list);
        // Image URLs come as one comma-separated string; each bind builds a new horizontal layout
        // manager and adapter for the strip.
        if (!TextUtils.isEmpty(item.getImgUrl())) {
            imgRecyclerView.setVisibility(View.VISIBLE);
            // Declared final so that the click listener can hand this same list to the viewer.
            final ArrayList<String> imgList = StringUtil.stringToHttpImgsArrayList(item.getImgUrl(), ",");
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            imgRecyclerView.setLayoutManager(layoutManager);
            ReportDetailImageAdapter reportDetailImageAdapter = new ReportDetailImageAdapter(R.layout.item_evaluation_pic, imgList);
            imgRecyclerView.setAdapter(reportDetailImageAdapter);

            reportDetailImageAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    // Opens the picture viewer at the tapped image's index within this step's
                    // list.
                    Intent i = new Intent(mContext, PicShowActivity.class);
                    i.putExtra("picList", imgList);
                    i.putExtra("index", position);
                    mContext.startActivity(i);
                }
            });
        } else {
            imgRecyclerView.setVisibility(View.GONE);
        }

        //评分
        RatingBarView recyDetailProcessItemRatingBar = (RatingBarView) helper.getView(R.id.recy_detail_process_item_rating_bar);
        // The rating shows only for status 10 with a score whose integer part is above zero; 0.5
        // truncates to 0 and stays hidden, while 3.5 is passed to setMark as 3.5.
        if ("10".equals(item.getStatus()) && !TextUtils.isEmpty(item.getScore()) && Float.valueOf(item.getScore()).intValue() > 0) {
            recyDetailProcessItemRatingBar.setVisibility(View.VISIBLE);
            recyDetailProcessItemRatingBar.setMark(Float.parseFloat(item.getScore()));
        } else {
            recyDetailProcessItemRatingBar.setVisibility(View.GONE);
        }
    }

    /**
     * Maps a status code to a localized label. Null, empty and unlisted codes get the
     * unknown-status label, and 02/03 and 08/16 share labels.
     */
    private String getStatusDesc(String status) {
        String statusDes = "";
        if (TextUtils.isEmpty(status)) {
            return mContext.getString(R.string.unknown_status);
        }
        switch (status) {
            case "00":
                statusDes = mContext.getString(R.string.order_has_canceled);
                break;
            case "01":
                statusDes = mContext.getString(R.string.order_wait_confirm);
                break;
            case "02":
                statusDes = mContext.getString(R.string.order_progressing);
                break;
            case "03":
                statusDes = mContext.getString(R.string.order_progressing);
                break;
            case "05":
                statusDes = mContext.getString(R.string.order_complete);
                break;
            case "06":
                statusDes = mContext.getString(R.string.order_wait_balance);
                break;
            case "07":
                statusDes = mContext.getString(R.string.order_has_reject);
                break;
            case "08":
                statusDes = mContext.getString(R.string.order_repair_ready);
                break;
            case "09":
                statusDes = mContext.getString(R.string.order_repair_begin);
                break;
            case "10":
                statusDes = mContext.getString(R.string.order_completed_and_evaluated);
                break;
            case "16":
                statusDes = mContext.getString(R.string.order_repair_ready);
                break;
            case "18":
                statusDes = mContext.getString(R.string.order_wait_payment);
                break;
            case "C1":
                statusDes = mContext.getString(R.string.order_wait_again_calculate);
                break;
            default:
                statusDes = mContext.getString(R.string.unknown_status);
                break;
        }
        return statusDes;
    }

}
