package com.pelreren.client3.payfees.adapter;

import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter;
import com.pelreren.lib3.view.baserecyclerview.BaseViewHolder;

import java.util.List;

public class MakeInvoiceItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public MakeInvoiceItemAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    /**
     * Nothing is bound. Rows display only the layout's static content, whatever strings are passed
     * in.
     */
    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
