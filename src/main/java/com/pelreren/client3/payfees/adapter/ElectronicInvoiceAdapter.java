/*
 * A quick adapter for String items. Each row is inflated from the layout resource id given to its
 * constructor, which takes no initial list.
 */
package com.pelreren.client3.payfees.adapter;

import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter;
import com.pelreren.lib3.view.baserecyclerview.BaseViewHolder;

public class ElectronicInvoiceAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ElectronicInvoiceAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
