package com.pelreren.client3.report;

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

/**
 * Shows a report's process steps as a vertical timeline. The first and last rows are styled
 * differently from the rest.
 */
public class ReportProcessListAdapter extends BaseQuickAdapter<ReportDetailInfo.ProcessInfo, BaseViewHolder> {

    public ReportProcessListAdapter(int layoutResId, List<ReportDetailInfo.ProcessInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportDetailInfo.ProcessInfo item) {
        // The first row gets its own background and text colours. Every other row shares the
        // second style.
        if (helper.getAdapterPosition() == 0) {
            helper.setBackgroundRes(2131300870, 2131232150)
                    .setTextColor(2131300519, mContext.getResources().getColor(2131099729))
                    .setTextColor(2131299674, mContext.getResources().getColor(2131099729))
                    .setTextColor(2131300267, mContext.getResources().getColor(2131099729))
                    .setVisible(2131300887, false);
        } else {
            helper.setBackgroundRes(2131300870, 2131232149)
                    .setTextColor(2131300519, mContext.getResources().getColor(2131099752))
                    .setTextColor(2131299674, mContext.getResources().getColor(2131099752))
                    .setTextColor(2131300267, mContext.getResources().getColor(2131099752))
                    .setVisible(2131300887, true);
        }

        // The last row hides one view and removes another, which ends the timeline below it.
        if (helper.getAdapterPosition() == getData().size() - 1) {
            helper.setVisible(2131300883, false)
                    .setGone(2131300869, false);
        } else {
            helper.setVisible(2131300883, true)
                    .setGone(2131300869, true);
        }

        // The create date is cut to 16 characters: "yyyy-MM-dd HH:mm:ss" becomes "yyyy-MM-dd
        // HH:mm". Null, empty or shorter values pass through unchanged.
        helper.setText(2131300519, getStatusDesc(item.getStatus()))
                .setText(2131299674, item.getDescription())
                .setText(2131300319, TextUtils.isEmpty(item.getCreateDate()) ? item.getCreateDate() : (item.getCreateDate().length() > 16 ? (item.getCreateDate().substring(0, 16)) : item.getCreateDate()));

        CircleImageView imgView = (CircleImageView) helper.getView(2131297813);
        // Status must not be null here, because it is dereferenced in this check and in the ones
        // below. Status "01" shows no avatar.
        if (!item.getStatus().equals("01")) {
            imgView.setVisibility(View.VISIBLE);
            ImageLoader.with(mContext)
                    .url(StringUtil.checkUrlProfix(item.getUserImgUrl()))
                    .placeholder(2131624550)
                    .error(2131624550)
                    .into(imgView);
        } else {
            imgView.setVisibility(View.GONE);
        }

        //工单金额
        if (item.getStatus().equals("08") || item.getStatus().equals("18") || item.getStatus().equals("16")) {
            TextView price = (TextView) helper.getView(2131300267);
            if (Double.parseDouble(item.getPrice()) <= 0) {
                price.setVisibility(View.GONE);
            } else {
                price.setVisibility(View.VISIBLE);
                price.setText("工单金额: " + item.getPrice() + (item.getStatus().equals("08") || item.getStatus().equals("16") ? "元" : "元,请支付"));
            }
        } else {
            helper.setGone(2131300267, false);
        }

        //图片处理
        RecyclerView imgRecyclerView = (RecyclerView) helper.getView(2131298945);
        if (!TextUtils.isEmpty(item.getImgUrl())) {
            imgRecyclerView.setVisibility(View.VISIBLE);
            // The comma-separated URLs are split into a list. A tap opens PicShowActivity with the
            // whole list and the tapped index.
            final ArrayList<String> imgList = StringUtil.stringToHttpImgsArrayList(item.getImgUrl(), ",");
            // A new layout manager and image adapter are set on every bind, replacing any left
            // from a recycled row.
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            imgRecyclerView.setLayoutManager(layoutManager);
            ReportDetailImageAdapter reportDetailImageAdapter = new ReportDetailImageAdapter(2131493160, imgList);
            imgRecyclerView.setAdapter(reportDetailImageAdapter);

            reportDetailImageAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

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
        RatingBarView recyDetailProcessItemRatingBar = (RatingBarView) helper.getView(2131298478);
        // The rating appears only for status 10 with a score whose integer part is above 0. "0.5"
        // hides it; "3.5" shows 3.5. The score must parse as a float.
        if ("10".equals(item.getStatus()) && !TextUtils.isEmpty(item.getScore()) && Float.valueOf(item.getScore()).intValue() > 0) {
            recyDetailProcessItemRatingBar.setVisibility(View.VISIBLE);
            recyDetailProcessItemRatingBar.setMark(Float.parseFloat(item.getScore()));
        } else {
            recyDetailProcessItemRatingBar.setVisibility(View.GONE);
        }
    }

    /**
     * Null, empty and unknown codes all get the default label. 02 and 03 share a label, as do 08
     * and 16.
     */
    private String getStatusDesc(String status) {
        String statusDes = "";
        if (TextUtils.isEmpty(status)) {
            return mContext.getString(2131822221);
        }
        switch (status) {
            case "00":
                statusDes = mContext.getString(2131822195);
                break;
            case "01":
                statusDes = mContext.getString(2131822218);
                break;
            case "02":
                statusDes = mContext.getString(2131822193);
                break;
            case "03":
                statusDes = mContext.getString(2131822193);
                break;
            case "05":
                statusDes = mContext.getString(2131822191);
                break;
            case "06":
                statusDes = mContext.getString(2131822194);
                break;
            case "07":
                statusDes = mContext.getString(2131822213);
                break;
            case "08":
                statusDes = mContext.getString(2131822222);
                break;
            case "09":
                statusDes = mContext.getString(2131822212);
                break;
            case "10":
                statusDes = mContext.getString(2131822206);
                break;
            case "16":
                statusDes = mContext.getString(2131822222);
                break;
            case "18":
                statusDes = mContext.getString(2131822210);
                break;
            case "C1":
                statusDes = mContext.getString(2131822202);
                break;
            default:
                statusDes = mContext.getString(2131822221);
                break;
        }
        return statusDes;
    }

}
