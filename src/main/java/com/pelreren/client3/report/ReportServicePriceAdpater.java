/*
 * Binds service price entries to rows of the layout passed in.
 */
package com.pelreren.client3.report;

import com.pelreren.client3.R;
import com.pelreren.client3.report.model.ReportServicePriceResult;
import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter;
import com.pelreren.lib3.view.baserecyclerview.BaseViewHolder;

import java.util.List;

public class ReportServicePriceAdpater extends BaseQuickAdapter<ReportServicePriceResult.ServicePrice, BaseViewHolder> {

    public ReportServicePriceAdpater(int layoutResId, List<ReportServicePriceResult.ServicePrice> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportServicePriceResult.ServicePrice item) {
        // Each row shows the item's name and price exactly as its getters return them; setText
        // returns the holder, so the two calls chain.
        helper.setText(R.id.tv_name,item.getServiceName())
                .setText(R.id.tv_price,item.getServicePrice());
    }
}
