/*
 * Shows the list of strings passed in at construction, writing each one into the row's tv_content
 * view.
 */
package com.pelreren.client3.main.adapter;

import com.pelreren.client3.R;
import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter;
import com.pelreren.lib3.view.baserecyclerview.BaseViewHolder;

import java.util.List;

public class AuthFragmentAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public AuthFragmentAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        helper.setText(R.id.tv_content, item);

    }
}
