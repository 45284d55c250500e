package com.pelreren.client3.report;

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

/**
 * Bottom dialog listing a report's process steps. getStatusDesc maps codes the same way as
 * ReportProcessListAdapter, so new status codes need adding in both.
 */
public class ReportProcessStepDialogFragment extends BaseDialogFragment {
    @BindView(2131298983)
    RecyclerView rvProcess;

    private List<ReportDetailInfo.ProcessInfo> list = new ArrayList<>();
    private ComAdapter<ReportDetailInfo.ProcessInfo> adapter;

    @Override
    public int getLayoutResID() {
        return 2131493291;
    }

    @Override
    public int setWindowAnimations() {
        return 2131887236;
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

    /**
     * Must be called before initData, because the adapter takes this list reference when it is
     * created. Later calls do not reach the adapter.
     */
    public void setList(List<ReportDetailInfo.ProcessInfo> list) {
        this.list = list;
    }

    @Override
    public void initData() {
        rvProcess.setLayoutManager(new LinearLayoutManager(getActivity()));
        getAdapter();
        rvProcess.setAdapter(adapter);
    }

    private void getAdapter() {
        adapter = new ComAdapter<ReportDetailInfo.ProcessInfo>(getActivity(), 2131493955, list) {
            @Override
            public void convert(ComHolder holder, ReportDetailInfo.ProcessInfo item) {
                // Status "01" shows a fixed image. Other statuses load the user's avatar and show
                // the extra view only when the vaccine status is "01".
                if (item.getStatus().equals("01")) {
                    holder.setImageView(2131297628, 2131231749);
                    holder.getView(2131297817).setVisibility(View.GONE);
                } else {
                    ImageLoader.with(getActivity())
                            .placeholder(2131231666)
                            .error(2131231666)
                            .url(StringUtil.checkUrlProfix(item.getUserImgUrl()))
                            .into(holder.getView(2131297628));
                    holder.getView(2131297817).setVisibility("01".equals(item.getVaccineStatus()) ? View.VISIBLE : View.GONE);
                }

                // The rating is shown under the same rule as the list adapter: status 10 and a
                // score whose integer part is above 0. The score must parse as a float.
                if ("10".equals(item.getStatus()) && !TextUtils.isEmpty(item.getScore()) && Float.valueOf(item.getScore()).intValue() > 0) {
                    holder.setVisiable(2131298463, View.VISIBLE);
                    ((com.pelreren.lib3.view.RatingBarView) holder.getView(2131298463)).setMark(Float.parseFloat(item.getScore()));
                    holder.setText(2131299757, item.getDescription());
                } else {
                    holder.setVisiable(2131298463, View.GONE);
                }

                holder.setText(2131300519, getStatusDesc(item.getStatus()));
                holder.setText(2131299757, item.getDescription());
                String createDate = item.getCreateDate();
                // Cut to 16 characters, so "yyyy-MM-dd HH:mm:ss" becomes "yyyy-MM-dd HH:mm". Null,
                // empty or shorter dates pass through.
                holder.setText(2131299711,
                        TextUtils.isEmpty(createDate) || createDate.length() <= 16 ?
                                createDate : createDate.substring(0, 16));
                // 工单金额
                if ("08".equals(item.getStatus()) || "18".equals(item.getStatus()) || "16".equals(item.getStatus())) {
                    TextView priceView = (TextView) holder.getView(2131300267);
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
                    holder.getView(2131300267).setVisibility(View.GONE);
                }

                // 图片处理
                ImageList recyReportProcessItemPicList = (ImageList) holder.getView(2131297285);
                // The image list is shown only when the step has an image URL string.
                if (!TextUtils.isEmpty(item.getImgUrl())) {
                    recyReportProcessItemPicList.setVisibility(View.VISIBLE);
                    recyReportProcessItemPicList.init(item.getImgUrl(), 4, false, true, 111, 21);
                } else {
                    recyReportProcessItemPicList.setVisibility(View.GONE);
                }
            }
        };
    }

    private String getStatusDesc(String status) {
        String statusDes;
        if (TextUtils.isEmpty(status)) {
            return getString(2131822221);
        }
        switch (status) {
            case "00":
                statusDes = getString(2131822195);
                break;
            case "01":
                statusDes = getString(2131822218);
                break;
            case "02":
            case "03":
                statusDes = getString(2131822193);
                break;
            case "05":
                statusDes = getString(2131822191);
                break;
            case "06":
                statusDes = getString(2131822194);
                break;
            case "07":
                statusDes = getString(2131822213);
                break;
            case "08":
            case "16":
                statusDes = getString(2131822222);
                break;
            case "09":
                statusDes = getString(2131822212);
                break;
            case "10":
                statusDes = getString(2131822206);
                break;
            case "18":
                statusDes = getString(2131822210);
                break;
            case "C1":
                statusDes = getString(2131822202);
                break;
            default:
                statusDes = getString(2131822221);
                break;
        }
        return statusDes;
    }

    /**
     * Tapping the close view dismisses the dialog.
     */
    @OnClick(2131299626)
    public void onViewClicked() {
        dismiss();
    }
}
