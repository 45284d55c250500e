/*
 * Shows a grid or list of image URL strings, each passed through StringUtil.checkUrlProfix before
 * loading. getCheadUrlData returns a new list of the same normalized URLs, so callers get exactly
 * the addresses the views loaded.
 */
package com.pelreren.client3.newcommunity.adapter;

import android.widget.ImageView;

import com.pelreren.client3.R;
import com.pelreren.lib3.util.StringUtil;
import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter;
import com.pelreren.lib3.view.baserecyclerview.BaseViewHolder;
import com.pelreren.lib3.view.imageloader.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class NeighbourhoodImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private int width = 0;

    public NeighbourhoodImgAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);

    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {

        ImageLoader.with(mContext).url(StringUtil.checkUrlProfix(item)).placeholder(R.mipmap.default_place).error(R.mipmap.default_place).dontAnimate().scale(1).into((ImageView) helper.getView(R.id.iv_image));
    }


    /**
     * Builds a new list on each call, in the adapter's order, so changing the result does not
     * affect mData.
     */
    public ArrayList<String> getCheadUrlData() {
        ArrayList<String> temp = new ArrayList<>();
        for (int i = 0; i < mData.size(); i++) {
            temp.add(StringUtil.checkUrlProfix(this.mData.get(i)));
        }

        return temp;
    }


}
