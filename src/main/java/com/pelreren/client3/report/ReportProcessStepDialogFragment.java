/*
 * Bottom-anchored dialog listing a report's process steps, each with an icon or avatar, a status
 * label, a description, a date, an optional price, images and a rating. The caller must pass the
 * steps through setList before initData runs, because the adapter is built there over whatever
 * list the field then holds. The close button dismisses the dialog.
 */
package com.pelreren.client3.report;

import com.pelreren.client3.R;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelreren.base.BaseDialogFragment;
import com.pelreren.base.adapter.ComAdapter;
import com.pelreren.base.adapter.ComHolder;
import com.pelreren.client3.complain.view.ImageList;
import com.pelreren.client3.report.model.ReportDetailInfo;
import com.pelreren.lib3.util.StringUtil;
import com.pelreren.lib3.view.RatingBarView;
import com.pelreren.lib3.view.imageloader.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ReportProcessStepDialogFragment extends BaseDialogFragment {
    @BindView(R.id.rv_process)
    RecyclerView rvProcess;

    /**
     * Starts empty, so the adapter has a list even when setList is never called.
     */
    private List<ReportDetailInfo.ProcessInfo> list = new ArrayList<>();
    private ComAdapter<ReportDetailInfo.ProcessInfo> adapter;

    @Override
    public int getLayoutResID() {
        return R.layout.dialog_report_process_step;
    }

    @Override
    public int setWindowAnimations() {
        return R.style.gsh_anim_bottom;
    }

    @Override
    public int setGravity() {
        return Gravity.BOTTOM;
    }

    public static ReportProcessStepDialogFragment newInstance() {
        Bundle args = new Bundle();
        ReportProcessStepDialogFragment fragment = new ReportProcessStepDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setList(List<ReportDetailInfo.ProcessInfo> list) {
        // Stores the caller's list reference; it takes effect only if this is called before
        // initData builds the adapter.
        this.list = list;
    }

    @Override
    public void initData() {
        rvProcess.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Fills the adapter field, which must be set before it is attached to the RecyclerView.
        getAdapter();
        rvProcess.setAdapter(adapter);
    }

    private void getAdapter() {
        adapter = new ComAdapter<ReportDetailInfo.ProcessInfo>(getActivity(), R.layout.item_report_process_step, list) {
            @Override
            public void convert(ComHolder holder, ReportDetailInfo.ProcessInfo item) {
                // Status 01 shows a fixed submit icon and never the vaccine badge. Other steps
                // load the handler's avatar with a default icon as fallback, and show the badge
                // only when the vaccine status is 01.
                if (item.getStatus().equals("01")) {
                    holder.setImageView(R.id.iv_goods, R.drawable.ic_report_process_submit);
                    holder.getView(R.id.iv_vaccine).setVisibility(View.GONE);
                } else {
                    ImageLoader.with(getActivity())
                            .placeholder(R.drawable.ic_report_process_avatar)
                            .error(R.drawable.ic_report_process_avatar)
                            .url(StringUtil.checkUrlProfix(item.getUserImgUrl()))
                            .into(holder.getView(R.id.iv_goods));
                    holder.getView(R.id.iv_vaccine).setVisibility("01".equals(item.getVaccineStatus()) ? View.VISIBLE : View.GONE);
                }

                // The rating appears only for status 10 with a score whose integer part is above
                // zero; a score of 0.4 truncates to 0 and is hidden.
                if ("10".equals(item.getStatus()) && !TextUtils.isEmpty(item.getScore()) && Float.valueOf(item.getScore()).intValue() > 0) {
                    holder.setVisiable(R.id.rating_bar, View.VISIBLE);
                    ((com.pelreren.lib3.view.RatingBarView) holder.getView(R.id.rating_bar)).setMark(Float.parseFloat(item.getScore()));
                    holder.setText(R.id.tv_desc, item.getDescription());
                } else {
                    holder.setVisiable(R.id.rating_bar, View.GONE);
                }

                holder.setText(R.id.tv_status, getStatusDesc(item.getStatus()));
                holder.setText(R.id.tv_desc, item.getDescription());
                String createDate = item.getCreateDate();
                // Empty dates and dates of 16 characters or fewer pass through; longer ones keep
                // their first 16 characters, so 19 characters become 16.
                holder.setText(R.id.tv_date,
                        TextUtils.isEmpty(createDate) || createDate.length() <= 16 ?
                                createDate : createDate.substring(0, 16));
                // 工单金额
                if ("08".equals(item.getStatus()) || "18".equals(item.getStatus()) || "16".equals(item.getStatus())) {
                    TextView priceView = (TextView) holder.getView(R.id.tv_pay_money);
                    // The price must parse as a double, and a zero or negative value hides it.
                    // Statuses 08 and 16 show only the amount, while 18 adds a request to pay.
                    if (Double.parseDouble(item.getPrice()) <= 0) {
                        priceView.setVisibility(View.GONE);
                    } else {
                        priceView.setVisibility(View.VISIBLE);
                        priceView.setText(
                                String.format("工单金额: %s%s", item.getPrice(),
                                        ("08".equals(item.getStatus()) || "16".equals(item.getStatus())) ?
                                                "元" : "元，请支付")
                        );
                    }
                } else {
                    // Hidden for every other status so that a reused row never keeps a price from
                    // an earlier step.
                    holder.getView(R.id.tv_pay_money).setVisibility(View.GONE);
                }

                // 图片处理
                ImageList recyReportProcessItemPicList = (ImageList) holder.getView(R.id.recy_report_process_item_pic_list);
                // The image strip is initialized only when the step has image URLs and is hidden
                // otherwise.
                if (!TextUtils.isEmpty(item.getImgUrl())) {
                    recyReportProcessItemPicList.setVisibility(View.VISIBLE);
                    recyReportProcessItemPicList.init(item.getImgUrl(), 4, false, true, 111, 21);
                } else {
                    recyReportProcessItemPicList.setVisibility(View.GONE);
                }
            }
        };
    }

    /**
     * Returns the unknown-status label for null, empty or unlisted codes; grouped cases give 02/03
     * one label and 08/16 another.
     */
    private String getStatusDesc(String status) {
        String statusDes;
        if (TextUtils.isEmpty(status)) {
            return getString(R.string.unknown_status);
        }
        switch (status) {
            case "00":
                statusDes = getString(R.string.order_has_canceled);
                break;
            case "01":
                statusDes = getString(R.string.order_wait_confirm);
                break;
            case "02":
            case "03":
                statusDes = getString(R.string.order_progressing);
                break;
            case "05":
                statusDes = getString(R.string.order_complete);
                break;
            case "06":
                statusDes = getString(R.string.order_wait_balance);
                break;
            case "07":
                statusDes = getString(R.string.order_has_reject);
                break;
            case "08":
            case "16":
                statusDes = getString(R.string.order_repair_ready);
                break;
            case "09":
                statusDes = getString(R.string.order_repair_begin);
                break;
            case "10":
                statusDes = getString(R.string.order_completed_and_evaluated);
                break;
            case "18":
                statusDes = getString(R.string.order_wait_payment);
                break;
            case "C1":
                statusDes = getString(R.string.order_wait_again_calculate);
                break;
            default:
                statusDes = getString(R.string.unknown_status);
                break;
        }
        return statusDes;
    }

    /**
     * Bound to the close button; it dismisses the dialog.
     */
    @OnClick(R.id.tv_close)
    public void onViewClicked() {
        dismiss();
    }
}
