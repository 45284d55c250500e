/*
 * Fills each row of the community photo wall by loading the item's image address into a single
 * ImageView through the shared image loader.
 */
package com.pelreren.client3.telephone.adapter;

import android.widget.ImageView;

import com.pelreren.client3.R;
import com.pelreren.lib3.util.StringUtil;
import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter;
import com.pelreren.lib3.view.baserecyclerview.BaseViewHolder;
import com.pelreren.lib3.view.imageloader.loader.ImageLoader;

import java.util.List;

/**
 * 社区照片墙
 */
public class CommunityPhotoAdapter extends BaseQuickAdapter<CommunityPhotoResult.CommunityPhoto, BaseViewHolder> {

    public CommunityPhotoAdapter(int layoutResId, List<CommunityPhotoResult.CommunityPhoto> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityPhotoResult.CommunityPhoto item) {
        ImageView iv_photo = helper.getView(R.id.iv_community_photo);
        // The address is passed through StringUtil.checkUrlProfix first. One drawable serves as
        // both placeholder and error image, so a failed load looks like a pending one, and
        // dontAnimate stops recycled rows from fading in.
        ImageLoader.with(mContext)
                .url(StringUtil.checkUrlProfix(item.getImgUrl()))
                .placeholder(R.drawable.commom_140_bg).error(R.drawable.commom_140_bg)
                .dontAnimate().into(iv_photo);
    }
}
