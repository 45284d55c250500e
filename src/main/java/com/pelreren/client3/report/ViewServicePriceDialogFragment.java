/*
 * Shows a dialog listing service names with their prices, plus a close button. initData appends
 * ten entries built in code to mDatas, then gives rv_list a vertical LinearLayoutManager and a
 * ReportServicePriceAdpater that draws each row with item_report_service_price. The annotated
 * fields and the click handler are wired by ViewServicePriceDialogFragment_ViewBinding against the
 * fragment_view_service_price layout, so those views must exist before initData touches rv_list.
 * Tapping iv_close dismisses the dialog.
 */
package com.pelreren.client3.report;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelreren.base.BaseDialogFragment;
import com.pelreren.client3.R;
import com.pelreren.client3.report.model.ReportServicePriceResult;

import java.util.ArrayList;
import java.util.List;

public class ViewServicePriceDialogFragment extends BaseDialogFragment {

    /**
     * The Bundle is empty, and nothing in this class reads arguments, so every instance shows the
     * same list.
     */
    public static ViewServicePriceDialogFragment newInstance() {
        Bundle args = new Bundle();
        ViewServicePriceDialogFragment fragment = new ViewServicePriceDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * These fields must not be private, because the generated binding class assigns them directly.
     */
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    /**
     * Created once with the fragment and only appended to, so a second initData call on the same
     * instance would list every entry twice.
     */
    private List<ReportServicePriceResult.ServicePrice> mDatas = new ArrayList<>();

    @Override
    public void initData() {
        ReportServicePriceResult.ServicePrice s1 = new ReportServicePriceResult.ServicePrice();
        s1.setServiceName("更换灯泡");
        s1.setServicePrice("2元/起");
        mDatas.add(s1);

        ReportServicePriceResult.ServicePrice s2 = new ReportServicePriceResult.ServicePrice();
        s2.setServiceName("更换门锁");
        s2.setServicePrice("免费");
        mDatas.add(s2);

        ReportServicePriceResult.ServicePrice s3 = new ReportServicePriceResult.ServicePrice();
        s3.setServiceName("我是一个比较长的服务描述服务描较长的服务描述服务描我是一个比较长的服务我是一个");
        s3.setServicePrice("100元/次");
        mDatas.add(s3);

        ReportServicePriceResult.ServicePrice s4 = new ReportServicePriceResult.ServicePrice();
        s4.setServiceName("更换门锁");
        s4.setServicePrice("免费");
        mDatas.add(s4);

        ReportServicePriceResult.ServicePrice s5 = new ReportServicePriceResult.ServicePrice();
        s5.setServiceName("更换灯泡");
        s5.setServicePrice(" 2元/起");
        mDatas.add(s5);
        ReportServicePriceResult.ServicePrice s6 = new ReportServicePriceResult.ServicePrice();
        s6.setServiceName("更换灯泡");
        s6.setServicePrice(" 2元/起");
        mDatas.add(s6);
        ReportServicePriceResult.ServicePrice s7 = new ReportServicePriceResult.ServicePrice();
        s7.setServiceName("更换灯泡");
        s7.setServicePrice(" 2元/起");
        mDatas.add(s7);
        ReportServicePriceResult.ServicePrice s8 = new ReportServicePriceResult.ServicePrice();
        s8.setServiceName("更换灯泡");
        s8.setServicePrice(" 2元/起");
        mDatas.add(s8);


        ReportServicePriceResult.ServicePrice s9 = new ReportServicePriceResult.ServicePrice();
        s9.setServiceName("我是一个比较长的服务描述服务描较长的服务描述服务描我是一个比较长的服务我是一个");
        s9.setServicePrice("100元/次");
        mDatas.add(s9);

        ReportServicePriceResult.ServicePrice s10 = new ReportServicePriceResult.ServicePrice();
        s10.setServiceName("我是一个比较长的服务描述服务描较长的服务描述服务描我是一个比较长的服务我是一个");
        s10.setServicePrice("100元/次");
        mDatas.add(s10);

        // A RecyclerView lays out no rows until it has a layout manager, so this is set before the
        // adapter.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rv_list.setLayoutManager(layoutManager);
        // The adapter receives mDatas after all ten entries are added, so it starts with the full
        // list.
        ReportServicePriceAdpater adpater = new ReportServicePriceAdpater(R.layout.item_report_service_price, mDatas);

        rv_list.setAdapter(adpater);

    }

    @Override
    public int getLayoutResID() {
        // This layout must contain tv_title, tv_content, rv_list and iv_close, because the binding
        // class looks each of them up as required.
        return R.layout.fragment_view_service_price;
    }


    /**
     * Wired through a debounced listener in the binding class, so rapid repeated taps do not call
     * dismiss twice in a row.
     */
    @OnClick(R.id.iv_close)
    public void onCloseDialogClick() {
        dismiss();
    }

}
