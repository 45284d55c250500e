/*
 * Recycler adapter that shows each string item as a row title and tags every row's view with the
 * same id, source and type for click-event reporting; id and source are added as params, type as a
 * filter.
 */
package com.pelreren.client3.share;

import com.pelreren.client3.R;
import com.pelreren.client3.util.eventUtil.ClickEventHelper;
import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter;
import com.pelreren.lib3.view.baserecyclerview.BaseViewHolder;

import java.util.List;

public class OtherFunctionAdater extends BaseQuickAdapter<String, BaseViewHolder> {
    private String id;
    private String type;
    private String source;

    public OtherFunctionAdater(int layoutResId, List<String> data, String id,String type,String source) {
        super(layoutResId, data);
        this.type= type;
        this.source= source;
        this.id=id;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ClickEventHelper.putParam(helper.itemView,"pId",id);
        ClickEventHelper.putParam(helper.itemView,"source",source);
        ClickEventHelper.putFilter(helper.itemView,"type",type);
        helper.setText(R.id.tvTitle, item);
    }
}
